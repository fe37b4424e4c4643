/*
 * Wraps a backlight state in a panel object. The constructor converts the caller's state into the
 * stored code: 1 becomes 2, and every other value becomes 1.
 */
package com.example.zncaipu.model.sendHttp;

public class SendSwitchMoodel1 {

    private PanelBean panel;

    public SendSwitchMoodel1(int state) {

        int stateInt;
        // For example, state 0 or 5 gives backlightState 1, and only state 1 gives 2.
        if (state == 1) {
            stateInt = 2;
        } else {
            stateInt = 1;
        }
        this.panel = new PanelBean(stateInt);
    }

    public PanelBean getPanel() {
        return panel;
    }

    public void setPanel(PanelBean panel) {
        this.panel = panel;
    }

    public static class PanelBean {
        private int backlightState;

        public PanelBean(int backlightState) {
            this.backlightState = backlightState;
        }

        public int getBacklightState() {
            return backlightState;
        }

        public void setBacklightState(int backlightState) {
            this.backlightState = backlightState;
        }
    }
}
