/*
 * Screen for editing one sub-part row of a production task bill, built on the shared
 * BillDetailEdit flow. The row model arrives as a serialized intent extra and fills the quantity,
 * fetch, used, warehouse, free-text and comment fields. Edits are checked as they are typed and
 * written back into the same model on save. When the product uses block numbers, the result is
 * split into one copied row per selected block.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.telvolia.core.ComFunc;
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

public class ProductionTaskBillSubpartDetailEdit extends BillDetailEdit {
    /**
     * The row being edited; it is read in getIntentData and then read and changed by every other
     * method, so it must be set before anything else runs.
     */
    private DetailModel_SubPartBill mBillDetailModel;
    @Override
    protected void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // The row is read before the parent setup runs, and its image and product info are applied
        // after. A missing extra or an empty bundle fails here with a null pointer.
        mBillDetailModel= (DetailModel_SubPartBill)bundle.getSerializable("billdetail_rowdata");
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
        setPtypeInfo(mBillDetailModel);
    }
    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.fetchQtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.usedQtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.ktypeView.setVisibility(View.VISIBLE);

        // Auxiliary quantity, block number and production date inputs are hidden; fetch, used and
        // warehouse views are shown instead.
        hideFZQty();
        hideBlockNoAndProDate();
    }
    @Override
    protected void returnData(Intent data) {
        // Serial numbers are attached to the edited model before any copies are made, so each
        // per-block copy carries them too.
        setSelfSNList(mBillDetailModel,snModels);
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN item : blocknoModels) {
                // A Gson round trip makes an independent copy for each block, so setting one
                // block's fields does not change the others or the source row. For example, a row
                // on block A split into A(6) and B(4) gives two rows: A keeps its order id, and B
                // gets "0" as a new line.
                DetailModel_SubPartBill newModel = gson.fromJson(gson.toJson(mBillDetailModel),DetailModel_SubPartBill.class);
                if(!newModel.getBlockno().equals(item.getBlockno())){
                    newModel.setDlyorder("0");
                }
                newModel.setBlockno(item.getBlockno());
                newModel.setProdate(item.getArrivedate());
                newModel.setExpiredate(item.getExpiredate());
                newModel.setProductdate(item.getProductdate());
                newModel.setQty(item.getInputqty());
                newModel.setSnrelationdlyorder(item.getSnrelationdlyorder());
                resultModels.add(newModel);
            }
        } else {
            // With no block tracking or no block selection, the single edited model is returned as
            // is.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        //数量不能为0，如果为0不能保存
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        return true;
    }



    @Override
    protected void saveData() {
        // The detail warehouse picker is written only when enabled, but the ktypeView values set
        // just below are written afterwards and take precedence for the same two fields.
        if (billParam.showKtype) {//显示仓库设置
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setFetchqty(mBillDetailEditHolder.fetchQtyView.getValue());
        mBillDetailModel.setUsedqty(mBillDetailEditHolder.usedQtyView.getValue());
        mBillDetailModel.setKfullname(mBillDetailEditHolder.ktypeView.getName());
        mBillDetailModel.setKtypeid(mBillDetailEditHolder.ktypeView.getValue());

        // Each free-text field is saved only when the bill config turns it on; disabled fields
        // keep whatever value the model already had.
        if(billConfigModel.freedom01){
            mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
        }
        if(billConfigModel.freedom02){
            mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
        }
        if(billConfigModel.freedom03){
            mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
        }
        if(billConfigModel.freedom04){
            mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
        }
        if(billConfigModel.freedom05){
            mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());
        }
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }



    @Override
    protected void initData() {
        // The unit label is shown only when the row has a unit name; the same test drives the
        // fetch and used fields below.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // The two %d slots are filled in afterChange with the allowed number of decimal places for
        // the field being edited.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());

        boolean isShowUnit = !StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname());

        mBillDetailEditHolder.fetchQtyView.setLabel("领用");
        mBillDetailEditHolder.fetchQtyView.setValue(mBillDetailModel.getFetchqty());
        mBillDetailEditHolder.fetchQtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.fetchQtyView.showUnit(isShowUnit);
        mBillDetailEditHolder.usedQtyView.setLabel("使用");
        mBillDetailEditHolder.usedQtyView.setValue(mBillDetailModel.getUsedqty());
        mBillDetailEditHolder.usedQtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.usedQtyView.showUnit(isShowUnit);

        mBillDetailEditHolder.ktypeView.setSelectType("ktype");
        mBillDetailEditHolder.ktypeView.setLabel("仓库");
        mBillDetailEditHolder.ktypeView.setName(mBillDetailModel.getKfullname());
        mBillDetailEditHolder.ktypeView.setValue(mBillDetailModel.getKtypeid());


        if(billConfigModel.freedom01){
            mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
        }
        if(billConfigModel.freedom02){
            mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
        }
        if(billConfigModel.freedom03){
            mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
        }
        if(billConfigModel.freedom04){
            mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
        }
        if(billConfigModel.freedom05){
            mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());
        }
        // Read-only mode disables input after the values are loaded, so the fields still show the
        // row's data.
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
        // Each enabled and non-empty product attribute is appended in order, separated by spaces.
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {   //商品编号，存在且开关为开
            sb.append(mBillDetailModel.getUsercode());
            sb.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) { //规格型号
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
        // Units are looked up for this product in the current customer and warehouse context,
        // using the block number and production date currently in the views.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid,ktypeid,mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray units) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            // Units with an empty name are skipped. A JSON error stops the loop
                            // but keeps the units parsed so far.
                            for (int i = 0; i < units.length(); i++) {
                                JSONObject unit = units.getJSONObject(i);
                                if (!unit.getString("unitname").equals("")) {
                                    unitArr.add(ComFunc.parseJsonWithGson(unit.toString(), BillPtypeQtyPriceDataModel.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If no usable unit was found, no dialog is shown.
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        CommonViewAndDialog.initJsonArrayListDialog(ProductionTaskBillSubpartDetailEdit.this, "切换单位", units, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                        changePriceAndUnit(unitArr,position);
                                    }
                                }).show();
                    }
                }
        );
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        // The picked unit supplies the barcode and stock quantity, and the name line is rebuilt so
        // it shows the new barcode.
        BillPtypeQtyPriceDataModel model = unitArr.get(position);

        mBillDetailModel.setBarcode(model.getBarcode());
        mBillDetailModel.setStockqty(model.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(
                mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));

        mBillDetailEditHolder.qtyView.setUnit(model.getUnitname(),model.getUnit());

        mBillDetailModel.setUnit(model.getUnit());
        mBillDetailModel.setUnitname(model.getUnitname());
        // The auxiliary quantity is recomputed only after the unit on the model has changed, so it
        // uses the new unit.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText v) {
        // This flag stops the method from running again while it rewrites the field's own text.
        if (isChange) {
            return;
        }
        isChange = true;
        String text = v.getText().toString();
        if (text.equals("")) {
            v.setText(text);
            v.setSelection(text.length());
        } else {

            int limitedoccurs ;//限制小数点的位数
            // Only the main quantity field allows four decimal places; every other field using
            // this check is limited to whole numbers.
            if (v == mBillDetailEditHolder.qtyView.editQty) {//数量录入位数限制
                limitedoccurs = 4;
            } else{
                limitedoccurs = 0;
            }

            // With 4 places, "12.3456" and ".5" pass, but "12.34567" fails. With 0 places, "12"
            // and "12." pass, but "12.5" fails. Because matches() checks the whole text, the \s
            // branch accepts only a single whitespace character.
            Pattern pattern = Pattern.compile(String.format(numberFormat, limitedoccurs, limitedoccurs));
            if (pattern.matcher(text).matches()) {
                // A value that is valid in form but whose absolute size is over 100000000 shows a
                // limit toast and returns to the text from before the edit.
                if (java.lang.Math.abs(ComFunc.StringToDouble(text)) > 100000000) {
                    ToastUtils.getInstance().show(v.getContext(), getRString(R.string.totallimit_hint));
                    v.setText(mBeforeChangeStr);
                }
            } else {
                // An entry that does not match is undone by putting back the previous text, with
                // the cursor placed at the end.
                v.setText(mBeforeChangeStr);
                v.setSelection(v.getText().toString().length());
            }
        }
        //更改了数量，需要更新辅助属性数量
        if(v == mBillDetailEditHolder.qtyView.editQty){
            mBillDetailModel.setQty(v.getText().toString());
            setFZQty(mBillDetailModel);
        }
        // The flag is cleared last, so the next user edit is checked again.
        isChange = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are inspected here; every result, including cancelled ones, is
        // still passed to the parent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_SELECT_DATE:
                    data.getStringExtra("chooseddate");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean data){
        // The parent handles the warehouse selection first, then the chosen stock record's total,
        // auxiliary and other quantities are copied onto the row.
        super.onSelectKtypeResult(data);
        mBillDetailModel.setAllqty(data.getQty());
        mBillDetailModel.setQtyauxiliary(data.getQtyauxiliary());
        mBillDetailModel.setQtyother(data.getQtyother());
    }
}
