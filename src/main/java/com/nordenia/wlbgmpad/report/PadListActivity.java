package com.nordenia.wlbgmpad.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 描述:Pad生产列表页面（待处理任务、物料领用、工序交接、转移卡下达）共用的部分：按菜单分页列出行，
 * 有提交方法的页面以菜单"提交"把列出的行存为一张单据
 */
public abstract class PadListActivity<D> extends BaseModelActivity {

    private static final int MENU_SUBMIT = 1;

    private RecyclerView recycleView;
    private PadListAdapter adapter;
    //菜单传入的页面参数（菜单编号）
    protected String pageparam = "";
    private String title = "";

    /** 页面默认标题 */
    protected abstract String defaultTitle();

    /** 列表查询的方法名和参数 */
    protected abstract LiteHttp listRequest(LiteHttp liteHttp);

    /** 返回数据中的行 */
    protected abstract List<D> rows(String resultString);

    /** 一行显示的名称和两列数量 */
    protected abstract String[] texts(D row);

    /** 表头上 texts() 两列数量的名称，默认应处理数和已处理数 */
    protected int[] qtyWords() {
        return new int[]{R.string.label_should_qty, R.string.label_done_qty};
    }

    /** 提交的单据类型和方法名，不提交的页面为 null */
    protected String[] submitMethod() {
        return null;
    }

    /** 一行提交的明细（按字段名转成 JSON） */
    protected Object detail(D row) {
        return row;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up recycleView by id, so the layout is set before super.onCreate.
        setContentView(R.layout.activity_choose_process_single);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        pageparam = getIntent().getStringExtra("pageparam");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
        // the column words above the rows, in a row of the rows' own layout: 序号 and what texts() gives
        View head = getLayoutInflater().inflate(R.layout.layout_choose_process_single, (ViewGroup) recycleView.getParent(), false);
        ((EllipsizeTextView) head.findViewById(R.id.text_number)).setText(R.string.label_number);
        ((EllipsizeTextView) head.findViewById(R.id.text_name)).setText(R.string.label_name);
        ((EllipsizeTextView) head.findViewById(R.id.text_machining_number)).setText(qtyWords()[0]);
        ((EllipsizeTextView) head.findViewById(R.id.text_transfer_number)).setText(qtyWords()[1]);
        head.setBackgroundResource(R.color.color_DDDDDD);
        ((ViewGroup) recycleView.getParent()).addView(head, 0);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle(TextUtils.isEmpty(title) ? defaultTitle() : title);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The list request is built once and handed to the adapter, which adds the page index and
        // size to it on every load.
        adapter = new PadListAdapter(listRequest(LiteHttp.with(this).erpServer().doNotUseDefaultDialog()));
        recycleView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // A load-more response appends its rows, and any other response replaces the list.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<List<D>>() {
            @Override
            public List<D> convert(String resultString) {
                return rows(resultString);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalPages, String totalCount, List<D> rows, JSONObject response) {
                if (isLoadMore)
                    adapter.loadMoreDatasSuccess(rows);
                else
                    adapter.setDatas(rows);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (submitMethod() != null)
            menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, "提交").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT && adapter.mDatas != null) {
            JSONArray details = new JSONArray();
            try {
                for (D row : adapter.mDatas)
                    details.put(new JSONObject(new Gson().toJson(detail(row))));
                JSONObject billTitle = new JSONObject().put("vchcode", "0")
                        .put("etypeid", AppConfig.getAppParams().getValue("OPERATORID"))
                        .put("wstypeid", AppSetting.getAppSetting().getWstypeId());
                submitBill(billTitle, details);
            } catch (JSONException e) {
                showToast(e.getMessage());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the bill through SubmitBillTool. The bill title gets the date, the submit type and the
     * fields every new bill carries; after the save the list is loaded again, showing what is left to do.
     */
    private void submitBill(final JSONObject billTitle, final JSONArray details) {
        SubmitBillTool tool = new SubmitBillTool(this, submitMethod()[0], submitMethod()[1], new SubmitBillTool.OnSubmitListener() {
            //提交类型：nomal、draft
            private String type = "";

            @Override
            public void onPresubmit(String billSubmitType) {
                type = billSubmitType;
            }

            @Override
            public JSONObject packageBillTitle(boolean isModifyBill, String again, String hintCode) {
                try {
                    billTitle.put("date", DateTimeUtils.getNowDateString()).put("_type", type).put("_typevalue", "")
                            .put("guid", BillUtils.getGuid(PadListActivity.this)).put("again", again).put("timestamp", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return billTitle;
            }

            @Override
            public JSONArray packageBillDetail() {
                return details;
            }

            @Override
            public JSONArray packageBillSN() {
                return null;
            }

            @Override
            public void onSubmitSuccsess(String billnumber, String vchcode) {
                adapter.refresh();
            }
        });
        tool.setSavePermission(RecheckMenuJur.getBillSaveJur(submitMethod()[0]));
        tool.submit();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "Pad" + defaultTitle() + getClass().getSimpleName() + "p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad" + defaultTitle() + getClass().getSimpleName() + "p");
    }

    private class PadListAdapter extends LeptonLoadMoreAdapter<D> {

        public PadListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View inflate = layoutInflater.inflate(R.layout.layout_choose_process_single, viewGroup, false);
            return new ViewHolder(inflate);
        }

        private class ViewHolder extends LeptonViewHolder<D> {
            private EllipsizeTextView text_number;
            private EllipsizeTextView text_name;
            private EllipsizeTextView text_machining_number;
            private EllipsizeTextView text_transfer_number;

            public ViewHolder(View itemView) {
                super(itemView);
                text_number = itemView.findViewById(R.id.text_number);
                text_name = itemView.findViewById(R.id.text_name);
                text_machining_number = itemView.findViewById(R.id.text_machining_number);
                text_transfer_number = itemView.findViewById(R.id.text_transfer_number);
            }

            @Override
            protected void bindDataToViewHolder(D model, int i) {
                String[] texts = texts(model);
                // Row numbers are 1-based, so position 0 shows "1".
                text_number.setText(String.valueOf(i + 1));
                text_name.setText(texts[0]);
                text_machining_number.setText(texts[1]);
                text_transfer_number.setText(texts[2]);
            }
        }
    }
}
