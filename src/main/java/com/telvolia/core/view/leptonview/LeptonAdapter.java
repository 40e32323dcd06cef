/*
 * Base RecyclerView adapter that shows a list of T items followed by one footer row and drives
 * paging. A scroll listener detects the user reaching the end, moves the footer through prepare
 * and loading, and calls LoadMoreListener.onLoadMore. Callers report results through setDatas,
 * loadMoreDatasSuccess, loadMoreDatasFail or noMoreDate, which change mDatas, notify the
 * RecyclerView and set the next state. setState keeps mState, the mLoading guard and the shared
 * footer holder in step, so a scroll or retry starts a load only while mLoading is false.
 * Subclasses supply item holders through viewHolder and layout choices through viewType.
 */
package com.telvolia.core.view.leptonview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.R;

import java.util.List;

public abstract class LeptonAdapter<T> extends RecyclerView.Adapter<LeptonViewHolder> {
    /**
     * State codes shared with FooterViewHolder.setState, where each one selects the visible footer
     * panel.
     */
    public static final int STATE_NORMAL = 0;//正常
    public static final int STATE_PREPARE = 1;//准备
    public static final int STATE_LOADING = 2;//加载中
    public static final int STATE_FAILED = 3;//失败
    public static final int STATE_FINISHED = 4;//完成

    private int mState = STATE_NORMAL;

    /**
     * Starts true so no scroll or retry can start a load before setDatas runs.
     * setState(STATE_NORMAL) does nothing while mState is already NORMAL, which is why setDatas
     * clears this field directly.
     */
    private boolean mLoading = true;
    private boolean hideFooter = false;
    /**
     * Blocks the scroll triggers once noMoreDate or noMoreDataAndDontShowFooter has run; setDatas
     * clears it again.
     */
    private boolean mNoMoreData = false;

    /**
     * The base class reads mPageSize only in loadMoreDatasSuccess(List) to spot a short page;
     * mPageIndex is advanced by LeptonLoadMoreAdapter.
     */
    protected int mPageIndex = 0;
    protected int mPageSize = 20;

    public boolean isHideFooter() {
        return hideFooter;
    }

    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }

    /**
     * Subclass viewType results must differ from -1, or onCreateViewHolder would return the footer
     * for that row.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_NORMAL = -2;
    public List<T> mDatas;

    /**
     * Created on the first footer request and reused for every later one; null until then, so
     * setState skips it.
     */
    private FooterViewHolder mFooterViewHolder;
    private LoadMoreListener mLoadMoreListener;
    private OnDataLoadFinished mOnDataLoadFinished;
    private OnDataChangeListener<T> mOnDataChangeListener;
    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * Called each time the footer row is bound, that is whenever the end of the list is laid out.
     */
    public interface OnDataLoadFinished {
        void onFinish();
    }

    public interface OnDataChangeListener<T> {
        void onDataChange(List<T> datas);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int pos, T itemData);
    }

    public void setOnDataLoadFinished(OnDataLoadFinished onDataLoadFinished) {
        mOnDataLoadFinished = onDataLoadFinished;
    }

    public void setOnDataChangeListener(OnDataChangeListener<T> onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> able) {
        mOnItemClickListener = able;
    }

    public LeptonAdapter() {

    }


    @Override
    public LeptonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_FOOTER) {
            if (mFooterViewHolder == null) {
                View view = inflater.inflate(R.layout.lepton_load_more_footer_from300, parent, false);
                LinearLayout linearFailed = view.findViewById(R.id.linear_footer_failed);

                linearFailed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry only from the failed panel and only with no load in flight;
                        // switching to LOADING first sets mLoading, so a second tap before the
                        // result does nothing.
                        if (mState == STATE_FAILED) {
                            if (mLoadMoreListener != null && !mLoading) {
                                setState(STATE_LOADING);
                                mLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                });

                mFooterViewHolder = new FooterViewHolder(view);
                // The state may have changed before the footer existed, so the current one is
                // applied at creation.
                mFooterViewHolder.setState(mState);
            }

            mFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            return mFooterViewHolder;
        }

        return viewHolder(inflater, parent, viewType);
    }

    protected abstract LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final LeptonViewHolder holder, final int position) {
        // With 3 items and the footer shown, getItemCount is 4: positions 0 to 2 bind mDatas
        // entries and position 3 is the footer. With hideFooter every position binds an item.
        if (hideFooter || position != getItemCount() - 1) {
            holder.bindDataToViewHolder(mDatas.get(position), position);
            if (mOnItemClickListener != null) {
                // The click reports the position passed to this bind and reads mDatas at click
                // time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView, position,
                                mDatas.get(position));
                    }
                });
            }
        } else {
            //Footer绑定完成之后的回调
            if (mOnDataLoadFinished != null) {
                mOnDataLoadFinished.onFinish();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null mDatas counts as zero items, so with the footer shown the list still has one row.
        int count = 0;
        if (mDatas != null) {
            count = mDatas.size();
        }
        if (!hideFooter) {
            count++;
        }

        return count;//数据的原始大小 + footer
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("zzh", "postion = " + position);
        Log.d("zzh", "getItemCount() =" + getItemCount());
        // The last position is the footer unless hidden; every other position gets its type from
        // viewType.
        return !hideFooter && position == getItemCount() - 1 ? TYPE_FOOTER : viewType(position);//根据位置判断不同的布局，最后一个显示Footer
    }


    //判断该用户是否继续上划
    private int mLastVisibleItemPosition;

    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Built once and reused; attaching adds it and detaching removes it.
        if (mScrollListener == null) mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // After scrolling stops at the bottom with more data and no load running, the
                // footer moves to LOADING and onLoadMore runs. With 20 items plus footer there are
                // 21 rows, so a last visible index of 20 gives 20 + 1 >= 21 and triggers the load
                // once the footer is visible.
                if (!mLoading) {
                    //还有更多数据、处于空闲状态，并且滑动到底部
                    if (!mNoMoreData && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mLastVisibleItemPosition + 1 >= getItemCount()) {
                            setState(STATE_LOADING);
                            if (mLoadMoreListener != null) {
                                mLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findLastVisibleItemPosition needs a LinearLayoutManager, so any other layout
                // manager throws on the first scroll callback.
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    throw new RuntimeException("仅支持LinearLayoutManager");
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                mLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // While the finger still drags at the bottom only PREPARE is shown; the load
                // itself waits for the idle state above.
                if (!mLoading) {
                    //还有更多数据、正在拖动，并且滑动到底部
                    if (!mNoMoreData && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (mLastVisibleItemPosition + 1 >= getItemCount()) {
                            setState(STATE_PREPARE);
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    /**
     * Replaces the list, re-enables loading and refreshes the whole view. mLoading is cleared
     * directly after setState because a NORMAL-to-NORMAL call leaves it untouched.
     */
    public void setDatas(List<T> datas) {
        mNoMoreData = false;
        mDatas = datas;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyDataSetChanged();
        setState(STATE_NORMAL);
        mLoading = false;
    }

    /**
     * Same steps as setDatas(List); LeptonAdapter itself ignores totalNum here, while
     * LeptonLoadMoreAdapter's override compares it with the loaded count.
     */
    public void setDatas(List<T> datas, String totalNum) {
        mNoMoreData = false;
        mDatas = datas;
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
        notifyDataSetChanged();
        setState(STATE_NORMAL);
        mLoading = false;
    }

    /**
     * Appends and redraws the whole list without calling OnDataChangeListener or changing state;
     * mDatas must be non-null.
     */
    public void addDate(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    protected int viewType(int pos) {
        return TYPE_NORMAL  ;
    }

    /**
     * Updates the item and the data listener but sends no RecyclerView notification, so the row
     * keeps its old content until the next refresh; notifyItemChangeAndOnce also calls
     * notifyItemChanged.
     */
    public void notifyItemChange(int pos, T data) {
        mDatas.set(pos, data);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    public void notifyItemChangeAndOnce(int pos, T data) {
        mDatas.set(pos, data);
        notifyItemChanged(pos);
        if (mOnDataChangeListener != null) {
            mOnDataChangeListener.onDataChange(mDatas);
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItemData(int pos) {
        return mDatas.get(pos);
    }

    /**
     * With no list held, datas becomes the list. Otherwise, if held plus new equals totalNum
     * parsed as a double, the batch goes to noMoreDate; for example 40 held, 20 new and totalNum
     * "60" ends paging. Any other result is appended, and setState's move from LOADING to NORMAL
     * clears mLoading.
     */
    public void loadMoreDatasSuccess(List<T> datas, String totalNum) {
        //原先没数据
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int startPos = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            setState(STATE_NORMAL);
            mLoading = false;
        } else if (datas != null && (mDatas.size()+datas.size()) == Double.parseDouble(totalNum)) {//原先有 但是没有更多数据
            noMoreDate(datas);
        } else {
            int startPos = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            setState(STATE_NORMAL);
        }
    }

    /**
     * A page shorter than mPageSize, empty ones included, ends paging. With a page size of 20, 12
     * items are added and the footer shows finished, while exactly 20 are appended and allow
     * another load.
     */
    public void loadMoreDatasSuccess(List<T> datas) {
        //原先没数据
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int startPos = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            setState(STATE_NORMAL);
            mLoading = false;
        } else if (datas != null && datas.size() < mPageSize) {//原先有 但是没有更多数据
            noMoreDate(datas);
        } else {
            int startPos = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            setState(STATE_NORMAL);
        }
    }

    public void loadMoreDatasFail() {
        setState(STATE_FAILED);
    }


    /**
     * Stops further loads while STATE_NORMAL keeps every footer panel hidden.
     */
    public void noMoreDataAndDontShowFooter() {
        mNoMoreData = true;
        setState(STATE_NORMAL);
    }

    /**
     * Marks the end and shows the finished panel without adding items.
     */
    public void noMoreDate() {
        mNoMoreData = true;
        setState(STATE_FINISHED);
    }

    public void noMoreDate(List<T> datas) {
        // When nothing was held before, the items become the list; either way the list is finished.
        if (mDatas == null && datas != null) {
            mDatas = datas;
            int startPos = 0;
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            mNoMoreData = true;
            setState(STATE_FINISHED);
        } else {
            int startPos = mDatas.size();
            mDatas.addAll(datas);
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onDataChange(mDatas);
            }
            notifyItemRangeInserted(startPos, datas.size());
            mNoMoreData = true;
            setState(STATE_FINISHED);
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * A repeated state changes nothing, mLoading included. Otherwise mLoading is true only for
     * LOADING, and the footer is updated if it exists or picks up mState when it is created.
     */
    public void setState(int state) {

        if (mState != state) {
            mState = state;
            if (state == STATE_LOADING) {
                //正在加载更多
                mLoading = true;
            } else {
                mLoading = false;
            }

            if (mFooterViewHolder != null) {
                mFooterViewHolder.setState(state);
            }
        }
    }
}
