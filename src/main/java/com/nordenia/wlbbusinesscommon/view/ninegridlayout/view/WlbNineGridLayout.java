/*
 * A nine-grid image layout whose image slots are filled by Glide, using the same request options
 * for the single-image case and the per-cell case. Both paths skip the memory and disk caches, so
 * each display fetches the URL again. Both also show loading and error placeholders and apply a
 * center crop.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbbusinesscommon.R;

import java.util.List;

/**
 * 自定义的九宫格布局
 */
public class WlbNineGridLayout extends NineGridLayout {
	/**容器宽度*/
	protected int mParentWidth;
	/**单张图时宽高比最大比例*/
	protected static final int MAX_W_H_RATIO = 3;

	public WlbNineGridLayout(Context context) {
		super(context);
	}

	public WlbNineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onClickImage(int position, String url, List<String> urlList) {
		
	}

	@Override
	protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
		// Records the container width handed in by the parent layout before loading.
		mParentWidth = parentWidth;
		RequestOptions options = new RequestOptions()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(R.mipmap.image_placeholder_loading)// 占位图
				.error(R.mipmap.image_placeholder_error)// 错误占位图
				.centerCrop();
		
		Glide.with(mContext).load(url).apply(options).into(imageView);

		// This value goes back to NineGridLayout, which defines what it means.
		return false;
	}

	@Override
	protected void displayImage(RatioImageView imageView, String url) {
		RequestOptions options = new RequestOptions()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(R.mipmap.image_placeholder_loading)
				.error(R.mipmap.image_placeholder_error)
				.centerCrop();
		
		Glide.with(mContext).load(url).apply(options).into(imageView);
	}
}
