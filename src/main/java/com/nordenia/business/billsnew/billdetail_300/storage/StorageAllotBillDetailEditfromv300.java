/*
 * Edit screen for one detail line of a storage allot (transfer) bill, built on the shared bill
 * detail editor. The header model comes from the intent and the detail model from setSelectedData.
 * initView and initData copy both into the holder's views. canSave validates the input and
 * saveData writes the views back into the same detail model. Unit switching, batch-number choice,
 * serial-number scanning and stock-type choice update that model in place. The edit-text hook
 * afterChange limits numeric input by a regex built from numberFormat.
 */
package com.nordenia.business.billsnew.billdetail_300.storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_StorageAllotBill;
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

public class StorageAllotBillDetailEditfromv300 extends BillDetailEditfromv300 {
    /**
     * Bill header passed in under the "billdetail_ndxmodel" extra; its two stock-position flags
     * decide which position views initView shows.
     */
    private NdxModel_StorageAllotBill mNdxModel_storageAllotBill;
    /**
     * The detail row being edited, set in setSelectedData; every later read and write goes through
     * this same object.
     */
    private DetailModel_StorageAllotBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        // Read before super.getIntentData() so the header model is already set for whatever the
        // base class runs from there.
        mNdxModel_storageAllotBill = (NdxModel_StorageAllotBill) getIntent().getExtras().getSerializable("billdetail_ndxmodel");
        super.getIntentData();
        // Assigned after the super call so this false value replaces anything the base class set.
        isnegtiveqty = false;
    }

    @Override
    protected void setSelectedData(Object obj) {
        // The selected object must be a DetailModel_StorageAllotBill, or the cast throws
        // ClassCastException.
        mBillDetailModel = (DetailModel_StorageAllotBill) obj;
        /* begin 设置串码自关联 */
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            // For a serial-numbered item whose relation key is still "0", the current epoch
            // milliseconds become its key, e.g. "1700000000000". toScanSN later passes this key to
            // the scanner.
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        /* end 设置串码自关联 */
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // The outgoing position view is shown only when the header enables positions for the
        // source side; otherwise it keeps the base layout's visibility.
        if (AppSetting.stringToBool(mNdxModel_storageAllotBill.getHasstockpos())) {// 调出启用货位时显示出货货位
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);
        }

        if (AppSetting.stringToBool(mNdxModel_storageAllotBill.getHasreceiptstockpos())) {// 调入启用货位时显示入货货位
            mBillDetailEditHolder.ingptypeView.setVisibility(View.VISIBLE);
        }
        // The stock button and text and the sub-quantity label are hidden unconditionally for this
        // bill type.
        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);
    }

    @Override
    protected boolean canSave() {
        String qtyStr = mBillDetailEditHolder.qtyView.getValue();
        // Zero is rejected here, so saveData never stores a zero quantity.
        if (ComFunc.StringToDouble(qtyStr) == 0) {
            showToast("数量不能为0");
            return false;
        }
        
        /* 校验批号 */
        String blockno = mBillDetailEditHolder.blockNoView.getValue();
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // An empty batch number blocks saving only when the item is batch-managed; a non-managed
        // item may save with an empty batch.
        if (StringUtils.isNullOrEmpty(blockno) && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void saveData() {
        // The detail stock type is copied only when the bill shows it, so a hidden view never
        // overwrites the model's stock type.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        // 主单位
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());

        // Batch, production date and unit are copied unconditionally, so whatever the views hold
        // replaces the model values.
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());

        // Both position pairs are written even when their views were left hidden in initView, so
        // hidden views still overwrite these model fields with their current content.
        mBillDetailModel.setGpfullname(mBillDetailEditHolder.gptypeView.getName());//货位
        mBillDetailModel.setGptypeid(mBillDetailEditHolder.gptypeView.getValue());//货位id
        mBillDetailModel.setReceiptgpfullname(mBillDetailEditHolder.ingptypeView.getName());//入货货位
        mBillDetailModel.setReceiptgptypeid(mBillDetailEditHolder.ingptypeView.getValue());//入货货位id

        // Each free field is copied only when the bill config enables it; disabled fields keep
        // their existing model value.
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
        // The comment view overwrites the model comment unconditionally, after all the gated
        // fields.
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {
        // The unit part of the quantity view is shown only when the row already has a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // 数字输入格式，两个占位符为允许的小数位数
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // 初始化图片数据
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        // Called before the quantity and unit are loaded; changePriceAndUnit calls it again after
        // each unit switch.
        setPtypeProperty();

        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanSN();
            }
        });
        /* 录入数量 */
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        /* 数量、单位规则*/
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        // 批号
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        // 生产日期
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        // The production date is loaded as both display name and value; selectUnitClick later
        // reads the name.
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        /* 出货区域*/
        mBillDetailEditHolder.gptypeView.setSelectType("gptype");
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_outgptpe));
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());

        /* 入货区域*/
        mBillDetailEditHolder.ingptypeView.setSelectType("gptype");
        mBillDetailEditHolder.ingptypeView.setLabel(getResources().getString(R.string.bill_ingptpe));
        mBillDetailEditHolder.ingptypeView.setName(mBillDetailModel.getReceiptgpfullname());
        mBillDetailEditHolder.ingptypeView.setValue(mBillDetailModel.getReceiptgptypeid());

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
        // Read-only mode disables the quantity, the comment and the other views after they are
        // filled, so the values still show.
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

    /**
     * 获取商品可以切换的数量和价格.
     */
    @Override
    protected void selectUnitClick() {
        // Asks for the item's units using the current batch, the production date name, ctypeid and
        // ktypeid. The answer arrives in the callback.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jsonArray) {
                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                JSONObject itemJson = null;
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        itemJson = jsonArray.getJSONObject(i);
                        // Entries with an empty unit name are not added to unitArr.
                        if (!itemJson.getString("unitname").equals("")) {
                            unitArr.add(ComFunc.parseJsonWithGson(itemJson.toString(), BillPtypeQtyPriceDataModel.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No dialog opens when no unit has a name.
                if (unitArr.size() <= 0) return;
                CommonViewAndDialog.initJsonArrayListDialog(StorageAllotBillDetailEditfromv300.this, "切换单位", jsonArray, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int i, ListDialog.ItemBean t) {
                        changePriceAndUnit(unitArr, i);
                    }
                }).show();
            }
        });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        // 切换单位
        BillPtypeQtyPriceDataModel curDataModel = unitArr.get(position);
        // Barcode and stock quantity come from the chosen unit entry, so the name line built next
        // shows the new barcode.
        mBillDetailModel.setBarcode(curDataModel.getBarcode());
        mBillDetailModel.setStockqty(curDataModel.getQty());

        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(
                mBillDetailModel.getFullname(), "商品编号："+mBillDetailModel.getUsercode(), "商品条码："+mBillDetailModel.getBarcode(), "规格型号："+mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()
        ));
        // The quantity view and then the model get the new unit. setFZQty runs only after the
        // model holds the new unit.
        mBillDetailEditHolder.qtyView.setUnit(curDataModel.getUnitname(), curDataModel.getUnit());

        mBillDetailModel.setUnit(curDataModel.getUnit());
        mBillDetailModel.setUnitname(curDataModel.getUnitname());
        // 切换单位时，需刷新辅助数量
        setFZQty(mBillDetailModel);
        // 切换单位时，需要刷新编码的属性
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // Reentrancy guard: the setText calls below fire the text watcher again, and without the
        // flag each revert would recurse into this method.
        if (isChange) {
            return;
        }
        isChange = true;
        String arg0 = editText.getText().toString();
        // Empty input is accepted as it is and the cursor moves to the end.
        if (arg0.equals("")) {
            editText.setText(arg0);
            editText.setSelection(arg0.length());
        } else {
            // 数量允许4位小数，其余不允许小数
            int decimalNum = 0;
            // Only the quantity box gets 4 decimals; every other field gets 0.
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                decimalNum = 4;
            }
            // With 4 decimals the pattern accepts "12.3456" and ".5" and rejects "12.34567". With
            // 0 it accepts "12" and "12." and rejects "12.5". A minus sign matches no branch, so
            // negative input is always reverted.
            Pattern p = Pattern.compile(String.format(numberFormat, decimalNum, decimalNum));
            Matcher m = p.matcher(arg0);
            if (m.matches()) {
                // A well-formed number whose absolute value exceeds 1E08 is reverted. For example
                // "100000001" is reverted, while "100000000" is kept.
                if (Math.abs(ComFunc.StringToDouble(arg0)) > 1E08) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                // Text that fails the pattern goes back to mBeforeChangeStr and the cursor moves
                // to its end. The over-limit branch above does not move the cursor.
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        // The flag is cleared only on the normal path. An exception above would leave it set and
        // block all later checks.
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // The chooser gets the current quantity text, the stock type id and name, the item id and
        // its serial-number flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue()+"", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false,billParam);
    }

    @Override
    protected void toScanSN() {
        // The base handler runs first, then the scanner starts with the "instoragebill" type. It
        // is passed the relation key from setSelectedData and the serials already on this row.
        super.toScanSN();
        WlbScanSNActivity.startScanSnWithResult(this, "instoragebill", mBillDetailModel.get_typeid(), ktypeid, mBillDetailModel.getSnrelationdlyorder(), getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_TO_SELECT_SN carries the scanned serial numbers.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
            // 得到串码结果
            ArrayList sns = (ArrayList) data.getSerializableExtra("sns");
            // The scanned serial list is applied to this row before the base class handles the
            // same result.
            afterScanOperator(mBillDetailModel, sns);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockSelectedKtype) {
        // After the base handling, the chosen stock's total, auxiliary and other quantities are
        // copied onto the row.
        super.onSelectKtypeResult(stockSelectedKtype);
        mBillDetailModel.setAllqty(stockSelectedKtype.getQty());
        mBillDetailModel.setQtyauxiliary(stockSelectedKtype.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockSelectedKtype.getQtyother());
    }

}
