/*
 * Overrides fromBillOption so that every tracked activity other than a BillOptionActivity is
 * finished and removed from the inherited list. The method returns true when at least one
 * BillOptionActivity was present, and those activities are left open and still tracked.
 */
package com.nordenia.wlbmiddleware;

import android.app.Activity;

import com.nordenia.business.bills.billinterface.BillOptionActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager extends com.nordenia.wlbcore.other.ActivityManager {

    /**
     * Refers to the superclass list object itself, so removals below change the list the parent
     * class tracks.
     */
    private List<Activity> activities = super.activities;

    @Override
    public boolean fromBillOption() {
        boolean result = false;
        // The loop walks a copy, so removing entries from activities inside it does not throw
        // ConcurrentModificationException.
        ArrayList<Activity> mActivities = new ArrayList<>();
        mActivities.addAll(activities);
        for (Activity activity : mActivities) {
            if (activity instanceof BillOptionActivity) {
                result = true;
            } else {
                // Null entries are skipped and stay in the tracked list.
                if (activity != null) {
                    activity.finish();
                    if (activities.contains(activity)) {
                        activities.remove(activity);
                    }
                }
            }
        }
        return result;
    }
}
