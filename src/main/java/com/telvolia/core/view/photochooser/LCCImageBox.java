/*
 * Shows a titled grid of attachments: pictures as thumbnails, other files as type icons, and, in
 * an editable box, a trailing add cell that opens an album chooser or the camera. One list,
 * mDatas, backs the RecyclerView adapter. The add cell is a model flagged isAdd at its end, and
 * new items go before it until the limit is reached, after which it is overwritten. The hosting
 * Activity must forward chooser and camera results to onSelectMediaResult or onDefineCameraResult.
 * Network pictures are downloaded one at a time on a shared executor and swapped for local copies,
 * and the getters derive upload paths and names from the list.
 */
package com.telvolia.core.view.photochooser;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvolia.core.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.utils.CameraUtil;
import com.telvolia.core.utils.FileTool;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.view.ninegridlayout.DownLoadImageService;
import com.telvolia.core.view.ninegridlayout.ImageDownLoadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The title row, the grid and the add-cell logic share mDatas and the adapter's lastOne flag. Each
 * mutating method changes mDatas, calls notifyDataSetChanged and refreshes the title count, so a
 * new mutator should do the same.
 */
public class LCCImageBox extends LinearLayout {

    /**
     * 表示无限制的整数
     */
    public static int IMAGEBOX_NOLIMIT_MAX_PHOTONUM = 1000;
    /**
     * 默认可选取的最大图片总数
     */
    public static int IMAGEBOX_DEFUAT_PHOTONUM = 5;

    private static final int DEFAULT_LINE_IMAGE_SIZE = 3;
    /**
     * Minimum item spacing in pixels when the grid sizes itself from the screen width; see the
     * check in init.
     */
    private static final int DEFAULT_IMAGE_PADDING = 30;

    /**
     * Width in pixels from the item_root_width attribute. A value of 0 means unset, so cell size
     * comes from the screen width and the padding floor applies.
     */
    private int item_root_width;
    private int item_root_height;
    /**
     * Number of grid columns. The adapter divides by it when sizing cells, so it must be above
     * zero.
     */
    private int mLineImageSize;
    private int mPadding;
    /**
     * Limit compared against mDatas.size(), which includes the add cell until that cell is
     * overwritten. It becomes IMAGEBOX_NOLIMIT_MAX_PHOTONUM when maxsizelimit is false.
     */
    private int mMaxAllImageSize;
    private int mLeftMargin;
    private int mRightMargin;
    /**
     * Decides whether the list ends with an add cell, whether delete buttons show, where new items
     * are inserted and whether network pictures are downloaded.
     */
    private boolean mCanEdit;
    private boolean mUploadNetworkImage = true;//是否上传网络图片
    /**
     * The value -1 means no custom drawable was given, so the adapter falls back to the built-in
     * delete and add icons.
     */
    private int mDeletePicId = -1;
    private int mAddPicId = -1;
    private RecyclerView mRecyclerView;
    private LCCImageBoxAdapter mAdapter;
    private List<LCCImageModel> mDatas;
    private Context mContext;
    private String titleString;
    private TextView tv_title;
    private ImageView icon_mustinput;
    private boolean mustinput;
    private boolean canChooseAlbum;
    private boolean useWaterMask;
    /**
     * When false, the title shows no count and init raises the limit.
     */
    private boolean mMaxSizeLimit;

    /**
     * Static, so every box shares one worker thread; runOnQueue creates it on first use.
     */
    private static ExecutorService singleExecutor;// 单例线程池
    private OnImageClickListener mClickListener;

    /**
     * Static counter of finished network downloads, shared by all boxes. It is reset to 0 when it
     * reaches the target computed in onDownLoad.
     */
    private static int downloadCount = 0;
    private OnImageDownloadListener mOnImageDownloadListener;
    /**
     * Saved names of downloaded network pictures, in completion order. getUploadImages and
     * getImageNames look them up by a picture's index.
     */
    private ArrayList<String> mUploadImages = new ArrayList<>();//下载的网络图片保存后的文件名

    public LCCImageBox(Context context) {
        super(context);
        init(context, null);
    }

    public LCCImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LCCImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Receives one call each time the shared download counter reaches its target.
     */
    public interface OnImageDownloadListener {
        /**
         * 图片下载成功
         */
        void onDownloadSuccess();
    }

    public void setOnImageDownloadListener(OnImageDownloadListener listener) {
        this.mOnImageDownloadListener = listener;
    }

    /**
     * onAddClick fires before the chooser or camera opens, and onAddSuccess after items are added.
     * The delete pair is fired by a cell's delete button or by removeAllImages.
     */
    public interface OnImageClickListener {
        /**
         * 点击添加按钮
         */
        void onAddClick();

        /**
         * 图片添加成功
         */
        void onAddSuccess();

        /**
         * 一张图片删除成功
         */
        void onDeleteOnePieceSuccess();

        /**
         * 所有图片删除成功
         */
        void onDeleteAllSuccess();
    }

    /**
     * 初始化动作
     */
    private void init(Context context, AttributeSet attrs) {

        this.mContext = context;
        setOrientation(VERTICAL);

        // Inflating with attachToRoot true adds the title row and grid as children, which the
        // lookups below need.
        LayoutInflater.from(mContext).inflate(R.layout.lccimagebox, this, true);

        icon_mustinput = (ImageView) findViewById(R.id.icon_mustinput);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // When this ConstValue flag is set, the picture folder is cleared every time a box is
        // constructed.
        if (ConstValue.CLEARPICTURES) {
            ImageTools.clearPicturesFolder(getContext());
        }

        // Attributes are read before initData because the adapter and the margin decoration copy
        // the margins, column count and padding when they are built. Later changes to those fields
        // do not resize cells.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LCCImageBox);
        mLeftMargin = ta.getDimensionPixelSize(R.styleable.LCCImageBox_left_margin, 0);
        mRightMargin = ta.getDimensionPixelSize(R.styleable.LCCImageBox_right_margin, 0);
        item_root_width = ta.getDimensionPixelSize(R.styleable.LCCImageBox_item_root_width, 0);
        item_root_height = ta.getDimensionPixelSize(R.styleable.LCCImageBox_item_root_height, 0);
        mLineImageSize = ta.getInteger(R.styleable.LCCImageBox_img_size_one_line, DEFAULT_LINE_IMAGE_SIZE);
        mPadding = ta.getDimensionPixelSize(R.styleable.LCCImageBox_img_padding, DEFAULT_IMAGE_PADDING);
        // Without a fixed width, the padding is raised to at least 30. For example, 10 becomes 30,
        // while with item_root_width set to 600 a padding of 10 is kept.
        if (mPadding < DEFAULT_IMAGE_PADDING && item_root_width == 0) {
            mPadding = DEFAULT_IMAGE_PADDING;
        }
        mDeletePicId = ta.getResourceId(R.styleable.LCCImageBox_img_delete, -1);
        mAddPicId = ta.getResourceId(R.styleable.LCCImageBox_img_add, -1);
        // img_deletable defaults to true, so a box is editable unless the attribute says
        // otherwise.
        mCanEdit = ta.getBoolean(R.styleable.LCCImageBox_img_deletable, true);
        mMaxAllImageSize = ta.getInteger(R.styleable.LCCImageBox_max_imgnum, IMAGEBOX_DEFUAT_PHOTONUM);
        titleString = ta.getString(R.styleable.LCCImageBox_titleString);
        mustinput = ta.getBoolean(R.styleable.LCCImageBox_mustinput, true);
        canChooseAlbum = ta.getBoolean(R.styleable.LCCImageBox_canchoosealbum, false);
        useWaterMask = ta.getBoolean(R.styleable.LCCImageBox_watermask, true);
        mMaxSizeLimit = ta.getBoolean(R.styleable.LCCImageBox_maxsizelimit, true);
        mMaxSizeLimit = ta.getBoolean(R.styleable.LCCImageBox_maxsizelimit, true);
        mMaxSizeLimit = ta.getBoolean(R.styleable.LCCImageBox_maxsizelimit, true);
        ta.recycle();
        mUploadImages = new ArrayList<>();
        // Creates mDatas, which the adapter constructor needs, and seeds it with the add cell.
        initData(mContext);
        icon_mustinput.setVisibility(mustinput ? VISIBLE : GONE);
        // With no size limit the cap becomes 1000, and that value also feeds the remaining-slot
        // count sent to the chooser and camera.
        if (mMaxSizeLimit == false) {
            mMaxAllImageSize = IMAGEBOX_NOLIMIT_MAX_PHOTONUM;
        }
        // An empty title hides the title text, the required star and the whole title layout.
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(GONE);
            icon_mustinput.setVisibility(GONE);
            findViewById(R.id.layout).setVisibility(GONE);
        } else {
            showMsgTitle(0, mMaxAllImageSize);
        }
    }

    /**
     * Writes the title as title(src/togo), for example Photos(2/5) for two pictures with a limit
     * of 5. Without a limit only the title shows, and an empty title leaves the view unchanged.
     */
    public void showMsgTitle(int src, int togo) {
        if (TextUtils.isEmpty(titleString)) {
            return;
        }
        tv_title.setVisibility(VISIBLE);
        if (mMaxSizeLimit == true) {
            tv_title.setText(titleString + "(" + src + "/" + togo + ")");
        } else {
            tv_title.setText(titleString);
        }
    }

    /**
     * 添加必须输入*
     *
     * @param mustinput
     */
    public void setMustinput(boolean mustinput) {
        this.mustinput = mustinput;
        icon_mustinput.setVisibility(mustinput ? VISIBLE : GONE);
    }

    /**
     * 初始化list数据
     */
    private void initData(Context context) {
        // Creates a fresh list on each call; the adapter constructor below appends the add cell to
        // it.
        mDatas = new ArrayList<>();
        //按每行图片数设置网格列数
        GridLayoutManager layoutManager = new GridLayoutManager(context, mLineImageSize);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MarginDecoration(getContext()));
        // Side margins are applied as this layout's own padding, and the adapter subtracts the
        // same values when it sizes cells.
        setPadding(mLeftMargin, 0, mRightMargin, 0);
        mAdapter = new LCCImageBoxAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(GONE);
            icon_mustinput.setVisibility(GONE);
            findViewById(R.id.layout).setVisibility(GONE);
        } else {
            // Unlike init, a non-empty title here shows the current picture count instead of 0.
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
    }

    /**
     * 每个Image四周设置相同的间隔
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        /**
         * Copied from mPadding when the decoration is built and applied to all four sides, so
         * neighbouring cells end up twice this value apart.
         */
        private int margin;

        public MarginDecoration(Context context) {
            this.margin = mPadding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);//设置上下左右间隔
        }
    }

    /**
     * Holds the thumbnail, delete button and root layout of one grid cell.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private ImageView ivDelete;
        private RelativeLayout item_root;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            item_root = (RelativeLayout) itemView.findViewById(R.id.item_root);
        }
    }

    /**
     * Full display width in pixels, used for cell sizing when item_root_width is 0.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 添加文件到指定位置（图片、文档等）
     *
     * @param imageModel
     */
    private void addImageEntity(LCCImageModel imageModel) {
        if (mDatas != null) {
            // While below the limit, the item goes just before the trailing add cell in an
            // editable box, or at the front otherwise; for example, [A, add] becomes [A, new,
            // add]. Once the list is full, the last slot is turned into the new item and lastOne
            // is set, and each further call overwrites that same slot.
            if (mDatas.size() < this.mMaxAllImageSize) {
                mAdapter.lastOne = false;
                imageModel.setAdd(false);
                int index = 0;
                // A non-editable box inserts at index 0, so callers feed items in reverse to keep
                // their order.
                if (mCanEdit) {
                    if (mDatas.size() == 0) {
                        index = 0;
                    } else {
                        index = mDatas.size() - 1;
                    }
                }
                mDatas.add(index, imageModel);
            } else {
                // Example with a limit of 5: [A, B, C, D, add] has size 5, so the add cell's type,
                // flag and URL are replaced and the list becomes five items with no add cell.
                mAdapter.lastOne = true;
                mDatas.get(mDatas.size() - 1).setType(imageModel.getType());
                mDatas.get(mDatas.size() - 1).setAdd(false);
                mDatas.get(mDatas.size() - 1).setUrl(imageModel.getUrl());
            }
        }
    }

    /**
     * 添加图片到指定位置
     *
     * @param photopath
     */
    private void addImageEntity(String photopath) {
        if (mDatas != null) {
            // Same placement rules as the model overload, but builds the model from a path and
            // labels it jpg.
            if (mDatas.size() < this.mMaxAllImageSize) {
                mAdapter.lastOne = false;
                LCCImageModel imageModel = new LCCImageModel();
                imageModel.setUrl(photopath);
                imageModel.setType("jpg");
                imageModel.setAdd(false);
                int index = 0;
                if (mCanEdit) {
                    if (mDatas.size() == 0) {
                        index = 0;
                    } else {
                        index = mDatas.size() - 1;
                    }
                }
                mDatas.add(index, imageModel);
            } else {
                mAdapter.lastOne = true;
                mDatas.get(mDatas.size() - 1).setType("jpg");
                mDatas.get(mDatas.size() - 1).setAdd(false);
                mDatas.get(mDatas.size() - 1).setUrl(photopath);
            }
        }
    }

    /**
     * 设置最大图片数量
     *
     * @param maxsize
     */
    public void setMaxAllImageSize(int maxsize) {
        // Only stores the value; the title count and existing items stay as they are until the
        // next add, remove or title update.
        this.mMaxAllImageSize = maxsize;
    }

    /**
     * 添加本地图片
     *
     * @param filePaths 新增的图片地址
     */
    private void addImages(List<String> filePaths) {
        // The list must not be null, since its size is read first. An empty list returns early, so
        // no refresh or onAddSuccess happens.
        if (filePaths.size() == 0) {
            return;
        }
        for (int i = 0; i < filePaths.size(); i++) {
            // Each path goes through addImageEntity, so paths beyond the limit keep overwriting
            // the last slot.
            addImageEntity(filePaths.get(i));
        }
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(titleString)) {

        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
        if (mClickListener != null) {
            mClickListener.onAddSuccess();
        }
    }

    /**
     * Returns true on the first entry that is both a network address and a picture; an empty list
     * gives false.
     */
    public boolean hasNetworkImage(List<String> images) {
        for (int i = 0; i < images.size(); i++) {
            String file = images.get(i);
            if (LCCImageTool.imageFromNetwork(file) && LCCImageTool.isPicture(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param lccImageModels 添加服务器文件地址模型,如果是图片不用处理，如果是文件时，可以打开或者下载<br>
     * @param isCanEdit
     * @param uploadNetworkImage
     */
    public void setAttachments(List<LCCImageModel> lccImageModels, boolean isCanEdit, boolean uploadNetworkImage) {
        // Unlike the two-argument form, this inserts every model at the front with no limit check
        // and no onAddSuccess, leaving any add cell at the end.
        this.mCanEdit = isCanEdit;
        this.mUploadNetworkImage = uploadNetworkImage;
        mDatas.addAll(0, lccImageModels);
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(titleString)) {

        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
    }

    /**
     * @param lccImageModels 添加服务器文件地址模型,如果是图片不用处理，如果是文件时，可以打开或者下载
     * @param isCanEdit
     */
    public void setAttachments(List<LCCImageModel> lccImageModels, boolean isCanEdit) {
        // A non-editable box is cleared first, which drops the add cell too. An editable box keeps
        // its current items and inserts before the add cell.
        this.mCanEdit = isCanEdit;
        if (!isCanEdit) {
            mDatas.clear();
        }
        if (lccImageModels.size() > 0) {
            int totals = 0;
            // The count is capped at the limit; for example, 7 models with a limit of 5 give 5.
            if (mMaxSizeLimit == true) {
                totals = lccImageModels.size() > this.mMaxAllImageSize ? this.mMaxAllImageSize
                        : lccImageModels.size();
            } else {
                totals = lccImageModels.size();
            }
            if (isCanEdit == false) {
                // Reverse order, because this path inserts each item at index 0: [x, y, z] is
                // added as z, y, x and ends up as [x, y, z].
                for (int i = totals - 1; i >= 0; i--) {
                    addImageEntity(lccImageModels.get(i));
                }
            } else {
                // Forward order, because each item goes just before the add cell. Starting from
                // only the add cell with a limit of 5, the first four are inserted and the fifth
                // replaces the add cell.
                for (int i = 0; i < totals; i++) {
                    addImageEntity(lccImageModels.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(titleString)) {
        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
        if (mClickListener != null) {
            mClickListener.onAddSuccess();
        }
    }

    /**
     * @param photopaths 添加本地的图片地址
     */

    public void setImages(List<String> photopaths) {
        // Local paths default to an editable box.
        setImages(photopaths, true);
    }

    /**
     * @param photopaths 添加本地的图片地址
     */
    public void setImages(List<String> photopaths, boolean isCanEdit) {
        // Mirrors setAttachments: clearing, capping and loop direction follow the same rules, with
        // each path turned into a jpg model.
        this.mCanEdit = isCanEdit;
        if (!isCanEdit) {
            mDatas.clear();
        }
        if (photopaths.size() > 0) {
            int totals = 0;
            if (mMaxSizeLimit == true) {
                totals = photopaths.size() > this.mMaxAllImageSize ? this.mMaxAllImageSize : photopaths
                        .size();
            } else {
                totals = photopaths.size();
            }
            if (isCanEdit == false) {
                for (int i = totals - 1; i >= 0; i--) {
                    addImageEntity(photopaths.get(i));
                }
            } else {
                for (int i = 0; i < totals; i++) {
                    addImageEntity(photopaths.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(titleString)) {

        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
        if (mClickListener != null) {
            mClickListener.onAddSuccess();
        }
    }

    /**
     * @param position 移除一张图片
     */
    public void removeImage(int position) {
        if (mDatas != null) {
            // Removing the last slot of a full list turns that item back into the add cell instead
            // of deleting it. With a limit of 5, [A, B, C, D, E] becomes [A, B, C, D, add]; the
            // old URL stays, but the getters skip add models.
            if ((position + 1) == mMaxAllImageSize && mAdapter.lastOne) {
                mAdapter.lastOne = false;
                mDatas.get(position).setAdd(true);
            } else {
                // A full list without an add cell gets one appended before the removal, so
                // removing B from [A, B, C, D, E] gives [A, C, D, E, add].
                if (mDatas.size() == mMaxAllImageSize && (!mDatas.get(mDatas.size() - 1).isAdd())) {
                    mAdapter.lastOne = false;
                    LCCImageModel imageModel = new LCCImageModel();
                    imageModel.setAdd(true);
                    mDatas.add(imageModel);
                }
                mDatas.remove(position);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(titleString)) {
        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
    }

    /**
     * @return 原 图片地址的集合，包含网络、收到和原有地址，可能存在下载的文件情况
     */
    public List<String> getAllImages() {
        List<String> imageUrls = new ArrayList<>();
        if (mDatas != null) {
            for (LCCImageModel imageModel : mDatas) {
                // Keeps only non-add models whose URL passes isPicture, so the add cell and
                // documents are skipped.
                if (!imageModel.isAdd() && LCCImageTool.isPicture(imageModel.getUrl())) {
                    imageUrls.add(imageModel.getUrl());
                }
            }
        }
        return imageUrls;
    }

    /**
     * @return 源 图片地址的集合，包含网络、收到和原有地址，可能存在下载的文件情况
     */
    public List<LCCImageModel> getAllImageModels() {
        List<LCCImageModel> imageModels = new ArrayList<>();
        if (mDatas != null) {
            for (LCCImageModel imageModel : mDatas) {
                if (!imageModel.isAdd() && LCCImageTool.isPicture(imageModel.getUrl())) {
                    imageModels.add(imageModel);
                }
            }
        }
        return imageModels;
    }

    /**
     * @return 原 文件地址的集合，包含网络、收到和原有地址，可能存在下载的文件情况
     */
    public List<String> getAllFiles() {
        List<String> fileUrls = new ArrayList<>();
        if (mDatas != null) {
            for (LCCImageModel imageModel : mDatas) {
                // Keeps every non-add model, pictures and documents alike. Because any add cell
                // sits last, indexes here match the adapter positions of content cells, which
                // toImageBrowse depends on.
                if (!imageModel.isAdd()) {
                    fileUrls.add(imageModel.getUrl());
                }
            }
        }
        return fileUrls;
    }

    /**
     * @return 源 文件地址的集合，包含网络、收到和原有地址，可能存在下载的文件情况
     */
    public List<LCCImageModel> getAllFileModels() {
        List<LCCImageModel> fileModels = new ArrayList<>();
        if (mDatas != null) {
            for (LCCImageModel imageModel : mDatas) {
                if (!imageModel.isAdd()) {
                    fileModels.add(imageModel);
                }
            }

        }
        return fileModels;
    }

    /**
     * 保证一个一个执行
     *
     * @param r
     */
    public void runOnQueue(Runnable r) {
        // Creates the shared single-thread executor on first use, so queued downloads from all
        // boxes run one after another in submission order.
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(r);
    }

    /**
     * 获取新增图片的文件名，形式例如：zesat.jpg,test.jpg
     */
    public String getUploadImageNamesWithDownlodImage() {
        StringBuilder fileName = new StringBuilder();
        List<LCCImageModel> mUploadImages = getNewUploadImages();
        for (int i = 0; i < mUploadImages.size(); i++) {
            String url = mUploadImages.get(i).getUrl();
            if (!TextUtils.isEmpty(url)) {
                // lastIndexOf gives -1 when there is no slash, so start becomes 0 and the whole
                // URL is used; for example, /a/x.jpg and /b/y.jpg give x.jpg,y.jpg.
                int start = url.lastIndexOf("/") + 1;
                fileName.append(url.substring(start));
                if (i != mUploadImages.size() - 1) {
                    fileName.append(",");
                }
            }
        }
        String result = fileName.toString();
        // A trailing comma remains when the last entry has an empty URL, so it is trimmed here.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }


    /**
     * 获取新增的图片
     *
     * @return
     */
    public ArrayList<LCCImageModel> getNewUploadImages() {
        // Returns pictures whose URL is not a network address. Downloaded pictures count here once
        // their URL has been replaced by the saved local path.
        List<LCCImageModel> mUploadImages = getAllImageModels();
        ArrayList<LCCImageModel> imageFiles = new ArrayList<>();
        for (int i = 0; i < mUploadImages.size(); i++) {
            LCCImageModel file = mUploadImages.get(i);
            if (!LCCImageTool.imageFromNetwork(file.getUrl())) {
                imageFiles.add(file);
            }
        }
        return imageFiles;
    }

    /**
     * 获取可以直接上传的文件，主要包含本地和已经下载的网络文件
     */
    public ArrayList<String> getUploadImages() {
        // Local paths are added as they are. For a network URL, the saved name at the same index
        // in mUploadImages is joined to the photo folder path, and the result is included only if
        // that file exists.
        List<String> mUploadImages = getAllImages();
        ArrayList<String> imageFiles = new ArrayList<>();
        for (int i = 0; i < mUploadImages.size(); i++) {
            String file = mUploadImages.get(i);
            if (!TextUtils.isEmpty(file)) {
                if (!LCCImageTool.imageFromNetwork(file)) {
                    imageFiles.add(file);
                } else {
                    if (!TextUtils.isEmpty(file) && this.mUploadImages.size() > i) {
                        String name = this.mUploadImages.get(i);
                        String imagePath = ImageTools.getPhotoPathWithDicName(getContext(),
                                ConstValue.SAVE_PHOTO_DIC_NAME) + name;
                        File files = new File(imagePath);
                        if (files.exists()) {
                            imageFiles.add(imagePath);
                        }
                    }
                }
            }
        }
        return imageFiles;
    }

    /**
     * 获取所有文件名称,例如：zesat.jpg,test.txt
     *
     * @return
     */
    public String getAllFileNames() {
        StringBuilder fileName = new StringBuilder();
        List<LCCImageModel> allFiles = getAllFileModels();
        for (int i = 0; i < allFiles.size(); i++) {
            LCCImageModel model = allFiles.get(i);
            if (!TextUtils.isEmpty(model.getUrl())) {
                // Network models are named from their own name and type fields, local ones from
                // the last path segment. The trailing comma is trimmed as in the other name
                // builders.
                if (LCCImageTool.imageFromNetwork(model.getUrl())) {
                    fileName.append(model.getName() + "." + model.getType());
                    if (i != allFiles.size() - 1) {
                        fileName.append(",");
                    }
                } else {
                    int start = model.getUrl().lastIndexOf("/") + 1;
                    fileName.append(model.getUrl().substring(start));
                    if (i != allFiles.size() - 1) {
                        fileName.append(",");
                    }
                }
            }
        }
        String result = fileName.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 返回上传图片需要的名称
     *
     * @return 文件名称，例如：zesat.jpg,test.txt
     */
    public String getImageNames() {
        StringBuilder fileName = new StringBuilder();
        List<String> allimages = getAllImages();
        for (int i = 0; i < allimages.size(); i++) {
            String imageUrl = allimages.get(i);
            if (LCCImageTool.imageFromNetwork(imageUrl)) {
                // A network picture contributes the saved name at its index, and nothing while no
                // name is recorded at that index.
                if (mUploadImages.size() > i) {
                    fileName.append(mUploadImages.get(i));
                    if (i != allimages.size() - 1) {
                        fileName.append(",");
                    }
                }
            } else {
                int start = imageUrl.lastIndexOf("/") + 1;
                fileName.append(imageUrl.substring(start));
                if (i != allimages.size() - 1) {
                    fileName.append(",");
                }
            }
        }
        String result = fileName.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;

    }

    /**
     * 设置图片操作监听
     */
    public void setOnImageClickListener(OnImageClickListener photopaths) {
        this.mClickListener = photopaths;
    }

    /**
     * Resets the list to a single add cell and clears lastOne. It then refreshes, notifies
     * onDeleteAllSuccess and shows a zero count.
     */
    public void removeAllImages() {
        if (mDatas != null) {
            mDatas.clear();
            LCCImageModel imageModel = new LCCImageModel();
            imageModel.setAdd(true);
            mAdapter.lastOne = false;
            mDatas.add(imageModel);
        }
        mAdapter.notifyDataSetChanged();
        if (mClickListener != null) {
            mClickListener.onDeleteAllSuccess();
        }
        showMsgTitle(0, mMaxAllImageSize);
    }

    /**
     * 适配器
     */
    private class LCCImageBoxAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * True when the list is full and its last slot holds content, so onBindViewHolder must not
         * draw that slot as the add cell.
         */
        private boolean lastOne;
        /**
         * Side of the square cell in pixels, fixed when the adapter is built.
         */
        private int picWidth;

        public LCCImageBoxAdapter() {
            // Seeds the add cell. mDatas must already exist, which initData guarantees.
            LCCImageModel imageModel = new LCCImageModel();
            imageModel.setAdd(true);
            mDatas.add(imageModel);
            lastOne = false;
            if (item_root_width != 0) {
                // Takes the width per column, then subtracts the padding for each gap, with the
                // integer division done first. For example, a 1080 pixel screen, no margins, 3
                // columns and padding 30 give 1080 / 3 - 30 * 2 = 300.
                picWidth = ((item_root_width - mLeftMargin - mRightMargin) / mLineImageSize - mPadding
                        * (mLineImageSize - 1));
            } else {
                picWidth = ((getScreenWidth(mContext) - mLeftMargin - mRightMargin) / mLineImageSize - mPadding
                        * (mLineImageSize - 1));
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_image_box_item, parent, false);
            // Each cell is a picWidth square and its delete button a third of that, for example
            // 100 pixels in a 300 pixel cell.
            itemView.getLayoutParams().width = picWidth;
            itemView.getLayoutParams().height = picWidth;
            ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivDelete.getLayoutParams().width = picWidth / 3;
            ivDelete.getLayoutParams().height = picWidth / 3;
            return new ViewHolder(itemView);
        }

        /**
         * Opens the browser with the single file at this index of getAllFiles.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
         */
        public void toImageBrowse(Context mContext, int position) {
            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
            ArrayList<String> photoPaths = new ArrayList<>();
            photoPaths.add(getAllFiles().get(position));
            intent.putExtra("photopaths", photoPaths);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LCCImageBox.this.mContext.startActivity(intent);
        }

        private void showWithGlide(String file, ViewHolder viewHolder) {
            // Memory and disk caching are off, so each bind reloads the file from its source.
            Glide.with(mContext).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder_loading)
                    .error(R.drawable.image_placeholder_error)
                    .centerCrop().into(viewHolder.ivPic);
        }

        private void loadPicture(final ViewHolder holder, final int position, String file) {
            // An editable box with uploads enabled queues a download for a network picture. The
            // download later replaces the model's URL with the saved local path, so binds after
            // that load the local file.
            if (LCCImageTool.imageFromNetwork(file)) {
                if (mCanEdit && mUploadNetworkImage) {
                    onDownLoad(holder.getAdapterPosition(), file);
                }
                Glide.with(mContext).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error)
                        .centerCrop().into(holder.ivPic);
            } else {
                showWithGlide(file, holder);
            }
            if (mCanEdit) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            // The value -1 means no custom icon was set, so the built-in delete icon is used.
            holder.ivDelete.setBackgroundResource(LCCImageBox.this.mDeletePicId == -1 ? R.drawable.imagebox_delete : LCCImageBox
                    .this.mDeletePicId);
            // The position captured at bind time is the one removed. The notifyDataSetChanged
            // after each change rebinds cells, which keeps that position current.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeImage(position);
                    if (mClickListener != null) {
                        mClickListener.onDeleteOnePieceSuccess();
                        // onDeleteAllSuccess follows only when no non-add models are left.
                        if (getAllFiles().size() == 0) {
                            mClickListener.onDeleteAllSuccess();
                        }
                    }
                }
            });
            holder.ivPic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only picture URLs open the browser; position indexes mDatas directly.
                    if (LCCImageTool.isPictureFromURL(mDatas.get(position).getUrl())) {
                        toImageBrowse(mContext, position);
                    }

                }
            });
        }

        private void dealAddButton(final ViewHolder holder) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivPic.setImageResource(LCCImageBox.this.mAddPicId == -1 ? R.drawable.icon_add_new : LCCImageBox.this.mAddPicId);

            // onAddClick fires before the chooser or camera opens. Without camera permission, this
            // tap only requests it with code 24, so the camera opens on a later tap. mContext must
            // be an Activity for the casts here and in the launchers.
            holder.ivPic.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onAddClick();
                    }
                    if (canChooseAlbum) {
                        toMediaSelect();
                    } else {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA},
                                    24);
                        } else {
                            toCamera();
                        }
                    }
                }

            });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The add cell is drawn only for the last position of an editable box while lastOne is
            // false; otherwise the slot shows content.
            if (mCanEdit && holder.getAdapterPosition() == getItemCount() - 1 && !lastOne) {
                // 最后一个，应该显示加号
                dealAddButton(holder);
            } else {
                // 正常图片
                final String file = mDatas.get(holder.getAdapterPosition()).getUrl();
                // Pictures get thumbnails. Other files get the icon of the first type check that
                // matches, so the order of the checks decides overlaps.
                if (LCCImageTool.isPictureFromURL(file)) {
                    loadPicture(holder, position, file);
                } else {
                    //按文件类型显示对应图标
                    if (LCCImageTool.isPPTXfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.pptx);
                    } else if (LCCImageTool.isPPTfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.ppt);
                    } else if (LCCImageTool.isXLSXfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.xlsx);
                    } else if (LCCImageTool.isXLSfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.xls);
                    } else if (LCCImageTool.isDOCXfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.docx);
                    } else if (LCCImageTool.isDOCfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.doc);
                    } else if (LCCImageTool.isPDFfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.pdf);
                    } else if (LCCImageTool.isTXTfromURL(file)) {
                        holder.ivPic.setImageResource(R.drawable.txt);
                    } else {
                        holder.ivPic.setImageResource(R.drawable.pad_icon_other);
                    }
                    // Document cells have no delete button.
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.ivPic.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty URL shows the can't-open toast. A URL containing one of the
                            // listed extensions is downloaded and opened; anything else shows the
                            // same toast.
                            if (file.equals("")) {
                                ToastUtils.getInstance().show(mContext,
                                        mContext.getString(R.string.cannotoppenfile));
                                return;
                            }
                            if (file.contains(".ppt") | file.contains(".pptx") |
                                    file.contains(".xls") | file.contains(".xlsx") |
                                    file.contains(".doc") | file.contains(".docx") |
                                    file.contains(".pdf") | file.contains(".txt")) {
                                onDownLoadFile(position, file);
                            } else {
                                ToastUtils.getInstance().show(mContext,
                                        mContext.getString(R.string.cannotoppenfile));
                            }

                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    /**
     * Queues a download of one network picture. On success, the copy is saved under a new name;
     * then, on the main thread, the name is recorded, the first model with this URL is pointed at
     * the saved file, and the shared counter advances.
     */
    private void onDownLoad(final int position, final String file) {
        final String url = file;
        final List<String> downloadFiles = getAllImages();
        final int downloadSize = downloadFiles.size();
        // Target for the counter: one less than the picture count, unless that count equals the
        // limit. For example, 3 pictures with a limit of 5 give 2, and 5 of 5 give 5; the target
        // is fixed when the download is queued.
        final int totalpicnum = downloadSize != mMaxAllImageSize ? downloadFiles.size() - 1
                : downloadFiles.size();
        DownLoadImageService service = new DownLoadImageService(getContext(), file,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        final String imageName = StringUtils.createImageName();
                        // Any existing file at the generated path is deleted before the copy.
                        final String imagePath = ImageTools.getPhotoPathWithDicName(getContext(),
                                ConstValue.SAVE_PHOTO_DIC_NAME) + imageName;
                        File files = new File(imagePath);
                        if (files.exists()) {
                            files.delete();
                        }
                        ImageTools.copyFile(file.getAbsolutePath(), imagePath);
                        // The list, the saved names and the counter are changed on the main
                        // thread, where the adapter reads them.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mUploadImages.add(imageName);
                                for (LCCImageModel model : mDatas) {
                                    if (url.equals(model.getUrl())) {
                                        model.setUrl(imagePath);
                                        break;
                                    }
                                }
                                downloadCount = downloadCount + 1;
                                // 网络图片全部下载完成时通知
                                if (downloadCount == totalpicnum) {
                                    // Reaching the target resets the counter to 0 before the
                                    // listener fires.
                                    downloadCount = 0;
                                    if (mOnImageDownloadListener != null) {
                                        mOnImageDownloadListener.onDownloadSuccess();
                                    }
                                }
                            }
                        });
                    }

                    // A failed download records nothing and does not advance the counter.
                    @Override
                    public void onDownLoadFailed() {
                    }
                });
        runOnQueue(service);

    }

    /**
     * 下载文本/其他文件
     */
    private void onDownLoadFile(final int position, final String url) {
        // Downloads a document and asks the system to open the downloaded copy, naming it from the
        // URL.
        DownLoadImageService service = new DownLoadImageService(getContext(), url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        String fileNname;
                        // Takes the file name between the last "/" before the first "?" and that "?".
                        // Example: ".../docs/report.pdf?x=1" gives "report.pdf".
                        if (url.contains("?")) {
                            int queryStart = url.indexOf("?");
                            fileNname = url.substring(url.lastIndexOf("/", queryStart) + 1, queryStart);
                        } else {
                            fileNname = url.substring(url.lastIndexOf("/") + 1, url.length());
                        }
                        String imagePath = ImageTools.getPhotoPathWithDicName(getContext(),
                                ConstValue.SAVE_PHOTO_DIC_NAME) + fileNname;
                        // Any file with that name in the photo folder is deleted; the open intent
                        // points at the downloaded file, not at this path.
                        File files = new File(imagePath);
                        if (files.exists()) {
                            files.delete();
                        }
                        Intent intent = FileTool.openFile(file.getAbsolutePath(), fileNname,
                                mContext);
                        // resolveActivity returns null when no installed app can handle the file,
                        // and then the can't-open toast shows.
                        if (intent != null
                                && intent.resolveActivity(mContext.getPackageManager()) != null) {
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.getInstance().show(WlbCoreApplication.getContext(),
                                    mContext.getString(R.string.cannotoppenfile));
                        }
                    }

                    @Override
                    public void onDownLoadFailed() {
                    }
                });
        runOnQueue(service);
    }


    /**
     * 打开媒体选择
     */
    void toMediaSelect() {
        // Asks for at most the remaining free slots. Example: a limit of 5 with 2 images gives 3.
        Intent intent = new Intent(mContext, LCCSelectMediaDialog.class);
        intent.putExtra("maxMediaCount", mMaxAllImageSize - getAllImages().size());
        // The chooser is also told whether the limit applies.
        intent.putExtra("maxsizelimit", mMaxSizeLimit);
        ((Activity) mContext).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }

    /**
     * 打开自定义相机拍照
     */
    private void toCamera() {
        // Nothing opens when CameraUtil reports that the camera cannot be used.
        if (!CameraUtil.canOpenCamera(mContext)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.MAX_SIZE_LIMIT, mMaxSizeLimit);
        // The watermark flag comes from the watermask attribute, which defaults to true.
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, useWaterMask);
        // The count here uses the configured mMaxAllImageSize.
        intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, mMaxAllImageSize - getAllImages().size());
        ((Activity) mContext).startActivityForResult(intent,
                ConstResult.TO_DEFINE_CAMERA);
    }

    /**
     * 处理媒体选择返回的图片
     */
    public void onSelectMediaResult(Intent data) {
        // A null Intent is ignored. Otherwise the result must carry the savePhotoPaths list, since
        // addImages reads its size directly.
        if (data != null) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra("savePhotoPaths");
            addImages(photoPaths);
        }
    }

    public void onDefineCameraResult(Intent data) {
        if (data != null) {
            // Handles the custom camera's saved paths the same way as the chooser result.
            ArrayList<String> photoPaths = data.getStringArrayListExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PATH);
            addImages(photoPaths);
        }
    }
}
