/*
 * Lists receipt bills, reusing BillListParentActivity for the query and the list screen.
 * initParams sets the default query, which is a date range of the last seven days plus customer
 * and status filters, along with the server function name and the left-column label ids. makeUp
 * turns each BillListItemModel into a row with four coloured values, and tapping a row opens that
 * receipt bill from the server by its vchcode.
 */
package com.nordenia.business.bills;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillListItemModel;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.telvolia.core.R;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录
 */

public class ReceiptBillListActivity extends BillListParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("收款记录");
    }

    @Override
    protected void initParams() {
        super.initParams();
        jur = "";
        // Six days before today through today gives seven days counting today, which matches the
        // "近7天" label on both dates.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
        functype = "getreceiptbilllist";
        title = "收款记录";
        // Four label ids, in the same order as the four values that makeUp adds to msgItems.
        lefMsgId = new int[]{com.nordenia.wlbgmpad.R.string.bill_list_billnumber, com.nordenia.wlbgmpad.R.string.bill_list_billtotal, com.nordenia.wlbgmpad.R.string.bill_list_afullname, com.nordenia.wlbgmpad.R.string.bill_list_etype};
    }

    @Override
    protected BillListAdapterItem makeUp(BillListItemModel model) {
        List<MsgItem> msgItems = new ArrayList<>();
        msgItems.add(new MsgItem(model.getBillnumber(), "default", "default", 1));
        // The total is the only value given the "blue" colour; every other value uses "default".
        msgItems.add(new MsgItem(model.getTotal(), "blue", "default", 1));
        msgItems.add(new MsgItem(subString(model.getAfullname()), "default", "default", 1));
        msgItems.add(new MsgItem(model.getCtype(), "default", "default", 1));
        BillListAdapterItem item = new BillListAdapterItem();
        item.fullname = model.getFullname();
        item.afullname = model.getAfullname();
        item.vchtype = model.getVchtype();
        item.vchcode = model.getVchcode();
        item.status = model.getStatus();
        item.leftMsg = spanMsg(getLeftMsg());
        item.rightMsg = spanMsg(msgItems);
        return item;
    }

    /**
     * Joins the space-separated parts of the name with "|", so "Cash Bank" becomes "Cash|Bank". A
     * result longer than 15 characters is cut to its first 12 characters plus "...", 15 in all,
     * and null or empty input gives "".
     */
    private String subString(String afullname) {
        if (StringUtils.isNullOrEmpty(afullname))
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        String a[] = afullname.split(" ");
        for (String aa : a) {
            stringBuilder.append(aa).append("|");
        }
        // Drops the "|" added after the last part.
        String str = stringBuilder.substring(0, stringBuilder.length() - 1);
        if (str.length() > 15)
            return String.format("%s%s", str.substring(0, 12), "...");
        return str;
    }

    @Override
    protected void doSomethingOnItemClick(BillListAdapterItem item) {
        BillFactory.viewRemoteBill(this, "receiptbill", item
                .vchcode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same page name so that the two calls match up as one page
        // visit.
        StatService.onPageStart(this, "ReceiptBillActivityp 收款记录界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "ReceiptBillActivityp 收款记录界面");
    }
}
