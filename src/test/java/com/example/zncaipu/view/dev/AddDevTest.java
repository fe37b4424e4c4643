/*
 * Drives the add-device flow against the test backend and a running device. The flow goes from the
 * main screen's add button through the model list, the WiFi step and the LAN search, to the bind
 * that returns to the main screen. A second test checks that the model search filters across
 * categories and restores the list when cleared.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J21: add a device: model → WiFi → LAN search → handshake → bind → main screen with the device listed. */
public class AddDevTest extends DevScreens {

    @Test
    public void pickModelFindDeviceHandshakeAndBind() throws Exception {
        onWifi();
        startDevice("ZNCP0002", "ZN-A1");
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        RecyclerView devices = deviceTab(main);
        // The device already bound must be listed first. The final wait then shows the new one
        // added to this same list.
        waitFor(() -> texts(devices).contains("厨房蒸烤箱"));
        main.findViewById(R.id.layout_add_dev).performClick();

        AddDevActivity models = follow(main, AddDevActivity.class);
        RecyclerView products = models.findViewById(R.id.rv_list);
        waitFor(() -> texts(products).contains("智能蒸烤箱A1"));
        assertEquals(List.of("蒸烤箱", "空气炸锅"), texts(models.findViewById(R.id.rv_title)));
        tapRow(products, 0);

        AddDevWifiActivity wifi = follow(models, AddDevWifiActivity.class);
        assertEquals("智能蒸烤箱A1", ((TextView) wifi.findViewById(R.id.tv_dev_name)).getText().toString());
        wifi.findViewById(R.id.tv_save).performClick();

        DevSearchActivity search = follow(wifi, DevSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_dev);
        waitFor(() -> texts(found).contains("ZNCP0002"));
        pass(5);
        // After pass(5), the status reads finished and the list holds exactly the model and sn of
        // the one device.
        assertEquals("设备搜索完毕!", ((TextView) search.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(List.of("ZN-A1", "ZNCP0002"), texts(found));

        // Tapping the found row leads the search screen to start MainActivity. The backend then
        // holds a binding of ZNCP0002 under "1".
        tapRow(found, 0);
        waitStarted(search);
        follow(search, MainActivity.class);
        assertNotNull(backend.getState().binding("ZNCP0002", "1"));
        // event 101 reloads the list of the main screen already open
        waitFor(() -> texts(devices).contains("智能蒸烤箱A1"));
    }

    @Test
    public void searchFiltersModelsOfAllCategoriesIgnoringCase() {
        login("13800000003", "qwe123");
        AddDevActivity models = start(AddDevActivity.class);
        RecyclerView products = models.findViewById(R.id.rv_list);
        waitFor(() -> texts(products).contains("智能蒸烤箱A1"));
        EditText search = models.findViewById(R.id.edit_serach);

        search.setText("f1");   // the air fryer, in the category not selected
        idle();
        // The search "f1" matches the upper-case F1 in the model name. Each match shows its name
        // and then its description, and the category row is hidden while text is entered.
        assertEquals(List.of("智能空气炸锅F1", "无油空气炸，5L"), texts(products));
        assertEquals(View.GONE, models.findViewById(R.id.rv_title).getVisibility());

        // Clearing the text brings the category row back and shows only the first category's
        // models again.
        search.setText("");
        idle();
        assertEquals(View.VISIBLE, models.findViewById(R.id.rv_title).getVisibility());
        assertEquals(List.of("智能蒸烤箱A1", "蒸烤一体，45L", "智能烤箱A2", "热风烘焙，32L"), texts(products));
    }
}
