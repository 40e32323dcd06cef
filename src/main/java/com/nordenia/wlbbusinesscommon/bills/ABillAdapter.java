/*
 * Base RecyclerView adapter that places fixed header views, then a private copy of the data list,
 * then fixed footer views in one position space. Subclasses supply view types, holders and binding
 * for data items, and receive data indexes with the header count removed. Headers and footers
 * reuse their single stored View and are never bound. The data and notify methods convert data or
 * footer indexes to adapter positions so the right rows animate, and each fixed view gets a random
 * view type. Click, long-click and delete events go to an optional listener.
 */
package com.nordenia.wlbbusinesscommon.bills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;

public abstract class ABillAdapter<T> extends RecyclerView.Adapter {

    /** Type representing the headers. */
    public static final int HEADER = 11;
    /** Type representing the item type. */
    public static final int LIST = 22;
    /** Type representing the footers. */
    public static final int FOOTER = 33;

    protected Context context;
    protected ArrayList<T> datas;

    /**
     * Fixed views in display order, so a header's index equals its adapter position.
     */
    private ArrayList<FixedViewInfo> headers = new ArrayList<>(0);
    private ArrayList<FixedViewInfo> footers = new ArrayList<>(0);

    /** Non-null change payload, so the item animator keeps the one attached holder of a fixed view. */
    private static final Object FIXED_VIEW_PAYLOAD = new Object();

    protected OnItemEventListener<T> onItemEventListener;

    /**
     * The list is copied, so later changes to the caller's list do not show until setDatas or
     * addDatas is called.
     */
    public ABillAdapter(Context context, ArrayList<T> datatmp) {
        if (datatmp == null) {
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        }
        this.context = context;
        this.datas = new ArrayList<>(0);
        this.datas.addAll(datatmp);
    }

    /**
     * 头部或尾部视图使用的ViewHolder
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type that matches a stored header or footer returns that very View, so each fixed
        // view has only one holder. Any other type goes to the subclass.
        View view = findViewForInfos(viewType);
        if (view != null) {
            return new ViewHolder(view);
        }

        return createAViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position) && !isFooter(position)) {
            // Turns the adapter position into a data index. For example, with 2 headers, position
            // 5 binds datas index 3.
            position -= getHeadersCount();
            bindAViewHolder(holder, position, datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headers.get(position).itemViewType;
        }
        if (isFooter(position)) {
            // For example, with 2 headers and 3 data items, position 6 is footer index 1.
            int newPosition = position - headers.size() - datas.size();
            return footers.get(newPosition).itemViewType;
        }
        return getAItemViewType(position - getHeadersCount());
    }

    public void setDatas(ArrayList<T> datatmp) {
        if (null == datatmp)
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        int hC = getHeadersCount();
        // The old rows are reported removed before the list changes, then the new ones are
        // inserted at the same place. An empty new list leaves only the removal.
        notifyItemRangeRemoved(hC, datas.size());
        datas.clear();
        datas.addAll(datatmp);
        if (datatmp.size() > 0)
            notifyItemRangeInserted(hC, datatmp.size());
    }

    public void addDatas(ArrayList<T> datatmp) {
        if(datatmp==null) {
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        }
        // New items go after the existing ones and before the footers.
        int hC = datas.size()+getHeadersCount();
        datas.addAll(datatmp);
        if (datatmp.size() > 0)
            notifyItemRangeInserted(hC, datatmp.size());
    }
    public void addOneData(T dl) {
        if (dl == null) {
            throw new IllegalArgumentException("ABillAdapter data can not be null. ");
        }
        int position = getHeadersCount() + datas.size();
        datas.add(dl);
        notifyItemInserted(position);
    }

    public void modifyData(T data, int position) {
        if (null == data)
            throw new IllegalArgumentException(" modify data can not be null. ");
        // position is a data index; the changed row is that index plus the header count.
        datas.set(position, data);
        notifyItemChanged(position + getHeadersCount());
    }

    public void modifyDataArray(ArrayList<T> datas, int position) {
        if (null == datas)
            throw new IllegalArgumentException(" modify data can not be null. ");
        // Replaces the single item at position with all items of the given list. For example, one
        // item at index 1 becomes three rows starting there, and an empty list only removes it.
        int p = position + getHeadersCount();
        this.datas.remove(position);
        notifyItemRemoved(p);
        this.datas.addAll(position, datas);
        if (datas.size() > 0)
            notifyItemRangeInserted(p, datas.size());
    }

    /**
     * 返回列表项的itemViewType，不要与Header或Footer的ViewType重复
     * @param position normal position
     * @return int
     */
    public abstract int getAItemViewType(int position);

    /**
     * 创建列表项的ViewHolder，只在viewType不属于Header或Footer的时候调用
     * @param itemParent v
     * @return ViewHolder
     */
    public abstract RecyclerView.ViewHolder createAViewHolder(ViewGroup itemParent, int viewType);
    /**
     * ItemView绑定数据。
     * @param holder v
     * @param position p
     * @param data d
     */
    public abstract void bindAViewHolder(RecyclerView.ViewHolder holder, int position, T data);

    public void setOnItemEventListener(OnItemEventListener<T> onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    protected void doItemClick(int index, T data) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemClick(index, data);
        }
    }

    protected void doItemLongClick(int index, T data) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemLongClick(index, data);
        }
    }

    protected void doItemDeleted(int index, T data, SwipeView swipeview) {
        // An index outside the data list is ignored.
        if (datas.size() == 0 || index >= datas.size()) return;
        // The swipe view is closed and unregistered from SwipeViewSubject before its row goes.
        if (swipeview != null) {
            swipeview.close();
            SwipeViewSubject.get().removeObserver(context, swipeview);
        }
        // The item is removed from the list first, because notifyAItemRemoved counts the rows
        // after it using the new size. The listener then gets the old index and data.
        datas.remove(index);
        notifyAItemRemoved(index);
        if (onItemEventListener != null) {
            onItemEventListener.onItemDelete(index, data);
        }
    }

    /**
     * type picks the offset: HEADER positions are already adapter positions, LIST adds the header
     * count, and FOOTER adds headers plus data items. These constants are not row view types. Data
     * rows get a null payload and are fully rebound, while fixed rows get FIXED_VIEW_PAYLOAD.
     */
    public void notifyItemChanged(int position, int type) {
        if (type == ABillAdapter.LIST) {
            position += getHeadersCount();
        }else if(type == ABillAdapter.FOOTER){
            position += getHeadersCount() + datas.size();
        }
        notifyItemChanged(position, type == ABillAdapter.LIST ? null : FIXED_VIEW_PAYLOAD);

    }

    public void notifyAItemChanged(int position) {
        notifyItemChanged(position, ABillAdapter.LIST);
    }

    public void notifyAHeaderChanged(int position) {
        notifyItemChanged(position, ABillAdapter.HEADER);
    }

    public void notifyAHeaderChanged() {
        notifyAHeaderChanged(0);
    }

    public void notifyAFooterChanged(int position) {
        notifyItemChanged(position, ABillAdapter.FOOTER);
    }

    public void notifyAFooterChanged() {
        notifyAFooterChanged(0);
    }
    public void notifyAItemRemoved(int position) {
        notifyAItemRemoved(position, true);
    }

    /**
     * With shouldAddHeaders the position is a data index; otherwise it is already an adapter
     * position. The rows from there to the end of the data are marked changed so their bindings
     * see new positions. For example, with 2 headers and 4 items left after removing index 1, 3
     * rows are marked starting at position 3.
     */
    private void notifyAItemRemoved(int position, boolean shouldAddHeaders) {
        if (shouldAddHeaders) {
            position += getHeadersCount();
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getHeadersCount() + datas.size() - position,
                shouldAddHeaders ? null : FIXED_VIEW_PAYLOAD);
    }

    public void notifyAItemInserted(int position) {
        notifyItemInserted(position + getHeadersCount());
    }

    public void notifyAItemRangeInserted(int position, int itemCount) {
        notifyItemRangeInserted(position + getHeadersCount(), itemCount);
    }

    public boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooter(int position) {
        // True for the last getFootersCount positions. For example, with 7 items and 2 footers,
        // positions 5 and 6 are footers.
        return getItemCount() - position <= getFootersCount();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    // Headers
    public void addHeaderView(View view) {
        addHeaderView(headers.size(), view);
    }

    public void addHeaderView(int position, View view) {
        addHeaderView(position, view, generateUniqueViewType());
    }

    public void removeHeaderView(View view) {
        for (int i = 0; i < headers.size(); i++) {
            // Views are matched by identity, and only the first match is removed.
            if (headers.get(i).view == view) {
                headers.remove(i);
                // The header is dropped from the list first, so the refresh range is counted with
                // the new header count.
                notifyAItemRemoved(i, false);
                break;
            }
        }
    }
    private void addHeaderView(int position, View view, int itemViewType) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = view;
        info.itemViewType = itemViewType;
        // position indexes the headers list, which is also the adapter position.
        headers.add(position, info);
        notifyItemInserted(position);
    }
    // Footers

    public void addFooterView(View view) {
        addFooterView(footers.size(), view);
    }
    public void addFooterView(int position, View view) {
        addFooterView(position, view, generateUniqueViewType());
    }

    public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == view) {
                footers.remove(i);
                notifyAItemRemoved(i + getHeadersCount() + datas.size(), false);
                break;
            }
        }
    }

    /**
     * position is an index into the footers list.
     */
    public void removeFooterView(int position) {
        footers.remove(position);
        notifyAItemRemoved(position + getHeadersCount() + datas.size(), false);
    }

    private void addFooterView(int position, View view, int itemViewType) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = view;
        info.itemViewType = itemViewType;
        footers.add(position, info);
        // A footer's adapter position is its index plus the headers and data items before it.
        notifyItemInserted(position + getHeadersCount() + datas.size());
    }

    /**
     * Picks a random value from 1 to Integer.MAX_VALUE and retries until no current row, data rows
     * included, has that view type. It runs before the new fixed view is added, so only existing
     * rows are checked.
     */
    private int generateUniqueViewType() {
        int itemCount = getItemCount();
        boolean hasSame;
        int n = 1;
        do {
            n = (int) (Math.random() * Integer.MAX_VALUE) + 1;
            hasSame = false;
            for (int i = 0; i < itemCount; i++) {
                if (n == getItemViewType(i)) {
                    hasSame = true;
                    break;
                }
            }
        } while (hasSame);
        return n;
    }

    private View findViewForInfos(int viewType) {
        // Headers are searched before footers, and null means a data view type.
        for (FixedViewInfo info : headers) {
            if (info.itemViewType == viewType) {
                return info.view;
            }
        }
        for (FixedViewInfo info : footers) {
            if (info.itemViewType == viewType) {
                return info.view;
            }
        }
        return null;
    }

    private class FixedViewInfo {
        View view;
        int itemViewType;
    }

    public interface OnItemEventListener<T> {
        void onItemClick(int position, T data);
        void onItemLongClick(int position, T data);
        void onItemDelete(int position, T data);
    }

    /**
     * Empty defaults, so a listener overrides only the events it needs.
     */
    public static abstract class OnItemEventAdapter<T> implements OnItemEventListener<T> {
        @Override
        public void onItemClick(int position, T data) { }

        @Override
        public void onItemLongClick(int position, T data) {}

        @Override
        public void onItemDelete(int position, T data) {}
    }
}
