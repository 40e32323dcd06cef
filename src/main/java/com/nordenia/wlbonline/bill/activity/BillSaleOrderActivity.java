/*
 * Builds the sales order entry screen on the shared bill-entry parent. It adds the header and
 * footer views, sets which menu items are shown, validates the header and each detail row, and
 * opens the scanner, the history bill picker and the order record report. NewStyle is set once in
 * onCreate and then drives the title, the menu, and which views are added or hidden, so every
 * later step relies on onCreate having run first. Fields such as ktypeView, arriveDateView,
 * etypeView and receiptAccountView can only be used after their add call has run.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售订货 界面
 *
 */
public class BillSaleOrderActivity extends BillParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getInstance().addActivity("BillSaleOrderActivity", this);

        // equals is called on both values, so neither may be null here. For example, external type
        // "visitstore" with any operation other than "edit" gives NewStyle true, while
        // "visitstore" with "edit" gives false.
        NewStyle = billNdx.getExternalvchtype().equals("visitstore") && !billNdx.getOperation().equals("edit");
        if (NewStyle) {
            getActionBar().setTitle("访销订单");
        }
    }

    /**
     * 设置 菜单显示项
     *
     * @param menu
     */
    @Override
    protected void setMenuItemVisible(Menu menu) {
        // In new style the history item becomes a text action view, and its click is routed back
        // to onOptionsItemSelected, so tapping the text acts like tapping the menu item itself.
        MenuItem historyRecord = menu.findItem(R.id.jump_to_history_report);
        if (NewStyle) {
            historyRecord.setActionView(R.layout.layout_menuitem_text);

            WLBTextViewParent textView = (WLBTextViewParent) historyRecord.getActionView().findViewById(R.id.menuitem_text);
            textView.setText("单据记录");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(historyRecord);
                }
            });
        } else {
            // 不显示单据记录
            if (isFromExternalVchtype()) {
                historyRecord.setVisible(false);
            }

            // Editing hides the push-forward options list, and so does an external call that is
            // not a bill pick; in every other case both the list and the history-record option
            // follow the right for voucher type "151".
            if (billNdx.getOperation().equals("edit")) {
                //编辑操作，隐藏所有向后推式菜单
                menu.findItem(R.id.menu_bill_options_list).setVisible(false);
            } else if (isFromExternalVchtype() && !isChooseBill()) {
                // 外部单据 调用，不是选单 隐藏所有向后推式菜单
                menu.findItem(R.id.menu_bill_options_list).setVisible(false);
            } else {
                // This is the same "151" code used for the sales order record report opened below.
                Boolean isLimited = RightsCommon.checkVchtypeLimit("151");

                menu.findItem(R.id.menu_bill_options_list).setVisible(isLimited);
                menu.findItem(R.id.menu_bill_options_historyrecord).setVisible(isLimited);
            }
        }
    }

    /**
     * 添加子单据界面头部布局
     *
     * @param header 头部布局
     */
    @Override
    protected void addChildHeaderView(ViewGroup header) {
        // 添加单据号 view
        super.addChildHeaderView(header);

        // In new style the bill date is hidden, and a delivery date is added to the header further
        // down.
        if (NewStyle) {
            billDateView.setVisible(false);
        }

        // 添加客户 view
        addCtypeView(header);

        // 扫码接口
        boolean isPDA = isSupportPDA();

        // 添加仓库 view
        addKtypeView(header);

        // The warehouse is optional on this bill, and checkTitleData below does not check it.
        ktypeView.setIsMustInput(false);

        // In classic style the warehouse divider shows only when isPDA is false.
        if (!NewStyle) {
            ktypeView.setDivideVisible(!isPDA);
        } else {
            // 添加 配送日期 view
            addarriveDate(header);
            // In new style the delivery date goes in the header, followed by a separator and an
            // expand button; classic style adds it to the footer instead.
            arriveDateView.setTitle("配送日期");

            // 添加分割线 view
            header.addView(addFooterView());
            // 添加 展开状态 按钮
            addExpandView(header);
        }

        // 添加PDA扫描商品 view
        addPDAScanView(header, isPDA);
        // 添加商品选择 view
        addSelectPtypeView(header);
    }

    /**
     * 添加明细界面尾部布局
     *
     * @param footer 尾部布局
     */
    @Override
    protected void addChildFooterView(ViewGroup footer) {
        // 添加合计相关信息 view
        addSumTotal(footer);
        // 新样式隐藏合计
        if (NewStyle) {
            // The total view is still added but only hidden, so checkTitleData can still read its
            // value.
            totalView.setVisible(false);
        }

        if (!NewStyle) {
            // 添加 配送日期 view
            addarriveDate(footer);
            addDividerView(footer);
        }

        // 添加业务员 view
        addEtype(footer);
        // Only new style retitles the salesperson view and its selector, and the view is checked
        // for null before that.
        if (NewStyle && etypeView != null) {
            etypeView.setTitle("业务员");
            etypeView.setSelectorTitle("业务员选择");
        }
        //添加部门 view
        addDtype(footer);

        // 是否显示 订单金额录入
        boolean canInput = RightsCommon.checkBillDetailLimit(sVchtype, 83);
        // The deposit account view is always created, but it is shown only when detail right 83
        // for this voucher type allows it, and it accepts negative amounts.
        addGatheringAccount(footer, "订金", "单据金额", "收款账户");
        receiptAccountView.setVisibility(canInput ? View.VISIBLE : View.GONE);
        receiptAccountView.setCanInputMinus(true);

        // 添加 人员 view
        addMtype(footer);
        // 添加自定义 view
        addUserDefined(footer);
        // 添加摘要 view
        addSummary(footer);
    }

    /**
     * 检查 单据头 信息
     */
    @Override
    protected void checkTitleData(boolean isSuccess, List<String> errorInfoList) {
        // The parent checks run first. The customer check and the non-negative total check are
        // added only when isSuccess is true.
        super.checkTitleData(isSuccess, errorInfoList);

        if (isSuccess) {


            // 检查客户是否已经选择
            checkCtype(errorInfoList);

            // 检查合计信息是否为负数
            if (DecimalUtils.stringToDouble(totalView.getValue()) < 0) {
                // For example, a total of "-5.00" adds this message, while "0" passes.
                errorInfoList.add("合计金额不能为负数");
            }
        }
    }

    /**
     * 检查 单据明细
     *
     * @param isSuccess      是否成功
     * @param detailArray    需要允许的数组明细
     * @return 错误信息
     */
    @Override
    protected List<String> billDetailCheckValidate(boolean isSuccess, ArrayList<BillDetailModel> detailArray) {
        // Each row is checked on its own and can add several messages, and index numbers rows from
        // 1 in the text. An empty detail list returns an empty list.
        List<String> errorInfoArray = new ArrayList<String>(0);
        int index = 1;
        for (BillDetailModel model : detailArray
                ) {
            // The base quantity must be strictly above zero, so a row with 0 or -1 gets this
            // message.
            if (DecimalUtils.stringToDouble(model.getBaseQty(false)) <= 0) {
                errorInfoArray.add(String.format("第%d行明细基本数量不能为负数、空或零", index));
            }

            if (DecimalUtils.stringToDouble(model.getTaxprice()) < 0) {
                errorInfoArray.add(String.format("第%d行明细单价不能为负数", index));
            }

            // An empty unit or a unit of "0" both count as invalid.
            if (StringUtils.isNullOrEmpty(model.getUnit()) || model.getUnit().equals("0")) {
                errorInfoArray.add(String.format("第%d行明细单位不正确，请修改", index));
            }

            // The discount total plus the tax total, rounded by doubleToDoubleTotal, must equal
            // the tax-inclusive total exactly. For example, 100.00 + 13.00 against 113.00 passes,
            // and against 113.01 fails.
            if (DecimalUtils.doubleToDoubleTotal(
                    DecimalUtils.stringToDoubleTotal(model.getDiscounttotal())
                            +
                            DecimalUtils.stringToDoubleTotal(model.getTaxtotal())
            )
                    != DecimalUtils.stringToDoubleTotal(model.getTax_total())) {
                errorInfoArray.add(String.format("第%d行明细折后金额加税额不等于价税合计，请修改", index));
            }

            index++;
        }

        // An empty result means every row passed.
        return errorInfoArray;
    }

    /**
     * 打开 扫描界面
     */
    @Override
    protected void toScanBarcode() {
        // 打开 扫描界面
        WlbScanActivity.startKCTypeScan(BillSaleOrderActivity.this,
                sVchtype,
                true,
                ktypeView.getValue(),
                ctypeView.getValue(),
                billsSns);
    }


    /**
     * 打开 历史单据选择界面
     */
    @Override
    protected void toOptionsHistoryrecord() {
        // History bill selection reuses the parent's openSaleHistory.
        openSaleHistory();
    }

    @Override
    protected boolean checkAccountHasRight() {
        // The account-right check always passes on this screen.
        return true;
    }

    @Override
    protected void displayBillData() {
        // After the parent shows the data, the customer field is locked for external calls, so it
        // cannot be changed or cleared by long press. Both branches set the state explicitly, so a
        // redisplay never keeps an earlier lock.
        super.displayBillData();
        //判断是否是外部调用
        if (isFromExternalVchtype()) {
            ctypeView.setEnabled(false);
            ctypeView.setIsLongPressCancel(false);
        } else {
            ctypeView.setEnabled(true);
            ctypeView.setIsLongPressCancel(true);
        }
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // After the parent step, this opens the record report titled "销售订单" for voucher type
        // "151".
        super.toOptionsHistoryBillReport();
        // 销售订单记录
        jumpToHistoryReport(BillSaleOrderActivity.this, BillRecordActivity.class, "销售订单", "151");
    }
}
