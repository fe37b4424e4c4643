/*
 * Checks the all-recipes screen against the test backend. After login it waits for two group rows
 * and lets a frame lay them out. It then checks each group's title and three-column child grid,
 * taps one child, and inspects the intent that opens the recipe list.
 */
package com.example.zncaipu.view.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;

import org.junit.Test;

import java.util.Arrays;

import static com.example.zncaipu.view.home.HomeFragmentTest.assertOpened;
import static com.example.zncaipu.view.home.HomeFragmentTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: all groups, each with a 3-column grid of its children; a child opens the list of that group. */
public class AllFoodActivityTest extends AppTest {

    @Test
    public void groupsShowTheirChildrenAndAChildOpensItsList() {
        login("13800000001", "abc123");
        AllFoodActivity all = start(AllFoodActivity.class);
        RecyclerView groups = all.findViewById(R.id.rv_list);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // The adapter count changes before layout, so a frame must pass before getChildAt returns
        // rows.
        frame();
        assertTrue(texts(all.getWindow().getDecorView()).contains("全部食谱"));
        View cuisine = groups.getChildAt(0);
        RecyclerView grid = cuisine.findViewById(R.id.rv_item);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("菜系", "粤菜", "川菜", "家常菜"), texts(cuisine));
        assertEquals(Arrays.asList("烹饪方式", "清蒸", "烘焙", "空气炸"), texts(groups.getChildAt(1)));

        // Child 1 of the first group is 川菜; its list intent carries type 2 with the child's id and
        // name, where a keyword search passes type 1.
        grid.getChildAt(1).performClick();
        Intent list = assertOpened(all, FoodListActivity.class);
        assertEquals("2", list.getStringExtra("intent_Type"));
        assertEquals("12", list.getStringExtra("intent_id"));
        assertEquals("川菜", list.getStringExtra("intent_Res"));
    }
}
