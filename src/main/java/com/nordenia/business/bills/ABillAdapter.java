/*
 * Base RecyclerView adapter that places fixed header views before a list of data items and fixed
 * footer views after it, so adapter positions run headers, then items, then footers. Subclasses
 * create, bind and type only the data items through createAViewHolder, bindAViewHolder and
 * getAItemViewType, which receive item indexes with the header count already subtracted. Each
 * header and footer gets its own random view type, and onCreateViewHolder matches that type to
 * hand back the stored view itself. The data-changing methods edit the adapter's own item list and
 * send RecyclerView notifications at positions shifted past the headers, and an optional listener
 * hears of item clicks, long clicks and deletes.
 */
package com.nordenia.business.bills;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;

public abstract class ABillAdapter<T> extends RecyclerView.Adapter {

    /**
     * Position kinds for notifyItemChanged(int, int): LIST and FOOTER positions are counted within
     * their section and shifted by it, while HEADER positions are already adapter positions and
     * pass through unchanged.
     */
    public static final int HEADER = 11;
    public static final int LIST = 22;
    public static final int FOOTER = 33;

    private static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected Context context;
    protected ArrayList<T> datas;

    /**
     * Fixed views in display order; each entry pairs a view with the view type that
     * onCreateViewHolder uses to find that view again.
     */
    private ArrayList<FixedViewInfo> headers = new ArrayList<>(0);
    private ArrayList<FixedViewInfo> footers = new ArrayList<>(0);

    /**
     * The given elements are added to a new list owned by the adapter, so later adds or removes on
     * the caller's list are not seen here; a null list is rejected.
     */
    public ABillAdapter(Context context, ArrayList<T> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        }
        this.context = context;
        this.datas = new ArrayList<>(0);
        this.datas.addAll(datas);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type belonging to a header or footer returns that stored view in a plain holder
        // instead of asking the subclass for one.
        View specificView = findViewForInfos(viewType);
        if (specificView != null) {
            return new ViewHolder(specificView);
        }
        RecyclerView.ViewHolder viewHolder = createAViewHolder(parent, viewType);
        return viewHolder;
    }

    public abstract RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Header and footer views carry no data, so there is nothing to bind.
        if (isHeader(i) || isFooter(i)) {
            return;
        }
        // Converts the adapter position to an item index: with 2 headers, position 5 binds item 3.
        int j = i - getHeadersCount();
        bindAViewHolder(viewHolder, j, datas.get(j));
    }

    public abstract void bindAViewHolder(RecyclerView.ViewHolder viewHolder, int index, T data);

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + datas.size();
    }

    @Override
    public int getItemViewType(int index) {
        if (isHeader(index)) {
            return headers.get(index).itemViewType;
        }
        if (isFooter(index)) {
            // The footer index is the position minus headers and items: with 1 header, 4 items and
            // 2 footers, position 6 is footer 1.
            return footers.get(index - headers.size() - datas.size()).itemViewType;
        }
        int j = index - getHeadersCount();
        return getAItemViewType(j);
    }

    public abstract int getAItemViewType(int index);

    /**
     * Reports the whole old item range as removed, then the new items as inserted at the same
     * start, so headers and footers keep their places; an empty new list sends only the removal.
     */
    public void setDatas(ArrayList<T> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        }
        int headersSize = getHeadersCount();
        notifyItemRangeRemoved(headersSize, this.datas.size());
        this.datas.clear();
        this.datas.addAll(datas);
        if (datas.size() > 0) {
            notifyItemRangeInserted(headersSize, datas.size());
        }
    }

    public void addDatas(ArrayList<T> datas) {
        if (datas == null) {
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        }
        // New items go after the existing ones and before the footers: with 2 headers and 3 items,
        // the new block starts at position 5.
        int index = this.datas.size() + getHeadersCount();
        this.datas.addAll(datas);
        if (datas.size() > 0) {
            notifyItemRangeInserted(index, datas.size());
        }
    }

    public void addOneData(T t) {
        if (t == null) {
            throw new IllegalArgumentException("ABillAdapter data can not be null. ");
        }
        int index = this.datas.size() + getHeadersCount();
        this.datas.add(t);
        notifyItemInserted(index);
    }

    /**
     * index is an item index, not an adapter position; the header count is added only for the
     * notification.
     */
    public void modifyData(T t, int index) {
        if (t == null) {
            throw new IllegalArgumentException(" modify data can not be null. ");
        }
        this.datas.set(index, t);
        int position = getHeadersCount() + index;
        notifyItemChanged(position);
    }

    /**
     * Replaces the single item at index with every element of the list: with 1 header, index 2 and
     * three elements, position 3 is reported removed and then positions 3 to 5 inserted. An empty
     * list simply removes the item.
     */
    public void modifyDataArray(ArrayList<T> list, int index) {
        if (list == null) {
            throw new IllegalArgumentException(" modify data can not be null. ");
        }
        int position = getHeadersCount() + index;
        this.datas.remove(index);
        notifyItemRemoved(position);
        this.datas.addAll(index, list);
        if (list.size() > 0) {
            notifyItemRangeInserted(position, list.size());
        }
    }

    protected OnItemEventListener<T> onItemEventListener;

    public void setOnItemEventListener(OnItemEventListener<T> listener) {
        onItemEventListener = listener;
    }

    protected void doItemClick(int adjIndex, T t) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemClick(adjIndex, t);
        }
    }

    protected void doItemLongClick(int adjIndex, T t) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemLongClick(adjIndex, t);
        }
    }

    /**
     * An index outside the items does nothing. The swipe view is closed and dropped from
     * SwipeViewSubject before its row goes away, then the item is removed and RecyclerView told,
     * and only after that does the listener receive the old index and item.
     */
    protected void doItemDeleted(int adjIndex, T t, SwipeView sv) {
        if (datas.size() == 0 || adjIndex >= datas.size()) {
            return;
        }
        if (sv != null) {
            sv.close();
            SwipeViewSubject.get().removeObserver(context, sv);
        }
        datas.remove(adjIndex);
        notifyAItemRemoved(adjIndex);
        if (onItemEventListener != null) {
            onItemEventListener.onItemDelete(adjIndex, t);
        }
    }

    /**
     * Turns a section-relative position into an adapter position: with 2 headers and 5 items, LIST
     * 1 becomes 3 and FOOTER 0 becomes 7.
     */
    public void notifyItemChanged(int position, int type) {
        if (type == LIST) {
            position += getHeadersCount();
        } else if (type == FOOTER) {
            position = getHeadersCount() + datas.size() + position;
        }
        notifyItemChanged(position);
    }

    public void notifyAItemChanged(int index) {
        notifyItemChanged(index, LIST);
    }

    public void notifyAHeaderChanged(int headerIndex) {
        notifyItemChanged(headerIndex, HEADER);
    }

    public void notifyAHeaderChanged() {
        notifyAHeaderChanged(0);
    }

    public void notifyAFooterChanged(int footerIndex) {
        notifyItemChanged(footerIndex, FOOTER);
    }

    public void notifyAFooterChanged() {
        notifyAFooterChanged(0);
    }

    public void notifyAItemRemoved(int position) {
        notifyAItemRemoved(position, true);
    }

    /**
     * With keepAdjust true, index is an item index and the header count is added; with false, it
     * is taken as an adapter position. After the removal, every later item position is marked
     * changed so rows rebind with their new indexes: with 1 header and 4 items left, removing item
     * 2 (position 3) marks positions 3 and 4.
     */
    private void notifyAItemRemoved(int index, boolean keepAdjust) {
        int position = index;
        if (keepAdjust) {
            position += getHeadersCount();
        }
        notifyItemRemoved(position);
        int changeCount = getHeadersCount() + datas.size() - position;
        notifyItemRangeChanged(position, changeCount);
    }

    public void notifyAItemInserted(int index) {
        int position = getHeadersCount() + index;
        notifyItemInserted(position);
    }

    public void notifyAItemRangeInserted(int index, int count) {
        int position = getHeadersCount() + index;
        notifyItemRangeInserted(position, count);
    }

    public boolean isHeader(int position) {
        return position < getHeadersCount();
    }

    public boolean isFooter(int position) {
        // A position is a footer when it falls within the last getFootersCount positions: with 6
        // positions in total and 2 footers, positions 4 and 5 qualify.
        return getItemCount() - position <= getFootersCount();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    public void addHeaderView(View header) {
        addHeaderView(headers.size(), header);
    }

    /**
     * Inserting at index moves later headers and every item down by one position.
     */
    public void addHeaderView(int index, View header) {
        int viewType = generateUniqueViewType();
        addHeaderView(index, header, viewType);
    }

    /**
     * Matches by object identity and removes only the first match; a header's list index equals
     * its adapter position, so it is passed without adjustment.
     */
    public void removeHeaderView(View view) {
        for (int i = 0; i < headers.size(); i++) {
            FixedViewInfo info = headers.get(i);
            if (info.view == view) {
                headers.remove(i);
                notifyAItemRemoved(i, false);
                break;
            }
        }
    }

    private void addHeaderView(int index, View header, int viewType) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = header;
        info.itemViewType = viewType;
        headers.add(index, info);
        notifyItemInserted(index);
    }

    public void addFooterView(View header) {
        addFooterView(footers.size(), header);
    }

    public void addFooterView(int index, View header) {
        int viewType = generateUniqueViewType();
        addFooterView(index, header, viewType);
    }

    /**
     * The footer is removed first, and its former position is then rebuilt from the header count,
     * its index and the item count.
     */
    public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            FixedViewInfo info = footers.get(i);
            if (info.view == view) {
                footers.remove(i);
                int position = getHeadersCount() + i + datas.size();
                notifyAItemRemoved(position, false);
                break;
            }
        }
    }

    public void removeFooterView(int index) {
        footers.remove(index);
        int position = getHeadersCount() + index + datas.size();
        notifyAItemRemoved(position, false);
    }

    private void addFooterView(int index, View footer, int viewType) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = footer;
        info.itemViewType = viewType;
        footers.add(index, info);
        int position = getHeadersCount() + index + datas.size();
        notifyItemInserted(position);
    }

    private class FixedViewInfo {
        int itemViewType;
        View view;
    }

    /**
     * Draws values from 1 to Integer.MAX_VALUE, since Math.random() stays below 1 and the cast
     * gives at most MAX_VALUE - 1 before the +1, and draws again while any current position
     * already reports that type.
     */
    private int generateUniqueViewType() {
        int itemCount = getItemCount();
        boolean exist = false;
        int value;
        do {
            value = (int) (Math.random() * Integer.MAX_VALUE) + 1;
            exist = false;
            for (int i = 0; i < itemCount; i++) {
                if (value == getItemViewType(i)) {
                    exist = true;
                    break;
                }
            }

        } while (exist);
        return value;
    }

    /**
     * Headers are searched before footers; null means the type belongs to the subclass's items.
     */
    private View findViewForInfos(int viewType) {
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

    /**
     * adjIndex is the item index with headers already subtracted.
     */
    public interface OnItemEventListener<T> {
        void onItemClick(int adjIndex, T t);

        void onItemLongClick(int adjIndex, T t);

        void onItemDelete(int adjIndex, T t);
    }

    /**
     * Gives empty bodies for every callback, so a listener overrides only the ones it needs.
     */
    public static abstract class OnItemEventAdapter<T> implements OnItemEventListener<T> {
        @Override
        public void onItemClick(int adjIndex, T t) {

        }

        @Override
        public void onItemLongClick(int adjIndex, T t) {

        }

        @Override
        public void onItemDelete(int adjIndex, T t) {

        }
    }
}
