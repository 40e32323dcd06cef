/*
 * Editing screen for one material-requisition bill detail row: it reads the row model from the
 * launching Intent and shows the production-task fields and the set count, with every quantity
 * input and the production date hidden. On save it copies the warehouse, ctype, set count, free
 * fields and comment back into the model, then returns the model, or one Gson copy per selected
 * batch, through resultModels. Each hook uses the mBillDetailModel field set in getIntentData, so
 * that hook has to run first.
 */
package com.nordenia.business.bills.billactivity.production;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.telvolia.core.utils.StringUtils;

/**
 * 领料录入
 */
public class MaterailRequisitionBillDetailEdit extends BillDetailEdit {
    /**
     * Row being edited, taken from the Intent extras; saveData fills it and returnData adds it, or
     * copies of it, to resultModels.
     */
    private DetailModel_MaterialRequisitionBill mBillDetailModel;


    @Override
    protected void getIntentData() {
        // Read before super.getIntentData; getExtras() is null without extras, and the cast throws
        // ClassCastException for another Serializable type.
        mBillDetailModel = (DetailModel_MaterialRequisitionBill) getIntent().getExtras().getSerializable("billdetail_rowdata");
        super.getIntentData();
        imageurl = mBillDetailModel.imgurl;
        isnegtiveqty = false;
        // setPtypeInfo receives the model only after the base method has run and imageurl has been
        // taken from it.
        setPtypeInfo(mBillDetailModel);
    }

    @Override
    protected void initView() {
        // After the base set-up, the task fields and the set count are shown, while all four
        // quantity inputs, the base quantity and the production date are hidden.
        super.initView();
        mBillDetailEditHolder.taskbilldateView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.tasknumberView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.releaseqtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.finishedqtyView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.setnumberView.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.qtyView.setVisibility(View.GONE);
        mBillDetailEditHolder.baseQtyView.setVisibility(View.GONE);
        mBillDetailEditHolder.subQtyView.setVisibility(View.GONE);
        mBillDetailEditHolder.subQty1View.setVisibility(View.GONE);
        mBillDetailEditHolder.subQty2View.setVisibility(View.GONE);
        hideProDate();
    }

    @Override
    protected void returnData(Intent pIntent) {
        if (snModels.size() > 0) {

            // The SN list is set before the batch loop, so each copy below already carries it.
            setSelfSNList(mBillDetailModel,snModels);

        }
        // Example: a model with blockno "A" and selected batches "A" and "B" yields two rows; the
        // "B" row gets dlyorder "0", and each row takes its own dates, input quantity and
        // snrelationdlyorder.
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())) { //如果有批次 按选择的批次生成多条数据
            if(blocknoModels.size() != 0 ){
                Gson gson = new Gson();
                for(BaseBlockNoInfoWithSN blockno : blocknoModels) {
                    //利用gson深克隆一个对象，防止引用同一个对象 取同一个blockno
                    DetailModel_MaterialRequisitionBill bill = gson.fromJson(gson.toJson(mBillDetailModel),DetailModel_MaterialRequisitionBill.class);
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
                // With no batch selected, the edited model itself is the single row.
                resultModels.add(mBillDetailModel);
            }
        } else {
            resultModels.add(mBillDetailModel);
        }
    }


    @Override
    protected boolean canSave() {
        // No validation: save is never blocked for this bill type.
        return true;
    }

    @Override
    protected void saveData() {
        // The warehouse is written only when billParam.showKtype is set.
        if (billParam.showKtype) {
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }
        // ctypeid and the set count are written on every save, with no flag checks.
        mBillDetailModel.setCtypeid(mBillDetailEditHolder.ctypeView.getValue());
        mBillDetailModel.setSetnumber(mBillDetailEditHolder.setnumberView.getValue());

        /* 存储自由项的值 */
        if (billConfigModel.freedom01) {
            // Only enabled free fields are written; disabled ones keep the model's value.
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
        // Two %d slots cap the decimal digits; with both filled as 2, "12.34" fits and "12.345"
        // does not.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.imgPhoto.setImgUrl(mBillDetailModel.getImgUrl(), mBillDetailModel.get_typeid());
        setPtypeProperty();

        mBillDetailEditHolder.taskbilldateView.setLabel("单据日期");
        // The task date is shown through setName, while the other task fields use setValue.
        mBillDetailEditHolder.taskbilldateView.setName(mBillDetailModel.getTaskbilldate());

        mBillDetailEditHolder.tasknumberView.setLabel("单据编号");
        mBillDetailEditHolder.tasknumberView.setValue(mBillDetailModel.getTasknumber());

        mBillDetailEditHolder.releaseqtyView.setLabel("下达生产量");
        mBillDetailEditHolder.releaseqtyView.setValue(mBillDetailModel.getReleaseqty());

        mBillDetailEditHolder.finishedqtyView.setLabel("完工入库数");
        mBillDetailEditHolder.finishedqtyView.setValue(mBillDetailModel.getFinishedqty());

        mBillDetailEditHolder.setnumberView.setLabel("领料套数");
        mBillDetailEditHolder.setnumberView.setValue(mBillDetailModel.getSetnumber());
        // The set-count view shows the model's unit name together with its unit value.
        mBillDetailEditHolder.setnumberView.setUnit(mBillDetailModel.getUnitname(), mBillDetailModel.getUnit());

        mBillDetailEditHolder.blockNoView.setValue(mBillDetailModel.blockno);
        // prodate is used as both the name and the value of the production-date view.
        mBillDetailEditHolder.proDateView.setName(mBillDetailModel.prodate).setValue(mBillDetailModel.prodate);

        if (billConfigModel.freedom01) {
            // Free fields are filled only when enabled, matching saveData.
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
        mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
    }

    /**
     * 按配置拼接Ptype显示信息
     */
    @Override
    protected void setPtypeProperty() {
        // Joins usercode, standard, type and barcode in that order, each only when its flag is on
        // and the value is non-empty, with a space after each except the barcode; for example,
        // "P1" and "690" with the other two off give "P1 690".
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
        // After the base class handles the chosen stock, its three quantities are copied into
        // allqty, qtyauxiliary and qtyother.
        super.onSelectKtypeResult(stockBean);
        mBillDetailModel.setAllqty(stockBean.getQty());
        mBillDetailModel.setQtyauxiliary(stockBean.getQtyauxiliary());
        mBillDetailModel.setQtyother(stockBean.getQtyother());
    }
}
