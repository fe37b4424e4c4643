/*
 * Connects the update plugin's download step to the FileDownloader library: download starts a
 * FileDownloader task that writes to the target file's path. Its progress, completion and error
 * callbacks are forwarded to the plugin's sendDownloadProgress, sendDownloadComplete and
 * sendDownloadError. Callbacks for pending, paused, warning, connection, block completion and
 * retry do nothing.
 */
package com.example.zncaipu.util;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

public class DowWorker extends DownloadWorker {
    //下载的具体逻辑，通过sendDownloadProgress、sendDownloadComplete、sendDownloadError发送通知
    @Override
    protected void download(String url, final File target) throws Exception {
        // start() queues the task and download returns at once; the result reaches the plugin
        // later, only through the forwarded callbacks.
        FileDownloader.getImpl().create(url).setPath(target.getPath()).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            // The byte counts are ints from FileDownloader and are passed on unchanged.
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                sendDownloadProgress(soFarBytes,totalBytes);
            }

            // Reports the same File object that was passed in, since the task wrote to its path.
            @Override
            protected void completed(BaseDownloadTask task) {
                sendDownloadComplete(target);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            // Passes the library's Throwable through without wrapping it.
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                sendDownloadError(e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }
        }).start();

    }

}
