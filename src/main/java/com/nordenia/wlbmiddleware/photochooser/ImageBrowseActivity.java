/*
 * Shows a full-screen pager of images whose paths arrive in the launching intent, opening at a
 * given index. start packs the paths and index; onCreate reads them, stores the count and builds
 * the pager adapter. A page-change listener keeps mPageIndex and the action-bar title, shown as
 * "page/total", in step with swiping. Each page is a PhotoView filled by Glide, and onResume and
 * onPause report the page's start and end to Baidu Mobile Stats.
 */
package com.nordenia.wlbmiddleware.photochooser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.photoview.HackyViewPager;
import com.nordenia.wlbmiddleware.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 查看大图界面
 */
public class ImageBrowseActivity extends ActivitySupportParent {

	private static final String PHOTO_PATHS = "photopaths";
	private static final String INDEX="index";

	private int mPageIndex = 0;
	private ImagePagerAdapter mImageAdapter = null;
	private HackyViewPager mViewPager = null;
	private ArrayList<String> photopaths = new ArrayList<>();
    ProgressBar loading ;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, such as the
     * application context.
     */
    public static void start(Context context, ArrayList<String> imagepaths, int index) {
    	Intent intent = new Intent(context, ImageBrowseActivity.class);
   		intent.putExtra(PHOTO_PATHS, imagepaths);
   		intent.putExtra(INDEX,index);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
    }  
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_browse);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Both values are still 0 here, so the title reads "1/0" until changeTitle below replaces
		// it.
		getActionBar().setTitle(mPageIndex + 1 + "/" + countAll);

		mViewPager = (HackyViewPager) findViewById(R.id.image_vp);
		loading = (ProgressBar) findViewById(R.id.loading);
        Intent intent = getIntent();
        // Without the extra, photopaths stays the empty list, countAll becomes 0 and the pager
        // shows no pages.
        if(intent.hasExtra(PHOTO_PATHS))
        	photopaths = intent.getStringArrayListExtra(PHOTO_PATHS);

        // The index is not clamped; with 3 paths and index 2 the title becomes "3/3".
        mPageIndex = intent.getIntExtra(INDEX,0);
        countAll = photopaths.size();
        changeTitle();

        initImagePagerAdapter();
	}

	int countAll = 0;

    private void initImagePagerAdapter() {
    	
    	// The adapter holds the same list object as photopaths rather than a copy.
    	mImageAdapter = new ImagePagerAdapter(mContext, photopaths);
    	mViewPager.setAdapter(mImageAdapter);

    	// setCurrentItem comes after setAdapter because the pager has no pages to select before it
    	// has an adapter.
    	mViewPager.setCurrentItem(mPageIndex);
    	mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {

				// position is 0-based, so changeTitle adds 1; the first page shows "1/n".
				mPageIndex = position;
				changeTitle();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				 
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				 
			}
		});
    	
	}

	private void changeTitle() {

        String title = (mPageIndex + 1) + "/" + countAll;
        getActionBar().setTitle(title);

    }

	@Override
	public void onResume() {
		super.onResume();
        // The same page name is passed in onPause so the start and end events pair up.
        StatService.onPageStart(ImageBrowseActivity.this, "ImageBrowseActivityp");
	}

	@Override
	  public void onPause() {
	    super.onPause();
        StatService.onPageEnd(ImageBrowseActivity.this, "ImageBrowseActivityp");
	  }
	


	
    /**
     * Builds one PhotoView per page on demand and removes it in destroyItem; since instantiateItem
     * returns the view itself, isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

    	ArrayList<String> pathList;
    	Context mContext;
         
    	public ImagePagerAdapter(Context context, ArrayList<String> pathlist) {
    		mContext = context;
    		pathList = pathlist; 
    	}
    	
		public ImagePagerAdapter() {
			 
		}

		@Override
		public int getCount() {
			return pathList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
 

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
					.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			photoView.setBackgroundColor(getResources().getColor(R.color.imgbg_lightblack));
			String path = pathList.get(position);

			// 本地路径补全 file:// 前缀
			if(!path.contains("http") && !path.contains("file://")){
				path = "file://"+path;
			}
			// If loading fails, Glide shows the error placeholder instead of leaving the page
			// blank.
			Glide.with(mContext)
					.load(path)
					.error(R.drawable.image_placeholder_error_transparent)
					.into(photoView);
			// The view must be added to the container before it is returned; destroyItem removes
			// the same object.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}	 
	}

	class ViewCache{
		PhotoView view;
	}

 
}
