/*
 * Opens the version screen from settings and runs the update check against the test backend's
 * version record. The same-version reply opens no dialog. After the record is raised to a forced
 * newer version, the test accepts the update dialog. It binds the download service and lets the
 * download run. It then checks that the install prompt starts a package-install view of the
 * downloaded file. The helpers bind FileDownloader's service by hand and pump the main looper's
 * clock while waiting.
 */
package com.example.zncaipu.view.wode.setting;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.example.zncaipu.R;
import com.example.zncaipu.view.wode.SettingScreens;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J42: the version and the update check, download and install prompt. */
public class VersionActivityTest extends SettingScreens {

    @Test
    public void newerVersionIsOfferedDownloadedAndOpenedForInstall() throws Exception {
        VersionActivity v = row(settings("13800000001", "abc123"), R.id.layout_bb, VersionActivity.class);
        assertEquals(Arrays.asList("返回", "系统版本", "智能菜谱", "V1.0.0", "检查更新"), texts(v.getWindow().getDecorView()));

        // Only the loading dialog appears; once it stops showing, no update dialog is left.
        tap(v, R.id.tv_remove);   // the server's version "1" is not newer than the app's versionCode 1
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the loading dialog closes, nothing else opens
        assertEquals(Collections.emptyList(), dialog());

        // The record is edited in place, so the next check sees versionCode "2", which is greater
        // than the app's 1.
        JsonObject version = backend.getState().version;
        version.addProperty("versionCode", "2");
        version.addProperty("versionName", "1.1.0");
        version.addProperty("upgrade_msg", "新增收藏夹");
        // With type "1" the update is forced, so the dialog offers only "立即更新" and no dismiss
        // button.
        version.addProperty("type", "1");
        tap(v, R.id.tv_remove);
        waitFor(() -> dialog().contains("新增收藏夹"));
        assertEquals(Arrays.asList("发现新版本 1.1.0", "新增收藏夹", "立即更新"), dialog());   // forced: no "以后再说"

        // Bound before the download button is pressed, so that the downloader can reach its
        // service when it starts.
        bindDownloadService();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("正在下载新版本", dialog().get(0));
        // Uses `run` instead of `waitFor` because the downloader posts delayed work, and that work
        // only runs if the looper clock is advanced.
        run(() -> dialog().contains("下载完成"));
        assertEquals(Arrays.asList("下载完成", "新版本已下载完成，是否立即安装？", "安装"), dialog());
        press(DialogInterface.BUTTON_POSITIVE);
        // The install prompt's positive button starts an activity rather than installing; the
        // started intent is checked for the view action and the APK MIME type.
        Intent install = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The backend serves a 4096-byte file; an equal length shows the whole file was written to
        // the path in the intent.
        assertEquals(4096, apk.length());   // the backend's file
        assertTrue(new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in file zncaipu-1.0.apk"));
    }

    /** FileDownloader's service, bound as the system would bind it (Robolectric does not start services by itself). */
    private static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> cls = FileDownloadService.SeparateProcessService.class;
        // Creates the service and runs it through its creation lifecycle.
        FileDownloadService service = Robolectric.setupService(cls);
        // Registers the binder from `onBind` for the service's component, so a later `bindService`
        // for that component is handed this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls), service.onBind(new Intent(app, cls)));
    }

    /** Lets background threads work and the main looper's clock run (FileDownloader posts with delays) until cond. */
    private static void run(Callable<Boolean> cond) throws Exception {
        // The deadline is 10 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 50 ms ahead, running any delayed posts that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.call()) return;
            // The real sleep gives the download's background threads time to make progress between
            // rounds.
            Thread.sleep(20);
        }
        fail("not done in time");
    }
}
