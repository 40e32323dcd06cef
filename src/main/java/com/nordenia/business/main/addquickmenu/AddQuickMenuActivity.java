/*
 * Shows a tabbed screen where each tab is a fragment page held by a ViewPager under a sliding tab
 * strip. The titles list is the single source for both the tab labels and the page count, and it
 * is filled before the adapter is attached. The adapter maps positions 0 to 2 to the bill, search
 * and store-manage fragments, creating each one lazily and caching it in a field of the activity.
 * The third tab exists only when the connected system is not "ca". onResume and onPause report
 * page start and end to Baidu statistics under one page name.
 */
package com.nordenia.business.main.addquickmenu;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.slidingpager.PagerSlidingTabStrip;

import java.util.ArrayList;

public class AddQuickMenuActivity extends ActivitySupportParent {

    /**
     * Tab titles in display order; the adapter reads its page count and labels from this list, so
     * its size decides how many pages exist.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private PagerSlidingTabStrip pagerSliding;
    private ViewPager viewpager;


    /**
     * Cached fragments, so repeated getItem calls for a position return the same instance for the
     * life of this activity object.
     */
    private AddQuickMenuFragmentBill billFragment;// 录单
    private AddQuickMenuFragmentSearch searchFragment;// 查询
    private AddQuickMenuFragmentStoreManage storemanageFragment;// 店铺管理


    //view控件显示
    private void setTabsValue() {

        // Metrics used to turn dp and sp values into pixels; for example, 4 dp at density 2.0
        // gives 8 px, and the int cast truncates any fraction.
        DisplayMetrics dm = getResources().getDisplayMetrics();

        pagerSliding.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        pagerSliding.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab Indicator的高度
        pagerSliding.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, dm));
        // 设置Tab标题文字的大小
        pagerSliding.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, dm));

        // 设置背景颜色
        pagerSliding.setTabBackground(Color.TRANSPARENT);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addquickmenu);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getResources().getString(R.string.menu_addquickmenu));

        // Title order must match the position cases in getItem: 0 bill, 1 search, 2 store
        // management.
        titles.add("录单");
        titles.add("查询");
        // With only two titles, getCount returns 2 and the pager never asks for position 2.
        if (!WlbMiddlewareApplication.CONNECTSYS.equals("ca")) {
            titles.add("巡店");
        }

        // Views are looked up only after setContentView has inflated the layout that contains
        // them.
        pagerSliding = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewpager = (ViewPager) findViewById(R.id.pager);

        // 获取数据
        AddQuickMenuPagerAdapter adapter = new AddQuickMenuPagerAdapter(
                getSupportFragmentManager());

        // 加载数据
        viewpager.setAdapter(adapter);

        // The strip is bound after the pager already has its adapter, and its tab labels come from
        // getPageTitle.
        pagerSliding.setViewPager(viewpager);

        // Every callback of this listener is empty, so page changes trigger no extra work.
        pagerSliding.setOnPageChangeListener(new AddQuickMenuPagerListener());

        // 设置显示
        setTabsValue();
    }

    // 滑动监听PagerListener
    class AddQuickMenuPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    // viewpager适配器
    public class AddQuickMenuPagerAdapter extends FragmentPagerAdapter {


        public AddQuickMenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * Positions outside 0 to 2 fall to default and return null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0: {
                    // 录单
                    if (billFragment == null) {
                        billFragment = new AddQuickMenuFragmentBill();
                    }
                    fragment = billFragment;
                    break;
                }

                case 1: {
                    // 查询
                    if (searchFragment == null) {
                        searchFragment = new AddQuickMenuFragmentSearch();
                    }
                    fragment = searchFragment;
                    break;
                }
                case 2: {
                    // 店铺管理
                    if (storemanageFragment == null) {
                        storemanageFragment = new AddQuickMenuFragmentStoreManage();
                    }
                    fragment = storemanageFragment;
                    break;
                }
                default:
                    break;
            }

            return fragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the start and end
        // events pair up.
        StatService.onPageStart(this, "AddQuickMenuActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "AddQuickMenuActivityp");
    }
}
