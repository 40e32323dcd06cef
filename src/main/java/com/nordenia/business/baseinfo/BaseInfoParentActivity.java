/*
 * A shared list screen for picking a base-info record. A subclass sets functype and basetype
 * before calling this onCreate; the layout is then inflated, the search bar is wired up and the
 * first page is requested at once. Each request posts the search text, baseClassId and paging
 * offset under functype. The success callback reads the "json" object, stores recordcount and
 * appends the detail rows to baseInfoList, which the adapter and LoadMoreListView both share. A
 * search, a chosen class or a scanned barcode restarts from offset 0 and replaces the rows,
 * scrolling appends more, and tapping a row returns its fullname and typeid to the caller.
 */
package com.nordenia.business.baseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.baidu.mobstat.StatService;
import com.nordenia.business.baseinfo.adapter.BaseInfoListAdapter;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础资料的父类
 */
public class BaseInfoParentActivity extends ActivitySupportParent implements View.OnClickListener {
    //数据集合
    protected List<Object> baseInfoList = new ArrayList<Object>();
    //ListView以及适配器
    protected LoadMoreListView mListView;
    /**
     * Created in initListAdapter, which runs before initListView attaches it; the default adapter
     * reads the same baseInfoList that the load callbacks fill.
     */
    protected BaseAdapter mAdapter;
    //基础资料类型、功能编码
    protected String basetype = "", functype = "";
    //ACTIONBAR上的搜索框、查询按钮、删除按钮
    protected EditText edtSearch;
    protected Button btnSearch, btnDelete;
    protected ImageButton barcodeScan;//扫描条码的按钮，只有商品有，其他类型隐藏起来
    protected View divideView;//扫描按钮和删除按钮中间的分割线
    /**
     * Sent as parid in every request, and replaced by the typeid that onActivityResult receives
     * under TO_SELECT_BASECLASS, after which a fresh search runs.
     */
    protected String baseClassId = "00000";//选择的商品的类别ID
    /**
     * The total the server reports for the current query; it is reset to 0 on each refresh and
     * handed to mListView.loadComplete after rows are appended or a request fails.
     */
    protected int recordcount = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu, so of all basetypes only "atype" goes without the
        // class menu.
        if (basetype.equals("atype")) {//财务科目没有右上角的类别选择菜单
            return false;
        }

        MenuInflater inflater = new MenuInflater(BaseInfoParentActivity.this);
        inflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {//查询商品类别
            BaseClassInfo(basetype, false);
        }

        return super.onOptionsItemSelected(item);
    }

    //重写父类的onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info_parent);
        this.initViews();
    }

    //视图初始化
    protected void initViews() {
        this.edtSearch = (EditText) this.findViewById(R.id.baseinfo_edittext_search);
        this.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is visible only while the box holds text, so clearing the box
                // by any means hides it again.
                if (s.toString().equals("")) {
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        this.btnSearch = (Button) this.findViewById(R.id.baseinfo_button_search);
        this.btnSearch.setOnClickListener(this);
        this.btnDelete = (Button) this.findViewById(R.id.baseinfo_button_delete);
        this.btnDelete.setOnClickListener(this);
        this.divideView = this.findViewById(R.id.baseinfo_view_divider);
        this.barcodeScan = (ImageButton) this.findViewById(R.id.baseinfo_btn_barcode);
        this.barcodeScan.setOnClickListener(this);

        // Reads basetype, which subclasses set before super.onCreate; if it were still "" here,
        // the scan button and divider would stay hidden.
        if (basetype.equals("ptype")) {
            divideView.setVisibility(View.VISIBLE);
            barcodeScan.setVisibility(View.VISIBLE);
        } else {
            divideView.setVisibility(View.GONE);
            barcodeScan.setVisibility(View.GONE);
        }

        // The adapter must exist before initListView, because that method attaches it and then
        // starts the first load.
        this.initListAdapter();//基础资料适配器初始化
        this.initListView();//基础资料ListView初始化
    }

    //list适配器初始化，供子类改写
    protected void initListAdapter() {
        this.mAdapter = new BaseInfoListAdapter(this.mContext, baseInfoList);
    }

    //基础资料列表初始化
    private void initListView() {
        this.mListView = (LoadMoreListView) this.findViewById(R.id.baseinfo_listview);
        this.mListView.setListItem(baseInfoList);
        this.mListView.setAdapter(mAdapter);

        //列表条目点击事件
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doSomethingonItemClick(position);//子类改写
            }
        });
        //为列表设置加载更多事件
        this.mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                // Passing false keeps the existing rows, so the page fetched at the list's offset
                // is appended.
                loadBaseInfoData(offset, false);
            }
        });
        //初始化，获取网络数据并填充到list
        this.refreshListView(true);
    }

    //控件点击事件，搜索、删除、扫描
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.baseinfo_button_search) {//点击搜索
            ComFunc.hideKeyboard(this);
            // Restarts at offset 0 with the current search text; old rows are dropped only when
            // the reply arrives.
            refreshListView(true);
        } else if (id == R.id.baseinfo_btn_barcode) {//扫描条形码(ActivityResult返回后条形码作为关键字搜索商品信息)
            // The scanned code comes back in onActivityResult under TO_GET_BARCODE_OR_PTYPE and
            // becomes the search text.
            this.toBarCodeScan("条码扫描", "条码");
        } else if (id == R.id.baseinfo_button_delete) {//点击删除后清空搜索框
            // Setting empty text also fires afterTextChanged, which hides btnDelete as well.
            edtSearch.setText("");
            btnDelete.setVisibility(View.GONE);
        }
    }

    //点击列表，返回所选条目，供子类改写
    protected void doSomethingonItemClick(int position) {
        // The default rows are BaseInfoModel; a subclass whose adapter holds other types must
        // override this, or the cast fails.
        BaseInfoModel infoModel = (BaseInfoModel) baseInfoList.get(position);
        getIntent().putExtra("fullname", infoModel.getFullname());
        getIntent().putExtra("typeid", infoModel.getTypeid());
        // The result extras are written into the launching intent itself, and that intent is
        // returned with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /// <summary>
    /// 加载基础数据信息
    /// </summary>
    /// <param name="offset">开始位置</param>
    /// <param name="refresh">是否是刷新查询，以确定是否清空集合</param>
    protected void loadBaseInfoData(int offset, final Boolean refresh) {
        // Posts all parameters as one string in a single "json" field under functype.
        HttpUtils.httpERPPostObject(this, functype, new String[]{"json"}, new String[]{
                this.getJsonParams(offset).toString()}, R.string.text_loading, -1,
            new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                public void doHttpSucess(JSONObject result) {
                    try {
                        int count = result.getJSONObject("json").getInt("recordcount");
                        JSONArray array = result.getJSONObject("json").getJSONArray("detail");
                        // Clearing waits for a successful reply, so a failed refresh leaves the
                        // previous rows on screen.
                        if (refresh) {
                            baseInfoList.clear();
                        }
                        recordcount = count;
                        // An empty page ends loading with the current list size instead of
                        // recordcount.
                        if (array.length() <= 0) {
                            mListView.loadComplete(baseInfoList.size());
                        } else {
                            setListData(array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mListView.loadComplete(baseInfoList.size());
                    }
                }
            }, new HttpAsyncTaskBase.OnHttpErroListener() {
                public void doHttpError() {
                    // A network error ends loading with the last recordcount, which
                    // refreshListView has already set to 0 for a fresh query.
                    mListView.loadComplete(recordcount);
                    ToastUtil.showMessage(mContext, R.string.connect_error);
                }
            }, false);
    }

    //数据初始化
    protected void refreshListView(Boolean refresh) {
        // Reset before loadComplete so the list starts from a zero total; offset 0 then asks for
        // the first page.
        this.recordcount = 0;//查询结果条目数量
        this.mListView.loadComplete(recordcount);
        this.loadBaseInfoData(0, refresh);
    }

    //设置数据方法，解析服务器返回的数据后把element放入list
    protected void setListData(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                // Each detail element is turned back into a string and mapped to BaseInfoModel
                // with Gson, after any existing rows.
                baseInfoList.add(ComFunc.parseJsonWithGson(array.getJSONObject(i).toString(), BaseInfoModel.class));
            }
            // Reached only when every element parsed; a failure partway through keeps the rows
            // added so far and skips this call.
            mListView.loadComplete(this.recordcount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //组织上传服务器的数据
    protected JSONObject getJsonParams(int offset) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchstr", this.edtSearch.getText().toString().trim());
            jsonObject.put("parid", this.baseClassId);
            // The offset is sent as a string, so the first request sends "0".
            jsonObject.put("pageindex", String.valueOf(offset));
            jsonObject.put("pagesize", WlbMiddlewareApplication.PAGESIZE);
            // The extra empty field depends on CONNECTSYS: "ca" gets money, and any other value
            // gets custom01.
            if (WlbMiddlewareApplication.CONNECTSYS.equals("ca")) {
                jsonObject.put("money", "");
            }else{
                jsonObject.put("custom01", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException the fields put so far stay, and the object is returned anyway.
        return jsonObject;
    }

    //ActivityForResult返回后的方法重写
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == ConstResult.TO_SELECT_BASECLASS) {//商品类别查询
                    baseClassId = data.getExtras().getString("typeid");
                    refreshListView(true);
                } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {//条形码扫描
                    // A missing barcode becomes "", so setSelection and the search still get a
                    // valid string.
                    String barcode = data.getStringExtra("barcode");
                    if (barcode == null) {
                        barcode = "";
                    }
                    edtSearch.setText(barcode);//扫描后自动填充条码
                    // Puts the cursor after the filled-in code.
                    edtSearch.setSelection(barcode.length());
                    refreshListView(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BaseInfoParentActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseInfoParentActivityp");
    }
}
