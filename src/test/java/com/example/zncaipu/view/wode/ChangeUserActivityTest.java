/*
 * Edits user 1's profile from the mine tab: name and signature as text, sex from a list, birthday
 * from three wheels, and hometown and current city from a city dialog. After saving it checks the
 * backend's fields, the stored login, and the mine tab after a pause and resume. The second test
 * picks an avatar from the album: chooser item 1 starts ACTION_PICK, a real PNG file is returned
 * as the result, and the upload is checked in both the stored login and the backend's uploads.
 */
package com.example.zncaipu.view.wode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.zncaipu.R;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.view.start.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 edit the profile with the pickers and save; J33 the avatar picked from the album and uploaded. */
public class ChangeUserActivityTest extends UiSteps {
    @Test
    public void editedProfileIsSavedAndShownOnMineTab() {
        login("13800000001", "abc123");
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        mine.findViewById(R.id.img_icon).performClick();
        // The avatar tap on the mine tab starts ChangeUserActivity, and start replays that intent.
        ChangeUserActivity edit = start(ChangeUserActivity.class, next(main, ChangeUserActivity.class));
        assertEquals("小厨", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());

        ((EditText) edit.findViewById(R.id.edit_name)).setText("大厨");
        ((EditText) edit.findViewById(R.id.edit_sign)).setText("少油少盐");
        View content = edit.findViewById(android.R.id.content);
        edit.findViewById(R.id.tv_sex).performClick();
        // The sex picker is the first ListView in the content view; "确定" confirms it.
        pick(find(content, ListView.class).get(0), "女");
        tapText(content, "确定");
        edit.findViewById(R.id.tv_time).performClick();
        // The date picker's wheels, in order year, month, day.
        List<ListView> wheels = find(content, ListView.class);
        pick(wheels.get(0), "1995年");
        pick(wheels.get(1), "3月");
        pick(wheels.get(2), "8日");
        tapText(content, "确定");
        edit.findViewById(R.id.tv_home).performClick();
        // The city picker is a dialog with one list, reused level by level: province, then city,
        // then district.
        ListView cities = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        pick(cities, "上海市");
        pick(cities, "上海市");
        pick(cities, "徐汇区");
        edit.findViewById(R.id.tv_home2).performClick();
        cities = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        pick(cities, "北京市");
        pick(cities, "北京市");
        pick(cities, "海淀区");
        // The date is zero-padded as yyyy-MM-dd (1995, 3, 8 gives "1995-03-08"), and each place
        // joins its three picked levels.
        assertEquals(Arrays.asList("1995-03-08", "女", "上海市上海市徐汇区", "北京市北京市海淀区"), Arrays.asList(
                ((TextView) edit.findViewById(R.id.tv_time)).getText().toString(),
                ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString(),
                ((TextView) edit.findViewById(R.id.tv_home)).getText().toString(),
                ((TextView) edit.findViewById(R.id.tv_home2)).getText().toString()));

        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        JsonObject u = backend.getState().userById("1");
        // The backend stores the sex picked as "女" as "2", and the stored login is updated to
        // match.
        assertEquals("大厨|2|1995-03-08|上海市上海市徐汇区|北京市北京市海淀区|少油少盐", u.get("nick_name").getAsString() + "|"
                + u.get("sex").getAsString() + "|" + u.get("birthday").getAsString() + "|" + u.get("hometown").getAsString()
                + "|" + u.get("region").getAsString() + "|" + u.get("person_sign").getAsString());
        assertEquals("2", SpDataUtil.getLogin().getSex());
        // Pausing and resuming the main screen makes the mine tab show the saved profile.
        pauseResume(main);
        idle();
        // The mine tab shows the sex followed by "·厨师", and prefixes the two places with their
        // labels.
        assertTrue(texts(mine).containsAll(Arrays.asList("大厨", "女·厨师", "家乡：上海市上海市徐汇区",
                "现居：北京市北京市海淀区", "少油少盐")));
    }

    @Test
    public void avatarFromAlbumIsUploadedAndStored() throws Exception {
        login("13800000001", "abc123");
        ChangeUserActivity edit = start(ChangeUserActivity.class);
        edit.findViewById(R.id.layout_icon).performClick();
        idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser is the album choice, as the ACTION_PICK intent checked next shows.
        chooser.getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult pickIntent = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());

        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 40×30 PNG, so the uploaded bytes are not empty.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file URI to the activity as if the album had picked it.
        shadowOf(edit).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Polls until the upload has finished and the stored login's avatar URL points to a
        // backend name under "/files/upload/head-1-".
        waitFor(() -> SpDataUtil.getLogin().getHeadImgUrl().contains("/files/upload/head-1-"));
        LoginModel stored = SpDataUtil.getLogin();
        String name = backend.getState().userById("1").get("headImgUrl").getAsString();
        // The stored URL ends with "/files/" plus the name the backend saved for user 1, and that
        // name has non-empty bytes in uploads.
        assertTrue(stored.getHeadImgUrl().endsWith("/files/" + name));
        assertNotNull(backend.getState().uploads.get(name));
        assertTrue(backend.getState().uploads.get(name).length > 0);
    }
}
