/*
 * Builds the purchase return entry screen on the shared bill-entry parent. The header holds the
 * stype view, the warehouse, PDA scan and goods picking; the footer holds totals, the payment
 * account, people, custom fields and the summary. Header and rows are validated before saving.
 * Menu options depend on rights for voucher types "34" and "6" and on whether the screen was
 * opened to pick from a source bill, which isChooseBill decides from sourceVchtypeExtra. The
 * reference purchase order picker needs a supplier chosen in btypeView first.
 */
package com.nordenia.wlbonline.bill.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.bill.activity.BillParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购退货
 */
public class BuyBackActivity extends BillParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getInstance().addActivity("BuyBackActivity", this);
    }

    /**
     * 设置 菜单显示项
     *
     * @param menu
     */
    @Override
    protected void setMenuItemVisible(Menu menu) {
        // Editing hides the push-forward options list, and so does an external call that is not a
        // bill pick; otherwise the options need both right "34" and right "6".
        if (billNdx.getOperation().equals("edit")) {
            //编辑操作，隐藏所有向后推式菜单
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
        } else if (isFromExternalVchtype() && !isChooseBill()) {
            // 外部单据 调用，不是选单 隐藏所有向后推式菜单
            menu.findItem(R.id.menu_bill_options_list).setVisible(false);
        } else {
            Boolean isLimited = RightsCommon.checkVchtypeLimit("34") && RightsCommon.checkVchtypeLimit("6");

            menu.findItem(R.id.menu_bill_options_list).setVisible(isLimited);

            // The reference item is retitled and shown only with both rights, and it leads to
            // toOptionsReferorder below.
            menu.findItem(R.id.menu_bill_options_referorder).setTitle("参考采购单");
            menu.findItem(R.id.menu_bill_options_referorder).setVisible(isLimited);
        }
    }

    /**
     * 判断是否是选单进入
     *
     * @return
     */
    @Override
    protected boolean isChooseBill() {
        // Only two exact source values count as picking. A null or empty value, or any other
        // string such as one with a trailing space, returns false.
        if (StringUtils.isNullOrEmpty(sourceVchtypeExtra)) {
            return false;
        }
        if (sourceVchtypeExtra.equals("purchaseordertopurchasebill") ||
                sourceVchtypeExtra.equals("purchasebacktopurchasebill")) {
            return true;
        }
        return false;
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
        // 添加部门 view
        addStypeView(header);

        // 扫码接口
        boolean isPDA = isSupportPDA();
        // 添加仓库 view
        addKtypeView(header);
        // The warehouse divider shows only when isPDA is false.
        ktypeView.setDivideVisible(!isPDA);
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

        // 添加 款项 view (结算方式)
        addPayAccount(footer, "本次收款", "本次应收", "收款账户");

        // The divider separates the payment views from the people views below.
        addDividerView(footer);
        // 添加业务员 view
        addEtype(footer);
        //添加部门 view
        addDtype(footer);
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
        // The parent checks run first. When isSuccess is true, the stype and warehouse are both
        // required, and neither the total nor the receipt amount may be negative.
        super.checkTitleData(isSuccess, errorInfoList);

        if (isSuccess) {


            // 客户部门是否选择
            checkStype(errorInfoList);

            // 仓库是否选择
            checkKtype(errorInfoList);

            // 检查合计信息是否为负数
            if (DecimalUtils.stringToDouble(totalView.getValue()) < 0) {
                errorInfoList.add("合计金额不能为负数");
            }
            // 检查收款金额是否为负数
            if (DecimalUtils.totalToZeroReturnDouble(receiptAccountView.getAccountTotal()) < 0) {
                // For example, a receipt amount of -10 adds this message, while 0 passes.
                errorInfoList.add("收款金额不能为负数");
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
        // Each row can add several messages, numbered from 1 by index. An empty list means every
        // row passed.
        List<String> errorInfoArray = new ArrayList<String>(0);
        int index = 1;
        for (BillDetailModel model : detailArray
                ) {
            // Only a quantity of exactly zero fails here. A row with -2 passes this check, but
            // fails the next one if it came from a picked bill.
            if (DecimalUtils.stringToDouble(model.getQty()) == 0
                    ) {
                errorInfoArray.add(String.format("第%d行明细数量不能为空或零", index));
            }

            if (model.fromchoosebill) {
                // 明细是选单过来的，数量不能为负
                if (DecimalUtils.stringToDouble(model.getQty()) < 0) {
                    errorInfoArray.add(String.format("第%d行明细为选单数据，数量不能为负", index));
                }
            }

            // Price may be zero but not negative.
            if (DecimalUtils.stringToDouble(model.getTaxprice()) < 0) {
                errorInfoArray.add(String.format("第%d行明细单价不能为负数", index));
            }


            if (StringUtils.isNullOrEmpty(model.getUnit()) || model.getUnit().equals("0")) {
                errorInfoArray.add(String.format("第%d行明细单位不正确，请修改", index));
            }

            // The discount total plus the tax total, rounded, must equal the tax-inclusive total
            // exactly. For example, 50.00 + 6.50 against 56.50 passes.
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

        return errorInfoArray;
    }

    /**
     * 打开 扫描界面
     */
    @Override
    protected void toScanBarcode() {
        // 打开 扫描界面
        WlbScanActivity.startKBTypeScan(BuyBackActivity.this,
                sVchtype,
                true,
                ktypeView.getValue(),
                btypeView.getValue(),
                billsSns);
    }

    /**
     * 打开 参考采购单
     */
    @Override
    protected void toOptionsReferorder() {

        // These default to empty, so a missing btypeView ends in the supplier toast below.
        String ftypecode = "";
        String ftypename = "";
        String ftyperate = "";

        if (btypeView != null) {
            ftypecode = btypeView.getValue();
            ftypename = btypeView.getName();
            ftyperate = btypeView.getTotal();
        }

        // An empty supplier code stops here with a toast instead of opening the picker.
        if (StringUtils.isNullOrEmpty(ftypecode)) {
            WLBToast.showToast(mContext, "请先选择供应商");
            return;
        }

        // The supplier rate is parsed with stringToDouble before it is passed, along with the
        // external type and code taken from this bill.
        BillBackChooseOrderDetailsActivity.startActivity(
                BuyBackActivity.this,
                "true",
                ftypecode, ftypename,
                Double.valueOf(DecimalUtils.stringToDouble(ftyperate)),
                103,
                false,
                externalVchtypeExtra,
                billNdx.getExternalvchcode());
    }

    @Override
    protected void toOptionsHistoryBillReport() {
        // After the parent step, this opens the record report titled "采购退货单" for voucher type "6",
        // the same code used in the menu right check.
        super.toOptionsHistoryBillReport();
        // 采购退货单记录
        jumpToHistoryReport(BuyBackActivity.this, BillRecordActivity.class, "采购退货单", "6");
    }
}
