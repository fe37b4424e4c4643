/*
 * Reaches the recipe list in two ways, from a keyboard search and from a group tile, each time
 * starting FoodListActivity with the intent that screen fired. tab() taps a tab, checks the pager
 * followed, waits for loading to end and returns the titles shown. page() reaches each tab's list
 * through the pager adapter's fragments.
 */
package com.example.zncaipu.view.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.adapter.MyViewPagerAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static com.example.zncaipu.view.home.HomeFragmentTest.assertOpened;
import static com.example.zncaipu.view.home.HomeFragmentTest.frame;
import static com.example.zncaipu.view.home.HomeFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J14: the recipe list's four tabs (default, most collected, video, smart) with the keyword or group filter. */
public class FoodListActivityTest extends AppTest {
    @Test
    public void fourTabsSortAndFilterTheKeywordAndTheGroup() {
        login("13800000001", "abc123");
        SearchActivity search = start(SearchActivity.class);
        EditText box = search.findViewById(R.id.edit_ss);
        box.requestFocus();
        // Robolectric tracks the activity's focus apart from the view's, so both are set before
        // the search key is sent.
        shadowOf(search).setCurrentFocus(box);
        box.setText("鸡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen's launch is only recorded, so the list is started with that intent to
        // reach the screen the app would open.
        FoodListActivity list = start(FoodListActivity.class, assertOpened(search, FoodListActivity.class));
        assertEquals("鸡", ((TextView) list.findViewById(R.id.edit_ss)).getText().toString());
        assertEquals(Arrays.asList("蜜汁烤鸡翅", "白切鸡", "炸鸡块"), tab(list, 0));
        // Tab 1 puts 炸鸡块 before 白切鸡, unlike tab 0, and tab 2 keeps one recipe.
        assertEquals(Arrays.asList("蜜汁烤鸡翅", "炸鸡块", "白切鸡"), tab(list, 1));
        assertEquals(Arrays.asList("蜜汁烤鸡翅"), tab(list, 2));
        assertEquals(Arrays.asList("蜜汁烤鸡翅", "白切鸡", "炸鸡块"), tab(list, 3));
        // a recipe opens its detail
        page(list, 3).getChildAt(1).performClick();
        // Child 1 of tab 3 is recipe 5.
        assertEquals("5", assertOpened(list, FoodInfoActivity.class).getStringExtra("intent_id"));

        // from the groups: 川菜 has no video recipe, so that tab shows the empty message
        AllFoodActivity all = start(AllFoodActivity.class);
        RecyclerView groups = all.findViewById(R.id.rv_list);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        frame();
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_item)).getChildAt(1).performClick();
        list = start(FoodListActivity.class, assertOpened(all, FoodListActivity.class));
        assertEquals(Arrays.asList("麻婆豆腐", "水煮鱼", "鱼香肉丝"), tab(list, 0));
        assertEquals(Arrays.asList("麻婆豆腐", "水煮鱼", "鱼香肉丝"), tab(list, 1));
        tab(list, 2);
        // A tab with no results shows one message text, with its line break, and no titles.
        assertEquals("[很抱歉！没有您想查找的结果，\n请重新尝试其他内容！]", texts(page(list, 2)).toString());
    }

    /** Taps the tab and returns the titles its page then shows. */
    private static List<String> tab(FoodListActivity list, int index) {
        ((DslTabLayout) list.findViewById(R.id.layout_tab)).getChildAt(index).performClick();
        idle();
        assertEquals(index, ((ViewPager) list.findViewById(R.id.pager_view)).getCurrentItem());
        RecyclerView rv = page(list, index);
        // 加载中... is searched on the whole window, since it does not sit inside the list.
        waitFor(() -> !texts(rv.getRootView()).contains("加载中..."));
        frame();
        return titles(rv);
    }

    private static RecyclerView page(FoodListActivity list, int index) {
        MyViewPagerAdapter pages = (MyViewPagerAdapter) ((ViewPager) list.findViewById(R.id.pager_view)).getAdapter();
        // mFragments holds the pages in tab order, so the tab index picks the page's fragment.
        return pages.mFragments.get(index).getView().findViewById(R.id.rv_list);
    }
}
