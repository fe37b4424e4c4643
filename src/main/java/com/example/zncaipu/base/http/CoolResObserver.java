/*
 * Base RxJava observer for responses that carry a string status code. When a request starts it can
 * show a loading dialog, and on completion it hides that dialog. Code "1" goes to the subclass's
 * onSuccess; every other code is sent to HttpError, which shows a toast and logs. Codes 30001 and
 * 30003 first blank the saved token. setLoading must be called before HttpStart runs, or no dialog
 * is shown for that request.
 */
package com.example.zncaipu.base.http;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.cool_core.config.PublicConfig;
import com.example.cool_core.http.CoolHttpObserver;
import com.example.zncaipu.base.ExceptionHandle;
import com.example.zncaipu.util.Constants;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.loading.LoadingUtil;

/**
 * 关键http请求入口
 */
public abstract class CoolResObserver<T extends HttpResModel> extends CoolHttpObserver<T> {
    public CoolResObserver() {
        super();
    }

    /**
     * A null tag throws NullPointerException here, because toString is called on it.
     */
    public CoolResObserver(Object tag) {
        super(tag.toString());
    }

    public CoolResObserver(PublicConfig config) {
        super(config);
    }

    public CoolResObserver(Object tag, PublicConfig config) {
        super(tag, config);
    }

    @Override
    protected void HttpStart() {
        super.HttpStart();
        if (dialogActivity != null) {
            LoadingUtil.getInstance().show(dialogActivity);
        }
    }
    /**
     * Null unless setLoading was called; it controls both showing and hiding the loading dialog.
     */
    private Activity dialogActivity;
    public CoolResObserver<T> setLoading(Activity activity) {
        this.dialogActivity = activity;
        return this;
    }

    /**
     * 到这里说明http回调正常，把频繁的出路放在这里
     *
     * @param t
     */
    protected abstract void onSuccess(T t);

    @Override
    protected void HttpSuccess(T value) {
        if (dialogActivity != null) {
            LoadingUtil.getInstance().hide();
        }
        showContent();
        if (mPublicConfig != null) {
            mPublicConfig.setHttpSuccess(true);
        }
        String code = value.getCode();
        // A null code makes this string switch throw NullPointerException before any branch runs.
        switch (code) {
            case "1":
                showContent();
                if (mPublicConfig != null) {
                    mPublicConfig.setHttpSuccess(true);
                }
                onSuccess(value);
                break;
            // token失效，清除本地token
            case "30001":
            case "30003":
                // Blanks the saved token and then reports the server message through the normal
                // error path.
                SPUtils.getInstance().put(Constants.sp_token, "");
                HttpError(new Throwable(value.getMsg()));
                break;
            case "20011":
                // Passes the code itself as the message, so the toast text is whatever
                // ExceptionHandle makes of "20011".
                HttpError(new Throwable("20011"));
                break;
            default:
                HttpError(new Throwable(value.getMsg()));
                break;
        }
    }

    @Override
    protected void HttpError(Throwable e) {
        super.HttpError(e);
        if (dialogActivity != null) {
            LoadingUtil.getInstance().hide();
        }
        String msg = e.getMessage();
        // A null or empty message, such as a missing server msg, skips the toast but is still
        // logged below.
        if (!StringUtils.isEmpty(msg)) {
            Ts.show(ExceptionHandle.handleException(e).message);
        }
        LogUtil.e("http进入error:" + msg);
    }
}
