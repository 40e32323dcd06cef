/*
 * Starts serial number tracing. One menu id opens the trace screen straight away with an empty
 * serial. Every other id first opens the common scanner, and the scanned text becomes the serial
 * to trace.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbonline.report.activity.SerialNoTraceActivity;

public class ISerialNoTraceActivity implements IMenuDeal{
    @Override
    public void beforeToActivity(final Activity activity, final MenuModel menuModel) {
        if(menuModel.getMenuid().equals("00086")){
            SerialNoTraceActivity.startActivity(activity,"",menuModel);
        }else{
            CommonScanActivity.startNormalScanWithResult(activity, new CommonScanActivity.OnScanResultListener() {
                @Override
                public void onScanResult(final ActivitySupportParent act, String resultInfo) {
                    // The scanner activity is finished before tracing starts, which removes it
                    // from the back stack. The trace screen is then launched from the original
                    // menu activity with the scanned text and a true flag.
                    act.finish();
                    SerialNoTraceActivity.startActivity(activity, resultInfo,true, menuModel);
                }

                @Override
                public void onScanResultSOC(final ActivitySupportParent act, String control, String Soc, String resultInfo) {

                }
            });
        }
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.report.activity.SerialNoTraceActivity";
    }
}
