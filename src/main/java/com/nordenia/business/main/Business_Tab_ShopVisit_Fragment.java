/*
 * Shows the shop visit tab: on each resume it posts the patrolshopmenu request to the ERP server
 * and rebuilds its menus from the reply. Menus the user has no ERP permission for are dropped. The
 * temporary and plan visit menus go into headerList as the left and right top buttons, and every
 * other menu goes into adapterList, shown in a four-column staggered grid. Every click hands that
 * menu's menuid and the locationModel to MenuTool.ToNextActivity. initView runs from onCreateView,
 * before onResume, so the views and adapter exist when the reply handler touches them.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.main.login.RecheckMenuJur;
import com.nordenia.business.set.WLBSettingActivity;
import com.nordenia.wlbmiddleware.BaseFragment;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 巡店主页面（底部Tab）
 *
 */

public class Business_Tab_ShopVisit_Fragment extends BaseFragment {

    private View view;
    private Button setButton;
    private Button leftButton, rightButton;
    private TextView titleView;
    private HomeAdapter adapter;
    /**
     * Same list instance handed to HomeAdapter, so grid positions index straight into it; each
     * entry is a map with menuid, name and picurl.
     */
    private List<Map> adapterList = new ArrayList<Map>();
    /**
     * Holds the permitted header menus in reply order; index 0 backs the left button and index 1
     * the right one.
     */
    private ArrayList headerList = new ArrayList<Map>();
    private LinearLayout topContainer;
    /**
     * Passed unchanged to every MenuTool.ToNextActivity call; it stays empty unless set through
     * getInstance.
     */
    private Map locationModel = new HashMap();

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    public static Business_Tab_ShopVisit_Fragment getInstance(Map m){
        Business_Tab_ShopVisit_Fragment f = new Business_Tab_ShopVisit_Fragment();
        f.locationModel = m;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_business_tab_shop_visit, container, false);
        initView();
        return view;
    }

    private void initView(){
        topContainer = (LinearLayout)view.findViewById(R.id.topBtnContainer);
        titleView = (TextView)view.findViewById(R.id.mainTitle);
        titleView.setText(R.string.shopVisit);
        setButton = (Button) view.findViewById(R.id.acnbarSet);
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), WLBSettingActivity.class);
                // The activity is started from the application context, which is not an Activity,
                // so Android requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().getApplicationContext().startActivity(intent);
            }
        });
        leftButton = (Button)view.findViewById(R.id.left_btn);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button becomes visible only after headerList has at least one entry, so
                // index 0 exists when a click arrives.
                Map menu = (Map) headerList.get(0);
                MenuTool.ToNextActivity(getActivity(), menu.get("menuid"), locationModel);
            }
        });
        rightButton = (Button)view.findViewById(R.id.right_btn);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is made visible only when the reply yields a second header menu, so
                // index 1 exists when this runs.
                Map menu = (Map) headerList.get(1);
                MenuTool.ToNextActivity(getActivity(), menu.get("menuid"), locationModel);
            }
        });

        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.shopVisit_recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(adapterList);
        /*
        * 注册item点击回调
        * */
        adapter.setmOnClickListener(new HomeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                Map menu = adapterList.get(position);
                MenuTool.ToNextActivity(getActivity(), menu.get("menuid"), locationModel);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initData(){
        LiteHttp.with(this).method("patrolshopmenu").erpServer().successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String json, JSONObject data) {
                try {
                    // Both buttons start hidden so that a reload with fewer header menus leaves no
                    // stale button; the loop below shows only the ones it fills.
                    leftButton.setVisibility(View.INVISIBLE);
                    rightButton.setVisibility(View.INVISIBLE);
                    //清空数据
                    headerList.clear();
                    adapterList.clear();
                    // Notifying right after clearing keeps the grid in step with the emptied list
                    // even if parsing below throws.
                    adapter.notifyDataSetChanged();

                    JSONArray menuArray = data.getJSONArray("json");

                    for (int i = 0; i < menuArray.length(); i ++){
                        JSONObject jo = menuArray.getJSONObject(i);
                        Map menu = new HashMap();
                        // A missing menuid, name or picurl throws JSONException, which ends the
                        // whole parse and skips the header and grid updates below.
                        menu.put("menuid", jo.getString("menuid"));
                        menu.put("name", jo.getString("name"));
                        menu.put("picurl", jo.getString("picurl"));

                        //逐个判断菜单权限
                        if(RecheckMenuJur.getERPJur(jo.getString("menuid"))){
                            //满足权限
                            if(jo.getString("menuid").equals(MenuTool.MENU_ID.SHOPVISIT_TEMPORARY.getMenuid()) || jo.getString("menuid").equals(MenuTool.MENU_ID.SHOPVISIT_PLAN.getMenuid())){
                                headerList.add(menu);
                            }else{
                                adapterList.add(menu);
                            }
                        }
                    }

                    if(headerList.size() == 0){
                        //都无权限，隐藏顶部按钮区域
                        topContainer.setVisibility(View.GONE);
                    }else{
                        topContainer.setVisibility(View.VISIBLE);
                        for (int i = 0; i < headerList.size(); i ++){
                            Map menu = (Map) headerList.get(i);
                            // The first header menu labels the left button and any later one
                            // labels the right button.
                            if(i == 0){
                                leftButton.setText((String)menu.get("name"));
                                leftButton.setVisibility(View.VISIBLE);
                            }else{
                                rightButton.setText((String)menu.get("name"));
                                rightButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A request failure only shows a network timeout toast and leaves the previous
                // menus in place.
                ToastUtil.showMessage(getActivity(), "网络超时");
            }
        }).post();
    }
}
