/*
 * Shows a dialog listing bill detail rows so the user picks exactly one, then reports the picked
 * index or a cancel to an OnConfirmClickListener. A SparseBooleanArray keyed by list index is
 * shared by the outer class and the inner adapter. The constructor preselects index 0, taps and
 * checkbox changes in the adapter move the single true entry, and the confirm button reads it back
 * through checkedPosition. Construct first, then call showDialog; the listener passed there
 * replaces any earlier one.
 */
package com.nordenia.wlbbusinesscommon.scanner.tool;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.LiteDialog;

import java.util.ArrayList;

public class ScanPtypeChooseTool {
    private Context mContext;
    /**
     * Kept by reference and handed to the adapter, so its size sets both the dialog height and the
     * number of rows.
     */
    private ArrayList<DetailModel_Bill> mList;
    private OnConfirmClickListener mClickListener;

    /**
     * 记录每个itemview是否被check,true 被选中，false 未被选中
     */
    private SparseBooleanArray mCheckArray;

    /**
     * Receives the outcome: onConfirmClick with the checked index, or onCancelClick when the
     * dialog is cancelled or its cancel button is pressed.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(int position);

        void onCancelClick();
    }


    /**
     * Stores one flag per list index, with index 0 true and the rest false, so confirming without
     * touching anything returns 0; with an empty list no key is stored and confirm reports -1.
     */
    public ScanPtypeChooseTool(Context context, ArrayList<DetailModel_Bill> list) {
        this.mContext = context;
        this.mList = list;
        mCheckArray = new SparseBooleanArray();
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                mCheckArray.put(i, true);
            } else {
                mCheckArray.put(i, false);
            }
        }
    }

    /**
     * The height allows 60 per row plus one extra row's worth, capped at 360: 3 rows give (3+1)*60
     * = 240, 5 rows give exactly 360, and 6 rows would need 420, so the cap applies.
     */
    public void showDialog(FragmentManager fragmentManager, final OnConfirmClickListener listener) {
        this.mClickListener = listener;
        int itemHeight = 60;
        int dialogHight;
        if (mList.size() * itemHeight + itemHeight > 360) {
            dialogHight = 360;
        } else {
            dialogHight = (mList.size() + 1) * itemHeight;
        }

        // The layout must contain the ids recycler, confirm and cancel, because initView looks
        // them up and uses them directly.
        LiteDialog.instance()
                .layoutId(R.layout.dialog_scanptype_choose)
                .width(300)
                .height(dialogHight)
                .onCancleListner(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog itself reports through the same onCancelClick as
                        // the cancel button.
                        if (mClickListener != null) {
                            mClickListener.onCancelClick();
                        }
                    }
                })
                .initViewListener(new BaseDialog.InitViewListener() {

                    @Override
                    public void initView(View rootView, final BaseDialog dialog) {
                        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycler.setLayoutManager(linearLayoutManager);
                        // The adapter writes into the outer mCheckArray, so the choice made in the
                        // rows is exactly what checkedPosition reads on confirm.
                        ScanPtypeAdapter scanPtypeAdapter = new ScanPtypeAdapter(mContext, mList);
                        recycler.setAdapter(scanPtypeAdapter);


                        TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener runs before dismiss and gets -1 if no index is
                                // checked.
                                int position = checkedPosition();
                                if (mClickListener != null) {
                                    mClickListener.onConfirmClick(position);
                                }
                                dialog.dismiss();
                            }
                        });

                        TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mClickListener != null) {
                                    mClickListener.onCancelClick();
                                }
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .show(fragmentManager);
    }

    /**
     * Scans keys 0 to size-1 and returns the first true one; since the constructor stores one key
     * per list index, this covers every row, and -1 comes back only when nothing is checked, as
     * with an empty list.
     */
    private int checkedPosition() {
        for (int i = 0; i < mCheckArray.size(); i++) {
            if (mCheckArray.get(i)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Binds each row and keeps a single choice: every attempt to select a row goes through
     * checkChanged, and unchecking the selected row is undone, so the selection can move but never
     * becomes empty.
     */
    class ScanPtypeAdapter extends RecyclerView.Adapter<ScanPtypeAdapter.ScanPtypeViewHolder> {
        private Context mContext;
        private ArrayList<DetailModel_Bill> mList;

        public ScanPtypeAdapter(Context mContext, ArrayList<DetailModel_Bill> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public ScanPtypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_scan_ptypechoose, null);
            ScanPtypeViewHolder scanPtypeViewHolder = new ScanPtypeViewHolder(view);
            return scanPtypeViewHolder;
        }

        @Override
        public void onBindViewHolder(final ScanPtypeViewHolder holder, final int position) {
            DetailModel_Bill model_bill = mList.get(position);

            // The unit, when set, is appended in parentheses, e.g. full name X and unit box give
            // X(box).
            if(!TextUtils.isEmpty(model_bill.getUnitname())){
                holder.tv_name.setText(BillUtils.fullnameWithProperties(mContext, model_bill)+"("+model_bill.getUnitname()+")");
            }else {
                holder.tv_name.setText(BillUtils.fullnameWithProperties(mContext, model_bill));
            }

            // Only DetailModel_CheckBill rows fill tv_blockno and tv_prodate, from getBlockno and
            // getProdate.
            if (model_bill instanceof DetailModel_CheckBill) {
                DetailModel_CheckBill checkBill = (DetailModel_CheckBill) model_bill;
                holder.tv_blockno.setText(checkBill.getBlockno());
                holder.tv_prodate.setText(checkBill.getProdate());
            }

            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The stored flag decides, not the widget: checking an unselected row moves
                    // the selection here, and unchecking the selected row sets its box back to
                    // checked.
                    boolean oldValue = mCheckArray.get(position);

                    if (!oldValue && isChecked) {
                        checkChanged(position, true);
                    }
                    if (oldValue && !isChecked) {
                        // Re-checking fires this listener again with oldValue and isChecked both
                        // true, which matches neither branch, so it does not loop.
                        holder.mCheckBox.setChecked(true);
                    }

                }
            });

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing; tapping another row
                    // selects it, the same as checking its box.
                    boolean oldValue = mCheckArray.get(position);
                    if (oldValue) {

                        return;
                    }
                    checkChanged(position, true);
                }
            });


            // With the new listener already bound, this call can only reach the listener for the
            // current position, not the one a recycled holder kept for its previous position;
            // since the flag equals the value being set, neither branch acts.
            holder.mCheckBox.setChecked(mCheckArray.get(position));    //要在cb的监听绑定之后
        }

        /**
         * Sets the given index and clears every other key, then redraws all rows so the old box
         * turns off; e.g. with 3 rows and index 2 checked, checkChanged(0, true) leaves {0:true,
         * 1:false, 2:false}.
         */
        private void checkChanged(int position, boolean isChecked) {
            mCheckArray.put(position, isChecked);
            for (int i = 0; i < mCheckArray.size(); i++) {
                if (i != position) {
                    mCheckArray.put(i, false);
                }
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        class ScanPtypeViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_blockno;
            TextView tv_prodate;
            CheckBox mCheckBox;
            RelativeLayout layout;

            public ScanPtypeViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_blockno = (TextView) itemView.findViewById(R.id.tv_blockno);
                tv_prodate = (TextView) itemView.findViewById(R.id.tv_prodate);
                mCheckBox = (CheckBox) itemView.findViewById(R.id.ck_checkbox);
                layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            }
        }
    }
}
