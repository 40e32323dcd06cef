/*
 * Stand-in helper for XXPermissions: a headless fragment that asks the framework for permissions
 * (Fragment.requestPermissions) and hands back the ones still denied.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks only through Fragment.requestPermissions, with one fixed request code, and has none of the
 * settings-page handling XXPermissions uses for special permissions.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    interface Result {
        void onResult(Activity activity, List<String> denied);
    }

    private static final int REQUEST_CODE = 0x5850;

    private Result mResult;

    static void request(Activity activity, List<String> permissions, Result result) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mResult = result;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitNow();
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mResult != null) {
            mResult.onResult(activity, denied);
        }
    }
}
