/*
 * Adapts a list of items to a RecyclerView and always adds one footer row after the data that
 * shows the paging state and drives loading of further pages. Scroll callbacks track the last
 * visible position. Dragging onto the footer moves the state to PREPARE, and coming to rest there
 * moves it to LOADING and asks the LoadMoreListener for more. Callers report results through
 * setDatas, loadMoreDatasSuccess, noMoreDate or loadMoreDatasFail, which merge rows, notify the
 * view and set the state. setState keeps mState, the mLoading lock and the footer view in step,
 * while subclasses supply row holders and view types.
 */
package com.nordenia.wlbmiddleware.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.AppLog;

import java.util.List;

/**
 * 封装 RecyclerView.Adapter 扩充支持 footer
 */
public abstract class LeptonAdapter<T> extends RecyclerView.Adapter<LeptonViewHolder> {
    public static final int STATE_NORMAL = 0;//正常
    public static final int STATE_PREPARE = 1;//准备加载
    public static final int STATE_LOADING = 2;//加载中
    public static final int STATE_FAILED = 3;//加载失败
    public static final int STATE_FINISHED = 4;//数据加载完成
    /**
     * Negative ids keep the footer apart from subclass types. An override of viewType must not
     * return -1, or its rows would be built as the footer.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_NORMAL = -2;
    /**
     * Lists passed in are stored as given, not copied, so later appends go into the caller's list.
     */
    private List<T> mDatas;//数据集合
    private FooterViewHolder mFooterViewHolder;
    /**
     * Updated on every scroll. The footer counts as reached when this value plus one reaches
     * getItemCount: 20 items give 21 rows, and the footer sits at position 20.
     */
    private int mLastVisibleItemPosition;//最后一个可见Item的Position
    private OnDataChangeListener<T> mOnDataChangeListener;
    private OnDataLoadFinished mOnDataLoadFinished;
    private int mState = STATE_NORMAL;//当前状态
    /**
     * Starts true so no scroll can trigger a load before the first data arrives. setState sets it
     * true only for STATE_LOADING and false for every other state.
     */
    private boolean mLoading = true;//是否正在加载，默认为正在加载状态
    private boolean mNoMoreData = false;//无更多数据
    private OnItemClickListener<T> mOnItemClickListener;
    /**
     * Subclasses use it as the paging cursor; the load-more subclass advances it by mPageSize.
     */
    protected int mPageIndex = 0;//当前页数
    /**
     * A response with fewer items than this marks the list as complete in loadMoreDatasSuccess.
     */
    protected int mPageSize = 20;//每一页的数量
    private LoadMoreListener mLoadMoreListener;

    public void setOnDataLoadFinished(OnDataLoadFinished onDataLoadFinished) {
        mOnDataLoadFinished = onDataLoadFinished;
    }

    public void setOnDataChangeListener(OnDataChangeListener<T> onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public LeptonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            Log.d("zzh", "创建 footer");
            // Only one footer holder is ever built, and that same instance is returned for later
            // footer requests, so setState can update it directly.
            if (mFooterViewHolder == null) {
                View view = inflater.inflate(R.layout.load_more_footer, parent, false);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_footer_failed);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry tap only works after a failure and while no load is running.
                        // setState(STATE_LOADING) locks out further taps before the listener is
                        // called.
                        if (mState == STATE_FAILED && mLoadMoreListener != null && !mLoading) {
                            setState(STATE_LOADING);
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                });
                mFooterViewHolder = new FooterViewHolder(view);
                // Brings a newly built footer up to any state that was set before it existed.
                mFooterViewHolder.setState(mState);
            }
            return mFooterViewHolder;
        }
        return viewHolder(inflater, parent, viewType);
    }

    /**
     * 绑定ViewHolder 子类实现
     */
    protected abstract LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int type);

    @Override
    public void onBindViewHolder(final LeptonViewHolder holder, final int position) {
        // The last position is always the footer, so data rows are bound only below it. Binding
        // the footer means the end of the list came into view, and this is reported through
        // mOnDataLoadFinished.
        if (position != getItemCount() - 1) {
            holder.bindDataToViewHolder(mDatas.get(position), position);
            //设置监听
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time and looks the item up again in
                        // mDatas on each click.
                        mOnItemClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                    }
                });
            }
        } else if (mOnDataLoadFinished != null) {
            mOnDataLoadFinished.onFinish();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer; with no data list, the footer is the only row.
        if (mDatas != null) {
            AppLog.d("zzh", "count = " + (mDatas.size() + 1));
            return mDatas.size() + 1;
        } else {
            AppLog.d("zzh", "count = 1");
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("zzh", "postion = "+ position);
        Log.d("zzh", "getItemCount() =" + getItemCount());
        // Every row except the last gets its type from the subclass hook.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return viewType(position);
        }
    }

    /**
     * 返回正常的 type
     */
    protected int viewType(int positon) {
        return TYPE_NORMAL;
    }

    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is created once and reused if the adapter is attached again.
        if (mScrollListener == null) mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //加载完后滚动
                if (!mLoading && !mNoMoreData && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItemPosition + 1 >= getItemCount()) {
                    // Coming to rest with the footer in view starts a load. The mLoading and
                    // mNoMoreData checks block repeat requests while a load is running or after
                    // the last page.
                    setState(STATE_LOADING);
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only LinearLayoutManager provides the last visible position used here, so any
                // other layout manager fails at once with an exception.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    //RecyclerView 最后一个可见的 itemPosition
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                } else {
                    throw new RuntimeException("仅支持LinearLayoutManager");
                }
                //准备加载
                if (!mLoading && !mNoMoreData && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING &&
                        mLastVisibleItemPosition + 1 >= getItemCount()) {
                    // While the user is still dragging onto the footer, the state only moves to
                    // PREPARE; the load itself waits for onScrollStateChanged.
                    setState(STATE_PREPARE);
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the same listener that was added on attach, so a detached list no longer
        // triggers loads.
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    /**
     * 设置数据集合，一般第一次加载
     * 重置 mNoMoreData
     */
    public void setDatas(List<T> datas) {
        // Replacing the whole list starts paging over, so an earlier end-of-data flag is cleared.
        mNoMoreData = false;
        mDatas = datas;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyDataSetChanged();
        setState(STATE_NORMAL);
        // Set explicitly because setState returns early when the state is already STATE_NORMAL.
        // That is the initial state, so without this line the initial loading lock would stay on.
        mLoading = false;
    }

    /**
     * 操作mDatas，重新notify
     */
    public void addDate(T t) {
        // Requires a non-null list and does not call mOnDataChangeListener.
        mDatas.add(t);
        notifyDataSetChanged();
    }

    public void notifyItemChange(int postion, T t) {
        // Updates the data and the listener only; the RecyclerView is not told, unlike in
        // notifyItemChangeAndOnce.
        mDatas.set(postion, t);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    public void notifyItemChangeAndOnce(int postion, T t) {
        mDatas.set(postion, t);
        notifyItemChanged(postion);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    /**
     * 获取所有数据
     *
     * @return 数据集合
     */
    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 获取指定position 的数据
     */
    public T getItemData(int position) {
        return mDatas.get(position);
    }

    /**
     * 加载数据成功
     *
     * @param data 数据
     */
    public void loadMoreDatasSuccess(List<T> data) {
        // With no list yet, the incoming list is adopted and inserted from position 0. mLoading is
        // cleared directly for the same early-return reason as in setDatas.
        if (mDatas == null && data != null) {
            mDatas = data;
            int start = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, data.size());
            setState(STATE_NORMAL);
            mLoading = false;
            return;
        }
        // A short page ends paging. With mPageSize 20, a response of 7 items goes to noMoreDate,
        // which appends it and sets STATE_FINISHED.
        if (data != null && data.size() < mPageSize) {
            noMoreDate(data);
            return;
        }
        // A full page is appended after the current end: with 20 existing and 20 new items, rows
        // 20 to 39 are inserted. The state then returns to normal, which releases the lock.
        int start = mDatas.size();
        mDatas.addAll(data);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyItemRangeInserted(start, data.size());
        setState(STATE_NORMAL);
    }

    /**
     * 加载数据失败
     */
    public void loadMoreDatasFail() {
        // mLoading becomes false here, so both the footer tap and a later scroll to the end can
        // request the page again.
        setState(STATE_FAILED);
    }

    /**
     * 无更多数据 直接不显示 footer
     */
    public void noMoreDataAndDontShowFooter() {
        // Stops scroll-triggered loads while leaving the footer in its normal state.
        mNoMoreData = true;
        setState(STATE_NORMAL);
    }

    /**
     * 无更多数据 显示footer
     */
    public void noMoreDate() {
        // Stops scroll-triggered loads and shows the finished footer.
        mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    /**
     * 无更多数据
     */
    public void noMoreDate(List<T> data) {
        // Adopts a first list the same way loadMoreDatasSuccess does, but also marks the list as
        // complete.
        if (mDatas == null && data != null) {
            mDatas = data;
            int start = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, data.size());
            mNoMoreData = true;
            setState(STATE_FINISHED);
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(data);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyItemRangeInserted(start, data.size());
        mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setState(int state) {
        // A repeated call with the same state does nothing, and mLoading is left as it is.
        if (mState == state) {//状态值未改变
            return;
        }
        mState = state;
        if (mState != STATE_LOADING) {//解除锁定 才能反复加载
            mLoading = false;
        } else {//锁定 不能反复加载
            mLoading = true;
        }
        // Before the footer holder exists, the state is only stored; it is applied when the holder
        // is created.
        if (mFooterViewHolder != null) {
            mFooterViewHolder.setState(state);
        }
    }

    //监听为加载完成时的状态
    public interface OnDataLoadFinished {
        void onFinish();
    }

    public interface OnDataChangeListener<T> {
        void onDataChange(List<T> datas);
    }

    //第一个参数是item的View，第二个参数是当前item的position，第三个是当前item的数据
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }
}
