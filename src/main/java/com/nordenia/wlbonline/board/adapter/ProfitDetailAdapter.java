/*
 * A two-level RecyclerView adapter for a profit statement. Each outer row is an NdxBean group
 * showing its name and sum, and holds its own nested RecyclerView that lists the group's account
 * lines through ProfitDetailRcycleAdapter. Taps on a group row go to ClickListener with the group
 * position. Taps on a nested line go to ClickItemListener with both the group position and the
 * line position. Rows named 收入, 支出 or 利润 are made non-clickable. The constructor reads getDetail
 * from the model at once, so the model must not be null.
 */
package com.nordenia.wlbonline.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ProfitDetailmodel;

import java.util.ArrayList;
import java.util.List;

public class ProfitDetailAdapter extends RecyclerView.Adapter<ProfitDetailAdapter.MViewHolder> {



    private ClickListener mCallback;
    private ClickItemListener itemListener;
    private Context context;

    private ProfitDetailmodel profitDetailmodel;
    /**
     * The list is the model's own detail list, not a copy.
     */
    private List<ProfitDetailmodel.NdxBean> mData = new ArrayList<>();

    public ProfitDetailAdapter(Context context, ProfitDetailmodel profitDetailmodel) {
        this.context = context;
        this.profitDetailmodel = profitDetailmodel;
        this.mData =profitDetailmodel.getDetail();
    }

    public ClickItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ClickItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ClickListener getmCallback() {
        return mCallback;
    }

    public void setmCallback(ClickListener mCallback) {
        this.mCallback = mCallback;
    }

    public interface ClickListener {
        void OnclickListener(int position);
    }

    public interface ClickItemListener {
        void OnclickItemListener(int position, int pos);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.adapter_profit_detail_item, parent, false);

        MViewHolder hotHolder = new MViewHolder(v);
        return hotHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {

        final ProfitDetailmodel.NdxBean model = mData.get(position);
        holder.tv_afullname.setText(model.getFullname());
        holder.tv_total.setText(DecimalUtils.FinanceTotalFormat(model.getSumtotal()));

        // A new layout manager and nested adapter are built on every bind, because a recycled
        // holder may have shown a different group. The nested adapter's data is this group's
        // getAtypedetail list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder. rc_detail.setLayoutManager(layoutManager);

        ProfitDetailRcycleAdapter adapter = new ProfitDetailRcycleAdapter(context, mData.get(position).getAtypedetail());
        // Joins the outer bind position with the inner line position. For example, a tap on the
        // third line of the second group reports (1, 2).
        adapter.setmCallback(new ProfitDetailRcycleAdapter.ClickListener() {
            @Override
            public void OnclickListener(int pos) {
                if (itemListener != null) {
                    itemListener.OnclickItemListener(position,pos);
                }
            }
        });
        holder. rc_detail.setAdapter(adapter);

        // getFullname must be non-null here. Groups with any name other than the three summary
        // names get a tap handler.
        if (!model.getFullname().equals("收入") && !model.getFullname().equals("支出") && !model.getFullname().equals("利润")){
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.OnclickListener(position);
                    }
                }
            });
        } else {
            holder.ll_item.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off afterwards. Reversing these two lines would leave recycled summary rows
            // clickable.
            holder.ll_item.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    public class MViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_item;
        public TextView tv_afullname, tv_total;
        public RecyclerView rc_detail;


        public MViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_afullname = (TextView) view.findViewById(R.id.tv_afullname);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            rc_detail= (RecyclerView) view.findViewById(R.id.rc_detail);
        }
    }
}
