/*
 * Binds each goods row of a list-style bill to an item view, where the user can check the row,
 * type or step a quantity, edit a price, switch the unit, pick a listed price or choose property
 * combinations. Each holder keeps the row model and position it was bound with last. Every
 * listener writes the user's edits back into that model and then calls notifyItemChange. Text
 * watchers check each edit for decimal places, sign and a 1e8 cap on quantity, price and their
 * product, and put the previous text back when an edit is rejected. Unit, price and property
 * choices are fetched from the ERP server with LiteHttp and shown in dialogs whose callbacks
 * update the model and refresh the row.
 */
package com.nordenia.business.baseinfo.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.business.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.ListSelectDialog;
import com.nordenia.business.bills.Model.BaseListBillConfigModel;
import com.nordenia.business.bills.Model.KeyValueModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.set.AppSetting;
import com.nordenia.business.view.PropsPtypeSelectDialog;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.telvolia.core.ComFunc.StringToDouble;
import static com.telvolia.core.ComFunc.StringToInt;
import static com.telvolia.core.ComFunc.doubleFromString;
import static com.telvolia.core.ComFunc.parseJsonArrayWithGson;
import static com.telvolia.core.ComFunc.parseJsonWithGson;

/**
 * Holds the bill configuration shared by every row. Its flags decide which price views show,
 * whether prices can be edited or are masked, whether negative quantities are allowed, and which
 * server methods the unit and property requests call.
 */
public class BaseListBillPtypeAdapter extends LeptonLoadMoreAdapter<BaseBillPtypeInfoModel> {

    /**
     * Called after a row without properties is checked or unchecked, and after a property dialog
     * returns a non-empty selection. An empty selection does not call it.
     */
    public interface AfterCheckChangeListener {
        void afterCheckChange();
    }

    /**
     * Called without a null check, so setAfterCheckChangeListener must run before the user can
     * check a row or confirm a property selection.
     */
    private AfterCheckChangeListener mAfterCheckChangeListener;
    private BaseListBillConfigModel mBaseListBillConfig;
    /**
     * Read once when the adapter is built. A later change to the setting only affects adapters
     * created afterwards.
     */
    private boolean isHidePtypePhoto = AppSetting.getAppSetting().getHidePtypeImageBool();
    /**
     * Used for system services, strings, Glide and toasts. It is also cast to
     * ActivitySupportParent for dialogs, the image list and LiteHttp requests, so it must be of
     * that type.
     */
    private Context mContext;

    public BaseListBillPtypeAdapter(Context context, LiteHttp liteHttp, BaseListBillConfigModel mBaseListBillConfig) {
        super(liteHttp);
        mContext = context;
        this.mBaseListBillConfig = mBaseListBillConfig;
    }

    public void setAfterCheckChangeListener(AfterCheckChangeListener listener) {
        mAfterCheckChangeListener = listener;
    }


    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against parent to get its layout parameters, but not attached to it, because
        // the third argument is false.
        return new BaseListBillPtypeHolder(inflater.inflate(R.layout.base_list_bill_ptype_item, parent, false));
    }

    /**
     * EditText可输入的小数位数过滤器
     */
    private class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Largest number of digits allowed after the decimal separator; initView passes 4 for the
         * quantity field.
         */
        private final int decimalDigits;

        /**
         * Constructor.
         *
         * @param decimalDigits maximum decimal digits
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        /**
         * 在dest中，用户看到的旧字符串的 [dstart，dend]部分替换为source从[start end]内的字符串
         *
         * @param source 准备输入进去的内容 dest第一个输入字符时为空
         * @param dest    原来的内容
         * @param dstart  替换/添加的开始位置
         * @param dend    替换/添加的结束位置
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // 找到小数点坐标
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                // Either '.' or ',' counts as the separator, and only the first one found in dest
                // is used.
                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }
            // When dest has no separator yet, every input is accepted, including the first '.' or
            // ','.
            if (dotPos >= 0) {
                // protects against many dots
                if (source.equals(".") || source.equals(",")) {
                    return "";
                }
                // 点的位置是否在当前修改的坐标之后
                if (dend <= dotPos) {
                    return null;
                }
                // len - dotPos counts the separator plus the digits after it. With decimalDigits
                // 4, dest "12.3456" gives 7 - 2 = 5 > 4 and the insert is dropped. Dest "12.345"
                // gives 4, so one more digit is still accepted.
                if (len - dotPos > decimalDigits) {
                    return "";
                }
            }
            // Returning null keeps source as typed, per the InputFilter contract; the empty
            // strings returned above drop it.
            return null;
        }
    }


    /**
     * Holder for one goods row. Its views are looked up once in initView, but mPosition and
     * mBaseBillPtypeInfoModel are replaced on every bind, so listeners created once per holder
     * always act on the row bound last.
     */
    private class BaseListBillPtypeHolder extends LeptonViewHolder<BaseBillPtypeInfoModel> {

        private Button btnReduce;
        private Button btnPlus;
        private ImageView btnChangeUnit;
        private ImageView imgSelectPrice, imgPhoto;
        private TextView txtFullName;
        private TextView txtDiscrption;
        private TextView txtQty;
        private TextView txtPrice;
        private TextView txtUnitName;

        private CheckBox checkBox;
        private EditText editQty;
        private EditText editPrice;
        private LinearLayout llInput;
        private TextView txtLabelPrice;
        private RelativeLayout rlInputPrice;
        private LinearLayout llInputUnit;
        private TextView txtSelectInfo;

        /**
         * Position passed to notifyItemChange by every edit path; it is set at the start of
         * bindDataToViewHolder together with the model below.
         */
        private int mPosition;
        private BaseBillPtypeInfoModel mBaseBillPtypeInfoModel;

        public BaseListBillPtypeHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            btnReduce = (Button) itemView.findViewById(R.id.base_list_bill_ptype_btn_reduce);
            btnPlus = (Button) itemView.findViewById(R.id.base_list_bill_ptype_btn_plus);
            btnChangeUnit = (ImageView) itemView.findViewById(R.id.base_list_bill_ptype_btn_change_unit);
            imgSelectPrice = (ImageView) itemView.findViewById(R.id.base_list_bill_ptype_img_select_price);
            imgPhoto = (ImageView) itemView.findViewById(R.id.base_list_bill_ptype_img);
            txtFullName = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_fullname);
            txtDiscrption = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_discrption);
            txtQty = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_qty);
            txtPrice = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_price);
            txtUnitName = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_unit_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.base_list_bill_ptype_check);
            editQty = (EditText) itemView.findViewById(R.id.base_list_bill_ptype_edit_qty);
            editPrice = (EditText) itemView.findViewById(R.id.base_list_bill_ptype_edit_price);
            llInput = (LinearLayout) itemView.findViewById(R.id.base_list_bill_ptype_ll_input);
            txtLabelPrice = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_label_price);
            rlInputPrice = (RelativeLayout) itemView.findViewById(R.id.base_list_bill_ptype_rl_price);
            llInputUnit = (LinearLayout) itemView.findViewById(R.id.base_list_bill_ptype_ll_unit);
            txtSelectInfo = (TextView) itemView.findViewById(R.id.base_list_bill_ptype_select_info);

            //设置数量最多保留四位小数
            editQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4)});
        }

        /**
         * Runs on every bind, after the views are filled, so all registrations are redone each
         * time. Removing a watcher before adding it keeps at most one copy attached.
         */
        private void initViewEvent() {
            editQty.setOnFocusChangeListener(onFocusChangeListener);
            editPrice.setOnFocusChangeListener(onFocusChangeListener);
            checkBox.setOnClickListener(onClickListener);

            // This second listener replaces the one set just above for editQty. Focusing the
            // quantity field therefore attaches editQtyTextWatcher instead of calling showKeyBord,
            // while editPrice keeps the keyboard listener.
            editQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    editQty.removeTextChangedListener(editQtyTextWatcher);
                    editQty.addTextChangedListener(editQtyTextWatcher);
                }
            });

            // The price watcher is attached only when the config has hasPriceLimit. Otherwise
            // bindDataToViewHolder disables the field and shows the passworddisp string in it.
            editPrice.removeTextChangedListener(editPriceTextWatcher);
            if (mBaseListBillConfig.hasPriceLimit) {
                editPrice.addTextChangedListener(editPriceTextWatcher);
            }

            btnPlus.setOnClickListener(onClickListener);
            btnReduce.setOnClickListener(onClickListener);
            btnChangeUnit.setOnClickListener(onClickListener);
            imgSelectPrice.setOnClickListener(onClickListener);
            imgPhoto.setOnClickListener(onClickListener);
        }


        /**
         * Shared focus listener that asks for the soft keyboard when a field gains focus.
         */
        private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyBord(v);
                }
            }
        };

        private void showKeyBord(View view) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested only when the input method manager reports isActive.
            if (imm.isActive()) {
                imm.showSoftInput(view, 0);
            }
        }

        @Override
        protected void bindDataToViewHolder(BaseBillPtypeInfoModel billPtypeInfoModel, int position) {
            // Stored first because bindViewData, setSelectInfoShow and every listener read these
            // fields rather than the method arguments.
            mPosition = position;
            mBaseBillPtypeInfoModel = billPtypeInfoModel;

            //是否显示操作Qty文本框
            llInput.setVisibility(billPtypeInfoModel.getChecked() ? View.VISIBLE : View.GONE);

            //设置单价开头的文本
            txtLabelPrice.setText(mBaseListBillConfig.priceLable);

            // Detached before bindViewData sets the quantity text, so filling the field from the
            // model is not handled as user input. It is attached again only when editQty gains or
            // loses focus.
            editQty.removeTextChangedListener(editQtyTextWatcher);

            //隐藏图片
            if (isHidePtypePhoto) {
                imgPhoto.setVisibility(View.GONE);
            } else {
                //加载图片
                String imageUrl = billPtypeInfoModel.getImgurl();
                // With no image URL, Glide shows the no-image drawable. Otherwise the loading
                // drawable shows until the URL loads, and the error drawable shows if the load
                // fails.
                if (TextUtils.isEmpty(imageUrl)) {
                    Glide.with(mContext)
                            .load(R.drawable.image_placeholder_noimage)
                            .into(imgPhoto);
                } else {
                    Glide.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.image_placeholder_error)
                            .into(imgPhoto);
                }
            }

            bindViewData();

            //没有单位时不显示单位区域
            llInputUnit.setVisibility(StringUtils.isNullOrEmpty(billPtypeInfoModel.getUnitname()) ? View.INVISIBLE : View.VISIBLE);

            //是否显示输入单价相关的区域
            if (mBaseListBillConfig.isShowPrice()) {
                rlInputPrice.setVisibility(View.VISIBLE);
            } else {
                rlInputPrice.setVisibility(View.GONE);
            }

            //购货单不显示选择历史价格
            if (mBaseListBillConfig.isBuyBill() || mBaseListBillConfig.isBCtypeBill()) {
                imgSelectPrice.setVisibility(View.GONE);
            } else {
                imgSelectPrice.setVisibility(View.VISIBLE);
            }

            // 没有修改单价权限时,不能修改单价
            if (!mBaseListBillConfig.hasModifyPriceLimit) {
                // Without permission to modify prices, the price field is disabled and the
                // select-price icon is hidden but keeps its space. This runs after the bill-type
                // check, so it overrides the VISIBLE set there.
                editPrice.setEnabled(false);
                editPrice.setHint("");
                imgSelectPrice.setEnabled(false);
                imgSelectPrice.setVisibility(View.INVISIBLE);
            }

            // Runs after the bill-type and permission checks, so when prices are hidden the icon
            // ends up INVISIBLE and the price field disabled and masked, whatever the earlier
            // steps set.
            if (!mBaseListBillConfig.hasPriceLimit) {
                editPrice.setEnabled(false);
                editPrice.setHint("");
                editPrice.setText(mContext.getString(R.string.passworddisp));
                imgSelectPrice.setEnabled(false);
                imgSelectPrice.setVisibility(View.INVISIBLE);
            }

            //CheckBox的状态
            checkBox.setChecked(billPtypeInfoModel.getChecked());

            // Computed after the check state is set, from the property selections saved on the
            // row.
            setSelectInfoShow();

            initViewEvent();

            // On devices whose Build.BRAND equals this literal, the quantity field uses an
            // email-address input type. The quantity watcher then rejects added text that is not
            // digits, '.' or '-' on the same devices.
            if (Build.BRAND.equals("samsung")) {
                editQty.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }

        /**
         * Fills the texts that depend on the row's unit, which is why showUnitSelectDialog calls
         * it again after updating the model.
         */
        private void bindViewData() {
            txtFullName.setText(mBaseBillPtypeInfoModel.getFullname());

            String standandAndTypeString = BillFactory.calcPtypeAssistInfo(mContext, mBaseBillPtypeInfoModel);

            txtDiscrption.setVisibility(StringUtils.isNullOrEmpty(standandAndTypeString)?View.GONE:View.VISIBLE);

            txtDiscrption.setText(standandAndTypeString);

            txtQty.setText(getStockQty(mBaseBillPtypeInfoModel));

            editQty.setText(ComFunc.QtyToString(mBaseBillPtypeInfoModel.getInputqty()));
            // Reads back the text just written, so the minus button matches the stored quantity.
            setBtnReduceEnalbe(editQty.getText().toString(), btnReduce);

            txtUnitName.setText(mBaseBillPtypeInfoModel.getInputunitname());

            // Without hasPriceLimit, both the list price and the input price show the passworddisp
            // string instead of numbers.
            if (mBaseListBillConfig.hasPriceLimit) {
                txtPrice.setText(String.format("¥%s", mBaseBillPtypeInfoModel.getPrice()));
                editPrice.setText(ComFunc.PriceToEmpty(mBaseBillPtypeInfoModel.getInputprice()));
            } else {
                txtPrice.setText(String.format("¥%s", mContext.getString(R.string.passworddisp)));
                editPrice.setText(String.format("%s", mContext.getString(R.string.passworddisp)));
            }
        }

        private void setSelectInfoShow() {
            // Any value other than exactly "false" counts as having properties.
            boolean hasProp = !mBaseBillPtypeInfoModel.getHasprops().equals("false");
            if (hasProp && mBaseBillPtypeInfoModel.propPtypeSelects != null && mBaseBillPtypeInfoModel.propPtypeSelects.size() != 0) {
                txtSelectInfo.setVisibility(View.VISIBLE);

                // Sums the quantity, and the quantity times price, over all selected combinations.
                // Selections of 2 at 3.5 and 1 at 10 give a total of 3 and an amount of 17.
                double totalQty = 0;
                double totalPrice = 0;
                for (int i = 0; i < mBaseBillPtypeInfoModel.propPtypeSelects.size(); i++) {
                    totalQty = totalQty + mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputQty();
                    totalPrice = totalPrice + (mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputQty() * mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputPrice());
                }

                // The unit name of the first selection is used for the whole total.
                String selectInfo = "已选" + ComFunc.QtyToString(totalQty) + mBaseBillPtypeInfoModel.propPtypeSelects.get(0).getUnitname();

                // The amount part is added only when the config shows prices.
                if (mBaseListBillConfig.isShowPrice()) {
                    selectInfo = selectInfo + "商品,共¥" + ComFunc.totalToZero(totalPrice);
                }
                txtSelectInfo.setText(selectInfo);
            } else {
                txtSelectInfo.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the stock text for txtQty: the stock quantity and input unit name, then the
         * marketable quantity and unit in parentheses. The parenthesised part is added only when
         * the row has a marketableqty and the marketableqty app setting is true.
         */
        private String getStockQty(BaseBillPtypeInfoModel infoModel) {
            StringBuilder stockCount = new StringBuilder();

            stockCount.append(String.format("%s", ComFunc.QtyToString(infoModel.getQty())));
            // The null test is on getUnitname, while the text appended is getInputunitname.
            if (infoModel.getUnitname() != null)
                stockCount.append(infoModel.getInputunitname());

            AppSetting appSetting = AppSetting.getAppSetting();
            if (!StringUtils.isNullOrEmpty(infoModel.getMarketableqty())) {
                boolean marketableqty = AppSetting.stringToBool(appSetting.get("marketableqty"));
                if (marketableqty) {
                    stockCount.append("(可销:");
                    stockCount.append(ComFunc.QtyToString(infoModel.getMarketableqty()));
                    if (infoModel.getUnitname() != null)
                        stockCount.append(infoModel.getInputunitname());
                    stockCount.append(")");
                }
            }
            return stockCount.toString();
        }

        /**
         * One click listener serves every button, told apart by view id. Plus and minus step the
         * current text by exactly 1, so "2.5" becomes 3.5 or 1.5, and pass the current price text
         * along for the total check.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == btnPlus.getId()) {
                    double qty = ComFunc.StringToDouble(editQty.getText().toString().trim());
                    setInputEdtQty(qty + 1, editPrice.getText().toString().trim());
                } else if (v.getId() == btnReduce.getId()) {
                    double qty = ComFunc.StringToDouble(editQty.getText().toString().trim());
                    setInputEdtQty(qty - 1, editPrice.getText().toString().trim());
                } else if (v.getId() == btnChangeUnit.getId()) {
                    afterChangeUnit();
                } else if (v.getId() == imgPhoto.getId()) {
                    // Opens the image list only when the row has a non-empty image URL.
                    if (!mBaseBillPtypeInfoModel.getImgurl().equals("")) {
                        ((ActivitySupportParent) mContext).getPtypeImageList(mBaseBillPtypeInfoModel.getTypeid());
                    }
                } else if (v.getId() == imgSelectPrice.getId()) {
                    afterPriceClick();
                } else if (v.getId() == checkBox.getId()) {
                    // isChecked is read after the click has toggled the box, so it holds the state
                    // the user asked for.
                    afterCheckChange(checkBox.isChecked());
                }
            }
        };

        /**
         * Rows without properties change their checked state at once. Rows with properties hide
         * the input area and leave the checked state to the property dialog's callback.
         */
        private void afterCheckChange(boolean isChecked) {

            // Compared in lower case, so "false" in any letter case takes this branch.
            if (mBaseBillPtypeInfoModel.getHasprops().toLowerCase().equals("false")) {
                llInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mBaseBillPtypeInfoModel.setChecked(isChecked);
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                mAfterCheckChangeListener.afterCheckChange();
            } else {
                llInput.setVisibility(View.GONE);
                showPropDialog();
            }
        }

        /**
         * Checks each quantity edit after it is applied, then either writes the value into the row
         * model or restores the text captured in beforeTextChanged. Each restore detaches the
         * watcher first, so writing orgValue back does not run these checks again.
         */
        TextWatcher editQtyTextWatcher = new TextWatcher() {
            // Text of editQty just before the current edit; it is only meaningful within one edit
            // cycle.
            private String orgValue = "";

            // Restores orgValue and returns false when subString is misplaced. For "-", that is
            // when it appears anywhere but once at the start, so "-5" passes while "5-" and "--5"
            // are restored. For other strings, it is when the string occurs more than once, so
            // "1.2.3" is restored.
            private boolean inputKeyValueController(String subString, Editable editable) {
                String qtyStr = editQty.getText().toString();
                int beginindex = qtyStr.indexOf(subString);
                int endindex = qtyStr.lastIndexOf(subString);
                if (subString.equals("-")) {
                    if (beginindex >= 0 && (beginindex != endindex || beginindex != 0)) {
                        editQty.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return false;
                    }
                } else {
                    if (beginindex >= 0 && beginindex != endindex) {
                        editQty.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return false;
                    }
                }


                return true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Taken from the field itself, before the edit is applied.
                orgValue = editQty.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Ignores edits that arrive before any row has been bound to this holder.
                if (mBaseBillPtypeInfoModel == null) {
                    return;
                }
                String currentValue = s.toString();

                // An edit that leaves the text unchanged needs no checks and no model update.
                if (currentValue.equals(orgValue)) {
                    return;
                }
                // Applies only to insertions on devices of that brand. The inserted text, found by
                // comparing old and new, must be a run inside "0123456789.-", which rejects
                // letters typed on the email-type keyboard.
                if (android.os.Build.BRAND.equals("samsung") && s.toString().length() > orgValue.length()) {
                    String add = StringUtils.getChangedChar(orgValue, s.toString());
                    if (!"0123456789.-".contains(add)) {
                        editQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return;
                    }
                }

                // A second decimal point is rejected before any number is parsed.
                if (!inputKeyValueController(".", s)) {
                    return;
                }

                // When the bill disallows negatives, any minus sign is rejected; otherwise one is
                // allowed, and only at the start.
                if (!mBaseListBillConfig.isInputNegativeQty()) {
                    if (s.toString().contains("-")) {
                        editQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return;
                    }
                } else {
                    if (!inputKeyValueController("-", s)) {
                        return;
                    }
                }


                // A quantity above 1e8 in size is clamped to plus or minus 1e8 rather than
                // restored. For "123456789" the value becomes 1e8: with a price of 0.5 the total
                // 5e7 passes and the field is rewritten, while with a price of 2 the total 2e8
                // fails and the old text returns.
                if (Math.abs(StringToDouble(s.toString())) > Math.pow(10, 8)) {
                    double qty = Math.pow(10, 8);
                    if (StringToDouble(s.toString()) < 0) {
                        qty = -qty;
                    }

                    if (totalOverLimit(editQty, qty, StringToDouble(editPrice.getText().toString()), this, orgValue))
                        return;


                    // Detached while the clamped value is written, so the change does not re-enter
                    // this watcher.
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(StringUtils.qtyRemoveZero(qty));
                    mBaseBillPtypeInfoModel.setInputqty(StringToDouble(editQty.getText().toString().trim()));
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

                    editQty.addTextChangedListener(this);

                    return;
                }


                // Within the quantity cap, the product with the current price must still stay
                // within 1e8. When it does not, totalOverLimit restores orgValue and shows the
                // hint.
                if (totalOverLimit(editQty, StringToDouble(s.toString()), StringToDouble(editPrice.getText().toString()), this, orgValue))
                    return;

                if (StringUtils.stringContainsKeyCount(s.toString(), '.') > 1) {
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editQty.addTextChangedListener(this);
                    return;
                }

                // Counts the digits after the point: "1.23456" gives 7 - 1 - 1 = 5 > 4 and is
                // restored, matching the four places the input filter allows.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 4) {
                        editQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return;
                    }
                }

                setBtnReduceEnalbe(editQty.getText().toString(), btnReduce);

                // Only edits that pass every check above reach the model.
                mBaseBillPtypeInfoModel.setInputqty(StringToDouble(editQty.getText().toString().trim()));
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
            }
        };


        /**
         * Checks price edits much like quantities. The price is stored as the field's text, not as
         * a number.
         */
        TextWatcher editPriceTextWatcher = new TextWatcher() {
            private String orgValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                orgValue = editPrice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentValue = s.toString();

                if (currentValue.equals(orgValue)) {
                    return;
                }
                // A price above 1e8 in size is clamped, after first checking its product with the
                // current quantity.
                if (Math.abs(StringToDouble(s.toString())) > Math.pow(10, 8)) {
                    double price = Math.pow(10, 8);
                    if (StringToDouble(s.toString()) < 0) {
                        price = -price;
                    }

                    if (totalOverLimit(editPrice, StringToDouble(editQty.getText().toString()), price, this, orgValue))
                        return;

                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(ComFunc.priceToZero(price));
                    mBaseBillPtypeInfoModel.setInputprice(editPrice.getText().toString());
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                    editPrice.addTextChangedListener(this);
                    return;
                }


                if (totalOverLimit(editPrice, StringToDouble(editQty.getText().toString()), StringToDouble(s.toString()), this, orgValue))
                    return;


                // More than one decimal point restores the previous text.
                if (StringUtils.stringContainsKeyCount(s.toString(), '.') > 1) {
                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editPrice.addTextChangedListener(this);
                    return;
                }

                // Up to six digits after the point are allowed. A seventh restores orgValue but
                // does not return, so the restored text then goes through the minus check and is
                // stored.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        editPrice.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        editPrice.addTextChangedListener(this);
                    }
                }


                // Any minus sign is rejected, so a price typed here is never stored with a minus.
                if (s.toString().contains("-")) {
                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editPrice.addTextChangedListener(this);
                    return;
                }

                mBaseBillPtypeInfoModel.setInputprice(editPrice.getText().toString());
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
            }
        };

        /**
         * Loads the property combinations for the row and opens PropsPtypeSelectDialog with them.
         * The request method and the partner key depend on whether the bill is a sale, purchase or
         * BCtype bill.
         */
        private void showPropDialog() {
            LiteHttp liteHttp = LiteHttp.with(((ActivitySupportParent) mContext)).erpServer();

            if (mBaseListBillConfig.isSaleBill()) {
                liteHttp.jsonParam("ctypeid", (mBaseListBillConfig.getBctypeId())).method("getptypeprops");
            } else if (mBaseListBillConfig.isBuyBill()) {
                liteHttp.jsonParam("btypeid", (mBaseListBillConfig.getBctypeId())).method("getptypepropsbuy");
            } else if (mBaseListBillConfig.isBCtypeBill()) {
                liteHttp.jsonParam("btypeid", (mBaseListBillConfig.getBctypeId())).method("getptypepropsbctype");
            }

            // The goods, warehouse and storage-unit parameters are sent for every bill type.
            liteHttp.jsonParam("ptypeid", (mBaseBillPtypeInfoModel.getTypeid())).
                    jsonParam("ktypeid", (mBaseListBillConfig.getKtypeId())).
                    jsonParam("storageunit", (mBaseListBillConfig.getStorageunit())).
                    successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errorCode, String errorMsg, String json, JSONObject jsonObject) {
                            // A non-zero errorCode shows the server message and opens no dialog.
                            if (errorCode != 0) {
                                ToastUtil.showMessage(mContext, errorMsg);
                                return;
                            }
                            try {

                                JSONArray tarray = jsonObject.getJSONArray("json");
                                List<PtypePropModel> propsList = parseJsonArrayWithGson(tarray, PtypePropModel.class);
                                PropsPtypeSelectDialog dialog = new PropsPtypeSelectDialog(((ActivitySupportParent) mContext), mBaseListBillConfig, mBaseBillPtypeInfoModel, propsList);

                                // The selection comes back through onAfterSelectPropPtypeListener,
                                // which sets the row's checked state.
                                dialog.setOnAfterSelectPropPtypeListener(onAfterSelectPropPtypeListener);
                                dialog.show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMessage(mContext, e.getMessage());
                            }

                        }
                    }).post();
        }

        /**
         * An empty or null result unchecks the row and hides its selection text. A non-empty
         * result takes its unit from the first selection, stores the combinations, checks the row
         * and notifies the adapter's listener.
         */
        private PropsPtypeSelectDialog.OnAfterSelectPropPtypeListener onAfterSelectPropPtypeListener = new PropsPtypeSelectDialog.OnAfterSelectPropPtypeListener() {

            @Override
            public void onAfterSelectPropPtype(List<PtypePropModel> selectList) {
                mBaseBillPtypeInfoModel.propPtypeSelects.clear();
                if (selectList == null || selectList.size() == 0) {
                    mBaseBillPtypeInfoModel.setChecked(false);
                    checkBox.setChecked(false);
                    setSelectInfoShow();
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

                } else {
                    // All unit fields of the row, including inputunitrate and unitrate, come from
                    // the first selected combination.
                    mBaseBillPtypeInfoModel.setInputunit(Integer.valueOf(selectList.get(0).getUnit()));
                    mBaseBillPtypeInfoModel.setInputunitname(selectList.get(0).getUnitname());
                    mBaseBillPtypeInfoModel.setUnitrate(selectList.get(0).getUnitrate());
                    mBaseBillPtypeInfoModel.setInputunitrate(selectList.get(0).getUnitrate());
                    mBaseBillPtypeInfoModel.propPtypeSelects.clear();

                    // Added one at a time through addPropsSelect, so repeated combinations
                    // collapse into one entry.
                    for (int i = 0; i < selectList.size(); i++) {
                        addPropsSelect(selectList.get(i));
                    }

                    mBaseBillPtypeInfoModel.setChecked(true);
                    checkBox.setChecked(true);
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                    setSelectInfoShow();
                    mAfterCheckChangeListener.afterCheckChange();
                }
            }
        };


        /**
         * Merges by the pair propid1 and propid2: a match takes the new quantity and price in
         * place, otherwise the item is appended. Because the list was just cleared, two selections
         * of the same pair leave the first object holding the second one's numbers.
         */
        private void addPropsSelect(PtypePropModel item) {
            for (int i = 0; i < mBaseBillPtypeInfoModel.propPtypeSelects.size(); i++) {
                PtypePropModel propItem = mBaseBillPtypeInfoModel.propPtypeSelects.get(i);
                if (propItem.getPropid1().equals(item.getPropid1()) && propItem.getPropid2().equals(item.getPropid2())) {
                    propItem.setInputPrice(item.getInputPrice());
                    propItem.setInputQty(item.getInputQty());
                    return;
                }
            }

            mBaseBillPtypeInfoModel.propPtypeSelects.add(item);
        }


        /**
         * 判断数量与单价的乘积是否超出100000000或小于-100000000,超出时恢复原值
         */
        private boolean totalOverLimit(EditText editText, double qty, double price, TextWatcher textWatcher, String orgValue) {
            // Uses the absolute product, so negative quantities are limited the same way; a
            // quantity of 20000 at a price of 6000 gives 1.2e8 and is rejected. Callers must
            // return when this is true, because the field text has already been restored.
            if (Math.abs(qty * price) > (Math.pow(10, 8))) {
                editText.removeTextChangedListener(textWatcher);
                Editable editable = editText.getText();
                editable.delete(0, editable.length());
                editable.append(orgValue);
                editText.addTextChangedListener(textWatcher);

                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return true;
            }
            return false;
        }


        /**
         * When negative quantities are allowed, the button is left as it is. Otherwise it is
         * enabled only for quantities of at least 1, so "0.5" disables it. A parse failure leaves
         * the button unchanged.
         */
        private void setBtnReduceEnalbe(String qtyStr, Button btnReduce) {
            if (mBaseListBillConfig.isInputNegativeQty()) {
                return;
            }
            try {
                btnReduce.setEnabled(doubleFromString(qtyStr) >= 1);
            } catch (Exception e) {
            }
        }


        /**
         * Applies a plus or minus step. It updates the minus button from the new value and caps
         * its size at 1e8. If quantity times price then exceeds 1e8, the step is refused with the
         * total-limit hint and both model and field stay as they were.
         */
        private void setInputEdtQty(double inputQty, String inputPrice) {
            setBtnReduceEnalbe(String.valueOf(inputQty), btnReduce);
            if (Math.abs(inputQty) > Math.pow(10, 8)) {
                inputQty = Math.pow(10, 8);
            }

            if (Math.abs(StringToDouble(inputPrice) * inputQty) > Math.pow(10, 8)) {
                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return;
            }

            mBaseBillPtypeInfoModel.setInputqty(inputQty);
            // If the quantity watcher is attached, this setText runs it, and its checks see the
            // value already stored.
            editQty.setText(ComFunc.QtyToString(inputQty));
            notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
        }

        /**
         * Disables the unit and price buttons until the request ends, so neither can start another
         * request meanwhile; both success and failure enable them again.
         */
        private void afterChangeUnit() {
            setBtnEnableed(false);
            LiteHttp liteHttp = LiteHttp.with(((ActivitySupportParent) mContext)).erpServer();

            if (mBaseListBillConfig.isSaleBill()) {
                liteHttp.jsonParam("ctypeid", (mBaseListBillConfig.getBctypeId())).method("getbaseptypeunit");
            } else if (mBaseListBillConfig.isBuyBill()) {
                liteHttp.jsonParam("btypeid", (mBaseListBillConfig.getBctypeId())).method("getbaseptypeunitbuy");
            } else if (mBaseListBillConfig.isBCtypeBill()) {
                // This bill type sends the partner id under the key bctypeid.
                liteHttp.jsonParam("bctypeid", (mBaseListBillConfig.getBctypeId())).method("getbaseptypeunitbctype");
            }

            liteHttp.jsonParam("ptypeid", (mBaseBillPtypeInfoModel.getTypeid())).
                    jsonParam("ktypeid", (mBaseListBillConfig.getKtypeId())).
                    jsonParam("storageunit", (mBaseListBillConfig.getStorageunit())).
                    successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errorCode, String errorMsg, String json, JSONObject jsonObject) {

                            try {
                                setBtnEnableed(true);
                                if (errorCode != 0) {
                                    ToastUtil.showMessage(mContext, errorMsg);
                                    return;
                                }
                                // The unit rows are in the "json" array of the response.
                                JSONArray jsonArray = jsonObject.getJSONArray("json");
                                showUnitSelectDialog(jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMessage(mContext, e.getMessage());
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    setBtnEnableed(true);
                }
            }).post();
        }

        private void showUnitSelectDialog(JSONArray jsonArray) {

            // Must run before convertKeyModelList, because this call removes the empty-unit rows
            // from jsonArray.
            final List<BillPtypeQtyPriceDataModel> unitList = convertBillPtypeQtyPriceDataModel(jsonArray);
            // Nothing is shown when no row has a unit name.
            if (unitList.size() <= 0) {
                return;
            }

            // The dialog is built from the JSON rows left after unitList dropped those with an
            // empty unitname. The selected position indexes unitList, so both must keep the same
            // row order.
            List<KeyValueModel> keyValueModelList = ComFunc.convertKeyModelList(jsonArray, "unitname", "");

            ListSelectDialog dialog = ListSelectDialog.instance(mContext, mContext.getString(R.string.dialog_changeunit_title), keyValueModelList);
            dialog.show(((ActivitySupportParent) mContext).getSupportFragmentManager());
            dialog.setOnAfterSelectItemListener(new ListSelectDialog.OnAfterSelectItemListener() {
                @Override
                public void OnAfterSelectItem(int position, KeyValueModel selectItem) {
                    try {

                        // Rate of the unit in use before the change: taken from the row whose unit
                        // matches getInputunit, or 1 when none does.
                        double prevUnitRate = getUnitRate(unitList);

                        BillPtypeQtyPriceDataModel selectUnit = unitList.get(position);

                        // Computed before the model's unit fields change, because calcInputPrice
                        // reads the current input price.
                        double calcPrice = calcInputPrice(prevUnitRate, selectUnit);

                        // The chosen row replaces the stock, unit, barcode, discount and price
                        // fields of the model.
                        mBaseBillPtypeInfoModel.setStockqty(selectUnit.getQty());
                        mBaseBillPtypeInfoModel.setAllqty(selectUnit.getQty());
                        mBaseBillPtypeInfoModel.setInputunit(StringToInt(selectUnit.getUnit()));
                        mBaseBillPtypeInfoModel.setInputunitname(selectUnit.getUnitname());
                        mBaseBillPtypeInfoModel.setInputbarcode(selectUnit.getBarcode());
                        mBaseBillPtypeInfoModel.setInputunitrate(selectUnit.getUnitrate());
                        mBaseBillPtypeInfoModel.setUnitrate(selectUnit.getUnitrate());
                        mBaseBillPtypeInfoModel.setBarcode(selectUnit.getBarcode());
                        mBaseBillPtypeInfoModel.setInputdiscount(StringToDouble(selectUnit.getDiscount()));
                        mBaseBillPtypeInfoModel.setQty(selectUnit.getQty());
                        mBaseBillPtypeInfoModel.setMarketableqty(selectUnit.getMarketableqty());
                        mBaseBillPtypeInfoModel.setPrice(selectUnit.getPrice());
                        mBaseBillPtypeInfoModel.setInputprice(ComFunc.PriceZeroToEmpty(calcPrice));

                        // Redraws the name, stock, quantity, unit and price texts from the updated
                        // model.
                        bindViewData();
                        notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        private void afterPriceClick() {

            // Disables both triggers while the price request runs, as for a unit change.
            setBtnEnableed(false);

            // Asks for the listed prices of the goods in the row's current input unit.
            LiteHttp.with(((ActivitySupportParent) mContext)).erpServer().
                    method("getbaseptypeprice").
                    jsonParam("ptypeid", (mBaseBillPtypeInfoModel.getTypeid())).
                    jsonParam("unit", String.valueOf(mBaseBillPtypeInfoModel.getInputunit())).
                    successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errorCode, String errorMsg, String json, JSONObject jsonObject) {
                            setBtnEnableed(true);
                            if (errorCode != 0) {
                                ToastUtil.showMessage(mContext, errorMsg);
                                return;
                            }
                            try {
                                JSONArray jArray = jsonObject.getJSONArray("json");
                                showPtypePriceSelectDialog(jArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showMessage(mContext, e.getMessage());
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    setBtnEnableed(true);
                }
            }).post();
        }

        private void showPtypePriceSelectDialog(JSONArray jArray) {
            // The parsed list only decides whether a dialog is shown; the dialog items are built
            // from the name and price fields of the raw JSON.
            List<BasePtypePriceModel> priceModelList = convertPtypePriceModel(jArray);
            if (priceModelList.size() <= 0) {
                return;
            }

            List<KeyValueModel> keyList = ComFunc.convertKeyModelList(jArray, "name", "price");

            ListSelectDialog dialog = ListSelectDialog.instance(mContext, mContext.getString(R.string.select_ptypeprice_title), keyList);
            dialog.show(((ActivitySupportParent) mContext).getSupportFragmentManager());
            dialog.setOnAfterSelectItemListener(new ListSelectDialog.OnAfterSelectItemListener() {
                @Override
                public void OnAfterSelectItem(int position, KeyValueModel selectItem) {

                    // The selected item's value becomes the input price, and the field shows it in
                    // price format.
                    mBaseBillPtypeInfoModel.setInputprice(selectItem.getValue());
                    editPrice.setText(ComFunc.priceToZero((mBaseBillPtypeInfoModel.getInputprice())));
                    // Moves focus off the edit fields after the text has been set.
                    imgSelectPrice.requestFocus();
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                }
            });
        }


        /**
         * Shared by the unit and price requests to lock and unlock both of their triggers.
         */
        private void setBtnEnableed(Boolean enabled) {
            btnChangeUnit.setEnabled(enabled);
            imgSelectPrice.setEnabled(enabled);
        }

        /**
         * A JSONException stops the loop and returns the rows parsed before it.
         */
        private List<BasePtypePriceModel> convertPtypePriceModel(JSONArray jArray) {
            List<BasePtypePriceModel> priceList = new ArrayList<>();
            try {
                for (int i = 0; i < jArray.length(); i++) {
                    BasePtypePriceModel model = parseJsonWithGson(jArray.getJSONObject(i).toString(), BasePtypePriceModel.class);
                    priceList.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return priceList;
        }

        private List<BillPtypeQtyPriceDataModel> convertBillPtypeQtyPriceDataModel(JSONArray jsonArray) {
            ArrayList<BillPtypeQtyPriceDataModel> models = new ArrayList<>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    // getString throws on a missing unitname, which ends the loop. The rows parsed
                    // so far are still returned. A row with an empty unitname is taken out of
                    // jsonArray too, so the unit dialog built from it lists the returned rows.
                    if (!jsonObj.getString("unitname").equals("")) {
                        models.add(parseJsonWithGson(jsonObj.toString(), BillPtypeQtyPriceDataModel.class));
                    } else {
                        // Decrementing i after a removal makes the loop read the row that moved
                        // into this index. For rows A, empty, B, row B is read next at index 1
                        // instead of being skipped.
                        jsonArray.remove(i--);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return models;
        }


        /**
         * The selected unit's own price is used unless the unitconversion setting is on and that
         * price is zero. In that case the current input price is scaled by the ratio of rates, so
         * 5 for a unit of rate 1 becomes 5 / 1 * 12 = 60 for a unit of rate 12.
         */
        private double calcInputPrice(double pUnitrate, BillPtypeQtyPriceDataModel billItem) {
            double price = StringToDouble(billItem.getPrice());
            AppSetting appSetting = AppSetting.getAppSetting();
            if (appSetting.getUnitconversionBool() && !(Math.abs(price) > 0)) {
                double unitRate = StringToDouble(billItem.getUnitrate());
                price = doubleFromString(mBaseBillPtypeInfoModel.getInputprice()) / pUnitrate * unitRate;
            }
            return price;
        }

        /**
         * Defaults to 1, so calcInputPrice divides by 1 when the current unit is not in the list.
         */
        private double getUnitRate(List<BillPtypeQtyPriceDataModel> arrayList) {
            double prevUnitRate = 1;
            for (BillPtypeQtyPriceDataModel item1 : arrayList) {
                if (StringToInt(item1.getUnit()) == mBaseBillPtypeInfoModel.getInputunit()) {
                    prevUnitRate = StringToDouble(item1.getUnitrate());
                    break;
                }
            }
            return prevUnitRate;
        }
    }
}
