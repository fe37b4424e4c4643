/*
 * Switches MainActivity to the recipes tab as user 2 and checks that scrolling loads a second
 * page, then that the search and all-groups entries open their screens.
 */
package com.example.zncaipu.view.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;

import static com.example.zncaipu.view.home.HomeFragmentTest.assertOpened;
import static com.example.zncaipu.view.home.HomeFragmentTest.frame;
import static com.example.zncaipu.view.home.HomeFragmentTest.titles;
import static org.junit.Assert.assertEquals;

/** J11: the recipes tab: every recipe, paged; the search and all-groups entries. */
public class ShiPuFragmentTest extends AppTest {

    @Test
    public void allRecipesPageOnScrollAndEntriesOpenSearchAndGroups() {
        login("13800000002", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.i_shangchen).performClick();
        // Idling lets the tab switch finish before ShiPuFragment's view is read.
        idle();
        View shipu = main.findFragment(ShiPuFragment.class).getView();
        RecyclerView list = shipu.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        frame();
        assertEquals("清蒸鲈鱼", titles(list).get(0));

        // scrolled to its end, the list loads page 2: the last two recipes, added after the first ten
        list.scrollBy(0, 10000);
        // Scrolling past the end loads page 2, 10 + 2 = 12 rows; the second scroll brings the new
        // last rows on screen so titles can read them.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 10000);
        frame();
        assertEquals("鱼香肉丝", titles(list).get(titles(list).size() - 1));

        shipu.findViewById(R.id.layout_search).performClick();
        assertOpened(main, SearchActivity.class);
        shipu.findViewById(R.id.layout_all_food).performClick();
        assertOpened(main, AllFoodActivity.class);
    }
}
