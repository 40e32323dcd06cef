/*
 * Shows a read-only completion-acceptance bill with two detail sets the user can switch between:
 * the accepted products and the sub-parts used. afterHttpData parses both sets and their serial
 * lists into private fields. It then copies the product set into the shared billDetails and
 * billsSns lists, which the list adapter displays. Tapping a tab clears those shared lists,
 * refills them from the chosen set, rebuilds the footer totals and records the choice in
 * mSelectTag; OnItemClick reads mSelectTag to pick the matching editor. Printing sends both sets
 * whichever tab is showing.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemCheckAcceptAdapter;
import com.nordenia.business.bills.billactivity.production.CheckAcceptBillDetailEdit;
import com.nordenia.business.bills.billactivity.production.CheckAcceptBillSubpartDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.ToastUtils;
import com.zalderex.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewCheckAcceptActivity extends BillViewParentActivity {
    private NdxModel_CheckAcceptBill checkAcceptBill;
    /**
     * Per-set stores that stay intact for the life of the screen; billDetails and billsSns only
     * ever hold the items of one of them.
     */
    private ArrayList ptypedetails, subpartbilldetails;
    private ArrayList<BillSNModel> ptypeSNs, subpartSNs;
    BillViewItemCheckAcceptAdapter mBillDetailAdapter;
    public TextView txtDetailCount, txtDetailSubpart;
    /**
     * "0" means the product set is shown and "1" the sub-part set. It must change together with
     * the contents of billDetails, or OnItemClick casts an item to the wrong type.
     */
    private String mSelectTag = "0";//0ptypedetails,1subpartbilldetails

    /**
     * Puts the bill JSON under "data" and the bill code under "vchcode" as intent extras, then
     * starts this screen.
     */
    public static void startActivity(Activity activity, String json, String vchcode) {
        Intent intent = new Intent(activity, BillViewCheckAcceptActivity.class);
        intent.putExtra("data", json);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        webMethod = "viewcheckacceptbill";
        // The price-limit flag comes from the money-modify permission for this bill type;
        // createDetailView passes it to the adapter.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("checkacceptbill");
        setTitle(getString(com.telvolia.core.R.string.title_check_accept_bill));
        setVchtype("checkacceptbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            checkAcceptBill = ComFunc.parseJsonWithGson(
                    result.getString("billtitle"), NdxModel_CheckAcceptBill.class);
            // This screen's bill code replaces whatever the title JSON carried, and billNdxModel
            // is pointed at the same object for the parent.
            checkAcceptBill.vchcode = vchcode;
            billNdxModel = checkAcceptBill;

            ptypedetails = ComFunc.parseJsonArrayWithGson(
                    result.getJSONArray("billdetail"), DetailModel_CheckAcceptBill.class);
            subpartbilldetails = ComFunc.parseJsonArrayWithGson(
                    result.getJSONArray("subpartbilldetail"), DetailModel_SubPartBill.class);
            // Serials are parsed per set so that initDetail can match each detail set with its own
            // serial list.
            ptypeSNs = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            subpartSNs = ComFunc
                    .parseJsonArrayWithGson(result.getJSONArray("subpartbillsn"), BillSNModel.class);
            //设置商品的显示名称
            initDetail();
            //默认显示商品的明细
            billDetails.addAll(ptypedetails);
            // The shared lists are filled in place rather than reassigned, which matches how the
            // tab handler later clears and refills them.
            billsSns.addAll(ptypeSNs);
            //设置单据是否可修改
            setCanmodify("checkacceptbill");

        } catch (JSONException e) {
            // A missing key stops parsing at that point. The user sees the exception message in a
            // toast, and setCanmodify is skipped.
            ToastUtils.getInstance().show(BillViewCheckAcceptActivity.this, "数据解析出错:" + e.getMessage());
        }

    }

    /**
     * Must run after both the detail lists and the serial lists are parsed. Each line gets its
     * display name and the result of BillFactory.getSN for its snrelationdlyorder. That lookup
     * uses only its own set's serial list, so sub-part lines never draw on product serials.
     */
    private void initDetail() {
        int k;
        for (k = 0; k < ptypedetails.size(); k++) {
            DetailModel_CheckAcceptBill detail = (DetailModel_CheckAcceptBill) ptypedetails.get(k);
            detail.setNamedisp(BillUtils.calcDisplayName(this, detail));

            detail.sn = BillFactory.getSN(ptypeSNs, detail.snrelationdlyorder);
        }
        for (k = 0; k < subpartbilldetails.size(); k++) {
            DetailModel_SubPartBill detail = (DetailModel_SubPartBill) subpartbilldetails.get(k);
            detail.setNamedisp(BillUtils.calcDisplayName(this, detail));

            detail.sn = BillFactory.getSN(subpartSNs, detail.snrelationdlyorder);
        }
    }

    @Override
    protected void createHeaderView() {
        super.createHeaderView();
        // The header shows the warehouse name, the ofullname field and the summary, followed by
        // the user-defined fields.
        createCommonHeaderView(checkAcceptBill.kfullname);
        createHeaderBillInfo(getString(com.telvolia.core.R.string.OFullname), checkAcceptBill.ofullname);
        createHeaderBillInfo(getString(com.telvolia.core.R.string.billSummary), billNdxModel.summary);
        createUserDefineInfo();
    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);

        // Both tabs share these params with zero width and weight 1, so they split the title row
        // into two equal halves.
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.weight = 1.0f;

        txtDetailCount = new TextView(this);
        txtDetailCount.setLayoutParams(tlp);
        txtDetailCount.setPadding(6, 6, 6, 6);
        txtDetailCount.setTextColor(getResources().getColor(R.color.color_4F60CB));
        txtDetailCount.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailCount.setClickable(true);
        // The tags "0" and "1" are the values the click handler copies into mSelectTag. The
        // acceptance tab starts highlighted because its set is the one loaded first. Its label
        // carries the set size; for example, three lines give 验收明细(3).
        txtDetailCount.setTag("0");
        txtDetailCount.setOnClickListener(detailOnClick);
        txtDetailCount.setText("验收明细(" + ptypedetails.size() + ")");
        txtDetailCount.setBackgroundColor(getResources().getColor(com.telvolia.core.R.color.backgroundcolor));
        mLinearDetailTitle.addView(txtDetailCount);

        txtDetailSubpart = new TextView(this);
        txtDetailSubpart.setLayoutParams(tlp);
        txtDetailSubpart.setPadding(6, 6, 6, 6);
        txtDetailSubpart.setVisibility(View.VISIBLE);
        txtDetailSubpart.setClickable(true);
        txtDetailSubpart.setTag("1");
        txtDetailSubpart.setText("使用明细(" + subpartbilldetails.size() + ")");
        txtDetailSubpart.setOnClickListener(detailOnClick);
        txtDetailSubpart.setGravity(Gravity.CENTER_HORIZONTAL);
        txtDetailSubpart.setBackgroundColor(getResources().getColor(com.telvolia.core.R.color.backgroundcolor));
        mLinearDetailTitle.addView(txtDetailSubpart);

        // The adapter is built over billDetails, which the tab handler changes in place before
        // calling notifyDataSetChanged.
        mBillDetailAdapter = new BillViewItemCheckAcceptAdapter(BillViewCheckAcceptActivity.this, billDetails, billConfigModel);
        mBillDetailAdapter.setShowPrice(true);
        mBillDetailAdapter.setHasPriceLimit(hasPriceLimit);
        listView = new ListView(this);
        listView.setTag("0");
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        llDeliveryDetail.addView(listView);

        listView.setAdapter(mBillDetailAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
                OnItemClick(i);

            }
        });
    }

    @Override
    protected void createFooterView() {
        // The initial footer matches the product tab; the tab handler rebuilds it on each switch.
        createFooterBillInfo(getString(com.telvolia.core.R.string.checkBillQty), checkAcceptBill.getBillqty(), "");
    }

    @Override
    protected void print() {
        // Both sets and both serial lists go to the print screen, whichever tab is selected.
        BillPrintActivity.start(BillViewCheckAcceptActivity.this, checkAcceptBill, "checkacceptbill", ptypedetails, subpartbilldetails, ptypeSNs, subpartSNs, true);
    }

    @Override
    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // A fresh config is created each time this is requested and stored in baseListBillConfig,
        // which OnItemClick then adjusts.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.billName = "checkacceptbill";
        return baseListBillConfig;
    }

    @Override
    protected void OnItemClick(int i) {
        super.OnItemClick(i);
        // Set after super.OnItemClick so the parent's handling does not overwrite it.
        baseListBillConfig.setHideProductManage(true);
        // mSelectTag decides both the editor and the cast. It matches the list contents because
        // the tab handler sets it in the same step that refills billDetails.
        if (mSelectTag.equals("0")) {
            toBillDetailItem(CheckAcceptBillDetailEdit.class, (DetailModel_CheckAcceptBill) billDetails.get(i));
        } else {
            toBillDetailItem(CheckAcceptBillSubpartDetailEdit.class, (DetailModel_SubPartBill) billDetails.get(i));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is used in start and end so the statistics SDK can pair the page visit.
        StatService.onPageStart(this, "BillViewCheckAcceptActivity" + "p 完工验收单调阅单据");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewCheckAcceptActivity" + "p 完工验收单调阅单据");
    }

    /**
     * 明细点击事件
     */
    private View.OnClickListener detailOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both tabs are reset to the neutral colour before the tapped one is highlighted, so
            // after any tap exactly one tab is coloured.
            txtDetailSubpart.setTextColor(getResources().getColor(R.color.color_333333));
            txtDetailCount.setTextColor(getResources().getColor(R.color.color_333333));
            ((TextView) view).setTextColor(getResources().getColor(R.color.color_4F60CB));
            billDetails.clear();
            billsSns.clear();
            // Footer rows are removed and rebuilt for the chosen set, so switching tabs never
            // stacks totals.
            llDeliveryFooter.removeAllViews();
            mSelectTag = (String) view.getTag();
            // The reference comparison matches because the tag is the same interned "0" literal
            // set in createDetailView. The product tab gets one quantity row; the sub-part tab
            // gets a quantity row and a total row prefixed with ¥.
            if (view.getTag() == "0") {
                createFooterBillInfo(getString(com.telvolia.core.R.string.checkBillQty), checkAcceptBill.getBillqty(), "");
                billDetails.addAll(ptypedetails);
                billsSns.addAll(ptypeSNs);
            } else {
                createFooterBillInfo(getString(com.telvolia.core.R.string.subpartBillQty), checkAcceptBill.getSubpartbillqty(), "");
                createFooterBillInfo(getString(com.telvolia.core.R.string.subpartBillTotal), checkAcceptBill.getSubpartbilltotal(), "¥");
                billDetails.addAll(subpartbilldetails);
                billsSns.addAll(subpartSNs);
            }
            mBillDetailAdapter.notifyDataSetChanged();
            listView.invalidateViews();
            // Scrolls back to the first row so the new set does not open at the old scroll offset.
            listView.setSelection(0);
        }
    };
}
