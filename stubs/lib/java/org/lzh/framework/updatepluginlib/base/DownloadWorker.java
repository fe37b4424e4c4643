/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

import java.io.File;

/**
 * Downloads the new package. download() may finish at once or start an asynchronous transfer;
 * the send methods may be called from any thread and reach the UpdateBuilder on the main thread.
 */
public abstract class DownloadWorker {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateBuilder builder;

    /**
     * Called by UpdateBuilder once the user agreed to update.
     */
    public final void start(UpdateBuilder builder, String url, File target) {
        this.builder = builder;
        try {
            download(url, target);
        } catch (Exception e) {
            sendDownloadError(e);
        }
    }

    protected abstract void download(String url, File target) throws Exception;

    protected final void sendDownloadProgress(final long current, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.onDownloadProgress(current, total);
            }
        });
    }

    protected final void sendDownloadComplete(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.onDownloadComplete(file);
            }
        });
    }

    protected final void sendDownloadError(final Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.onDownloadError(t);
            }
        });
    }
}
