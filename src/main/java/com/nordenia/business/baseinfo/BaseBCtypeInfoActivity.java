/*
 * Picker for customers, suppliers or both, built on the shared base-info list screen. The isclient
 * intent extra chooses the base type, title and search hint before the parent's creation runs. The
 * same value is sent with every list request. Each returned JSON item is parsed with Gson into a
 * BaseBCInfoModel, which the BC-specific adapter then displays.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.BCtypeInfoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户 or 供应商 or 往来单位选择账号
 */
public class BaseBCtypeInfoActivity extends BaseInfoParentActivity {

    /**
     * Read from the intent in onCreate and also added to each request as a string, so 2 is sent as
     * "2".
     */
    private int isclient = 1;// 1客户，0供应商，2往来单位

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        functype = "getbasebctypeinfo";

        // Defaults to the combined title and hint, so they remain in place when the switch matches
        // no case.
        int searchhintSrc = R.string.baseinfo_searchhint_bctype;
        int titleSrc = R.string.baseinfo_title_bctype;

        isclient = getIntent().getIntExtra("isclient", 1);
        // A value other than 0, 1 or 2 keeps the combined title and hint and leaves basetype at
        // whatever it held before.
        switch (isclient) {
            case 0:
                // 供应商
                titleSrc = R.string.baseinfo_title_btype;
                searchhintSrc = R.string.baseinfo_searchhint_btype;
                basetype = "btype";
                break;
            case 1:
                // 客户
                titleSrc = R.string.baseinfo_title_ctype;
                searchhintSrc = R.string.baseinfo_searchhint_ctype;
                basetype = "ctype";
                break;
            case 2:
                // 往来单位
                titleSrc = R.string.baseinfo_title_bctype;
                searchhintSrc = R.string.baseinfo_searchhint_bctype;
                basetype = "bctype";
                break;
        }

        // basetype and functype must be set before this call, and the title and hint are applied
        // only after it returns.
        super.onCreate(savedInstanceState);

        getActionBar().setTitle(titleSrc);
        edtSearch.setHint(searchhintSrc);
    }

    @Override
    protected void initListAdapter() {
        // Binds the BC-specific adapter to the same baseInfoList that setListData fills.
        mAdapter = new BCtypeInfoListAdapter(mContext, baseInfoList);
    }

    @Override
    protected JSONObject getJsonParams(int offset) {
        // 请求后台所有参数构造
        JSONObject jsonObject = super.getJsonParams(offset);
        try {
            jsonObject.put("isclient", String.valueOf(isclient));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void setListData(JSONArray jsonDatas) {
        try {
            // Appends to the existing list rather than replacing it. A parse failure on one item
            // stops the loop, leaves earlier items in the list and skips loadComplete.
            for (int i = 0; i < jsonDatas.length(); i++) {
                baseInfoList.add(ComFunc.parseJsonWithGson(jsonDatas.getJSONObject(i).toString(),
                        BaseBCInfoModel.class));
            }
            // recordcount is the total the list uses to decide whether more pages remain.
            mListView.loadComplete(recordcount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 百度数据统计
        StatService.onPageStart(this, "BaseBCtypeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();

        // 百度数据统计
        StatService.onPageEnd(this, "BaseBCtypeInfoActivityp");
    }
}
