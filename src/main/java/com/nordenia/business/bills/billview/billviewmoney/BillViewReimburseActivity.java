/*
 * Shows an expense reimbursement bill in read-only form. onCreate names the
 * "viewreimbursementbill" web method and the bill type before the parent activity starts.
 * afterHttpData parses the reply's "billtitle", "billdetail" and "annex" into the header model,
 * fee rows and attachments. getShowModel turns them into a BillViewShowModel holding labelled
 * header rows, bank and loan data, attachments and fee lines. The header is stored both in
 * reimburseMentBillNdxModel and in the inherited billNdxModel, so getShowModel and gotoBillDetail
 * read the same object and need afterHttpData to have run first.
 */
package com.nordenia.business.bills.billview.billviewmoney;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.NdxModel_ReimbursementBill;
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
 * 调阅费用报销单
 *
 */
public class BillViewReimburseActivity extends BillViewParentActivity_2<NdxModel_ReimbursementBill> {


    /**
     * Typed reference to the parsed header, and the same object as billNdxModel. gotoBillDetail
     * passes this reference to the edit screen.
     */
    private NdxModel_ReimbursementBill reimburseMentBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These values are set before super.onCreate so they are already in place when the
        // parent's onCreate runs.
        webMethod = "viewreimbursementbill";
        setTitle(getString(R.string.title_expensereimbursement));
        setVchtype("reimbursementbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject resultObj) {
        try {
            reimburseMentBillNdxModel = ComFunc.parseJsonWithGson(resultObj.getString("billtitle"), NdxModel_ReimbursementBill.class);
            // Overwrites the header's vchcode with the activity's own, so the header passed to the
            // edit screen carries this bill's code whatever the JSON held.
            reimburseMentBillNdxModel.vchcode = vchcode;
            billsFee = ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("billdetail"), DetailModel_ReimbursementBill.class);
            billsAnnex=ComFunc.parseJsonArrayWithGson(resultObj.getJSONArray("annex"),BillAnnexModel.class);
            billNdxModel = reimburseMentBillNdxModel;
            setCanmodify("reimbursementbill");
            setmCanPrint(false);
            setmCanShare(false);

        } catch (JSONException e) {
            // On a missing key or bad JSON, parsing stops at that step and the error is only
            // printed. Fields assigned after that step keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
    }

    @Override
    protected void gotoBillDetail() {
        // Opens the reimbursement edit screen with the same header, fee rows and attachments shown
        // here.
        BillFactory.expenseReimburseBillEdit(this, reimburseMentBillNdxModel, billsFee, billsAnnex);
    }

    //接入百度统计
    @Override
    public void onResume() {
        super.onResume();
        // The page label here matches the one passed to onPageEnd in onPause, which pairs the two
        // calls.
        StatService.onPageStart(this, "BillViewReimburseActivity 调阅费用报销单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewReimburseActivity 调阅费用报销单界面");
    }


    @Override
    protected BillViewShowModel getShowModel(int announcement) {
        // A LinkedHashMap keeps insertion order, so the rows stay in this order: date, number,
        // reason, claimant, then the optional department and project.
        Map map = new LinkedHashMap();
        map.put("单据日期", billNdxModel.getBilldate());
        map.put("单据编号", billNdxModel.getBillnumber());
        map.put("报销事由", billNdxModel.getSummary());
        map.put("报销人", billNdxModel.getEfullname());
        // The department row is added only when the app setting "dtypeid" reads as true through
        // AppSetting.stringToBool.
        if (AppSetting.stringToBool(AppSetting.getAppSetting().get("dtypeid"))) {
            map.put("关联部门", billNdxModel.getDfullname());
        }
        // The project row appears only when showmtype is exactly the string "true". Any other
        // text, including "True", leaves it out.
        if (billNdxModel.getShowmtype().equals("true")) {
            map.put("关联项目", billNdxModel.getMfullname());
        }

        // Besides the map, this passes on the bank account fields, the linked loan bill's date,
        // reason, number, totals and vchcode, the attachments, the fee rows and five user-defined
        // name/value pairs unchanged. The announcement argument is not used.
        BillViewShowModel billViewShowModel = new BillViewShowModel().setmMap(map).set_type(billNdxModel.get_type()).setBilltype("reimbursementbill")
                .setPtypeHideHead("true").setOpeningbank(billNdxModel.getOpeningbank()).setOpeningowner(billNdxModel.getOpeningowner())
                .setBankcardno(billNdxModel.getBankcardno()).setBranchbank(billNdxModel.getBranchbank()).setLoanbilldate(billNdxModel.getLoanbilldate())
                .setLoanreason(billNdxModel.getLoanreason()).setLoanbillnumber(billNdxModel.getLoanbillnumber()).setTotal(billNdxModel.getTotal())
                .setUnusedtotal(billNdxModel.getUnusedtotal()).setReturntotal(billNdxModel.getReturntotal()).setLoanbillvchcode(billNdxModel.getLoanbillvchcode())
                .setBilltotal(billNdxModel.getBilltotal()).setAttachmentlist(billsAnnex).setReimburselist(billsFee)
                .setUserdefinedname01(billNdxModel.getUserdefinedname01()).setUserdefinedname02(billNdxModel.getUserdefinedname02())
                .setUserdefinedname03(billNdxModel.getUserdefinedname03()).setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01()).setUserdefined02(billNdxModel.getUserdefined02()).setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04()).setUserdefined05(billNdxModel.getUserdefined05());
        return billViewShowModel;
    }

    // 报销单不支持打印
    @Override
    protected void print() {
    }
}
