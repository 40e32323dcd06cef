/*
 * Lists ktype records by adding the method "getbasektypeinfo" and a "useright" parameter to the
 * base list request. useright comes from the launch intent and is read before super.onCreate,
 * because the request is built inside it. A tapped row is returned to the caller as usual. When
 * the intent carries "from" equal to "true", the row is instead passed to InventoryQueryActivity.
 */
package com.nordenia.business.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.business.main.inventory.InventoryQueryActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;

import java.io.Serializable;

public class BaseListStockActivity extends BaseListParentActivity {

    /**
     * Overwritten in onCreate by the "useright" extra, which is null when the caller omits it.
     */
    private String useRight = "true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.baseinfo_title_ktype);
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_ktype);
        // Must be read before super.onCreate, since createLiteHttp runs during the parent's
        // onCreate.
        useRight = getIntent().getStringExtra("useright");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lh = super.createLiteHttp();
        lh.method("getbasektypeinfo").jsonParam("useright", useRight);
        return lh;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void doSomethingonItemClick(Object itemData) {
        // 从库存查询跳转过来
        if(getIntent() != null && getIntent().getStringExtra("from")!=null){
            if(getIntent().getStringExtra("from").equals("true")){
                Intent intent = new Intent(this,InventoryQueryActivity.class);
                intent.putExtra("pageparam", "2");
                intent.putExtra("result", (Serializable) itemData);
                startActivity(intent);
                finish();
            }
        }else{
            super.doSomethingonItemClick(itemData);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_baseinfo_class) {
            // The menu entry opens the category picker for "ktype".
            BaseInfoCommon.BaseClassInfo(this, "ktype", false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume also records the parent's page start, so each resume reports both page
        // names.
        StatService.onPageStart(this,"BaseStockInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseStockInfoActivityp");

    }
}
