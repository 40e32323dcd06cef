/*
 * Edits one line of a purchase return bill on top of the shared purchase detail editor. It sets
 * gift editing for the return bill type, opens a serial-number scanner, and makes the batch field
 * editable when manual batch entry is allowed. It also copies the chosen warehouse's stock onto
 * the line and adds batch checks before saving. On leaving, returnData splits a batch-managed line
 * into one result row per chosen batch entry.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

/**
 * 退货单明细编辑界面
 */
public class PurchaseBackBillDetailEdit extends PurchaseTypeDetailEdit {

    @Override
    protected void getIntentData(){
        super.getIntentData();
        // useGift is taken from the per-bill-type lookup keyed by "buybackbill", replacing
        // whatever the base set.
        useGift = RecheckMenuJur.getGiftBillModifyJur("buybackbill");
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();

        // The scanner is started for a result under REQUEST_TO_SELECT_SN and receives the item id,
        // the current warehouse, the bill type and the serial numbers already on this line.
        Intent settingIntent = new Intent(this, WlbScanSNActivity.class);
        settingIntent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        settingIntent.putExtra("ktypeid", ktypeid);
        settingIntent.putExtra("billtype", "buybackbill");
        settingIntent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(settingIntent, ConstResult.REQUEST_TO_SELECT_SN);
    }

    @Override
    protected void initView(){
        super.initView();
        // The batch field is editable only when the app setting for manual batch entry is on.
        setBlockNOCanEdit(AppSetting.getAppSetting().getManualEntryBlocknoBool());

    }

    @Override
    protected void returnData(Intent data){
        if(snModels.size()>0){
            setSelfSNList(mBillDetailModel,snModels) ;
        }
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())&&blocknoModels.size()!=0){
            final Gson g = new Gson();
            // Each entry is copied from the line model through JSON, so every result row is a
            // separate object and the quantity comes from that entry's input quantity.
            for(BaseBlockNoInfoWithSN bnm:blocknoModels){
                String json = g.toJson(mBillDetailModel);
                DetailModel_PurchaseBackBill model  = g.fromJson(json, DetailModel_PurchaseBackBill.class);
                //批号更改过的，认为是非原始来源
                if(!model.getBlockno().equals(bnm.getBlockno())){
                    model.setDlyorder("0");
                }

                model.setBlockno(bnm.getBlockno());
                model.setProdate(bnm.getArrivedate());
                model.setExpiredate(bnm.getExpiredate());
                model.setProductdate(bnm.getProductdate());
                model.setQty(bnm.getInputqty());
                model.setSnrelationdlyorder(bnm.getSnrelationdlyorder());
                resultModels.add(model);
            }
        }else {
            // With no batch management or no batch entries, the edited model itself is the only
            // result row.
            resultModels.add(mBillDetailModel);
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bill_detail_save) {
            HistoryPriceActivity.startHistoryPriceActivity(this,mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),"gethistorypricebysalebackbill", mBillDetailModel.fullname,
                    mBillDetailModel.standard,mBillDetailModel._type,imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean canSave() {
        // Checks run in order: zero quantity, then a missing batch on a batch-managed item, then
        // the base rules. The first failure shows a toast and returns false; for example, quantity
        // 0 fails even when a batch is filled in.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue())==0){
            showToast("数量不能为0");
            return  false;
        }
        boolean isHasBatchNo = AppSetting.stringToBool(mBillDetailModel.getHasblockno());
        if( StringUtils.isNullOrEmpty(mBillDetailEditHolder.blockNoView.getValue())&&isHasBatchNo){
            showToast("管理批号存货，请录入批号");
            return  false;
        }

        return super.canSave();
    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean repertory) {
        // The base handling runs first, then the selected warehouse's total, auxiliary and other
        // quantities overwrite the line's stock figures.
        super.onSelectKtypeResult(repertory);
        //选择仓库后把仓库的库存信息填入mBillDetailModel
        mBillDetailModel.setAllqty(repertory.getQty());
        mBillDetailModel.setQtyauxiliary(repertory.getQtyauxiliary());
        mBillDetailModel.setQtyother(repertory.getQtyother());
    }
}
