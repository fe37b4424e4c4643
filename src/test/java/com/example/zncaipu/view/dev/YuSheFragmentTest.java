/*
 * Exercises the custom-mode page of the task screen against the test backend. Each step fills the
 * tile form, sends it, waits until the tile list shows the change, and then compares saved()'s
 * summary of the stored custom modes.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J27: the user's own modes on the task screen's second page: add, update, delete. */
public class YuSheFragmentTest extends TaskScreens {

    private static String saved() {
        StringBuilder b = new StringBuilder();
        // Writes each stored mode as name, temperature/time and a semicolon, in store order; times
        // are stored in seconds, so the 90分钟 choice shows as 5400.
        for (JsonObject m : backend.getState().customModes) {
            JsonObject p = m.getAsJsonObject("params");
            b.append(m.get("name").getAsString()).append(' ').append(p.get("temperature").getAsString()).append('/')
                    .append(p.get("time").getAsString()).append(';');
        }
        return b.toString();
    }

    @Test
    public void customModesAreAddedUpdatedAndDeleted() {
        TaskActivity task = taskScreen(device(), false, true);
        View modes = page(task, 1);
        waitFor(() -> texts(modes).contains("新增"));
        RecyclerView tiles = modes.findViewById(R.id.picker);
        EditText name = modes.findViewById(R.id.edit_model);

        // Tile 1 opens an empty form; sending it without a name is refused by toast and saves
        // nothing.
        tap(row(tiles, 1));
        tap(modes.findViewById(R.id.tv_send));
        assertEquals("请输入模式名称", toast());
        name.setText("低温慢烤");
        wheel(modes, R.id.options1, "120℃");
        wheel(modes, R.id.options2, "90分钟");
        tap(modes.findViewById(R.id.tv_send));
        waitFor(() -> texts(tiles).contains("低温慢烤"));
        assertEquals("我的烘焙 170/1500;低温慢烤 120/5400;", saved());

        // Tile 0 loads the existing mode; only the name and temperature change, so its time 1500
        // is kept.
        tap(row(tiles, 0));
        name.setText("烤鸡翅");
        wheel(modes, R.id.options1, "160℃");
        tap(modes.findViewById(R.id.tv_send));
        waitFor(() -> texts(tiles).contains("烤鸡翅"));
        assertEquals("烤鸡翅 160/1500;低温慢烤 120/5400;", saved());

        // The long press shows the tile's delete icon, and deletion needs the dialog's
        // confirmation.
        row(tiles, 1).performLongClick();
        idle();
        tap(row(tiles, 1).findViewById(R.id.img_del));
        answer("确定要删除此模式？", true);
        waitFor(() -> !texts(tiles).contains("低温慢烤"));
        assertEquals("烤鸡翅 160/1500;", saved());
    }
}
