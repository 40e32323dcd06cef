/*
 * Lets the user drill down through a tree of base-data classes that the server returns page by
 * page through getbaseclassinfolist, and sends the chosen class's full name and id back to the
 * caller. onCreate reads the intent extras, wires the list, and loads the root class "00000". Each
 * load resets the current parent class and asks for page 0. The success callback then updates the
 * total, rebuilds a breadcrumb bar from navdata, and appends classdata rows. A result is returned
 * when the 全部 row is tapped, when a row's checkbox is checked, or when a non-root class turns out
 * to have no children.
 */
package com.nordenia.business.baseinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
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
 * 基础资料分类
 */
public class BaseClassInfoActivity extends ActivitySupportParent {
    //<editor-fold desc="变量初始化">
    // 分类列表
    private LoadMoreListView mListView;

    // 水平滚动布局
    private LinearLayout horizontalLayout;

    /**
     * Inner adapter that reads baseInfoList directly, so changes to that list show once the list
     * view is refreshed.
     */
    private BaseClassInfoListAdapter mAdapter;

    // 基础资料物料名称，资料类型
    private String baseType = "";
    // 是否包含最后一级
    private String containlastgrade = "false";

    // 当前分类id
    private String parClassId = "00000";

    // 当前分类名称
    private String parClassName = "全部";

    /**
     * Rows shown in the list: an optional synthetic 全部 row first, followed by server rows appended
     * page by page.
     */
    private List<BaseClassInfoModel> baseInfoList = new ArrayList<BaseClassInfoModel>();

    /**
     * When true and the current parent is the root, a local 全部 row is put at the top and counted
     * in recordcount.
     */
    private Boolean showAllClass = false;

    // 数据总记录数
    private int recordcount = 0;
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_class_info_tel);

        getActionBar().setTitle(R.string.baseclassinfo_title);

        // initData must run before initViews, because initListView immediately starts the first
        // request using baseType and containlastgrade.
        initData();
        initViews();
    }

    //<editor-fold desc="初始化方法">

    /**
     * 初始化参数
     */
    private void initData() {
        // 物料类型名称
        baseType = getIntent().getStringExtra("basetype");
        //是否包含最后一级
        containlastgrade = getIntent().getStringExtra("containlastgrade");
        // getStringExtra overwrites the field defaults above, so baseType and containlastgrade
        // become null when the caller does not supply them.
        showAllClass = getIntent().getBooleanExtra("showallclass", false);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        //初始化组件
        horizontalLayout = (LinearLayout) findViewById(R.id.baseclass_layout);
        initListView();
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        mAdapter = new BaseClassInfoListAdapter(this);
        mListView = (LoadMoreListView) findViewById(R.id.baseclassinfo_listview);
        mListView.setListItem(baseInfoList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the 全部 row returns it directly. Tapping any other row drills into that
                // class, and the callback returns it later if it has no children.
                BaseClassInfoModel infoModel = baseInfoList.get(position);
                if (infoModel.getTypeid().equals("00000")) {
                    // 点击“全部”项，直接返回该项
                    returnResultExtra(infoModel.getFullname(), infoModel.getTypeid());
                } else {
                    refreshListView(infoModel.getTypeid(), infoModel.getFullname(), true);
                }
            }
        });
        mListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int currentPageNumber) {
                // At the root with the 全部 row shown, the page number from the list is lowered by
                // one before requesting, so 2 becomes 1. Page 0 is left as 0 and never becomes -1.
                int pageIndex = currentPageNumber;
                if (currentPageNumber >= 1 && parClassId.equals("00000") && showAllClass) {
                    pageIndex = currentPageNumber - 1;
                }
                loadBaseInfoData(pageIndex, false);
            }
        });

        // The first load always starts at the root "00000" with the name 全部.
        refreshListView(parClassId, parClassName, true);
    }

    /**
     * Sets the parent class before the request, because both the request parameters and the
     * empty-class return in the callback read parClassId and parClassName.
     */
    private void refreshListView(String classId, String classname, Boolean reQuery) {
        // 清空集合，重新赋值从第一页开始读取
        recordcount = 0;
        parClassId = classId;
        parClassName = classname;
        // Resets the list's known total to 0 before the new first page arrives. The rows
        // themselves are cleared later, in the callback, when reQuery is true.
        mListView.loadComplete(recordcount);

        // 加载基础资料列表数据
        loadBaseInfoData(0, reQuery);
    }

    //</editor-fold>

    //<editor-fold desc="自定义方法">

    /**
     * 把分类选择结果返回到前一页显示
     */
    private void returnResultExtra(String fullname, String typeid) {
        // 选择分类后，返回到调用页面
        getIntent().putExtra("fullname", fullname);
        // Writes the result onto the intent that started this activity and hands that same intent
        // back with RESULT_OK.
        getIntent().putExtra("typeid", typeid);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * 请求接口参数构造
     */
    private JSONObject getJsonParams(int pageindex) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("basetype", baseType);
            jsonObject.put("containlastgrade", containlastgrade);
            jsonObject.put("parid", parClassId);
            jsonObject.put("pageindex", String.valueOf(pageindex));
            // pageindex is sent as a string, and pagesize comes from the application-wide
            // constant. parid restricts the results to children of the current class.
            jsonObject.put("pagesize", WlbMiddlewareApplication.PAGESIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }

    /**
     * 增加导航按钮层次结构
     *
     * @param navJsonArray 导航按钮的数组
     */
    private void addNavButtonViews(JSONArray navJsonArray) {
        try {
            // The bar is rebuilt from scratch on each response that carries navdata, so it always
            // shows only the latest path.
            horizontalLayout.removeAllViews();
            for (int i = 0; i < navJsonArray.length(); i++) {
                BaseClassNavInfoModel infoModel = ComFunc.parseJsonWithGson(navJsonArray.getJSONObject(i).toString(), BaseClassNavInfoModel.class);
                // 不是第一个显示分隔符
                if (horizontalLayout.getChildCount() > 0) {
                    TextView txtSplite = new TextView(this);
                    txtSplite.setTextColor(getResources().getColor(R.color.black));
                    txtSplite.setText("/");
                    horizontalLayout.addView(txtSplite);
                }
                Button navBtn = new Button(this);
                //透明背景，去掉内边距
                navBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
                navBtn.setPadding(0, 0, 0, 0);

                String navBtnText = infoModel.getClassname();
                // The root entry always reads 全部 in black. Other names use the theme colour and
                // are cut to their first two characters plus "...", so 办公用品 shows as 办公....
                if (infoModel.getClassid().equals("00000")) {
                    navBtnText = "全部";
                    navBtn.setTextColor(getResources().getColor(R.color.black));
                } else {
                    navBtn.setTextColor(getResources().getColor(R.color.wlb_themecolor));
                    // 最多显示2个中文字符
                    if (navBtnText.length() > 2) navBtnText = String.format("%s...", navBtnText.substring(0, 2));
                }

                navBtn.setText(navBtnText);
                // The model is stored as the tag so the shared click handler can tell which level
                // was tapped and reload its children.
                navBtn.setTag(infoModel);
                // 设置点击响应事件
                navBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseClassNavInfoModel navInfoModel = (BaseClassNavInfoModel) v.getTag();

                        // 刷新列表
                        refreshListView(navInfoModel.getClassid(), navInfoModel.getClassname(), true);
                    }
                });

                // 添加到布局
                horizontalLayout.addView(navBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取基础资料列表数据
     */
    private void loadBaseInfoData(final int pageindex, final Boolean reQuery) {
        HttpUtils.httpERPPostObject(this, "getbaseclassinfolist",
                new String[]{"json"}, new String[]{getJsonParams(pageindex).toString()},
                //加载中文字
                R.string.text_loading,
                -1,
                new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
                    @Override
                    public void doHttpSucess(JSONObject jsonBean) {
                        try {
                            // 判断总记录数
                            String recordcountstr = "recordcount";
                            // The total and the list clearing only apply when the response carries
                            // recordcount; otherwise the previous total and rows are kept.
                            if (jsonBean.getJSONObject("json").opt(recordcountstr) != null) {
                                recordcount = jsonBean.getJSONObject("json").getInt(recordcountstr);

                                // A non-root class with no records is treated as a leaf. Tapping
                                // such a class returns it straight away, using the id and name
                                // already stored by refreshListView.
                                if (recordcount <= 0 && !parClassId.equals("00000")) {
                                    //当前分类物料为空，返回该分类资料
                                    returnResultExtra(parClassName, parClassId);
                                    return;
                                }

                                // 重新查询第一页需要清除集合
                                if (reQuery) baseInfoList.clear();
                            }

                            // 加载导航数据
                            if(jsonBean.getJSONObject("json").optJSONArray("navdata")!=null){
                                // 加载导航数据
                                addNavButtonViews(jsonBean.getJSONObject("json").optJSONArray("navdata"));
                            }

                            // Runs on every successful root response, including later pages. The
                            // 全部 row is added only when the list is empty, so it stays at position
                            // 0 and is counted once in the total for that response.
                            if (parClassId.equals("00000") && showAllClass) {
                                recordcount+=1;

                                if(baseInfoList.size()==0){
                                    baseInfoList.add(new BaseClassInfoModel("全部","00000"));
                                }
                            }

                            // 加载分类数据
                            JSONArray jsonDatas = jsonBean.getJSONObject("json").getJSONArray("classdata");
                            // If the response has no classdata array, getJSONArray throws and the
                            // catch below skips the rest of the callback.
                            if (jsonDatas != null) {
                                // An empty page ends paging using the current row count as the
                                // total, and this early return skips the server message toast.
                                if (jsonDatas.length() <= 0) {
                                    mListView.loadComplete(baseInfoList.size());
                                    return;
                                }

                                for (int i = 0; i < jsonDatas.length(); i++) {
                                    baseInfoList.add(ComFunc.parseJsonWithGson(jsonDatas.getJSONObject(i).toString(),
                                            BaseClassInfoModel.class));
                                }
                            }
                            // The total passed here includes the extra 全部 row when one was added
                            // above.
                            mListView.loadComplete(recordcount);

                            // Shows the server's message only when it is non-empty; a missing msg
                            // field throws and lands in the catch.
                            if (!jsonBean.getString("msg").equals(""))
                                showToast(jsonBean.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new HttpAsyncTaskBase.OnHttpErroListener() {
                    @Override
                    public void doHttpError() {
                        // A failed request only shows a toast, leaving the list and breadcrumb bar
                        // as they were.
                        ToastUtil.showMessage(mContext, R.string.connect_error);
                    }
                }, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 百度数据统计
        StatService.onPageStart(this, "BaseClassInfoActivity");
    }

    @Override
    public void onPause() {
        super.onPause();

        // 百度数据统计
        StatService.onPageEnd(this, "BaseClassInfoActivity");
    }
    //</editor-fold>

    //<editor-fold desc="internal class ">

    /**
     * 基础资料分类列表数据适配器
     */
    private class BaseClassInfoListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public BaseClassInfoListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return baseInfoList.size();
        }

        @Override
        public BaseClassInfoModel getItem(int position) {
            return baseInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row model is captured per call, so a recycled view's checkbox listener always
            // refers to the row currently bound to it.
            final BaseClassInfoModel infoModel = baseInfoList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflates only when no recycled view is available and caches the child views in a
                // holder stored as the view's tag.
                convertView = mInflater.inflate(R.layout.baseclassinfo_listitem, null);
                holder = new ViewHolder();
                holder.tvCheck = (CheckBox) convertView.findViewById(R.id.tvCheck);
                holder.tvFullName = (TextView) convertView.findViewById(R.id.tvFullName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The listener is replaced on every bind so that a recycled view never returns a
            // previous row. Only a change to checked triggers the return.
            holder.tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        returnResultExtra(infoModel.getFullname(), infoModel.getTypeid());
                    }
                }
            });
            holder.tvFullName.setText(infoModel.getFullname());

            return convertView;
        }
    }

    /**
     * listview 优化
     */
    private static class ViewHolder {
        /**
         * Cached child views of one list row, kept so getView avoids repeated findViewById calls.
         */
        private CheckBox tvCheck;
        private TextView tvFullName;
    }

    //</editor-fold>
}
