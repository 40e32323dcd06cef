/*
 * Edits one detail row of a return-goods application bill by filling the hooks that the shared
 * detail-edit screen calls. getIntentData loads the row from the intent, and initData pushes its
 * fields into the holder's views. afterChange validates each typed number and keeps the row's
 * quantity in step with the quantity field. saveData copies view values back, and returnData turns
 * the row into one or more result rows. Serial numbers come back from the scan screen through
 * onActivityResult and then afterScanOperator. Every hook reads and mutates the same
 * mBillDetailModel in place, so its state carries from load through edit to return.
 */
package com.nordenia.business.bills.billactivity.allot;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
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
 * 退货申请单商品的子表编辑界面
 */
public class BackGoodsApplyDetailEdit extends BillDetailEdit {
    /**
     * Row under edit. It is assigned at the start of getIntentData, before super.getIntentData
     * runs, and every later hook works on this same object; returnData hands back it or Gson
     * copies of it.
     */
    private DetailModel_BackGoodsApply mBillDetailModel;//为了简便写的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        // The launching intent must carry the row as a Serializable extra under
        // "billdetail_rowdata".
        mBillDetailModel = (DetailModel_BackGoodsApply) getIntent().getExtras().getSerializable("billdetail_rowdata");
        //判断是否有串号
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            //生成该行的snrelationdlyorder
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        // Just above, a serial-managed row whose snrelationdlyorder is still "0" gets a
        // millisecond timestamp string as its key. Rows that already hold a non-zero key keep it.
        hasSerialNo = AppSetting.stringToBool(mBillDetailModel.getHasserialno());
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
        useGift = false;//因为gettype那个控件不显示了所以不给他赋值了
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        //隐藏金额这一块
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);
    }

    /**
     * Fills resultModels in two stages. Scanned serials are first attached to the row. Then either
     * one copy is added per chosen block number or the row itself is added once.
     */
    @Override
    protected void returnData(Intent intent) {
        //设置串号数据
        if (snModels.size() > 0) {
            // Skipped when nothing was scanned, so the row's existing serial list is not replaced
            // by an empty one.
            setSelfSNList(mBillDetailModel, snModels);
        }
        //管理批号时按批号拆分明细
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {//需要批号
            // A JSON round trip through Gson produces an independent deep copy for each block
            // entry, so setting fields on one split never alters the others or the original row.
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN model1 : blocknoModels) {
                DetailModel_BackGoodsApply dm1 = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_BackGoodsApply.class);
                // A split whose block number differs from the row's own gets dlyorder "0". For
                // example, a row on block A split into A and B keeps its dlyorder only on the A
                // copy.
                if (!dm1.getBlockno().equals(model1.getBlockno())) {
                    dm1.setDlyorder("0");
                }
                dm1.setBlockno(model1.getBlockno());
                dm1.setProdate(model1.getArrivedate());
                dm1.setExpiredate(model1.getExpiredate());
                dm1.setProductdate(model1.getProductdate());
                // Each split's quantity is the input quantity chosen for that block, not the value
                // in the quantity field.
                dm1.setQty(model1.getInputqty());
                // The split takes the block entry's relation key, replacing the row's timestamp
                // key on that copy.
                dm1.setSnrelationdlyorder(model1.getSnrelationdlyorder());
                resultModels.add(dm1);
            }
        } else {
            //把设置好snrelationdlyorder的退货申请单详情给添加进去
            resultModels.add(mBillDetailModel);
        }
    }

    /**
     * A quantity that parses to 0 is rejected. An empty block number is rejected only when the
     * product manages block numbers.
     */
    @Override
    protected boolean canSave() {
        //判断 数量 是否合法
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        //判断 批号 是否合法
        boolean hasblockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasblockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }

    /**
     * The warehouse is written only when showKtype is on, and each free field only when its flag
     * in billConfigModel is set. Fields that are turned off keep the values the row arrived with.
     */
    @Override
    protected void saveData() {
        //改变后的数据塞回model
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        // Unit tag and name are read from qtyView, which changePriceAndUnit updates when the user
        // picks another unit.
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        //自由项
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
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));//有单位就显示按钮
        // Template with two %d slots that afterChange fills with the allowed decimal count. With 4
        // it accepts "3.1415", ".5", "12." or a single whitespace character, but rejects
        // "3.14159". With 0 it accepts "12" and "12." but rejects "12.3".
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        //多张照片时不在显示,而是重新设置一下Url
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        //商品属性
        setPtypeProperty();
        //串号扫描点击
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        //数量, 单位
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        //生产日期
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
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
        //判断是否是查看单据
        boolean isViewBill = getIntent().getBooleanExtra("isReadOnly", false);
        //如果是查看单据,就让编辑框不可编辑
        if (isViewBill) {
            // The read-only flag comes from the "isReadOnly" extra and defaults to false. When it
            // is set, the quantity and comment views are disabled along with the views covered by
            // setViewEnable.
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        //备注
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        // Joins user code, standard, type and barcode, each only when its display flag is on and
        // its value is not empty. Each part except the barcode is followed by a space, for example
        // "A01 500ml ".
        StringBuilder str = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            str.append(mBillDetailModel.getUsercode());
            str.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            str.append(mBillDetailModel.getStandard());
            str.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            str.append(mBillDetailModel.get_type());
            str.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            str.append(mBillDetailModel.getBarcode());
        }
    }

    /**
     * The unit lookup is keyed on product, customer, warehouse, current block number and
     * production-date name. Results arrive asynchronously in getReturnValue.
     */
    @Override
    protected void selectUnitClick() {
        //获取存货的多单位
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray jsonArray) {
                //存货单位集合
                final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries with an empty unitname are left out of unitArr.
                        if (!jsonObject.getString("unitname").equals("")) {
                            BillPtypeQtyPriceDataModel mode = ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class);
                            unitArr.add(mode);
                        }

                    }
                } catch (JSONException e) {
                    // On a JSON error the stack trace is printed, and whatever units were parsed
                    // before the error are still used.
                    e.printStackTrace();
                }
                // With no usable unit the method returns quietly and no dialog appears.
                if (unitArr.size() <= 0) {
                    return;
                }
                CommonViewAndDialog.initJsonArrayListDialog(BackGoodsApplyDetailEdit.this, "切换单位", jsonArray, "unitname", "").
                        setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int pos, ListDialog.ItemBean item) {
                                // The clicked position is used directly as an index into unitArr.
                                changePriceAndUnit(unitArr, pos);
                            }
                        }).show();
            }
        });
    }

    /**
     * 必须在jsonArray数值刷完之后,才能进这里面 的方法,
     *
     * @param unitArr 单位集合
     * @param pos     被点击的条目下标
     */
    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int pos) {
        // Applies the chosen unit entry. Barcode and stock quantity come from the entry, then the
        // name line is redrawn. The unit is set on both the view and the row, and setFZQty finally
        // recomputes auxiliary quantities under the new unit.
        BillPtypeQtyPriceDataModel priceModel = unitArr.get(pos);
        //条码
        mBillDetailModel.setBarcode(priceModel.getBarcode());
        mBillDetailModel.setStockqty(priceModel.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));
        //单位
        mBillDetailEditHolder.qtyView.setUnit(priceModel.getUnitname(), priceModel.getUnit());
        mBillDetailModel.setUnit(priceModel.getUnit());
        mBillDetailModel.setUnitname(priceModel.getUnitname());
        //辅助单位
        setFZQty(mBillDetailModel);
        //是否赠品
        boolean isGift = mBillDetailEditHolder.ckIsGift.isChecked();
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // Re-entry guard. This method calls setText on the same field, and the flag makes any
        // nested call return at once until the outer call resets it.
        if (isChange) {
            return;
        }
        isChange = true;
        final String str = editText.getText().toString();
        // Empty text is accepted as is, with the cursor moved to the end.
        if (str.equals("")) {
            editText.setText(str);
            editText.setSelection(str.length());
        } else {
            /*输入如果通过判断则分别赋值
             * 数量和其他输入的小数位数不同*/
            int digit = 0;
            // The quantity field allows up to 4 decimals. Every other field checked here uses 0,
            // which means whole numbers only.
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                digit = 4;
            }
            //输入校验
            final Pattern p1 = Pattern.compile(
                    String.format(numberFormat, digit, digit));
            final Matcher m1 = p1.matcher(str);
            if (m1.matches()) {
                final double v4 = ComFunc.StringToDouble(str);
                // Values above 100000000 in absolute value show a toast and revert to the text
                // from before the edit. For example, "123456789" is rolled back.
                if (Math.abs(v4) > 100000000) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            } else {
                // Text that fails the pattern reverts to the previous text, and the cursor moves
                // to its end.
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        //录入数量时运算
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            // Reads the field after validation, so the row always gets the accepted or reverted
            // text. Auxiliary quantities are then recomputed from it.
            mBillDetailModel.setQty(editText.getText().toString());
            //录入数量改变
            setFZQty(mBillDetailModel);
        }
        // Cleared last, so later edits are processed again.
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Passes the current quantity, warehouse, product and serial flag to the block-number
        // chooser. The trailing false and billParam are forwarded unchanged.
        ChooseBlocknoActivity.startActivity(this, "" + mBillDetailEditHolder.qtyView.getValue(), "" + ktypeid, billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // Sends product, warehouse, bill type "backgoodsapply" and the row's current serials to
        // the scan screen. Its result comes back through onActivityResult under
        // REQUEST_TO_SELECT_SN.
        Intent BillSNActivity = new Intent(this, WlbScanSNActivity.class);
        BillSNActivity.putExtra("ptypeid", mBillDetailModel.get_typeid());
        BillSNActivity.putExtra("ktypeid", ktypeid);
        BillSNActivity.putExtra("billtype", "backgoodsapply");
        BillSNActivity.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(BillSNActivity, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_TO_SELECT_SN is handled here; every result still reaches
        // super.
        if (resultCode == RESULT_OK && requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
            // The scan screen returns the full serial list as a Serializable ArrayList under
            // "sns".
            ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
            afterScanOperator(mBillDetailModel, sns);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill model, ArrayList<BillSNModel> snArrayList) {
        super.afterScanOperator(model, snArrayList);
        // After the base class applies the scanned serials, the quantity field goes through
        // validation again. This writes its text to the row and refreshes auxiliary quantities.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean model) {
        super.onSelectKtypeResult(model);
        // Once the base class handles the warehouse choice, that warehouse's total, auxiliary and
        // other stock quantities are copied onto the row.
        mBillDetailModel.setAllqty(model.getQty());
        mBillDetailModel.setQtyauxiliary(model.getQtyauxiliary());
        mBillDetailModel.setQtyother(model.getQtyother());
    }
}
