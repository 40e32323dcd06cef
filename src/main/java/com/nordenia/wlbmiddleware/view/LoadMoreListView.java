/*
 * Extends ListView with a footer that requests more rows when the list is scrolled to its end or
 * the footer is tapped. doLoadMore sets isLoading and calls OnLoadMoreListener with the size of
 * the list given to setListItem. The caller then calls loadComplete with the total count, which
 * clears isLoading and either keeps the footer or removes it once enough rows are shown. Inside a
 * MyHorizontalScrollView, the footer is widened to viewWidth and its inner view is shifted to stay
 * centred on screen whenever horizontal scrolling stops.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.DisPlayUtil;

import java.util.List;

/**
 * Description：自定义listView 含入加载更多
 */
public class LoadMoreListView extends ListView {
    private Context mContext;
    private MyHorizontalScrollView parentView;//所在的HorizontalScrollView
    private View moreView;//底部view
    private View moreViewChild;//moreView的第一个子View
    private TextView loadMoreView;
    private ProgressBar moreProgressBar;
    private OnLoadMoreListener loadListener;
    private BaseAdapter mAdapter;
    /**
     * Guards doLoadMore and refresh against overlapping requests until loadComplete is called.
     */
    public boolean isLoading = false;
    /**
     * Only its size is read, to report how many rows are loaded, and refresh clears it. It must be
     * set before the first load.
     */
    private List<?> mList;//数据源

    private int viewWidth;//视图宽度
    /**
     * Ensures the pre-draw sizing of the footer runs only once.
     */
    private boolean hasMeasured;//标识布局是否已被测量过
    private int moreViewChildWidth;//默认moreView第一个子view的宽度

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 添加列表项
     */
    public void setListItem(List<?> list) {
        mList = list;
    }

    /**
     * 设置底部moreView的宽度
     *
     * @param width 宽度
     */
    public void setFootViewWidth(int width) {
        viewWidth = width;
    }

    /**
     * 重新设置底部moreView的位置：确保在父HorizontalScrollView显示出来的区间内
     *
     * @param currentX 当前是scrollX
     */
    public void resetFootViewPosition(int currentX) {
        // Centres the inner view within the screen-wide window at scroll offset currentX. For
        // example, a screen of 1080, a child of 300 and scrollX 500 give 390 + 500 = 890.
        int left = (DisPlayUtil.getScreenWidth(mContext) - moreViewChildWidth) / 2 + currentX;
        // Assumes the footer layout places moreViewChild inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreViewChild.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = 8;
        params.bottomMargin = 8;
        moreViewChild.setLayoutParams(params);
    }

    /**
     * 将所在的父容器显示对象传递过来：目前用于底部加载更多的视图进行重新定位，确保在可视区域内
     *
     * @param parent 父容器HorizontalScrollView
     */
    public void setHorizontalScrollView(final MyHorizontalScrollView parent) {
        parentView = parent;
        // Re-centring happens only after the scroll view reports that scrolling has stopped, not
        // on every scroll step.
        parentView.setOnScrollStoppedListener(new MyHorizontalScrollView.OnScrollStoppedListener() {

            @Override
            public void onScrollStopped() {
                //根据滚动的距离重新更改moreView的位置
                resetFootViewPosition(parent.getScrollX());
            }
        });
    }

    private void init(Context context) {
        mContext = context;

        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        // In the layout editor, only the cache colour is applied and no footer is built.
        if (isInEditMode()) {
            return;
        }

        moreView = LayoutInflater.from(context).inflate(R.layout.listfooter_more, null);
        moreViewChild = moreView.findViewById(R.id.loadmore_child);
        ViewTreeObserver vto = moreView.getViewTreeObserver();
        //添加OnPreDrawListener监听对视图进行测量
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Sizing waits for the first pre-draw because moreViewChild has no width before
                // layout; the flag keeps it from running again.
                if (!hasMeasured) {
                    /**
                     * 如果存在父布局HorizontalScrollView，就将底部moreView的宽度设置为viewWidth并重新定位；否则居中显示
                     */
                    if (parentView != null) {//设置子布局居中显示，左右Margin等分
                        //运行在这里，确定了已经测量出view的高和宽
                        ViewGroup.LayoutParams layoutParams = moreView.getLayoutParams();
                        // setFootViewWidth has to be called before this first draw, otherwise the
                        // stored width is still 0.
                        layoutParams.width = viewWidth;
                        moreView.setLayoutParams(layoutParams);

                        moreViewChildWidth = moreViewChild.getWidth();
                        resetFootViewPosition(0);
                    } else {
                        // Without a horizontal parent, the footer root is cast to LinearLayout and
                        // simply centres its content.
                        LinearLayout linearLayout = (LinearLayout) moreView;
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    hasMeasured = true;
                }

                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        moreProgressBar = (ProgressBar) moreView.findViewById(R.id.pull_to_refresh_progress);
        loadMoreView = (TextView) moreView.findViewById(R.id.load_more);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doLoadMore();
            }
        });

        // The footer starts visible with its spinner showing, so it looks like it is loading until
        // the first loadComplete.
        moreView.setVisibility(View.VISIBLE);
        moreProgressBar.setVisibility(View.VISIBLE);
        // The footer is added during construction, before any adapter is set.
        addFooterView(moreView);
        setOnScrollListener(mOnScrollListener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadListener) {
        this.loadListener = loadListener;
    }

    private void doLoadMore() {
        if (loadListener != null && !isLoading) {
            // A footer removed by loadComplete is added back so progress can be shown again.
            if (getFooterViewsCount() == 0) {
                addFooterView(moreView);
                moreView.setVisibility(View.VISIBLE);
                moreView.setEnabled(true);
                loadMoreView.setVisibility(View.VISIBLE);
            }

            moreProgressBar.setVisibility(View.VISIBLE);
            loadMoreView.setText(getContext().getString(R.string.load_more));
            isLoading = true;
            // Its size is passed as the number of rows already loaded.
            loadListener.onLoadMore(mList.size());
        }
    }

    public void refresh() {
        // A refresh during a load is dropped rather than queued.
        if (isLoading) {
            return;
        }

        if (mList != null) {
            // Clearing the shared list and notifying the adapter empties the view, so the reload
            // reports currentRows 0.
            mList.clear();
        }
        mAdapter.notifyDataSetChanged();
        doLoadMore();
    }


    OnScrollListener mOnScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView scrollView, int scrollState) {
            // With a footer attached, getAdapter includes the footer row, so the last position is
            // the footer. Loading starts only when the footer is on screen and visible and
            // scrolling has come to rest.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    && getLastVisiblePosition() == getAdapter().getCount() - 1
                    && moreView.getVisibility() == View.VISIBLE) {

                doLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

        }
    };

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // The cast requires a BaseAdapter. The unwrapped adapter is kept so loadComplete counts
        // data rows only.
        mAdapter = (BaseAdapter) adapter;

    }

    public void loadComplete(int maxCount) {
        mAdapter.notifyDataSetChanged();
        isLoading = false;
        // If rows are still missing, the footer stays tappable: with maxCount 50 and 40 rows it
        // shows the more-data text. At 50 or more rows the footer is hidden and removed.
        if (mAdapter.getCount() < maxCount) {
            if (getFooterViewsCount() == 0) {
                addFooterView(moreView);
            }

            moreView.setVisibility(View.VISIBLE);
            moreView.setEnabled(true);
            moreProgressBar.setVisibility(View.GONE);
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreView.setText(getContext().getString(R.string.more_data));
        } else {
            moreView.setEnabled(false);
            moreView.setVisibility(View.GONE);
            moreProgressBar.setVisibility(View.GONE);
            loadMoreView.setVisibility(View.GONE);
            removeFooterView(moreView);
        }
    }

    public TextView getLoadMoreView() {
        return loadMoreView;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentRows);
    }
}
