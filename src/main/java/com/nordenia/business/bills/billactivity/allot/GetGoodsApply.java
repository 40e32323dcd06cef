/*
 * Runs the entry screen for a goods-pickup request, where a pickup vehicle and a source warehouse
 * are chosen and goods rows are added by picker, scanner or a list loaded into the screen. It
 * extends BillParent and fills in its hooks, so control passes to the parent and returns here to
 * fill views, validate, build intents and merge result rows. All shared state is the header model
 * ndxModel_GetGoodsApply (vehicle and warehouse ids and names), billDetailList and billSNList.
 * After each change to these, setNextEnabled recomputes the Next button, and saveCheck enforces
 * the same requirements at submit time.
 */
package com.nordenia.business.bills.billactivity.allot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class GetGoodsApply extends BillParent {

    /**
     * Header views: the "first type" row is used for the pickup vehicle, and the KType row for the
     * warehouse.
     */
    protected LinearLayout llytCtypeWithArtotal;
    protected LinearLayout ll_firstType;
    protected TextView label_firstType;
    protected TextView textView_firstType;
    protected ImageView img_firstType;
    protected LinearLayout ll_KType;
    protected TextView label_Ktype;
    protected TextView textView_KType;
    protected ImageView img_ktype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and title are set before the parent's onCreate, so any view lookups that call
        // makes can find this screen's views.
        setContentView(R.layout.activity_first_getgoodsapply);
        getActionBar().setTitle("提货申请");
        super.onCreate(savedInstanceState);
        // Tags scanner input with this bill type.
        mBluetoothScannerModel.setBilltype("getgoodsapply");
        ActivityManager.getInstance().addActivity("GetGoodsApply",this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the action bar menu from showing.
        return false;
    }

    /**
     * Routes long clicks on both the row container and its text view to the parent's shared
     * listener, which ends in onTCLongClick below.
     */
    protected void setLongClickListener(){
        ll_firstType.setOnLongClickListener(onLongClickListener);
        textView_firstType.setOnLongClickListener(onLongClickListener);
        ll_KType.setOnLongClickListener(onLongClickListener);
        textView_KType.setOnLongClickListener(onLongClickListener);

    }

    @Override
    protected void initNdxView() {

        // The customer-with-receivables row is hidden because this bill has no customer.
        llytCtypeWithArtotal = (LinearLayout) findViewById(R.id.layout_ctype_with_artotal);
        llytCtypeWithArtotal.setVisibility(View.GONE);
        ll_firstType = (LinearLayout) findViewById(R.id.ll_firstType);
        ll_firstType.setVisibility(View.VISIBLE);
        label_firstType = (TextView) findViewById(R.id.label_firstType);
        label_firstType.setText(com.telvolia.core.R.string.cargetgoods);
        textView_firstType = (TextView) findViewById(R.id.textView_firstType);
        // Tapping the vehicle text or its icon opens the vehicle picker, and tapping the warehouse
        // text or its icon opens the warehouse picker.
        textView_firstType.setOnClickListener(new modifyCarKTypeOnClick());
        img_firstType= (ImageView) findViewById(R.id.img_firstTtype);
        img_firstType.setOnClickListener(new modifyCarKTypeOnClick());
        ll_KType = (LinearLayout) findViewById(R.id.ll_KType);
        label_Ktype = (TextView) findViewById(R.id.label_Ktype);
        label_Ktype.setText(com.telvolia.core.R.string.carkfullname);
        textView_KType = (TextView) findViewById(R.id.textView_KType);
        textView_KType.setOnClickListener(new modifyKTypeOnClick());
        img_ktype = (ImageView) findViewById(R.id.img_ktype);
        img_ktype.setOnClickListener(new modifyKTypeOnClick());
        setLongClickListener();
    }

    @Override
    protected void initDetailView() {
        initPtypeDetailView();
    }

    protected void setAdapter(){
        super.setAdapter();
        // Prices are hidden in the detail list because this request only carries quantities.
        listAdapter.setShowPrice(false);
    }

    protected String getServerLimitMethod() {
        // Names the server method this bill type passes to the parent.
        return "initgetgoodsapply";
    }

    @Override
    protected void setDefaultData() {
        // The vehicle field is seeded from the config's kfullname and ktypeid. This method sets no
        // header ktypeid, so Next stays disabled until a warehouse is chosen.
        textView_firstType.setText(billConfigModel.kfullname);
        ndxModel_GetGoodsApply.carfullname = billConfigModel.kfullname;
        ndxModel_GetGoodsApply.cartypeid = billConfigModel.ktypeid;

        ndxModel_GetGoodsApply.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_GetGoodsApply.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_GetGoodsApply.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_GetGoodsApply.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_GetGoodsApply;
    }

    @Override
    protected void displayNdxDataByView() {
        // Repaints the header views from the current model, and is needed after
        // displayNdxDataFromModel swaps in a new model.
        textView_firstType.setText(ndxModel_GetGoodsApply.getCarfullname());
        textView_KType.setText(ndxModel_GetGoodsApply.getKfullname());
        label_BillQty.setText(ndxModel_GetGoodsApply.getBillqty());
    }


    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_GetGoodsApply;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // Rebuilds the list rather than appending. Each row is converted through
        // addCalcDetailModel so it gets its display name, and the totals are then recomputed.
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++) {

            DetailModel_GetGoodsApply model = (DetailModel_GetGoodsApply) rows.get(i);
            model = (DetailModel_GetGoodsApply) addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        // After the parent's totals, re-evaluates Next, because loading rows can change whether it
        // applies.
        super.refreshSumValue();
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled(){
        // Next needs at least one row plus both a warehouse and a vehicle id. For example, one row
        // with a vehicle chosen but an empty warehouse id leaves it disabled.
        btnNext.setEnabled(
                billDetailList.size() > 0 &&
                        !StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.ktypeid)
                        && !StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.cartypeid)
        );
    }

    public class modifyCarKTypeOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the vehicle picker, whose choice comes back through onCarKtypeResult.
            BaseInfoCommon.baseCarKtypeInfo((Activity) mContext, "false");
        }
    }

    @Override
    protected void onCarKtypeResult(BaseInfoModel bcInfoModel) {
        // Stores the picked vehicle's id and name, shows the name, and re-checks Next.
        ndxModel_GetGoodsApply.cartypeid  = bcInfoModel.getTypeid();
        ndxModel_GetGoodsApply.carfullname = bcInfoModel.getFullname();
        textView_firstType.setText(ndxModel_GetGoodsApply.getCarfullname());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        ndxModel_GetGoodsApply.ktypeid = baseInfoModel.getTypeid();
        ndxModel_GetGoodsApply.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_GetGoodsApply.getKfullname());
        // The scanner model also gets the warehouse id, so later scans work against the chosen
        // warehouse.
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    /**
     * Called after the delete confirmation. v is the text view passed to showComfirm, so its id
     * selects which header field to clear. Clearing either id disables Next.
     */
    private OnNdxDeleteConfirmListener deleteConfirmListener = new OnNdxDeleteConfirmListener() {

        @Override
        public void onDelete(TextView v) {
            v.setText("");

            if(v.getId() == ll_KType.getId()|| v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()){
                ndxModel_GetGoodsApply.ktypeid = "";
                ndxModel_GetGoodsApply.kfullname = "";
                textView_KType.setText("");
                setNextEnabled();
            }
            else if(v.getId() == ll_firstType.getId()|| v.getId() == textView_firstType.getId() || v.getId() == img_firstType.getId()){
                ndxModel_GetGoodsApply.cartypeid = "";
                ndxModel_GetGoodsApply.carfullname = "";
                textView_firstType.setText("");
                setNextEnabled();
            }
        }
    };

    @Override
    protected void onTCLongClick(View v) {
        if (v.getId() == ll_KType.getId()|| v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
            // The confirmation appears only when the field already holds an id, so a long press on
            // an empty field does nothing.
            if (!ndxModel_GetGoodsApply.getKtypeid().equals("")) {
                showComfirm(textView_KType, deleteConfirmListener);
            }
        }else if (v.getId() == ll_firstType.getId()|| v.getId() == textView_firstType.getId() || v.getId() == img_firstType.getId()) {
            if (!ndxModel_GetGoodsApply.getCartypeid().equals("")){
                showComfirm(textView_firstType, deleteConfirmListener);
            }
        }
    }

    @Override
    protected boolean saveCheck() {
        // A read-only bill fails the check without any message.
        if (ndxModel_GetGoodsApply.isReadOnly)
            return false;

        // The checks run in order and stop at the first failure: vehicle, then warehouse, then
        // vehicle and warehouse being different ids, then at least one row.
        if(ndxModel_GetGoodsApply.getCartypeid().equals("")){
            showToast("请录入提货车辆");
            return false;
        }

        if(ndxModel_GetGoodsApply.getKtypeid().equals("")){
            showToast("请录入仓库");
            return false;
        }

        if(ndxModel_GetGoodsApply.getCartypeid().equals(ndxModel_GetGoodsApply.getKtypeid())){
            showToast("提货车辆和发货仓库不能相同");
            return false;
        }

        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        }

        // Row numbers in the messages are 1-based. With rows of quantity "3" and "0", the message
        // names row 2. Every row is checked for zero before any row is checked for a negative
        // value.
        for (int i = 1; i <= billDetailList.size(); i++) {
            DetailModel_GetGoodsApply billDetailModel = (DetailModel_GetGoodsApply) billDetailList
                    .get(i - 1);
            if (ComFunc.StringToDouble(billDetailModel
                    .getQty()) == 0) {
                showToast(String.format("第%d行存货的基本数量不能为0", i));
                return false;
            }
        }
        for (int i = 1; i <= billDetailList.size(); i++) {
            DetailModel_GetGoodsApply billDetailModel = (DetailModel_GetGoodsApply) billDetailList
                    .get(i - 1);
            if (ComFunc.StringToDouble(billDetailModel.getQty()) < 0) {
                showToast(String.format("第%d行存货的基本数量不能为负数",
                        i));
                return false;
            }
        }
        return true;
    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        // Converts any row model to this bill's detail type and sets its display name. The
        // calculatePrice flag is not used here.
        DetailModel_GetGoodsApply detailModel_GetGoodsApply = ComFunc.modelA2B(detailModel, DetailModel_GetGoodsApply.class);
        detailModel_GetGoodsApply.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_GetGoodsApply));
        return detailModel_GetGoodsApply;
    }

    /**
     * Returns true at the first row whose quantity parses to 0. An empty list returns false.
     */
    protected boolean hasZeroQty(){
        for(Object billDetail:billDetailList){
            DetailModel_GetGoodsApply billDetailTemp = (DetailModel_GetGoodsApply) billDetail;
            if(ComFunc.StringToDouble(billDetailTemp.getQty())== 0){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // Starts the scanner for this bill type with the current warehouse id and the bill's
        // serial-number list.
        WlbScanActivity.startKBTypeScan(this,"getgoodsapply",true, ndxModel_GetGoodsApply.getKtypeid(),"",billSNList);
    }

    @Override
    protected Intent doNextDifferent(Intent intent) {
        // The incoming intent is ignored. A new intent to the title screen carries the header
        // model under "billndxmodel".
        Intent intent1 = new Intent(mContext, GetGoodsApplyTitleActivity.class);
        intent1.putExtra("billndxmodel", ndxModel_GetGoodsApply);
        return intent1;
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // Reuses the caller's intent but redirects it to this bill's detail editor, adding the
        // read-only flag and the warehouse id.
        intent.setClass(mContext, GetGoodsApplyDetailEdit.class);
        intent.putExtra("billdetail_isreadonly", ndxModel_GetGoodsApply.isReadOnly);
        intent.putExtra("billdetail_ktypeid", ndxModel_GetGoodsApply.ktypeid);
        return intent;
    }

    protected void toBaseBillPtype(){

        // The goods picker is scoped to the current warehouse id, hides prices, rejects negative
        // quantities and uses the storage unit.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel("",ndxModel_GetGoodsApply.ktypeid);
        baseListBillConfig.setShowPrice(false);
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");

        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }

    @Override
    protected void toBillList(){
        Intent intent = new Intent(this, GetGoodsApplyBillList.class);
        startActivity(intent);
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        // Replaces the header model reference only. The views are refreshed separately by
        // displayNdxDataByView.
        ndxModel_GetGoodsApply = (NdxModel_GetGoodsApply)ndx;
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        // Result rows whose serial number hasSameSN reports as already present are skipped.
        ArrayList<DetailModel_GetGoodsApply> tempBillDetailList = (ArrayList<DetailModel_GetGoodsApply>) data.getSerializableExtra("resultlist");
        ArrayList<Object> tempList = new ArrayList<Object>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_GetGoodsApply temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_GetGoodsApply.class);
            if(!hasSameSN(temp.getSn())) {
                // For a row with a serial number, the number is also stored as snrelationdlyorder,
                // and a matching BillSNModel is added to billSNList so later checks see it. Rows
                // without a serial number are added without an SN record.
                if(!StringUtils.isNullOrEmpty(temp.sn)) {
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
                tempList.add(addCalcDetailModel(temp, true));
            }
        }
        // Accepted rows are appended after the existing rows.
        billDetailList.addAll(tempList);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the parent's quantity total into the header just before saving.
        ndxModel_GetGoodsApply.billqty = sQtySum;
    }

    @Override
    protected void setSubmitBillType(String type) {
        // Records the submit type on the header model that gets sent.
        ndxModel_GetGoodsApply._type = type;
    }

    protected Intent showNumberEditDifferent(Intent intent) {
        // Tells the number editor which bill type it is editing.
        intent.putExtra("billtype","getgoodsapply");
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page-view record with Baidu Mobile Stats. onPause ends it with the same page
        // name, so the two strings must match for the records to pair.
        StatService.onPageStart(this,"提货申请GetGoodsApplyp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "提货申请GetGoodsApplyp");
    }


    public void showBackNotice(){
        // Continue closes the screen and drops the unsaved bill, and cancel only dismisses the
        // dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？"
                , new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                }, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // Leaves at once only when there are no rows and neither a warehouse nor a vehicle is
            // set. Otherwise the user must confirm before losing the entry.
            if(billDetailList.size()<=0 && StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.ktypeid)
                    && StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.cartypeid) )
                finish();
            else {
                showBackNotice();
            }
            // Returning true marks the home press as handled here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // Back follows the same rule as the home button in the action bar.
                if(billDetailList.size()<=0 && StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.ktypeid)
                        && StringUtils.isNullOrEmpty(ndxModel_GetGoodsApply.cartypeid) )
                    finish();
                else {
                    showBackNotice();
                }
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                // App-switch, home and menu keys are only logged.
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
        }
        // Every key, back included, reports false to the caller.
        return false;
    }
}
