/*
 * Holds the serial numbers scanned for one check-accept bill. startActivity passes the first
 * serial and the server's JSON for it, and getPageParam puts both at index 0 of two parallel
 * lists. initData parses the same JSON a second time as the bill, whose product name every row
 * shows. The scan menu opens the scanner, and each code is posted with the bill's vchcode and
 * vchtype. A code-0 reply appends the serial and its parsed reply to the lists and inserts the new
 * last row. sns and snModels stay the same length and index-aligned, because the adapter reads
 * both by position.
 */
package com.nordenia.wlbgmpad.report.sn_scan_for_check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.bill.checkaccept.BillModel_CheckAccept;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:序列号验货页面，列出本单已扫描验货的序列号，菜单"扫描"继续扫码
 */
public class SnScanForCheckAcceptBillActivity extends BaseModelActivity {

    /**
     * Item id given to the menu entry in onCreateOptionsMenu and checked in onOptionsItemSelected.
     */
    private static final int MENU_SCAN = 1;

    private RecyclerView recycleView;
    private SnAdapter adapter;
    //第一次扫描得到的验货单
    private BillModel_CheckAccept billModel;
    /**
     * The "" defaults are replaced in getPageParam. getStringExtra returns null for an extra that
     * was not put, so these can become null.
     */
    private String data = "";
    private String vchcode = "";
    private String vchtype = "";
    //已扫描的序列号及其返回的信息
    private List<String> sns = new ArrayList<>();
    /**
     * Index-aligned with sns. Entry i is the parsed server reply for serial i, and it is null when
     * that reply's data was null or empty.
     */
    private List<SnScanForCheckModel> snModels = new ArrayList<>();

    /**
     * sn is the first scanned serial number, data the bill the server built for it
     * (pluginfrom260sncheckacceptscanfirst), and vchcode and vchtype are parsed from data.
     */
    public static void startActivity(Activity activity, String sn, String data, String vchcode, String vchtype) {
        Intent intent = new Intent(activity, SnScanForCheckAcceptBillActivity.class);
        intent.putExtra("sn", sn);
        intent.putExtra("data", data);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("vchtype", vchtype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up recycleView by id, so the layout is set before super.onCreate.
        setContentView(R.layout.activity_choose_process_single);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // The same data string is parsed twice: as the first serial's SnScanForCheckModel below,
        // and as the bill in initData.
        data = getIntent().getStringExtra("data");
        vchcode = getIntent().getStringExtra("vchcode");
        vchtype = getIntent().getStringExtra("vchtype");
        // The first serial and its model both go in at index 0, so the lists start aligned with
        // one entry each.
        sns.add(getIntent().getStringExtra("sn"));
        snModels.add(new Gson().fromJson(data, SnScanForCheckModel.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("序列号验货");
        // Read in every bind for the product name, so all rows show the product of this one bill.
        billModel = new Gson().fromJson(data, BillModel_CheckAccept.class);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set after getPageParam has seeded the lists, so the first scanned serial
        // shows as row 1 straight away.
        adapter = new SnAdapter();
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps "扫描" as a visible action-bar button rather than moving it
        // into the overflow menu.
        menu.add(Menu.NONE, MENU_SCAN, Menu.NONE, "扫描").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SCAN) {
            scanSN();
            return true;
        }
        // Items other than the scan entry go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each scanned serial number is checked against this bill. Only code 0 adds it to the list;
     * any other code shows the server message and lets the scanner scan again.
     */
    private void scanSN() {
        WlbScannerActivity.startNormalScanWithResult(this, new OnScanResultListener() {
            @Override
            public void onScanResult(final ActivitySupportParent aty, final String s) {
                // Every scan sends the vchcode and vchtype taken from the intent, so each serial
                // is checked against the bill this page was opened for.
                LiteHttp.with(aty).erpServer()
                        .method(HttpsMethodName.PLUGINFROM260SNCHECKACCEPTSCANSN)
                        .jsonParam("sn", s)
                        .jsonParam("vchcode", vchcode)
                        .jsonParam("vchtype", vchtype)
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String message, String data, JSONObject jsonObject) throws JSONException {
                                if (code != 0) {
                                    aty.showToast(message);
                                    ((WlbScannerActivity) aty).onScanFailed();
                                } else {
                                    // Both lists grow before notifyItemInserted, so getItemCount
                                    // already counts the new row. After the first serial and one
                                    // more scan the size is 2, so row index 1 is inserted. finish
                                    // then closes the scanner and returns to this list.
                                    sns.add(s);
                                    snModels.add(new Gson().fromJson(data, SnScanForCheckModel.class));
                                    adapter.notifyItemInserted(sns.size() - 1);
                                    aty.finish();
                                }
                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network or parse failure shows the exception's message and leaves the
                        // lists unchanged.
                        aty.showToast(e.getMessage());
                        ((WlbScannerActivity) aty).onScanFailed();
                    }
                }).post();
            }

            // Left empty: only onScanResult drives this page.
            @Override
            public void onScanResultSOC(ActivitySupportParent aty, String s, String s1, String s2) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name in onPageStart and onPageEnd pairs the two calls, so the time on this
        // page is recorded.
        StatService.onPageStart(this, "Pad序列号验货SnScanForCheckAcceptBillActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad序列号验货SnScanForCheckAcceptBillActivityp");
    }

    private class SnAdapter extends RecyclerView.Adapter<SnAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row uses the same four-text layout as SOCActivity, and the texts are filled by
            // position in onBindViewHolder.
            View inflate = LayoutInflater.from(SnScanForCheckAcceptBillActivity.this).inflate(R.layout.layout_choose_process_single, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Row numbers are 1-based, so position 0 shows "1".
            holder.text_number.setText(String.valueOf(position + 1));
            holder.text_name.setText(sns.get(position));
            // Taken from the bill rather than from the serial's own reply.
            holder.text_machining_number.setText(billModel.getPfullname());
            SnScanForCheckModel model = snModels.get(position);
            // A null model, from a reply whose data was empty, leaves this column blank instead of
            // failing.
            holder.text_transfer_number.setText(model == null ? "" : model.getSncomment());
        }

        @Override
        public int getItemCount() {
            // The count comes from sns alone, which is correct only while snModels has the same
            // length.
            return sns.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private EllipsizeTextView text_number;
            private EllipsizeTextView text_name;
            private EllipsizeTextView text_machining_number;
            private EllipsizeTextView text_transfer_number;

            /**
             * Looks up the four text views once per inflated row, so binding only sets their text.
             */
            ViewHolder(View itemView) {
                super(itemView);
                text_number = itemView.findViewById(R.id.text_number);
                text_name = itemView.findViewById(R.id.text_name);
                text_machining_number = itemView.findViewById(R.id.text_machining_number);
                text_transfer_number = itemView.findViewById(R.id.text_transfer_number);
            }
        }
    }
}
