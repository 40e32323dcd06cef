/*
 * Lists custom inventory items of one base type (custom1 to custom4) for picking or browsing.
 * Items are requested with getbasecustominfo and the base type taken from the launching intent.
 * The title comes from the intent or, when that is empty, from the base type.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

public class BaseListCustomActivity extends BaseListParentActivity {


    /**
     * Overwritten in onCreate from the "basetype" extra. The value is then passed to the
     * classification picker and sent with every request.
     */
    private String baseType = "custom1";


    /**
     * The result returns to activity under requestCode. GetTCToNext starts the same screen without
     * waiting for a result.
     */
    public static void GetTCToReturn(Activity activity, String title, int requestCode, String baseType) {

        Intent intent = new Intent(activity, BaseListCustomActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("basetype", baseType);
        activity.startActivityForResult(intent, requestCode);

    }

    public static void GetTCToNext(Activity activity, String title, String baseType) {
        Intent intent = new Intent(activity, BaseListCustomActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("basetype", baseType);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        baseType = getIntent().getStringExtra("basetype");
        String title = getIntent().getStringExtra("title");
        // An explicit title wins. Otherwise custom2, custom3 and custom4 each get their own title,
        // and any other value, custom1 included, falls back to the custom1 title.
        if (StringUtils.isNullOrEmpty(title)) {
            if (baseType.equals("custom2")) {
                setTitle(getString(R.string.baseinfo_title_custom2));
            } else if (baseType.equals("custom3")) {
                setTitle(getString(R.string.baseinfo_title_custom3));
            } else if (baseType.equals("custom4")) {
                setTitle(getString(R.string.baseinfo_title_custom4));
            } else {
                setTitle(getString(R.string.baseinfo_title_custom1));
            }
        } else {
            setTitle(title);
        }

        searchPlaceHolder = getString(R.string.baseinfo_searchhint_custom);

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_baseinfo_class) {
            // Opens the classification picker for this screen's base type, passing "false" as the
            // third argument.
            BaseInfoCommon.SelectTypeAndBack(this, baseType, "false");
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lHttp = super.createLiteHttp();
        // The base type is the only filter added here. Any search text comes from the parent's
        // request.
        lHttp.method("getbasecustominfo")
                .jsonParam("basetype", baseType);
        return lHttp;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page statistics under this label; onPause ends it under the same label.
        StatService.onPageStart(this, "BaseListCustomActivityp 基本信息选择-存货自定义项1-4");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseListCustomActivityp 基本信息选择-存货自定义项1-4");
    }
}
