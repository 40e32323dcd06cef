/*
 * Shows one payment bill read-only by filling in the hooks of the shared bill view parent.
 * onCreate sets the web method, price-limit flag, title and voucher type before the parent runs.
 * afterHttpData parses the title and detail rows from the server JSON into fields that the header,
 * detail and footer builders read. The title model is kept both as payBillNdxModel, for
 * payment-specific getters, and as the shared billNdxModel. No attachments are parsed, so the
 * editor gets only the title and details.
 */
package com.nordenia.business.bills.billview.billviewmoney;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemPaymentAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PayBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewPaymentActivity extends BillViewParentActivity {

    /**
     * Assigned only in afterHttpData; the header, footer, print and edit methods all read it
     * afterwards.
     */
    private DetailModel_PayBill.BilltitleBean payBillNdxModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are already in place when the parent's onCreate runs.
        webMethod = "viewpaymentbill";
        hasPriceLimit = true;
        String title = getString(R.string.title_payment);
        this.setTitle(title);
        setVchtype("paymentbill");
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterHttpData(JSONObject result) {
        // A JSONException is only printed. A missing "billdetail" leaves the title model assigned
        // but billDetails unchanged, and the modify check is skipped.
        try {
            payBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), DetailModel_PayBill.BilltitleBean.class);
            payBillNdxModel.vchcode=vchcode;
            billNdxModel = payBillNdxModel;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_PayBill.BilldetailBean.class);
            setCanmodify("paymentbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        // The department and salesman rows are config-checked under "dtypeid" and "etypeid"; the
        // summary row is always requested.
        super.createHeaderView();
        //抬头
        createCommonHeaderView(payBillNdxModel.getBfullname());
        //部门
        createHeaderBillInfoHasConfig("dtypeid", getString(R.string.billDFullName), billNdxModel.dfullname);
        //业务员
        createHeaderBillInfoHasConfig("etypeid", getString(R.string.billEFullName), billNdxModel.efullname);

        //摘要
        createHeaderBillInfo(getString(R.string.billSummary), billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);
        TextView tvTitle = new TextView(this);
        // Width 0 with weight 1 lets the title take the free width of the title row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setPadding(6, 6, 6, 6);
        tvTitle.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        tvTitle.setText(getString(R.string.paymentBillDetail));
        mLinearDetailTitle.addView(tvTitle);

        listView = new ListView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans the width and sizes to
        // its rows.
        listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this,com.zalderex.R.color.color_DDDDDD)));
        listView.setDividerHeight(1);

        llDeliveryDetail.addView(listView);
        BillViewItemPaymentAdapter mdapter=new BillViewItemPaymentAdapter(this,billDetails);
        listView.setAdapter(mdapter);
    }

    /**
     * The account total row goes through the config-checked helper keyed by "paymentbilladdwtype",
     * while the bill total row has no key. Both use the U+00A5 currency sign as their unit.
     */
    @Override
    protected void createFooterView() {
//付款单——单据金额
        createFooterBillInfoHasConfig("paymentbilladdwtype", getString(R.string.billWtypeTotal), payBillNdxModel.getWtypetotal(), "\u00A5");
        createFooterBillInfo(getString(R.string.billTotal), payBillNdxModel.getBilltotal(), "\u00A5");
    }

    @Override
    protected void print() {
        toPrint("paymentbill", payBillNdxModel);
    }

    @Override
    protected void gotoBillDetail() {
        BillFactory.gotoPayBillActivity(this, payBillNdxModel, billDetails);
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // A fresh config is built on every call and stored in baseListBillConfig before being
        // returned.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "paymentbill";
        return baseListBillConfig;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label as onPause, so the start and end calls name the same page.
        StatService.onPageStart(this,"BillViewPaymentActivityp  付款单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewPaymentActivityp  付款单界面");
    }
}
