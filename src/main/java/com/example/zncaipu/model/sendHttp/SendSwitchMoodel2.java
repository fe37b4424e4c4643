/*
 * Wraps a lock screen state in a panel object. The constructor converts the caller's state into
 * the stored code: 1 becomes 2, and every other value becomes 1.
 */
package com.example.zncaipu.model.sendHttp;

public class SendSwitchMoodel2 {

    private PanelBean panel;

    public SendSwitchMoodel2(int state) {

        int stateInt;
        // For example, state 0 or -1 gives lockScreenState 1, and only state 1 gives 2.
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
        private int lockScreenState;

        public int getLockScreenState() {
            return lockScreenState;
        }

        public void setLockScreenState(int lockScreenState) {
            this.lockScreenState = lockScreenState;
        }

        public PanelBean(int lockScreenState) {
            this.lockScreenState = lockScreenState;
        }
    }
}
