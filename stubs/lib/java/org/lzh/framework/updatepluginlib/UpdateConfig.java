/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadWorker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

/**
 * The one update configuration of the app, read by every UpdateBuilder.
 */
public class UpdateConfig {
    private static final UpdateConfig config = new UpdateConfig();

    private String url;
    private Class<? extends CheckWorker> checkWorker;
    private Class<? extends DownloadWorker> downloadWorker;
    private UpdateStrategy updateStrategy;
    private UpdateParser updateParser;

    public static UpdateConfig getConfig() {
        return config;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateConfig setDownloadWorker(Class<? extends DownloadWorker> downloadWorker) {
        this.downloadWorker = downloadWorker;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    String getUrl() {
        return url;
    }

    Class<? extends CheckWorker> getCheckWorker() {
        return checkWorker;
    }

    Class<? extends DownloadWorker> getDownloadWorker() {
        return downloadWorker;
    }

    UpdateStrategy getUpdateStrategy() {
        return updateStrategy;
    }

    UpdateParser getUpdateParser() {
        return updateParser;
    }
}
