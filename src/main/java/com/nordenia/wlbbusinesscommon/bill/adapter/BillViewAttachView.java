/*
 * Shows a bill's attachments in a WLBImageBox under a divider. setData copies each BillAttachModel
 * into an AttachImageModel and passes the list to the box. When the rights check for the bill's
 * vchtype with code 148 fails, or the list is empty, it hides the divider and box instead. A null
 * list returns without touching the views.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;

import java.util.ArrayList;

public class BillViewAttachView extends LinearLayout {
    private Context mContext;

    private WLBImageBox imagebox;


    /**
     * 附件
     */
    private ArrayList<BillAttachModel> billAttachs;


    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * instance.
     */
    public BillViewAttachView(Context context) {
        this(context,null);
    }

    public BillViewAttachView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BillViewAttachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(mContext).inflate(R.layout.billview_attachment_wlb, this, true);

        imagebox = (WLBImageBox) findViewById(R.id.imagebox);

    }

    /**
     * billNdx must be non-null whenever attachs is, because getVchtype is called on it.
     */
    public void setData( BillNdxModel billNdx,ArrayList<BillAttachModel> attachs){
        if(attachs == null){
            return;
        }
        this.billAttachs = attachs;


        // Nothing in this class makes the divider or box visible again, so an instance hidden once
        // stays hidden on later calls.
        if(!RightsCommon.checkBillDetailLimit(billNdx.getVchtype(),148)
                || attachs.size() == 0){
            findViewById(R.id.divier).setVisibility(GONE);
            imagebox.setVisibility(GONE);
            return;
        }

        if(attachs != null && attachs.size() > 0){

            ArrayList<AttachImageModel>  attachments = new ArrayList<>();
            // Copies url, name, type and attachfrom field by field, keeping the list order.
            for(int i=0;i<attachs.size();i++){
                BillAttachModel attach = attachs.get(i);
                AttachImageModel model = new AttachImageModel();
                model.setUrl(attach.getUrl());
                model.setName(attach.getName());
                model.setType(attach.getType());
                model.setAttachfrom(attach.getAttachfrom());
                attachments.add(model);
            }

            imagebox.setAttachments(attachments,false);
        }

    }

}
