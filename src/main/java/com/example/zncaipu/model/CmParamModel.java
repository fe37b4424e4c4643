/*
 * Describes one cooking stage that is sent to or shown for a device: a command code, a display
 * name, a mode string, time and temperature kept as strings, an optional allowed range and a step
 * number. A range built with its no-argument constructor starts with fixed temperature and time
 * bounds, which callers can replace. The time and temperature getters never return null, but they
 * use different defaults for a missing value.
 */
package com.example.zncaipu.model;

public class CmParamModel {
    /**
     * commandCode : 1
     * name : 热炸
     * mode : air_dry
     * time : 300
     * temperature : 140
     */

    private int commandCode;//阶段值(鹰眼传1,2.萃取传3)
    private String name;
    private String mode;//进行的阶段(空蒸传 steaming, 空炸传 air_dry, 循环风传 circulating_air, 微波传 microwave, 解冻传 deffrost,复热传 reheat, 烘焙传 bake)
    private String time;//默认单位 转化 (时分秒00:00:00)
    private String temperature;//默认单位 /℃
    private RangeBean range;

    private int step;

    public int getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(int commandCode) {
        this.commandCode = commandCode;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemperature() {
        return temperature == null ? "" : temperature;
    }

    /**
     * Same result as getTemperature: both return "" for a missing temperature.
     */
    public String getTemperature2() {
        return temperature == null ? "" : temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns "" when no time is set, while getTime2 returns "0" in that case, so getTime2 always
     * yields a numeric-looking string.
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public String getTime2() {
        return time == null ? "0" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public RangeBean getRange() {
        return range;
    }

    public void setRange(RangeBean range) {
        this.range = range;
    }

    public static class RangeBean {
        private numSelect temperature;
        private numSelect time;

        /**
         * Sets default bounds of 30 to 180 for temperature and 300 to 10800 for time;
         * setTemperature or setTime replace either bound pair as a whole.
         */
        public RangeBean() {
            temperature = new numSelect();
            temperature.setMin(30);
            temperature.setMax(180);
            time = new numSelect();
            time.setMin(300);
            time.setMax(10800);
        }

        public numSelect getTemperature() {
            return temperature;
        }

        public void setTemperature(numSelect temperature) {
            this.temperature = temperature;
        }

        public numSelect getTime() {
            return time;
        }

        public void setTime(numSelect time) {
            this.time = time;
        }

        public static class numSelect {
            private int min;
            private int max;

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            /**
             * Converts the bound by whole-number division by 60, which truncates: 300 gives 5, 90
             * gives 1, and anything under 60 gives 0.
             */
            public int getMin2() {
                return min >= 60 ? (min / 60) : 0;
            }

            public int getMax() {
                return max;
            }

            /**
             * Uses the same truncating division as getMin2, so the default 10800 gives 180.
             */
            public int getMax2() {
                return max >= 60 ? (max / 60) : 0;
            }

            public void setMax(int max) {
                this.max = max;
            }
        }
    }
}
