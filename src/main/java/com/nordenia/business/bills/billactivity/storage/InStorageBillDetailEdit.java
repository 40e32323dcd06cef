/*
 * Edits one detail row of an incoming-stock bill as an activity built on BillDetailEdit. It reads
 * the row model from the launching intent, fills the inherited edit views from it, checks and
 * writes the edited values back, and then hands finished rows to the base class through
 * resultModels. The row held in mBillDetailModel is the state every override reads or changes.
 * Scanned serial numbers come back through onActivityResult. Batch entries in the inherited
 * blocknoModels list make returnData split the row into one copy per batch.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_InStorageBill;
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
 * 类的用途 ：进仓单 明细行编辑
 */

public class InStorageBillDetailEdit extends BillDetailEdit {

    /**
     * The row being edited. It is set in getIntentData from the intent extra, then read and
     * written by the other overrides, and finally added to resultModels either as itself or as one
     * cloned copy per batch.
     */
    private DetailModel_InStorageBill mBillDetailModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getIntentData() {

        // The intent must carry extras holding the row under billdetail_rowdata. If the extras
        // bundle is absent, getExtras() returns null and this line throws.
        mBillDetailModel = (DetailModel_InStorageBill) getIntent().getExtras().
                getSerializable("billdetail_rowdata");
        // For a serial-tracked item whose serial link key is still "0", the key is replaced with
        // the current time in milliseconds, so the row gets a non-zero value.
        // getSnrelationdlyorder() must not be null here.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
        setPtypeInfo(mBillDetailModel);
    }


    @Override
    protected void initView() {
        super.initView();
        // The position-group picker is shown only for items with stock positions. The stock
        // button, stock label and sub-quantity are hidden for every row.
        if (AppSetting.stringToBool(mBillDetailModel.getHasstockpos())) {
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);
        }
        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);
    }

    /**
     * 返回数据
     */
    @Override
    protected void returnData(Intent result) {
        // Serials scanned on this screen are stored on the row before the per-batch copies below
        // are made from it.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        // With batch tracking and at least one batch entry, the row is split. For example, batches
        // A with input 3 and B with input 2 give two result rows, with quantities 3 and 2.
        // Otherwise the edited row itself is the only result.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            final Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN baseBlockNoInfoWithSN : blocknoModels) {
                // The Gson round trip makes an independent copy, so changing one batch copy leaves
                // the original row and the other copies alone. Only fields that Gson serializes
                // are carried over.
                DetailModel_InStorageBill blockDetailModel = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_InStorageBill.class);

                // The row's batch number must not be null. The copy keeps its order link only when
                // the batch is the one the row already had.
                if (!blockDetailModel.getBlockno().equals(baseBlockNoInfoWithSN.getBlockno())) {
                    //如果更换了批号，把订单流水置为0
                    blockDetailModel.setDlyorder("0");
                }

                blockDetailModel.setBlockno(baseBlockNoInfoWithSN.getBlockno());
                // The row's prodate comes from the batch's arrivedate, while productdate and
                // expiredate are copied under their own names.
                blockDetailModel.setProdate(baseBlockNoInfoWithSN.getArrivedate());
                blockDetailModel.setExpiredate(baseBlockNoInfoWithSN.getExpiredate());
                blockDetailModel.setProductdate(baseBlockNoInfoWithSN.getProductdate());
                //数量是具体的批号数量
                blockDetailModel.setQty(baseBlockNoInfoWithSN.getInputqty());
                // Each copy takes the batch entry's serial link key in place of the row's own key.
                blockDetailModel.setSnrelationdlyorder(baseBlockNoInfoWithSN.getSnrelationdlyorder());
                resultModels.add(blockDetailModel);
            }

        } else {
            resultModels.add(mBillDetailModel);
        }
    }


    @Override
    protected boolean canSave() {
        // Checks run in order, so a zero quantity is reported before a missing batch number.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasBlock = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        // A batch number is required only when the item is batch-tracked.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasBlock) {
            showToast("管理批号存货，请录入批号");
            return false;
        }
        return true;
    }


    @Override
    protected void saveData() {
        // The warehouse is copied back only when the bill shows a per-row warehouse. Otherwise the
        // row keeps its loaded warehouse.
        if (billParam.showKtype) {
            //修改仓库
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

        // Each custom field is written back only if billConfigModel enables it, so disabled fields
        // keep the values the row arrived with.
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
        //商品备注
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel
                .getUnitname()));
        // Both %d slots are filled with the field's precision in afterChange. The pattern accepts
        // an optional leading dot followed by up to n digits, or digits with an optional dot and
        // up to n decimals, or a single whitespace character. With n=4, "12.3456" matches and
        // "12.34567" does not. With n=0, "12" and "12." match but "1.5" does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        //显示商品照片
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        //商品属性
        setPtypeProperty();

        // The serial button on the quantity view opens the scanner through toScanSN.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InStorageBillDetailEdit.this.toScanSN();
            }

        });


        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(),
                mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());

        // The production date view gets the same string as both its shown name and its value.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
        mBillDetailEditHolder.gptypeView.setSelectType("gptype");
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_gptpe));
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());
        //自定义字段-编辑界面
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
        // The "isReadOnly" extra disables quantity, comment and the other inputs. The comment
        // value is still filled in below, so it shows while disabled.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        //商品备注
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

    }


    @Override
    protected void setPtypeProperty() {
        // Joins the enabled item code, specification, type and barcode, skipping empty ones, with
        // single spaces. For example, code A1 and barcode 690 give "A1 690". Each getter used must
        // return non-null.
        StringBuilder showStr = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            //商品编码
            showStr.append(mBillDetailModel.getUsercode()).append(" ");
        }
        if (billConfigModel.pdispstandard && (!mBillDetailModel.getStandard().equals(""))) {
            //规格型号
            showStr.append(mBillDetailModel.getStandard()).append(" ");
        }
        if (billConfigModel.pdisptype && (!mBillDetailModel.get_type().equals(""))) {
            showStr.append(mBillDetailModel.get_type()).append(" ");
        }
        if (billConfigModel.pdispbarcode && (!mBillDetailModel.getBarcode().equals(""))) {
            //商品条码
            showStr.append(mBillDetailModel.getBarcode());
        }

    }

    @Override
    protected void selectUnitClick() {
        // Requests the item's units for the current customer, warehouse, batch number and
        // production date (the date view's name). The listener receives the options as a
        // JSONArray.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(),
                ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray returnValue) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int j = 0; j < returnValue.length(); j++) {
                                JSONObject jsonObject = returnValue.getJSONObject(j);
                                // Entries with an empty unitname are skipped. A JSON error stops
                                // the loop and keeps the units parsed so far. If no unit is left,
                                // no dialog opens.
                                if (!jsonObject.getString("unitname").equals("")) {
                                    unitArr.add(ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        CommonViewAndDialog.initJsonArrayListDialog(InStorageBillDetailEdit.this, "切换单位", returnValue, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean thisObj) {
                                        // The clicked position is passed on as an index into
                                        // unitArr.
                                        InStorageBillDetailEdit.this.changePriceAndUnit(unitArr, position);
                                    }
                                }).show();


                    }
                });
    }

    @Override
    protected void changePriceAndUnit(final ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        final BillPtypeQtyPriceDataModel billPtypeQtyPriceDataModel = unitArr.get
                (position);
        // The chosen unit supplies the row's barcode and stock quantity, and the header text is
        // rebuilt so it shows the new barcode.
        mBillDetailModel.setBarcode(billPtypeQtyPriceDataModel.getBarcode());
        mBillDetailModel.setStockqty(billPtypeQtyPriceDataModel.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()
        ));
        String unitName = billPtypeQtyPriceDataModel.getUnitname();
        String unit = billPtypeQtyPriceDataModel.getUnit();
        mBillDetailEditHolder.qtyView.setUnit(unitName, unit);
        mBillDetailModel.setUnit(unit);
        mBillDetailModel.setUnitname(unitName);


        // setFZQty runs after the new unit and unit name are stored on the row it receives.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // Any call that arrives while this one is running, such as one caused by the setText calls
        // below, returns at once while isChange is set.
        if (isChange) {
            return;
        }
        isChange = true;
        String changeStr = editText.getText().toString();
        // Empty text is accepted as is, with the cursor at its end.
        if (changeStr.equals("")) {
            editText.setText(changeStr);
            editText.setSelection(changeStr.length());
        } else {
            String patternStr;
            int precision;
            // The quantity field allows four decimals. Any other field handled here allows whole
            // numbers only.
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                precision = 4;
            } else {
                precision = 0;
            }
            patternStr = String.format(numberFormat, precision, precision);
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(changeStr);
            // Text that fails the pattern is reverted to mBeforeChangeStr with the cursor at the
            // end. For example, typing "1.23456" into quantity restores the previous text.
            if (!matcher.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            } else {
                // A magnitude above 100000000 shows the limit toast and reverts the text. Exactly
                // 100000000 is accepted.
                if (Math.abs(ComFunc.StringToDouble(changeStr)) > 100000000) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            }
        }
        // Cleared on every path except an exception, so the next edit is processed.
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens batch selection with the current quantity, warehouse id, the bill's warehouse
        // name, the item id, its serial flag and a false flag.
        ChooseBlocknoActivity.startActivity(InStorageBillDetailEdit.this,
                mBillDetailEditHolder.qtyView.getValue() + "",
                ktypeid + "",
                billParam.kfullname,
                mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(),
                false,
                billParam);
    }

    /**
     * 扫描SN码
     */
    @Override
    protected void toScanSN() {
        // The base step runs first. Then the scanner opens for the "instoragebill" type with the
        // item, the warehouse and the row's current serial list, so earlier scans are passed in.
        super.toScanSN();
        WlbScanSNActivity.startScanSnWithResult(this, "instoragebill", mBillDetailModel.get_typeid(), ktypeid, "", getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here. Serial results are applied to the row through
        // afterScanOperator, and super still receives every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 扫描SN码返回
                case ConstResult.REQUEST_TO_SELECT_SN:
                    ArrayList<Object> snlist = (ArrayList<Object>) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, (ArrayList) snlist);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After the base class handles the chosen warehouse, the row takes its total, auxiliary
        // and other quantities from the selected stock entry.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
