/*
 * Builds a read-only settlement summary under a bill. initView creates, in code, a grey spacer,
 * three label rows and an account text block, and setData fills and shows them from the bill model
 * and the settlement account list. A local flag records whether any row was shown, and either the
 * account list or that flag makes the whole view visible. Rows that depend on system option 70
 * stay hidden when it is off.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.view.LabelTextView;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;

import java.util.ArrayList;

/**
 * Pg_BillView的结算方式试图
 * 折扣、应收、本次收款、结算账户
 */
public class BillViewSelfSettleView extends LinearLayout {
    private Context mContext;
    //分割线
    private View divider;
    private LabelTextView discountView;
    private LabelTextView shouldBePaidView;
    private LabelTextView paidthistimeView;
    private LinearLayout bg_atypeinfo;
    private TextView atypeinfoView;

    /**
     * baseAtypeInfoList may be null or empty; billNdxModel must be non-null. Every visibility is
     * set on each call, so calling again with other data replaces the earlier shown state.
     */
    public void setData(BillNdxModel billNdxModel, ArrayList<BaseAtypeInfo> baseAtypeInfoList) {
        String vchtype = billNdxModel.getVchtype();
        String vchtype_ = "," + vchtype + ",";

        // Set true by each row that becomes visible; used at the end when there are no accounts.
        boolean isShow = false;//明细不为空 表示有数据

        // The discount row is shown only when option 70 is on and the parsed amount is nonzero, so
        // a total of 0 hides it.
        double dWtypetotal = DecimalUtils.stringToDouble(billNdxModel.getWtypetotal());
        //折扣
        if (ConfigComm.checkSysCon(70) && dWtypetotal != 0) {
            isShow = true;
            discountView.setValue(BillCommon.getMoneyValue(mContext, billNdxModel.getWtypetotal(), billNdxModel.getVchtype()));
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }


        //应收
        if (",11,salebarter,26,260000,250000,".contains(vchtype_) && ConfigComm.checkSysCon(70)) {
            String realTotal = billNdxModel.getRealtotal();
            if (!TextUtils.isEmpty(realTotal)) {
                isShow = true;
                shouldBePaidView.setValue(BillCommon.getMoneyValue(mContext, billNdxModel.getRealtotal(), billNdxModel.getVchtype()));
                shouldBePaidView.setVisibility(View.VISIBLE);
            } else {
                shouldBePaidView.setVisibility(View.GONE);
            }
        } else {
            shouldBePaidView.setVisibility(View.GONE);
        }

        //本次收款 结算账户
        if (TextUtils.isEmpty(billNdxModel.getSettletotal()) && (baseAtypeInfoList == null || baseAtypeInfoList.size() <= 0)) {
            this.paidthistimeView.setVisibility(View.GONE);
        } else {
            isShow = true;
            this.paidthistimeView.setVisibility(View.VISIBLE);
            // Codes 150 and 151 are formatted by getOrderDeposit and all others by getMoneyValue;
            // the account lines below use the same split.
            if (",150,151,".contains(vchtype_)) {
                this.paidthistimeView.setValue(BillCommon.getOrderDeposit(mContext, billNdxModel.getSettletotal(), billNdxModel.getVchtype()));
            } else {
                this.paidthistimeView.setValue(BillCommon.getMoneyValue(mContext, billNdxModel.getSettletotal(), billNdxModel.getVchtype()));
            }
            //标题
            if (",34,45,37,36,3,150,".contains(vchtype_)) {
                paidthistimeView.setLabel("本次付款");
            } else {
                paidthistimeView.setLabel("本次收款");
            }
        }


        //结算账户Model
        if (baseAtypeInfoList != null && baseAtypeInfoList.size() > 0) {
            // Builds one name:amount line per account, with a newline between lines but not after
            // the last, so two accounts give two lines joined by one newline.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < baseAtypeInfoList.size(); i++) {
                BaseAtypeInfo settleBill = baseAtypeInfoList.get(i);
                if (",150,151,".contains(vchtype_)) {
                    sb.append(settleBill.getSfullname() + ":" + BillCommon.getOrderDeposit(mContext, settleBill.getSettletotal(), billNdxModel.getVchtype()));
                } else {
                    sb.append(settleBill.getSfullname() + ":" + BillCommon.getMoneyValue(mContext, settleBill.getSettletotal(), billNdxModel.getVchtype()));
                }
                if (i != baseAtypeInfoList.size() - 1) {
                    sb.append("\n");
                }
            }
            this.atypeinfoView.setText(sb);
            this.atypeinfoView.setLineSpacing(0f, 1.1f);
            this.bg_atypeinfo.setVisibility(VISIBLE);

            // Any account makes the view visible, even if no row above was shown.
            this.setVisibility(VISIBLE);
        } else {
            this.bg_atypeinfo.setVisibility(GONE);
            if (!isShow) {
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
            }
        }

    }

    public BillViewSelfSettleView(Context context) {
        this(context, null);
    }

    public BillViewSelfSettleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewSelfSettleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Spacer with a 10 dp height. The addView order below sets the top-to-bottom order:
        // spacer, discount, amount due, paid this time, accounts.
        divider = new View(mContext);
        divider.setBackgroundResource(R.color.color_F5F5F5);

        discountView = new LabelTextView(mContext);
        shouldBePaidView = new LabelTextView(mContext);
        paidthistimeView = new LabelTextView(mContext);
        discountView.setLabel("销售抹零");
        discountView.setBottomDividerVisible(true);
        discountView.setRowHeightDP(50);
        shouldBePaidView.setLabel("应收金额");
        shouldBePaidView.setBottomDividerVisible(true);
        shouldBePaidView.setRowHeightDP(50);
        paidthistimeView.setLabel("本次收款");
        paidthistimeView.setBottomDividerVisible(true);
        paidthistimeView.setRowHeightDP(50);

        //设置为不可操作
        discountView.setEnabled(false);
        shouldBePaidView.setEnabled(false);
        paidthistimeView.setEnabled(false);

        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 10)));
        addView(discountView);
        addView(shouldBePaidView);
        addView(paidthistimeView);

        this.bg_atypeinfo = new LinearLayout(mContext);
        this.bg_atypeinfo.setOrientation(LinearLayout.VERTICAL);

        addView(bg_atypeinfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A single TextView holds all account lines, in grey text at size 14, with 10 dp side
        // margins, a 5 dp top margin and a 10 dp bottom margin.
        this.atypeinfoView = new TextView(mContext);
        atypeinfoView.setTextColor(mContext.getResources().getColor(R.color.color_858585));
        atypeinfoView.setTextSize(14);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px(mContext, 10));
        bg_atypeinfo.addView(atypeinfoView, layoutParams);
    }
}
