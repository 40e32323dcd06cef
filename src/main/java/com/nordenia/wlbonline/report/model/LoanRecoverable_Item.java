/*
 * Holds loan and recovery totals as DetailBean rows and also opens the bill history screen for
 * them. jumpToHistoryReport(View, ...) picks a bill title and type code from the clicked view's
 * id. If the amount text is not "0.00", it calls the five-argument overload. That overload builds
 * a MenuModel and an Intent carrying those values under fixed extra keys, then starts the given
 * activity class from the passed Activity. getDetail returns a fresh empty list when none is set;
 * the row getters return fields unchanged.
 */
package com.nordenia.wlbonline.report.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.activity.BillRecordActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanRecoverable_Item {
    /**
     * detail : [{"backtotal":"0.00","loantotal":"1.00","recovertotal":"0.00","repaytotal":"0.00","returnedtotal":"0.00"}]
     */
    private final String INTENT_MENUMODEL = "menuModel";
    /**
     * INTENT_CHANGE_ACTIONBAR and INTENT_CHANGE hold the same key text, so both name one extra;
     * the boolean put below lands under "CHANGE".
     */
    private final String INTENT_CHANGE_ACTIONBAR = "CHANGE";
    private final String INTENT_TITLE_CONTENT = "CONTENT";
    private final String INTENT_BILL_TYPE = "BILL_TYPE";
    /**
     * The extra stored under this key is "00083", the same code passed to the MenuModel; keep the
     * two equal when changing either.
     */
    private final String INTENT_MODULEID = "menuId";
    private final String INTENT_ORIGINATOR = "ORIGINATOR";
    private final String INTENT_CHANGE = "CHANGE";
    /**
     * Stays null until setDetail is called; getDetail hides that with a new empty list.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
        /**
         * backtotal : 0.00
         * loantotal : 1.00
         * recovertotal : 0.00
         * repaytotal : 0.00
         * returnedtotal : 0.00
         */
        private String backtotal;//应归还
        private String loantotal;//借款
        private String recovertotal;//应回收
        private String repaytotal;//应归还
        private String returnedtotal;//已归还
        private String inputno;

        public String getLoanTotal() {
            return loantotal;
        }

        public void setLoanTotal(String loantotal) {
            this.loantotal = loantotal;
        }

        public String getRepayTotal() {
            return repaytotal;
        }

        public void setRepayTotal(String repaytotal) {
            this.repaytotal = repaytotal;
        }

        public String getRecoverTotal() {
            return recovertotal;
        }

        public void setRecoverTotal(String recovertotal) {
            this.recovertotal = recovertotal;
        }


        public String getBackTotal() {
            return backtotal;
        }

        public void setBackTotal(String backtotal) {
            this.backtotal = backtotal;
        }


        public String getReturnedTotal() {
            return returnedtotal;
        }

        public void setReturnedTotal(String returnedtotal) {
            this.returnedtotal = returnedtotal;
        }
        public String getInputNo() {
            return inputno;
        }

        public void setInputNo(String inputno) {
            this.inputno = inputno;
        }
    }
    //跳转
    public void jumpToHistoryReport(View view, Activity activity, String originator, String total){
        // Loan and repay totals open the loan-bill (借款单) history with type "144". Recover and back
        // totals open the daily expense reimbursement (日常费用报销单) history with type "145". Any other
        // view id does nothing. The zero test is a plain string comparison, so only exactly "0.00"
        // is skipped, while "0" or "0.0" still opens the screen. total must be non-null when the
        // view is one of these four, or equals throws NullPointerException.
        if ((view.getId() == R.id.loan_total || view.getId() == R.id.repay_total) && !total.equals("0.00")){
            jumpToHistoryReport(activity, BillRecordActivity.class,"借款单", "144", originator);
        }else if((view.getId() == R.id.recover_total || view.getId() == R.id.back_total) && !total.equals("0.00")){
            jumpToHistoryReport(activity, BillRecordActivity.class,"日常费用报销单", "145", originator);
        }
    }
    public void jumpToHistoryReport(Activity activity,Class activityClass, String title, String BILL_TYPE, String originator){
        // Built from fixed arguments: "018", the code "00083", the title 单据历史 (bill history), and
        // the rest empty strings.
        MenuModel menu = new MenuModel("","018","00083",
                "单据历史","","","","",
                "","","");
        // activityClass is a raw Class, so any class compiles here. startActivity throws
        // ActivityNotFoundException unless it names an activity declared in the app manifest.
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(INTENT_MENUMODEL, menu);
        // Put as a boolean, so the receiving screen has to read it with getBooleanExtra; reading
        // it as a string gives null.
        intent.putExtra(INTENT_CHANGE_ACTIONBAR, true);
        intent.putExtra(INTENT_BILL_TYPE, BILL_TYPE);
        intent.putExtra(INTENT_TITLE_CONTENT, title);
        intent.putExtra(INTENT_MODULEID, "00083");
        intent.putExtra(INTENT_ORIGINATOR, originator);
        // Launched from the passed Activity, so that Activity's context and task start the history
        // screen.
        activity.startActivity(intent);
    }
}
