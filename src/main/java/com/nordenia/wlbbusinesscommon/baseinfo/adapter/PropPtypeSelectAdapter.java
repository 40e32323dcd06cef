/*
 * Binds each PtypePropModel in the supplied list to a list row showing the property name, stock
 * text, a quantity editor with minus and plus buttons, and a price editor with a price-pick
 * button. Each getView call builds a row and a PropPtypeSelectHolder that wires the buttons and
 * two TextWatchers. The watchers check every edit, put back the text from before the edit when
 * input is rejected, cap values at ±100000000, and refuse any quantity × price total above
 * 100000000. Accepted values are written into the row's model and reported to the single
 * registered listener along with the row position. Flags in BaseListBillConfigModel decide whether
 * the price can be seen, typed or picked.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择属性列表item
 * */
public class PropPtypeSelectAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read strings, show toasts and, in afterPriceClick, cast to
     * ActivitySupportParent for the HTTP call.
     */
    private Context mContext;
    /**
     * The caller's list is stored by reference, so getCount and getView always read its current
     * contents; it must not be null.
     */
    private List<PtypePropModel> mPropModelList;
    /**
     * Null until setOnPropPtypeSelectChangeListener is called; afterChangeData checks for null
     * before notifying.
     */
    private OnPropPtypeSelectChangeListener mOnPropPtypeSelectChangeListener;
    /**
     * Sent as the "ptypeid" parameter when the price list is requested.
     */
    private String mPtypeId;
    /**
     * Its flags hasPriceLimit, hasModifyPriceLimit, isShowPrice, isBuyBill and isInputNegativeQty
     * decide which watchers are attached and which price controls are shown or enabled.
     */
    private BaseListBillConfigModel mBaseListBillConfig;


    public PropPtypeSelectAdapter(Context mContext, String mPtypeId, BaseListBillConfigModel baseListBillConfig,
                                  List<PtypePropModel> PropModel) {
        this.mPropModelList = PropModel;
        this.mContext = mContext;
        this.mPtypeId = mPtypeId;
        this.mBaseListBillConfig = baseListBillConfig;
    }

    @Override
    public int getCount() {
        return mPropModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return mPropModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so each row starts with
        // its own new holder and listeners, and no watcher from an earlier row stays attached.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_property_size, null);
        // The holder is not stored as a tag; it stays alive only through the listeners it attached
        // to the row's views.
        PropPtypeSelectHolder holder = new PropPtypeSelectHolder(convertView, position, mPropModelList.get(position));
        holder.initData();
        return convertView;
    }

    /**
     * 自定义holder
     * */
    private class PropPtypeSelectHolder {
        /**
         * Passed to the listener so the caller can tell which list entry changed.
         */
        private int mPosition;
        private TextView mTxtPropName;
        private TextView mTxtQty;
        private Button mBtnReduce;
        private Button mBtnPlus;
        private EditText mEditQty;
        private EditText mEditPrice;
        private Button mBtnSelectPrice;

        private LinearLayout mllInputPrice;
        public PtypePropModel mPtypePropModel;

        public PropPtypeSelectHolder(View itemview, int position, PtypePropModel ptypePropModel) {
            this.mPosition = position;
            this.mPtypePropModel = ptypePropModel;
            mTxtPropName = (TextView) itemview.findViewById(R.id.tv_size_num);
            mTxtQty = (TextView) itemview.findViewById(R.id.tv_size_qty);
            mBtnReduce = (Button) itemview.findViewById(R.id.bt_property_reduce);
            mBtnPlus = (Button) itemview.findViewById(R.id.bt_property_plus);
            mEditQty = (EditText) itemview.findViewById(R.id.ed_property_size_qty);
            mEditPrice = (EditText) itemview.findViewById(R.id.ed_property_size_price);
            mBtnSelectPrice = (Button) itemview.findViewById(R.id.bt_property_price);
            mllInputPrice = (LinearLayout) itemview.findViewById(R.id.ll_input_price);
            mBtnReduce.setOnClickListener(onClickListener);
            mBtnPlus.setOnClickListener(onClickListener);
            mBtnSelectPrice.setOnClickListener(onClickListener);
            mEditQty.addTextChangedListener(editQtyTextWatcher);
            // Without hasPriceLimit the price text is never watched, so edits to it never reach
            // the model; initData then shows the masked passworddisp string.
            if (mBaseListBillConfig.hasPriceLimit) {
                mEditPrice.addTextChangedListener(editChangePriceWatcher);
            }

            // Pairs with the samsung check in afterTextChanged, which undoes any added character
            // that is not a digit, '.' or '-'.
            if (Build.BRAND.equals("samsung")) {
                mEditQty.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }

        /**
         * The qty watcher is already attached, so setText on mEditQty runs it; if the new text is
         * not empty, it is validated, written to the model and reported through afterChangeData
         * during binding. The same is true for the price when hasPriceLimit is set.
         */
        public void initData() {
            // propname2 is shown when it is present; otherwise propname1 is shown.
            this.mTxtPropName.setText(StringUtils.isNullOrEmpty(mPtypePropModel.getPropname2()) ? mPtypePropModel.getPropname1() : mPtypePropModel.getPropname2());
            this.mTxtQty.setText(getStockQty(mPtypePropModel));
            this.mEditQty.setText(ComFunc.QtyZeroToEmpty(Double.valueOf(ComFunc.doubleFromString(mPtypePropModel.getInputQty()))));
            this.mEditPrice.setText(ComFunc.priceToZero(Double.valueOf(mPtypePropModel.getInputPrice())));
            mllInputPrice.setVisibility(mBaseListBillConfig.isShowPrice() ? View.VISIBLE : View.INVISIBLE);
            if(mBaseListBillConfig.isBuyBill()) {
                mBtnSelectPrice.setVisibility(View.GONE);
            } else {
                mBtnSelectPrice.setVisibility(View.VISIBLE);
            }
            if(!mBaseListBillConfig.hasPriceLimit) {
                mEditPrice.setEnabled(false);
                mEditPrice.setHint("");
                mEditPrice.setText(mContext.getString(R.string.passworddisp));
                mBtnSelectPrice.setEnabled(false);
            }
            // This runs after the isBuyBill branch, so a missing hasModifyPriceLimit makes the
            // button INVISIBLE even where that branch set it VISIBLE; INVISIBLE still keeps its
            // space in the layout.
            if(!mBaseListBillConfig.hasModifyPriceLimit) {
                mEditPrice.setEnabled(false);
                mEditPrice.setHint("");
                mBtnSelectPrice.setEnabled(false);
                mBtnSelectPrice.setVisibility(View.INVISIBLE);
            }


        }

        /**
         * Builds text of the form "库存:<qty>(可销:<marketable>)". The bracket part is added only when
         * marketableqty is not empty and the "marketableqty" app setting converts to true.
         */
        private String getStockQty(PtypePropModel model) {
            StringBuilder propStockQty = new StringBuilder();
            String format = "库存:%s";
            propStockQty.append(String.format(format, ComFunc.QtyToString(model.getQty())));
            AppSetting appSetting = AppSetting.getAppSetting();
            if (!StringUtils.isNullOrEmpty(model.getMarketableqty()) && AppSetting.stringToBool(appSetting.get("marketableqty"))) {
                propStockQty.append("(可销:");
                propStockQty.append(ComFunc.QtyToString(model.getMarketableqty()));
                propStockQty.append(")");
            }
            return propStockQty.toString();
        }

        /**
         * 按钮事件
         * */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons, and the clicked view is matched by id.
                if (v.getId() == mBtnReduce.getId()) {
                    double inputQty = ComFunc.StringToDouble(mEditQty.getText().toString().trim());
                    // For example, 3 becomes setInputEdtQty(2, price). The setText inside it runs
                    // the qty watcher, which then updates the model.
                    setInputEdtQty(inputQty - 1, mEditPrice.getText().toString().trim());
                } else if (v.getId() == mBtnPlus.getId()) {
                    double inputQty = ComFunc.StringToDouble(mEditQty.getText().toString().trim());
                    setInputEdtQty(inputQty + 1, mEditPrice.getText().toString().trim());
                } else if (v.getId() == mBtnSelectPrice.getId()) {
                    afterPriceClick();
                }
            }
        };

        /**
         * The quantity is first clamped to ±100000000 with its sign kept. The change is then
         * refused with a toast if |price × qty| is over 100000000: for example, qty 5 at price
         * 30000000 gives 150000000 and the text stays as it was.
         */
        private void setInputEdtQty(double inputQty, String price) {
            if (Math.abs(inputQty) > 100000000) {
                //超出上限时保留数量的正负号
                inputQty = 100000000 * (inputQty < 0 ? (-1) : 1);
            }
            if (Math.abs(ComFunc.StringToDouble(price) * inputQty) > 100000000) {
                ToastUtils.getInstance().show(mContext, mContext.getResources().getString(R.string.totallimit_hint));
                return;
            }
            mEditQty.setText(ComFunc.QtyToString(inputQty));
            // Puts the cursor after the last character so the user can keep typing at the end.
            mEditQty.setSelection(mEditQty.getText().length());
        }

        /**
         * Posts getbaseptypeprice with the product id and this row's unit. On success, the "json"
         * array becomes the dialog's items; a JSONException is only printed and no dialog is
         * shown.
         */
        private void afterPriceClick() {
            LiteHttp.with((ActivitySupportParent) mContext)
                    .erpServer()
                    .method("getbaseptypeprice")
                    .jsonParam("ptypeid", mPtypeId)
                    .jsonParam("unit", String.valueOf(mPtypePropModel.getUnit()))
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String caption, JSONObject response) {
                            try {
                                JSONArray array = response.getJSONArray("json");
                                showPtypePriceSelectDialog(array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .post();
        }

        private void showPtypePriceSelectDialog(JSONArray array) {
            // Each JSON object gives its "name" as the label and its "price" as the item value
            // that OnAfterItemClick reads.
            CommonViewAndDialog.initJsonArrayListDialog(mContext, mContext.getString(R.string.select_ptypeprice_title), array, "name", "price")
                    .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                @Override
                public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                    try {
                        // A price whose total with the quantity exceeds 100000000 is refused.
                        // The model is set before setText; with the price watcher attached,
                        // setText also runs it, so the listener can be notified twice for one
                        // pick.
                        double selectPrice = DecimalUtils.stringToDouble(DecimalUtils.priceToZeroWithStr(item.value));
                        if (Math.abs(ComFunc.StringToDouble(mEditQty.getText().toString()) * selectPrice) > 100000000) {
                            ToastUtils.getInstance().show(mContext, mContext.getResources().getString(R.string.totallimit_hint));
                            return;
                        }
                        mPtypePropModel.setInputPrice(selectPrice);
                        mEditPrice.setText(DecimalUtils.priceToZeroWithStr(item.value));
                        afterChangeData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).show();
        }

        /**
         * orgValue holds the text from before each edit and is the rollback target. Every rollback
         * removes this watcher before changing the Editable and adds it back afterwards, so the
         * restore does not run afterTextChanged again.
         */
        TextWatcher editQtyTextWatcher = new TextWatcher() {
            private String orgValue = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                orgValue = mEditQty.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(mPtypePropModel==null)return;

                String newStr = editable.toString();
                // Unchanged text ends the pass, so setting the same text again does not notify the
                // listener.
                if (newStr.equals(orgValue)) return;

                if (Build.BRAND.equals("samsung") && newStr.length() > orgValue.length() && !"0123456789.-".contains(StringUtils.getChangedChar(orgValue, newStr))) {
                    mEditQty.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // Stops on a second '.', after putting back orgValue.
                if (!inputKeyValueController(".", editable)) return;
                if (StringUtils.stringContainsKeyCount(newStr, '.') > 1) {
                    mEditQty.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }
                // When negative qty is not allowed, a '-' restores orgValue.
                if (!mBaseListBillConfig.isInputNegativeQty() && newStr.contains("-")) {
                    mEditQty.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // Reverts when more than one '-' is present or the first '-' sits beyond index 0,
                // e.g. "1-".
                if (newStr.indexOf("-") > 0 || StringUtils.stringContainsKeyCount(newStr, '-') > 1) {
                    mEditQty.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // If the magnitude is over 100000000, the text becomes ±100000000, unless that
                // value times the current price goes over the total limit; in that case
                // totalOverLimit puts back orgValue and shows a toast.
                if (Math.abs(ComFunc.StringToDouble(newStr)) > 100000000) {
                    double last = ComFunc.StringToDouble(newStr) < 0 ? (-100000000) : 100000000;
                    if (totalOverLimit(mEditQty,
                            last,
                            ComFunc.StringToDouble(mEditPrice.getText().toString()),
                            this,
                            orgValue)) {
                        return;
                    }
                    mEditQty.removeTextChangedListener(this);
                    editable.delete(0, newStr.length());
                    editable.append(ComFunc.QtyToString(last));
                    mEditQty.addTextChangedListener(this);
                    return;
                }

                // With more than 4 decimals, for example "1.23456" with 5 digits after '.',
                // orgValue is put back. There is no return here, so the steps below read the
                // restored text from mEditQty and not newStr.
                if (newStr.contains(".")) {
                    if ((newStr.length() - 1 - newStr.indexOf(".")) > 4) {
                        mEditQty.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        mEditQty.addTextChangedListener(this);
                    }
                }


                // Uses mEditQty's current text instead of newStr, so a rollback made by the
                // decimal check above is what gets saved.
                setBtnReduceEnalbe(mEditQty.getText().toString(), mBtnReduce);
                mPtypePropModel.setInputQty(mEditQty.getText().toString().trim());
                afterChangeData();
            }

            // Returns false after putting back orgValue when key appears more than once. For
            // example, "1.2." has '.' at 1 and 3. For "-", the text is also rolled back when the
            // only '-' is not at index 0. Text that does not contain key passes.
            private boolean inputKeyValueController(String key, Editable editable) {
                String temp = mEditQty.getText().toString();
                int first = temp.indexOf(key);
                int last = temp.lastIndexOf(key);

                if (key.equals("-")) {
                    if (first >= 0 && (first != last || first != 0)) {
                        mEditQty.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        mEditQty.addTextChangedListener(this);
                        return false;
                    }
                } else {
                    if (first >= 0 && first != last) {
                        mEditQty.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        mEditQty.addTextChangedListener(this);
                        return false;
                    }
                }
                return true;
            }


        };
        //文本框改变事件
        private TextWatcher editChangePriceWatcher = new TextWatcher() {
            private String orgValue = "";


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                orgValue = mEditPrice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals(orgValue)) return;
                // An out-of-range price is clamped to ±100000000 unless quantity × clamped price
                // is over the limit. The clamped value is saved to the model and reported while
                // the watcher is detached.
                if (Math.abs(ComFunc.StringToDouble(editable.toString())) > 100000000) {
                    double last = ComFunc.StringToDouble(editable.toString()) < 0 ? (-100000000) : 100000000;
                    if (totalOverLimit(mEditPrice,
                            ComFunc.StringToDouble(mEditQty.getText().toString()),
                            last,
                            this,
                            orgValue)) {
                        return;
                    }
                    mEditPrice.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(ComFunc.priceToZero(last));
                    mPtypePropModel.setInputPrice(ComFunc.StringToDouble(mEditPrice.getText().toString().trim()));
                    afterChangeData();
                    mEditPrice.addTextChangedListener(this);
                    return;
                }
                // For example, qty 3 with typed price 40000000 gives 120000000, so the old price
                // is put back and a toast is shown.
                if (totalOverLimit(mEditPrice,
                        ComFunc.StringToDouble(mEditQty.getText().toString()),
                        ComFunc.StringToDouble(editable.toString()),
                        this,
                        orgValue)) {
                    return;
                }
                if (StringUtils.stringContainsKeyCount(editable.toString(), '.') > 1) {
                    mEditPrice.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditPrice.addTextChangedListener(this);
                    return;
                }
                // More than 6 decimals puts back orgValue without returning, so the model below
                // gets the restored text read from mEditPrice.
                if (editable.toString().contains(".")) {
                    int temp = (editable.toString().length() - 1 - editable.toString().indexOf("."));
                    if (temp > 6) {
                        mEditPrice.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        mEditPrice.addTextChangedListener(this);
                    }
                }
                // A '-' in the typed text puts back the earlier price.
                if (editable.toString().contains("-")) {
                    mEditPrice.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(orgValue);
                    mEditPrice.addTextChangedListener(this);
                    return;
                }
                mPtypePropModel.setInputPrice(ComFunc.StringToDouble(mEditPrice.getText().toString().trim()));
                afterChangeData();

            }
        };

        /**
         * Does nothing when negative quantities are allowed. Otherwise minus is enabled only at 1
         * or above, so "0.5" disables it and a press cannot make the quantity negative. A parse
         * exception leaves the button as it is.
         */
        private void setBtnReduceEnalbe(String inputQty, Button btnReduce) {
            if (mBaseListBillConfig.isInputNegativeQty()) return;
            try {
                double tempCQty = ComFunc.doubleFromString(inputQty);
                btnReduce.setEnabled(tempCQty >= 1);
            } catch (Exception e) {
            }
        }

        /**
         * Returns true after putting back orgValue in editText, with the watcher detached, and
         * showing the limit toast; callers must stop when it returns true. For example, 20000 ×
         * 6000 = 120000000 is over the limit.
         */
        private boolean totalOverLimit(EditText editText, double qty, double price, TextWatcher textWatcher, String orgValue) {
            if (Math.abs(qty * price) > 100000000) {
                editText.removeTextChangedListener(textWatcher);
                Editable editable = editText.getText();
                editable.delete(0, editable.length());
                editable.append(orgValue);
                editText.addTextChangedListener(textWatcher);
                ToastUtils.getInstance().show(mContext, mContext.getResources().getString(R.string.totallimit_hint));
                return true;
            }
            return false;
        }

        //数据改变后通知监听者
        private void afterChangeData() {
            if (mOnPropPtypeSelectChangeListener != null) {
                mOnPropPtypeSelectChangeListener.afterPropPtypeSelectChanged(mPosition, mPtypePropModel);
            }
        }
    }

    /**
     * Only one listener is kept, and each call replaces it. Rows read the field when they notify,
     * so rows created earlier also use the newest listener.
     */
    public void setOnPropPtypeSelectChangeListener(OnPropPtypeSelectChangeListener onPropPtypeSelectChangeListener) {
        mOnPropPtypeSelectChangeListener = onPropPtypeSelectChangeListener;
    }

    public interface OnPropPtypeSelectChangeListener {
        void afterPropPtypeSelectChanged(int position, PtypePropModel PtypePropModel);
    }

}
