/*
 * Drives the recipe's one-tap cook through Robolectric and checks which devices the resulting list
 * offers. cook opens the recipe's detail screen, waits for it to load, taps the cook button,
 * accepts the confirmation, and follows the device list that the detail screen starts. devices
 * reads serial numbers straight from the list adapter's data, so the checks compare serials rather
 * than row text. One test expects only those of the user's devices whose model matches the recipe.
 * The other expects a toast and a closed list when no device matches.
 */
package com.example.zncaipu.view.dev;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.view.home.FoodInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19, first half: one-tap cook from the detail lists the bound devices that can cook the recipe. */
public class DevListActivityTest extends AppTest {
    /** Opens the recipe's detail, taps "一键烹饪", confirms, and opens the device list it starts. */
    private DevListActivity cook(String recipeId) {
        FoodInfoActivity info = start(FoodInfoActivity.class, new Intent().putExtra("intent_id", recipeId));
        // The title fills in only once the recipe detail has loaded, so waiting on it keeps the
        // tap from reaching a half-built screen.
        waitFor(() -> !texts(info.findViewById(R.id.tv_title)).isEmpty());
        info.findViewById(R.id.layout_go).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要进行一键烹饪?", texts(dialog.findViewById(android.R.id.message)).get(0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return follow(info, DevListActivity.class);
    }

    private static List<String> devices(DevListActivity d) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = d.findViewById(R.id.rv_list);
        // Each adapter item is cast to DevInfoModel, so the list must hold only device models or
        // the cast throws.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((DevInfoModel) o).getSn());
        return out;
    }

    @Test
    public void listsOnlyTheBoundDevicesOfTheRecipesModels() {
        login("13800000002", "123456"); // ZNCP0001 (model 1, shared to it), ZNCP0003 (model 3)
        DevListActivity list = cook("1"); // for model 1
        waitFor(() -> !devices(list).isEmpty());
        assertEquals("[ZNCP0001]", devices(list).toString());
        assertTrue(texts(list.getWindow().getDecorView()).contains("厨房蒸烤箱"));
    }

    @Test
    public void withNoMatchingDeviceItSaysSoAndCloses() {
        login("13800000001", "abc123"); // only ZNCP0001 (model 1)
        DevListActivity list = cook("3"); // for model 3
        // The list closes itself asynchronously, so the test waits for isFinishing before it reads
        // the toast the list left behind.
        waitFor(list::isFinishing);
        assertEquals("当前没有合适的设备可以烹饪！", toast());
    }
}
