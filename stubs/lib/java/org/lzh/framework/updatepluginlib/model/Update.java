/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib.model;

/**
 * A published version as the UpdateParser read it.
 */
public class Update {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String updateUrl;
    private boolean forced;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /**
     * A forced update cannot be put off: its dialogs have no cancel.
     */
    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
