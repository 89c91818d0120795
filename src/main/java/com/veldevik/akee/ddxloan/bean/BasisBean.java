package com.veldevik.akee.ddxloan.bean;

/**
 * Plain reply: msg in place of status, and data of any JSON shape.
 */
public class BasisBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
