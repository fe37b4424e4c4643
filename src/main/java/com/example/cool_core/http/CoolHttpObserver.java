/*
 * Subscribers extend it and implement HttpSuccess, while the Observer callbacks route to the
 * protected hooks, whose PublicConfig calls are null-checked so every constructor form works.
 */
package com.example.cool_core.http;

import com.example.cool_core.config.PublicConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. With a tag the request is disposed with its screen (RxDisposableUtil);
 * with a PublicConfig the screen shows loading, error or content as the request goes.
 */
public abstract class CoolHttpObserver<T> implements Observer<T> {
    protected PublicConfig mPublicConfig;
    private String tag;

    public CoolHttpObserver() {
    }

    public CoolHttpObserver(String tag) {
        this.tag = tag;
    }

    public CoolHttpObserver(PublicConfig config) {
        this.mPublicConfig = config;
    }

    /**
     * The tag is kept as its toString, so passing the fragment itself matches the key
     * BaseMyFragment clears on destroy; a null tag throws here.
     */
    public CoolHttpObserver(Object tag, PublicConfig config) {
        this.tag = tag.toString();
        this.mPublicConfig = config;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (tag != null) {
            // Registered before HttpStart so the request can be disposed with its screen even
            // while the loading view is up.
            RxDisposableUtil.getInstance().addDisposable(tag, d);
        }
        HttpStart();
    }

    @Override
    public void onNext(T t) {
        // onNext never uncovers the content: HttpSuccess has to call showContent, or the loading
        // view stays over it until an error comes.
        HttpSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        HttpError(e);
    }

    @Override
    public void onComplete() {
    }

    protected void HttpStart() {
        if (mPublicConfig != null) {
            mPublicConfig.showLoading();
        }
    }

    protected abstract void HttpSuccess(T t);

    protected void HttpError(Throwable e) {
        if (mPublicConfig != null) {
            mPublicConfig.showError();
        }
    }

    protected void showContent() {
        if (mPublicConfig != null) {
            mPublicConfig.showContent();
        }
    }
}
