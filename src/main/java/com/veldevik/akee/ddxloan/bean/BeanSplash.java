package com.veldevik.akee.ddxloan.bean;

/**
 * Package check reply: data.state "2" opens the loan home, "1" the bill book.
 */
public class BeanSplash {

    private String status;
    private int code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String state;

        public String getState() {
            return state;
        }
    }
}
