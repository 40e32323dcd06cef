/*
 * Stand-in for HMS Scan Kit's WriterException: a code picture could not be made.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
