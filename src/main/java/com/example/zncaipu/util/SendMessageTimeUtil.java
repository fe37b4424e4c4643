/*
 * Runs a reply timeout for each sent message. startSendTime starts a timer keyed by the message's
 * msgId, and if that timer is not cancelled within five seconds, the listener's onError receives
 * the message and IP. isSendTime is called when a reply arrives and cancels the matching timer, so
 * a reply and a timeout for the same msgId exclude each other.
 */
package com.example.zncaipu.util;

import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.ld.cool_library.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SendMessageTimeUtil {

    /**
     * Pending timers keyed by the msgId as text; a reply's msgId string must have the same form to
     * match.
     */
    private Map<String, Disposable> modelMap;
    private SendMessageListener sendMessageListener;

    public SendMessageTimeUtil(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
        modelMap = new HashMap<>();

    }

    public void startSendTime(SendMessageModel sendMessageModel, String ip) {
        String key = sendMessageModel.getMsgId() + "";
        // Ticks at 1 to 5 seconds and completes after the fifth tick, so onComplete marks the
        // timeout and the ticks themselves are ignored. A second call with the same msgId
        // overwrites the stored Disposable.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        modelMap.put(key, d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("定时器异常！");
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread; the entry is removed first, so a late reply
                        // then finds no timer.
                        modelMap.remove(key);
                        sendMessageListener.onError(sendMessageModel, ip);
                    }
                });
    }

    /**
     * Returns false when a timer is pending, meaning the reply came in time; disposing it keeps
     * onComplete from firing. Returns true when none exists, meaning the timer already expired or
     * was never started.
     */
    public boolean isSendTime(String msgId) {
        Disposable disposable = modelMap.get(msgId);
        if (disposable != null) {
            disposable.dispose();
            modelMap.remove(msgId);
            return false;
        }
        return true;
    }

}
