package com.veldevik.akee.ddxloan.bean;

/**
 * Repayment figures of a product: the total and the interest, shown as text.
 */
public class BeanProValue {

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

        private String total;
        private String interest;

        public String getTotal() {
            return total;
        }

        public String getInterest() {
            return interest;
        }
    }
}
