/*
 * A composite row that inflates a layout holding a money edit view plus two text lines for an in
 * total and an out total. Its setters forward to those views and return this for chaining. init
 * and addMoneyAndListView build one with a title and a value color already applied.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseMoneyEditView;

public class BaseMoneyTotalAndInOut extends LinearLayout {


    public Context mContext;
    private View view;
    /**
     * Holds the main amount; title, value, color, cipher display, money tag, click and must-input
     * settings are all forwarded to it.
     */
    private BaseMoneyEditView totalVeiw;
    private TextView txtInTotal;
    private TextView txtOutTotal;

    public BaseMoneyTotalAndInOut(Context context) {
        this(context, null);
    }

    public BaseMoneyTotalAndInOut(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMoneyTotalAndInOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 实例化对象
     *
     * @param mContext
     * @return
     */
    public static BaseMoneyTotalAndInOut init(Context mContext, String title) {
        BaseMoneyTotalAndInOut totalView = new BaseMoneyTotalAndInOut(mContext);
        totalView.mContext = mContext;
        totalView.setTitle(title);
        // The color passed here is an R.color resource id, so setValueTextColor takes ids, unlike
        // setTextColor in the selector view.
        totalView.setValueTextColor(R.color.color_4F60CB);
        return totalView;
    }

    private void initView(){
        // Inflated without a parent, so the layout root's own size attributes are dropped; the
        // explicit MATCH_PARENT by WRAP_CONTENT params given to addView set its size instead.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_money_totallist_view,null);
        totalVeiw = view.findViewById(R.id.base_money_editview);
        txtInTotal = view.findViewById(R.id.base_money_txt_intotal);
        txtOutTotal = view.findViewById(R.id.base_money_txt_outtotal);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    /**
     * Values are inserted as given, with no number formatting; ("In", "100", "Out", "40") shows
     * "In：¥ 100" and "Out：¥ 40" with a full-width colon.
     */
    public BaseMoneyTotalAndInOut setInOutTotal(String inTitle,String inTotal,String outTitle,String outTotal){
        txtInTotal.setText(String.format("%s：¥ %s",inTitle,inTotal));
        txtOutTotal.setText(String.format("%s：¥ %s",outTitle,outTotal));
        return this;
    }

    public BaseMoneyTotalAndInOut setTitle(String title){
        totalVeiw.setLabel(title);
        return this;
    }

    public BaseMoneyTotalAndInOut setIsShowCipherText(boolean isShowCipherText){
        totalVeiw.setIsShowCipherText(isShowCipherText);
        return this;
    }

    public BaseMoneyTotalAndInOut setValueTextColor(int colorId){
        totalVeiw.setValueTextColor(colorId);
        return this;
    }

    public BaseMoneyTotalAndInOut setMoneyTagVisible(boolean visible){
        totalVeiw.setMoneyTagVisible(visible);
        return this;
    }

    public BaseMoneyTotalAndInOut setValue(String value){
        totalVeiw.setValue(value);
        return this;
    }

    public BaseMoneyTotalAndInOut setEditValueEnable(boolean enable){
        totalVeiw.setEnableClick(enable);
        return this;
    }
    public String getValue(){
        return totalVeiw.getValue();
    }

    public static BaseMoneyTotalAndInOut addMoneyAndListView(Context context, String mTitle, boolean isMustInput) {
        BaseMoneyTotalAndInOut moneyTotalAndInOut = BaseMoneyTotalAndInOut.init(context, mTitle);
        // Must-input is set on the inner money view, since this class has no such setter of its
        // own.
        moneyTotalAndInOut.totalVeiw.setIsMustInput(isMustInput);
        return moneyTotalAndInOut;
    }

}
