package com.ld.cool_library.util.event;

/**
 * One event on the bus: a code, a text (message) and an object (data). Each sendModel overload
 * fills only what it is given; the rest stays null.
 */
public class EventModel {
    private int code;
    private String message;
    private Object data;

    public EventModel(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
