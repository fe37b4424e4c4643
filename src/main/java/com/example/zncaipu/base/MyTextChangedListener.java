package com.example.zncaipu.base;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that does nothing: subclasses override only what they need.
 */
public class MyTextChangedListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
