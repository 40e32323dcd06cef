/*
 * Drives a paged RecyclerView list that adds one footer row after the data and shows load-more
 * progress in it. The scroll listener set up in onAttachedToRecyclerView watches for the last row
 * coming into view. It moves the state to prepare while the user drags and to loading when
 * scrolling stops, then calls the LoadMoreListener. Callers report results through setDatas,
 * loadMoreDatasSuccess, loadMoreDatasFail and the noMoreDate variants, which update mDatas, notify
 * the RecyclerView and reset the state. setState keeps mState, mLoading and the footer view in
 * step, so state changes should go through it.
 */
package com.nordenia.wlbonline.report.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.LoadMoreListener;
import com.zalderex.R;

import java.util.List;

public abstract class VisitStoreListAdapter<T> extends LeptonAdapter<T> {

    /**
     * Backing list shared with callers: getDatas returns it, and the load-more methods append to
     * it in place, so once set it must be a mutable list.
     */
    public List<T> mDatas;
    private int mState = STATE_NORMAL;
    /**
     * Starting true keeps the scroll listener from firing a load before setDatas or a first
     * loadMoreDatasSuccess clears it.
     */
    private boolean mLoading = true;//初始化完成时也表示处于加载中
    private boolean hideFooter = false;//是否隐藏底部

    /**
     * Set by the noMoreDate variants and noMoreDataAndDontShowFooter; while true the scroll
     * listener neither prepares nor loads. Only the setDatas methods clear it.
     */
    private boolean mNoMoreData = false;//标识没有更多数据了
    /**
     * Refreshed from the LinearLayoutManager on every scroll event and read again when scrolling
     * goes idle.
     */
    private int mLastVisibleItemPosition;
    private LoadMoreListener mLoadMoreListener;
    /**
     * Created once in onCreateViewHolder and handed back for every footer request, so setState
     * updates a single footer view once it exists.
     */
    private VisitStoreListFooterViewHolder mFooterViewHolder;
    private RecyclerView.OnScrollListener mScrollListener;

    public static final int STATE_NORMAL = 0;//正常状态未知处于什么状态
    public static final int STATE_PREPARE = 1;//准备加载
    public static final int STATE_LOADING = 2;//加载中状态
    public static final int STATE_FAILED = 3;//加载失败
    public static final int STATE_FINISHED = 4;//已加载完毕状态

    private static final int TYPE_FOOTER = -1;//底部加载更多
    private static final int TYPE_NORMAL = -2;//正常的数据

    /**
     * Used as a row offset rather than a page number: the load-more subclass adds mPageSize after
     * each loaded page, e.g. 0, 20, 40.
     */
    protected int mPageIndex = 0;
    protected int mPageSize = 20;
    private String TAG = "LeptonAdapter";

    //是否隐藏底部
    @Override
    public boolean isHideFooter() {
        return hideFooter;
    }

    @Override
    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }


    private LeptonAdapter.OnDataChangeListener<T> mOnDataChangeListener;
    private LeptonAdapter.OnDataLoadFinished mOnDataLoadFinished;
    private LeptonAdapter.OnItemClickListener<T> mOnItemClickListener;

    @Override
    public void setOnDataLoadFinished(LeptonAdapter.OnDataLoadFinished onDataLoadFinished) {
        mOnDataLoadFinished = onDataLoadFinished;
    }

    @Override
    public void setOnDataChangeListener(LeptonAdapter.OnDataChangeListener<T> onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    @Override
    public void setOnItemClickListener(LeptonAdapter.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VisitStoreListLeptonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_FOOTER) {
            if (mFooterViewHolder == null) {
                //加载更多的控件
                View footerView = layoutInflater.inflate(R.layout.layout_item_lepton_load_more_footer, viewGroup, false);
                LinearLayout linearFailed = (LinearLayout) footerView.findViewById(R.id.linear_footer_failed);
                linearFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry is allowed only from the failed state and while no load runs.
                        // setState(STATE_LOADING) raises mLoading before onLoadMore, so a second
                        // tap does nothing.
                        if (mState == STATE_FAILED) {
                            if (mLoadMoreListener != null && !mLoading) {
                                setState(STATE_LOADING);
                                mLoadMoreListener.onLoadMore();
                            }
                        }

                    }
                });
                mFooterViewHolder = new VisitStoreListFooterViewHolder(
                        footerView
                );
                mFooterViewHolder.setState(mState);
            }
            mFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            return mFooterViewHolder;
        }
        return viewHolder(layoutInflater, viewGroup, viewType);
    }

    @Override
    protected int viewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    protected abstract VisitStoreListLeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType);

    @Override
    public void onBindViewHolder(@NonNull final LeptonViewHolder holder, int position) {
        VisitStoreListLeptonViewHolder leptonViewHolder = (VisitStoreListLeptonViewHolder) holder;
        // With the footer shown, e.g. 20 items give 21 rows: positions 0 to 19 bind data and
        // position 20 is the footer.
        if (position != getItemCount() - 1) {//除去底部的条目，刚好是列表要展示的item数量
            leptonViewHolder.bindDataToViewHolder(mDatas.get(position), position);

            // The click handler is attached only if a listener was registered before this row was
            // bound.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView, position, mDatas.get(position));
                    }
                });
            }
        } else {
            //绑定底部的条目，通知数据加载完成
            if (mOnDataLoadFinished != null) {
                // Fires every time the last row is bound, not once per load.
                mOnDataLoadFinished.onFinish();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty, giving 1 row for the footer or 0 when it is hidden. Otherwise
        // the count is the list size, plus one footer row unless it is hidden.
        return mDatas == null ? (hideFooter ? 0 : 1) : (hideFooter ? mDatas.size() : mDatas.size() + 1);
    }

    @Override
    public int getItem() {
        // Counts data rows only, without the footer, and requires mDatas to be set.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "position = " + position);
        Log.d(TAG, "getItemCount() =" + getItemCount());
        // Only the last row gets TYPE_FOOTER, and only while the footer is shown. Every other row
        // reports type 1, which onCreateViewHolder passes on to viewHolder.
        return hideFooter ? 1 : (position == getItemCount() - 1) ? TYPE_FOOTER : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is built on each attach and removed again in onDetachedFromRecyclerView.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // These guards stop a second request while one is running or after the last page.
                if (!mLoading && !mNoMoreData) {
                    // Fires when scrolling stops with the last row visible, e.g. 21 rows and last
                    // visible position 20 gives 20 + 1 >= 21. Setting STATE_LOADING before
                    // onLoadMore raises mLoading, so later idle events do not repeat the request.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItemPosition + 1 >= getItemCount()) {
                        setState(STATE_LOADING);
                        if (null != mLoadMoreListener) {
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position comes from LinearLayoutManager or a subclass of it.
                // Any other layout manager raises an exception on the first scroll event.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // While the user drags toward the end, the footer switches to the prepare
                    // panel; the load itself waits for the idle event.
                    if (!mLoading && !mNoMoreData && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (mLastVisibleItemPosition + 1 >= getItemCount()) {
                            setState(STATE_PREPARE);
                        }
                    }
                } else {
                    throw new RuntimeException("仅支持LinearLayoutManager");
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
    }

    @Override
    public void setDatas(List<T> datas) {
        // Replaces the list as a whole and turns load-more back on. mLoading is cleared explicitly
        // because setState returns early when the state is already NORMAL. On the first call, for
        // example, mLoading is still true from initialization.
        mNoMoreData = false;
        mDatas = datas;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(datas);
        }
        notifyDataSetChanged();
        setState(STATE_NORMAL);
        mLoading = false;
    }

    @Override
    public void setDatas(List<T> datas, String totalLength) {
        mNoMoreData = false;
        mDatas = datas;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(datas);
        }
        notifyDataSetChanged();
        setState(STATE_NORMAL);
        mLoading = false;
    }

    @Override
    public void addDate(T data) {
        // Appends one item and redraws the whole list; mDatas must already be set.
        mDatas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemChange(int index, T data) {
        // Updates the list and the data listener without notifying the RecyclerView. The row keeps
        // its old view until another refresh; notifyItemChangeAndOnce also redraws the row.
        mDatas.set(index, data);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    @Override
    public void notifyItemChangeAndOnce(int index, T data) {
        mDatas.set(index, data);
        notifyItemChanged(index);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    @Override
    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public T getItemData(int index) {
        return mDatas.get(index);
    }

    @Override
    public void loadMoreDatasSuccess(List<T> datas, String totalLength) {
        // First page when no list exists yet: the incoming list becomes mDatas and its rows are
        // inserted from position 0.
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int start = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());

            setState(STATE_NORMAL);
            mLoading = false;
        } else {
            // totalLength is parsed as a number and compared with the combined size. For example,
            // 40 held plus 10 new against "50" goes to noMoreDate, which appends the rows and
            // shows the finished panel.
            if (datas != null && (mDatas.size() + datas.size()) == Double.parseDouble(totalLength)) {//说明加载完毕了
                noMoreDate(datas);
                return;
            }
            int start = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());

            // setState clears mLoading whenever the state actually changes to a non-loading one.
            setState(STATE_NORMAL);
        }
    }


    @Override
    public void loadMoreDatasSuccess(List<T> datas) {
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int start = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());

            setState(STATE_NORMAL);
            mLoading = false;
        } else {
            // A page shorter than mPageSize is treated as the last one, e.g. 7 items with page
            // size 20 are appended and the footer switches to finished.
            if (datas != null && datas.size() < mPageSize) {//说明加载完毕了
                noMoreDate(datas);
                return;
            }
            int start = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());
            setState(STATE_NORMAL);
        }
    }

    @Override
    public void loadMoreDatasFail() {
        // The footer shows the failed panel, which the retry click checks for, and mLoading is
        // cleared so a retry is accepted.
        setState(STATE_FAILED);
    }

    @Override
    public void noMoreDataAndDontShowFooter() {
        // Stops further loads but leaves all footer panels hidden (NORMAL) rather than showing the
        // finished panel.
        mNoMoreData = true;
        setState(STATE_NORMAL);
    }

    //已经没有更多数据了
    @Override
    public void noMoreDate() {
        mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    //已经没有更多数据了
    @Override
    public void noMoreDate(List<T> datas) {
        // Same two cases as loadMoreDatasSuccess: adopt the list when none exists, otherwise
        // append to it. Either way load-more stops and the footer shows finished.
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int start = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());
            mNoMoreData = true;
            setState(STATE_FINISHED);
        } else {
            int start = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(start, datas.size());
            mNoMoreData = true;
            setState(STATE_FINISHED);
        }
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void setState(int state) {
        // A repeated state is ignored, which also leaves mLoading untouched; mLoading is true only
        // in STATE_LOADING.
        if (mState == state) {
            return;
        }
        mState = state;
        if (state == STATE_LOADING) {
            mLoading = true;
        } else {
            mLoading = false;
        }
        if (mFooterViewHolder != null) {
            // Before the footer holder exists, only mState is stored, and onCreateViewHolder
            // applies it later.
            mFooterViewHolder.setState(state);
        }
    }

    /**
     * Nested callback types for list changes, row clicks and footer binds; the setters above take
     * the LeptonAdapter versions.
     */
    public interface OnDataChangeListener<T> {
        void onDataChange(List<T> data);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T d);
    }

    public interface OnDataLoadFinished {
        void onFinish();
    }
}
