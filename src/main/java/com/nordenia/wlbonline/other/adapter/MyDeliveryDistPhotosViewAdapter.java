/*
 * Shows a list of delivery photo entries as rounded-corner images in a RecyclerView and reports
 * taps to an optional listener. Binding first records in boundUrls which URL each ImageView now
 * belongs to. It then either shows a no-image drawable for an empty URL or starts a Glide load
 * through loadImageWithRetry. A failed first load schedules one delayed second attempt that uses
 * retryOptions. That attempt runs only if the view is still attached and still mapped to the same
 * URL, so a recycled view never receives a stale image. No load starts once the host Activity is
 * finishing or destroyed.
 */
package com.nordenia.wlbonline.other.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.MyDeliveryDistModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片展示RecyclerView适配器
 *
 */

public class MyDeliveryDistPhotosViewAdapter extends RecyclerView.Adapter<MyDeliveryDistPhotosViewAdapter.MyDeliveryDistPhotosViewHolder> {

    /**
     * Used for layout inflation and Glide requests. When it is an Activity, it is also checked for
     * finishing or destroyed before each load.
     */
    private Context context;
    /**
     * Replaced by the caller's list in the constructor, so it may be null; binding and
     * getItemCount both treat null as an empty list.
     */
    private List<MyDeliveryDistModel.PicnamesarrayBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener; // 回调接口
    // URL currently bound to each ImageView, so a delayed retry for an earlier item is skipped.
    private final Map<ImageView, String> boundUrls = new WeakHashMap<>();

    /**
     * Allows one extra attempt, so each bind makes at most two loads. The first load runs with
     * retryCount 0, and 0 < 1 schedules a retry with retryCount 1. If that fails too, 1 < 1 is
     * false and no further retry is scheduled.
     */
    private static final int MAX_RETRY = 1; // 最大重试次数
    
    /**
     * Wait between a failed first load and its retry, passed to View.postDelayed.
     */
    private static final long RETRY_DELAY_MS = 1500; // 重试延迟 1.5sec 

    // 复用配置对象
    private RequestOptions options;
    /**
     * Unlike options, this sets no placeholder, and it uses DiskCacheStrategy.NONE so the retry
     * fetches the image again instead of reading a cached result.
     */
    private RequestOptions retryOptions;
    
    /**
     * 初始化
     *
     * @param context
     * @param data
     */
    public MyDeliveryDistPhotosViewAdapter(Context context, List<MyDeliveryDistModel.PicnamesarrayBean> data) {
        // Both option sets are built once here and reused on every bind. Each rounds corners by
        // 4dp, converted to pixels for this context.
        this.context = context;
        this.mData = data;

        // 主 Options：正常加载，跳过内存缓存，磁盘缓存解码后的资源，圆角变换
        this.options = new RequestOptions()
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCorners(DimenUtil.dp2px(context, 4.0F)));

        // 重试 Options：禁用磁盘缓存，跳过内存，强制重新下载
        this.retryOptions = new RequestOptions()
                .error(R.drawable.image_placeholder_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(DimenUtil.dp2px(context, 4.0F)));
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyDeliveryDistPhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mydeliverydist_photos_view, parent, false);
        return new MyDeliveryDistPhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyDeliveryDistPhotosViewHolder holder, int position) {
        // Out-of-range or null data leaves the recycled view as it was, without a new image or
        // click listener.
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        final MyDeliveryDistModel.PicnamesarrayBean bean = mData.get(position);
        if (bean == null) {
            return;
        }

        String url = bean.getPicurl();
        // The URL is recorded before the empty check, so binding an item with no URL still
        // replaces the view's earlier URL. A pending retry for that earlier URL then fails its
        // equality check and does nothing.
        boundUrls.put(holder.checkPhoto, url);
        if (StringUtils.isNullOrEmpty(url)) {
            // 无图，显示占位图
            holder.checkPhoto.setImageResource(R.drawable.image_placeholder_noimage);
        } else {
            // 启动带重试机制的加载
            loadImageWithRetry(holder.checkPhoto, url, 0);
        }

        // 点击事件
        if (mOnItemClickListener != null) {
            // The listener reads the holder's position at click time rather than the bound
            // position, so clicks stay correct after items move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取点击时 ViewHolder 的当前位置
                    int position = holder.getBindingAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to a data position, for
                    // example while it is being removed.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mData == null || position >= mData.size()) return;
                    mOnItemClickListener.onItemClick(v, position, mData.get(position));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null); // 防止复用时残留监听
        }
    }

    /**
     * 加载图片，失败时重试
     *
     * @param imageView  目标 ImageView
     * @param url     图片地址
     * @param retryCount 当前重试次数（0 = 初次加载）
     */
    private void loadImageWithRetry(final ImageView imageView, final String url, final int retryCount) {
        // 安全检查：Activity 已结束或销毁时不再加载
        if (context instanceof Activity) {
            // Non-Activity contexts skip this check, and the load always starts.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // 根据是否为重试选择不同的配置
        RequestOptions requestOptions = (retryCount > 0) ? retryOptions : options;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Only the first failure schedules a retry, posted on the ImageView itself
                        // so it runs on the main thread after the delay.
                        if (retryCount < MAX_RETRY) {
                            // 延迟后重试
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 确保 View 仍在 Window 中
                                    if (imageView.isAttachedToWindow() && url.equals(boundUrls.get(imageView))) {
                                        // The retry runs only if the view is still attached and
                                        // still bound to this URL, and it increments the count so
                                        // the retry limit holds.
                                        loadImageWithRetry(imageView, url, retryCount + 1);
                                    }
                                }
                            }, RETRY_DELAY_MS);
                        }
                        // 不处理错误占位图（已在 options 中设置）
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the bitmap into the ImageView and apply
                        // the configured error drawable.
                        return false; // 不拦截成功回调
                    }
                })
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static inner class; holds the single ImageView, which is also the key in boundUrls.
     */
    public class MyDeliveryDistPhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkPhoto;

        public MyDeliveryDistPhotosViewHolder(View itemView) {
            super(itemView);
            checkPhoto = itemView.findViewById(R.id.checkPhoto);
        }
    }

    /**
     * 创建回调接口
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * position is the adapter position at click time, and model is the bean at that position.
         */
        void onItemClick(View view, int position, T model);
    }
}
