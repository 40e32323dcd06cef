/*
 * Turns each bill detail into a swipe-to-delete list item whose body stacks the views of that
 * detail's row models, and reports user actions back through OnValueChanged. getView inflates the
 * item layout and adds each non-null row view. It makes the first row a collapse toggle, wires the
 * other rows by their _type, and hooks the delete button. Collapsing flips the detail's closed
 * flag and redraws, after which only the first row is shown. Quantity edits go through one
 * DecimalTextWhatcher that the whole adapter shares. Deletion changes the caller's own list.
 */
package com.nordenia.business.bills.scanbill.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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

public class ScanBillAdapter extends BaseAdapter {

    /***************************************************************************
     * 成员变量
     **************************************************************************/

    private int tag = 0;
    /**
     * One watcher serves the whole adapter, and each bind of a "qty" field adds another target to
     * it. Targets therefore build up across getView calls until clear() is called.
     */
    private DecimalTextWhatcher wather;// 数量控件文本监听
    private OnValueChanged onValueChanged;
    private Context context;
    private boolean enableSwipe = true;// 是否启用滑删功能
    /**
     * This holds the caller's list by reference, not a copy, so deleteItem's removals are visible
     * to whoever owns the list.
     */
    private ArrayList<BillDetailModel> billdetais;

    /***************************************************************************
     * 构造方法
     **************************************************************************/
    public ScanBillAdapter(Context context, int tag, ArrayList<BillDetailModel> list,
                           OnValueChanged onValueChanged) {
        this.context = context;
        this.billdetais = list;
        this.tag = tag;
        this.onValueChanged = onValueChanged;

        wather = new DecimalTextWhatcher();
    }

    /***************************************************************************
     * 外部方法
     **************************************************************************/
    public boolean isEnableSwipe() {
        return enableSwipe;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    /**
     * The adapter tag is passed as adapterTag in all three callbacks, so one listener can tell
     * several adapters apart.
     */
    public int getTag() {
        return tag;
    }

    @Override
    public int getCount() {
        return billdetais.size();
    }

    @Override
    public BillDetailModel getItem(int position) {
        return billdetais.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BillDetailModel item = getItem(position);

        final ViewHolder holder = new ViewHolder(position);

        LayoutInflater inflater = LayoutInflater.from(context);

        // A new item view is inflated on every call and convertView is not reused, so each call
        // rebuilds all of the item's rows.
        convertView = inflater.inflate(R.layout.scanbill_adapter_item, null, false);

        holder.content = (LinearLayout) convertView.findViewById(R.id.scan_bill_item_llyt_content);
        holder.btnDelete = (Button) convertView.findViewById(R.id.scan_bill_item_btn_delete);
        holder.swipeView = (SwipeView) convertView.findViewById(R.id.scan_bill_swipeview);

        // Swipe is read at bind time, so a change to enableSwipe only affects items built after
        // it.
        holder.swipeView.setEnableSwipe(enableSwipe);


        for (int i = 0; i < item.getRow().size(); i++) {

            final BillRowModel rowModel = item.getRow().get(i);

            View childView = rowModel.getView(context);

            // Rows without a view are skipped but i still advances. If row 0 has no view, no
            // toggle is wired, and for a closed detail nothing is added at all.
            if (childView == null) continue;

            /**
             * 处理第一个单据项的 展开与收缩 控制
             */
            if (i == 0)
                collapse(childView, position);


            // This check runs after the toggle is wired, so a closed detail still shows its first
            // row. For example, a closed three-row detail adds only row 0. The break also skips
            // event wiring for the hidden rows.
            if (item.isClosed() && i > 0)
                break;

            holder.content.addView(childView);

            dealRowEvent(position, item, childView, rowModel);
        }

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind. Deletion ends with
                // notifyDataSetChanged, which rebuilds the items so their captured positions match
                // the shorter list.
                deleteItem(holder, item, position);
            }
        });

        return convertView;
    }

    /**
     * Tears a detail down in a fixed order: close the swipe panel, drop its row views from
     * RowViewFactory, remove it from the list, detach the swipe view from SwipeViewSubject,
     * report, then redraw. The callback runs after removal, so the listener already sees the list
     * without the item, and position names where it used to be.
     */
    private void deleteItem(ViewHolder holder, BillDetailModel model, int position) {


        // 收起滑删布局
        holder.swipeView.close();

        // 移除缓存 控件
        for (BillRowModel rowModel : model.getRow()) {
            RowViewFactory.getFactory().remove(rowModel);
        }
        // 移除数据源
        billdetais.remove(model);

        // 从观察者中移除
        SwipeViewSubject.get().removeObserver(context, holder.swipeView);

        // 传出事件
        if (onValueChanged != null)
            onValueChanged.onItemDeleted(tag, position, model);

        // 刷新item
        notifyDataSetChanged();
    }

    // 为详情的第一行设置 点击控制 展开详情与收缩详情
    private void collapse(View view, final int index) {
        // The listener looks the detail up by index at click time and flips its closed flag.
        // notifyDataSetChanged then rebuilds the item, so getView shows either row 0 alone or all
        // rows.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BillDetailModel item = getItem(index);
                item.setClosed(!item.isClosed());
                notifyDataSetChanged();
            }
        };

        // Only these two control classes get the toggle. A selector's value text and arrow are
        // enabled and both toggle, with long-press cancel switched off. An edit view loses its key
        // listener, so a tap toggles instead of typing.
        if (view instanceof BaseInfoSelectorView) {

            ((BaseInfoSelectorView) view).setIsLongPressCancel(false);

            ((BaseInfoSelectorView) view).txtValue.setEnabled(true);
            ((BaseInfoSelectorView) view).imgArrow.setEnabled(true);

            ((BaseInfoSelectorView) view).txtValue.setOnClickListener(listener);
            ((BaseInfoSelectorView) view).imgArrow.setOnClickListener(listener);

        } else if (view instanceof BaseTextEditView) {

            ((BaseTextEditView) view).setEnableClick(true);
            ((BaseTextEditView) view).editValue.setKeyListener(null);
            ((BaseTextEditView) view).editValue.setOnClickListener(listener);
        }
    }

    // 监听输入框的变化事件
    private void dealRowEvent(final int position, final BillDetailModel model, View view, final BillRowModel rowModel) {

        // _type chooses both the listener and the control class the view is cast to. A view of
        // another class for its type makes the cast throw ClassCastException.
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
            if (type.equals("sn")) {// 序号不能取消
                ((BaseInfoSelectorView) view).setIsLongPressCancel(false);
            }
            ((BaseInfoSelectorView) view).txtValue.setOnClickListener(listener);
            ((BaseInfoSelectorView) view).imgArrow.setOnClickListener(listener);

        } else if (type.equals("gptype") || type.equals("ingptype") || type.equals("outgptype") || type.equals("rgxtype") || type.equals("sgxtype")) {
            ((BaseInfoSelectorView) view).setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View view) {
                    if (onValueChanged != null)
                        onValueChanged.onRowSelected(tag, position, model, rowModel);
                }

                // Stores the picked name as the row's value and the picked id as its _id. The data
                // argument is not used.
                @Override
                public void onAfterSelectClick(View view, String name, String id, Object data) {

                    rowModel.setValue(name);
                    rowModel.set_id(id);
                }

                // A long press resets both value and _id to empty strings.
                @Override
                public void onAfterLongClick(View view) {
                    rowModel.setValue("");
                    rowModel.set_id("");
                }
            });

        }
        /****************************************
         * 数量 单价 金额等输入控件
         ****************************************/
        else if (Types.getType().isQtyType(type)) {
            // Only a _type of exactly "qty" gets a watcher here. Other types that pass isQtyType
            // are left unwired in this adapter.
            if (type.equals("qty")) {
                DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(
                        true, 4, false, true);
                config.callback = new DecimalTextWhatcher.Callback() {

                    @Override
                    public void onChangeFinished(EditText target, String text) {
                        // The finished text is stored as both value and _id before the caller is
                        // told. For example, typing 12.5 sets both to "12.5".
                        rowModel.setValue(text);
                        rowModel.set_id(text);

                        if (onValueChanged != null)
                            onValueChanged.onValueChanged(tag, position, model, rowModel);

                    }
                };
                wather.addTarget(((NumberEditView) view).editQty, config);
            }
        }

    }

    /**
     * Passes straight through to clear() on the shared quantity watcher.
     */
    public void clear() {
        wather.clear();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when an earlier item is deleted.
        return position;
    }

    /***************************************************************************
     * 内部类
     **************************************************************************/

    private class ViewHolder {
        public int tag;
        public LinearLayout content;
        public Button btnDelete;
        public SwipeView swipeView;

        ViewHolder(int tag) {
            this.tag = tag;
        }
    }

    /*************************************************************************
     * Call back 事件
     *************************************************************************/
    public interface OnValueChanged {
        /**
         * Fired when a quantity edit finishes, after the row model already holds the new text.
         */
        void onValueChanged(int adapterTag, int position, BillDetailModel billDetailModel,
                            BillRowModel rowModel);

        /**
         * Fired when a blockno, sn or unit control is tapped, or when a gptype, ingptype,
         * outgptype, rgxtype or sgxtype selector is clicked.
         */
        void onRowSelected(int adapterTag, int position, BillDetailModel billDetailModel,
                           BillRowModel rowModel);

        /**
         * Fired after the detail has been removed from the list. position is its former index.
         */
        void onItemDeleted(int adapterTag, int position, BillDetailModel model);
    }
}
