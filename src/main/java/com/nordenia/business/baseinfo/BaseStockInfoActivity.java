/*
 * Warehouse picker: it sets functype "getbasektypeinfo" and basetype "ktype" before the parent
 * onCreate, so the first request uses them and the barcode button stays hidden, then sets the
 * title and search hint.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.R;

/**
 * 仓库基础资料
 */
public class BaseStockInfoActivity extends BaseInfoParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置功能编码、类别
        this.functype = "getbasektypeinfo";
        this.basetype = "ktype";
        super.onCreate(savedInstanceState);
        // 设置页面标题名
        this.getActionBar().setTitle(R.string.baseinfo_title_ktype);
        // 设置控件提示
        this.edtSearch.setHint(R.string.baseinfo_searchhint_ktype);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "BaseStockInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseStockInfoActivityp");
    }
}
