/*
 * Callback with one method that receives a data string through onSuccess.
 */
package com.example.zncaipu.util.sendCode;

public interface OnSendSuccessListener {
    void onSuccess(String jsonData);
}
