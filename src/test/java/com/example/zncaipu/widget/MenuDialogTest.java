/*
 * Drives the device screen's menu dialog against the test backend. Each test logs in, opens the
 * device list and taps the oven to open its device screen. It opens the menu from the top bar and
 * picks one entry; the `menu` helper also checks that the menu itself has closed. The sharing test
 * decodes the shown QR code with zxing and then lowers the bind limit to reach the full case. It
 * also checks that a non-admin user gets a toast and no dialog. The other tests cover rename
 * validation, the info dialog and unbinding.
 */
package com.example.zncaipu.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.dev.DevListActivity;
import com.example.zncaipu.view.dev.DevManageActivity;
import com.example.zncaipu.view.dev.DevManageLanTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;

import static com.example.zncaipu.view.dev.DevManageLanTest.confirm;
import static com.example.zncaipu.view.dev.DevManageLanTest.tapDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J29: the device screen's menu (MenuDialog): share code, rename, info and unbind. */
public class MenuDialogTest extends AppTest {

    @After
    public void closeScreens() {
        // Reuses the cleanup of the LAN device tests through a fresh instance, after each test
        // here.
        new DevManageLanTest().closeScreens();
    }

    /** The device screen of a user's device, as the device list opens it (no WiFi here: internet mode). */
    private DevManageActivity deviceScreen(String mobile, String password) {
        login(mobile, password);
        // Tapping the device row by its name opens the device screen, which is returned.
        return tapDevice(start(DevListActivity.class), "厨房蒸烤箱");
    }

    /** Opens the menu from the top bar's right button and taps one entry; returns what the decor view then holds. */
    private static View menu(DevManageActivity dev, int entry) {
        dev.findViewById(R.id.cool_layout_right).performClick();
        idle();
        View decor = dev.getWindow().getDecorView();
        decor.findViewById(entry).performClick();
        idle();
        // The share entry's id is looked up as proof that the menu list is no longer attached,
        // whatever entry was tapped.
        assertNull("the menu closes", decor.findViewById(R.id.tv_share_dev));
        return decor;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads every pixel of the image's bitmap into an ARGB array, builds a luminance source from
     * it and binarizes it. It then decodes the result with zxing's QR reader. zxing throws when no
     * code is found, which fails the test.
     */
    private static String decode(ImageView img) throws Exception {
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void shareShowsTheCodeOrTheLimitAndOnlyToTheAdmin() throws Exception {
        DevManageActivity dev = deviceScreen("13800000001", "abc123");// admin; shared with one user, 5 allowed
        View decor = menu(dev, R.id.tv_share_dev);
        // The code image is filled in after the dialog shows, so the test waits for both the view
        // and its drawable.
        waitFor(() -> decor.findViewById(R.id.img_code) != null && ((ImageView) decor.findViewById(R.id.img_code)).getDrawable() != null);
        // One user is bound and the limit is 5, so 5 - 1 = 4 more can bind.
        assertEquals("（该设备已绑定1人，还可绑定4人）", text(decor, R.id.tv_message));
        String code = decode(decor.findViewById(R.id.img_code));
        // The code carries the device's serial number and its bind limit as JSON fields.
        assertTrue(code, code.contains("\"device_sn\":\"ZNCP0001\"") && code.contains("\"bind_total\":5"));
        decor.findViewById(R.id.tv_ok).performClick();
        // The confirm button closes the share dialog.
        assertNull(decor.findViewById(R.id.img_code));

        // With 1 already bound, a limit of 1 leaves no free slot; the next share shows the limit
        // message and no code.
        backend.getState().device("ZNCP0001").addProperty("bind_total", 1);// full
        menu(dev, R.id.tv_share_dev);
        // The same decor is reused because the dialog opens over the same device screen.
        waitFor(() -> decor.findViewById(R.id.tv_title) != null && decor.findViewById(R.id.tv_message) != null);
        assertEquals("绑定设备人数已到达上限不能再分享了！", text(decor, R.id.tv_message));
        assertNull(decor.findViewById(R.id.img_code));

        DevManageActivity shared = deviceScreen("13800000002", "123456");// ZNCP0001 was shared to user 2
        View decor2 = menu(shared, R.id.tv_share_dev);
        // A user the device was only shared with gets a toast, and no share dialog opens.
        assertEquals("你不是管理员！", toast());
        assertNull(decor2.findViewById(R.id.tv_message));
    }

    @Test
    public void renameRefusesShortNamesAndTheNewNameShows() {
        DevManageActivity dev = deviceScreen("13800000001", "abc123");
        View decor = menu(dev, R.id.tv_change_name);
        EditText name = decor.findViewById(R.id.edit_name);
        // The rename field starts with the device's current name.
        assertEquals("厨房蒸烤箱", name.getText().toString());
        name.setText("小烤箱");
        decor.findViewById(R.id.tv_ok).performClick();
        idle();
        // "小烤箱" has 3 characters, below the minimum of 4, so it is refused and the dialog stays
        // open.
        assertEquals("请输入4-20个字符，可由中英文、数字、“_”、“-”组成", toast());
        assertNotNull(decor.findViewById(R.id.edit_name));

        // Six characters fall within 4-20, so this name is accepted.
        name.setText("我家的蒸烤箱");
        decor.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> decor.findViewById(R.id.edit_name) == null);
        assertEquals("修改成功！", toast());
        // The new name is saved as the device's pet_name in the backend.
        assertEquals("我家的蒸烤箱", backend.getState().device("ZNCP0001").get("pet_name").getAsString());
        menu(dev, R.id.tv_dev_message);
        // The info dialog reads the renamed device, so the change reached the screen as well as
        // the backend.
        assertEquals("我家的蒸烤箱", text(decor, R.id.tv_name));
    }

    @Test
    public void infoShowsTheDeviceAndUnbindClosesTheScreen() {
        DevManageActivity dev = deviceScreen("13800000001", "abc123");
        View decor = menu(dev, R.id.tv_dev_message);
        // Name, model, type code and serial number are joined in that order for a single
        // comparison.
        assertEquals("厨房蒸烤箱 智能蒸烤箱A1 ZN-A1 ZNCP0001", String.join(" ", text(decor, R.id.tv_name),
                text(decor, R.id.tv_type), text(decor, R.id.tv_code), text(decor, R.id.tv_sn)));
        // In the info dialog the confirm button starts the unbind, which asks for confirmation
        // first.
        decor.findViewById(R.id.tv_ok).performClick();
        idle();
        confirm("确定解除绑定该设备嘛？");
        waitFor(dev::isFinishing);
        // After confirming, the backend holds no binding between device ZNCP0001 and user "1".
        assertNull(backend.getState().binding("ZNCP0001", "1"));

        View list = start(DevListActivity.class).findViewById(R.id.rv_list);
        // The list loads asynchronously; it counts as loaded once the empty-list text shows and
        // the loading text is gone.
        waitFor(() -> texts(list).contains("暂无数据") && !texts(list.getRootView()).contains("加载中..."));
        assertTrue(!texts(list).contains("厨房蒸烤箱"));
    }
}
