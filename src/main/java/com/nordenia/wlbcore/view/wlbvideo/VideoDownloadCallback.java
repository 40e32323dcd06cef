/*
 * OkHttp callback for one video download: it streams the response to localPath, records the result
 * on the owning WLBVideoBox, then updates that item's thumbnail on the main thread. A network
 * error, a non-2xx status, a write error or an empty file sets the box's error flags and shows an
 * error image with the play icon hidden. A success points the list model at the local file and
 * raises the shared download counter under the mRunningCalls lock. When that counter reaches
 * videoCount, it also posts onDownloadAllSuccess. Cancelled calls are only removed from
 * mRunningCalls.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 视频下载回调
 * 处理视频网络下载的成功和失败
 */
class VideoDownloadCallback implements Callback {
    /**
     * Owning box; its mRunningCalls list doubles as the lock for the call list and downloadCount.
     */
    final WLBVideoBox videoBox;
    final WLBVideoBox.ViewHolder holder;
    /**
     * Destination file path; after a successful download it becomes the model's url.
     */
    final String localPath;
    /**
     * Index into videoBox.mDatas of the model this download fills in.
     */
    final int position;
    final String videoName;
    /**
     * Remote address, passed to the listener and used as the mDownloadCallMap key.
     */
    final String url;
    /**
     * Total videos in this batch; the success counter is compared against it.
     */
    final int videoCount;

    VideoDownloadCallback(WLBVideoBox videoBox,
                          WLBVideoBox.ViewHolder holder,
                          String localPath,
                          int position,
                          String videoName,
                          String url,
                          int videoCount) {
        this.videoBox = videoBox;
        this.holder = holder;
        this.localPath = localPath;
        this.position = position;
        this.videoName = videoName;
        this.url = url;
        this.videoCount = videoCount;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 检查是否是请求取消导致的失败
        if (call.isCanceled()) {
            // 请求被取消，不需要处理
            synchronized (videoBox.mRunningCalls) {
                // A cancelled call gets no UI change; it is removed from the running list on the
                // OkHttp thread right away.
                videoBox.mRunningCalls.remove(call);
            }
            return;
        }

        // 标记有视频下载错误
        videoBox.hasVideosLoadError = true;
        // 有错误，不应该触发全部成功回调
        videoBox.allVideosDownloadSuccess = false;

        // 切换到主线程
        new Handler(Looper.getMainLooper()).post(() -> {
            // 在主线程中从mRunningCalls移除call
            synchronized (videoBox.mRunningCalls) {
                // The error flags were set on the OkHttp thread. The call leaves the list only in
                // this posted runnable, so it still counts as running until the main thread
                // handles it.
                videoBox.mRunningCalls.remove(call);
            }

            // 检查Activity是否已销毁
            if (videoBox.mContext instanceof Activity) {
                Activity activity = (Activity) videoBox.mContext;
                // Glide.with rejects a destroyed Activity, so a finishing or destroyed screen
                // skips all view work.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }

            // 统一隐藏播放按钮和禁用缩略图
            holder.iv_play_icon.setVisibility(View.GONE);
            // The error drawable is loaded as the image itself. With the play icon hidden and the
            // view disabled, the thumbnail shows the error placeholder and stops taking clicks.
            Glide.with(videoBox.mContext)
                    .asBitmap()
                    .load(R.mipmap.image_placeholder_error)
                    .placeholder(R.mipmap.image_placeholder_loading)
                    .error(R.mipmap.image_placeholder_error)
                    .apply(videoBox.options)
                    .into(holder.iv_thumb);
            holder.iv_thumb.setEnabled(false); // 禁用缩略图
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // 检查是否是请求取消导致的
        if (call.isCanceled()) {
            // 请求被取消，不需要处理
            synchronized (videoBox.mRunningCalls) {
                videoBox.mRunningCalls.remove(call);
            }
            // Nothing else reads the body on this path, so it is closed here.
            response.close();
            return;
        }

        // A non-2xx status takes the same error handling as a network failure, after the body is
        // closed.
        if (!response.isSuccessful()) {
            response.close();
            // 标记有视频下载错误
            videoBox.hasVideosLoadError = true;
            // 有错误，不应该触发全部成功回调
            videoBox.allVideosDownloadSuccess = false;

            // 切换到主线程
            new Handler(Looper.getMainLooper()).post(() -> {
                // 在主线程中从mRunningCalls移除call
                synchronized (videoBox.mRunningCalls) {
                    videoBox.mRunningCalls.remove(call);
                }

                // 检查Activity是否已销毁
                if (videoBox.mContext instanceof Activity) {
                    Activity activity = (Activity) videoBox.mContext;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                // 统一隐藏播放按钮和禁用缩略图
                holder.iv_play_icon.setVisibility(View.GONE);
                Glide.with(videoBox.mContext)
                        .asBitmap()
                        .load(R.mipmap.image_placeholder_error)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .error(R.mipmap.image_placeholder_error)
                        .apply(videoBox.options)
                        .into(holder.iv_thumb);
                holder.iv_thumb.setEnabled(false); // 禁用缩略图
            });
            return;
        }

        // 保存文件到本地
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(new File(localPath))) {
            // Copies in 4 KB chunks; try-with-resources closes both the body stream and the file.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // The partial file is deleted, and onFailure repeats the cancel check. A call
            // cancelled mid-copy is therefore only dropped from the list, while a real error shows
            // the error image.
            new File(localPath).delete();
            onFailure(call, e);
            return;
        }

        // 检查下载的文件是否有效（大小大于0）

        if (new File(localPath).length() <= 0) {
            // 标记有视频下载错误
            videoBox.hasVideosLoadError = true;
            // 有错误，不应该触发全部成功回调
            videoBox.allVideosDownloadSuccess = false;

            // 切换到主线程

            new Handler(Looper.getMainLooper()).post(() -> {
                // 在主线程中从mRunningCalls移除call
                synchronized (videoBox.mRunningCalls) {
                    // A zero-length file counts as failed even though the copy raised no error,
                    // and gets the same error handling.
                    videoBox.mRunningCalls.remove(call);
                }

                // 检查Activity是否已销毁
                if (videoBox.mContext instanceof Activity) {
                    Activity activity = (Activity) videoBox.mContext;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                // 统一隐藏播放按钮和禁用缩略图
                holder.iv_play_icon.setVisibility(View.GONE);
                Glide.with(videoBox.mContext)
                        .asBitmap()
                        .load(R.mipmap.image_placeholder_error)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .error(R.mipmap.image_placeholder_error)
                        .apply(videoBox.options)
                        .into(holder.iv_thumb);
                holder.iv_thumb.setEnabled(false); // 禁用缩略图
            });
            return;
        }

        // 更新模型
        AttachImageModel model = videoBox.mDatas.get(position);
        // The model at position is changed on the worker thread before the main-thread updates
        // below; its url now holds the local copy.
        model.setName(videoName);
        model.setUrl(localPath);

        // 下载成功，增加计数
        final boolean allDownloaded;
        synchronized (videoBox.mRunningCalls) {
            // downloadCount is shared by every callback of the box, so it changes only under the
            // mRunningCalls lock. With videoCount 3, the third success sees 3, sets allDownloaded
            // and resets the count to 0 for the next batch.
            videoBox.downloadCount++;
            allDownloaded = videoBox.downloadCount == videoCount;
            if (allDownloaded) {
                // 重置下载计数
                videoBox.downloadCount = 0;
            }
        }

        // 切换到主线程通知视频已更新
        new Handler(Looper.getMainLooper()).post(() -> {

            // 在主线程中从mRunningCalls移除call
            synchronized (videoBox.mRunningCalls) {
                // Only the success path also drops the url from mDownloadCallMap.
                videoBox.mRunningCalls.remove(call);

                // 同时从下载请求映射中移除
                videoBox.mDownloadCallMap.remove(url);
            }

            // 检查Activity是否已销毁
            if (videoBox.mContext instanceof Activity) {
                Activity activity = (Activity) videoBox.mContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }

            // 获取一帧视频图片设置到缩略图，并添加监听器
            Glide.with(videoBox.mContext)
                    .asBitmap()
                    .load(localPath)
                    .placeholder(R.mipmap.image_placeholder_loading)
                    .error(R.mipmap.image_placeholder_error)
                    .apply(videoBox.options)
                    .addListener(new VideoThumbListener(this, holder))
                    .into(holder.iv_thumb);
            // The thumbnail comes from the local file through VideoThumbListener. That listener
            // shows the play icon once a frame is ready, or passes failures to the adapter's
            // extractFallbackThumb. Next the per-item listener fires, and
            // recalculateDownloadStatus runs after the removal above, so this call no longer
            // counts as running.
            holder.iv_thumb.setEnabled(false); // 禁用缩略图

            // 通知回调视频下载成功
            if (videoBox.mOnVideoDownloadListener != null) {
                // 在主线程执行回调（已经在主线程，可以直接执行）
                videoBox.mOnVideoDownloadListener.onDownloadOneSuccess(url, model);
            }

            // 重新计算下载完成状态（从mRunningCalls中移除后）
            videoBox.recalculateDownloadStatus();
        });

        // 检查是否所有视频都下载完成
        if (allDownloaded) {
            // Set on the worker thread. This runnable is posted after the per-item one, so on the
            // main looper the last item's onDownloadOneSuccess runs before onDownloadAllSuccess.
            videoBox.allVideosDownloadSuccess = true;
            // 切换到主线程通知所有视频下载完成
            new Handler(Looper.getMainLooper()).post(() -> {
                // 检查Activity是否已销毁
                if (videoBox.mContext instanceof Activity) {
                    Activity activity = (Activity) videoBox.mContext;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }

                if (videoBox.mOnVideoDownloadListener != null) {
                    // Receives the whole mDatas list, in which each downloaded model now holds its
                    // local path.
                    videoBox.mOnVideoDownloadListener.onDownloadAllSuccess(videoBox.mDatas);
                }
            });
        }
    }
}
