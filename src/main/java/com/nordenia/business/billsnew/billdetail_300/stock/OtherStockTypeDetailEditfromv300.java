/*
 * Shared detail-line editor for "other in/out stock" bills. setSelectedData stores the line model;
 * initData fills the views from it; afterChange keeps price, quantity and total consistent while
 * the user types; canSave validates; saveData writes the views back into the model. All of these
 * dereference mBillDetailModel, so setSelectedData must run first. They also share mPrice (the
 * last accepted price text, used as the base for unit conversion), numberFormat (a regex template
 * set in initData and applied in afterChange) and the isChange re-entry guard.
 */
package com.nordenia.business.billsnew.billdetail_300.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其它出入库单据明细编辑
 */
public class OtherStockTypeDetailEditfromv300 extends BillDetailEditfromv300 {
    /**
     * The line being edited, cast from the object handed to setSelectedData; every other method
     * reads or writes this model directly.
     */
    protected DetailModel_OtherOutInStockBill mBillDetailModel;

    /**
     * 出库类型单据，提示中以“成本”代替“单价”
     */
    protected boolean outstocktype = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // With gifts off, initData hides the gift row and its divider and disables the gift
        // checkbox.
        useGift = false;
    }

    @Override
    protected void setSelectedData(Object data) {
        // A model of any other type fails this cast with ClassCastException.
        mBillDetailModel = (DetailModel_OtherOutInStockBill) data;
        setPtypeInfo(mBillDetailModel);
        // A serial-tracked product whose relation order is still "0" gets the current time in
        // milliseconds as its order, so the scanner receives a value other than "0" for this line.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno)
                && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        imageurl = mBillDetailModel.imgurl;
    }

    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        // Turns off the price view's selection mode and text-value display; prices are then typed
        // into priceView.editValue, which afterChange checks.
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);
    }

    @Override
    protected boolean canSave() {

        boolean blockNoBl = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        //是否管理批号存货
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && blockNoBl) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        double price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());

        //数量不可为0
        if (!isZeroQty && qty == 0) {
            showToast("数量不能为0");
        } else if (price < 0) {
            //单价不能为负数
            showToast((!outstocktype ? "单价" : "成本") + "不能为负数，请重新输入");
        } else if (qty > 100000000 || qty < -100000000) {
            showToast("数量输入值超过允许范围，请重新输入");
        } else if (price > 100000000) {
            showToast((!outstocktype ? "单价" : "成本") + "输入值超过允许范围，请重新输入");
        } else if (total > 100000000 || total < -100000000) {
            showToast("金额输入值超过允许范围，请重新输入");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void saveData() {
        // The warehouse is written back only when the bill shows a warehouse field; otherwise the
        // line keeps its existing warehouse.
        if (billParam.showKtype) {//显示仓库时保存所选仓库
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.isComboModified = isComboModified();
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
        mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText().toString()));
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each custom field is copied only when the bill config enables it, so disabled fields
        // keep whatever the model already held.
        if (billConfigModel.freedom01) {
            mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
        }
        if (billConfigModel.freedom02) {
            mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
        }
        if (billConfigModel.freedom03) {
            mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
        }
        if (billConfigModel.freedom04) {
            mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
        }
        if (billConfigModel.freedom05) {
            mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());
        }
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
        // The gift flag is stored as the string "1" or "0".
        mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Template with two %d slots, both filled with the allowed decimal count in afterChange.
        // It accepts an optional leading dot with up to n digits, or an optional minus, digits, an
        // optional dot and up to n decimals, or a whitespace character. With n = 4, "-12.3456"
        // matches and "12.34567" does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // && binds tighter than ||: the test is (wlbcustom01 is neither "" nor "0") or
        // externaldlyorder is non-empty. When true, the template loses its minus sign and
        // isnegtiveqty is cleared, so a lone "-" is no longer let through in afterChange.
        if (!mBillDetailModel.getWlbcustom01().equals("") && !mBillDetailModel.getWlbcustom01().equals("0") || !StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder())) {
            //有关联单据时禁止输入负数
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
            isnegtiveqty = false;
        }
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The serial button calls toScanSN, which the in- and out-stock subclasses override to
        // open the scanner.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        // The production date is set as both the name and the value; selectUnitClick later reads
        // the name.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
        //自定义项
        if (billConfigModel.freedom01) {
            mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
        }
        if (billConfigModel.freedom02) {
            mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
        }
        if (billConfigModel.freedom03) {
            mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
        }
        if (billConfigModel.freedom04) {
            mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
        }
        if (billConfigModel.freedom05) {
            mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());
        }
        //单据只读
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        // If the stored price converts to empty, the field shows "0"; otherwise it shows the
        // stored price formatted by DecimalUtils.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setText("0");
        } else {
            mBillDetailEditHolder.priceView.editValue.setText(DecimalUtils.priceToZeroWithStr(mBillDetailModel.getPrice()));
        }
        // Snapshots the displayed price as the base price that changePriceAndUnit converts when
        // the unit changes.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
        if (!useGift) {
            mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
        } else {
            mBillDetailEditHolder.rlGift.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.VISIBLE);
        }
        // Without price-modify permission, both price and total are locked, so neither can drive
        // the other in afterChange.
        if (!modifyPrice) {
            mBillDetailEditHolder.priceView.setEnableClick(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
        }
        // This second read-only block also disables the gift checkbox, which the first block
        // leaves alone.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
        }
        // Writes the stored total once more as the final step, after the price field has been
        // filled above.
        mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
    }

    @Override
    protected void setPtypeProperty() {
        //商品属性
        StringBuilder sbOther = new StringBuilder();
        // Joins the enabled, non-empty attributes in the order code, standard, type, barcode, with
        // a space after each except the barcode. For example, code "A1", empty standard and type
        // "T" give "A1 T ".
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sbOther.append(mBillDetailModel.getUsercode());
            sbOther.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sbOther.append(mBillDetailModel.getStandard());
            sbOther.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sbOther.append(mBillDetailModel.get_type());
            sbOther.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sbOther.append(mBillDetailModel.getBarcode());
        }

    }

    @Override
    protected void onBlockNoClick() {
        // Hands the batch chooser the current quantity, warehouse id and name, product id and
        // serial flag, along with billParam.
        ChooseBlocknoActivity.startActivity(this,
                mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "",
                billParam.kfullname,
                mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void selectUnitClick() {
        // Fetches the product's units for this customer, warehouse, batch number and production
        // date (the date view's name).
        BaseInfoCommFunc.getBasePtypeUnitForBCtype(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray retjo) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < retjo.length(); i++) {
                                JSONObject jsonObject = retjo.getJSONObject(i);
                                // Rows with an empty unitname are left out of unitArr. A
                                // JSONException stops the loop but keeps the rows parsed so far.
                                if (!jsonObject.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel unitItemModel = ComFunc.parseJsonWithGson(
                                            jsonObject.toString(), BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(unitItemModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If no row has a unit name, no dialog is shown and the unit stays as it
                        // is.
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        CommonViewAndDialog
                                .initJsonArrayListDialog(OtherStockTypeDetailEditfromv300.this,
                                        "切换单位", retjo, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {


                                        // The tapped position indexes unitArr, which
                                        // changePriceAndUnit reads the new unit from.
                                        changePriceAndUnit(unitArr, position);
                                    }
                                }).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled here. A serial result hands the returned list to
        // afterScanOperator. Every result, whatever its code, then also reaches the parent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.REQUEST_TO_SELECT_SN:
                    ArrayList<BillSNModel> datas = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, datas);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill mBillDetailModel, ArrayList<BillSNModel> datas) {
        super.afterScanOperator(mBillDetailModel, datas);
        // Runs afterChange's quantity branch so the total and auxiliary quantities are recomputed
        // from the quantity field after the scan.
        afterChange(mBillDetailEditHolder.qtyView.editQty);

    }


    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        BillPtypeQtyPriceDataModel selectSpec = unitArr.get(position);
        //得到转换单价

        int index = 1;
        if (!mBillDetailModel.getUnit().equals("") && !mBillDetailModel.getUnit().equals("0")) {

            index = ComFunc.StringToInt(mBillDetailModel.getUnit());
        }

        double uratio = getUnitRate(unitArr, index);//换算比
        double inPutPrice = ComFunc.StringToDouble(mPrice);//现单价
        // Converts the last accepted price (mPrice) from the current unit to the selected one,
        // using the rate that getUnitRate returns for the current unit index.
        double yPrice = taxPriceConvert(uratio, inPutPrice, selectSpec);//换算后的单价
        String oldPrice = mBillDetailEditHolder.priceView.getValue();
        mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(yPrice);
        // If the model cannot recalculate from the new price, the previous displayed price is
        // restored and the method returns before any unit field changes.
        if (!mBillDetailModel.calculateByPrice(mContext)) {
            //计算失败
            mBillDetailModel.price = oldPrice;
            return;
        }

        mBillDetailModel.setBarcode(selectSpec.getBarcode());
        mBillDetailModel.setAllqty(selectSpec.getAllqty());
        mBillDetailModel.setStockqty(selectSpec.getQty());

        // Rebuilds the header with the new unit's barcode, labelled as product code, barcode and
        // spec/model.
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type())

        );

        mBillDetailEditHolder.qtyView.setUnit(selectSpec.getUnitname(), selectSpec.getUnit());
        mBillDetailModel.setInputunit(selectSpec.getUnit());
        mBillDetailModel.setUnit(selectSpec.getUnit());
        mBillDetailModel.setUnitname(selectSpec.getUnitname());
        // Sets the new unit on both the quantity view and the model before setFZQty recomputes the
        // auxiliary quantities.
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.edtDiscount.setText(selectSpec.getDiscount());
        //非赠品时显示换算后的单价
        if (!mBillDetailEditHolder.ckIsGift.isChecked()) {
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(yPrice));
            mBillDetailEditHolder.priceView.editValue.setSelection(mBillDetailEditHolder.priceView.editValue.getText().toString().length());
        }
        setPtypeProperty();
        // Feeds the new price through afterChange so the total becomes price × quantity in the new
        // unit.
        afterChange(mBillDetailEditHolder.priceView.editValue);
    }

    @Override
    protected void afterChange(EditText et) {
        // Blocks nested calls while this call rewrites field text; the flag is cleared on both
        // exit paths.
        if (isChange) {
            return;
        }
        isChange = true;
        String str = et.getText().toString();
        // Evaluated as ("-" and negatives allowed) or empty or ".". Such partial entries skip
        // validation but still reach the recalculation below.
        if (str.equals("-") && isnegtiveqty || str.equals("") || str.equals(".")) {
            et.setText(str);
            et.setSelection(str.length());
        } else {

            //单价和数量保留4位小数，其它2位
            int pointNumber = 2;
            if (et == mBillDetailEditHolder.priceView.editValue) {
                pointNumber = 4;
            }
            if (et == mBillDetailEditHolder.qtyView.editQty) {
                pointNumber = 4;
            }
            Pattern p = Pattern.compile(String.format(numberFormat, pointNumber, pointNumber));

            Matcher m = p.matcher(str);
            // A rejected entry restores the text held in mBeforeChangeStr, refreshes mPrice and
            // returns without recalculating.
            if (!m.matches()) {
                et.setText(mBeforeChangeStr);
                et.setSelection(et.getText().toString().length());
                mPrice = mBillDetailEditHolder.priceView.getValue();
                isChange = false;
                return;
            } else {
                // Discount is capped at 10 and tax is clamped to 0–100 (for example, "150" becomes
                // "100"). Other fields over ±100,000,000 show a toast and revert.
                if (et == mBillDetailEditHolder.edtDiscount) {//折扣率最大为10
                    str = ComFunc.StringToDouble(str) > 10 ? "10" : str;
                    et.setText(str);
                    et.setSelection(et.getText().toString().length());
                } else if (et == mBillDetailEditHolder.edtTax) {
                    double tax = ComFunc.StringToDouble(str);
                    if (tax > 100) {
                        str = "100";
                    } else if (tax < 0) {
                        str = "0";
                    }
                    et.setText(str);
                    et.setSelection(et.getText().toString().length());
                } else if (Math.abs(ComFunc.StringToDouble(str)) > 100000000) {
                    ToastUtils.getInstance().show(et.getContext(), getRString(R.string.totallimit_hint));
                    et.setText(mBeforeChangeStr);
                    et.setSelection(et.getText().toString().length());
                }
            }
        }
        //单价、数量、金额互相联动计算
        double qty, price, total;
        price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());
        if (et == mBillDetailEditHolder.priceView.editValue) {
            double yje = price * qty;
            if (Math.abs((yje)) > 100000000) {
                ToastUtils.getInstance().show(et.getContext(), getRString(R.string.totallimit_hint));
                et.setText(mBeforeChangeStr);
                et.setSelection(et.getText().length());
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(ComFunc.RemoveZero(yje)));
            }
        } else if (et == mBillDetailEditHolder.qtyView.editQty) {
            double yJe = price * qty;
            if (Math.abs((yJe)) > 100000000) {
                ToastUtils.getInstance().show(et.getContext(), getRString(R.string.totallimit_hint));
                et.setText(mBeforeChangeStr);
                et.setSelection(et.getText().length());
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(ComFunc.RemoveZero(yJe)));
            }
            // The quantity edit also stores the field's current text in the model and refreshes
            // the auxiliary quantities.
            mBillDetailModel.setQty(et.getText().toString());
            setFZQty(mBillDetailModel);
        } else if (et == mBillDetailEditHolder.editTotal) {
            int flag = qty > 0 ? 1 : (qty == 0 ? 0 : -1);
            // Editing the total derives price = total ÷ qty, for example 10 ÷ 4 = 2.5. A zero
            // quantity sets the price to 0 rather than dividing.
            if (qty != 0) {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(total / qty));
            } else {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(0.0));
            }


        }

        // Records the price that now stands as the base for the next unit conversion.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        isChange = false;
    }


    /**
     * Always returns false, so saveData always marks the line as not combo-modified.
     */
    private boolean isComboModified() {
        return false;
    }
}
