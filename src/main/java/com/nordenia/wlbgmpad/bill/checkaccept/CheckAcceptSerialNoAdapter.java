/*
 * Binds each BillSNModel of the given list to a swipeable row with a number, a serial field, a
 * comment field and a delete button. Edits flow straight back into the models through two
 * InputTextWatchers per row. These watchers are kept per view holder in a map so onViewRecycled
 * can detach them before the holder shows another model. Deleting a row removes it from the shared
 * list, renumbers the rows after it and reports the remaining size to OnDeleteItemListener.
 */
package com.nordenia.wlbgmpad.bill.checkaccept;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe：序列号适配器
 */
public class CheckAcceptSerialNoAdapter extends
        RecyclerView.Adapter<CheckAcceptSerialNoAdapter.MViewHolder> {

    /**
     * This is the list the activity owns; this adapter removes from it directly, and getSnModels
     * returns the same instance.
     */
    private ArrayList<BillSNModel> serialNoModels;
    private Context context;
    private LayoutInflater inflater;
    private Boolean editable;//是否可编辑

    //记录输入框监听
    private HashMap<MViewHolder, ArrayList<InputTextWatcher>> wathers;

    private OnDeleteItemListener onDeleteItemListener;

    /**
     * 删除item回调
     */
    public interface OnDeleteItemListener {
        /**
         *
         * @param count 删除后剩余条数
         */
        void onDeleteItem(int count);
    }

    CheckAcceptSerialNoAdapter(ArrayList<BillSNModel> serialNoModels, Context context, boolean editable, OnDeleteItemListener onDeleteItemListener) {
        this.serialNoModels = serialNoModels;
        this.editable = editable;
        this.context = context;
        this.onDeleteItemListener = onDeleteItemListener;
        inflater = LayoutInflater.from(context);
        wathers = new HashMap<>(0);
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.check_accept_serialno_list_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder viewHolder, final int position) {
        final BillSNModel model = serialNoModels.get(position);
        // Row numbers are 1-based, so position 0 shows "1".
        viewHolder.tvId.setText(position + 1 + "");
        viewHolder.setEnable(editable);
        // Text is set before this bind's watchers are attached, so filling the fields does not
        // write back into the model through them.
        viewHolder.edtSerial.setText(model.getSn());
        viewHolder.edtComment.setText(model.getComment());
        // Each watcher closes over this bind's model, so typed text lands in the row the holder
        // was bound for.
        InputTextWatcher snWatcher = new InputTextWatcher(viewHolder.edtSerial, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                model.sn = str;
            }
        });
        viewHolder.edtSerial.addTextChangedListener(snWatcher);

        InputTextWatcher commentWatcher = new InputTextWatcher(viewHolder.edtComment, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                model.comment = str;
            }
        });
        viewHolder.edtComment.addTextChangedListener(commentWatcher);
        // The watchers are stored in a fixed order, serial first and comment second, and
        // onViewRecycled relies on that order when removing them.
        ArrayList<InputTextWatcher> watcherls = new ArrayList<>(2);
        watcherls.add(snWatcher);
        watcherls.add(commentWatcher);
        wathers.put(viewHolder, watcherls);

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time; it stays current after a delete
                // because notifyItemRangeChanged rebinds the following rows with their new
                // positions.
                deleteItem(position, viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serialNoModels.size();
    }

    @Override
    public void onViewRecycled(@NonNull MViewHolder holder) {
        super.onViewRecycled(holder);
        ArrayList<InputTextWatcher> watcherls = wathers.get(holder);
        // Without this, a reused holder would keep the old watchers and also write later typing
        // into the previous row's model.
        holder.edtSerial.removeTextChangedListener(watcherls.get(0));
        holder.edtComment.removeTextChangedListener(watcherls.get(1));
        wathers.remove(holder);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        public SwipeView swipeView;
        public TextView tvId;
        public EditText edtSerial;
        public EditText edtComment;
        public Button btnDelete;

        public MViewHolder(View itemView) {
            super(itemView);
            swipeView = itemView.findViewById(R.id.check_accept_serialno_list_sv);
            btnDelete = itemView.findViewById(R.id.check_accept_serialno_list_btnDelete);
            tvId = itemView.findViewById(R.id.check_accept_serialno_list_tvId);
            edtSerial = itemView.findViewById(R.id.check_accept_serialno_list_edtSeriaalNo);
            edtComment = itemView.findViewById(R.id.check_accept_serialno_list_edtComment);
        }

        /**
         * Only the serial field follows the editable flag; the comment field stays editable.
         */
        public void setEnable(boolean enable) {
            edtSerial.setEnabled(enable);
        }
    }

    public void deleteItem(int position, MViewHolder viewHolder) {
        // The swipe menu is closed and its observer removed before the view can be reused for
        // another row.
        viewHolder.swipeView.close();
        serialNoModels.remove(position);
        SwipeViewSubject.get().removeObserver(context, viewHolder.swipeView);
        notifyItemRemoved(position);
        // Rebinds every row from the deleted position to the end; for example, deleting position 1
        // of 4 rebinds the two rows now at 1 and 2, which then show 2 and 3, and the listener
        // receives 3.
        notifyItemRangeChanged(position, getItemCount() - position);
        if (onDeleteItemListener != null) {
            onDeleteItemListener.onDeleteItem(serialNoModels.size());
        }
    }

    public ArrayList<BillSNModel> getSnModels() {
        return serialNoModels;
    }
}
