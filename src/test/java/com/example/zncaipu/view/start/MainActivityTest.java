/*
 * Exercises MainActivity after a stored login, with the needed permissions granted and a fixed
 * last GPS fix. On start it shows HomeFragment, stores the location, and runs an update check that
 * finds the app current. The test then switches tabs with the bottom buttons and with event 101,
 * and checks that the first back press only warns and the second finishes. After destroy the
 * location listener must be gone. assertShown requires that only the expected one of the four tab
 * fragments is visible.
 */
package com.example.zncaipu.view.start;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.example.zncaipu.AppTest;
import com.example.zncaipu.R;
import com.example.zncaipu.view.dev.DeviceFragment;
import com.example.zncaipu.view.home.HomeFragment;
import com.example.zncaipu.view.home.ShiPuFragment;
import com.example.zncaipu.view.wode.WodeFragment;
import com.ld.cool_library.util.event.EventBusUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the main screen's four tabs, event 101, double back; with permissions granted the update check and location. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchBackTwiceExitsAndGrantedPermissionsCheckUpdateAndStoreLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity starts, so the location read and the update check below can
        // run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(113.3);
        fix.setLatitude(23.1);
        // The shadow serves this fix as the last known GPS location. It is stored as
        // "longitude,latitude", here "113.3,23.1".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        login("13800000001", "abc123");

        MainActivity main = start(MainActivity.class);
        assertShown(main, HomeFragment.class);
        assertEquals("113.3,23.1", SPUtils.getInstance().getString("sp_Location"));
        // the update check (Worker -> downloadMobileApp) finds the app current: no dialog
        waitFor(() -> ShadowLog.getLogsForTag("UpdateBuilder").size() > 0);
        assertEquals("已是最新版本", ShadowLog.getLogsForTag("UpdateBuilder").get(0).msg);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.findViewById(R.id.i_shangchen).performClick();
        idle();
        assertShown(main, ShiPuFragment.class);
        main.findViewById(R.id.i_wode).performClick();
        idle();
        assertShown(main, WodeFragment.class);
        // Event 101 sent through EventBusUtil selects the device tab, even with the mine tab
        // shown.
        EventBusUtil.sendModel(101);
        idle();
        assertShown(main, DeviceFragment.class);
        main.findViewById(R.id.i_home).performClick();
        idle();
        assertShown(main, HomeFragment.class);

        // The first back press shows the R.string.back toast and keeps the activity; the second
        // press finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Exactly one location listener is registered while the screen lives, and destroying the
        // activities removes it.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        destroyActivities();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /**
     * For each of the four tab fragments, asserts it counts as shown exactly when it is the
     * expected class. Shown means not hidden and its root view VISIBLE. The failure message names
     * the fragment's simple class name.
     */
    private static void assertShown(MainActivity main, Class<? extends SupportFragment> shown) {
        for (Class<? extends SupportFragment> c : new Class[]{HomeFragment.class, DeviceFragment.class, ShiPuFragment.class, WodeFragment.class}) {
            SupportFragment f = main.findFragment(c);
            assertEquals(c.getSimpleName(), c == shown, !f.isHidden() && f.getView().getVisibility() == View.VISIBLE);
        }
    }
}
