/*
 * Callback with one method that receives a code string through onClick.
 */
package com.example.zncaipu.util.sendCode;

public interface OnSendHttpListener {
    void onClick(String code);
}
