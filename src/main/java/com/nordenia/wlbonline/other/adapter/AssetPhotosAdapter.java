/*
 * Shows asset photos in a RecyclerView, one rounded, Glide-loaded image per
 * AssetDetailModel.AssetImagesURl entry. The adapter reads the list it was built with. An optional
 * OnItemClickListener, set through setmOnItemClickListener, is attached to rows as they bind and
 * receives the tapped view, its position and its entry.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.AssetDetailModel;

import java.util.ArrayList;
import java.util.List;

public class AssetPhotosAdapter extends RecyclerView.Adapter<AssetPhotosAdapter.AssetPhotosViewHolder> {
    private Context context;
    private List<AssetDetailModel.AssetImagesURl> mData = new ArrayList<>();


    public AssetPhotosAdapter(Context context, List<AssetDetailModel.AssetImagesURl> list) {
        this.context = context;
        // Replaces the empty initial list with the caller's own list, so later changes the caller
        // makes appear here once the adapter is notified.
        this.mData = list;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public class AssetPhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView assetPhotos;


        public AssetPhotosViewHolder(View itemView) {
            super(itemView);
            assetPhotos = itemView.findViewById(R.id.assetPhotos);

        }
    }

    @NonNull
    @Override
    public AssetPhotosViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_assetphotos, viewGroup, false);
        return new AssetPhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetPhotosViewHolder holder, int i) {

        AssetDetailModel.AssetImagesURl bean = mData.get(i);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder_loading);
        // The radius is 4 dp converted to pixels for the current device.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(context, 4)));


        // A null or empty URL loads the no-image drawable, a failed load shows the error drawable,
        // and the memory cache is skipped, so every bind loads from disk or network.
        Glide.with(context)
                .asBitmap()
                .load(StringUtils.isNullOrEmpty(bean.getImgurl())? R.drawable.image_placeholder_noimage:bean.getImgurl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder_loading) //图片占位符
                .error(R.drawable.image_placeholder_error)
                .apply(requestOptions)
                .into(holder.assetPhotos);
        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // The listener is read at bind time, so one set after rows are bound reaches them only
            // when they bind again; it gets the position and entry captured for this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, i, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * The adapter passes the row's AssetImagesURl entry as data, along with the tapped view and
     * the bound position.
     */
    public interface OnItemClickListener<T> {
        /**
         * item 点击回调
         */
        void onItemClick(View view, int position, T data);
    }
}
