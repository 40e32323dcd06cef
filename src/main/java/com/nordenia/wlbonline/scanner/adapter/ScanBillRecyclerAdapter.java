/*
 * Shows a list of scanned bill entries. Each entry is built from several row views, stacked into
 * one swipeable card that has a delete button. For each bound entry, a tap on the first row
 * toggles the entry between collapsed and expanded. Each row then gets listeners chosen by its
 * type string. Selections, quantity edits and deletions go to OnValueChanged together with the
 * adapter's tag, so one listener can tell several adapters apart. Quantity fields share one
 * DecimalTextWhatcher, which checks a unit-based upper limit before a new quantity is written into
 * the row model.
 */
package com.nordenia.wlbonline.scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.Types;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.scanner.model.ScanBillDetailModel;
import com.nordenia.wlbonline.scanner.model.ScanBillRowModel;
import com.nordenia.wlbonline.scanner.tools.RowViewFactory;

import java.util.ArrayList;

public class ScanBillRecyclerAdapter extends RecyclerView.Adapter<ScanBillRecyclerAdapter.ScanBillViewHolder> {

    /**
     * 数值变换监听
     */
    public interface OnValueChanged {
        /**
         * 当值变化时
         *
         * @param tag    标识
         * @param index  索引
         * @param model  当前行
         * @param bmdl 当前值
         */
        void onValueChanged(int tag, int index, ScanBillDetailModel model, ScanBillRowModel bmdl);

        /**
         * 回调选择事件
         *
         * @param tag   标识
         * @param index 当前行索引
         * @param model 当前行
         * @param bmdl 当前值
         */
        void onRowSelected(int tag, int index, ScanBillDetailModel model, ScanBillRowModel bmdl);

        /**
         * 当删除时
         *
         * @param tag   标识（哪个Adapter）
         * @param index 当前行索引
         * @param model 当前行
         */
        void onItemDeleted(int tag, int index, ScanBillDetailModel model);
    }

    /**
     * 标识
     */
    private int tag = 0;
    /**
     * Used to build row views, inflate items, show toasts and unregister swipe views.
     */
    private Context context;
    /**
     * Held by reference, so deleteItem removing an entry also shrinks the list the caller passed
     * in.
     */
    private ArrayList<ScanBillDetailModel> billdetais;
    /**
     * One watcher serves every quantity field this adapter binds; its before-text is what a
     * rejected quantity is restored to.
     */
    private DecimalTextWhatcher wather;
    /**
     * May be null; every call site checks it before use.
     */
    private OnValueChanged onValueChanged;
    /**
     * 启用滑动功能
     */
    private boolean enableSwipe = true;


    /**
     * The tag is echoed back in every callback; a fresh watcher is created per adapter.
     */
    public ScanBillRecyclerAdapter(Context context, int tag, ArrayList<ScanBillDetailModel> billdetais, OnValueChanged onValueChanged) {
        this.context = context;
        this.billdetais = billdetais;
        this.tag = tag;
        this.onValueChanged = onValueChanged;
        this.wather = new DecimalTextWhatcher();
    }

    /**
     * A null list is ignored and the current data stays; otherwise the whole list is redrawn.
     */
    public void setDatas(ArrayList<ScanBillDetailModel> billdetais) {
        if (billdetais != null) {
            this.billdetais = billdetais;
            notifyDataSetChanged();
        }
    }

    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    /**
     * Only read in onBindViewHolder, so a change shows on items as they are next bound.
     */
    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Holds the container the row views are added to, the delete button, and the swipe view
     * wrapping both.
     */
    public class ScanBillViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout content;
        public WLBButtonParent btnDelete;
        public SwipeView swipeView;

        public ScanBillViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.scan_bill_item_llyt_content);
            btnDelete = itemView.findViewById(R.id.scan_bill_item_btn_delete);
            swipeView = itemView.findViewById(R.id.scan_bill_swipeview);
        }
    }

    @Override
    public ScanBillRecyclerAdapter.ScanBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.scanbill_adapter_item, parent, false);
        return new ScanBillViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ScanBillRecyclerAdapter.ScanBillViewHolder holder, final int position) {
        // Needed because a rebind, for example after a collapse toggle, would otherwise append the
        // rows a second time.
        holder.content.removeAllViews();

        final ScanBillDetailModel model = billdetais.get(position);

        holder.swipeView.setEnableSwipe(enableSwipe);
        //折叠时只显示第一行
        for (int i = 0; i < model.getRow().size(); i++) {
            final ScanBillRowModel bmdl = model.getRow().get(i);
            final View view = bmdl.getView(context);
            // Rows without a view are skipped; if that is row 0, no collapse toggle is attached
            // for this entry.
            if (view == null) continue;

            // Wired before the closed check so the first row toggles the entry in both states.
            if (i == 0)
                collapse(view, position);

            // Example: a closed entry with four rows adds only row 0; when expanded, all four rows
            // are added, provided each has a view.
            if (model.isClosed() && i > 0)
                break;
            holder.content.setFocusable(true);
            holder.content.setFocusableInTouchMode(true);
            holder.content.addView(view);
            // Runs after collapse, so for the first row any listener set here is applied after the
            // toggle wiring.
            dealRowEvent(position, model, view, bmdl);
        }

        //删除事件
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this holder was bound.
                deleteItem(holder, model, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return billdetais.size();
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public void onViewRecycled(ScanBillViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Steps in order: close the swipe, release the entry's rows from RowViewFactory, drop the
     * data, unregister the swipe view, report the removed model, then animate the removal.
     */
    private void deleteItem(ScanBillViewHolder holder, final ScanBillDetailModel model, final int index) {
        //删除数据
        holder.swipeView.close();

        for (ScanBillRowModel bmdl : model.getRow()) {
            RowViewFactory.getFactory().remove(bmdl);
        }
        // Removes by index, so index must still match this entry's place in billdetais.
        billdetais.remove(index);

        SwipeViewSubject.get().removeObserver(context, holder.swipeView);

        if (null != onValueChanged) {
            // Called before notifyItemRemoved, while the adapter has already dropped the entry
            // from its data.
            onValueChanged.onItemDeleted(tag, index, model);
        }
        ScanBillRecyclerAdapter.this.notifyItemRemoved(index);
    }


    /**
     * 点击第一行时切换当前行的折叠状态
     *
     * @param view  第一行视图
     * @param index 索引
     */
    private void collapse(View view, final int index) {
        // Only these three row kinds get a toggle; any other first-row view is left as it is.
        if (view instanceof WLBRowBySelect) {
            WLBRowBySelect selector = ((WLBRowBySelect) view);
            // The selector type is cleared and long-press cancel is turned off, with click
            // enabled, so a plain tap reaches onSelectClick.
            selector.setSelectorType("");
            selector.setIsLongPressCancel(false);
            selector.setEnableClick(true);
            selector.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View v) {
                    // Reads the entry by index at click time, flips its closed flag and rebinds
                    // it, so onBindViewHolder then shows either one row or all rows.
                    ScanBillDetailModel model = billdetais.get(index);
                    model.setClosed(!model.isClosed());
                    ScanBillRecyclerAdapter.this.notifyItemChanged(index);
                }

                @Override
                public void onAfterSelectClick(View v, String text, String id, Object tag) {

                }

                @Override
                public void onAfterLongClick(View v) {

                }
            });
        } else if (view instanceof WLBRowByEditText) {
            WLBRowByEditText edit = (WLBRowByEditText) view;
            // The edit row is enabled and a click on its edit field toggles the entry the same way
            // the selector does.
            edit.setEnabled(true);
            edit.getValueEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScanBillDetailModel model = billdetais.get(index);
                    model.setClosed(!model.isClosed());
                    ScanBillRecyclerAdapter.this.notifyItemChanged(index);
                }
            });
            // Focus is cleared so the first row does not keep focus after each bind.
            edit.getValueEdit().clearFocus();
        } else if (view instanceof WLBRowByEditSelector) {
            WLBRowByEditSelector selectAndEdit = ((WLBRowByEditSelector) view);
            // The edit-selector variant toggles on its select click; text and focus events are
            // ignored here.
            selectAndEdit.setEnabled(true);
            selectAndEdit.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
                @Override
                public void onSelectClick(View v) {
                    ScanBillDetailModel model = billdetais.get(index);
                    model.setClosed(!model.isClosed());
                    ScanBillRecyclerAdapter.this.notifyItemChanged(index);
                }

                @Override
                public void afterTextChanged(String s) {

                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
        }
    }

    /**
     * @param position 索引
     * @param model    当前行
     * @param view     当前视图
     * @param bmdl     数据
     */
    private void dealRowEvent(final int position, final ScanBillDetailModel model, View view, final ScanBillRowModel bmdl) {

        // The type string decides which listeners the row gets; types that match no branch get
        // none.
        String type = bmdl.get_type();

        // Shared click handler that reports the row as selected.
        View.OnClickListener itemClkLnr = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScanBillRecyclerAdapter.this.onValueChanged != null) {
                    ScanBillRecyclerAdapter.this.onValueChanged.onRowSelected(tag, position, model, bmdl);
                }
            }
        };
        if (type.equals("blockno")) {
            // A blockno row must be a WLBRowByEditSelector, or this cast throws.
            WLBRowByEditSelector selectAndEdit = ((WLBRowByEditSelector) view);
            // Listeners are attached only when the row is enabled; a disabled blockno row reports
            // nothing.
            if (selectAndEdit.isEnabled()) {
                selectAndEdit.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
                    @Override
                    public void onSelectClick(View v) {
                        if (ScanBillRecyclerAdapter.this.onValueChanged != null) {
                            ScanBillRecyclerAdapter.this.onValueChanged.onRowSelected(tag, position, model, bmdl);
                        }
                    }

                    @Override
                    public void afterTextChanged(String s) {
                        // Typed text is stored as both value and id.
                        bmdl.setValue(s);
                        bmdl.set_id(s);
                    }

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                    }
                });
            }
        } else if (type.equals("sn")
                || type.equals("unit")) {//unit不参与计算,仅弹出选择对话框
            // sn and unit rows report selection both from a plain click and from the select
            // listener; only sn also has long-press cancel turned off.
            WLBRowBySelect selector = ((WLBRowBySelect) view);
            if (type.equals("sn"))
                selector.setIsLongPressCancel(false);

            selector.setOnClickListener(itemClkLnr);
            selector.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View v) {
                    if (ScanBillRecyclerAdapter.this.onValueChanged != null) {
                        ScanBillRecyclerAdapter.this.onValueChanged.onRowSelected(tag, position, model, bmdl);
                    }
                }

                @Override
                public void onAfterSelectClick(View v, String text, String id, Object tag) {

                }

                @Override
                public void onAfterLongClick(View v) {

                }
            });
        } else if (type.equals("gptype")
                || type.equals("ingptype")
                || type.equals("outgptype")
                || type.equals("rgxtype")
                || type.equals("sgxtype")) {
            // Picker rows report selection, store the chosen text and id afterwards, and clear
            // both on a long click.
            WLBRowBySelect selector = ((WLBRowBySelect) view);

            selector.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View v) {
                    if (ScanBillRecyclerAdapter.this.onValueChanged != null) {
                        ScanBillRecyclerAdapter.this.onValueChanged.onRowSelected(tag, position, model, bmdl);
                    }
                }

                @Override
                public void onAfterSelectClick(View v, String text, String id, Object tag) {
                    bmdl.setValue(text);
                    bmdl.set_id(id);
                }

                @Override
                public void onAfterLongClick(View v) {
                    bmdl.setValue("");
                    bmdl.set_id("");
                }
            });
        } else if (Types.getType().isQtyType(type)) {
            // Allowed decimal places come from ConfigComm.getQtyDigit().
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, ConfigComm.getQtyDigit(), false, true);
            config.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText target, String newValue) {

                    //有单位时校验数量上限,不通过则恢复原值
                    boolean hasHidKey = RowViewFactory.hasHideKey("unit", model.getHide());
                    // The limit check runs when a unit is present either as a hidden key or as a
                    // visible row.
                    boolean hasCardRow = RowViewFactory.findRow("unit", model.getRow()) != null;
                    if (hasHidKey || hasCardRow) {
                        String before = wather.getBeforeText();
                        String unitrate1 = RowViewFactory.findHide("unitrate1", model.getHide());
                        String unitrate2 = RowViewFactory.findHide("unitrate2", model.getHide());
                        // Example: with a hidden unit and no unit row, the limit uses the hidden
                        // unit; with only a unit row, it starts as "1" and is then replaced by
                        // that row's id.
                        String maxValue = hasHidKey ?
                                RowViewFactory.findHide("unit", model.getHide())
                                : "1";

                        if (hasCardRow) {
                            maxValue = RowViewFactory.findId("unit", model.getRow());
                        }

                        // A non-empty message means the new quantity is over the limit for the
                        // unit rates.
                        String msg = BillUtils.qtyMaxValueVerification(unitrate1,
                                unitrate2,
                                maxValue,
                                DecimalUtils.stringToDouble(newValue));
                        if (!StringUtils.isNullOrEmpty(msg)) {
                            WLBToast.showToast(context, msg);
                            // The field is restored to the watcher's before-text with the cursor
                            // at its end, and the model is left unchanged.
                            target.setText(before);
                            if (before.length() > 0) {
                                target.setSelection(before.length());
                            }
                            return;
                        }

                    }

                    // An accepted quantity is stored as both value and id before listeners are
                    // told.
                    bmdl.setValue(newValue);
                    bmdl.set_id(newValue);

                    if (null != ScanBillRecyclerAdapter.this.onValueChanged) {
                        ScanBillRecyclerAdapter.this.onValueChanged.onValueChanged(tag, position, model, bmdl);
                    }

                }
            };
            // Any quantity-type row must be a WLBRowByEditQtyWithBtn, or this cast throws.
            wather.addTarget(((WLBRowByEditQtyWithBtn) view).getValueEdit(), config);
        }
    }

    /**
     * Passes on to the shared watcher's own clear().
     */
    public void clear() {
        this.wather.clear();
    }
}
