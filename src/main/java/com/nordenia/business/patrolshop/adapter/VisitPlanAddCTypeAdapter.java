/*
 * Adapts a list of route set entries to a RecyclerView, showing each entry's full name in a row
 * with a drag handle. onCreateViewHolder creates each row's holder once and attaches a touch
 * listener to its handle. A press on the handle passes that holder to the listener given through
 * setonTouchClick, so that listener must be set before any row can be touched. onBindViewHolder
 * only updates the name text.
 */
package com.nordenia.business.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class VisitPlanAddCTypeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RouteSetInfoModel> mList;
    private OnTouchListener mOnTouchListener;

    public VisitPlanAddCTypeAdapter(Context mContext, List<RouteSetInfoModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position returns the same view type, so all rows share one holder type and one
        // recycle pool.
        return -2;
    }

    @Override
    public long getItemId(int position) {

        // Row ids are positions, so an id follows the slot and not the entry when entries move.
        return position;
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_plan_add_ctype,parent,false);
        final VisitPlanAddCTypeHolder holder = new VisitPlanAddCTypeHolder(view);
        holder.llDarg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is reported. Returning false leaves each event unconsumed, so
                // the view's own touch handling and its parents still receive it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mOnTouchListener.onTouchClick(holder);
                        break;
                }
                return false;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates VisitPlanAddCTypeHolder.
        VisitPlanAddCTypeHolder realHolder = (VisitPlanAddCTypeHolder) holder;
        realHolder.fullname.setText(mList.get(position).getCfullname());
    }

    public void setonTouchClick(OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    public interface OnTouchListener<T> {
        public void onTouchClick(RecyclerView.ViewHolder holder);
    }

    class VisitPlanAddCTypeHolder extends RecyclerView.ViewHolder {

        private TextView fullname;
        private LinearLayout llDarg;

        public VisitPlanAddCTypeHolder(View itemView) {
            super(itemView);
            fullname = (TextView) itemView.findViewById(R.id.item_plan_add_ctype_name);
            llDarg = (LinearLayout)itemView.findViewById(R.id.item_plan_add_ctype_drag);
        }
    }
}
