/*
 * An Android screen for editing one detail line of an in-storage bill, built on the shared
 * bill-detail editor base class. The selected detail arrives through setSelectedData, initData
 * copies its fields into the holder's views, and saveData writes the edited values back into the
 * same model once canSave passes. Switching units fetches the product's unit rows and reapplies
 * unit, barcode and stock quantity. Serial-number scanning and batch selection open other
 * activities, and their results come back through onActivityResult. Every override reads
 * mBillDetailModel without a null check, so setSelectedData has to run before any of them.
 */
package com.nordenia.business.billsnew.billdetail_300.storage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_InStorageBill;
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

public class InStorageBillDetailEditfromv300 extends BillDetailEditfromv300 {

    /**
     * The in-storage detail being edited. It is the object handed to setSelectedData, so saveData
     * writes the edits straight into that instance.
     */
    private DetailModel_InStorageBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Set after the base class has read the intent, so this overrides whatever value the base
        // assigned there.
        isnegtiveqty = false;
    }

    @Override
    protected void setSelectedData(Object object) {
        mBillDetailModel = (DetailModel_InStorageBill) object;
        /**
         * SNControl and SNRelationDlyOrder
         */
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // The stock button, stock label and sub-quantity text are hidden for this bill type.
        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);

    }

    @Override
    protected boolean canSave() {
        // The quantity text is parsed to a double, and a value of exactly zero is rejected, so
        // both "0" and "0.00" stop the save.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean isHasBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        //当hasblockno为T时，即管理批号，输入批号不能为空
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isHasBlockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is written only when the bill shows a warehouse picker. Otherwise the
        // model keeps the warehouse it already had.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        // The unit id (tag) and unit name are both taken from qtyView, so they stay a matching
        // pair in the model.
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setGpfullname(mBillDetailEditHolder.gptypeView.getName());
        mBillDetailModel.setGptypeid(mBillDetailEditHolder.gptypeView.getValue());
        // Each free field is copied only when the bill config enables it, so disabled fields keep
        // their earlier model values.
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
    }


    @Override
    protected void initData() {
        // The stock-position picker is only ever made visible here, never hidden, and only for
        // products that have stock positions.
        if (AppSetting.stringToBool(mBillDetailModel.getHasstockpos())) {
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);
        }
        // The unit selector is shown only when the model already carries a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // This template has two %d slots, which afterChange fills with the allowed decimal count.
        // It accepts an optional leading point plus up to N digits, digits with an optional point
        // and up to N digits, or a single whitespace character. With N=4, "12.3456" matches and
        // "12.34567" does not.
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
        // The production date string is used as both the display name and the value.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
        mBillDetailEditHolder.gptypeView.setSelectType("gptype");
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_gptpe));
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());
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

        //如果是只读操作
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        StringBuilder fullName = new StringBuilder();
        // Code, standard, type and barcode are joined into fullName, each only when its display
        // flag is on and its value is non-empty. The first three get a trailing space, and the
        // barcode comes last without one.
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals(""))
            fullName.append(mBillDetailModel.getUsercode()).append(" ");
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals(""))
            fullName.append(mBillDetailModel.getStandard()).append(" ");
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals(""))
            fullName.append(mBillDetailModel.get_type()).append(" ");
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals(""))
            fullName.append(mBillDetailModel.getBarcode());
    }

    @Override
    protected void selectUnitClick() {


        // Units are requested for this product using the customer, the warehouse, the current
        // batch and the production-date name as context. The rows come back as a JSONArray in the
        // callback.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(final JSONArray jsonArr) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject json = jsonArr.getJSONObject(i);
                                // Rows with an empty unit name are left out of unitArr.
                                if (!json.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel dataModel = ComFunc.parseJsonWithGson(json.toString(), BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(dataModel);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error ends the loop, and the units already parsed are kept.
                            e.printStackTrace();
                        }
                        // If no usable unit was found, no dialog is shown.
                        if (unitArr.size() <= 0)
                            return;
                        // The dialog lists each row's unitname, and the clicked position is passed
                        // to changePriceAndUnit together with unitArr.
                        CommonViewAndDialog.initJsonArrayListDialog(InStorageBillDetailEditfromv300.this, "切换单位",
                                jsonArr, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                changePriceAndUnit(unitArr, position);
                            }
                        }).show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int id) {
        // id is used directly as an index into unitArr.
        BillPtypeQtyPriceDataModel unitModel = unitArr.get(id);
        mBillDetailModel.setBarcode(unitModel.getBarcode());
        // The stock quantity is replaced with the quantity reported for the chosen unit, so the
        // stock shown follows the unit.
        mBillDetailModel.setStockqty(unitModel.getQty());

        /*更新fullname*/
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));

        // The unit is set on both the view and the model. saveData later reads the unit back from
        // qtyView, so the two must agree.
        mBillDetailEditHolder.qtyView.setUnit(unitModel.getUnitname(), unitModel.getUnit());
        mBillDetailModel.setUnit(unitModel.getUnit());
        mBillDetailModel.setUnitname(unitModel.getUnitname());
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        /**防止递归调用*/
        if (isChange)
            return;
        // Calling setText below fires the text watcher again. This flag makes any nested call
        // return at once, and it is cleared only at the end.
        isChange = true;
        String strNow = editText.getText().toString();
        if (strNow.equals("")) {
            // Empty text is allowed and simply kept, with the cursor moved to the end.
            editText.setText(strNow);
            editText.setSelection(strNow.length());
        } else {
            // Only the quantity field may have decimals, up to 4. Every other field gets 0, so it
            // accepts integers only. For example, "1.23456" typed into quantity fails the pattern
            // and is reverted.
            int decimalNum = 0;
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                decimalNum = 4;
            }

            if (Pattern.compile(String.format(numberFormat, decimalNum, decimalNum)).matcher(strNow).matches()) {
                // A value that matches the pattern but whose magnitude is above 1E8, such as
                // 100000001, triggers the limit toast and is restored to the text from before the
                // edit.
                if (Math.abs(ComFunc.StringToDouble(strNow)) > 1E8) {//输入数值超出范围，还原
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                // A value that fails the pattern restores the previous text and puts the cursor
                // after it.
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }

        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // The batch chooser is opened with the current quantity, the warehouse id and name, the
        // product id and its serial-number flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner is opened as an in-storage scan, using the relation key prepared in
        // setSelectedData and the serial numbers this line already holds.
        WlbScanSNActivity.startScanSnWithResult(this, "instoragebill", mBillDetailModel.get_typeid(), ktypeid, mBillDetailModel.getSnrelationdlyorder(), getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The scanned serial list arrives under the "sns" extra and is merged into the
                // model by afterScanOperator.
                case ConstResult.REQUEST_TO_SELECT_SN: // serial number scan result
                    ArrayList listSNDataModel = (ArrayList) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, listSNDataModel);
                    break;
            }
        }
        // super runs for every request code afterwards, so the base class still handles results
        // this override ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After the base class applies the warehouse choice, the model copies that stock row's
        // quantity, auxiliary quantity and other quantity.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
