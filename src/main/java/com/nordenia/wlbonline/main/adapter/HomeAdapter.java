/*
 * Shows a grid of home-screen entries, each a map with a name and a picurl, in square cells a
 * quarter of the screen wide. Cells are sized once when created. Binding loads picurl either as a
 * web address through Glide or as a mipmap resource looked up by name. Taps are passed on with the
 * cell's current adapter position.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. setAdapterDataSource swaps it without any notify
     * call, so the list shows the change only after the caller notifies the adapter.
     */
    private List<Map> adapterDataSource;
    private OnClickListener onClickListener;

    public HomeAdapter(List<Map> dataSource) {
        adapterDataSource = dataSource;
    }

    public void setAdapterDataSource(List<Map> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        View holderView;
        RelativeLayout layout;
        ImageView holderImageView;
        TextView holderTextView;

        public ViewHolder(View view) {
            super(view);
            holderView = view;
            layout = view.findViewById(R.id.home_adapter_container);
            holderImageView = view.findViewById(R.id.adapter_home_ImageView);
            holderTextView = view.findViewById(R.id.adapter_home_TextView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Cell side is a quarter of the screen width in dp, truncated to whole dp, then converted
        // back to pixels. For example, 1080 px at density 2.75 gives 392.7 dp, then 98 dp, then
        // 269 px.
        float gWidth = SampleApplicationContext.getContext().getResources().getDisplayMetrics().density;

        int iconWidth = (int) ((ScreenUtils.getScreenWidth(SampleApplicationContext.getContext()) / gWidth) / 4.0f);
        holder.layout.getLayoutParams().width = (int) (iconWidth * gWidth);
        holder.layout.getLayoutParams().height = (int) (iconWidth * gWidth);
        holder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is read at tap time, so a holder reused for another row reports
                    // the row it shows now.
                    int position = holder.getAdapterPosition();
                    onClickListener.onClick(position ,v);
                }
            }
        });
        return holder;
    }

    public int getResource(Context ctx, String imageName)
    {
        // Returns 0 when no mipmap of that name exists in the app package.
        return ctx.getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map map = adapterDataSource.get(position);
        holder.holderTextView.setText((CharSequence) map.get("name"));

        // Any picurl containing "http" anywhere is loaded as a URL; every other value is treated
        // as a mipmap name.
        if (((String) map.get("picurl")).contains("http")) {
            Glide.with(holder.holderImageView.getContext())
                    .load((String) map.get("picurl"))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.holderImageView);
        } else {
            Glide.with(holder.holderImageView.getContext())
                    .load(getResource(holder.holderImageView.getContext(), (String) map.get("picurl")))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.holderImageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSource.size();
    }

    public interface OnClickListener {
        void onClick(int positon, View view);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns tap reporting off.
     */
    public void setmOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
