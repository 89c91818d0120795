/*
 * Holds this package's custom push-message permission name as a constant string.
 */
package com.veldevik.akee.ddxloan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.veldevik.akee.ddxloan.permission.JPUSH_MESSAGE";
    }
}
