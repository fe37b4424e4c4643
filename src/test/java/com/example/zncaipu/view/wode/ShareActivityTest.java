/*
 * Follows the Mine tab's device entry to ShareActivity and then to ShareListActivity, starting
 * each screen from the intent its predecessor fired. Each list loads from the backend
 * asynchronously, so waitFor holds until the expected text appears before it is tapped or
 * compared.
 */
package com.example.zncaipu.view.wode;

import android.content.Intent;

import com.example.zncaipu.R;
import com.example.zncaipu.view.start.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J35: Mine → my devices lists the devices the user administers; one opens the users it is shared with. */
public class ShareActivityTest extends UiSteps {

    @Test
    public void adminDeviceListOpensItsSharedUsers() {
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        mineTab(main).findViewById(R.id.layout_dev).performClick();
        Intent toShare = next(main, ShareActivity.class);
        ShareActivity share = start(ShareActivity.class, toShare);
        waitFor(() -> texts(share.findViewById(R.id.recycler_view)).contains("ZNCP0001"));

        tapText(share.findViewById(R.id.recycler_view), "ZNCP0001");
        Intent toList = next(share, ShareListActivity.class);
        ShareListActivity list = start(ShareListActivity.class, toList);
        waitFor(() -> texts(list.findViewById(R.id.recycler_view)).contains("阿美"));
        // The device has exactly one shared user, shown as name then mobile.
        assertEquals(Arrays.asList("阿美", "13800000002"), texts(list.findViewById(R.id.recycler_view)));
    }
}
