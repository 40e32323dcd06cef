/*
 * A clickable title row. The constructor inflates home_item_title_view, adds the view with id
 * layout to itself and forwards each click on it to the no-argument callback; clicks are ignored
 * while no callback is set.
 */
package com.nordenia.business.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalderex.R;

public class HomeItemTitleView extends RelativeLayout {
	private RelativeLayout layout;
	private HomeItemTitleViewCallback callback;

	public HomeItemTitleViewCallback getCallback() {
		return callback;
	}

	public void setCallback(HomeItemTitleViewCallback callback) {
		this.callback = callback;
	}

	public HomeItemTitleView(Context context) {
		this(context, null);
	}

	public HomeItemTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.home_item_title_view, this, false);
		// Only the view found by this id is added, not the inflated root. addView throws
		// IllegalStateException if that view already has a parent.
		layout = (RelativeLayout) view.findViewById(R.id.layout);
		addView(layout);

		layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.callback();
				}
			}
		});
	}

	public interface HomeItemTitleViewCallback {
		void callback();
	}
}
