/*
 * Shows a paged report built from publicquery. onCreate fills StatementModel.Param from the intent
 * extras, onCreateEveryThing sets up the list, and loadData posts the query and turns the reply
 * into rows for StatementRecycleView. A first load resets the offset and rebuilds the header rows,
 * while a load-more call from the list appends only item rows. Param is the state all of these
 * share: the date picker result rewrites its dates and reloads, clickable rows reuse it to open a
 * deeper copy of this screen, and each reply advances its offset.
 */
package com.nordenia.business.statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.statement.model.DateChoseModel;
import com.nordenia.business.statement.model.StatementAdapterModel;
import com.nordenia.business.statement.view.StatementRecycleView;
import com.nordenia.business.statement.viewmodel.StatementBeginToEndViewModel;
import com.nordenia.business.statement.viewmodel.StatementDataNameViewModel;
import com.nordenia.business.statement.viewmodel.StatementFiltrateViewModel;
import com.nordenia.business.statement.viewmodel.StatementItemViewModel;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic report page of the menu codes 1101–1199 without a page of their own: the server
 * describes the report (publicquery with the report's name as discribe, as the other report pages
 * send it, and the report id, the date range and the drill-down keys)
 * as a name row and item rows, shown under the date range and the filter row. A clickable row
 * opens the same page one level down with the row's type.
 */
public class StatementActivity extends ActivitySupportParent {

    /**
     * Holds the one query state this screen reads and writes across all loads; it starts with
     * empty strings, offset 0 and page size 20.
     */
    protected StatementModel statementModel = new StatementModel();
    private StatementRecycleView recycleView;
    /**
     * Read inside the reply handler, so it decides on every first load, including reloads after a
     * new date range, whether the filter row is added.
     */
    private boolean hideSubmitBtn;

    /**
     * Passes the query as extras; onCreate falls back to the Param defaults for any extra that is
     * missing or empty, so callers may pass empty strings for keys they don't use.
     */
    public static void fromActivity(Activity activity, String reportId, String title, String begindate,
                                    String enddate, String datename, String parid, String type) {
        Intent intent = new Intent(activity, StatementActivity.class);
        intent.putExtra("reportid", reportId);
        intent.putExtra("title", title);
        intent.putExtra("begindate", begindate);
        intent.putExtra("enddate", enddate);
        intent.putExtra("datename", datename);
        intent.putExtra("parid", parid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra overrides its Param default; this must run before onCreateEveryThing, whose
        // first load reads these values.
        StatementModel.Param param = statementModel.getParam();
        param.setReportid(stringExtra("reportid", param.getReportid()));
        param.setBegindate(stringExtra("begindate", param.getBegindate()));
        param.setEnddate(stringExtra("enddate", param.getEnddate()));
        param.setDatename(stringExtra("datename", param.getDatename()));
        param.setParid(stringExtra("parid", param.getParid()));
        param.setType(stringExtra("type", param.getType()));
        // The title is read again from the intent on every request, where it is sent as discribe,
        // and from the action bar when a row opens the next level.
        getActionBar().setTitle(stringExtra("title", ""));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // False keeps the filter row; passing true leaves it out of every first load.
        onCreateEveryThing(false);
    }

    /**
     * Builds the page and loads the first page of the report. hasHideSubmitBtn hides the filter
     * row, through which the date range is chosen again.
     */
    protected void onCreateEveryThing(boolean hasHideSubmitBtn) {
        hideSubmitBtn = hasHideSubmitBtn;
        setContentView(R.layout.activity_statement);
        recycleView = new StatementRecycleView(this);
        ((LinearLayout) findViewById(R.id.layout)).addView(recycleView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The list asks for more rows through this; the request keeps the offset the previous
        // reply left.
        recycleView.setLoadMoreListener(new StatementRecycleView.LoadMore() {
            @Override
            public void loadMore() {
                loadData(true);
            }
        });
        loadData(false);
    }

    /**
     * Treats a missing extra and an empty one alike: an empty begindate keeps Param's current
     * begindate.
     */
    private String stringExtra(String name, String defaultValue) {
        String value = getIntent().getStringExtra(name);
        return value == null || value.length() == 0 ? defaultValue : value;
    }

    private void loadData(final boolean loadMore) {
        final StatementModel.Param param = statementModel.getParam();
        // A first load, on open or after a new date range, starts again from offset 0; load-more
        // keeps the offset.
        if (!loadMore) {
            param.setPageindex(0);
        }
        // pageindex holds the number of rows received so far, not a page number: after a first
        // reply of 20 rows it is 20, so the next request continues from there.
        LiteHttp liteHttp = LiteHttp.with(this).erpServer().method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", stringExtra("title", ""))
                .jsonParam("reportid", param.getReportid())
                .jsonParam("begindate", param.getBegindate())
                .jsonParam("enddate", param.getEnddate())
                .jsonParam("parid", param.getParid())
                .jsonParam("type", param.getType())
                .jsonParam("pageindex", String.valueOf(param.getPageindex()))
                .jsonParam("pagesize", String.valueOf(param.getPagesize()));
        // A load-more request skips the library's default dialog.
        if (loadMore) {
            liteHttp.doNotUseDefaultDialog();
        }
        liteHttp.successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String message, String json, JSONObject response) throws JSONException {
                // The reply's json object must carry a detail array; without it getJSONArray
                // throws JSONException out of this listener.
                JSONObject data = response.getJSONObject("json");
                ArrayList<StatementItemViewModel> items = new Gson().fromJson(data.getJSONArray("detail").toString(),
                        new TypeToken<ArrayList<StatementItemViewModel>>() {
                        }.getType());
                ArrayList<StatementAdapterModel> rows = new ArrayList<>();
                // Header rows come before the items only on a first load, in this order: the
                // filter row (unless hidden), the date range, then the name row when the reply has
                // dataname.
                if (!loadMore) {
                    if (!hideSubmitBtn) {
                        // The left side shows the range name, or 时间选择 while none is chosen, and
                        // opens DateChoseActivity with the current range; the choice comes back in
                        // onActivityResult. The right side has no text and does nothing.
                        rows.add(new StatementAdapterModel(StatementAdapterModel.Filtrate, new StatementFiltrateViewModel(
                                param.getDatename().length() == 0 ? "时间选择" : param.getDatename(), "", "", new StatementFiltrateViewModel.FiltrateListener() {
                            @Override
                            public void leftClick(View view) {
                                DateChoseActivity.fromActivityWithResult(StatementActivity.this, param.getDatename(), param.getBegindate(), param.getEnddate());
                            }

                            @Override
                            public void rightClick(View view) {

                            }
                        })));
                    }
                    rows.add(new StatementAdapterModel(StatementAdapterModel.BeginDateToEndDate,
                            new StatementBeginToEndViewModel(param.getBegindate(), param.getEnddate())));
                    if (data.has("dataname")) {
                        rows.add(new StatementAdapterModel(StatementAdapterModel.DataAndName,
                                new Gson().fromJson(data.getJSONObject("dataname").toString(), StatementDataNameViewModel.class)));
                    }
                }
                for (int i = 0; i < items.size(); i++) {
                    final StatementItemViewModel item = items.get(i);
                    // Numbers rows across pages: with an offset of 20, the first item of this
                    // reply gets 21.
                    item.setIndex(param.getPageindex() + i + 1);
                    // Only rows the server marks clickable drill down; the next level keeps the
                    // report, dates, range name and parid, and sends the row's name as type.
                    if (item.isClick()) {
                        item.setOnClick(new StatementItemViewModel.onClick() {
                            @Override
                            public void onClick(String name) {
                                fromActivity(StatementActivity.this, param.getReportid(), getActionBar().getTitle().toString(),
                                        param.getBegindate(), param.getEnddate(), param.getDatename(), param.getParid(), name);
                            }
                        });
                    }
                    rows.add(new StatementAdapterModel(StatementAdapterModel.Item, item));
                }
                // Advances by the rows actually received, so a short last page still leaves the
                // offset right.
                param.setPageindex(param.getPageindex() + items.size());
                // An empty load-more reply tells the list there is nothing more, while an empty
                // first load still shows the header rows.
                if (loadMore) {
                    if (items.size() == 0) {
                        recycleView.noMore();
                    } else {
                        recycleView.loadMore(rows);
                    }
                } else {
                    // A first load hands the whole row set to initData; load-more hands only the
                    // new item rows to loadMore.
                    recycleView.initData(rows);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed first load and a failed load-more are both reported to the list the
                // same way.
                recycleView.loadFail();
            }
        }).post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed date choice that comes with data changes the range; backing out keeps
        // the old range and rows.
        if (requestCode == DateChoseActivity.DATE_CHOSE_RESULT && resultCode == RESULT_OK && data != null) {
            DateChoseModel model = (DateChoseModel) data.getSerializableExtra(DateChoseActivity.DATE_CHOSE_MODEL);
            statementModel.getParam().setBegindate(model.getBeginDate());
            statementModel.getParam().setEnddate(model.getEndDate());
            statementModel.getParam().setDatename(model.getName());
            // Reloads from offset 0 with the new range, so the header rows are rebuilt with it.
            loadData(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes only this level, going back to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The query of the report page.
     */
    public static class StatementModel {
        private Param param = new Param();

        public Param getParam() {
            return param;
        }

        /**
         * The date and name setters turn null into an empty string, so the datename length check
         * and the request params never see null; reportid, parid and type take whatever they are
         * given.
         */
        public static class Param {
            private String reportid = "";
            private String begindate = "";
            private String enddate = "";
            private String datename = "";
            private String parid = "";
            private String type = "";
            /**
             * Counts the rows received, not pages.
             */
            private int pageindex = 0;
            /**
             * Has no setter, so every request asks for 20 rows.
             */
            private int pagesize = 20;

            public String getReportid() {
                return reportid;
            }

            public void setReportid(String reportid) {
                this.reportid = reportid;
            }

            public String getBegindate() {
                return begindate;
            }

            public void setBegindate(String begindate) {
                this.begindate = begindate == null ? "" : begindate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate == null ? "" : enddate;
            }

            public String getDatename() {
                return datename;
            }

            public void setDatename(String datename) {
                this.datename = datename == null ? "" : datename;
            }

            public String getParid() {
                return parid;
            }

            public void setParid(String parid) {
                this.parid = parid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getPageindex() {
                return pageindex;
            }

            public void setPageindex(int pageindex) {
                this.pageindex = pageindex;
            }

            public int getPagesize() {
                return pagesize;
            }
        }
    }
}
