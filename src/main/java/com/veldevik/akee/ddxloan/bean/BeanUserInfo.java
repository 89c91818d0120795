/*
 * Holds status and code, with a nested DataBean for the logged-in user; every field is read only
 * through getters.
 */
package com.veldevik.akee.ddxloan.bean;

/**
 * Login reply with the user's token, phone number and id.
 */
public class BeanUserInfo {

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

        private String token;
        private String phone_number;
        /**
         * The user id is a string here, not a number.
         */
        private String uid;

        public String getToken() {
            return token;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getUid() {
            return uid;
        }
    }
}
