/*
 * Stand-in for HMS Scan Kit's OnResultCallback: receives the codes a RemoteView read.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
