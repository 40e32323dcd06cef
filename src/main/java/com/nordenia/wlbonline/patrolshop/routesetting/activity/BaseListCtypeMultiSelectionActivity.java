/*
 * Shows a paged, searchable customer list with a checkbox on each row and returns the checked
 * customers to the caller. Loading waits for a location fix: the location callback calls initData,
 * which builds the request (with coordinates, or empty ones on failure), the adapter and the
 * listeners, so adapter stays null until then. The map of row position to checked state is shared
 * by the row holders, hasCheck, and the search and result handlers, and it drives the confirm
 * button's count. Confirming, or picking a route in RouteChooseActivity, puts a "resultlist" of
 * RouteSetInfoModel on the intent, sets RESULT_OK and finishes.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.activity.RouteChooseActivity;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbonline.patrolshop.routesetting.model.BaseListCtypeMultiSelectionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：客户多选列表
 */
public class BaseListCtypeMultiSelectionActivity extends ActivitySupportParent {
    /**
     * Intent extra key written by both start methods and read back by getPageParam.
     */
    private static final String IS_SHOW_LINE_KEY = "isShowLine";
    /**
     * Kept as a string: only the exact value "false" hides the route menu item, and a missing
     * extra becomes "true".
     */
    private String isShowLine = "false";//是否显示线路按钮
    private ArrayList<RouteSetInfoModel> listInfo;//向上传递的list
    private WLBSearchView billptype_searchview;//搜索view
    private CustomButton btn_selectptype;//选择客户
    private BCtypeInfoListMultiSelectionAdapter adapter;
    private RecyclerView basebillptypeinfo_listview;//列表view
    /**
     * Checked state by adapter position; it is cleared on every search and every OK result, so old
     * positions do not carry over to a new list.
     */
    private Map<Integer, Boolean> map;
    /**
     * Request code for the route picker, which onActivityResult uses to tell that reply apart from
     * the class picker's.
     */
    private int RouteChooseRequestCode = 99;
    /**
     * The adapter is built with this same object, so later jsonParam calls by search and class
     * filtering are made on the object the adapter holds.
     */
    protected LiteHttp mLiteHttp;//网络请求
    private LinearLayoutManager layoutManager;
    /**
     * Last search text, sent with the first request and again with class filtering so that a
     * filter keeps the current search.
     */
    private String searchStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list_bill_ptype_wlbmiddleware);
        // getPageParam must run before the menu is built, because onCreateOptionsMenu reads
        // isShowLine.
        getPageParam();
        initView();
    }

    public static void startActivity(Activity context, String isShowLine) {
        Intent intent = new Intent(context, BaseListCtypeMultiSelectionActivity.class);
        intent.putExtra(IS_SHOW_LINE_KEY, isShowLine);
        context.startActivity(intent);
    }

    /**
     * The caller receives "resultlist" with RESULT_OK in its onActivityResult under the
     * requestCode it passes here.
     */
    public static void startActivityResult(Activity context, String isShowLine, int requestCode) {
        Intent intent = new Intent(context, BaseListCtypeMultiSelectionActivity.class);
        intent.putExtra(IS_SHOW_LINE_KEY, isShowLine);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_base_list_ctype_multi, menu);
        MenuItem showLine = menu.findItem(R.id.menu_baseinfo_route_line);
        // This is a string comparison with "false", not a boolean parse, so any other text,
        // including the default "true", shows the item.
        if (isShowLine.equals("false")) {
            showLine.setVisible(false);
        } else {
            showLine.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 菜单点击：选择分类、选择线路、返回
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_baseinfo_class) {
            // Opens the customer class picker; onActivityResult expects its reply under
            // ConstResult.TO_SELECT_BASECLASS.
            BaseInfoCommon.selectBaseClassForResult((Activity) mContext, "ctype", false);
        } else if (itemId == R.id.menu_baseinfo_route_line) {
            RouteChooseActivity.startActivityForResult(BaseListCtypeMultiSelectionActivity.this, RouteChooseActivity.RouteChooseType.ROUTE_CHOOSE, RouteChooseRequestCode);
        } else if (itemId == android.R.id.home) {//返回
            ComFunc.hideKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回时隐藏键盘并关闭页面
     */
    @Override
    public void onBackPressed() {
        ComFunc.hideKeyboard(this);
        finish();
        super.onBackPressed();
    }

    /**
     * 初始化view，同时初始化参数
     */
    protected void initView() {
        getActionBar().setTitle("客户选择");

        //定位完成后再加载数据
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address address, String s, double v, double v1) {
                initData(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()));
            }

            @Override
            public void onLocationFaild(String s) {
                initData("", "");
            }
        });
        map = new HashMap<>();
        layoutManager = new LinearLayoutManager(this);//列表布局
        basebillptypeinfo_listview = (RecyclerView) findViewById(R.id.basebillptypeinfo_listview);
        btn_selectptype = (CustomButton) findViewById(R.id.btn_selectptype);
        // Called while map is still empty, so the button starts as "确定(0)" and disabled.
        hasCheck();//未选客户：确定(0)，不可用
        billptype_searchview = (WLBSearchView) findViewById(R.id.billptype_searchview);//搜素view


        //进行搜索事件
        billptype_searchview.setOnSearchListener(searchStr -> {
            //进行搜索
            BaseListCtypeMultiSelectionActivity.this.searchStr = searchStr;
            // A search typed before the location callback returns is not sent, because adapter is
            // still null, but the text is already kept in searchStr for the first request.
            if (adapter == null) return;
            // The selection is cleared because map keys are positions in the old list; hasCheck
            // then resets the button to zero.
            map.clear();
            hasCheck();
            mLiteHttp.jsonParam("searchstr", searchStr);

            adapter.refresh();
            basebillptypeinfo_listview.scrollToPosition(0);
        });
    }

    /**
     * 进行初始化数据操作，网络设置
     */
    protected void initData(String longitude, String latitude) {
        mLiteHttp = LiteHttp.with(this)
                .erpServer();

        String url = "getbasectypeinfo";
        // The request targets getbasectypeinfo on the ERP server and carries the current search
        // text, the coordinates and onlylocation "0".
        mLiteHttp = LiteHttp.with(this).method(url)
                .erpServer()
                .jsonParam("searcstr", searchStr)
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("onlylocation", "0");

        adapter = new BCtypeInfoListMultiSelectionAdapter(mLiteHttp);

        //设置adapter
        basebillptypeinfo_listview.setLayoutManager(layoutManager);
        basebillptypeinfo_listview.setAdapter(adapter);
        basebillptypeinfo_listview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter.start();//开始进行网络访问请求
        // This must come after the adapter is created, because it sets listeners on adapter and
        // reads its data.
        personalMethod();
    }

    /**
     * 获取传入的参数
     */
    protected void getPageParam() {
        if (getIntent() == null) return;
        isShowLine = getIntent().getStringExtra(IS_SHOW_LINE_KEY);
        // A missing extra defaults to "true", so launches without the flag show the route menu
        // item.
        if (isShowLine == null) {
            isShowLine = "true";
        }
    }

    /**
     * 在确定按钮上显示，选择了几家客户
     */
    public void hasCheck() {
        // Counts only true entries, because unchecking stores false rather than removing the key;
        // for example, {0:true, 2:false, 5:true} gives "确定(2)" and an enabled button, while an
        // empty or all-false map gives "确定(0)" and a disabled one.
        int checkedCount = 0;
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {//有数据的元素
                checkedCount++;
            }
        }
        btn_selectptype.setText("确定" + "(" + checkedCount + ")");
        if (checkedCount > 0) {//可用
            btn_selectptype.setEnabled(true);
        } else {//不可用
            btn_selectptype.setEnabled(false);
        }
    }

    /**
     * 设置确定按钮与列表加载监听
     */
    protected void personalMethod() {
        btn_selectptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the checked list from each loaded item's isCheck flag, not from map,
                // walking every item the adapter holds.
                List<BaseListCtypeMultiSelectionModel.DetailModel> checkSelect = new ArrayList<>();
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    BaseListCtypeMultiSelectionModel.DetailModel detail = adapter.getItemData(i);
                    if (detail.isCheck()) {
                        checkSelect.add(detail);
                    }
                }
                // The button is already disabled at zero, and this guard repeats the check with a
                // toast.
                if (checkSelect.size() <= 0) {
                    WLBToast.showToast(BaseListCtypeMultiSelectionActivity.this, "请至少选择一个客户");
                    return;
                }
                // Each checked row becomes a RouteSetInfoModel with its full name and type id and
                // an empty phone, so two checked rows give a two-element resultlist.
                listInfo = new ArrayList<>();
                for (int i = 0; i < checkSelect.size(); i++) {
                    RouteSetInfoModel info = new RouteSetInfoModel();
                    info.setCfullname(checkSelect.get(i).getFullname());
                    info.setCtypeid(checkSelect.get(i).getTypeid());
                    info.setTelphone("");
                    listInfo.add(info);
                }

                // The result goes back on this activity's own launching intent under "resultlist",
                // which the caller reads as a Serializable list.
                getIntent().putExtra("resultlist", listInfo);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });

        //设置条目监听器
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListCtypeMultiSelectionModel>() {
            @Override
            public BaseListCtypeMultiSelectionModel convert(String s, BaseListCtypeMultiSelectionModel baseListCtypeMultiSelectionModel) {
                // Gson parses each page's response text into a fresh model.
                BaseListCtypeMultiSelectionModel model = new Gson().fromJson(s, BaseListCtypeMultiSelectionModel.class);
                return model;
            }

            @Override
            public void bindDataToView(boolean isLoadmore, int page, String s, BaseListCtypeMultiSelectionModel data, JSONObject json) {

                // A load-more page appends its details; otherwise the list is replaced with the
                // new page.
                if (isLoadmore) {
                    adapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    adapter.setDatas(data.getDetail());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result first clears the selection and resets the button to "确定(0)", before
        // checking which picker replied.
        if (resultCode == Activity.RESULT_OK) {
            btn_selectptype.setEnabled(false);
            btn_selectptype.setText("确定(0)");
            if (map != null) {
                map.clear();
            }

            //加一个requestCode的判断
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                BaseClassInfoModel selectInfo = (BaseClassInfoModel) data.getSerializableExtra("info");//选中信息
                if (adapter == null) return;
                // Filters by the chosen class id through "parid", sends the current search text
                // again, then reloads from the top.
                mLiteHttp.jsonParam("parid", selectInfo.getTypeid());
                mLiteHttp.jsonParam("searchstr", searchStr);

                adapter.refresh();
                basebillptypeinfo_listview.scrollToPosition(0);
            } else if (requestCode == RouteChooseRequestCode) {
                // The route picker's list is passed straight on to this page's caller, in the same
                // form as a selection made here.
                ArrayList<RouteSetInfoModel> resultList = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
                getIntent().putExtra("resultlist", resultList);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        }
    }

    /**
     * 客户列表adapter
     */
    private class BCtypeInfoListMultiSelectionAdapter extends LeptonLoadMoreAdapter<BaseListCtypeMultiSelectionModel.DetailModel> {

        /**
         * Passing mLiteHttp makes the adapter work on the activity's own request object.
         */
        public BCtypeInfoListMultiSelectionAdapter(LiteHttp mLiteHttp) {
            super(mLiteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            View view = layoutInflater.inflate(R.layout.adapter_baseinfo_bctype_list_muti_selection, viewGroup, false);
            return new ViewHolder(view);
        }

        private class ViewHolder extends LeptonViewHolder<BaseListCtypeMultiSelectionModel.DetailModel> {
            private TextView tvFullName, tvDistance, tvAddress;
            private CheckBox checkBox;
            private ImageView img_location;

            public ViewHolder(View itemView) {
                super(itemView);
                tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
                tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
                tvAddress = itemView.findViewById(R.id.bctype_tv_address);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
                img_location = itemView.findViewById(R.id.img_location);

            }

            /**
             * 将数据设置到viewholder中
             */
            @Override
            protected void bindDataToViewHolder(BaseListCtypeMultiSelectionModel.DetailModel detailModel, int position) {
                // The listener is set before the saved state is restored, so a restore that
                // changes the box runs it and writes that value back to map and the model. The old
                // listener of a recycled holder is replaced, so it cannot write to its former
                // position.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        map.put(position, isChecked);
                        hasCheck();
                        detailModel.setCheck(isChecked);
                    }
                });
                // A row with no entry in map has never been touched and is shown unchecked.
                if (map.get(position) == null) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(map.get(position));
                }
                tvFullName.setText(detailModel.getFullname());
                tvDistance.setText(detailModel.getDistance());
                // A null or empty address shows the unselected location icon and the
                // common_none_address string.
                if (StringUtils.isNullOrEmpty(detailModel.getAddress())) {
                    img_location.setBackgroundResource(R.drawable.ic_location_un_selected);
                    tvAddress.setText(com.zalderex.R.string.common_none_address);
                } else {
                    img_location.setBackgroundResource(R.drawable.ic_location_selected);
                    tvAddress.setText(detailModel.getAddress());
                }
            }
        }
    }
}
