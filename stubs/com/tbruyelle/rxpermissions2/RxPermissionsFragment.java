/*
 * Stand-in helper for RxPermissions: a headless fragment that asks the framework for permissions
 * (Fragment.requestPermissions) and reports whether all were granted.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

/**
 * In this stub the fragment is added anew for each request and removed once answered, whereas
 * RxPermissions keeps one fragment in the activity for all its requests.
 */
@SuppressWarnings("deprecation")
public final class RxPermissionsFragment extends Fragment {

    interface Result {
        void onResult(boolean granted);
    }

    private static final int REQUEST_CODE = 0x5250;

    private Result mResult;

    static void request(Activity activity, String[] permissions, Result result) {
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragment.mResult = result;
        activity.getFragmentManager().beginTransaction().add(fragment, RxPermissionsFragment.class.getName()).commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mResult != null) {
            mResult.onResult(granted);
        }
    }
}
