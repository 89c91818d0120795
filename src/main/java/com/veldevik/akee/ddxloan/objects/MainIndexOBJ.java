package com.veldevik.akee.ddxloan.objects;

/**
 * One row of a mixed list: code is the row's view type, data its payload (the adapter casts it).
 */
public class MainIndexOBJ {

    private int code;
    private Object data;

    public MainIndexOBJ(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
