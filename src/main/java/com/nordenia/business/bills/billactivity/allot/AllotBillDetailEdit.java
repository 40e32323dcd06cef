/*
 * Edits one detail row of an allot bill, working on a DetailModel_AllotBill read from the
 * launching intent and kept in mBillDetailModel for the life of the screen. getIntentData loads
 * the row, initData copies it into the quantity, batch, date, free-field and comment views, and
 * afterChange checks each number as it is typed. canSave gates saving, saveData writes the views
 * back into the model, and returnData turns the model into one or more rows in resultModels, one
 * per chosen batch when the goods track batches. Unit switching, batch choice and serial-number
 * scanning feed the same model through dialogs and child activities.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllotBillDetailEdit extends ApplyTypeDetailEdit {
    private DetailModel_AllotBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        // The intent must carry a DetailModel_AllotBill under "billdetail_rowdata"; getExtras()
        // and the cast assume it does. The model is read and stamped before super.getIntentData()
        // runs.
        mBillDetailModel = (DetailModel_AllotBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        // A serial-tracked row whose relation order is still "0" gets a non-zero value from the
        // current time in milliseconds, so its serial numbers have a key to link to.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        // Rows on this screen allow no negative quantity and no gift flag.
        isnegtiveqty = false;
        useGift = false;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // Price is not edited on this screen, so its field is hidden.
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);

    }

    @Override
    protected void returnData(Intent returnIntent) {
        // The serial list is set before any copies are made below, so every batch copy starts from
        // the model after this step.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        // With batch tracking and at least one chosen batch, the row is split into one result per
        // batch; otherwise the single edited model is returned as it is.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN model : blocknoModels) {
                // A Gson round-trip gives each batch its own independent copy, so setting one
                // batch's fields does not change the others or the original model.
                DetailModel_AllotBill model1 = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_AllotBill.class);
                // Only a copy whose batch equals the original batch keeps its dlyorder; any other
                // batch is reset to "0". Example: original batch "A", chosen A (qty 2) and B (qty
                // 3) gives two rows, A keeping its dlyorder and B with "0" and qty 3.
                if (!model1.getBlockno().equals(model.getBlockno())) {
                    model1.setDlyorder("0");
                }
                model1.setBlockno(model.getBlockno());
                model1.setProdate(model.getArrivedate());
                model1.setExpiredate(model.getExpiredate());
                model1.setProductdate(model.getProductdate());
                model1.setQty(model.getInputqty());
                model1.setSnrelationdlyorder(model.getSnrelationdlyorder());
                resultModels.add(model1);

            }
        } else {
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        //校验数量
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        //管理批号,未输入批号提示
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        // The row warehouse is written back only when the bill shows a per-row warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each free field is copied back only when enabled in the bill config, so disabled ones
        // keep the value already in the model.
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
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Template for the typed-number check in afterChange: both %d slots take the allowed
        // decimal count. With 4, "12.3456" matches and "12.34567" does not; with 0, "12" matches
        // and "1.5" does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The SN button on the quantity view opens serial-number scanning for this row.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        //数量域
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        //批号
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        //生产日期
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        //自由项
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
        // A read-only launch disables the quantity, the comment and the other views; their values
        // are still filled in.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        //备注域
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

    }

    @Override
    protected void setPtypeProperty() {
        //设置属性
        StringBuilder sb = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sb.append(mBillDetailModel.getUsercode()).append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sb.append(mBillDetailModel.getStandard()).append(" ");
        }

        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sb.append(mBillDetailModel.get_type()).append(" ");
        }

        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sb.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Requests the unit list for this goods item, warehouse, batch and production date, then
        // offers the named units in a dialog.
        BaseInfoCommFunc.getBasePtypeUnit(
                mContext,
                mBillDetailModel.get_typeid(),
                ctypeid,
                ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(),
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray jsonArray) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
                        try {
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject temObj = jsonArray.getJSONObject(k);
                                // Units with an empty name are left out; a JSONException stops
                                // parsing, keeping the units read so far.
                                if (!temObj.getString("unitname").equals("")) {
                                    unitArr.add(ComFunc.parseJsonWithGson(temObj.toString(), BillPtypeQtyPriceDataModel.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // When no unit has a name, no dialog is shown.
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        CommonViewAndDialog.initJsonArrayListDialog(AllotBillDetailEdit.this, "切换单位", jsonArray, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                                        changePriceAndUnit(unitArr, position);
                                    }
                                })
                                .show();
                    }
                }
        );
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> mUnitArr, int which) {
        // The chosen unit supplies the barcode and stock quantity shown for the row.
        BillPtypeQtyPriceDataModel priceModel = mUnitArr.get(which);
        mBillDetailModel.setBarcode(priceModel.getBarcode());
        mBillDetailModel.setStockqty(priceModel.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(
                mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));
        // The unit is set on both the quantity view and the model, then setFZQty recomputes the
        // auxiliary quantity from the model.
        mBillDetailEditHolder.qtyView.setUnit(priceModel.getUnitname(), priceModel.getUnit());
        mBillDetailModel.setUnit(priceModel.getUnit());
        mBillDetailModel.setUnitname(priceModel.getUnitname());
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.ckIsGift.isChecked();
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // setText below can run this handler again; the isChange flag makes that nested call
        // return at once and is cleared at the end.
        if (isChange) {
            return;
        }
        isChange = true;
        String num = editText.getText().toString();
        if (num.equals("")) {
            editText.setText(num);
            editText.setSelection(num.length());
        } else {
            // 数量最多4位小数，其余不允许小数
            int decimalLimit = editText == mBillDetailEditHolder.qtyView.editQty ? 4 : 0;
            Pattern p = Pattern.compile(String.format(numberFormat, decimalLimit, decimalLimit));
            Matcher m = p.matcher(num);
            // Input that fails the pattern is replaced by the text held before the change, with
            // the cursor moved to the end.
            if (!m.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            } else if (Math.abs(ComFunc.StringToDouble(num)) > 100000000) {
                ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                editText.setText(mBeforeChangeStr);
            }
        }
        // Only the quantity field updates the model, keeping its auxiliary quantity in step as the
        // user types.
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        }
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens batch selection with the current quantity, the warehouse and whether the goods
        // track serial numbers.
        ChooseBlocknoActivity.startActivity(AllotBillDetailEdit.this,
                mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false, billParam);
    }


    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner gets this row's goods, warehouse, bill type and its current serial list, and
        // returns under REQUEST_TO_SELECT_SN.
        Intent intent = new Intent(this, WlbScanSNActivity.class);
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "allotbill");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ConstResult.REQUEST_TO_SELECT_SN:
                        // Scanned serials come back under "sns" and are applied to this row by
                        // afterScanOperator.
                        ArrayList snInfoModels = (ArrayList) data.getSerializableExtra("sns");
                        afterScanOperator(mBillDetailModel, snInfoModels);
                        break;
                }
                break;
            default:
                break;
        }
        // The base class is called for every result, so other request codes, including cancelled
        // ones, are left to it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // After a warehouse is chosen, the row takes that warehouse's stock quantities.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }

}
