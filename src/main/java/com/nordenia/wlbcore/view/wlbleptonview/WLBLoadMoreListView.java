/*
 * ListView with a "load more" footer that asks an OnLoadMoreListener for the next page. A request
 * fires when the list comes to rest with the footer row on screen, or when the footer is tapped,
 * and passes the current item count. The caller appends data and calls loadComplete(total), which
 * either keeps the footer with "more" text or removes it. When a MyHorizontalScrollView parent is
 * set, the footer is stretched to viewWidth and its child is re-centred on the visible part after
 * each scroll stop. setAdapter (a BaseAdapter) and setListItem must come before any load;
 * setHorizontalScrollView and setFootViewWidth must come before the footer's first draw.
 */
package com.nordenia.wlbcore.view.wlbleptonview;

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

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.List;

public class WLBLoadMoreListView extends ListView {

    private OnLoadMoreListener loadListener;
    /**
     * 正在加载
     */
    public boolean isLoading = false;

    /**
     * Caller's data list, expected to be the one the adapter shows: its size is sent as the offset
     * and refresh clears it.
     */
    private List<?> mList;
    private BaseAdapter mAdapter;
    private Context mContext;
    /**
     * moreView is the footer root and moreViewChild the part whose left margin is moved; onPreDraw
     * casts the root to LinearLayout.
     */
    private View moreView, moreViewChild;
    private ProgressBar moreProgressBar;
    private WLBTextViewDark loadMoreView;

    /**
     * listview的父布局
     */
    private MyHorizontalScrollView parentView = null;
    /**
     * 列表标题栏宽度
     */
    private int viewWidth;

    /**
     * footer是否已完成测量
     */
    private boolean hasMeasured;
    /**
     * 底布局wlb_listfooter_more的底部child宽度
     */
    private int moreViewChildWidth;

    /**
     * Must be called before any load, since doLoadMore reads mList.size().
     */
    public void setListItem(List<?> list) {
        mList = list;
    }

    public WLBLoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public WLBLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Read only at the footer's first pre-draw, so later calls do not resize it.
     */
    public void setFootViewWidth(int viewWidth) {

        this.viewWidth = viewWidth;

    }

    /**
     * 根据父布局偏移量动态设置footerview的位置
     *
     * @param offSet
     */
    public void resetFootViewPosition(int offSet) {

        int width = DimenUtil.getScreenWidth(mContext);
        // Centres the child on screen, then shifts it by the horizontal scroll offset; e.g. screen
        // 1080, child 200 gives 440, and offset 300 gives 740, the centre of the visible slice of
        // the wide footer.
        int SCROLL_CENTER = (width - moreViewChildWidth) / 2;
        SCROLL_CENTER += offSet;
        // Cast assumes the child sits in a LinearLayout; the margins are raw pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreViewChild.getLayoutParams();
        params.leftMargin = SCROLL_CENTER;
        params.topMargin = 8;
        params.bottomMargin = 8;
        moreViewChild.setLayoutParams(params);

    }

    /**
     * 将listview的父布局设置进去
     */
    public void setHorizontalScrollView(MyHorizontalScrollView view) {

        parentView = view;
        // The scroll view holds a single listener, so this replaces any set earlier.
        view.setOnScrollStoppedListener(new MyHorizontalScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {

                resetFootViewPosition(view.getScrollX());

            }
        });
    }

    OnScrollListener mOnScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 若已经到底部了且加载更多可见,则加载更多
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getLastVisiblePosition() == getAdapter().getCount() - 1 && moreView.getVisibility() == View.VISIBLE) {
                doLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    };

    private void init(final Context context) {

        mContext = context;

        // 设置Cache色,避免拖动时出现的黑影
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        // In the layout editor the footer is never created, so the load methods have nothing to
        // work on there.
        if (isInEditMode()) {

            return;
        }

        moreView = LayoutInflater.from(context).inflate(R.layout.wlb_listfooter_more, null);

        moreViewChild = moreView.findViewById(R.id.loadmore_child);


        ViewTreeObserver observer = moreView.getViewTreeObserver();
        // Runs before every frame; hasMeasured limits the work to the first one, when
        // moreViewChild has a real width, and returning true lets drawing proceed.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                if (!hasMeasured) {

                    if (parentView != null) {

                        ViewGroup.LayoutParams params = moreView.getLayoutParams();
                        // Footer width becomes viewWidth, which stays 0 unless setFootViewWidth
                        // was called first.
                        params.width = viewWidth;
                        moreView.setLayoutParams(params);

                        moreViewChildWidth = moreViewChild.getWidth();
                        resetFootViewPosition(0);

                    } else {//如果不需要对scrollview进行监听，则直接使用linearlayout
                        // Without a scroll view parent, the child is centred by gravity instead of
                        // margins.
                        LinearLayout linearLayout = (LinearLayout) moreView;
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    hasMeasured = true;
                }

                return true;
            }
        });

        moreProgressBar = (ProgressBar) moreView.findViewById(R.id.pull_to_refresh_progress);
        loadMoreView = (WLBTextViewDark) moreView.findViewById(R.id.load_more);
        moreView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                doLoadMore();

            }
        });
        moreView.setVisibility(View.VISIBLE);
        moreProgressBar.setVisibility(View.VISIBLE);
        // Added before any adapter is set, so the ListView wraps later adapters with the footer.
        addFooterView(moreView);
        setOnScrollListener(this.mOnScrollListener);
    }

    /**
     * 设置监听
     *
     * @param loadListener 在{@link OnLoadMoreListener#onLoadMore(int)} 请求更多
     *                     请求完成时需调用{@link #loadComplete(int)}
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 加载更多
     */
    private void doLoadMore() {
        // Does nothing without a listener or while a load is pending; re-adds the footer if
        // loadComplete removed it. For example, with 20 items held it calls onLoadMore(20).
        if (loadListener != null) {
            if (!isLoading) {
                if (getFooterViewsCount() == 0) {
                    addFooterView(moreView);
                    moreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.VISIBLE);
                }
                moreProgressBar.setVisibility(View.VISIBLE);
                loadMoreView.setText(R.string.common_loading);
                isLoading = true;
                loadListener.onLoadMore(mList.size());
            }
        }
    }

    /**
     * Ignored while loading; otherwise it empties the list, redraws it empty and requests from
     * size 0.
     */
    public void refresh() {

        if (isLoading) {

            return;
        }

        if (mList != null) {
            mList.clear();
        }
        mAdapter.notifyDataSetChanged();

        doLoadMore();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast requires a BaseAdapter, because notifyDataSetChanged is called on it later.
        mAdapter = (BaseAdapter) adapter;
    }

    /**
     * 回调加载更多
     */
    public interface OnLoadMoreListener {
        /**
         * 当在底部时触发。加载更多
         *
         * @param size 当前list数量
         */
        void onLoadMore(int size);
    }

    /**
     * load_more_view显示根据total来控制
     *
     * @param total 总共的数量
     */
    public void loadComplete(int total) {
        mAdapter.notifyDataSetChanged();
        isLoading = false;

        // mAdapter is the unwrapped adapter, so the footer is not counted: 20 of 45 keeps the
        // "more" footer enabled, while 45 of 45 removes it.
        if (mAdapter.getCount() < total) {// 有更多数据
            if (getFooterViewsCount() == 0) {
                addFooterView(moreView);
            }
            moreView.setVisibility(View.VISIBLE);
            moreView.setEnabled(true);
            moreProgressBar.setVisibility(View.GONE);
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreView.setText(getContext().getString(R.string.common_more_data));
        } else {// 所有数据加载完成
            moreView.setEnabled(false);
            moreView.setVisibility(View.GONE);
            moreProgressBar.setVisibility(View.GONE);
            loadMoreView.setVisibility(View.GONE);
            // Once removed, the footer is added back only by a later doLoadMore, for example
            // through refresh.
            removeFooterView(moreView);
        }
    }

    /**
     * 设置是否可见
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 获取加载更多按钮
     *
     * @return 加载更多按钮
     */
    public TextView getLoadMoreView() {
        return loadMoreView;
    }
}
