/*
 * Backs a RecyclerView that lists RouteSetInfoModel entries by full name, each row with a change
 * image that reports touches. onCreateViewHolder attaches one touch handler per holder, and on
 * finger-down that handler passes the holder to the OnTouchListener registered through
 * setonTouchClick. onBindViewHolder only sets the name text, so the touch path does not depend on
 * the position bound at the time.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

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
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same type, so onCreateViewHolder ignores viewType and always
        // builds the same holder.
        return -2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_plan_add_ctype, parent, false);

        final VisitPlanAddCTypeHolder holder = new VisitPlanAddCTypeHolder(view);
        // The handler is attached once at creation rather than in onBindViewHolder, so a recycled
        // holder keeps a single handler. Passing the holder lets the receiver ask it for its
        // current position.
        holder.img_change.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The listener must already be set through setonTouchClick before any row is
                    // touched, since it is called here without a check.
                    mOnTouchListener.onTouchClick(holder);
                }
                // Returning false leaves the event unconsumed, so the image's own touch handling
                // still runs after the callback.
                return false;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VisitPlanAddCTypeHolder cTypeHolder = (VisitPlanAddCTypeHolder) holder;

        cTypeHolder.fullname.setText(mList.get(position).getCfullname());
    }

    class VisitPlanAddCTypeHolder extends RecyclerView.ViewHolder {
        private TextView fullname;
        private ImageView img_change;

        public VisitPlanAddCTypeHolder(View view) {
            super(view);

            fullname = view.findViewById(R.id.item_plan_add_ctype_name);
            img_change = view.findViewById(R.id.img_change);

        }
    }

    public void setonTouchClick(OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }

    public interface OnTouchListener<T> {
        void onTouchClick(RecyclerView.ViewHolder viewHolder);
    }
}
