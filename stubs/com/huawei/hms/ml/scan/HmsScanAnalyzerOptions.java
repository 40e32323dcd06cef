/*
 * Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions: the code formats to look for.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int[] scanTypes;

    private HmsScanAnalyzerOptions(int[] scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {

        private int[] mScanTypes = {HmsScan.ALL_SCAN_TYPE};

        public Creator setHmsScanTypes(int... scanTypes) {
            mScanTypes = scanTypes;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mScanTypes);
        }
    }
}
