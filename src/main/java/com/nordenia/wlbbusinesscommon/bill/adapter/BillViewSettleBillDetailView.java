/*
 * Shows one settlement account row with its name and formatted amount; the constructor inflates
 * its layout. setData fills the row and, when the account has a code image address and the vchtype
 * is not 66, adds a tappable icon that opens that image in a dialog.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.ShowImageDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * Pg_BillView的结算账户明细item试图
 */
public class BillViewSettleBillDetailView extends LinearLayout {
    private WLBTextView check_account; //账户名称
    private TextView check_total;      //结算金额

    private Context mContext;
    /**
     * Last non-null account passed to setData; a null argument leaves it unchanged.
     */
    BaseAtypeInfo model;

    public BillViewSettleBillDetailView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(mContext).inflate(R.layout.adapter_bill_settlebill_account_item, this, true);
        check_account = findViewById(R.id.check_account);
        check_total = findViewById(R.id.check_total);
    }

    /**
     * 设置数据
     *
     * @param detail 结算账户
     */
    public void setData(BaseAtypeInfo detail, BillNdxModel billNdxModel) {
        // A null account leaves the row's previous content as it is.
        if (detail==null){
            return;
        }
         model = detail;
        check_account.setText(detail.getSfullname());
        check_total.setText(BillCommon.getMoneyValue(mContext, detail.getSettletotal(), billNdxModel.getVchtype()));
        String vchtype = billNdxModel.getVchtype();
        // getVchtype must not return null, as equals is called on it.
        boolean isCompoundDrawables= !StringUtils.isNullOrEmpty(detail.getArcodeurl())&&!vchtype.equals("66");

        if (!isCompoundDrawables) {
            // Clears any icon left from an earlier call.
            check_account.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.qrcode);
            // The icon is 50 by 50 pixels, on the right of the account name with 8 pixels of
            // padding.
            drawable.setBounds(0, 0, 50, 50);
            check_account.setCompoundDrawables(null, null, drawable, null);
            check_account.setCompoundDrawablePadding(8);
            check_account.setDrawableRightListener(new WLBTextViewParent.DrawableRightListener() {
                @Override
                public void onDrawableRightClick(View view) {
                    // The handler reads the address from detail when tapped, so it shows the image
                    // of the account given to this setData call.
                    ShowImageDialog.init(mContext,detail.getArcodeurl()).show();
                }
            });
        }
    }

}
