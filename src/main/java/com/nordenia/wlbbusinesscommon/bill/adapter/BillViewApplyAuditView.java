/*
 * Shows one audit entry of a bill as a vertical row built from an inflated layout. The constructor
 * looks up the child views, and setData then fills in the auditor name, opinion and date, picks an
 * icon from the audit type, and shows an image button only when the model carries a URL. Tapping
 * that button opens WLBImageBrowseActivity on a one-item list holding that URL. setData can only
 * work after construction, because it writes into the views that initView found.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.ArrayList;

public class BillViewApplyAuditView extends LinearLayout {
    private Context mContext;
    BillDetailModel model;


    private WLBTextView tv_auditorname,tv_auditopinion,tv_date;
    private ImageView iv_audittype,iv_url;

    public BillViewApplyAuditView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // attachToRoot is true, so the inflated children become children of this view, which is
        // why findViewById on this finds them.
        LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_loanapply_item, this, true);

        tv_auditorname = (WLBTextView) findViewById(R.id.tv_auditorname);
        tv_auditopinion = (WLBTextView) findViewById(R.id.tv_auditopinion);
        tv_date = (WLBTextView) findViewById(R.id.tv_date);
        iv_audittype = (ImageView) findViewById(R.id.iv_audittype);
        iv_url = (ImageView) findViewById(R.id.iv_url);


    }

    public void setData(final BillDetailModel model){
        if(model == null){
            return;
        }
        this.model = model;

        tv_auditorname.setText(model.getAuditorname());
        tv_auditopinion.setText(model.getAuditopinion());
        tv_date.setText(model.getDate());

        // Type "0" hides the icon, "1" shows icon_ty and any other value shows icon_bty.
        // getAudittype must not be null, since equals is called on it.
        if(model.getAudittype().equals("0")){
            iv_audittype.setVisibility(GONE);
        } else if(model.getAudittype().equals( "1")){
            iv_audittype.setVisibility(VISIBLE);
            iv_audittype.setImageResource( R.drawable.icon_ty);
        } else {
            iv_audittype.setVisibility(VISIBLE);
            iv_audittype.setImageResource( R.drawable.icon_bty);
        }

        // The URL button ends up visible only when StringUtils reports the URL as non-empty.
        iv_url.setVisibility(GONE);
        if(StringUtils.isNullOrEmpty(model.getUrl())){
            iv_url.setVisibility(GONE);
        } else {
            iv_url.setVisibility(VISIBLE);
        }


        // The listener reads model.getUrl() at click time from the captured final parameter. It is
        // attached even while the button is hidden.
        iv_url.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WLBImageBrowseActivity.class);
                ArrayList<String> images = new ArrayList<String>();
                images.add(model.getUrl());
                intent.putExtra("photopaths",images);
                intent.putExtra("index",0);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }



}
