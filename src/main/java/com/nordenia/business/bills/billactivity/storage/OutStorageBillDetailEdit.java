/*
 * Edits one detail row of an outbound-storage bill on the shared BillDetailEdit screen, loading a
 * serialized DetailModel_OutStorageBill into the base class's view holder and writing edits back
 * to it. getIntentData sets mBillDetailModel, which initView, initData and every later override
 * read. canSave validates the input, saveData copies view values into the model, and returnData
 * adds one or more rows to resultModels, using the inherited snModels and blocknoModels lists.
 * Serial scans, batch selection and unit switching go out to other activities or dialogs and
 * update the same model when their results come back.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OutStorageBill;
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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库单单据中，详细列表点击和编辑界面
 */
public class OutStorageBillDetailEdit extends BillDetailEdit {

    /**
     * The row being edited; every override reads or writes it, and returnData hands it, or copies
     * of it, back in resultModels.
     */
    private DetailModel_OutStorageBill mBillDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentData() {
        // The row must arrive serialized under "billdetail_rowdata"; there is no fallback when the
        // extra is absent.
        mBillDetailModel = (DetailModel_OutStorageBill) getIntent().getExtras().getSerializable("billdetail_rowdata");

        //管理序列号且尚未关联时，用当前时间作为关联号
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        //初始化公共的数据
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
        //商品信息
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();

        //管理存储结构时显示
        if (AppSetting.stringToBool(mBillDetailModel.getHasstockpos())) {
            mBillDetailEditHolder.gptypeView.setVisibility(View.VISIBLE);
        }

        // These three stock widgets are hidden whatever the settings are.
        mBillDetailEditHolder.btnStock.setVisibility(View.GONE);//库存
        mBillDetailEditHolder.tvStock.setVisibility(View.GONE);//商品名称中所标记的库存
        mBillDetailEditHolder.tvSubQty.setVisibility(View.GONE);//减去的库存
    }

    @Override
    protected void returnData(Intent intent) {
        // The serial list is applied before any batch copies are made below, so each copy is taken
        // from the model after this step.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }

        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {

            //将mBillDetailModel重新按照blocknodetailmodels的个数进行添加到数据源上
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blocknodetailmodel : blocknoModels) {
                // A Gson round-trip gives an independent copy, so each batch row can get its own
                // values. For example, batches A with input 3 and B with input 2 yield two rows
                // with qty 3 and 2, each carrying its own dates and snrelationdlyorder. The
                // original model itself is not added.
                DetailModel_OutStorageBill blockNoDetailModel = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_OutStorageBill.class);
                // A copy whose batch matches the original keeps the original dlyorder.
                if (!blockNoDetailModel.getBlockno().equals(blocknodetailmodel.getBlockno())){ //批号改变了，就把dlyorder置0
                    blockNoDetailModel.setDlyorder("0");
                }
                blockNoDetailModel.setBlockno(blocknodetailmodel.getBlockno());
                // prodate takes the batch's arrive date, while productdate takes its product date.
                blockNoDetailModel.setProdate(blocknodetailmodel.getArrivedate());
                blockNoDetailModel.setExpiredate(blocknodetailmodel.getExpiredate());
                blockNoDetailModel.setProductdate(blocknodetailmodel.getProductdate());
                blockNoDetailModel.setQty(blocknodetailmodel.getInputqty());
                blockNoDetailModel.setSnrelationdlyorder(blocknodetailmodel.getSnrelationdlyorder());

                resultModels.add(blockNoDetailModel);
            }
        } else {
            // When the goods do not manage batches, or no batches were chosen, the single edited
            // model is returned as it is.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        // Only a value equal to 0 is rejected; negative quantities pass this check.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasBlockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        //如果商品是管理批号的，需要输入批号
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasBlockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is overwritten only when the bill shows a warehouse column; otherwise the
        // row keeps its incoming warehouse.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());//数量
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());//批号
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());//生产日期
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());//单位
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());//单位名称
        mBillDetailModel.setGpfullname(mBillDetailEditHolder.gptypeView.getName());
        mBillDetailModel.setGptypeid(mBillDetailEditHolder.gptypeView.getValue());//存储结构的值
        // Each custom field is copied only when it is configured, so a hidden field keeps its
        // stored value instead of being cleared.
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
        mBillDetailModel.setComment(mBillDetailEditHolder.editComment.getValue());//备注
    }

    @Override
    protected void initData() {
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // The template has two %d slots for the maximum number of decimal digits, filled in by
        // afterChange. With 4, "12.3456" and ".5" match, "12.34567" fails, and the \s alternative
        // accepts a single whitespace character.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        //商品图片
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

        //scan SN
        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });

        //数量单位部分
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.getBlockno());
        // The production date is set as both name and value; selectUnitClick later reads the name
        // as the date it sends.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.getProdate());
        mBillDetailEditHolder.proDateView.setValue(mBillDetailModel.getProdate());

        //存储结构
        mBillDetailEditHolder.gptypeView.setSelectType("gptype");
        mBillDetailEditHolder.gptypeView.setLabel(getResources().getString(R.string.bill_gptpe));
        mBillDetailEditHolder.gptypeView.setName(mBillDetailModel.getGpfullname());
        mBillDetailEditHolder.gptypeView.setValue(mBillDetailModel.getGptypeid());

        //自定义属性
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

        //只读
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());

    }

    @Override
    protected void setPtypeProperty() {
        //商品属性 可根据需要实现
        StringBuilder pProperty = new StringBuilder();
        // Builds the enabled, non-empty attributes in the order code, standard, type, barcode,
        // each followed by a space except the barcode. For example, code "A01" with barcode "690"
        // gives "A01 690".
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            pProperty.append(mBillDetailModel.getUsercode());
            pProperty.append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            pProperty.append(mBillDetailModel.getStandard());
            pProperty.append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            pProperty.append(mBillDetailModel.get_type());
            pProperty.append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            pProperty.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Requests the unit list for this goods, customer, warehouse, current batch and production
        // date. The callback parses each entry with a non-empty unitname into a model.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(),
                ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray array) {
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
                        try {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jo = array.getJSONObject(i);
                                //最小转换率相关 可能返回unit空字符串
                                if (!jo.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.<BillPtypeQtyPriceDataModel>parseJsonWithGson(jo.toString(),
                                            BillPtypeQtyPriceDataModel.class));
                            }
                        } catch (JSONException e) {
                            // On a JSONException the loop stops, and entries already parsed stay
                            // in unitArr.
                            e.printStackTrace();
                        }

                        // No dialog is shown when no entry had a usable unit name.
                        if (unitArr.size() <= 0)
                            return;

                        // The dialog lists the raw array by "unitname", and the clicked position
                        // is passed on to index unitArr.
                        CommonViewAndDialog.initJsonArrayListDialog(OutStorageBillDetailEdit.this, "切换单位", array, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                                        changePriceAndUnit(unitArr, position);
                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(final ArrayList<BillPtypeQtyPriceDataModel> data, int position) {
        BillPtypeQtyPriceDataModel dataModel = data.get(position);
        // The barcode is updated before the full name is rebuilt below, so the header shows the
        // new unit's barcode.
        mBillDetailModel.setBarcode(dataModel.getBarcode());

        mBillDetailModel.setStockqty(dataModel.getQty());

        String fullname = stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(), mBillDetailModel.get_type());
        mBillDetailEditHolder.txtFullname.setText(fullname);
        mBillDetailEditHolder.qtyView.setUnit(dataModel.getUnitname(), dataModel.getUnit());
        mBillDetailModel.setUnit(dataModel.getUnit());
        mBillDetailModel.setUnitname(dataModel.getUnitname());
        // setFZQty runs after the unit fields are set, so it sees the newly chosen unit.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText v) {
        // Guards against re-entry, since the setText calls below can fire this handler again while
        // it is still running.
        if (isChange) {
            return;
        }
        isChange = true;

        String string = v.getText().toString();
        // An empty field is accepted; it is reset and the cursor moves to the end.
        if (string.equals("")) {
            v.setText(string);
            v.setSelection(string.length()); //光标移到最后
        } else {
            // Any field other than the quantity editor allows 0 decimals. For example, "1." is
            // accepted there, but "1.5" fails and the text reverts to mBeforeChangeStr.
            int digits = 0;

            if (v == mBillDetailEditHolder.qtyView.editQty) {
                digits = 4;
            }

            //数字包含数量和金额
            Pattern pattern = Pattern.compile(String.format(numberFormat, digits, digits));
            if (!pattern.matcher(string).matches()) {//失败,说明格式不正确
                v.setText(mBeforeChangeStr);
                v.setSelection(v.getText().toString().length()); //光标移到最后
            } else {//验证成功，那么判断一下是否超出范围
                // Input that matches but exceeds 100000000 in absolute value, such as "100000001",
                // reverts to the previous text. The cursor is not moved in this branch.
                if (java.lang.Math.abs(ComFunc.StringToDouble(string)) > 100000000) { //上限1亿
                    ToastUtils.getInstance().show(v.getContext(), getRString(R.string.totallimit_hint));
                    v.setText(mBeforeChangeStr);
                }
            }
        }

        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {//多批号
        // Opens the batch chooser with the current quantity, the warehouse id and name, the goods
        // id and its serial flag.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "",
                billParam.kfullname, mBillDetailModel.get_typeid(), mBillDetailModel.getHasserialno(),
                false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();

        // Passes the serial list already attached to this row along with the goods and warehouse
        // ids.
        WlbScanSNActivity.startScanSnWithResult(this, "instoragebill", mBillDetailModel.get_typeid(), ktypeid,
                "", getSelfSNList(mBillDetailModel));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. Every result is then forwarded to the base
        // class, whatever its request code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // REQUEST_TO_SELECT_SN is the SN scan. Its result is applied only on RESULT_OK.
                    case ConstResult.REQUEST_TO_SELECT_SN: //扫描的SN
                        afterScanOperator(mBillDetailModel, (ArrayList) data.getSerializableExtra("sns"));
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 查询出商品的信息之后
     */
    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After the base class handles the warehouse choice, that warehouse's stock quantities are
        // copied into the row.
        super.onSelectKtypeResult(stockBean);

        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
