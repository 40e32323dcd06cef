/*
 * Shows an attachment grid: a title with a file count, and a RecyclerView of file tiles with a
 * trailing add tile while editing is on. mDatas backs the grid, and addFileEntity and removeFile
 * keep the add placeholder last and enforce mMaxAllFileSize; each bulk change ends with
 * notifyDataSetChanged and showMsgTitle. Tapping the add tile starts the system picker, and the
 * host Activity must pass its onActivityResult to onFileSelectResult, which copies each pick into
 * the app photo directory. Tapping a file tile opens local paths directly and sends network URLs
 * through onDownLoadFile. That method runs an OkHttp download with a progress dialog and posts all
 * UI work to the main looper.
 */
package com.nordenia.wlbcore.view.wlbfilebox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.tools.FileUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单据附件编辑器
 * 常规单据附件管理控件，支持选择本地任意格式文件，展示文件名+图标，
 * 下载网络文件到本地。
 */
public class WLBFileBox extends LinearLayout {

    /**
     * Minimum item inset in pixels. init raises a smaller file_padding attribute to this value,
     * and MarginDecoration applies it on all four sides.
     */
    private static final int DEFAULT_FILE_PADDING = 30;
    /**
     * Grid column count used when the file_size_one_line attribute is absent.
     */
    private static final int DEFAULT_LINE_FILE_SIZE = 3;
    /**
     * Default cap from the file_max_num attribute. When file_maxsizelimit is false,
     * FILEBOX_NOLIMIT_MAX replaces it.
     */
    public static final int FILEBOX_DEFAULT_NUM = 10;
    public static final int FILEBOX_NOLIMIT_MAX = 100;

    /** 文件选择器请求码 */
    public static final int REQUEST_CODE_FILE_PICK = 9527;

    private Context mContext;
    /**
     * While mCanEdit is true, the last entry is normally the placeholder whose isAdd() is true.
     * Real file counts must therefore come from getAllFileModels, not mDatas.size().
     */
    private List<AttachImageModel> mDatas; // 复用图片模型
    private FileBoxAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private int mPadding;
    /**
     * Upper bound on real files, with the placeholder excluded. addFileEntity, removeFile,
     * onFileSelectResult and the truncation in setAttachments enforce it.
     */
    private int mMaxAllFileSize;
    // 左右间距
    private int mLeftMargin;
    private int mRightMargin;
    private int mLineFileSize;
    private int mAddPicId = -1;
    private int mDeletePicId = -1;
    /**
     * Edit mode decides whether the add placeholder exists and whether delete icons can appear. It
     * starts from file_deletable and is replaced by each setAttachments call.
     */
    private boolean mCanEdit;
    private boolean mCanAdd = true;
    private boolean mCanDelete = true;
    private String titleString;
    private boolean mustinput;
    /**
     * When false, the title omits the count and setAttachments does not truncate its input list.
     */
    private boolean mMaxSizeLimit;
    private TextView tv_title;
    private ImageView icon_mustinput;
    private TextView mast_input_gone;
    private OnFileClickListener mFileClickListener;
    private OnAddClickListener mAddClickListener; // 增加文件前回调（可拦截）
    private OnDeleteClickListener mDeleteClickListener; // 删除文件前回调（可拦截）
    private OnTitleChangeListener mTitleChangeListener; // 标题变化回调

    public WLBFileBox(Context context) {
        super(context);
        init(context, null);
    }

    public WLBFileBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WLBFileBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.layout_wlbfilebox, this, true);
        icon_mustinput = findViewById(R.id.icon_mustinput);
        mast_input_gone = findViewById(R.id.mast_input_gone);
        tv_title = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recyclerview);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LCCFileBox);
        mLeftMargin = typedArray.getDimensionPixelSize(R.styleable.LCCFileBox_file_left_margin, 0);
        mRightMargin = typedArray.getDimensionPixelSize(R.styleable.LCCFileBox_file_right_margin, 0);
        mLineFileSize = typedArray.getInteger(R.styleable.LCCFileBox_file_size_one_line, DEFAULT_LINE_FILE_SIZE);
        mPadding = typedArray.getDimensionPixelSize(R.styleable.LCCFileBox_file_padding, DEFAULT_FILE_PADDING);
        // Clamps the inset to at least DEFAULT_FILE_PADDING. An attribute of 12 px becomes 30 px,
        // while 40 px is kept.
        if (mPadding < DEFAULT_FILE_PADDING) {
            mPadding = DEFAULT_FILE_PADDING;
        }
        mDeletePicId = typedArray.getResourceId(R.styleable.LCCFileBox_file_delete, -1);
        mAddPicId = typedArray.getResourceId(R.styleable.LCCFileBox_file_add, -1);
        mCanEdit = typedArray.getBoolean(R.styleable.LCCFileBox_file_deletable, true);
        mMaxAllFileSize = typedArray.getInteger(R.styleable.LCCFileBox_file_max_num, FILEBOX_DEFAULT_NUM);
        titleString = typedArray.getString(R.styleable.LCCFileBox_file_titleString);
        mustinput = typedArray.getBoolean(R.styleable.LCCFileBox_file_mustinput, false);
        mMaxSizeLimit = typedArray.getBoolean(R.styleable.LCCFileBox_file_maxsizelimit, true);
        typedArray.recycle();
        // Must run after the attributes are read. The grid column count, the side padding and the
        // adapter's tile width all come from them, and the adapter constructor adds the
        // placeholder when mCanEdit is true.
        initData(context);
        icon_mustinput.setVisibility(mustinput ? View.VISIBLE : View.GONE);
        mast_input_gone.setVisibility(mustinput ? View.GONE : View.VISIBLE);
        // With no limit, the cap becomes FILEBOX_NOLIMIT_MAX, so adding still stops at 100 files
        // even though the title shows no count.
        if (!mMaxSizeLimit) {
            mMaxAllFileSize = FILEBOX_NOLIMIT_MAX;
        }
        // An empty title hides the whole title row (R.id.layout) rather than showing a bare count.
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(View.GONE);
            icon_mustinput.setVisibility(View.GONE);
            mast_input_gone.setVisibility(View.VISIBLE);
            findViewById(R.id.layout).setVisibility(View.GONE);
        } else {
            showMsgTitle(0, mMaxAllFileSize);
        }
    }

    private void initData(Context context) {
        mDatas = new ArrayList<>();
        // file_size_one_line must be at least 1. GridLayoutManager rejects a smaller span count,
        // and the adapter divides the screen width by this value.
        GridLayoutManager layoutManager = new GridLayoutManager(context, mLineFileSize);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MarginDecoration());
        // The margin attributes become this view's own horizontal padding. The adapter subtracts
        // the same margins from the screen width when it sizes tiles.
        setPadding(mLeftMargin, 0, mRightMargin, 0);
        mAdapter = new FileBoxAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The listener is told before the empty-title check, so hosts get count updates even when the
     * built-in title is hidden. For example, 2 files with a cap of 10 and the limit on gives
     * "title(2/10)".
     */
    public void showMsgTitle(int i, int MaxAllFileSize) {
        if (mTitleChangeListener != null) {
            mTitleChangeListener.onTitleChange(i, MaxAllFileSize);
        }
        if (TextUtils.isEmpty(titleString)) {
            return;
        }
        tv_title.setVisibility(View.VISIBLE);
        if (mMaxSizeLimit) {
            tv_title.setText(titleString + "(" + i + "/" + MaxAllFileSize + ")");
        } else {
            tv_title.setText(titleString);
        }
    }

    /**
     * Hiding repeats the logic in init. A non-empty title is drawn with the current file count,
     * not 0.
     */
    public void setTitleString(String titleString) {
        this.titleString = titleString;
        if (TextUtils.isEmpty(titleString)) {
            tv_title.setVisibility(View.GONE);
            icon_mustinput.setVisibility(View.GONE);
            mast_input_gone.setVisibility(View.VISIBLE);
            findViewById(R.id.layout).setVisibility(View.GONE);
        } else {
            showMsgTitle(getAllFileCount(), mMaxAllFileSize);
        }
    }

    /**
     * Exactly one of the two indicator views is visible at a time.
     */
    public void setMustinput(boolean mustinput) {
        this.mustinput = mustinput;
        icon_mustinput.setVisibility(mustinput ? View.VISIBLE : View.GONE);
        mast_input_gone.setVisibility(mustinput ? View.GONE : View.VISIBLE);
    }

    /**
     * This flag is checked only when the add tile is tapped; the tile itself stays visible.
     */
    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
    }

    /**
     * The flag is read at bind time, and the adapter is not notified here. Tiles already bound
     * keep their delete icon until they are rebound.
     */
    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }

    /**
     * Existing files are not trimmed and the title is not redrawn. The new cap applies to later
     * additions and title updates.
     */
    public void setMaxAllFileSize(int maxAllFileSize) {
        mMaxAllFileSize = maxAllFileSize;
    }

    public int getMaxAllFileSize() {
        return mMaxAllFileSize;
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        mFileClickListener = listener;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mAddClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mDeleteClickListener = listener;
    }

    public void setTitleChangeListener(OnTitleChangeListener listener) {
        mTitleChangeListener = listener;
    }

    /**
     * 加载数据
     *
     * @param models    列表 (url/name/type)
     * @param canDelete 是否可以编辑
     */
    public void setAttachments(List<AttachImageModel> models, boolean canDelete) {
        // Rebuilds the list from scratch. The placeholder goes in first so that addFileEntity
        // inserts each model just before it. With the limit on, a cap of 10 and 15 models, only
        // the first 10 are passed on.
        mCanEdit = canDelete;
        mDatas.clear();
        if (canDelete) {
            AttachImageModel addModel = new AttachImageModel();
            addModel.setAdd(true);
            mDatas.add(addModel);
        }
        if (models != null && models.size() > 0) {
            // When editing is off there is no placeholder, and addFileEntity appends without a cap
            // check. In that case this min is the only bound on the list size.
            int max = mMaxSizeLimit ? Math.min(models.size(), mMaxAllFileSize) : models.size();
            for (int i = 0; i < max; i++) {
                addFileEntity(models.get(i));
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllFileCount(), mMaxAllFileSize);
    }

    /**
     * 获取全部文件模型
     */
    public List<AttachImageModel> getAllFileModels() {
        // Filters out the placeholder. The returned list is new but holds the same model objects,
        // so changing them changes the grid's data.
        List<AttachImageModel> result = new ArrayList<>();
        if (mDatas != null) {
            for (AttachImageModel model : mDatas) {
                if (!model.isAdd()) {
                    result.add(model);
                }
            }
        }
        return result;
    }

    /**
     * 获取文件数量
     */
    public int getAllFileCount() {
        // Builds a new filtered list on each call, so the count costs a full pass over mDatas.
        return getAllFileModels().size();
    }

    /**
     * 获取需要上传的文件路径列表（本地选择的文件，网络文件除外）
     */
    public ArrayList<String> getUploadFiles() {
        // Entries that AttachImageTool.imageFromNetwork classifies as network URLs are left out.
        // Picked files are included, and so are entries whose URL was replaced by a local path
        // after a download.
        ArrayList<String> list = new ArrayList<>();
        for (AttachImageModel model : getAllFileModels()) {
            String url = model.getUrl();
            if (!TextUtils.isEmpty(url) && !AttachImageTool.imageFromNetwork(url)) {
                list.add(url);
            }
        }
        return list;
    }

    /**
     * Joins display names with str between them. Network entries use name.type, or nothing when
     * the name is empty; local entries use the text after the last slash of the path. With ",", a
     * network entry named "a" of type "pdf" followed by local "/x/b.txt" gives "a.pdf,b.txt".
     */
    public String getUploadFileNames(String str) {
        StringBuilder sb = new StringBuilder();
        List<AttachImageModel> attachImageModelList = getAllFileModels();
        for (int i = 0; i < attachImageModelList.size(); i++) {
            AttachImageModel model = attachImageModelList.get(i);
            String url = model.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (AttachImageTool.imageFromNetwork(url)) {
                    String name = model.getName();
                    String type = model.getType();
                    sb.append(TextUtils.isEmpty(name) ? "" : name + (TextUtils.isEmpty(type) ? "" : "." + type));
                } else {
                    int sep = url.lastIndexOf("/");
                    sb.append(sep >= 0 ? url.substring(sep + 1) : url);
                }
                // The separator follows every entry with a URL except the last one in the list. If
                // the trailing entries have empty URLs, the string can end with a separator, and
                // the endsWith check below strips one.
                if (i < attachImageModelList.size() - 1) {
                    sb.append(str);
                }
            }
        }
        String names = sb.toString();
        if (names.endsWith(str)) {
            names = names.substring(0, names.length() - str.length());
        }
        return names;
    }

    /**
     * 移除所有文件
     */
    public void removeAllFiles() {
        // In edit mode the list is reset to just the placeholder. onDeleteAllSuccess fires even
        // when the list was already empty.
        if (mDatas != null) {
            mDatas.clear();
            if (mCanEdit) {
                AttachImageModel addModel = new AttachImageModel();
                addModel.setAdd(true);
                mDatas.add(addModel);
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(0, mMaxAllFileSize);
        if (mFileClickListener != null) {
            mFileClickListener.onDeleteAllSuccess();
        }
    }

    /**
     * 打开系统文件选择器（要求 mContext 为 Activity）
     */
    public void openFilePicker() {
        // Asks for any MIME type, openable content only, with multiple selection allowed. The
        // result comes back through the Activity's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // mContext must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) mContext;
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICK);
    }

    /**
     * 在 onActivityResult 里调用
     */
    public void onFileSelectResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, cancelled picks and null data are ignored, so the host
        // can call this from every onActivityResult.
        if (requestCode != REQUEST_CODE_FILE_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // A multi-selection arrives in ClipData, while a single pick may set only getData, so both
        // sources are checked.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The cap is checked before each copy. With 8 of 10 files present and 5 picked, only
            // the first 2 are copied.
            if (getAllFileCount() >= mMaxAllFileSize) {
                break;
            }
            // A null result from the copy skips the entry without any message.
            String localPath = copyUriToLocal(uri);
            if (localPath != null) {
                AttachImageModel model = new AttachImageModel();
                model.setUrl(localPath);
                String fileName = getFileNameFromUri(uri);
                String fileType = "";
                // Splits on the last dot: "report.final.pdf" gives the name "report.final" and the
                // type "pdf". A name without a dot keeps an empty type.
                if (fileName != null && fileName.contains(".")) {
                    fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    fileName = fileName.substring(0, fileName.lastIndexOf("."));
                }
                model.setName(fileName != null ? fileName : "file");
                model.setType(fileType);
                model.setAdd(false);
                addFileEntity(model);
            }
        }
        // onAddSuccess fires even when nothing was added, for example when every copy failed or
        // the cap was already reached.
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllFileCount(), mMaxAllFileSize);
        if (mFileClickListener != null) {
            mFileClickListener.onAddSuccess();
        }
    }

    private String copyUriToLocal(Uri uri) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Drops any directory part of the display name, split on either slash kind, so
            // "a/b\c.txt" becomes "c.txt".
            String fileName = getFileNameFromUri(uri);
            if (fileName != null) {
                int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
                fileName = fileName.substring(sep + 1);
            }
            // Empty, "." and ".." names fall back to "file_" plus the current milliseconds.
            if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
                fileName = "file_" + System.currentTimeMillis();
            }
            String dicPath = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_PHOTO_DIC_NAME);
            File destFile = new File(dicPath, fileName);
            // Comparing canonical paths rejects any name whose resolved parent is not the target
            // directory itself.
            File baseDir = new File(dicPath).getCanonicalFile();
            if (!baseDir.equals(destFile.getCanonicalFile().getParentFile())) {
                return null;
            }
            inputStream = mContext.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            // A file of the same name is overwritten, so two picks with the same display name end
            // up at one path.
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            inputStream.close();
            return destFile.getAbsolutePath();
        } catch (Exception e) {
            closeSilently(fileOutputStream);
            closeSilently(inputStream);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For content URIs, the provider's DISPLAY_NAME is preferred. Otherwise, or when that column
     * is missing, the last path segment is used. Returns null when neither gives a name, such as
     * for a path with no slash.
     */
    private String getFileNameFromUri(Uri uri) {
        String fileName = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex >= 0) {
                            fileName = cursor.getString(nameIndex);
                        }
                    }
                } finally {
                    // The finally block closes the cursor even when reading the column throws.
                    cursor.close();
                }
            }
        }
        if (fileName == null) {
            String path = uri.getPath();
            if (path != null) {
                int separatorIndex = path.lastIndexOf('/');
                if (separatorIndex != -1) {
                    fileName = path.substring(separatorIndex + 1);
                }
            }
        }
        return fileName;
    }

    /**
     * In edit mode with the placeholder last, the model goes just before it, so [A, B, +] becomes
     * [A, B, C, +]. At the cap the model is dropped without notice, and the placeholder stays. In
     * every other case the model is appended with no cap check.
     */
    private void addFileEntity(AttachImageModel model) {
        if (mDatas == null) {
            return;
        }
        if (mCanEdit && mDatas.size() > 0 && mDatas.get(mDatas.size() - 1).isAdd()) {
            if (getAllFileCount() < mMaxAllFileSize) {
                int count = mDatas.size() - 1;
                model.setAdd(false);
                mDatas.add(count, model);
            }
        } else {
            model.setAdd(false);
            mDatas.add(model);
        }
    }

    /**
     * After the removal, edit mode adds a placeholder at the end if none is left and the count is
     * below the cap. An out-of-range index, such as NO_POSITION (-1) from an unbound tile, removes
     * nothing but still refreshes the grid and title.
     */
    private void removeFile(int i) {
        if (mDatas != null && i >= 0 && i < mDatas.size()) {
            mDatas.remove(i);
            if (mCanEdit) {
                boolean canAdd = false;
                for (AttachImageModel model : mDatas) {
                    if (model.isAdd()) {
                        canAdd = true;
                        break;
                    }
                }
                if (!canAdd && getAllFileCount() < mMaxAllFileSize) {
                    AttachImageModel addModel = new AttachImageModel();
                    addModel.setAdd(true);
                    mDatas.add(addModel);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        showMsgTitle(getAllFileCount(), mMaxAllFileSize);
    }

    /**
     * 根据文件扩展名返回对应图标资源ID
     */
    private int getFileIconRes(String filePath) {
        if (filePath == null) {
            return R.mipmap.icon_other;
        }
        String lower = filePath.toLowerCase();
        // Matching uses the suffix of the lowercased path, so "A.PDF" gets the PDF icon. A query
        // string after the extension prevents a match.
        if (lower.endsWith(".pdf")) {
            return R.mipmap.pdf;
        } else if (lower.endsWith(".xlsx")) {
            return R.mipmap.xlsx;
        } else if (lower.endsWith(".xls")) {
            return R.mipmap.xls;
        } else if (lower.endsWith(".docx")) {
            return R.mipmap.docx;
        } else if (lower.endsWith(".doc")) {
            return R.mipmap.doc;
        } else if (lower.endsWith(".pptx")) {
            return R.mipmap.pptx;
        } else if (lower.endsWith(".ppt")) {
            return R.mipmap.ppt;
        } else if (lower.endsWith(".txt")) {
            return R.mipmap.txt;
        }else {
            // Pictures get the loading placeholder icon rather than a thumbnail. Videos and all
            // other types share the generic icon.
            if (AttachImageTool.isPictureFromURL(lower)) {
                return R.mipmap.image_placeholder_loading;
            } else if (AttachImageTool.isVideoFromURL(lower)) {
                return R.mipmap.icon_other;
            } else {
                return R.mipmap.icon_other;
            }
        }
    }

    /**
     * 获取文件显示名称（name.type 或 url 文件名）
     */
    private String getDisplayName(AttachImageModel model) {
        // A name with an empty type gives just the name. A URL "/x/y.pdf" gives "y.pdf". An empty
        // URL, or one that ends with a slash, gives "file".
        if (!TextUtils.isEmpty(model.getName())) {
            String type = model.getType();
            return model.getName() + (TextUtils.isEmpty(type) ? "" : "." + type);
        }
        String url = model.getUrl();
        if (!TextUtils.isEmpty(url)) {
            int lastSlash = url.lastIndexOf("/");
            if (lastSlash >= 0 && lastSlash < url.length() - 1) {
                return url.substring(lastSlash + 1);
            }
        }
        return "file";
    }

    // 持有当前下载 Call，用于取消
    private Call mCurrentDownloadCall;
    // 下载进度对话框
    private Dialog mDownloadDialog;
    /**
     * These views exist only while the dialog is built. dismissDownloadDialog clears them so that
     * late progress posts do nothing.
     */
    private ProgressBar mDownloadProgressBar;
    private TextView mDownloadProgressText;

    private void onDownLoadFile(int pos, String url) {
        // 如果本地已有缓存文件，直接打开
        if (url.startsWith("/") || url.startsWith("file://")) {
            String localPath = url.startsWith("file://") ? url.substring("file://".length()) : url;
            File localFile = new File(localPath);
            if (localFile.exists() && localFile.length() > 0) {
                openLocalFile(localPath, localFile.getName());
                return;
            }
        }
        // 构建本地保存路径
        String localName;
        if (url.contains("?")) {
            String path = url.substring(0, url.indexOf("?"));
            localName = path.substring(path.lastIndexOf("/") + 1);
        } else {
            localName = url.substring(url.lastIndexOf("/") + 1);
        }
        String fileDir = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_PHOTO_DIC_NAME);
        String localPath = fileDir + localName;
        File localFile = new File(localPath);
        // An existing non-empty file is reused without being checked against the server.
        if (localFile.exists() && localFile.length() > 0) {
            openLocalFile(localPath, localName);
            return;
        }
        // 显示下载进度对话框
        new Handler(Looper.getMainLooper()).post(() -> showDownloadDialog());
        // 异步下载 + 进度回调
        mCurrentDownloadCall = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        // The call is stored so the dialog's cancel button and onDetachedFromWindow can cancel it.
        // enqueue runs these callbacks off the main thread, so every UI step below is posted to
        // the main looper. Posts run in order, so any dismiss a callback posts comes after the
        // earlier posted show.
        mCurrentDownloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message is cleaned before display. A cancelled call only dismisses the
                // dialog and shows no error.
                String msg = sanitizeFailDetail(e != null && e.getMessage() != null
                        ? e.getMessage() : "未知错误");
                new Handler(Looper.getMainLooper()).post(() -> {
                    dismissDownloadDialog();
                    if (call.isCanceled()) {
                        return;
                    }
                    if (isActivityAlive()) {
                        NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" +
                                msg, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cancel that happened before the response arrived closes the response and
                // dialog without writing anything.
                if (call.isCanceled()) {
                    response.close();
                    dismissOnMain();
                    return;
                }
                // Responses outside 2xx report only the status, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    String msg = "HTTP " + response.code();
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        dismissDownloadDialog();
                        if (isActivityAlive()) {
                            NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" + msg, null);
                        }
                    });
                    return;
                }
                // OkHttp reports -1 when the length is unknown. In that case no progress is posted
                // and the bar stays at 0%.
                long totalLength = response.body().contentLength();
                InputStream inputStream = response.body().byteStream();
                String fileName;
                if (url.contains("?")) {
                    String path = url.substring(0, url.indexOf("?"));
                    fileName = path.substring(path.lastIndexOf("/") + 1);
                } else {
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                }
                // Uses the same query-stripped name as the cache lookup above, so the next tap
                // finds this file.
                String filePath = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_PHOTO_DIC_NAME) + fileName;
                File file = new File(filePath);
                // Deletes any existing copy first. The earlier lookup already skipped non-empty
                // files, so this mostly clears empty leftovers.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    int read;
                    long downloadedLength = 0;
                    while ((read = inputStream.read(buf)) != -1) {
                        // 检查下载是否中断
                        if (call.isCanceled()) {
                            closeSilently(fos);
                            closeSilently(inputStream);
                            file.delete();
                            dismissOnMain();
                            return;
                        }
                        fos.write(buf, 0, read);
                        downloadedLength += read;
                        // 更新进度（在主线程）
                        if (totalLength > 0) {
                            // The long arithmetic keeps downloadedLength*100 from overflowing int.
                            // 3,000,000 bytes of 4,000,000 gives 75. One post is queued per chunk.
                            int progress = (int) (downloadedLength * 100 / totalLength);
                            new Handler(Looper.getMainLooper()).post(() ->
                                    updateDownloadProgress(progress));
                        }
                    }
                    fos.close();
                    inputStream.close();
                } catch (Exception e) {
                    closeSilently(fos);
                    closeSilently(inputStream);
                    // 下载异常，删除残缺文件
                    if (file.exists()) {
                        file.delete();
                    }
                    if (call.isCanceled()) {
                        dismissOnMain();
                        return;
                    }
                    String msg = sanitizeFailDetail(e.getMessage() != null ? e.getMessage()
                            : e.getClass().getSimpleName());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        dismissDownloadDialog();
                        if (isActivityAlive()) {
                            NormalDialog.showInfoMessage(mContext, "提示", "文件下载失败：" +
                                    msg, null);
                        }
                    });
                    return;
                }
                // 更新 mDatas
                mDatas.get(pos).setUrl(filePath);
                // 关闭进度框，打开文件
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Before this post, the tapped entry's url was set to the downloaded path.
                    // Later taps then take the local branch, and getUploadFiles counts the file as
                    // local.
                    dismissDownloadDialog();
                    openLocalFile(filePath, fileName);
                });
            }
        });
    }

    /** 使用系统 Intent 打开本地文件 */
    private void openLocalFile(String filePath, String fileName) {
        // Nothing opens once the Activity is finishing or destroyed. The no-app message appears
        // both when no app resolves the intent and when starting it throws.
        if (!isActivityAlive()) {
            return;
        }
        Intent intent = FileUtil.openFile(filePath, fileName, mContext);
        if (intent == null || intent.resolveActivity(mContext.getPackageManager()) == null) {
            showNoAppTip(fileName);
            return;
        }
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            showNoAppTip(fileName);
        }
    }

    /** 根据文件名弹出"未安装可打开X的应用"的极简提示框 */
    private void showNoAppTip(String fileName) {
        if (!isActivityAlive()) {
            return;
        }
        // Picks the message by lowercased extension: PDF, the six Office extensions, text, or a
        // generic message.
        String lower = (fileName == null) ? "" : fileName.toLowerCase();
        String msg;
        if (lower.endsWith(".pdf")) {
            msg = "未安装可打开 PDF 的应用";
        } else if (lower.endsWith(".pptx") || lower.endsWith(".ppt") || lower.endsWith(".xlsx") || lower.endsWith(".xls") || lower.endsWith(".docx") || lower.endsWith(".doc")) {
            msg = "未安装可打开 Office 文档的应用";
        } else if (lower.endsWith(".txt")) {
            msg = "未安装可打开文本文件的应用";
        } else {
            msg = "未安装可打开此文件的应用";
        }
        NormalDialog.showInfoMessage(mContext, "提示", msg, null);
    }

    /** 显示下载进度对话框 */
    private void showDownloadDialog() {
        if (!isActivityAlive()) {
            return;
        }
        // Built in code as a translucent full-screen dialog. Its centred white rounded card holds
        // the tip, a 0–100 horizontal bar, a percent label and a cancel button.
        mDownloadDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dp2px(30), dp2px(24), dp2px(30), dp2px(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(12));
        layout.setBackground(bg);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 提示文字
        TextView tvTip = new TextView(mContext);
        tvTip.setText("正在下载文件…");
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setGravity(Gravity.CENTER);
        layout.addView(tvTip);
        // 进度条
        mDownloadProgressBar = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        mDownloadProgressBar.setMax(100);
        mDownloadProgressBar.setProgress(0);
        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(dp2px(190), dp2px(6));
        pbParams.topMargin = dp2px(12);
        layout.addView(mDownloadProgressBar, pbParams);
        // 百分比文字
        mDownloadProgressText = new TextView(mContext);
        mDownloadProgressText.setText("0%");
        mDownloadProgressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDownloadProgressText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams ptParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ptParams.topMargin = dp2px(6);
        layout.addView(mDownloadProgressText, ptParams);
        // 取消按钮
        TextView btnCancel = new TextView(mContext);
        btnCancel.setText("取消");
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setPadding(0, dp2px(14), 0, dp2px(10));
        // Cancel stops the call and closes the dialog at once. The callbacks then see isCanceled
        // and show no error.
        btnCancel.setOnClickListener(v -> {
            if (mCurrentDownloadCall != null && !mCurrentDownloadCall.isCanceled()) {
                mCurrentDownloadCall.cancel();
            }
            dismissDownloadDialog();
        });
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = dp2px(12);
        layout.addView(btnCancel, btnParams);

        FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        FrameLayout container = new FrameLayout(mContext);
        container.addView(layout, outerParams);
        mDownloadDialog.setContentView(container);
        Window window = mDownloadDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        // Not cancelable, so Back does not close it; only the cancel button or a download callback
        // does.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
    }

    /** 更新下载进度（必须在主线程调用） */
    private void updateDownloadProgress(int progress) {
        // Returns when the dialog's views are gone, so progress posts queued before a dismiss do
        // nothing. Values are clamped to 0–100.
        if (mDownloadProgressBar == null || mDownloadProgressText == null) {
            return;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        mDownloadProgressBar.setProgress(progress);
        mDownloadProgressText.setText(progress + "%");
    }

    /** 关闭下载进度对话框 */
    private void dismissDownloadDialog() {
        // The view and call references are cleared even when the dialog was not showing. Cancel
        // and detach then cannot act on a call that has already finished.
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            try {
                mDownloadDialog.dismiss();
            } catch (Exception ignored) {
            }
            mDownloadDialog = null;
        }
        mDownloadProgressBar = null;
        mDownloadProgressText = null;
        mCurrentDownloadCall = null;
    }

    /**
     * Background callbacks use this because the dialog must be dismissed on the main thread.
     */
    private void dismissOnMain() {
        new Handler(Looper.getMainLooper()).post(this::dismissDownloadDialog);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels any running download and closes its dialog.
        if (mCurrentDownloadCall != null && !mCurrentDownloadCall.isCanceled()) {
            mCurrentDownloadCall.cancel();
        }
        dismissDownloadDialog();
    }

    /** Activity 是否仍处于存活状态，避免在已 finish / destroy 的 Activity 上弹窗 */
    private boolean isActivityAlive() {
        // A non-Activity context counts as alive, so dialogs are still attempted with it.
        if (mContext == null) {
            return false;
        }
        if (mContext instanceof Activity) {
            Activity act = (Activity) mContext;
            return !act.isFinishing() && !act.isDestroyed();
        }
        return true;
    }

    /**
     * 确保失败描述为单个干净短串，不含换行 / HTML 标签 / 控制字符。
     */
    private String sanitizeFailDetail(String raw) {
        // Replaces tags with spaces, decodes four entities, and drops control characters other
        // than tab, CR and LF. It then collapses whitespace and cuts the text at 200 characters
        // plus "...". "<b>Timeout</b>\n  reading" becomes "Timeout reading".
        if (raw == null) {
            return "";
        }
        String s = raw.replaceAll("<[^>]+>", " ");
        s = s.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                .replace("&nbsp;", " ");
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\t' || c == '\n' || c == '\r' || c >= 0x20) {
                sb.append(c);
            }
        }
        s = sb.toString().replaceAll("\\s+", " ").trim();
        if (s.length() > 200) {
            s = s.substring(0, 200) + "...";
        }
        return s;
    }

    private static int getScreenWidth(Context context) {
        // Returns the full display width, not this view's width; the adapter sizes tiles from it.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    // ==================== VH ====================

    private static class FileBoxVH extends RecyclerView.ViewHolder {
        ImageView ivFileIcon;
        TextView tvFileName;
        ImageView ivDelete;

        FileBoxVH(View itemView) {
            super(itemView);
            // Looks up the icon, name and delete views from layout_file_box_item once per holder.
            ivFileIcon = itemView.findViewById(R.id.iv_file_icon);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    // ==================== Adapter ====================

    private class FileBoxAdapter extends RecyclerView.Adapter<FileBoxVH> {

        private int itemWidth;

        /**
         * mDatas starts empty in initData, so the first placeholder is added here. Tile width is
         * (screen − left − right) / columns − 2×mPadding, so a tile plus its insets fills one
         * column. A 1080 px screen with no margins, 3 columns and padding 30 gives 360 − 60 = 300
         * px.
         */
        FileBoxAdapter() {
            if (mCanEdit) {
                AttachImageModel addModel = new AttachImageModel();
                addModel.setAdd(true);
                mDatas.add(addModel);
            }
            int screenWidth = getScreenWidth(mContext);
            int available = screenWidth - mLeftMargin - mRightMargin;
            int itemPadding = 2 * mPadding;
            itemWidth = (available / mLineFileSize) - itemPadding;
        }

        @NonNull
        @Override
        public FileBoxVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_file_box_item, parent, false);
            // Tiles are square, and their height uses the computed width.
            itemView.getLayoutParams().width = itemWidth;
            itemView.getLayoutParams().height = itemWidth;
            return new FileBoxVH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final FileBoxVH holder, int position) {
            // The add tile is recognised by three conditions together: edit mode, last position
            // and the isAdd flag. Any other entry binds as a file tile.
            if (mCanEdit && position == getItemCount() - 1
                    && mDatas.get(position).isAdd()) {
                // "添加" 按钮
                holder.ivFileIcon.setImageResource(mAddPicId == -1 ? R.mipmap.ic_camera_bgcommon : mAddPicId);
                holder.tvFileName.setText("");
                holder.ivDelete.setVisibility(GONE);
                holder.itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // An OnAddClickListener that returns false blocks the picker.
                        // OnFileClickListener.onAddClick hears about the tap only after that check
                        // passes.
                        if (!mCanAdd) return;
                        if (mAddClickListener != null && !mAddClickListener.onAddClick()) return;
                        if (mFileClickListener != null) {
                            mFileClickListener.onAddClick();
                        }
                        openFilePicker();
                    }
                });
            } else {
                AttachImageModel model = mDatas.get(position);
                String url = model.getUrl();
                holder.ivFileIcon.setImageResource(getFileIconRes(url));
                holder.tvFileName.setText(getDisplayName(model));
                if (mCanEdit && mCanDelete) {
                    holder.ivDelete.setVisibility(VISIBLE);
                    holder.ivDelete.setBackgroundResource(mDeletePicId == -1 ? R.mipmap.imagebox_delete : mDeletePicId);
                    holder.ivDelete.setOnClickListener(v -> {
                        // An OnDeleteClickListener that returns false keeps the file. The position
                        // is read at click time, so earlier removals are taken into account.
                        if (mDeleteClickListener != null && !mDeleteClickListener.onDeleteClick()) return;
                        int pos = holder.getAdapterPosition();
                        removeFile(pos);
                        if (mFileClickListener != null) {
                            mFileClickListener.onDeleteOnePieceSuccess();
                            // Removing the last file fires both onDeleteOnePieceSuccess and
                            // onDeleteAllSuccess.
                            if (getAllFileCount() == 0) {
                                mFileClickListener.onDeleteAllSuccess();
                            }
                        }
                    });
                } else {
                    holder.ivDelete.setVisibility(GONE);
                }
                holder.itemView.setOnClickListener(v -> {
                    // The position is resolved at click time. Whether the entry is downloaded or
                    // opened depends on imageFromNetwork applied to its current url.
                    String currentUrl = mDatas.get(holder.getAdapterPosition()).getUrl();
                    if (TextUtils.isEmpty(currentUrl)) {
                        WLBToast.showToast(mContext, "无法打开文件");
                        return;
                    }
                    if (AttachImageTool.imageFromNetwork(currentUrl)) {
                        onDownLoadFile(holder.getAdapterPosition(), currentUrl);
                    } else {
                        openLocalFile(currentUrl, getDisplayName(mDatas.get(holder.getAdapterPosition())));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // mDatas is created before the adapter, so the null branch matters only if the list is
            // dropped later.
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    // ==================== 其他 ====================

    private void closeSilently(Closeable c) {
        // Close errors are ignored so that cleanup never hides the original failure.
        if (c == null) return;
        try { c.close(); } catch (Exception ignored) { }
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    private int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private class MarginDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every tile gets the same inset on all sides, so neighbours are 2×mPadding apart,
            // which matches the adapter's width calculation.
            outRect.set(mPadding, mPadding, mPadding, mPadding);
        }
    }

    // ==================== 回调接口 ====================

    public interface OnFileClickListener {
        /**
         * Fires before the picker opens. onAddSuccess follows after picker results are handled,
         * onDeleteOnePieceSuccess after a tile's delete, and onDeleteAllSuccess when the list
         * empties or removeAllFiles runs.
         */
        void onAddClick();
        void onAddSuccess();
        void onDeleteOnePieceSuccess();
        void onDeleteAllSuccess();
    }

    public interface OnAddClickListener {
        /**
         * Return false to stop the picker from opening.
         */
        boolean onAddClick();
    }

    public interface OnDeleteClickListener {
        /**
         * Return false to keep the file.
         */
        boolean onDeleteClick();
    }

    public interface OnTitleChangeListener {
        /**
         * Called on every showMsgTitle with the real file count and the cap, even when the title
         * is hidden.
         */
        void onTitleChange(int currentSize, int allSize);
    }

}
