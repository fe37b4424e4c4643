/*
 * Holds the panel settings reported for a device: a temperature string and three int switches for
 * backlight, screen lock and box lamp.
 */
package com.example.zncaipu.model;

public class PanelBean {
    private String temperature;
    private int backlightState;//等于1为开启灯光，等于2为关闭灯光
    private int lockScreenState;//等于1为开启屏锁，等于2为关闭屏锁
    /**
     * Reads 0 until set, as the other two switches do.
     */
    private int boxLampState;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getBacklightState() {
        return backlightState;
    }

    public void setBacklightState(int backlightState) {
        this.backlightState = backlightState;
    }

    public int getLockScreenState() {
        return lockScreenState;
    }

    public void setLockScreenState(int lockScreenState) {
        this.lockScreenState = lockScreenState;
    }

    public int getBoxLampState() {
        return boxLampState;
    }

    public void setBoxLampState(int boxLampState) {
        this.boxLampState = boxLampState;
    }
}
