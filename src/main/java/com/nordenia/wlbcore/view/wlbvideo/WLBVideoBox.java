/*
 * Video attachment box: a grid that lists video paths, lets the user add picked videos and delete
 * them, and prepares local files for upload. setVideos and onSelectMediaResult fill mDatas, and
 * VideoBoxAdapter renders each entry. The adapter queues an OkHttp download for each network video
 * as its cell is bound, and VideoDownloadCallback receives this box to report back. Download
 * callbacks and the UI thread share the call list and the URL map, both guarded by the
 * mRunningCalls lock, and also the volatile status flags. Before submit, callers read
 * getUploadVideos, checkVideoSizeLimit and compressBeforeSubmit.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.view.wlbphoto.LCCSelectMediaDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 视频框：显示、选择、删除视频，网络视频下载到本地后再用于预览和提交
 * <p>
 * 选择视频用 LCCSelectMediaDialog（请求码 27，Activity 在 onActivityResult 中调用 onSelectMediaResult），
 * 点击缩略图用 WLBVideoPlayActivity 播放。
 */
public class WLBVideoBox extends LinearLayout {
    /**
     * Grid column count; onCreateViewHolder also uses it to size each cell as a third of the grid
     * width.
     */
    private static final int DEFAULT_LINE_VIDEO_SIZE = 3;
    /**
     * The limit is one video unless setMaxAllVideoSize changes it.
     */
    private static final int DEFAULT_MAX_VIDEO_NUM = 1;
    /**
     * 单个视频上传大小上限（MB）
     */
    private static final int MAX_VIDEO_SIZE_MB = 50;

    /**
     * One client shared by every box, so its connection pool and dispatcher threads are reused
     * across instances.
     */
    private static final OkHttpClient sOkHttpClient = new OkHttpClient();

    Context mContext;
    RequestOptions options;
    VideoBoxAdapter mAdapter;
    /**
     * Entries shown in the grid, in order. An adapter position below mDatas.size() is a direct
     * index here; the position just after them is the add cell.
     */
    List<AttachImageModel> mDatas = new ArrayList<>();
    OnVideoDownloadListener mOnVideoDownloadListener;
    /**
     * 正在进行的下载请求，回调在移除时加锁
     */
    final List<Call> mRunningCalls = new ArrayList<>();
    /**
     * 网络地址 -> 下载请求，避免同一视频重复下载
     */
    final Map<String, Call> mDownloadCallMap = new HashMap<>();
    /**
     * These are volatile because download callbacks may write them off the UI thread. volatile
     * makes each single write visible to other threads, but it does not make read-then-write
     * updates atomic.
     */
    volatile boolean hasVideosLoadError = false;
    /**
     * Starts true, because an empty box has nothing to wait for.
     */
    volatile boolean allVideosDownloadSuccess = true;
    volatile int downloadCount;
    /**
     * 本次需要下载的网络视频数量
     */
    private int networkVideoCount;

    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private ImageView icon_mustinput;
    private TextView mast_input_gone;
    private OnTitleChangeListener mTitleChangeListener;
    private int mMaxAllVideoSize = DEFAULT_MAX_VIDEO_NUM;
    private boolean mCanEdit = true;
    private boolean mCanAdd = true;
    private boolean mCanDelete = true;
    private String titleString;
    /**
     * 已经过提交前处理的本地视频
     */
    private final Set<String> mPreparedVideos = new HashSet<>();

    public WLBVideoBox(Context context) {
        this(context, null);
    }

    public WLBVideoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Thumbnails are cropped with 4 dp rounded corners.
        options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(mContext, 4f)));
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below resolve against them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_lccimagebox, this, true);
        icon_mustinput = (ImageView) findViewById(R.id.icon_mustinput);
        mast_input_gone = (TextView) findViewById(R.id.mast_input_gone);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, DEFAULT_LINE_VIDEO_SIZE));
        mAdapter = new VideoBoxAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The title stays hidden until showMsgTitle finds a non-empty titleString.
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(GONE);
        }
    }

    public void setTitleChangeListener(OnTitleChangeListener titleChangeListener) {
        mTitleChangeListener = titleChangeListener;
    }

    public void setOnVideoDownloadListener(OnVideoDownloadListener onVideoDownloadListener) {
        mOnVideoDownloadListener = onVideoDownloadListener;
    }

    public void setMaxAllVideoSize(int maxAllVideoSize) {
        mMaxAllVideoSize = maxAllVideoSize;
    }

    public void setMustinput(boolean mustinput) {
        // Shows either the required icon or the not-required view, never both.
        icon_mustinput.setVisibility(mustinput ? View.VISIBLE : GONE);
        mast_input_gone.setVisibility(mustinput ? GONE : View.VISIBLE);
    }

    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
        // Rebinding refreshes the add cell, whose presence depends on this flag.
        mAdapter.notifyDataSetChanged();
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
        // Rebinding updates each cell's delete icon to match the new flag.
        mAdapter.notifyDataSetChanged();
    }

    public void showMsgTitle(int currentSize, int maxSize) {
        // The listener is told before the title check, so it fires even with no title text. With
        // titleString "Video" and (1, 3), the title reads Video(1/3).
        if (mTitleChangeListener != null) mTitleChangeListener.onTitleChange(currentSize, maxSize);
        if (TextUtils.isEmpty(titleString)) {
            return;
        }
        tv_title.setVisibility(VISIBLE);
        tv_title.setText(titleString + "(" + currentSize + "/" + maxSize + ")");
    }

    public void setVideos(List<String> videoPaths) {
        setVideos(videoPaths, true);
    }

    /**
     * 显示视频（最多 mMaxAllVideoSize 个），网络视频在显示时下载到本地
     */
    public void setVideos(List<String> videoPaths, boolean canEdit) {
        mCanEdit = canEdit;
        // Pending downloads for the old list are cancelled before the list is replaced.
        cancelDownloads();
        mDatas.clear();
        hasVideosLoadError = false;
        downloadCount = 0;
        networkVideoCount = 0;
        // Paths beyond the limit are dropped; five paths with a limit of 3 keep the first three.
        int size = Math.min(videoPaths.size(), mMaxAllVideoSize);
        for (int i = 0; i < size; i++) {
            String path = videoPaths.get(i);
            AttachImageModel model = new AttachImageModel();
            model.setUrl(path);
            // The name is everything after the last slash. A path without a slash gives
            // lastIndexOf -1, so the whole path becomes the name.
            model.setName(path.substring(path.lastIndexOf("/") + 1));
            model.setAdd(false);
            mDatas.add(model);
            // Only network paths shaped like videos count toward the downloads expected.
            if (AttachImageTool.imageFromNetwork(path) && AttachImageTool.isVideoFromURL(path)) {
                networkVideoCount++;
            }
        }
        // With no network videos there is nothing to wait for, so the box counts as fully
        // downloaded right away.
        allVideosDownloadSuccess = networkVideoCount == 0;
        mAdapter.notifyDataSetChanged();
        // The title counts only entries recognised as videos, which can be fewer than
        // mDatas.size().
        showMsgTitle(getAllVideos().size(), mMaxAllVideoSize);
    }

    /**
     * 视频URL集合
     */
    public List<String> getAllVideos() {
        List<String> allVideos = new ArrayList<>();
        for (AttachImageModel model : mDatas) {
            // Filtering by URL shape leaves non-video entries out of counts, uploads and names.
            if (AttachImageTool.isVideoFromURL(model.getUrl())) {
                allVideos.add(model.getUrl());
            }
        }
        return allVideos;
    }

    public boolean hasVideosLoadError() {
        return hasVideosLoadError;
    }

    public boolean isAllVideosDownloadSuccess() {
        return allVideosDownloadSuccess;
    }

    /**
     * 是否还有网络视频没有下载到本地
     */
    public boolean hasVideoNotDownLoad() {
        for (String path : getAllVideos()) {
            // A video path that still points to the network counts as not downloaded, whatever the
            // state of its request.
            if (AttachImageTool.imageFromNetwork(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载完成一个视频后重新计算是否全部下载成功
     */
    void recalculateDownloadStatus() {
        boolean running;
        // The running list is read under its lock and then combined with the error flag and a scan
        // of mDatas. Any running call, any load error or any remaining network path makes the
        // result false.
        synchronized (mRunningCalls) {
            running = !mRunningCalls.isEmpty();
        }
        allVideosDownloadSuccess = !running && !hasVideosLoadError && !hasVideoNotDownLoad();
    }

    /**
     * 需要上传的本地视频文件路径（网络视频为下载后的本地文件）
     */
    public ArrayList<String> getUploadVideos() {
        ArrayList<String> uploadVideos = new ArrayList<>();
        for (String path : getAllVideos()) {
            // Network paths are skipped, and so are local paths whose files are gone, so a deleted
            // file is left out of the upload without any notice.
            if (!AttachImageTool.imageFromNetwork(path) && new File(path).exists()) {
                uploadVideos.add(path);
            }
        }
        return uploadVideos;
    }

    /**
     * 视频文件名，用,分割（未下载到本地的网络视频不计）
     */
    public String getVideoNames() {
        StringBuilder names = new StringBuilder();
        for (String path : getUploadVideos()) {
            if (names.length() > 0) {
                names.append(",");
            }
            // Paths /a/v1.mp4 and /b/v2.mp4 give "v1.mp4,v2.mp4"; with no upload files the result
            // is an empty string.
            names.append(path.substring(path.lastIndexOf("/") + 1));
        }
        return names.toString();
    }

    /**
     * 删除全部视频
     */
    public void removeAllVideos() {
        cancelDownloads();
        mDatas.clear();
        // Resets the same state as setVideos and also clears the prepared set, leaving an empty
        // box that counts as fully downloaded.
        mPreparedVideos.clear();
        hasVideosLoadError = false;
        allVideosDownloadSuccess = true;
        downloadCount = 0;
        networkVideoCount = 0;
        mAdapter.notifyDataSetChanged();
        showMsgTitle(0, mMaxAllVideoSize);
    }

    private void removeVideo(int position) {
        // The entry is removed first, and then its download, if one is recorded under its URL, is
        // cancelled. The map is read under the same lock that guards the running list.
        AttachImageModel model = mDatas.remove(position);
        Call call;
        synchronized (mRunningCalls) {
            call = mDownloadCallMap.remove(model.getUrl());
        }
        if (call != null) {
            call.cancel();
        }
        // Clearing the error lets the status be recomputed from the remaining entries; a later
        // failed thumbnail can set it again.
        hasVideosLoadError = false;
        mAdapter.notifyDataSetChanged();
        recalculateDownloadStatus();
        showMsgTitle(getAllVideos().size(), mMaxAllVideoSize);
    }

    private void cancelDownloads() {
        synchronized (mRunningCalls) {
            // Every request is cancelled and forgotten under the lock. Clearing the map as well
            // means a later bind of the same URL starts a fresh download.
            for (Call call : mRunningCalls) {
                call.cancel();
            }
            mRunningCalls.clear();
            mDownloadCallMap.clear();
        }
    }

    /**
     * 是否有还未经提交前处理的本地视频
     */
    public boolean hasUncompressedVideos() {
        for (String path : getUploadVideos()) {
            // A path counts as prepared only after compressBeforeSubmit has recorded it, so any
            // newly added file makes this true again.
            if (!mPreparedVideos.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交前处理视频后回调 onReady。
     * 树中没有视频转码器，这里不做压缩，提交的就是原文件，所以不显示 cancelTip 的进度框也不会被取消；
     * 文件大小仍由 checkVideoSizeLimit 把关。
     */
    public void compressBeforeSubmit(CompressSubmitCallback callback, String cancelTip) {
        // Every current upload file is marked as prepared before onReady fires. This method never
        // calls onCancelled.
        mPreparedVideos.addAll(getUploadVideos());
        if (callback != null) {
            callback.onReady();
        }
    }

    /**
     * 检查视频大小，超过上限时返回提示，否则返回 null
     */
    public String checkVideoSizeLimit() {
        // 50 MB is 52,428,800 bytes; the long literals keep the multiplication in long arithmetic.
        long maxBytes = MAX_VIDEO_SIZE_MB * 1024L * 1024L;
        for (String path : getUploadVideos()) {
            File file = new File(path);
            // The first oversized file decides the message: a 60 MB file reports 60.0MB against
            // the 50MB limit.
            if (file.length() > maxBytes) {
                return String.format("视频“%s”为%.1fMB，超过%dMB上限，请重新选择。", file.getName(),
                        file.length() / 1024f / 1024f, MAX_VIDEO_SIZE_MB);
            }
        }
        return null;
    }

    /**
     * 申请相机和存储权限后打开视频选择页（结果请求码 27）
     */
    public void toMediaSelect() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean allGranted) {
                        // The remaining slots are passed as both the media limit and the video
                        // limit; a limit of 3 with 1 video leaves 2.
                        int free = mMaxAllVideoSize - getAllVideos().size();
                        // mContext must be an Activity: the picker is started through it, and its
                        // result arrives in that Activity's onActivityResult.
                        Intent intent = new Intent(mContext, LCCSelectMediaDialog.class);
                        intent.putExtra(LCCSelectMediaDialog.INTENT_MAX_MEDIA_COUNT, free);
                        intent.putExtra(LCCSelectMediaDialog.INTENT_MAX_VIDEO_COUNT, free);
                        ((Activity) mContext).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
                    }

                    // On denial nothing happens and the picker does not open.
                    @Override
                    public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                    }
                });
    }

    /**
     * Activity 在 onActivityResult 中调用，处理视频选择结果
     */
    public void onSelectMediaResult(Intent data) {
        // Missing data or an empty list leaves the box unchanged.
        if (data == null) return;
        ArrayList<String> paths = data.getStringArrayListExtra(LCCSelectMediaDialog.DATA_SAVE_PHOTOS);
        if (paths == null || paths.size() == 0) return;
        for (String path : paths) {
            // Adding stops once the limit is reached. With a limit of 3, 2 videos already present
            // and 4 videos picked, only the first pick is added.
            if (getAllVideos().size() >= mMaxAllVideoSize) {
                break;
            }
            // Non-video picks are skipped and do not count toward the limit.
            if (!AttachImageTool.isVideo(path)) {
                continue;
            }
            AttachImageModel model = new AttachImageModel();
            model.setUrl(path);
            model.setName(path.substring(path.lastIndexOf("/") + 1));
            model.setAdd(false);
            mDatas.add(model);
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllVideos().size(), mMaxAllVideoSize);
    }

    /**
     * 网络视频下载到本地视频目录，结果由 VideoDownloadCallback 处理
     */
    private void downloadVideo(ViewHolder holder, int position, String url) {
        synchronized (mRunningCalls) {
            // A URL already in the map is being downloaded, so binding its cell again does not
            // start a second request.
            if (mDownloadCallMap.containsKey(url)) {
                return;
            }
        }
        String videoName = StringUtils.createVideoName();
        // Each download gets a freshly generated file name inside the video save directory.
        String localPath = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_VIDEO_DIC_NAME) + videoName;
        Call call = sOkHttpClient.newCall(new Request.Builder().url(url).build());
        synchronized (mRunningCalls) {
            mRunningCalls.add(call);
            mDownloadCallMap.put(url, call);
        }
        // The status turns false as soon as a request is queued.
        allVideosDownloadSuccess = false;
        // The callback receives this box, the bound holder and position, the target path and name,
        // the original URL and the expected network video count.
        call.enqueue(new VideoDownloadCallback(this, holder, localPath, position, videoName, url, networkVideoCount));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All requests are cancelled on detach. Because the map is cleared too, binding these
        // cells again after reattaching queues new downloads.
        cancelDownloads();
    }

    class VideoBoxAdapter extends RecyclerView.Adapter<ViewHolder> {

        private boolean showAddItem() {
            // The add cell shows only while editing and adding are both allowed and the video
            // count is below the limit.
            return mCanEdit && mCanAdd && getAllVideos().size() < mMaxAllVideoSize;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A cell is a third of the grid width, or 100 dp if the grid has not been measured
            // yet; a 330 px grid gives 110 px squares.
            int size = parent.getWidth() > 0 ? parent.getWidth() / DEFAULT_LINE_VIDEO_SIZE
                    : DimenUtil.dp2px(mContext, 100f);
            FrameLayout itemRoot = new FrameLayout(mContext);
            itemRoot.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            int padding = DimenUtil.dp2px(mContext, 4f);
            itemRoot.setPadding(padding, padding, padding, padding);
            ImageView ivThumb = new ImageView(mContext);
            ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemRoot.addView(ivThumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView ivPlay = new ImageView(mContext);
            ivPlay.setImageResource(android.R.drawable.ic_media_play);
            itemRoot.addView(ivPlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ImageView ivDelete = new ImageView(mContext);
            ivDelete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // The delete icon is a quarter of the cell, but never smaller than 20 dp.
            int deleteSize = Math.max(size / 4, DimenUtil.dp2px(mContext, 20f));
            itemRoot.addView(ivDelete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
            return new ViewHolder(itemRoot, ivThumb, ivPlay, ivDelete);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Positions past the data exist only when showAddItem adds one extra item in
            // getItemCount.
            if (position >= mDatas.size()) {
                // 添加按钮
                holder.iv_play_icon.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                // The thumb is re-enabled because a recycled holder may have been disabled by a
                // placeholder or download cell.
                holder.iv_thumb.setEnabled(true);
                holder.iv_thumb.setImageResource(R.mipmap.ic_camera_bgcommon);
                holder.iv_thumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMediaSelect();
                    }
                });
                return;
            }
            final String path = mDatas.get(position).getUrl();
            holder.iv_delete.setVisibility(mCanEdit && mCanDelete ? View.VISIBLE : View.GONE);
            holder.iv_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the bound position goes stale
                    // after removals; -1 means the holder is no longer bound.
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < mDatas.size()) {
                        removeVideo(index);
                    }
                }
            });
            holder.iv_thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < mDatas.size()) {
                        WLBVideoPlayActivity.start(mContext, mDatas.get(index).getUrl());
                    }
                }
            });
            // An entry that is not a video URL gets the error image and a disabled thumb.
            if (!AttachImageTool.isVideoFromURL(path)) {
                // 不是视频（如无视频时的占位名）
                holder.iv_play_icon.setVisibility(View.GONE);
                holder.iv_thumb.setEnabled(false);
                Glide.with(mContext).asBitmap().load(R.mipmap.image_placeholder_error).apply(options).into(holder.iv_thumb);
                return;
            }
            if (AttachImageTool.imageFromNetwork(path)) {
                // 先下载，下载完成后由 VideoDownloadCallback 加载缩略图
                holder.iv_play_icon.setVisibility(View.GONE);
                holder.iv_thumb.setEnabled(false);
                Glide.with(mContext).asBitmap().load(R.mipmap.image_placeholder_loading).apply(options).into(holder.iv_thumb);
                // downloadVideo returns at once for a URL that is already downloading, so repeated
                // binds of the same cell are harmless.
                downloadVideo(holder, position, path);
                return;
            }
            holder.iv_thumb.setEnabled(true);
            holder.iv_play_icon.setVisibility(View.GONE);
            // Glide decodes a frame from the local video path; the listener's override handles a
            // failed load.
            Glide.with(mContext)
                    .asBitmap()
                    .load(path)
                    .placeholder(R.mipmap.image_placeholder_loading)
                    .error(R.mipmap.image_placeholder_error)
                    .apply(options)
                    .addListener(new VideoThumbListener(null, holder) {
                        @Override
                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                                    com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            // The fallback frame is fetched inside Glide's failure callback.
                            extractFallbackThumb(holder, path);
                            holder.iv_play_icon.setVisibility(View.VISIBLE);
                            // Returning true marks the failure as handled, so Glide's error image
                            // does not replace the fallback frame.
                            return true;
                        }
                    })
                    .into(holder.iv_thumb);
        }

        /**
         * Glide 取不到缩略图时，用 MediaMetadataRetriever 取视频第一帧
         */
        void extractFallbackThumb(ViewHolder holder, String path) {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Decoding runs on whatever thread called this method.
                retriever.setDataSource(path);
                // Time 0 asks for the sync frame nearest the start of the video.
                frame = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Release sits in finally, so the retriever is freed even when setDataSource
                    // throws.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (frame != null) {
                holder.iv_thumb.setImageBitmap(frame);
                holder.iv_thumb.setEnabled(true);
            } else {
                // A missing frame marks the whole box with a load error, which keeps
                // allVideosDownloadSuccess false at the next recalculation.
                hasVideosLoadError = true;
                holder.iv_thumb.setImageResource(R.mipmap.image_placeholder_error);
            }
        }

        @Override
        public int getItemCount() {
            // The data count plus one when the add cell shows; one video, a limit of 3 and editing
            // allowed give 2.
            return mDatas.size() + (showAddItem() ? 1 : 0);
        }
    }

    /**
     * Holds the three views built in code by onCreateViewHolder; there is no row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_thumb;
        final ImageView iv_play_icon;
        final ImageView iv_delete;

        ViewHolder(View itemView, ImageView ivThumb, ImageView ivPlay, ImageView ivDelete) {
            super(itemView);
            iv_thumb = ivThumb;
            iv_play_icon = ivPlay;
            iv_delete = ivDelete;
        }
    }

    public interface OnTitleChangeListener {
        /**
         * showMsgTitle calls this with the current video count first and the limit second.
         */
        void onTitleChange(int position, int size);
    }

    public interface OnVideoDownloadListener {
        /**
         * @param originName    原网络地址
         * @param downloadModel 下载后的名称和本地路径
         */
        void onDownloadOneSuccess(String originName, AttachImageModel downloadModel);

        void onDownloadAllSuccess(List<AttachImageModel> attachModelList);
    }

    /**
     * compressBeforeSubmit in this class only ever calls onReady.
     */
    public interface CompressSubmitCallback {
        void onReady();

        void onCancelled();
    }
}
