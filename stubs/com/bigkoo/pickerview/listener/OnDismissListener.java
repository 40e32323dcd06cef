/*
 * Stand-in for PickerView's OnDismissListener: told that a picker closed.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
