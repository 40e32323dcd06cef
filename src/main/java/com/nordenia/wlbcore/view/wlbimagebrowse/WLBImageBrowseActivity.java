/*
 * Shows a swipeable, zoomable gallery of image paths or URLs passed in intent extras, starting at
 * a given index. start packs the path list, start index and show-index flag. getPageParam unpacks
 * them, and personalMethod then sets the action-bar counter and builds the ImagePagerAdapter on
 * the pager found in initView. Each page is a PhotoView: pictures load through Glide, while PDFs
 * and other files show a fixed icon. Selecting a page updates mPageIndex and refreshes the
 * "current/total" title.
 */
package com.nordenia.wlbcore.view.wlbimagebrowse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.imagetool.LCCImageTool;
import com.nordenia.wlbcore.view.photoview.HackyViewPager;

import java.util.ArrayList;

public class WLBImageBrowseActivity extends BaseModelActivity {

    private int mPageIndex = 0;
    private ImagePagerAdapter mImageAdapter = null;
    private HackyViewPager mViewPager = null;
    private ArrayList<String> photopaths = new ArrayList<>();
    private boolean mShowIndex = true;
    private static final String PHOTO_PATHS = "photopaths";
    private static final String INDEX = "index";
    private static final String SHOW_INDEX="showindex";
    /**
     * Total page count used in the title, taken from the path list size in getPageParam; it stays
     * 0 if no list was passed.
     */
    private int countAll=0;

    public static void start(Context c, ArrayList<String> photopaths, int index, boolean showIndex) {
        Intent intent = new Intent(c, WLBImageBrowseActivity.class);
        intent.putExtra(PHOTO_PATHS, photopaths);
        intent.putExtra(INDEX, index);
        intent.putExtra(SHOW_INDEX, showIndex);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_wlb_image_browse);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        mViewPager = findViewById(R.id.image_vp);
    }

    @Override
    protected void getPageParam() {
        Intent it = getIntent();
        if (it.hasExtra(PHOTO_PATHS)) {
            photopaths = it.getStringArrayListExtra(PHOTO_PATHS);
        }
        mPageIndex = it.getIntExtra(INDEX, 0);
        mShowIndex = getIntent().getBooleanExtra(SHOW_INDEX, true);
        // Without the paths extra, photopaths stays the empty list from its initializer, so the
        // pager shows no pages and the title reads "1/0".
        countAll=photopaths.size();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void personalMethod() {
        // Relies on getPageParam and initView having already run, since it uses photopaths,
        // mPageIndex and mViewPager.
        changeTitle();
        initImagePagerAdapter();
    }

    private void changeTitle(){
        //在actionbar显示当前页/总数
        if(mShowIndex){
            // mPageIndex is zero-based, so with index 2 and five paths the title reads "3/5". When
            // mShowIndex is false the title is never set.
            String imgIndexTitle = String.format("%s/%s",mPageIndex+1,countAll);
            getActionBar().setTitle(imgIndexTitle);
        }
    }

    private void initImagePagerAdapter() {
        mImageAdapter = new ImagePagerAdapter(getApplicationContext(), photopaths);
        mViewPager.setAdapter(mImageAdapter);
        mViewPager.setCurrentItem(mPageIndex);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                mPageIndex=i;
                changeTitle();
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    // PagerAdapter适配器
    public class ImagePagerAdapter extends PagerAdapter {
        ArrayList<String> pathList;
        Context mContext;

        public ImagePagerAdapter(Context c, ArrayList<String> pl) {
            mContext = c;
            pathList = pl;
        }

        public ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default PagerAdapter result, so existing pages are not rebuilt when
            // notifyDataSetChanged is called.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setBackgroundColor(getResources().getColor(R.color.greywhite));
            String imgSrc = pathList.get(position);
            if (LCCImageTool.isPicture(imgSrc)) {
                 // The name "novideo.jpg" is matched case-insensitively and loads the app's
                 // "novideo" mipmap by name instead of a file.
                 if (imgSrc.toLowerCase().equals("novideo.jpg")) {
                    Glide.with(mContext).load(getResource("novideo")).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.image_placeholder_error_transparent).into(photoView);
                } else {
                    if(imgSrc.contains("http")||imgSrc.contains("file://")){

                    }else{
                        imgSrc="file://"+imgSrc;
                    }
                    // The memory cache is skipped while the disk cache stores everything; a failed
                    // load shows the transparent error placeholder.
                    Glide.with(mContext).load(imgSrc).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.image_placeholder_error_transparent).into(photoView);
                }
            } else if (LCCImageTool.isPDF(imgSrc)) {
                photoView.setBackgroundResource(R.mipmap.icon_pdf);
            } else {
                photoView.setBackgroundResource(R.mipmap.icon_other);
            }

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            // The PhotoView itself is the page key, which is why isViewFromObject compares by
            // identity and destroyItem casts the object back to a View.
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

    }

    public int getResource(String imageName) {
        // Looks up a mipmap by name in this package; an unknown name yields 0.
        int resId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return resId;
    }

}
