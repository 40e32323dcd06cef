/*
 * Vertical row that shows one payment account from a PaymentAccountModel. setModel fills the
 * owner, account type, account number, type icon and optional opening-bank summary from the model.
 * Most getters read the text back from the views, but getBankCardNo reads the model, so it returns
 * the number without the display spaces. The delete icon is exposed so the parent can attach its
 * own handler.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class PaymentAccountView extends LinearLayout {
    private Context mContext;
    private ImageView img_receipttype;
    private WLBTextViewDark tv_recepittype;
    private WLBTextViewDark tv_recepitaccount;
    private WLBTextViewDark tv_recepitsummary;
    private ImageView img_payment_delete;
    private WLBTextViewDark tv_openingowener;
    private PaymentAccountModel model;

    public PaymentAccountView(Context context) {
        this(context, null);
    }

    public PaymentAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        setOrientation(LinearLayout.VERTICAL);
        // Fills the parent's width and wraps its content height, which suits stacking one view per
        // account in a list.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // findViewById below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.paymentaccountview_wlb, this, true);
        img_receipttype= findViewById(R.id.img_receipttype);
        img_payment_delete= findViewById(R.id.img_payment_delete);
        tv_openingowener= findViewById(R.id.tv_openingowener);
        tv_recepittype= findViewById(R.id.tv_recepittype);
        tv_recepitaccount= findViewById(R.id.tv_recepitaccount);
        tv_recepitsummary= findViewById(R.id.tv_recepitsummary);
    }

    /**
     * A null model is stored and returns at once, so the views keep any text from the previous
     * model.
     */
    public void setModel(PaymentAccountModel model) {
        this.model = model;
        if(model==null){
            return;
        }
        tv_openingowener.setText(model.getOpeningowner());
        tv_recepittype.setText(model.getBranchbank());
        String tempcode=model.getBankcardno();
        // Only the first label groups the card number. Each of the three labels gets its own icon,
        // and any other value, including null, gets the fallback icon.
        if ("银行账号".equals(model.getBranchbank())){
            img_receipttype.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_yhkh));
            if (!StringUtils.isNullOrEmpty(tempcode)){
                //每四个加一个空格
                String reg="\\d{4}(?!$)";
                // Adds a space after each run of four digits that does not end the string:
                // "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234 5678".
                // Non-digit characters break the runs.
                tempcode=tempcode.replaceAll(reg,"$0 ");
            }
        }else if ("支付宝".equals(model.getBranchbank())){
            img_receipttype.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_zfb));
        }else if ("微信".equals(model.getBranchbank())){
            img_receipttype.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_wx));
        }else{
            img_receipttype.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_qt));
        }

        tv_recepitaccount.setText(tempcode);
        // An empty opening bank hides the summary line and also clears its text, so getOpeningBank
        // then returns "".
        if (StringUtils.isNullOrEmpty(model.getOpeningbank())){
            tv_recepitsummary.setText("");
            tv_recepitsummary.setVisibility(GONE);
        }else{
            tv_recepitsummary.setText(model.getOpeningbank());
            tv_recepitsummary.setVisibility(VISIBLE);
        }
    }

    public PaymentAccountModel getModel() {
        return model;
    }

    public String getOpeningBank(){
        return tv_recepitsummary.getText().toString().trim();
    }

    public String getOpeningOwener(){
        return tv_openingowener.getText().toString().trim();
    }

    /**
     * Needs a non-null model set first; it returns the stored number, not the spaced text that is
     * displayed.
     */
    public String getBankCardNo(){
        return model.getBankcardno();
    }

    public String getBranchBank(){
        return tv_recepittype.getText().toString().trim();
    }

    public ImageView getImg_payment_delete() {
        return img_payment_delete;
    }

}
