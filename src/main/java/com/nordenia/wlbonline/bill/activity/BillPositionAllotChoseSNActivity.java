/*
 * startChosePositionAllotSNActivity places the serial list in the singleton holder and sends the
 * labels and row index as extras; init takes the list back and wires the adapter, buttons and
 * menu. Every way of ticking (the adapter's check callback, select or clear all, camera or PDA
 * scan) sets the checked flag on the list's model objects and then refreshes the two count labels.
 * backData writes the list back to the holder and returns the ticked count as a double with the
 * row index. The PDA scanner is started in onCreate and onResume, stopped in onPause and released
 * in onDestroy.
 */
package com.nordenia.wlbonline.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.adapter.BillPositionAllotChoseSNAdapter;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;
import com.nordenia.wlbonline.bill.tool.BillPositionAllotChooseSNDataHolder;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * Lists one goods row's serial numbers for picking by position. Serials are ticked by hand, by
 * camera scan or by PDA scan (a box code ticks every serial it holds). The list goes in and out
 * through BillPositionAllotChooseSNDataHolder; the result carries the number of ticked serials as
 * pickedQty and the row's position.
 */
public class BillPositionAllotChoseSNActivity extends ActivitySupportParent {
    /**
     * The caller must match this request code in onActivityResult; 0X85 is 133 in decimal.
     */
    public static final int REQUEST_CHOSE_SN = 0X85;

    /**
     * Starts empty, so the counts read 0 when the holder has no list; otherwise init replaces it
     * with the holder's list.
     */
    protected ArrayList<BillPositionAllotSNModel> snList = new ArrayList<>();
    protected String unit1Name;
    protected String selectLeftName;
    protected String selectRightName;
    protected String otherInfo;
    /**
     * Read from the intent and returned unchanged, so the caller knows which row the result
     * belongs to.
     */
    protected int position;

    protected WLBTextView lbOtherInfo;
    protected WLBTextView lbAll;
    protected WLBTextView lbSelect;
    protected RecyclerView mRecyclerView;
    protected BillPositionAllotChoseSNAdapter recyclerAdapter;
    protected PDAManager mPDAManager;

    /**
     * @param snList         the row's serial numbers, with the ones already picked ticked
     * @param unit1Name      the base unit shown after each count
     * @param selectLeftName label of the serial count, e.g. "库存："
     * @param selectRightName label of the ticked count, e.g. "拣货数："
     * @param otherInfo      extra line, e.g. "待拣数：3"
     * @param position       the row's index, given back with the result
     */
    public static void startChosePositionAllotSNActivity(ActivitySupportParent mContext, ArrayList<BillPositionAllotSNModel> snList, String unit1Name,
                                                         String selectLeftName, String selectRightName, String otherInfo, int position) {
        Intent intent = new Intent(mContext, BillPositionAllotChoseSNActivity.class);
        // The list travels through the holder instead of the intent extras, so the holder must
        // still hold it when this screen's onCreate runs.
        BillPositionAllotChooseSNDataHolder.getInstance().setSnList(snList);
        intent.putExtra("unit1Name", unit1Name);
        intent.putExtra("selectLeftName", selectLeftName);
        intent.putExtra("selectRightName", selectRightName);
        intent.putExtra("otherInfo", otherInfo);
        intent.putExtra("position", position);
        mContext.startActivityForResult(intent, REQUEST_CHOSE_SN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("序列号详情");
        setContentView(R.layout.activity_bill_position_allot_chose_snactivity);
        // init must run before the scanner starts and before refreshBottomText, because both use
        // the list and the label views it sets up.
        init();
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                // PDA scans go through the same afterScanSN as camera scans, so box codes are
                // handled alike.
                afterScanSN(result);
            }
        }).startPDA();
        // Fills the counts before any tick. For example, with 5 serials, 2 already ticked and unit
        // "pcs", the labels read "库存：5pcs" and "拣货数：2pcs".
        refreshBottomText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_select, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true, so the superclass does not also handle it.
        if (item.getItemId() == R.id.menu_sn_scan) {
            cameraScan();
            return true;
        }
        if (item.getItemId() == R.id.menu_sn_selectall) {
            selectAll(true);
            return true;
        }
        if (item.getItemId() == R.id.menu_sn_clearall) {
            selectAll(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void init() {
        ArrayList<BillPositionAllotSNModel> list = BillPositionAllotChooseSNDataHolder.getInstance().getSnList();
        // A null list from the holder leaves the empty default in place.
        if (list != null) {
            snList = list;
        }
        // A missing label extra reads as null, and the string concatenation in refreshBottomText
        // then shows the text "null".
        unit1Name = getIntent().getStringExtra("unit1Name");
        selectLeftName = getIntent().getStringExtra("selectLeftName");
        selectRightName = getIntent().getStringExtra("selectRightName");
        otherInfo = getIntent().getStringExtra("otherInfo");
        // The index defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);

        lbOtherInfo = findViewById(R.id.lbOtherInfo);
        lbAll = findViewById(R.id.lbAll);
        lbSelect = findViewById(R.id.lbSelect);
        Button btnSelAll = findViewById(R.id.btnSelAll);
        btnSelAll.setOnClickListener(v -> selectAll(true));
        Button btnClearAll = findViewById(R.id.btnClearAll);
        btnClearAll.setOnClickListener(v -> selectAll(false));
        Button btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(v -> backData());

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerAdapter = new BillPositionAllotChoseSNAdapter(mContext, snList);
        mRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setCallBack(new BillPositionAllotChoseSNAdapter.CallBack() {
            @Override
            public void checkedChange(int index, boolean isChecked) {
                // index is used directly on snList, so the adapter's rows must stay in the same
                // order as snList.
                snList.get(index).setChecked(isChecked);
                refreshBottomText();
            }
        });
    }

    /**
     * Gives the ticked count back as pickedQty, with the row's position, and the list through the
     * data holder.
     */
    private void backData() {
        // The list goes back to the holder before finishing, so the caller reads the ticked flags
        // from there and only the count from the intent.
        BillPositionAllotChooseSNDataHolder.getInstance().setSnList(snList);
        // The count is put as a double; for example, 3 ticked serials give pickedQty 3.0, so the
        // caller must read it with getDoubleExtra.
        getIntent().putExtra("pickedQty", (double) getPickedCount());
        getIntent().putExtra("position", position);
        // The start intent is reused as the result, so the label extras and otherInfo go back to
        // the caller too.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Walks the whole list on each call; it runs on every refresh and once more when confirming.
     */
    private int getPickedCount() {
        int count = 0;
        for (BillPositionAllotSNModel model : snList) {
            if (model.isChecked()) {
                count++;
            }
        }
        return count;
    }

    private void cameraScan() {
        CommonScanActivity.startNormalScanWithResult(this, new CommonScanActivity.OnScanResultListener() {
            @Override
            public void onScanResult(ActivitySupportParent activity, String code) {
                // The scan screen is closed first, then the code is handled here. A failed scan
                // does nothing.
                activity.finish();
                afterScanSN(code);
            }

            @Override
            public void onScanFailed(ActivitySupportParent activity) {

            }

            @Override
            public void onScanResultSOC(ActivitySupportParent activity, String SONumber, String BillNumber, String code) {
            }
        });
    }

    private void selectAll(boolean isChecked) {
        for (BillPositionAllotSNModel model : snList) {
            model.setChecked(isChecked);
        }
        recyclerAdapter.setSnList(snList);
        refreshBottomText();
    }

    /**
     * A box code ticks every serial of the box that is in the list; a single code ticks its serial.
     */
    private void afterScanSN(String result) {
        ArrayList<String> codes = new ArrayList<>();
        // A box code is split into its serials and handled as one scan of each; for example, a box
        // code that splits into A and B ticks both A and B.
        if (ComFunc.containsBoxCodeSeparator(result)) {
            codes.addAll(ComFunc.boxCodeSplitByMultiSeparator(result));
        } else {
            codes.add(result);
        }
        boolean found = false;
        for (String code : codes) {
            for (BillPositionAllotSNModel model : snList) {
                // Matching is exact and case-sensitive, and getSn() must not be null. A serial
                // listed twice is ticked in every row where it occurs.
                if (model.getSn().equals(code)) {
                    // Scanning only ticks: an already ticked serial stays ticked, and no scan
                    // unticks anything.
                    model.setChecked(true);
                    found = true;
                }
            }
        }
        // One match is enough. For a box with serials A and B where only A is listed, A is ticked
        // and no toast appears for B.
        if (!found) {
            WLBToast.showToast(mContext, "不存在该序列号");
            return;
        }
        recyclerAdapter.setSnList(snList);
        refreshBottomText();
    }

    private void refreshBottomText() {
        if (StringUtils.isNullOrEmpty(otherInfo)) {
            lbOtherInfo.setVisibility(View.GONE);
        } else {
            lbOtherInfo.setVisibility(View.VISIBLE);
            lbOtherInfo.setText(otherInfo);
        }
        // Each label is built as text + number + unit, with no separator added between them.
        lbAll.setText(selectLeftName + snList.size() + unit1Name);
        lbSelect.setText(selectRightName + getPickedCount() + unit1Name);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPDAManager != null) {
            // Runs on every resume, including right after onCreate has already started the
            // scanner.
            mPDAManager.startPDA();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPDAManager != null) {
            // Paired with startPDA in onResume, so each pause is followed by a restart when the
            // screen comes back.
            mPDAManager.stopPDA();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPDAManager != null) {
            // This is the last call on the scanner; nothing restarts it after this point.
            mPDAManager.destroyPDA();
        }
    }
}
