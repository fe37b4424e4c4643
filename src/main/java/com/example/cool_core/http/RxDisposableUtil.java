/*
 * Holds a synchronized map from tag to CompositeDisposable: addDisposable creates a tag's
 * composite on first use, and clearDisposable removes and disposes it.
 */
package com.example.cool_core.http;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps each screen's running requests under its tag, so they are disposed together when the
 * screen goes away.
 */
public class RxDisposableUtil {
    private static final RxDisposableUtil instance = new RxDisposableUtil();

    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    private RxDisposableUtil() {
    }

    public static RxDisposableUtil getInstance() {
        return instance;
    }

    public synchronized void addDisposable(String tag, Disposable disposable) {
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        composite.add(disposable);
    }

    public synchronized void clearDisposable(String tag) {
        // Removing the entry means a later request under the same tag gets a fresh composite, not
        // one already disposed; an unknown tag does nothing.
        CompositeDisposable composite = disposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}
