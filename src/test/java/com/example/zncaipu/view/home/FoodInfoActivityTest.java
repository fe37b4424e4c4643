/*
 * Opens recipe details directly by intent_id after login and waits for the title. It then checks
 * the window's texts, the video player and the like button against the backend's state.
 */
package com.example.zncaipu.view.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 the recipe detail, J17 like/unlike; opened with the intent a home list row gives. */
public class FoodInfoActivityTest extends AppTest {
    private FoodInfoActivity openRecipe(String id) {
        FoodInfoActivity a = start(FoodInfoActivity.class, new Intent().putExtra("intent_id", id));
        // The title filling in marks the detail as loaded; texts read before then are empty.
        waitFor(() -> !texts(a.findViewById(R.id.tv_title)).isEmpty());
        return a;
    }

    static int icon(Activity a, int id) {
        // Robolectric's shadow gives the resource id the ImageView's drawable was created from,
        // which tells which like icon is shown.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheRecipeWithVideoParamsMaterialsStepsAndRecommendations() {
        login("13800000001", "abc123");
        FoodInfoActivity a = openRecipe("2");
        List<String> t = texts(a.getWindow().getDecorView());
        // Joining with | lets one contains check pin both the values and their order, and passing
        // the string as the message shows the full text on failure.
        String all = String.join("|", t);
        assertTrue(all, all.contains("蜜汁烤鸡翅|官方厨房|2021-03-02 11:00:00|25收藏|41点赞|一键烹饪"));
        assertTrue(all, all.contains("烹饪参数|烘焙|15分钟|200℃|烘焙|10分钟|200℃|主料|鸡翅中|10个|辅料|蜂蜜|2勺"));
        assertTrue(all, all.contains("步骤|步骤 1|鸡翅划刀，加调料腌制2小时。|步骤 2|"));
        assertTrue(all, all.contains("步骤 3|翻面再烤10分钟。|小贴士|腌制过夜更入味。|相关推荐"));
        assertTrue(t.containsAll(Arrays.asList("空气炸薯条", "番茄炒蛋", "烤红薯")));
        GSYVideoPlayer player = a.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getUrl().endsWith("/files/recipe-2.mp4"));

        // the player's fullscreen button lays it over the screen; back leaves fullscreen, not the screen
        player.getFullscreenButton().performClick();
        // Fullscreen is detected by the tagged view the player adds under android.R.id.content.
        assertNotNull(a.findViewById(android.R.id.content).findViewWithTag(GSYVideoPlayer.FULLSCREEN_TAG));
        a.onBackPressed();
        assertNull(a.findViewById(android.R.id.content).findViewWithTag(GSYVideoPlayer.FULLSCREEN_TAG));
        assertFalse(a.isFinishing());

        // no video: the cover instead of the player; no cooking params: no one-tap cook
        FoodInfoActivity plain = openRecipe("4");
        assertEquals(View.GONE, plain.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.layout_go).getVisibility());
    }

    @Test
    public void likeAndUnlikeFlipTheIconAndTheCount() {
        login("13800000001", "abc123"); // has liked recipe 2
        FoodInfoActivity a = openRecipe("2");
        // zan111 goes with the liked state: unliking turns the count from 41 to 40, shows zan222
        // and drops recipe 2 from user 1's likes in the backend.
        assertEquals(R.drawable.zan111, icon(a, R.id.img_zan));
        a.findViewById(R.id.layout_zan).performClick();
        waitFor(() -> texts(a.findViewById(R.id.tv_zan)).contains("40点赞"));
        assertEquals(R.drawable.zan222, icon(a, R.id.img_zan));
        assertFalse(backend.getState().likes.get("1").contains("2"));

        a.findViewById(R.id.layout_zan).performClick();
        // A second tap reverses all three: 41, zan111 and the like stored again.
        waitFor(() -> texts(a.findViewById(R.id.tv_zan)).contains("41点赞"));
        assertEquals(R.drawable.zan111, icon(a, R.id.img_zan));
        assertTrue(backend.getState().likes.get("1").contains("2"));
    }
}
