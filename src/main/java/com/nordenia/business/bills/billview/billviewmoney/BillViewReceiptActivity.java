/*
 * Shows one receipt bill read-only by filling in the hooks of the shared bill view parent.
 * onCreate sets the web method, price-limit flag, title and voucher type before the parent runs.
 * afterHttpData parses the bill title and detail rows from the server JSON, and the header, detail
 * and footer builders read them back. The title model is kept both as receiptBillNdxModel, for
 * receipt-specific fields, and as the shared billNdxModel. The string "receiptbill" links the
 * voucher type, modify check, printing and list config.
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
import com.nordenia.business.bills.adapter.BillViewItemReceiptAdapter;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ReceiptBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 类描述：收款单
 *
 */
public class BillViewReceiptActivity extends BillViewParentActivity {
    /**
     * Assigned only in afterHttpData; the header, footer, print and edit methods depend on that
     * having run first.
     */
    private NdxModel_ReceiptBill receiptBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are already in place when the parent's onCreate runs.
        webMethod = "viewreceiptbill";
        hasPriceLimit = true;
        String title = getString(R.string.title_receipt);
        this.setTitle(title);
        setVchtype("receiptbill");
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterHttpData(JSONObject result) {
        // A JSONException is only printed. A missing "billdetail" leaves the title model assigned
        // but billDetails unchanged, and the modify check is skipped.
        try {
            receiptBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_ReceiptBill.class);
            receiptBillNdxModel.vchcode = vchcode;
            billNdxModel = receiptBillNdxModel;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_ReceiptBill.class);
            setCanmodify("receiptbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        // The heading uses the receipt's cfullname field. The department and salesman rows are
        // config-checked under "dtypeid" and "etypeid".
        super.createHeaderView();
        //抬头
        createCommonHeaderView(receiptBillNdxModel.cfullname);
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
        tvTitle.setText(getString(R.string.ReceiptBillDetail));
        mLinearDetailTitle.addView(tvTitle);

        listView = new ListView(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list spans the width and sizes to
        // its rows.
        listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this,com.zalderex.R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        llDeliveryDetail.addView(listView);
        BillViewItemReceiptAdapter mdapter=new BillViewItemReceiptAdapter(this,billDetails);
        listView.setAdapter(mdapter);
    }

    /**
     * The fee category row is always requested, but the fee amount row is added only when
     * feeatypename is non-empty. For example, an empty feeatypename yields the category and bill
     * total rows only; a named category adds the fee amount between them.
     */
    @Override
    protected void createFooterView() {
        //收款单——扣款类别、扣款额、单据金额
        // 非必显，需注意
        createFooterBillInfo(getString(R.string.billFeeAtypeFullname), receiptBillNdxModel.feeatypename, "");
        if (!StringUtils.isNullOrEmpty(receiptBillNdxModel.feeatypename))
            createFooterBillInfoNeed(getString(R.string.billFeeAtypeTotal), receiptBillNdxModel.getFeeatypetotal(), "\u00A5");
        createFooterBillInfo(getString(R.string.billTotal), receiptBillNdxModel.getBilltotal(), "\u00A5");
    }

    @Override
    protected void print() {
        toPrint("receiptbill", receiptBillNdxModel);
    }

    @Override
    protected void gotoBillDetail() {
        // Hands the title model and detail rows to the receipt editor; no attachments are parsed
        // for this bill.
        BillFactory.receiptBillEdit(this, receiptBillNdxModel, billDetails);
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // A fresh config is built on every call and stored in baseListBillConfig before being
        // returned.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "receiptbill";
        return baseListBillConfig;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same label as onPause, so the start and end calls name the same page.
        StatService.onPageStart(this,"BillViewReceiptActivityp 收款单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewReceiptActivityp 收款单界面");
    }
}
