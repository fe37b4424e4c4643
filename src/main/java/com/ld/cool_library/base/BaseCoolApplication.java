package com.ld.cool_library.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ld.cool_library.util.LogUtil;

/**
 * Base of the app's Application. It hands the context to the util library, which the static
 * helpers (toasts, SP, conversions) read, and switches logging by isDebug.
 */
public abstract class BaseCoolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LogUtil.setDebug(isDebug());
    }

    /**
     * true prints the LogUtil lines.
     */
    public boolean isDebug() {
        return false;
    }
}
