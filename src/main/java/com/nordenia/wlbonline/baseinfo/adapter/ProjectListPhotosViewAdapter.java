/*
 * Shows a card's photos as center-cropped, rounded thumbnails and retries a failed load once after
 * a delay. onBindViewHolder records which URL each image view is bound to. It then sets the
 * no-image drawable for an empty URL, or starts loadImageWithRetry. When the first load fails, a
 * second attempt is posted on the view after RETRY_DELAY_MS with separate request options. That
 * retry runs only while boundUrls still maps the view to the same URL. Clicks read the row's
 * current adapter position at tap time.
 */
package com.nordenia.wlbonline.baseinfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ProjectListPhotosViewAdapter extends RecyclerView.Adapter<ProjectListPhotosViewAdapter.ProjectListPhotosViewHolder> {
    /**
     * With MAX_RETRY at 1, retryCount 0 may schedule one retry and retryCount 1 cannot, so each
     * bind makes at most two load attempts.
     */
    private static final int MAX_RETRY = 1; // 最大重试次数
    private static final long RETRY_DELAY_MS = 1500; // 延迟重试时间（毫秒）

    private List<ProjectModel.ProjectOverModel.PicnamesarrayBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * Maps each image view to the URL it was last bound to. The weak keys do not keep image views
     * alive, and the retry callback checks this map so it skips a view that has been rebound to
     * another picture.
     */
    private final Map<ImageView, String> boundUrls = new WeakHashMap<>();



    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public ProjectListPhotosViewAdapter(Context context, List<ProjectModel.ProjectOverModel.PicnamesarrayBean> mData) {
        this.context = context;
        this.mData = mData;
        // First-attempt options: loading and error placeholders, no memory cache, and a disk cache
        // of the transformed result, so binding the same URL again can be served from disk.
        options = new RequestOptions()
                .placeholder(com.zalderex.R.mipmap.image_placeholder_loading) // 加载中占位图
                .error(com.zalderex.R.mipmap.image_placeholder_error) // 错误占位图
                .skipMemoryCache(true) // 跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop(), new RoundedCorners(DimenUtil.dp2px(context, 4))); // 圆角变换

         // Retry options carry no loading placeholder and disable disk caching, so the second
         // attempt neither reads a disk entry nor writes one.
         retryOptions = new RequestOptions()
                 // 重试时也跳过内存缓存
                 .error(com.zalderex.R.mipmap.image_placeholder_error)
                 .skipMemoryCache(true)
                 .diskCacheStrategy(DiskCacheStrategy.NONE) // 重试时不再次使用磁盘缓存
                 .transform(new CenterCrop(), new RoundedCorners(DimenUtil.dp2px(context, 4))); // 圆角变换
    }


    private RequestOptions options;
    private RequestOptions retryOptions;
    @Override
    public ProjectListPhotosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(com.nordenia.wlbmiddleware.R.layout.adapter_project_list_photos_view, parent, false);
        ProjectListPhotosViewHolder viewHolder = new ProjectListPhotosViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProjectListPhotosViewHolder holder, final int position) {
        // A null list or an out-of-range position returns without touching the holder.
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }

        final ProjectModel.ProjectOverModel.PicnamesarrayBean data = mData.get(position);
        if (data == null) {
            return;
        }

        String imageUrl = data.getPicurl();
        // The URL is recorded before the empty check. A view rebound to an empty URL therefore
        // also replaces its old entry, and a pending retry for the previous URL fails the equality
        // check.
        boundUrls.put(holder.checkPhoto, imageUrl);

        if (StringUtils.isNullOrEmpty(imageUrl)) {
            // 处理空URL的情况，设置无图占位图
            holder.checkPhoto.setImageResource(com.zalderex.R.mipmap.image_placeholder_noimage);
        } else {
            loadImageWithRetry(holder.checkPhoto, imageUrl, 0);
        }

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, so after
                    // insertions or removals the listener gets the item now shown. NO_POSITION
                    // means the row has no current adapter position, and the tap is ignored.
                    int currentPosition = holder.getBindingAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mData == null || currentPosition >= mData.size()) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(v, currentPosition, mData.get(currentPosition));
                }
            });
        } else {
            // 没有监听器时清除点击监听器
            holder.itemView.setOnClickListener(null);
        }
    }

    private void loadImageWithRetry(final ImageView imageView, final String url, final int retryCount) {
        // Glide.with rejects a destroyed Activity. Loads stop here when the context is a finishing
        // or destroyed Activity, including delayed retries that fire after the screen has closed.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(retryCount > 0 ? retryOptions : options)
               .listener(new RequestListener<Bitmap>() {
                   @Override
                   public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                       // Worked case: the first failure has retryCount 0 < 1 and posts a retry
                       // with count 1. If that retry fails too, 1 < 1 is false and no further
                       // attempt is made.
                       if (retryCount < MAX_RETRY) {
                           // 延迟后自动重试
                           imageView.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   // The retry runs only if the view is still attached after the
                                   // delay and still bound to the same url.
                                   if (imageView.isAttachedToWindow() && url.equals(boundUrls.get(imageView))) {
                                       loadImageWithRetry(imageView, url, retryCount + 1);
                                   }
                                }
                            }, RETRY_DELAY_MS);
                            return false; // 返回false，让Glide继续显示错误占位图
                       } else {
                           // 达到最大重试次数，显示错误图
                           return false;
                       }
                   }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // 图片加载成功
                        return false;
                    }
                })
                .into(imageView);
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    //构造器绑定控件
    public class ProjectListPhotosViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkPhoto;

        public ProjectListPhotosViewHolder(@NonNull View itemView) {
            super(itemView);
            checkPhoto = itemView.findViewById(com.nordenia.wlbmiddleware.R.id.checkPhoto);
        }
    }
}
