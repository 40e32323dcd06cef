/*
 * Shows a product's images in a swipeable pager with a dot indicator. onCreate reads a JSON array
 * from the "jsonArray" intent extra and stores each object's imgurl in a map under "name", the key
 * MyPagerAdapter reads. It then posts a message to a Handler, which builds the pager after
 * onCreate returns. The page-change listener keeps the dot for the selected page highlighted, and
 * page start and end are reported to StatService.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 获取选中商品对应的图片列表
 */
public class PtypeImageListActivity extends ActivitySupportParent
{

    private String typeid = "";//商品id

    /**
     * Set from list.size() when the pager is built; onPageSelected loops over this many indicator
     * dots.
     */
    int picAmount = 0;

    List<Map<String, Object>> list = new ArrayList<>();
    FrameLayout pager_layout;
    ViewPager view_pager;
    LinearLayout indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ptype_image_list);

         this.getActionBar().setTitle(R.string.ptypeimagelist_title);

        // 从Intent中获取传过来的参数
        getData();
    }

    /**
     * 获取参数
     */
    private void getData()
    {
        try
        {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("jsonArray"));
            for (int i = 0 ; i < jsonArray.length() ; i++)
            {
                Map<String,Object> temp = new HashMap<>();
                // Only the imgurl string of each object is kept; a missing key throws
                // JSONException.
                temp.put("name",jsonArray.getJSONObject(i).getString("imgurl"));
                list.add(temp);
            }

        }
        catch (JSONException e)
        {
            // On a parse error the images parsed so far stay in list and the pager is still built.
            e.printStackTrace();
        }
        handleResult.sendEmptyMessage(1);
    }

    /**
     *  获取到商品的图片链接之后的处理
     */
    private Handler handleResult = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The handler belongs to the thread that created the activity, so this runs on that
            // thread's looper after onCreate has returned and the layout is inflated.
            picAmount = list.size();
            pager_layout = (FrameLayout) findViewById(R.id.activity_ptype_image_list);
            view_pager = (ViewPager) findViewById(R.id.view_pager);
            indicator = (LinearLayout) findViewById(R.id.indicator);

            // The adapter adds the dots to indicator. The offscreen limit of picAmount below keeps
            // every page alive, so every dot exists when onPageSelected indexes it.
            view_pager.setAdapter(new MyPagerAdapter(mContext, list, view_pager, indicator));
            view_pager.setOnPageChangeListener(new MyOnpageChangelistener());
            //当前页左右预加载
            view_pager.setOffscreenPageLimit(picAmount);
            //设置页面间距
            view_pager.setPageMargin(10);

            // Touches on the surrounding layout are forwarded to the pager, so swipes outside the
            // pager's own bounds still turn pages.
            pager_layout.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent event)
                {
                    return view_pager.dispatchTouchEvent(event);
                }
            });
        }
    };

    class MyOnpageChangelistener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // Redraws the container while scrolling; the field stays null until the handler has
            // run.
            if (pager_layout != null)
            {
                pager_layout.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position)
        {

            /**
             * 给小圆点显示当前图片的图标
             */
            for (int i = 0 ; i < picAmount ; i++)
            {
                ImageView dot = (ImageView) indicator.getChildAt(i);
                if (i == position)
                {
                    dot.setImageResource(R.drawable.dot2_w);
                }
                else
                {
                    dot.setImageResource(R.drawable.dot1_w);

                }
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // onPause uses the same page name, so the start and end events pair up.
        StatService.onPageStart(this,"PtypeImageListActivityp");
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"PtypeImageListActivityp");
    }

}
