/*
 * Edits one line of an allot bill on top of the shared bill-detail editor. The base class drives
 * the screen and calls the hooks overridden here, and each hook reads or writes the single
 * DetailModel_AllotBill held in mBillDetailModel. setSelectedData has to run before initData,
 * canSave, saveData or any click handler, because all of them dereference that model. initData
 * copies quantity, unit, batch, production date, free fields and comment into the views, and
 * saveData copies them back once canSave passes. Unit switching, batch choosing and serial-number
 * scanning go through a dialog or another activity and write their results back into the same
 * model.
 */
package com.nordenia.business.billsnew.billdetail_300.allot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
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

public class AllotBillDetailEditfromv300 extends ApplyTypeDetailEditfromv300 {
    private DetailModel_AllotBill mBillDetailModel;//明细信息Model


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Both flags are cleared after the base class has read the intent, so no intent value can
        // enable negative quantities or gift lines on an allot bill.
        isnegtiveqty = false;
        useGift = false;
    }


    @Override
    protected void setSelectedData(Object selectedData) {
        mBillDetailModel = (DetailModel_AllotBill) selectedData;
        //如果商品有序列号，但是该明细的关联单号为"0"，需要重新设置关联单号
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            // A serial-numbered item whose relation order is "0" gets the current time in
            // milliseconds as a string, for example "1700000000000". This gives toScanSN a non-"0"
            // dlyorder to send to the scan screen.
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }

        imageurl = mBillDetailModel.imgurl;
        //设置商品信息
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();

        //隐藏价格
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
    }

    @Override
    protected boolean canSave() {
        //数量不能为0
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }

        //判断是否录入了批号
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()))
            if (AppSetting.stringToBool(mBillDetailModel.getHasblockno())) {
                showToast("管理批号存货，请录入批号");
                return false;
            }

        return true;
    }

    @Override
    protected void saveData() {
        //仓库
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        //数量
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        //批号
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        //生产日期
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        //单位
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        //根据单据配置，保存Freedom1-5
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

        //备注
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        //数量的正则表达
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        //设置商品属性
        setPtypeProperty();

        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanSN();
            }
        });
        // The quantity view is filled before its unit, from the model's stored qty, unit and
        // unitname.
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());

        //设置批号和生产日期
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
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

        // A read-only launch disables quantity, comment and the base-class views. The comment is
        // still filled in below, so it stays visible.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        //设置备注
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

    }

    @Override
    protected void setPtypeProperty() {
        StringBuilder stringBuilder = new StringBuilder();

        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            stringBuilder.append(mBillDetailModel.getUsercode());
            stringBuilder.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            stringBuilder.append(mBillDetailModel.getStandard());
            stringBuilder.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            stringBuilder.append(mBillDetailModel.get_type());
            stringBuilder.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            stringBuilder.append(mBillDetailModel.getBarcode());
        }
    }

    //选择单位
    @Override
    protected void selectUnitClick() {
        //根据商品id获取商品的基本单位及其他单位
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid,
                ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray jsonArray) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                //单位为空的将其忽略掉
                                if (!object.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.parseJsonWithGson(object.toString(), BillPtypeQtyPriceDataModel.class));
                            }
                        } catch (JSONException e) {
                            // After a JSONException, any units parsed before the failing entry are
                            // kept in unitArr.
                            e.printStackTrace();
                        }
                        //如果不存在单位信息不提示选择单位，直接退出
                        if (unitArr.size() <= 0)
                            return;
                        //显示选择单位对话框，并将获取到的数据绑定在ListView中
                        ListDialog listDialog = CommonViewAndDialog.initJsonArrayListDialog(AllotBillDetailEditfromv300.this, "切换单位", jsonArray, "unitname", "");
                        listDialog.setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean model) {
                                changePriceAndUnit(unitArr, position);
                            }
                        });
                        listDialog.show();
                    }
                });
    }

    /**
     * 根据选择后返回的单位重新加载View数据
     *
     * @param unitArr     选择的数据集合
     * @param chooseIndex 选择元素的下标
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int chooseIndex) {
        // The chosen entry supplies the barcode and stock quantity, and the name text is rebuilt
        // from them before the unit changes.
        BillPtypeQtyPriceDataModel qtyPriceDataModel = unitArr.get(chooseIndex);
        //设置条码
        mBillDetailModel.setBarcode(qtyPriceDataModel.getBarcode());
        //设置库存
        mBillDetailModel.setStockqty(qtyPriceDataModel.getQty());
        //重新设置商品名称
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(), "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(), "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));

        //设置单位
        mBillDetailEditHolder.qtyView.setUnit(qtyPriceDataModel.getUnitname(), qtyPriceDataModel.getUnit());
        // The model's unit is updated before setFZQty, so the auxiliary quantity is recalculated
        // in the newly chosen unit.
        mBillDetailModel.setUnit(qtyPriceDataModel.getUnit());
        mBillDetailModel.setUnitname(qtyPriceDataModel.getUnitname());
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.ckIsGift.isChecked();
        //重新设置商品属性
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // setText calls in this method can fire text-change callbacks again. The flag makes those
        // nested calls return at once, and it is cleared at the end.
        if (isChange)
            return;
        isChange = true;
        String ret = editText.getText().toString();

        // Empty text is accepted as it is, with the cursor moved to its end.
        if (ret.equals("")) {
            editText.setText(ret);
            editText.setSelection(ret.length());
        } else {
            //数量允许4位小数，其余为整数
            int pointNums = 0;
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                pointNums = 4;
            }
            Pattern p = Pattern.compile(String.format(numberFormat, pointNums, pointNums));
            Matcher m = p.matcher(ret);
            // Input that does not match the pattern is replaced by mBeforeChangeStr and the cursor
            // goes to its end. For example, typing a fifth decimal in the quantity restores the
            // four-decimal text.
            if (!m.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            } else {
                // Values above 1E8 in absolute size, such as 100000001, show the limit hint and
                // restore the previous text.
                if (Math.abs(ComFunc.StringToDouble(ret)) > 1E8) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            }
        }

        // Only the quantity field writes back to the model, using the final text after any revert,
        // and then refreshes the auxiliary quantity.
        if (editText == mBillDetailEditHolder.qtyView.editQty) {

            mBillDetailModel.setQty(editText.getText().toString());
            //设置辅助数量
            setFZQty(mBillDetailModel);
        }


        isChange = false;
    }


    @Override
    protected void onBlockNoClick() {
        // The batch chooser is opened with the current quantity, warehouse, item id and
        // serial-number flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The "morepda" setting chooses between the PDA scan screen and the standard one. Both are
        // started with the same extras and the same request code.
        Class<?> activity = AppSetting.getAppSetting().getBool("morepda") ? WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;
        Intent intent = new Intent(AllotBillDetailEditfromv300.this, activity);
        intent.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder());
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "allotbill");
        //获取本身传入的序列号
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstResult.REQUEST_TO_SELECT_SN:
                    // The serial numbers returned from the scan screen are applied to this line's
                    // model. Results with any other request code, or that are not RESULT_OK, reach
                    // only the base class.
                    afterScanOperator(mBillDetailModel, (ArrayList) data.getSerializableExtra("sns"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // After the base class has handled the chosen warehouse, its stock quantities are copied
        // into the model.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
