/*
 * Shows one loan bill read-only through the generic bill view parent, which is typed to the loan
 * title model. onCreate sets the web method, title and voucher type before the parent runs.
 * afterHttpData parses the bill title and attachments, with no detail rows, and turns printing and
 * sharing off. getShowModel flattens the title model into an ordered label-to-value map, plus
 * bank, linked request, attachment and user-defined fields, for the parent to display.
 */
package com.nordenia.business.bills.billview.billviewmoney;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_LoanBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：借款单
 *
 */
public class BillViewLoanActivity extends BillViewParentActivity_2<NdxModel_LoanBill> {
    private NdxModel_LoanBill loanBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are already in place when the parent's onCreate runs.
        webMethod = "viewloanbill";
        String title = getString(R.string.title_expenseloan);
        this.setTitle(title);
        setVchtype("loanbill");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        // A JSONException is only printed. If "annex" is missing, loanBillNdxModel is already
        // assigned, but billNdxModel, the modify check and the print and share flags are all
        // skipped.
        try {
            loanBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_LoanBill.class);
            loanBillNdxModel.vchcode = vchcode;
            billsAnnex = ComFunc.parseJsonArrayWithGson(result.getJSONArray("annex"),
                    BillAnnexModel.class);
            billNdxModel = loanBillNdxModel;
            setCanmodify("loanbill");
            // 借款单 默认不显示
            setmCanPrint(false);
            setmCanShare(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
    }

    @Override
    protected void gotoBillDetail() {
        // Passes the parsed title model and attachments to the loan bill editor; this bill has no
        // detail list.
        BillFactory.expenseLoanBillEdit(this, loanBillNdxModel, billsAnnex);
    }

    @Override
    protected void print() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label as onPause, so the start and end calls name the same page.
        StatService.onPageStart(this,"BillViewLoanActivity 调阅借款单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewLoanActivity 调阅借款单界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int screenWidth) {
        // LinkedHashMap keeps insertion order, so rows appear as date, number, reason and
        // borrower, then the optional department and project rows, then repayment date and amount.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("日期", billNdxModel.getBilldate());
        map.put("单号", billNdxModel.getBillnumber());
        map.put("借款事由", billNdxModel.getSummary());
        map.put("借款人", billNdxModel.getEfullname());
        // The department row is added only when the "dtypeid" app setting converts to true.
        if (AppSetting.stringToBool(AppSetting.getAppSetting().get("dtypeid"))) {
            //部门
            map.put("关联部门", billNdxModel.getDfullname());
        }
        // Only the exact string "true" from getShowmtype adds the project row.
        if (billNdxModel.getShowmtype().equals("true")) {
            //项目
            map.put("关联项目", billNdxModel.getMfullname());
        }
        //还款日期
        map.put("还款日期", billNdxModel.getRepaymentdate());
        //金额
        map.put("金额", billNdxModel.getTotal());

        // 单据类型 前缀
        String billType = billNdxModel.get_type();
        // The hide-head flag is passed as the string "true", and billType carries the bill's type
        // prefix into the model.
        return new BillViewShowModel().setmMap(map).set_type(billType)
                .setBilltype("loanbill").setPtypeHideHead("true")
                .setOpeningbank(billNdxModel.getOpeningbank())
                .setOpeningowner(billNdxModel.getOpeningowner())
                .setBankcardno(billNdxModel.getBankcardno())
                .setBranchbank(billNdxModel.getBranchbank())
                .setQuestbilldate(billNdxModel.getQuestbilldate())
                .setQuestreason(billNdxModel.getQuestreason())
                .setQuestbillvchcode(billNdxModel.getQuestbillvchcode())
                .setQuestbillnumber(billNdxModel.questbillnumber)
                .setAttachmentlist(billsAnnex)
                .setUserdefinedname01(billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02()).
                        setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01())
                .setUserdefined02(billNdxModel.getUserdefined02()).
                        setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05());
    }
}
