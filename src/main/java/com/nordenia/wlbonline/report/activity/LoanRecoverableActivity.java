/*
 * Shows five totals from one server query and lets the user tap four of them to open a history
 * report. initView binds the total views and registers click listeners, then posts a "publicquery"
 * request through LiteHttp. The success callback passes the response's "json" object to
 * getQueryDataByServer. That method fills the totals and stores the originator number, which
 * onClick later sends with the tapped total's text.
 */
package com.nordenia.wlbonline.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.LoanRecoverable_Item;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanRecoverableActivity extends BaseModelActivity implements View.OnClickListener{
    protected Map<String, String> jsonParam = new HashMap<>();
    private boolean initQueryView = false;
    protected QueryHelper queryHelper;

    private TextView loanTotal,repayTotal,recoverTotal,backTotal,returnedTotal;

    private TextView Temp;
    /**
     * Filled from the "inputno" field of the first detail row. It stays null until the query
     * response is parsed, and onClick passes it on unchanged.
     */
    private String ORIGINATOR;
    @Override
    public void onClick(View v) {
        // Looking the clicked view up by its own id yields that view, so Temp is the tapped total.
        // Its displayed text, already formatted by SetTotal, is what reaches the history report.
        Temp = (TextView) v.findViewById(v.getId());
        LoanRecoverable_Item requestModel = new LoanRecoverable_Item();
        requestModel.jumpToHistoryReport(v,this,ORIGINATOR,Temp.getText().toString());
    }

    /**
     * An empty value becomes "0.00" and the masked value "***" is shown verbatim, so the mask
     * never reaches the number formatter. Anything else goes through
     * DecimalUtils.FinanceTotalFormatZeroNoDouble.
     */
    private void SetTotal(String Total,TextView Temp){
        if(Total.equals("")){
            Temp.setText("0.00");
        }else if(Total.equals("***")){
            Temp.setText("***");
        }else{
            Temp.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(Total));
        }
    }

    protected void detailInit() {
        jsonParam.put("discribe", "借款报销");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_loan_recoverable);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("借款报销");
        initBodyView();
        initPageParam();
    }

    protected void initBodyView(){
        loanTotal = (TextView) findViewById(R.id.loan_total);
        repayTotal = (TextView) findViewById(R.id.repay_total);
        recoverTotal = (TextView) findViewById(R.id.recover_total);
        backTotal = (TextView) findViewById(R.id.back_total);
        returnedTotal = (TextView) findViewById(R.id.returned_total);

        // Only these four totals get the click listener; returnedTotal is filled but not
        // registered here.
        loanTotal.setOnClickListener(this);
        repayTotal.setOnClickListener(this);
        recoverTotal.setOnClickListener(this);
        backTotal.setOnClickListener(this);
    };

    protected void initPageParam() {
        // The query parameters are set inline on the request. The response's "json" object must
        // hold a "detail" array for getQueryDataByServer to find the totals.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "借款报销")
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener((errCode, errMsg, method, JSON) -> {
                    initQueryView = false;
                    getQueryDataByServer(JSON.getJSONObject("json"));
                })
                .post();
    }

    private void getQueryDataByServer(JSONObject json) {
        try {
            // Only the first detail row is read. An empty array or a missing key raises
            // JSONException, which is only printed. Totals set before the failure keep their new
            // text, and the rest, including ORIGINATOR, keep their previous values.
            JSONArray jsonArray = json.getJSONArray("detail");
            JSONObject jsonItem = jsonArray.getJSONObject(0);
            SetTotal(jsonItem.getString("loantotal"),loanTotal);
            SetTotal(jsonItem.getString("repaytotal"),repayTotal);
            SetTotal(jsonItem.getString("recovertotal"),recoverTotal);
            SetTotal(jsonItem.getString("backtotal"),backTotal);
            SetTotal(jsonItem.getString("returnedtotal"),returnedTotal);
            this.ORIGINATOR = jsonItem.getString("inputno");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getPageParam() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void personalMethod() {
    }
}
