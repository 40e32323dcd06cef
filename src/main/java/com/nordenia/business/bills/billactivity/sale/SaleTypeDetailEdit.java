/*
 * Edits one sale bill detail row on screen, keeping a DetailModel_Sale and the row's input fields
 * in step. getIntentData loads the row from the starting Intent. initView and initData show or
 * hide sections and fill the fields from the row. canSave range-checks the input, and saveData
 * writes the fields back into the model. Every edited field goes through afterChange, which
 * validates the text, hands the value to one of the model's calculateBy methods and copies the
 * derived price, total, discount and tax values into the other fields. Price and unit pickers and
 * serial number scanning feed back into that same afterChange path, with the isChange flag and the
 * mPrice field as shared state.
 */
package com.nordenia.business.bills.billactivity.sale;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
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

/**
 * Sale variant of the bill detail editor. mBillDetailModel is the row being edited and nearly
 * every method here reads it, so getIntentData has to set it before initView or initData run.
 */
public class SaleTypeDetailEdit extends BillDetailEdit {

    //本地变量
    protected DetailModel_Sale mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The menu resource is inflated only when viewPrice is set. Returning true in both cases keeps
     * the options menu active, but when viewPrice is false this method adds no items to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (viewPrice) {
            //查看成本/享受价
            getMenuInflater().inflate(R.menu.menu_bill_detail, menu);
        }
        return true;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The row arrives as a serialized extra under "billdetail_rowdata". The cast assumes the
        // caller stored a DetailModel_Sale there; a missing extras bundle or a different type
        // fails at this line.
        mBillDetailModel = (DetailModel_Sale) getIntent().getExtras().getSerializable("billdetail_rowdata");

        setPtypeInfo(mBillDetailModel);

        // For serial-numbered goods, a link value of "0" is replaced by the current time in
        // milliseconds as a string. The row's serial numbers then carry a non-zero link value.
        if (AppSetting.stringToBool(mBillDetailModel.getHasserialno())) {
            //有序列号
            //序列号加上关联订单
            if (mBillDetailModel.getSnrelationdlyorder().equals("0")) {
                mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
            }
        }

        // With useGift set to true, initData takes its branch that shows the gift row and checkbox
        // instead of hiding them.
        useGift = true;

        imageurl = mBillDetailModel.imgurl;
    }

    @Override
    protected void initView() {
        super.initView();


        // The discount and tax rows follow the bill configuration flags, while the total row is
        // always shown for sales.
        mBillDetailEditHolder.llytDiscount.setVisibility(billConfigModel.discount ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytTax.setVisibility(billConfigModel.hastax ? View.VISIBLE : View.GONE);

        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);

        // The unit selector is shown only when the row carries a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so
     * each save attempt shows one message. Amounts share a limit of 100,000,000 in either
     * direction. Price and discounted price must also be non-negative, while quantity and totals
     * may be negative.
     */
    @Override
    protected boolean canSave() {

        double price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());
        double discount = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscount.getText().toString());
        double discountprice = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
        double discounttotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtDiscountTotal.getText().toString());
        double tax = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax.getText().toString());
        double taxprice = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxPrice.getText().toString());
        double taxtotal = ComFunc.StringToDouble(mBillDetailEditHolder.edtTaxTotal.getText().toString());
        double tax_total = ComFunc.StringToDouble(mBillDetailEditHolder.edtTax_Total.getText().toString());
        // A zero quantity passes only when isZeroQty is set; otherwise 0 is rejected before any
        // range check runs.
        if (!isZeroQty && qty == 0) {
            showToast("数量不能为0");
            return false;
        } else if (qty > 100000000 || qty < -100000000) {
            showToast("数量输入值超过允许范围，请重新输入");
            return false;
        } else if (price < 0) {
            showToast("单价不能为负数，请重新输入");
            return false;
        } else if (price > 100000000) {
            showToast("单价输入值超过允许范围，请重新输入");
            return false;
        } else if (total > 100000000 || total < -100000000) {
            showToast("金额输入值超过允许范围，请重新输入");
            return false;
        } else if (discount <= 0) {
            showToast("折扣不能小于/等于0");
            return false;
        } else if (discount >= 10) {
            showToast("折扣必须小于10");
            return false;
        } else if (discountprice < 0) {
            showToast("折后单价不能为负数，请重新输入");
            return false;
        } else if (Math.abs(discountprice) > 100000000) {
            showToast("折后单价输入值超过允许范围，请重新输入");
            return false;
        } else if (Math.abs(discounttotal) > 100000000) {
            showToast("折后金额输入值超过允许范围，请重新输入");
            return false;
        } else if (tax >= 100) {
            showToast("税率必须小于100");
            return false;
        } else if (Math.abs(taxprice) > 100000000) {
            showToast("含税单价输入值超过允许范围，请重新输入");
            return false;
        } else if (Math.abs(taxtotal) > 100000000) {
            showToast("含税金额输入值超过允许范围，请重新输入");
            return false;
        } else if (Math.abs(tax_total) > 100000000) {
            showToast("价税合计输入值超过允许范围，请重新输入");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies the visible fields back into mBillDetailModel. Nothing is range-checked here; those
     * checks live in canSave.
     */
    @Override
    protected void saveData() {
        //保存数据到实体类
        if(billParam.showKtype) {
            // The warehouse id and name are taken from the detail warehouse picker only when
            // showKtype is on; otherwise the model keeps the values it arrived with.
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        //设置套装明细是否修改
        mBillDetailModel.isComboModified = isComboModified();

        // Numeric fields pass through the ComFunc ZeroToEmpty helpers, one per kind of value
        // (quantity, price, total), before being stored as strings.
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());

        mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
        mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText().toString()));
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each custom field is written only when its configuration flag enables it, so a hidden
        // field never overwrites the value stored in the model.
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
        // Gift state is stored as "1" or "0", the same values that initData tests with
        // equals("1").
        mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");

        // The discount, discounted and tax values are stored as the fields show them, which are
        // the values afterChange last derived from the model.
        mBillDetailModel.setDiscount(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.edtDiscount.getText().toString()));
        mBillDetailModel.setDiscountprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtDiscountPrice.getText().toString()));
        mBillDetailModel.setDiscounttotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtDiscountTotal.getText().toString()));
        mBillDetailModel.setTax(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax.getText().toString()));
        mBillDetailModel.setTaxprice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.edtTaxPrice.getText().toString()));
        mBillDetailModel.setTaxtotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTaxTotal.getText().toString()));
        mBillDetailModel.setTax_total(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.edtTax_Total.getText().toString()));
    }

    /**
     * Fills the fields from the model and applies the read-only, gift and price-permission locks.
     * Order matters here: the last block of setText calls decides what each amount field finally
     * shows.
     */
    @Override
    protected void initData() {
        // The two %d slots are filled with the allowed number of decimal places in afterChange.
        // With 2 places, the pattern accepts "12.34", "-5" and ".5" but rejects "12.345". The
        // trailing \s alternative accepts a single whitespace character.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // A row whose wlbcustom01 is non-empty and not "0", or which has an external order number,
        // gets the pattern without the minus sign. isnegtiveqty is also cleared, so a typed "-" is
        // rejected by afterChange instead of being kept as a partial entry.
        if ((!mBillDetailModel.getWlbcustom01().equals("") && !mBillDetailModel.getWlbcustom01().equals("0"))
                || !StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder())) {
            //wlbcustom01 或外部单据号有值时，数量不允许为负数
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
            isnegtiveqty=false;
        }
        //初始化照片
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());

        setPtypeProperty();

        // The serial number button on the quantity view starts scanning through toScanSN.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanSN();
            }
        });

        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());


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

        //控制不可改变修改量
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            // Read-only mode disables the quantity view and everything setViewEnable covers. The
            // second read-only block further down also locks the gift checkbox and the comment.
            mBillDetailEditHolder.qtyView.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
        mBillDetailEditHolder.edtTax.setText(ComFunc.totalToZero(mBillDetailModel.getTax()));

        // When PriceZeroToEmpty yields an empty string, the field shows "0" with its hint cleared.
        // Otherwise a gift row also shows "0", whatever price the model holds.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setHint("");
            mBillDetailEditHolder.priceView.editValue.setText("0");
        } else {
            if (!mBillDetailModel.getGift().equals("1")) {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            } else {
                mBillDetailEditHolder.priceView.editValue.setText("0");
            }
        }
        // mPrice records the starting unit price. changePriceAndUnit converts from it when the
        // unit is switched, so it must be set before any unit change can happen.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        // The total field first takes tax_total here; the assignments at the end of this method
        // later replace it with the model's total.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals("")) {
            mBillDetailEditHolder.editTotal.setText("0");
        } else {
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

        // The gift row is hidden only when useGift is false. In both branches, a row already
        // marked as a gift is locked through setViewEnable(false), so its values cannot be edited.
        if (!useGift) {
            //不使用赠品时隐藏赠品行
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
                //如果赠品设置了，整行不可编辑
                setViewEnable(false);
            }
        }

        // Without modifyPrice, both the price picker and the total field are disabled. This
        // matters because editing the total rewrites the price field through the calculateByTotal
        // branch of afterChange.
        if (!modifyPrice) {
            //不可以改价格的话
            mBillDetailEditHolder.priceView.setEnableClick(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
        }

        //单据查看
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            // Viewing a bill also locks the gift checkbox and the comment, and ticks the checkbox
            // for gift rows.
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            if (mBillDetailModel.getGift() != null && mBillDetailModel.getGift().equals("1")) {
                mBillDetailEditHolder.ckIsGift.setChecked(true);
            }
        }

        // These assignments run last and set every amount field from the model. Discount, tax and
        // total therefore show the model's stored values rather than the ones written earlier in
        // this method.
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
     * Builds a line from the product code, standard, type and barcode. Each part is added only
     * when its display flag is on and its value is non-empty, and the first three are followed by
     * a space; for example, code "A1" and barcode "690" give "A1 690".
     */
    @Override
    protected void setPtypeProperty() {
        StringBuilder builder = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            builder.append(mBillDetailModel.getUsercode());
            builder.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            builder.append(mBillDetailModel.getStandard());
            builder.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            builder.append(mBillDetailModel.get_type());
            builder.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            builder.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the batch chooser with the current quantity, warehouse id and name, product id,
        // serial-number flag and the bill parameters.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "",
                billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void selectPriceClick() {
        // Prices are fetched for the current unit tag, so switching the unit changes which price
        // list is offered.
        BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailEditHolder.qtyView.getUnitTag()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray value) {

                // The chooser receives the model's tax and discount as numbers alongside the
                // fetched price list.
                BaseInfoCommon.SelectPtypePrice(SaleTypeDetailEdit.this, ComFunc.StringToDouble(mBillDetailModel.getTax()), ComFunc.StringToDouble(mBillDetailModel.getDiscount()), value);

            }
        });
    }

    @Override
    protected void selectUnitClick() {
        // Fetches the product's units for the current customer, warehouse, batch number and
        // production date name, then offers them in a list dialog.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray value) {

                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                try {
                    // Entries with an empty unitname are skipped. A JSONException, for example
                    // from an entry without a unitname key, ends the loop and keeps the entries
                    // parsed so far.
                    for (int i = 0; i < value.length(); i++) {
                        JSONObject valueJson = value.getJSONObject(i);
                        if (!valueJson.getString("unitname").equals("")) {
                            BillPtypeQtyPriceDataModel priceModel = ComFunc.parseJsonWithGson(valueJson.toString(),
                                    BillPtypeQtyPriceDataModel.class);
                            unitArr.add(priceModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No dialog opens when no usable unit came back.
                if (unitArr.size() <= 0) return;

                CommonViewAndDialog.initJsonArrayListDialog(SaleTypeDetailEdit.this, "切换单位", value, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                        // The chosen position is passed with unitArr to changePriceAndUnit, which
                        // reads the selected entry from that list.
                        changePriceAndUnit(unitArr, position);
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only successful results are handled here; super still receives every result afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A chosen price sets the price label and field and stores the price in the model.
                // afterChange then runs on the price field so the total, discount and tax values
                // are recalculated.
                case ConstResult.TO_SELECT_PTYPEPRICE:
                    //选择价格返回
                    String name = data.getExtras().getString("name");
                    mBillDetailEditHolder.priceView.setTextValue(name);
                    String price = data.getExtras().getString("price");
                    mBillDetailEditHolder.priceView.editValue.setText(price);
                    mBillDetailModel.setPrice(price);
                    afterChange(mBillDetailEditHolder.priceView.editValue);
                    break;
                // Scanned serial numbers go to afterScanOperator, which also recalculates from the
                // quantity field.
                case ConstResult.REQUEST_TO_SELECT_SN:
                    //扫描序列号返回
                    ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, sns);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill DetailModel, ArrayList<BillSNModel> sns) {
        super.afterScanOperator(DetailModel, sns);
        // Once the base class has processed the scanned serial numbers, afterChange runs on the
        // quantity field so every amount is recalculated from the quantity now shown.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    /**
     * Switches the row to the unit at selectedIdx. The price in mPrice is converted from the old
     * unit's rate and tried on the model first. Only if calculateByPrice accepts it are the
     * barcode, stock, unit, discount and price field updated.
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> priceArrayList, int selectedIdx) {

        BillPtypeQtyPriceDataModel selectedModel = priceArrayList.get(selectedIdx);
        //选择单位之前的单位
        int oldQtyUnitRate = getUnitRate(priceArrayList,
                mBillDetailModel.getUnit().equals("") || mBillDetailModel.getUnit().equals("0") ? 1
                        : ComFunc.StringToInt(mBillDetailModel.getUnit()));

        // An empty or "0" unit counts as unit 1 when looking up the old rate. taxPriceConvert
        // turns mPrice at that rate into the price for the selected entry.
        double oldinUnitPrice = taxPriceConvert(oldQtyUnitRate, ComFunc.StringToDouble(mPrice), selectedModel);

        // temp holds the price shown before the change. If the recalculation fails, it is written
        // back to the model and the method returns, leaving the row in its old unit with its views
        // untouched.
        String temp = mBillDetailEditHolder.priceView.getValue();
        mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(oldinUnitPrice);
        if (!mBillDetailModel.calculateByPrice(mContext)) {
            //重新计算，不成功时，恢复原值
            mBillDetailModel.price = temp;
            return;
        }
        //设置条码
        mBillDetailModel.setBarcode(selectedModel.getBarcode());

        //=================================控制控件的显示===========================================

        //更新库存数值
        mBillDetailModel.setAllqty(selectedModel.getAllqty());
        // Total and warehouse stock figures come from the chosen unit's entry.
        mBillDetailModel.setStockqty(selectedModel.getQty());

        //更新自定义信息的商品名称等
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(
                mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));

        //设置单位
        mBillDetailEditHolder.qtyView.setUnit(selectedModel.getUnitname(),
                selectedModel.getUnit());

        // setFZQty runs with the model already holding the new unit and unit rate.
        mBillDetailModel.setUnit(selectedModel.getUnit());
        mBillDetailModel.setUnitrate(selectedModel.getUnitrate());

        setFZQty(mBillDetailModel);

        //重新设置折扣
        mBillDetailEditHolder.edtDiscount.setText(selectedModel.getDiscount());

        //改价后的单价
        if (!mBillDetailEditHolder.ckIsGift.isChecked()) {
            //不是赠品行，设置获取的单价
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(oldinUnitPrice));
            // The cursor moves to the end of the new price text. Gift rows skip this block, so
            // their price field keeps showing "0".
            mBillDetailEditHolder.priceView.editValue.setSelection(
                    mBillDetailEditHolder.priceView.editValue.getText().toString().length());
        }

        setPtypeProperty();

        // afterChange on the price field recomputes the amounts from the new price and records it
        // in mPrice for the next unit switch.
        afterChange(mBillDetailEditHolder.priceView.editValue);
    }



    /**
     * Central handler for edits. It validates the text of eTxt, clamps or reverts it, stores it in
     * the model field it belongs to, calls the matching calculateBy method and refreshes the
     * dependent fields. In most branches, a calculation that returns false is undone by restoring
     * mBeforeChangeStr in both the field and the model and recomputing.
     */
    @Override
    protected void afterChange(EditText eTxt) {

        // isChange blocks re-entry. The setText calls below may lead back into this method, and
        // such nested calls return at once instead of recalculating again.
        if (isChange) {
            return;
        }
        isChange = true;

        String curStr = eTxt.getText().toString();
        // The partial entries "" and ".", and "-" when negative quantities are allowed, are kept
        // as typed and skip validation. They still reach the model branches below.
        if ((curStr.equals("-") && isnegtiveqty) || curStr.equals("") || curStr.equals(".")) {
            eTxt.setText(curStr);
            eTxt.setSelection(curStr.length());
        } else {
            // Decimal places are 6 for the three unit prices (plain, discounted, tax-inclusive), 4
            // for quantity and discount, and 2 for every other field.
            int decimalcount = 2;
            //根据控件来判断
            if (eTxt == mBillDetailEditHolder.priceView.editValue
                    || eTxt == mBillDetailEditHolder.edtDiscountPrice
                    || eTxt == mBillDetailEditHolder.edtTaxPrice) {
                decimalcount = 6;
            }
            if (eTxt == mBillDetailEditHolder.qtyView.editQty
                    || eTxt == mBillDetailEditHolder.edtDiscount) {
                decimalcount = 4;
            }

            // Both %d slots get the same count. For quantity, 4 turns {0,%d} into {0,4}, so
            // "1.2345" passes and "1.23456" is rejected.
            String temp = String.format(numberFormat, decimalcount, decimalcount);
            if (!Pattern.compile(temp).matcher(curStr).matches()) {
                // A non-matching entry is replaced by the text from before the edit. isChange must
                // be cleared before this early return, or every later edit would be ignored.
                eTxt.setText(mBeforeChangeStr);
                eTxt.setSelection(eTxt.getText().toString().length());
                mPrice = mBillDetailEditHolder.priceView.getValue();
                isChange = false;
                return;
            }
            // A discount above 10 is cut to 10; for example, "12" becomes "10".
            if (eTxt == mBillDetailEditHolder.edtDiscount) {
                if (ComFunc.StringToDouble(curStr) > 10) {
                    curStr = "10";
                }
                eTxt.setText(curStr);
                eTxt.setSelection(eTxt.getText().toString().length());
            } else if (eTxt == mBillDetailEditHolder.edtTax) {
                // Tax rates are clamped to the range 0 to 100; for example, "150" becomes "100"
                // and "-3" becomes "0".
                double tax = ComFunc.StringToDouble(curStr);
                if (tax > 100) {
                    curStr = "100";
                } else if (tax < 0) {
                    curStr = "0";
                }
                eTxt.setText(curStr);
                eTxt.setSelection(eTxt.getText().toString().length());
            } else if (Math.abs(ComFunc.StringToDouble(curStr)) > 100000000) {
                ToastUtils.getInstance().show(eTxt.getContext(), getRString(com.telvolia.core.R.string.totallimit_hint));
                curStr = mBeforeChangeStr;
                eTxt.setText(curStr);
                eTxt.setSelection(eTxt.getText().toString().length());
            }
        }
        // For a price edit, the model is recalculated from the price, and the total, discounted
        // and tax fields are refreshed. The price field itself is rewritten only when the change
        // is rolled back.
        if (eTxt == mBillDetailEditHolder.priceView.editValue) {
            //若是修改了单价,设置model
            mBillDetailModel.setPrice(curStr);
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
        } else if (eTxt == mBillDetailEditHolder.qtyView.editQty) {
            //若是修改了数量
            mBillDetailModel.setQty(curStr);
            // A quantity edit follows the same rollback pattern, then setFZQty runs on the model
            // before the amounts are shown again.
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
        } else if (eTxt == mBillDetailEditHolder.editTotal) {
            //若是修改了总价 计算
            mBillDetailModel.setTotal(curStr);
            // A total edit recomputes the model and writes the resulting price back into the price
            // view.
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
        } else if (eTxt == mBillDetailEditHolder.edtDiscount) {
            //计算折扣
            mBillDetailModel.setDiscount(curStr);
            // The discount and tax branches handle failure differently. The field shows whatever
            // the model holds after the failed calculation, not the text from before the edit, and
            // no second calculation runs.
            if (!mBillDetailModel.calculateByDiscount()) {
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
            }

            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (eTxt == mBillDetailEditHolder.edtDiscountPrice) {
            //计算折后单价
            mBillDetailModel.setDiscountprice(curStr);
            if (!mBillDetailModel.calculateByDiscountPrice(this)) {
                mBillDetailEditHolder.edtDiscountPrice.setText(mBeforeChangeStr);
                mBillDetailModel.setDiscountprice(mBeforeChangeStr);
                mBillDetailModel.calculateByDiscountPrice(this);
            }

            // The discount derived from the discounted price is converted to a double and shown
            // through DataToEmptyFourPoint.
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (eTxt == mBillDetailEditHolder.edtDiscountTotal) {
            //计算折后总价
            mBillDetailModel.setDiscounttotal(curStr);
            // Editing the discounted total can change the price, total and discount as well, so
            // all other amount fields are refreshed.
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
        } else if (eTxt == mBillDetailEditHolder.edtTax) {
            //计算税率
            mBillDetailModel.setTax(curStr);
            if (!mBillDetailModel.calculateByTax()) {
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
            }

            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (eTxt == mBillDetailEditHolder.edtTaxPrice) {
            //计算含税单价
            mBillDetailModel.setTaxprice(curStr);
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
        } else if (eTxt == mBillDetailEditHolder.edtTaxTotal) {
            //计算含税金额
            mBillDetailModel.setTaxtotal(curStr);
            // A tax-inclusive total edit may change the rate, which is shown through
            // TotalZeroToZero. The price, total and discount fields are not refreshed in this
            // branch.
            if (!mBillDetailModel.calculateByTaxTotal(this)) {
                mBillDetailEditHolder.edtTaxTotal.setText(mBeforeChangeStr);
                mBillDetailModel.setTaxtotal(mBeforeChangeStr);
                mBillDetailModel.calculateByTaxTotal(this);
            }

            mBillDetailEditHolder.edtTax.setText(ComFunc.TotalZeroToZero(mBillDetailModel.getTax()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTax_Total.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
        } else if (eTxt == mBillDetailEditHolder.edtTax_Total) {
            //计算价税合计
            mBillDetailModel.setTax_total(curStr);
            // Every other amount field, including price, discount and total, is refreshed from the
            // model after this calculation.
            mBillDetailModel.calculateByTax_Total();
            mBillDetailEditHolder.priceView.setValue(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));
            mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
            mBillDetailEditHolder.edtDiscount.setText(ComFunc.DataToEmptyFourPoint(DecimalUtils.stringToDouble(mBillDetailModel.getDiscount())));
            mBillDetailEditHolder.edtDiscountPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getDiscountprice()));
            mBillDetailEditHolder.edtDiscountTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getDiscounttotal()));
            mBillDetailEditHolder.edtTaxPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            mBillDetailEditHolder.edtTaxTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTaxtotal()));
        }
        // mPrice follows the shown price after each edit, so a later unit switch converts from the
        // latest price.
        mPrice = mBillDetailEditHolder.priceView.getValue();//记录修改的单价值
        isChange = false;

    }

    private boolean isComboModified() {
        return false;
    }
}
