package com.nordenia.wlbmiddleware.scanner;

/**
 * 条码扫描界面：扫得的条码以 "barcode" 带回（标题取 "flog"）
 */
public class CaptureActivity extends WlbScanActivity {
}
