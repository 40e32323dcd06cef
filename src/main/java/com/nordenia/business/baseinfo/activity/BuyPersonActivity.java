/*
 * Picks a requisitioner (请购人) by reusing the base list screen with the method "getbaseetypeinfo".
 * It overrides bindLoadMoreListener, because this response maps to BaseListETypeResonseModel
 * instead of the parent's model, and it keeps the same append-or-replace rule. The title and
 * search hint are set before super.onCreate, which builds the request and the adapter. Selection,
 * search and the activity result are inherited from the parent.
 */
package com.nordenia.business.baseinfo.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListETypeResonseModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;

import org.json.JSONObject;

public class BuyPersonActivity extends BaseListParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set before super.onCreate, so it is in place when the parent builds the
        // screen.
        getActionBar().setTitle("请购人选择");
        searchPlaceHolder = getString(R.string.baseinfo_searchhint_etype);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiteHttp createLiteHttp() {
        LiteHttp lh = super.createLiteHttp();
        // Only the method name is added to the parent's ERP request, with no extra parameters.
        lh.method("getbaseetypeinfo");
        return lh;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_baseinfo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_baseinfo_class) {
            // The menu entry opens the category picker for "etype".
            BaseInfoCommon.BaseClassInfo(this, "etype", false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void bindLoadMoreListener() {
        // Replaces the parent's listener so the JSON is parsed as BaseListETypeResonseModel. Its
        // getDetail rows are appended on load-more and replace the list otherwise.
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListETypeResonseModel>() {
            @Override
            public BaseListETypeResonseModel convert(String json) {
                BaseListETypeResonseModel detail = new Gson().fromJson(json, BaseListETypeResonseModel.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, BaseListETypeResonseModel data,
                    JSONObject jsonObject) {
                if (loadMore) {
                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mAdapter.setDatas(data.getDetail());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume also records the parent's page start, so each resume reports two page
        // names.
        StatService.onPageStart(this,"BaseEmployeeInfoActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseEmployeeInfoActivityp");

    }
}
