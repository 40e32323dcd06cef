/*
 * Report screen built on ReportParentActivity, typed with Demo_Item as the response and DetailBean
 * as the row. getPageParam passes a menuid map to initPageParam. detailInit resets the inherited
 * jsonParam request map and sets the row layout id in resource. holderDeal looks up a row's views
 * and viewHolderBind fills them. onDestroy resets resource and the view fields.
 */
package com.nordenia.wlbonline.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.demo.model.Demo_Item;

import java.util.HashMap;
import java.util.Map;

public class DemoReport2Activity extends ReportParentActivity<Demo_Item,Demo_Item.DetailBean> {

    public static void start(ActivitySupportParent activity){
        Intent intent = new Intent(activity,DemoReport2Activity.class);
        activity.startActivity(intent);
    }

    /**
     * These hold the views of the row most recently passed to holderDeal. viewHolderBind writes to
     * these activity fields, not to a per-row holder.
     */
    TextView mTxtFullName;
    TextView mTxtDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        Map<String,String> map = new HashMap<>();
        map.put("menuid","1");
        initPageParam(map);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    //列表的相关配置
    @Override
    protected void detailInit() {
        // Cleared first so no key from an earlier call survives, then refilled with every request
        // parameter.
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
        mTxtFullName = view.findViewById(R.id.txt_fullname);
        mTxtDate = view.findViewById(R.id.txt_date);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {
        // Unchecked cast: obj must be a DetailBean or this throws ClassCastException.
        Demo_Item.DetailBean item = (Demo_Item.DetailBean) obj;
        mTxtFullName.setText(item.getCfullname());
        mTxtDate.setText(item.getDate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resource = 0;
        mTxtFullName = null;
        mTxtDate = null;
    }
}
