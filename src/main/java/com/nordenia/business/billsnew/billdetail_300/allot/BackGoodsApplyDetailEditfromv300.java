/*
 * Android screen for editing one line of a back-goods-apply bill, built on the shared bill-detail
 * editor it extends. setSelectedData stores the line in mBillDetailModel; initData loads its
 * values into the holder's widgets, and saveData writes them back only after canSave passes. Unit
 * switching fetches the goods' units through BaseInfoCommFunc, shows them in a list dialog and
 * applies the chosen one in changePriceAndUnit. Serial-number scanning starts a scanner activity;
 * its result comes back through onActivityResult and afterScanOperator, which re-runs afterChange
 * on the quantity field. afterChange limits quantity to four decimals, other fields to whole
 * numbers, and every value to a magnitude of 100000000.
 */
package com.nordenia.business.billsnew.billdetail_300.allot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.billdetail_300.BillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSnForPdaActivity;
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

public class BackGoodsApplyDetailEditfromv300 extends BillDetailEditfromv300 {

    /**
     * The bill line being edited, set in setSelectedData; every later override reads or writes it,
     * so it must be set before initData, canSave or saveData run.
     */
    private DetailModel_BackGoodsApply mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Runs after the base class has read the intent, so these two false values replace
        // whatever the base set.
        isnegtiveqty = false;
        useGift = false;
    }

    @Override
    protected void setSelectedData(Object mData) {
        mBillDetailModel = (DetailModel_BackGoodsApply) mData;

        // A serial-numbered line whose snrelationdlyorder is "0" gets the current epoch
        // milliseconds as a string, so toScanSN later sends a non-"0" value as the "dlyorder"
        // extra.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno)&&mBillDetailModel.getSnrelationdlyorder().equals("0")){
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        hasSerialNo = AppSetting.stringToBool(mBillDetailModel.getHasserialno());

        imageurl = mBillDetailModel.imgurl;
        //设置商品属性
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        // The base builds mBillDetailEditHolder first; the price row is then hidden, and saveData
        // never writes a price.
        super.initView();
        //隐藏单价
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
    }

    /**
     * Quantity is checked before block number, so input with both problems reports only the zero
     * quantity.
     */
    @Override
    protected boolean canSave() {
        //1、校验  校验数量不可为0
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        //校验批号
        boolean hasBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // A block number is required only when the goods manage block numbers; otherwise an empty
        // one is allowed.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is copied only when the bill shows a per-line warehouse; otherwise the
        // model keeps its existing warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each custom field is saved only when its config flag is on, so a disabled field keeps
        // its old model value.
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
        // The unit selector is shown only when the line already has a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Three alternatives: an optional leading dot then up to N digits, digits with an optional
        // dot then up to N digits, or one whitespace character. afterChange fills both %d with N.
        // With N=4, "12.3456" and ".5" match but "12.34567" fails; with N=0, "12" and "12." match
        // but "1.5" fails.
        numberFormat = "^\\.?[0-9]{0,%d}$|" + "^[0-9]+[\\.]?[0-9]{0,%d}$|" + "\\s";
        //商品图片
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());

        setPtypeProperty();

        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });

        //数量
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        //批号
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        //生产日期
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        // The production date fills both the name and the value of the date view from the same
        // string.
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
        // With the "isReadOnly" extra, quantity, remark and the other views are disabled after
        // their values are loaded.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {

        // Joins user code, standard, type and barcode with spaces, each only when its display flag
        // is on and its value is non-empty; the barcode comes last with no trailing space.
        StringBuilder sbPtype = new StringBuilder();
        //自编码
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sbPtype.append(mBillDetailModel.getUsercode());
            sbPtype.append(" ");
        }
        //规格型号
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sbPtype.append(mBillDetailModel.getStandard());
            sbPtype.append(" ");
        }
        //型号
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sbPtype.append(mBillDetailModel.get_type());
            sbPtype.append(" ");
        }
        //条码
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sbPtype.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Units are looked up for this goods using the current client, warehouse, block number and
        // production date shown on screen.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray returnVal) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < returnVal.length(); i++) {
                                JSONObject jsonObject = returnVal.getJSONObject(i);
                                // Entries with an empty unit name are left out of the unit list.
                                if (!jsonObject.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel priceDataModel = ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(priceDataModel);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error stops the loop; units parsed before it are kept.
                            e.printStackTrace();
                        }
                        // No usable unit means no dialog opens and nothing changes.
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        // The dialog shows the unitname of each entry in returnVal, and the
                        // clicked position is passed to changePriceAndUnit as an index into
                        // unitArr.
                        CommonViewAndDialog.initJsonArrayListDialog(BackGoodsApplyDetailEditfromv300.this, "切换单位", returnVal, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                                changePriceAndUnit(unitArr, position);
                            }
                        }).show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        // The chosen unit supplies the new barcode and stock quantity, and the full-name text is
        // rebuilt so it shows the new barcode.
        BillPtypeQtyPriceDataModel unitModel = unitArr.get(position);
        //切换条码
        mBillDetailModel.setBarcode(unitModel.getBarcode());
        //切换库存
        mBillDetailModel.setStockqty(unitModel.getQty());
        //切换listView中商品条码
        mBillDetailEditHolder.txtFullname.setText(
                stringWithFullname(mBillDetailModel.getFullname()
                        , "商品编号：" + mBillDetailModel.getUsercode()
                        , "商品条码：" + mBillDetailModel.getBarcode()
                        , "规格型号：" + mBillDetailModel.getStandard()
                        , mBillDetailModel.get_type()));
        //数量
        mBillDetailEditHolder.qtyView.setUnit(unitModel.getUnitname(), unitModel.getUnit());
        //切换单位
        mBillDetailModel.setUnit(unitModel.getUnit());
        mBillDetailModel.setUnitname(unitModel.getUnitname());
        // Runs after the model's unit fields have been updated.
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.ckIsGift.isChecked();
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // Calls made while isChange is set return at once, so the setText calls below do not
        // re-run this method through a text listener.
        if (isChange) return;
        isChange = true;
        //验证输入有效性
        String txt = editText.getText().toString();
        // Empty text is accepted; it is written back with the cursor at its end.
        if (txt.equals("")) {
            editText.setText(txt);
            editText.setSelection(txt.length());
        } else {
            Pattern p;
            //数量最多四位小数，其它不允许小数
            int decimalDigits = editText == mBillDetailEditHolder.qtyView.editQty ? 4 : 0;
            p = Pattern.compile(
                    String.format(numberFormat, decimalDigits, decimalDigits));
            Matcher m = p.matcher(txt);
            if (m.matches()) {
                // A value matching the pattern is still rejected above 100000000 in magnitude:
                // "100000000" is kept, while "100000001" restores the previous text with a toast.
                if (Math.abs(ComFunc.StringToDouble(txt)) > 100000000) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                // Text not matching the pattern reverts to the text before the edit, with the
                // cursor moved to its end.
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        //同步数量
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            // For the quantity field, the model takes the field's final text, including restored
            // text after a rejection, before setFZQty runs.
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        }
        // Cleared last so the next user edit is validated again.
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens block-number selection for this goods with the current quantity, warehouse and
        // serial-number flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();

        // The "morepda" setting chooses the PDA scanner instead of the normal one.
        Class scanClass = AppSetting.getAppSetting().getBool("morepda") ? WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;
        Intent intent = new Intent(this, scanClass);
        // The line's dlyorder key, set in setSelectedData, and its current serial numbers are sent
        // to the scanner.
        intent.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "backgoodsapply");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful serial-number result is applied here; every result is still passed to
        // the base class.
        if (resultCode == RESULT_OK && requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
            ArrayList<BillSNModel> list = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
            afterScanOperator(mBillDetailModel, list);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill model, ArrayList<BillSNModel> list) {
        super.afterScanOperator(model, list);
        // After the base applies the scanned list, quantity validation and model sync run again on
        // the quantity field.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // Choosing a warehouse also copies its stock quantity and the two other stock figures into
        // the line.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
