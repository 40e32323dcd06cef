/*
 * Employee picker built on the shared base-info list screen. It sets the request function and the
 * etype base type before the parent's creation runs, then sets the employee title and search hint,
 * and reports page start and end to Baidu statistics.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.R;

/**
 *
 * 基础资料选择员工
 */
public class BaseEmployeeInfoActivity extends BaseInfoParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 获取基础资料接口
        functype = "getbaseetypeinfo";
        // 基础资料类型
        basetype = "etype";

        // functype and basetype must already be set when the parent's onCreate runs.
        super.onCreate(savedInstanceState);

        getActionBar().setTitle(R.string.baseinfo_title_etype);
        edtSearch.setHint(R.string.baseinfo_searchhint_etype);

    }

    @Override
    public void onResume() {
        super.onResume();

        // 百度数据统计
        StatService.onPageStart(this, "BaseEmployeeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();

        // 百度数据统计
        StatService.onPageEnd(this, "BaseEmployeeInfoActivityp");
    }

}
