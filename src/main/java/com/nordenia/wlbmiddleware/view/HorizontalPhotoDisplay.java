/*
 * A horizontally scrolling strip of square thumbnails, one per path string, loaded through the
 * Universal Image Loader singleton. The constructor reads size attributes, adds a LinearLayout
 * container and builds an empty strip. setmPaths then replaces the list, clears the old thumbnails
 * and rebuilds them. Each thumbnail gets the current click listener when it is built, so
 * setOnImageClick must be called before paths are set for the listener to apply.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.task.AsyncImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;

public class HorizontalPhotoDisplay extends HorizontalScrollView {

	Context mContext;
	AsyncImageLoader asyncImageLoader;
	TypedArray typedArray;
	private LinearLayout container;
	private DisplayImageOptions options;
	private OnImgClick mOnImageClick;
	private ArrayList<String> mPaths = new ArrayList<String>();

	public HorizontalPhotoDisplay(Context context) {
		this(context, null);
	}

	public HorizontalPhotoDisplay(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalPhotoDisplay(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.horizontalPhotoDisplay);
		// Reads styleable indexes 0, 1 and 3. The defaults are -1 (MATCH_PARENT) for width, 100
		// pixels for height and 1 for the third value, which goes to the FrameLayout.LayoutParams
		// gravity argument.
		int layout_width = (int) typedArray.getDimension(0, -1);
		int layout_height = (int) typedArray.getDimension(1, 100);
		int weight = (int) typedArray.getDimension(3, 1);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layout_width,
				layout_height, weight);
		this.setLayoutParams(lp);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.horizontalphotoview, null);
		this.addView(container);
		// Recycling is done after every attribute has been read, because the TypedArray must not
		// be used afterwards.
		typedArray.recycle();
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.pic_thumb).cacheInMemory(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// If the loader is not yet initialised, these memory-caching options become its global
		// defaults; later calls leave the configuration unchanged.
		imageloaderinit(options, mContext);
		setPhotoDisplay(mPaths);
		asyncImageLoader = new AsyncImageLoader(true);
	}
	
	public void clearCache(){
		asyncImageLoader.clearCache();
	}

	public void setmPaths(ArrayList<String> mPaths) {
		this.mPaths = mPaths;
		// Without clearing, rebuilding would append a second copy of the thumbnails after the old
		// ones.
		if(container.getChildCount()>0){
			container.removeAllViews();
		}
		setPhotoDisplay(mPaths);
	}
	

	public void setPhotoDisplay(ArrayList<String> Paths) {

		// Reuses the container added by the constructor as the first child and only inflates a new
		// one if the scroll view is empty.
		if (this.getChildCount() > 0) {
			container = (LinearLayout) this.getChildAt(0);
		} else {
			container = (LinearLayout) LayoutInflater.from(mContext).inflate(
					R.layout.horizontalphotoview, null);
			this.addView(container);
		}
		// These options turn memory caching off and are passed explicitly to displayImage, so
		// they, not the global defaults, govern each thumbnail.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.pic_thumb).cacheInMemory(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		imageloaderinit(options, mContext);
		for (int i = 0; i <  Paths.size(); i++) {
			ImageView img = (ImageView) LayoutInflater.from(mContext).inflate(
					R.layout.item_horizontalphotoview, null);
			// Converts 72dp to pixels; for example, at a density of 2.0 each thumbnail is 144 by
			// 144 pixels.
			int imgSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 72, mContext.getResources()
							.getDisplayMetrics());
			img.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
			// The path is kept as the view's tag so a click listener can tell which photo was
			// tapped from the view it receives.
			img.setTag(Paths.get(i));
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setOnClickListener(mOnImageClick);

			container.addView(img);
			
			
			final String URL = Paths.get(i);
			String url = URL.replace("file://", "");
			File f = new File(url);
			if (f.exists()) {
				
			}
			imageloaderinit(options, mContext);
			// Loads asynchronously and shows the pic_thumb placeholder until the image arrives.
			ImageLoader.getInstance().displayImage(URL,img,options);
		}
	}

	public OnImgClick getOnImageClick() {
		return mOnImageClick;
	}

	public void setOnImageClick(OnImgClick mOnImageClick) {
		this.mOnImageClick = mOnImageClick;
	}

	public static interface OnImgClick extends View.OnClickListener {

	}


	/**
	 * 首次使用时以 options 为默认显示选项初始化 ImageLoader
	 */
	private static void imageloaderinit(DisplayImageOptions options, Context context) {
		// The isInited check makes sure that only the first caller's options configure the shared
		// loader.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
					.defaultDisplayImageOptions(options).build());
		}
	}
}
