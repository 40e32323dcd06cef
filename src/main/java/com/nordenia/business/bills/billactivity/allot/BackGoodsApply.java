/*
 * Runs the return-to-warehouse request screen (回库申请). Its header holds the vehicle the goods come
 * from (cartypeid) and the warehouse they go back to (ktypeid). Its body holds product rows with
 * quantities and no prices. Header values come from configured defaults, from base-info pick
 * callbacks or from a loaded bill, and a long-press confirm clears them; each change re-checks
 * whether Next may be enabled. Product rows come from product selection or scanning, both scoped
 * to the vehicle id, and get a display name before they are listed. saveCheck enforces required
 * fields and quantities, and leaving with data entered asks for confirmation first.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 回库申请 BackGoodsApply
 */

public class BackGoodsApply extends BillParent {

    /**
     * Summary row that is hidden in initNdxView, because this bill shows no counterpart or totals.
     */
    protected LinearLayout llytCtypeWithArtotal;

    /**
     * First header row, used here for the vehicle that carries the goods; its text mirrors
     * ndxModel_BackGoodsApply.carfullname.
     */
    protected LinearLayout ll_firstType;
    protected ImageView img_firstType;
    protected TextView label_firstType;
    protected TextView textView_firstType;

    /**
     * Second header row, for the receiving warehouse; its text mirrors
     * ndxModel_BackGoodsApply.kfullname.
     */
    protected LinearLayout ll_KType;
    protected ImageView img_ktype;
    protected TextView label_Ktype;
    protected TextView textView_KType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout and title are set before the parent's onCreate runs, so the parent's creation
        // work runs against this bill's layout.
        setContentView(R.layout.activity_first_backgoodsapply);

        getActionBar().setTitle("回库申请");

        super.onCreate(savedInstanceState);

        mBluetoothScannerModel.setBilltype("backgoodsapply");

        // Registers under the key "BackGoodsApply" so the activity manager can reach this screen
        // by name.
        ActivityManager.getInstance().addActivity("BackGoodsApply", this);
    }

    /**
     * 回库申请单不需要toolbar 上的菜单
     *
     * @param menu Menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false tells Android not to show an options menu for this screen.
        return false;
    }

    //region 初始化
    protected void setLongClickListener() {
        // Both the row and its text share one listener, and onTCLongClick tells them apart by view
        // id.
        ll_firstType.setOnLongClickListener(onLongClickListener);
        textView_firstType.setOnLongClickListener(onLongClickListener);
        textView_KType.setOnLongClickListener(onLongClickListener);
        ll_KType.setOnLongClickListener(onLongClickListener);
    }

    @Override
    protected void initNdxView() {

        llytCtypeWithArtotal = findViewById(R.id.layout_ctype_with_artotal);
        // This bill has no counterpart or total, so the summary row is taken out of the layout
        // entirely.
        llytCtypeWithArtotal.setVisibility(View.GONE);

        //选择提货车辆
        ll_firstType = findViewById(R.id.ll_firstType);
        ll_firstType.setVisibility(View.VISIBLE);

        label_firstType = findViewById(R.id.label_firstType);
        // The generic first row is relabelled as the vehicle picker, so cartypeid, not ktypeid,
        // backs it.
        label_firstType.setText(com.telvolia.core.R.string.cargetgoods);

        textView_firstType = findViewById(R.id.textView_firstType);
        textView_firstType.setOnClickListener(new modifyCarKTypeOnClick());
        img_firstType = findViewById(R.id.img_firstTtype);
        img_firstType.setOnClickListener(new modifyCarKTypeOnClick());

        //选择仓库
        ll_KType = findViewById(R.id.ll_KType);
        label_Ktype = findViewById(R.id.label_Ktype);
        // This row is relabelled as the receiving warehouse and is backed by ktypeid.
        label_Ktype.setText(com.telvolia.core.R.string.carbackkfullname);

        textView_KType = findViewById(R.id.textView_KType);
        textView_KType.setOnClickListener(new modifyKTypeOnClick());
        img_ktype = findViewById(R.id.img_ktype);
        img_ktype.setOnClickListener(new modifyKTypeOnClick());

        setLongClickListener();
    }

    @Override
    protected void initDetailView() {
        initPtypeDetailView();
    }

    @Override
    protected void setAdapter() {
        super.setAdapter();
        listAdapter.setShowPrice(false);
    }

    @Override
    protected String getServerLimitMethod() {
        return "initbackgoodsapply";
    }
    //endregion

    //region 赋值
    @Override
    protected void setDefaultData() {

        //提货车辆
        textView_firstType.setText(billConfigModel.kfullname);
        // The configured default warehouse becomes the default vehicle, while the receiving
        // warehouse stays empty until picked. Next therefore stays disabled until a warehouse is
        // chosen.
        ndxModel_BackGoodsApply.cartypeid = billConfigModel.ktypeid;
        ndxModel_BackGoodsApply.carfullname = billConfigModel.kfullname;

        //经手人
        ndxModel_BackGoodsApply.efullname = AppSetting
                .getAppSetting()
                .getDefaultAgent();
        //经手人ID
        ndxModel_BackGoodsApply.etypeid = AppSetting
                .getAppSetting()
                .getDefaultAgentId();
        //部门
        ndxModel_BackGoodsApply.dfullname = AppSetting
                .getAppSetting()
                .getDefaultDepart();
        //部门ID
        ndxModel_BackGoodsApply.dtypeid = AppSetting
                .getAppSetting()
                .getDefaultDepartId();

        // The parent's defaults run last, after this bill's fields are filled.
        super.setDefaultData();
    }

    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_GetGoodsApply;
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_BackGoodsApply;
    }

    @Override
    protected void displayNdxDataByView() {
        textView_firstType.setText(ndxModel_BackGoodsApply.getCarfullname());
        textView_KType.setText(ndxModel_BackGoodsApply.getKfullname());
        label_BillQty.setText(ndxModel_BackGoodsApply.getBillqty());
    }

    @Override
    protected void displayDetailData(ArrayList<Object> resultListModel) {
        // Replaces, not appends: the list is cleared before the loaded rows are added.
        billDetailList.clear();

        for (int i = 0; i < resultListModel.size(); i++) {
            DetailModel_BackGoodsApply temp
                    = (DetailModel_BackGoodsApply) resultListModel.get(i);

            // Each row is given its display name before it is listed.
            temp = (DetailModel_BackGoodsApply) addCalcDetailModel(temp, true);
            billDetailList.add(temp);
        }

        // Recomputes totals, and through the override below it also re-evaluates the Next button.
        refreshSumValue();
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {

        ndxModel_BackGoodsApply = (NdxModel_BackGoodsApply) ndx;
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        // Chained so that any total refresh also updates the Next button's state.
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        // Next is enabled only when there is at least one row and both the warehouse and the
        // vehicle ids are non-empty. For example, two rows with a vehicle but no warehouse leave
        // it disabled.
        btnNext.setEnabled(billDetailList.size() > 0
                && !StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.ktypeid)
                && !StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.cartypeid)
        );
    }
    //endregion

    //region 基础信息回调
    @Override
    protected void onCarKtypeResult(BaseInfoModel bcInfoModel) {
        ndxModel_BackGoodsApply.cartypeid = bcInfoModel.getTypeid();
        ndxModel_BackGoodsApply.carfullname = bcInfoModel.getFullname();
        textView_firstType.setText(ndxModel_BackGoodsApply.getCarfullname());

        // The scanner model is scoped to the vehicle, not to the receiving warehouse, because that
        // is where the returned stock is.
        mBluetoothScannerModel.setKtypeid(bcInfoModel.getTypeid());

        // Picking a warehouse does not touch the scanner model; only the vehicle pick does.
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {

        ndxModel_BackGoodsApply.ktypeid = baseInfoModel.getTypeid();
        ndxModel_BackGoodsApply.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_BackGoodsApply.getKfullname());

        setNextEnabled();
    }

    //endregion

    //region 点击事件

    /**
     * 长按删除
     *
     * @param view view
     */
    @Override
    protected void onTCLongClick(View view) {

        //仓库删除
        if (view.getId() == ll_KType.getId()
                || view.getId() == textView_KType.getId()
                || view.getId() == img_ktype.getId()) {
            // A confirm dialog is offered only when a warehouse is set; an empty id makes the long
            // press do nothing.
            if (!ndxModel_BackGoodsApply.getKtypeid().equals("")) {
                showComfirm(textView_KType, deleteConfirmListener);
            }
        }

        // 提货车辆
        else if (view.getId() == ll_firstType.getId()
                || view.getId() == textView_firstType.getId()
                || view.getId() == img_firstType.getId()) {
            // The same rule applies to the vehicle: nothing to clear means no dialog.
            if (!ndxModel_BackGoodsApply.getCartypeid().equals("")) {
                showComfirm(textView_firstType, deleteConfirmListener);
            }
        }
    }

    private OnNdxDeleteConfirmListener deleteConfirmListener = new OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView textView) {
            // The dialog passes back the text view it was shown for, so the id checks below pick
            // which header field to clear.
            textView.setText("");

            if (textView.getId() == ll_KType.getId()
                    || textView.getId() == textView_KType.getId()
                    || textView.getId() == img_ktype.getId()) {

                // Both the id and the name are reset to empty strings, which is the empty state
                // the checks elsewhere test for.
                ndxModel_BackGoodsApply.ktypeid = "";
                ndxModel_BackGoodsApply.kfullname = "";
                textView_KType.setText("");

                setNextEnabled();
            } else if (textView.getId() == ll_firstType.getId()
                    || textView.getId() == textView_firstType.getId()
                    || textView.getId() == img_firstType.getId()) {
                // Clearing the vehicle also disables Next through setNextEnabled, because
                // cartypeid is a required field.
                ndxModel_BackGoodsApply.cartypeid = "";
                ndxModel_BackGoodsApply.carfullname = "";
                textView_firstType.setText("");

                setNextEnabled();
            }
        }
    };
    //endregion

    //region 单据提交检查（优先于保存）
    @Override
    protected boolean saveCheck() {

        //不可编辑
        if (ndxModel_BackGoodsApply.isReadOnly) {
            // A read-only bill fails the check without a message.
            return false;
        }

        //必录项:提货车辆
        if (ndxModel_BackGoodsApply.getCartypeid().equals("")) {
            showToast("请录入提货车辆");
            return false;
        }

        //必录项:仓库
        if (ndxModel_BackGoodsApply.getKtypeid().equals("")) {
            showToast("请录入仓库");
            return false;
        }

        //提货车辆和收货仓库不能为同一个
        if (ndxModel_BackGoodsApply.getCartypeid().equals(ndxModel_BackGoodsApply.getKtypeid())) {
            showToast("提货车辆和收货仓库不能相同");
            return false;
        }

        //单据体行数为0
        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        }

        //单据体数量为0
        for (int i = 1; i <= billDetailList.size(); i++) {
            DetailModel_BackGoodsApply billDetailModel
                    = (DetailModel_BackGoodsApply) billDetailList.get(i - 1);

            if (ComFunc.StringToDouble(billDetailModel.getQty()) == 0) {
                showToast(String.format(
                        "第%d行存货的基本数量不能为0"
                        , i));
                return false;
            }
        }

        //单据体数量为负数
        for (int i = 1; i <= billDetailList.size(); i++) {
            DetailModel_BackGoodsApply billDetailModel
                    = (DetailModel_BackGoodsApply) billDetailList.get(i - 1);

            if (ComFunc.StringToDouble(billDetailModel.getQty()) < 0) {
                showToast(String.format(
                        "第%d行存货的基本数量不能为负数"
                        , i));
                return false;
            }
        }

        return true;
    }
    //endregion

    //region 计算金额
    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean needCalculatePrice) {

        // needCalculatePrice is not used: this bill only computes the row's display name and
        // prices nothing.
        DetailModel_BackGoodsApply detailModel_backGoodsApply =
                (DetailModel_BackGoodsApply) detailModel;

        detailModel_backGoodsApply.setNamedisp(
                BillUtils.calcDisplayName(mContext, detailModel_backGoodsApply));

        return detailModel_backGoodsApply;
    }

    /**
     * 是否有单据体数量为0的行，有返回true
     *
     * @return boolean
     */
    protected boolean hasZeroQty() {
        // Stops at the first zero quantity; an empty list gives false.
        for (Object aBillDetailList : billDetailList) {
            DetailModel_BackGoodsApply billDetailTemp =
                    (DetailModel_BackGoodsApply) aBillDetailList;

            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0) {
                return true;
            }
        }

        return false;
    }
    //endregion

    //region 序列号
    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // Scanning is scoped to the vehicle id and receives billSNList, so serial numbers already
        // on the bill travel with the request.
        WlbScanActivity.startKBTypeScan(this,
                "backgoodsapply", true,
                ndxModel_BackGoodsApply.getCartypeid(), "", billSNList);
    }
    //endregion

    //region 跳转页面
    @Override
    protected Intent doNextDifferent(Intent intent) {

        // The incoming intent is not used; a new intent to the title screen carries the whole
        // header model.
        Intent title = new Intent(mContext, BackGoodsApplyTitle.class);
        title.putExtra("billndxmodel", ndxModel_BackGoodsApply);

        return title;
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent bundle) {

        bundle.setClass(mContext, BackGoodsApplyDetailEdit.class);
        bundle.putExtra("billdetail_isreadonly",
                ndxModel_BackGoodsApply.isReadOnly);

        // The vehicle id is sent under the key billdetail_ktypeid, so the detail editor treats the
        // vehicle as the stock location.
        bundle.putExtra("billdetail_ktypeid", ndxModel_BackGoodsApply.cartypeid);

        return bundle;
    }

    @Override
    protected void toBaseBillPtype() {
        BaseListBillConfigModel baseListBillConfigModel =
                new BaseListBillConfigModel("", ndxModel_BackGoodsApply.cartypeid);

        baseListBillConfigModel.setShowPrice(false);

        baseListBillConfigModel.setInputNegativeQty(false);

        BaseInfoCommon.baseBillPtype(this, baseListBillConfigModel);
    }

    @Override
    protected void toBillList() {

        Intent intent = new Intent(this, BackGoodsApplyBillList.class);
        startActivity(intent);
    }
    //endregion

    //region 保存后的赋值和跳转

    @Override
    protected void addBillDetailByBillPtype(Intent data) {

        // The picker's result list arrives as a serializable extra under the key resultlist.
        ArrayList<DetailModel_BackGoodsApply> tempBillDetailList
                = (ArrayList<DetailModel_BackGoodsApply>) data.getSerializableExtra("resultlist");

        ArrayList<Object> tempList = new ArrayList<>();

        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_BackGoodsApply temp =
                    ComFunc.modelA2B(tempBillDetailList.get(i),
                            DetailModel_BackGoodsApply.class);

            // Rows whose serial number hasHasSN reports as already present are dropped.
            if (!hasSameSN(temp.getSn())) {
                tempList.add(addCalcDetailModel(temp, true));

                ////新增序列号集合里面的对象
                if (!StringUtils.isNullOrEmpty(temp.sn)) {
                    // The row's serial link is set to its own serial number, and a matching
                    // BillSNModel is added so that scans and saves see the same serial list.
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
            }
        }

        // Accepted rows are collected first and then appended in one step after the loop.
        billDetailList.addAll(tempList);
    }

    @Override
    protected void beforeSaveBill() {
        // The header quantity takes the running sum sQtySum just before saving.
        ndxModel_BackGoodsApply.billqty = sQtySum;
    }

    //region 提交时赋予单据当前状态
    @Override
    protected void setSubmitBillType(String type) {
        ndxModel_BackGoodsApply._type = type;
    }
    //endregion

    //region 数量编辑
    protected Intent showNumberEditDifferent(Intent intent) {
        // Tags the quantity editor with this bill type.
        intent.putExtra("billtype", "backgoodsapply");
        return intent;
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        // The page label must match the one in onPause so the statistics service pairs the start
        // and end of the view.
        StatService.onPageStart(this, "回库申请BackGoodsApplyp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "回库申请BackGoodsApplyp");
    }

    //endregion

    public void showBackNotice(){
        // Continue closes the screen and drops the unsaved bill; Cancel only closes the dialog.
        NormalDialog initContinueAndCancelDialog = NormalDialog.initContinueAndCancelDialog(this, "提示",
                "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        initContinueAndCancelDialog.show();
    }

    //标题左上角返回
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The screen closes at once only when nothing has been entered: no rows, no warehouse
            // and no vehicle. Otherwise the user must confirm.
            if(billDetailList.size() <= 0  && StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.ktypeid)
                    && StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.cartypeid)){
                this.finish();
            }else{
                showBackNotice();
            }
            // Returning true marks the home press as handled, so the parent does not process it
            // again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 处理回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                //这里重写回退按钮

                if(billDetailList.size() <= 0 && StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.ktypeid)
                        && StringUtils.isNullOrEmpty(ndxModel_BackGoodsApply.cartypeid)){
                    this.finish();
                }else{
                    showBackNotice();
                }

                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;

            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
        }
        // Every key, back included, returns false and is not reported as consumed; menu, app
        // switch and home are only logged.
        return false;
    }

    public class modifyKTypeOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // mContext must be an Activity for this cast; the picker opens with the string flag
            // "false".
            BaseInfoCommon.baseKtypeInfo((Activity) mContext, "false");
        }
    }
}
