/*
 * Lists brand base-info records with a search box and a menu entry for choosing a brand class, and
 * loads them through a publicquery request. The launchers store the title under
 * Intent.EXTRA_INTENT and a select type under "broadcast_action_select_type". This class overrides
 * neither the list adapter nor item handling, so both come from ListBaseParentActivity.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;

@BaiduStatistics("存货列表")
public class ListBaseBrandActivity extends ListBaseParentActivity {
    public static void startActivityForResult(Activity activity, String title, String selectType, int requestCode) {
        Intent intent = new Intent(activity, ListBaseBrandActivity.class);
        intent.putExtra(Intent.EXTRA_INTENT, title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, String title, String selectType) {
        Intent intent = new Intent(activity, ListBaseBrandActivity.class);
        intent.putExtra(Intent.EXTRA_INTENT, title);
        intent.putExtra("broadcast_action_select_type", selectType);
        activity.startActivity(intent);
    }

    @Override
    protected void setListBaseInfoTitle() {
        setTitle(getString(R.string.baseinfo_title_brandtype));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The placeholder is assigned before super.initView, so it is already set when the
        // parent's initView runs.
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_brandtype);
        super.initView(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_baseinfo, menu);
        // Inflates the shared base-info menu, then returns whatever the parent's
        // onCreateOptionsMenu decides.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 分类
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // Opens the class picker for the "brandtype" kind; the item is still passed on to the
            // parent afterwards.
            BaseInfoCommon.selectBaseClassForResult(this, "brandtype", false);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp mLiteHttpResoult = super.createLiteHttp();
        // searchStr is captured at the moment the request is built, together with the fixed parid
        // and the jsonobjectandjsonarray return type.
        mLiteHttpResoult.method("publicquery").jsonParam("discribe", "获取品牌基础资料信息").jsonParam("returntype",
                "jsonobjectandjsonarray").jsonParam("searchstr", searchStr).jsonParam("parid", "00000");
        return mLiteHttpResoult;
    }


}
