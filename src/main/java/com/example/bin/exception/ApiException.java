package com.example.bin.exception;

/**
 * Wraps whatever error reached an observer, keeping it as the cause.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause);
    }
}
