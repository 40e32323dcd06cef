/*
 * Edits one purchase-type bill detail line in an activity. setSelectedData receives the
 * DetailModel_Purchase, initData copies its fields into the holder's views with enableCalculate
 * off, and afterChange then re-derives the linked price, amount, discount and tax fields through
 * the model's calculateBy methods whenever one field is edited. The unit and price pickers fetch
 * choices through BaseInfoCommFunc and feed the chosen value back through changePriceAndUnit or
 * onActivityResult, and both end in afterChange. canSave range-checks the fields' text, and
 * saveData writes the views back into the model. afterChange returns at once while enableCalculate
 * is false or isChange is true, so a call made while loading or in the middle of a recalculation
 * does not start another round.
 */
package com.nordenia.business.billsnew.billdetail_300.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseTypeDetailEditfromv300 extends BillDetailEditfromv300 {

    /**
     * False only while initData fills the views; afterChange does nothing while it is false, so
     * loaded values are shown as stored and not recomputed.
     */
    private boolean enableCalculate = true;
    /**
     * The detail line being edited, assigned in setSelectedData; every calculation and saveData
     * work on this object, so it must be set before initData or afterChange runs.
     */
    protected DetailModel_Purchase mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Purchase details turn the gift option on after the base class reads the intent, so
        // initData takes its branch that shows the gift row and checkbox.
        useGift = true;
    }

    @Override
    protected void setSelectedData(Object selectedData) {
        mBillDetailModel = (DetailModel_Purchase) selectedData;
        setPtypeInfo(mBillDetailModel);

        // A serial-numbered line whose snrelationdlyorder is still "0" gets the current time in
        // milliseconds, as a string, in its place.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) &&
                mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        imageurl = mBillDetailModel.imgurl;
        // The price selector starts unselected with its text label hidden; initView sets the same
        // state again after the views are built.
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);

    }

    @Override
    protected void initView() {
        super.initView();
        // The discount and tax rows appear only when the bill configuration enables them, while
        // the total row is always shown.
        mBillDetailEditHolder.llytDiscount.setVisibility(billConfigModel.discount ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytTax.setVisibility(billConfigModel.hastax ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);
    }

    @Override
    protected boolean canSave() {
        // Each field is parsed with ComFunc.StringToDouble. The checks below run in order and the
        // first failure shows a toast and returns false, so one attempt shows at most one message.
        double price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());

        double discount = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscount.getText().toString());//折扣
        double discountPrice = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountPrice.getText().toString());//折后单价
        double discountTotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountTotal.getText().toString());//折后金额
        double tax = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax.getText().toString());//税率
        double taxPrice = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxPrice.getText().toString());//含税单价
        double taxTotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxTotal.getText().toString());//含税金额
        double taxTotalSum = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax_Total.getText().toString());//价税合计

        // A zero quantity is rejected only when isZeroQty is false; the range check below applies
        // either way.
        if (!isZeroQty) {
            if (qty == 0) {
                showToast("数量不能为0");
                return false;
            }
        }

        // The bounds are exclusive of the limit itself: a quantity of 100000000 passes, 100000001
        // fails, and the same holds on the negative side.
        if (qty > 100000000 || qty < -100000000) {
            showToast("数量输入值超过允许范围，请重新输入");
            return false;
        }

        // Unlike the quantity and amount, the price may not be negative, so a valid price lies
        // between 0 and 100000000 inclusive.
        if (price < 0) {
            showToast("单价不能为负数，请重新输入");
            return false;
        }

        if (price > 100000000) {
            showToast("单价输入值超过允许范围，请重新输入");
            return false;
        }

        if (total > 100000000 || total < -100000000) {
            showToast("金额输入值超过允许范围，请重新输入");
            return false;
        }


        // The discount must lie strictly between 0 and 10, so 9.5 passes while 0 and 10 fail.
        // afterChange caps typed values at 10, but a capped 10 is still refused here.
        if (discount <= 0) {
            showToast("折扣不能小于/等于0");
            return false;
        }

        if (discount >= 10) {
            showToast("折扣必须小于10");
            return false;
        }

        if (discountPrice < 0) {
            showToast("折后单价不能为负数，请重新输入");
            return false;
        }

        if (Math.abs(discountPrice) > 100000000) {
            showToast("折后单价输入值超过允许范围，请重新输入");
            return false;
        }

        if (Math.abs(discountTotal) > 100000000) {
            showToast("折后金额输入值超过允许范围，请重新输入");
            return false;
        }

        // Only an upper bound is checked for the tax rate; afterChange already clamps typed
        // negatives to 0.
        if (tax >= 100) {
            showToast("税率必须小于100");
            return false;
        }

        // For the tax-inclusive price, amount and grand total only the magnitude is limited, so
        // negative values pass as long as they stay within 100000000.
        if (Math.abs(taxPrice) > 100000000) {
            showToast("含税单价输入值超过允许范围，请重新输入");
            return false;
        }

        if (Math.abs(taxTotal) > 100000000) {
            showToast("含税金额输入值超过允许范围，请重新输入");
            return false;
        }
        if (Math.abs(taxTotalSum) > 100000000) {
            showToast("价税合计输入值超过允许范围，请重新输入");
            return false;
        }

        return true;
    }

    @Override
    protected void saveData() {

        // The line's warehouse is taken from the detail warehouse view only when
        // billParam.showKtype is set; otherwise the model keeps its previous warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.isComboModified = isComboModified();
        // Numeric fields go through the ComFunc ZeroToEmpty helper that matches their kind (Qty,
        // Price or Total) before being stored; the discount uses the Qty helper and the tax rate
        // uses the Total one.
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
        mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText().toString()));
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each free field is copied only when the configuration enables it, so a disabled field
        // keeps whatever value the model already had.
        if (billConfigModel.freedom01)
            mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
        if (billConfigModel.freedom02)
            mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
        if (billConfigModel.freedom03)
            mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
        if (billConfigModel.freedom04)
            mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
        if (billConfigModel.freedom05)
            mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
        // The gift flag is stored as "1" or "0", the same codes initData compares against when it
        // loads the line.
        mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");
        mBillDetailModel.setDiscount(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.edtDiscount.getText().toString()));
        mBillDetailModel.setDiscountprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtDiscountPrice.getText().toString()));
        mBillDetailModel.setDiscounttotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtDiscountTotal.getText().toString()));
        mBillDetailModel.setTax(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax.getText().toString()));
        mBillDetailModel.setTaxprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtTaxPrice.getText().toString()));
        mBillDetailModel.setTaxtotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTaxTotal.getText().toString()));
        mBillDetailModel.setTax_total(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax_Total.getText().toString()));

    }

    @Override
    protected void initData() {
        // Turning calculation off first lets the setText calls below fill every field without
        // afterChange recomputing from half-loaded values; it is turned back on at the end.
        enableCalculate = false;
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Both %d slots are filled with the allowed decimal places in afterChange. The first
        // alternative allows an optional leading dot followed by digits, the second an optional
        // minus, digits, an optional dot and decimals, and the third a single whitespace
        // character. With 2 places, "-12.34" matches and "12.345" does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // When wlbcustom01 is neither empty nor "0", or an external order is set, the minus sign
        // is removed from the pattern and isnegtiveqty is cleared, so a lone "-" no longer counts
        // as partial input and negative numbers fail the pattern.
        if ((!mBillDetailModel.getWlbcustom01().equals("") && !mBillDetailModel.getWlbcustom01().equals("0")) || !StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder())) {
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
            isnegtiveqty = false;
        }
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The serial-number button starts scanning; the scanned list comes back through
        // onActivityResult under REQUEST_TO_SELECT_SN.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });

        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        if (billConfigModel.freedom01)
            mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
        if (billConfigModel.freedom02)
            mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
        if (billConfigModel.freedom03)
            mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
        if (billConfigModel.freedom04)
            mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
        if (billConfigModel.freedom05)
            mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());
        // A read-only launch disables the quantity, the comment and the other inputs through
        // setViewEnable; the gift checkbox is handled by the second read-only check further down.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtTax.setText(ComFunc.totalToZero(mBillDetailModel.getTax()));
        // The price field shows "0" when the stored price is empty after PriceZeroToEmpty or when
        // the line is a gift, and the formatted stored price otherwise.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setText("0");
        } else if (!mBillDetailModel.getGift().equals("1")) {
            mBillDetailEditHolder.priceView.editValue.setText(DecimalUtils.priceToZeroWithStr(mBillDetailModel.getPrice()));
        } else {
            mBillDetailEditHolder.priceView.editValue.setText("0");
        }
        // mPrice holds the displayed price; changePriceAndUnit converts from it when the unit
        // changes, and afterChange keeps it current.
        mPrice = mBillDetailEditHolder.priceView.editValue.getText().toString();
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTotal()).equals("")) {
            mBillDetailEditHolder.editTotal.setText("0");
        } else {
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
        // Without the gift option the row is hidden and the checkbox disabled, but a line already
        // stored as a gift is still checked and its inputs locked.
        if (!useGift) {  //如果礼品不适用
            mBillDetailEditHolder.rlGift.setVisibility(View.GONE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.GONE);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            if (mBillDetailModel.getGift().equals("1")) {
                mBillDetailEditHolder.ckIsGift.setChecked(true);
                setViewEnable(false);
            }
        } else {
            mBillDetailEditHolder.rlGift.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.giftDiv.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.ckIsGift.setChecked(mBillDetailModel.getGift().equals("1") ? true : false);
            if (mBillDetailModel.getGift().equals("1")) {
                setViewEnable(false);//如果设置为礼品则禁用选批次,备注，金额等
            }
        }
        // When price changes are not allowed, both the price picker and the total field are
        // locked, leaving quantity as the only way to change the amount.
        if (!modifyPrice) {
            mBillDetailEditHolder.priceView.setEnableClick(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
        }
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            if (mBillDetailModel.getGift() != null && mBillDetailModel.getGift().equals("1"))
                mBillDetailEditHolder.ckIsGift.setChecked(true);
        }
        // These lines overwrite the total, discount and tax set above with the model's stored
        // values; here the total has no "0" fallback, so an empty stored total shows as empty.
        mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
        mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
        mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
        mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
        mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
        mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));

        // From here on each edit recomputes the linked fields through afterChange.
        enableCalculate = true;
    }

    @Override
    protected void setPtypeProperty() {
        // Joins the enabled, non-empty product attributes in the order usercode, standard, type,
        // barcode, with a space after each except the barcode.
        StringBuilder fullnameLey = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            fullnameLey.append(mBillDetailModel.getUsercode());
            fullnameLey.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            fullnameLey.append(mBillDetailModel.getStandard());
            fullnameLey.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            fullnameLey.append(mBillDetailModel.get_type());
            fullnameLey.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            fullnameLey.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the batch chooser with the current quantity, warehouse id and name, product id and
        // serial-number flag.
        ChooseBlocknoActivity.startActivity(this,
                mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "",
                 billParam.kfullname,
                mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void selectPriceClick() {
        // Fetches the price list for this product in the current unit; the callback opens the
        // price picker with the model's tax rate and discount, and the choice returns under
        // TO_SELECT_PTYPEPRICE.
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailEditHolder.qtyView.getUnitTag()), new BaseInfoCommFunc.OnReturnValueListener() {
            public void getReturnValue(JSONArray array) {
                BaseInfoCommon.SelectPtypePrice(PurchaseTypeDetailEditfromv300.this, ComFunc.StringToDouble(mBillDetailModel.getTax()), ComFunc.StringToDouble(mBillDetailModel.getDiscount()), array);
            }
        });
    }

    @Override
    protected void selectUnitClick() {
        BaseInfoCommFunc.getBasePtypeUnitForBuy(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray array) {
                        // unitArr gathers the parsed unit entries, leaving out any entry whose
                        // unitname is empty.
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
                        try {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject unitObj = array.getJSONObject(i);
                                // getString throws JSONException when the key is missing; the
                                // catch then ends the loop and keeps the units parsed so far.
                                if (unitObj.getString("unitname").equals("")) {
                                    continue;
                                }
                                BillPtypeQtyPriceDataModel mPrice = ComFunc.parseJsonWithGson(unitObj.toString(), BillPtypeQtyPriceDataModel.class);
                                unitArr.add(mPrice);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // When no usable unit was parsed, no dialog is shown and the current unit
                        // stays.
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        // The dialog lists the unitname of each entry in array, and the clicked
                        // position is passed to changePriceAndUnit together with unitArr.
                        CommonViewAndDialog.initJsonArrayListDialog(PurchaseTypeDetailEditfromv300.this, "切换单位", array, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                        changePriceAndUnit(unitArr,position);
                                    }
                                }).show();
                    }

                });
    }

    /**
     * TO_SELECT_PTYPEPRICE returns a chosen price with its name, and REQUEST_TO_SELECT_SN returns scanned serial numbers.
     * The base class handles the result afterwards in every case, including other codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here, and only the two request codes below.
        if (resultCode == RESULT_OK) {
            if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
                // The chosen price's name becomes the picker's label, and its price text goes into
                // both the edit field and the model before afterChange recomputes the other
                // amounts from it.
                String pricename = data.getExtras().getString("name");
                mBillDetailEditHolder.priceView.setTextValue(pricename);
                String priceStr = data.getExtras().getString("price");
                mBillDetailEditHolder.priceView.editValue.setText(priceStr);
                mBillDetailModel.setPrice(priceStr);
                afterChange(mBillDetailEditHolder.priceView.editValue);
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // The scanned serial numbers arrive as a serializable list under "sns" and are
                // applied to the line being edited.
                ArrayList<BillSNModel> snList = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                afterScanOperator(mBillDetailModel, snList);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill billDetailModel, ArrayList<BillSNModel> sns) {
        // After the base class applies the serial numbers, running afterChange on the quantity
        // field recomputes the amounts from the quantity now shown.
        super.afterScanOperator(billDetailModel, sns);
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> priceModels, int position) {
        // Switches the line to the unit at position, converts the price from the old unit, and
        // commits the change only if the model accepts the new price.
        final BillPtypeQtyPriceDataModel priceModel = priceModels.get(position);
        // An empty or "0" unit on the model is treated as unit 1.
        int lastUnit = mBillDetailModel.getUnit().equals("") || mBillDetailModel.getUnit().equals("0") ? 1 : ComFunc.StringToInt(mBillDetailModel.getUnit());
        // The new price comes from taxPriceConvert, using the rate of the previous unit, the
        // displayed price kept in mPrice and the chosen unit entry.
        double unitRate = getUnitRate(priceModels, lastUnit);
        double curPrice = ComFunc.StringToDouble(mPrice);
        double price = taxPriceConvert(unitRate, curPrice, priceModel);

        // The current displayed price is kept so that, if calculateByPrice refuses the new price,
        // the model is restored and the method leaves unit, barcode and views unchanged.
        String baseprice = mBillDetailEditHolder.priceView.getValue();

        mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(price);
        if (!mBillDetailModel.calculateByPrice(mContext)) {
            mBillDetailModel.price = baseprice;
            return;
        }

        // Only after the price is accepted are the barcode and both stock quantities taken from
        // the chosen unit entry.
        mBillDetailModel.setBarcode(priceModel.getBarcode());
        mBillDetailModel.setAllqty(priceModel.getAllqty());
        mBillDetailModel.setStockqty(priceModel.getQty());

        // The title is rebuilt because the barcode may differ per unit.
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));

        // The unit is set on the view and on the model, and then setFZQty runs so it sees the new
        // unit.
        mBillDetailEditHolder.qtyView.setUnit(priceModel.getUnitname(), priceModel.getUnit());
        mBillDetailModel.setUnit(priceModel.getUnit());
        mBillDetailModel.setUnitname(priceModel.getUnitname());

        setFZQty(mBillDetailModel);

        // The discount comes from the unit entry. For a gift line the price field is left as is;
        // otherwise it shows the new price with the cursor at the end.
        mBillDetailEditHolder.edtDiscount.setText(priceModel.getDiscount());
        if (!mBillDetailEditHolder.ckIsGift.isChecked()) {
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(price));
            mBillDetailEditHolder.priceView.editValue.setSelection(mBillDetailEditHolder.priceView.editValue.getText().toString().length());
        }

        setPtypeProperty();
        // Running afterChange on the price field recomputes the amount, discount and tax fields
        // for the new price and refreshes mPrice.
        afterChange(mBillDetailEditHolder.priceView.editValue);
    }

    @Override
    protected void afterChange(EditText editText) {
        // Nothing is recomputed while initData is loading or while another afterChange is running;
        // isChange is set before any view is touched.
        if (!enableCalculate)
            return;
        if (isChange) return;
        isChange = true;
        // A lone "-" (only when negatives are allowed), an empty string or a lone "." is written
        // back unchecked as partial input, but still goes on to the field handling below with that
        // text.
        String editStr = editText.getText().toString();
        if ((editStr.equals("-") && isnegtiveqty) || editStr.equals("") || editStr.equals(".")) {
            editText.setText(editStr);
            editText.setSelection(editStr.length());
        } else {
            // Allowed decimal places: 6 for the price, discount price and tax-inclusive price, 4
            // for the quantity and discount, and 2 for every other field. A price of "1.1234567"
            // has 7 decimals, so it fails.
            int pricedigit = 0;
            if (editText == mBillDetailEditHolder.priceView.editValue
                    || editText == mBillDetailEditHolder.edtDiscountPrice
                    || editText == mBillDetailEditHolder.edtTaxPrice) {
                pricedigit = 6;
            } else {
                pricedigit = 2;
            }
            if (editText == mBillDetailEditHolder.qtyView.editQty
                    || editText == mBillDetailEditHolder.edtDiscount) {
                pricedigit = 4;
            }

            Pattern p = Pattern.compile(String.format(numberFormat, pricedigit, pricedigit));
            java.util.regex.Matcher m = p.matcher(editStr);
            // Text that fails the pattern is replaced with mBeforeChangeStr; mPrice is refreshed
            // and isChange cleared before returning, with no recalculation.
            if (!m.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
                mPrice = mBillDetailEditHolder.priceView.getValue();
                isChange = false;
                return;
            }

            // The discount is capped at 10 while typing, so "12" becomes "10"; canSave still
            // rejects 10.
            if (editText == mBillDetailEditHolder.edtDiscount) {
                if (ComFunc.StringToDouble(editStr) > 10) {
                    editStr = "10";
                }
                editText.setText(editStr);
                editText.setSelection(editText.getText().toString().length());
            } else if (editText == mBillDetailEditHolder.edtTax) {
                double tax = ComFunc.StringToDouble(editStr);
                if (tax > 100) {
                    editStr = "100";
                } else if (tax < 0) {
                    editStr = "0";
                }
                editText.setText(editStr);
                editText.setSelection(editText.getText().toString().length());
            } else if (Math.abs(ComFunc.StringToDouble(editStr)) > 100000000) {
                ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                editStr = mBeforeChangeStr;
                editText.setText(editStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        // Each branch writes the edited value into the model and runs the matching calculateBy
        // method; when that returns false, the view and model go back to mBeforeChangeStr and are
        // recomputed. The dependent fields are then refreshed from the model, but the edited field
        // itself is not.
        if (editText == mBillDetailEditHolder.priceView.editValue) {
            mBillDetailModel.setPrice(editStr);
            if (!mBillDetailModel.calculateByPrice(this)) {
                mBillDetailEditHolder.priceView.setValue(mBeforeChangeStr);
                mBillDetailModel.setPrice(mBeforeChangeStr);
                mBillDetailModel.calculateByPrice(this);
            }
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (editText == mBillDetailEditHolder.qtyView.editQty) {
            // A quantity change also updates the secondary-unit quantity through setFZQty before
            // the amounts are refreshed.
            mBillDetailModel.setQty(editStr);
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
        } else if (editText == mBillDetailEditHolder.editTotal) {
            // Editing the total recomputes the unit price from it, so the price picker is
            // refreshed along with the discount and tax fields.
            mBillDetailModel.setTotal(editStr);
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
        } else if (editText == mBillDetailEditHolder.edtDiscount) {
            // For the discount, a false result only puts the model's discount back into the view;
            // unlike most other branches, the model is neither reset to mBeforeChangeStr nor
            // recomputed.
            mBillDetailModel.setDiscount(editStr);
            if (!mBillDetailModel.calculateByDiscount()) {
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
            }
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (editText == mBillDetailEditHolder.edtDiscountPrice) {
            mBillDetailModel.setDiscountprice(editStr);
            if (!mBillDetailModel.calculateByDiscountPrice(this)) {
                mBillDetailEditHolder.edtDiscountPrice.setText(mBeforeChangeStr);
                mBillDetailModel.setDiscountprice(mBeforeChangeStr);
                mBillDetailModel.calculateByDiscountPrice(this);
            }
            // The discount rate derived from the discount price is shown through
            // DataToEmptyFourPoint, matching the four decimal places allowed when typing a
            // discount.
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));

        } else if (editText == mBillDetailEditHolder.edtDiscountTotal) {
            // Editing the discounted amount can change the price, the total and the discount rate,
            // so all of them are refreshed.
            mBillDetailModel.setDiscounttotal(editStr);
            if (!mBillDetailModel.calculateByDiscountTotal(this)) {
                mBillDetailEditHolder.edtDiscountTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setDiscounttotal(mBeforeChangeStr);
                mBillDetailModel.calculateByDiscountTotal(this);
            }
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (editText == mBillDetailEditHolder.edtTax) {
            // For the tax rate, a false result only puts the model's tax back into the view, the
            // same pattern as the discount branch.
            mBillDetailModel.setTax(editStr);
            if (!mBillDetailModel.calculateByTax()) {
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
            }
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));

        } else if (editText == mBillDetailEditHolder.edtTaxPrice) {
            // Editing the tax-inclusive price recomputes the base price, the total and the
            // discount values from it, so nearly every field is refreshed.
            mBillDetailModel.setTaxprice(editStr);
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

        } else if (editText == mBillDetailEditHolder.edtTaxTotal) {
            // Editing the tax-inclusive amount can change the tax rate, so the tax field is
            // refreshed through TotalZeroToZero along with the tax price and the grand total.
            mBillDetailModel.setTaxtotal(editStr);
            if (!mBillDetailModel.calculateByTaxTotal(this)) {
                mBillDetailEditHolder.edtTaxTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setTaxtotal(mBeforeChangeStr);
                mBillDetailModel.calculateByTaxTotal(this);
            }
            mBillDetailEditHolder.edtTax.setText(ComFunc.TotalZeroToZero(mBillDetailModel.getTax()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (editText == mBillDetailEditHolder.edtTax_Total) {
            // This branch calls calculateByTax_Total without a revert path and refreshes every
            // other field from the model.
            mBillDetailModel.setTax_total(editStr);

            mBillDetailModel.calculateByTax_Total();

            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));

        }
        // mPrice is brought up to date after each processed change so the next unit switch
        // converts from the latest price, and isChange is cleared so the next edit is handled.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        isChange = false;
    }

    /**
     * saveData stores this result on the model as isComboModified; here it returns false.
     */
    private boolean isComboModified() {
        return false;
    }
}
