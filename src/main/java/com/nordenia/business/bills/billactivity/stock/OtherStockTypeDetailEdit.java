/*
 * An Android activity that edits one detail row of a stock-in/out bill, extending BillDetailEdit
 * and filling its shared view holder. getIntentData loads the row from the intent, and initView
 * and initData then copy it into the views, so the row must be loaded before either runs. While
 * the user types, afterChange checks each field against numberFormat and keeps price, quantity and
 * total consistent. canSave gates saveData, which writes the views back into the row. returnData
 * then hands back either that row or one copy per chosen batch. Unit switching fetches the units
 * asynchronously and applies the choice through changePriceAndUnit.
 */
package com.nordenia.business.bills.billactivity.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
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

public class OtherStockTypeDetailEdit extends BillDetailEdit {
    /**
     * The row being edited, taken from the "billdetail_rowdata" extra; saveData,
     * changePriceAndUnit and afterChange change it in place, and returnData returns it or copies
     * of it.
     */
    protected DetailModel_OtherOutInStockBill mBillDetailModel;

    /**
     * Batch number the row had when the screen opened; returnData compares every selected batch
     * against it to decide which copies keep the row's dlyorder.
     */
    private String originalBlockno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void getIntentData() {
        super.getIntentData();
        // The extra must be present: getExtras() and the cast are used without a check.
        mBillDetailModel = (DetailModel_OtherOutInStockBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        setPtypeInfo(mBillDetailModel);
        originalBlockno = mBillDetailModel.getBlockno();
        // A serial-numbered row whose snrelationdlyorder is still "0" gets a non-zero value taken
        // from the current time in milliseconds.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) &&
                mBillDetailModel.getSnrelationdlyorder().equals("0"))
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        // Gift entry is off here, so initData hides and disables the gift controls.
        useGift = false;
        imageurl = mBillDetailModel.imgurl;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means Android shows no options menu for this screen.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        // The unit part of the quantity field is shown only when the row already has a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        mBillDetailEditHolder.priceView.setIsSelected(false);
        mBillDetailEditHolder.priceView.showTextValue(false);
    }

    @Override
    protected boolean canSave() {
        // The checks run in a fixed order and the first failure shows its toast and leaves canSave
        // false: a batch number missing on batch-managed goods, then a zero quantity, a negative
        // price, a quantity out of range, a price out of range and a total out of range. The
        // limits are exclusive, so a quantity of exactly 100000000 passes, 100000001 fails, and a
        // price of -0.01 fails.
        boolean canSave = false;
        boolean hasBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasBlockno) {
            showToast("管理批号存货，请录入批号");
        } else {
            double price = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
            double qty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
            double total = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());
            // A quantity of 0 is rejected only when isZeroQty is false.
            if (!isZeroQty && qty == 0) {
                showToast("数量不能为0");
            } else if (price < 0) {
                showToast("单价不能为负数，请重新输入");
            } else if (qty > 100000000 || qty < -100000000) {
                showToast("数量输入值超过允许范围，请重新输入");
            } else if (price > 100000000) {
                showToast("单价输入值超过允许范围，请重新输入");
            } else if (total > 100000000 || total < -100000000) {
                showToast("金额输入值超过允许范围，请重新输入");
            } else {
                canSave = true;
            }
        }
        return canSave;
    }

    @Override
    protected void saveData() {
        // Warehouse fields are written only when the bill shows a per-row warehouse. Likewise, the
        // freedom fields that are off keep whatever values the row already had.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.isComboModified = isComboModified();
        // Quantity, price and total go through ComFunc's zero-to-empty helpers before being
        // stored.
        mBillDetailModel.setQty(ComFunc.QtyZeroToEmpty(mBillDetailEditHolder.qtyView.getValue()));
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setPrice(ComFunc.PriceZeroToEmpty(mBillDetailEditHolder.priceView.getValue()));
        mBillDetailModel.setTotal(ComFunc.TotalZeroToEmpty(mBillDetailEditHolder.editTotal.getText().toString()));
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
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
        // The gift flag is stored as the string "1" or "0".
        mBillDetailModel.setGift(mBillDetailEditHolder.ckIsGift.isChecked() ? "1" : "0");
    }


    /**
     * 通知表单分录返回更新列表数据
     */
    protected void returnData(Intent data) {
        // Collected serial numbers are attached to the row before any copies are made, so the
        // copies are built from the row as it is after this call.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        // On batch-managed goods with batches picked in the chooser, the row is split into one row
        // per batch. Each copy comes from a Gson round trip, so changing one copy does not touch
        // the others or the source row.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blocknoModel : blocknoModels) {
                DetailModel_OtherOutInStockBill billDetailModelClone = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_OtherOutInStockBill.class);
                // Only a copy whose batch equals the original batch keeps the row's dlyorder; any
                // other batch gets "0". For example, if the row opened with batch B1 and the user
                // picked B1 and B2, only the B2 copy is reset.
                if (!originalBlockno.equals(blocknoModel.getBlockno()))
                    billDetailModelClone.setDlyorder("0");
                billDetailModelClone.setBlockno(blocknoModel.getBlockno());
                billDetailModelClone.setProdate(blocknoModel.getArrivedate());
                billDetailModelClone.setExpiredate(blocknoModel.getExpiredate());
                billDetailModelClone.setProductdate(blocknoModel.getProductdate());
                billDetailModelClone.setQty(blocknoModel.getInputqty());
                // The total for each copy is its price times that batch's input quantity. With
                // price 2.5 and batch quantities 3 and 4, the copies get totals 7.5 and 10.
                billDetailModelClone.setTotal(ComFunc.TotalZeroToEmpty(ComFunc.RemoveZero(ComFunc.StringToDouble(billDetailModelClone.getPrice()) * ComFunc.StringToDouble(blocknoModel.getInputqty()))));
                billDetailModelClone.setSnrelationdlyorder(blocknoModel.getSnrelationdlyorder());
                resultModels.add(billDetailModelClone);
            }
        } else {
            // Without a batch split, the edited row itself is returned.
            resultModels.add(mBillDetailModel);
        }
    }


    @Override
    protected void initData() {
        // The two %d slots are later filled with the allowed number of decimals. The default
        // pattern permits a leading minus sign. With 4 decimals, "-12.3456" matches it, while
        // "12.34567" does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // The unsigned pattern is used, and negative input is turned off, in two cases: when
        // wlbcustom01 is "" or "0" and the row has an externaldlyorder, and when wlbcustom01 has
        // any other value.
        if (mBillDetailModel.getWlbcustom01().equals("") || mBillDetailModel.getWlbcustom01().equals("0")) {
            if (!StringUtils.isNullOrEmpty(mBillDetailModel.getExternaldlyorder())) {
                numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
                isnegtiveqty = false;
            }
        } else {
            numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
            isnegtiveqty = false;
        }
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The serial-number button starts scanning; the scanned list comes back through
        // onActivityResult.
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
        // A read-only screen disables the quantity, the comment and whatever setViewEnable covers.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);

            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        // A price that the zero-to-empty helper turns into "" is shown as "0" with an empty hint.
        if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()).equals("")) {
            mBillDetailEditHolder.priceView.editValue.setHint("");
            mBillDetailEditHolder.priceView.editValue.setText("0");
        } else
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getPrice()));

        // mPrice keeps the displayed price as the base value that changePriceAndUnit converts when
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
        // Without price permission, both price and total are locked, so the total cannot be used
        // to change the price.
        if (!modifyPrice) {
            mBillDetailEditHolder.priceView.setEnableClick(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
        }
        // The second read-only block also disables the gift checkbox, which the first one left
        // alone.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
        }

        // Setting the total once more as the last step makes the row's stored total the last value
        // written to that view.
        mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTotal()));
    }

    @Override
    protected void setPtypeProperty() {
        // Appends the code, standard and type, each followed by a space when its display option is
        // on and its value is non-empty, then the barcode with no space. With code "A1" and
        // standard "S" shown, the text is "A1 S ".
        StringBuilder sbFullName = new StringBuilder();//编号 规格 型号
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sbFullName.append(mBillDetailModel.getUsercode());
            sbFullName.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sbFullName.append(mBillDetailModel.getStandard());
            sbFullName.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sbFullName.append(mBillDetailModel.get_type());
            sbFullName.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sbFullName.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the batch chooser with the current quantity, warehouse, goods id and serial-number
        // flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);

    }

    @Override
    protected void selectUnitClick() {
        // Fetches the units available for this goods, customer, warehouse, batch and production
        // date, then handles the result in the callback below.
        BaseInfoCommFunc.getBasePtypeUnitForBCtype(
                mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray jsonarray) {
                        final String mNameValue = "unitname";
                        final String mCodeValue = "";
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsob = jsonarray.getJSONObject(i);
                                // Entries with an empty unit name are skipped, so unitArr can be
                                // shorter than jsonarray.
                                if (!jsob.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.parseJsonWithGson(jsob.toString(), BillPtypeQtyPriceDataModel.class));
                            }
                        } catch (JSONException e) {
                            // A malformed entry ends parsing, and the units read before it are
                            // kept.
                            e.printStackTrace();
                        }
                        if (unitArr.size() <= 0) {
                            // With no usable unit, no dialog is shown.
                            return;
                        }
                        CommonViewAndDialog.initJsonArrayListDialog(OtherStockTypeDetailEdit.this, "切换单位", jsonarray, mNameValue, mCodeValue)
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                                        changePriceAndUnit(unitArr, position);
                                    }
                                }).show();
                    }
                });

    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // serial number scan result
                case ConstResult.REQUEST_TO_SELECT_SN: {
                    // The scan screen returns its serial numbers as the "sns" extra.
                    ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, sns);
                }
            }
        }
        // The base class still receives every result, including REQUEST_TO_SELECT_SN.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void afterScanOperator(DetailModel_Bill mBillDetailModel, ArrayList<BillSNModel> sns) {
        super.afterScanOperator(mBillDetailModel, sns);
        // Re-running afterChange on the quantity field recomputes the total and the auxiliary
        // quantity from the quantity now shown.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    /**
     * 改变价格与单位
     */
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> jsonpricearr, int position) {
        BillPtypeQtyPriceDataModel ptypeQtyPriceModel = jsonpricearr.get(position);
        // The old unit rate defaults to 1 when the row's unit is "" or "0"; otherwise the unit
        // string is read as the rate.
        int oldUnitRate = 1;
        if (!mBillDetailModel.getUnit().equals("") && !mBillDetailModel.getUnit().equals("0"))
            oldUnitRate = ComFunc.StringToInt(mBillDetailModel.getUnit());
        int unitRate = getUnitRate(jsonpricearr, oldUnitRate);
        double dprice = ComFunc.StringToDouble(mPrice);
        // Starts from mPrice, the last accepted displayed price, not from the row's price field.
        dprice = taxPriceConvert(unitRate, dprice, ptypeQtyPriceModel);
        String old = mBillDetailEditHolder.priceView.getValue();
        // The converted price is written to the row first so calculateByPrice can check it. If
        // that check fails, the row takes back the price shown in the view and nothing else
        // changes.
        mBillDetailModel.price = DecimalUtils.priceToZeroWithDouble(dprice);
        if (!mBillDetailModel.calculateByPrice(mContext)) {
            mBillDetailModel.price = old;
            return;
        }
        mBillDetailModel.setBarcode(ptypeQtyPriceModel.getBarcode());
        mBillDetailModel.setAllqty(ptypeQtyPriceModel.getAllqty());
        mBillDetailModel.setStockqty(ptypeQtyPriceModel.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(), "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(), "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));
        mBillDetailEditHolder.qtyView.setUnit(ptypeQtyPriceModel.getUnitname(), ptypeQtyPriceModel.getUnit());
        mBillDetailModel.setInputunit(ptypeQtyPriceModel.getUnit());
        mBillDetailModel.setUnit(ptypeQtyPriceModel.getUnit());
        mBillDetailModel.setUnitname(ptypeQtyPriceModel.getUnitname());
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.edtDiscount.setText(ptypeQtyPriceModel.getDiscount());
        // For a gift row the price view is left as it is, even though the unit and the row price
        // have changed.
        if (!mBillDetailEditHolder.ckIsGift.isChecked()) {
            mBillDetailEditHolder.priceView.editValue.setText(ComFunc.priceToZero(dprice));
            mBillDetailEditHolder.priceView.editValue.setSelection(mBillDetailEditHolder.priceView.editValue.getText().toString().length());
        }
        setPtypeProperty();
        // Running afterChange on the price field recomputes the total from the new price and
        // quantity.
        afterChange(mBillDetailEditHolder.priceView.editValue);
    }

    protected void afterChange(EditText editText) {
        // While isChange is set, any nested call returns at once. This keeps the setText calls
        // below from starting another pass.
        if (isChange) return;
        isChange = true;
        String newString = editText.getText().toString();
        // Partial entries such as "", "." and, when negatives are allowed, "-" skip the pattern
        // check so the user can keep typing.
        if ((newString.equals("-") && isnegtiveqty) || newString.equals("") || newString.equals(".")) {
            editText.setText(newString);
            editText.setSelection(newString.length());
        } else {
            // allowed decimal places: 4 for price and qty, 2 otherwise
            int num = editText == mBillDetailEditHolder.priceView.editValue ? 4 : 2;
            if (editText == mBillDetailEditHolder.qtyView.editQty)
                num = 4;
            Pattern p;
            p = Pattern.compile(String.format(numberFormat, num, num));
            Matcher m = p.matcher(newString);
            // On a mismatch the field goes back to mBeforeChangeStr and the method returns before
            // any recalculation, releasing the guard first.
            if (!m.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
                mPrice = mBillDetailEditHolder.priceView.getValue();
                isChange = false;
                return;
            }
            // A discount is capped at 10, and a tax rate is clamped to the range 0 to 100.
            if (editText == mBillDetailEditHolder.edtDiscount) {
                double value = ComFunc.StringToDouble(newString);
                if (value > 10) {
                    newString = "10";
                }
                editText.setText(newString);
                editText.setSelection(editText.getText().toString().length());
            } else if (editText == mBillDetailEditHolder.edtTax) {
                double tax = ComFunc.StringToDouble(newString);
                if (tax > 100)
                    newString = "100";
                else if (tax < 0)
                    newString = "0";
                editText.setText(newString);
                editText.setSelection(editText.getText().toString().length());
            } else if (Math.abs(ComFunc.StringToDouble(newString)) > 100000000) {
                ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        double dprice = ComFunc.StringToDouble(mBillDetailEditHolder.priceView.getValue());
        double dqty = ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        double dtotal = ComFunc.StringToDouble(mBillDetailEditHolder.editTotal.getText().toString());
        double danzhong;
        // Editing the price or the quantity sets total = price × quantity; for example, 2.5 × 4
        // gives 10. If the absolute product is over 100000000, the edited field is reverted
        // instead.
        if (editText == mBillDetailEditHolder.priceView.editValue) {
            danzhong = dprice * dqty;
            if (Math.abs(danzhong) > 100000000) {
                ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().length());
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(ComFunc.RemoveZero(danzhong)));
            }
        } else if (editText == mBillDetailEditHolder.qtyView.editQty) {
            danzhong = dprice * dqty;
            if (Math.abs(danzhong) > 100000000) {
                ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().length());
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(ComFunc.RemoveZero(danzhong)));
            }
            // A quantity edit is also written to the row at once, and the auxiliary quantity is
            // recomputed.
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        } else if (editText == mBillDetailEditHolder.editTotal) {
            int sign;
            if (dqty > 0)
                sign = 1;
            else if (dqty == 0)
                sign = 0;
            else
                sign = -1;

            // Editing the total derives price = total ÷ quantity, for example 10 ÷ 4 gives 2.5.
            // With a quantity of 0 the price becomes 0, which avoids dividing by zero.
            if (dqty != 0)
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(dtotal / dqty));
            else
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(0.0));
        }
        // Refreshing mPrice keeps the base for the next unit switch in step with the price now
        // shown.
        mPrice = mBillDetailEditHolder.priceView.getValue();
        isChange = false;
    }

    /**
     * Always returns false, so saveData always stores false in isComboModified.
     */
    private boolean isComboModified() {
        return false;
    }

}
