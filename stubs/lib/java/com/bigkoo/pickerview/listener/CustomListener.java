/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the custom picker layout once it is inflated.
 */
public interface CustomListener {
    void customLayout(View v);
}
