/*
 * Contract for menu handlers: a hook run before launching, and the target activity's class name.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.MenuModel;

public interface IMenuDeal {
    void beforeToActivity(Activity activity,MenuModel menuModel);
    String menuActivity();
}
