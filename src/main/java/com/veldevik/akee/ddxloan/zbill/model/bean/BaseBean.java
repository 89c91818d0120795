/*
 * Holds a status code and a message; the no-argument constructor leaves status at 0 and msg null.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean;

/**
 * Outcome of a write: status 200 means done.
 */
public class BaseBean {
    private int status;
    private String msg;

    public BaseBean() {
    }

    public BaseBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
}
