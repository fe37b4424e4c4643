/*
 * Holds a single workState string, set only by the constructor.
 */
package com.example.zncaipu.model.sendMessage;

public class CodeStateModel {

    private String workState;

    public CodeStateModel(String workState) {
        this.workState = workState;
    }
}
