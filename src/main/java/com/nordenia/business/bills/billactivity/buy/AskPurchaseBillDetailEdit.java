/*
 * Edits one line of a purchase request bill. It reads the line model from the launching intent and
 * switches off discount, tax, batch, date and serial-number options. It shows a demand-date row,
 * and on save writes the warehouse and demand date back to the model. Each lifecycle override
 * calls super first and then adjusts, so the settings made here replace the base defaults.
 * returnData turns the edited model into result rows, one per batch entry when the item is
 * batch-managed, otherwise the model itself.
 */
package com.nordenia.business.bills.billactivity.buy;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.business.bills.HistoryPriceActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

/**
 * 要货单明细编辑页
 */
public class AskPurchaseBillDetailEdit extends PurchaseTypeDetailEdit {


    /**
     * Line being edited, filled in getIntentData; every later hook reads or writes it, so
     * getIntentData must run before them.
     */
    private DetailModel_AskPurchaseBill mBillDetailModel;

    @Override
    protected void getIntentData(){
        super.getIntentData();
        mBillDetailModel = (DetailModel_AskPurchaseBill)getIntent().getExtras().getSerializable("billdetail_rowdata");
        setPtypeInfo(mBillDetailModel);

        // These presets come after super.getIntentData, so they replace whatever the base set up;
        // gifts are off and the price stays editable.
        useGift = false;
        //预置一些值
        billConfigModel.discount=false;
        billConfigModel.hastax=false;
        billConfigModel.blockno=false;
        billConfigModel.expiredate=false;
        billConfigModel.productdate=false;
        billConfigModel.arrivedate=false;
        billConfigModel.pdispsn=false;
        this.modifyPrice=true;
    }

    @Override
    protected void initView(){
        super.initView();

        // The divider copies the row's visibility, so the two always show or hide together.
        mBillDetailEditHolder.llytDemandDate.setVisibility(View.VISIBLE);
        mBillDetailEditHolder.divDemandDate.setVisibility(mBillDetailEditHolder.llytDemandDate.getVisibility());
        mBillDetailEditHolder.qtyView.showSN(false);
        hideBlockNoAndProDate();
    }

    @Override
    protected void initData(){
        super.initData();

        // The pattern has no minus sign, so values such as 12, 3.5 or .5 match but -2 does not;
        // the %d slots bound the digit counts, and a whitespace alternative is also accepted.
        numberFormat = "^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s";
        mBillDetailEditHolder.tvDemandDate.setText(mBillDetailModel.getDemanddate());

        isnegtiveqty = false;
        isZeroQty = false;
    }

    @Override
    protected void saveData(){
        super.saveData();

        // The warehouse is written back only when the warehouse picker is shown; otherwise the
        // model keeps the warehouse it arrived with.
        if(billParam.showKtype){
            mBillDetailModel.setKtypeid(mBillDetailEditHolder.detailKtypeView.getValue());
            mBillDetailModel.setKfullname(mBillDetailEditHolder.detailKtypeView.getName());
        }

        mBillDetailModel.demanddate = mBillDetailEditHolder.tvDemandDate.getText().toString();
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
    protected void returnData(Intent data){
        // Serial numbers are set on the model before any copies are made below, so each copy
        // starts from the updated model.
        if(snModels.size()>0){
            setSelfSNList(mBillDetailModel,snModels) ;
        }
        if(AppSetting.stringToBool(mBillDetailModel.getHasblockno())&&blocknoModels.size()!=0){
            // Each batch entry gets its own copy through a JSON round trip, so edits to one row
            // leave the original and the other rows untouched. Example: a model on batch A with
            // entries A (qty 2) and B (qty 3) gives two rows; the A row keeps its dlyorder and the
            // B row gets "0".
            final Gson g = new Gson();
            for(BaseBlockNoInfoWithSN bnm:blocknoModels){
                String json = g.toJson(mBillDetailModel);
                DetailModel_AskPurchaseBill model  = g.fromJson(json, DetailModel_AskPurchaseBill.class);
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
    protected boolean canSave() {
        // A zero quantity is the only check; the base canSave is not called, so no base rule
        // applies to this bill.
        if(ComFunc.StringToDouble(mBillDetailEditHolder.qtyView.getValue())==0){
            showToast("数量不能为0");
            return  false;
        }else{
            return true;
        }

    }

    @Override
    protected void onSelectKtypeResult(StockDetail.StockBean repertory) {
        super.onSelectKtypeResult(repertory);
        //选择仓库后把仓库的库存信息填入mBillDetailModel
        mBillDetailModel.setAllqty(repertory.getQty());
        mBillDetailModel.setQtyauxiliary(repertory.getQtyauxiliary());
        mBillDetailModel.setQtyother(repertory.getQtyother());
    }
    /**
     * Always false, so serial numbers stay hidden for this bill whatever isUseSN says.
     */
    protected boolean isSnVisible(boolean isUseSN){
        return false;
    }

}
