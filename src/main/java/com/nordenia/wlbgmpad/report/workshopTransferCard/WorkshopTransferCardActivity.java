package com.nordenia.wlbgmpad.report.workshopTransferCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 描述:转移卡下达页面，列出可下达的工序转移
 */
public class WorkshopTransferCardActivity extends BaseModelActivity {

    private RecyclerView recycleView;
    private WorkshopTransferCardAdapter adapter;
    //菜单传入的页面参数（菜单编号）
    private String pageparam = "";
    private String title = "";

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
    }

    @Override
    protected void initData() {
        getActionBar().setTitle(TextUtils.isEmpty(title) ? "转移卡下达" : title);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The list request is built once and handed to the adapter, which adds the page index and
        // size to it on every load.
        LiteHttp liteHttp = LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method(HttpsMethodName.GETWSTYPEMOVELIST);
        adapter = new WorkshopTransferCardAdapter(liteHttp);
        recycleView.setAdapter(adapter);
        adapter.start();
    }

    @Override
    protected void personalMethod() {
        // A load-more response appends its rows, and any other response replaces the list.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<WorkshopTransferCardModel>() {
            @Override
            public WorkshopTransferCardModel convert(String resultString) {
                return new Gson().fromJson(resultString, WorkshopTransferCardModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalPages, String totalCount, WorkshopTransferCardModel model, JSONObject response) {
                if (isLoadMore)
                    adapter.loadMoreDatasSuccess(model.getDetail());
                else
                    adapter.setDatas(model.getDetail());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "Pad转移卡下达WorkshopTransferCardActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad转移卡下达WorkshopTransferCardActivityp");
    }

    private class WorkshopTransferCardAdapter extends LeptonLoadMoreAdapter<WorkshopTransferCardModel.DetailBean> {

        public WorkshopTransferCardAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            View inflate = layoutInflater.inflate(R.layout.layout_choose_process_single, viewGroup, false);
            return new ViewHolder(inflate);
        }

        private class ViewHolder extends LeptonViewHolder<WorkshopTransferCardModel.DetailBean> {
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
            protected void bindDataToViewHolder(WorkshopTransferCardModel.DetailBean model, int i) {
                // Row numbers are 1-based, so position 0 shows "1".
                text_number.setText(String.valueOf(i + 1));
                text_name.setText(model.getProcessorderstr() + " " + model.getPfullname());
                text_machining_number.setText(model.getShouldprocessqty());
                text_transfer_number.setText(model.getProcessedqty());
            }
        }
    }
}
