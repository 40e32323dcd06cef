/*
 * Shows a tree of categories for one basetype, loaded page by page from the ERP server through a
 * single LiteHttp request that the list adapter reuses, with a header list showing the navigation
 * path returned in each response. Tapping a category that has children changes the request's parid
 * and refreshes, so the user walks down the tree. Tapping a leaf, checking a row in either
 * adapter, or checking a header item ends in chooseFinish. chooseFinish either returns the choice
 * to the caller or opens the activity named in the intent. initData reads fields set by
 * getPageParam and initView, so those must run first.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseClassInfoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BaseClassTypeHeaderAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListClassResponseModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBListViewForHeight;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

@BaiduStatistics("基础资料分类")
public class BaseClassInfoActivity extends BaseModelActivity {
    private static final String INTENT_BASETYPE = "basetype";
    private static final String INTENT_CONTAINLASTGRADE = "containlastgrade";
    private static final String INTENT_INFO = "info";    //回传值
    private static final String INTENT_NEXTACTIVITYNAME = "nextactivityname"; //下一个Activity的全名
    private static final String INTENT_ISFROMSEARCH = "isfromsearch";   //转交给下一个Activity的标记
    private LiteHttp mLiteHttp;
    private BaseClassInfoListAdapter mAdapter;
    private WLBListViewForHeight listView_baseclassinfo;
    private RecyclerView recyclerView_baseclassinfo;
    private ArrayList<BaseClassNavInfoModel> list;  //顶部Nav的数据源
    private BaseClassTypeHeaderAdapter adapter;
    /**
     * Root parent id sent on the first load; later replaced by the typeid of a tapped row that has
     * children.
     */
    private String parid = "00000"; //初始化parid为00000

    private String basetype; //资料的Basetype
    /**
     * Reset and set in convert for each response, then read in bindDataToView to correct the total
     * count.
     */
    private boolean hasNoType = false; //返回数据中是否含有“无分类”这个选项
    private boolean containlastgrade = false; //是否显示末级类别

    private String nextActivityName = ""; //下一个activity的名称
    private boolean isfromsearch;

    /**
     * 用于从其他Activity跳转到资料分类列表页
     *
     * @param basetype         资料Basetype
     * @param containlastgrade 是否显示末级类别
     */
    public static void startActivityForResult(Activity mContext, String basetype, boolean containlastgrade, int requestCode) {
        // No next activity name is passed, so chooseFinish sends the choice back through
        // setResult.
        Intent intent = new Intent(mContext, BaseClassInfoActivity.class);
        intent.putExtra(INTENT_BASETYPE, basetype);
        intent.putExtra(INTENT_CONTAINLASTGRADE, containlastgrade);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * 用于从其他Activity跳转到资料分类列表页
     *
     * @param basetype         资料Basetype
     * @param containlastgrade 是否显示末级类别
     * @param nextname         下一个activity的名称，这里是全名
     */
    public static void startActivityToNext(Activity mContext, String basetype, boolean containlastgrade,
                                           String nextname, boolean isfromsearch) {
        // The next activity name is set, so chooseFinish opens that activity instead of returning
        // a result, forwarding isfromsearch to it.
        Intent intent = new Intent(mContext, BaseClassInfoActivity.class);
        intent.putExtra(INTENT_BASETYPE, basetype);
        intent.putExtra(INTENT_CONTAINLASTGRADE, containlastgrade);
        intent.putExtra(INTENT_NEXTACTIVITYNAME, nextname);
        intent.putExtra(INTENT_ISFROMSEARCH, isfromsearch);
        mContext.startActivity(intent);
    }

    /**
     * Row check callback; every implementation in this activity forwards to chooseFinish.
     */
    public interface CheckInterface {
        public void check(String typeid, String fullname);

    }

    @Override
    protected void ContentView() {
        getActionBar().setTitle(getString(R.string.common_baseinfo_class)); //资料分类标题
        setContentView(R.layout.activity_base_class_info);
    }

    @Override
    protected void getPageParam() {
        basetype = getIntent().getStringExtra(INTENT_BASETYPE);
        containlastgrade = getIntent().getBooleanExtra(INTENT_CONTAINLASTGRADE, false);
        nextActivityName = getIntent().getStringExtra(INTENT_NEXTACTIVITYNAME);
        // Defaults to true when the extra is missing, which is the case when launched through
        // startActivityForResult.
        isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView_baseclassinfo = (WLBListViewForHeight) findViewById(R.id.listView_baseclassinfo);
        recyclerView_baseclassinfo = (RecyclerView) findViewById(R.id.recyclerView_baseclassinfo);
    }

    @Override
    protected void initData() {
        //顶部Nav的数据源
        list = new ArrayList<BaseClassNavInfoModel>();
        // The server parameter is sent as the text "true" or "false".
        String containlastgrade1 = containlastgrade ? "true" : "false";
        adapter = new BaseClassTypeHeaderAdapter(this, list);
        listView_baseclassinfo.setAdapter(adapter); //初始化顶部Nav

        // This one request object serves every page load; the click handlers below change its
        // parid and call refresh, so the next load fetches the new level.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("getbaseclassinfolist")
                .jsonParam("basetype", basetype)
                .jsonParam("containlastgrade", containlastgrade1)
                .jsonParam("parid", parid);

        mAdapter = new BaseClassInfoListAdapter(mLiteHttp);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView_baseclassinfo.setLayoutManager(mLayoutManager);
        recyclerView_baseclassinfo.setAdapter(mAdapter);
        // Starts the first load of the root level.
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListClassResponseModel>() {

            @Override
            public BaseListClassResponseModel convert(String data, BaseListClassResponseModel model) {
                // Parses the raw page and removes each row whose fullname is "无分类" in place
                // through the iterator, which avoids a ConcurrentModificationException; hasNoType
                // is cleared first so one page's result does not carry over to the next.
                BaseListClassResponseModel responseModel = new Gson().fromJson(data, BaseListClassResponseModel.class);
                hasNoType = false;
                ListIterator<BaseClassInfoModel> it = responseModel.getClassdata().listIterator();
                while (it.hasNext()) {
                    if (it.next().getFullname().equals("无分类")) {
                        it.remove();
                        hasNoType = true;
                    }
                }
                return responseModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int pageIndex,
                                       String jsonData, BaseListClassResponseModel model, JSONObject jsonResponse) {
                // The header is replaced with the navdata of every response, on load-more as well
                // as refresh.
                adapter.setData(model.getNavdata());
                adapter.notifyDataSetChanged();
                if (isLoadMore) {
                    // Appended pages pass no count, so no correction is applied here.
                    mAdapter.loadMoreDatasSuccess(model.getClassdata());
                } else {
                    if (hasNoType) {
                        // The server count still includes the removed row, so one is subtracted:
                        // recordcount "25" becomes "24".
                        mAdapter.setDatas(model.getClassdata(),
                                String.valueOf(DecimalUtils.stringToInt(model.getRecordcount()) - 1));
                    } else {
                        mAdapter.setDatas(model.getClassdata(), model.getRecordcount());
                    }
                }
            }
        });
        adapter.setCheckInterface(new CheckInterface() {

            @Override
            public void check(String typeid, String fullname) {
                chooseFinish(typeid, fullname);
            }
        }); //点击NavAdapter多选框，单选框的选中和结束事件
        adapter.setOnItemClick(new BaseClassTypeHeaderAdapter.OnItemClickListener<BaseClassNavInfoModel>() {
            @Override
            public void OnItemClick(BaseClassNavInfoModel data) {
                // Reloads the list from the first page under the tapped header class.
                mLiteHttp.jsonParam("parid", data.getClassid());
                mAdapter.refresh();
            }
        }); //NavAdapter单击事件
        mAdapter.setCheckInterface(new CheckInterface() {
            @Override
            public void check(String typeid, String fullname) {
                chooseFinish(typeid, fullname);
            }
        });
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseClassInfoModel>() {
            @Override
            public void onItemClick(View view, int position, BaseClassInfoModel data) {
                // A sonnum other than "0" means the row has children and is opened; otherwise the
                // row itself is chosen.
                if (!data.getSonnum().equals("0")) {
                    parid = data.getTypeid();  //存储parid,重新加载数据
                    //给LiteHttp设置参数，重新调用
                    mLiteHttp.jsonParam("parid",parid);
                    mAdapter.refresh();
                } else {
                    chooseFinish(data.getTypeid(), data.getFullname());
                }
            }
        });
    }

    /**
     * 数据选择之后回传结果或跳转到下一个Activity
     */
    private void chooseFinish(String typeid, String fullname) {
        try {
            // The result model carries only typeid and fullname.
            BaseClassInfoModel model = new BaseClassInfoModel();
            model.setFullname(fullname);
            model.setTypeid(typeid);

            if (StringUtils.isNullOrEmpty(nextActivityName)) {
                // The choice is put on this activity's own launch intent and returned with
                // RESULT_OK.
                getIntent().putExtra(INTENT_INFO, model);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                // The instance is created only to get its class. The named class must have a
                // public no-arg constructor and be an Activity. Otherwise the exception is caught
                // below and shown as a toast.
                Activity nextActivity = (Activity) Class.forName(nextActivityName).newInstance();
                // The Intent needs only the class; the instance itself is not used afterwards.
                Intent intent = new Intent(this, nextActivity.getClass());
                intent.putExtra(INTENT_INFO, model);
                intent.putExtra(INTENT_ISFROMSEARCH, isfromsearch);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            // Any failure, such as an unknown class name or a class that is not an Activity, shows
            // its message as a toast and leaves this screen open.
            WLBToast.showToast(this, e.getMessage());
        }
    }


}
