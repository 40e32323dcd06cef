/*
 * Shows a list of file paths as swipeable full-screen pages, starting at a given index, with an
 * optional "current/total" title. The static start method packs the path list, start index and
 * title flag into the intent; onCreate reads them back, sets the title and installs
 * ImagePagerAdapter on the pager. The adapter builds one PhotoView per page and removes it when
 * the pager drops it. The page-change listener keeps mPageIndex in step with the pager so that
 * changeTitle always reflects the visible page.
 */
package com.telvolia.core.view.photochooser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;
import com.telvolia.core.view.photoview.HackyViewPager;
import com.telvolia.core.view.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 多图浏览列表
 */
public class ImageBrowseActivity extends ActivitySupportParent {
	private static final String SHOW_INDEX = "showindex";
	private static final String PHOTO_PATHS = "photopaths";
	private static final String INDEX = "index";

    ProgressBar loading;

    private int mPageIndex = 0;
	private ImagePagerAdapter mImageAdapter = null;
	private HackyViewPager mViewPager = null;
	private ArrayList<String> photopaths = new ArrayList<String>();

	private boolean mShowIndex = true;

	public static void start(Context context,ArrayList<String> photopaths, int index,boolean showIndex) {
		Intent localIntent = new Intent(context, ImageBrowseActivity.class);
		localIntent.putExtra(PHOTO_PATHS, photopaths);
		localIntent.putExtra(INDEX, index);
		localIntent.putExtra(SHOW_INDEX, showIndex);
		// NEW_TASK lets this be started from a non-Activity context such as the application
		// context.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(localIntent);
	}


	/**
	 * Total page count shown after the slash; it stays 0 until the path list has been read in
	 * onCreate.
	 */
	int countAll = 0;



	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_image_browse);
		getActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager = (HackyViewPager)findViewById(R.id.image_vp);
        loading = (ProgressBar) findViewById(R.id.loading);

		Intent intent = getIntent();
		if (intent.hasExtra(PHOTO_PATHS)) {
			photopaths = intent.getStringArrayListExtra(PHOTO_PATHS);
		}
		mPageIndex = intent.getIntExtra(INDEX, 0);

        // Assigns mShowIndex from the extra, default true, and tests it in the same step.
        if (mShowIndex = getIntent().getBooleanExtra(SHOW_INDEX, true)) {//true 显示数量
            getActionBar().setTitle((mPageIndex + 1) + "/"+countAll);
        }

		// With three paths and index 0 the title becomes "1/3"; an intent without the path extra
		// keeps the empty list, giving "1/0".
		countAll = photopaths.size();
		if (mShowIndex) {//true 显示数量
			changeTitle();
		}
		initImagePagerAdapter();
	}

	private void initImagePagerAdapter() {
		mImageAdapter = new ImagePagerAdapter(getApplicationContext(), photopaths);
		mViewPager.setAdapter(mImageAdapter);
		// The current item is set before the listener is attached, so this jump does not call
		// onPageSelected; the title was already set in onCreate.
		mViewPager.setCurrentItem(mPageIndex);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// The pager passes a zero-based position; changeTitle adds one for display.
				mPageIndex = arg0;
				if (mShowIndex) {//true 显示数量
					changeTitle();
				}
			}
		});
	}

	/*
	 * 改变action bar title
	 */
	private void changeTitle() {
        String title = (mPageIndex + 1) + "/"+countAll;
        getActionBar().setTitle(title);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one in onPause so the statistics service can pair start and
		// end.
		StatService.onPageStart(this, "ImageBrowseActivityp");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "ImageBrowseActivityp");
	}

	public class ImagePagerAdapter extends PagerAdapter {
		Context mContext;
		ArrayList<String> pathList;

		public ImagePagerAdapter(Context context, ArrayList<String> list) {
			this.mContext = context;
			this.pathList = list;
		}
		public ImagePagerAdapter() {

		}

		@Override
		public int getCount() {
			return pathList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the PhotoView returned by instantiateItem, so it can be cast and
			// removed directly.
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setBackgroundColor(getResources().getColor(R.color.color_DCDCDC));

			String path = pathList.get(position);
			// Classification is by substring, tested in order picture, then PDF, then anything
			// else, which gets a generic icon.
			if(LCCImageTool.isPicture(path)){
				// 本地路径补上 file:// 前缀
				if(!path.contains("http") && !path.contains("file://")){
                    path = "file://"+path;
				}
                 // Memory and disk caching are both off, so every page instantiation reloads the
                 // image from its source.
                 Glide.with(mContext).load(path).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.image_placeholder_error_transparent)
                         .into(photoView);
			}
			else if(LCCImageTool.isPDF(path)){
				photoView.setBackgroundResource(R.drawable.pad_icon_pdf);
			}
			else {
				photoView.setBackgroundResource(R.drawable.pad_icon_other);
			}
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key.
			return arg0 == arg1;
		}
	}

	class ViewCache {
		PhotoView view;
	}


}
