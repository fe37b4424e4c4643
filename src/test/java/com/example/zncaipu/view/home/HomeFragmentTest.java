/*
 * Tests the home tab inside MainActivity and hosts helpers that the other home tests import. frame
 * advances the main looper by 50 ms, assertOpened idles and then takes the next started activity,
 * and titles reads tv_title from each laid-out child. The test waits on adapter counts and then
 * calls frame, because counts change before the rows are laid out.
 */
package com.example.zncaipu.view.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.dev.AddDevActivity;
import com.example.zncaipu.view.start.MainActivity;
import com.example.zncaipu.view.wode.MessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J10: the home tab: banner of cover recipes, recommended list with paging, taps and shortcuts. */
public class HomeFragmentTest extends AppTest {

    @Test
    public void bannerAndRecommendedListPageAndOpenTheirScreens() {
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        View home = main.findFragment(HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.rv_list);
        // Page 1 holds ten recipes.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        frame();
        assertEquals(Arrays.asList("清蒸鲈鱼", "蜜汁烤鸡翅"), titles(list).subList(0, 2));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // pull up: page 2 holds the last recommended recipe; a short page ends loading
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Page 2 adds one recipe, eleven in all; being shorter than ten, it ends loading, so a
        // further autoLoadMore returns false.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        frame();
        assertEquals("炸鸡块", titles(list).get(10));
        assertFalse(refresh.autoLoadMore());
        // pull down: page 1 replaces the list
        refresh.autoRefresh();
        // Refresh reloads page 1 in place of the list, so the count returns to 10 rather than
        // reaching 21.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        frame();
        banner.getChildAt(0).performClick();
        // Banner page 0 opens recipe 1 and list row 1 opens recipe 2.
        assertEquals("1", assertOpened(main, FoodInfoActivity.class).getStringExtra("intent_id"));
        list.getChildAt(1).performClick();
        assertEquals("2", assertOpened(main, FoodInfoActivity.class).getStringExtra("intent_id"));
        home.findViewById(R.id.layout_message).performClick();
        assertOpened(main, MessageActivity.class);
        home.findViewById(R.id.layout_search).performClick();
        assertOpened(main, SearchActivity.class);
        home.findViewById(R.id.layout_add_dev).performClick();
        assertOpened(main, AddDevActivity.class);
        home.findViewById(R.id.tv_query_all).performClick();
        assertOpened(main, AllFoodActivity.class);
    }

    /** Lets a frame pass, so that lists lay out what their adapters changed. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static Intent assertOpened(android.app.Activity from, Class<?> screen) {
        idle();
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive launches; with none started, getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The recipe titles the list shows, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            // Children without tv_title are skipped, so only rows that show a title count.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }
}
