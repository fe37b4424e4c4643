/*
 * Holds a single lockScreen string, set only by the constructor.
 */
package com.example.zncaipu.model.sendMessage;

public class CodeXianKongSetting {

    private String lockScreen;

    public CodeXianKongSetting(String lockScreen) {
        this.lockScreen = lockScreen;
    }
}
