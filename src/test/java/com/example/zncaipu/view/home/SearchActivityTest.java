package com.example.zncaipu.view.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.example.zncaipu.view.home.HomeFragmentTest.assertOpened;
import static com.example.zncaipu.view.home.HomeFragmentTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J13: search from the keyboard, with the user's history (newest ten, one row per keyword). */
public class SearchActivityTest extends AppTest {

    @Test
    public void searchesOpenTheListAndAreKeptAsHistory() throws InterruptedException {
        login("13800000001", "abc123");
        SearchActivity search = start(SearchActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.tv_ss).getVisibility());
        submit(search, "");
        assertEquals("请输入搜索关键字！", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        submit(search, "鱼");
        Intent list = assertOpened(search, FoodListActivity.class);
        assertEquals("1", list.getStringExtra("intent_Type"));
        assertEquals("鱼", list.getStringExtra("intent_Res"));
        for (String w : "鸡 蛋 豆腐 薯条 扇贝 红薯 蛋糕 肉丝 鸡翅 番茄".split(" ")) {
            Thread.sleep(2); // the user takes a moment between searches (the history keeps milliseconds)
            submit(search, w);
        }
        // back on the search screen: the ten newest, newest first ("鱼" is the eleventh)
        search = start(SearchActivity.class);
        assertEquals(Arrays.asList("番茄", "鸡翅", "肉丝", "蛋糕", "红薯", "扇贝", "薯条", "豆腐", "蛋", "鸡"), history(search));

        // a tap searches again and moves the keyword to the front, without a second row
        Thread.sleep(2);
        RecyclerView rows = search.findViewById(R.id.rv_list);
        rows.getChildAt(9).performClick();
        assertEquals("鸡", assertOpened(search, FoodListActivity.class).getStringExtra("intent_Res"));
        search = start(SearchActivity.class);
        assertEquals(Arrays.asList("鸡", "番茄", "鸡翅"), history(search).subList(0, 3));
        assertEquals(10, history(search).size());

        // a long press deletes after confirmation, and searches nothing
        frame();
        while (shadowOf(search).getNextStartedActivity() != null) ; // the lists the searches above opened
        longPress(((RecyclerView) search.findViewById(R.id.rv_list)).getChildAt(1));
        assertNull(shadowOf(search).getNextStartedActivity());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        frame();
        assertEquals(Arrays.asList("鸡", "鸡翅", "肉丝"), history(search).subList(0, 3));

        // the history is the user's own
        login("13800000003", "qwe123");
        assertEquals(View.GONE, start(SearchActivity.class).findViewById(R.id.rv_list).getVisibility());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void submit(SearchActivity s, String word) {
        EditText box = s.findViewById(R.id.edit_ss);
        box.requestFocus();
        shadowOf(s).setCurrentFocus(box); // Robolectric keeps the activity's focus apart from the views'
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> history(SearchActivity s) {
        frame();
        return texts(s.findViewById(R.id.rv_list));
    }
}
