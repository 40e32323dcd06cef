/*
 * Holds the row view of a Bluetooth printer list and the TextView in it that shows the device,
 * found by searching the row or added when none exists.
 */
package com.nordenia.wlbcore.pda.eztlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 蓝牙打印机列表的一行（layout_item_printdevices）：cellLayout 为整行，tv_device 为行中显示设备名或地址的文字
 */
public class BluetoothPrintDeviceViewHolder extends RecyclerView.ViewHolder {
    public View cellLayout;
    public TextView tv_device;

    public BluetoothPrintDeviceViewHolder(View itemView) {
        super(itemView);
        cellLayout = itemView;
        tv_device = findTextView(itemView);
        // If itemView is neither a TextView nor a ViewGroup, tv_device stays null.
        if (tv_device == null && itemView instanceof ViewGroup) {
            // 行布局中没有文字控件时补一个
            tv_device = new TextView(itemView.getContext());
            ((ViewGroup) itemView).addView(tv_device);
        }
    }

    /**
     * Depth-first search, checking the view itself before its children in order, and returning the
     * first TextView met.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
