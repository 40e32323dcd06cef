/*
 * Stock-count bill entry screen built on BillParentActivity by overriding its hooks for the
 * header, footer, checks, defaults and saving. The header adds a count date, a deadline date, a
 * warehouse and a counter. Changing the warehouse or the deadline empties the detail list, because
 * the counted goods depend on both. The same warehouse and deadline are passed to the Bluetooth
 * scanner model and to the scan screen. Before saving, the header values are copied into billNdx,
 * and two bottom buttons submit through different server methods.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品盘点单
 */
public class BillCheckStockActivity extends BillParentActivity {

    /**
     * Bound in addBottomView; it submits through submitandbuildcheckbill instead of the vchtype's
     * normal submit method.
     */
    private Button btnMaeBill; // 提交并制单按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the shared ActivityManager under the key BillCheckStockActivity.
        ActivityManager.getInstance().addActivity(BillCheckStockActivity.class.getSimpleName(),this);
    }

    /**
     * 设置头控件
     *
     * @param viewGroup
     */
    @Override
    protected void addChildHeaderView(ViewGroup viewGroup) {
        super.addChildHeaderView(viewGroup);
        billDateView.setTitle("盘点日期");
        billDateView.setSelectorTitle("盘点日期");
        billDateView.setIsLongPressCancel(false);
        //增加截止日期
        addarriveDate(viewGroup);
        arriveDateView.setIsMustInput(true);
        arriveDateView.setTitle("截止日期");
        arriveDateView.setSelectorTitle("截止日期");
        // The deadline is required but shown only when showDeadLinDate is true. The warehouse uses
        // the same warning text, because either change clears the list in
        // afterKtypeOrArriveDateChange.
        arriveDateView.setVisible(showDeadLinDate);
        arriveDateView.setIsLongPressCancel(false);
        arriveDateView.setWLBSelectListener(baseSelectorListener);
        arriveDateView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        //增加仓库
        addKtypeView(viewGroup);
        ktypeView.setIsLongPressCancel(false);
        ktypeView.setWarningDialogMsg("更换仓库或截止日期将清除列表中的商品，是否继续？");
        // 增加原因
        addReasonESelector(viewGroup);
        etypeView.setTitle("盘点人");
        etypeView.setSelectorTitle("盘点人选择");
        addPDAScanView(viewGroup, isSupportPDA());
        // 显示选择商品的控件
        addSelectPtypeView(viewGroup);

    }

    /**
     * 设置表尾控件
     *
     * @param viewGroup
     */
    @Override
    protected void addChildFooterView(ViewGroup viewGroup) {
        addSummary(viewGroup);
        commentView.setMaxLength(200);
    }

    /**
     * 祖宗表头控件的检查
     *
     * @param ignoreInfo
     * @param vReturn
     */
    @Override
    protected void checkTitleData(boolean ignoreInfo,  List<String> vReturn) {
        // The parent's header checks run first; this override only appends messages to vReturn.
        super.checkTitleData(ignoreInfo, vReturn);
        // 检查盘点权限
        if (!billNdx.getOperation().equals("edit") && !saveLimit) {
            vReturn.add("你没有新增商品盘点的权限。");
        }
        // When ignoreInfo is false, the checks stop here, so the deadline, warehouse, counter and
        // date checks run only when it is true.
        if (!ignoreInfo) {
            return;
        }
        //截止日期不能为空
        if(showDeadLinDate){
            if (arriveDateView.getValue().equals("")) {
                vReturn.add("截止日期不能为空，请选择截止日期");
            }
        }

        /*
           检查仓库
         */
        checkKtype(vReturn);
        /*
            检查盘点人
         */
        checkEtype(vReturn);
        /*
            检查日期
         */
        Calendar checkCalendar = Calendar.getInstance();
        // Both dates are parsed as yyyy-MM-dd from the view names. If the count date fails to
        // parse, the deadline check is skipped too, and no message is added. For example,
        // 1999-12-31 gives year 1999 and is reported, while 2000-01-01 passes.
        try {
            checkCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(billDateView.getName()));
            if (2000 > checkCalendar.get(Calendar.YEAR)) {
                vReturn.add("盘点日期不能小于2000年");
            }
            checkCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(arriveDateView.getName()));
            if (2000 > checkCalendar.get(Calendar.YEAR)) {
                // An early deadline is reported only if its view is visible and its name is not
                // empty.
                if(arriveDateView.getVisibility() == View.VISIBLE){
                    if(!arriveDateView.getName().equals("")){
                        vReturn.add("截止日期不能小于2000年");
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected List<String> billDetailCheckValidate(boolean ignoreInfo, ArrayList<BillDetailModel> billDetails) {
        // Messages number rows from 1, and an empty list means every row passed. A row fails only
        // when the absolute gap between qty and paperqty exceeds 1E11; qty 5 with paperqty 3 gives
        // 2 and passes.
        List<String> list = new ArrayList<>(0);
        int i = 1;
        for (BillDetailModel billDetail : billDetails) {
            if (Math.abs(DecimalUtils.stringToDouble(billDetail.getQty()) - DecimalUtils.stringToDouble(billDetail.getPaperqty())) > 1E11) {
                list.add(String.format("第%d行差异数超过允许值", i));
            }
            i++;
        }
        return list;
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel(){
        BaseListBillConfigModel baseListBillConfigModel = super.getBaseListBillConfigModel();
        // The product list receives the deadline only while the deadline view is visible, and an
        // empty string otherwise; the storage unit is check and the warehouse column is hidden.
        baseListBillConfigModel.setDeadLineDate(arriveDateView.getVisibility() == View.VISIBLE ? arriveDateView.getValue() : "");
        baseListBillConfigModel.setStorageunit("check");
        baseListBillConfigModel.showKtype = false;
        return baseListBillConfigModel;
    }

    /**
     * 重置表单数据
     *
     * @param ndxModel
     */
    @Override
    protected void displayNdxDataByView(BillNdxModel ndxModel) {
        // For a loaded bill, the name and value of both date views come from the stored count date
        // and deadline, and the scanner uses the same deadline.
        super.displayNdxDataByView(ndxModel);
        billDateView.setName(ndxModel.getCheckbilldate());
        billDateView.setValue(ndxModel.getCheckbilldate());
        arriveDateView.setName(ndxModel.getDeadlinedate());
        arriveDateView.setValue(ndxModel.getDeadlinedate());
        //扫码枪模型添加数据；
        mBluetoothScannerModel.setDeadline(ndxModel.getDeadlinedate());
    }

    @Override
    protected void setDefaultData() {
        // A new bill's deadline starts equal to the bill date, and its warehouse comes from
        // billConfigModel. Both are copied into billNdx and the scanner model so all three agree
        // from the first scan.
        super.setDefaultData();
        arriveDateView.setValue(billDateView.getValue());
        arriveDateView.setName(billDateView.getValue());
        billNdx.setDeadlinedate(arriveDateView.getName());
        ktypeView.setName(billConfigModel.inkfullname);
        ktypeView.setValue(billConfigModel.inktypeid);
        billNdx.ktypeid = ktypeView.getValue();
        billNdx.kfullname = ktypeView.getName();
        //扫码枪模型添加数据；
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        mBluetoothScannerModel.setDeadline(arriveDateView.getName());

    }

    /**
     * 仓库或截止日期发生变化后
     */
    @Override
    protected void afterKtypeOrArriveDateChange() {
        super.afterKtypeOrArriveDateChange();
        // Details and serial numbers are dropped together, then the adapter and the totals are
        // refreshed from the emptied data.
        billDetails.clear();
        billsSns.clear();
        recyclerAdapter.setBillDetails(billDetails);
        refreshSumValue();
    }

    /**
     * 保存对象前的赋值
     */
    @Override
    protected void beforeSaveBill(){
        // These assignments run after the parent's, so they override it for these fields. A GONE
        // deadline view submits an empty deadline.
        super.beforeSaveBill();
        billNdx.efullname = etypeView.getName();
        billNdx.etypeid = etypeView.getValue();
        billNdx.checkbilldate = billDateView.getName();
        billNdx.deadlinedate = arriveDateView.getName();
        // 截止日期控件隐藏时不提交截止日期
        if(arriveDateView.getVisibility() == View.GONE){
            billNdx.deadlinedate = "";
        }
    }

    @Override
    public void addBottomView(ViewGroup llyt) {
        // Both buttons call submitBill with isSubmitFormalBill and differ only in the method set
        // on submitBillTool just before the call; the normal save gets its method from BillCommon
        // for sVchtype.
        llytBottom = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bill_checkstock_bottom, null, false);
        llyt.addView(llytBottom);
        btnSave = (Button) findViewById(R.id.btnsubmit);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBillTool.setMethod(BillCommon.getSubmitBillMethod(sVchtype));
                submitBill(isSubmitFormalBill);
            }
        });
        btnMaeBill = (Button) llytBottom.findViewById(R.id.btnmakebill);
        btnMaeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBillTool.setMethod("submitandbuildcheckbill");
                submitBill(isSubmitFormalBill);
            }
        });
    }

    /**
     * 盘点单在扫描时有截止日期，与其它单据有区别，出此方法
     */
    @Override
    protected void toScanBarcode(){
        // The count scan also receives the warehouse id, the deadline name and the current serial
        // list billsSns.
        WlbScanActivity.startStockCheckScan(this, sVchtype, true,ktypeView.getValue(),arriveDateView.getName(),billsSns);
    }
    /**
     * 配置默认的历史单据页面，放在一个单独的方法中
     */
    @Override
    protected void toOptionsHistoryBillReport() {
        // After the parent's handling, opens BillRecordActivity with the title 商品盘点 and the code
        // 2340109.
        super.toOptionsHistoryBillReport();
        jumpToHistoryReport(this, BillRecordActivity.class, "商品盘点", "2340109");
    }

}
