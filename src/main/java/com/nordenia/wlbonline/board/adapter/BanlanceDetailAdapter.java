/*
 * A RecyclerView adapter for a balance detail list whose rows are either titles or indented
 * account rows, chosen by each entry's getLeveal value. getItemViewType turns that value into the
 * view type. onCreateViewHolder picks the title layout for type 2, and otherwise the content
 * layout indented by level. onBindViewHolder fills name, code and formatted total, and passes taps
 * to the ClickListener with the row position. The list passed to the constructor is kept by
 * reference, so later changes to it need a notify call from the caller.
 */
package com.nordenia.wlbonline.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.BanlanceDetailModel;

import java.util.ArrayList;
import java.util.List;

public class BanlanceDetailAdapter extends RecyclerView.Adapter<BanlanceDetailAdapter.MViewHolder> {



    private ClickListener mCallback;
    private Context context;

    private List<BanlanceDetailModel.DetailBean> mData = new ArrayList<>();

    public BanlanceDetailAdapter(Context context, List<BanlanceDetailModel.DetailBean> mData) {
        this.context = context;
        this.mData = mData;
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

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v;
        // Type 2 is a title row. Other types get the content layout, with left padding of (type -
        // 3) * 30 px and the right arrow hidden. For example, level 3 gives no indent and level 5
        // gives 60 px. The indent is fixed when the holder is created, which works because each
        // level has its own view type.
        if (viewType == 2) {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_banlance_detail_item_title, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.adapter_banlance_detail_item_content, parent, false);
            v.findViewById(R.id.tv_afullname).setPadding((viewType - 3) * 30, 0, 0, 0);
            v.findViewById(R.id.rv_right).setVisibility(View.GONE);
        }
        MViewHolder hotHolder = new MViewHolder(v);
        return hotHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {

        // Title and content rows are bound the same way, from the same three fields.
        final BanlanceDetailModel.DetailBean model = mData.get(position);
        holder.tv_afullname.setText(model.getAfullname());
        holder.tv_atypeid.setText(model.getAtypeid());
        holder.tv_total.setText(DecimalUtils.FinanceTotalFormat(model.getTotal()));

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // position is the value captured when the row was bound.
                    mCallback.OnclickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    //item类型
    @Override
    public int getItemViewType(int position) {
        // A non-null level must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. A null level maps to type 0, which takes the content branch.
        if (mData.get(position).getLeveal() != null) {
            return Integer.valueOf(mData.get(position).getLeveal());
        } else {
            return 0;
        }
    }


    public class MViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_item;
        public TextView tv_atypeid, tv_afullname, tv_total;
        public ImageView rv_right;

        public MViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_atypeid = (TextView) view.findViewById(R.id.tv_atypeid);
            tv_afullname = (TextView) view.findViewById(R.id.tv_afullname);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            rv_right = (ImageView) view.findViewById(R.id.rv_right);
        }
    }
}
