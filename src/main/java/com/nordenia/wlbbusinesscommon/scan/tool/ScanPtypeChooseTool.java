/*
 * Lets the user pick exactly one of several bill detail rows that match a scan, in a dialog
 * listing each row's name, unit, batch, custom field 4 and production date. The constructor marks
 * the first row selected. The adapter keeps mCheckArray at a single true entry, and the confirm
 * button reports that index through OnConfirmClickListener. The cancel button or cancelling the
 * dialog reports onCancelClick instead.
 */
package com.nordenia.wlbbusinesscommon.scan.tool;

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
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.LiteDialog;

import java.util.ArrayList;

public class ScanPtypeChooseTool {

    private Context mContext;
    private String vchtype;
    /**
     * The same list is handed to the adapter, so both read the same rows.
     */
    private ArrayList<BillDetailModel> mList;

    //保存选择的
    private SparseBooleanArray mCheckArray;//选择状态
    private OnConfirmClickListener mClickListener;

    public ScanPtypeChooseTool(Context context,String code,ArrayList<BillDetailModel> list) {
        mContext = context;
        vchtype = code;
        mList = list;

        // There is one entry per row, keyed 0 to n-1, with only row 0 true. A dialog confirmed
        // without any tap therefore returns 0, and an empty list leaves the array empty.
        mCheckArray = new SparseBooleanArray();
        for (int i = 0; i < mList.size(); i++) {
            if( i == 0) {
                mCheckArray.put(i,true);
            } else {
                mCheckArray.put(i,false);
            }
        }
    }

    /**
     * Height is 80 per row plus one extra 80, capped at 360. For example, 3 rows give 320, while 4
     * rows would give 400 and are capped to 360.
     */
    public void showDialog(FragmentManager fragmentManager,OnConfirmClickListener listener) {
        mClickListener = listener;
        int height = (mList.size() + 1) * 80;
        if( height > 360 ) {
            height = 360;
        }

        LiteDialog.instance()
                .layoutId(R.layout.dialog_scanptype_choose)
                .width(300)
                .height(height)
                .onCancleListner(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if( mClickListener != null ) {
                            mClickListener.onCancelClick();
                        }
                    }
                })
                .initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View v , final BaseDialog baseDialog) {
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        ScanPtypeAdapter adapter = new ScanPtypeAdapter(mContext,mList);
                        recyclerView.setAdapter(adapter);

                        TextView confirm = (TextView) v.findViewById(R.id.confirm);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The selection is read from mCheckArray at click time rather than
                                // tracked separately.
                                int position = checkedPosition();
                                if( mClickListener != null ) {
                                    mClickListener.onConfirmClick(position);
                                }
                                baseDialog.dismiss();
                            }
                        });

                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if( mClickListener != null ) {
                                    mClickListener.onCancelClick();
                                }
                                baseDialog.dismiss();
                            }
                        });
                    }
                })
                .show(fragmentManager);
    }

    /**
     * Scans keys 0 to size-1 and returns the first true one. It returns -1 only for an empty list,
     * because otherwise one entry is always true.
     */
    private int checkedPosition() {
        for (int i = 0; i < mCheckArray.size(); i++) {
            if( mCheckArray.get(i) ) {
                return i;
            }
        }

        return -1;
    }


    class ScanPtypeAdapter extends RecyclerView.Adapter<ScanPtypeAdapter.ScanPtypeViewHolder> {


        private Context mContext;
        private ArrayList<BillDetailModel> mList;

        public ScanPtypeAdapter(Context context,ArrayList<BillDetailModel> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public ScanPtypeViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
            // Inflating with a null parent means the layout params on the row's XML root are not
            // applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_scan_ptypechoose,null);
            return new ScanPtypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ScanPtypeViewHolder holder , int position) {
            BillDetailModel billDetailModel = mList.get(position);
            //商品名称
            if(!TextUtils.isEmpty(billDetailModel.getUnitname())) {
                holder.tv_name.setText(BillUtils.fullnameWithProperties(mContext,billDetailModel) + "(" + billDetailModel.getUnitname() + ")");
            } else {
                holder.tv_name.setText(BillUtils.fullnameWithProperties(mContext,billDetailModel));
            }
            //批次号
            holder.tv_blockno.setText(billDetailModel.getBlockno());
            //自定义项4
            if(ConfigComm.showCustom4(billDetailModel.getHasCustom4())) {
                holder.tv_custom4.setVisibility(View.VISIBLE);
                holder.tv_custom4.setText(billDetailModel.getCustom4());
            } else {
                holder.tv_custom4.setVisibility(View.GONE);
                holder.tv_custom4.setText("");
            }
            //生产日期
            holder.tv_prodate.setText(billDetailModel.getProdate());

            // The listener is set before the setChecked call below. When setChecked reapplies the
            // stored state, the listener sees no difference from mCheckArray and does nothing.
            // Unchecking the selected box is undone by checking it again, so a selection can only
            // move and never be cleared.
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
                    boolean currentChecked = mCheckArray.get(position);

                    if( !currentChecked && isChecked ) {
                        checkChanged(position,true);
                    }

                    if( currentChecked && !isChecked ) {
                        holder.mCheckBox.setChecked(true);
                    }
                }
            });

            // Tapping anywhere on the row selects it; tapping the row that is already selected
            // does nothing.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( mCheckArray.get(position) ) {
                        return;
                    }

                    checkChanged(position,true);
                }
            });

            //按照当前选择状态设置是否选中
            holder.mCheckBox.setChecked(mCheckArray.get(position));

        }

        /**
         * Setting one position true and every other position false keeps exactly one selection;
         * for 3 rows, choosing row 2 gives false, false, true. The full rebind then updates every
         * visible checkbox.
         */
        private void checkChanged(int position,boolean checked) {
            mCheckArray.put(position,checked);

            //将其他的选择状态设置为未选中
            for (int i = 0; i < mCheckArray.size(); i++) {
                if( i != position ) {
                    mCheckArray.put(i,false);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ScanPtypeViewHolder extends RecyclerView.ViewHolder {

            TextView tv_name;//商品名称
            TextView tv_blockno;//批次号
            TextView tv_custom4;//自定义项4
            TextView tv_prodate;//生产日期

            CheckBox mCheckBox;//选择框
            RelativeLayout layout;

            ScanPtypeViewHolder(View itemView) {
                super(itemView);

                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_blockno = (TextView) itemView.findViewById(R.id.tv_blockno);
                tv_custom4 = (TextView) itemView.findViewById(R.id.tv_custom4);
                tv_prodate = (TextView) itemView.findViewById(R.id.tv_prodate);
                mCheckBox = (CheckBox) itemView.findViewById(R.id.ck_checkbox);
                layout = (RelativeLayout) itemView.findViewById(R.id.layout);

            }
        }

    }


    /**
     * onConfirmClick receives the chosen index into the list given to the constructor, or -1 when
     * that list was empty.
     */
    public interface OnConfirmClickListener {
        public void onConfirmClick(int selectedIndex);

        public void onCancelClick();
    }


}
