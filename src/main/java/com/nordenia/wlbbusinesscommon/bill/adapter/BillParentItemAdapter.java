/*
 * Base RecyclerView adapter for bill detail rows that lays out fixed header views first, then the
 * rows of billDetails, then fixed footer views, so every adapter position falls into one of those
 * three bands. Subclasses provide row view types, holders and binding through getAItemViewType,
 * createAViewHolder and bindAViewHolder. Each header or footer gets a random unused view type when
 * it is added, and onCreateViewHolder maps that type back to its stored view. The data-changing
 * methods edit billDetails and then issue the matching RecyclerView notify calls, shifted by the
 * header count. Row click, long-click and delete events go to an optional OnItemEventListener.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;

import java.util.ArrayList;

public abstract class BillParentItemAdapter extends RecyclerView.Adapter {

    /**
     * Section codes for notifyItemChanged(position, type), which uses them to pick the offset to
     * add. HEADER adds nothing, and LIST and FOOTER shift past the headers, or past the headers
     * and detail rows.
     */
    public static final int HEADER = 11;
    public static final int LIST = 22;
    public static final int LIST2 = 23;
    public static final int FOOTER = 33;


    protected Context context;
    protected String vchtype;//单据类型
    protected String sCheckVchtype;

    /**
     * Only billDetails counts toward getItemCount and position math. The other three lists are
     * filled in the constructor but add no rows here.
     */
    protected ArrayList<BillDetailModel> billDetails = new ArrayList();
    protected ArrayList<BillDetailModel> billDetails2 = new ArrayList();
    protected ArrayList<BillDetailModel> billDetails3 = new ArrayList();
    protected ArrayList<BaseAtypeInfo> billSettles = new ArrayList();
    //添加头部
    protected ArrayList<FixedViewInfo> headers = new ArrayList();
    //添加尾部
    protected ArrayList<FixedViewInfo> footers = new ArrayList();

    protected DecimalTextWhatcher watcher;
    protected OnValueChanged onValueChanged;
    protected OnItemEventListener onItemEventListener;

    protected boolean viewPrice;//控制查看单价的权限
    protected boolean modifyPrice;//控制修改单价的权限
    protected boolean showPrice;//控制是否显示单价
    protected boolean isShowTaxInfo;
    protected boolean isInputNegativeQty = false;
    protected boolean modifyQty = true; // 控制修改数量的权限
    protected boolean canDeleteRow = true; //控制删除数据的权限

    /**
     * Only billDetails is checked for null. Every list's elements are added into the adapter's own
     * ArrayLists, so later adds or removes on the caller's lists do not change the adapter.
     */
    public BillParentItemAdapter(Context context, String vchtype, ArrayList<BillDetailModel> billDetails, ArrayList<BillDetailModel> billDetails2, ArrayList<BillDetailModel> billDetails3, ArrayList<BaseAtypeInfo> billSettles, boolean showPrice, boolean isShowTaxInfo) {
        if (billDetails == null) {
            throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        }

        this.context = context;
        this.vchtype = vchtype;
        // Wraps the code in commas, for example "11" becomes ",11,", so that a contains check
        // against a comma-delimited list matches whole codes only and not a substring such as
        // "110".
        this.sCheckVchtype = "," + vchtype +",";//该方式 可以用contains 准确定位搜索出需要的类型
        this.billDetails.addAll(billDetails);
        this.billDetails2.addAll(billDetails2);
        this.billDetails3.addAll(billDetails3);
        this.billSettles.addAll(billSettles);
        this.showPrice = showPrice;
        this.isShowTaxInfo = isShowTaxInfo;
        watcher = new DecimalTextWhatcher();
    }

    public void setViewPrice(boolean viewPrice) {
        this.viewPrice = viewPrice;
    }

    public void setModifyPrice(boolean modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public void setInputNegativeQty(boolean inputNegativeQty) {
        isInputNegativeQty = inputNegativeQty;
    }

    public void setModifyQty(boolean modifyQty) {
        this.modifyQty = modifyQty;
    }

    public void setCanDeleteRow(boolean canDeleteRow) {
        this.canDeleteRow = canDeleteRow;
    }

    public void setOnValueChanged(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    public abstract int getAItemViewType(int position);

    public abstract RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType);

    public abstract void bindAViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer types were registered in FixedViewInfo, so a hit means this holder
        // only wraps that prebuilt view. Any other type goes to the subclass.
        View view = findViewForInfos(viewType);

        if (view != null) {
            return new ViewHolder(view);
        }

        return createAViewHolder(parent, viewType);
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views need no binding. Detail rows reach bindAViewHolder with the raw adapter
        // position, not the shifted index that getAItemViewType receives, so subclasses must
        // subtract getHeadersCount() themselves.
        if (isHeader(position)
        || isFooter(position)) {
        return;
        }

        bindAViewHolder(holder, position);

        }

@Override
public int getItemCount() {
        return getHeadersCount()
        + getFootersCount()
        + billDetails.size();
        }

/**
 * Example with 2 headers, 5 rows and 1 footer: position 1 returns header 1's type, position 7
 * returns footers[7-2-5] = footers[0], and position 4 asks the subclass for detail index 2.
 */
@Override
public int getItemViewType(int position) {

        if (isHeader(position)) {
        return headers.get(position).itemViewType;
        }

        if (isFooter(position)) {
        return footers.get(position - headers.size() - getDetailSize()).itemViewType;
        }

        return getAItemViewType(position - getHeadersCount());
        }

protected int getDetailSize() {
        return billDetails.size();
        }

/**
 * The removal is reported with the old size before clearing, and the insert uses the new size. The
 * insert is skipped when the new list is empty, since an empty range needs no notice.
 */
public void setBillDetails(ArrayList<BillDetailModel> billDetails) {
        if (billDetails == null) {
        throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        }

        int headerSize = getHeadersCount();

        notifyItemRangeRemoved(headerSize, getDetailSize());

        this.billDetails.clear();

        this.billDetails.addAll(billDetails);

        if ( getDetailSize() > 0) {
        notifyItemRangeInserted(headerSize, getDetailSize());
        }
        }

        /**
         * The position is read before addAll, so it points at the first new row, just after the
         * old last detail row.
         */
        public void addDatas(ArrayList<BillDetailModel> data) {
        if (data == null) {
        throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        }

        int position = getDetailSize() + getHeadersCount();

        this.billDetails.addAll(data);
        if ( data.size() > 0) {
        notifyItemRangeInserted(position, data.size());
        }
        }

        /**
         * The same replace as setBillDetails, but the removal notice comes after the clear, using
         * the size saved beforehand.
         */
        public void addDatasAndClear(ArrayList<BillDetailModel> data) {
        if (data == null) {
        throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        }

        int position = getHeadersCount();
        int oldSize = getDetailSize();

        this.billDetails.clear();
        notifyItemRangeRemoved(position, oldSize);
        this.billDetails.addAll(data);
        if ( data.size() > 0) {
        notifyItemRangeInserted(position, data.size());
        }
        }
        /**
         * 添加多个数据到该列表的最上方
         *
         * @param dataArray
         */
        public void addDatasReverse(ArrayList<BillDetailModel> dataArray) {
        if (dataArray == null) {
        throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        }

        int position = getDetailSize() + getHeadersCount();
        int startPosition = getHeadersCount();

        this.billDetails.addAll(0, dataArray);
        if ( dataArray.size() > 0) {
        notifyDataSetChanged();
        }
        }

        /**
         * The insert lands after the current last row. With 1 header and 3 rows, row 4 is
         * inserted, and when refreshFooter is true position 3 (the old last row) is rebound too.
         * With no earlier row, there is nothing to rebind.
         */
        public void addOneData(BillDetailModel data,boolean refreshFooter) {
        if (data == null) {
        throw new IllegalArgumentException("BillParentAdapter data can not be null. ");
        }

        int oldSize = getDetailSize();
        int oldHeaderSize = getHeadersCount();
        int position = oldSize + oldHeaderSize;

        this.billDetails.add(data);
        notifyItemInserted(position);
        if (oldSize > 0 && refreshFooter) {
        notifyItemChanged(position - 1);
        }
        }

        /**
         * A front insert moves all rows down, so a full refresh replaces a positional notice.
         */
        public void addOneDataReverse(BillDetailModel data) {
        if (data == null) {
        throw new IllegalArgumentException("BillParentAdapter data can not be null. ");
        }

        int oldSize = getDetailSize();
        int oldHeaderSize = getHeadersCount();
        int position = oldSize + oldHeaderSize;

        this.billDetails.add(0, data);
        notifyDataSetChanged();
        }

        /**
         * The position is a billDetails index, and the notice uses the adapter index, header count
         * plus that index.
         */
        public void modifyData(BillDetailModel data, int position) {
        if (data == null) {
        throw new IllegalArgumentException(" modify data can not be null. ");
        }
        int changeIndex = getHeadersCount() + position;
        this.billDetails.set(position, data);
        notifyItemChanged(changeIndex);
        }

        /**
         * Rows present in both the old and new list are reported as changed, and the size
         * difference as an insert or a removal at the tail. Example: old 5, new 3, 1 header gives
         * changed(1,3) and then removed(4,2).
         */
        public void modifyDetailDatas(ArrayList<BillDetailModel> datas) {
        if (datas == null) {
        throw new IllegalArgumentException(" modify datas can not be null. ");
        }

        int changeIndex = getHeadersCount();
        int oldSize = getDetailSize();
        this.billDetails.clear();
        this.billDetails.addAll(datas);
        notifyItemRangeChanged(changeIndex, Math.min(oldSize, billDetails.size()));
        if (billDetails.size() > oldSize) {
            notifyItemRangeInserted(changeIndex + oldSize, billDetails.size() - oldSize);
        } else if (billDetails.size() < oldSize) {
            notifyItemRangeRemoved(changeIndex + billDetails.size(), oldSize - billDetails.size());
        }
    }

         /**
         * 用指定集合替换某项数据
         *
         * @param data 指定集合
         * @param i    要替换的某项
         */
        public void modifyDataArray(ArrayList<BillDetailModel> data, int i) {
        if (data == null) {
        throw new IllegalArgumentException(" modify data can not be null. ");
        }
        int changeIndex = getHeadersCount() + i;
        this.billDetails.remove(i);
        notifyItemRemoved(changeIndex);

        this.billDetails.addAll(i, data);
        if ( data.size() > 0) {
        notifyItemRangeInserted(changeIndex, data.size());
        }
        }

        public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
        }

        /**
         * Subclasses call these from their row views. Without a listener the events are dropped.
         */
        protected void doItemClick(int position, BillDetailModel data) {
        if (onItemEventListener != null) {
        onItemEventListener.onItemClick(position, data);
        }
        }

        protected void doItemLongClick(int position, BillDetailModel data) {
        if (onItemEventListener != null) {
        onItemEventListener.onItemLongClick(position, data);
        }
        }

        /**
         * <pre>
         *     删除Item
         * </pre>
         */
        protected void doItemDeleted(int position, BillDetailModel data, SwipeView view) {
        if (billDetails.size()== 0 || position >= getDetailSize()) return;

        if (view != null) {
        view.close();
        SwipeViewSubject.get().removeObserver(context, view);
        }

        billDetails.remove(position);
        notifyAItemRemoved(position);
        if (onItemEventListener != null) {
        onItemEventListener.onItemDelete(position, data);
        }
        }

        /**
         * 删除Item，并刷新其前一个Item
         */
        protected void doItemDeletedAndRefreshLastOne(int position, BillDetailModel data, SwipeView view) {
        if (billDetails.size()== 0 || position >= getDetailSize()) return;

        if (view != null) {
        view.close();
        SwipeViewSubject.get().removeObserver(context, view);
        }

        this.billDetails.remove(position);
        notifyAItemRemoved(position);

        // The size is read after the removal, so the range check is against the rows that remain.
        int size = getDetailSize();
        int refreshPosition = position - 1;
        if (size > 0 && refreshPosition >= 0 && refreshPosition < size) {
        notifyItemChanged(refreshPosition + getHeadersCount());
        }

        if (onItemEventListener != null) {
        onItemEventListener.onItemDelete(position, data);
        }
        }

/**
 * The position is relative to its section. With 2 headers and 5 rows, notifyItemChanged(0, FOOTER)
 * refreshes adapter position 7, and (3, LIST) refreshes 5.
 */
public void notifyItemChanged(int position, int type) {
        if (type == LIST) {
        position += getHeadersCount();
        } else if (type == FOOTER) {
        position += getHeadersCount() + getDetailSize();
        }
        notifyItemChanged(position);
        }

public void notifyAItemChanged(int position) {
        notifyItemChanged(position, LIST);
        }

public void notifyAHeaderChanged(int position) {
        notifyItemChanged(position, HEADER);
        }

/**
 * Shorthand for the first header. The footer variant below likewise targets the first footer.
 */
public void notifyAHeaderChanged() {
        notifyAHeaderChanged(0);
        }

public void notifyAFooterChanged(int position) {
        notifyItemChanged(position, FOOTER);
        }

public void notifyAFooterChanged() {
        notifyAFooterChanged(0);
        }

public void notifyAItemRemoved(int position) {
        notifyAItemRemoved(position, true);
        }

/**
 * When isHeader is true, the position is a detail index that still needs the header offset. False
 * means it is already an adapter position. Everything from the removed spot to the end of the
 * detail rows is then rebound. Example: 2 headers, 4 rows left, removed at 3 gives changed(3, 3).
 */
private void notifyAItemRemoved(int position, boolean isHeader) {
        if (isHeader) {
        position += getHeadersCount();
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getHeadersCount() + getDetailSize() - position);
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

/**
 * Counts back from the end. With 8 items and 1 footer, position 7 gives 8-7=1, which is at most 1,
 * so it is a footer, and position 6 gives 2, so it is not.
 */
protected boolean isFooter(int position) {
        return getItemCount() - position <= getFootersCount();
        }

public int getHeadersCount() {
        return headers.size();
        }

public int getFootersCount() {
        return footers.size();
        }

public void addHeaderView(View view) {
        addHeaderView(headers.size(), view);
        }

/**
 * Each new header gets a fresh random type, so two headers never share a holder.
 */
public void addHeaderView(int index, View view) {
        int type = generateUniqueViewType();

        addHeaderView(index, view, type);
        }

/**
 * Matches by reference and removes only the first hit. A header's list index equals its adapter
 * position, hence isHeader false.
 */
public void removeHeaderView(View view) {
        for (int i = 0; i < headers.size(); i++) {
        if (headers.get(i).view == view) {

            headers.remove(i);

            notifyAItemRemoved(i, false);

            return;
        }
        }
        }

private void addHeaderView(int index, View view, int type) {
        FixedViewInfo info = new FixedViewInfo();

        info.view = view;
        info.itemViewType = type;

        // The index in headers is also the adapter position, because headers come first.
        headers.add(index, info);

        notifyItemInserted(index);
        }

public void addFooterView(View view) {
        addFooterView(footers.size(), view);
        }

public void addFooterView(int index, View view) {
        int type = generateUniqueViewType();

        addFooterView(index, view, type);
        }

public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
        if (footers.get(i).view == view) {
            footers.remove(i);

            notifyAItemRemoved(i + getHeadersCount() + getDetailSize(), false);

            return;
        }
        }
        }

/**
 * The index is within footers. It is converted to an adapter position by adding the headers and
 * detail rows.
 */
public void removeFooterView(int index) {
        footers.remove(index);

        notifyAItemRemoved(index + getHeadersCount() + getDetailSize(), false);
        }

private void addFooterView(int index, View view, int type) {
        FixedViewInfo info = new FixedViewInfo();

        info.view = view;
        info.itemViewType = type;

        footers.add(index, info);

        // Footers sit after every header and detail row, so the index is shifted by both counts.
        notifyItemInserted(index + getHeadersCount() + getDetailSize());
        }

/**
 * Draws a random positive type (1 to Integer.MAX_VALUE) and retries while any current position
 * reports that type, including subclass row types via getItemViewType. The loop runs until an
 * unused value comes up.
 */
private int generateUniqueViewType() {

        int jp = getItemCount();

        while (true) {

        int res = Math.abs(((int) (Math.random() * Integer.MAX_VALUE)) + 1);

        boolean exitRes = false;

        for (int h = 0; h < jp; h++) {
        if (res == getItemViewType(h)) {
            exitRes = true;
            break;
        }
        }

        if (!exitRes) {
        return res;
        }
        }
        }


/**
 * Headers are searched before footers. Null means the type belongs to a subclass row.
 */
private View findViewForInfos(int itemViewType) {
        for (FixedViewInfo header : headers) {
        if (header.itemViewType == itemViewType) {
        return header.view;
        }
        }

        for (FixedViewInfo footer : footers) {
        if (footer.itemViewType == itemViewType) {
        return footer.view;
        }
        }

        return null;
        }

        /**
         * A plain holder for header and footer views, which onBindViewHolder never binds.
         */
        private static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
        super(view);
        }
        }

        /**
         * Pairs a fixed view with the view type generated for it. onCreateViewHolder uses this
         * pair to find the view again.
         */
        protected class FixedViewInfo {
        int itemViewType;
        View view;
        }

/**
 * A no-op listener base, so callers override only the events they need.
 */
public static abstract class OnItemEventAdapter implements OnItemEventListener {

    @Override
    public void onItemClick(int position, BillDetailModel data) {

    }

    @Override
    public void onItemLongClick(int position, BillDetailModel data) {

    }

    @Override
    public void onItemDelete(int position, BillDetailModel data) {

    }
}

public void setBillSettles(ArrayList<BaseAtypeInfo> billSettles) {
}

public interface OnItemEventListener {
    void onItemClick(int position, BillDetailModel data);

    void onItemLongClick(int position, BillDetailModel data);

    void onItemDelete(int position, BillDetailModel data);
}
/**
 * Called when data values changed
 */
public interface OnValueChanged {
    void onValueChanged();
}

}
