/*
 * Shows a bill's attachments in an LCCImageBox inflated by initView. setModel hides the divider
 * and the box when the bill type lacks attachment permission or the list is empty. Otherwise it
 * copies each BillAnnexModel's URL, name and type into an LCCImageModel and hands the list to the
 * box. setModel relies on imagebox already being set by the constructor chain.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.LCCImageModel;

import java.util.ArrayList;

public class BillViewAttachementView extends LinearLayout {

    private Context mContext;
    private LCCImageBox imagebox;
    private BillViewShowModel model;


    public void setModel(BillViewShowModel model) {


        // A null model leaves the section as it is.
        if (model == null)
            return;

        this.model = model;

        // The permission check for the bill type runs first. A bill with attachments is still
        // hidden when RecheckMenuJur.getBillAnnexJur returns false. The divider is found by its
        // layout id here, only when hiding.
        if (!RecheckMenuJur.getBillAnnexJur(model.getBilltype()) || model.getAttachmentlist() == null || model.getAttachmentlist().size()==0)
        {
            findViewById(R.id.divier).setVisibility(GONE);
            imagebox.setVisibility(GONE);
            return;
        }



        ArrayList<BillAnnexModel> attachmentlist = model.getAttachmentlist();
        if (attachmentlist != null && attachmentlist.size() > 0) {
            ArrayList<LCCImageModel> lccImageModels = new ArrayList<>();
            // One LCCImageModel is built per attachment, in list order. The list is passed to the
            // box with false as the second argument.
            for (int i = 0; i < attachmentlist.size(); i++) {
                BillAnnexModel billAnnexModel = attachmentlist.get(i);
                        LCCImageModel lccImageModel = new LCCImageModel();
                        lccImageModel.setUrl(billAnnexModel.getUrl());
                        lccImageModel.setName(billAnnexModel.getName());
                        lccImageModel.setType(billAnnexModel.getType());
                        lccImageModels.add(lccImageModel);

            }
            imagebox.setAttachments(lccImageModels,false);
        }
            }

    public BillViewAttachementView(Context context) {
        this(context, null);
    }

    public BillViewAttachementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewAttachementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(mContext).inflate(R.layout.billview_attachment, this, true);

        // Later read by setModel; it is non-null only if the inflated layout contains this id.
        imagebox = (LCCImageBox) findViewById(R.id.imagebox);

    }
}
