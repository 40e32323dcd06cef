/*
 * Drives a list of product property rows in which the user enters a quantity and a price for each
 * row, writing accepted values straight back into the shared PtypePropModel objects. Each row gets
 * its own holder that binds the views, wires the buttons and attaches text watchers. The watchers
 * check every edit against the bill configuration, a magnitude limit of 1E08 and a limit of 1E08
 * on quantity times price, and restore the previous text when an edit fails. Accepted edits update
 * the model and then notify the optional change listener with the row position. The price button
 * fetches price options from the server and applies the one the user picks through the same
 * checks.
 */
package com.nordenia.business.baseinfo.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.business.bills.ListSelectDialog;
import com.nordenia.business.bills.Model.BaseListBillConfigModel;
import com.nordenia.business.bills.Model.KeyValueModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品属性选择适配器
 */
public class PropPtypeSelectAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: holders call setInputQty and setInputPrice on these elements,
     * so the caller's models change as the user types.
     */
    private List<PtypePropModel> mPropModelList;
    /**
     * Must be an ActivitySupportParent, because the price request and the dialog's fragment
     * manager both cast it to that type.
     */
    private Context mContext;

    /** 商品编号 */
    private String mPtypeId;

    /** 单据配置表 */
    private BaseListBillConfigModel mBaseListBillConfig;

    /**
     * May stay null, in which case edits still update the models but nobody is notified.
     */
    private OnPropPtypeSelectChangeListener mOnPropPtypeSelectChangeListener;

    public PropPtypeSelectAdapter(Context mContext, String ptypeId, BaseListBillConfigModel mBaseListBillConfig, List<PtypePropModel> propModelList) {
        this.mPropModelList = propModelList;
        this.mContext = mContext;
        this.mPtypeId = ptypeId;
        this.mBaseListBillConfig = mBaseListBillConfig;
    }

    @Override
    public int getCount() {
        return mPropModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPropModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and a new holder built on every call, so each holder owns its own
        // views and listeners and nothing carries over between positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_size, null);
        PropPtypeSelectHolder holder = new PropPtypeSelectHolder(view, position, mPropModelList.get(position));
        // The watchers are attached in the holder constructor before initData sets the texts, so
        // binding text passes through them and can update the model and call the listener.
        holder.initData();

        return view;
    }

    /**
     * 设置商品属性选择改变监听器
     * @param mOnPropPtypeSelectChangeListener 改变监听器
     */
    public void setOnPropPtypeSelectChangeListener(OnPropPtypeSelectChangeListener mOnPropPtypeSelectChangeListener) {
        this.mOnPropPtypeSelectChangeListener = mOnPropPtypeSelectChangeListener;
    }

    private class PropPtypeSelectHolder{
        //尺码
        private TextView mTxtPropName;

        //尺码库存(可销)
        private TextView mTxtQty;

        private Button mBtnReduce;
        private Button mBtnPlus;

        //数量
        private EditText mEditQty;

        //单价
        private EditText mEditPrice;

        //价格按钮
        private Button mBtnSelectPrice;

        private LinearLayout mllInputPrice;

        /**
         * A single listener serves all three buttons and tells them apart by view id.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == mBtnReduce.getId()){
                    double currentQty = ComFunc.StringToDouble(mEditQty.getText().toString().trim());
                    // Steps the parsed field value by one and keeps the current price text for the
                    // total check, for example "3" becomes 2; the quantity watcher then stores the
                    // new value in the model.
                    setInputEdtQty(currentQty - 1, mEditPrice.getText().toString().trim());
                }else if (v.getId() == mBtnPlus.getId()){
                    double currentQty = ComFunc.StringToDouble(mEditQty.getText().toString().trim());
                    setInputEdtQty(currentQty + 1,  mEditPrice.getText().toString().trim());
                }else if (v.getId() == mBtnSelectPrice.getId()){
                    // Leads to a network request; the price only changes later, if the user picks
                    // an entry in the dialog.
                    afterPriceClick();
                }
            }
        };

        /** 位置 */
        private int mPosition;

        public PtypePropModel mPtypePropModel;

        /**
         * Finds the row views and registers the listeners once per row; initData must run
         * afterwards to fill the views.
         */
        public PropPtypeSelectHolder(View view,int position, PtypePropModel ptypePropMode){
            this.mPosition = position;
            this.mPtypePropModel = ptypePropMode;

            mTxtPropName = view.findViewById(R.id.tv_size_num);
            mTxtQty = view.findViewById(R.id.tv_size_qty);
            mBtnReduce = view.findViewById(R.id.bt_property_reduce);
            mBtnPlus = view.findViewById(R.id.bt_property_plus);
            mEditQty = view.findViewById(R.id.ed_property_size_qty);
            mEditPrice = view.findViewById(R.id.ed_property_size_price);
            mBtnSelectPrice = view.findViewById(R.id.bt_property_price);
            mllInputPrice = view.findViewById(R.id.ll_input_price);

            mBtnReduce.setOnClickListener(onClickListener);
            mBtnPlus.setOnClickListener(onClickListener);
            mBtnSelectPrice.setOnClickListener(onClickListener);

            mEditQty.addTextChangedListener(editQtyTextWatcher);

            // Without the price limit flag no price watcher is attached, so typing in the price
            // field never reaches the model.
            if (mBaseListBillConfig.hasPriceLimit){
                mEditPrice.addTextChangedListener(editChangePriceWatcher);
            }
            // Changes the quantity field's input type on devices reporting this brand; the
            // quantity watcher applies its own character filter on the same brand.
            if (Build.BRAND.equals("samsung")){
                mEditQty.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }

        }

        /**
         * Fills the row from the model and applies the bill configuration; the quantity and price
         * texts set here go through any watchers already attached.
         */
        public void initData() {
            //设置规格属性名称
            mTxtPropName.setText(StringUtils.isNullOrEmpty(mPtypePropModel.getPropname2()) ? mPtypePropModel.getPropname1() : mPtypePropModel.getPropname2());

            //设置库存
            mTxtQty.setText(getStockQty(mPtypePropModel));

            //设置数量
            mEditQty.setText(ComFunc.QtyToString(mPtypePropModel.getInputQty()));

            //设置价格
            mEditPrice.setText(ComFunc.priceToZero(mPtypePropModel.getInputPrice()));

            //显示价格
            mllInputPrice.setVisibility(mBaseListBillConfig.isShowPrice() ? View.VISIBLE : View.INVISIBLE);

            //采购单无价格按钮
            if (mBaseListBillConfig.isBuyBill()){
                // Buy bills remove the price button from the layout entirely; other bills show it,
                // though it may still be disabled below.
                mBtnSelectPrice.setVisibility(View.GONE);
            }else {
                mBtnSelectPrice.setVisibility(View.VISIBLE);
            }

            // Runs after the price text was set, so without the price limit flag the field shows a
            // fixed string resource instead of the price, and both the field and the price button
            // are disabled.
            if (!mBaseListBillConfig.hasPriceLimit){
                mEditPrice.setEnabled(false);
                mEditPrice.setHint("");
                mEditPrice.setText(mContext.getString(R.string.passworddisp));
                mBtnSelectPrice.setEnabled(false);
            }

        }

        /**
         * 获取库存
         * stockCount string 库存 返回 库存:100(可销:101)
         */
        private String getStockQty(PtypePropModel infoModel){
            // The marketable quantity part is added only when the model has a non-empty value and
            // the "marketableqty" app setting converts to true; otherwise only the stock part
            // appears.
            StringBuilder stockCount = new StringBuilder();

            stockCount.append(String.format("库存:%s",ComFunc.QtyToString(infoModel.getQty())));

            //设置系统参数
            AppSetting appSetting = AppSetting.getAppSetting();

            if (!StringUtils.isNullOrEmpty(infoModel.getMarketableqty()) && AppSetting.stringToBool(appSetting.get("marketableqty"))){
                stockCount.append("(可销:");
                stockCount.append(ComFunc.QtyToString(infoModel.getMarketableqty()));
                stockCount.append(")");
            }

            return stockCount.toString();
        }

        //输入数量
        private void setInputEdtQty(double qty,String inputPrice){
            // Quantities with a magnitude above 1E08 are set to ±1E08, sign kept, before the total check.
            if (Math.abs(qty) > 1E08) {
                qty = qty < 0 ? -1E08 : 1E08;
            }

            // The check uses the clamped quantity: with price 2 and quantity 6E07 the total is
            // 1.2E08, so a toast is shown and the field keeps its old text.
            if (Math.abs(ComFunc.StringToDouble(inputPrice) * qty) > 1E08){
                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return;
            }

            // Setting the text fires the quantity watcher, which stores the value and notifies the
            // listener; the cursor is then moved to the end.
            mEditQty.setText(ComFunc.QtyToString(qty));
            mEditQty.setSelection(mEditQty.getText().length());
        }

        private void afterPriceClick(){
            // Requests the product's prices for the row's unit; on success the "json" array feeds
            // the selection dialog, and a JSONException is only printed.
            LiteHttp.with((ActivitySupportParent) mContext).erpServer().method("getbaseptypeprice").
                    jsonParam("ptypeid",mPtypeId).
                    jsonParam("unit", String.valueOf(mPtypePropModel.getUnit())).
                    successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int tag, String message, String token, JSONObject responseContent) {

                            try {
                                //弹出选择价格对话框
                                showPtypePriceSelectDialog(responseContent.getJSONArray("json"));
                            } catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }).post();
        }

        //显示商品价格选择对话框
        private void showPtypePriceSelectDialog(JSONArray result){
            // Each array entry becomes a key-value pair whose key comes from "name" and whose
            // value comes from "price".
            List<KeyValueModel> keyValueModelList = ComFunc.convertKeyModelList(result,"name","price");

            ListSelectDialog dialog = ListSelectDialog.instance(mContext, mContext.getString(R.string.select_ptypeprice_title), keyValueModelList);

            dialog.show(((ActivitySupportParent)mContext).getSupportFragmentManager());
            dialog.setOnAfterSelectItemListener(new ListSelectDialog.OnAfterSelectItemListener() {
                @Override
                public void OnAfterSelectItem(int position, KeyValueModel selectItem) {
                    try {
                        // The chosen value is normalised by priceToZero and parsed; a parse
                        // failure is caught below and leaves the price unchanged.
                        double selectPrice = Double.valueOf(ComFunc.priceToZero(selectItem.getValue()));
                        // Rejects a pick whose total with the current quantity text exceeds 1E08,
                        // leaving the model and field as they were.
                        if (Math.abs(ComFunc.StringToDouble(mEditQty.getText().toString()) * selectPrice) > 1E08){
                            ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                            return;
                        }
                        // The model is set before the text; when the price watcher is attached,
                        // setText also passes through it, so the listener may hear about the pick
                        // more than once.
                        mPtypePropModel.setInputPrice(selectPrice);
                        mEditPrice.setText(ComFunc.priceToZero(selectItem.getValue()));
                        afterChangeData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

        //设置按钮处理
        private void setBtnReduceEnalbe(String str,Button btn){
            // When negative quantities are allowed the reduce button's state is left as it is;
            // otherwise it is enabled only for values of at least 1, so "0.5" disables it.
            if (mBaseListBillConfig.isInputNegativeQty()){
                return;
            }
            // If the text cannot be parsed, the button keeps its current state.
            try {
                double qty = ComFunc.doubleFromString(str);

                if (qty >= 1){
                    btn.setEnabled(true);
                }else {
                    btn.setEnabled(false);
                }
            }catch (Exception e){

            }
        }

        //判断金额是否超限
        private boolean totalOverLimit(EditText edit,double qty,double price,TextWatcher textWatcher,String orgValue){
            // On an over-limit total the field is restored to orgValue with the watcher detached,
            // so the restore does not re-enter the watcher, then reattached; true tells the caller
            // to stop.
            if (Math.abs(qty * price) > 1E08){
                edit.removeTextChangedListener(textWatcher);
                Editable ed = edit.getText();
                ed.delete(0,ed.length());
                ed.append(orgValue);
                edit.addTextChangedListener(textWatcher);
                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return true;
            }
            return false;
        }

        private void afterChangeData(){
            // Reports the holder's row position together with the already updated model.
            if (mOnPropPtypeSelectChangeListener != null){
                mOnPropPtypeSelectChangeListener.afterPropPtypeSelectChanged(mPosition, mPtypePropModel);
            }
        }

        /**
         * Checks every quantity edit in order: unchanged text, brand character filter, decimal
         * points, minus signs, magnitude and decimal places, and only then updates the model.
         */
        TextWatcher editQtyTextWatcher = new TextWatcher() {

            // Holds the field text from just before the current edit, so any rejected edit can be
            // put back.
            private String orgValue = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                orgValue = mEditQty.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mPtypePropModel == null){
                    return;
                }

                String editableStr = s.toString() ;

                // Identical text, including text restored by a revert, stops here without touching
                // the model.
                if (editableStr.equals(orgValue)){
                    return;
                }

                // On that brand, an edit that lengthened the text is kept only if the changed
                // character is a digit, '.' or '-'; anything else restores the previous text.
                if(Build.BRAND.equals("samsung") && editableStr.length()>orgValue.length()) {
                    String digit = StringUtils.getChangedChar(orgValue,editableStr);
                    if("0123456789.-".contains(digit)) {
                        //允许输入的字符
                    } else {
                        mEditQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        mEditQty.addTextChangedListener(this);
                        return;
                    }
                }

                // Restores the previous text and stops when the text holds more than one '.'.
                if (!inputKeyValueController(".",s)) {
                    return;
                }

                if (StringUtils.stringContainsKeyCount(editableStr,'.') > 1){
                    mEditQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // When negative quantities are off, text containing '-' restores the previous text,
                // and the model is not updated for this edit.
                if (!mBaseListBillConfig.isInputNegativeQty() && editableStr.contains("-")){
                    mEditQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // A '-' found past index 0, or more than one '-', restores the previous text.
                if ((editableStr.indexOf("-") > 0) || StringUtils.stringContainsKeyCount(editableStr,'-') > 1) {
                    mEditQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // When the magnitude exceeds 1E08 the clamped value is first checked against the
                // current price; if the total is too large the old text comes back, otherwise the
                // text becomes ±1E08 with the watcher detached, so the model keeps its earlier
                // quantity for this edit.
                if(Math.abs(ComFunc.StringToDouble(editableStr)) > 1E08){
                    double tempQty = 1E08;
                    if (ComFunc.StringToDouble(editableStr) < 0) tempQty = -1E08;

                    if (totalOverLimit(mEditQty, tempQty, ComFunc.StringToDouble(mEditPrice.getText().toString()), this, orgValue) ) return;

                    mEditQty.removeTextChangedListener(this);
                    s.delete(0, editableStr.length());
                    s.append(ComFunc.QtyToString(tempQty));
                    mEditQty.addTextChangedListener(this);
                    return;
                }else {
                    // More than four digits after the point restores the previous text, for
                    // example "1.23456"; there is no return, so the model is then updated from the
                    // restored text.
                    if (editableStr.contains(".") && ((editableStr.length() - 1 - editableStr.indexOf(".")) > 4)){
                        mEditQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        mEditQty.addTextChangedListener(this);
                    }

                    // Both steps read the field text as it stands after any restore above, not the
                    // original edit.
                    setBtnReduceEnalbe(mEditQty.getText().toString(),mBtnReduce);
                    mPtypePropModel.setInputQty(ComFunc.StringToDouble(mEditQty.getText().toString().trim()));
                    afterChangeData();
                }
            }

            // For "-", allows at most one sign and only at index 0; for any other string, allows
            // at most one occurrence; otherwise it restores the previous text and returns false.
            private boolean inputKeyValueController(String controlString,Editable s){
                String editableStr = mEditQty.getText().toString();
                int beginValue = editableStr.indexOf(controlString);
                int endValue = editableStr.lastIndexOf(controlString);

                if (controlString.equals("-")) {
                    if (beginValue >= 0) {
                        if ((beginValue != endValue) || (beginValue != 0)) {
                            mEditQty.removeTextChangedListener(this);
                            s.delete(0, s.length());
                            s.append(orgValue);
                            mEditQty.addTextChangedListener(this);
                            return false;
                        }
                    }
                }else {
                    if (beginValue >= 0) {
                        if (beginValue != endValue) {
                            mEditQty.removeTextChangedListener(this);
                            s.delete(0, s.length());
                            s.append(orgValue);
                            mEditQty.addTextChangedListener(this);
                            return false;
                        }
                    }
                }
                return true;
            }
        };

        /**
         * Attached only when the bill has the price limit flag; checks each edit for magnitude,
         * total, decimal points, decimal places and minus signs before storing the price.
         */
        TextWatcher editChangePriceWatcher = new TextWatcher() {

            private String orgValue = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                orgValue = mEditPrice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(orgValue)){
                    return;
                }

                // A price above 1E08 in magnitude is clamped after the total check; unlike the
                // quantity watcher, the clamped value is written to the model and the listener is
                // notified before the watcher is reattached.
                if(Math.abs(ComFunc.StringToDouble(s.toString())) > 1E08){
                    double tempPrice = 1E08;
                    if (ComFunc.StringToDouble(s.toString()) < 0) tempPrice = -1E08;

                    if (totalOverLimit(mEditPrice,ComFunc.StringToDouble(mEditQty.getText().toString()),tempPrice, this, orgValue)) return;

                    mEditPrice.removeTextChangedListener(this);
                    s.delete(0,s.length());
                    s.append(ComFunc.priceToZero(tempPrice));
                    mPtypePropModel.setInputPrice(ComFunc.StringToDouble(mEditPrice.getText().toString().trim()));
                    afterChangeData();
                    mEditPrice.addTextChangedListener(this);
                    return;
                }else {
                    // A price within range is still rejected, and the previous text restored, when
                    // its product with the current quantity exceeds 1E08.
                    if (totalOverLimit(mEditPrice,ComFunc.StringToDouble(mEditQty.getText().toString()),ComFunc.StringToDouble(s.toString()), this, orgValue)) return;
                }

                //遍历字符串查找小数点的个数
                if (StringUtils.stringContainsKeyCount(s.toString(),'.') > 1 ){
                    mEditPrice.removeTextChangedListener(this);
                    s.delete(0,s.length());
                    s.append(orgValue);
                    mEditPrice.addTextChangedListener(this);
                    return;
                }

                // More than six digits after the point restores the previous text; there is no
                // return, so the minus check and the model update still run on the restored text.
                if (s.toString().contains(".") && ((s.toString().length() - 1 - s.toString().indexOf(".")) > 6)) {
                    mEditPrice.removeTextChangedListener(this);
                    s.delete(0,s.length());
                    s.append(orgValue);
                    mEditPrice.addTextChangedListener(this);
                }

                //判断字符串中是否包含-号，有的话还原
                if (s.toString().contains("-")){
                    mEditPrice.removeTextChangedListener(this);
                    s.delete(0,s.length());
                    s.append(orgValue);
                    mEditPrice.addTextChangedListener(this);
                    return;
                }

                // Reaches here only after all checks, so the model takes the price as the field
                // now shows it.
                mPtypePropModel.setInputPrice(ComFunc.StringToDouble(mEditPrice.getText().toString().trim()));
                afterChangeData();
            }
        };
    }

    /**
     * Called after each accepted change to quantity or price, with the row position and the model
     * already holding the new value.
     */
    public interface OnPropPtypeSelectChangeListener{
        void afterPropPtypeSelectChanged(int position, PtypePropModel mPtypePropModel);
    }
}
