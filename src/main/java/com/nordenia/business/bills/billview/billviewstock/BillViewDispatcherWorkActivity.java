/*
 * Shows a read-only dispatch-work bill: a header built around the product being made and a list of
 * detail lines that can each be opened. onCreate sets the server method and bill type before the
 * parent's setup runs. afterHttpData parses only the title and the detail lines, with no serial or
 * attachment lists. createHeaderView and createDetailView render that data, and OnItemClick opens
 * the line editor with a newly built config.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.adapter.BillViewItemDispatcherWorkAdapter;
import com.nordenia.business.bills.billactivity.production.DispatchWorkBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_DispatcherWorkBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_DispatcherWorkBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewDispatcherWorkActivity extends BillViewParentActivity {
    private NdxModel_DispatcherWorkBill dispatcherWorkBill;

    /**
     * Puts the bill JSON under "data" and the bill code under "vchcode" before starting this
     * screen.
     */
    public static void startActivity(Activity activity, String data, String vchcode) {
        Intent intent = new Intent(activity, BillViewDispatcherWorkActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("vchcode", vchcode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        webMethod = "viewdispatcherworkbill";
        // No price limit on this bill type: the flag is fixed to false rather than read from
        // permissions.
        hasPriceLimit = false;
        setTitle(getString(R.string.title_dispatcher_work_bill));
        setVchtype("dispatcherworkbill");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            dispatcherWorkBill = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_DispatcherWorkBill.class);
            // The bill code is taken from this screen, and billNdxModel is pointed at the same
            // title object.
            dispatcherWorkBill.vchcode = vchcode;
            billNdxModel = dispatcherWorkBill;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_DispatcherWorkBill.class);
            setCanmodify("dispatcherworkbill");
        } catch (JSONException e) {
            // If a key is missing, the stack trace is only printed, and the detail parse and
            // setCanmodify are skipped.
            e.printStackTrace();
        }
    }

    @Override
    protected void createHeaderView() {
        super.createHeaderView();
        String ptypename = dispatcherWorkBill.pfullname;
        // Assist info is built from the product's user code, standard and type. It goes on a
        // second line only when it is non-blank after trimming: a blank result leaves just the
        // product name, while "X" gives the name, a newline and "X".
        String supplyAssistInfo = BillUtils.calcPtypeAssistInfo(BillViewDispatcherWorkActivity.this, dispatcherWorkBill.pusercode, dispatcherWorkBill.pstandard, dispatcherWorkBill.ptype);
        if (!StringUtils.isNullOrEmpty(supplyAssistInfo.trim())) {
            ptypename = ptypename + "\n" + supplyAssistInfo;
        }
        createCommonHeaderView(ptypename);
        // The bill quantity is shown together with its unit name through BillFactory.getQtyUnit.
        createHeaderBillInfo(getString(R.string.billQty), BillFactory.getQtyUnit(dispatcherWorkBill.billqty, dispatcherWorkBill.unitname));
        createHeaderBillInfo(getString(R.string.taskNumber), dispatcherWorkBill.tasknumber);
        createHeaderBillInfo(getString(R.string.workPlannNumber), dispatcherWorkBill.workplannumber);
        createHeaderBillInfo(getString(R.string.billSummary), dispatcherWorkBill.summary);
        createUserDefineInfo();

    }

    @Override
    protected void createDetailView() {
        super.createDetailView();
        llDetail.setVisibility(View.VISIBLE);

        // A single title cell fills the whole row through zero width and weight 1.
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        tlp.weight = 1.0f;
        textView.setLayoutParams(tlp);
        textView.setPadding(6, 6, 6, 6);
        textView.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        textView.setText(getString(R.string.billViewDetail));
        mLinearDetailTitle.addView(textView);
        // The adapter wraps the billDetails list as it stands when this method runs.
        BillViewItemDispatcherWorkAdapter mAdapter = new BillViewItemDispatcherWorkAdapter(this, billDetails);

        listView = new ListView(this);
        // The list is sized to its content, with scroll-container behaviour, focus and its own
        // scroll bar all turned off.
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, com.zalderex.R.color.color_DDDDDD)));
        listView.setDividerHeight(1);
        listView.setScrollContainer(false);
        listView.setFocusable(false);
        listView.setVerticalScrollBarEnabled(false);
        llDeliveryDetail.addView(listView);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
                OnItemClick(i);
            }
        });
    }

    /**
     * Left empty, so asking for the edit flow on this screen does nothing.
     */
    @Override
    protected void gotoBillDetail() {
    }

    @Override
    protected void print() {
        // Prints from the title model alone; no detail or serial list is passed.
        toPrint("dispatcherworkbill", dispatcherWorkBill);
    }

    @Override
    protected void OnItemClick(int i) {
        super.OnItemClick(i);
        // A new config is built on every tap, so nothing set for an earlier line carries over.
        // Product management is hidden and the bill name is set before the editor opens.
        baseListBillConfig = new BaseListBillConfigModel();
        baseListBillConfig.setHideProductManage(true);
        baseListBillConfig.billName = "dispatcherworkbill";
        // The cast holds because afterHttpData fills billDetails with
        // DetailModel_DispatcherWorkBill items.
        toBillDetailItem(DispatchWorkBillDetailEdit.class, (DetailModel_DispatcherWorkBill) billDetails.get(i));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is used in onPause, so the statistics SDK can pair the start and end of
        // the page visit.
        StatService.onPageStart(this, "BillViewItemDispatcherWorkAdapter" + "p 派工单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewItemDispatcherWorkAdapter" + "p 派工单");
    }
}
