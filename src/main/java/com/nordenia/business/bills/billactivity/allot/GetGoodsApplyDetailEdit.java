/*
 * Edits one detail row of a goods-request bill ("getgoodsapply") by overriding the hooks of
 * ApplyTypeDetailEdit. getIntentData takes the row model from the launching intent, and initData
 * copies its quantity, unit, block number, production date, free fields and comment into the
 * holder views. saveData writes the view values back into the same model, and returnData hands it,
 * or one copy per chosen block, to resultModels. Quantity typing goes through afterChange, which
 * checks the text against numberFormat and recomputes the auxiliary quantity. Serial-number scans
 * come back through onActivityResult.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.app.Activity;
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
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

public class GetGoodsApplyDetailEdit extends ApplyTypeDetailEdit {
    /**
     * Row being edited; it is null until getIntentData assigns it, and every other method here
     * reads or writes it.
     */
    private DetailModel_GetGoodsApply mBillDetailModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // Passes the product id, store id, bill type tag and the row's serial numbers under "sns"
        // to the scanner.
        Intent intent = new Intent(this, WlbScanSNActivity.class);
        intent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("billtype", "getgoodsapply");
        intent.putExtra("sns", getSelfSNList(mBillDetailModel));
        // REQUEST_TO_SELECT_SN must match the case in onActivityResult, which hands the returned "sns"
        // list to afterScanOperator.
        startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
    }


    @Override
    protected void initView() {
        super.initView();
        mBillDetailEditHolder.priceView.setVisibility(View.GONE);

    }

    @Override
    protected void getIntentData() {
        // The row arrives serialized under "billdetail_rowdata"; the cast throws if the extra
        // holds another detail type.
        mBillDetailModel = (DetailModel_GetGoodsApply) getIntent().getExtras().getSerializable("billdetail_rowdata");

        // A serialized item whose serial link key is still "0" gets a new key, the current
        // millisecond count as a string, before the base getIntentData runs.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder("" + System.currentTimeMillis());
        }
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;

        // Negative quantities and the gift option are switched off for this bill type.
        isnegtiveqty = false;
        useGift = false;
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void returnData(Intent resultData) {
        // Serials are attached only when some exist; an empty list leaves the row's stored serials
        // untouched.
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        // A block-managed item with chosen blocks yields one result row per block instead of the
        // single edited row.
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            for (BaseBlockNoInfoWithSN blockNoModel : blocknoModels) {
                // The Gson round trip gives each block its own deep copy; reusing one object would
                // leave every added row holding the last block's values.
                DetailModel_GetGoodsApply mBillDetailModel2 = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_GetGoodsApply.class);
                // Example: the row had block A and blocks A and B were chosen; the A copy keeps
                // its dlyorder, the B copy gets "0".
                if (!mBillDetailModel2.getBlockno().equals(blockNoModel.getBlockno())) {
                    mBillDetailModel2.setDlyorder("0");
                }
                mBillDetailModel2.setBlockno(blockNoModel.getBlockno());
                // The block's arrivedate is stored as prodate, and its input quantity becomes the
                // row quantity.
                mBillDetailModel2.setProdate(blockNoModel.getArrivedate());
                mBillDetailModel2.setExpiredate(blockNoModel.getExpiredate());
                mBillDetailModel2.setProductdate(blockNoModel.getProductdate());
                mBillDetailModel2.setQty(blockNoModel.getInputqty());
                mBillDetailModel2.setSnrelationdlyorder(blockNoModel.getSnrelationdlyorder());
                resultModels.add(mBillDetailModel2);
            }
        } else {
            // Without blocks, the edited model itself is returned.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected void saveData() {
        // Store fields are written only when the store picker is shown, so a hidden picker leaves
        // the row's store unchanged.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());

        // Each free field is saved only when enabled in the bill config; disabled ones keep their
        // previous model value.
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
        // The unit label is shown only when the row has a unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // The two %d slots both take the allowed decimal count. With 4, "12.3456" and ".5" match
        // but "12.34567" does not; with 0, "12" and "12." match. A lone whitespace character also
        // matches.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";

        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

        mBillDetailEditHolder.qtyView.btnSN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanSN();
            }
        });
        mBillDetailEditHolder.qtyView.setValue(mBillDetailModel.getQty());
        mBillDetailEditHolder.qtyView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());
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
        // A read-only launch disables the quantity box, the comment and the views handled by
        // setViewEnable.
        boolean isReadOnly = getIntent().getBooleanExtra("isReadOnly", false);
        if (isReadOnly) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }

        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    @Override
    protected void setPtypeProperty() {
        // Joins user code, standard, type and barcode, each only when its display flag is on and
        // the value is non-empty; code "A1" plus barcode "690" gives "A1 690".
        StringBuilder sb = new StringBuilder();
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            sb.append(mBillDetailModel.getUsercode()).append(" ");
        }
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            sb.append(mBillDetailModel.getStandard()).append(" ");
        }
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            sb.append(mBillDetailModel.get_type()).append(" ");
        }
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            sb.append(mBillDetailModel.getBarcode());
        }
    }

    @Override
    protected void selectUnitClick() {
        // Units are requested for this product with the client, store, current block number and
        // the production date shown in proDateView.
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid,
                mBillDetailEditHolder.blockNoView.getValue(), mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(final JSONArray jsonArray) {
                        ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Units with an empty name are not added to unitArr.
                                if (!object.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.parseJsonWithGson(object.toString(),
                                            BillPtypeQtyPriceDataModel.class));
                            }
                        } catch (JSONException e) {
                            // A parse error ends the loop; units parsed before it are kept.
                            e.printStackTrace();
                        }
                        // With no usable unit, no dialog is shown.
                        if (unitArr.size() <= 0) return;
                        CommonViewAndDialog.initJsonArrayListDialog(GetGoodsApplyDetailEdit.this, "切换单位", jsonArray, "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position,
                                                                 ListDialog.ItemBean itemBean) {
                                        // The clicked position is used as an index into unitArr.
                                        changePriceAndUnit(unitArr, position);

                                    }
                                }).show();

                    }
                });
    }


    @Override
    protected boolean canSave() {
        ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue());
        // A quantity that parses to zero blocks saving.
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());

        // An item managed by block number cannot be saved without one.
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        return true;
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {
        // The chosen unit replaces the row's barcode and stock quantity.
        BillPtypeQtyPriceDataModel unitModel = unitArr.get(position);
        mBillDetailModel.setBarcode(unitModel.getBarcode());
        mBillDetailModel.setStockqty(unitModel.getQty());

        // The title is rebuilt so it shows the new unit's barcode.
        mBillDetailEditHolder.txtFullname.setText(stringWithFullname(mBillDetailModel.getFullname(),
                "商品编号：" + mBillDetailModel.getUsercode(),
                "商品条码：" + mBillDetailModel.getBarcode(),
                "规格型号：" + mBillDetailModel.getStandard(),
                mBillDetailModel.get_type()));


        mBillDetailEditHolder.qtyView.setUnit(unitModel.getUnitname(), unitModel.getUnit());
        mBillDetailModel.setUnit(unitModel.getUnit());
        mBillDetailModel.setUnitname(unitModel.getUnitname());
        // The auxiliary quantity is recomputed for the new unit.
        setFZQty(mBillDetailModel);
        mBillDetailEditHolder.ckIsGift.isChecked();
        setPtypeProperty();
    }

    /**
     * edittext监听输入变化事件，改变后调用方法
     *
     * @param edtInput
     */
    @Override
    protected void afterChange(EditText edtInput) {
        // setText below fires the input listener again; the isChange flag makes that nested call
        // return at once instead of re-validating.
        if (isChange) {
            return;
        }
        isChange = true;
        int decimals;
        String s = edtInput.getText().toString();

        if (s.equals("")) {
            edtInput.setText(s);
            edtInput.setSelection(s.length());
        } else {
            // The quantity box allows four decimals; every other box routed here allows whole
            // numbers only.
            decimals = edtInput == mBillDetailEditHolder.qtyView.editQty ? 4 : 0;
            Pattern pattern = Pattern.compile(String.format(numberFormat, decimals, decimals));
            Matcher m = pattern.matcher(s);
            if (!m.matches()) {
                // Input that fails the pattern is replaced by the text from before the edit, with
                // the cursor moved to the end.
                edtInput.setText(mBeforeChangeStr);
                edtInput.setSelection(edtInput.getText().toString().length());
            } else {
                // A value whose magnitude exceeds 1E08 (100,000,000) shows the limit hint and is
                // reverted too.
                if (Math.abs(ComFunc.StringToDouble(s)) > 1E08) {
                    ToastUtils.getInstance().show(edtInput.getContext(),getRString(R.string.totallimit_hint));
                    edtInput.setText(mBeforeChangeStr);
                }
            }
        }
        // After any revert, the quantity box's final text is copied to the model and the auxiliary
        // quantity is recomputed.
        if (edtInput == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(edtInput.getText().toString());
            setFZQty(mBillDetailModel);
        }
        // Cleared so the next edit is processed.
        isChange = false;
    }


    @Override
    protected void onBlockNoClick() {
        // Opens the block chooser with the current quantity, the store id and name, the product id
        // and its serial flag.
        ChooseBlocknoActivity.startActivity(this,""+mBillDetailEditHolder.qtyView.getValue()+"",""+ktypeid,billParam.kfullname,mBillDetailModel.get_typeid(),mBillDetailModel.getHasserialno(),false,billParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; every request code, this one included, is
        // still passed to the base class.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstResult.REQUEST_TO_SELECT_SN:
                    afterScanOperator(mBillDetailModel, (ArrayList) data.getSerializableExtra("sns"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void afterScanOperator(DetailModel_Bill mDetailModel, ArrayList<BillSNModel> snModels) {
        super.afterScanOperator(mDetailModel, snModels);
        // Re-running afterChange on the quantity box refreshes the model quantity and auxiliary
        // quantity after a scan.
        afterChange(mBillDetailEditHolder.qtyView.editQty);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        super.onSelectKtypeResult(stockBean);
        // A newly chosen store brings its stock, auxiliary and other quantities into the row.
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
