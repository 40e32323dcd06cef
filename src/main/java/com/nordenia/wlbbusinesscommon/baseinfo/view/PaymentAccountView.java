/*
 * Compound view that shows one payment account. It inflates a four-field layout into itself, and
 * setModel copies the model's bank, owner, card number and branch into the text views, splitting
 * the card number into groups of four for display. The bank, owner and branch getters read back
 * the trimmed text on screen. The card number getter reads the unformatted value from the stored
 * model instead.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;

/**
 *收付款账户视图
 */

public class PaymentAccountView extends LinearLayout {
    private Context mContext;
    private PaymentAccountModel model;//收付款账户模型

    private TextView tv_openingbank,tv_openingowener,tv_bankcardno,tv_branchbank;

    public PaymentAccountView(Context context){
        this(context,null);
    }

    public PaymentAccountView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public PaymentAccountView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化界面
     */
    private void initView(Context context){
        mContext=context;

        this.setOrientation(VERTICAL);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        LayoutInflater inflater=LayoutInflater.from(mContext);
        // The layout is attached to this view, so the lookups below find its text views as
        // children.
        inflater.inflate(R.layout.paymentaccountview,this,true);

        tv_openingbank=findViewById(R.id.tv_openingbank);
        tv_openingowener=findViewById(R.id.tv_openingowener);
        tv_bankcardno=findViewById(R.id.tv_bankcardno);
        tv_branchbank=findViewById(R.id.tv_branchbank);

    }

    /**
     * 设置模型
     */
    public void setModel(final PaymentAccountModel model){
        this.model=model;
        // A null model is stored, but the texts on screen stay as they were.
        if(model==null)return;

        tv_openingbank.setText(model.getOpeningbank());
        tv_openingowener.setText(model.getOpeningowner());

        //银行卡号添加空格
        String cardno=model.getBankcardno().replaceAll("\\d{4}(?!$)","$0 ");
        // The shown number has a space after each run of four digits that is not at the end. For
        // example, 6222021234567890 becomes 6222 0212 3456 7890.
        tv_bankcardno.setText(cardno);

        tv_branchbank.setText(model.getBranchbank());
    }

    /**
     * 获取model
     */
    public PaymentAccountModel getModel(){
        return model;
    }

    /**
     * 获取开户银行
     */
    public String getOpeningBank(){
        return tv_openingbank.getText().toString().trim();
    }

    /**
     * 获取开户人
     */
    public String getOpeningOwener(){
        return tv_openingowener.getText().toString().trim();
    }

    /**
     *获取银行卡号
     */
    public String getBankCardNo(){
        // Needs setModel to have been called with a non-null model, and returns the number without
        // the display spaces.
        return model.getBankcardno();
    }

    /**
     * 获取支行信息
     */
    public String getBranchBank(){
        return tv_branchbank.getText().toString().trim();
    }
}
