/*
 * Edits one sub-part row of a bill and hands the edited row or rows back to the caller.
 * getIntentData reads a DetailModel_SubPartBill from the launching intent, and initView and
 * initData fill the inherited holder views from it. Quantity, block number, unit, custom-field and
 * comment edits are written back into that same model object, either as they happen or in
 * saveData. returnData then places either the model itself or one copy per chosen block number
 * into resultModels. initView and initData dereference useQtyView, which is only assigned in
 * getIntentData, so getIntentData must run before them.
 */
package com.nordenia.business.bills.billactivity.production;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.NumberEditView;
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
 * description ：验货入库子件
 */
public class CheckAcceptBillSubpartDetailEdit extends BillDetailEdit {

    /**
     * The row being edited. It is read once from the extras and then changed in place by saveData,
     * afterChange, changePriceAndUnit, onSelectKtypeResult and the serial-scan result.
     */
    private DetailModel_SubPartBill mBillDetailModel;
    /**
     * Read-only quantity field with the label "本次使用". It is filled from the model's quantity once
     * in initData.
     */
    private NumberEditView useQtyView;

    @Override
    protected void getIntentData() {
        // The extras must hold a DetailModel_SubPartBill under "billdetail_rowdata". A missing
        // bundle or an entry of another type throws here.
        mBillDetailModel= (DetailModel_SubPartBill) getIntent().getExtras().getSerializable("billdetail_rowdata");

        // For a row with serial numbers, a serial link key of "0" is replaced with the current
        // time in milliseconds as a string. This gives the row its own non-zero key before the
        // serial lists are built. A null key would throw at the equals call.
        if(AppSetting.stringToBool(mBillDetailModel.hasserialno)){
            if(mBillDetailModel.getSnrelationdlyorder().equals("0")){
                mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis()+"");
            }
        }
        super.getIntentData();;
        imageurl = mBillDetailModel.imgurl;
        // These inherited flags are set to false for every sub-part row, whatever the base class
        // set from the intent.
        isnegtiveqty = false;
        modifyPrice = false;
        setPtypeInfo(mBillDetailModel);
        // The view is looked up here rather than in initView because both initView and initData
        // use it.
        useQtyView=findViewById(R.id.bill_detail_useQty);
        hideFZQty();
    }

    @Override
    protected void initView() {
        super.initView();
        // The editable quantity view is hidden, but canSave and saveData still read its value.
        // initData fills that value from the model.
        mBillDetailEditHolder.qtyView.setVisibility(View.GONE);
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.priceView.setLabel("单位成本");
        mBillDetailEditHolder.tvTotalLabel.setText("本次使用金额");

        mBillDetailEditHolder.unusedQtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.tasknumberView.setVisibility(View.VISIBLE);

        useQtyView.setVisibility(View.VISIBLE);
        useQtyView.setLabel("本次使用");
        useQtyView.setEnabled(false);
    }

    @Override
    protected void returnData(Intent intent) {
        // Scanned serial numbers are attached to the model first, so every copy made below starts
        // from the model as it is after this call.
        if(snModels.size()>0){
            setSelfSNList(mBillDetailModel,snModels);
        }
        // With block-number management and at least one chosen block, one result row is produced
        // per block. Each row is a deep copy of the model made through a Gson round trip.
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size()!=0){
            Gson gson=new Gson();
            for (BaseBlockNoInfoWithSN item:blocknoModels) {
                DetailModel_SubPartBill tmp = gson.fromJson(gson.toJson(mBillDetailModel),DetailModel_SubPartBill.class);
                // Only a copy whose block number already equals the chosen one keeps its dlyorder;
                // all others get "0". For example, a model with block "A" and chosen blocks A and
                // B gives two rows: A keeps its dlyorder and B gets "0". Each row takes its
                // quantity from that block's inputqty.
                if(!tmp.getBlockno().equals(item.getBlockno())){
                    tmp.setDlyorder("0");
                }
                tmp.setBlockno(item.getBlockno());
                tmp.setProdate(item.getArrivedate());
                tmp.setExpiredate(item.getExpiredate());
                tmp.setProductdate(item.getProductdate());
                tmp.setQty(item.getInputqty());
                tmp.setSnrelationdlyorder(item.getSnrelationdlyorder());
                resultModels.add(tmp);
            }
        }else{
            // With no block management, or with no blocks chosen, the edited model itself is the
            // single result.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        // Any value that parses to zero, such as "0" or "0.00", blocks saving.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue())==0){
            showToast( "数量不能为0");
            return false;
        }
        boolean isUserBlockNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());//启用批号管理

        // An empty block number is refused only for goods that use block-number management.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && isUserBlockNo) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse on the row is overwritten only when the bill shows a per-row warehouse.
        if(billParam.showKtype){
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        // The unit id comes from the quantity view's unit tag and the display name from its unit
        // name, so both stay in step with the last unit choice.
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setUnusedqty(mBillDetailEditHolder.unusedQtyView.getValue());
            /*保存客户自定义字段数据*/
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
        //保存备注
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());
    }

    @Override
    protected void initData() {

        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(
                mBillDetailModel.getUnitname()));
        //初始化数据
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(),
                mBillDetailModel.get_typeid());

        setPtypeProperty();
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());

        // The serial button on the quantity view opens the serial scanner for this row.
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toScanSN();
            }
        });
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(),
                mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());
        mBillDetailEditHolder.priceView.editValue.
                setText(mBillDetailModel.getPrice());

        mBillDetailEditHolder.editTotal.setText(mBillDetailModel.getTotal());

        mBillDetailEditHolder.unusedQtyView.setLabel("未用数量");
        mBillDetailEditHolder.unusedQtyView.setValue(mBillDetailModel.getUnusedqty());
        mBillDetailEditHolder.unusedQtyView.setUnit(mBillDetailModel.getUnitname(),
                mBillDetailModel.getUnit());
        mBillDetailEditHolder.unusedQtyView.showUnit(!StringUtils.isNullOrEmpty(
                mBillDetailModel.getUnitname()));

        // Shows the model's quantity and unit. The setters chain because each returns the view.
        useQtyView.
                setValue(mBillDetailModel.getQty()).
                setUnit(mBillDetailModel.getUnitname(),mBillDetailModel.getUnit());
        useQtyView.showUnit(!StringUtils.isNullOrEmpty(
                mBillDetailModel.getUnitname()));

        mBillDetailEditHolder.tasknumberView.setLabel("任务单号");
        mBillDetailEditHolder.tasknumberView.setValue(mBillDetailModel.getTasknumber());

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

        // In read-only mode, the quantity and comment fields are disabled and setViewEnable(false)
        // is called.
        if(getIntent().getBooleanExtra("isReadOnly",false)){
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        StringBuilder sbPtypeInfo = new StringBuilder();
        //编号
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sbPtypeInfo.append(mBillDetailModel.getUsercode());
            sbPtypeInfo.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sbPtypeInfo.append(mBillDetailModel.getStandard());
            sbPtypeInfo.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sbPtypeInfo.append(mBillDetailModel.get_type());
            sbPtypeInfo.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sbPtypeInfo.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Asks for the product's units, using the customer and warehouse ids and the current block
        // number and production date, and handles the reply in the callback below.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray returnValue) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < returnValue.length(); i++) {
                                JSONObject jsonObject;
                                jsonObject = returnValue.getJSONObject(i);
                                // Entries with an empty unit name are skipped. A JSONException
                                // ends the loop, but the entries already parsed are kept.
                                if (!jsonObject.getString("unitname").equals("")) {
                                    BillPtypeQtyPriceDataModel item = ComFunc.parseJsonWithGson(jsonObject.toString(),
                                            BillPtypeQtyPriceDataModel.class);
                                    unitArr.add(item);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // No dialog is shown when no usable unit came back.
                        if (unitArr.size() <= 0) return;
                        CommonViewAndDialog.initJsonArrayListDialog(CheckAcceptBillSubpartDetailEdit.this, "切换单位", returnValue,
                                "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {

                                    @Override
                                    public void OnAfterItemClick(int pos, ListDialog.ItemBean item) {
                                        changePriceAndUnit(unitArr, pos);

                                    }
                                }).show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int pos) {
        // pos indexes unitArr. The chosen unit's barcode and stock quantity replace the model's,
        // and the name line is redrawn with the new barcode.
        BillPtypeQtyPriceDataModel selectData = unitArr.get(pos);
        mBillDetailModel.setBarcode(selectData.getBarcode());
        mBillDetailModel.setStockqty(selectData.getQty());
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(), "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type()
        ));
        mBillDetailEditHolder.qtyView.setUnit(selectData.getUnitname(), selectData.getUnit());
        mBillDetailModel.setUnit(selectData.getUnit());
        mBillDetailModel.setUnitname(selectData.getUnitname());
        // After the unit changes, setFZQty is called again on the model.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // isChange stops re-entry, because setText below fires the text watcher again while this
        // method is still running.
        if (isChange) return;
        isChange = true;
        String afterEditStr = editText.getText().toString();
        // Empty text is accepted as it is, and the cursor is moved to the end.
        if (afterEditStr.equals("")) {
            editText.setText(afterEditStr);
            editText.setSelection(afterEditStr.length());
        } else {
            // The quantity field allows four decimals; any other field routed here allows none, so
            // "1.5" is refused there.
            int decimalPlaces = 0;
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                decimalPlaces = 4;
            }
            String regex = String.format(numberFormat, decimalPlaces, decimalPlaces);
            Pattern pattern = Pattern.compile(regex);
            Matcher match = pattern.matcher(afterEditStr);
            //小数点后位数设置
            if (!match.matches()) {
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            }
            // 单据允许最大金额
            else if (Math.abs(ComFunc.StringToDouble(afterEditStr)) > 100000000) {
                ToastUtils.getInstance().show(
                        editText.getContext(),
                        getRString( com.telvolia.core.R.string.totallimit_hint));
                editText.setText(mBeforeChangeStr);
            }
        }

        // The quantity text, as it stands after any revert, is copied straight into the model, and
        // setFZQty is then called on it.
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        }

        // Clearing the flag lets the next user edit be checked again.
        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // Opens the block-number chooser with the current quantity, the warehouse id and name, and
        // the product's serial flag.
        ChooseBlocknoActivity.startActivity(this,
                mBillDetailEditHolder.qtyView.getValue()+"",
                ktypeid + "",
                billParam.kfullname,
                mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(),
                false,billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // Opens the scanner with the product and warehouse ids and the row's current serial list.
        WlbScanSNActivity.startScanSnWithResult(this,
                "checkacceptbill",
                mBillDetailModel.get_typeid(),
                ktypeid, "", getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫码结果单独处理
        if (resultCode == Activity.RESULT_OK && requestCode== ConstResult.REQUEST_TO_SELECT_SN) {
            afterScanOperator(mBillDetailModel,(ArrayList)data.getSerializableExtra("sns"));
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean item){
        // After the base class handles the warehouse choice, that stock line's total, auxiliary
        // and other quantities are copied into the model.
        super.onSelectKtypeResult(item);
        mBillDetailModel.setAllqty(item.getQty());
        mBillDetailModel.setQtyauxiliary(item.getQtyauxiliary());
        mBillDetailModel.setQtyother(item.getQtyother());
    }
}
