/*
 * Shows display photos returned from a customer visit as rounded-corner images in a RecyclerView
 * and reports item taps to an optional listener. Each bind loads either the photo URL or, when the
 * URL is empty, a no-image drawable through Glide. Loading and error drawables are set on the
 * request.
 */
package com.nordenia.wlbonline.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 陈列返回图片展示RecyclerView适配器
 *
 */

public class VisitCtypeCheckPhotosViewAdapter extends RecyclerView.Adapter<VisitCtypeCheckPhotosViewAdapter.VisitCtypeCheckPhotosViewHolder> {

    private Context context;
    /**
     * Replaced by the caller's list in the constructor. getItemCount and onBindViewHolder read it
     * without a null check.
     */
    private List<VisitCtypeInfoModel.PicnamesarrayBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener; // 回调接口

    /**
     * 初始化
     * @param context
     * @param data
     */
    public VisitCtypeCheckPhotosViewAdapter(Context context, List<VisitCtypeInfoModel.PicnamesarrayBean> data) {
        // Keeps a reference to the caller's list rather than copying it.
        this.context = context;
        this.mData = data;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public VisitCtypeCheckPhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_visitstore_checkphotos_view, parent, false);
        return new VisitCtypeCheckPhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VisitCtypeCheckPhotosViewHolder holder, final int position) {
        final VisitCtypeInfoModel.PicnamesarrayBean bean = mData.get(position);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.image_placeholder_loading);
        // Rounds corners by 4dp converted to pixels. It is applied after the request's own cache
        // and drawable settings.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(context, 4.0F)));


        // An empty or null URL loads the no-image drawable resource instead of a URL. The memory
        // cache is skipped, and DiskCacheStrategy.ALL lets both source and decoded data be written
        // to disk.
        Glide.with(context).asBitmap()
                .load(StringUtils.isNullOrEmpty(bean.getPicurl()) ? R.drawable.image_placeholder_noimage : bean.getPicurl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .apply(bitmapTransform)
                .into(holder.checkPhoto);

        // 点击事件
        if (mOnItemClickListener != null) {
            // The click passes the position and bean captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the one ImageView that each bind loads into.
     */
    public class VisitCtypeCheckPhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkPhoto;

        public VisitCtypeCheckPhotosViewHolder(View itemView) {
            super(itemView);
            checkPhoto = (ImageView) itemView.findViewById(R.id.checkPhoto);
        }
    }

    /**
     * 创建回调接口
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * position and model are the values captured at bind time.
         */
        void onItemClick(View view, int position, T model);
    }
}
