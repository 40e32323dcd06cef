/*
 * Backs an editable list of expense lines, where each row shows a number, an expense type, an
 * amount field and a comment field. Edits are written straight into the DetailModel_ExpenseBill
 * objects of the caller's list. Tapping the type area records the row in clickPosition and opens
 * the expense-type picker through BaseInfoCommon, so the caller reads getClickPosition when a type
 * comes back. Deleting by button or swipe removes the entry, renumbers the remaining rows, and
 * calls onDelete on the registered OnExpenseTypeEvent; amount edits are reported through
 * onEditTotal.
 */
package com.nordenia.business.bills.adapter;

import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用明细列表适配器
 */
public class ExpenseItemAdapter extends BaseAdapter {
    /**
     * Optional; each callback site checks it for null, so the adapter works without a listener.
     */
    private OnExpenseTypeEvent onExpenseTypeEvent;

    /**
     * Replaced by the constructor argument and shared with the caller, so removals here shrink the
     * caller's list too.
     */
    private List<DetailModel_ExpenseBill> datas = new ArrayList<>();

    private ActivitySupportParent activity;
    /**
     * Position of the row whose type picker was last opened; it is only set by a tap on the type
     * area.
     */
    private int clickPosition;

    public ExpenseItemAdapter(ActivitySupportParent activitySupportParen, List<DetailModel_ExpenseBill> datas) {
        super();
        this.activity = activitySupportParen;
        this.datas = datas;
    }

    public void setOnExpenseTypeEvent(OnExpenseTypeEvent onExpenseTypeEvent) {
        this.onExpenseTypeEvent = onExpenseTypeEvent;
    }

    /**
     * The caller reads this after the type picker returns to find which row's model gets the
     * chosen type.
     */
    public int getClickPosition() {
        return clickPosition;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public DetailModel_ExpenseBill getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView tvItemNumber;
        private TextView tvItemType;
        private EditText tvItemTotal;
        private EditText tvItemComment;
        private LinearLayout llytItemType;
        private Button btnDelete;
        private SwipeView swipeView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call instead of reusing convertView, so its tag is
        // null, a new holder is built, and listeners from an earlier bind never pile up on the
        // same view.
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.expense_bill_item, parent, false);
        ViewHolder viewHolder;
        if (itemView.getTag() == null) {
            viewHolder = new ViewHolder();
            viewHolder.swipeView = (SwipeView) itemView.findViewById(R.id.expense_item_swpieview);
            viewHolder.tvItemNumber = (TextView) itemView.findViewById(R.id.tv_expensenumtitle);
            viewHolder.tvItemType = (TextView) itemView.findViewById(R.id.tv_expensetype);
            viewHolder.tvItemTotal = (EditText) itemView.findViewById(R.id.tv_expensetotal);
            viewHolder.tvItemComment = (EditText) itemView.findViewById(R.id.tv_expensecomment);
            viewHolder.llytItemType = (LinearLayout) itemView.findViewById(R.id.llyt_expensetype);
            viewHolder.btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }

        final DetailModel_ExpenseBill model = getItem(position);

        if (Build.BRAND.equals("samsung")) {
            viewHolder.tvItemTotal.setInputType(InputType.TYPE_CLASS_TEXT); //三星兼容性
        }
        viewHolder.tvItemNumber.setText(model.getNumber());
        viewHolder.tvItemType.setText(model.getAfullname());
        // Final copy so the anonymous listeners below can reach this row's views.
        final ViewHolder holder = viewHolder;
        viewHolder.tvItemType.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing an empty type does nothing, but the method still returns true,
                // which consumes the press.
                if (StringUtils.isNullOrEmpty(holder.tvItemType.getText().toString())) {
                    return true;
                }
                // After confirmation, the view's text and tag are cleared along with the model's
                // type id, full name and user code, so the model and the screen stay in step.
                NormalDialog dialog = NormalDialog.initContinueDialog(activity, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        holder.tvItemType.setText("");
                        holder.tvItemType.setTag("");
                        model.setAtypeid("");
                        model.setAfullname("");
                        model.setAusercode("");
                        dialog.dismiss();
                    }
                });
                dialog.show();

                return true;
            }
        });
        // Forwarding the tap to the type container lets both the text and its container open the
        // same picker and record clickPosition.
        viewHolder.tvItemType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llytItemType.performClick();
            }
        });
        // A total of exactly "0" is shown as empty so the user can type without deleting a zero;
        // the match is on the string, so "0.00" would still be shown.
        viewHolder.tvItemTotal.setText(model.getTotal().equals("0") ? "" : model.getTotal());

        viewHolder.tvItemComment.setText(model.getComment());

        viewHolder.tvItemComment.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        // The comment is copied into the model whenever the watcher reports that an edit has
        // finished, with no save step.
        viewHolder.tvItemComment.addTextChangedListener(new InputTextWatcher(viewHolder.tvItemComment, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                model.comment = text;
            }
        }));

        //设置金额 保留两位小数
        DecimalTextWhatcher decimalTextWhatcher = new DecimalTextWhatcher();
        // When the amount edit finishes, the field text is copied into the model total and the
        // listener is told, so the caller can recompute sums.
        decimalTextWhatcher.addTarget(viewHolder.tvItemTotal, new DecimalTextWhatcher.WatcherConfig(2, new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String text) {
                model.setTotal(holder.tvItemTotal.getText().toString());
                if(onExpenseTypeEvent != null){
                    onExpenseTypeEvent.onEditTotal(model);
                }
            }
        }));

        viewHolder.llytItemType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is recorded before the picker opens because the picker's result arrives
                // elsewhere, with no position attached.
                clickPosition = position;
                BaseInfoCommon.baseExpanseAtype(activity, activity.getRString(com.telvolia.core.R.string.paidnameselect));
            }
        });

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button and a swipe-out both go through removeItem, so they behave the
                // same way.
                removeItem(holder, position);
            }
        });

        viewHolder.swipeView.setOnSwipeListener(new SwipeView.OnSwipeListener() {
            @Override
            public void onSwipedOut() {
                removeItem(holder, position);
            }
        });
        return itemView;
    }

    /**
     * Closes the swipe panel, removes the entry, stops the swipe subject from tracking this row's
     * view, then renumbers and refreshes.
     */
    private void removeItem(ViewHolder holder, int position) {
        holder.swipeView.close();
        // The position was captured when the row was bound; the refresh that follows rebuilds
        // every row, so the remaining rows get their new positions.
        datas.remove(position);
        SwipeViewSubject.get().removeObserver(activity, holder.swipeView);
        notifyDataChanged(true);
    }

    /**
     * With isUpData true, every row is renumbered "费用1", "费用2", and so on in list order, and
     * onDelete fires; removing the second of three rows leaves 费用1 and 费用2. With false, it only
     * refreshes.
     */
    public void notifyDataChanged(boolean isUpData) {
        if (isUpData) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setNumber("费用" + Integer.toString(i + 1));
            }
            if (onExpenseTypeEvent != null) {
                onExpenseTypeEvent.onDelete();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Animates the row closed and removes the entry only when the animation ends, so the data
     * changes after the row has collapsed.
     */
    private void delete(final View convertView, final int position) {

        collapse(convertView, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                datas.remove(position);
                notifyDataChanged(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shrinks the view's height in a straight line from its measured height to zero over 300 ms; a
     * 120 px row is 60 px at the halfway point.
     */
    private void collapse(final View view, Animation.AnimationListener listener) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the view is set to GONE instead of height 0, so it takes no
                // space at all.
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true signals that the animation resizes the view, which the layout
                // changes in applyTransformation rely on.
                return true;
            }
        };
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Callbacks to the screen that owns the list: onDelete after a removal and renumbering, and
     * onEditTotal after an amount edit.
     */
    public interface OnExpenseTypeEvent {
        void onClick(int position);

        void onDelete();

        void onEditTotal(DetailModel_ExpenseBill expenseModel);
    }
}
