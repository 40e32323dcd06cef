/*
 * Shows key/value pairs as rows of a selection dialog list, one row per KeyValueModel. getView
 * reuses convertView when one is given, but finds both text views on each call. It then sets the
 * key from getName and the value from getValue.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.business.bills.Model.KeyValueModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class ListSelectAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference. Its size drives getCount.
     */
    private List<KeyValueModel> mSelectList;

    public ListSelectAdapter(Context context, List<KeyValueModel> mSelectList) {
        mContext = context;
        this.mSelectList = mSelectList;
    }

    @Override
    public int getCount() {
        return mSelectList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is offered for reuse. A reused row already contains
        // both text views.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_select, null);

        // Looked up on every bind, since no holder is cached in the tag.
        TextView txtKey = (TextView) convertView.findViewById(R.id.item_dialog_select_key);
        TextView txtValue = (TextView) convertView.findViewById(R.id.item_dialog_select_value);

        KeyValueModel model = mSelectList.get(position);
        txtKey.setText(model.getName());
        if (!StringUtils.isNullOrEmpty(model.getValue())) {
            txtValue.setText(model.getValue());
        } else {
            // recycled views must not keep the previous item's value
            txtValue.setText("");
        }

        return convertView;
    }
}
