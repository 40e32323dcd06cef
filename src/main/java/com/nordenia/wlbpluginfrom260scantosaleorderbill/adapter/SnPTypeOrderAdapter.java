/*
 * Shows each SnPTypeForScanModel line of a caller-owned list as a row with its name, block-number,
 * serial-number and gift icons, user code, two custom fields joined by "/", price and an editable
 * quantity. The adapter keeps the caller's list reference and does not copy it, so quantity edits
 * and long-press deletions change that same list. After each such change it calls the optional
 * TextChangeListener with no arguments, and the owner re-reads the list itself.
 */
package com.nordenia.wlbpluginfrom260scantosaleorderbill.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbpluginfrom260scantosaleorderbill.R;
import com.nordenia.wlbpluginfrom260scantosaleorderbill.activity.SnPTypeForScanModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditText;

import java.util.ArrayList;

public class SnPTypeOrderAdapter extends RecyclerView.Adapter<SnPTypeOrderAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SnPTypeForScanModel> list;
    /**
     * Optional; while it is null, edits and deletions still change the list but nobody is
     * notified.
     */
    private TextChangeListener listener;
    //绑定TextView变化的监听接口
    public interface TextChangeListener<T> {
        void getTextChangeListener();
    }

    public SnPTypeOrderAdapter (Context context, ArrayList<SnPTypeForScanModel> list) {
        this.context = context;
        this.list = list;
    }
    //为TextView绑定输入监听
    public void setTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sn_ptype_order, parent, false);
        return new ViewHolder (view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.textName.setText(list.get(position).getFullname());
        // Flags arrive as strings, and only an exact "true" shows the icon. Any other value hides
        // it, and the value must not be null. Each branch sets visibility both ways because a
        // recycled row keeps the previous row's state.
        if(list.get(position).getHasblockno().equals("true")) {
            holder.imgP.setVisibility(View.VISIBLE);
        }else {
            holder.imgP.setVisibility(View.GONE);
        }
        if(list.get(position).getHasserialno().equals("true")) {
            holder.imgSn.setVisibility(View.VISIBLE);
        }else {
            holder.imgSn.setVisibility(View.GONE);
        }
        // The gift flag is numeric, and only 1 shows the gift icon.
        if(list.get(position).getGift()==1) {
            holder.imgGift.setVisibility(View.VISIBLE);
        }else {
            holder.imgGift.setVisibility(View.GONE);
        }
        holder.textUserCode.setText(list.get(position).getUsercode());
        holder.textCustomize.setText(ComFunc.MultipleInOne(list.get(position).getPcustom1(),list.get(position).getPcustom2(),"/"));
        holder.textPrice.setText(list.get(position).getPrice());
        // Every quantity change is written straight back into the model as text, so the list holds
        // what the field shows.
        holder.editNumber.setPlusTextListener(new PlusReduceEditText.AddPlusReduceEditTextListener<Editable>() {
            @Override
            public void setPlusTextListener(Editable editable) {
                list.get(position).setNumber(editable.toString());
                if(listener != null) {
                    listener.getTextChangeListener();
                }
            }
        });
        holder.editNumber.setPlusReduceEditText(list.get(position).getNumber());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The line is removed only after the user confirms in the dialog. Returning true
                // consumes the long press.
                NormalDialog.initContinueDialog(context, "", "确定删除此项目?"
                        , new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog normalDialog, View v) {
                                // position is the one captured at bind time. notifyDataSetChanged
                                // below rebinds every visible row, so their listeners pick up the
                                // shifted positions.
                                list.remove(position);
                                if(listener != null) {
                                    listener.getTextChangeListener();
                                }
                                notifyDataSetChanged();
                                normalDialog.dismiss();
                            }
                        }).show();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once, when the row is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textName;
        private ImageView imgSn,imgP,imgGift;
        private TextView textUserCode;
        private TextView textCustomize;
        private TextView textPrice;
        private PlusReduceEditText editNumber;
        private ViewHolder (View itemview){
            super(itemview);
            textName = itemview.findViewById(R.id.textName);
            imgSn = itemview.findViewById(R.id.imgSn);
            imgP = itemview.findViewById(R.id.imgP);
            imgGift = itemview.findViewById(R.id.imgGift);
            textUserCode = itemview.findViewById(R.id.textUserCode);
            textCustomize = itemview.findViewById(R.id.textCustomize);
            textPrice = itemview.findViewById(R.id.textPrice);
            editNumber = itemview.findViewById(R.id.editNumber);
        }
    }
}
