/*
 * Shows an editable route list of customer names backed by the caller's list, which the adapter
 * keeps by reference and shrinks in place on delete. Pressing a row's handle image passes that
 * row's holder to the registered drag callback. The delete button removes its row, reports through
 * OnDeleteItemListener when the list becomes empty, and then refreshes every row.
 */
package com.nordenia.wlbonline.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

import java.util.List;

public class RouteSetAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RouteSetInfoModel> list;
    /**
     * Must be set through setonTouchClick before any handle is pressed, because the touch handler
     * calls it without a null check.
     */
    private RouteSetAdapter.OnTouchListener mOnTouchListener;

    public void setOnDeleteItemListener(OnDeleteItemListener mOnDeleteItemListener) {
        this.mOnDeleteItemListener = mOnDeleteItemListener;
    }

    /**
     * Optional; it is told only when a delete leaves the list empty.
     */
    private OnDeleteItemListener mOnDeleteItemListener;
    public RouteSetAdapter(Context context, List<RouteSetInfoModel> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_route_set, parent, false);
        final RouteSetAdapter.RouteSetAddViewHolder holder = new RouteSetAdapter.RouteSetAddViewHolder(view);
        holder.img_change.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press triggers the callback; returning false leaves the event
                // unconsumed for the view's other handlers.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    mOnTouchListener.onTouchClick(holder);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         RouteSetAdapter.RouteSetAddViewHolder holder1= (RouteSetAdapter.RouteSetAddViewHolder) holder;
         holder1.text_name.setText(list.get(position).getCfullname());
         // The position is read from the holder at click time rather than from the bound position,
         // so it stays correct after earlier rows were removed.
         holder1.img_button.setOnClickListener(new onDoubleClickListener() {
             @Override
             protected void onNoDoubleClick(View view) {
                 if (list.get(holder.getAdapterPosition())==null){
                     return;
                 }

                 // Removing from the shared list also changes the caller's data; the empty check
                 // runs after the removal, so the last delete fires onDeleteAll.
                 list.remove(holder.getAdapterPosition());
                 if (mOnDeleteItemListener!=null&&list.size()==0){
                     mOnDeleteItemListener.onDeleteAll();
                 }
                 // Full refresh rather than a single-removal notification, so all rows rebind.
                 notifyDataSetChanged();

             }

         });
    }

    /**
     * 拖动回调
     * @param listener
     */
    public void setonTouchClick(OnTouchListener listener){
        this.mOnTouchListener=listener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows above it are removed.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // One constant view type for every row.
        return -2;
    }

    private class RouteSetAddViewHolder extends RecyclerView.ViewHolder {
        private  TextView text_name;
        private ImageButton img_button;
        private ImageView img_change;
        private LinearLayout linear;

        private RouteSetAddViewHolder(View view) {
            super(view);
            text_name=(TextView)view.findViewById(com.zalderex.R.id.text_name);
            linear=(LinearLayout)view.findViewById(R.id.linear) ;
            img_button=(ImageButton)view.findViewById(R.id.img_button);
            img_change=(ImageView)view.findViewById(R.id.img_change);
        }

    }

    public interface OnTouchListener<T>{//任意值
        void  onTouchClick(RecyclerView.ViewHolder holder);
    }

    public interface OnDeleteItemListener{
        void onDeleteAll();
    }
}
