/*
 * Runs the screen that edits one line of a purchase bill, working on a row model passed in through
 * the launching intent. getIntentData loads that row and initData copies it into the input fields.
 * Whenever price, quantity, amount, discount or tax changes, afterChange writes the new text into
 * the model, asks the model to recompute, and rewrites the dependent fields. Unit switching and
 * price selection fetch data through callbacks and feed back into changePriceAndUnit and
 * onActivityResult, which reuse afterChange. canSave checks every numeric field against its
 * allowed range before saveData copies the field values back into the model.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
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
 * Specialises the shared bill-line editor for purchase rows by adding discount, tax and unit-price
 * handling on top of the base screen's fields and state.
 */
public class PurchaseTypeDetailEdit extends BillDetailEdit {


    /**
     * The row being edited. It is read from the intent in getIntentData, changed in place by every
     * recalculation in afterChange and changePriceAndUnit, and filled from the fields in saveData.
     */
    protected DetailModel_Purchase mBillDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The launching intent must carry a serialized purchase detail under "billdetail_rowdata";
        // without it the cast or getExtras fails before any field is filled.
        mBillDetailModel = (DetailModel_Purchase) getIntent().getExtras().getSerializable("billdetail_rowdata");
        setPtypeInfo(mBillDetailModel);
        //需要序列号但没有关联过序列号订单时，赋值一个序列号订单的索引ID
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno)
                && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            // For a serial-numbered product with no linked serial order yet ("0"), the current
            // time in milliseconds becomes a new index ID for that order, so scanned serial
            // numbers have an order to attach to.
            mBillDetailModel.setSnrelationdlyorder(String.valueOf(System.currentTimeMillis()));
        }
        // With useGift set to true, initData takes the branch that shows the gift checkbox and
        // lets it be toggled.
        useGift = true;
        imageurl = mBillDetailModel.imgurl;//设置图片路劲
    }

    @Override
    protected void initView() {
        super.initView();
        // Discount and tax sections are shown only when the bill configuration enables them; the
        // total section is always shown.
        mBillDetailEditHolder.llytDiscount.setVisibility(billConfigModel.discount?View.VISIBLE:View.GONE);
        mBillDetailEditHolder.llytTax.setVisibility(billConfigModel.hastax?View.VISIBLE:View.GONE);
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        // The unit picker is shown only when the row already has a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);
    }

    @Override
    protected void initData() {
        // The quantity-format pattern takes the decimal count twice through String.format in
        // afterChange. With 2 decimals, "12.34" and "-5" match the second alternative and ".5"
        // matches the first, while "12.345" matches neither. The "\\s" alternative accepts a
        // single whitespace character.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        if ((!mBillDetailModel.getWlbcustom01().equals("") && !mBillDetailModel.getWlbcustom01().equals("0"))
                || !StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder()))//关联订单时数量不允许为负
        {
            // A row linked to another order (a non-empty, non-"0" wlbcustom01 or an external order
            // number) gets the same pattern without the optional minus sign, and isnegtiveqty is
            // cleared, so afterChange no longer accepts a lone "-".
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
            isnegtiveqty = false;
        }
        // Loads the product picture from the row's image URL, keyed by the product's type ID.
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        //显示商品属性内容
        setPtypeProperty();
        // The serial-number button on the quantity view opens serial scanning; the scanned list
        // returns through onActivityResult under REQUEST_TO_SELECT_SN.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        // Quantity, unit, batch and production date are copied as stored in the row; the
        // production date is used both as the view's name and as its value.
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());//批次
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        // Each of the five free-text fields is filled only when the bill configuration enables it;
        // saveData uses the same flags, so disabled fields keep their stored values.
        if(billConfigModel.freedom01) mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
        if(billConfigModel.freedom02) mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
        if(billConfigModel.freedom03) mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
        if(billConfigModel.freedom04) mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
        if(billConfigModel.freedom05) mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());

        // A read-only screen disables quantity, comment and the remaining inputs through
        // setViewEnable.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {

            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtTax.setText(ComFunc.totalToZero(mBillDetailModel.getTax()));
        // A zero or empty price is shown as "0" with no hint. A gift row also shows "0" whatever
        // price it stores, and a non-gift row shows its formatted price.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setHint("");
            mBillDetailEditHolder.priceView.editValue.setText("0");
        }
        else {
            if(!mBillDetailModel.getGift().equals("1"))
            {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            }
            else {
                mBillDetailEditHolder.priceView.editValue.setText("0");
            }
        }
        // mPrice keeps the price text as displayed. changePriceAndUnit converts from it when the
        // unit changes, and afterChange refreshes it after every edit.
        mPrice = mBillDetailEditHolder.priceView.editValue.getText().toString();

        // The amount field first shows the tax-inclusive total, but the later assignment near the
        // end of this method replaces it with the row's pre-tax total.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals(""))
            mBillDetailEditHolder.editTotal.setText("0");
        else
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

        //非赠送的单据
        if (!useGift) {
            // When gifts are not used, the gift controls are hidden and locked. A row already
            // marked as a gift still shows as checked, and its other inputs are disabled.
            mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            if (mBillDetailModel.getGift().equals("1")) {
                mBillDetailEditHolder.ckIsGift.setChecked(true);
                setViewEnable(false);
            }
        }
        else {
            // When gifts are used, the checkbox reflects the row's gift flag, and a gift row has
            // its inputs disabled because its price is fixed at "0".
            mBillDetailEditHolder.rlGift.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.ckIsGift.setChecked(mBillDetailModel.getGift().equals("1"));
            if (mBillDetailModel.getGift().equals("1")) {
                setViewEnable(false);
            }
        }

        // Without permission to change prices, the price view cannot be clicked and the amount
        // cannot be typed.
        if (!modifyPrice) {
            mBillDetailEditHolder.priceView.setEnableClick(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
        }
        // The read-only case is applied again here so that the gift checkbox, which the gift
        // branch above may have enabled, also ends up disabled.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            if (mBillDetailModel.getGift() != null) {
                if(mBillDetailModel.getGift().equals("1")) {
                    mBillDetailEditHolder.ckIsGift.setChecked(true);
                }

            }
        }
        // The final values for amount, discount and tax fields come straight from the model, so
        // the amount shows the pre-tax total after this point.
        mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
        mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
        mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
        mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
        mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
        mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
    }

    /**
     * Puts together the code, specification, type and barcode text that the configuration allows,
     * skipping any empty value; entries are joined by a trailing space, and the barcode comes last
     * with none.
     */
    @Override
    protected void setPtypeProperty() {
        StringBuilder builder = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            builder.append(mBillDetailModel.getUsercode()).append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            builder.append(mBillDetailModel.getStandard()).append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            builder.append(mBillDetailModel.get_type()).append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            builder.append(mBillDetailModel.getBarcode());
        }
    }


    /**
     * Opens the batch chooser with the current quantity, this bill's warehouse ID and name, the
     * product ID and its serial-number flag, so the choice can be matched to the stock and
     * quantity being entered.
     */
    @Override
    protected void onBlockNoClick() {
        ChooseBlocknoActivity.startActivity(this, "" + mBillDetailEditHolder.qtyView.getValue(),
                "" + ktypeid, billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(),false,billParam);
    }

    /**
     * Loads the product's price list for the unit now selected, then opens the price selector,
     * passing the row's tax rate and discount as numbers (via StringToDouble).
     */
    @Override
    protected void selectPriceClick() {
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailEditHolder.qtyView.getUnitTag()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jsonArray) {
                BaseInfoCommon.SelectPtypePrice(PurchaseTypeDetailEdit.this,
                        ComFunc.StringToDouble(mBillDetailModel.getTax()),
                        ComFunc.StringToDouble(mBillDetailModel.getDiscount()),
                        jsonArray);
            }
        });
    }

    /**
     * Loads the units the product can be bought in, scoped to the bill's customer, warehouse,
     * batch and production date, and offers them in a "switch unit" list.
     */
    @Override
    protected void selectUnitClick() {
        BaseInfoCommFunc.getBasePtypeUnitForBuy(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jsonArray) {
                // unitArr collects the parsed unit models and is passed with the tapped position
                // to changePriceAndUnit.
                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonData = jsonArray.getJSONObject(i);
                        // Entries whose unit name is empty are skipped. A JSONException, such as a
                        // missing "unitname" key, ends the loop and keeps the units parsed so far.
                        if (!jsonData.getString("unitname").equals(""))
                            unitArr.add(
                                    ComFunc.parseJsonWithGson(jsonData.toString(), BillPtypeQtyPriceDataModel.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // When no usable unit came back, no dialog is shown and the current unit stays as
                // it is.
                if (unitArr.size() <= 0)
                    return;
                // The dialog lists the "unitname" of each entry of the returned array, with no
                // item preselected.
                CommonViewAndDialog.
                        initJsonArrayListDialog(PurchaseTypeDetailEdit.this,
                                "切换单位",
                                jsonArray,
                                "unitname",
                                "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                // The tapped position is used as an index into unitArr.
                                changePriceAndUnit(unitArr,position);
                            }
                        }).show();
            }
        });
    }

    /*修改单位修改单价 (单价跟单位指向的当前的单位单价设为一致)*/
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int pos) {

        // An empty or "0" stored unit counts as unit 1, so there is always a unit whose rate can
        // be looked up as the base of the conversion.
        int unit = (mBillDetailModel.getUnit().equals("") || mBillDetailModel.getUnit().equals("0")) ? 1 : ComFunc.StringToInt(mBillDetailModel.getUnit());
        // The current unit's rate and the chosen unit entry let taxPriceConvert restate the
        // displayed price mPrice for the new unit.
        final int currentrate = getUnitRate(unitArr, unit);
        BillPtypeQtyPriceDataModel item = unitArr.get(pos);
        double priceconvert = taxPriceConvert(currentrate,
                ComFunc.StringToDouble(mPrice),
                item);
        // The price text on screen is saved first, so a conversion that the model rejects can be
        // undone.
        String prePrice = mBillDetailEditHolder.priceView.getValue();
        mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(priceconvert);
        // The converted price is tried on the model before anything else changes. If
        // calculateByPrice fails, the old price is restored and the method returns, leaving the
        // unit, barcode and quantities as they were.
        if (!mBillDetailModel.calculateByPrice(mContext)) {
            mBillDetailModel.price = prePrice;
            return;
        }
        // Barcode, total quantity and stock quantity come from the chosen unit's entry, and the
        // header is rebuilt to show the new barcode with the code, specification and type.
        mBillDetailModel.setBarcode(item.getBarcode());
        mBillDetailModel.setAllqty(item.getAllqty());
        mBillDetailModel.setStockqty(item.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));
        // View and model both switch to the new unit, and setFZQty then recomputes the auxiliary
        // quantity display for it.
        mBillDetailEditHolder.qtyView.setUnit(item.getUnitname(), item.getUnit());
        mBillDetailModel.setUnit(item.getUnit());
        mBillDetailModel.setUnitname(item.getUnitname());
        setFZQty(mBillDetailModel);
        // The discount is reset to the one stored with the chosen unit.
        mBillDetailEditHolder.edtDiscount.setText(item.getDiscount());
        // A gift row keeps its price text. The afterChange call below then sets the model price
        // back to whatever the price field shows, so the converted price is only kept for non-gift
        // rows.
        if(!mBillDetailEditHolder.ckIsGift.isChecked()) {
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(priceconvert));
            mBillDetailEditHolder.priceView.editValue.setSelection(mBillDetailEditHolder.priceView.editValue.getText().toString().length());
        }
        setPtypeProperty();
        // Recomputing from the price field brings amount, discount and tax totals in line with the
        // new unit price.
        afterChange(mBillDetailEditHolder.priceView.editValue);
    }

    /**
     * Only successful results are handled here; the base class's onActivityResult runs afterwards
     * in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
                //获取一次价格返回的商品价格
                //价格设置
                String name = data.getExtras().getString("name");
                // The selected price's label and value are shown and stored, then afterChange
                // recomputes the dependent amounts.
                mBillDetailEditHolder.priceView.setTextValue(name);
                String price = data.getExtras().getString("price");
                mBillDetailEditHolder.priceView.editValue.setText(price);
                mBillDetailModel.setPrice(price);
                afterChange(mBillDetailEditHolder.priceView.editValue);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                //序列号返回数据
                afterScanOperator(mBillDetailModel, (ArrayList<BillSNModel>) data.getSerializableExtra("sns"));
            }
        }
        // The base class still gets every result, including the two request codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The base class processes the scanned serial numbers first; afterChange on the quantity field
     * then recomputes the totals from whatever quantity the field holds afterwards.
     */
    @Override
    protected void afterScanOperator(DetailModel_Bill detailModel_Bill, ArrayList<BillSNModel> snlist) {
        super.afterScanOperator(detailModel_Bill, snlist);
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    /**
     * Copies every input back into the row. Callers are expected to have checked canSave first,
     * because the values are stored here without range checks.
     */
    @Override
    protected void saveData() {
        //显示明细仓库时保存仓库
        if(billParam.showKtype){
            // The line's own warehouse is saved only when detail warehouses are shown; otherwise
            // the row keeps its stored warehouse.
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.isComboModified = isComboModified();//是否修改过组合商品数量

        // Numeric fields are stored through the zero-to-empty formatting helpers, so they reach
        // the model in the same display format used when they were loaded.
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());//批次
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());//生产日期

        // Price and amount are read from the fields, not from the model, so the last typed value
        // wins even if afterChange rejected part of it.
        mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
        mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText().toString()));

        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());

        // Free-text fields are saved only when enabled, matching how initData filled them.
        if(billConfigModel.freedom01) mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
        if(billConfigModel.freedom02) mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
        if(billConfigModel.freedom03) mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
        if(billConfigModel.freedom04) mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
        if(billConfigModel.freedom05) mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());

        // The gift flag is stored as the string "1" or "0", the same values that initData compares
        // against.
        mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");

        // The discount is formatted with the quantity helper, and the tax rate with the total
        // helper.
        mBillDetailModel.setDiscount(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.edtDiscount.getText().toString()));
        mBillDetailModel.setDiscountprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtDiscountPrice.getText().toString()));
        mBillDetailModel.setDiscounttotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtDiscountTotal.getText().toString()));
        mBillDetailModel.setTax(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax.getText().toString()));
        mBillDetailModel.setTaxprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtTaxPrice.getText().toString()));
        mBillDetailModel.setTaxtotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTaxTotal.getText().toString()));
        mBillDetailModel.setTax_total(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax_Total.getText().toString()));
    }

    /**
     * 检查输入项
     */
    @Override
    protected boolean canSave() {
        // Empty or non-numeric text is converted with StringToDouble before the range checks
        // below.
        double editNewPrice = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        double editNewQty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double editNewTotal = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());

        double editDiscount = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscount.getText().toString());//折扣
        double editDiscountPrice = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountPrice.getText().toString());//折后单价
        double editDiscountTotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountTotal.getText().toString());//折后总计
        double editTax = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax.getText().toString());//税率
        double editTaxPrice = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxPrice.getText().toString());//含税单价
        double editTaxTotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxTotal.getText().toString());//含税金额
        double editTax_Total = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax_Total.getText().toString());//价税合计

        // A zero quantity is rejected unless isZeroQty allows it.
        if(!isZeroQty && editNewQty==0)
        {
            showToast("数量不能为0");
            return false;
        }
        // Quantity and amount must lie within ±100,000,000, and price may not be negative or above
        // 100,000,000. Each failed check shows a toast and stops the save at the first problem.
        if (editNewQty > 100000000 || editNewQty < -100000000) {
            showToast("数量输入值超过允许范围，请重新输入");

            return false;
        }
        if (editNewPrice < 0) {
            showToast("单价不能为负数，请重新输入");
            return false;
        }
        if (editNewPrice > 100000000) {
            showToast("单价输入值超过允许范围，请重新输入");
            return false;
        }
        if (editNewTotal > 100000000 || editNewTotal < -100000000) {
            showToast("金额输入值超过允许范围，请重新输入");
            return false;
        }
        // The discount must be strictly between 0 and 10. For example, 9.5 passes, while 0 and 10
        // are both rejected, even though afterChange lets the field hold exactly "10".
        if (editDiscount <= 0) {
            showToast("折扣不能小于/等于0");
            return false;
        }
        if (editDiscount >= 10) {
            showToast("折扣必须小于10");
            return false;
        }

        if (editDiscountPrice < 0) {
            showToast("折后单价不能为负数，请重新输入");
            return false;
        }
        if (Math.abs(editDiscountPrice) > 100000000) {
            showToast("折后单价输入值超过允许范围，请重新输入");
            return false;
        }
        if (Math.abs(editDiscountTotal) > 100000000) {
            showToast("折后金额输入值超过允许范围，请重新输入");
            return false;
        }

        // Only an upper limit is checked for the tax rate; afterChange already raises any negative
        // entry to "0".
        if (editTax >= 100) {
            showToast("税率必须小于100");
            return false;
        }

        if (Math.abs(editTaxPrice) > 100000000) {
            showToast("含税单价输入值超过允许范围，请重新输入");
            return false;
        }
        if (Math.abs(editTaxTotal) > 100000000) {
            showToast("含税金额输入值超过允许范围，请重新输入");
            return false;
        }
        if (Math.abs(editTax_Total) > 100000000) {
            showToast("价税合计输入值超过允许范围，请重新输入");
            return false;
        }
        // Reaching this point means every field passed its range check.
        return true;

    }

    /**
     * Central recalculation routine for whatever field was just edited. It validates the text,
     * writes it into the matching model field, runs that field's model calculation, and rewrites
     * the fields that depend on it.
     */
    @Override
    protected void afterChange(EditText editText) {
        // isChange blocks re-entry while this method is itself writing into the other fields;
        // without it, each setText below could start another round of recalculation.
        if (isChange) {
            return;
        }
        isChange = true;
        String afterChangedStr = editText.getText().toString();
        // Partial input ("", ".", or "-" when negatives are allowed) is left as typed so the user
        // can keep entering digits; it is still passed to the model below.
        if (((afterChangedStr.equals("-") && isnegtiveqty == true) || afterChangedStr.equals("") || afterChangedStr.equals("."))) {
            editText.setText(afterChangedStr);
            editText.setSelection(afterChangedStr.length());
        } else {
            // Decimal places allowed per field: 6 for the three unit-price fields, 4 for quantity
            // and discount, and 2 for every other field.
            int number = 2;
            if(editText ==mBillDetailEditHolder.priceView.editValue ||editText== mBillDetailEditHolder.edtDiscountPrice || editText== mBillDetailEditHolder.edtTaxPrice)
                number = 6;
            else if(editText== mBillDetailEditHolder.qtyView.editQty || editText== mBillDetailEditHolder.edtDiscount)
                number = 4;
            // Each %d in the pattern becomes the decimal count; for quantity, "3.1234" matches and
            // "3.12345" does not.
            Pattern p = Pattern.compile(String.format(numberFormat, number, number));
            Matcher m = p.matcher(afterChangedStr);
            // Text that does not match is replaced with the text from before the change. The guard
            // is cleared and the method returns without recalculating.
            if (!m.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
                mPrice = mBillDetailEditHolder.priceView.getValue();
                isChange = false;
                return;
            }

            // A discount above 10 is capped at "10"; for example, "12" becomes "10" before it
            // reaches the model.
            if(editText== mBillDetailEditHolder.edtDiscount) {   //折扣
                if (ComFunc.StringToDouble(afterChangedStr) > 10) {
                    afterChangedStr = "10";
                }
                editText.setText(afterChangedStr);
                editText.setSelection(editText.getText().toString().length());
            }
            else if(editText== mBillDetailEditHolder.edtTax)  //税率
            {
                // The tax rate is clamped to the range 0–100; "150" becomes "100".
                double ntax = ComFunc.StringToDouble(afterChangedStr);
                if(ntax>100)
                {
                    afterChangedStr = "100";
                }
                else if(ntax<0)
                {
                    afterChangedStr = "0";
                }
                editText.setText(afterChangedStr);
                editText.setSelection(editText.getText().toString().length());
            }
            else if (Math.abs(ComFunc.StringToDouble(afterChangedStr)) > 100000000) {
                // Any other field whose magnitude exceeds 100,000,000 shows the limit hint and
                // goes back to its previous text.
                ToastUtils.getInstance().show(editText.getContext(),getRString(R.string.totallimit_hint));
                afterChangedStr = mBeforeChangeStr;
                editText.setText(afterChangedStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }

        //价格
        if (editText == mBillDetailEditHolder.priceView.editValue) {
            // Price edits recompute from price. If the model rejects the new price, the old text
            // is restored and recalculated, so the model always ends up with a price it accepted.
            mBillDetailModel.setPrice(afterChangedStr);
            if (!mBillDetailModel.calculateByPrice(this)) {
                mBillDetailEditHolder.priceView.setValue(mBeforeChangeStr);
                mBillDetailModel.setPrice(mBeforeChangeStr);
                mBillDetailModel.calculateByPrice(this);
            }
            // After a price change, the amount and all discount and tax figures are refreshed; the
            // price field itself is left alone.
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        //数量
        else if (editText == mBillDetailEditHolder.qtyView.editQty) {
            // Quantity edits use the same reject-and-restore pattern, and setFZQty refreshes the
            // auxiliary quantity shown for the new quantity.
            mBillDetailModel.setQty(afterChangedStr);
            if (!mBillDetailModel.calculateByinputqty(this)) {
                mBillDetailEditHolder.qtyView.setValue(mBeforeChangeStr);
                mBillDetailModel.setQty(mBeforeChangeStr);
                mBillDetailModel.calculateByinputqty(this);
            }
            setFZQty(mBillDetailModel);
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.editTotal) {  //金额
            // An amount edit recalculates the price as well, so the price field is rewritten along
            // with the discount and tax figures.
            mBillDetailModel.setTotal(afterChangedStr);
            if (!mBillDetailModel.calculateByTotal()) {
                mBillDetailEditHolder.editTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setTotal(mBeforeChangeStr);
                mBillDetailModel.calculateByTotal();
            }
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtDiscount)       //商品折扣
        {
            // For the discount, a failed calculation does not restore the earlier text; the field
            // simply shows whatever discount the model holds after the attempt.
            mBillDetailModel.setDiscount(afterChangedStr);
            if (!mBillDetailModel.calculateByDiscount()) {
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
            }
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtDiscountPrice)  //折后单价
        {
            // A discounted unit price works back to a new discount, shown with four decimals, and
            // updates the discounted amount and the tax figures.
            mBillDetailModel.setDiscountprice(afterChangedStr);
            if (!mBillDetailModel.calculateByDiscountPrice(this)) {
                mBillDetailEditHolder.edtDiscountPrice.setText(mBeforeChangeStr);
                mBillDetailModel.setDiscountprice(mBeforeChangeStr);
                mBillDetailModel.calculateByDiscountPrice(this);
            }
            // The discount is reformatted with DataToEmptyFourPoint, matching the four decimals
            // allowed for this field.
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount()))); //折扣
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));                    //折后金额
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtDiscountTotal)  //折后金额
        {
            // A discounted amount edit rewrites price, amount, discount and discounted price, plus
            // the tax figures.
            mBillDetailModel.setDiscounttotal(afterChangedStr);
            if (!mBillDetailModel.calculateByDiscountTotal(this)) {
                mBillDetailEditHolder.edtDiscountTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setDiscounttotal(mBeforeChangeStr);
                mBillDetailModel.calculateByDiscountTotal(this);
            }
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount()))); //折扣
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice())); //折后单价
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtTax)      //税率
        {
            // For the tax rate, as for the discount, a failed calculation only resets the field to
            // the model's current tax value.
            mBillDetailModel.setTax(afterChangedStr);
            if (!mBillDetailModel.calculateByTax()) {
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
            }
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtTaxPrice)  //含税单价
        {
            // A tax-inclusive unit price works back to price, amount and the discounted figures,
            // reusing the reject-and-restore pattern.
            mBillDetailModel.setTaxprice(afterChangedStr);
            if (!mBillDetailModel.calculateByTaxPrice(mContext)) {
                mBillDetailEditHolder.edtTaxPrice.setText(mBeforeChangeStr);
                mBillDetailModel.setTaxprice(mBeforeChangeStr);
                mBillDetailModel.calculateByTaxPrice(mContext);
            }
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtTaxTotal) //含税金额
        {
            // A tax-inclusive amount edit recalculates the tax rate, so the rate field is
            // rewritten here.
            mBillDetailModel.setTaxtotal(afterChangedStr);
            if (!mBillDetailModel.calculateByTaxTotal(this)) {
                mBillDetailEditHolder.edtTaxTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setTaxtotal(mBeforeChangeStr);
                mBillDetailModel.calculateByTaxTotal(this);
            }
            mBillDetailEditHolder.edtTax.setText(ComFunc.TotalZeroToZero(mBillDetailModel.getTax()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        else if (editText == mBillDetailEditHolder.edtTax_Total) //价税合计
        {
            // The price-plus-tax total is the only branch with no rollback: the model result is
            // used as it is, and every other figure is rewritten from it.
            mBillDetailModel.setTax_total(afterChangedStr);
            mBillDetailModel.calculateByTax_Total();
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount()))); //折扣
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
        }
        // mPrice is refreshed from the price field after every accepted edit, so the next unit
        // conversion starts from the price now shown.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        isChange = false;
    }

    /**
     * 检查组合商品是否被修改
     */
    private boolean isComboModified(){
        // The result is stored in saveData as the row's isComboModified flag.
        return false;
    }

    /**
     * Returning false here means this screen shows no options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
