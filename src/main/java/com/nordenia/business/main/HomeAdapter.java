/*
 * A RecyclerView adapter that shows one square tile per map, with the name and a Glide image
 * loaded from picurl. The tile's placeholder icon is chosen from its menuid. Each tile is a
 * quarter of the screen width, and clicks report the adapter position to a listener that can be
 * set.
 */
package com.nordenia.business.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.utils.ScreenUtils;

import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Each map must have name, picurl and menuid values that are strings. The list is kept by
     * reference, and setAdapterDataSource replaces it without notifying the view.
     */
    private List<Map>adapterDataSource;
    private HomeAdapter.OnClickListener onClickListener;

    public interface OnClickListener{
        void onClick(int possition, View target);
    }

    public void setAdapterDataSource(List<Map> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    public void setmOnClickListener(HomeAdapter.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public HomeAdapter(List<Map>adapterDataSource){
        this.adapterDataSource = adapterDataSource;
    }

    static class  ViewHolder extends RecyclerView.ViewHolder{

        View holderView;
        ImageView holderImageView;
        TextView holderTextView;
        RelativeLayout layout ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            holderView = itemView;
            layout = holderView.findViewById(R.id.home_adapter_container);
            holderImageView = holderView.findViewById(R.id.adapter_home_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_home_TextView);
        }
    }

    @NonNull
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_item,parent,false);
        final ViewHolder holder = new ViewHolder(view);
        //获取或设置是屏幕宽度
        float dpi = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;
        int width = ScreenUtils.getScreenWidth(WlbCoreApplication.getContext());
        // The tile side is a quarter of the screen width, truncated to whole dp and converted back
        // to px. For example, 1080 px at density 2.75 gives 392.7 dp, then 98 dp, then 269 px.
        int item_witdh = (int)((width/dpi)/4);

        int item_witdh_px = (int)(item_witdh * dpi);
        holder.layout.getLayoutParams().width = item_witdh_px;
        holder.layout.getLayoutParams().height = item_witdh_px;

        holder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View target) {
                if(onClickListener!=null){
                    // The position is read when the click happens, so it follows the current list
                    // order. A tap with no listener set does nothing.
                    int position = holder.getAdapterPosition();
                    onClickListener.onClick(position,target);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, int position) {
        Map item = adapterDataSource.get(position);
        holder.holderTextView.setText((CharSequence)item.get("name"));
        // Images skip both the memory cache and the disk cache, so each bind loads picurl again.
        // The icon for the menu id is shown until the image arrives.
        Glide.with(holder.holderImageView.getContext())
                .load((String)item.get("picurl"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(MenuTool.getIconWithMENU_ID((String)item.get("menuid")))
                .into(holder.holderImageView);
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed in is null.
        return adapterDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
