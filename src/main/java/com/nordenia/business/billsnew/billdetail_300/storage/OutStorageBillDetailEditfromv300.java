/*
 * Lets the user edit one line of an outbound stock bill, built on a shared bill-line edit screen
 * whose hooks it overrides. setSelectedData takes the line model, and initData copies its fields
 * into the views. canSave checks the input, and saveData writes the views back into that same
 * model object. The numeric pattern built in initData is applied to every edit by afterChange. The
 * unit picker, batch picker, serial scanner and warehouse result handler also update the model in
 * place.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OutStorageBill;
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

public class OutStorageBillDetailEditfromv300 extends BillDetailEditfromv300 {
    /**
     * The line being edited, set by setSelectedData. Every other method reads or writes this same
     * object, so it must be set before initData, canSave or saveData run.
     */
    private DetailModel_OutStorageBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Cleared after the base reads the intent, so this screen keeps the flag false whatever
        // the base set.
        isnegtiveqty = false;
    }

    @Override
    protected void setSelectedData(Object v) {
        // Any other model type fails this cast with a ClassCastException.
        mBillDetailModel = (DetailModel_OutStorageBill) v;
        // A serial-tracked line whose link key is still "0" gets the current time in milliseconds
        // as a key, for example "1700000000000". toScanSN later passes that key so scanned serials
        // can be tied to this line.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0"))
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }


    @Override
    protected void initView() {
        super.initView();
        // Stock button, stock label and sub-quantity are hidden, so no stock figures are shown
        // here.
        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);

    }


    @Override
    protected boolean canSave() {
        // The text is parsed with StringToDouble, so "0", "0.0000" and anything read as zero are
        // all refused.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean isCtrlStorage;
        isCtrlStorage = AppSetting.stringToBool(mBillDetailModel.getHasblockno());//是否管理批号
        // A blank batch number is refused only when the goods are batch-managed. Otherwise an
        // empty batch is allowed through.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue())) {
            if (isCtrlStorage) {
                showToast("管理批号存货，请录入批号");
                return false;
            }
        }
        return true;

    }

    @Override
    protected void saveData() {
        // The warehouse is written back only when the bill shows a per-line warehouse. Otherwise
        // the model keeps its old warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());//出库仓库
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());//出库仓库
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());//数量
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());//批号
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());//生产日期
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());//unit
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());//单位
        mBillDetailModel.setGpfullname(mBillDetailEditHolder.gptypeView.getName());//货位
        mBillDetailModel.setGptypeid(mBillDetailEditHolder.gptypeView.getValue());//货位

        // Custom fields that are switched off are not overwritten and keep whatever value the
        // model already held.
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
        // The storage-location picker is only made visible here, never hidden, so its starting
        // visibility comes from the layout or the base.
        if (AppSetting.stringToBool(mBillDetailModel.getHasstockpos()))
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);

        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));

        // The two %d placeholders are filled by afterChange with the allowed number of decimals.
        // With 4, "12.3456" and ".5" match but "12.34567" does not. A minus sign never matches, so
        // negative input is always rejected.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";

        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });

        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());//数量
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), (mBillDetailModel.getUnit()));//unit

        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());//批号
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());//生产日期
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());//生产日期
        mBillDetailEditHolder.gptypeView.setSelectType("gptype");//货位
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_gptpe));//货位
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());//货位
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());//货位
        if (billConfigModel.freedom01)
            mBillDetailEditHolder.edtFreedom1.setText(mBillDetailModel.getFreedom01());//自定义1
        if (billConfigModel.freedom02)
            mBillDetailEditHolder.edtFreedom2.setText(mBillDetailModel.getFreedom02());//自定义2
        if (billConfigModel.freedom03)
            mBillDetailEditHolder.edtFreedom3.setText(mBillDetailModel.getFreedom03());//自定义3
        if (billConfigModel.freedom04)
            mBillDetailEditHolder.edtFreedom4.setText(mBillDetailModel.getFreedom04());//自定义4
        if (billConfigModel.freedom05)
            mBillDetailEditHolder.edtFreedom5.setText(mBillDetailModel.getFreedom05());//自定义5
        // A read-only open disables editing after the values are loaded. The comment value is
        // still filled in below.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());//备注

    }

    @Override
    protected void setPtypeProperty() {
        StringBuilder sb = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals(""))
            sb.append(mBillDetailModel.getUsercode() + " ");
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals(""))
            sb.append(mBillDetailModel.getStandard() + " ");
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals(""))
            sb.append(mBillDetailModel.get_type() + " ");
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals(""))
            sb.append(mBillDetailModel.getBarcode());

    }

    @Override
    protected void selectUnitClick() {
        // The base units are looked up for this item, customer, warehouse, batch and production
        // date, and the result arrives asynchronously in the listener.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray value) {
                final ArrayList<BillPtypeQtyPriceDataModel> mUnitArr = new ArrayList<>();
                try {
                    // Units with an empty name are skipped. If a JSONException stops the loop, the
                    // units parsed so far are kept.
                    for (int index = 0; index < value.length(); index++) {
                        JSONObject jsonObject = value.getJSONObject(index);
                        if (!jsonObject.getString("unitname").equals("")) {
                            mUnitArr.add(ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Nothing is shown when no named unit came back.
                if (mUnitArr.size() <= 0) {
                    return;
                }
                // The dialog lists the raw array, and the picked position is used as an index into
                // the filtered list.
                CommonViewAndDialog.initJsonArrayListDialog(OutStorageBillDetailEditfromv300.this, "切换单位", value, "unitname", "").setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int i, ListDialog.ItemBean itemBean) {
                        changePriceAndUnit(mUnitArr, i);
                    }
                }).show();
            }
        });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> value, int position) {
        BillPtypeQtyPriceDataModel pdqm = value.get(position);

        mBillDetailModel.setBarcode(pdqm.getBarcode());
        // The chosen unit supplies the barcode and stock quantity. The title is then rebuilt so it
        // shows the new barcode.
        mBillDetailModel.setStockqty(pdqm.getQty());

        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(), "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(), "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));//商品名称+商品编号+商品条码+规格型号
        mBillDetailEditHolder.qtyView.setUnit(pdqm.getUnitname(), (pdqm.getUnit()));
        mBillDetailModel.setUnit(pdqm.getUnit());
        mBillDetailModel.setUnitname(pdqm.getUnitname());
        // The auxiliary quantity is recomputed once the unit on the model has changed.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editTxt) {

        // The setText calls below fire this handler again, and this flag turns those nested calls
        // into no-ops.
        if (isChange)
            return;
        isChange = true;
        String temp = editTxt.getText().toString();
        // Empty text is accepted, so the user can clear a field before typing a new value.
        if (temp.equals("")) {
            editTxt.setText(temp);
            editTxt.setSelection(temp.length());
        } else {
            int digit = 0;//最大支持4位小数
            // Only the quantity field allows 4 decimals. Every other field gets 0, which allows
            // digits with an optional trailing dot.
            if (editTxt == mBillDetailEditHolder.qtyView.editQty)
                digit = 4;

            Pattern p = Pattern.compile(String.format(numberFormat, digit, digit));
            Matcher m = p.matcher(temp);
            if (m.matches()) {
                // Numbers that pass the pattern are still capped. For example, "123456789" exceeds
                // 100000000, so a toast is shown and the previous text comes back.
                if (Math.abs(ComFunc.StringToDouble(temp)) > 100000000) {
                    ToastUtils.getInstance().show(editTxt.getContext(), getRString(R.string.totallimit_hint));
                    editTxt.setText(mBeforeChangeStr);
                }
            } else {
                // A value that fails the pattern is undone by restoring the text from before the
                // edit, with the cursor put at the end.
                editTxt.setText(mBeforeChangeStr);
                editTxt.setSelection(editTxt.getText().toString().length());//光标移到最后
            }
        }
        isChange = false;
    }


    @Override
    protected void onBlockNoClick() {
        // The batch picker gets the current quantity, warehouse, item, serial flag and bill
        // parameters, and its result goes back to the base screen.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The serial scanner receives the line's link key from setSelectedData and the serials
        // already on this line. The result is read back in onActivityResult.
        WlbScanSNActivity.startScanSnWithResult(this,
                "instoragebill",
                mBillDetailModel.get_typeid(),
                ktypeid,
                mBillDetailModel.getSnrelationdlyorder(),
                getSelfSNList(mBillDetailModel));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for REQUEST_TO_SELECT_SN is read as a serial scan, with the serial list
        // under "sns". The base still receives every result afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
            afterScanOperator(mBillDetailModel, (ArrayList) data.getSerializableExtra("sns"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean mKtaBean) {
        // After the base handles the chosen warehouse, its total, auxiliary and other quantities
        // are copied onto the line model.
        super.onSelectKtypeResult(mKtaBean);
        mBillDetailModel.setAllqty(mKtaBean.getQty());
        mBillDetailModel.setQtyauxiliary(mKtaBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(mKtaBean.getQtyother());
    }


}
