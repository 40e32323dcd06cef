package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures itself at the full height of all its rows, so it can sit inside a
 * ScrollView and let that parent do the scrolling.
 */
public class MMListViewForScrollView extends ListView{  
    private static String TAG="ListViewForScrollView";  
    public MMListViewForScrollView(Context context) {  
  
        super(context);  
    }  
    public MMListViewForScrollView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
    public MMListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30-bit size field of a
        // MeasureSpec; with AT_MOST, ListView measures every row and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }

    public void setVisible(boolean visible) {
        this.setVisibility(visible ? VISIBLE : GONE);
    }
}
