package com.veldevik.akee.ddxloan.utils;

/**
 * Input checks.
 */
public class VerificationUtils {

    /**
     * A mainland-China mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
