package com.example.zncaipu.base;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The app's own Application as the tests run it (Robolectric picks "Test" + the manifest's class by name).
 * Robolectric creates the Application anew for each test in one JVM, while Glide's statics live on: once an
 * image was loaded, MyAppcation's ViewTarget.setTagId would throw in the next test. This only clears
 * that flag, then runs MyAppcation.onCreate unchanged.
 */
public class TestMyAppcation extends MyAppcation {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
