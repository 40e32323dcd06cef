/*
 * Lets the user walk down a tree of categories fetched page by page from the ERP server and hands
 * the chosen category's full name and type id back to the caller. One LiteHttp request is built in
 * initData and shared with the adapter; its "parid" parameter, together with parClassId and
 * parClassName, tracks the level being shown. List rows and breadcrumb buttons both change that
 * parameter and call refresh(). The listener set in afterLoaderData rebuilds the rows and the
 * breadcrumb row from each first-page response. A result is returned by tapping the "00000" row,
 * ticking a row's check box, or drilling into a category that turns out to have no children.
 */
package com.nordenia.business.baseinfo.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.business.baseinfo.model.BaseListClassResponseModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonAdapter;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import java.util.List;

import org.json.JSONObject;

/*
   基础资料公共模块
   类别选择
 */
public class BaseClassInfoActivity extends ActivitySupportParent {

    private RecyclerView mListView;
    private LinearLayout horizontalLayout;
    private BaseClassInfoListAdapter mAdapter;
    /**
     * Id of the level whose children are listed; "00000" is the root and is also the id the
     * injected "全部" row carries.
     */
    private String parClassId = "00000";
    /**
     * Name returned together with parClassId when a drilled-into category has no children.
     */
    private String parClassName = "全部";
    private LiteHttp mLiteHttp;
    /**
     * True only between a list-row drill-down and the next first-page response, so that only that
     * path can auto-return on an empty child list.
     */
    private Boolean isClose = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_class_info);
        getActionBar().setTitle(R.string.baseclassinfo_title);
        initViews();
        initData();
    }

    private void initViews()
    {
        horizontalLayout = (LinearLayout) findViewById( R.id.baseclass_layout );
        mListView = (RecyclerView) findViewById( R.id.baseclassinfo_listview );
    }

    private void initData()
    {
        // The "basetype" and "containlastgrade" extras are fixed for the life of the screen; only
        // "parid" is rewritten later, on this same object, to move between levels.
        mLiteHttp = LiteHttp.with(this).erpServer().method("getbaseclassinfolist")
                .jsonParam("basetype",getIntent().getStringExtra("basetype"))
                .jsonParam("containlastgrade",getIntent().getStringExtra("containlastgrade"))
                .jsonParam("parid", parClassId);
        mAdapter = new BaseClassInfoListAdapter(mLiteHttp);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mListView.setAdapter(mAdapter);
        // The load listener is attached here, before start() at the end of this method, so it is
        // already in place when the first load begins.
        afterLoaderData();
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseClassInfoModel>() {
            @Override
            public void onItemClick(View view, int postion, BaseClassInfoModel baseClassInfoModel) {
                BaseClassInfoModel infoModel = mAdapter.getItemData(postion);
                // The "00000" row stands for the whole tree, so it is returned at once instead of
                // being opened as a parent.
                if(infoModel.getTypeid().equals("00000"))
                {
                    returnResultExtra(infoModel.getFullname(),infoModel.getTypeid());
                }
                else {
                    isClose = true;
                    parClassId = infoModel.getTypeid();
                    parClassName = infoModel.getFullname();
                    // mLiteHttp is the instance the adapter was built with, so changing "parid"
                    // here redirects the next load, and refresh() starts it.
                    mLiteHttp.jsonParam("parid",infoModel.getTypeid());
                    mAdapter.refresh();
                }
            }
        });
        mAdapter.start();
    }

    private void afterLoaderData()
    {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListClassResponseModel>() {
            @Override
            public BaseListClassResponseModel convert(String json) {
                return new Gson().fromJson(json,BaseListClassResponseModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMore, int errorCode, String errorMessage, BaseListClassResponseModel data, JSONObject originalJson) {
                // Later pages are appended; a first page replaces the rows and also rebuilds the
                // breadcrumb row below.
                if(loadMore)
                {
                    mAdapter.loadMoreDatasSuccess(data.getClassdata());
                }
                else {
                    List<BaseClassInfoModel> details = data.getClassdata();
                    // At the root with "showallclass" set, a "全部" row is prepended; for example, a
                    // root response of 3 classes shows 4 rows, "全部" first.
                    if(getIntent().getBooleanExtra("showallclass",false)&&parClassId.equals("00000"))
                    {
                        BaseClassInfoModel baseClassInfoModel = new BaseClassInfoModel("全部","00000");
                        details.add(0,baseClassInfoModel);
                    }
                    //如果没有子类直接返回
                    if( details.size() == 0&&isClose) {
                        // parClassName and parClassId still hold the row that was just drilled
                        // into, so that empty category itself becomes the result.
                        returnResultExtra(parClassName,parClassId);
                    }
                    // Cleared on every first page so that reaching an empty level later through a
                    // breadcrumb button does not close the screen.
                    isClose = false;
                    addNavButtonViews(data.getNavdata());
                    mAdapter.setDatas(details);
                }
            }
        });
    }

    private void returnResultExtra(String fullname, String typeid)
    {
        // The result is written into the launching intent itself, so the caller gets back its own
        // extras as well as fullname and typeid.
        getIntent().putExtra("fullname",fullname);
        getIntent().putExtra("typeid",typeid);
        setResult(RESULT_OK,getIntent());
        BaseClassInfoActivity.this.finish();
    }

    private void addNavButtonViews(List<BaseClassNavInfoModel> navInfoModelList)
    {
        try {
            // Cleared first so each first-page response fully replaces the breadcrumb row.
            horizontalLayout.removeAllViews();
            for (int i = 0; i < navInfoModelList.size(); i++) {
                BaseClassNavInfoModel infoModel = navInfoModelList.get(i);
                // A "/" separator goes before every button except the first; for example, 3 nav
                // entries produce button, /, button, /, button, which is 5 views.
                if (horizontalLayout.getChildCount() > 0) {
                    TextView txtSplite = new TextView(BaseClassInfoActivity.this);
                    txtSplite.setTextColor(getResources().getColor(R.color.black));
                    txtSplite.setText("/");
                    horizontalLayout.addView(txtSplite);
                }

                Button navBtn = new Button(BaseClassInfoActivity.this);
                navBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
                navBtn.setPadding(0, 0, 0, 0);
                String navBtnText = infoModel.getClassname();
                // The root entry is always shown as "全部" in black, whatever its classname; other
                // entries use the theme colour.
                if(infoModel.getClassid().equals("00000"))
                {
                    navBtnText = "全部";
                    navBtn.setTextColor(getResources().getColor(R.color.black));
                }
                else {
                    navBtn.setTextColor(getResources().getColor(R.color.wlb_themecolor));
                }
                navBtn.setText(navBtnText);
                // The tag carries the entry, so the shared click listener knows which level to
                // open.
                navBtn.setTag(infoModel);
                navBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseClassNavInfoModel model = (BaseClassNavInfoModel) v.getTag();
                        // Breadcrumb clicks change the level without setting isClose, so an empty
                        // level reached this way stays open.
                        parClassId = model.getClassid();
                        parClassName = model.getClassname();
                        mLiteHttp.jsonParam("parid",model.getClassid());
                        mAdapter.refresh();
                    }
                });
                horizontalLayout.addView(navBtn);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class BaseClassInfoListAdapter extends LeptonLoadMoreAdapter<BaseClassInfoModel> {

        public BaseClassInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.baseclassinfo_listitem,parent,false);
            return new BaseClassInfoListHolder(view);
        }
    }

    private class BaseClassInfoListHolder extends LeptonViewHolder<BaseClassInfoModel>{

        private CheckBox tvCheck;
        private TextView tvFullName;

        public BaseClassInfoListHolder(View itemView) {
            super(itemView);
            tvCheck = (CheckBox)itemView.findViewById(R.id.tvCheck);
            tvFullName = (TextView)itemView.findViewById(R.id.tvFullName);
        }

        @Override
        protected void bindDataToViewHolder(BaseClassInfoModel baseInfoModel, int position) {
            tvFullName.setText(baseInfoModel.getFullname());
            // The listener is set again on every bind, so it always refers to the row currently
            // bound; ticking the box returns that row.
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                    {
                        returnResultExtra(baseInfoModel.getFullname(),baseInfoModel.getTypeid());
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view timing for analytics is started here and ended in onPause under the same page
        // name.
        StatService.onPageStart(this, "BaseClassInfoActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseClassInfoActivity");
    }

}
