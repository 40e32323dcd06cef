/*
 * Shows one finished product's serial-number trace list, and lets the user add serials by scanning
 * or remove them row by row, with each change sent to the ERP server first. getPageParam must run
 * before initData, because initData parses the jsonString it stores. initView must also run before
 * initData, because initData writes into the views and RecyclerView that initView binds. Scan
 * results post snreviewbinding with the page-level ndxsn. Each row's remove button posts
 * snreviewremove with that row's own sn and ndxsn.
 */
package com.nordenia.wlbgmpad.report.sntrack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SNTrackActivity extends BaseModelActivity {

    /**
     * Raw JSON from the pageparam extra, parsed once in initData into dataModel.
     */
    private String jsonString;
    private SNTrackDataModel dataModel;
    private NTrackAdapter mAdapter;
    /**
     * Page-level key sent with every scan-bind request; row removals send the key carried by each
     * DetailBean instead.
     */
    private String ndxsn;

    /**
     * Header views are bound in initView and filled in initData; sntrack_totalcount is rewritten
     * again after each successful bind or removal.
     */
    private EllipsizeTextView sntrack_pfullname;
    private EllipsizeTextView sntrack_pusercode;
    private EllipsizeTextView sntrack_pstandardtype;
    private EllipsizeTextView sntrack_wsfullanme;
    private EllipsizeTextView sntrack_totalcount;
    private RecyclerView recycleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_sntrack);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_sntrack, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the scan item opens the scanner, but every item, scan included, still falls through
        // to the superclass handler.
        if (item.getItemId() == R.id.menu_sntrack_scan) {
            // The callback receives the scanner activity. It serves as the context for the
            // request, its dialog and its toasts, and is cast back to WlbScannerActivity once the
            // response has been handled.
            WlbScannerActivity.startNormalScanWithResult(this, new OnScanResultListener() {

                @Override
                public void onScanResult(final ActivitySupportParent activity, String sn) {
                    // Asks the ERP server to bind the scanned serial to the current ndxsn; the
                    // response payload in jsonObject is expected to be one DetailBean.
                    LiteHttp
                            .with(activity)
                            .erpServer()
                            .useDefaultDialog()
                            .method("snreviewbinding")
                            .jsonParam("sn", sn)
                            .jsonParam("ndxsn", ndxsn)
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String message, String jsonObject, JSONObject responseJson) throws JSONException {
                                    // Any non-empty server message is toasted whatever the code,
                                    // so a rejected scan still shows the server's reason.
                                    if (!message.equals("")) {
                                        ToastUtils.getInstance().show(activity, message);
                                    }
                                    // Only code 0 counts as success here, while the removal path
                                    // treats any code that is not negative as success.
                                    if (code == 0) {
                                        mAdapter.notifyItemInserted(dataModel.getDetail().size());
                                        // The new row is appended at the end: with 3 rows it lands
                                        // at index 3, and the counter then reads 4.
                                        dataModel.getDetail().add(
                                                new Gson().fromJson(
                                                        jsonObject,
                                                        SNTrackDataModel
                                                                .DetailBean.class
                                                )
                                        );
                                        mAdapter.notifyItemRangeChanged(
                                                dataModel.getDetail().size(), 1
                                        );
                                        sntrack_totalcount.setText(
                                                String.valueOf(dataModel.getDetail().size())
                                        );
                                    }
                                    ((WlbScannerActivity) activity).onScanFailed();
                                }
                            })
                            .failureListener(new LiteHttp.FailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // Network or parse failures show the exception message and
                                    // return to the scanner in the same way as a response.
                                    ToastUtils.getInstance().show(activity, e.getMessage());
                                    ((WlbScannerActivity) activity).onScanFailed();
                                }
                            })
                            .post();
                }

                // The SOC variant of the scan callback is left empty, so SOC-style scans add
                // nothing on this screen.
                @Override
                public void onScanResultSOC(ActivitySupportParent activity, String SOCCode, String sn, String sku) {
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void getPageParam() {
        // pageparam carries the product JSON that initData parses; ndxsn is kept for the scan-bind
        // requests.
        jsonString = getIntent().getStringExtra("pageparam");
        ndxsn = getIntent().getStringExtra("ndxsn");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to a fixed default title.
        if (StringUtils.isNullOrEmpty(title)) {
            title = "序列号追溯";
        }
        getActionBar().setTitle(title);
        sntrack_pfullname = (EllipsizeTextView) findViewById(R.id.sntrack_pfullname);
        sntrack_pusercode = (EllipsizeTextView) findViewById(R.id.sntrack_pusercode);
        sntrack_pstandardtype = (EllipsizeTextView) findViewById(R.id.sntrack_pstandardtype);
        sntrack_wsfullanme = (EllipsizeTextView) findViewById(R.id.sntrack_wsfullanme);
        sntrack_totalcount = (EllipsizeTextView) findViewById(R.id.sntrack_totalcount);

        recycleView = (RecyclerView) findViewById(R.id.sntrack_recyclerView);
        // Rows are laid out in a vertical list with a divider between them.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        dataModel = new Gson().fromJson(jsonString, SNTrackDataModel.class);

        sntrack_pfullname.setText(
                String.format("产成品名称：%s", dataModel.getPfullname())
        );
        sntrack_pusercode.setText(
                String.format("产成品编号：%s", dataModel.getPusercode())
        );
        // Standard and type share one label. With type "A" and an empty standard, the format gives
        // the label, a space and "A". With both empty, trim drops the trailing spaces and leaves
        // the bare label.
        sntrack_pstandardtype.setText(
                String.format("规格 型号：%s %s", dataModel.getPstandard(), dataModel.getPtype()).trim()
        );
        sntrack_wsfullanme.setText(
                String.format("车间：%s", dataModel.getWsfullname())
        );
        sntrack_totalcount.setText(
                String.valueOf(dataModel.getDetail().size())
        );
        // The adapter keeps a reference to the list returned here, not a copy, so removals through
        // mItems act on that same list.
        mAdapter = new NTrackAdapter(dataModel.getDetail());
        recycleView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page time is reported to StatService between onResume and onPause under one fixed page
        // name; both calls must use the same name to pair up.
        StatService.onPageStart(SNTrackActivity.this, "序列号追溯");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(SNTrackActivity.this, "序列号追溯");
    }

    /**
     * Binds the detail rows, each with a product name, an optional standard/type line, the serial
     * and a remove button.
     */
    private class NTrackAdapter extends RecyclerView.Adapter<SNTrackItemHolder> {
        private List<SNTrackDataModel.DetailBean> mItems;

        public NTrackAdapter(List<SNTrackDataModel.DetailBean> items) {
            this.mItems = items;
        }

        @Override
        public SNTrackItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.sntrack_list_item, parent, false);
            return new SNTrackItemHolder(view);
        }

        @Override
        public void onBindViewHolder(SNTrackItemHolder holder, final int position) {
            // bean and position are captured here for the remove button's click handler below.
            final SNTrackDataModel.DetailBean bean = mItems.get(position);
            holder.sntrack_item_pfullname.setText(bean.getPfullname());
            // When both values are empty the format yields a single space, which trim turns into
            // "" so the line is hidden. Otherwise the line is set VISIBLE again, because a
            // recycled holder may have been hidden for an earlier row.
            String standardtype = String.format("%s %s", bean.getPstandard(), bean.getPtype()).trim();
            if (standardtype.equals("")) {
                holder.sntrack_item_standardtype.setVisibility(View.GONE);
            } else {
                holder.sntrack_item_standardtype.setVisibility(View.VISIBLE);
                holder.sntrack_item_standardtype.setText(standardtype);
            }

            holder.sntrack_item_sn.setText(bean.getSn());
            // A new listener is attached on every bind, replacing the one left over from the
            // holder's previous row.
            holder.sntrack_item_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the ERP server to unbind this row's serial using the row's own ndxsn,
                    // not the page-level one.
                    LiteHttp
                            .with(SNTrackActivity.this)
                            .erpServer()
                            .useDefaultDialog()
                            .method("snreviewremove")
                            .jsonParam("sn", bean.getSn())
                            .jsonParam("ndxsn", bean.getNdxsn())
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String message, String jsonObject, JSONObject responseJson) throws JSONException {
                                    // Negative codes are failures and only show the server
                                    // message; any other code removes the row locally.
                                    if (code < 0) {
                                        ToastUtils.getInstance().show(mContext, message);
                                    } else {
                                        mItems.remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        // Rows after the removed one are rebound so their click
                                        // handlers capture their new positions. For example,
                                        // removing index 1 of 5 leaves 4 rows and rebinds indices
                                        // 1 to 3.
                                        mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
                                        sntrack_totalcount.setText(
                                                String.valueOf(dataModel.getDetail().size())
                                        );
                                    }
                                }
                            })
                            .failureListener(new LiteHttp.FailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // Request failures only show a toast, and the row stays in the
                                    // list.
                                    ToastUtils.getInstance().show(mContext, e.getMessage());
                                }
                            })
                            .post();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Holds the four row views, looked up once for each inflated item.
     */
    private class SNTrackItemHolder extends RecyclerView.ViewHolder {
        private EllipsizeTextView sntrack_item_pfullname;
        private EllipsizeTextView sntrack_item_standardtype;
        private EllipsizeTextView sntrack_item_sn;
        private Button sntrack_item_remove;

        public SNTrackItemHolder(View itemView) {
            super(itemView);
            sntrack_item_pfullname = (EllipsizeTextView) itemView.findViewById(R.id.sntrack_item_pfullname);
            sntrack_item_standardtype = (EllipsizeTextView) itemView.findViewById(R.id.sntrack_item_standardtype);
            sntrack_item_sn = (EllipsizeTextView) itemView.findViewById(R.id.sntrack_item_sn);
            sntrack_item_remove = (Button) itemView.findViewById(R.id.sntrack_item_remove);
        }
    }
}
