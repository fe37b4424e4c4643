/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Fetches the update information. A synchronous worker returns it from check() on a background
 * thread; an asynchronous one starts its own request in asyncCheck() and reports through
 * onResponse or onError. Either way the result goes on to the UpdateBuilder on the main thread.
 */
public abstract class CheckWorker implements Runnable {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateBuilder builder;
    private CheckEntity entity;

    /**
     * Called by UpdateBuilder.check().
     */
    public final void start(UpdateBuilder builder, CheckEntity entity) {
        this.builder = builder;
        this.entity = entity;
        if (useAsync()) {
            try {
                asyncCheck(entity);
            } catch (RuntimeException e) {
                onError(e);
            }
        } else {
            new Thread(this, "update-check").start();
        }
    }

    @Override
    public void run() {
        try {
            onResponse(check(entity));
        } catch (Exception e) {
            onError(e);
        }
    }

    protected boolean useAsync() {
        return false;
    }

    protected String check(CheckEntity entity) throws Exception {
        throw new UnsupportedOperationException("check() not implemented");
    }

    protected void asyncCheck(CheckEntity entity) {
        throw new UnsupportedOperationException("asyncCheck() not implemented");
    }

    public final void onResponse(final String response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.onCheckResponse(response);
            }
        });
    }

    public final void onError(final Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.onCheckError(t);
            }
        });
    }
}
