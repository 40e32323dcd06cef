/*
 * Account picker for reconciliation built on the shared base-info list screen. It sets the request
 * function and data type before the parent's creation runs. It then picks the title and search
 * hint from the voucher type in the launching intent, and adds a fixed containtype filter to every
 * request the parent builds.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 往来对账选择账号
 */
public class BaseAtypeInfoActivity extends BaseInfoParentActivity {

    /**
     * Voucher type taken from the intent; it stays 0 when the extra is absent, and any value other
     * than 45 takes the else branch below.
     */
    private int vchtype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 获取基础资料接口
        functype = "getbaseatypeinfo";
        // 基础资料类型
        basetype = "atype";

        // functype and basetype are assigned before this call, and edtSearch is only touched after
        // it returns.
        super.onCreate(savedInstanceState);

        // 传入的单据类型
        vchtype = getIntent().getIntExtra("vchtype", 0);

        // 根据单据类型显示标题文字
        if (vchtype == 45) { // 45:付款对账
            getActionBar().setTitle(R.string.baseinfo_title_aptype);
            edtSearch.setHint(R.string.baseinfo_searchhint_aptype);
        } else {
            getActionBar().setTitle(R.string.baseinfo_title_artype);
            edtSearch.setHint(R.string.baseinfo_searchhint_artype);
        }
    }

    @Override
    protected JSONObject getJsonParams(int offset) {
        // 请求后台所有参数构造
        JSONObject jsonObject = super.getJsonParams(offset);
        try {
            // Extends the parent's parameters instead of replacing them; if the put fails, the
            // trace is printed and the object is still returned with the parent's fields.
            jsonObject.put("containtype", "prear");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 百度数据统计
        StatService.onPageStart(this, "BaseAtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();

        // 百度数据统计
        StatService.onPageEnd(this, "BaseAtypeInfoActivityp");
    }
}
