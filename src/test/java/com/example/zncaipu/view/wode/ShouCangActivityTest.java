/*
 * Checks collecting a recipe on its detail screen and the collections list. On the detail screen,
 * the count text and the icon's resource tell collected from not collected. titles reads the list
 * adapter's data rather than its views, so items not laid out still count. The backend state
 * confirms what was stored, and the second test seeds twelve collections for another user to check
 * paging by ten.
 */
package com.example.zncaipu.view.wode;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.model.CaiPuModel;
import com.example.zncaipu.view.home.FoodInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: collect / uncollect on the detail, and my collections. */
public class ShouCangActivityTest extends AppTest {
    /**
     * The adapter's items must be CaiPuModel; reading its data instead of views counts off-screen
     * rows too.
     */
    private static List<String> titles(ShouCangActivity s) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = s.findViewById(R.id.rv_list);
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((CaiPuModel) o).getTitle());
        return out;
    }

    /**
     * Gives the resource id the collect icon's drawable was made from: bg47 when not collected and
     * bgsc when collected.
     */
    private static int icon(FoodInfoActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.img_shoucang)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectShowsInMyCollectionsAndUncollectRemovesIt() {
        login("13800000001", "abc123"); // has collected recipes 2 and 6
        FoodInfoActivity a = start(FoodInfoActivity.class, new Intent().putExtra("intent_id", "1"));
        // The count goes from 12 to 13 on collect and back to 12 on uncollect. Waiting on the text
        // covers the request's round trip.
        waitFor(() -> texts(a.findViewById(R.id.tv_shoucang)).contains("12收藏"));
        assertEquals(R.drawable.bg47, icon(a));
        a.findViewById(R.id.layout_shoucang).performClick();
        waitFor(() -> texts(a.findViewById(R.id.tv_shoucang)).contains("13收藏"));
        assertEquals(R.drawable.bgsc, icon(a));
        // The backend keys collections by user id. Here user 1's set holds recipe id 1 after the
        // tap.
        assertTrue(backend.getState().collects.get("1").contains("1"));

        a.findViewById(R.id.cool_layout_right).performClick(); // the bar's "收藏"
        ShouCangActivity s = follow(a, ShouCangActivity.class);
        // User 1 already had recipes 2 and 6, so adding recipe 1 makes three entries, in the order
        // the backend returns them.
        waitFor(() -> titles(s).size() == 3);
        assertEquals(Arrays.asList("清蒸鲈鱼", "戚风蛋糕", "蜜汁烤鸡翅"), titles(s));
        assertTrue(texts(s.getWindow().getDecorView()).contains("我的收藏"));

        // The open list shows the removal only once a pull-down refresh reloads it, after which
        // two titles remain.
        a.findViewById(R.id.layout_shoucang).performClick();
        waitFor(() -> texts(a.findViewById(R.id.tv_shoucang)).contains("12收藏"));
        assertEquals(R.drawable.bg47, icon(a));
        ((SmartRefreshLayout) s.findViewById(R.id.refresh_layout)).autoRefresh(); // pull down
        waitFor(() -> titles(s).size() == 2);
        assertFalse(titles(s).contains("清蒸鲈鱼"));
    }

    @Test
    public void collectionsLoadTenAPage() {
        // A LinkedHashSet keeps ids 1 to 12 in insertion order as user 3's collections.
        Set<String> mine = new java.util.LinkedHashSet<>();
        for (int i = 1; i <= 12; i++) mine.add("" + i);
        backend.getState().collects.put("3", mine);
        login("13800000003", "qwe123");
        ShouCangActivity s = start(ShouCangActivity.class);
        // The first page has ten items and loading more fetches the last two. A further load
        // returns false because no page is left.
        waitFor(() -> titles(s).size() == 10);
        SmartRefreshLayout layout = s.findViewById(R.id.refresh_layout);
        layout.autoLoadMore(); // pull up
        waitFor(() -> titles(s).size() == 12);
        assertEquals("番茄炒蛋", titles(s).get(3));
        assertFalse(layout.autoLoadMore()); // no more data
    }
}
