/*
 * Shows a dialog that lists candidate bill detail rows and lets the user pick one, then reports
 * the chosen index through OnConfirmClickListener. The constructor gives each row a flag in a
 * SparseBooleanArray and sets the first one. The inner adapter reads those flags when it binds
 * rows and rewrites them on clicks, and the confirm button scans them for the first set flag. That
 * array is the only state the adapter shares with the outer class, so construct first and then
 * call showDialog, which stores the listener that confirm reads.
 */
package com.nordenia.wlbmiddleware.scanner.tool;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.LiteDialog;

import java.util.ArrayList;

public class ScanPtypeChooseTool {

    private Context mContext;
    private ArrayList<DetailModel_Bill> mList;
    private ScanPtypeChooseTool.OnConfirmClickListener mClickListener;
    //标记位数组
    private SparseBooleanArray mCheckArray;

    /**
     * Preselects index 0, so confirming without touching any row reports the first row. An empty
     * list stores no flags.
     */
    public ScanPtypeChooseTool(Context context, ArrayList<DetailModel_Bill> list) {
        mContext = context;
        mList = list;
        mCheckArray = new SparseBooleanArray();
        // Keys are written as 0..n-1 with no gaps, so later loops can use the array size as the
        // bound and call get(i) by key.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mCheckArray.put(i, true);
            } else {
                mCheckArray.put(i, false);
            }
        }
    }

    public void showDialog(FragmentManager manager, ScanPtypeChooseTool.OnConfirmClickListener listener) {
        this.mClickListener = listener;
        // Allows one row height per item plus one more, capped at the maximum. For example, 3
        // items give (3+1)*60 = 240, while 10 items give 660, which is cut to 360.
        int heightItem = 60;
        int maxHeight = 360;
        int dialogHeight = (mList.size() + 1) * heightItem;
        if (dialogHeight > maxHeight) {
            dialogHeight = maxHeight;
        }
        LiteDialog.instance()
                .layoutId(R.layout.dialog_scanptype_choose)
                .width(300)
                .height(dialogHeight)
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, final BaseDialog baseDialog) {
                        RecyclerView recyclerView = view.findViewById(R.id.recycler);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        //给RecyclerView设置布局管理器
                        recyclerView.setLayoutManager(layoutManager);
                        //设置适配器
                        ScanPtypeAdapter adapter = new ScanPtypeAdapter(mContext, mList);
                        recyclerView.setAdapter(adapter);

                        //确定
                        final TextView txtOk = view.findViewById(R.id.confirm);
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no listener the dialog still closes, and nothing is
                                // reported.
                                if (mClickListener != null) {
                                    int position = checkedPosition();
                                    mClickListener.onConfirmClick(position);
                                }
                                baseDialog.dismiss();
                            }
                        });

                        // 取消
                        final TextView txtCancel = view.findViewById(R.id.cancel);
                        // Cancel only closes the dialog; the listener is not called, so the caller
                        // hears nothing on cancel.
                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                            }
                        });
                    }
                })
                .show(manager);
    }

    /**
     * Returns the lowest index whose flag is set. If every flag is false, for instance after the
     * user unchecks the only selected row, or if the list is empty, it falls back to 0, the same
     * result as choosing the first row.
     */
    private int checkedPosition() {
        for (int i = 0; i < mCheckArray.size(); i++) {
            if (mCheckArray.get(i)) {
                return i;
            }
        }
        return 0;
    }

    public static interface OnConfirmClickListener {

        /**
         * 确定点击
         */
        public void onConfirmClick(int position);
    }

    class ScanPtypeAdapter extends RecyclerView.Adapter<ScanPtypeAdapter.ScanPtypeViewHolder> {
        private Context mContext;
        private ArrayList<DetailModel_Bill> mList;

        public ScanPtypeAdapter(Context context, ArrayList<DetailModel_Bill> list) {
            mContext = context;
            mList = list;
        }

        @NonNull
        @Override
        public ScanPtypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root view's layout parameters from the XML are
            // not applied by the inflater.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_scan_ptypechoose, null);
            ScanPtypeViewHolder holder = new ScanPtypeViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ScanPtypeViewHolder holder, final int position) {

            DetailModel_Bill model = mList.get(position);

            holder.tv_name.setText(BillFactory.fullnameWithProperties(mContext, model));
            // By the time onClick runs, the CheckBox has already toggled itself, so its current
            // state is the new value.
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkChanged(position, holder.mCheckBox.isChecked());
                }
            });
            // A tap on the row leaves the box unchanged, so the new value is the negation of its
            // current state.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkChanged(position, !holder.mCheckBox.isChecked());
                }
            });
            // This runs after the listeners are set, but they are click listeners rather than
            // checked-change listeners, so this setChecked call does not trigger checkChanged.
            holder.mCheckBox.setChecked(mCheckArray.get(position));
        }

        /**
         * Stores the new value and, when it is a check, flips every other checked entry. Checking one item
         * therefore clears all the others and keeps a single selection.
         */
        private void checkChanged(int position, boolean isChecked) {
            // Unchecking only stores false and clears nothing else, which can leave no row
            // selected.
            mCheckArray.put(position, isChecked);

            for (int i = 0; i < mCheckArray.size(); i++) {
                if (i != position && isChecked) {
                    if (mCheckArray.get(i) == isChecked) {
                        mCheckArray.put(i, !isChecked);
                    }
                }
            }

            // Rebinds every row so that boxes cleared in the array also clear on screen. The
            // position captured at bind time stays valid because the list itself never changes
            // here.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ScanPtypeViewHolder extends RecyclerView.ViewHolder {

            TextView tv_name;

            CheckBox mCheckBox;

            RelativeLayout layout;

            ScanPtypeViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                mCheckBox = view.findViewById(R.id.ck_checkbox);
                layout = view.findViewById(R.id.layout);
            }
        }
    }

}
