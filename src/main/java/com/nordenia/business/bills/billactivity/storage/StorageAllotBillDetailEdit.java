/*
 * Activity screen for editing one detail row of a storage allot (transfer) bill. The row and bill
 * header arrive as serialized intent extras, and all later steps share the one mutable row model.
 * initData fills the views from that row, and canSave checks quantity and block number. saveData
 * writes the view values back into the row, and returnData adds it to resultModels, split into one
 * copy per selected block number when the item is block-managed. Unit switching, serial-number
 * scanning, block-number choice and warehouse selection each update the same row in place.
 */
package com.nordenia.business.bills.billactivity.storage;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_StorageAllotBill;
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
 * @Description：调拨单编辑
 * @ClassName: StorageAllotBillDetailEdit
 */
public class StorageAllotBillDetailEdit extends BillDetailEdit {

    /**
     * Bill header from the "billdetail_ndxmodel" extra. Only its two stock-position flags are read
     * here, in initView, to decide which position selectors are shown.
     */
    private NdxModel_StorageAllotBill mNdxModel_storageAllotBill;
    /**
     * Row from the "billdetail_rowdata" extra. initData reads it into the views, saveData and the
     * result callbacks write into it, and returnData copies it, so every edit lands on this one
     * object.
     */
    private DetailModel_StorageAllotBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        mNdxModel_storageAllotBill = (NdxModel_StorageAllotBill) getIntent().getExtras().getSerializable("billdetail_ndxmodel");
        mBillDetailModel = (DetailModel_StorageAllotBill) getIntent().getExtras().getSerializable("billdetail_rowdata");

        //串号存货且snrelationdlyorder为0时，设置一个非0的sn码关联单号
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            // The row gets the current time in milliseconds as text. This runs before
            // super.getIntentData(), so the row already holds the non-zero value when the base
            // method runs.
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        // Assigned after the base call, so this class's value is the one that stays.
        isnegtiveqty = false;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();

        // Each position selector is made visible only when its header flag is true. Nothing here
        // hides it when the flag is false.
        if (AppSetting.stringToBool(mNdxModel_storageAllotBill.getHasstockpos()))
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);
        if (AppSetting.stringToBool(mNdxModel_storageAllotBill.getHasreceiptstockpos()))
            mBillDetailEditHolder.ingptypeView.setVisibility(View.VISIBLE);

        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);//调拨不显示库存了
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);
    }

    /**
     * return用的intent回传数据
     */
    @Override
    protected void returnData(Intent intent) {

        // Scanned serial numbers are attached to the row before the block-number branch, so the
        // row added directly and every JSON copy made from it both start from the updated row.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }

        // One row is returned when the item is not block-managed or no blocks were chosen.
        // Otherwise one row is returned per chosen block, and the original row itself is not
        // added.
        if (!AppSetting.stringToBool(mBillDetailModel.getHasblockno()) ||
                blocknoModels.size() == 0) {
            resultModels.add(mBillDetailModel);
        } else {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockNoInfo : blocknoModels) {
                // The Gson round trip builds an independent copy, so setting block, dates and
                // quantity on one copy changes neither mBillDetailModel nor the other copies.
                DetailModel_StorageAllotBill detail = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_StorageAllotBill.class);

                // Only a copy whose block number equals the original row's keeps its dlyorder. For
                // example, a row on block A with blocks B (4) and A (6) chosen gives B with
                // dlyorder "0" and qty 4, then A with its old dlyorder and qty 6.
                if (!detail.getBlockno().equals(blockNoInfo.getBlockno())) {
                    detail.setDlyorder("0");
                }
                detail.setBlockno(blockNoInfo.getBlockno());
                // prodate is filled from the block's arrive date, while productdate takes the
                // block's product date.
                detail.setProdate(blockNoInfo.getArrivedate());
                detail.setExpiredate(blockNoInfo.getExpiredate());
                detail.setProductdate(blockNoInfo.getProductdate());
                detail.setQty(blockNoInfo.getInputqty());
                detail.setSnrelationdlyorder(blockNoInfo.getSnrelationdlyorder());
                resultModels.add(detail);
            }
        }
    }

    @Override
    protected boolean canSave() {
        // Quantity is checked first, so at most one toast shows. Any text that parses to 0, such
        // as "0.00", is rejected.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        boolean isManageBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // A block number is required only for block-managed items. Other items may leave it empty.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isManageBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    /**
     * 保存数据
     */
    @Override
    protected void saveData() {
        // Warehouse fields are copied only when the bill shows a per-row warehouse. Otherwise the
        // row keeps the warehouse it arrived with.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setGpfullname(mBillDetailEditHolder.gptypeView.getName());
        mBillDetailModel.setGptypeid(mBillDetailEditHolder.gptypeView.getValue());
        mBillDetailModel.setReceiptgpfullname(mBillDetailEditHolder.ingptypeView.getName());
        mBillDetailModel.setReceiptgptypeid(mBillDetailEditHolder.ingptypeView.getValue());

        // Each custom field is copied back only when the config enables it, so disabled fields
        // keep their previous model value.
        if (billConfigModel.freedom01) mBillDetailModel.setFreedom01(mBillDetailEditHolder.edtFreedom1.getText().toString());
        if (billConfigModel.freedom02) mBillDetailModel.setFreedom02(mBillDetailEditHolder.edtFreedom2.getText().toString());
        if (billConfigModel.freedom03) mBillDetailModel.setFreedom03(mBillDetailEditHolder.edtFreedom3.getText().toString());
        if (billConfigModel.freedom04) mBillDetailModel.setFreedom04(mBillDetailEditHolder.edtFreedom4.getText().toString());
        if (billConfigModel.freedom05) mBillDetailModel.setFreedom05(mBillDetailEditHolder.edtFreedom5.getText().toString());

        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // A template with two %d slots that afterChange fills with the allowed decimal count. It
        // accepts an optional leading dot with digits, digits with an optional dot and decimals,
        // or a single whitespace character. With 4, "12.3456" matches and "12.34567" does not.
        // With 0, "12" and "12." match but "12.5" fails.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        // The quantity view's serial button opens the same scan flow as toScanSN.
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

        mBillDetailEditHolder.gptypeView.setSelectType("gptype");
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_outgptpe));//出货仓位
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());

        mBillDetailEditHolder.ingptypeView.setSelectType("gptype");
        mBillDetailEditHolder.ingptypeView.setLabel(getResources().getString(R.string.bill_ingptpe));//入货仓位
        mBillDetailEditHolder.ingptypeView.setName(mBillDetailModel.getReceiptgpfullname());
        mBillDetailEditHolder.ingptypeView.setValue(mBillDetailModel.getReceiptgptypeid());

        if (billConfigModel.freedom01) mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());
        if (billConfigModel.freedom02) mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());
        if (billConfigModel.freedom03) mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());
        if (billConfigModel.freedom04) mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());
        if (billConfigModel.freedom05) mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());

        // In read-only mode the controls are disabled. The comment value is still set afterwards,
        // so it is shown but cannot be edited.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        // Enabled, non-empty fields are joined in a fixed order: code, standard, type, barcode. A
        // space follows each field except the barcode.
        StringBuilder ptypeProperty = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            ptypeProperty.append(mBillDetailModel.getUsercode());
            ptypeProperty.append(" ");
        }

        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            ptypeProperty.append(mBillDetailModel.getStandard());
            ptypeProperty.append(" ");
        }

        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            ptypeProperty.append(mBillDetailModel.get_type());
            ptypeProperty.append(" ");
        }

        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            ptypeProperty.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Units are fetched using the item, customer, warehouse, current block number and the
        // production-date view's displayed name.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(),
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray jsonArray) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Only entries with a non-empty unitname go into unitArr. If none
                                // remain, no dialog opens.
                                if (!obj.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.parseJsonWithGson(obj.toString(), BillPtypeQtyPriceDataModel.class));
                            }

                        } catch (JSONException e) {
                            // A JSONException ends the loop, and the entries parsed before it stay
                            // in unitArr.
                            e.printStackTrace();
                        }
                        //如果unitArr为空，说明没有可选的换算单位，直接返回
                        if(unitArr.size() <= 0)return;

                        CommonViewAndDialog.initJsonArrayListDialog(StorageAllotBillDetailEdit.this, "切换单位", jsonArray, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean selectItem) {
                                // The clicked position is used as an index into unitArr.
                                changePriceAndUnit(unitArr, position);
                            }
                        }).show();
                    }
                });
    }

    /**
     * 切换UnitDialog的onclick回调
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> priceArray, int which) {
        // The chosen unit supplies the barcode and stock quantity. The full-name text is rebuilt
        // so it shows the new barcode.
        BillPtypeQtyPriceDataModel unitSelected = priceArray.get(which);

        mBillDetailModel.setBarcode(unitSelected.getBarcode());
        mBillDetailModel.setStockqty(unitSelected.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(
                mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));

        // The unit is set on both the view and the row so that saveData, which reads the unit tag
        // from the view, and setFZQty agree.
        mBillDetailEditHolder.qtyView.setUnit(unitSelected.getUnitname(), unitSelected.getUnit());
        mBillDetailModel.setUnit(unitSelected.getUnit());
        mBillDetailModel.setUnitname(unitSelected.getUnitname());

        // 单位变更影响辅助数量
        setFZQty(mBillDetailModel);

        // 规格型号
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // setText below can run this method again. The flag makes such nested calls return at
        // once, so the check and revert happen only once per edit.
        if (isChange) {
            return;
        }
        isChange = true;
        String value = editText.getText().toString();
        // Empty text is allowed, and the caret goes to position 0.
        if (value.equals("")) {
            editText.setText(value);
            editText.setSelection(value.length());
        } else {
            //获取小数位
            int decimalNum = (editText == mBillDetailEditHolder.qtyView.editQty) ? 4 : 0;
            Pattern p = Pattern.compile(
                    String.format(
                            numberFormat,
                            decimalNum,
                            decimalNum));
            Matcher m = p.matcher(value);
            if (m.matches()) {
                // Matching values whose absolute size exceeds 1E08 are rejected. For example,
                // "123456789" shows the limit toast and the text reverts to mBeforeChangeStr.
                if (Math.abs(ComFunc.StringToDouble(value)) > 1E08) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                // Text that fails the pattern reverts to its previous value, and the caret moves
                // to the end.
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // The current quantity and warehouse id are passed as strings, together with the warehouse
        // name, the item id and its serial-number flag.
        ChooseBlocknoActivity.startActivity(StorageAllotBillDetailEdit.this, "" + mBillDetailEditHolder.qtyView.getValue(),
                "" + ktypeid,
                billParam.kfullname,
                mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false,
                billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner is started for this item and warehouse with the row's current serial list.
        // The result comes back through onActivityResult under REQUEST_TO_SELECT_SN.
        WlbScanSNActivity.startScanSnWithResult(this,
                "instoragebill",
                mBillDetailModel.get_typeid(),
                ktypeid,
                "",
                getSelfSNList(mBillDetailModel));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful serial-scan result is handled here. super is called for every result,
        // so the base class still receives block-number and other results.
        if (resultCode == RESULT_OK) {

            // 扫描串号返回
            if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // The returned list is cast without a check, which is why unchecked warnings are
                // suppressed.
                ArrayList<BaseBlockNoInfoWithSN> sns = (ArrayList<BaseBlockNoInfoWithSN>) data.getSerializableExtra("sns");

                afterScanOperator(mBillDetailModel, (ArrayList) sns);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(final StockDetail.StockBean stock) {
        super.onSelectKtypeResult(stock);
        // After the base handles the selection, the row takes the chosen warehouse's total,
        // auxiliary and other quantities.
        mBillDetailModel.setAllqty(stock.getQty());
        mBillDetailModel.setQtyauxiliary(stock.getQtyauxiliary());
        mBillDetailModel.setQtyother(stock.getQtyother());

    }
}
