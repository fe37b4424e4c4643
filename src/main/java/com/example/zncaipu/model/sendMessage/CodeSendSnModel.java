/*
 * Holds one field, mobileType, which starts as the string "1".
 */
package com.example.zncaipu.model.sendMessage;

public class CodeSendSnModel {

    private String mobileType="1";

}
