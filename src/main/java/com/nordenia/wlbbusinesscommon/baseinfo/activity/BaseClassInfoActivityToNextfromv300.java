/*
 * Lets the user drill down through a tree of base-record categories and then opens a follow-up
 * screen with the chosen one. StartActivity passes the record type, the last-grade flag, the next
 * screen's class name and the search flag as extras. One LiteHttp request for
 * "getbaseclassinfolist" is kept and re-sent with a new parid whenever a category with children or
 * a breadcrumb is tapped. Each response's navdata fills the breadcrumb list and its classdata the
 * paging recycler. A leaf click or a ticked checkbox goes through chooseFinish, which builds an
 * intent for the class named by nextActivityName, passes the choice as "info" and closes this
 * screen. onResume and onPause report page start and end to the statistics service.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.TypeHeadAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListClassResponseModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.ListViewForHeight;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

/**
 * 基础档案搜索分类信息Activity
 */

public class BaseClassInfoActivityToNextfromv300 extends BaseModelActivity {
    private boolean isfromsearch;
    private ListViewForHeight listView;
    private RecyclerView recyclerView;
    private ArrayList<BaseClassNavInfoModel> list;
    private TypeHeadAdapter adapter;
    private BaseClassInfoListAdapter mAdapter;
    private LiteHttp mLiteHttp;
    private String basetype;
    private String containlastgrade;
    private String nextActivityName = "";

    /**
     * StartActivity
     * @param activity
     * @param basetype
     * @param containlastgrade
     * @param nextActivityName
     * @param isfromsearch
     * @param requestCode
     */
    public static void StartActivity(Activity activity, String basetype, String containlastgrade,String nextActivityName,boolean isfromsearch, int requestCode) {
        Intent intent = new Intent(activity, BaseClassInfoActivityToNextfromv300.class);
        intent.putExtra("basetype", basetype);
        intent.putExtra("isfromsearch", isfromsearch);
        intent.putExtra("containlastgrade", containlastgrade);
        intent.putExtra("nextActivityName", nextActivityName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup the base class triggers
        // during its onCreate finds this layout's views.
        setContentView(R.layout.activity_base_class_info_3_0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // When the extra is missing, isfromsearch defaults to true; the string extras become null
        // instead. StartActivity always supplies all four.
        isfromsearch = getIntent().getBooleanExtra("isfromsearch", true);
        basetype = getIntent().getStringExtra("basetype");
        containlastgrade = getIntent().getStringExtra("containlastgrade");
        nextActivityName = getIntent().getStringExtra("nextActivityName");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView = (ListViewForHeight) findViewById(R.id.listView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new TypeHeadAdapter(this, list);
        listView.setAdapter(adapter);

        // The request is built once and kept in mLiteHttp. Drilling down sets "parid" again on
        // this same object before refreshing, so basetype and containlastgrade carry over to every
        // level. The first load uses the field's initial parid of "00000".
        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("getbaseclassinfolist")
                .jsonParam("basetype", basetype)
                .jsonParam("containlastgrade", containlastgrade)
                .jsonParam("parid", parid);
        mAdapter = new BaseClassInfoListAdapter(mLiteHttp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // start issues the first request for the initial parid.
        mAdapter.start();
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("分类");
        list = new ArrayList<>();
    }

    @Override
    protected void personalMethod() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListClassResponseModel>() {
            @Override
            public BaseListClassResponseModel convert(String response) {
                // Each response is parsed, and any entry with full name "无分类" and type id "00000"
                // is removed through the iterator, which allows removal while iterating. hasNoType
                // is reset before the scan so a previous page's result does not carry over, and
                // bindDataToView later reads it.
                BaseListClassResponseModel bean = new Gson().fromJson(response, BaseListClassResponseModel.class);
                //去除 “无分类“
                hasNoType = false;
                ListIterator<BaseClassInfoModel> modelListIterator = bean.getClassdata().listIterator();
                while (modelListIterator.hasNext()) {
                    BaseClassInfoModel next = modelListIterator.next();
                    if (next.getFullname().equals("无分类") && next.getTypeid().equals("00000")) {
                        modelListIterator.remove();
                        hasNoType = true;
                    }
                }
                return bean;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int ret, String msg, BaseListClassResponseModel data, JSONObject jsonObject) {
                // The breadcrumb list is replaced from every response, including load-more pages.
                adapter.setData(data.getNavdata());
                adapter.notifyDataSetChanged();
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getClassdata());
                } else {
                    // The total shown by the adapter is lowered to match the removed entry. For
                    // example, a recordcount of "25" with the entry removed is passed as "24".
                    if (hasNoType) {
                        //已去除“无分类”，总数减一
                        mAdapter.setDatas(data.getClassdata(),
                                String.valueOf(DecimalUtils.stringToInt(data.getRecordcount()) - 1));
                    } else {
                        mAdapter.setDatas(data.getClassdata(), data.getRecordcount());
                    }

                }
            }
        });

        adapter.setCheckInterface(new BaseClassInfoActivityfromv300.CheckInterface() {
            @Override
            public void check(String typeId, String fullName) {
                chooseFinish(typeId, fullName);
            }
        });
        // A breadcrumb tap re-requests that level using the breadcrumb's classid as the new parid.
        adapter.setOnItemClick(new TypeHeadAdapter.OnItemClickListener<BaseClassNavInfoModel>() {
            @Override
            public void OnItemClick(BaseClassNavInfoModel model) {
                //点击哪个刷新哪个
                mLiteHttp.jsonParam("parid",model.getClassid());
                mAdapter.refresh();
            }
        });
        mAdapter.setCheckInterface(new BaseClassInfoActivityfromv300.CheckInterface() {
            @Override
            public void check(String typeId, String fullName) {
                chooseFinish(typeId, fullName);
            }
        });
        //点击item进行刷新
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseClassInfoModel>() {
            @Override
            public void onItemClick(View view, int pos, BaseClassInfoModel data) {
                //点击刷新
                if (!data.getSonnum().equals("0")) {
                    //刷新
                    parid = data.getTypeid();

                    mLiteHttp.jsonParam("parid", parid);
                    mAdapter.refresh();
                } else {
                    chooseFinish(data.getTypeid(), data.getFullname());
                }
            }
        });

    }

    /**
     * 选择完毕后执行，动态跳转下一步Activity
     * @param typeId
     * @param fullName
     */
    public void chooseFinish(String typeId, String fullName) {
        // Only the full name and type id are filled in. This model is what the next screen
        // receives as the "info" extra.
        BaseClassInfoModel testModel = new BaseClassInfoModel();
        testModel.setFullname(fullName);
        testModel.setTypeid(typeId);

        try {
            // The class name is resolved and instantiated only to obtain its Class object for the
            // intent. A null or unknown name, a failed instantiation, or a class that is not an
            // ActivitySupportParent all land in the catch, which shows the exception message and
            // keeps this screen open.
            ActivitySupportParent activity = (ActivitySupportParent) Class.forName(nextActivityName).newInstance();
            Intent it = new Intent(BaseClassInfoActivityToNextfromv300.this, activity.getClass());
            it.putExtra("info", testModel);
            it.putExtra("isfromsearch", isfromsearch);
            startActivity(it);
            // Finishing means pressing back on the next screen skips this picker.
            finish();
        } catch (Exception e) {
            ToastUtils.getInstance().show(BaseClassInfoActivityToNextfromv300.this, e.getMessage());
        }
    }

    //当前请求的父分类ID
    private String parid = "00000";
    //是否存在无分类
    private boolean hasNoType = false;

    /**
     * The adapter pages categories through the shared request and relays checkbox picks from its
     * holders to the activity's callback.
     */
    private static class BaseClassInfoListAdapter extends LeptonLoadMoreAdapter<BaseClassInfoModel> {
        private BaseClassInfoActivityfromv300.CheckInterface checkInterface;

        BaseClassInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        public void setCheckInterface(BaseClassInfoActivityfromv300.CheckInterface checkInterface) {
            this.checkInterface = checkInterface;
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            BaseClassInfoListHolder holder = new BaseClassInfoListHolder(inflater.inflate(R.layout.adapter_type_content, parent, false));
            // Each holder gets a wrapper that reads the adapter's checkInterface when the check
            // happens, so holders created before setCheckInterface still reach the callback set
            // later.
            holder.setCheckInterface(new BaseClassInfoActivityfromv300.CheckInterface() {
                @Override
                public void check(String typeId, String fullName) {
                    if (checkInterface != null) {
                        checkInterface.check(typeId, fullName);
                    }
                }
            });
            return holder;
        }
    }

    private static class BaseClassInfoListHolder extends LeptonViewHolder<BaseClassInfoModel> {


        private BaseClassInfoActivityfromv300.CheckInterface checkInterface;
        private CheckBox tvCheck;
        private TextView tvFullName;
        private View viewRound;

        private BaseClassInfoListHolder(View itemView) {
            super(itemView);
            //根据布局文件初始化控件
            tvCheck = itemView.findViewById(R.id.tvCheck);
            tvFullName = itemView.findViewById(R.id.tvFullName);
            viewRound = itemView.findViewById(R.id.viewRound);
        }

        public void setCheckInterface(BaseClassInfoActivityfromv300.CheckInterface checkInterface) {
            this.checkInterface = checkInterface;
        }

        @Override
        protected void bindDataToViewHolder(BaseClassInfoModel data, int position) {
            tvFullName.setText(data.getFullname());
            // The round marker is shown only for categories with children, meaning those a tap
            // will open rather than select.
            if (!data.getSonnum().equals("0")) {
                viewRound.setVisibility(View.VISIBLE);
            } else {
                viewRound.setVisibility(View.INVISIBLE);
            }

            // The old listener is removed before the box is reset, so unchecking a recycled row
            // does not fire the callback of the item it showed before. The new listener then
            // captures this row's data.
            tvCheck.setOnCheckedChangeListener(null);
            tvCheck.setChecked(false);
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change to checked reports a pick; unchecking does nothing.
                    if (isChecked && checkInterface != null) {
                        checkInterface.check(data.getTypeid(), data.getFullname());
                    }
                }
            });
        }
    }

    public interface CheckInterface {
        /**
         * 选中回调
         *
         * @param typetd   id
         * @param fullName full name
         */
        void check(String typetd, String fullName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面开始 这里统计
        StatService.onPageStart(this, "BaseClassInfoActivity3_0p");
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面结束 这里统计
        StatService.onPageEnd(this, "BaseClassInfoActivity3_0p");
    }
}
