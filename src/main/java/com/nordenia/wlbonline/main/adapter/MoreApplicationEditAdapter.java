/*
 * Shows the editable grid of menu entries, each cell a quarter of the screen wide with a name, an
 * icon and an action button. Every cell is built as an EditViewHolder and bound from a MenuModel.
 * The icon is loaded either as a mipmap named by menupic or through Glide from the raw value. Taps
 * on the button and on the icon both go to the single clickSubtract listener, with the cell's
 * current position and the tapped view.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class MoreApplicationEditAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, and no method here replaces it or notifies about changes, so
     * edits to the list need the caller to notify the adapter.
     */
    private List<MenuModel> adapterDataSource;
    private OnClickListener clickSubtract;

    public MoreApplicationEditAdapter(List<MenuModel> dataSource) {
        adapterDataSource = dataSource;
    }

    public static class ViewHolder extends HomeAdapter.ViewHolder{
        View holderView;
        ImageView holderImageView;
        TextView holderTextView;
        ImageButton holderButton;
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
            holderView = view;
            holderImageView = view.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = view.findViewById(R.id.adapter_more_application_TextView);
            holderButton = view.findViewById(R.id.adapter_more_application_button);
            layout = view.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    public static class EditViewHolder extends RecyclerView.ViewHolder {
        View holderView;
        ImageView holderImageView;
        TextView holderTextView;
        ImageButton holderButton;
        RelativeLayout layout;

        public EditViewHolder(View view) {
            super(view);
            holderView = view;
            layout = itemView.findViewById(R.id.adapter_more_application_relativeLayout);
            holderImageView = itemView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = itemView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = itemView.findViewById(R.id.adapter_more_application_button);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_more_application_item, parent, false);
        // Every viewType gets an EditViewHolder, which onBindViewHolder relies on when it casts.
        final MoreApplicationEditAdapter.EditViewHolder holder = new MoreApplicationEditAdapter.EditViewHolder(view);
        float gWidth = SampleApplicationContext.getContext().getResources().getDisplayMetrics().density;

        int iconWidth = (int) ((ScreenUtils.getScreenWidth(SampleApplicationContext.getContext()) / gWidth) / 4.0f);
        // Only the width is fixed, to a quarter of the screen rounded down to whole dp; for
        // example, 720 px at density 2 gives 90 dp, which is 180 px. The height stays as the
        // layout sets it.
        holder.layout.getLayoutParams().width = (int) (iconWidth * gWidth);
        holder.holderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubtract != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed and layout has not caught up, and that value is passed on as is.
                    int position = holder.getAdapterPosition();
                    clickSubtract.onClick(position, v);
                }
            }
        });
        // The icon reports through the same listener, so the listener tells the two apart by the
        // view it receives.
        holder.holderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSubtract != null) {
                    int position = holder.getAdapterPosition();
                    clickSubtract.onClick(position, v);
                }
            }
        });
        return holder;
    }

    public interface OnClickListener {
        void onClick(int positon, View view);
    }

    public int getResource(String imageName)
    {
        // Uses the application context, so names resolve in the app package; returns 0 if no
        // mipmap has that name.
        Context ctx = SampleApplicationContext.getContext();
        return ctx.getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuModel map = adapterDataSource.get(position);
        MoreApplicationEditAdapter.EditViewHolder editViewHolder = (MoreApplicationEditAdapter.EditViewHolder) holder;
        editViewHolder.holderTextView.setText(map.getMenuname());

        // Only a non-null menupic without "http" is treated as a mipmap name; a null or web value
        // goes straight to Glide.
        if (map.getMenupic() != null && !map.getMenupic().contains("http")) {
            Glide.with(editViewHolder.holderImageView.getContext())
                    .load(getResource(map.getMenupic()))
                    .placeholder(R.mipmap.icon_bxd)
                    .into(editViewHolder.holderImageView);
        } else {
            Glide.with(editViewHolder.holderImageView.getContext())
                    .load(map.getMenupic())
                    .placeholder(R.mipmap.icon_bxd)
                    .into(editViewHolder.holderImageView);
        }
    }

    @Override
    public int getItemCount() {
        return adapterDataSource.size();
    }

    /**
     * One listener at a time; null stops both button and icon taps from being reported.
     */
    public void setClickSubtract(OnClickListener clickSubtract) {
        this.clickSubtract = clickSubtract;
    }
}
