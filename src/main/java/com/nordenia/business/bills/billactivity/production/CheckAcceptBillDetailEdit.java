/*
 * Provides the screen for editing a single detail row of a check-accept bill on top of the shared
 * BillDetailEdit base. The row model arrives serialized in the launching Intent and is held in
 * mBillDetailModel for the whole lifetime of the screen. initData copies the model into the
 * inherited view holder. saveData copies the views back into the model, and returnData places the
 * result into resultModels: either the model itself or one copy per chosen block number. Input
 * validation (afterChange), unit switching, serial-number scanning and warehouse selection each
 * update the same model in place, so its state always reflects the latest user action.
 */
package com.nordenia.business.bills.billactivity.production;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckAcceptBill;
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

public class CheckAcceptBillDetailEdit extends BillDetailEdit {

    private DetailModel_CheckAcceptBill mBillDetailModel;


    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must contain "billdetail_rowdata". If the Intent has no extras bundle, the
        // call on bundle throws before anything else runs.
        mBillDetailModel = (DetailModel_CheckAcceptBill) bundle.getSerializable("billdetail_rowdata");

        // A row with serial numbers whose relation key is still "0" gets the current time in
        // milliseconds as its key. For example, it becomes "1700000000000" instead of "0", so the
        // serial numbers recorded for this row have a non-zero link to it.
        if (AppSetting.stringToBool(mBillDetailModel.hasserialno) && mBillDetailModel.getSnrelationdlyorder().equals("0")) {
            mBillDetailModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }

        super.getIntentData();

        imageurl = mBillDetailModel.imgurl;
        // These flags are assigned after super.getIntentData(), so they override any values the
        // base class set there. They turn off negative stock and price editing for this bill type.
        isnegtiveqty = false;  //是否允许负库存
        modifyPrice = false; //是否允许修改价格

        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // 有合计信息的单据可以显示
        mBillDetailEditHolder.llytTotal.setVisibility(View.VISIBLE);
        // 显示验收类型
        mBillDetailEditHolder.accepttypeView.setVisibility(View.VISIBLE);
        // 显示仓库
        mBillDetailEditHolder.ktypeView.setVisibility(View.VISIBLE);
        // 显示客户信息
        mBillDetailEditHolder.ctypeView.setVisibility(View.VISIBLE);
        // 显示生产者信息
        mBillDetailEditHolder.etypeView.setVisibility(View.VISIBLE);
        // 显示车间
        mBillDetailEditHolder.wstypeView.setVisibility(View.VISIBLE);
        // 显示任务单号
        mBillDetailEditHolder.tasknumberView.setVisibility(View.VISIBLE);
        // 显示耗用工时
        mBillDetailEditHolder.workinghoursView.setVisibility(View.VISIBLE);


        hideFZQty();
    }

    @Override
    protected void returnData(Intent intent) {

        // 分批序列号信息 单个模型存放多序列号集合
        if (snModels.size() > 0) {
            setSelfSNList(mBillDetailModel, snModels);
        }
        if (AppSetting.stringToBool(mBillDetailModel.getHasblockno()) && blocknoModels.size() != 0) {
            Gson gson = new Gson();
            // Each selected batch produces its own detail row. In this branch the edited model
            // itself is never added; only its copies are.
            for (BaseBlockNoInfoWithSN blockNoInfoWithSN : blocknoModels) {
                // 多批号逻辑 copy多个明细 一个批号一个
                DetailModel_CheckAcceptBill model = gson.fromJson(gson.toJson(mBillDetailModel), DetailModel_CheckAcceptBill.class);

                // Only the copy whose block number equals the row's current one keeps the existing
                // dlyorder; every other copy is reset to "0". For example, a row with block "A"
                // and dlyorder "15", split into batches A and B, yields A with "15" and B with
                // "0".
                if (!model.getBlockno().equals(blockNoInfoWithSN.getBlockno())) {
                    model.setDlyorder("0");
                }
                model.setBlockno(blockNoInfoWithSN.getBlockno());
                model.setProdate(blockNoInfoWithSN.getArrivedate());
                model.setExpiredate(blockNoInfoWithSN.getExpiredate());
                model.setProductdate(blockNoInfoWithSN.getProductdate());
                model.setQty(blockNoInfoWithSN.getInputqty());
                model.setSnrelationdlyorder(blockNoInfoWithSN.getSnrelationdlyorder());
                resultModels.add(model);
            }
        } else {
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected boolean canSave() {
        // 数量不能为0
        if (ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0) {
            showToast("数量不能为0");
            return false;
        }
        // 是否管理批号
        boolean hasblockno = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        //批号 当商品启用了批号后批号不能为空
        if (StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue()) && hasblockno) {
            showToast("管理批号存货，请录入批号");
            return false;
        }

        return true;
    }

    @Override
    protected void saveData() {

        // The assignments from ktypeView further down set the warehouse id and name again, so
        // those values are the ones the model ends up keeping.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        mBillDetailModel.setQty(mBillDetailEditHolder.qtyView.getValue());
        mBillDetailModel.setUnit(mBillDetailEditHolder.qtyView.getUnitTag());
        mBillDetailModel.setBlockno(mBillDetailEditHolder.blockNoView.getValue());
        mBillDetailModel.setProdate(mBillDetailEditHolder.proDateView.getValue());
        mBillDetailModel.setUnitname(mBillDetailEditHolder.qtyView.getUnitName());
        mBillDetailModel.setAccepttypename(mBillDetailEditHolder.accepttypeView.getName());
        mBillDetailModel.setAccepttypevalue(mBillDetailEditHolder.accepttypeView.getValue());
        mBillDetailModel.setKfullname(mBillDetailEditHolder.ktypeView.getName());
        mBillDetailModel.setKtypeid(mBillDetailEditHolder.ktypeView.getValue());
        mBillDetailModel.setCfullname(mBillDetailEditHolder.ctypeView.getName());
        mBillDetailModel.setCtypeid(mBillDetailEditHolder.ctypeView.getValue());
        mBillDetailModel.setEfullname(mBillDetailEditHolder.etypeView.getName());
        mBillDetailModel.setEtypeid(mBillDetailEditHolder.etypeView.getValue());
        mBillDetailModel.setWsfullname(mBillDetailEditHolder.wstypeView.getName());
        mBillDetailModel.setWstypeid(mBillDetailEditHolder.wstypeView.getValue());
        mBillDetailModel.setPrice(mBillDetailEditHolder.priceView.getValue());
        mBillDetailModel.setTotal(mBillDetailEditHolder.editTotal.getText().toString());

        // A free field is written back only when the bill configuration enables it. When it is
        // disabled, the model keeps the value it arrived with.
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

        // The format is a template with two %d slots, and afterChange fills both with the allowed
        // number of decimal places. With 4 it accepts "12.3456" and ".5" but rejects "12.34567".
        // With 0 it still accepts "12." but not "12.5". The trailing \s alternative matches a
        // single whitespace character.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";

        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());

        setPtypeProperty();

        // The serial-number button on the quantity view opens the scanner through toScanSN, which
        // is overridden further down.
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
        mBillDetailEditHolder.priceView.editValue.setText(mBillDetailModel.getPrice());
        mBillDetailEditHolder.editTotal.setText(mBillDetailModel.getTotal());

        mBillDetailEditHolder.accepttypeView.setLabel("完工类型");
        mBillDetailEditHolder.accepttypeView.setName(mBillDetailModel.getAccepttypename());
        mBillDetailEditHolder.accepttypeView.setValue(mBillDetailModel.getAccepttypevalue());

        // 显示仓库信息
        mBillDetailEditHolder.ktypeView.setSelectType("ktype");
        mBillDetailEditHolder.ktypeView.setLabel("仓库");
        mBillDetailEditHolder.ktypeView.setName(mBillDetailModel.getKfullname());
        mBillDetailEditHolder.ktypeView.setValue(mBillDetailModel.getKtypeid());

        // 显示客户信息
        mBillDetailEditHolder.ctypeView.setSelectType("ctype");
        mBillDetailEditHolder.ctypeView.setLabel("客户名称");
        mBillDetailEditHolder.ctypeView.setName(mBillDetailModel.getCfullname());
        mBillDetailEditHolder.ctypeView.setValue(mBillDetailModel.getCtypeid());

        // 显示生产者信息
        mBillDetailEditHolder.etypeView.setSelectType("etype");
        mBillDetailEditHolder.etypeView.setLabel("生产者");
        mBillDetailEditHolder.etypeView.setName(mBillDetailModel.getEfullname());
        mBillDetailEditHolder.etypeView.setValue(mBillDetailModel.getEtypeid());

        // 显示车间信息，优先使用自定义的车间名称
        mBillDetailEditHolder.wstypeView.setSelectType("wstype");
        // A workshop label configured in the app settings takes priority over the default label;
        // the default is used only when the setting is null or empty.
        String wslable = AppSetting.getAppSetting().getWslable();
        if (StringUtils.isNullOrEmpty(wslable)) {
            mBillDetailEditHolder.wstypeView.setLabel("车间");
        } else {
            mBillDetailEditHolder.wstypeView.setLabel(wslable);
        }
        mBillDetailEditHolder.wstypeView.setName(mBillDetailModel.getWsfullname());
        mBillDetailEditHolder.wstypeView.setValue(mBillDetailModel.getWstypeid());

        // 显示任务单号
        mBillDetailEditHolder.tasknumberView.setLabel("任务单号");
        mBillDetailEditHolder.tasknumberView.setValue(mBillDetailModel.getTasknumber());

        // 显示耗用工时
        mBillDetailEditHolder.workinghoursView.setLabel("耗用工时");
        mBillDetailEditHolder.workinghoursView.setValue(mBillDetailModel.getWorkinghours());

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

        // 只读时明细不能再编辑
        boolean isReadOnly = getIntent().getBooleanExtra("isReadOnly", false);
        if (isReadOnly) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    //设置商品详情描述
    @Override
    protected void setPtypeProperty() {
        // The text is made by joining the enabled fields, each followed by a space, except the
        // barcode, which is appended last without one. A field is skipped when its value equals
        // "".
        StringBuilder stringBuilder = new StringBuilder();
        // 商品编号
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            stringBuilder.append(mBillDetailModel.getUsercode()).append(" ");
        }
        // 规格型号
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            stringBuilder.append(mBillDetailModel.getStandard()).append(" ");
        }
        // 商品品牌
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            stringBuilder.append(mBillDetailModel.get_type()).append(" ");
        }
        // 商品条码
        if (billConfigModel.pdispbarcode && (!mBillDetailModel.getBarcode().equals(""))) {
            stringBuilder.append(mBillDetailModel.getBarcode());

        }
    }

    @Override
    protected void selectUnitClick() {
        // 获取商品单位
        BaseInfoCommFunc.getBasePtypeUnit(mContext, mBillDetailModel.get_typeid(), ctypeid, ktypeid, mBillDetailEditHolder.blockNoView.getValue(),
                mBillDetailEditHolder.proDateView.getName(), new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(final JSONArray array) {

                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            // Entries whose unitname is empty are left out. A JSONException stops
                            // the loop and keeps whatever was parsed up to that point.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                if (!object.getString("unitname").equals(""))
                                    unitArr.add(ComFunc.parseJsonWithGson(object.toString(), BillPtypeQtyPriceDataModel.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // When no usable unit is found, the dialog is not shown and the current
                        // unit stays unchanged.
                        if (unitArr.size() <= 0)
                            return;

                        CommonViewAndDialog.initJsonArrayListDialog(CheckAcceptBillDetailEdit.this, "切换单位", array
                                , "unitname", "")
                                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                                    @Override
                                    public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                                        // The clicked position is passed along together with
                                        // unitArr, and changePriceAndUnit looks up its item by
                                        // that index.
                                        changePriceAndUnit(unitArr, position);
                                    }
                                }).show();
                    }
                });
    }

    @Override
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> paylist, int position) {
        BillPtypeQtyPriceDataModel listItem;
        listItem = paylist.get(position);
        // The barcode and stock quantity come from the chosen unit, so the description text built
        // just below shows the barcode that belongs to the new unit.
        mBillDetailModel.setBarcode(listItem.getBarcode());
        mBillDetailModel.setStockqty(listItem.getQty());

        String firstline = mBillDetailModel.getFullname();
        String secondline = "商品编号：" + mBillDetailModel.getUsercode();
        String thirdline = "商品条码：" + mBillDetailModel.getBarcode();
        String fourthline = "规格型号：" + mBillDetailModel.getStandard();
        String fifthline = mBillDetailModel.get_type();
        String mIllustration = stringWithFullname(firstline, secondline, thirdline, fourthline, fifthline);

        mBillDetailEditHolder.txtFullname.setText(mIllustration);

        mBillDetailEditHolder.qtyView.setUnit(listItem.getUnitname(), listItem.getUnit());
        mBillDetailModel.setUnit(listItem.getUnit());
        mBillDetailModel.setUnitname(listItem.getUnitname());
        // setFZQty is called only after the model's unit and unitname are updated, so it works
        // with the newly selected unit.
        setFZQty(mBillDetailModel);
        setPtypeProperty();
    }

    @Override
    protected void afterChange(EditText editText) {
        // Calling setText on an EditText triggers its text watcher again. This flag makes the
        // nested call return at once, so the correction below does not recurse.
        if (isChange) {
            return;
        }
        isChange = true;
        //只能输入有效的数字
        int decimal = 0;
        String number = editText.getText().toString();
        if (number.equals("")) {
            editText.setText(number);
            editText.setSelection(number.length());
        } else {
            // Only the quantity field allows decimals, up to 4 places. Every other field watched
            // here is checked with 0 places, which allows whole numbers only.
            if (editText == mBillDetailEditHolder.qtyView.editQty) {
                decimal = 4;
            }
            Pattern p = Pattern.compile(String.format(numberFormat, decimal, decimal));
            Matcher m = p.matcher(number);
            if (!m.matches()) {
                // An invalid entry is replaced with the text from before the change, and the
                // cursor moves to its end. For example, typing a fifth decimal into "1.2345"
                // brings back "1.2345".
                editText.setText(mBeforeChangeStr);
                editText.setSelection(editText.getText().toString().length());
            } else {
                // 单据数量不能大于1E8
                if (Math.abs(ComFunc.StringToDouble(number)) > 100000000) {
                    ToastUtils.getInstance().show(editText.getContext(), getRString(R.string.totallimit_hint));
                    editText.setText(mBeforeChangeStr);
                }
            }
        }
        // 数量
        if (editText == mBillDetailEditHolder.qtyView.editQty) {
            mBillDetailModel.setQty(editText.getText().toString());
            setFZQty(mBillDetailModel);
        }

        isChange = false;
    }

    @Override
    protected void onBlockNoClick() {
        // The chooser receives the current quantity, the warehouse, the goods id and the
        // serial-number flag. Its result is not handled in this class's switch, so it reaches the
        // base class through super.onActivityResult.
        ChooseBlocknoActivity.startActivity(this, mBillDetailEditHolder.qtyView.getValue() + "", ktypeid + "", billParam.kfullname, mBillDetailModel.get_typeid(),
                mBillDetailModel.getHasserialno(), false, billParam);
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner is opened with the "checkacceptbill" type and the row's current serial list,
        // so serials scanned earlier are shown again rather than lost.
        String snType = "checkacceptbill";
        WlbScanSNActivity.startScanSnWithResult(this, snType, mBillDetailModel.get_typeid(), ktypeid, "",
                getSelfSNList(mBillDetailModel));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 扫描序列号返回
                case ConstResult.REQUEST_TO_SELECT_SN:
                    // The list arrives as a raw ArrayList from the "sns" extra; this unchecked
                    // cast is what the warning suppression covers.
                    ArrayList snlist = (ArrayList) data.getSerializableExtra("sns");
                    afterScanOperator(mBillDetailModel, snlist);
                    break;
                default:
                    break;
            }
        }

        // super.onActivityResult is called for every result, including the serial-number result,
        // so results this class does not handle still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // The base class handles the selection first, and then the stock quantities of the chosen
        // warehouse are copied into the row model.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
