/*
 * Shows a list of print devices in a RecyclerView, labelling each row with the device name or,
 * when that is empty, its address. One adapter-level click handler serves every row:
 * onBindViewHolder stores the row position as a view tag, and onClick reads that tag back as an
 * int and passes it to the listener set through setOnItemClickListener. The adapter keeps a
 * reference to the caller's list rather than a copy, so edits to that list are what later binds
 * will show.
 */
package com.nordenia.wlbcore.pda.eztlib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;

import java.util.ArrayList;

public class DevicesAdapter extends RecyclerView.Adapter<BluetoothPrintDeviceViewHolder> implements View.OnClickListener {
    private ArrayList<BluetoothPrintModel> mData;
    private LayoutInflater mLayoutInflater;
    private OnDeviceItemClickListener mOnItemClickListener;
    private Context mContext;

    public void setOnItemClickListener(OnDeviceItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public DevicesAdapter(Context context, ArrayList<BluetoothPrintModel> data) {

        mData = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BluetoothPrintDeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.layout_item_printdevices, viewGroup, false);
        // Every row view gets this adapter as its click listener, so the single onClick below
        // handles all rows.
        view.setOnClickListener(this);
        return new BluetoothPrintDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BluetoothPrintDeviceViewHolder bluetoothPrintDeviceViewHolder, int i) {


        // TextUtils.isEmpty covers both null and "", so an unnamed device still shows its address.
        if (TextUtils.isEmpty(mData.get(i).getName())) {
            bluetoothPrintDeviceViewHolder.tv_device.setText(mData.get(i).getAddress());
        } else {
            bluetoothPrintDeviceViewHolder.tv_device.setText(mData.get(i).getName());
        }


        // This stored position is what onClick unboxes, so the clicked view must carry an Integer
        // tag.
        bluetoothPrintDeviceViewHolder.cellLayout.setTag(i);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mData==null?0:mData.size();
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener!=null) {
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    public interface OnDeviceItemClickListener {
        void onItemClick(View view, int position);
    }
}
