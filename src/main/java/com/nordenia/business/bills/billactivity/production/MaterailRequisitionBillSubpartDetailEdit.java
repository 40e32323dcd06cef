/*
 * Edits one row of a material requisition bill inside the shared bill detail screen that it
 * extends. The row arrives serialized from the bill page and is held in mBillDetailModel for the
 * screen's whole life. initData copies the model into the holder's views, and the edit handlers
 * write back into the same model: afterChange for quantity, changePriceAndUnit for the unit, and
 * the activity results for serials and warehouse. Before leaving, canSave checks quantity and
 * batch, saveData copies the remaining view values back, and returnData fills resultModels with
 * one row, or one row per chosen batch.
 */
package com.nordenia.business.bills.billactivity.production;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物料领用单明细编辑页
 */
public class MaterailRequisitionBillSubpartDetailEdit extends BillDetailEdit {
    //model
    private DetailModel_SubPartBill mBillDetailModel;

    /*
     * 1,接收来自单据页面的数据
     * 2,数据处理
     * 3,调用基类方法，初始化页面，数据赋值
     * 4,页面初始化
     */
    @Override
    protected void getIntentData() {
        // The row is read from the "billdetail_rowdata" extra. For a serial-managed item whose
        // snrelationdlyorder is "0", the current time in milliseconds is stored there, giving the
        // row a non-zero serial key before anything else runs.
        mBillDetailModel = (DetailModel_SubPartBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        //序列号存货没有关联码时生成一个
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0"))
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        // The model is fully prepared, including the serial key, before the base class reads its
        // own intent data.
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        // Negative stock is not allowed and the price is fixed, so the price field only shows a
        // cost, labelled in initView.
        this.isnegtiveqty = false;//负库存不可用
        this.modifyPrice = false;//不可修改价格
        setPtypeInfo(mBillDetailModel);
    }


    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.priceView.setLabel("单位成本");
        mBillDetailEditHolder.qtyView.setLabel("本次领用数");
        // Auxiliary quantity is hidden on this screen, although setFZQty is still called after
        // quantity and unit changes.
        hideFZQty();
    }

    @Override
    protected void returnData(Intent data) {
        // The scanned serials are attached to the model only when at least one exists, so an empty
        // scan leaves the model's serial list unchanged.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        //管理批号且选择了批号时，每个批号拆成一行
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            // Each batch gets an independent row by deep-copying the model through a Gson JSON
            // round-trip. For example, batches A with quantity 3 and B with quantity 2 give two
            // rows that differ in batch fields and quantity (3 and 2) and share every other field.
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockno : blocknoModels) {
                DetailModel_SubPartBill bill = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_SubPartBill.class);
                // Only the copy whose batch equals the original row's batch keeps its dlyorder.
                // The other copies get "0", so the original line id is not duplicated across rows.
                if (!bill.getBlockno().equals(blockno.getBlockno())) {
                    bill.setDlyorder("0");
                }
                bill.setBlockno(blockno.getBlockno());
                bill.setProdate(blockno.getArrivedate());
                bill.setExpiredate(blockno.getExpiredate());
                bill.setProductdate(blockno.getProductdate());
                bill.setQty(blockno.getInputqty());
                // The serial key comes from the chosen batch, not from the key set in
                // getIntentData.
                bill.setSnrelationdlyorder(blockno.getSnrelationdlyorder());
                resultModels.add(bill);
            }
        } else {
            // Without batch management, or with no batch chosen, the edited model itself is the
            // single result row.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {

        // A quantity of exactly 0 blocks saving; negative values are not rejected here.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean isManagerBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // A batch-managed item cannot be saved with an empty batch field.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isManagerBlockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is written back only when the bill shows a per-row warehouse picker.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each custom field is copied only when the bill config enables it, matching the same
        // checks in initData, so disabled fields keep their previous model values.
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
        // Template for the allowed number format. Its two %d slots are the maximum number of
        // decimals, filled in afterChange. It accepts a leading dot with digits, digits with an
        // optional dot and decimals, or whitespace.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The serial button beside the quantity opens the serial scan screen.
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
        //只读时不可编辑（不可修改数量、备注等）
        boolean isReadOnly = getIntent().getBooleanExtra("isReadOnly", false);
        // In read-only mode the quantity, the comment and the views covered by setViewEnable are
        // disabled. The comment value is still filled in afterwards.
        if (isReadOnly) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        // Joins the product code, specification, type and barcode, each only when enabled in
        // config and non-empty, with a space after all but the barcode.
        StringBuilder sb = new StringBuilder();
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
        // Unit options are requested for this product under the current customer, warehouse, batch
        // and production date. The result arrives in the callback below.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {

            @Override
            public void getReturnValue(JSONArray result) {
                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                //剔除单位名为空的项
                try {
                    // Units with an empty name are skipped. Position i in unitArr then matches
                    // only the non-empty entries of result.
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = result.getJSONObject(i);
                        if (!object.getString("unitname").equals("")) {
                            BillPtypeQtyPriceDataModel model = ComFunc.parseJsonWithGson(object.toString(), BillPtypeQtyPriceDataModel.class);
                            unitArr.add(model);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop, keeping the units collected so far.
                    e.printStackTrace();
                }
                // With no usable unit, no dialog is shown and the unit stays unchanged.
                if (unitArr.size() <= 0)
                    return;
                CommonViewAndDialog.initJsonArrayListDialog(MaterailRequisitionBillSubpartDetailEdit.this, "切换单位", result, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                        changePriceAndUnit(unitArr, position);
                    }
                }).show();
            }
        });
    }

    /**
     * @param unitArr 单位列表
     * @desc 选择单位后更新单位、条码和库存数量
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {

        // position indexes the filtered unit list built in selectUnitClick.
        BillPtypeQtyPriceDataModel mBillPtypeQtyPriceData = unitArr.get(position);

        mBillDetailModel.setBarcode(mBillPtypeQtyPriceData.getBarcode());
        // The stock quantity shown for the row follows the chosen unit's quantity.
        mBillDetailModel.setStockqty(mBillPtypeQtyPriceData.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));

        // The quantity view and the model both take the new unit before the auxiliary quantity is
        // recomputed from the model.
        mBillDetailEditHolder.qtyView.setUnit(mBillPtypeQtyPriceData.getUnitname(), mBillPtypeQtyPriceData.getUnit());
        mBillDetailModel.setUnit(mBillPtypeQtyPriceData.getUnit());
        mBillDetailModel.setUnitname(mBillPtypeQtyPriceData.getUnitname());
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }


    @Override
    protected void afterChange(EditText edit) {

        // isChange stops nested handling while this method calls setText on the same field.
        if (isChange)
            return;
        isChange = true;
        String str = edit.getText().toString();
        if (str.equals("")) {
            edit.setText(str);
            edit.setSelection(str.length());
        } else {
            Pattern pattern = null;
            int length = 0;
            // Quantity allows up to 4 decimals, and every other field allows 0. For quantity,
            // "12.3456" passes and "12.34567" is reverted to mBeforeChangeStr. For other fields,
            // "12." passes but "12.5" is reverted.
            if (edit == mBillDetailEditHolder.qtyView.editQty) {
                length = 4;
            }
            pattern = Pattern.compile(String.format(numberFormat, length, length));

            Matcher matcher = pattern.matcher(str);

            if (!matcher.matches()) {
                edit.setText(mBeforeChangeStr);
                edit.setSelection(edit.getText().toString().length());
            } else {
                //大额提醒
                if (Math.abs(ComFunc.StringToDouble(str)) > 1E08) {
                    ToastUtils.getInstance().show(edit.getContext(), getRString(R.string.totallimit_hint));
                    edit.setText(mBeforeChangeStr);
                }
            }
        }
        // The model quantity is updated after every quantity change, including a reverted one, so
        // the model always matches the field text.
        if (edit == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(edit.getText().toString());
            setFZQty(mBillDetailModel);
        }
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {

        // The batch picker gets the current quantity, warehouse, product and serial flag. Its
        // result fills blocknoModels, which returnData splits into rows.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scan screen gets the product, the warehouse and the serials already on this row, so
        // earlier scans can be shown.
        WlbScanSNActivity.startScanSnWithResult(this, "checkacceptbill",
                mBillDetailModel.get_typeid(), ktypeid, "", getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here. super is still called for every request, so
        // the base class can handle other request codes such as the batch and warehouse pickers.
        if (resultCode == RESULT_OK) {
            //扫描序列号返回
            if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // REQUEST_TO_SELECT_SN returns the scanned serial numbers.
                ArrayList sns = (ArrayList) data.getSerializableExtra("sns");
                afterScanOperator(mBillDetailModel, sns);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After a warehouse change, the stock quantities on the row are replaced with that
        // warehouse's figures.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
