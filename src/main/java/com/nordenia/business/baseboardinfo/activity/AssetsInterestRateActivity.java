/*
 * Shows a list screen for an AssetsInterestRateModel handed over by the caller. A static starter
 * puts the model into the Intent under DATA1, and getPageParam reads it back. initView then gives
 * the model's item list to an AssetsInterestRateAdapter on the ListView. Nothing is fetched over
 * the network, and initData and personalMethod are left empty.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.baseboardinfo.adapter.AssetsInterestRateAdapter;
import com.nordenia.business.baseboardinfo.model.AssetsInterestRateModel;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

public class AssetsInterestRateActivity extends BaseModelActivity {

    /**
     * Extra key used by both starters and by getPageParam. The model is read back with
     * getSerializableExtra, so it travels in the Intent as a Serializable.
     */
    public static final String DATA1 = "model";

    private Intent intent;

    private AssetsInterestRateModel model;
    private ListView listView;
    private AssetsInterestRateAdapter adapter;

    public static void startActivity(Activity activity, AssetsInterestRateModel model){
        Intent mintent = new Intent(activity, AssetsInterestRateActivity.class);
        mintent.putExtra(DATA1, model);
        activity.startActivity(mintent);
    }

    public static void startActivityResult(Activity activity, AssetsInterestRateModel model, int requestCode){
        Intent mintent = new Intent(activity, AssetsInterestRateActivity.class);
        mintent.putExtra(DATA1, model);
        activity.startActivityForResult(mintent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views looked up in initView already
        // exist if the base class runs its setup from onCreate.
        setContentView(R.layout.activity_assets_interes_rate);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        intent = getIntent();
        // Without an Intent the method returns early and the model field stays null.
        if (intent == null){
            return;
        }
        model = (AssetsInterestRateModel) intent.getSerializableExtra(DATA1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle(getString(R.string.assets_interest_rate_title));
        listView = findViewById(R.id.listView);
        // The rows come straight from the model's item list, so a model must have arrived through
        // the Intent before this runs.
        adapter = new AssetsInterestRateAdapter(this, model.getItemlist());
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same label to onPageEnd, so the start and end refer to one page
        // visit.
        StatService.onPageStart(this, "SalesRecordInfoActivityp  资产净利率界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SalesRecordInfoActivityp  资产净利率界面");
    }
}
