/*
 * Supplies an AdapterView with the audit steps of a bill, one row per
 * BillAuditDetailAuditListModel, built from the same row layout as the audit-detail binding.
 * getView reuses recycled rows: a new row gets a holder that finds its views once and is stored as
 * the row's tag. Every call, for a new or a reused row, then runs setData to overwrite the row
 * with the item at that position. setData shows the name, comment and date, turns the signature
 * picture into a tap target that opens an image browser, and maps the step's state code to a label
 * and icon.
 */
package com.nordenia.wlbonline.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillAuditDetailAuditListModel;

import java.util.ArrayList;
import java.util.List;

public class BillAuditDetailAuditsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so each call reads whatever the caller's list holds at that moment.
     */
    private List<BillAuditDetailAuditListModel> mList;

    public BillAuditDetailAuditsAdapter(Context context, List<BillAuditDetailAuditListModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are plain positions, so an item's ID changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillAuditDetailAuditsHolder holder;
        if (convertView == null) {
            // With a null parent the row's root layout parameters are not applied; the holder is
            // built once per new row and kept in the tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_auidt_detail_audit, null);
            holder = new BillAuditDetailAuditsHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows come from this method, so their tag holds a holder.
            holder = (BillAuditDetailAuditsHolder) convertView.getTag();
        }
        // setData runs for new and reused rows alike, so each view it sets replaces what a
        // previous item left there.
        holder.setData(mList.get(position));

        return convertView;
    }

    private class BillAuditDetailAuditsHolder {
        private TextView txtEfullName;
        private TextView txtState;
        private TextView txtComment;
        private TextView txtDate;
        private ImageView imgSign;
        private ImageView imgTag;

        public BillAuditDetailAuditsHolder(View view) {
            txtEfullName=view.findViewById(R.id.item_bill_audit_detail_txt_efullname);
            txtState=view.findViewById(R.id.item_bill_audit_detail_txt_state);
            txtComment=view.findViewById(R.id.item_bill_audit_detail_txt_comment);
            txtDate=view.findViewById(R.id.item_bill_audit_detail_txt_date);
            imgSign=view.findViewById(R.id.item_bill_audit_detail_img_sign);
            imgTag=view.findViewById(R.id.item_bill_audit_detail_img_tag);
        }

        //填充数据
        public void setData(final BillAuditDetailAuditListModel data) {
            txtEfullName.setText(data.efullname);
            txtComment.setText(data.comment);
            txtDate.setText(data.date);
            // With no picture name the signature image is hidden; otherwise it is shown and a new
            // click listener bound to this item replaces any listener left from a reused row.
            if (StringUtils.isNullOrEmpty(data.picnames))
                imgSign.setVisibility(View.GONE);
            else {
                imgSign.setVisibility(View.VISIBLE);
                imgSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image browser receives a one-element path list and starts at index
                        // 0; the new-task flag lets the start work from a context that is not an
                        // Activity.
                        Intent intent = new Intent(mContext, WLBImageBrowseActivity.class);
                        ArrayList list = new ArrayList<String>();
                        list.add(data.picnames);
                        intent.putExtra("photopaths", list);
                        intent.putExtra("index", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
            // State codes pick the label: "-2" marks the submitter with the etype icon, "-1", "0"
            // and "1" share the response icon with different labels, and any other code clears the
            // label only.
            if (data.state.equals("-2")) {
                txtState.setText("提交人");
                imgTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_bill_etype));
            } else if (data.state.equals("-1")) {
                txtState.setText("驳回");
                imgTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_response));
            } else if (data.state.equals("0")) {
                txtState.setText("反审核");
                imgTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_response));
            } else if (data.state.equals("1")) {
                txtState.setText("同意");
                imgTag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_response));
            } else {
                txtState.setText("");
            }
        }
    }
}
