/*
 * Base screen for a paged sales-stream list of bills grouped under date headings. onCreate runs
 * initParams, where subclasses set the title and request method, then builds the views, asking
 * addHeaderView for an optional header, and sends the first request. Each successful page is
 * parsed into ReportSearchListModel rows appended to modelsList, and groupByDate rebuilds the
 * group and child lists the adapter shows. Reaching the list end calls onLoadMore, which advances
 * the row offset in jsonParam and requests again; a failed load-more rolls that offset back.
 */
package com.nordenia.business.search.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.search.adapter.ReportSaleListParentAdapter;
import com.nordenia.business.search.model.ReportSearchListModel;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportSaleListParentActivity extends ActivitySupportParent implements IXListViewLoadMore {

    /**
     * Query parameters from the "jsonparam" extra; it must be present, since every request and
     * onLoadMore read its pageindex and pagesize.
     */
    protected QueryParam jsonParam;
    protected String title;
    protected String bctypeid;
    /**
     * Load-more page counter; jsonParam.pageindex holds the matching row offset.
     */
    protected int pageindex;
    protected String functype;
    protected int recordcount;
    protected String date;

    protected XExpandableListView expListView;
    private List<String> groupList;
    /**
     * childList.get(i) holds the bills under the date groupList.get(i); the adapter was given
     * these same list objects.
     */
    private List<List<ReportSearchListModel>> childList;
    private ReportSaleListParentAdapter adapter;
    private FrameLayout headerContent;
    /**
     * Every row loaded so far, across all pages, in response order.
     */
    private List<ReportSearchListModel> modelsList;

    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sale_list_parent);
        // initParams must run before the title is set and before initViews, because subclasses set
        // the title there and their headers read fields it fills, such as date.
        initParams();
        getActionBar().setTitle(title);

        initViews();
        loadListData();
    }

    protected void initParams(){
        jsonParam = (QueryParam) getIntent().getSerializableExtra("jsonparam");
        title = getString(com.telvolia.core.R.string.customer_sales_stream_title_father);
        bctypeid = getIntent().getStringExtra("bctypeid");
        pageindex = 0;
        functype = "getctypesalelist";
        recordcount = 0;
        date = getIntent().getStringExtra("date");
    }
    
    private void initViews() {
        headerContent = (FrameLayout) findViewById(R.id.report_sale_parent_header_content);

        View headerView = addHeaderView();
        if(headerView != null){
            headerContent.addView(headerView);
        }

        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        modelsList = new ArrayList<>();
        expListView = (XExpandableListView) findViewById(R.id.report_sale_parent_explistView);
        adapter = new ReportSaleListParentAdapter(this, groupList, childList);
        expListView.setAdapter(adapter);
        expListView.setPullLoadEnable(this);

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the expanded groups cannot be
                // collapsed.
                return true;
            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Opens the tapped row's bill from its vchtype and vchcode.
                    ReportSearchListModel model = childList.get(groupPosition).get(childPosition);
                    BillFactory.viewRemoteBill(ReportSaleListParentActivity.this, model.getVchtype(), model.getVchcode());
                    return true;
            }
        });
    }


    protected View addHeaderView(){
        return null;
    }

    protected void loadListData() {
        // The pageindex sent is jsonParam.pageindex, the row offset set by onLoadMore, not the
        // page counter; the page size comes from ConstValue.PAGESIZE.
        String jsonStr = new MapBuilder()
                .put("date",date)
                .put("bctypeid",bctypeid)
                .put("pageindex",String.valueOf(jsonParam.pageindex))
                .put("pagesize", ConstValue.PAGESIZE)
                .toJson();
        Log.e("msg","json:"+jsonStr.toString());
        LiteHttp.with(ReportSaleListParentActivity.this).method(functype)
                .erpServer().requestParams("json",jsonStr)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String api, String tag, JSONObject response) {
                        Log.e("msg","销售流水数据："+response);
                        // A JSONException ends parsing at the failing row, keeping the rows
                        // already appended, and grouping still runs afterwards.
                        try {
                            JSONObject jsonObject = response.getJSONObject("json");
                            recordcount = Integer.valueOf(jsonObject.getString("recordcount"));
                            JSONArray detailArray = jsonObject.getJSONArray("detail");
                            for (int i = 0; i < detailArray.length(); i++) {
                                ReportSearchListModel model = new ReportSearchListModel();
                                JSONObject object = detailArray.getJSONObject(i);
                                model.setDate(object.getString("date"));
                                // fullname always gets billnumber; cfullname, when the row has it,
                                // goes into number. Quantity and total pass through
                                // ComFunc.RemoveZero before fixed text is put around them.
                                if(object.has("cfullname")){
                                    model.setFullname(object.getString("billnumber"));
                                    model.setNumber(object.getString("cfullname"));
                                }
                                else {
                                    model.setFullname(object.getString("billnumber"));
                                }
                                model.setQty("共"+ComFunc.RemoveZero(object.getDouble("qty"))+"件");
                                model.setTotal("￥"+ComFunc.RemoveZero(object.getDouble("total")));
                                model.setVchcode(object.getString("vchcode"));
                                model.setVchtype(object.getString("vchtype"));
                                modelsList.add(model);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("msg","大小"+modelsList.size());
                        groupByDate();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only a load-more is undone: the counter steps back and the offset is
                        // recomputed, so the next onLoadMore asks for the same page again.
                        if (isLoadMore) {
                            pageindex--;
                            jsonParam.pageindex = pageindex * jsonParam.pagesize;
                        }
                        expListView.stopLoadMore();
                    }
                })
                .post();
    }



    //按照日期排类
    protected void groupByDate(){
        expListView.stopLoadMore();
        // Groups are rebuilt from all of modelsList after every page, one per run of equal
        // adjacent dates: dates A, A, B, A give groups A (two rows), B, A. The first group is
        // seeded with the first row's date, which then matches in the loop. An empty list leaves
        // the groups as they were but still refreshes.
        if (modelsList.size() > 0) {
            // Cleared in place rather than replaced, keeping the list objects the adapter was
            // given.
            groupList.clear();
            childList.clear();
            //先拿到第一个
            String currentDate = new String();
            //create child
            List<ReportSearchListModel> childItem =  new ArrayList<ReportSearchListModel>();
            currentDate = modelsList.get(0).getDate();
            //加第一日期
            groupList.add(currentDate);
            childList.add(childItem);

            for (ReportSearchListModel model : modelsList) {
                String date = model.getDate();
                //如果跟上一个相同日期，就放进去上一个的子集合
                if(date.equals(currentDate)){
                    childItem.add(model);
                }
                //不同日期开始一次新的group跟child
                else {
                    currentDate = new String(date);
                    childItem = new ArrayList<ReportSearchListModel>();
                    groupList.add(currentDate);
                    childItem.add(model);
                    childList.add(childItem);
                }
            }

            //设置展开全部
            for (int i = 0; i < groupList.size(); i++) {
               expListView.expandGroup(i);
            }
        }
        refreshList();
    }

    public String getCycle(int date){
        // Maps 1 to 4 to the today, yesterday, this-month and last-month strings; any other value
        // gives an empty string.
        switch (date){
            case 1:
                return getString(com.telvolia.core.R.string.customer_sales_stream_today);
            case 2:
                return getString(com.telvolia.core.R.string.customer_sales_stream_yesterday);
            case 3:
                return getString(com.telvolia.core.R.string.customer_sales_stream_this_month);
            case 4:
                return getString(com.telvolia.core.R.string.customer_sales_stream_last_month);
            default:
                return "";
        }
    }

    public void refreshList(){
        adapter.notifyDataSetChanged();
        // Passes the server's total and the count loaded so far, such as 45 and 40.
        expListView.hidePullLoad(recordcount,modelsList.size());
    }

    public Date stringToDate(String strDate) {
        Date date = null;
        // A string containing "/" has its backslashes stripped and is read as yyyy/MM/dd HH:mm:ss,
        // anything else as yyyy-MM-dd. With a ParsePosition, SimpleDateFormat returns null rather
        // than throwing when the text doesn't match; a null strDate throws.
        if (strDate.contains("/")) {
            strDate = strDate.replaceAll("\\\\", "");
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            date = sdf.parse(strDate, pos);
        } else {
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(strDate, pos);
        }
        return date;
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        pageindex++;
        // The offset is the counter times jsonParam.pagesize; with a pagesize of 20, the second
        // load-more sends 40.
        jsonParam.pageindex = pageindex * jsonParam.pagesize;
        loadListData();

    }


    protected String generateJSONString() {
        return jsonParam.json();
    }


    //页面统计
    @Override
    public void onResume() {
        super.onResume();
        // Subclasses call this before their own onPageStart, so each start here is paired with the
        // onPageEnd in onPause.
        StatService.onPageStart(this, "ReportSaleListParentActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "ReportSaleListParentActivityp");
    }
}
