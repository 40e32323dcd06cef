/*
 * Pages through a list of images, one ImageView per entry, loaded with Glide from the entry's name
 * value. As each page is created, an indicator dot for it is added to the given LinearLayout. The
 * page key returned by instantiateItem is the ImageView itself, which isViewFromObject and
 * destroyItem rely on. Dots are never removed, and a child-count check keeps them from passing
 * getCount.
 */
package com.nordenia.business.baseinfo;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.photoview.PhotoViewAttacher;

import java.util.List;
import java.util.Map;

class MyPagerAdapter extends PagerAdapter {
    private PhotoViewAttacher attacher;
    Context mContext;
    List<? extends Map<String, ?>> mList;
    ViewPager mPager;
    LinearLayout mLayout;

    public MyPagerAdapter() {
    }

    public MyPagerAdapter(Context context, List<? extends Map<String, ?>> list,
                          ViewPager pager) {
        this.mContext = context;
        this.mList = list;
        this.mPager = pager;
    }

    public MyPagerAdapter(Context context, List<? extends Map<String, ?>> list,
                          ViewPager pager, LinearLayout layout) {
        this.mContext = context;
        this.mList = list;
        this.mPager = pager;
        this.mLayout = layout;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgView = new ImageView(mContext);
        // Every map needs a non-null name entry, otherwise toString throws.
        String picpath = mList.get(position).get("name").toString();

        Glide.with(mContext)
                .load(picpath)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .into(imgView);

        //add the view
        container.addView(imgView);
        // indicator dot for this page, the first one starts selected
        ImageView imgView2 = new ImageView(mContext);
        imgView2.setImageResource(R.drawable.dot1_w);
        if (position == 0) {
            imgView2.setImageResource(R.drawable.dot2_w);
        }
        // mLayout is set only by the four-argument constructor. A dot is added only while dots
        // number fewer than pages, so a page rebuilt after destroyItem adds none. With three pages
        // created in order, the dots land at indexes 0, 1 and 2, and the first starts as dot2_w.
        if (mLayout.getChildCount() < getCount()) {
            mLayout.addView(imgView2, Math.min(position, mLayout.getChildCount()));
        }
        return imgView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
