/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * One update run: check → parse → (newer version) update dialog → download → install prompt,
 * with the workers, parser and strategy of UpdateConfig. Dialogs open on the top activity.
 */
public class UpdateBuilder {
    private static final String TAG = "UpdateBuilder";

    private final UpdateConfig config;
    private Update update;
    private ProgressDialog downloadDialog;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public void check() {
        newInstance(config.getCheckWorker()).start(this, new CheckEntity(config.getUrl()));
    }

    /**
     * From CheckWorker, on the main thread.
     */
    public void onCheckResponse(String response) {
        Update parsed;
        try {
            parsed = config.getUpdateParser().parse(response);
        } catch (Exception e) {
            onCheckError(e);
            return;
        }
        if (parsed.getVersionCode() <= AppUtils.getAppVersionCode()) {
            Log.i(TAG, "已是最新版本");
            return;
        }
        update = parsed;
        if (config.getUpdateStrategy().isShowUpdateDialog(update)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                    .setTitle("发现新版本 " + (update.getVersionName() == null ? "" : update.getVersionName()))
                    .setMessage(update.getUpdateContent())
                    .setCancelable(!update.isForced())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload();
                        }
                    });
            if (!update.isForced()) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
        } else {
            startDownload();
        }
    }

    /**
     * From CheckWorker, on the main thread.
     */
    public void onCheckError(Throwable t) {
        Log.e(TAG, "检查更新失败", t);
    }

    private void startDownload() {
        File target = new File(Utils.getApp().getExternalCacheDir(), "update_" + update.getVersionCode() + ".apk");
        if (config.getUpdateStrategy().isShowDownloadDialog()) {
            downloadDialog = new ProgressDialog(ActivityUtils.getTopActivity());
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setTitle("正在下载新版本");
            downloadDialog.setMax(100);
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }
        newInstance(config.getDownloadWorker()).start(this, update.getUpdateUrl(), target);
    }

    /**
     * From DownloadWorker, on the main thread.
     */
    public void onDownloadProgress(long current, long total) {
        if (downloadDialog != null && total > 0) {
            downloadDialog.setProgress((int) (current * 100 / total));
        }
    }

    /**
     * From DownloadWorker, on the main thread.
     */
    public void onDownloadComplete(final File file) {
        dismissDownloadDialog();
        UpdateStrategy strategy = config.getUpdateStrategy();
        if (strategy.isAutoInstall()) {
            install(file);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("下载完成")
                .setMessage("新版本已下载完成，是否立即安装？")
                .setCancelable(!update.isForced())
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        install(file);
                    }
                });
        if (!update.isForced()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * From DownloadWorker, on the main thread.
     */
    public void onDownloadError(Throwable t) {
        dismissDownloadDialog();
        Log.e(TAG, "下载失败", t);
        Toast.makeText(Utils.getApp(), "下载失败", Toast.LENGTH_SHORT).show();
    }

    private void dismissDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    /**
     * Asks the system package installer to open the downloaded file.
     */
    private void install(File file) {
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
