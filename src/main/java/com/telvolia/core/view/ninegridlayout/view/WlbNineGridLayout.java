/*
 * Same-named subclass of the shared nine-grid layout, so XML can refer to it from this package;
 * both constructors only pass their arguments to the parent.
 */
package com.telvolia.core.view.ninegridlayout.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自定义的九宫格布局，与 com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout 相同
 * （布局 layout_item_photomanagelist 用这个类名）
 */
public class WlbNineGridLayout extends com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout {

	public WlbNineGridLayout(Context context) {
		super(context);
	}

	public WlbNineGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
