/*
 * Drives the Android screen that edits one detail line of a "getgoodsapply" bill, on top of
 * ApplyTypeDetailEditfromv300. setSelectedData stores the line in mBillDetailModel, initData
 * copies its fields into the edit views, and saveData writes the views back into the same object.
 * Serial numbers flow out through toScanSN and come back through onActivityResult and
 * afterScanOperator. Unit switching runs from selectUnitClick through a list dialog into
 * changePriceAndUnit. afterChange and canSave check the typed values. mBillDetailModel must be set
 * before any other override runs, since each of them dereferences it.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGoodsApplyDetailEditfromv300 extends ApplyTypeDetailEditfromv300 {
    /**
     * Line being edited, the same object passed to setSelectedData, so every setter here changes
     * the caller's detail directly.
     */
    private DetailModel_GetGoodsApply mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // With the "morepda" setting on, the PDA scanner is opened, otherwise the standard
        // scanner.
        Class goClass = AppSetting.getAppSetting().getBool("morepda") ? WlbScanSnForPdaActivity.class : WlbScanSNActivity.class;
        Intent sn = new Intent(this, goClass);
        // The key sent here is the one setSelectedData replaces with a timestamp when it was still
        // "0" on a serial-managed product.
        sn.putExtra("dlyorder", mBillDetailModel.getSnrelationdlyorder());
        sn.putExtra("ptypeid", mBillDetailModel.get_typeid());
        sn.putExtra("ktypeid", ktypeid);
        sn.putExtra("billtype", "getgoodsapply");
        // Passes the serial numbers this line already holds, taken from getSelfSNList.
        sn.putExtra("sns", getSelfSNList(mBillDetailModel));
        // REQUEST_TO_SELECT_SN must match the check in onActivityResult. Otherwise the scanned serial
        // numbers are dropped.
        startActivityForResult(sn, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView() {
        super.initView();
        // No price is read or saved for this bill type, so the price row is hidden.
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Runs after the parent reads the intent, so gifts and negative quantities stay off
        // whatever the parent set.
        useGift = isnegtiveqty = false;
    }

    @Override
    protected void setSelectedData(Object billDetail) {
        mBillDetailModel = (DetailModel_GetGoodsApply) billDetail;
        // Gives a serial-managed line whose relation key is still "0" a key from the current time
        // in milliseconds, so scanned serials can be tied to it.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        imageurl = mBillDetailModel.imgurl;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void saveData() {
        // The warehouse is only taken from the view when it is shown; otherwise the line keeps its
        // stored warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        // Unit tag and name come from qtyView, so a unit picked in changePriceAndUnit is stored
        // here.
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        // Each free field is written only when enabled in the bill config; disabled ones keep
        // their previous value.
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
        // Both %d slots are filled with the allowed decimal count in afterChange. With 4,
        // "12.3456" and ".5" match but "12.34567" does not. With 0, "12" and "12." match but
        // "12.5" does not. The last branch also accepts a single whitespace character.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        /*
         * 信息显示
         */
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        // The production date is set as both name and value: selectUnitClick reads the name, while
        // saveData reads the value.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        /*
         * 自由项
         */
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

        //修改界面更改为只读模式
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        // Joins the enabled code, standard, type and barcode, skipping empty ones. Each is
        // followed by a space except the barcode: code "A1", empty standard and barcode "690" give
        // "A1 690".
        StringBuilder stg = new StringBuilder();
        if (billConfigModel.pdispusercode) {
            if (!mBillDetailModel.getUsercode().equals("")) {
                stg.append(mBillDetailModel.getUsercode());
                stg.append(" ");
            }
        }
        if (billConfigModel.pdispstandard) {
            if (!mBillDetailModel.getStandard().equals("")) {
                stg.append(mBillDetailModel.getStandard());
                stg.append(" ");
            }
        }
        if (billConfigModel.pdisptype) {
            if (!mBillDetailModel.get_type().equals("")) {
                stg.append(mBillDetailModel.get_type());
                stg.append(" ");
            }
        }
        if (billConfigModel.pdispbarcode) {
            if (!mBillDetailModel.getBarcode().equals("")) {
                stg.append(mBillDetailModel.getBarcode());
            }
        }
    }

    @Override
    protected void selectUnitClick() {
        // Asks for the product's units using the customer and warehouse ids, the typed block
        // number and the production date name; the list arrives in the callback.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jsonArray) {
                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        // Units with an empty name are not added to unitArr.
                        if (!jsonObj.getString("unitname").equals("")) {
                            BillPtypeQtyPriceDataModel qtypricemodel = ComFunc.parseJsonWithGson(jsonObj.toString(), BillPtypeQtyPriceDataModel.class);
                            unitArr.add(qtypricemodel);
                        }
                    }

                } catch (JSONException e) {
                    // On a parse error the units read so far are kept.
                    e.printStackTrace();
                }
                // With no usable unit, no dialog is shown.
                if (unitArr.size() <= 0) return;
                CommonViewAndDialog.initJsonArrayListDialog(GetGoodsApplyDetailEditfromv300.this, "切换单位", jsonArray, "unitname", "")
                        .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                // The clicked position is used as an index into unitArr.
                                changePriceAndUnit(unitArr, position);
                            }
                        }).show();
            }
        });
    }

    /**
     * 检查保存条件
     *
     * @return(true满足 false不满足)
     */
    @Override
    protected boolean canSave() {
        ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        // A quantity that parses to 0, such as "0" or "0.00", blocks saving.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        //批号
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // A block number is required only when the product manages block numbers.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        BillPtypeQtyPriceDataModel model = unitArr.get(position);
        mBillDetailModel.setBarcode(model.getBarcode());
        // Barcode and stock quantity follow the chosen unit, and the title is rebuilt so it shows
        // the new barcode.
        mBillDetailModel.setStockqty(model.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(), "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(), "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()));
        //选择单位变更，单任变更
        mBillDetailEditHolder.qtyView.setUnit(model.getUnitname(), model.getUnit());
        mBillDetailModel.setUnit(model.getUnit());
        mBillDetailModel.setUnitname(model.getUnitname());
        //判断是否是辅助单位
        setFZQty(mBillDetailModel);

        boolean iszp = mBillDetailEditHolder.ckIsGift.isChecked();

        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText view) {
        // setText below can trigger change handling again; the isChange flag makes those nested
        // calls return at once until the end of this method clears it.
        if (isChange)
            return;
        isChange = true;
        String input = view.getText().toString();
        if (input.equals("")) {
            view.setText(input);
            view.setSelection(input.length());
        } else {
            //正则匹配
            int math = 0;
            // The quantity editor allows 4 decimal places; any other editor handled here allows
            // none.
            if (view == mBillDetailEditHolder.qtyView.editQty) {
                math = 4;
            }
            // Input that fails the pattern is replaced by the text held in mBeforeChangeStr, with
            // the cursor moved to its end.
            if (!Pattern.compile(String.format(numberFormat, math, math)).matcher(input).matches()) {//如果当前不满足正则，取消此次输入
                view.setText(mBeforeChangeStr);
                view.setSelection(view.getText().toString().length());
            } else if (Math.abs(ComFunc.StringToDouble(input)) > 100000000) {
                ToastUtils.getInstance().show(view.getContext(), getRString(R.string.totallimit_hint));
                view.setText(mBeforeChangeStr);
            }
        }
        // The quantity is copied to the model after checking, so a reverted entry leaves the
        // earlier text in the model.
        if (view == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(view.getText().toString());
            setFZQty(mBillDetailModel);
        }
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the block number chooser with the current quantity, warehouse id and name, product
        // id and serial flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname,
                mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a confirmed scan (RESULT_OK) with REQUEST_TO_SELECT_SN is handled here. The parent still
            // receives every result.
            if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // The scanner returns the chosen serials as a serializable list under "sns".
                ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                afterScanOperator(mBillDetailModel, sns);
            }
        }
        // Called after the local handling, for every request and result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill billDetail, ArrayList<BillSNModel> sns) {
        super.afterScanOperator(billDetail, sns);
        // Re-runs the quantity checks on the quantity editor, which copies its text into the model
        // and calls setFZQty.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    // 存货选择ktype后回调
    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // Total, auxiliary and other stock from the chosen warehouse are copied onto the line
        // after the parent's handling.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }

}
