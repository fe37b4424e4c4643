/*
 * Builds panel event messages. Each static factory returns a new instance with a fixed event name
 * and, for the setting commands, an event data wrapper holding one desired value. The wrapper
 * nests a DesiredBean inside an EventDataBean, and a DesiredBean carries four int settings, of
 * which each factory sets at most one. Unset ints stay 0, and the first two factories leave the
 * event data null.
 */
package com.example.zncaipu.model;

public class DevSendFoodModel {

    /**
     * desired : {"task_step":[{"mode":"steaming","temperature":100,"time":300},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0},{"mode":"idle","temperature":0,"time":0}],"work_state":"booking","book_countdown":3600}
     */

    private EventDataBean eventData;

    private String eventName;//PANEL_STATE  PANEL_COOK_TASK


    /**
     * Only names the PANEL_STATE event; eventData stays null.
     */
    public static DevSendFoodModel getXkType() {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_STATE");
        return model;
    }

    /**
     * Works like getXkType, but with the PANEL_COOK_TASK event name and no event data.
     */
    public static DevSendFoodModel getPRType() {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_COOK_TASK");
        return model;
    }

    /**
     * Passes workState straight through the int constructor of DesiredBean; values follow the
     * mapping noted on DesiredBean.workState, so 3 means pause. No range check is done.
     */
    public static DevSendFoodModel getStopType(int workState) {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_STATE_WOOK_SET");
        model.setEventData(new EventDataBean(new EventDataBean.DesiredBean(workState)));
        return model;
    }

    /**
     * Sets only backlightState on a no-argument DesiredBean, so workState, lockScreenState and
     * boxLampState in the same payload are all 0.
     */
    public static DevSendFoodModel getbacklightState(int backlightState) {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_STATE_BACKLIGHT_SET");
        EventDataBean.DesiredBean desiredBean = new EventDataBean.DesiredBean();
        desiredBean.setBacklightState(backlightState);
        model.setEventData(new EventDataBean(desiredBean));
        return model;
    }

    /**
     * Same shape as getbacklightState, with lockScreenState as the one value set.
     */
    public static DevSendFoodModel getlockScreenState(int lockScreenState) {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_STATE_LOCKSCREEN_SET");
        EventDataBean.DesiredBean desiredBean = new EventDataBean.DesiredBean();
        desiredBean.setLockScreenState(lockScreenState);
        model.setEventData(new EventDataBean(desiredBean));
        return model;
    }

    /**
     * Same shape again, carrying boxLampState alone.
     */
    public static DevSendFoodModel getboxLampState(int boxLampState) {
        DevSendFoodModel model = new DevSendFoodModel();
        model.setEventName("PANEL_STATE_BOXLAMP_SET");
        EventDataBean.DesiredBean desiredBean = new EventDataBean.DesiredBean();
        desiredBean.setBoxLampState(boxLampState);
        model.setEventData(new EventDataBean(desiredBean));
        return model;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public EventDataBean getEventData() {
        return eventData;
    }

    public void setEventData(EventDataBean eventData) {
        this.eventData = eventData;
    }

    /**
     * Has no no-argument constructor, so any code that builds one must supply the desired object.
     */
    public static class EventDataBean {
        public EventDataBean(DesiredBean desired) {
            this.desired = desired;
        }

        private DesiredBean desired;

        public DesiredBean getDesired() {
            return desired;
        }

        public void setDesired(DesiredBean desired) {
            this.desired = desired;
        }

        public static class DesiredBean {
            private int workState;//	暂停 = 3，关闭 = 0，开始 = 1、预定 = 4
            private int backlightState;
            private int lockScreenState;
            private int boxLampState;

            public int getBoxLampState() {
                return boxLampState;
            }

            public void setBoxLampState(int boxLampState) {
                this.boxLampState = boxLampState;
            }

            public int getLockScreenState() {
                return lockScreenState;
            }

            public void setLockScreenState(int lockScreenState) {
                this.lockScreenState = lockScreenState;
            }

            /**
             * Used by getStopType; the other three settings stay 0.
             */
            public DesiredBean(int workState) {

                this.workState = workState;
            }

            /**
             * Used by the single-setting factories, which each set one field after construction.
             */
            public DesiredBean() {

            }

            public int getBacklightState() {
                return backlightState;
            }

            public void setBacklightState(int backlightState) {
                this.backlightState = backlightState;
            }

            public int getWorkState() {
                return workState;
            }

            public void setWorkState(int workState) {
                this.workState = workState;
            }
        }
    }
}
