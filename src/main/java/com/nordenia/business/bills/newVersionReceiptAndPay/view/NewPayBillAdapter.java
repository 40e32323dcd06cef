/*
 * Shows one editable row per DetailModel_newReceiptBill in a caller-supplied list, plus one
 * trailing row holding an add button. Amount and note edits are written straight back into the
 * row's model. Choosing a cost type stores the row's position on the NewPayBillActivity and opens
 * a selector, and setCallbackModel writes a chosen account into a row. Adding, deleting or swiping
 * out a row, or finishing an amount edit, runs countTotalMoney, which renumbers the titles and
 * reports the summed amount through the callback.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay.view;

import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.business.bills.newVersionReceiptAndPay.NewPayBillActivity;
import com.nordenia.business.bills.newVersionReceiptAndPay.model.DetailModel_newReceiptBill;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;

public class NewPayBillAdapter extends BaseAdapter {

    /**
     * This is the list the caller passed in, not a copy, so rows added or removed here change the
     * caller's list, and getDatas returns the same object.
     */
    private ArrayList<DetailModel_newReceiptBill> datas;
    private NewPayBillActivity activity;
    /**
     * May be null; totals and titles are then still recomputed, but no one is told the sum.
     */
    private NewPayBillAdapterCallback callback;

    public ArrayList getDatas() {
        return datas;
    }

    public interface NewPayBillAdapterCallback{
        void callback(String totalMoney);
    }

    public NewPayBillAdapter(NewPayBillActivity activity, ArrayList datas, NewPayBillAdapterCallback callback) {
        this.datas = datas;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * itemIndex must be a valid index into datas; the row then shows the new account name after
     * the redraw.
     */
    public void setCallbackModel(int itemIndex, BaseAtypeInfo info) {
        DetailModel_newReceiptBill model = datas.get(itemIndex);
        model.setAfullname(info.getFullname());
        model.setAtypeid(info.getTypeid());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra position is the add row: with 3 models, positions 0 to 2 are expense rows and
        // 3 is the add button.
        return datas.size()+1;
    }

    @Override
    public DetailModel_newReceiptBill getItem(int position) {
        // Only valid below datas.size(), because the add row's position has no model.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (position < datas.size()) {
            view = LayoutInflater.from(activity).inflate(R.layout.money_bill_item, parent, false);
            if (view.getTag() == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final DetailModel_newReceiptBill model = getItem(position);
            // Only when the brand string is exactly "samsung" is the amount field switched to
            // plain text input.
            if (Build.BRAND.equals("samsung")) {
                holder.costMoney.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            holder.title.setText(model.getTitle());
            holder.costProjectValue.setText(model.getAfullname());
            holder.costMoney.setText(model.getTotal());
            // holder is assigned in two branches, so it is not effectively final; this final copy
            // lets the amount callback use it.
            final ViewHolder holder2 = holder;
            holder.costMoney.addTextChangedListener(new DecimalTextWhatcher(holder.costMoney, 2, new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String s) {
                    // Each finished amount edit updates the model's total and resends the sum.
                    model.setTotal(holder2.costMoney.getText().toString());
                    countTotalMoney();
                }
            }));
            holder.content.setText(model.comment);
            holder.content.addTextChangedListener(new InputTextWatcher(holder.content, new InputTextWatcher.Callback() {
                @Override
                public void onChangeFinished(String content) {
                    // The note only updates the model; it plays no part in the total.
                    model.comment = content;
                }
            }));
            // Stores this row's position in activity.itemIndex and clears
            // activity.isActivitySelect before opening the selector.
            holder.layoutCostType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.isActivitySelect = false;
                    activity.itemIndex = position;
                    BaseInfoCommon.baseExpanseAtype(activity, activity.getString(com.telvolia.core.R.string.paidnameselect));
                }
            });

            holder.btnDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this row was bound, and recounts
                    // before notifying so titles are renumbered before the redraw; deleting the
                    // first of three rows leaves titles numbered 1 and 2.
                    datas.remove(position);
                    countTotalMoney();
                    notifyDataSetChanged();
                }
            });
            holder.swipeView.setOnSwipeListener(new SwipeView.OnSwipeListener() {
                @Override
                public void onSwipedOut() {
                    datas.remove(position);
                    countTotalMoney();
                    notifyDataSetChanged();
                }
            });
        } else {
            AddViewHolder addViewHolder;
            view = LayoutInflater.from(activity).inflate(R.layout.money_bill_add_item, parent, false);
            addViewHolder = new AddViewHolder(view);
            addViewHolder.addItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailModel_newReceiptBill model = new DetailModel_newReceiptBill();
                    // Titled with its 1-based position, so with 2 rows already present it becomes
                    // number 3, the same number countTotalMoney gives it.
                    model.setTitle("费用:" + String.valueOf(datas.size() + 1));
                    datas.add(model);
                    countTotalMoney();
                    notifyDataSetChanged();
                    activity.scrollView.requestFocus();
                    activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        return view;
    }

    private void countTotalMoney(){
        // Each title is rewritten as the prefix plus its 1-based index, and each total must be a
        // string BigDecimal accepts, or NumberFormatException is thrown. For totals "12.5" and "3"
        // the callback receives "15.5"; toPlainString avoids exponent notation.
        BigDecimal sumMoney = BigDecimal.ZERO;
        for (int i = 0;i<datas.size();i++){
            DetailModel_newReceiptBill model = datas.get(i);
            model.setTitle("费用:" + String.valueOf(i + 1));
            // amounts may carry up to two decimal places
            sumMoney = sumMoney.add(new BigDecimal(model.getTotal()));
        }
        if (callback != null){
            callback.callback(sumMoney.toPlainString());
        }
    }
    private class AddViewHolder {
        private Button addItem;

        public AddViewHolder(final View view) {
            addItem = view.findViewById(R.id.money_add_item_button);
        }
    }
    /**
     * Caches the child views of one expense row and is stored as that row's tag.
     */
    private class ViewHolder {
        private TextView title;
        private TextView costProjectValue;
        private EditText costMoney;
        private SwipeView swipeView;
        private EditText content;
        private Button btnDelete;
        private LinearLayout layoutCostType;

        public ViewHolder(final View view) {
            title = view.findViewById(R.id.title);
            costProjectValue = view.findViewById(R.id.cost_project_value);
            costMoney = view.findViewById(R.id.cost_money);
            content = view.findViewById(R.id.content);
            swipeView = view.findViewById(R.id.swipeView);
            btnDelete = view.findViewById(R.id.btnDelete);
            layoutCostType = (LinearLayout) view.findViewById(R.id.layout_cost_type);
        }
    }
}
