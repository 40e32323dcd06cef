/*
 * Shows a list of image URLs as ViewPager pages, one ImageView per page, and fills a row of
 * indicator dots as pages are created. Each list entry's "name" value is the URL, loaded by Glide
 * with memory and disk caching off. Dots are only ever added, never removed, so the row ends with
 * one per image once every page has been instantiated.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.photoview.PhotoViewAttacher;

import java.util.List;
import java.util.Map;

class MyPagerAdapter extends PagerAdapter
{
    Context mContext;
    List<? extends Map<String, ?>> mList;
    ViewPager mPager;
    LinearLayout mLayout;
    private PhotoViewAttacher attacher;

    public MyPagerAdapter() {
        super();
    }

    public MyPagerAdapter(Context context, List<? extends Map<String, ?>> list, ViewPager pager) {
        super();
        mContext = context;
        mList = list;
        mPager = pager;
    }

    public MyPagerAdapter(Context context,
                          List<? extends Map<String, ?>> list, ViewPager pager,
                          LinearLayout layout) {
        super();
        mContext = context;
        mList = list;
        mPager = pager;
        mLayout = layout;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //加载图片请修改此处代码
        ImageView iv = new ImageView(mContext);
        String urld = mList.get(position).get("name").toString();
        Glide.with(mContext)
                .load(urld)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .into(iv);
        container.addView(iv);

        //加小圆点
        ImageView dot = new ImageView(mContext);
        dot.setImageResource(R.drawable.dot1_w);
        // The first dot starts with the selected drawable, every other one with the plain
        // drawable.
        if (position == 0) {
            dot.setImageResource(R.drawable.dot2_w);
        }
        // Adding stops once there are as many dots as items, so a page instantiated again adds no
        // dot; the index is capped at the child count because addView rejects positions past the
        // end.
        if (mLayout.getChildCount() < getCount()) {
            mLayout.addView(dot, Math.min(position, mLayout.getChildCount()));
        }
        // The ImageView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it directly.
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
