/*
 * Describes one step of a cooking task for display: a message, step and mode numbers, a type
 * selector, temperature, cook time and countdown, and start and complete flags. The only
 * constructor takes the message, so every other field starts at its default of 0, false or null
 * until set. Cook time is also offered as a formatted string, and the countdown as milliseconds.
 */
package com.example.zncaipu.model;

import com.ld.cool_library.util.ZhuanHuanUtil;

public class TaskStepInfoMode {
    /**
     * mode : steaming
     * temperature : 100
     * time : 10
     */

    private String message;

    private boolean isStart;//是否开始

    private long step;
    private long mode;

    private int type;//0:萃取、早洗、晚洗 1：水杯   2:腾讯鹰眼  3.新版烘焙类型 "steaming":空蒸, "circulating_hot_air":循环热风, "microwave":微波, "air_dry":空炸,"bake":烘焙(只用于子设备烘焙类型显示),"deffrost":解冻,"reheat":复热,

    private String modeName;

    private long temperature;
    private long cookTime;//工作时长(秒)
    private long cookCountdown;//倒计时（秒）

    private boolean isComplete;//是否完成

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets only the message; callers fill step, temperature and the times through setters.
     */
    public TaskStepInfoMode(String message) {
        this.message = message;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getMode() {
        return mode;
    }

    public void setMode(long mode) {
        this.mode = mode;
    }

    public long getTemperature() {
        return temperature;
    }

    public void setTemperature(long temperature) {
        this.temperature = temperature;
    }

    public long getCookTime() {
        return cookTime;
    }

    /**
     * Formatting is handed to ZhuanHuanUtil.secToTime with the raw cookTime value.
     */
    public String getCookTimeString() {
        return ZhuanHuanUtil.secToTime(cookTime);
    }

    public void setCookTime(long cookTime) {
        this.cookTime = cookTime;
    }

    public long getCookCountdown() {
        return cookCountdown;
    }

    /**
     * Multiplies the countdown by 1000, so 90 becomes 90000, for code that counts in milliseconds.
     */
    public long getCookCountdown2() {
        return cookCountdown * 1000L;
    }

    public void setCookCountdown(long cookCountdown) {
        this.cookCountdown = cookCountdown;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

}
