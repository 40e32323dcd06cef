/*
 * Shows a list of MoreApplicationModel entries as equal square tiles, each with an icon loaded by
 * Glide, a name and a button. The caller passes the list to the constructor and registers one
 * listener with setClickSubtract. Taps on a tile's button or icon go to that listener with the
 * holder's current adapter position, so the caller decides what the tap does. After changing the
 * list, the caller must notify the adapter. Tile size is set once, when a holder is created, not
 * on each bind.
 */
package com.nordenia.business.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.utils.ScreenUtils;

import java.util.List;

public class MoreApplicationEditAdapter extends RecyclerView.Adapter {

    private OnClickListener clickSubtract;
    /**
     * The constructor stores this reference without copying it, so the caller's later edits show
     * up on the next bind but need a notify call to be redrawn.
     */
    private List<MoreApplicationModel> adapterDataSource;

    public MoreApplicationEditAdapter(List<MoreApplicationModel> adapterDataSource){
        this.adapterDataSource = adapterDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_application_item,parent,false);
        EditViewHolder holder = new EditViewHolder(view);

        // The width from ScreenUtils is divided by density to get dp, split four ways and
        // truncated, then scaled back. For example, a width of 1080 at density 2.75 gives 392.7
        // dp, so 98 dp per cell and a 269 px side.
        float ds = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;

        // four square cells per screen width
        int i = (int)(ScreenUtils.getScreenWidth(WlbCoreApplication.getContext())/ds/4);
        // Width and height are both set on the inflated layout's params, which keeps the cell
        // square. Truncating to whole dp first keeps four cells within the width: 4 × 269 = 1076 ≤
        // 1080.
        holder.layout.getLayoutParams().width = (int)(i*ds);
        holder.layout.getLayoutParams().height = (int)(i*ds);

        holder.holderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickSubtract != null){
                    // The position is read at tap time, not when the holder is created, because
                    // holders are recycled. During a pending layout it can be
                    // RecyclerView.NO_POSITION (-1), and the listener receives it as is.
                    int position = holder.getAdapterPosition();
                    clickSubtract.onClick(position,v);
                }
            }
        });

        // Icon taps go to the same listener as the button, and the listener can tell the two apart
        // by the View argument.
        holder.holderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickSubtract != null){
                    int position = holder.getAdapterPosition();
                    clickSubtract.onClick(position,v);
                }
            }
        });


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not shrink without a
        // matching notify call.
        MoreApplicationModel model = adapterDataSource.get(position);
        EditViewHolder itemHolder = (EditViewHolder) holder;
        itemHolder.holderTextView.setText(model.getmName());


        // Memory and disk caching are both turned off, so each bind fetches the picture again, and
        // the model's default image shows until the load finishes.
        Glide.with(itemHolder.holderImageView.getContext()).load(model.getmPicUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(model.getPicDefault())
                .into(itemHolder.holderImageView);
    }

    @Override
    public int getItemCount() {
        return adapterDataSource.size();
    }

    public void setClickSubtract(OnClickListener clickSubtract) {
        this.clickSubtract = clickSubtract;
    }

    public static class ViewHolder extends HomeAdapter.ViewHolder {

        View holderView;
        ImageView holderImageView;
        TextView holderTextView;
        ImageButton holderButton;
        RelativeLayout layout;

        public ViewHolder(View holderView) {
            super(holderView);

            this.holderView = holderView;

            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = holderView.findViewById(R.id.adapter_more_application_button);
            layout = holderView.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    /**
     * This is the holder type that onCreateViewHolder creates and onBindViewHolder casts to. Its
     * fields are package-visible so the adapter reads them directly.
     */
    public static class EditViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout layout;
        View holderView;
        ImageButton holderButton;
        ImageView holderImageView;
        TextView holderTextView;

        public EditViewHolder(View holderView) {
            super(holderView);
            this.holderView = holderView;
            layout = itemView.findViewById(R.id.adapter_more_application_relativeLayout);
            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = holderView.findViewById(R.id.adapter_more_application_button);
        }
    }

    /**
     * The callback receives the adapter position and the view that was tapped.
     */
    public interface OnClickListener{
        void onClick(int position, View view);
    }
}
