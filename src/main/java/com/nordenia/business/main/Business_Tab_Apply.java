/*
 * Shows a grid of application menu entries loaded from the server, inside an activity that only
 * reports page start and end to Baidu Mobile Statistics. The nested fragment inflates its layout
 * and attaches two adapters to one shared list, normalDataSource. It then posts the "moremenuhome"
 * request, whose success handler refills that list and a flat searchList before notifying both
 * adapters. A toggle button swaps which adapter the RecyclerView uses, and the grid's span lookup
 * reads isChange and each entry's type to decide its width. Clicks in either adapter look up the
 * entry by position in the shared list and hand its menu id and name to MenuTool.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ToastUtils;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Business_Tab_Apply extends ActivitySupportParent {
    @Override
    public void onResume() {
        super.onResume();
        // The same label string is used in onPause, so the start and end events are recorded
        // against one page name.
        StatService.onPageStart(Business_Tab_Apply.this, "Business_Tab_Applyp  应用界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(Business_Tab_Apply.this, "Business_Tab_Applyp  应用界面");
    }

    /**
     * Holds the menu grid; it must be hosted by an ActivitySupportParent, because initData casts
     * getActivity() to that type before building the request.
     */
    public static class Business_Tab_Apply_Fragment extends Fragment {

        private ImageButton changeMode;
        /**
         * False means normalAdapter is shown with grouped spans; true means changeAdapter is shown
         * with every entry spanning the full row of four.
         */
        private boolean isChange = false;
        private ImageButton search;
        private MoreApplicationNormalAdapter normalAdapter;
        private ApplyChangeModeAdapter changeAdapter;
        /**
         * Raw list of HashMaps, one per permitted menu item, passed whole to the search screen as
         * the "data" extra; ArrayList and HashMap are both Serializable.
         */
        protected ArrayList searchList = new ArrayList();
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && getContext() != null) {
                int sdkInt = Build.VERSION.SDK_INT;
            }
        }

        private Map locationModel = new HashMap();
        /**
         * Stores the caller's map itself rather than a copy, so the "menuName" written by the
         * click handlers is visible in the caller's map too.
         */
        public static Business_Tab_Apply_Fragment getInstance(Map model){
            Business_Tab_Apply_Fragment fragment = new Business_Tab_Apply_Fragment();
            fragment.locationModel = model;
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Returns the inner LinearLayout found by id rather than the inflated root view.
            View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.frgment_business_tab_apply,container,false);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            // initView must run before initData because the request callbacks call
            // notifyDataSetChanged on the adapters that initView creates.
            initView(layout);
            initData();
            return layout;
        }

        @Override
        public void onResume() {
            super.onResume();
            StatService.onPageStart(getContext(), "Business_Tab_Apply_Fragmentp  应用fragment");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(), "Business_Tab_Apply_Fragmentp  应用fragment");
        }

        private void initView(View view){

            // From Lollipop on, the action bar is pushed down by the status bar height. The cast
            // requires the action bar's parent to be a LinearLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout actionBar = (RelativeLayout) view.findViewById(com.nordenia.wlbmiddleware.R.id.application_actionBar);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionBar.getLayoutParams();
                params.setMargins(0, DimenUtil.getStatusBarHeight(getActivity().getApplicationContext()),0,0);
                actionBar.setLayoutParams(params);
            }
            normalRecyclerView =  (RecyclerView) view.findViewById(com.nordenia.wlbmiddleware.R.id.more_normalRecyclerView);
            normalAdapter = new MoreApplicationNormalAdapter();
            normalAdapter.context = getActivity();
            normalAdapter.setShowAdd(false);
            // Both adapters receive this same list instance, so clearing and refilling it in
            // initData updates whichever adapter is attached once it is notified.
            normalAdapter.setAdapterDataSource(normalDataSource);
            normalAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
                @Override
                public void onClick(int position, View v) {
                    // The position indexes normalDataSource, which mixes group header entries and
                    // item entries in display order.
                    MoreApplicationModel model = normalDataSource.get(position);
                    locationModel.put("menuName",model.getmName());
                    MenuTool.ToNextActivity(getActivity(),model.getmMenuId(),locationModel);
                }
            });

            changeAdapter = new ApplyChangeModeAdapter();
            changeAdapter.context = getActivity();
            changeAdapter.setAdapterDataSource(normalDataSource);
            changeAdapter.setClickToActivity(new ApplyChangeModeAdapter.OnClickListener() {
                @Override
                public void onClick(int position, View v) {
                    MoreApplicationModel model = normalDataSource.get(position);
                    locationModel.put("menuName",model.getmName());
                    MenuTool.ToNextActivity(getActivity(),model.getmMenuId(),locationModel);
                }
            });

            // Four columns. Using the span lookup below, a group with 6 permitted items shows as a
            // full-width header row, then a row of 4 items, then a row of 2.
            normalLayoutManager = new GridLayoutManager(getActivity(),4);
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return columnWithNorlmalRecyclerView(position);
                }
            });
            normalRecyclerView.setAdapter(normalAdapter);
            normalRecyclerView.setLayoutManager(normalLayoutManager);
            changeMode = (ImageButton) view.findViewById(com.nordenia.wlbmiddleware.R.id.change_mode);
            search = (ImageButton) view.findViewById(com.nordenia.wlbmiddleware.R.id.search);

            changeMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The span lookup reads isChange on each layout pass, so flipping it here and
                    // swapping adapters changes the layout without replacing the layout manager.
                    isChange = !isChange;
                    int icon = com.nordenia.wlbmiddleware.R.drawable.icon_pingpu;
                    // Clears the current child views before the other adapter is attached.
                    normalRecyclerView.removeAllViews();
                    if (isChange) {
                        icon = com.nordenia.wlbmiddleware.R.drawable.icon_yy_lb;
                        normalRecyclerView.setAdapter(changeAdapter);
                    }else {

                        normalRecyclerView.setAdapter(normalAdapter);
                    }
                    changeMode.setImageResource(icon);
                }
            });

            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchApplicationActivity.class);
                    // Holds only items that passed the permission check, each with its group name
                    // under "father".
                    intent.putExtra("data", searchList);
                    intent.putExtra("title","搜索应用");
                    startActivity(intent);
                }
            });
        }
        protected List<MoreApplicationModel> normalDataSource = new ArrayList<MoreApplicationModel>();

        private void initData(){

            LiteHttp.with((ActivitySupportParent) getActivity())
                    .method("moremenuhome")
                    .erpServer()

                    .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                        @Override
                        public void boforeConnect(Map param) {

                        }
                    })
                    .afterConnectListener(new LiteHttp.AfterConnectListener() {
                        @Override
                        public void afterConnect() {

                        }
                    })
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int taskId, String result, String msg, JSONObject jsObj) {

                            // A taskId of 0 is treated as success; any other value shows the
                            // serverError toast and leaves both lists unchanged.
                            if (taskId == 0) {
                                try {
                                    // Clearing first means a repeated response replaces the
                                    // previous entries instead of appending to them.
                                    normalDataSource.clear();
                                    searchList.clear();
                                    // Expected shape: a "json" array of groups, each with
                                    // "parname", "parid" and a "menu" array of items carrying
                                    // "name", "menuid" and "picurl".
                                    JSONArray jsPar = jsObj.getJSONArray("json");
                                    for (int a = 0; a < jsPar.length(); a++) {

                                        JSONObject jsParson = jsPar.getJSONObject(a);
                                        String id = "0414";
                                        RecheckMenuJur.getERPJur(id);
                                        JSONArray jsPar1 = jsParson.getJSONArray("menu");
                                        MoreApplicationModel modelPar = new MoreApplicationModel(jsParson.getString("parname"), jsParson.getString("parid"));
                                        List<MoreApplicationModel> itemlist = new ArrayList<>();
                                        for (int b = 0; b < jsPar1.length(); b++) {

                                            JSONObject jsParson1 = jsPar1.getJSONObject(b);
                                            MoreApplicationModel model1 = new MoreApplicationModel(jsParson1.getString("name"), jsParson1.getString("menuid"), jsParson1.getString("picurl"));
                                            // Marks the last item of the raw "menu" array. If that
                                            // item is later rejected by permissionsControl, no
                                            // kept item in the group carries hidenLine.
                                            if (b == jsPar1.length() - 1) {
                                                model1.hidenLine = true;
                                            }

                                            // Builds the search-screen record with the same three
                                            // fields as the model, plus the parent group name.
                                            Map map = new HashMap();
                                            map.put("name", jsParson1.getString("name"));
                                            map.put("menuid", jsParson1.getString("menuid"));
                                            map.put("picurl", jsParson1.getString("picurl"));
                                            map.put("father",jsParson.getString("parname"));
                                            // An item is added to both the grid and the search
                                            // list only when MenuTool.permissionsControl accepts
                                            // its menu id.
                                            if(MenuTool.permissionsControl(jsParson1.getString("menuid"))) {
                                                itemlist.add(model1);
                                                searchList.add(map);
                                            }
                                        }
                                        // A group with no permitted items is dropped entirely,
                                        // header included. The header is inserted just before its
                                        // items, keeping header-then-items order in the flat list.
                                        if(itemlist.size()!=0) {
                                            normalDataSource.add(modelPar);
                                            normalDataSource.addAll(itemlist);
                                        }
                                    }

                                    // Both adapters are notified because either one may be
                                    // attached when the response arrives.
                                    changeAdapter.notifyDataSetChanged();
                                    normalAdapter.notifyDataSetChanged();

                                } catch (JSONException e) {

                                    // A missing or mistyped field stops parsing midway. Entries
                                    // added before that point stay in the lists, and the adapters
                                    // are still notified so the screen shows that partial data.
                                    changeAdapter.notifyDataSetChanged();
                                    normalAdapter.notifyDataSetChanged();
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.getInstance().show(getActivity(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            // A transport failure is only logged; the lists keep their previous
                            // contents and no message is shown.
                            e.printStackTrace();
                        }
                    })
                    .post();
        }

        private GridLayoutManager normalLayoutManager;
        private RecyclerView normalRecyclerView;
        /**
         * Returns the number of the four grid columns an entry occupies.
         */
        private int columnWithNorlmalRecyclerView(int position){

            if(isChange){
                return 4;
            }

            // Returns one cell for an empty list or a position past its end, which can occur while
            // the adapter and the list are out of step.
            if(normalDataSource.size() == 0 || position >= normalDataSource.size())return 1;

            MoreApplicationModel model = normalDataSource.get(position);
            // Entries of type 0 fill the whole row of 4. Under that rule, the group entries built
            // from "parname" and "parid" would occupy full-width rows and the items one cell each.
            if(model.getmType() == 0){
                return 4;
            }
            else{
                return 1;
            }
        }
    }
}
