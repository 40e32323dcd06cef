/*
 * Lists the work instruction documents of one process of a bill and opens a document's PDF when
 * its row is tapped. All input arrives as intent extras: the getworkinginstruction reply JSON, the
 * bill code and type, and the process id and name. No network call is made here. initData parses
 * the JSON once into instructions, which the adapter then reads by position.
 */
package com.nordenia.wlbgmpad.report.soc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:作业指导书列表，扫码并选择工序后显示，点击打开PDF
 */
public class SOCActivity extends BaseModelActivity {

    private RecyclerView recycleView;
    //getworkinginstruction 返回的数据
    private String json = "";
    private String vchcode = "";
    private String vchtype = "";
    private String gxtypeid = "";
    private String gxFullname = "";
    /**
     * The adapter's only data source. It is filled once in initData and never changed afterwards.
     */
    private List<SOCModel.DetailBean> instructions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up recycleView by id, so the layout is set before super.onCreate.
        setContentView(R.layout.activity_choose_process_single);
        // As in the other list pages, the layout is set before super.onCreate because initView
        // looks up recycleView by id.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // Each extra that was not put gives null, and for json that leads to the null model case
        // handled in initData.
        json = getIntent().getStringExtra("json");
        vchcode = getIntent().getStringExtra("vchcode");
        vchtype = getIntent().getStringExtra("vchtype");
        gxtypeid = getIntent().getStringExtra("gxtypeid");
        gxFullname = getIntent().getStringExtra("gxFullname");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("作业指导书");
        SOCModel model = new Gson().fromJson(json, SOCModel.class);
        // Gson returns null for a null or empty json, and a reply without detail leaves
        // getDetail() null. In either case the list stays empty and the page shows no rows instead
        // of failing.
        if (model != null && model.getDetail() != null) {
            instructions.addAll(model.getDetail());
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(new SOCAdapter());
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "Pad作业指导书SOCActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad作业指导书SOCActivityp");
    }

    private class SOCAdapter extends RecyclerView.Adapter<SOCAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(SOCActivity.this).inflate(R.layout.layout_choose_process_single, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final SOCModel.DetailBean bean = instructions.get(position);
            // Row numbers are 1-based, so position 0 shows "1".
            holder.text_number.setText(String.valueOf(position + 1));
            holder.text_name.setText(bean.getFilename());
            // Every row shows the same process name and bill code, because both come from the
            // intent rather than from the row.
            holder.text_machining_number.setText(gxFullname);
            holder.text_transfer_number.setText(vchcode);
            // A new listener is set on every bind, so a recycled row view opens its current
            // document, not the file of an earlier row.
            holder.itemView.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The final bean fixes which file url this row opens.
                    PDFActivity.startActivity(SOCActivity.this, bean.getFileurl());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list is empty when the reply had no usable detail.
            return instructions.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private EllipsizeTextView text_number;
            private EllipsizeTextView text_name;
            private EllipsizeTextView text_machining_number;
            private EllipsizeTextView text_transfer_number;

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
