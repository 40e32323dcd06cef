/*
 * An Android activity and its tablet home fragment, which both report page start and end to the
 * Baidu stats service and show a grid of frequently used menus. The fragment inflates its layout,
 * attaches an adapter over its own menuArray list, then posts a "mainfrequentmenu" request. On
 * success it refills that list with the entries GMTMenuTool.permissionsControl accepts, hands it
 * to the adapter and builds the grid. manageView sets the column count and grid width by
 * orientation, and setDivider swaps in dividers that match the column count. Tapping an item
 * passes the menu id and name to GMTMenuTool.toNextActivity.
 */
package com.nordenia.wlbgmpad.main;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.main.model.BaseMenuModel;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pad_Tab_Home extends ActivitySupportParent {
    @Override
    public void onResume() {
        super.onResume();
        // The start and end labels must match so the stats service can pair them into one visit.
        StatService.onPageStart(this, "Pad_Tab_Homep Pad的home界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Pad_Tab_Homep Pad的home界面");
    }

    public static class Pad_Tab_Home_Fragment extends BaseFragment {

        private RecyclerView mRecyclerView;
        private HomeTabAdapter mHomeAdapter;

        private ArrayList<BaseMenuModel> menuArray = new ArrayList<>();

        private HomeItemDividerDecoration mHomeItemDividerDecorationH;
        private HomeItemDividerDecoration mHomeItemDividerDecorationV;

        private GridLayoutManager mGridLayoutManager;

        private Map mMenuMap = new HashMap();

        public static Pad_Tab_Home_Fragment getInstance() {
            Pad_Tab_Home_Fragment padTabHomeFragment = new Pad_Tab_Home_Fragment();
            GMTMenuTool.getInstance();
            return padTabHomeFragment;
        }


        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // A null context means the fragment is not attached, so getActivity() would be null
            // too; setStatusBarColor exists only from API 21.
            if (isVisibleToUser && getContext() != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.transparent));
                }
            }
        }

        public void initDataWithApply() {
            if (getActivity() == null) {
                return;
            }
            // The request skips the default loading dialog; on failure the stack trace is only
            // printed and the grid keeps its current contents.
            LiteHttp.with((ActivitySupportParent) getActivity()).method("mainfrequentmenu").erpServer().doNotUseDefaultDialog().successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int status, String statusMessage, String body, JSONObject json) {
                    // Status 0 counts as success; any other status shows the serverError toast.
                    if (status == 0) {
                        try {

                            // Clearing first keeps repeated calls from duplicating entries; this
                            // is the same list the adapter was built with.
                            menuArray.clear();
                            JSONArray allArray = json.getJSONArray("json");
                            for (int i = 0; i < allArray.length(); i++) {
                                JSONObject object = allArray.getJSONObject(i);
                                BaseMenuModel model = new BaseMenuModel(object.getString("name"), object.getString("menuid"), object.getString("picurl"));
                                // Menus that permissionsControl rejects are skipped, so the grid
                                // shows only the accepted ones.
                                if (!GMTMenuTool.permissionsControl(model.getMenuid())) continue;
                                menuArray.add(model);
                            }
                            /**
                             * 请求完数据 直接刷新当前首页页面
                             */
                            mHomeAdapter.setData(menuArray);
                            // Each success builds a new layout manager. A JSONException leaves the
                            // entries already parsed in menuArray but skips setData and
                            // initViewData.
                            initViewData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(R.string.serverError));
                    }
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    exception.printStackTrace();
                }
            }).post();
        }


        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_pad_home, container, false);
            // initView must run before the request, because the success callback uses mHomeAdapter
            // and mRecyclerView.
            initView(view);
            initDataWithApply();
            return view;
        }


        @Override
        public void onResume() {
            super.onResume();
            StatService.onPageStart(getContext(), "Pad_Tab_Home_Fragmentp PadHomeFragment界面");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(), "Pad_Tab_Home_Fragmentp PadHomeFragment界面");
        }


        /**
         * 适配多横屏的布局
         *
         * @param newConfig
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            // Before the menus have arrived there is no grid to lay out: initViewData lays it out
            // for the configuration of that moment.
            if (mGridLayoutManager != null) {
                manageView();
            }

        }

        private void manageView() {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // Landscape uses 4 columns, or 3 when there are at most 6 menus; portrait always
                // uses 3, replacing the count initViewData chose.
                int MutilSpanCount = 4;
                if (menuArray.size() <= 6) {
                    MutilSpanCount = 3;
                }
                mGridLayoutManager.setSpanCount(MutilSpanCount);
                /**
                 * 设置宽度
                 */
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                // Example: a 1280-pixel screen with 8 menus gives 1280 / 4 = 320 per column, so
                // the width is 320 * 3 = 960; with 6 menus it is 426 * 2 = 852.
                int screenWidth = ScreenUtils.getScreenWidth(getContext()) / MutilSpanCount;
                layoutParams.width = screenWidth * (MutilSpanCount - 1);
                mRecyclerView.setLayoutParams(layoutParams);
            } else {
                mGridLayoutManager.setSpanCount(3);
                /**
                 * 设置宽度
                 */
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                // Integer division happens before multiplying, so an 800-pixel screen gives 800 /
                // 5 * 4 = 640.
                layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
                mRecyclerView.setLayoutParams(layoutParams);
            }
            setDivider();
        }

        private void setDivider() {
            // The old decorations are removed so repeated layouts do not stack extra dividers.
            if (mHomeItemDividerDecorationH != null) {
                mRecyclerView.removeItemDecoration(mHomeItemDividerDecorationH);
            }
            if (mHomeItemDividerDecorationV != null) {
                mRecyclerView.removeItemDecoration(mHomeItemDividerDecorationV);
            }
            /**
             * 画分割线
             */
            mHomeItemDividerDecorationH = new HomeItemDividerDecoration(getContext(), 0, mGridLayoutManager.getSpanCount());
            mHomeItemDividerDecorationV = new HomeItemDividerDecoration(getContext(), 1, mGridLayoutManager.getSpanCount());
            mRecyclerView.addItemDecoration(mHomeItemDividerDecorationH);
            mRecyclerView.addItemDecoration(mHomeItemDividerDecorationV);
        }


        private void initViewData() {

            // 0 menus give 1 column, 1 or 2 menus give that many, and more give 3; manageView then
            // overrides this right away.
            int spanCount = menuArray.size() < 3 ? (menuArray.size() == 0 ? 1 : menuArray.size()) : 3;
            mGridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            // manageView runs before setLayoutManager because it reads the span count from
            // mGridLayoutManager, not from the RecyclerView.
            manageView();
            mRecyclerView.setLayoutManager(mGridLayoutManager);
        }


        private void initView(View view) {
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyckerview);
            mHomeAdapter = new HomeTabAdapter(getContext(), menuArray);
            mHomeAdapter.setCallback(new HomeTabAdapter.HomeMenuCallback() {
                @Override
                public void callback(final String menuName, final String menuId) {
                    // The same map is reused for every tap, so "menuName" is overwritten each time
                    // and any other keys put in the map stay.
                    mMenuMap.put("menuName", menuName);
                    GMTMenuTool.toNextActivity(getActivity(), menuId, mMenuMap);
                }
            });
            mRecyclerView.setAdapter(mHomeAdapter);
        }

    }


}
