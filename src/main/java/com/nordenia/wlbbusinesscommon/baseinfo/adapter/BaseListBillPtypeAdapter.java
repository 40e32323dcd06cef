/*
 * Drives a load-more list of product rows for filling in a bill, where a row shows name, assist
 * info and stock, and, once checked, editable quantity and price boxes. Each row holder keeps the
 * model and position it was last bound to, and its listeners act on that pair at event time. Text
 * watchers check each edit, put the previous text back on bad input, and write accepted values to
 * the model before passing it to notifyItemChange. Checking a product that has properties, and the
 * unit and price buttons, call the ERP server and then open a selection dialog whose choice is
 * copied into the model. Any quantity times price whose magnitude is above 100000000 is refused
 * with a toast.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.dialog.PropsPtypeSelectDialog;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品单据adapter
 */

public class BaseListBillPtypeAdapter extends LeptonLoadMoreAdapter<BaseBillPtypeInfoModel> {
    /**
     * The code casts this context to ActivitySupportParent for server calls, image lists and
     * dialogs, so it must be such an activity.
     */
    private Context mContext;
    /**
     * Bill settings shared by every row: price display and permission flags, negative-quantity
     * input, and the bill type that picks which server method is called.
     */
    private BaseListBillConfigModel mBaseListBillConfig;
    /**
     * Read once, when the adapter is built, so a later change of the setting reaches only adapters
     * built after it.
     */
    private boolean isHidePtypePhoto = AppSetting.getAppSetting().getHidePtypeImageBool();
    /**
     * Both places that call it invoke it directly, so it must be set before a row can be checked.
     */
    private AfterCheckChangeListener mAfterCheckChangeListener;

    public BaseListBillPtypeAdapter(Context context, LiteHttp mlitehttp, BaseListBillConfigModel mBaseListBillConfig) {
        super(mlitehttp);
        this.mContext = context;
        this.mBaseListBillConfig = mBaseListBillConfig;
    }

    public void setAfterCheckChangeListener(AfterCheckChangeListener mAfterCheckChangeListener) {
        this.mAfterCheckChangeListener = mAfterCheckChangeListener;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new BaseListBillPtypeHolder(layoutInflater.inflate(R.layout.base_list_bill_ptype_item, parent, false));
    }

    public interface AfterCheckChangeListener {
        void afterCheckChange();
    }


    /**
     * Holds one row, and keeps the last bound model and position in fields that all the listeners
     * below read when an event fires.
     */
    private class BaseListBillPtypeHolder extends LeptonViewHolder<BaseBillPtypeInfoModel> {
        private BaseBillPtypeInfoModel mBaseBillPtypeInfoModel;
        private ImageView imgPhoto, btnChangeUnit, imgSelectPrice;
        private TextView txtFullName, txtDiscrption, txtQty, txtPrice, txtUnitName, txtLabelPrice, txtSelectInfo;
        private CheckBox checkBox;
        private EditText editQty, editPrice;
        private LinearLayout llInput, llInputUnit;
        private RelativeLayout rlInputPrice;
        private Button btnPlus, btnReduce;
        private int mPosition;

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

            // Caps quantity input at four decimal digits while typing, and the quantity watcher
            // checks the same limit again on the full text.
            editQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4)});
        }

        /**
         * Runs at the end of every bind, so each listener is removed before it is added again and
         * a recycled row never ends up with two copies of a watcher.
         */
        private void initViewEvent() {
            editQty.setOnFocusChangeListener(onFocusChangeListener);
            editPrice.setOnFocusChangeListener(onFocusChangeListener);
            checkBox.setOnClickListener(onClickListener);

            // Replaces the listener set just above for editQty, so a focus change on the quantity
            // box reattaches its watcher instead of opening the keyboard.
            editQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    // Bind detaches this watcher before it writes the stored quantity, and only a
                    // focus change puts it back, so typing after the box gains focus is checked.
                    editQty.removeTextChangedListener(editQtyTextWatcher);
                    editQty.addTextChangedListener(editQtyTextWatcher);
                }
            });
            // The price watcher is attached only with price permission, since without it the box
            // is disabled and shows a masked string.
            editPrice.removeTextChangedListener(editPriceTextWatcher);
            if (mBaseListBillConfig.hasPriceLimit)
                editPrice.addTextChangedListener(editPriceTextWatcher);

            btnPlus.setOnClickListener(onClickListener);
            btnReduce.setOnClickListener(onClickListener);
            btnChangeUnit.setOnClickListener(onClickListener);
            imgSelectPrice.setOnClickListener(onClickListener);
            imgPhoto.setOnClickListener(onClickListener);
        }

        private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Only gaining focus opens the keyboard, and losing focus does nothing.
                if (isFocus) {
                    showKeyBord(view);
                }
            }
        };

        //打开键盘
        private void showKeyBord(View view) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested only while the input method manager reports itself active.
            if (imm.isActive()) {
                imm.showSoftInput(view, InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        }

        /**
         * Receives the property dialog's result. A null or empty list unchecks the product and
         * hides the summary. Otherwise the first entry supplies the unit, unit name, rate and
         * paper quantity for the whole product, and each entry is merged into the stored
         * selections.
         */
        private PropsPtypeSelectDialog.OnAfterSelectPropPtypeListener onAfterSelectPropPtypeListener = new PropsPtypeSelectDialog.OnAfterSelectPropPtypeListener() {
            @Override
            public void onAfterSelectPropPtype(List<PtypePropModel> selectList) {
                //清空数据重新添加
                mBaseBillPtypeInfoModel.setPropPtypeSelects(new ArrayList<>());

                if (selectList == null || selectList.size() == 0) {
                    mBaseBillPtypeInfoModel.setChecked(false);
                    checkBox.setChecked(false);
                    setSelectInfoShow();

                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                    return;
                }

                //选中商品加入局部变量中
                mBaseBillPtypeInfoModel.setInputunit(Integer.valueOf(selectList.get(0).getUnit()));
                mBaseBillPtypeInfoModel.setInputunitname(selectList.get(0).getUnitname());
                mBaseBillPtypeInfoModel.setUnitrate(selectList.get(0).getUnitrate());
                mBaseBillPtypeInfoModel.setInputunitrate(selectList.get(0).getUnitrate());
                mBaseBillPtypeInfoModel.setPaperqty(selectList.get(0).getPaperqty());
                mBaseBillPtypeInfoModel.propPtypeSelects.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    addPropsSelect(selectList.get(i));
                }

                // The product is marked checked only after its selections are stored, so the
                // summary and the check listener see the new data.
                mBaseBillPtypeInfoModel.setChecked(true);
                checkBox.setChecked(true);
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

                setSelectInfoShow();
                mAfterCheckChangeListener.afterCheckChange();
            }
        };

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == btnPlus.getId()) {
                    // Focus is cleared before the value is replaced from code, which ends any edit
                    // in progress in either box.
                    editPrice.clearFocus();
                    editQty.clearFocus();
                    // Adds one to whatever the box currently shows, so text "2.5" becomes 3.5.
                    double tdQty = ComFunc.StringToDouble(editQty.getText().toString().trim());
                    setInputEdtQty(1 + tdQty, editPrice.getText().toString().trim());
                } else if (view.getId() == btnReduce.getId()) {
                    editPrice.clearFocus();
                    editQty.clearFocus();
                    double tdQty = ComFunc.StringToDouble(editQty.getText().toString().trim());
                    setInputEdtQty(tdQty - 1, editPrice.getText().toString().trim());
                } else if (view.getId() == btnChangeUnit.getId()) {
                    editPrice.clearFocus();
                    editQty.clearFocus();
                    afterChangeUnit();
                } else if (view.getId() == imgPhoto.getId()) {
                    // Without an image URL a tap does nothing.
                    if (mBaseBillPtypeInfoModel.getImgurl().equals("")) return;
                    GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) mContext, mBaseBillPtypeInfoModel.getTypeid());
                } else if (view.getId() == imgSelectPrice.getId()) {
                    editPrice.clearFocus();
                    editQty.clearFocus();
                    afterPriceClick();
                } else if (view.getId() == checkBox.getId()) {
                    // By the time the click is delivered the box has already toggled, so
                    // isChecked() is the new state.
                    afterCheckChange(checkBox.isChecked());
                }
            }
        };

        /**
         * Snapshots the text before every change, and each rejected edit writes that snapshot back
         * while the watcher is detached.
         */
        TextWatcher editQtyTextWatcher = new TextWatcher() {
            private String orgValue = "";

            //该字符只允许出现一次，负号只允许位于首位，否则恢复原值
            private boolean inputKeyValueController(String key, Editable s) {
                String qtyStr = editQty.getText().toString();
                int beginIndex = qtyStr.indexOf(key);
                int endIndex = qtyStr.lastIndexOf(key);
                if (key.equals("-")) {
                    if (beginIndex >= 0 && (beginIndex != endIndex || beginIndex != 0)) {
                        // Detaching first keeps the rewrite below from calling afterTextChanged
                        // again on the restored text.
                        editQty.removeTextChangedListener(this);
                        s.delete(0, s.length());
                        s.append(orgValue);
                        editQty.addTextChangedListener(this);
                        return false;
                    }
                } else if (beginIndex >= 0 && beginIndex != endIndex) {
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editQty.addTextChangedListener(this);
                    return false;
                }
                return true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                orgValue = editQty.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 当开启负数录入，只允许0或1个负号输入，否则替换原字符
             *         只允许 0或1个小数点，否则替换原字符
             */
            @Override
            public void afterTextChanged(Editable s) {

                // Text can change before the first bind has set a model, and such changes are
                // ignored.
                if (mBaseBillPtypeInfoModel == null) return;
                final String str = s.toString();

                // Unchanged text, such as a value just put back by a revert, needs no further
                // checks.
                if (str.equals(orgValue)) return;

                // Only on devices whose brand is "samsung", and only when the text grew, the
                // single changed character must be a digit, a dot or a minus, or the edit is
                // undone.
                if (Build.BRAND.equals("samsung")) {
                    if (s.toString().length() > orgValue.length()) {
                        String changedChar = StringUtils.getChangedChar(orgValue, s.toString());
                        if (!("0123456789.-").contains(changedChar)) {
                            editQty.removeTextChangedListener(this);
                            s.delete(0, s.length());
                            s.append(orgValue);
                            editQty.addTextChangedListener(this);
                            return;
                        }
                    }
                }

                if (!inputKeyValueController(".", s)) return;
                // With negative input turned off, any minus sign undoes the edit.
                if (!mBaseListBillConfig.isInputNegativeQty() && s.toString().contains("-")) {
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editQty.addTextChangedListener(this);
                    return;
                }

                // With negative input on, the minus must be single and at the front.
                if (mBaseListBillConfig.isInputNegativeQty() && !inputKeyValueController("-", s))
                    return;


                // A magnitude above 100000000 is cut to plus or minus 100000000, so "123456789"
                // becomes 100000000. The capped value is first tested against the price: at price
                // 2 the total of 200000000 is too large and the old text comes back instead.
                if (Math.abs(ComFunc.StringToDouble(s.toString())) > 100000000) {
                    double maxQty = (ComFunc.StringToDouble(s.toString()) < 0 ? -100000000 : 100000000);

                    if (totalOverLimit(editQty, maxQty, ComFunc.StringToDouble(editPrice.getText().toString()), this, orgValue))
                        return;

                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    // The cap is written while the watcher is detached, so the model is updated
                    // here and the checks below are skipped.
                    s.append(DecimalUtils.qtyRemoveEndZero(maxQty));

                    mBaseBillPtypeInfoModel.setInputqty(ComFunc.StringToDouble(editQty.getText().toString().trim()));
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

                    editQty.addTextChangedListener(this);
                    return;
                }

                // Refuses an edit whose total is too large: quantity 50000 at price 3000 gives
                // 150000000, so the old text returns with a toast.
                if (totalOverLimit(editQty, ComFunc.StringToDouble(s.toString()), ComFunc.StringToDouble(editPrice.getText().toString()), this, orgValue))
                    return;

                if (StringUtils.stringContainsKeyCount(s.toString(), '.') > 1) {
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editQty.addTextChangedListener(this);
                    return;
                }

                // Counts the digits after the dot: "1.23456" has length 7 and its dot at index 1,
                // so 7-1-1 = 5 digits, which is more than 4 and undoes the edit.
                if ((s.toString().contains(".") ? s.length() - 1 - s.toString().indexOf(".") : 0) > 4) {
                    editQty.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editQty.addTextChangedListener(this);
                    return;
                }
                // Updates the minus button before the accepted quantity goes to the model.
                setBtnReduceEnalbe(editQty.getText().toString(), btnReduce);

                mBaseBillPtypeInfoModel.setInputqty(ComFunc.StringToDouble(editQty.getText().toString().trim()));
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
            }


        };

        /**
         * 价格Watcher  调用
         */
        TextWatcher editPriceTextWatcher = new TextWatcher() {
            // Runs only while price permission is on, and applies the same undo-on-failure pattern
            // to the price box.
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

                if (s.toString().equals(orgValue)) return;

                // Caps price magnitude at 100000000 after checking the capped price against the
                // current quantity, and stores the capped text as the input price.
                if (Math.abs(ComFunc.StringToDouble(s.toString())) > 100000000) {
                    double maxValue = (ComFunc.StringToDouble(s.toString()) < 0 ? -100000000 : 100000000);

                    if (totalOverLimit(editPrice, ComFunc.StringToDouble(editQty.getText().toString()), maxValue, this, orgValue))
                        return;

                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(ComFunc.priceToZero(maxValue));

                    mBaseBillPtypeInfoModel.setInputprice(editPrice.getText().toString());
                    notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

                    editPrice.addTextChangedListener(this);
                    return;
                }

                // The quantity box text is the first factor and the new price the second, matching
                // the argument order of totalOverLimit.
                if (totalOverLimit(editPrice, ComFunc.StringToDouble(editQty.getText().toString()), ComFunc.StringToDouble(s.toString()), this, orgValue))
                    return;

                if (StringUtils.stringContainsKeyCount(s.toString(), '.') > 1) {
                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editPrice.addTextChangedListener(this);
                    return;
                }
                // Six price decimals are allowed: "1.1234567" has 9-1-1 = 7 digits after the dot
                // and is undone.
                if ((s.toString().contains(".") ? s.length() - 1 - s.toString().indexOf(".") : 0) > 6) {
                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editPrice.addTextChangedListener(this);
                }

                // A price may never be negative, whatever the negative-quantity setting says.
                if (s.toString().contains("-")) {
                    editPrice.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(orgValue);
                    editPrice.addTextChangedListener(this);
                    return;
                }
                // The price is stored as the box's text, not as a parsed number.
                mBaseBillPtypeInfoModel.setInputprice(editPrice.getText().toString());
                notifyItemChange(mPosition, mBaseBillPtypeInfoModel);

            }
        };

        /*****************************************************************
         * 方法描述：绑定数据调用，在adapter bindDataToViewHolder调用
         *****************************************************************/
        @Override
        protected void bindDataToViewHolder(BaseBillPtypeInfoModel baseBillPtypeInfoModel, int position) {
            // Model and position are stored first because every listener and helper below reads
            // these fields.
            mPosition = position;
            mBaseBillPtypeInfoModel = baseBillPtypeInfoModel;

            // The quantity and price inputs show only for checked products.
            llInput.setVisibility(baseBillPtypeInfoModel.isChecked() ? View.VISIBLE : View.GONE);

            txtLabelPrice.setText(mBaseListBillConfig.priceLable);
            // Detaching here means the quantity text written by bindViewData does not run
            // validation or write back into the model.
            editQty.removeTextChangedListener(this.editQtyTextWatcher);

            if (isHidePtypePhoto) {
                imgPhoto.setVisibility(View.GONE);
            } else {
                final String imageUrl = baseBillPtypeInfoModel.getImgurl();
                if (TextUtils.isEmpty(imageUrl)) {
                    // Without a URL the fixed no-image placeholder is loaded.
                    Glide.with(mContext)
                            .load(R.drawable.image_placeholder_noimage)
                            .into(imgPhoto);
                } else {
                    Glide.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.image_placeholder_loading)
                            .error(R.drawable.image_placeholder_error)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Glide.with(mContext)
                                            .load(imageUrl)
                                            .placeholder(R.drawable.image_placeholder_loading)
                                            .error(R.drawable.image_placeholder_error)
                                            .into(imgPhoto);
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the loaded image into the
                                    // view as usual.
                                    return false;
                                }
                            })
                            .into(imgPhoto);
                }
            }
            bindViewData();

            // INVISIBLE rather than GONE keeps the unit area's space in the row when there is no
            // unit name.
            llInputUnit.setVisibility(StringUtils.isNullOrEmpty(baseBillPtypeInfoModel.getUnitname()) ? View.INVISIBLE : View.VISIBLE);

            if (mBaseListBillConfig.isShowPrice())
                rlInputPrice.setVisibility(View.VISIBLE);
            else
                rlInputPrice.setVisibility(View.GONE);

            // Purchase and the BCtype bill offer no price-list picker.
            if (mBaseListBillConfig.isBuyBill() || mBaseListBillConfig.isBCtypeBill())//采购
            {
                imgSelectPrice.setVisibility(View.GONE);
            } else
                imgSelectPrice.setVisibility(View.VISIBLE);

            // Without permission to modify prices, the price stays visible but can be neither
            // edited nor picked.
            if (!mBaseListBillConfig.hasModifyPriceLimit) {
                editPrice.setEnabled(false);
                editPrice.setHint("");
                imgSelectPrice.setEnabled(false);
                imgSelectPrice.setVisibility(View.INVISIBLE);
            }

            // Without price permission the box shows the masked string. This runs after the block
            // above, so both blocks may apply to the same row.
            if (!mBaseListBillConfig.hasPriceLimit) {
                editPrice.setEnabled(false);
                editPrice.setHint("");
                editPrice.setText(mContext.getString(R.string.passworddisp));
                imgSelectPrice.setEnabled(false);
                imgSelectPrice.setVisibility(View.INVISIBLE);
            }

            // setChecked does not fire the click listener, so binding never opens the property
            // dialog.
            checkBox.setChecked(baseBillPtypeInfoModel.isChecked());
            setSelectInfoShow();
            // Listeners are attached only after the views are filled from the model.
            initViewEvent();
            // Applies only to devices whose brand is "samsung", the same check the quantity
            // watcher makes for typed characters.
            if (Build.BRAND.equals("samsung"))
                editQty.setInputType(32);

        }

        /**
         * Writes the model's text fields into the row. It also runs after a unit switch, to show
         * the new unit, stock and prices.
         */
        private void bindViewData() {
            txtFullName.setText(mBaseBillPtypeInfoModel.getFullname());
            final String assistInfo = BillUtils.calcPtypeAssistInfo(mContext, mBaseBillPtypeInfoModel);
            // The assist line is hidden when it has no text.
            txtDiscrption.setVisibility(StringUtils.isNullOrEmpty(assistInfo) ? View.GONE : View.VISIBLE);
            txtDiscrption.setText(assistInfo);
            txtQty.setText(getStockQty(mBaseBillPtypeInfoModel));

            editQty.setText(ComFunc.QtyToString(mBaseBillPtypeInfoModel.getInputqty()));
            setBtnReduceEnalbe(editQty.getText().toString(), btnReduce);

            txtUnitName.setText(mBaseBillPtypeInfoModel.getInputunitname());
            if (mBaseListBillConfig.hasPriceLimit) {
                // Shows the list price with a ¥ prefix, or the masked string when price permission
                // is off.
                txtPrice.setText(String.format("¥%s", mBaseBillPtypeInfoModel.getPrice()));
                editPrice.setText(ComFunc.PriceToEmpty(mBaseBillPtypeInfoModel.getInputprice()));
            } else {
                txtPrice.setText(String.format("¥%s", mContext.getString(R.string.passworddisp)));
                editPrice.setText(String.format("%s", mContext.getString(R.string.passworddisp)));
            }
        }

        /**************************************************************
         * 方法描述：选择了属性后调用，绑定选择信息
         ************************************************************/
        private void setSelectInfoShow() {

            // The summary is hidden when the product has no properties or nothing is selected. The
            // compare is exact against "false".
            if (mBaseBillPtypeInfoModel.getHasprops().equals("false") || mBaseBillPtypeInfoModel.propPtypeSelects == null || mBaseBillPtypeInfoModel.propPtypeSelects.size() == 0) {
                txtSelectInfo.setVisibility(View.GONE);
                return;
            }

            txtSelectInfo.setVisibility(View.VISIBLE);
            // Sums quantity and quantity times price over all selections. Selections of qty "2" at
            // 3.5 and qty "1" at 10 give 3 items worth 17. The unit name comes from the first
            // selection.
            double totalSelectQty = 0, totalSelectHJ = 0;

            for (int i = 0; i < mBaseBillPtypeInfoModel.propPtypeSelects.size(); i++) {
                totalSelectQty += ComFunc.doubleFromString(mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputQty());

                totalSelectHJ += ComFunc.doubleFromString(mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputQty()) * mBaseBillPtypeInfoModel.propPtypeSelects.get(i).getInputPrice();
            }

            String SelectInfo = "已选" + ComFunc.QtyToString(totalSelectQty) + mBaseBillPtypeInfoModel.propPtypeSelects.get(0).getUnitname();
            if (mBaseListBillConfig.isShowPrice())
                SelectInfo += String.format("商品,共¥%s", mBaseListBillConfig.hasPriceLimit ? ComFunc.totalToZero(totalSelectHJ) : mContext.getString(R.string.passworddisp));

            txtSelectInfo.setText(SelectInfo);
        }

        /**************************************************************
         * 方法描述：若用户开启了可销量时则显示
         ************************************************************/
        private String getStockQty(BaseBillPtypeInfoModel baseBillPtypeInfoModel) {

            // Builds the stock text as quantity plus input unit name. When the marketable-quantity
            // setting is on and a value exists, it adds that value in brackets, as in 12箱(可销:8箱),
            // with numbers as QtyToString formats them. The null test is on getUnitname, but the
            // name appended is getInputunitname.
            StringBuilder stockQty = new StringBuilder();
            stockQty.append(String.format("%s", ComFunc.QtyToString(baseBillPtypeInfoModel.getQty())));
            if (baseBillPtypeInfoModel.getUnitname() != null)
                stockQty.append(baseBillPtypeInfoModel.getInputunitname());

            AppSetting appSetting = AppSetting.getAppSetting();
            if (!StringUtils.isNullOrEmpty(baseBillPtypeInfoModel.getMarketableqty()) && AppSetting.stringToBool(appSetting.get("marketableqty"))) {
                stockQty.append("(可销:");
                stockQty.append(ComFunc.QtyToString(baseBillPtypeInfoModel.getMarketableqty()));
                if (baseBillPtypeInfoModel.getUnitname() != null)
                    stockQty.append(baseBillPtypeInfoModel.getInputunitname());

                stockQty.append(")");
            }
            return stockQty.toString();
        }

        /**************************************************************
         * 方法描述：checkbox事件
         ************************************************************/

        private void afterCheckChange(boolean isChecked) {

            // A product without properties toggles at once. A product with properties hides its
            // inputs and leaves the checked state to the property dialog's result.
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

        private void showPropDialog() {
            // The server method and the partner or date parameter depend on the bill type, with
            // type 4 sending the configured deadline date.
            LiteHttp mLitehttp = LiteHttp.with((ActivitySupportParent) mContext).erpServer();

            if (mBaseListBillConfig.isSaleBill()) {
                mLitehttp.jsonParam("ctypeid", mBaseListBillConfig.getBctypeId()).method("getptypeprops");
            } else if (mBaseListBillConfig.isBuyBill()) {
                mLitehttp.jsonParam("btypeid", mBaseListBillConfig.getBctypeId()).method("getptypepropsbuy");
            } else if (mBaseListBillConfig.isBCtypeBill()) {
                mLitehttp.jsonParam("btypeid", mBaseListBillConfig.getBctypeId()).method("getptypepropsbctype");
            } else if (mBaseListBillConfig.getBillType() == 4) {
                mLitehttp.jsonParam("deadlinedate", mBaseListBillConfig.getDeadLineDate()).method("getptypepropscheck");
            }

            // Product, warehouse and storage unit go with every variant of the request.
            mLitehttp.jsonParam("ptypeid", mBaseBillPtypeInfoModel.getTypeid())
                    .jsonParam("ktypeid", mBaseListBillConfig.getKtypeId())
                    .jsonParam("storageunit", mBaseListBillConfig.getStorageunit())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject jsonobj) {
                            // A nonzero code shows the server message, and no dialog opens.
                            if (code != 0) {
                                ToastUtil.showMessage(mContext, message);
                                return;
                            }

                            try {
                                // Parses the "json" array into property models and opens the
                                // dialog for this product, with onAfterSelectPropPtypeListener
                                // receiving the result.
                                List<PtypePropModel> mprop = ComFunc.parseJsonArrayWithGson(jsonobj.getJSONArray("json"), PtypePropModel.class);

                                PropsPtypeSelectDialog propsPtypeSelectDialog = new PropsPtypeSelectDialog((ActivitySupportParent) mContext, mBaseListBillConfig, mBaseBillPtypeInfoModel,
                                        mprop);

                                propsPtypeSelectDialog.setOnAfterSelectPropPtypeListener(onAfterSelectPropPtypeListener);
                                propsPtypeSelectDialog.show();

                            } catch (JSONException t) {
                                t.printStackTrace();
                                ToastUtil.showMessage(mContext, t.getMessage());
                            }
                        }
                    }).post();
        }

        /**
         * Merges one selection by its propid1 and propid2 pair. A matching entry takes the new
         * price and quantity, and any other is appended, so duplicates in one result collapse into
         * the last one's values.
         */
        private void addPropsSelect(PtypePropModel mPropTemp) {
            for (int j = 0; j < mBaseBillPtypeInfoModel.propPtypeSelects.size(); j++) {
                PtypePropModel temp = mBaseBillPtypeInfoModel.propPtypeSelects.get(j);
                if (temp.getPropid1().equals(mPropTemp.getPropid1()) && temp.getPropid2().equals(mPropTemp.getPropid2())) {
                    temp.setInputPrice(mPropTemp.getInputPrice());
                    temp.setInputQty(mPropTemp.getInputQty());
                    return;
                }
            }

            mBaseBillPtypeInfoModel.propPtypeSelects.add(mPropTemp);
        }

        /**************************************************************
         * 方法描述：数量乘单价超出限额时恢复原值并提示
         ************************************************************/
        private boolean totalOverLimit(EditText editText, double total, double price, TextWatcher watcher, String orgValue) {
            // The total argument is the quantity and price is the unit price. If their product is
            // above 100000000 in magnitude, as with 20000 times 6000, the given box gets orgValue
            // back while the watcher is detached, a toast appears, and true is returned.
            if (Math.abs(total * price) > 100000000) {

                editText.removeTextChangedListener(watcher);

                Editable editable = editText.getText();
                editable.delete(0, editable.length());
                editable.append(orgValue);
                editText.addTextChangedListener(watcher);
                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return true;
            } else
                return false;
        }

        private void setBtnReduceEnalbe(String inputQty, Button btnReduce) {
            // With negative quantities allowed, the minus button is left as it is.
            if (mBaseListBillConfig.isInputNegativeQty()) return;

            try {
                // Enabled only from 1 upward, so one press never takes the quantity below zero:
                // "0.5" disables it. Parse errors are ignored and leave the button as it was.
                btnReduce.setEnabled(ComFunc.doubleFromString(inputQty) >= 1);
            } catch (Exception ignored) {
            }
        }

        /**
         * 设置输入数量文本框的值
         *
         * @param inputQty   输入数量
         * @param inputPrice 输入单价
         */
        private void setInputEdtQty(double inputQty, String inputPrice) {
            // The button state is worked out from the value before it is capped.
            setBtnReduceEnalbe(String.valueOf(inputQty), btnReduce);
            // Caps the magnitude at 100000000, and the total check below still applies to the
            // capped value.
            inputQty = Math.abs(inputQty) > 100000000 ? 100000000 : inputQty;

            // A value whose total is too large is refused with a toast, and neither the model nor
            // the box changes.
            if (Math.abs(ComFunc.StringToDouble(inputPrice) * inputQty) > 100000000) {
                ToastUtil.showMessage(mContext, R.string.totallimit_hint);
                return;
            }
            // The model is set before the box text, and the box text can run the quantity watcher
            // if it is attached.
            mBaseBillPtypeInfoModel.setInputqty(inputQty);
            editQty.setText(ComFunc.QtyToString(inputQty));
            notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
        }


        /**
         * 改变单位
         */
        private void afterChangeUnit() {
            // The unit and price buttons stay disabled until this request succeeds or fails, so
            // they cannot be tapped again in the meantime.
            setBtnEnableed(false);
            LiteHttp mLitehttp = LiteHttp.with((ActivitySupportParent) mContext).erpServer();

            if (mBaseListBillConfig.isSaleBill()) {
                mLitehttp.jsonParam("ctypeid", mBaseListBillConfig.getBctypeId())
                        .method("getbaseptypeunit");
            } else if (mBaseListBillConfig.isBuyBill()) {
                mLitehttp.jsonParam("btypeid", mBaseListBillConfig.getBctypeId())
                        .method("getbaseptypeunitbuy");
            } else if (mBaseListBillConfig.isBCtypeBill()) {
                mLitehttp.jsonParam("bctypeid", mBaseListBillConfig.getBctypeId())
                        .method("getbaseptypeunitbctype");
            } else if (mBaseListBillConfig.getBillType() == 4) {
                // Stock-check bills (type 4) also send the batch number and dates of this row.
                mLitehttp.jsonParam("blockno", mBaseBillPtypeInfoModel.getBlockno())
                        .jsonParam("prodate", mBaseBillPtypeInfoModel.getProdate())
                        .jsonParam("productdate", mBaseBillPtypeInfoModel.getProductdate())
                        .jsonParam("deadlinedate", mBaseBillPtypeInfoModel.getExpiredate())
                        .jsonParam("deadlinedate", mBaseListBillConfig.deadLineDate)
                        .method("getbaseptypeunitcheck");
            }

            mLitehttp.jsonParam("ptypeid", mBaseBillPtypeInfoModel.getTypeid())
                    .jsonParam("ktypeid", mBaseListBillConfig.getKtypeId())
                    .jsonParam("storageunit", mBaseListBillConfig.getStorageunit())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject jsonobj) {
                            try {
                                // Buttons are enabled again before anything else, so an error code
                                // or a parse failure does not leave them disabled.
                                setBtnEnableed(true);
                                if (code != 0) {
                                    ToastUtil.showMessage(mContext, message);
                                    return;
                                }
                                JSONArray msg = jsonobj.getJSONArray("json");
                                showUnitSelectDialog(msg);
                            } catch (JSONException t) {
                                t.printStackTrace();
                                ToastUtil.showMessage(mContext, t.getMessage());
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    setBtnEnableed(true);
                }
            }).post();
        }

        private void showUnitSelectDialog(JSONArray msg) {
            // Entries with an empty unit name are left out of unitList, while the dialog lists the
            // raw array by "unitname" and its chosen index is used to look up unitList.
            final List<BillPtypeQtyPriceDataModel> unitList = convertBillPtypeQtyPriceDataModel(msg);
            if (unitList.size() <= 0) return;
            CommonViewAndDialog.initJsonArrayListDialog(mContext, "切换单位", msg, "unitname", "")
                    .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                        @Override
                        public void OnAfterItemClick(int index, ListDialog.ItemBean item) {
                            // The old rate has to be read before the model's unit is overwritten
                            // below, because getUnitRate matches on the current input unit.
                            double prevUnitRate = getUnitRate(unitList);
                            BillPtypeQtyPriceDataModel billPtypeQtyPriceDataModel = unitList.get(index);
                            // Also computed before the copying, since calcInputPrice reads the
                            // current input price.
                            double inputPrice = calcInputPrice(prevUnitRate, billPtypeQtyPriceDataModel);

                            // Copies stock, unit, barcode, rate, discount, quantities and prices
                            // from the chosen unit into the model.
                            mBaseBillPtypeInfoModel.setStockqty(billPtypeQtyPriceDataModel.getQty());
                            mBaseBillPtypeInfoModel.setAllqty(billPtypeQtyPriceDataModel.getQty());
                            mBaseBillPtypeInfoModel.setInputunit(ComFunc.StringToInt(billPtypeQtyPriceDataModel.getUnit()));
                            mBaseBillPtypeInfoModel.setInputunitname(billPtypeQtyPriceDataModel.getUnitname());

                            mBaseBillPtypeInfoModel.setInputbarcode(billPtypeQtyPriceDataModel.getBarcode());
                            mBaseBillPtypeInfoModel.setInputunitrate(billPtypeQtyPriceDataModel.getUnitrate());
                            mBaseBillPtypeInfoModel.setUnitrate(billPtypeQtyPriceDataModel.getUnitrate());
                            mBaseBillPtypeInfoModel.setBarcode(billPtypeQtyPriceDataModel.getBarcode());

                            mBaseBillPtypeInfoModel.setInputdiscount(ComFunc.StringToDouble(billPtypeQtyPriceDataModel.getDiscount()));

                            mBaseBillPtypeInfoModel.setQty(billPtypeQtyPriceDataModel.getQty());
                            mBaseBillPtypeInfoModel.setMarketableqty(billPtypeQtyPriceDataModel.getMarketableqty());
                            mBaseBillPtypeInfoModel.setPaperqty(billPtypeQtyPriceDataModel.getPaperqty());
                            mBaseBillPtypeInfoModel.setBasepaperqty(billPtypeQtyPriceDataModel.getBasepaperqty());

                            mBaseBillPtypeInfoModel.setPrice(ComFunc.StringToDouble(billPtypeQtyPriceDataModel.getPrice()));
                            mBaseBillPtypeInfoModel.setInputprice(ComFunc.PriceZeroToEmpty(inputPrice));
                            mBaseBillPtypeInfoModel.setMarketableqty(billPtypeQtyPriceDataModel.getMarketableqty());

                            // Redraws the row texts with the new unit's values before the model is
                            // passed on.
                            bindViewData();
                            notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                        }
                    }).show();
        }

        /**
         * Fetches the price list for this product in its current input unit, with the same button
         * locking as the unit switch.
         */
        private void afterPriceClick() {
            setBtnEnableed(false);
            LiteHttp.with((ActivitySupportParent) mContext).erpServer()
                    .method("getbaseptypeprice")
                    .jsonParam("ptypeid", mBaseBillPtypeInfoModel.getTypeid())
                    .jsonParam("unit", String.valueOf(mBaseBillPtypeInfoModel.getInputunit()))
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String message, String data, JSONObject jsonobj) {
                            setBtnEnableed(true);
                            if (code != 0) {
                                ToastUtil.showMessage(mContext, message);
                                return;
                            }
                            try {
                                JSONArray msg = jsonobj.getJSONArray("json");
                                showPtypePriceSelectDialog(msg);
                            } catch (JSONException t) {
                                t.printStackTrace();
                                ToastUtil.showMessage(mContext, t.getMessage());
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    setBtnEnableed(true);
                }
            }).post();
        }


        private void showPtypePriceSelectDialog(JSONArray msg) {
            List<BasePtypePriceModel> basePtypePriceModelList = convertPtypePriceModel(msg);
            if (basePtypePriceModelList.size() <= 0) return;

            // The dialog lists entries by "name" and "price", and the chosen item's value becomes
            // the input price text.
            CommonViewAndDialog.initJsonArrayListDialog(mContext, mContext.getString(R.string.select_ptypeprice_title), msg, "name", "price")
                    .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                        @Override
                        public void OnAfterItemClick(int index, ListDialog.ItemBean item) {

                            mBaseBillPtypeInfoModel.setInputprice(item.value);
                            // Writing the box can run the price watcher, which checks the total
                            // again.
                            editPrice.setText(ComFunc.priceToZero(mBaseBillPtypeInfoModel.getInputprice()));
                            imgSelectPrice.requestFocus();
                            notifyItemChange(mPosition, mBaseBillPtypeInfoModel);
                        }
                    }).show();
        }


        private void setBtnEnableed(Boolean isEnable) {
            btnChangeUnit.setEnabled(isEnable);
            imgSelectPrice.setEnabled(isEnable);
        }

        /**
         * A JSON error stops the loop, so the models parsed up to that point are returned.
         */
        private List<BasePtypePriceModel> convertPtypePriceModel(JSONArray jsonArray) {
            List<BasePtypePriceModel> basePtypePriceModels = new ArrayList<>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    BasePtypePriceModel mBillPtypeQtyPriceModel = ComFunc.parseJsonWithGson(jsonArray.getJSONObject(i).toString(), BasePtypePriceModel.class);
                    basePtypePriceModels.add(mBillPtypeQtyPriceModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return basePtypePriceModels;
        }

        /********************************************************************************
         * Function 描述 ：转换BillPtypeQtyPriceDataModel类型
         */
        private List<BillPtypeQtyPriceDataModel> convertBillPtypeQtyPriceDataModel(JSONArray jsonArray) {

            List<BillPtypeQtyPriceDataModel> billPtypeQtyPriceDataModels = new ArrayList<BillPtypeQtyPriceDataModel>();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsontemp = jsonArray.getJSONObject(i);
                    if (jsontemp.getString("unitname").equals("")) continue;

                    BillPtypeQtyPriceDataModel mBillPtypeQtyPriceModel = ComFunc.parseJsonWithGson(jsontemp.toString(), BillPtypeQtyPriceDataModel.class);

                    billPtypeQtyPriceDataModels.add(mBillPtypeQtyPriceModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return billPtypeQtyPriceDataModels;
        }

        /**
         * Uses the new unit's own price when it is nonzero or unit conversion is off. Otherwise it
         * scales the current price by the rate ratio: 12 per unit of rate 1 becomes 12/1*6 = 72
         * for a unit of rate 6.
         */
        private double calcInputPrice(double prevUnitRate, BillPtypeQtyPriceDataModel billPtypeQtyPriceDataModel) {
            double inputprice = ComFunc.StringToDouble(billPtypeQtyPriceDataModel.getPrice());
            //若未开启单位换算功能开启，或有价格则直接返回
            if (!AppSetting.getAppSetting().getUnitconversionBool() || Math.abs(inputprice) > 0)
                return inputprice;

            double currentUnitRate = ComFunc.StringToDouble(billPtypeQtyPriceDataModel.getUnitrate());//得到切换后单位的单位毫率

            return (ComFunc.doubleFromString(mBaseBillPtypeInfoModel.getInputprice()) / prevUnitRate) * currentUnitRate;
        }

        /**
         * 获取切换单位数量列表的当前单位的单位毫率
         *
         * @param unitList 数据源
         * @return 当前单位的单位毫率
         */
        private double getUnitRate(List<BillPtypeQtyPriceDataModel> unitList) {
            // Falls back to 1 when no unit matches, so the division in calcInputPrice leaves the
            // price unscaled.
            double prevUnitRate = 1d;
            for (BillPtypeQtyPriceDataModel unitModel : unitList) {
                if (ComFunc.StringToInt(unitModel.getUnit()) == mBaseBillPtypeInfoModel.getInputunit()) {
                    prevUnitRate = ComFunc.StringToDouble(unitModel.getUnitrate());
                    break;
                }
            }
            return prevUnitRate;
        }


    }

    /**
     * Limits digits after a '.' or ',' separator while typing.
     */
    private class DecimalDigitsInputFilter implements InputFilter {

        private final int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            int dotPos = -1;
            int len = dest.length();

            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);

                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }

            if (dotPos >= 0) {
                if (source.equals(".") || source.equals(","))
                    return "";

                if (dend <= dotPos)
                    return null;

                if (len - dotPos > decimalDigits)
                    return "";
            }

            // Returning null keeps the input as typed.
            return null;
        }
    }


}
