/*
 * Binds a bill's audit-trail entries to list rows, one row per BillAuditDetailAuditListModel in
 * list order. getView inflates item_bill_auidt_detail_audit only when no row is offered for reuse
 * and caches a BillAuditDetailAuditsHolder in the row tag. The holder's setData then fills the
 * name, comment and date, and sets a state label with an icon to the left of the name.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.business.bills.Model.BillAuditDetailAuditListModel;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class BillAuditDetailAuditsAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and, from the inner holder through the outer instance, to load
     * drawables.
     */
    private Context mContext;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BillAuditDetailAuditsHolder holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder stored in the tag. Otherwise the tag already holds the holder built for that row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bill_auidt_detail_audit, null);
            holder = new BillAuditDetailAuditsHolder(convertView);

            convertView.setTag(holder);
        }else {
            holder = (BillAuditDetailAuditsHolder) convertView.getTag();
        }

        holder.setData(mList.get(position));

        return convertView;
    }

    private class BillAuditDetailAuditsHolder{
        private TextView txtEfullName;
        private TextView txtState;
        private TextView txtComment;
        private TextView txtDate;

        public BillAuditDetailAuditsHolder(View view) {
            txtEfullName = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_efullname);
            txtState = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_state);
            txtComment = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_comment);
            txtDate = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_date);
        }

        public void setData(BillAuditDetailAuditListModel data) {
            txtEfullName.setText(data.efullname);
            txtComment.setText(data.comment);
            txtDate.setText(data.date);

            // The response icon is the default. Only state "-2" replaces it with the bill etype
            // icon.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_response);

            // State codes map to fixed labels: "-2" submitter, "-1" rejected, "0" reverse audit
            // and "1" agreed. Any other code clears the label, so a reused row shows none. state
            // must not be null, because equals is called on it.
            if (data.state.equals("-2")) {
                txtState.setText("提交人");
                drawable = mContext.getResources().getDrawable(R.drawable.icon_bill_etype);
            } else if (data.state.equals("-1")) {
                txtState.setText("驳回");
            } else if (data.state.equals("0")) {
                txtState.setText("反审核");
            } else if (data.state.equals("1")) {
                txtState.setText("同意");
            } else {
                txtState.setText("");
            }

            // setCompoundDrawables draws the drawable with its own bounds, so they are set here to
            // 24 by 24 pixels. With unset bounds the icon would have zero size.
            drawable.setBounds(new Rect(0, 0, 24, 24));
            txtEfullName.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
