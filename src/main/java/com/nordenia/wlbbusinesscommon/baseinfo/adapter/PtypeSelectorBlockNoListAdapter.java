/*
 * Shows one product's batch records as rows. Each row has the batch number, the date from
 * getArrivedate, the warehouse, the stock in its unit, and a plus/minus field for the quantity to
 * take. setDatas copies the given record references into the adapter's own list and redraws every
 * row. Each bind fills a recycled holder from the record at that position. Typed quantities are
 * written straight back into those record objects, so the caller can read the entered amounts from
 * the same records it passed in.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeBlockModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.ArrayList;

public class PtypeSelectorBlockNoListAdapter extends RecyclerView.Adapter<PtypeSelectorBlockNoListAdapter.PtypeSelectorBlockNoListHolder> {

    private Context context;
    /**
     * Only the record references are copied in, so editing the caller's list afterwards does not
     * change the rows, but changes to the records themselves do.
     */
    private ArrayList<PtypeBlockModel.BlockModel> list = new ArrayList<>();

    public PtypeSelectorBlockNoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新全部数据
     *
     * @param list
     */
    public void setDatas(ArrayList<PtypeBlockModel.BlockModel> list) {
        // Null is rejected rather than treated as empty; to clear the rows, pass an empty list.
        if (list == null) {
            throw new IllegalArgumentException("datas list can not be null. ");
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PtypeSelectorBlockNoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ptypeselector_blocknolist_item, parent, false);
        return new PtypeSelectorBlockNoListHolder(view);
    }

    @Override
    public void onBindViewHolder(PtypeSelectorBlockNoListHolder holder, int position) {
        holder.initView(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PtypeSelectorBlockNoListHolder extends RecyclerView.ViewHolder {
        private WLBTextView text_blockno;
        private WLBTextView text_prodate;
        private WLBTextView text_ktypename;
        private WLBTextView text_stockqty;

        private WLBPlusReduceEditText plusReduceEdit;

        public PtypeSelectorBlockNoListHolder(View itemView) {
            super(itemView);
            text_blockno = itemView.findViewById(R.id.text_blockno);
            text_prodate = itemView.findViewById(R.id.text_prodate);
            text_ktypename = itemView.findViewById(R.id.text_ktypename);
            text_stockqty = itemView.findViewById(R.id.text_stockqty);

            plusReduceEdit = itemView.findViewById(R.id.plusReduceEdit);
        }

        /**
         * @param position
         * @param model    Item的Model
         */
        public void initView(int position, final PtypeBlockModel.BlockModel model) {
            //设置批号
            text_blockno.setText(String.format("批号：%s", model.getBlockno()));
            //设置批号的到期时间
            text_prodate.setText(String.format("到期日期：%s", model.getArrivedate()));
            //设置仓库
            text_ktypename.setText(String.format("仓库：%s", model.getKfullname()));
            //设置库存
            text_stockqty.setText(String.format("库存：%s%s", model.getQtybyunit(), model.getQtybyunitname()));

            // The listener is detached before the value is set, because a recycled holder still
            // carries the listener from its previous binding. That listener holds another record,
            // and setting this row's value must not be able to write into it.
            plusReduceEdit.setTextChangedListener(null);
            // Shows the quantity stored on the record, so a recycled row displays this record's
            // entry and not what was last typed into the reused view.
            plusReduceEdit.setValue(model.getInputQty());
            plusReduceEdit.setCanInputNegivite(false);
            // The number of decimal places comes from the shared quantity setting, so every row
            // accepts the same precision.
            plusReduceEdit.setmDecimal(ConfigComm.getQtyDigit());
            plusReduceEdit.setTextChangedListener(new WLBTextChangedListener() {
                @Override
                public void beforeTextChanged(String s) {

                }

                @Override
                public void afterTextChanged(String s) {
                    // The text is stored exactly as typed, with no parsing, so a later reader of
                    // the record has to convert it.
                    model.setInputQty(s);
                }
            });
        }
    }
}
