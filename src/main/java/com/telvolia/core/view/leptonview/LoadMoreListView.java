/*
 * Extends ListView with a footer row that asks a listener for more data in two cases: when the
 * list comes to rest with its last row on screen, or when the footer is tapped. doLoadMore sets
 * the isLoading flag and passes the current list size to the listener. loadComplete clears the
 * flag and keeps or removes the footer by comparing the adapter's count with the reported total.
 * setListItem and setAdapter must come before loading, because doLoadMore reads mList while
 * refresh and loadComplete use mAdapter. Inside a MyHorizontalScrollView, the footer's inner view
 * is shifted by the horizontal scroll offset so it stays centred on screen.
 */
package com.telvolia.core.view.leptonview;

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

import com.telvolia.core.R;
import com.telvolia.core.utils.DimenUtil;

import java.util.List;

/**
 * listview 加载更多控件
 * <p/>
 * <p/>
 * 1，使用 setOnLoadMoreListener 来设置加载更多事件
 * 2，使用 loadComplete() 来停止加载更多
 */
public class LoadMoreListView extends ListView {


    /**
     * Held as a BaseAdapter so notifyDataSetChanged can be called on it; it is set by setAdapter.
     */
    private BaseAdapter mAdapter;
    private OnLoadMoreListener loadListener;
    private Context mContext;

    private View moreView;
    /**
     * True from doLoadMore until loadComplete; while it is true, further load requests and refresh
     * calls are ignored.
     */
    public boolean isLoading = false;
    private ProgressBar moreProgressBar;
    private TextView loadMoreView;
    /**
     * The data list whose size is reported as loadedCount and which refresh clears.
     */
    private List<?> mList;


    //处理带有横向滚动的底部加载更多的控件
    private MyHorizontalScrollView parentView;
    /**
     * Width given to the footer on its first draw when a horizontal scroll parent is set.
     */
    private int viewWidth;


    //让底部View在可见区域内水平居中
    public void resetFootViewPosition(int newPosition) {
        int screenWidth = DimenUtil.getScreenWidth(mContext);
        // Example: a 1080 px screen, a 200 px child and a scroll offset of 300 give (1080 - 200) /
        // 2 + 300 = 740. moreViewChildWidth is 0 until the first pre-draw pass, so an earlier call
        // places the child's left edge at the centre instead.
        int leftMargin = (screenWidth-moreViewChildWidth)/2 + newPosition; // 居中所需的左边距 + 横向滚动的偏移量
        // The cast requires the child's parent to be a LinearLayout, which init also assumes for
        // moreView.
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) moreViewChild.getLayoutParams();
        mLayoutParams.leftMargin = leftMargin;
        mLayoutParams.topMargin = 8;
        mLayoutParams.bottomMargin = 8;
        moreViewChild.setLayoutParams(mLayoutParams);
    }

    //初始化父布局的宽度
    public void setFootViewWidth(int newWidth) {
        viewWidth = newWidth;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setListItem(List<?> list) {
        this.mList = list;
    }

    //设置带有横向滚动的 Scrollview
    public void setHorizontalScrollView(MyHorizontalScrollView newParentView) {
        this.parentView = newParentView;
        // Each time horizontal scrolling settles, the footer is re-centred using the final
        // scrollX.
        parentView.setOnScrollStoppedListener(new MyHorizontalScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                resetFootViewPosition(newParentView.getScrollX());
            }
        });
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 当不滚动时
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // 判断是否滚动到底部
                if (getLastVisiblePosition() == getAdapter().getCount() - 1) {
                    // A hidden footer means there is no more data, so no request is made.
                    if (moreView.getVisibility() == View.VISIBLE) {
                        doLoadMore();
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
    private View moreViewChild;


    private void init(Context context) {
        mContext = context;
        this.setCacheColorHint(mContext.getResources().getColor(R.color.transparent));

        // Layout editor previews stop here, so no footer is inflated or attached there.
        if (this.isInEditMode()) {
            return;
        }

        moreView = LayoutInflater.from(context).inflate(R.layout.listfooter_more, null);
        moreViewChild = moreView.findViewById(R.id.loadmore_child);

        moreView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The sizing runs only once; later passes just return true so drawing continues.
                if(!hasMeasured){

                    if (parentView != null) {
                        ViewGroup.LayoutParams parames = moreView.getLayoutParams();
                        // Only values from setFootViewWidth and setHorizontalScrollView given
                        // before this first draw take effect. The width is not reapplied later,
                        // and only onScrollStopped re-centres the child.
                        parames.width = viewWidth;
                        moreView.setLayoutParams(parames);

                        //获取底部View实际宽度
                        moreViewChildWidth = moreViewChild.getWidth();
                        resetFootViewPosition(0);
                    }else {
                        // Without a scroll parent, the footer root must be a LinearLayout and
                        // simply centres its content.
                        LinearLayout mLinearLayout = (LinearLayout) moreView;
                        mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    }

                    hasMeasured = true;
                }

                return true;
            }
        });

        moreProgressBar = (ProgressBar) moreView.findViewById(R.id.pull_to_refresh_progress);
        loadMoreView = (TextView) moreView.findViewById(R.id.load_more);


        // Tapping the footer also requests a load, subject to the same guards in doLoadMore.
        moreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                doLoadMore();
            }
        });

        moreView.setVisibility(View.VISIBLE);
        moreProgressBar.setVisibility(View.VISIBLE);
        // The footer is attached once here; doLoadMore and loadComplete re-add it only after it
        // has been removed.
        addFooterView(moreView);

        this.setOnScrollListener(mOnScrollListener);

    }
    //获取底部View实际宽度
    private int moreViewChildWidth;
    private boolean hasMeasured;


    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadListener = listener;
    }

    private void doLoadMore() {
        if (loadListener != null) {
            if (isLoading == false) {
                // Restores the footer that loadComplete removed when all data was loaded, so a
                // later refresh shows it again.
                if (getFooterViewsCount() == 0) {
                    addFooterView(moreView);
                    moreView.setVisibility(View.VISIBLE);
                    moreView.setEnabled(true);
                    loadMoreView.setVisibility(View.VISIBLE);
                }
                moreProgressBar.setVisibility(View.VISIBLE);
                loadMoreView.setText(R.string.xlistview_footer_hint_normal);
                isLoading = true;

                // Reports how many items are already loaded, for example 20 after one page of 20.
                // mList must have been set through setListItem.
                loadListener.onLoadMore(mList.size());
            }
        }
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        if (isLoading) { // 如果正在加载中,不允许刷新,防止错位
            return;
        }
        // Clearing the list before doLoadMore makes it report 0 loaded, so the listener starts
        // from the beginning.
        if (mList != null) {
            mList.clear();
        }
        mAdapter.notifyDataSetChanged();
        doLoadMore();
    }


    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any adapter passed here must be a BaseAdapter, or the cast throws ClassCastException.
        mAdapter = (BaseAdapter) adapter;
    }

    public void loadComplete(int total) {
        mAdapter.notifyDataSetChanged();
        isLoading = false;
        // Example: 20 rows with a total of 45 keep the footer showing the more-data text. 45 of 45
        // hide and remove it, which also stops scroll-triggered loads.
        if (mAdapter.getCount() < total) {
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

    public interface OnLoadMoreListener {
        void onLoadMore(int loadedCount);
    }

    /**
     * Exposes the footer text view; doLoadMore and loadComplete overwrite its text and visibility.
     */
    public TextView getLoadMoreView() {
        return loadMoreView;
    }
}
