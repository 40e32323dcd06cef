/*
 * Shows a dialog for editing one product line's unit price, discount and discounted unit price,
 * and keeps the three consistent through the model's calculate methods. A caller builds it with
 * initPriceEditDiaog or instance, which store the context, model, config, price list and current
 * price choice, and then calls show(). initView binds the rows, applies the view and modify
 * permissions, and wires one shared text-change listener and one focus listener to all rows. An
 * edit is first written into selectModel and the other rows are refilled from it; a rejected
 * calculation restores the previous value. Confirm checks the model's price and discount before
 * handing the edited model to the callback.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格修改的dialog
 */
public class PriceEditDialog extends BaseDialog {

    /**
     * Builds the dialog through instance and attaches the confirm callback. The callback is called
     * only from the confirm button, and only after validation passes.
     */
    public static PriceEditDialog initPriceEditDiaog(Context context, String title, BaseBillPtypeInfoModel selectModel,
                                                     BaseListBillConfigModel configModel, String unit, int selectPriceIndex,
                                                     String selectPriceName, List<ListDialog.ItemBean> itemBeans, DialogButtonOnClick dialogInter) {
        PriceEditDialog priceDialog = instance(context, title, selectModel, configModel, unit, selectPriceIndex, selectPriceName, itemBeans);
        priceDialog.confirmClick = dialogInter;
        return priceDialog;
    }

    //region

    //弹框控件
    private WLBRowByEditDigitWithSelect dialog_priceedit_priceView;//价格修改
    private WLBRowByEditDigitWithSelect dialog_priceedit_discountView;//折扣修改
    private WLBRowByEditDigitWithSelect dialog_priceedit_discountPriceView;//折后单价修改
    private TextView dialog_priceedit_title;
    private Button btn_cancel;
    private Button btn_comfirm;
    private LinearLayout ll_price_info;

    //endregion

    //region 数据字段

    private Context mContext;
    private String mTitle;//标题
    private PriceEditDialog.DialogButtonOnClick confirmClick;//点击回调
    /**
     * This is the model that every row edit writes to and the one passed to the confirm callback.
     * After each kept or reverted calculation, the other rows are refilled from it.
     */
    private BaseBillPtypeInfoModel selectModel;// 选择的model
    /**
     * Raw price options as name/value pairs. The picker shows a relabelled copy, while the chosen
     * index and name are read back from this list.
     */
    private List<ListDialog.ItemBean> priceBeans;// 单价的列表

    private String unit = "1"; // 商品的单位
    private BaseListBillConfigModel configModel;//配置

    /**
     * Index into priceBeans of the chosen price. It changes only when a pick passes
     * calculateByPrice; otherwise it is returned unchanged through the callback.
     */
    private int selectPriceIndex;//选中的单价
    private String selectPriceName;//价格的名字

    //endregion

    public PriceEditDialog() {
        // The title stays empty and the unit stays "1" until instance overwrites them.
        mTitle = "";
        this.unit = "1";
    }

    public static PriceEditDialog instance(Context context, String title, BaseBillPtypeInfoModel selectModel, BaseListBillConfigModel configModel,
                                             String unit, int selectPriceIndex, String selectPriceName,
                                           List<ListDialog.ItemBean> priceBeans) {

        PriceEditDialog priceDialog = new PriceEditDialog();
        priceDialog.mContext = context;

        // title must be non-null. An empty string falls back to the default heading, and any other
        // text is used as given.
        if (title.equals("")) {
            priceDialog.mTitle = "价格编辑";
        } else {
            priceDialog.mTitle = title;
        }
        //深拷贝选择的model
        priceDialog.selectModel = BaseBillPtypeInfoModel.deepCopy(selectModel);
        // configModel supplies the bill type for the price digits, and the two permission flags
        // read in initView and in the focus listener.
        priceDialog.configModel = configModel;

        priceDialog.unit = unit;
        priceDialog.priceBeans = priceBeans;

        // The current price choice is stored so the confirm callback can return it even when the
        // user never opens the picker.
        priceDialog.selectPriceIndex = selectPriceIndex;
        priceDialog.selectPriceName = selectPriceName;
        return priceDialog;
    }

    //点击事件
    public interface DialogButtonOnClick {
        /**
         * 点击回调
         *
         * @param view       点击的视图
         * @param selectPriceIndex 选择的单价索引
         * @param modifyModel 修改后的model
         */
        void onButtonClick(PriceEditDialog dialog,
                           View view,
                           int selectPriceIndex,
                           String selectPriceName,
                           BaseBillPtypeInfoModel modifyModel);
    }

    /**
     * 布局文件
     */
    @Override
    public int intLayoutId() {
        // Every id looked up in initView must exist in this layout.
        return R.layout.dialog_priceedit;
    }


    //region 初始化视图
    @Override
    public void initView(View view) {
        ll_price_info = view.findViewById(R.id.ll_price_info);
        dialog_priceedit_title = view.findViewById(R.id.dialog_priceedit_title);
        dialog_priceedit_title.setText(mTitle);

        dialog_priceedit_priceView = view.findViewById(R.id.dialog_priceedit_priceView);
        dialog_priceedit_priceView.setTitle("单价");
        // Unit price precision follows the bill type from configModel. The discounted price row
        // uses the global price digits from ConfigComm, and the discount row uses a fixed four
        // places.
        dialog_priceedit_priceView.setDecimalCount(BillCommon.priceDigit(configModel.getVchtype()));
        dialog_priceedit_priceView.setValueTextColor(getResources().getColor(R.color.black));
        dialog_priceedit_priceView.setCanInputNegivite(false);

        dialog_priceedit_discountView = view.findViewById(R.id.dialog_priceedit_discountView);
        dialog_priceedit_discountView.setTitle("折扣");
        dialog_priceedit_discountView.setDecimalCount(4);
        dialog_priceedit_discountView.setValueTextColor(getResources().getColor(R.color.black));
        dialog_priceedit_discountView.setShowSelectImg(false);    //不显示选择的按钮了
        dialog_priceedit_discountView.setCanInputNegivite(false);

        dialog_priceedit_discountPriceView = view.findViewById(R.id.dialog_priceedit_discountPriceView);
        dialog_priceedit_discountPriceView.setTitle("折后单价");
        dialog_priceedit_discountPriceView.setDecimalCount(ConfigComm.getPriceDigit());
        dialog_priceedit_discountPriceView.setValueTextColor(getResources().getColor(R.color.black));
        dialog_priceedit_discountPriceView.setShowSelectImg(false);              //不显示选择的按钮了
        dialog_priceedit_discountPriceView.setDivideVisible(false);//不显示下划线
        dialog_priceedit_discountPriceView.setCanInputNegivite(false);

        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);

        //先处理查看价格的权限
        dealWithViewPriceLimit();
        //在处理修改价格权限
        dealWithModifyPriceLimit();

        //初始化信息
        dialog_priceedit_priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
        // The price row shows the chosen price name as its select text. A name longer than six
        // characters is cut to six plus "...", so "Wholesale" becomes "Wholes...". An empty name
        // leaves the select text untouched, and a null name would throw here.
        if (!selectPriceName.equals("")) {
            //改变单位的名字
            String showName = selectPriceName;
            if (selectPriceName.length() > 6) {
                showName = selectPriceName.substring(0, 6) + "...";
            }
            dialog_priceedit_priceView.setSelectText(showName);
        }
        // The discount is formatted to four decimals, which matches the row's decimal count.
        dialog_priceedit_discountView.setValue(DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount()));
        dialog_priceedit_discountPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscountprice()));

        //对价格编辑的接口的设置
        dialog_priceedit_priceView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);
        // All three rows share one listener, which tells them apart by its view argument.
        dialog_priceedit_discountView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);
        dialog_priceedit_discountPriceView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);

        //对控件焦点的设置
        dialog_priceedit_priceView.getValueEdit().setOnFocusChangeListener(onFocusChangeListener);
        // Focus is watched on the inner edit fields, so the focus listener compares against
        // getValueEdit() rather than against the rows.
        dialog_priceedit_discountView.getValueEdit().setOnFocusChangeListener(onFocusChangeListener);
        dialog_priceedit_discountPriceView.getValueEdit().setOnFocusChangeListener(onFocusChangeListener);

        // Cancel only dismisses the dialog; the confirm callback is not called.
        btn_cancel.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        //确认按钮点击
        btn_comfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // These checks read selectModel, not the row text, so they see the values after
                // calculation or revert. The price may be zero. The discount must lie strictly
                // between 0 and 10: 9.5 passes, while 0 and 10 are rejected with a toast and the
                // dialog stays open.
                if (selectModel.getPrice() < 0) {
                    WLBToast.showToast(mContext, "单价不能为负数");
                    return;
                }
                if (selectModel.getDiscount() <= 0) {
                    WLBToast.showToast(mContext, "折扣不能小于/等于0");
                    return;
                }
                if (selectModel.getDiscount() >= 10) {
                    WLBToast.showToast(mContext, "折扣必须小于10");
                    return;
                }

                // The dialog is not dismissed here; it is passed to the callback together with the
                // price index, the name and the edited model. When no callback is set, nothing
                // happens and the dialog stays open.
                if (confirmClick != null) {
                    confirmClick.onButtonClick(PriceEditDialog.this,
                            v,
                            selectPriceIndex,
                            selectPriceName,
                            selectModel);
                }
            }
        });

        // Runs last so focus lands on the container after all rows are set up, and no edit row
        // starts focused.
        resetDefaultFocus();
    }

    //endregion

    //region 选择单价
    private void selectPriceClick() {
        // Builds a display copy of priceBeans with labels such as "Retail：12.5". Each value stays
        // the bare price, so the picked value can be parsed directly.
        List<ListDialog.ItemBean> itemBeans = new ArrayList<>();

        for (ListDialog.ItemBean item : priceBeans) {
            ListDialog.ItemBean priceItem = new ListDialog.ItemBean(item.name + "：" + item.value, item.value);
            itemBeans.add(priceItem);
        }

        //先出弹框
        ListDialog.initItemBeansDialog(mContext,
                "单价选择",
                itemBeans)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        //改变模型属性
                        //记录原始数据
                        double originPrice = selectModel.getPrice();
                        // The picked price is applied tentatively. If calculateByPrice rejects it,
                        // the previous price is restored and recalculated so the derived fields
                        // match it again, and the selection is left as it was.
                        selectModel.setPrice(DecimalUtils.stringToDouble(itemBean.value));
                        if (!selectModel.calculateByPrice(mContext)) {
                            selectModel.setPrice(originPrice);
                            selectModel.calculateByPrice(mContext);
                            return;
                        }

                        // The name and value come from priceBeans at the same position, because
                        // the picker items carry the combined label rather than the plain name.
                        ListDialog.ItemBean itemBean1 = priceBeans.get(position);
                        dialog_priceedit_priceView.setValue(itemBean1.value);
                        selectPriceIndex = position;
                        selectPriceName = itemBean1.name;
                        String showName = itemBean1.name;
                        if (itemBean1.name.length() > 6) {
                            showName = itemBean1.name.substring(0, 6) + "...";
                        }
                        // The shown name is truncated as in initView: a name longer than six
                        // characters becomes its first six plus "...".
                        dialog_priceedit_priceView.setSelectNameAndValue(showName, itemBean1.value);
                    }
                }).show(this);
    }
    //endregion

    //控件对焦的设置
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Acts only when a row loses focus while prices are visible (hasPriceLimit); with
            // prices hidden, the rows show cipher text and are left alone. The row that lost focus
            // is rewritten from selectModel, so partial or reverted text is replaced by the
            // model's value. Change events are off during the rewrite so it is not handled as an
            // edit.
            if (!hasFocus && configModel.hasPriceLimit) {
                //取消焦点,所以要取保显示的金额是正确的 所以需要预先重置所有的数据
                setEditExecChangeEvent(false);
                if (v == dialog_priceedit_priceView.getValueEdit())
                    dialog_priceedit_priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
                else if (v == dialog_priceedit_discountView.getValueEdit())
                    dialog_priceedit_discountView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscount()));
                else if (v == dialog_priceedit_discountPriceView.getValueEdit())
                    dialog_priceedit_discountPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscountprice()));

                // Events are switched back on even when the view matched none of the three edit
                // fields.
                setEditExecChangeEvent(true);
            }
        }
    };

    //region 折扣 折后单价 单据的监听
    private WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener onRowEditClickListener =
            new WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener() {

                @Override
                public void beforeTextChanged(View view, String valueBefore) {

                }

                //改变之后文本
                @Override
                public void afterTextChanged(View view, String valueAfter) {
                    // Text equal to ConstValue.PASWORDDISP is skipped before any parsing, so it
                    // never reaches the model.
                    if (ConstValue.PASWORDDISP.equals(valueAfter))
                        return;
                    //关闭文本变化事件
                    setEditExecChangeEvent(false);
                    // An emptied field counts as 0, so clearing the price row sets the price to 0
                    // and recalculates from that.
                    if (StringUtils.isNullOrEmpty(valueAfter))
                        valueAfter = "0";
                    //单价
                    if (view == dialog_priceedit_priceView) {
                        selectModel.setPrice(DecimalUtils.stringToDouble(valueAfter));
                        // calculateByPrice recomputes the derived fields from the new price and
                        // returns false to reject it. The revert then takes the row's text from
                        // before this change, formats it and defaults it to "0". It recalculates
                        // from that value and selects the text for retyping.
                        boolean dealSuccess = selectModel.calculateByPrice(mContext);
                        if (dealSuccess == false) {
                            //恢复之前的数据
                            String originValue = DecimalUtils.priceToZeroWithStr(dialog_priceedit_priceView.getBeforeText());
                            originValue = StringUtils.isNullOrEmpty(originValue) ? "0" : originValue;
                            selectModel.setPrice(DecimalUtils.stringToDouble(originValue));
                            selectModel.calculateByPrice(mContext);
                            dialog_priceedit_priceView.setValue(originValue);
                            dialog_priceedit_priceView.getValueEdit().selectAll();//选中文本
                        }
                        // Both other rows are refilled from the model whether the new price was
                        // kept or reverted.
                        dialog_priceedit_discountPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscountprice()));
                        dialog_priceedit_discountView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscount()));
                    }
                    //折扣改变 - 要检测单据
                    else if (view == dialog_priceedit_discountView) {

                        // The previous discount is captured from the model before setDiscount
                        // overwrites it, because afterwards the model no longer holds it.
                        String originValue = DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount());//原始值
                        selectModel.setDiscount(DecimalUtils.stringToDouble(valueAfter));
                        boolean dealSuccess = selectModel.calculateByDiscount(mContext);
                        if (dealSuccess == false) {
                            //恢复之前的数据
                            selectModel.setDiscount(DecimalUtils.stringToDouble(originValue));
                            dialog_priceedit_discountView.setValue(originValue);
                            dialog_priceedit_discountView.getValueEdit().selectAll();//选中文本

                            // Recalculating after the revert puts the derived prices back in line
                            // with the restored discount.
                            selectModel.calculateByDiscount(mContext);
                        }
                        //设置如果修改过后的折后单价
                        dialog_priceedit_discountPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscountprice()));
                        //设置修改过后的单价
                        dialog_priceedit_priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
                    }
                    //折后单价变化
                    else if (view == dialog_priceedit_discountPriceView) {
                        //单价为0时不允许录入折后单价
                        double price = DecimalUtils.stringToDouble(dialog_priceedit_priceView.getValue());
                        // The price is read from the price row's text, not from the model. At zero
                        // the entry is refused, and the previous discounted-price text is put back
                        // without touching the model.
                        if (price == 0) {
                            WLBToast.showToast(mContext, "请先录入单价");
                            //恢复之前的文本
                            String originValue = dialog_priceedit_discountPriceView.getBeforeText();
                            dialog_priceedit_discountPriceView.setValue(originValue);
                            //文本放到最后
                            dialog_priceedit_discountPriceView.getValueEdit().post(new Runnable() {
                                public void run() {
                                    dialog_priceedit_discountPriceView.getValueEdit().setSelection(dialog_priceedit_discountPriceView.getValueEdit().getText().toString().length());
                                }
                            });
                            // This early return skips the re-enable at the end of the method, so
                            // events are switched back on here.
                            setEditExecChangeEvent(true);
                            return;
                        }
                        selectModel.setDiscountprice(DecimalUtils.stringToDouble(valueAfter));
                        // calculateByDiscountPrice derives the other values from the entered
                        // discounted price. On rejection, the previous text is formatted,
                        // defaulted to "0" and restored into both the model and the row, then
                        // recalculated.
                        boolean dealSuccess = selectModel.calculateByDiscountPrice(mContext);
                        if (dealSuccess == false) {
                            String originValue = DecimalUtils.priceToZeroWithStr(dialog_priceedit_discountPriceView.getBeforeText());
                            originValue = StringUtils.isNullOrEmpty(originValue) ? "0" : originValue;
                            selectModel.setDiscountprice(DecimalUtils.stringToDouble(originValue));//恢复金额
                            selectModel.calculateByDiscountPrice(mContext);//重新调用计算折扣和折后单价的关系

                            dialog_priceedit_discountPriceView.setValue(originValue);
                            dialog_priceedit_discountPriceView.getValueEdit().selectAll();//文本全选中
                        }
                        //设置过修改后的折扣
                        dialog_priceedit_discountView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getDiscount()));
                        //设置修改过后的单价
                        dialog_priceedit_priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
                    }

                    // Reached by every branch except the zero-price refusal, which re-enables
                    // events itself.
                    setEditExecChangeEvent(true);
                }

                @Override
                public void onSelectClick(View view) {
                    // The select part of a row opens the price picker. It is wired to all three
                    // rows, but the discount and discounted-price rows hide their select image.
                    selectPriceClick();
                }
            };

    //endregion

    //region 设置行控件的文本变化事件。关闭和开启
    private void setEditExecChangeEvent(boolean isShow) {
        // Turns the change events of all three rows off or on together. Each programmatic setValue
        // in afterTextChanged and in the focus listener sits between a false call and a true call,
        // so it is not handled as a new edit.
        dialog_priceedit_priceView.setExecChangeEvent(isShow);
        //折扣
        dialog_priceedit_discountView.setExecChangeEvent(isShow);
        //折后单价
        dialog_priceedit_discountPriceView.setExecChangeEvent(isShow);
    }
    //endregion

    //region 处理修改价格的限制问题
    private void dealWithModifyPriceLimit() {
        //没有修改价格的权限则禁止修改
        if (!configModel.hasModifyPriceLimit) {
            // Without modify permission, all three rows are disabled and greyed, and the price
            // row's select name is hidden.
            dialog_priceedit_priceView.setEnabled(false);
            dialog_priceedit_priceView.setShowSelectText(false);

            dialog_priceedit_discountView.setEnabled(false);
            dialog_priceedit_discountPriceView.setEnabled(false);
            dialog_priceedit_priceView.setValueTextColor(getResources().getColor(R.color.color_999999));
            dialog_priceedit_discountView.setValueTextColor(getResources().getColor(R.color.color_999999));
            dialog_priceedit_discountPriceView.setValueTextColor(getResources().getColor(R.color.color_999999));
        }
    }
    //endregion

    //region 处理查看价格的权限
    private void dealWithViewPriceLimit() {
        //无查看权限则全部加密
        if (!configModel.hasPriceLimit) {
            // Without view permission, all three rows show cipher text and the price name is
            // hidden. The focus listener then skips rewriting them.
            dialog_priceedit_priceView.setShowCipherText(true);
            dialog_priceedit_priceView.setShowSelectText(false);

            dialog_priceedit_discountView.setShowCipherText(true);

            dialog_priceedit_discountPriceView.setShowCipherText(true);
        }
    }
    //endregion

    /**
     * 系统一复位就获取到焦点了
     */
    private void resetDefaultFocus() {
        // The container is made focusable in both modes so that requestFocus and
        // requestFocusFromTouch can take focus away from the edit rows.
        ll_price_info.setFocusable(true);
        ll_price_info.setFocusableInTouchMode(true);
        ll_price_info.requestFocus();
        ll_price_info.requestFocusFromTouch();
    }



    @Override
    public void dismiss() {
        // The keyboard is hidden through the container's window token before the dialog closes;
        // the cancel button also reaches this path through dismiss().
        InputMethodManager imm = (InputMethodManager) ll_price_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_price_info.getWindowToken(), 0); //强制隐藏键盘
        super.dismiss();
    }

    public PriceEditDialog show() {
        // Guarded so that a second call while the dialog is visible does nothing. mContext must be
        // a FragmentActivity for the cast to succeed, and the dialog returns itself for chaining.
        if (!isShowing())
            show(((FragmentActivity)mContext).getSupportFragmentManager());
        return this;
    }
}
