/*
 * Generic holder that pairs an int message type with a value of any type T, using plain getters
 * and setters that perform no checks.
 */
package com.veldevik.akee.ddxloan.objects;

public class JPMsgOBJ <T>{
    private int message_type;
    private T message_value;

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public T getMessage_value() {
        return message_value;
    }

    public void setMessage_value(T message_value) {
        this.message_value = message_value;
    }
}
