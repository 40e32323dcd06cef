/*
 * A RecyclerView adapter shows an editable list of route customers by each one's full name. The
 * list is shared with the caller and changed in place. The delete button removes its row from that
 * list and animates the removal. When the list becomes empty, OnDeleteItemListener is told. A
 * press on a row hands its holder to OnTouchListener, for example to start a drag.
 */
package com.nordenia.business.patrolshop.routesetting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

import java.util.List;

/**
 * The customers of a new visit route, in visiting order: a row is removed with its button and
 * dragged to another place by pressing it.
 */
public class RouteSetAddAdapter extends RecyclerView.Adapter<RouteSetAddAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list reference, not a copy. Removals made here change the caller's
     * list too.
     */
    private List<RouteSetInfoModel> mList;
    private OnDeleteItemListener onDeleteItemListener;
    private OnTouchListener onTouchListener;

    public RouteSetAddAdapter(Context context, List<RouteSetInfoModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public void setonTouchClick(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_route_set_add, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.textName.setText(mList.get(position).getCfullname());
        holder.imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind call. Earlier
                // removals shift rows, and a bound position would then point at the wrong
                // customer. NO_POSITION means the row is already leaving, so a second tap during
                // its removal animation does nothing.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                mList.remove(index);
                // Only this row is reported removed. The other holders keep their bindings and
                // read their new positions when next clicked.
                notifyItemRemoved(index);
                // The last customer removed leaves an empty route.
                if (mList.isEmpty() && onDeleteItemListener != null) {
                    onDeleteItemListener.onDeleteAll();
                }
            }
        });
        holder.linear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is reported. Returning false leaves the event unconsumed,
                // so the row's normal touch handling still runs.
                if (event.getAction() == MotionEvent.ACTION_DOWN && onTouchListener != null) {
                    onTouchListener.onTouchClick(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Called once the last customer has been removed.
     */
    public interface OnDeleteItemListener {
        void onDeleteAll();
    }

    /**
     * Receives the holder of the pressed row, not a position.
     */
    public interface OnTouchListener {
        void onTouchClick(RecyclerView.ViewHolder holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageButton imgButton;
        LinearLayout linear;
        TextView textName;

        ViewHolder(View itemView) {
            super(itemView);
            imgButton = itemView.findViewById(R.id.img_button);
            linear = itemView.findViewById(R.id.linear);
            textName = itemView.findViewById(R.id.text_name);
        }
    }
}
