/*
 * Shows a bill's money block: a 10dp divider, three read-only rows (rounding discount, amount due,
 * amount paid), then a text listing each settlement account with its amount. The views are built
 * once in initView. setModel hides each row whose value is empty or turned off by settings. Every
 * amount is formatted through getMoneyValue, which masks it when the user lacks money permission
 * for the bill type.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.utils.DimenUtil;

/**
 * 金额模块
 */
public class BillViewMoneyView extends LinearLayout {
    private TextView atypeinfoView;
    private Context mContext;
    private BaseTextEditView discountView;
    private BaseTextEditView shouldBePaidView;
    private BaseTextEditView paidthistimeView;
    private LinearLayout bg_atypeinfo;
    private View divider;

    public BillViewMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewMoneyView(Context context) {
        this(context, null, 0);
    }

    public BillViewMoneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //上面的divider--start
        divider = new View(mContext);
        divider.setBackgroundResource(R.color.color_F5F5F5);
        //上面的分隔线--end

        discountView = new BaseTextEditView(mContext);
        shouldBePaidView = new BaseTextEditView(mContext);
        paidthistimeView = new BaseTextEditView(mContext);
        discountView.setLabel("销售抹零");
        shouldBePaidView.setLabel("应收金额");
        paidthistimeView.setLabel("本次收款");
        discountView.setEnabled(false);
        shouldBePaidView.setEnabled(false);
        paidthistimeView.setEnabled(false);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 10)));
        addView(discountView);
        addView(shouldBePaidView);
        addView(paidthistimeView);

        //结算账户及金额
        bg_atypeinfo = new LinearLayout(mContext);
        bg_atypeinfo.setOrientation(HORIZONTAL);
        addView(bg_atypeinfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        atypeinfoView = new TextView(mContext);
        atypeinfoView.setTextColor(mContext.getResources().getColor(R.color.color_858585));
        atypeinfoView.setTextSize(14f);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are 10, 5, 10 and 10 dp for left, top, right and bottom.
        layoutParams.setMargins(DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px
                (mContext, 5), DimenUtil.dp2px(mContext, 10), DimenUtil.dp2px(mContext, 10));
        bg_atypeinfo.addView(atypeinfoView, layoutParams);
    }
    /**
     * Prefixes the currency symbol resource. When RecheckMenuJur denies money access for billType,
     * the password-display resource replaces the amount, so the row still renders but hides the
     * figure.
     */
    protected String getMoneyValue(String data,String billType) {
        if (RecheckMenuJur.getMoneyBillModifyJur(billType)) {
            return mContext.getResources().getString(R.string.symbol_money) + data;
        } else {
            return mContext.getResources().getString(R.string.symbol_money) + mContext.getResources().getString(R.string.passworddisp);
        }
    }
    /**
     * 赋值数据
     *
     * @param model
     */
    public void setModel(BillViewShowModel model) {
        // Discount and amount due share one app-level switch, so turning it off hides both rows
        // regardless of data. Amount paid depends only on its own value.
        if (!AppSetting.getAppSetting().getShowWtypeBool() || TextUtils.isEmpty(model.getWtypetotal())) {
            discountView.setVisibility(View.GONE);

        } else {
            discountView.setTextValue(getMoneyValue(model.getWtypetotal(),model.getBilltype()));

        }
        if (!AppSetting.getAppSetting().getShowWtypeBool() || TextUtils.isEmpty(model.getRealtotal())) {
            shouldBePaidView.setVisibility(View.GONE);

        } else {
            shouldBePaidView.setTextValue(getMoneyValue(model.getRealtotal(),model.getBilltype()));
            // A non-empty label from the model replaces the default label set in initView.
            if(!TextUtils.isEmpty(model.getRealtotallabel())){
                shouldBePaidView.setLabel(model.getRealtotallabel());
            }
        }
        if (TextUtils.isEmpty(model.getSettletotal())) {
            paidthistimeView.setVisibility(View.GONE);
        } else {
            paidthistimeView.setTextValue(getMoneyValue(model.getSettletotal(),model.getBilltype()));
            if(!TextUtils.isEmpty(model.getSettletotallabel())){
                paidthistimeView.setLabel(model.getSettletotallabel());
            }
        }
        // Each account becomes name:amount on its own line, with no trailing newline. For example,
        // two accounts give "A:<symbol>100", a newline, then "B:<symbol>50". Line spacing uses a
        // 1.1 multiplier with no extra offset.
        if (model.getAtypes() == null || model.getAtypes().size() <= 0) {
            bg_atypeinfo.setVisibility(GONE);
        } else {
            StringBuilder builder = new StringBuilder();
                for(int i=0;i<model.getAtypes().size();i++){
                    BaseAtypeInfo baseAtypeInfo = model.getAtypes().get(i);
                    builder.append(baseAtypeInfo.getSfullname()+":"+getMoneyValue(baseAtypeInfo.getSettletotal(),model.getBilltype()));
                    if(i != model.getAtypes().size() - 1){
                        builder.append("\n");
                    }
                }
            atypeinfoView.setText(builder);
            atypeinfoView.setLineSpacing(0,1.1f);
        }
    }

}
