/*
 * RecyclerView adapter base that shows a list of T, plus an optional footer row at the end, and
 * drives paged "load more". The footer is the last position when hideFooter is false, and
 * getItemCount, getItemViewType and onBindViewHolder all follow that rule. A scroll listener
 * attached to each RecyclerView tracks the last visible position. Dragging past the end sets the
 * prepare state; stopping there sets loading and calls the LoadMoreListener. Callers report
 * results through setDatas, loadMoreDatasSuccess, noMoreDate or loadMoreDatasFail, which update
 * mDatas, notify RecyclerView and set the state, and setState keeps mLoading and the single footer
 * holder in step.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LeptonAdapter<T> extends RecyclerView.Adapter<LeptonViewHolder> {
    /**
     * State codes. FooterViewHolder maps each one to the footer section it shows, and setState
     * treats only STATE_LOADING as busy.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_FINISHED = 4;
    private static final int TYPE_NORMAL = -2;
    private static final int TYPE_FOOTER = -1;
    /**
     * setState ignores a value equal to this one, so the footer is only touched on an actual
     * change.
     */
    private int mState = STATE_NORMAL;
    public List<T> mDatas;
    private FooterViewHolder mFooterViewHolder;
    /**
     * Compared against getItemCount, which counts the footer. With 20 items and a footer the count
     * is 21, so the end is reached once position 20, the footer, is visible (20 + 1 >= 21).
     */
    private int mLastVisibleItemPosition;
    /**
     * Starts true, so scrolling triggers nothing until a first page arrives. setState only changes
     * this flag when the state itself changes.
     */
    private boolean mLoading = true;
    private LoadMoreListener mLoadMoreListener;
    /**
     * When true, no footer row is counted or created, so every position is a data item.
     */
    private boolean hideFooter = false;
    /**
     * Cleared only by setDatas. While it is set, both scroll callbacks return before preparing or
     * loading.
     */
    private boolean mNoMoreData = false;//用于判断没有更多数据了，主要的用途就是结束状态，不显示忙碌状态
    private OnDataChangeListener<T> mOnDataChangeListener;
    private OnItemClickListener<T> mOnItemClickListener;
    private OnDataLoadFinished mOnDataLoadFinished;
    /**
     * LeptonLoadMoreAdapter advances this by mPageSize for each page received, so it holds an item
     * offset (0, 20, 40, …) rather than a page number.
     */
    protected int mPageIndex = 0;
    /**
     * loadMoreDatasSuccess(List) treats any page shorter than this as the last one.
     */
    public int mPageSize = 20;
    private String TAG = "LeptonAdapter";
    /**
     * Keeps the listener added for each RecyclerView, so onDetachedFromRecyclerView removes
     * exactly that one.
     */
    private final Map<RecyclerView, RecyclerView.OnScrollListener> mScrollListeners = new HashMap<>();

    public boolean isHideFooter() {
        return hideFooter;
    }

    public int getState() {
        return mState;
    }

    public void setHideFooter(boolean hideFooter) {

        this.hideFooter = hideFooter;
    }

    public void setOnDataLoadFinished(OnDataLoadFinished onDataLoadFinished) {
        this.mOnDataLoadFinished = onDataLoadFinished;
    }

    public void setOnDataChangeListener(OnDataChangeListener<T> onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    protected abstract LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Override this to give per-position view types. Never return -1: onCreateViewHolder treats
     * that value as the footer.
     */
    protected int viewType(int position) {
        return TYPE_NORMAL;
    }

    public boolean hasLoadFail() {
        return this.mState == STATE_FAILED;
    }

    /**
     * The footer holder is inflated once and cached in mFooterViewHolder, so every later footer
     * request returns that same instance, made visible again. Other view types go to the subclass.
     */
    @NonNull
    @Override
    public LeptonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        //处理拿到自定义布局
        if (viewType == TYPE_FOOTER) {
            if (mFooterViewHolder == null) {
                View view = inflater.inflate(R.layout.layout_item_lepton_load_more_footer, parent, false);
                LinearLayout linearLayout = view.findViewById(R.id.linear_footer_failed);
                // Tapping the failed section retries only when the state is failed, a listener is
                // set and no load is running. It sets loading before calling onLoadMore, so the
                // footer shows progress.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mState == STATE_FAILED && mLoadMoreListener != null && !mLoading) {
                            setState(STATE_LOADING);
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                });
                mFooterViewHolder = new FooterViewHolder(view);
                // A new holder starts with the current state, because setState can only reach the
                // holder once it exists.
                mFooterViewHolder.setState(mState);
            }
            //设置数据显示
            mFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            return mFooterViewHolder;
        }
        return viewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull LeptonViewHolder holder, final int position) {

        // Data positions are those below getItemCount() - 1 when there is a footer, or all
        // positions when there is none. For example, 20 items plus a footer give a count of 21:
        // positions 0-19 bind data and 20 is the footer.
        if ((!hideFooter && position < getItemCount() - 1) || (hideFooter && position < getItemCount())) {
            // 进来不是尾布局的地方
            holder.bindDataToViewHolder(mDatas.get(position), position);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, but reads mDatas at the moment
                        // of the click.
                        mOnItemClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                    }
                });
            }
        } else {
            //已经加载到这里了，应该就是最底部了

            if (mOnDataLoadFinished != null) {
                // Runs each time the footer row is bound. It never runs with hideFooter set, since
                // then every position is a data position.
                mOnDataLoadFinished.onFinish();
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mDatas != null)
            count = mDatas.size();
        // A null mDatas counts as empty, so an adapter with no data still reports one row, the
        // footer.
        return !hideFooter ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "position = " + position);
        Log.d(TAG, "getItemCount() =" + getItemCount());
        if (hideFooter) {
            //不存在底部选项
            return viewType(position);
        }
        // The last position is the footer only while the footer is shown; every other position
        // gets the subclass's type.
        return position == getItemCount() - 1 ? TYPE_FOOTER : viewType(position);
    }

    /**
     * Number of data rows. Unlike getItemCount it excludes the footer, and it needs mDatas to be
     * set.
     */
    public int getItem() {
        return mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener reads adapter fields when it runs, so state changes made by the result
        // methods take effect on the next scroll event.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No new load starts while mLoading is true or after the end of data has been
                // reported.
                if (mLoading) {
                    return;
                }
                if (mNoMoreData) {
                    return;
                }
                // A load starts only when scrolling stops with the last position visible.
                // Switching to loading first sets mLoading, which blocks repeats until a result or
                // failure changes the state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItemPosition + 1 >= getItemCount()) {
                    setState(STATE_LOADING);
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // This runs before the busy checks, so a non-linear layout manager makes any
                    // scroll throw.
                    mLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                } else {
                    throw new RuntimeException("仅支持LinearLayoutManager");
                }
                if (mLoading) {
                    return;
                }
                if (mNoMoreData) {
                    return;
                }
                // While the user is still dragging at the end, only the prepare state is shown;
                // the load waits until scrolling stops.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING &&
                        mLastVisibleItemPosition + 1 >= getItemCount()) {
                    setState(STATE_PREPARE);
                }
            }
        };
        mScrollListeners.put(recyclerView, scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the map entry lets a later attach to the same RecyclerView register a fresh
        // listener.
        RecyclerView.OnScrollListener scrollListener = mScrollListeners.remove(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * 避免数据混乱，建议初始化首次加载数据使用此方法
     *
     * @param datas
     */
    public void setDatas(List<T> datas) {
        // Stores the caller's list itself, which later pages are appended to. It clears the
        // end-of-data flag, refreshes every row and returns to the normal state.
        this.mNoMoreData = false;
        this.mDatas = datas;
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyDataSetChanged();

        setState(STATE_NORMAL);
        // Set explicitly because setState(STATE_NORMAL) returns early when the state is already
        // normal, which would leave the initial true in place.
        mLoading = false;
    }

    /**
     * 避免数据混乱，建议初始化首次加载数据使用此方法
     *
     * @param datas
     */
    public void setDatas(List<T> datas, String allcount) {
        // Behaves like setDatas(List); the check against allcount is done by
        // LeptonLoadMoreAdapter's override.
        this.mNoMoreData = false;
        this.mDatas = datas;
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyDataSetChanged();

        setState(STATE_NORMAL);
        mLoading = false;
    }

    /**
     * 添加一条数据，且刷新全部数据
     *
     * @param data
     */
    public void addDate(T data) {
        // Needs mDatas to be set. It redraws the whole list rather than one insert, and does not
        // call the data-change listener.
        this.mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * 按位置刷新数据
     *
     * @param position
     * @param data
     */
    public void notifyItemChange(int position, T data) {
        // Changes only the list and informs the listener; RecyclerView is not notified, so the row
        // shows the new value on its next bind.
        mDatas.set(position, data);
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    /**
     * 按位置刷新一条数据
     *
     * @param position
     * @param data
     */
    public void notifyItemChangeAndOnce(int position, T data) {
        mDatas.set(position, data);
        // Rebinds just this position, unlike notifyItemChange.
        notifyItemChanged(position);
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    public List<T> getDatas() {
        return this.mDatas;
    }

    public T getItemData(int position) {
        return this.mDatas.get(position);
    }

    /**
     * 加载下一页数据
     *
     * @param datas
     */
    public void loadMoreDatasSuccess(List<T> datas) {
        // First page with no list yet: adopt it and insert from 0. mLoading is cleared for the
        // same reason as in setDatas.
        if (this.mDatas == null && datas != null) {
            this.mDatas = datas;
            int positionStart = 0;
            //设置数据改变
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(positionStart, datas.size());
            setState(STATE_NORMAL);
            mLoading = false;
            return;
        }
        // A short page is the last one. With mPageSize 20, a page of 7 rows goes to
        // noMoreDate(datas), which appends them and shows the finished section.
        if (datas != null && datas.size() < mPageSize) {
            noMoreDate(datas);
            return;
        }
        // Inserting from the old size puts the new rows just before the footer, so existing rows
        // keep their positions.
        int positionStart = this.mDatas.size();
        this.mDatas.addAll(datas);
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyItemRangeInserted(positionStart, datas.size());
        // After a scroll-triggered load the state is loading, so this change back to normal also
        // clears mLoading.
        setState(STATE_NORMAL);
    }

    /**
     * 加载下一页数据
     *
     * @param datas
     * @param allCount
     */
    public void loadMoreDatasSuccess(List<T> datas, String allCount) {
        if (this.mDatas == null && datas != null) {
            this.mDatas = datas;
            int positionStart = 0;
            //设置数据改变
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(positionStart, datas.size());
            setState(STATE_NORMAL);
            mLoading = false;
            return;
        }
        // The list ends when held plus received rows equal the total parsed from allCount. For
        // example, 40 held, 20 received and allCount "60" give 60 == 60.0, so the list is
        // finished.
        if (datas != null && this.mDatas.size() + datas.size() == Double.parseDouble(allCount)) {
            noMoreDate(datas);
            return;
        }
        int positionStart = this.mDatas.size();
        this.mDatas.addAll(datas);
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyItemRangeInserted(positionStart, datas.size());
        setState(STATE_NORMAL);
    }

    //加载数据失败，主要是给他提供重试功能
    public void loadMoreDatasFail() {
        // Shows the failed section, whose tap calls the load listener again.
        setState(STATE_FAILED);
    }

    //设置没有更多的数据了，不显示底部状态
    public void noMoreDataAndDontShowFooter() {
        // Stops further scroll-triggered loads but keeps the normal state, so no footer section is
        // shown.
        this.mNoMoreData = true;
        setState(STATE_NORMAL);
    }

    //没有更多数据了
    public void noMoreDate() {
        // Stops further scroll-triggered loads and shows the finished section.
        this.mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    /**
     * 添加最后一页数据，并设置没有更多数据了
     *
     * @param datas
     */
    public void noMoreDate(List<T> datas) {

        // Same first-page handling as loadMoreDatasSuccess, and the end-of-data flag is set too.
        if (this.mDatas == null && datas != null) {
            this.mDatas = datas;
            int positionStart = 0;
            //设置数据改变
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(positionStart, datas.size());
            this.mNoMoreData = true;
            setState(STATE_FINISHED);
            return;
        }
        // Appending needs a non-null datas here.
        int positionStart = this.mDatas.size();
        this.mDatas.addAll(datas);
        //设置数据改变
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyItemRangeInserted(positionStart, datas.size());
        this.mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // 加载更多监听器
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * Loading is the only state that sets mLoading; every other state clears it. So failure,
     * normal or finished each allow new scroll loads unless mNoMoreData is set.
     */
    public void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_LOADING:
                //加载中
                mLoading = true;
                break;
            default:
                mLoading = false;
                break;
        }
        if (mFooterViewHolder != null) {
            mFooterViewHolder.setState(state);
        }
    }

    /**
     * Receives the whole current list after setDatas, the load and noMoreDate(List) paths, and
     * both notifyItemChange methods; addDate does not call it.
     */
    public interface OnDataChangeListener<T> {
        /**
         * 数据已经改变
         *
         * @param list
         */
        void onDataChange(List<T> list);
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener<T> {
        /**
         * @param view
         * @param position
         */
        void onItemClick(View view, int position, T t);
    }

    public interface OnDataLoadFinished {
        /**
         * 数据加载完了，这个方法会在onbindviewholder中调用
         */
        void onFinish();
    }
}
