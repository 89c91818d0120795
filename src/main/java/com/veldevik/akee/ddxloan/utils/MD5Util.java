/*
 * Hashes the text's bytes in the given charset with MD5 and writes each of the 16 digest bytes as
 * two upper-case hex digits, 32 characters in all.
 */
package com.veldevik.akee.ddxloan.utils;

import java.security.MessageDigest;

/**
 * MD5 digest as upper-case hex.
 */
public class MD5Util {

    public static String Md5UpperCase(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte non-negative, so -1 prints as FF.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset ends up here as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
