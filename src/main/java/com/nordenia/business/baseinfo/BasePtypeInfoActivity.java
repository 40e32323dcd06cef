/*
 * Product picker: it sets functype "getbaseptypeinfo" and basetype "ptype" before the parent
 * onCreate, so the parent's first request and its barcode button use them, then sets the title and
 * search hint.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.R;

/**
 * 商品基础资料
 */
public class BasePtypeInfoActivity extends BaseInfoParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置功能编码、类别
        this.functype = "getbaseptypeinfo";
        this.basetype = "ptype";
        super.onCreate(savedInstanceState);
        // 设置页面标题名
        this.getActionBar().setTitle(R.string.baseinfo_title_ptype);
        // 设置控件提示
        this.edtSearch.setHint(R.string.baseinfo_searchhint_ptype);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BasePtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BasePtypeInfoActivityp");
    }
}
