/*
 * Shows a product's images in a swipeable pager with a dot indicator. onCreate sets the layout,
 * then getData parses the jsonArray extra into maps whose name key holds each imgurl, and posts a
 * message. The handler then finds the views and installs MyPagerAdapter and the page listener. The
 * message is handled after onCreate returns on the main thread, so setContentView has already run
 * when the views are looked up. The handler and the page listener share picAmount as the number of
 * pages and dots.
 */
package com.nordenia.business.baseinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Description: View pager to show product image
 */

public class PtypeImageListActivity extends ActivitySupportParent {
    private String typeid = "";
    int picAmount = 0;
    List<Map<String, Object>> list = new ArrayList<>();
    FrameLayout pager_layout;
    ViewPager view_pager;
    LinearLayout indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptype_image_list);
        // set title
        getActionBar().setTitle(R.string.ptypeimagelist_title);

        //get data
        getData();
    }

    private Handler handleResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            picAmount = list.size();
            pager_layout = (FrameLayout) PtypeImageListActivity.this.findViewById(R.id.activity_ptype_image_list);
            view_pager = (ViewPager) PtypeImageListActivity.this.findViewById(R.id.view_pager);
            indicator = (LinearLayout) PtypeImageListActivity.this.findViewById(R.id.indicator);
            //加入图片
            MyPagerAdapter adapter = new MyPagerAdapter(mContext, list,
                    view_pager, indicator);
            view_pager.setAdapter(adapter);
            view_pager.setOnPageChangeListener(new MyOnpageChangelistener());
            // Keeping every page alive makes the adapter create all pages, and so all dots, up
            // front; onPageSelected relies on this when it walks picAmount dots.
            view_pager.setOffscreenPageLimit(picAmount);
            view_pager.setPageMargin(10);
            // 通过滑动改变ViewPager从而执行onPageScrolled
            pager_layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return view_pager.dispatchTouchEvent(event);
                }
            });
        }
    };

    private void getData() {
        try {
            JSONArray ja = new JSONArray(getIntent().getStringExtra("jsonArray"));
            for (int i = 0; i < ja.length(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ja.getJSONObject(i).getString("imgurl"));
                list.add(map);
            }
        } catch (JSONException e) {
            // On a parse error the list keeps the entries read before it, and the handler still
            // runs with that partial list.
            e.printStackTrace();
        }

        handleResult.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name so the statistics service can pair them into one
        // visit.
        StatService.onPageStart(this, "PtypeImageListActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PtypeImageListActivityp");
    }

    /**
     * Redraws the pager while scrolling and highlights the indicator dot of the selected page
     */
    class MyOnpageChangelistener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Invalidates the whole frame on each scroll step so it redraws along with the pager.
            if (pager_layout != null) {
                pager_layout.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resets each dot to dot1_w and sets dot2_w only at the selected index; with three
            // pages and position 1 the dots read dot1_w, dot2_w, dot1_w.
            for (int j = 0; j < picAmount; j++) {
                View child = indicator.getChildAt(j);
                if (j == position) {
                    ((ImageView) child).setImageResource(R.drawable.dot2_w);
                } else {
                    ((ImageView) child).setImageResource(R.drawable.dot1_w);
                }
            }
        }

    }
}
