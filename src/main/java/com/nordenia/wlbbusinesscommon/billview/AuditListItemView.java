/*
 * Shows one audit entry as a row: the constructors chain into initView, which inflates the row
 * layout and looks up its child views, so they exist before setModel is called. setModel copies
 * the auditor name, opinion and date into text views. It picks the approval icon from the audit
 * type code and shows the picture icon only when the entry has a URL. Tapping that icon opens
 * ImageBrowseActivity on that single picture.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.photochooser.ImageBrowseActivity;

import java.util.ArrayList;

public class AuditListItemView extends LinearLayout {

    private Context mContext;
    /**
     * Stored by setModel. The click listener reads the final method parameter, which shadows this
     * field, not the field itself.
     */
    DetailModel_ExpenseApplyBill model;
    private EllipsizeTextView tv_auditorname,tv_auditopinion,tv_date;
    private ImageView iv_audittype,iv_url;
    public AuditListItemView(Context context) {
        this(context, null);
    }

    public AuditListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.auditlistitemview,this,true);
        tv_auditorname = (EllipsizeTextView) findViewById(R.id.tv_auditorname);
        tv_auditopinion = (EllipsizeTextView) findViewById(R.id.tv_auditopinion);
        tv_date = (EllipsizeTextView) findViewById(R.id.tv_date);
        iv_audittype = (ImageView) findViewById(R.id.iv_audittype);
        iv_url = (ImageView) findViewById(R.id.iv_url);
    }



    public void setModel(final DetailModel_ExpenseApplyBill model){
        // A null model returns at once, so the row keeps whatever text and visibility it had
        // before.
        if (model == null) {
            return;
        }
        this.model = model;


        /**
         *审核人名称
         */
        tv_auditorname.setText(model.getAuditorname());

        /**
         *审核意见
         */
        tv_auditopinion.setText(model.getAuditopinion());

        /**
         *日期
         */
        tv_date.setText(model.getDate());

        /**
         * 0 为不显示，1 为同意，其他为不同意
         */
        if (model.getAudittype().equals("0")){
            // getAudittype() must not be null, because equals is called on it. Code "0" hides the
            // icon and lets it take no space.
            iv_audittype.setVisibility(GONE);
        }else if (model.getAudittype().equals("1")){
            iv_audittype.setVisibility(VISIBLE);
            iv_audittype.setImageResource(R.drawable.icon_ty);
        }else{
            // Any code other than "0" or "1", including an empty string, shows the disagree icon.
            iv_audittype.setVisibility(VISIBLE);
            iv_audittype.setImageResource(R.drawable.icon_bty);
        }

        /**
         * 审核附图
         */
        if(StringUtils.isNullOrEmpty(model.getUrl())){
            // The picture icon is hidden when the URL is null or empty, so the click listener
            // below can only fire when there is a URL.
            iv_url.setVisibility(GONE);
        }else {
            iv_url.setVisibility(VISIBLE);
        }

        /**
         * 点击查看图片
         */
        iv_url.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browser gets a one-element "photopaths" list and index 0, so it opens on
                // that picture. FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not
                // an Activity.
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(model.getUrl());
                intent.putExtra("photopaths", arrayList);
                intent.putExtra("index", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }
}
