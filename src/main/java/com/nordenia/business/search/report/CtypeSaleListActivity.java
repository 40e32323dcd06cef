/*
 * Shows one customer's sales stream by reusing the parent's paged, date-grouped bill list and
 * adding a header filled from the ReportSearchListModel passed in the intent under
 * "ReportSearchListModel". The parent runs initParams before building the header, so the header
 * can read the "date" extra the parent has already stored.
 */
package com.nordenia.business.search.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.search.model.ReportSearchListModel;
import com.telvolia.core.R;

public class CtypeSaleListActivity extends ReportSaleListParentActivity {

    /**
     * Set in addHeaderView and null until the header is built.
     */
    ReportSearchListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Replaces the parent's title before onCreate puts it on the action bar; functype repeats
        // the parent's default request method.
        title = getString(R.string.customer_sales_stream_title);
        functype = "getctypesalelist";
    }

    @Override
    protected View addHeaderView() {
        model = (ReportSearchListModel) getIntent().getSerializableExtra("ReportSearchListModel");
        RelativeLayout header = (RelativeLayout) LayoutInflater.from(this).inflate(com.nordenia.wlbmiddleware.R.layout.ctype_sale_list_header_layout, null);
        TextView tvname = (TextView) header.findViewById(com.nordenia.wlbmiddleware.R.id.ctype_sale_header_tvname);
        TextView tvcycle = (TextView) header.findViewById(com.nordenia.wlbmiddleware.R.id.ctype_sale_header_tvcycle);
        TextView tvqty = (TextView) header.findViewById(com.nordenia.wlbmiddleware.R.id.ctype_sale_header_tvqty);
        TextView tvtotal = (TextView) header.findViewById(com.nordenia.wlbmiddleware.R.id.ctype_sale_header_tvtotal);
        TextView tvincome = (TextView) header.findViewById(com.nordenia.wlbmiddleware.R.id.ctype_sale_header_tvincome);

        tvname.setText(model.getFullname());
        // date must be a numeric string or Integer.valueOf throws; "3" appends the this-month text
        // to the cycle label, while an unlisted value such as "7" appends nothing.
        tvcycle.setText(getString(R.string.customer_sales_stream_cycle) + getCycle(Integer.valueOf(date)));
        tvqty.setText(model.getQty());
        tvtotal.setText(model.getTotal());
        tvincome.setText(model.getIncome());

        return header;
    }

    @Override
    protected String generateJSONString() {
        return super.generateJSONString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume has already started the parent's page name, so this screen is counted
        // under both names, and onPause ends both the same way.
        StatService.onPageStart(this, "CtypeSaleListActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "CtypeSaleListActivityp");
    }
}
