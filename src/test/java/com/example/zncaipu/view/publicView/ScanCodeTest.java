/*
 * Feeds QR text straight into ZXingView.handleScanResult, with no camera, and checks what
 * ScanCodeActivity does with each kind of text. A device JSON binds user 3 as the device's admin,
 * and a share-code JSON binds user 3 to a device user 1 administers. Declining either confirmation
 * binds nothing and resumes scanning, while text of neither form shows an in-screen error.
 * scanAndConfirm expects the bind question and accepts it. The last test also toggles the
 * flashlight button.
 */
package com.example.zncaipu.view.publicView;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.zncaipu.R;
import com.example.zncaipu.view.dev.DevScreens;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J22: binding by QR code: a device code, a share code, a code that is not one; the flashlight. */
public class ScanCodeTest extends DevScreens {

    /** The scanner reads {@code text}; the user confirms the bind dialog. */
    private static void scanAndConfirm(ScanCodeActivity scan, String text) {
        // handleScanResult returns true for these texts. The confirmation dialog only appears
        // after the main looper runs, hence the idle before reading the latest dialog.
        assertTrue(((ZXingView) scan.findViewById(R.id.zxingview)).handleScanResult(text));
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定绑定该设备？"));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void deviceCodeBindsTheDevice() {
        login("13800000003", "qwe123");
        MainActivity main = start(MainActivity.class);
        deviceTab(main);
        // The scan entry sits on the device tab of the main screen.
        main.findViewById(R.id.layout_scan).performClick();
        ScanCodeActivity scan = follow(main, ScanCodeActivity.class);

        // The device form: type "1" with desired.sn naming the device to bind, here ZNCP0002.
        scanAndConfirm(scan, "{\"type\":\"1\",\"desired\":{\"sn\":\"ZNCP0002\"}}");
        waitStarted(scan);
        assertEquals("绑定成功！", toast());
        follow(scan, MainActivity.class);
        // The scanning user, id 3, becomes the admin of the scanned device.
        assertEquals("3", backend.getState().adminOf("ZNCP0002"));
    }

    @Test
    public void shareCodeBindsAsReceiver() {
        login("13800000003", "qwe123");
        ScanCodeActivity scan = start(ScanCodeActivity.class);
        // the code the admin's device screen shows (ShowCodeDialog: Gson of the requestBindQRCode reply)
        scanAndConfirm(scan, "{\"bind_total\":5,\"valid_date\":\"0\",\"binded_number\":1,\"device_sn\":\"ZNCP0001\",\"code\":\"0\"}");
        // Waits for the activity started after a successful bind.
        waitStarted(scan);
        assertNotNull(backend.getState().binding("ZNCP0001", "3"));
        // User 3 gains a binding while user 1 stays the admin, so this code binds as a receiver,
        // not an owner.
        assertEquals("1", backend.getState().adminOf("ZNCP0001"));
    }

    @Test
    public void declinedCodesBindNothingAndScanningGoesOn() {
        login("13800000003", "qwe123");
        ScanCodeActivity scan = start(ScanCodeActivity.class);
        ZXingView zxing = scan.findViewById(R.id.zxingview);
        for (String code : new String[]{"{\"type\":\"1\",\"desired\":{\"sn\":\"ZNCP0002\"}}",
                "{\"bind_total\":5,\"valid_date\":\"0\",\"binded_number\":1,\"device_sn\":\"ZNCP0001\",\"code\":\"0\"}"}) {
            assertTrue(zxing.handleScanResult(code));
            idle();
            // Scanning stops while the bind question is shown and restarts after it is declined.
            assertFalse(zxing.isSpotting());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(zxing.isSpotting());
        }
        // Neither declined code bound anything.
        assertNull(backend.getState().adminOf("ZNCP0002"));
        assertNull(backend.getState().binding("ZNCP0001", "3"));
    }

    @Test
    public void textThatIsNoCodeShowsErrorAndScanningRestartsFlashlightToggles() {
        login("13800000003", "qwe123");
        ScanCodeActivity scan = start(ScanCodeActivity.class);
        ZXingView zxing = scan.findViewById(R.id.zxingview);
        View decor = scan.getWindow().getDecorView();

        // A URL matches neither JSON form.
        assertTrue(zxing.handleScanResult("https://example.com/not-a-device"));
        idle();
        assertEquals("请确保扫描二维码与设备型号匹配", ((TextView) decor.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(zxing.isSpotting());
        decor.findViewById(R.id.tv_ok).performClick();
        idle();
        assertTrue(zxing.isSpotting());
        // The error is shown in the activity's own window, and no Dialog was created for it.
        assertNull(ShadowDialog.getLatestDialog());

        scan.findViewById(R.id.tv_open).performClick();
        idle();
        assertTrue(zxing.isFlashlightOpen());
        // The second tap turns the light off again.
        scan.findViewById(R.id.tv_open).performClick();
        assertFalse(zxing.isFlashlightOpen());
    }
}
