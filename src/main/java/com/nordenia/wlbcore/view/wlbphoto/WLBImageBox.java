/*
 * Shows a grid of picture and document attachments, with an add tile at the end while editing, and
 * collects the results for upload. Every view reads one backing list, mDatas, through the inner
 * adapter. While the box is editable the last entry of that list is an add placeholder, which is
 * overwritten by a real item once the maximum count is reached. In edit mode each network picture
 * is copied into the local photo folder and its URL is swapped for the local path. A tapped
 * document is fetched with OkHttp behind a progress dialog and then opened in an external app. The
 * host Activity must pass its activity results to onSelectMediaResult and onDefineCameraResult,
 * and the camera and picker paths cast the context to Activity.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import static com.nordenia.wlbcore.tools.imagetool.AttachImageTool.imageFromNetwork;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.view.ninegridlayout.DownLoadImageService;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import com.telvolia.core.view.ninegridlayout.ImageDownLoadCallBack;

/**
 * Vertical LinearLayout that inflates a title row and a RecyclerView grid, then configures both
 * from the LCCImageBox styleable attributes in init.
 */
public class WLBImageBox extends LinearLayout {
    /**
     * Column count used when img_size_one_line is not set.
     */
    private static final int DEFAULT_LINE_IMAGE_SIZE = 3;
    /**
     * Gap in pixels used when img_padding is not set; init also uses it as the floor for the gap
     * whenever item_root_width is 0.
     */
    private static final int DEFAULT_IMAGE_PADDING = 30;
    /**
     * WLBImageBox默认可选择的最大图片数量
     */
    public static int IMAGEBOX_DEFUAT_PHOTONUM = 5;
    /**
     * WLBImageBox最大图片数量无限制
     */
    public static int IMAGEBOX_NOLIMIT_MAX_PHOTONUM = 1000;
    protected int item_root_width;
    private int item_root_height;
    protected Context mContext;
    protected int mLineImageSize;
    protected int mPadding;
    protected int mLeftMargin;
    protected int mRightMargin;
    protected LCCImageBoxAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private OnImageClickListener mClickListener;
    private OnImageDownloadListener mOnImageDownloadListener;
    private OnAddClickListener mAddClickListener;
    private OnDeleteClickListener mDeleteClickListener;
    private OnTitleChangeListener mTitleChangeListener;
    /**
     * -1 means no custom icon was given, so the built-in delete drawable is used at bind time;
     * mAddPicId below follows the same rule.
     */
    private int mDeletePicId = -1;
    private int mAddPicId = -1;
    /**
     * Upper bound on the number of grid entries; the add-entity methods overwrite the last slot
     * instead of growing past it.
     */
    private int mMaxAllImageSize;//最大配置数量
    private RequestOptions options;
    private boolean mCanEdit;//是否可编辑
    private boolean mCanAdd = true;//是否可新增照片
    private boolean mCanDelete = true;//是否可删除照片
    private String titleString;//标题
    private TextView mast_input_gone;
    private TextView tv_title;
    private ImageView icon_mustinput;
    private boolean mustinput;
    private ArrayList<String> mUploadImages = new ArrayList<>();
    /**
     * Compares by identity, so each AttachImageModel instance starts at most one background copy
     * however often its row is rebound; two distinct models with equal fields each get their own
     * copy.
     */
    private final Set<AttachImageModel> mStartedDownloads = Collections.newSetFromMap(new IdentityHashMap<AttachImageModel, Boolean>());
    /**
     * When false, network pictures are only displayed and never copied into the local photo
     * folder.
     */
    private boolean mUploadNetworkImage = true;
    private boolean canChooseAlbum;
    /**
     * 是否显示连续图片
     */
    public boolean showContinuityPic = false;
    private boolean useWaterMask;
    private boolean userdefinedcamera;
    /**
     * Set false at the start of every picture bind and set true by any Glide success, so it
     * reflects the latest finished load rather than every load.
     */
    private boolean allImagesLoadSuccess = true;
    /**
     * Latched true by any Glide failure and cleared only in removeImage.
     */
    private boolean hasImagesLoadError = false;
    /**
     * Cleared whenever a network picture copy is queued and set true again only when the shared
     * counter reaches that copy's expected total.
     */
    private boolean allImagesDownloadSuccess = true;
    /**
     * Static, so completed copies from every WLBImageBox instance add to the same counter.
     */
    private static int downloadCount;
    /**
     * Backing list for the adapter; it must exist before the adapter is built, because the adapter
     * constructor appends the add placeholder to it.
     */
    private List<AttachImageModel> mDatas;
    /**
     * Shared by all instances and created on first use, so picture copies run one at a time in the
     * order they are submitted.
     */
    private static ExecutorService singleExecutor;
    private boolean mMaxSizeLimit;
    /**
     * The document download in flight, so that Cancel and onDetachedFromWindow can stop it;
     * dismissDownloadDialog sets it back to null.
     */
    private Call mCurrentDownloadCall;
    private Dialog mDownloadDialog;
    private ProgressBar mDownloadProgressBar;
    private TextView mDownloadProgressText;

    /**
     * The constructors without an attribute set still run the full init, and every styleable value
     * then takes its default.
     */
    public WLBImageBox(Context context) {
        super(context);
        init(context, null);
    }

    public WLBImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WLBImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnImageDownloadListener(OnImageDownloadListener mOnImageDownloadListener) {
        this.mOnImageDownloadListener = mOnImageDownloadListener;
    }

    public void setOnAddClickListener(OnAddClickListener mAddClickListener) {
        this.mAddClickListener = mAddClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public void setTitleChangeListener(OnTitleChangeListener mTitleChangeListener) {
        this.mTitleChangeListener = mTitleChangeListener;
    }

    /**
     * The order is fixed: the layout is inflated before the findViewById lookups, and the
     * attributes are read before initData, because the grid, the item decoration and the adapter
     * width all use mLineImageSize, mPadding and the margins.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        //默认图片
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.image_placeholder_loading);
        // Rounds the corners of every Glide load by 4dp; the showWithGlide and loadPicture
        // requests apply these options.
        options = RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dp2px(mContext, 4f)));
        // 设置纵向布局
        setOrientation(LinearLayout.VERTICAL);
        // Protected hook, so a subclass can inflate its own layout, but that layout must still
        // contain every id looked up below.
        setImageBoxLayout();

        icon_mustinput = (ImageView) findViewById(R.id.icon_mustinput);
        mast_input_gone = (TextView) findViewById(R.id.mast_input_gone);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // When the flag is on, the shared pictures folder is emptied every time a box is
        // constructed.
        if (ConstValue.CLEARPICTURES) {
            ImageTools.clearPicturesFolder(getContext());
        }
        // The TypedArray must be recycled once it has been read, which the code does right after
        // the last attribute.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.LCCImageBox);
        //左右margin;
        mLeftMargin = ta.getDimensionPixelSize(R.styleable.LCCImageBox_left_margin, 0);
        mRightMargin = ta.getDimensionPixelSize(R.styleable.LCCImageBox_right_margin, 0);
        //如果设置了item_root_width,ImageBox根据item_root_width自动调整大小
        item_root_width = ta.getDimensionPixelSize(R.styleable.LCCImageBox_item_root_width, 0);
        item_root_height = ta.getDimensionPixelSize(R.styleable.LCCImageBox_item_root_height, 0);
        //一行显示多少张图片
        mLineImageSize = ta.getInteger(R.styleable.LCCImageBox_img_size_one_line, DEFAULT_LINE_IMAGE_SIZE);
        //图片间距
        mPadding = ta.getDimensionPixelSize(R.styleable.LCCImageBox_img_padding, DEFAULT_IMAGE_PADDING);
        //如果没有设置item_root_width且mPadding小于30px时设置为30px
        if (mPadding < DEFAULT_IMAGE_PADDING && item_root_width == 0) {
            mPadding = DEFAULT_IMAGE_PADDING;
        }
        //删除图片图标
        mDeletePicId = ta.getResourceId(R.styleable.LCCImageBox_img_delete, -1);
        //添加图片图标
        mAddPicId = ta.getResourceId(R.styleable.LCCImageBox_img_add, -1);
        //是否可编辑
        mCanEdit = ta.getBoolean(R.styleable.LCCImageBox_img_deletable, true);
        //最大上传图片数量
        mMaxAllImageSize = ta.getInteger(R.styleable.LCCImageBox_max_imgnum, IMAGEBOX_DEFUAT_PHOTONUM);
        //标题
        titleString = ta.getString(R.styleable.LCCImageBox_titleString);

        // The required marker is shown by default; the two views are switched so that exactly one
        // of icon_mustinput and mast_input_gone is visible.
        mustinput = ta.getBoolean(R.styleable.LCCImageBox_mustinput, true);
        canChooseAlbum = ta.getBoolean(R.styleable.LCCImageBox_canchoosealbum, false);
        useWaterMask = ta.getBoolean(R.styleable.LCCImageBox_watermask, false);
        userdefinedcamera = ta.getBoolean(R.styleable.LCCImageBox_userdefinedcamera, false);
        // When false, the lines below replace the configured maximum with the no-limit value of
        // 1000 and the title drops its count.
        mMaxSizeLimit = ta.getBoolean(R.styleable.LCCImageBox_maxsizelimit, true);
        ta.recycle();

        // Starts a fresh list that picture copies fill as they finish, so names line up with the
        // order in which downloads complete.
        mUploadImages = new ArrayList<>();
        // Builds the layout manager, the decoration and the adapter, which also inserts the first
        // add placeholder into mDatas.
        initData(mContext);
        icon_mustinput.setVisibility(mustinput ? View.VISIBLE : GONE);
        mast_input_gone.setVisibility(mustinput ? GONE : View.VISIBLE);
        // Done after initData, so the adapter is built with the configured maximum, but every
        // later check uses 1000.
        if (!mMaxSizeLimit) {
            mMaxAllImageSize = IMAGEBOX_NOLIMIT_MAX_PHOTONUM;
        }
        // Without a title the whole title row is hidden and the not-required view is forced
        // visible, whatever mustinput says.
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(GONE);
            icon_mustinput.setVisibility(GONE);
            mast_input_gone.setVisibility(VISIBLE);
            findViewById(R.id.layout).setVisibility(GONE);
        } else {
            // The initial title shows 0 because the grid holds only the add placeholder at this
            // point.
            showMsgTitle(0, mMaxAllImageSize);
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this box.
     */
    protected void setImageBoxLayout() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_lccimagebox, this, true);
    }

    /**
     * Notifies the listener on every call, even when no title is set. With title "Photos", 2
     * pictures and a limit of 5 it shows "Photos(2/5)"; without the limit it shows only "Photos".
     */
    public void showMsgTitle(int currentSize, int maxSize) {
        // Runs before the empty-title return, so hosts that draw their own header still get the
        // counts.
        if (mTitleChangeListener != null) mTitleChangeListener.onTitleChange(currentSize, maxSize);
        if (TextUtils.isEmpty(titleString)) {
            return;
        }
        tv_title.setVisibility(VISIBLE);
        // The count is shown only under a size limit, because without one the maximum is the
        // placeholder value 1000.
        if (mMaxSizeLimit) {
            tv_title.setText(titleString + "(" + currentSize + "/" + maxSize + ")");
        } else {
            tv_title.setText(titleString);
        }

    }

    /**
     * Repeats the show or hide logic from init, and recounts the current pictures for a non-empty
     * title.
     */
    public void setTitleString(String titleString) {
        this.titleString = titleString;
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(GONE);
            icon_mustinput.setVisibility(GONE);
            mast_input_gone.setVisibility(VISIBLE);
            findViewById(R.id.layout).setVisibility(GONE);
        } else {
            showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        }
    }

    public void setTitleColor(int color_id) {
        // color_id is a color resource id, not a color value; it is resolved through
        // getResources().
        tv_title.setTextColor(getResources().getColor(color_id));
    }

    /**
     * The flag is read when the add tile is tapped, so no refresh of the grid is needed.
     */
    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
    }

    /**
     * Read only while rows are bound, so rows already on screen keep their delete icon until the
     * next notify.
     */
    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }

    /**
     * A grid with mLineImageSize columns; horizontal margins go to the box padding, and gaps
     * between items come from MarginDecoration.
     */
    private void initData(Context context) {
        mDatas = new ArrayList<>();
        //使用网格分割
        GridLayoutManager manager = new GridLayoutManager(context, mLineImageSize);
        mRecyclerView.setLayoutManager(manager);
        //添加间距(四周间距一致)
        mRecyclerView.addItemDecoration(new MarginDecoration(getContext()));
        //左右margin;
        this.setPadding(mLeftMargin, 0, mRightMargin, 0);
        //设置适配器
        setImageBoxAdapter();
    }

    /**
     * Protected hook for subclasses; building the adapter also appends the add placeholder and
     * computes the item width.
     */
    protected void setImageBoxAdapter() {
        mAdapter = new LCCImageBoxAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only meaningful after binding, since each picture bind sets the flag false until a load
     * succeeds.
     */
    public boolean isAllImagesLoadSuccess() {
        return allImagesLoadSuccess;
    }

    /**
     * Stays true after any failed load until an image is removed.
     */
    public boolean hasImagesLoadError() {
        return hasImagesLoadError;
    }

    /**
     * False while any copy from this box is still in progress or has failed.
     */
    public boolean isAllImagesDownloadSuccess() {
        return allImagesDownloadSuccess;
    }

    public void setMustinput(boolean mustinput) {
        this.mustinput = mustinput;
        icon_mustinput.setVisibility(mustinput ? View.VISIBLE : GONE);
        mast_input_gone.setVisibility(mustinput ? GONE : View.VISIBLE);
    }

    public void setCanChooseAlbum(boolean canChooseAlbum) {
        this.canChooseAlbum = canChooseAlbum;
    }

    public boolean getCanChooseAlbum() {
        return canChooseAlbum;
    }

    public void setUserdefinedcamera(boolean userdefinedcamera) {
        this.userdefinedcamera = userdefinedcamera;
    }

    public void setUseWaterMask(boolean useWaterMask) {
        this.useWaterMask = useWaterMask;
    }

    public boolean getUseWaterMask() {
        return useWaterMask;
    }

    public boolean getMaxSizeLimit() {
        return mMaxSizeLimit;
    }

    public void setOnImageClickListener(OnImageClickListener clickListener) {
        mClickListener = clickListener;
    }


    /**
     * Only stores the value; the title and the list are not refreshed until the next add or
     * remove.
     */
    public void setMaxAllImageSize(int maxAllImageSize) {
        mMaxAllImageSize = maxAllImageSize;
    }

    public int getMaxAllImageSize() {
        return mMaxAllImageSize;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's metrics, so the width is the whole screen width in pixels,
        // not the box's own width.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Inserts a model just before the add placeholder while editing, or at the front otherwise.
     * With a maximum of 5 the list [A, add] becomes [A, B, add]; once it holds 5 entries, the
     * model is instead copied into the last slot, so [A,B,C,D,add] becomes [A,B,C,D,E] and lastOne
     * hides the add tile.
     */
    private void addImageEntity(AttachImageModel attachImageModel) {
        if (mDatas != null) {
            if (mDatas.size() < mMaxAllImageSize) {
                mAdapter.lastOne = false;
                attachImageModel.setAdd(false);
                // In edit mode the add placeholder is the last element, so size - 1 lands just
                // before it; an empty list or view mode uses 0.
                int pos = (!mCanEdit || mDatas.size() == 0) ? 0 : (mDatas.size() - 1);
                mDatas.add(pos, attachImageModel);
            } else {
                // The list is full, so the last slot is reused; if it already holds a picture,
                // that picture's URL is replaced.
                mAdapter.lastOne = true;
                // A null or empty name keeps the last slot's existing name; type, add flag, url
                // and attachfrom are always copied.
                if (attachImageModel.getName() != null && !attachImageModel.getName().equals("")) {
                    mDatas.get(mDatas.size() - 1).setName(attachImageModel.getName());
                }
                mDatas.get(mDatas.size() - 1).setType(attachImageModel.getType());
                mDatas.get(mDatas.size() - 1).setAdd(false);
                mDatas.get(mDatas.size() - 1).setUrl(attachImageModel.getUrl());
                mDatas.get(mDatas.size() - 1).setAttachfrom(attachImageModel.getAttachfrom());
            }
        }

    }

    /**
     * Same placement rules as the model overload, but builds a new entity from a bare path and
     * always marks it as jpg.
     */
    private void addImageEntity(String imageUrl) {
        if (mDatas != null) {
            if (mDatas.size() < mMaxAllImageSize) {
                mAdapter.lastOne = false;
                AttachImageModel entity = new AttachImageModel();
                entity.setUrl(imageUrl);
                entity.setType("jpg");
                entity.setAdd(false);
                // For example, with [X, add] and edit mode on, pos is 1, giving [X, new, add].
                int pos = (!mCanEdit || mDatas.size() == 0) ? 0 : (mDatas.size() - 1);
                mDatas.add(pos, entity);
            } else {
                // A full list reuses the last slot, so a bare path overwrites whatever is there.
                mAdapter.lastOne = true;
                mDatas.get(mDatas.size() - 1).setType("jpg");
                mDatas.get(mDatas.size() - 1).setAdd(false);
                mDatas.get(mDatas.size() - 1).setUrl(imageUrl);
            }
        }
    }

    /**
     * Appends the paths returned by the picker or camera, then refreshes the grid, the title count
     * and the onAddSuccess callback once for the whole batch.
     */
    private void addImages(final List<String> photoPaths) {
        // An empty batch returns before any refresh or callback.
        if (photoPaths.size() == 0) {
            return;
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            addImageEntity(photoPaths.get(i));
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        if (mClickListener != null) mClickListener.onAddSuccess();
    }

    /**
     * Returns on the first URL that is both from the network and a picture; an empty list gives
     * false.
     */
    public boolean hasNetworkImage(List<String> images) {
        boolean flages = false;

        for (int i = 0; i < images.size(); i++) {
            String imageUrl = images.get(i);
            if (imageFromNetwork(imageUrl) && AttachImageTool.isPicture(imageUrl)) {
                flages = true;
                break;
            }
        }
        return flages;

    }

    /**
     * Inserts the whole list ahead of the current entries with no maximum check, so the count can
     * go past mMaxAllImageSize.
     */
    public void setAttachments(List<AttachImageModel> attachments, boolean canEdit, boolean uploadImages) {
        mCanEdit = canEdit;
        mUploadNetworkImage = uploadImages;
        // Index 0 keeps any existing add placeholder at the end of the list.
        mDatas.addAll(0, attachments);
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllImages().size(), mMaxAllImageSize);
    }

    /**
     * Uploading network pictures is enabled on this path.
     */
    public void setAttachments(List<AttachImageModel> photoPaths, boolean canEdit) {
        setAttachmentsSelf(photoPaths, canEdit, true);
    }

    /**
     * Same flow as setImages(List, boolean) but for models, so names, types and attachfrom values
     * are kept.
     */
    public void setAttachmentsSelf(List<AttachImageModel> photoPaths, boolean canEdit, boolean uploadImages) {
        mUploadNetworkImage = uploadImages;
        mCanEdit = canEdit;
        // View mode drops everything, including the add placeholder, because no add tile is shown;
        // edit mode appends to the current list.
        if (!canEdit) {
            mDatas.clear();
        }
        if (photoPaths.size() > 0) {
            int picturesize = photoPaths.size();
            //如果configmaxsize限制了，选择的图片在configmaxsize内
            if (mMaxSizeLimit) {
                // Caps the batch at the maximum, for example 8 models with a limit of 5 adds only
                // the first 5.
                picturesize = photoPaths.size() <= mMaxAllImageSize ? photoPaths.size() : mMaxAllImageSize;
            } else {
                picturesize = photoPaths.size();
            }

            // In view mode each entity goes to index 0, so walking backwards keeps the input
            // order: p2, then p1, then p0 gives [p0, p1, p2].
            if (!canEdit) {
                // The highest index is picturesize - 1, so only the capped prefix of the list is
                // used.
                for (int i = picturesize - 1; i >= 0; i--) {
                    addImageEntity(photoPaths.get(i));
                }
            } else {
                for (int i = 0; i < picturesize; i++) {
                    addImageEntity(photoPaths.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        if (mClickListener != null) mClickListener.onAddSuccess();
    }


    /**
     * Defaults to edit mode, so the paths go in ahead of the existing add placeholder.
     */
    public void setImages(List<String> photoPaths) {
        setImages(photoPaths, true);
    }

    /**
     * Path-based twin of setAttachmentsSelf; every entry becomes a jpg entity through
     * addImageEntity(String).
     */
    public void setImages(List<String> photoPaths, boolean canEdit) {
        mCanEdit = canEdit;
        if (!canEdit) {
            mDatas.clear();
        }
        if (photoPaths.size() > 0) {
            int picturesize = photoPaths.size();
            //如果configmaxsize限制了，选择的图片在configmaxsize内
            if (mMaxSizeLimit) {
                picturesize = photoPaths.size() <= mMaxAllImageSize ? photoPaths.size() : mMaxAllImageSize;
            } else {
                picturesize = photoPaths.size();
            }

            // View mode inserts at the front, so the reverse loop preserves the caller's order.
            if (!canEdit) {
                for (int i = picturesize - 1; i >= 0; i--) {
                    addImageEntity(photoPaths.get(i));
                }
            } else {
                for (int i = 0; i < picturesize; i++) {
                    addImageEntity(photoPaths.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllImages().size(), mMaxAllImageSize);
        if (mClickListener != null) mClickListener.onAddSuccess();
    }

    /**
     * 删除单张图片
     */
    public void removeImage(int index) {
        // Keeps the list size consistent with lastOne, so the add tile comes back exactly once
        // after a full grid loses an entry.
        if (mDatas != null) {
            //如果是最后一张，而且之前已把添加按钮删除
            if ((index + 1) == mMaxAllImageSize && mAdapter.lastOne) {
                mAdapter.lastOne = false;
                mDatas.get(index).setAdd(true);
            } else if (mDatas.size() == mMaxAllImageSize && !mDatas.get(mDatas.size() - 1).isAdd()) {
                mAdapter.lastOne = false;
                //如果添加的数量=mMaxAllImageSize，而且最后一个不是添加图标，
                //remove后datas会因为少了一个最后，然后RecycleView对应的数据 与保持的数量不一致。
                AttachImageModel attachImageModel = new AttachImageModel();
                attachImageModel.setAdd(true);
                mDatas.add(attachImageModel);
                mDatas.remove(index);
            } else {
                // Otherwise the grid has room, so the entry is removed and the add placeholder, if
                // any, stays at the end.
                mDatas.remove(index);
            }
        }
        // Deleting any image clears the load-error latch, even if the failed image is still shown.
        hasImagesLoadError = false;
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllImages().size(), mMaxAllImageSize);
    }

    /**
     * 获取图片URL集合
     */
    public List<String> getAllImages() {
        // Skips the add placeholder and every non-picture file; the copy's order follows mDatas.
        List<String> allImages = new ArrayList<>();
        if (mDatas != null) {
            for (AttachImageModel model : mDatas) {
                //如果不是添加项并且是图片
                if (!model.isAdd() && AttachImageTool.isPicture(model.getUrl())) {
                    allImages.add(model.getUrl());
                }
            }
        }
        return allImages;
    }


    /**
     * 获取图片AttachImageModel集合
     */
    public List<AttachImageModel> getAllImageModels() {
        // Returns the same models held in mDatas, so changes to them show up in the grid.
        List<AttachImageModel> allAttachment = new ArrayList<>();
        if (mDatas != null) {
            for (AttachImageModel model : mDatas) {
                //如果不是添加项并且是图片
                if (!model.isAdd() && AttachImageTool.isPicture(model.getUrl())) {
                    allAttachment.add(model);
                }
            }
        }
        return allAttachment;
    }


    /**
     * 获取URL集合，包括图片和文件
     */
    public List<String> getAllFiles() {
        // Includes documents as well as pictures; only the add placeholder is left out, and index
        // i here matches row i of mDatas while the placeholder is last.
        List<String> allFiles = new ArrayList<>();
        if (mDatas != null) {
            for (AttachImageModel model : mDatas) {
                //如果不是添加项
                if (!model.isAdd()) {
                    allFiles.add(model.getUrl());
                }
            }
        }
        return allFiles;
    }

    /**
     * 获取AttachImageModel集合，包括图片和文件
     */
    public List<AttachImageModel> getAllFileModels() {
        // Model-returning twin of getAllFiles, used by getAllFileNames.
        List<AttachImageModel> allFileModels = new ArrayList<>();
        if (mDatas != null) {
            for (AttachImageModel model : mDatas) {
                //如果不是添加项
                if (!model.isAdd()) {
                    allFileModels.add(model);
                }
            }
        }
        return allFileModels;
    }


    /**
     * 单线程执行器供图片下载队列使用
     */
    public void runOnQueue(Runnable command) {
        // Created lazily and never shut down here; later boxes reuse the same thread.
        if (WLBImageBox.singleExecutor == null) {
            WLBImageBox.singleExecutor = Executors.newSingleThreadExecutor();
        }
        // Commands run in submit order, one after another.
        WLBImageBox.singleExecutor.submit(command);
    }

    /**
     * 下载图片
     */
    private void onDownLoad(final int index, final String imgUrl) {
        // The expected total is fixed when the copy is queued: the current number of picture
        // items, reduced by one when it is above the maximum, so 6 pictures with a limit of 5 give
        // 5.
        List<String> allImages = getAllImages();
        int addLessSize = allImages.size();
        int addSize = allImages.size();
        if (addLessSize > mMaxAllImageSize) {
            addSize = addLessSize - 1;
        }
        final int downloadTotal = addSize;
        // Marked false until the shared counter reaches the total.
        allImagesDownloadSuccess = false;
        // DownLoadImageService runs on the single queue thread and reports back through the
        // callback; the copy and rename run on that thread, while the bookkeeping is posted to the
        // main thread.
        runOnQueue(new DownLoadImageService(getContext(), imgUrl, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                // 如果本地已经存在这个图片，则删除，重新拷贝，保证本地图片绝对是附件中的图片。
                final String imgLocalName = StringUtils.createImageName();
                // Each copy gets a newly generated name in the photo folder; an existing file at
                // that path is deleted before the copy.
                final String imgLocalUrl = ImageTools.getPhotoPathWithDicName(getContext(), ConstValue.SAVE_PHOTO_DIC_NAME) + imgLocalName;
                File imgFile = new File(imgLocalUrl);
                if (imgFile.exists()) {
                    imgFile.delete();
                }
                ImageTools.copyFile(file.getAbsolutePath(), imgLocalUrl);
                // Changes to mDatas, mUploadImages and the shared counter are made on the main
                // thread, the same thread the adapter reads them on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The name is recorded in completion order, which getUploadImages and
                        // getImageNames then pair by index with the picture list.
                        mUploadImages.add(imgLocalName);
                        // Only the first model with a matching URL is switched to the local path;
                        // any later duplicate keeps its network URL.
                        for (AttachImageModel model : mDatas) {
                            if (imgUrl.equals(model.getUrl())) {
                                model.setUrl(imgLocalUrl);
                                break;
                            }
                        }
                        // Counts across all boxes, because downloadCount is static.
                        downloadCount++;
                        // For example, with a total of 3 the third completed copy sets the success
                        // flag, resets the counter to 0 and notifies the listener.
                        if (downloadCount == downloadTotal) {
                            allImagesDownloadSuccess = true;
                            downloadCount = 0;
                            if (mOnImageDownloadListener != null) mOnImageDownloadListener.onDownloadSuccess();
                        }
                    }
                });
            }

            @Override
            public void onDownLoadFailed() {
                // A failure keeps the flag false, and the counter is not incremented for it.
                allImagesDownloadSuccess = false;
            }
        }));
    }

    /**
     * 下载文件
     */
    private void onDownLoadFile(final int index, final String fileUrl) {
        // 本地路径（file:// 或直接是绝对路径）已存在且非空，直接打开
        String localPath = null;
        if (fileUrl.startsWith("/")) {
            localPath = fileUrl;
        } else if (fileUrl.startsWith("file://")) {
            localPath = fileUrl.substring(7);
        }
        // A local file is opened directly only if it exists and is not empty; otherwise the URL is
        // treated as remote.
        if (localPath != null) {
            java.io.File localFile = new java.io.File(localPath);
            if (localFile.exists() && localFile.length() > 0) {
                openLocalFile(localPath, localFile.getName());
                return;
            }
        }
        // The cache file name is the last path segment; without a query, ".../docs/report.pdf"
        // gives "report.pdf".
        String fileName;
        if (fileUrl.contains("?")) {
            // The name is the text between the last '/' before the first '?' and that '?'. For
            // example, ".../docs/report.pdf?v=2" gives "report.pdf". Files with the same name from
            // different URLs share one local path.
            int queryStart = fileUrl.indexOf("?");
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/", queryStart) + 1, queryStart);
        } else {
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        }
        // The cached file lives in the same photo folder as the picture copies, so a non-empty
        // file already there is reused without a request.
        final String filePath = ImageTools.getPhotoPathWithDicName(getContext(), ConstValue.SAVE_PHOTO_DIC_NAME) + fileName;
        File file = new File(filePath);
        // 如果本地已经存在这个文件，则直接打开
        if (file.exists() && file.length() > 0) {
            openLocalFile(filePath, fileName);
            return;
        }
        // 先弹出进度 Dialog，再发起下载
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDownloadDialog();
            }
        });
        // 用 OkHttp 异步下载文件（流式写入，支持进度回报）
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        // A new OkHttpClient is made for each download; the call is kept so that Cancel and
        // onDetachedFromWindow can stop it.
        mCurrentDownloadCall = client.newCall(new okhttp3.Request.Builder().url(fileUrl).build());
        // The callbacks run on an OkHttp background thread, so every UI change is posted to the
        // main looper.
        mCurrentDownloadCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final okhttp3.Call call, IOException e) {
                // A null exception or message becomes a generic fallback text before cleaning.
                final String failDetail = sanitizeFailDetail(e == null || e.getMessage() == null
                        ? "未知错误" : e.getMessage());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDownloadDialog();
                        // Cancelling also goes through onFailure, so a cancelled call only closes
                        // the dialog and shows no error.
                        if (!call.isCanceled() && isActivityAlive()) {
                            NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" + failDetail, null);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A response that arrives after cancellation is closed right away to free the
                // connection.
                if (call.isCanceled()) {
                    response.close();
                    dismissDownloadDialogOnMain();
                    return;
                }
                // A non-2xx status builds a message such as "HTTP 404 Not Found" plus up to 200
                // characters of the body.
                if (!response.isSuccessful()) {
                    // 服务器返回非成功状态，把 HTTP 状态码 + 状态信息 + 响应体前 200 字一起带上给用户看
                    final String detail;
                    StringBuilder sb = new StringBuilder("HTTP ").append(response.code());
                    if (response.message() != null && !response.message().isEmpty()) {
                        sb.append(" ").append(response.message());
                    }
                    String body = "";
                    try {
                        if (response.body() != null) {
                            // Reading the body consumes it, so this branch does not use the body
                            // again.
                            body = response.body().string();
                            if (body.length() > 200) body = body.substring(0, 200) + "...";
                        }
                    } catch (Exception ignore) {
                        // 取不到响应体，丢弃不阻塞 dialog
                    }
                    // 响应体可能是 HTML 错误页，剥成纯文本再显示
                    body = sanitizeFailDetail(body.isEmpty() ? sb.toString() : sb.append(" ").append(body).toString());
                    // The status line and the body are cleaned together, because an HTML error
                    // page would otherwise show as raw tags.
                    detail = body;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDownloadDialog();
                            if (isActivityAlive()) {
                                NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" + detail, null);
                            }
                        }
                    });
                    return;
                }
                okhttp3.ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and progress updates are
                // then skipped.
                long totalBytes = body.contentLength();
                InputStream is = body.byteStream();
                // A leftover file at the target path is removed before streaming begins.
                if (file.exists()) {
                    file.delete();
                }

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // Streams in 4 KB chunks, so a large file is never held in memory as a whole.
                    byte[] buf = new byte[4096];
                    int len;
                    long readTotal = 0;
                    while ((len = is.read(buf)) != -1) {
                        // Checked before each write, so a cancel stops within one chunk, and the
                        // partial file is deleted so it cannot pass the non-empty cache check
                        // later.
                        if (call.isCanceled()) {
                            try { fos.close(); } catch (Exception ignore) {}
                            try { is.close(); } catch (Exception ignore) {}
                            file.delete();
                            dismissDownloadDialogOnMain();
                            return;
                        }
                        fos.write(buf, 0, len);
                        readTotal += len;
                        if (totalBytes > 0) {
                            // The percent is computed in long arithmetic, so 250000 of 1000000
                            // bytes gives 25 without overflow.
                            final int percent = (int) (readTotal * 100 / totalBytes);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    updateDownloadProgress(percent);
                                }
                            });
                        }
                    }
                    // Both streams are closed only after the last chunk; a failure in between goes
                    // to the catch block.
                    fos.close();
                    is.close();
                } catch (Exception e) {
                    // The catch block closes both streams and deletes the partial file, so a
                    // failed download never leaves a cached copy.
                    if (fos != null) try { fos.close(); } catch (Exception ignore) {}
                    try { is.close(); } catch (Exception ignore) {}
                    if (file.exists()) file.delete();
                    // A read that fails because of cancellation only closes the dialog and shows
                    // no error.
                    if (call.isCanceled()) {
                        dismissDownloadDialogOnMain();
                        return;
                    }
                    final String errDetail = sanitizeFailDetail(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDownloadDialog();
                            if (isActivityAlive()) {
                                NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" + errDetail, null);
                            }
                        }
                    });
                    return;
                }

                // The row is pointed at the cached file, so a later tap opens it locally; index is
                // the position captured when the row was bound.
                mDatas.get(index).setUrl(filePath);
                // The dialog is closed before the file is opened, on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDownloadDialog();
                        openLocalFile(filePath, fileName);
                    }
                });
            }
        });
    }

    /**
     * 把下载失败信息（可能是 HTML 错误页）剥离成可读的纯文本，给失败弹窗使用。
     * 去标签 + HTML 反转义，过滤控制字符，合并空白，超过 200 字截断。
     */
    private String sanitizeFailDetail(String raw) {
        // A null input gives an empty string rather than an exception.
        if (raw == null) {
            return "";
        }
        // 1) 把所有 <...> 标签替换成空格
        String stripped = raw.replaceAll("<[^>]+>", " ");
        // 2) 常见 HTML 实体反转义
        stripped = stripped.replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ");
        // 3) 过滤控制字符（< 0x20 除 tab/lf/cr 之外）
        StringBuilder clean = new StringBuilder(stripped.length());
        for (int i = 0; i < stripped.length(); i++) {
            char ch = stripped.charAt(i);
            // Keeps tab, line feed and carriage return, and drops every other character below
            // 0x20.
            if (ch == '\t' || ch == '\n' || ch == '\r' || ch >= 0x20) {
                clean.append(ch);
            }
        }
        // The later whitespace step turns tag gaps and line breaks into single spaces, so "<h1>Not
        // Found</h1>" ends up as "Not Found".
        String text = clean.toString();
        // 4) 压缩连续空白
        text = text.replaceAll("\\s+", " ").trim();
        // 5) 超过 200 字截断
        return text.length() > 200 ? text.substring(0, 200) + "..." : text;
    }

    /**
     * 调起系统中已安装的第三方应用打开本地文件（PDF / Office / TXT 等）。
     * 找不到能打开的应用时显示友好提示，而不是抛异常。
     */
    private void openLocalFile(String filePath, String fileName) {
        // Does nothing if the host Activity is finishing or destroyed.
        if (!isActivityAlive()) return;
        // The FileUtil helper builds the view intent; a null result is handled below like a
        // missing viewer app.
        android.content.Intent intent = com.nordenia.wlbcore.tools.FileUtil.openFile(filePath, fileName, mContext);
        // resolveActivity finds out ahead of time whether an app can handle the intent, so a
        // missing viewer gives a hint instead of an exception.
        if (intent == null || intent.resolveActivity(mContext.getPackageManager()) == null) {
            showNoAppInstalledTip(fileName);
            return;
        }
        // Starting the activity can still fail after resolving, so the exception falls back to the
        // same hint.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            // 启动失败时同样给出提示
            showNoAppInstalledTip(fileName);
        }
    }

    /**
     * 找不到可打开本地文件的应用时的提示。按扩展名给常见格式的具体建议，兜底给通用提醒。
     */
    private void showNoAppInstalledTip(String fileName) {
        // Skips the dialog when the Activity is gone, since a dialog needs a live window.
        if (!isActivityAlive()) return;
        // The match is on the lowercased name, so "REPORT.PDF" gets the PDF hint; a null name
        // gives the generic hint.
        String name = fileName == null ? "" : fileName.toLowerCase();
        String suggestion;
        // Picks a hint by extension: PDF, the six Office extensions, txt, and a generic text for
        // anything else.
        if (name.endsWith(".pdf")) {
            suggestion = "未安装可打开 PDF 的应用，请先安装 WPS / Adobe Reader 等";
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")
                || name.endsWith(".xls") || name.endsWith(".xlsx")
                || name.endsWith(".doc") || name.endsWith(".docx")) {
            suggestion = "未安装可打开 Office 文档的应用，请先安装 WPS / Microsoft Office 等";
        } else if (name.endsWith(".txt")) {
            suggestion = "未安装可打开文本文件的应用";
        } else {
            suggestion = "未安装可打开此文件的应用";
        }
        // The hint is shown as a dialog through NormalDialog, not as a toast.
        NormalDialog.showInfoMessage(mContext, "提示", suggestion, null);
    }

    /** 主线程上关闭下载进度 Dialog（用于从子线程回调中调用） */
    private void dismissDownloadDialogOnMain() {
        // A main-thread Handler is created per call, so this is safe to call from OkHttp threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismissDownloadDialog();
            }
        });
    }

    /**
     * 获取新更该的图片 供上传使用
     */
    public ArrayList<AttachImageModel> getNewUploadImages() {
        // A picture counts as new when its URL is not a network URL; this includes network
        // pictures whose URL has been switched to a local copy.
        List<AttachImageModel> allImages = getAllImageModels();
        ArrayList<AttachImageModel> updateImages = new ArrayList<>();
        for (int i = 0; i < allImages.size(); i++) {
            AttachImageModel attachModel = allImages.get(i);
            // The test is on the URL only; the model's attachfrom value is not checked.
            if (!imageFromNetwork(attachModel.getUrl())) {
                updateImages.add(attachModel);
            }
        }
        return updateImages;
    }

    /**
     * 获取新增本地图片的文件名，用,分割
     */
    public String getUploadImageNamesWithDownlodImage() {
        // Uses a comma as the separator.
        return getUploadImageNamesWithDownlodImage(",");
    }

    /**
     * Joins the last path segment of each new picture, so "/a/x.jpg" and "/b/y.jpg" give
     * "x.jpg,y.jpg".
     */
    public String getUploadImageNamesWithDownlodImage(String separator) {
        StringBuilder images = new StringBuilder();
        List<AttachImageModel> allImages = getNewUploadImages();
        for (int i = 0; i < allImages.size(); i++) {
            String path = allImages.get(i).getUrl();
            // An empty path is skipped, but the separator after the previous name may stay, and
            // the check at the end removes a trailing one.
            if (!TextUtils.isEmpty(path)) {
                // lastIndexOf returns -1 when there is no slash, so begin is 0 and the whole path
                // is kept.
                int begin = path.lastIndexOf("/") + 1;
                images.append(path.substring(begin));
                if (i != allImages.size() - 1) {
                    images.append(separator);
                }
            }
        }
        String imageString = images.toString();
        // Strips one trailing separator, left behind when the last entry was skipped.
        if (imageString.endsWith(separator)) {
            return imageString.substring(0, imageString.length() - separator.length());
        }
        return imageString;
    }

    /**
     * 获取上传的图片集合。
     * 网络图片返回本地下载的缓存图片（存在时），本地图片直接返回
     */
    public ArrayList<String> getUploadImages() {
        // Local pictures are returned as they are; a network picture is mapped to the i-th
        // recorded copy name, and only if that file exists.
        List<String> allImages = getAllImages();
        ArrayList<String> uploadImages = new ArrayList<>();
        for (int i = 0; i < allImages.size(); i++) {
            String path = allImages.get(i);
            if (!TextUtils.isEmpty(path)) {
                // Pictures whose URL was already switched to a local copy take this branch.
                if (!imageFromNetwork(path)) {
                    uploadImages.add(path);
                } else if (!TextUtils.isEmpty(path) && mUploadImages.size() > i) {
                    // Pairing is by position in the picture list, while mUploadImages is filled in
                    // the order copies complete.
                    String uploadImgName = mUploadImages.get(i);
                    String uploadImgPath = ImageTools.getPhotoPathWithDicName(getContext(), ConstValue.SAVE_PHOTO_DIC_NAME) + uploadImgName;
                    File file = new File(uploadImgPath);
                    // A missing local copy is dropped, so the result can be shorter than the
                    // picture list.
                    if (file.exists()) uploadImages.add(uploadImgPath);
                }
            }
        }
        return uploadImages;
    }


    /**
     * @Description: 获取所有附件名，用,分割
     **/
    public String getAllFileNames() {
        // Comma-separated form of the method below.
        return getAllFileNames(",");
    }

    /**
     * @Description: 获取所有附件名
     **/
    public String getAllFileNames(String separator) {
        // Covers pictures and documents: network items contribute name plus "." plus type, and
        // local items contribute the last path segment.
        StringBuilder images = new StringBuilder();
        List<AttachImageModel> allImages = getAllFileModels();
        for (int i = 0; i < allImages.size(); i++) {
            AttachImageModel attachImageModel = allImages.get(i);
            if (!TextUtils.isEmpty(attachImageModel.getUrl())) {
                // 网络附件就取名字
                if (imageFromNetwork(attachImageModel.getUrl())) {
                    // A network item with name "plan" and type "pdf" contributes "plan.pdf".
                    images.append(attachImageModel.getName() + "." + attachImageModel.getType());
                    if (i != allImages.size() - 1) {
                        images.append(separator);
                    }
                } else {
                    //新增的本地
                    int begin = attachImageModel.getUrl().lastIndexOf("/") + 1;
                    images.append(attachImageModel.getUrl().substring(begin));
                    if (i != allImages.size() - 1) {
                        images.append(separator);
                    }
                }
            }
        }
        String imageString = images.toString();
        // Removes a trailing separator left when the final entry had an empty URL.
        if (imageString.endsWith(separator)) {
            return imageString.substring(0, imageString.length() - separator.length());
        }
        return imageString;
    }

    /**
     * @Description: 获取图片名，用,分割
     **/
    public String getImageNames() {

        // Builds a comma-joined list in which network pictures use their downloaded copy names and
        // local pictures use their file names.
        StringBuilder images = new StringBuilder();

        List<String> allImages = getAllImages();
        for (int i = 0; i < allImages.size(); i++) {
            String path = allImages.get(i);
            if (imageFromNetwork(path)) {
                // A network picture whose copy has not been recorded yet adds nothing, and no
                // separator is written for it.
                if (mUploadImages.size() > i) {
                    images.append(mUploadImages.get(i));
                    if (i != allImages.size() - 1) {
                        images.append(",");
                    }
                }
            } else {
                // With no slash in the path, begin is 0 and the whole path is used.
                int begin = path.lastIndexOf("/") + 1;
                images.append(path.substring(begin));
                if (i != allImages.size() - 1) {
                    images.append(",");
                }
            }
        }
        String imageString = images.toString();
        // Trims one trailing comma, which appears when the last network picture has no recorded
        // copy.
        if (imageString.endsWith(",")) {
            return imageString.substring(0, imageString.length() - 1);
        }
        return imageString;
    }

    /**
     * 删除全部图片
     */
    public void removeAllImages() {
        // Resets the list to a single add placeholder, the same state the adapter constructor
        // creates.
        if (mDatas != null) {
            mDatas.clear();
            AttachImageModel attachImageModel = new AttachImageModel();
            attachImageModel.setAdd(true);
            mAdapter.lastOne = false;
            mDatas.add(attachImageModel);
        }
        mAdapter.notifyDataSetChanged();
        // onDeleteAllSuccess fires even when the box was already empty.
        if (mClickListener != null) mClickListener.onDeleteAllSuccess();
        // Passes 0 directly, since only the placeholder remains.
        showMsgTitle(0, mMaxAllImageSize);
    }

    /**
     * LCCImageBox适配器
     */
    protected class LCCImageBoxAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Side length in pixels of every square tile, computed once when the adapter is built.
         */
        protected int picWidth;
        /**
         * True when the last slot holds a real item because the grid is full, which stops that
         * slot from being drawn as the add tile.
         */
        protected boolean lastOne;

        /**
         * Appends the add placeholder to the existing mDatas, so a new adapter added to a
         * non-empty list puts it after the current items.
         */
        public LCCImageBoxAdapter() {
            AttachImageModel attachImageModel = new AttachImageModel();
            attachImageModel.setAdd(true);
            mDatas.add(attachImageModel);

            lastOne = false;
            //最后一张时不可以添加图片（表示最多添加多少张）
            setLCCImageBoxWidth();
        }

        /**
         * Divides the usable width by the column count and subtracts the gaps; a screen width of
         * 1080 with no margins, 3 columns and a gap of 30 gives 360 - 60 = 300.
         */
        protected void setLCCImageBoxWidth() {
            //如果根据item_root_width自动调整大小
            if (item_root_width != 0) {
                // With item_root_width set, that width is used in place of the screen width, so
                // the grid can sit inside a narrower container.
                picWidth = ((item_root_width - mLeftMargin - mRightMargin) / mLineImageSize) - (mPadding * (mLineImageSize - 1));
            } else {
                picWidth = ((getScreenWidth(mContext) - mLeftMargin - mRightMargin) / mLineImageSize) - (mPadding * (mLineImageSize - 1));
            }

        }

        /**
         * Each tile is forced square at picWidth, and the delete icon is sized from that width.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Protected hook for subclasses; the returned view must contain iv_pic and iv_delete.
            View view = setImageBoxItemLayout(parent, viewType);
            //决定了图片显示多大和间隔多少，所以只能在这里设置
            view.getLayoutParams().width = picWidth;
            view.getLayoutParams().height = picWidth;

            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

            // The delete icon is a third of the tile with a 60px floor: a 300px tile gives 100,
            // and a 150px tile gives 60 instead of 50.
            int deleteWidth = picWidth / 3;
            if (deleteWidth < 60) {
                deleteWidth = 60;
            }

            iv_delete.getLayoutParams().width = deleteWidth;
            iv_delete.getLayoutParams().height = deleteWidth;
            return new ViewHolder(view);
        }


        protected View setImageBoxItemLayout(ViewGroup parent, int viewType) {
            return LayoutInflater.from(mContext).inflate(R.layout.layout_image_box_item, parent, false);
        }

        /**
         * The index is used directly against getAllFiles, whose order matches mDatas without the
         * add placeholder.
         */
        public void toImageBrowse(final Context context, int index) {
            Intent intent = new Intent(context, WLBImageBrowseActivity.class);
            List<String> photopaths = new ArrayList<>();
            // Continuous mode passes every file plus the starting index; otherwise the browser
            // gets only the tapped item.
            if (showContinuityPic) {
                photopaths.addAll(getAllFiles());
                intent.putExtra("index", index);
            } else {
                photopaths.add(getAllFiles().get(index));
            }
            intent.putExtra("photopaths", (ArrayList) photopaths);
            // FLAG_ACTIVITY_NEW_TASK lets the browser start even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }


        /**
         * Used for local pictures; it has the same Glide chain as the network branch of
         * loadPicture.
         */
        private void showWithGlide(String imageEntity, ViewHolder holder) {
            // Memory and disk caching are both turned off, so every bind decodes the image again
            // from its source.
            Glide.with(mContext)
                    .asBitmap()
                    .load(imageEntity)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.image_placeholder_loading)
                    .error(R.mipmap.image_placeholder_error)
                    .centerCrop()
                    .apply(options)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            hasImagesLoadError = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the bitmap on the target as usual.
                            allImagesLoadSuccess = true;
                            return false;
                        }
                    })
                    .into(holder.ivPic);
        }


        /**
         * Binds a picture row: it may queue a local copy of a network picture, loads the
         * thumbnail, and wires the delete and preview taps.
         */
        private void loadPicture(final ViewHolder holder, final int position, final String path) {
            // Reset for each bind and set back by the Glide listener once a load succeeds.
            allImagesLoadSuccess = false;
            if (imageFromNetwork(path)) {
                if (mCanEdit) {
                    // The identity set's add returns false for a model already seen, so rebinding
                    // the same row never queues a second copy.
                    if (mUploadNetworkImage && mStartedDownloads.add(mDatas.get(position))) {// 上传网络图片
                        WLBImageBox.this.onDownLoad(holder.getAdapterPosition(), path);
                    }
                }
                // Network pictures are shown from their URL even while a local copy is being made.
                Glide.with(mContext)
                        .asBitmap()
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .error(R.mipmap.image_placeholder_error)
                        .centerCrop()
                        .apply(options)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                hasImagesLoadError = true;
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                allImagesLoadSuccess = true;
                                return false;
                            }
                        })
                        .into(holder.ivPic);

            } else {
                showWithGlide(path, holder);
            }

            // Delete shows only in edit mode with mCanDelete set, and never for items whose
            // attachfrom is "4".
            if (mCanEdit && !mDatas.get(position).getAttachfrom().equals("4")) {
                holder.ivDelete.setVisibility(mCanDelete ? VISIBLE : GONE);
            } else {
                holder.ivDelete.setVisibility(GONE);
            }
            // The icon falls back to the built-in delete drawable when no img_delete attribute was
            // given.
            holder.ivDelete.setBackgroundResource(mDeletePicId == -1 ?
                    R.mipmap.imagebox_delete : mDeletePicId);
            // position is the one captured at bind time; the notifyDataSetChanged after each
            // removal rebinds the rows, so it matches again.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean delete = true;
                    if (mDeleteClickListener != null) {
                        // The listener can veto the delete by returning false.
                        delete = mDeleteClickListener.onDeleteClick();
                    }
                    if (!delete) return;
                    // removeImage fixes up the add placeholder and refreshes the grid and title
                    // before the callbacks below run.
                    WLBImageBox.this.removeImage(position);
                    if (mClickListener != null) {
                        mClickListener.onDeleteOnePieceSuccess();
                        // onDeleteAllSuccess fires when no files remain, including documents, and
                        // not only pictures.
                        if (WLBImageBox.this.getAllFiles().size() == 0) {
                            mClickListener.onDeleteAllSuccess();
                        }
                    }
                }
            });
            // The preview opens only if the row's current URL is a picture URL.
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AttachImageTool.isPictureFromURL(mDatas.get(position).getUrl())) {
                        toImageBrowse(WLBImageBox.this.mContext, position);
                    }

                }
            });
        }

        /**
         * Turns a row into the add tile: no delete icon, the add icon, and a tap handler that
         * chooses between picker and camera.
         */
        private void dealAddButton(ViewHolder holder) {
            holder.ivDelete.setVisibility(GONE);
            holder.ivPic.setImageResource(mAddPicId == -1 ?
                    R.mipmap.ic_camera_bgcommon : mAddPicId);
            // The listener subclass invokes onNoDoubleClick for the taps it lets through.
            holder.ivPic.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The gates run in order: mCanAdd, then the OnAddClickListener veto, then
                    // OnImageClickListener.onAddClick.
                    if (!mCanAdd) return;
                    boolean add = true;
                    if (mAddClickListener != null) {
                        add = mAddClickListener.onAddClick();
                    }
                    if (!add) return;
                    if (mClickListener != null) {
                        mClickListener.onAddClick();
                        // With userdefinedcamera set, a registered OnImageClickListener fully
                        // takes over the tap; without one, the tap still goes on to the picker or
                        // permission check below.
                        if(userdefinedcamera) return;
                    }
                    // The album option opens the media picker, which asks for its own permissions;
                    // otherwise only the camera permission is checked.
                    if (canChooseAlbum) {
                        toMediaSelect();
                    } else {
                        int flag = ContextCompat.checkSelfPermission(
                                mContext, Manifest.permission.CAMERA);
                        if (PackageManager.PERMISSION_GRANTED != flag) {
                            // The result arrives in the host Activity's onRequestPermissionsResult
                            // under request code 24; this box does not open the camera after the
                            // grant.
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 24);
                        } else {
                            toCamera();
                        }
                    }
                }
            });

        }

        /**
         * A row is the add tile only in edit mode, at the last position, and while lastOne is
         * false; every other row is a picture or a document.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (mCanEdit && holder.getAdapterPosition() == getItemCount() - 1 && !lastOne) {
                dealAddButton(holder);
            } else {
                // The adapter position is read again, so a holder reused after changes reads the
                // current entry.
                final String path = mDatas.get(holder.getAdapterPosition()).getUrl();
                // Pictures go to loadPicture; anything else gets a file-type icon and a tap
                // handler that downloads or opens the document.
                if (AttachImageTool.isPictureFromURL(path)) {
                    loadPicture(holder, position, path);
                } else {
                    // The type checks run in the order shown, and the first one that matches picks
                    // the icon; anything unmatched gets the generic icon.
                    if (AttachImageTool.isPPTXfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.pptx);
                    } else if (AttachImageTool.isPPTfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.ppt);
                    } else if (AttachImageTool.isXLSXfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.xlsx);
                    } else if (AttachImageTool.isXLSfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.xls);
                    } else if (AttachImageTool.isDOCXfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.docx);
                    } else if (AttachImageTool.isDOCfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.doc);
                    } else if (AttachImageTool.isPDFfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.pdf);
                    } else if (AttachImageTool.isTXTfromURL(path)) {
                        holder.ivPic.setImageResource(R.mipmap.txt);
                    } else {
                        holder.ivPic.setImageResource(R.mipmap.icon_other);
                    }
                    // Document rows never show a delete icon, even in edit mode.
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is read again at tap time, so a path already switched to the
                            // local cache is seen here.
                            String clickPath = mDatas.get(holder.getAdapterPosition()).getUrl();
                            // A null or empty URL shows the cannot-open toast instead of starting
                            // a download.
                            if (StringUtils.isNullOrEmpty(clickPath)) {
                                WLBToast.showToast(mContext, mContext.getString(R.string.common_cannot_open_file));
                                return;
                            }
                            if (AttachImageTool.isPPTXfromURL(clickPath) || AttachImageTool.isPPTfromURL(clickPath) ||
                                    AttachImageTool.isXLSXfromURL(clickPath) || AttachImageTool.isXLSfromURL(clickPath) ||
                                    AttachImageTool.isDOCXfromURL(clickPath) || AttachImageTool.isDOCfromURL(clickPath) ||
                                    AttachImageTool.isPDFfromURL(clickPath) || AttachImageTool.isTXTfromURL(clickPath)) {
                                // Only these eight document types go to onDownLoadFile, which
                                // receives the path captured at bind time.
                                onDownLoadFile(position, path);
                            } else {
                                WLBToast.showToast(mContext, mContext.getString(R.string.common_cannot_open_file));
                            }
                        }
                    });
                }
            }
        }

        /**
         * Counts the add placeholder too, which is why the add tile's position is getItemCount() -
         * 1.
         */
        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    /**
     * Holds the picture and delete views that onBindViewHolder configures for each row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private ImageView ivDelete;
        private RelativeLayout item_root;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            item_root = itemView.findViewById(R.id.item_root);

        }
    }


    /**
     * 申请相机和存储权限后打开媒体选择页
     */
    public void toMediaSelect() {
        // XXPermissions asks for camera and storage together; the picker starts only from
        // onGranted.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean allGranted) {
                        Intent intent = new Intent(mContext, LCCSelectMediaDialog.class);
                        // The picker may select at most the remaining capacity, so 2 pictures with
                        // a limit of 5 allow 3 more.
                        intent.putExtra("maxMediaCount", mMaxAllImageSize - getAllImages().size());
                        intent.putExtra("maxsizelimit", mMaxSizeLimit);
                        intent.putExtra("showWatermask", useWaterMask);
                        ((Activity) mContext).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
                    }

                    // A denial does nothing, and the tap is simply dropped.
                    @Override
                    public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                    }
                });
    }

    /**
     * 调用camera拍照
     */
    private void toCamera() {
        // The built-in camera activity starts only when the device can open the camera and
        // userdefinedcamera is off.
        if (CameraUtil.canOpenCamera(mContext) && !userdefinedcamera) {
            Intent intent = new Intent();
            intent.setClass(mContext, WlbCameraActivity.class);
            intent.putExtra(WlbCameraActivity.MAX_SIZE_LIMIT, mMaxSizeLimit);
            intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, useWaterMask);
            // As in the picker, the camera is limited to the remaining number of pictures.
            intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, mMaxAllImageSize - getAllImages().size());
            ((Activity) mContext).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
        }
    }

    /**
     * Activity 在 onActivityResult 中调用，处理媒体选择结果
     */
    public void onSelectMediaResult(Intent data) {
        if (data == null) return;
        // The picker returns its paths under "savePhotoPaths"; addImages then inserts them and
        // refreshes the grid.
        ArrayList<String> paths = data.getStringArrayListExtra("savePhotoPaths");
        addImages(paths);
    }

    /**
     * Activity 在 onActivityResult 中调用，处理自定义相机拍照结果
     */
    public void onDefineCameraResult(Intent data) {
        if (data == null) return;
        // The camera returns its paths under its own extra key, and they go through the same
        // addImages flow.
        ArrayList<String> paths = data.getStringArrayListExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PATH);
        addImages(paths);
    }

    /**
     * GONE, not INVISIBLE, so a hidden box takes no layout space.
     */
    public void setVisible(boolean flag) {
        setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops any document download when the box leaves the window, so no callback later tries to
     * show a dialog for a view that is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling makes the OkHttp callbacks take their cancelled paths, which only close the
        // dialog.
        if (mCurrentDownloadCall != null && !mCurrentDownloadCall.isCanceled()) {
            mCurrentDownloadCall.cancel();
        }
        // Also nulls the progress views, so progress updates posted later do nothing.
        dismissDownloadDialog();
    }

    /**
     * A non-Activity context counts as alive, since only an Activity can be finishing or
     * destroyed.
     */
    private boolean isActivityAlive() {
        if (mContext == null) return false;
        if (mContext instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) mContext;
            if (activity.isFinishing()) return false;
            if (activity.isDestroyed()) return false;
        }
        return true;
    }

    /** 显示文件下载的进度 Dialog：标题「正在下载文件…」+ 水平进度条 + "xx%" + 横线 + "取消" */
    private void showDownloadDialog() {
        // Skips the dialog when the Activity is finishing or destroyed.
        if (!isActivityAlive()) return;
        // A translucent, title-less theme lets the window below show through around the card.
        mDownloadDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        // 弹窗内容：进度条 + 文字
        android.widget.LinearLayout layout = new android.widget.LinearLayout(mContext);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        // header 24 / 内容左右 30，底部保留少量给「取消」按钮
        layout.setPadding(dp2px(30), dp2px(24), dp2px(30), dp2px(10));
        // 圆角白色背景
        android.graphics.drawable.GradientDrawable cardBg = new android.graphics.drawable.GradientDrawable();
        cardBg.setColor(getResources().getColor(R.color.white));
        cardBg.setCornerRadius(dp2px(12));
        layout.setBackground(cardBg);
        layout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

        TextView title = new TextView(mContext);
        title.setText("正在下载文件…");
        title.setTextColor(getResources().getColor(R.color.greyblack));
        title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(android.view.Gravity.CENTER);
        layout.addView(title, new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDownloadProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mDownloadProgressBar.setMax(100);
        mDownloadProgressBar.setProgress(0);
        android.widget.LinearLayout.LayoutParams pbParams = new android.widget.LinearLayout.LayoutParams(
                dp2px(190),
                dp2px(6));
        pbParams.topMargin = dp2px(12);
        layout.addView(mDownloadProgressBar, pbParams);

        mDownloadProgressText = new TextView(mContext);
        mDownloadProgressText.setText("0%");
        mDownloadProgressText.setTextColor(getResources().getColor(R.color.color_666666));
        mDownloadProgressText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12);
        mDownloadProgressText.setGravity(android.view.Gravity.CENTER);
        android.widget.LinearLayout.LayoutParams progressTextParams = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressTextParams.topMargin = dp2px(6);
        layout.addView(mDownloadProgressText, progressTextParams);

        // 在弹窗内容上多套一层 FrameLayout（正中居中，wrap_content），避免 Dialog 窗口 MATCH_PARENT
        // 把 LinearLayout 里的内容拉伸；内容以自身尺寸居中。
        android.widget.FrameLayout contentRoot = new android.widget.FrameLayout(mContext);
        android.widget.FrameLayout.LayoutParams rootParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
        contentRoot.addView(layout, rootParams);
        // The FrameLayout root keeps the card at its own size in the center of the full-screen
        // window.
        mDownloadDialog.setContentView(contentRoot);

        // 把 dialog 窗口撑满屏幕，浅遮罩（0.5 透明度）
        android.view.Window win = mDownloadDialog.getWindow();
        if (win != null) {
            // The window fills the screen and dims what is behind it to half strength.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            win.setDimAmount(0.5f);
        }

        // 横线 + "取消" 按钮
        android.view.View divider = new android.view.View(mContext);
        divider.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
        android.widget.LinearLayout.LayoutParams dividerParams = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(1));
        dividerParams.topMargin = dp2px(12);
        // 横线要贯通整个弹窗宽度（延伸到左右外边缘），用负 margin 抵消容器 padding：
        dividerParams.leftMargin = -dp2px(30);
        dividerParams.rightMargin = -dp2px(30);
        layout.addView(divider, dividerParams);

        TextView cancelBtn = new TextView(mContext);
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(getResources().getColor(R.color.color_4F60CB));
        cancelBtn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 15);
        cancelBtn.setGravity(android.view.Gravity.CENTER);
        // 按钮自身上下留小量 padding，让按钮区与进度条保持紧凑间距
        cancelBtn.setPadding(0, dp2px(14), 0, dp2px(10));
        // Cancel stops the HTTP call and closes the dialog; the cancelled callbacks then only
        // close it again, which is harmless.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击取消：停止 HTTP 请求并关闭弹窗
                if (mCurrentDownloadCall != null && !mCurrentDownloadCall.isCanceled()) {
                    mCurrentDownloadCall.cancel();
                }
                dismissDownloadDialog();
            }
        });
        layout.addView(cancelBtn, new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Back presses and outside taps do not close the dialog, so Cancel is the only way out.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
    }

    /** 更新下载进度百分比（主线程调用） */
    private void updateDownloadProgress(int percent) {
        // Returns early once the dialog has been dismissed, because dismiss nulls these views.
        if (mDownloadProgressBar == null || mDownloadProgressText == null) return;
        // Clamps to 0 through 100, the range of the progress bar's max.
        if (percent < 0) percent = 0;
        if (percent > 100) percent = 100;
        mDownloadProgressBar.setProgress(percent);
        mDownloadProgressText.setText(percent + "%");
    }

    /** 关闭下载进度 Dialog */
    private void dismissDownloadDialog() {
        // Dismiss errors are swallowed, and the dialog reference is dropped only if it was
        // showing.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            try {
                mDownloadDialog.dismiss();
            } catch (Exception ignore) {
            }
            mDownloadDialog = null;
        }
        // These run even when no dialog was showing, so the progress views and the stored call are
        // always cleared.
        mDownloadProgressBar = null;
        mDownloadProgressText = null;
        // Clearing the call means a later Cancel or detach no longer holds on to a finished
        // download.
        mCurrentDownloadCall = null;
    }

    /**
     * Rounds to the nearest pixel, so 30dp at density 2.75 gives 82.5 + 0.5 = 83.
     */
    private int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Callbacks for the add tile, successful batch adds, deleting one item, and the box becoming
     * empty.
     */
    public interface OnImageClickListener {
        void onAddClick();

        void onAddSuccess();

        void onDeleteAllSuccess();

        void onDeleteOnePieceSuccess();
    }

    /**
     * Fires when the shared copy counter reaches a queued copy's expected total.
     */
    public interface OnImageDownloadListener {
        void onDownloadSuccess();
    }

    /**
     * Returning false stops the add tile's tap before any picker or camera opens.
     */
    public interface OnAddClickListener {
        boolean onAddClick();
    }

    /**
     * Returning false keeps the item, and no removal or delete callbacks follow.
     */
    public interface OnDeleteClickListener {
        boolean onDeleteClick();
    }

    /**
     * Called on every showMsgTitle, including when the box has no title.
     */
    public interface OnTitleChangeListener {
        void onTitleChange(int currentSize, int maxSize);
    }

    /**
     * Gives every tile the same inset on all four sides, so neighbouring tiles are 2 x mPadding
     * apart.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {

        /**
         * Copied from mPadding when the decoration is built, after init has read the attributes.
         */
        private int margin = mPadding;

        public MarginDecoration(Context context) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // All four offsets are equal, so the outer edge of the grid also gets one mPadding of
            // space.
            outRect.set(margin, margin, margin, margin);
        }
    }
}
