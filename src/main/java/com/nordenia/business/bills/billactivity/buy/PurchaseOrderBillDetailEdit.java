/*
 * Edits one line of a purchase order bill on top of the shared purchase detail editor. It sets
 * gift editing for order bills and accepts only non-negative quantities. Serial numbers show only
 * when the base rule and an app setting both allow them. Warehouse stock is copied onto the line
 * when a warehouse is picked. returnData splits a batch-managed line into one result row per batch
 * entry.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;

/**
 * 采购订单单据明细编辑界面
 */
public class PurchaseOrderBillDetailEdit extends PurchaseTypeDetailEdit {

    @Override
    protected void getIntentData(){
        super.getIntentData();

        // useGift is taken from the per-bill-type lookup keyed by "buyorderbill".
        useGift = RecheckMenuJur.getGiftBillModifyJur("buyorderbill");
        // The serial-number button is hidden as soon as intent data is read, before initView and
        // initData run.
        mBillDetailEditHolder.qtyView.showSN(false);//隐藏序列号按钮
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner runs for a result under REQUEST_TO_SELECT_SN, with the item, the current
        // warehouse, the "buyorderbill" type and the line's existing serial numbers.
        Intent settingIntent = new Intent(this, WlbScanSNActivity.class);
        settingIntent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        settingIntent.putExtra("ktypeid", ktypeid);
        settingIntent.putExtra("billtype", "buyorderbill");
        settingIntent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(settingIntent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initData(){
        super.initData();
        //采购订单数量只能输入非负数
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        // Both quantity flags are cleared after super.initData, so the base values do not survive
        // for order bills.
        isnegtiveqty = false;
        isZeroQty = false;
    }



    @Override
    protected void setViewEnable(boolean isEnable){
        super.setViewEnable(isEnable);
    }



    @Override
    protected void returnData(Intent data){
        if(snModels.size()>0){
            setSelfSNList(mBillDetailModel,snModels) ;
        }
        // The split happens only when the item is batch-managed and at least one batch entry
        // exists. Example: entries B1 (qty 1) and B2 (qty 5) on a line whose batch is B1 give two
        // copies; the B2 copy gets dlyorder "0".
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())&&blocknoModels.size()!=0){
            final Gson g = new Gson();
            for(BaseBlockNoInfoWithSN blockNoInfo:blocknoModels){
                String json = g.toJson(mBillDetailModel);
                DetailModel_PurchaseOrderBill model  = g.fromJson(json,DetailModel_PurchaseOrderBill.class);
                //批号更改过的，认为是非原始来源
                if(!model.getBlockno().equals(blockNoInfo.getBlockno())){
                    model.setDlyorder("0");
                }
                model.setBlockno(blockNoInfo.getBlockno());
                model.setProdate(blockNoInfo.getArrivedate());
                model.setExpiredate(blockNoInfo.getExpiredate());
                model.setProductdate(blockNoInfo.getProductdate());
                model.setQty(blockNoInfo.getInputqty());
                model.setSnrelationdlyorder(blockNoInfo.getSnrelationdlyorder());
                resultModels.add(model);
            }
        }else {
            // Otherwise the edited model is returned as the single row.
            resultModels.add(mBillDetailModel);
        }
    }

    @Override
    protected void initView(){
        super.initView();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bill_detail_save) {
            // On the save item this opens history prices under the order-bill key, and super still
            // handles the item afterwards.
            HistoryPriceActivity.startHistoryPriceActivity(this,mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),"gethistorypricebysaleorderbill", mBillDetailModel.fullname,
                    mBillDetailModel.standard,mBillDetailModel._type,imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isSnVisible(boolean isUseSN){
        // Both conditions must hold: if either the base rule or the order-bill serial-number
        // setting is false, serial numbers stay hidden.
        return super.isSnVisible(isUseSN)&&AppSetting.getAppSetting().getSaleOrderBillUseSnBool();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean repertory) {
        // After the base handling, the picked warehouse's total, auxiliary and other quantities
        // overwrite the line's stock figures.
        super.onSelectKtypeResult(repertory);
        //选择仓库后把仓库的库存信息填入mBillDetailModel
        mBillDetailModel.setAllqty(repertory.getQty());
        mBillDetailModel.setQtyauxiliary(repertory.getQtyauxiliary());
        mBillDetailModel.setQtyother(repertory.getQtyother());
    }

}
