/*
 * Shows the serial numbers for a completion acceptance line in an editable list and hands the
 * edited list back to the caller. Page parameters read in getPageParam (order, expected quantity,
 * editable flag) feed initView, which builds the list adapter, the serial rule dialog and a
 * progress dialog, then starts getSns. getSns copies the rows held in BillViewDataHolder on a
 * worker thread and passes them to the main thread through progressHandler, whose message hides
 * the progress dialog and refreshes the adapter. The adapter and, when opened, the rule dialog
 * share the same snModels list. saveSN drops blank rows, stores the list back in
 * BillViewDataHolder and finishes with RESULT_OK.
 */
package com.nordenia.wlbgmpad.bill.checkaccept;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.dialog.SerialNoRuleDialog;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;

/**
 * Describe：完工验收序列号界面
 */
public class CheckAcceptSerialNoActivity extends BaseModelActivity {

    /**
     * One list instance shared with the adapter, so rows are added and removed in place rather
     * than the list being replaced; set to null in onDestroy.
     */
    private ArrayList<BillSNModel> snModels;
    private TextView tvQty;

    /**
     * Expected quantity from the intent; deletions update the label and the dialog's count but not
     * this field, so the zero check in onOptionsItemSelected uses the value passed in.
     */
    private int count;//总数
    private SerialNoRuleDialog dialog;
    private RecyclerView recyclerView;
    private CheckAcceptSerialNoAdapter adapter;
    private BaseDialog progress;

    /**
     * When false, no blank rows are added, the rule menu item is hidden and the adapter disables
     * serial input.
     */
    private boolean editable = true;

    private String sndlyorder = "";

    /**
     * Created on the main thread, so work posted from the copy thread in getSns is handled on
     * the UI thread. Each message hides the progress dialog and refreshes the list.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            progress.dismiss();
            setAdapter();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so views can be looked up during whatever
        // setup the base class's onCreate performs.
        setContentView(R.layout.activity_check_accept_serial_no);
        super.onCreate(savedInstanceState);
        setTitle("序列号录入");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and re-inflated on every prepare so the rule item's visibility
        // follows the current editable flag.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_check_accept_sn_rule, menu);

        menu.findItem(R.id.check_accept_sn_menu_rule).setVisible(editable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.check_accept_sn_menu_rule) {
            // With an intent quantity of zero the rule dialog is not opened and a toast explains
            // why.
            if (count == 0) {
                showToast("数量不能为0");
                return false;
            }
            // The dialog is handed the activity's own list each time it opens; its serialNo
            // callback sets this reference back to null.
            dialog.setSnModels(snModels);
            dialog.show();

        } else if (item.getItemId() == R.id.check_accept_sn_menu_save) {
            saveSN();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void getPageParam() {
        // initView reads count, editable and snModels, so it depends on these being set here
        // first; count defaults to 0 and editable to true when the extras are absent.
        sndlyorder = getIntent().getStringExtra("sndlyorder");
        count = getIntent().getIntExtra("count", 0);
        editable = getIntent().getBooleanExtra("editable", true);
        snModels = new ArrayList<>(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvQty = findViewById(R.id.check_accept_serialno_tvQty);
        recyclerView = findViewById(R.id.check_accept_serialno_list);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckAcceptSerialNoAdapter(snModels, this, editable, new CheckAcceptSerialNoAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteItem(int count) {
                // This parameter is the remaining row count from the adapter; it shadows the count
                // field, which keeps its intent value.
                tvQty.setText(count + "");
                if (dialog != null) {
                    dialog.setCount(count);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        dialog = SerialNoRuleDialog.create(this, "", "", "1", "1", count)
                .onCreateSN(new SerialNoRuleDialog.OnCreateSNListener() {
                    @Override
                    public void prepare() {
                        progress.show(getSupportFragmentManager());
                    }

                    @Override
                    public void serialNo(ArrayList<BillSNModel> snModels) {
                        // After the rules produce serial numbers, the dialog is closed and
                        // detached from the shared list, and the handler message hides the
                        // progress shown in prepare and redraws the list.
                        dialog.dismiss();
                        dialog.setSnModels(null);
                        progressHandler.sendEmptyMessage(0);
                    }
                });

        // The progress dialog is shown before getSns starts and stays until progressHandler's
        // message dismisses it.
        progress = new PaoPaoDialog();
        progress.outCancel(false);
        progress.show(getSupportFragmentManager());
        getSns();
    }

    @Override
    protected void initData() {
        tvQty.setText(count + "");
    }

    private void getSns() {
        // The loop below builds fresh models with only the order, serial and comment copied, so
        // edits on this screen do not change the objects stored in BillViewDataHolder.
        final ArrayList<BillSNModel> sns = BillViewDataHolder.getInstance().getTempBillSns();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BillSNModel> rows = new ArrayList<>();
                for (BillSNModel snModel : sns) {
                    BillSNModel snModel_ = new BillSNModel();
                    snModel_.snrelationdlyorder = snModel.getSnrelationdlyorder();
                    snModel_.sn = snModel.getSn();
                    snModel_.comment = snModel.getComment();
                    rows.add(snModel_);
                }
                int snSize = sns.size();
                // Blank rows pad the list up to count only when editable; for example count 5 with
                // 3 stored rows adds 2 rows tagged with sndlyorder, giving 5, while 6 stored rows
                // with count 5 are all kept and none are added.
                if (snSize < count && editable) {
                    int gap = count - snSize;
                    for (int i = 0; i < gap; i++) {
                        BillSNModel snModel = new BillSNModel();
                        snModel.snrelationdlyorder = sndlyorder;
                        rows.add(snModel);
                    }
                }
                // Results return through the main-thread handler; the null check skips the update
                // if onDestroy has already cleared snModels, and the empty message then hides the
                // progress dialog and refreshes the adapter.
                progressHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (snModels == null) {
                            return;
                        }
                        snModels.addAll(rows);
                        progressHandler.sendEmptyMessage(0);
                    }
                });
            }
        }).start();
    }

    private void saveSN() {
        if (snModels.size() > 0) {
            // Walks backwards so removing a row does not shift rows not yet checked; for example
            // ["A", " ", ""] loses index 2, then index 1, and keeps ["A"].
            for (int i = snModels.size() - 1; i >= 0; i--) {
                if (snModels.get(i).getSn().trim().equals("")) {
                    snModels.remove(i);
                }
            }
        }
        Intent intent = new Intent();
        // The filtered list goes back through the holder; only sndlyorder travels in the result
        // intent.
        BillViewDataHolder.getInstance().setTempBillSns(snModels);
        intent.putExtra("sndlyorder", sndlyorder);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing snModels makes a still-running getSns result skip its update; the holder's
        // temporary rows and this screen's swipe observers are released too.
        snModels = null;
        dialog = null;
        BillViewDataHolder.getInstance().setTempBillSns(null);
        SwipeViewSubject.get().clear(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause so the start and end events pair up.
        StatService.onPageStart(this, "Pad完工验收添加序列号CheckAcceptSerialNoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad完工验收添加序列号CheckAcceptSerialNoActivityp");
    }
}
