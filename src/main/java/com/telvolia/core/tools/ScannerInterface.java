/*
 * Makes the wlbcore scanner settings class available in this package, adding only the Context
 * constructor.
 */
package com.telvolia.core.tools;

import android.content.Context;

/**
 * i数据 PDA 扫描头的设置，同 {@link com.nordenia.wlbcore.pda.ScannerInterface}
 */
public class ScannerInterface extends com.nordenia.wlbcore.pda.ScannerInterface {

    public ScannerInterface(Context context) {
        super(context);
    }
}
