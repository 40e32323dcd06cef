/*
 * Activity built on BaseModelActivity that fills in the hook methods the base class declares. Only
 * ContentView does real work, setting the activity_demo layout. getPageParam registers a
 * page-parameter callback whose body does nothing with the map it receives.
 */
package com.nordenia.wlbonline.demo.activity;

import android.os.Bundle;

import com.nordenia.wlbcore.network.HttpHelper;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

import java.util.HashMap;

public class DemoActivity extends BaseModelActivity{

    @Override
    protected void getPageParam() {
        getPageParamCallBack(new HttpHelper.PageParamesCallBack() {
            @Override
            public void pageParames(HashMap<String, String> mapPageParames) {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void ContentView() {
        // The layout comes from the fully qualified middleware R class, which is the same class as
        // the imported R.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_demo);
    }

    MenuModel menu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
