/*
 * Shows one expense bill read-only by filling in the hooks of the shared bill view parent.
 * onCreate sets the web method name, price-limit flag, title and voucher type, then hands over to
 * the parent. afterHttpData turns the server JSON into the title model, detail rows and
 * attachments, and the header, detail and footer builders read them back. The title model is kept
 * twice: in expenseBillNdx for its expense-specific getters, and in the shared billNdxModel. The
 * string "expensebill" ties together the voucher type, the modify check, printing and the list
 * config.
 */
package com.nordenia.business.bills.billview.billviewmoney;

import android.app.Activity;
import android.content.Intent;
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
import com.nordenia.business.bills.adapter.BillViewItemExpanseAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 类描述：费用单
 *
 */
public class BillViewExpenseActivity extends BillViewParentActivity {
    private NdxModel_ExpenseBill expenseBillNdx;

    /**
     * Opens this screen for a bill, putting the name under "data" and the voucher code under
     * "vchcode". A null or empty title falls back to the payment title string before it is stored
     * under "title".
     */
    public static void startActivity(Activity activity, String name, String vchCode, String title) {
        Intent intent = new Intent(activity, BillViewExpenseActivity.class);
        intent.putExtra("data", name);
        intent.putExtra("vchcode", vchCode);
        if (StringUtils.isNullOrEmpty(title))
            title = activity.getString(R.string.title_payment);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate, so they are already in place when the
        // parent's onCreate runs.
        webMethod = "viewexpensesbill";
        hasPriceLimit = true;
        String title = getString(R.string.title_expensesbill);
        this.setTitle(title);
        setVchtype("expensebill");

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterHttpData(JSONObject result) {
        // Parsing goes title, then details, then attachments, and a JSONException is only printed.
        // For example, a missing "annex" key leaves the title and details filled but billsAnnex
        // unchanged, and the modify check is skipped.
        try {
            expenseBillNdx = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_ExpenseBill.class);
            expenseBillNdx.vchcode = vchcode;
            billNdxModel = expenseBillNdx;

            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_ExpenseBill.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(result.getJSONArray("annex"), BillAnnexModel.class);
            setCanmodify("expensebill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        // expenseBillNdx is assigned only in afterHttpData, so these rows depend on it having run.
        // The department and salesman rows go through the config-checked helper keyed by "dtypeid"
        // and "etypeid"; the summary row has no key.
        super.createHeaderView();
        //抬头
        createCommonHeaderView(expenseBillNdx.getBcfullname());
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setPadding(6, 6, 6, 6);
        tvTitle.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        tvTitle.setText(getString(R.string.billViewDetail));
        mLinearDetailTitle.addView(tvTitle);

        listView = new ListView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans the width and sizes to
        // its rows, with 1-pixel dividers between them.
        listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this,com.zalderex.R.color.color_DDDDDD)));
        listView.setDividerHeight(1);

        llDeliveryDetail.addView(listView);
        BillViewItemExpanseAdapter mdapter=new BillViewItemExpanseAdapter(this,billDetails);
        listView.setAdapter(mdapter);
    }

    /**
     * The money rows pass the U+00A5 currency sign as their unit, and the payment status row
     * passes an empty one. The paid and unpaid rows take their labels from the bill itself rather
     * than from string resources.
     */
    @Override
    protected void createFooterView() {
        //费用单——单据金额
        createFooterBillInfo(getString(R.string.billTotal), expenseBillNdx.getBilltotal(), "\u00A5");
        //付款状态
        createFooterBillInfo(getString(R.string.billSFullName), expenseBillNdx.sfullname, "");
        //已打款额
        createFooterBillInfo(expenseBillNdx.paidfullname, expenseBillNdx.getPaidtotal(), "\u00A5");
        //未打款额
        createFooterBillInfo(expenseBillNdx.unpaidfullname, expenseBillNdx.getUnpaidtotal(), "\u00A5");
    }

    @Override
    protected void print() {
        toPrint("expensebill", expenseBillNdx);
    }

    @Override
    protected void gotoBillDetail() {
        // Hands the title model, detail rows and attachments collected in afterHttpData to the
        // expense bill editor.
        BillFactory.ExpenseBillEdit(this, expenseBillNdx, billDetails, billsAnnex);
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // A fresh config is built on every call and stored in baseListBillConfig before being
        // returned.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "expensebill";
        return baseListBillConfig;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label as onPause, so the start and end calls name the same page.
        StatService.onPageStart(this,"BillViewExpenseActivityp 费用单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewExpenseActivityp 费用单界面");
    }
}
