/*
 * Editing screen for one dispatch-work bill detail row: it reads the row model from the launching
 * Intent and shows the dispatch fields (work order, process, work group, device, counts) with the
 * quantity input hidden. On save it writes the widget values back into the model, then returns the
 * model, or one copy per selected batch, through resultModels. Each overridden hook uses the
 * single mBillDetailModel field set in getIntentData, so that hook has to run before the others or
 * they would dereference null.
 */
package com.nordenia.business.bills.billactivity.production;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_DispatcherWorkBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

/**
 * 派工录入
 */
public class DispatchWorkBillDetailEdit extends BillDetailEdit {
    /**
     * Row being edited, taken from the Intent extras; saveData fills it from the views and
     * returnData adds it, or Gson copies of it, to resultModels.
     */
    private DetailModel_DispatcherWorkBill mBillDetailModel;

    @Override
    protected void getIntentData() {
        // Read before super.getIntentData runs; getExtras() is null when the Intent carries no
        // extras, and the cast throws ClassCastException if the extra holds another Serializable
        // type.
        mBillDetailModel = (DetailModel_DispatcherWorkBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
    }

    @Override
    protected void initView() {
        // Base set-up runs first, so the visibility changes below override whatever it set.
        super.initView();

        /* 派工录入不需要数量的输入框 */
        findViewById(R.id.bill_detail_qty_div).setVisibility(View.GONE);

        mBillDetailEditHolder.dispatcherworknoView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.gxtypeView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.wgtypeView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.deviceView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.workingprocessView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.turnoutqtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.workticketqtyView.setVisibility(View.VISIBLE);
        // The product-type block and the quantity field are hidden, and the dispatch-specific
        // fields above are shown in their place.
        mBillDetailEditHolder.llytPtype.setVisibility(View.GONE);
        mBillDetailEditHolder.divPtype.setVisibility(View.GONE);
        mBillDetailEditHolder.qtyView.setVisibility(View.GONE);
    }

    @Override
    protected void returnData(Intent pIntent) {
        // The SN list is attached before the batch loop, so every JSON copy below starts from a
        // model that already has it.
        if (snModels.size() > 0) {

            setSelfSNList(mBillDetailModel,snModels);

        }
        // hasblockno is a string flag converted by AppSetting.stringToBool. Example: a model with
        // blockno "A" and selected batches "A" and "B" yields two rows; the "A" row keeps its
        // dlyorder, the "B" row gets dlyorder "0", and each row takes its own dates, input
        // quantity and snrelationdlyorder.
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())) { //如果有批次 按选择的批次生成多条数据
            if(blocknoModels.size() != 0 ){
                Gson gson = new Gson();
                for(BaseBlockNoInfoWithSN blockno : blocknoModels) {
                    //利用gson深克隆一个对象，防止引用同一个对象 取同一个blockno
                    DetailModel_DispatcherWorkBill bill = gson.fromJson(gson.toJson(mBillDetailModel),DetailModel_DispatcherWorkBill.class);
                    if(!bill.getBlockno().equals(blockno.getBlockno())){ //如果生成出来的批次和原来不同，则dlyorder变成0
                        bill.setDlyorder("0");
                    }

                    bill.setBlockno(blockno.getBlockno());
                    bill.setProdate(blockno.getArrivedate());
                    bill.setExpiredate(blockno.getExpiredate());
                    bill.setProductdate(blockno.getProductdate());
                    bill.setQty(blockno.getInputqty());
                    bill.setSnrelationdlyorder(blockno.getSnrelationdlyorder());

                    resultModels.add(bill);
                }

            } else {
                // When no batch is selected, the edited model itself, not a copy, becomes the
                // single returned row.
                resultModels.add(mBillDetailModel);
            }
        } else {
            resultModels.add(mBillDetailModel);
        }
    }

    /**
     * 是否能保存
     */
    @Override
    protected boolean canSave() {
        // The quantity text is parsed with ComFunc.StringToDouble; a result equal to 0 shows a
        // toast and blocks saving.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue()) == 0){
            this.showToast("数量不能为0");
            return false;
        }
        return true;
    }


    @Override
    protected void saveData() {

        // The warehouse is written only when billParam.showKtype is set; otherwise the model keeps
        // the warehouse it arrived with.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());

        }


        mBillDetailModel.setGxfullname(mBillDetailEditHolder.gxtypeView.getName());
        mBillDetailModel.setGxtypeid(mBillDetailEditHolder.gxtypeView.getValue());

        mBillDetailModel.setWgfullname(mBillDetailEditHolder.wgtypeView.getName());
        mBillDetailModel.setWgtypeid(mBillDetailEditHolder.wgtypeView.getValue());

        mBillDetailModel.setDevicefullname(mBillDetailEditHolder.deviceView.getName());
        mBillDetailModel.setDeviceid(mBillDetailEditHolder.deviceView.getValue());

        mBillDetailModel.setTurnoutqty(mBillDetailEditHolder.turnoutqtyView.getValue());
        mBillDetailModel.setWorkticketqty(mBillDetailEditHolder.workticketqtyView.getValue());

        /* 存储自由项的值 */
        if (billConfigModel.freedom01) {
            // Each free field is written only when billConfigModel enables it; disabled fields
            // keep the model's existing value.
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
        // The unit label is shown only when the model has a non-empty unit name.
        mBillDetailEditHolder.qtyView.showUnit(!StringUtils.isNullOrEmpty(mBillDetailModel.getUnitname()));
        // Pattern template whose two %d slots cap the digits after the decimal point. With both
        // filled as 2, ".5" fits the first alternative and "12.34" fits the second, while "12.345"
        // fits neither; a single whitespace character fits the third.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

        mBillDetailEditHolder.dispatcherworknoView.setLabel("派工单号");
        mBillDetailEditHolder.dispatcherworknoView.setValue(mBillDetailModel.getDispatcherworkno());

        mBillDetailEditHolder.gxtypeView.setSelectType("gxtype");
        mBillDetailEditHolder.gxtypeView.setLabel("工序全名");
        mBillDetailEditHolder.gxtypeView.setName(mBillDetailModel.getGxfullname());
        mBillDetailEditHolder.gxtypeView.setValue(mBillDetailModel.getGxtypeid());

        mBillDetailEditHolder.wgtypeView.setSelectType("wgtype");
        mBillDetailEditHolder.wgtypeView.setLabel("工作组名");
        mBillDetailEditHolder.wgtypeView.setName(mBillDetailModel.getWgfullname());
        mBillDetailEditHolder.wgtypeView.setValue(mBillDetailModel.getWgtypeid());

        mBillDetailEditHolder.deviceView.setLabel("设备全名");
        mBillDetailEditHolder.deviceView.setName(mBillDetailModel.getDevicefullname());
        mBillDetailEditHolder.deviceView.setValue(mBillDetailModel.getDeviceid());

        mBillDetailEditHolder.workingprocessView.setLabel("加工顺序");
        mBillDetailEditHolder.workingprocessView.setValue(mBillDetailModel.getWorkingprocess());

        mBillDetailEditHolder.turnoutqtyView.setLabel("累计已转出");
        mBillDetailEditHolder.turnoutqtyView.setValue(mBillDetailModel.getTurnoutqty());

        mBillDetailEditHolder.workticketqtyView.setLabel("工票统计数");
        mBillDetailEditHolder.workticketqtyView.setValue(mBillDetailModel.getWorkticketqty());

        /* 设置自由项的值 */
        if (billConfigModel.freedom01) {
            // Free fields are filled only when enabled, matching the checks in saveData.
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

        // When the isReadOnly extra is true (default false), the quantity, comment and other views
        // are disabled; the comment text is still loaded after this block.
        if (getIntent().getBooleanExtra("isReadOnly", false)) {
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.editComment.setEnabled(false);
            setViewEnable(false);
        }
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    /**
     * 按配置拼接Ptype显示信息
     */
    @Override
    protected void setPtypeProperty() {
        // Joins usercode, standard, type and barcode in that order, each only when its display
        // flag is on and the value is non-empty, with a space after each except the barcode.
        // Example: usercode "P1", standard "10mm", type flag off and barcode "690" give "P1 10mm
        // 690".
        StringBuilder stringBuilder = new StringBuilder();
        //货号
        if (billConfigModel.pdispusercode && !mBillDetailModel.getUsercode().equals("")) {
            stringBuilder.append(mBillDetailModel.getUsercode());
            stringBuilder.append(" ");
        }
        //规格
        if (billConfigModel.pdispstandard && !mBillDetailModel.getStandard().equals("")) {
            stringBuilder.append(mBillDetailModel.getStandard());
            stringBuilder.append(" ");
        }
        //型号
        if (billConfigModel.pdisptype && !mBillDetailModel.get_type().equals("")) {
            stringBuilder.append(mBillDetailModel.get_type());
            stringBuilder.append(" ");
        }
        //条码
        if (billConfigModel.pdispbarcode && !mBillDetailModel.getBarcode().equals("")) {
            stringBuilder.append(mBillDetailModel.getBarcode());
        }


    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean stockBean) {
        // After the base class handles the chosen warehouse stock, its quantity, auxiliary
        // quantity and other quantity are copied into allqty, qtyauxiliary and qtyother.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }


}
