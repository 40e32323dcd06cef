/*
 * Fits the formal/draft-aware base flow to 2.9 bills. The boolean overloads of checkValidity and
 * submitBill drop their argument, refreshing the totals also refreshes the save button, and a
 * detail-edit result is spliced into the goods list through BillViewDataHolder.
 */
package com.nordenia.business.billsnew.billinterface;

import android.content.Intent;

import com.nordenia.business.billsnew.adapter.BillItemParentAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：单据抽象类（2.9 单据）
 * The 2.9 bills (the *NewActivity screens) run the flow of BaseBillNewfromv300: init, header and
 * footer views, goods rows, line edit and submit. They check and submit without the formal/draft
 * argument (IBillNew) and list their goods with the 2.9 adapters.
 */
public abstract class BaseBillNew<N extends NdxModel_Bill, D extends DetailModel_Bill> extends BaseBillNewfromv300<N, D> implements IBillNew {

    //表体列表适配器
    @Override
    protected abstract BillItemParentAdapter getBillAdapter();

    //设置保存按钮是否可点击
    public abstract void setSaveEnable();

    //刷新底部总数，再按明细和表头判断保存按钮
    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();
        setSaveEnable();
    }

    //明细验证：有错误时列出提示，返回false
    protected boolean billDetailValidate(ArrayList<D> billDetailList) {
        List<String> errorList = billDetailCheckValidate(billDetailList);
        if (errorList.size() > 0) {
            // Any error message stops the bill from passing, and all the messages are shown
            // together in one dialog.
            CommonViewAndDialog.initStringListDialog(mContext, "提示", errorList).setCancelText("确定").show();
            return false;
        }
        return true;
    }

    //检查提交的单据是否合法
    @Override
    public abstract boolean checkValidity();

    @Override
    public boolean checkValidity(boolean isFormal) {
        // isFormal is ignored, so 2.9 bills are checked the same way for formal and draft.
        return checkValidity();
    }

    //提交单据：按底部按钮当前的正式单/草稿选择提交
    @Override
    public void submitBill() {
        // The formal/draft choice comes from isSubmitFormalBill, not from the caller.
        super.submitBill(isSubmitFormalBill);
    }

    @Override
    public void submitBill(boolean isFormal) {
        // The argument is dropped, and isSubmitFormalBill decides instead.
        submitBill();
    }

    //明细编辑返回（12）：编辑界面放回的明细替换 position 行（删除时为空），再按全部明细刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ConstResult.TO_EDIT_DETAIL && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            ArrayList<D> details = new ArrayList<>(billDetailList);
            details.remove(position);
            // Rows the edit screen put in the holder replace the row at position; for example, [a,
            // b, c] at 1 with an empty result becomes [a, c]. The list is written back before
            // super.onActivityResult runs.
            details.addAll(position, BillViewDataHolder.getInstance().getBillDetails());
            BillViewDataHolder.getInstance().setBillDetails(details);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
