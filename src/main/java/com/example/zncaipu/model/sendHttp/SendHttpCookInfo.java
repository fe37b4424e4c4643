/*
 * Holds a nested request body. The top level has a device serial number, a user id and a
 * CommandEntity. The CommandEntity carries an event name and an EventDataEntity. The
 * EventDataEntity wraps the CodeFoodModel to apply, plus three time values. The constructor fills
 * the user id, and the caller sets device_sn and the command.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.util.SpDataUtil;

public class SendHttpCookInfo {

    private String device_sn;
    private String user_id;

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCommand(CommandEntity command) {
        this.command = command;
    }

    private CommandEntity command;

    /**
     * user_id is the stored login's id, or an empty string when SpDataUtil.getLogin() returns
     * null. It is read only here, so afterwards setUser_id is the only way to change it.
     */
    public SendHttpCookInfo() {
        this.user_id = SpDataUtil.getLogin() == null ? "" : SpDataUtil.getLogin().getId();
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public CommandEntity getCommand() {
        return command;
    }

    /**
     * Pairs an event name with its EventDataEntity; both stay null until their setters run.
     */
    public static class CommandEntity {
        private EventDataEntity eventData;
        private String eventName;

        public void setEventData(EventDataEntity eventData) {
            this.eventData = eventData;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public EventDataEntity getEventData() {
            return eventData;
        }

        public String getEventName() {
            return eventName;
        }

        public static class EventDataEntity {
            private long expireTime;
            private CodeFoodModel desired;
            private long eventTime;
            private long sendTime;

            /**
             * The CodeFoodModel is supplied at construction. expireTime, eventTime and sendTime
             * start at 0, so callers must set each time value they need.
             */
            public EventDataEntity(CodeFoodModel model) {
                this.desired = model;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public void setDesired(CodeFoodModel desired) {
                this.desired = desired;
            }

            public void setEventTime(long eventTime) {
                this.eventTime = eventTime;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public CodeFoodModel getDesired() {
                return desired;
            }

            public long getEventTime() {
                return eventTime;
            }

            public long getSendTime() {
                return sendTime;
            }
        }
    }
}
