/*
 * RecyclerView version of the bill-detail adapter. Each detail becomes a swipe-to-delete item
 * whose content stacks its row-model views, and actions are reported through OnValueChanged.
 * Holders are inflated in onCreateViewHolder and refilled in onBindViewHolder, which clears old
 * rows, adds each non-null row view, makes the first one a collapse toggle and wires the rest by
 * _type. The toggle and delete handlers work out the item's current position at click time and
 * send item-level notifications rather than a full refresh. All quantity-type fields share one
 * DecimalTextWhatcher, which clear() hands off to.
 */
package com.nordenia.business.bills.scanbill.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillDetailModel;
import com.nordenia.business.bills.scanbill.mdoel.billmodels.BillRowModel;
import com.nordenia.business.bills.scanbill.util.RowViewFactory;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.nordenia.wlbcore.constants.Types;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

public class ScanBillRecyclerAdapter extends RecyclerView.Adapter<ScanBillRecyclerAdapter.ScanBillViewHolder> {

    /***************************************************************************
     * 成员变量
     **************************************************************************/

    private int tag = 0;
    /**
     * Every bind of a quantity-type field adds a target to this one shared watcher, and the
     * targets build up until clear() is called.
     */
    private DecimalTextWhatcher wather;// 数量控件文本监听
    private OnValueChanged onValueChanged;
    private Context context;
    private boolean enableSwipe = true;// 是否启用滑删功能
    /**
     * Held by reference, so deleteItem changes the caller's list. setDatas swaps in a new list.
     */
    private ArrayList<BillDetailModel> billdetais;

    /***************************************************************************
     * 构造方法
     **************************************************************************/
    public ScanBillRecyclerAdapter(Context context, int tag, ArrayList<BillDetailModel> list,
                                   OnValueChanged onValueChanged) {
        super();
        this.context = context;
        this.billdetais = list;
        this.tag = tag;
        this.onValueChanged = onValueChanged;

        wather = new DecimalTextWhatcher();
    }

    /***************************************************************************
     * 外部方法
     **************************************************************************/

    public void setDatas(ArrayList<BillDetailModel> list) {
        // A null list is ignored and the current data kept. Otherwise the new list is held by
        // reference and everything is redrawn.
        if (list != null) {
            billdetais = list;
            notifyDataSetChanged();
        }
    }

    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Listeners read the tag field when they fire, so a new tag also shows up in callbacks from
     * rows that were already bound.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Inflating against parent with attachToRoot false lets the XML layout params apply while
     * RecyclerView does the attaching itself.
     */
    @Override
    public ScanBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.scanbill_adapter_item, parent, false);
        ScanBillViewHolder viewHolder = new ScanBillViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ScanBillViewHolder holder, int position) {
        // Holders can be bound again, for example after notifyItemChanged, so the rows from the
        // previous bind must be removed before this detail's rows are added.
        holder.content.removeAllViews();
        final BillDetailModel model = billdetais.get(position);
        holder.swipeView.setEnableSwipe(enableSwipe);
        for (int i = 0; i < model.getRow().size(); i++) {
            final BillRowModel rowModel = model.getRow().get(i);
            View childView = rowModel.getView(context);
            // Null row views are skipped but i still advances. If row 0 has no view, there is no
            // toggle, and a closed detail adds nothing.
            if (childView == null) continue;

            /**
             * 处理第一个单据项的 展开与收缩 控制
             */
            if (i == 0) collapse(childView, position);
            // This check comes after the toggle is wired, so a closed detail keeps row 0 visible
            // and drops the rest, along with their event wiring.
            if (model.isClosed() && i > 0) break;
            holder.content.addView(childView);
            dealRowEvent(position, model, childView, rowModel);
        }
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the holder's current adapter position.
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example while its
                // removal is in progress, so the tap is ignored.
                if (current == RecyclerView.NO_POSITION) return;
                deleteItem(holder, model, current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return billdetais.size();
    }

    @Override
    public void onViewRecycled(ScanBillViewHolder holder) {

        super.onViewRecycled(holder);
    }

    /**
     * Uses the same teardown order as the list adapter. Here removal is by index, and
     * notifyItemRemoved animates out just that one item. The callback runs after the list has
     * shrunk.
     */
    private void deleteItem(ScanBillViewHolder holder, BillDetailModel model, int position) {
        // 收起滑删布局
        holder.swipeView.close();
        // 移除缓存 控件
        for (BillRowModel rowModel : model.getRow()) {
            RowViewFactory.getFactory().remove(rowModel);
        }
        // 移除数据源
        billdetais.remove(position);
        // 从观察者中移除
        SwipeViewSubject.get().removeObserver(context, holder.swipeView);

        // 传出事件
        if (onValueChanged != null)
            onValueChanged.onItemDeleted(tag, position, model);

        // 刷新item
        notifyItemRemoved(position);
    }

    // 为详情的第一行设置 点击控制 展开详情与收缩详情
    private void collapse(View view, final int index) {
        // The item is captured by reference, so the click searches for this exact object rather
        // than relying on the bind-time index.
        final BillDetailModel item = billdetais.get(index);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An identity scan finds the item's current slot. For example, an item bound at 3
                // is found at 2 after row 1 is deleted, and only that slot is redrawn. If the item
                // is gone, the click does nothing.
                for (int pos = 0; pos < billdetais.size(); pos++) {
                    if (billdetais.get(pos) != item) continue;
                    item.setClosed(!item.isClosed());
                    notifyItemChanged(pos);
                    return;
                }
            }
        };

        // Only these two control classes get the toggle. The selector's text and arrow are enabled
        // and both flip the closed flag, with long-press cancel switched off.
        if (view instanceof BaseInfoSelectorView) {
            BaseInfoSelectorView infoSelectorView = (BaseInfoSelectorView) view;
            infoSelectorView.setIsLongPressCancel(false);
            infoSelectorView.txtValue.setEnabled(true);
            infoSelectorView.imgArrow.setEnabled(true);
            infoSelectorView.txtValue.setOnClickListener(listener);
            infoSelectorView.imgArrow.setOnClickListener(listener);

        } else if (view instanceof BaseTextEditView) {

            // The edit view is made tap-only, with no focus on touch and no key listener, so a tap
            // toggles the detail instead of starting an edit.
            BaseTextEditView textEditView = (BaseTextEditView) view;
            textEditView.setEnableClick(true);
            textEditView.editValue.setFocusableInTouchMode(false);// 不可编辑
            textEditView.editValue.setKeyListener(null);
            textEditView.editValue.setOnClickListener(listener);
        }
    }

    // 监听输入框的变化事件
    private void dealRowEvent(final int position, final BillDetailModel model, View view, final BillRowModel rowModel) {

        // _type decides the listener and the cast. A view of the wrong control class for its type
        // makes the cast throw ClassCastException.
        String type = rowModel.get_type();

        // Shared by blockno, sn and unit rows, this listener reports a tap through onRowSelected
        // with the row model.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (onValueChanged != null)
                    onValueChanged.onRowSelected(tag, position, model, rowModel);
            }
        };

        /****************************************
         * 基础信息
         ****************************************/
        if (type.equals("blockno")) {// 批号
            ((BaseTextEditView) view).imgArrow.setOnClickListener(listener);
        } else if (type.equals("sn") || type.equals("unit")) {// 序号或单位
            BaseInfoSelectorView infoSelectorView = (BaseInfoSelectorView) view;
            if (type.equals("sn"))// 序号不能取消
                infoSelectorView.setIsLongPressCancel(false);
            infoSelectorView.txtValue.setOnClickListener(listener);
            infoSelectorView.imgArrow.setOnClickListener(listener);
        } else if (type.equals("gptype") || type.equals("ingptype") || type.equals("outgptype") || type.equals("rgxtype") || type.equals("sgxtype")) {
            ((BaseInfoSelectorView) view).setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View view) {
                    if (onValueChanged != null)
                        onValueChanged.onRowSelected(tag, position, model, rowModel);
                }

                @Override
                public void onAfterSelectClick(View view, String name, String id, Object data) {

                    // The picked name becomes the row's value and the picked id its _id. The data
                    // argument is ignored.
                    rowModel.setValue(name);
                    rowModel.set_id(id);
                }

                @Override
                public void onAfterLongClick(View view) {
                    // A long press clears value and _id to empty strings.
                    rowModel.setValue("");
                    rowModel.set_id("");
                }
            });
        }
        /****************************************
         * 数量 单价 金额等输入控件
         ****************************************/
        else if (Types.getType().isQtyType(type)) {
            // Unlike the list adapter, every _type accepted by isQtyType gets a watcher here, not
            // only "qty".
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(
                    true, 4, false, true);
            config.callback = new DecimalTextWhatcher.Callback() {

                @Override
                public void onChangeFinished(EditText target, String text) {
                    // The finished text is stored as both value and _id, so typing 3 sets both to
                    // "3", and then the caller is notified.
                    rowModel.setValue(text);
                    rowModel.set_id(text);
                    if (onValueChanged != null)
                        onValueChanged.onValueChanged(tag, position, model, rowModel);
                }
            };
            NumberEditView numberEditView = (NumberEditView) view;
            wather.addTarget(numberEditView.editQty, config);
        }
    }

    /**
     * Passes through to clear() on the shared quantity watcher.
     */
    public void clear() {
        wather.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView pools holders by type, so a holder is
        // only reused for the same position, and onCreateViewHolder runs once for every new
        // position.
        return position;
    }

    /***************************************************************************
     * 内部类
     **************************************************************************/

    public class ScanBillViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout content;
        public Button btnDelete;
        public SwipeView swipeView;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public ScanBillViewHolder(View itemView) {
            super(itemView);
            content = (LinearLayout) itemView.findViewById(R.id.scan_bill_item_llyt_content);
            btnDelete = (Button) itemView.findViewById(R.id.scan_bill_item_btn_delete);
            swipeView = (SwipeView) itemView.findViewById(R.id.scan_bill_swipeview);
        }
    }


    /*************************************************************************
     * Call back 事件
     *************************************************************************/
    public interface OnValueChanged {
        /**
         * Fired when a quantity edit finishes, after the row model already holds the text.
         */
        void onValueChanged(int adapterTag, int position, BillDetailModel billDetailModel,
                            BillRowModel rowModel);

        /**
         * Fired on a tap of a blockno, sn or unit control, or a click on a gptype, ingptype,
         * outgptype, rgxtype or sgxtype selector.
         */
        void onRowSelected(int adapterTag, int position, BillDetailModel billDetailModel,
                           BillRowModel rowModel);

        /**
         * Fired after removal. position is the index the detail had before it was removed.
         */
        void onItemDeleted(int adapterTag, int position, BillDetailModel model);
    }
}
