/*
 * Stand-in for HMS Scan Kit's HmsScan: one code read from a picture (its text and format).
 */
package com.huawei.hms.ml.scan;

public class HmsScan {

    /** Asks for every code format the reader knows. */
    public static final int ALL_SCAN_TYPE = 0;

    private final String originalValue;
    private final String format;

    public HmsScan(String originalValue, String format) {
        this.originalValue = originalValue;
        this.format = format;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getFormat() {
        return format;
    }
}
