/*
 * Lets the user pick an existing voucher summary or ask for a new voucher, and hands the choice
 * back to the launching screen. initData fills the shared list, binds it to a flow layout of tags
 * and wires the two click paths; each path puts a "result" extra on the starting intent, sets
 * RESULT_OK and finishes. loadData can instead fill list from the ERP server and then calls
 * initData whatever the outcome. The adapter and the tag click handler both read list by position,
 * so its order decides which id a tapped tag returns.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListSumaryResonseModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseSummaryInfoModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.autoflowlayout.AutoFlowLayout;
import com.nordenia.wlbcore.autoflowlayout.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVoucherActivity extends ActivitySupportParent {
    //点击新增凭证界面
    LinearLayout ll_addvoucher;
    //流式布局，显示已有的凭证简述，点击直接选中
    AutoFlowLayout fl_voucher;
    //存储已有的凭证信息
    List<BaseSummaryInfoModel> list = new ArrayList<>();

    /**
     * initView must run before initData, because initData sets the adapter and listeners on the
     * views that initView looks up; in the other order those fields would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addvoucher);
        initView();
        initData();
    }

    private void initView() {
        getActionBar().setTitle("凭证录入");
        ll_addvoucher = findViewById(R.id.ll_addvoucher);
        fl_voucher = findViewById(R.id.fl_voucher);

    }

    /**
     * 加载服务器数据 currently not used
     */
    private void loadData() {
        // Posts "oftenvoucherlist" to the ERP server. Success, failure and a negative return code
        // all end in initData, so the tags are built in every case.
        LiteHttp.with(this)
                .erpServer()
                .method("oftenvoucherlist")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int ret, String msg, String data, JSONObject jsonObject) throws JSONException {
                        BaseListSumaryResonseModel bean = new Gson().fromJson(data, BaseListSumaryResonseModel.class);
                        // The list is cleared first so the server's detail entries replace the old
                        // contents rather than follow them.
                        list.clear();
                        //此处解析数据测试，需处理列表情况
                        list.addAll(bean.getDetail());
                        initData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        //测试
                        initData();

                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int ret, String msg) {
                        //测试
                        initData();

                    }
                })
                .post();
    }

    private void initData() {
        //流式布局，两个间隔显示；使输出为长点长，短点短
        for (int i = 0; i < 30; i++) {
            BaseSummaryInfoModel bean = new BaseSummaryInfoModel();
            // Entries alternate between the two label texts: i=0 gets the long label and id "0",
            // i=1 the short label and id "1", and so on up to i=29. The id is always the loop
            // index as a string.
            if (i % 2 == 0) {
                bean.setSummary("长的标签长" + i);
                bean.setId(i + "");
                list.add(bean);
            } else {
                bean.setSummary("短标签" + i);
                bean.setId(i + "");
                list.add(bean);
            }
        }
        //显示完全
        FlowAdapter flowAdapter = new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(AddVoucherActivity.this).inflate(R.layout.item_flow, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_flow);
                textView.setText(list.get(position).getSummary());
                return view;
            }
        };
        fl_voucher.setAdapter(flowAdapter);

        fl_voucher.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ToastUtils.getInstance().show(AddVoucherActivity.this, "选中第" + position + "个，跳转新增凭证界面。");
                //跳转到新增凭证界面；利用setresult方法返回到上级界面
                getIntent().putExtra("result", list.get(position).getId());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        ll_addvoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到新增凭证界面
                ToastUtils.getInstance().show(AddVoucherActivity.this, "点击新增凭证，跳转新增凭证界面。");
                // An empty "result" tells the caller to create a new voucher, as opposed to an id
                // for an existing one.
                getIntent().putExtra("result", "");
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

}
