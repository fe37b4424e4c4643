/*
 * Response for the app version check. Every value under soft is a string, including versionCode,
 * so comparing it with the installed version means parsing it to a number first.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

/**
 * 版本信息
 */
public class VersionModel extends HttpResModel {
    private SoftBean soft;

    public SoftBean getSoft() {
        return soft;
    }

    public static class SoftBean {
        private String versionCode;
        private String versionName;
        private String upgrade_msg;//更新内容
        private String url;//apk地址
        private String type;//1强制更新

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getUpgrade_msg() {
            return upgrade_msg;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
