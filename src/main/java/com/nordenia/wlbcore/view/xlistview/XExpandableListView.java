package com.nordenia.wlbcore.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.utils.DisPlayUtil;

/**
 * 封装ExpandableListView
 *
 */
public class XExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	// 拉动距离的阻尼系数
	protected static final float OFFSET_RADIO = 1.8f;
	// 上拉超过此距离时进入加载更多的准备状态
	protected static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Scroller duration in milliseconds for header and footer spring-back.
	 */
	protected final static int SCROLL_DURATION = 400; // scroll back duration
	/**
	 * Stored in mScrollBack so computeScroll knows whether the scroller drives the header height
	 * or the footer margin.
	 */
	protected final static int SCROLLBACK_HEADER = 0;
	protected final static int SCROLLBACK_FOOTER = 1;

	/**
	 * -1 means no gesture is being tracked; onTouchEvent seeds it from the next event.
	 */
	protected float mLastY = -1; // save event y
	protected Scroller mScroller; // used for scroll back
	protected OnScrollListener mScrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	protected IXListViewRefreshListener mOnRefresh;
	protected IXListViewLoadMore mLoadMore;

	// -- header view
	protected XListViewHeader mHeaderView;
	protected RelativeLayout mHeaderViewContent;
	protected TextView mHeaderTimeView;
	/**
	 * Stays 0 until the header's first layout, so until then any visible height counts as past
	 * full height.
	 */
	protected int mHeaderViewHeight; // header view content height
	protected boolean mEnablePullRefresh = true;
	protected boolean mPullRefreshing = false; // is refreashing.

	// -- footer view
	protected XListViewFooter mFooterView;
	protected boolean mEnablePullLoad = false;
	protected boolean mPullLoading = false;// 上拉加载是否正在加载
	protected boolean mIsFooterReady = false;	//是否已添加“加载更多”的视图

	// total list items, used to detect is at the bottom of listview.
	protected int mTotalItemCount;

	// for mScroller, scroll back from header or footer.
	protected int mScrollBack;

	public XExpandableListView(Context context) {
		super(context);
		// In the layout editor init is skipped; computeScroll also returns early there because
		// mScroller is null.
		if (isInEditMode()) {
			return;
		}

		initWithContext(context);
	}

	public XExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			return;
		}

		initWithContext(context);
	}

	public XExpandableListView(Context context, AttributeSet attrs,
							   int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode()) {
			return;
		}

		initWithContext(context);
	}

	protected void initWithContext(Context context) {
		requestFocus();
		requestFocusFromTouch();

		mScroller = new Scroller(context, new DecelerateInterpolator());
		// super receives this. The overridden setOnScrollListener only stores the caller's
		// listener, and this class forwards to it.
		super.setOnScrollListener(this);

		// init header view
		mHeaderView = new XListViewHeader(context);
		mHeaderViewContent = (RelativeLayout) mHeaderView
				.findViewById(R.id.xlistview_header_content);
		mHeaderTimeView = (TextView) mHeaderView
				.findViewById(R.id.xlistview_header_time);
		addHeaderView(mHeaderView);

		// init footer view
		mFooterView = new XListViewFooter(context);
		mFooterView.setBackgroundColor(0xFFFFFFFF);

		// init header height
		mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Measured once, then the listener is removed so later layouts don't
						// overwrite it.
						mHeaderViewHeight = mHeaderViewContent.getHeight();
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		// Both features start off and must be turned on with setPullLoadEnable or
		// setPullRefreshEnable.
		disablePullLoad();//不显示“加载更多”的视图，不可点击
		disablePullRefreash();//不显示刷新头
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// 列表最后一项不可见时，才添加“加载更多”的视图（只添加一次）
		if (!mIsFooterReady && getAdapter()!=null && getLastVisiblePosition() != getAdapter().getCount() - 1) {
			// The footer is added at most once, and only once the adapter's last item is not
			// visible.
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	// enable or disable pull down refresh functionality.
	/**
	 * 打开刷新
	 * @param l
	 */
	public void setPullRefreshEnable(IXListViewRefreshListener l) {
		mEnablePullRefresh = true;
		// disablePullRefreash uses INVISIBLE instead of GONE, so the header content keeps its
		// measured height.
		mHeaderViewContent.setVisibility(View.VISIBLE);
		mOnRefresh = l;
	}

	/**
	 * 禁止刷新
	 */
	public void disablePullRefreash() {
		mEnablePullRefresh = false;
		mHeaderViewContent.setVisibility(View.INVISIBLE);
	}

	// enable or disable pull up load more functionality.
	/**
	 * 打开加载更多
	 * @param l
	 */
	public void setPullLoadEnable(IXListViewLoadMore l) {
		mEnablePullLoad = true;
		mLoadMore = l;
		// Clears any leftover loading flag, because startLoadMore does nothing while it is set.
		mPullLoading = false;
		mFooterView.show();
		mFooterView.setState(0); // 普通状态
		//点击加载更多，执行加载更多操作
		mFooterView.requestFocusFromTouch();
		mFooterView.requestFocus();
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	/**
	 * 设置 footerView 不可见，不可点击
	 */
	public void disablePullLoad() {
		mEnablePullLoad = false;
		// Undone only by showPullLoad, which sets VISIBLE again. hidePullLoad leaves the
		// visibility as it is.
		mFooterView.setVisibility(GONE);
		mFooterView.hide();
		//让mFooterView不可点击
		mFooterView.setOnClickListener(null);
	}

	/**
	 * 设置 footerView 不可见
	 */
	public void hidePullLoad() {
		mEnablePullLoad = false;
		mFooterView.hide();
	}

	/**
	 * 数据不足一页时隐藏 footerView，否则显示
	 */
	public void hidePullLoad(int realSize) {
		// Throws NumberFormatException if pagesize is not an integer. With a page size of 20, 19
		// rows hide the footer and 20 show it.
		if (realSize < Integer.parseInt(DisPlayUtil.pagesize(getContext()))) {
			mEnablePullLoad = false;
			mFooterView.hide();
		}else{
			showPullLoad();
		}
	}

	/**
	 * 数据不超过pageSize时隐藏 footerView，否则显示
	 */
	public void hidePullLoad(int realSize,int pageSize) {
		// Boundary is inclusive here: 20 rows with pageSize 20 hide the footer.
		if (realSize <= pageSize) {
			mEnablePullLoad = false;
			mFooterView.hide();
		}else{
			showPullLoad();
		}
	}

	/**
	 * 设置 footerView 可见
	 */
	public void showPullLoad() {
		mEnablePullLoad = true;
		mFooterView.setVisibility(View.VISIBLE);
		mFooterView.show();
	}

	/**
	 * 分页刷新
	 */
	public void showReload() {
		// Clears the loading flag so the next pull or click can retry.
		mPullLoading = false;
		mFooterView.requestFocusFromTouch();
		mFooterView.setState(4); // 异常状态
	}

	/**
	 * 刷新完成
	 * @param refreshTime
	 */
	public void stopRefresh(String refreshTime) {
		// Ignored unless a refresh is running.
		if (mPullRefreshing == true) {
			mPullRefreshing = false;
			mHeaderTimeView.setText(refreshTime);
			resetHeaderHeight();
		}
	}

	/**
	 * 加载更多完成
	 */
	public void stopLoadMore() {
		if (mPullLoading == true) {
			mPullLoading = false;
			mFooterView.setState(0); // 普通状态
		}
	}

	/**
	 * 设置刷新时间
	 * @param refreshTime
	 */
	public void setRefreshTime(String refreshTime) {
	}

	/**
	 * 加载完成
	 */
	public void loadComplete() {
		// After this only setPullLoadEnable, showPullLoad or loadComplete(size, pageSize) turns
		// loading back on.
		if (mPullLoading == true) {
			mPullLoading = false;
			mFooterView.setState(3); // 加载结束状态
			//加载结束，禁止上拉加载
			mEnablePullLoad = false;
		}
	}

	/**
	 * 加载完成
	 */
	public void loadComplete(int size,int pageSize) {
		// Runs even if no load was pending. For example, size 15 with pageSize 20 gives the end
		// state, and size 20 gives the normal state.
		mPullLoading = false;
		if (size < pageSize) {
			mFooterView.setState(3); // 加载结束状态
			//加载结束，禁止上拉加载
			mEnablePullLoad = false;
		}else{
			mFooterView.setState(0); // 普通状态
			mEnablePullLoad = true;
		}
	}

	protected void invokeOnScrolling() {
		if (mScrollListener instanceof IXScrollListener) {
			IXScrollListener l = (IXScrollListener) mScrollListener;
			l.onXScrolling(this);
		}
	}

	/**
	 * 每次拉伸时，都会调用此方法
	 * @param delta
	 */
	protected void updateHeaderHeight(float delta) {
		//只有case ACTION_MOVE时，才会调用此方法。
		mHeaderView.setVisiableHeight((int) delta	+ mHeaderView.getVisiableHeight());

		// Shows the release state once the visible height passes the measured content height.
		if (mEnablePullRefresh && !mPullRefreshing) {	//可以拉伸刷新 并且 没有在刷新状态
			if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
				mHeaderView.setState(1); // 松开刷新状态
			} else {
				mHeaderView.setState(0); // 普通状态
			}
		}
		// Keeps the list pinned to the top while the header grows.
		setSelection(0); // 拉动时滑动到第一个位置
	}

	/**
	 * reset header view's height.
	 */
	protected void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) // not visible.
			return;

		// refreshing and header isn't shown fully. do nothing.
		if (mPullRefreshing && height <= mHeaderViewHeight) {
			// While refreshing with the header only partly shown, it is left where it is.
			return;
		}

		int finalHeight = 0; // default: scroll back to dismiss header.
		// While refreshing and over-pulled, it snaps back to full height. For example, height 200
		// and header 120 scroll by -80. Otherwise it collapses to 0.
		if (mPullRefreshing && height > mHeaderViewHeight) {
			finalHeight = mHeaderViewHeight;
		}

		mScrollBack = SCROLLBACK_HEADER;

		// 从当前高度滚动到finalHeight，真正的滚动在computeScroll中执行
		mScroller.startScroll(0, height,0, finalHeight - height,SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	/**
	 * reset header view's height，回弹距离多出100
	 */
	protected void resetHeaderHeight(int y) {
		int height = mHeaderView.getVisiableHeight();
		if (height == 0) // not visible.
			return;

		// refreshing and header isn't shown fully. do nothing.
		if (mPullRefreshing && height <= mHeaderViewHeight) {
			return;
		}

		int finalHeight = 0;
		if (mPullRefreshing && height > mHeaderViewHeight) {
			finalHeight = mHeaderViewHeight;
		}

		mScrollBack = SCROLLBACK_HEADER;

		// The scroll stops 100 px short of the target: height 200 with target 0 scrolls by -100
		// and ends at 100.
		mScroller.startScroll(0, height,0 ,finalHeight - height + 100 ,SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}
	/**
	 * 每次拉伸时，也会调用此方法
	 * @param delta
	 */
	protected void updateFooterHeight(float delta) {
		// The margin grows as the finger moves up, because the caller passes -offset.
		int height = mFooterView.getBottomMargin()  + (int) delta;
		if (mEnablePullLoad && !mPullLoading) {
			if (height > 50) { // height enough to invoke load more.(超过50就会显示）
				mFooterView.setState(1); // 准备状态
			} else {
				mFooterView.setState(0); // 普通状态
			}
		}
		mFooterView.setBottomMargin(height);
	}

	/**
	 * 手指放开时，调用此方法会让footView回弹到消失的位置
	 */
	protected void resetFooterHeight() {
		int bottomMargin = mFooterView.getBottomMargin();
		if (bottomMargin > 0) {
			mScrollBack = SCROLLBACK_FOOTER;
			//从bottomMargin的位置回退到0的位置
			mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * 开始加载更多
	 */
	protected void startLoadMore() {
		// Click, release and idle scroll can all call this; the loading flag keeps it to one load
		// at a time.
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			mFooterView.setState(2); // 加载中状态
			if (mLoadMore != null) {
				mLoadMore.onLoadMore();//加载数据
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds the position if the first event seen is not ACTION_DOWN.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// deltaY is positive when the finger moves down. Divided by OFFSET_RADIO, a 90 px
				// drag grows the header by 50 px.
				final float deltaY = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				// The header branch wins at the top. The footer is handled only when the header
				// condition fails.
				if ((getFirstVisiblePosition() == 0) && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0) && !mPullRefreshing) {
					// the first item is showing, header has shown or pull down.
					if (mEnablePullRefresh) {
						updateHeaderHeight(deltaY / OFFSET_RADIO);
						invokeOnScrolling();
					}
				//底部： 最后一个元素 且 footer已拉出或者往上拉
				} else if (getLastVisiblePosition() == mTotalItemCount - 1) {
					float offset = deltaY / OFFSET_RADIO;
					if ((mFooterView.getBottomMargin() > 0
							|| offset < 0) && !mPullLoading && mEnablePullLoad) {
						// Negated so that an upward drag (negative offset) increases the bottom
						// margin.
						updateFooterHeight(-offset);
					}
				}
				break;
			default:
				// UP, CANCEL and every other action end the gesture.
				mLastY = -1; // reset
				if (getFirstVisiblePosition() == 0) {
					// invoke refresh
					startOnRefresh();
					// Must follow startOnRefresh, so that it sees mPullRefreshing and settles at
					// full height instead of collapsing.
					resetHeaderHeight();
				} else if (getLastVisiblePosition() == mTotalItemCount - 1) {
					//执行上拉加载更多操作
					startLoadMore();
					//把footer回弹到不可见的位置
					resetFooterHeight();
				}
				break;
		}
		// Always passed on so normal list scrolling still happens.
		return super.onTouchEvent(ev);
	}

	protected void startOnRefresh() {
		// 允许刷新 且 刷新View已完全拉出 且 不是刷新状态
		if (mEnablePullRefresh && mHeaderView.getVisiableHeight() > mHeaderViewHeight && !mPullRefreshing) {
			// invoke refresh
			mPullRefreshing = true;
			mHeaderView.setState(2); // 刷新中状态
			if (mOnRefresh != null) {
				mOnRefresh.onRefresh();
			}
		}
	}

	@Override
	public void computeScroll() {
		if (isInEditMode()) {
			return;
		}

		if (mScroller.computeScrollOffset()) {	//滚动未结束时返回true
			if (mScrollBack == SCROLLBACK_HEADER) {
				mHeaderView.setVisiableHeight(mScroller.getCurrY());
			} else {
				mFooterView.setBottomMargin(mScroller.getCurrY());
			}
			// Keeps computeScroll running every frame until the scroller finishes.
			postInvalidate();
			invokeOnScrolling();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored only; the list's real scroll listener stays this.
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The caller's listener is told first, then loading starts automatically when scrolling
		// settles at the bottom.
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
		//滑动结束 并且 footView处于显示状态 并且 处于底部
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& mEnablePullLoad && mFooterView.getVisibility() == View.VISIBLE
				&& getLastVisiblePosition() == mTotalItemCount - 1) {

			//执行上拉加载更多操作
			startLoadMore();
			//把footer回弹到不可见的位置
			resetFooterHeight();
		}
	}

	/**
	 * 监听item滑动位置
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// send to user's listener
		mTotalItemCount = totalItemCount;
		// mTotalItemCount, set just above, counts header and footer rows, and onTouchEvent
		// compares against it to detect the bottom.
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
