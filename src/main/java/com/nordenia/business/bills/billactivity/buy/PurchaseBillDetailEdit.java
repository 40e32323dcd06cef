/*
 * Edits one line of a purchase bill on top of the shared purchase detail editor. getIntentData
 * reads two flags: whether the screen was opened from a valuation inbound bill, and whether the
 * bill is a draft. dealWithReadOnly later uses both flags to lock quantity, warehouse, batch, date
 * and free fields. The file adds a serial-number scanner and save checks for zero quantity and
 * missing batch. returnData splits a batch-managed line into one result row per batch entry.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.StringUtils;

/**
 * 单据明细编辑页
 */
public class PurchaseBillDetailEdit extends PurchaseTypeDetailEdit {

    /**
     * Read from the intent extra of the same name and false when absent; on its own it does
     * nothing, and it is used only together with isDraft.
     */
    private boolean fromvaluationinstoragebill=false;
    /**
     * True only when an index model arrived with the intent and its type equals the draft label. A
     * missing index model counts as not a draft, so the lock in dealWithReadOnly still applies.
     */
    private boolean isDraft=false;

    @Override
    protected void getIntentData(){
        super.getIntentData();

        Intent intent= getIntent();
        fromvaluationinstoragebill =intent.getBooleanExtra("fromvaluationinstoragebill",false);
        NdxModel_PurchaseBill ndxModel = (NdxModel_PurchaseBill) intent.getSerializableExtra("billdetail_ndxmodel");
        // The null check keeps a launch without "billdetail_ndxmodel" from failing here.
        isDraft = ndxModel!=null?ndxModel.get_type().equals("草稿"):false;
        useGift = RecheckMenuJur.getGiftBillModifyJur("buybill");
    }

    @Override
    protected void toScanSN() {
        super.toScanSN();
        // The scanner runs for a result under REQUEST_TO_SELECT_SN and is given the item, the
        // current warehouse, the "buybill" type and the serial numbers already on the line.
        Intent settingIntent = new Intent(this, WlbScanSNActivity.class);
        settingIntent.putExtra("ptypeid", mBillDetailModel.get_typeid());
        settingIntent.putExtra("ktypeid", ktypeid);
        settingIntent.putExtra("billtype", "buybill");
        settingIntent.putExtra("sns", getSelfSNList(mBillDetailModel));
        startActivityForResult(settingIntent, ConstResult.REQUEST_TO_SELECT_SN);
    }








    @Override
    protected void dealWithReadOnly(){
        // The base read-only rules run first; the block below can only disable more controls,
        // never enable any.
        super.dealWithReadOnly();

        if(fromvaluationinstoragebill&&!isDraft){       //从估价入库单进入且非草稿时，数量、仓库、批号、日期和自由项都不能更改
            // Besides disabling quantity entry, the serial-number button is hidden, so serial
            // numbers also cannot be changed on a locked line.
            mBillDetailEditHolder.qtyView.setEnabled(false);
            mBillDetailEditHolder.qtyView.showSN(false);
            mBillDetailEditHolder.detailKtypeView.setEnableClick(false);
            mBillDetailEditHolder.blockNoView.setEnableClick(false);
            mBillDetailEditHolder.proDateView.setEnableClick(false);
            mBillDetailEditHolder.edtFreedom1.setEnabled(false);
            mBillDetailEditHolder.edtFreedom2.setEnabled(false);
            mBillDetailEditHolder.edtFreedom3.setEnabled(false);
            mBillDetailEditHolder.edtFreedom4.setEnabled(false);
        }
    }



    @Override
    protected void returnData(Intent data){
        // Serial numbers go onto the model before it is copied, so the per-batch copies are taken
        // from the updated model.
        if(snModels.size()>0){
            setSelfSNList(mBillDetailModel,snModels) ;
        }
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())&&blocknoModels.size()!=0){
            final Gson g = new Gson();
            for(BaseBlockNoInfoWithSN bnm:blocknoModels){
                // The JSON round trip yields an independent copy per entry. Example: entries with
                // input quantities 4 and 6 produce two rows with quantities 4 and 6, and the
                // edited model itself is not added.
                String json = g.toJson(mBillDetailModel);
                DetailModel_PurchaseBill model  = g.fromJson(json, DetailModel_PurchaseBill.class);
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
            resultModels.add(mBillDetailModel);
        }

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bill_detail_save) {
            // On the save item this launches the history-price screen with the bill-type key
            // shown, and super still runs afterwards because its result is returned in every case.
            HistoryPriceActivity.startHistoryPriceActivity(this,mBillDetailModel._typeid,
                    mBillDetailEditHolder.qtyView.getUnitTag(),"gethistorypricebysalebill", mBillDetailModel.fullname,
                    mBillDetailModel.standard,mBillDetailModel._type,imageurl,ctypeid);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected boolean canSave() {
        // Checks stop at the first failure: zero quantity, then an empty batch on a batch-managed
        // item, then the base rules.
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
        // After the base handling, the selected warehouse's stock quantities replace the line's
        // stock figures.
        super.onSelectKtypeResult(repertory);
        //选择仓库后把仓库的库存信息填入mBillDetailModel
        mBillDetailModel.setAllqty(repertory.getQty());
        mBillDetailModel.setQtyauxiliary(repertory.getQtyauxiliary());
        mBillDetailModel.setQtyother(repertory.getQtyother());
    }




}
