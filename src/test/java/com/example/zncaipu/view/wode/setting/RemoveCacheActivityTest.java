/*
 * Seeds the app's cache directory with files of known sizes, then opens the cache screen from the
 * settings row. It checks the size shown for each cache and the total, taps clear, and checks that
 * every figure drops to 0MB and the image cache folder is gone.
 */
package com.example.zncaipu.view.wode.setting;

import com.example.zncaipu.R;
import com.example.zncaipu.view.wode.SettingActivity;
import com.example.zncaipu.view.wode.SettingScreens;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J41: the cache sizes and clearing them. */
public class RemoveCacheActivityTest extends SettingScreens {

    @Test
    public void showsTheSizesAndClearsThem() throws Exception {
        SettingActivity s = settings("13800000001", "abc123");
        File images = new File(s.getCacheDir(), "image_manager_disk_cache");
        File videos = new File(s.getCacheDir(), "exo");
        images.mkdirs();
        videos.mkdirs();
        Files.write(new File(images, "a.0").toPath(), new byte[2048]);
        Files.write(new File(videos, "v.exo").toPath(), new byte[1024]);
        // This file sits loose in the cache dir. Its row still reads 0MB, yet it is counted in the
        // total: 2048 + 1024 + 1024 = 4096 bytes, shown as 4.000KB.
        Files.write(new File(s.getCacheDir(), "other").toPath(), new byte[1024]);

        RemoveCacheActivity r = row(s, R.id.layout_huancun, RemoveCacheActivity.class);
        assertEquals(Arrays.asList("返回", "清除缓存", "图片缓存", "2.000KB", "视频缓存", "1.000KB", "其他缓存", "0MB", "清除全部缓存(4.000KB)"),
                texts(r.getWindow().getDecorView()));
        // Clearing resets each row and the total, and deletes the image folder itself, not only
        // its files.
        tap(r, R.id.tv_remove);
        assertEquals(Arrays.asList("返回", "清除缓存", "图片缓存", "0MB", "视频缓存", "0MB", "其他缓存", "0MB", "清除全部缓存(0MB)"),
                texts(r.getWindow().getDecorView()));
        assertFalse(images.exists());
    }
}
