/*
 * One cooking step to send to a device. It has setters and no getters, and keeps time and
 * temperature as text but mode as a single byte.
 */
package com.example.zncaipu.model.sendMessage;

/**
 * 烹饪的一个步骤
 */
public class CodeFoodStepModel {
    private int step;
    private String temperature;//℃
    private String cookTime;//秒
    private byte mode;

    public void setStep(int step) {
        this.step = step;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
}
