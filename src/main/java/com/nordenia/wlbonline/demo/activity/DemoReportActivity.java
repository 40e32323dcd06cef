/*
 * Report screen with a filter and sort area above a load-more list. ContentView adds a top layout.
 * initView builds the top (query filters, sort dropdown, date picker, search bar) and then the
 * list. Each top control has a callback that writes its value into the request parameters of the
 * RecycleViewHelper's LiteHttp and then calls mAdapter.refresh() to reload. detailInit supplies
 * the starting parameters, and the callbacks overwrite single keys. setSum fills the sum bar from
 * fixed values.
 */
package com.nordenia.wlbonline.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.demo.model.Demo_Item;

public class DemoReportActivity extends ReportParentActivity<Demo_Item,Demo_Item.DetailBean> {

    public static void start(ActivitySupportParent activity){
        Intent intent = new Intent(activity,DemoReportActivity.class);
        activity.startActivity(intent);
    }

    TextView mTxtFullName;
    TextView mTxtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        // The base layout is set first, and then initTop adds this screen's top layout.
        super.ContentView();
        initTop(R.layout.layout_report_top_demo);
    }

    /**
     * super.initView is not called, so only these two steps run, with the top built before the
     * list.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //top的生成
        initTop();
        //list的生成
        initDetail();
    }

    //头部的相关配置
    @Override
    protected void initTop() {
        initQueryView();//筛选控件的初始化，数据和下拉数据的生成
        // Cleared before refilling so repeated calls don't duplicate the four entries.
        listOrder.clear();//排序下拉数据
        listOrder.add("销售额降序");
        listOrder.add("销售额升序");
        listOrder.add("销售量降序");
        listOrder.add("销售量升序");
        // Pre-selects the fourth entry, at index 3.
        currPositionValue = "销售量升序";
        initQueryOrder();//控件的初始化
        initChooseDateView();
        initSearchView();
        searchView.setShowScanBarcode(true);
        searchView.setHintText(getString(com.zalderex.R.string.baseinfo_hint_ptype));
    }

    //合计数据的生成，也就是顶部的白色条
    @Override
    protected void setSum(String jsonArry, Demo_Item obj) {
        // The keys and values here are fixed, and the jsonArry and obj arguments are not read.
        topSumList.put("item.xx额","222522");//根据左侧传值
        topSumList.put("item.xx","222522");//根据左侧传值
        initWLBRowByTopSum();
    }

    //列表的相关配置
    @Override
    protected void detailInit() {
        // Starting request parameters. The callbacks below replace begindate, enddate, order,
        // etypeid, dtypeid and searchstr individually.
        jsonParam.clear();
        jsonParam.put("discribe","recycleview示例");
        jsonParam.put("returntype","jsonobjectandjsonarray");
        jsonParam.put("vchtype","2");
        jsonParam.put("etypeid","00001");
        jsonParam.put("dtypeid","00002");
        jsonParam.put("begindate","2021-02-02");
        jsonParam.put("enddate","2021-02-02");
        jsonParam.put("order","销售额排序");
        jsonParam.put("searchstr","");

        resource = R.layout.adapter_demo_item;
    }

    @Override
    protected void holderDeal(View view) {
        //此处所做的全是findViewById
        mTxtFullName = view.findViewById(R.id.txt_fullname);
        mTxtDate = view.findViewById(R.id.txt_date);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {
        // Unchecked cast: obj must be a DetailBean or this throws ClassCastException.
        Demo_Item.DetailBean item = (Demo_Item.DetailBean) obj;
        //相关数据与控件的绑定
        mTxtFullName.setText(item.getCfullname());
        mTxtDate.setText(item.getDate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //列表初始化的位置传过去空的
        resource = 0;
        //此处holder里的控件置空
        mTxtFullName = null;
        mTxtDate = null;
    }

    /**
     * 时间选择的回调
     * @param dateInterval
     */
    @Override
    protected void chooseDateCallBack(DateInterval dateInterval) {
        // Only the two date keys change on the live request. Other filters keep their last values
        // until refresh reloads the list.
        String start = dateInterval.getStart();
        String end = dateInterval.getEnd();
        recycleViewHelper.getRecycleViewLiteHttp()
                .jsonParam("begindate",start)
                .jsonParam("enddate",end);
        mAdapter.refresh();
    }

    @Override
    protected void queryOrderCallBack(int position) {
        // position indexes listOrder, so it must lie in 0..3 as filled in initTop. For example,
        // position 1 sends the second entry as order.
        recycleViewHelper.getRecycleViewLiteHttp()
                .jsonParam("order",listOrder.get(position));
        mAdapter.refresh();
    }

    @Override
    protected void initQueryParam() {
        // Cleared so re-initialising adds no duplicate filters. The order of addData fixes the
        // indexes resultForScreen reads: etype at 0, dtype at 1.
        queryHelper.clear();

        QueryData etype = new QueryData("etype","经办人","全部","");
        QueryData dtype = new QueryData("dtype","部门","全部","");


        queryHelper.addData(etype);
        queryHelper.addData(dtype);

    }

    @Override
    protected void resultForScreen(QueryHelper helper) {
        // Reads the queryHelper field, not the helper argument. Indexes 0 and 1 depend on the add
        // order in initQueryParam.
        QueryData etype = queryHelper.getAt(0);
        QueryData dtype = queryHelper.getAt(1);
        recycleViewHelper.getRecycleViewLiteHttp()
                .jsonParam("etypeid",etype.getBgValue())
                .jsonParam("dtypeid",dtype.getBgValue());
        mAdapter.refresh();
    }

    @Override
    protected void searchViewCallBack() {
        // The current search text replaces searchstr before the list reloads.
        recycleViewHelper.getRecycleViewLiteHttp()
                .jsonParam("searchstr",searchView.getSearchText());
        mAdapter.refresh();
    }

}
