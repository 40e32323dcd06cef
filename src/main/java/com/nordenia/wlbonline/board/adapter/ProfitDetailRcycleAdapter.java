/*
 * An inner adapter used inside each profit group row. It lists account lines with name, code and
 * formatted total, indented by level. It inflates the same content layout as
 * BanlanceDetailAdapter, hides that layout's right arrow, and reports taps by position to a
 * ClickListener. ProfitDetailAdapter turns that into a group-and-line callback.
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
import com.nordenia.wlbonline.board.model.ProfitDetailmodel;

import java.util.ArrayList;
import java.util.List;

public class ProfitDetailRcycleAdapter extends RecyclerView.Adapter<ProfitDetailRcycleAdapter.MViewHolder> {



    private ClickListener mCallback;
    private Context context;

    private List<ProfitDetailmodel.DetailBean> mData = new ArrayList<>();

    /**
     * The list is kept by reference; ProfitDetailAdapter passes the group's getAtypedetail list
     * directly.
     */
    public ProfitDetailRcycleAdapter(Context context, List<ProfitDetailmodel.DetailBean> mData) {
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
        v = LayoutInflater.from(context).inflate(R.layout.adapter_banlance_detail_item_content, parent, false);
        MViewHolder hotHolder = new MViewHolder(v);
        return hotHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {

        final ProfitDetailmodel.DetailBean model = mData.get(position);
        // The indent is set on every bind, so recycled rows always get the indent for their own
        // level. Level 1 has no indent and each deeper level adds 30 px; level 3 gives (3 - 1) *
        // 30 = 60. getLeveal must be a non-null integer string here, or Integer.valueOf throws
        // NumberFormatException.
        holder.tv_afullname.setPadding((Integer.valueOf(model.getLeveal()) - 1) * 30, 0, 0, 0);
        holder.tv_afullname.setText(model.getAfullname());
        holder.tv_atypeid.setText(model.getAtypeid());
        holder.tv_total.setText(DecimalUtils.FinanceTotalFormat(model.getTotal()));

        // The shared layout has a right arrow; it is hidden on every bind since no row in this
        // list uses it.
        holder.rv_right.setVisibility(View.GONE);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Reports the line's position within this group only; the group position is
                    // added by the listener that ProfitDetailAdapter installs.
                    mCallback.OnclickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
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
