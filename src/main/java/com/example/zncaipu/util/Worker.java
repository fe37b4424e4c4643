/*
 * Provides the update plugin's version check through an asynchronous path only. asyncCheck sends a
 * download-info request through RxHttpToken.createToken and RxHttp. On success it hides the shared
 * LoadingUtil indicator, turns the VersionModel back into JSON with Gson and passes it to
 * onResponse. On an HTTP error it hides the indicator and passes the error to onError.
 */
package com.example.zncaipu.util;

import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendHttp.VersionModel;
import com.google.gson.Gson;
import com.ld.cool_library.util.loading.LoadingUtil;

import io.reactivex.Observable;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public class Worker extends CheckWorker {
    @Override
    protected boolean useAsync() {
        // Paired with the null that check returns, so the only version result this class produces
        // comes from asyncCheck.
        return true;
    }

    @Override
    protected String check(CheckEntity entity) throws Exception {
        // Gives no result; the version data comes only from asyncCheck's callbacks.
        return null;
    }

    @Override
    protected void asyncCheck(CheckEntity entity) {
        new RxHttpToken<VersionModel>()
                .createToken(new getApi<VersionModel>() {
                    @Override
                    public Observable<VersionModel> getApiObservable() {
                        SendModel sendModel = new SendModel();
                        sendModel.setUpgrade_id("");
                        return RxHttp.getInstance().create().downloadMobileApp(sendModel);
                    }
                })
                .subscribe(new CoolResObserver<VersionModel>("Worker") {
                    @Override
                    protected void onSuccess(VersionModel json) {
                        LoadingUtil.getInstance().hide();
                        // onResponse takes a string, so the parsed model is serialized back to
                        // JSON here.
                        Worker.this.onResponse(new Gson().toJson(json));
                    }

                    @Override
                    protected void HttpError(Throwable e) {
                        super.HttpError(e);
                        LoadingUtil.getInstance().hide();
                        // The base handler runs first; only then is the indicator hidden and the
                        // error handed to the check worker.
                        Worker.this.onError(e);
                    }
                });
    }
}
