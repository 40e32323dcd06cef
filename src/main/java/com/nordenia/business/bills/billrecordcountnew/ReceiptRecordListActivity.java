/*
 * Sets up a record list of receipt and payment bills by overriding BillRecordCountParentActivity
 * hooks. setRecordModelList registers one tab model for each bill kind the user has menu rights
 * for, and each model starts with a last-7-days query. refreshLiteHttp turns a tab's QueryParam
 * into JSON request parameters. setItemTitle and setRightList build each row's heading and values
 * from a returned record. Both tabs share one left-label list, so rightList must add its values in
 * the same order: number, amount, account, handler.
 */
package com.nordenia.business.bills.billrecordcountnew;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.baseboardinfo.model.BillRecordCountModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.ArrayList;

/**
 * 收付款记录Activity
 */
public class ReceiptRecordListActivity extends BillRecordCountParentActivity {

    @Override
    protected void setTitle() {
        title = "收付款记录";
    }

    @Override
    protected void setItemTitle(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel activeCusModle) {
        // Receipt rows take their heading from getCfullname and payment rows from getBfullname.
        // Any other vchtype matches no case and leaves ItemTitle as it was, but setRecordModelList
        // registers only these two kinds.
        switch (queryParam.vchtype) {//单据种类
            case "receiptbill":
                ItemTitle = activeCusModle.getCfullname();
                break;
            case "paymentbill":
                ItemTitle = activeCusModle.getBfullname();
                break;
        }
    }

    @Override
    protected void refreshLiteHttp(QueryParam queryParam) {
        // Only the payment tab sets btype and only the receipt tab sets ctype, so each is sent
        // only when present. Dates, etype and status are set on both tabs and are read without a
        // null check.
        if (queryParam.btype != null)
            mLiteHttp.jsonParam("btypeid", queryParam.btype.id);
        if (queryParam.ctype != null)
            mLiteHttp.jsonParam("ctypeid", queryParam.ctype.id);
        mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
        mLiteHttp.jsonParam("enddate", queryParam.enddate.value);
        mLiteHttp.jsonParam("etypeid", queryParam.etype.id);
        mLiteHttp.jsonParam("billstatus", queryParam.status.id);
    }

    @Override
    protected void setRightList(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel activeCusModle) {
        rightList.add(activeCusModle.getBillnumber());
        rightList.add(activeCusModle.getTotal());
        // Spaces in the account text become " | ", so "Cash Bank" is shown as "Cash | Bank".
        String afullname = activeCusModle.getAfullname().replace(" ", " | ");//账户名称之间用 | 分隔
        rightList.add(afullname);
        rightList.add(activeCusModle.getEfullname());
    }

    @Override
    protected void setRecordModelList() {
        // Both tabs share this single label list, and its four entries line up by position with
        // the four values setRightList adds.
        ArrayList<String> leftList = new ArrayList<>();
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("账户");
        leftList.add("经办人");

        // The receipt tab is added only when the menu right is granted. With neither right, this
        // method adds nothing to recordModelList.
        if (RecheckMenuJur.getERPJur(RecheckConstant.NOReceiptRecordMenuID)) {
            BillRecordCountModel receiptRecordCountModel = new BillRecordCountModel();

            QueryParam receiptQueryParamModel = new QueryParam();
            receiptQueryParamModel.vchtype = "receiptbill";//收款
            // Going back 6 days and counting today gives the 7 days named in the label.
            receiptQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            receiptQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间
            // The ctype filter starts at "all" with an empty id, so refreshLiteHttp first sends an
            // empty ctypeid. Status starts with id "0".
            receiptQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
            receiptQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            receiptQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

            receiptRecordCountModel.setMethod("getreceiptbilllist");
            receiptRecordCountModel.setQueryParam(receiptQueryParamModel);
            receiptRecordCountModel.setLeftList(leftList);
            // Money authority is fixed to true here, with no detail-right check.
            receiptRecordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("收款", receiptRecordCountModel);
        }

        if (RecheckMenuJur.getERPJur(RecheckConstant.NOPaymentRecordMenuID)) {
            BillRecordCountModel paymentRecordCountModel = new BillRecordCountModel();

            QueryParam paymentQueryParamModel = new QueryParam();
            paymentQueryParamModel.vchtype = "paymentbill";//付款
            paymentQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            paymentQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间
            paymentQueryParamModel.btype = new QueryItem(getString(R.string.query_condition_btypeid), getString(R.string.inventory_all), "");
            paymentQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            paymentQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

            paymentRecordCountModel.setMethod("getpaymentbilllist");//付款
            paymentRecordCountModel.setQueryParam(paymentQueryParamModel);
            paymentRecordCountModel.setLeftList(leftList);
            paymentRecordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("付款", paymentRecordCountModel);
        }
    }
}
