package com.veldevik.akee.ddxloan.objects;

/**
 * EventBus message. 1 logged out, 2 logged in, 3 show the card tab, 4 show the loan tab.
 */
public class EventObj {

    private int code;

    public EventObj(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
