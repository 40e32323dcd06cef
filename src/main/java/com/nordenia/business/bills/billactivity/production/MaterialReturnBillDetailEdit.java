/*
 * An Android screen for editing one row of a material-return bill, filling in the hooks of
 * BillDetailEdit. getIntentData loads the row model from the intent, and initData copies its
 * fields into the holder's views. afterChange filters numeric typing and keeps the row quantity in
 * step with the quantity box. canSave validates, saveData writes the view values back into the
 * model, and returnData turns that model into result rows, one per chosen batch when batch numbers
 * are managed. Unit switching, batch choice and serial scanning open dialogs or other activities
 * whose results are written back into the same model.
 */
package com.nordenia.business.bills.billactivity.production;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialReturnBillDetailEdit extends BillDetailEdit {

    /**
     * The row being edited, shared by every method here; it is cast from the intent extra, changed
     * in place by the edit hooks, and either returned as is or copied per batch in returnData.
     */
    private DetailModel_MaterialReturnBill mBillDetailModel;

    @Override
    protected void getIntentData() {
        mBillDetailModel =
                (DetailModel_MaterialReturnBill) getIntent().getExtras().getSerializable("billdetail_rowdata");

        // For a serial-tracked row whose serial link key is still "0", the current time in
        // milliseconds becomes the key. The extras and both fields must be present, or this line
        // throws.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }

        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        // These are set after super.getIntentData, so they override anything the base class
        // assigned: on this screen quantities cannot be negative and the price cannot be edited.
        isnegtiveqty = false;
        modifyPrice = false;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // The total row is shown, the quantity label reads as "quantity returned this time", and
        // the auxiliary quantity is hidden.
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);

        mBillDetailEditHolder.qtyView.setLabel("本次退料数");
        hideFZQty();
    }

    @Override
    protected void returnData(Intent intent) {
        // The scanned serials are attached before any copying, so whatever setSelfSNList stores on
        // the model is carried into each copy below.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }

        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN model : blocknoModels) {

                // A Gson round trip gives each batch its own independent copy of the row, so
                // setting batch fields on one copy leaves the others and the original unchanged.
                DetailModel_MaterialReturnBill bill =
                        gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_MaterialReturnBill.class);

                // Only a batch that matches the row's original batch keeps its order value. For
                // example, if the row had batch A with order 15 and batches A and B are chosen, A
                // keeps 15 and B gets "0".
                if (!bill.getBlockno().equals(model.getBlockno())) {
                    bill.setDlyorder("0");
                }

                bill.setBlockno(model.getBlockno());
                bill.setProdate(model.getArrivedate());
                bill.setExpiredate(model.getExpiredate());
                bill.setProductdate(model.getProductdate());
                bill.setQty(model.getInputqty());
                bill.setSnrelationdlyorder(model.getSnrelationdlyorder());
                resultModels.add(bill);
            }
        } else {
            // Without batch management, or when no batch was chosen, the edited model itself is
            // the single result.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        // A quantity that parses to 0 blocks saving.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        // The flag is true whenever the item is batch managed, whatever the variable name says,
        // and in that case the batch field must not be empty.
        boolean isNewBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());

        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isNewBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is written only when the bill shows a per-row warehouse; otherwise the
        // model keeps the warehouse it came with.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setPrice(mBillDetailEditHolder.priceView.getValue());
        mBillDetailModel.setTotal(mBillDetailEditHolder.editTotal.getText().toString());
        // Each custom field is copied only when enabled in the bill config, so disabled fields
        // keep their incoming model value.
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

        // The two %d slots take the number of allowed decimals in afterChange. With 4 it accepts
        // ".5", "12.", "12.3456" or a single whitespace character, and rejects "12.34567".
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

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
        mBillDetailEditHolder.priceView.editValue.setText(mBillDetailModel.getPrice());
        mBillDetailEditHolder.editTotal.setText(mBillDetailModel.getTotal());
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
        // In read-only mode the inputs are disabled after they have been filled; the comment text
        // is set afterwards and is still displayed.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        StringBuilder sb = new StringBuilder();
        // Joins the enabled, non-empty item attributes (user code, standard, type, barcode), each
        // but the barcode followed by a space.
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sb.append(mBillDetailModel.getUsercode());
            sb.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sb.append(mBillDetailModel.getStandard());
            sb.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sb.append(mBillDetailModel.get_type());
            sb.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sb.append(mBillDetailModel.getBarcode());
        }

    }

    @Override
    protected void selectUnitClick() {
        // Unit options are fetched for this item using the current customer, warehouse, batch and
        // production date, and come back asynchronously through the listener.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(),
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray unit_array) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            int size = unit_array.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject unit_obj = unit_array.getJSONObject(i);
                                // Units with a blank name are left out of the list that is handed
                                // to changePriceAndUnit.
                                if (!unit_obj.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel model = ComFunc.parseJsonWithGson(unit_obj.toString(),
                                            BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(model);
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse error, the units parsed before the failure are still
                            // offered.
                            e.printStackTrace();
                        }
                        // With no usable unit, no dialog is shown and the unit stays as it is.
                        if (unitArr.size() <= 0) {
                            return;
                        }

                        ListDialog listDialog =
                                CommonViewAndDialog.initJsonArrayListDialog(MaterialReturnBillDetailEdit.this, "切换单位",
                                        unit_array, "unitname", "");
                        listDialog.setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int index, ListDialog.ItemBean item) {
                                changePriceAndUnit(unitArr, index);
                            }
                        }).show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> models, int index) {
        // Copies the chosen unit's barcode and stock quantity into the row and redraws the name
        // block with the new barcode. The unit is set on the model before setFZQty, so setFZQty
        // sees the new unit.
        BillPtypeQtyPriceDataModel model = models.get(index);
        mBillDetailModel.setBarcode(model.getBarcode());
        mBillDetailModel.setStockqty(model.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));
        mBillDetailEditHolder.qtyView.setUnit(model.getUnitname(), model.getUnit());
        mBillDetailModel.setUnit(model.getUnit());
        mBillDetailModel.setUnitname(model.getUnitname());
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // setText inside this method fires the text watcher again; the flag stops that nested call
        // from running, and it is cleared at the end.
        if (isChange) {
            return;
        }
        isChange = true;

        String str = editText.getText().toString();
        // Empty text is allowed and only re-set with the cursor at the end.
        if (str.equals("")) {
            editText.setText(str);
            editText.setSelection(str.length());
        } else {
            // Quantity allows 4 decimals and every other field allows 0, so there "12" and "12."
            // pass but "12.5" is rolled back.
            int bs = 0;
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                bs = 4;
            }
            Pattern p = Pattern.compile(String.format(numberFormat, bs, bs));
            if (p.matcher(str).matches()) {
                // A value above 100,000,000 in absolute terms shows a limit hint and restores the
                // text saved before the change.
                if (Math.abs(ComFunc.StringToDouble(str)) > 100000000.00) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }

        // The model quantity mirrors whatever the box holds after any rollback, so the auxiliary
        // quantity is recalculated from the accepted value.
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        }

        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the batch chooser with the current quantity, warehouse id and name, the item id
        // and its serial flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "",
                "" + ktypeid, billParam.kfullname, mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // Opens the serial scanner in the "checkacceptbill" mode, passing the serials already on
        // the row so they appear as selected.
        WlbScanSNActivity.startScanSnWithResult(this, "checkacceptbill", mBillDetailModel.get_typeid(), ktypeid,
                "", getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful serial selection is handled here; its "sns" list is applied to the
        // row, and super then runs for every result, this one included.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
            ArrayList maps = (ArrayList) data.getSerializableExtra("sns");
            afterScanOperator(mBillDetailModel, maps);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean bean) {
        // After the base class handles the new warehouse, that warehouse's stock figures are
        // stored on the row.
        super.onSelectKtypeResult(bean);
        mBillDetailModel.setAllqty(bean.getQty());
        mBillDetailModel.setQtyauxiliary(bean.getQtyauxiliary());
        mBillDetailModel.setQtyother(bean.getQtyother());
    }
}
