package com.example.zncaipu.model.sendMessage;

/**
 * Describes one step of a cooking setting: step number, mode byte, temperature and time, fixed at
 * construction since there are no setters.
 */
public class PengRenModel {

    private int step;
    /**
     * A byte ranges from -128 to 127, so any mode value above 127 must be cast and is stored as
     * negative.
     */
    private byte mode;
    private int temperature;
    private long time;

    public PengRenModel(int step, byte mode, int temperature, long time) {
        this.step = step;
        this.mode = mode;
        this.temperature = temperature;
        this.time = time;
    }
}
