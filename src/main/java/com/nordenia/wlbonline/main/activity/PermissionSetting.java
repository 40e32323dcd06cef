/*
 * Screen with two buttons for the app's power and background settings, wired through
 * BaseModelActivity's hooks for title, layout, view lookup and listeners. On Android M and later,
 * the battery button checks whether the app is exempt from battery optimizations. If it is not,
 * the button opens the system request screen; if it is, a toast says so. The background button's
 * handler is empty.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.zalderex.R;

public class PermissionSetting extends BaseModelActivity {

    private WLBButtonParent btnBatterySet;
    private WLBButtonParent btnRunBgSet;
    /**
     * Launches with plain startActivity, so the caller receives no result.
     */
    public  static  void  startForResult(Activity activity){
        Intent intent = new Intent(activity,PermissionSetting.class);
        activity.startActivity(intent);
    }
    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.apprightssetting);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_permission_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btnBatterySet = (WLBButtonParent) findViewById(R.id.btnBatterySet);
        btnRunBgSet = (WLBButtonParent) findViewById(R.id.btnRunBgSet);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {
        btnBatterySet.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The power-exemption APIs exist from API 23, so on older versions the click does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isIgnoringBatteryOptimizations()) {
                        requestIgnoreBatteryOptimizations();
                    } else {
                        WLBToast.showToast(mContext, "已是最优设置。");
                    }
                }
            }
        });

        btnRunBgSet.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });

    }

    /**
     * Returns false when no PowerManager is available, which sends the click down the request
     * path.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    public void requestIgnoreBatteryOptimizations() {
        try {
            // The "package:" URI asks the system to show the exemption request for this app only.
            // Any exception, for example when no activity handles the action, is caught and
            // printed, and the screen stays as it was.
            Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
