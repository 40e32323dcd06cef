/*
 * Runs the purchase-order bill screen on top of BaseBill, adding a supplier selector and a
 * warehouse selector as the bill's header fields. Defaults come from the bill config and app
 * settings. Before saving, the selector values and the base class's sums are copied into
 * billNdxModel. Both selectors share onSelectClickListener, which, like the default and display
 * paths, copies the current supplier and warehouse ids into the Bluetooth scanner model. Rows
 * picked on another screen reach this one through the static INTENT field, which onResume reads
 * and then clears.
 */
package com.nordenia.business.bills.billactivity.buy;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;

import java.util.ArrayList;

/**
 * 采购订单
 *
 */
public class PurchaseOrderBillActivity extends BaseBill<NdxModel_PurchaseOrderBill, DetailModel_PurchaseOrderBill> {
      private BaseInfoSelectorView btypeView; //供应商
      private BaseInfoSelectorView ktypeView; //仓库
      /**
       * Static so another screen can leave its result here without a result callback; onResume
       * reads it and sets it back to null only when its extras contain the "operation" key.
       */
      public static Intent INTENT; //商品跳转

      /*
     * 设置标题并注册页面
     */
       @Override
      protected void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              getActionBar().setTitle("采购订单");
              ActivityManager.getInstance().addActivity("PurchaseOrderBill", PurchaseOrderBillActivity.this);
          // Tags the scanner model with "buyorderbill", the same value getBillType returns and
          // that toScanBarcode passes to the scan screen.
          mBluetoothScannerModel.setBilltype(getBillType());
      }

       /**
        * 跳转进来的商品添加进列表中
        */
       @Override
      protected void onResume() {
              super.onResume();
              if (INTENT != null) {
        if (INTENT.getExtras().containsKey("operation")) {
                            String opr = INTENT.getStringExtra("operation"); //获取操作类型
                  if (opr != null && opr.equals("selectcombo")) {
                          // Only the "selectcombo" operation carries rows; each one passes through
                          // addCalcDetailModel before it is appended, and the totals are refreshed
                          // once after the loop rather than per row.
                          ArrayList<DetailModel_PurchaseOrderBill> tempBillDetailList = (ArrayList<DetailModel_PurchaseOrderBill>) INTENT.getSerializableExtra("billrows");
                                  for (DetailModel_PurchaseOrderBill obj : tempBillDetailList) {
                            //添加到列表中
                      billDetailList.add(addCalcDetailModel(obj, true));
                  }
                                refreshSumValue();
              }
                  // Clearing the handed-over intent here stops the same rows from being appended
                  // again on the next resume.
                  INTENT = null;
          }
              }
              // This page name must match the one in onPause so the statistics library can pair
              // the start and end of the visit.
              StatService.onPageStart(this,"采购订单PurchaseOrderBillp");

       }

        @Override
        public void onPause(){
            super.onPause();
            StatService.onPageEnd(this,"采购订单PurchaseOrderBillp");

        }

       @Override
       protected void initParams() {
               // The purchase-order model is assigned before super.initParams runs, so the base
               // class already finds billNdxModel set to this subclass's type.
               billNdxModel = new NdxModel_PurchaseOrderBill();
       super.initParams();
       // A missing external voucher type or code is stored as an empty string, so these two fields
       // never hold null.
       billNdxModel.externalvchtype = (getIntent().getStringExtra("externalvchtype") == null) ?
        "" : getIntent().getStringExtra("externalvchtype");
       billNdxModel.externalvchcode = (getIntent().getStringExtra("externalvchcode") == null) ?
       "" : getIntent().getStringExtra("externalvchcode");
       }

       /**
        * 获取主表信息View
        */
       @Override
      public void addNdxView(ViewGroup addViewLayout) {
          // The supplier selector is built with the customer-type helper and the flag true, while
          // the warehouse uses the flag false; only the supplier shows its status.
          btypeView = ViewCommon.addCTypeSelect(this, "供应商", true); //供应商
          btypeView.setIsShowStatus(true);
                btypeView.setOnSelectClickListener(onSelectClickListener);
          ktypeView = ViewCommon.addKTypeSelect(this, "仓库", false); //仓库
      ktypeView.setOnSelectClickListener(onSelectClickListener);

        //添加到主布局中
      addViewLayout.addView(btypeView);
              addViewLayout.addView(ktypeView);
       }

       @Override
      public String getBillType() {
                return "buyorderbill";
       }
      @Override
      protected String getInitBillMethod() {
              return "initbuyorderbill";
       }
      @Override
      protected String getSubmitBillMethod() {
              return null;
       }
      @Override
      protected void beforeSaveBill(){
              //主表界面赋值给主表对象
              billNdxModel.billqty = sQtySum;
              // The quantity, total and tax sums kept by the base class are copied as they stand;
              // only the two money sums go through TotalZeroToEmpty.
              billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
      billNdxModel.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);

              // The header takes its ids and names from the selectors at save time, so any change
              // made on screen after loading is what gets saved.
              billNdxModel.btypeid = btypeView.getValue();
              billNdxModel.bfullname = btypeView.getName();
      billNdxModel.ktypeid = ktypeView.getValue();
              billNdxModel.kfullname = ktypeView.getName();
          }

        /**
         * 供应商检测
         */
       @Override
      public void setNextEnable() {
              // Next is enabled only with at least one row and a supplier name; for example, three
              // rows with an empty supplier still leave the button disabled.
              btnNext.setEnabled(billDetailList.size() > 0 && !btypeView.getName().equals(""));
      }
      @Override
      public void displayNdxDataByView(NdxModel_PurchaseOrderBill ndxModel) {
              btypeView.setName(ndxModel.bfullname);
              btypeView.setValue(ndxModel.btypeid);
              ktypeView.setName(ndxModel.kfullname);
              ktypeView.setValue(ndxModel.ktypeid);
              // Only the quantity and total labels are refreshed from the loaded model; the tax
              // total is not shown here.
              label_BillQty.setText(ndxModel.getBillqty());
              label_BillTotal.setText(ndxModel.getBilltotal());

                // The scanner ids are read back from the selectors after they are filled, so scans
                // use the loaded bill's supplier and warehouse.
                mBluetoothScannerModel.setTypeid(btypeView.getValue());
                mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
          }
        /**
         *  给主表分配默认值
         */
        @Override
        public void setDefaultData() {
                // The supplier default comes from the config's ctypeid and cfullname, and the
                // warehouse from its outktypeid and outkfullname.
                billNdxModel.bfullname = billConfigModel.cfullname;
                billNdxModel.btypeid = billConfigModel.ctypeid;
                btypeView.setName(billNdxModel.bfullname);
          btypeView.setValue(billNdxModel.btypeid);

          billNdxModel.ktypeid = billConfigModel.outktypeid;
          billNdxModel.kfullname = billConfigModel.outkfullname;
                ktypeView.setName(billNdxModel.kfullname);
          ktypeView.setValue(billNdxModel.ktypeid);

          //系统默认值
          billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
          billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
          billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
          billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
          mBluetoothScannerModel.setTypeid(btypeView.getValue());
          mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
          }

        /**
         * 合计金额不能为负数，且不能超过系统允许值
         */
        @Override
        public boolean checkValidity(){
          // Any minus sign in the shown total rejects the bill before the size check runs.
          if (label_BillTotal.getText().toString().contains("-")){
                  showToast("金额合计不能为负数");
                  return false;
          }
            // The bounds are exclusive, so a total of 100000000 passes while 150000000 shows the
            // limit message and returns false.
            if (ComFunc.totalToZeroReturnDouble(sTotalSum) > 100000000
            || ComFunc.totalToZeroReturnDouble(sTotalSum) < -100000000) {
                  showToast("金额超过系统允许值");
                  return false;
          }
          return true;
      }

        /**
         * 选择商品
         */
        @Override
        protected void toSelectPtype(){
                //基础信息配置
                BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(
                        btypeView.getValue(),
                        ktypeView.getValue());
                // The product picker is set up to refuse negative quantities and receives the same
                // view-price and modify-price rights that this screen holds.
                baseListBillConfig.setInputNegativeQty(false);
                baseListBillConfig.setStorageunit("true");
                baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
                baseListBillConfig.billName = "buyorderbill";
          BaseInfoCommon.baseBillPtypeForBuy(PurchaseOrderBillActivity.this, baseListBillConfig);
        }
        /**
         * 开始扫描条码
         */
        @Override
        protected void toScanBarcode(){
      // The scan screen gets the bill type, the current warehouse and supplier ids, and
      // billSNList, the serial numbers already on the bill.
      WlbScanActivity.startKBTypeScan(this, getBillType(), true,
                    ktypeView.getValue(),btypeView.getValue(),billSNList);
        }

        /**
         * 跳转到编辑页面，修改选中的item
         */
        @Override
        protected void toEditDetailItem(int index) {
          Intent billModifyItem;
                billModifyItem  = new Intent();
          billModifyItem.setClass(mContext, PurchaseOrderBillDetailEdit.class);
          //参数1、供应商ID
          billModifyItem.putExtra("billdetail_ctypeid", btypeView.getValue());
          //参数2、要的编辑的仓库ID
          billModifyItem.putExtra("billdetail_ktypeid", ktypeView.getValue());
          //参数3、要编辑的item位置
          billModifyItem.putExtra("billdetail_position", index);
          //参数4、要编辑的item的数据DetailModel_
          billModifyItem.putExtra("billdetail_rowdata", billDetailList.get(index));

                  //单据配置数据
          billModifyItem.putExtra("billdetail_billConfig", billConfigModel);
          //附带参数：所有snlist
          billModifyItem.putExtra("billdetail_snlist", billSNList);
                    // The price rights are sent along so the edit screen applies the same view and
                    // modify limits as the list.
                    billModifyItem.putExtra("billDetail_viewprice", viewPrice);
                    billModifyItem.putExtra("billDetail_modifyprice", modifyPrice);
          // TO_EDIT_DETAIL marks the result as coming from the detail edit screen. The row's
          // position is sent so the edited row can be matched back to billDetailList.
          startActivityForResult(billModifyItem,ConstResult.TO_EDIT_DETAIL);
          }

    /**
     * Both selectors share this listener, so changing or long-pressing either one refreshes both
     * ids in the scanner model.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
          @Override
          public void onSelectClick(View v) {
          }

          @Override
          public void onAfterSelectClick(View v, String name, String id, BaseInfoModel model) {
                  mBluetoothScannerModel.setTypeid(btypeView.getValue());
              mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
          }

          @Override
          public void onAfterLongClick(View v) {
                  mBluetoothScannerModel.setTypeid(btypeView.getValue());
              mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
          }
    };

    @Override
    public void toNext() {
        // Moves on to the title screen for this bill once setNextEnable has allowed the Next
        // button.
        toBillTitle(PurchaseOrderBillTitleActivity.class);
    }
}
