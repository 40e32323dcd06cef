/*
 * Binds a list of audit-flow records to list rows, one row per record, showing a name, comment,
 * date, state label and an optional signature image that opens an image browser when tapped.
 * getView inflates a row only when no recycled view is passed in, keeps a holder in the view's tag
 * and reuses that holder on later calls. The holder's setData then fills every field from the
 * record at that position. The constructor keeps the caller's list itself, so changes to it appear
 * the next time rows are bound.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillAuditDetailAuditListModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据审核详情 审批流程适配器
 */
public class BillAuditDetailAuditsAdapter extends BaseAdapter{

    private Context mContext;

    private List<BillAuditDetailAuditListModel> mList;

    public BillAuditDetailAuditsAdapter(Context context, List<BillAuditDetailAuditListModel> list){
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getCount() {
        // The list must be non-null; a null list throws here as soon as the list view asks for the
        // count.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow list order and change when items are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BillAuditDetailAuditsHolder holder ;
        // A recycled view always carries a holder in its tag, because this branch is the only
        // place rows are created.
        if(view == null){
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_bill_auidt_detail_audit_wlb,null);
            holder = new BillAuditDetailAuditsHolder(view);
            view.setTag(holder);
        }else {
            holder = (BillAuditDetailAuditsHolder) view.getTag();
        }

        // setData sets every text and the image visibility, so a recycled row keeps nothing from
        // the record it showed before.
        holder.setData(this.mList.get(i));

        return view;
    }


    private class BillAuditDetailAuditsHolder{
        private WLBTextViewDark txtEfullName;
        private TextView txtState;
        private WLBTextView txtComment;
        private TextView txtDate;
        private ImageView imgSign;

        public BillAuditDetailAuditsHolder(View view){
            txtEfullName = (WLBTextViewDark) view.findViewById(R.id.item_bill_audit_detail_txt_efullname);
            txtState = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_state);
            txtComment = (WLBTextView) view.findViewById(R.id.item_bill_audit_detail_txt_comment);
            txtDate = (TextView) view.findViewById(R.id.item_bill_audit_detail_txt_date);
            imgSign = (ImageView) view.findViewById(R.id.item_bill_audit_detail_img_sign);
        }

        public void setData(final BillAuditDetailAuditListModel data) {
            txtEfullName.setText(data.efullname);

            txtComment.setText( data.comment );
            txtDate.setText(data.date);

            // With no signature name the image is hidden, which also makes any listener left from
            // a recycled row unreachable.
            if( StringUtils.isNullOrEmpty(data.picnames)){
                imgSign.setVisibility(View.GONE);
            }else {
                imgSign.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, replacing the one from the row's previous
                // record.
                imgSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 打开签名图片浏览
                        Intent intent = new Intent(mContext, WLBImageBrowseActivity.class);
                        ArrayList<String> picNames = new ArrayList<>();
                        // The single signature name is sent as a one-element list, and index 0
                        // opens the browser on it.
                        picNames.add(data.picnames);
                        intent.putExtra("photopaths",picNames);
                        intent.putExtra("index", 0);
                        // This flag lets the launch work when mContext is not an Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }

            // data.state must be non-null, or equals throws; codes "-2", "-1", "0" and "1" map to
            // submit, reject, un-audit and agree, and any other value clears the label so a
            // recycled row shows no stale state.
            if(data.state.equals("-2")){
                txtState.setText("【提交】");
            }
            else if(data.state.equals("-1")){
                txtState.setText("【驳回】");
            }
            else if(data.state.equals("0")){
                txtState.setText("【反审核】");
            }
            else if(data.state.equals("1")){
                txtState.setText("【同意】");
            }
            else {
                txtState.setText("");
            }
        }
    }
}
