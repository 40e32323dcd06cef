/*
 * Entry screen for an inbound other-stock bill. It adds trading-unit and warehouse selectors above
 * the detail lines, and toNext hands off to the title screen. The header model is created in
 * initParams before the base initialization runs. Both selector ids are copied into the shared
 * scanner model after a selection completes, after a long press, when header data is displayed and
 * when defaults are applied, so scans use the current pair. beforeSaveBill moves the sums and
 * selector values into the header, and setNextEnable enables the next button only when there are
 * lines and a warehouse is chosen.
 */
package com.nordenia.business.bills.billactivity.stock;

import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

/**
 * 功能：其他出入库单的基础单据(入库)   录单页面
 */
public class OtherInStockBillActivity extends BaseBill<NdxModel_OtherOutInStockBill,DetailModel_OtherOutInStockBill> {


    /**
     * Selector for the trading unit. Its id and name go into bctypeid and bcfullname and are
     * passed to the product picker, the scanner and the line editor.
     */
    private BaseInfoSelectorView bctypeView;//往来单位
    /**
     * Selector for the warehouse. A non-empty value here is one of the two conditions in
     * setNextEnable.
     */
    private BaseInfoSelectorView ktypeView;//仓库



    /**
     * One listener is shared by both selectors. Each callback reads both views rather than only v,
     * so the scanner model always holds the unit and warehouse pair as it currently stands.
     * onSelectClick does nothing, so no sync happens before the selection is finished.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener=new RootSelectorView.OnSelectClickListener<BaseInfoModel>(){
        //点击时触发，不是选择完成后的回调
        public void onSelectClick(View v){
        }
        //选择或者输入完成后的回调
        public void onAfterSelectClick(View v,String text,String value,BaseInfoModel baseInfoModel){
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
        //长按事件
        public void onAfterLongClick(View v){
            mBluetoothScannerModel.setTypeid(bctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("其他入库单");
        // Registers this screen with the activity manager under a fixed key so the manager can
        // look it up.
        ActivityManager.getInstance().addActivity("OtherInStockBill",this);
    }

    //百度统计-----------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so Baidu Mobile Stat can record
        // time spent on this page.
        StatService.onPageStart(this, "其他入库单OtherInStockBillp");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "其他入库单OtherInStockBillp");
    }
    //-------------------------------------------------------------

    /**
     * 初始化数据
     */
    @Override
    protected void initParams(){
        // Created before super.initParams() runs, so the base initialization works on this bill's
        // header type.
        billNdxModel=new NdxModel_OtherOutInStockBill();
        super.initParams();
        // 允许录单界面修改价格
        this.modifyPrice=true;
    }

    /**
     * 添加头部控件
     */
    @Override
    public void addNdxView(ViewGroup rootView){
        bctypeView = ViewCommon.addBCTypeSelect(this, "往来单位",false);
        bctypeView.setIsShowStatus(true);
        // Both selectors share the listener, so changing either one re-syncs both ids in the
        // scanner model.
        bctypeView.setOnSelectClickListener(onSelectClickListener);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库",true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);
        rootView.addView(bctypeView);
        rootView.addView(ktypeView);
    }


    /**
     * 获取单据类型
     */
    @Override
    public String getBillType() {
        return "instorageotherbill";
    }

    /**
     * 获取初始化单据的方法
     */
    @Override
    protected String getInitBillMethod() {
        return "initinstorageotherbill";
    }

    /**
     * 获取提交单据的方法
     */
    @Override
    protected String getSubmitBillMethod(){
        // There is no submit method name on this screen. The title screen sets its own method to
        // submitinstorageotherbill.
        return null;
    }

    /**
     * 保存单据前将头部数据写入单据
     */
    @Override
    protected void beforeSaveBill(){
        // Copies the quantity and total sums, plus both selectors' id and name, into the header
        // model before it is saved.
        billNdxModel.billqty=sQtySum;
        billNdxModel.billtotal= ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.bctypeid=bctypeView.getValue();
        billNdxModel.bcfullname=bctypeView.getName();
        billNdxModel.ktypeid=ktypeView.getValue();
        billNdxModel.kfullname=ktypeView.getName();
    }

    /**
     * 有明细行且选好仓库之后允许点击下一步
     */
    @Override
    public void setNextEnable(){
        // Enabled only when both conditions hold. For example, three lines with no warehouse
        // chosen leave the button disabled, and so does a warehouse chosen with zero lines.
        btnNext.setEnabled(billDetailList.size()>0 && !StringUtils.isNullOrEmpty(ktypeView.getValue()));
    }

    /**
     * 头部数据显示
     */
    @Override
    public void displayNdxDataByView(NdxModel_OtherOutInStockBill ndx){
        // Sets the name and value of each selector from the loaded header. Then shows the bill's
        // quantity and total labels.
        bctypeView.setName(ndx.bcfullname);
        bctypeView.setValue(ndx.bctypeid);
        ktypeView.setName(ndx.kfullname);
        ktypeView.setValue(ndx.ktypeid);
        label_BillQty.setText(ndx.getBillqty());
        label_BillTotal.setText(ndx.getBilltotal());
        //编辑由外部单据生成的单据时不允许修改往来单位
        if (!StringUtils.isNullOrEmpty(ndx.getExternalvchtype()) && ndx.operation.equals("edit"))
            bctypeView.setEnabled(false);
        // Re-syncs the scanner model after loading, because setting values in code does not go
        // through the selection listener.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    /**
     * 初始化数据时，填入默认数据
     */
    @Override
    public void setDefaultData(){
        // The default warehouse comes from the bill config. It is written to the model first and
        // then shown in the selector. Agent and department defaults go only into the model.
        billNdxModel.ktypeid=billConfigModel.outktypeid;
        billNdxModel.kfullname=billConfigModel.outkfullname;
        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);
        //默认其他属性
        billNdxModel.efullname=AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid=AppSetting.getAppSetting().getDefaultAgentId();
        billNdxModel.dfullname=AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid=AppSetting.getAppSetting().getDefaultDepartId();
        // No unit is set here, so the scanner gets whatever unit the selector already holds.
        mBluetoothScannerModel.setTypeid(bctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    /**
     * 移除选单带入的明细时，将摘要信息置空
     */
    @Override
    protected void removeDetailFromChooseBill(boolean removeFromPickBill) {
        super.removeDetailFromChooseBill(removeFromPickBill);
        // The summary is cleared only when the removed lines came from a picked bill. Other
        // removals leave it unchanged.
        if(removeFromPickBill)
            billNdxModel.setSummary("");
    }

    /**
     * 检验金额是否超过系统允许值
     */
    @Override
    public boolean checkValidity(){
        // Valid range is -1E08 to 1E08 inclusive. For example, 100000000.01 fails with a toast and
        // 100000000 passes.
        if ((ComFunc.totalToZeroReturnDouble(sTotalSum)>1E08) || (ComFunc.totalToZeroReturnDouble(sTotalSum)<-1E08) ) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    /**
     * 跳转到商品选择界面
     */
    @Override
    protected void toSelectPtype(){
        // Builds the product picker's config from the current unit and warehouse. Negative
        // quantities are allowed, and the price view and modify flags from this screen are carried
        // along with the bill name.
        BaseListBillConfigModel baseListBillConfig=new BaseListBillConfigModel(bctypeView.getValue(),ktypeView.getValue());
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.hasPriceLimit=viewPrice;
        baseListBillConfig.setBillType(3);
        baseListBillConfig.hasModifyPriceLimit= modifyPrice;
        baseListBillConfig.billName=getBillType();
        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }




    /**
     * 点击右下角的扫描按钮----》打开扫描界面
     */
    @Override
    protected  void toScanBarcode() {
        // Opens the scanner with the bill type, warehouse, unit and current serial list, so
        // scanned items match this bill's header.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), bctypeView.getValue(), billSNList);
    }

    /**
     * 跳转到单据明细行编辑界面
     * @param position 行所在的position
     */
    @Override
    protected void toEditDetailItem(int position) {
        // Sends the row at position, together with the unit, warehouse, config, serial list and
        // price flags, to the line editor. The result comes back under request code
        // TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, OtherInStockBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ctypeid", bctypeView.getValue());
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_position", position);
        intent.putExtra("billdetail_rowdata",  billDetailList.get(position));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice",viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent,ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public void toNext() {
        // Moves on to the title screen through the base toBillTitle helper.
        toBillTitle(OtherInStockBillTitleActivity.class);
    }
}
