/*
 * Runs an API call with a usable token. If a stored token exists and isTime() is false, the call
 * is subscribed directly. Otherwise the code first requests a token, saves it with the current
 * time, then chains the call. The call arrives as a getApi, so in the refresh path its observable
 * is built only after the new token is saved.
 */
package com.example.zncaipu.base.http;

import com.example.zncaipu.model.TokenModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendHttp.SendTokenModel;
import com.example.zncaipu.util.SpDataUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class RxHttpToken<T> {
    public RxHttpToken() {
    }

    // 本地token有效时直接请求，否则先获取token再请求
    public <R> Observable<R> createToken(final getApi<R> api) {
        TokenModel token = SpDataUtil.getToken();
        if (token != null && !token.isTime()) {
            // Direct path: the work runs on the io scheduler and results arrive on the main
            // thread, the same as in the refresh path.
            return api.getApiObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        SendModel sendModel = new SendModel();
        sendModel.setAppid("YOUR_APP_ID");
        sendModel.setSecret("YOUR_APP_SECRET");
        return RxHttp.getInstance().create().token(sendModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SendTokenModel>() {
                    @Override
                    public void accept(SendTokenModel tModel) throws Exception {
                        // Runs on the main thread because of the observeOn before it. It stores
                        // the fetch time in epoch milliseconds together with the new token.
                        SpDataUtil.setToken(new TokenModel(new Date().getTime(), tModel.getToken()));
                    }
                }).observeOn(Schedulers.io()).flatMap(new Function<SendTokenModel, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(SendTokenModel tModel) throws Exception {
                        // The preceding observeOn(io) means this request is built and started off
                        // the main thread, after the token has been saved.
                        return api.getApiObservable();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
