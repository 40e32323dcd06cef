/*
 * Glide listener for a downloaded video's thumbnail that controls the play icon on the item's
 * ViewHolder. When decoding a file path fails, it hands over to the adapter's fallback thumbnail
 * extraction.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 视频缩略图加载监听器
 * 用于处理 Glide 加载视频缩略图时的成功和失败回调
 */
class VideoThumbListener implements RequestListener<Bitmap> {
    final VideoDownloadCallback callback;
    final WLBVideoBox.ViewHolder holder;

    VideoThumbListener(VideoDownloadCallback callback, WLBVideoBox.ViewHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target<Bitmap> target, boolean isFirstResource) {
        // Returning true tells Glide the failure is handled, so the error drawable is not set over
        // the fallback. Other models let Glide show its error image and flag the box as having a
        // load error.
        if (model instanceof String) {
            // 尝试使用视频第一帧作为缩略图
            callback.videoBox.mAdapter.extractFallbackThumb(holder, (String) model);
            holder.iv_play_icon.setVisibility(View.VISIBLE);
            return true;
        } else {
            holder.iv_play_icon.setVisibility(View.GONE);
            holder.iv_thumb.setEnabled(false); // 禁用缩略图
            // 标记有视频加载错误
            callback.videoBox.hasVideosLoadError = true;
            return false;
        }
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model,
                                   Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Returning false lets Glide put the bitmap into the target as usual.
        holder.iv_play_icon.setVisibility(View.VISIBLE);
        return false;
    }
}
