/*
 * Drives one customer store visit from arrival to departure, starting from a visit model that
 * startActivity puts in the intent and getPageParam reads back. The screen is filled once from
 * that model, and its action paths are gated by checkValidate until the visit is signed in.
 * Signing in and out takes a location fix, checks the distance to the customer, and posts to the
 * server. The store photo, the check photos and the summary are uploaded right after each edit,
 * and the shared bUploading flag blocks leaving while one is in flight. Opening a bill registers a
 * receiver whose broadcast triggers getMsg, which reloads the counters and the bill list.
 */
package com.nordenia.wlbonline.other.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.BillType;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.network.DownLoadImageService;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.MapUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbphoto.LCCSelectMediaDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.other.adapter.VisitCtypeItemAdapter;
import com.nordenia.wlbonline.other.model.SignArriveDataModel;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;
import com.nordenia.wlbonline.other.receiver.VisitStoreReceiver;
import com.nordenia.wlbonline.other.tool.GetVisitCtypeInfoListner;
import com.nordenia.wlbonline.other.tool.VisitCtypeUtil;
import com.nordenia.wlbonline.report.activity.BusinessProgressReportActivity;
import com.nordenia.wlbonline.report.activity.ReconciliationActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zalderex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户拜访主界面
 */
@BaiduStatistics(value = "客户拜访-业务界面")
public class VisitCtypeMainActivity extends BaseModelActivity implements VisitStoreReceiver.Message {
    /**
     * Extra key shared by startActivity, which writes the serialized visit model, and
     * getPageParam, which reads it back.
     */
    private final static String INTENT_VISITCTYPEINFOMODEL = "visitctypeinfomodel";
    /**
     * Static, so every instance of this screen shares it; runOnQueue creates it lazily, and as a
     * single-thread executor it runs store photo downloads one at a time in the order they were
     * submitted.
     */
    private static ExecutorService singleExecutor;//单线程执行图片下载任务
    //声明控件
    private LinearLayout ll_nav_title, ll_store_photo, ll_unarrive_view, ll_unarrive_number, ll_debt_total, ll_visit_last, ll_sale_last, ll_btn_arrive, ll_visitctype_arrive;
    /**
     * Each of the four bill shortcuts pairs an image with a text view, and the click dispatcher
     * sends both views of a pair to the same bill type.
     */
    private ImageView ctype_head_picture, img_visitctype_order, img_visitctype_sale, img_visitctype_back, img_visitctype_gathering;
    private WLBTextViewParent text_cfullname, txt_unarrive_number, txt_debt_total, txt_visit_last_day, txt_sale_last_total, txt_sale_last_day, txt_visitctype_order,
            txt_visitctype_sale, txt_visitctype_back, txt_visitctype_gathering, txt_visitctype_state, txt_visitctype_arrivetime;
    private WLBButtonParent btn_arrive, btn_leave;
    private WLBEditText edt_visitctype_summary;
    private WLBImageBox visitctype_check_imgbox;
    private RecyclerView recycler_item; //单据列表
    /**
     * True only between registerBillReceiver and unregisterReceiver. The guard matters because
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered.
     */
    private boolean mReceiverTag = false; // 广播接受者标识
    private VisitStoreReceiver myReceiver = null;// 广播实例
    // 门店照片
    private int mStoreMaxImageSize = 1; //最大图片数
    /**
     * Store photo entries; entries whose isAdd flag is true are skipped by getAllFiles and
     * getAllImages, so only real photos reach browsing and upload.
     */
    private List<AttachImageModel> mStorePhoto = new ArrayList<>();
    /**
     * Generated file names of network photos already copied to local storage by
     * onDownLoadStorePhoto. getImageNames and getUploadImages read it by the same index as
     * getAllImages.
     */
    private ArrayList<String> mUploadImages = new ArrayList<>();
    /**
     * Routes the next onActivityResult either to the store photo (true) or to the check image box
     * (false). toCamera and the permission grant in toMediaSelect set it; each handled result and
     * each box add click clear it.
     */
    private boolean hasStorePhotoClick = false;//是否点击了拍照上传
    /**
     * Set by the box's own add click and consumed in onAddSuccess, so check photos are uploaded
     * only when the add came from a user tap in the box.
     */
    private boolean hasStoreCheckPhotosClick = false;//是否点击了验收图片上传
    /**
     * One flag shared by all three upload calls; each sets it before posting and clears it on any
     * response or failure, and submitData refuses a sign-out while it is true.
     */
    private boolean bUploading = false; //是否正在上传照片
    /**
     * Read once when the activity is built; submitData parses it as a double, and only a value
     * above zero turns on the radius check.
     */
    private String visitradius = AppConfig.getAppParams().getValue("sys_visitradius"); //系统参数拜访距离
    /**
     * Decides between the picker path and the camera-only path for the store photo, and is also
     * handed to the check image box in personalMethod.
     */
    private boolean canchoosealbum= ConfigComm.canChooseAlbum();  //是否可以从相册中选择(true 可以，false 不可以）

    /**
     * Loaded from the intent, replaced wholesale by getMsg after a bill broadcast, and mutated in
     * place by arriveOrLeave (visit id and bill state).
     */
    private VisitCtypeInfoModel visitCtypeInfoModel;
    /**
     * Created in updateView. personalMethod attaches the item listener to it and getMsg resets its
     * data, so both need updateView to have run first.
     */
    private VisitCtypeItemAdapter adapter;

    //入口函数
    public static void startActivity(Context context, VisitCtypeInfoModel visitCtypeInfoModel) {
        // The model travels as a Serializable extra, so the receiving screen works on its own
        // deserialized copy.
        Intent intent = new Intent(context, VisitCtypeMainActivity.class);
        intent.putExtra(INTENT_VISITCTYPEINFOMODEL, visitCtypeInfoModel);
        context.startActivity(intent);
    }

    /**
     * requestWindowFeature must run before any content view is attached, which is why it comes
     * before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so the full-screen layout and transparent
        // status bar are applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置全屏
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏为透明
        }
        // Clears the image caches on entry so the header photo, which is loaded with caching
        // turned off, never shows a stale copy from an earlier visit.
        clearGlideCache();
    }

    /**
     * 设置布局
     */
    @Override
    protected void ContentView() {
        // The layout and every view id used here come from another module's R class, not the app
        // module's R imported above.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_visitctype_main);
    }

    /**
     * 获取页面参数信息
     */
    @Override
    protected void getPageParam() {
        //获取页面数据
        visitCtypeInfoModel = (VisitCtypeInfoModel) getIntent().getSerializableExtra(INTENT_VISITCTYPEINFOMODEL);
    }

    /**
     * 初始化控件
     * 1.声明控件
     * 2.查找控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only looks views up; their content is filled later by updateView through initData.
        ll_nav_title = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_nav_title);
        text_cfullname = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.text_cfullname);
        ll_store_photo = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_store_photo);
        ctype_head_picture = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.ctype_head_picture);
        ll_unarrive_view = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_unarrive_view);
        ll_unarrive_number = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_unarrive_number);
        txt_unarrive_number = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_unarrive_number);
        ll_debt_total = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_debt_total);
        txt_debt_total = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_debt_total);
        ll_visit_last = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_visit_last);
        txt_visit_last_day = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visit_last_day);
        ll_sale_last = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_sale_last);
        txt_sale_last_total = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_sale_last_total);
        txt_sale_last_day = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_sale_last_day);
        img_visitctype_order = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_visitctype_order);
        txt_visitctype_order = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_order);
        img_visitctype_sale = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_visitctype_sale);
        txt_visitctype_sale = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_sale);
        img_visitctype_back = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_visitctype_back);
        txt_visitctype_back = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_back);
        img_visitctype_gathering = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_visitctype_gathering);
        txt_visitctype_gathering = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_gathering);
        visitctype_check_imgbox=findViewById(com.nordenia.wlbmiddleware.R.id.visitctype_check_imgbox);
        // The color comes from the app module's R, unlike the view ids, which come from the other
        // module's R.
        visitctype_check_imgbox.setTitleColor(R.color.color_FF1A1A1A);
        edt_visitctype_summary = (WLBEditText) findViewById(com.nordenia.wlbmiddleware.R.id.edt_visitctype_summary);
        edt_visitctype_summary.setFocusable(false);//禁止获取焦点，使点击事件响应第一次点击即生效
        edt_visitctype_summary.setCursorVisible(true);//显示光标
        edt_visitctype_summary.setTextIsSelectable(false);//不可以选择文本
        txt_visitctype_state = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_state);
        ll_btn_arrive = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_btn_arrive);
        btn_arrive = (WLBButtonParent) findViewById(com.nordenia.wlbmiddleware.R.id.btn_arrive);
        ll_visitctype_arrive = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_visitctype_arrive);
        txt_visitctype_arrivetime = (WLBTextViewParent) findViewById(com.nordenia.wlbmiddleware.R.id.txt_visitctype_arrivetime);
        btn_leave = (WLBButtonParent) findViewById(com.nordenia.wlbmiddleware.R.id.btn_leave);
        recycler_item = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.recycler_item);
        // With nested scrolling off, the list moves together with the surrounding page instead of
        // scrolling on its own.
        recycler_item.setNestedScrollingEnabled(false);//禁止列表自身嵌套滑动
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //更新视图
        updateView();
    }

    /**
     * 控件设置：点击事件与监听
     */
    @Override
    protected void personalMethod() {
        // All these views share one listener, which tells them apart by comparing the clicked view
        // against the fields.
        ll_nav_title.setOnClickListener(clickListener);
        ll_store_photo.setOnClickListener(clickListener);
        ctype_head_picture.setOnClickListener(clickListener);
        ll_unarrive_view.setOnClickListener(clickListener);
        ll_unarrive_number.setOnClickListener(clickListener);
        ll_debt_total.setOnClickListener(clickListener);
        ll_visit_last.setOnClickListener(clickListener);
        ll_sale_last.setOnClickListener(clickListener);
        img_visitctype_order.setOnClickListener(clickListener);
        txt_visitctype_order.setOnClickListener(clickListener);
        img_visitctype_sale.setOnClickListener(clickListener);
        txt_visitctype_sale.setOnClickListener(clickListener);
        img_visitctype_back.setOnClickListener(clickListener);
        txt_visitctype_back.setOnClickListener(clickListener);
        img_visitctype_gathering.setOnClickListener(clickListener);
        txt_visitctype_gathering.setOnClickListener(clickListener);
        edt_visitctype_summary.setOnClickListener(clickListener);
        btn_arrive.setOnClickListener(clickListener);
        btn_leave.setOnClickListener(clickListener);
        // The add and delete hooks return checkValidate, so in query-version mode, or before
        // arrival, the box refuses both and shows the matching toast.
        visitctype_check_imgbox.setCanChooseAlbum(canchoosealbum);
        visitctype_check_imgbox.setOnAddClickListener(new WLBImageBox.OnAddClickListener() {
            @Override
            public boolean onAddClick() {
                return checkValidate();
            }
        });
        visitctype_check_imgbox.setOnDeleteClickListener(new WLBImageBox.OnDeleteClickListener() {
            @Override
            public boolean onDeleteClick() {
                return checkValidate();
            }
        });
        visitctype_check_imgbox.setOnImageClickListener(new WLBImageBox.OnImageClickListener() {
            @Override
            public void onAddSuccess() {
                // Uploads only when this add followed a tap in the box; the flag is cleared either
                // way so a later programmatic add does not upload.
                if (hasStoreCheckPhotosClick) {
                    updateVisitStoreCheckPhotos();
                }
                hasStoreCheckPhotosClick = false;
            }

            @Override
            public void onAddClick() {
                // Clearing the store photo flag makes onActivityResult hand the coming camera or
                // picker result to the box instead of the header photo.
                hasStorePhotoClick = false;
                hasStoreCheckPhotosClick = true;
            }

            @Override
            public void onDeleteAllSuccess() {

            }

            // A single deletion uploads the remaining check photos at once, keeping the server
            // list in step with the box.
            @Override
            public void onDeleteOnePieceSuccess() {
                updateVisitStoreCheckPhotos();
            }
        });
        // The receiver is registered before the bill opens so that a save there comes back through
        // getMsg; data is cast on the assumption that the adapter hands over item models.
        adapter.setmOnItemClickListener(new VisitCtypeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                //注册广播接收器，接收单据界面的广播信息
                registerBillReceiver();
                VisitCtypeInfoModel.VisitCtypeItemInfoModel visitCtypeItemInfoModel = (VisitCtypeInfoModel.VisitCtypeItemInfoModel) data;
                BillCommon.viewBill(mContext, visitCtypeItemInfoModel.getVchtype(), visitCtypeItemInfoModel.getVchcode(), false, null);
            }
        });
    }

    /**
     * Single dispatcher for every tappable view; most branches open another screen, and the sign
     * and edit branches first pass the query-version and arrival gates.
     */
    private final onDoubleClickListener clickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Closes the screen, then hides the soft keyboard through the activity context.
            if (v == ll_nav_title) {
                finish();
                ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            } else if (v == ll_unarrive_number || v == txt_unarrive_number || v == ll_unarrive_view) {
                //业务进程报表
                BusinessProgressReportActivity.startActivity(mContext, visitCtypeInfoModel.getBctypeid(), visitCtypeInfoModel.getBcfullname());
            } else if (v == ll_debt_total) {
                // Opens the reconciliation screen only when the rights check on code "1068"
                // passes; otherwise it only shows a toast.
                if (!RightsCommon.checkLimit("1068")) {
                    WLBToast.showToast(mContext, "不能查看客户往来，无客户主营往来查询权限。");
                } else {
                    // The trailing 0 is passed through unchanged to the reconciliation screen.
                    ReconciliationActivity.startActivity(VisitCtypeMainActivity.this, visitCtypeInfoModel.getBcfullname(), visitCtypeInfoModel.getBctypeid(), 0);
                }
            } else if (v == ll_visit_last) {
                // toViewVisitInfo treats a previous visit id of "0" as no earlier visit.
                toViewVisitInfo(visitCtypeInfoModel.getLastvisitid(), visitCtypeInfoModel.getBctypeid());
            } else if (v == ll_sale_last) {
                // A sale voucher code of "0" means there is no earlier sale, so only a toast is
                // shown; any other code opens that bill read-only with the fixed vchtype "11".
                String salebillno = visitCtypeInfoModel.getLastsalevchcode();
                if (salebillno.equals("0")) {
                    WLBToast.showToast(mContext, "无上次销售记录");
                    return;
                }
                //打开销售单据
                BillCommon.viewBill(mContext, "11", visitCtypeInfoModel.getLastsalevchcode(), false, null);
            } else if (v == img_visitctype_order || v == txt_visitctype_order) {
                // Each shortcut passes a bill type name that toVisitBill converts to a vchtype
                // before checking rights.
                toVisitBill("saleorderbill");
            } else if (v == img_visitctype_sale || v == txt_visitctype_sale) {
                toVisitBill("salebill");
            } else if (v == img_visitctype_back || v == txt_visitctype_back) {
                toVisitBill("salebackbill");
            } else if (v == img_visitctype_gathering || v == txt_visitctype_gathering) {
                toVisitBill("receiptbill");
            } else if (v == btn_arrive || v == btn_leave) {
                //查看版本，查询版本单据不可以编辑
                if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
                    WLBToast.showToast(mContext, R.string.common_query_not_use);
                    return;
                }
                // Skips the location request once the screen is closing, because its callback
                // would show dialogs or toasts on a finishing activity.
                if (!isFinishing()) {
                    submitData(v == btn_arrive);
                }
            } else if (v == ll_store_photo) {
                // The store photo, like the other edits, needs a signed-in visit. The album path
                // asks for camera and storage permission through the permissions library, while
                // the camera-only path uses the platform API with request code 24 and opens the
                // camera only if permission is already granted.
                if (!checkValidate()) {
                    return;
                }
                if(canchoosealbum==true){
                    toMediaSelect();
                }else{
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, 24);
                    } else {
                        toCamera();
                    }
                }
            } else if (v == ctype_head_picture) {
                // Index 0 is the only valid one, since the store photo list holds at most one
                // entry.
                toStoreImageBrowse(mContext, 0);
            } else if (v == edt_visitctype_summary) {
                toSummaryEditView();
            }

        }
    };

    /**
     * Called by VisitStoreReceiver after a bill screen broadcasts. It reloads the whole visit but
     * refreshes only the counters and the bill list, leaving photos, summary and arrival state as
     * shown; on failure the screen keeps its current data.
     */
    @Override
    public void getMsg(String billType, String actiontype, String json) {
        VisitCtypeUtil.getVisitCtypeInfo(mContext, visitCtypeInfoModel.getVisitid(), visitCtypeInfoModel.getBctypeid(), false, new GetVisitCtypeInfoListner() {
            @Override
            public void onSuccess(VisitCtypeInfoModel model) {
                visitCtypeInfoModel = model;
                refreshKeyData();
                adapter.resetData(visitCtypeInfoModel.getVisitctypeitemlist());
            }

            @Override
            public void onFaild() {

            }
        });
    }

    /**
     * Fills the whole screen from the model once; the header photo uses only the first main
     * picture.
     */
    private void updateView() {
        if (visitCtypeInfoModel.getMainpicnamesarray().size() > 0) {
            String headPhotoUrl = visitCtypeInfoModel.getMainpicnamesarray().get(0).getPicurl();
            // Builds a one-element list so setImages sets entry 0 of mStorePhoto to the header
            // URL, which is the index the download below updates.
            List<String> headPhotos = new ArrayList<String>() {{
                add(headPhotoUrl);
            }};
            setImages(headPhotos);
            // A network URL is downloaded to a local copy so a later store photo upload can send a
            // file and a matching name.
            if (AttachImageTool.imageFromNetwork(headPhotoUrl)) {
                onDownLoadStorePhoto(0, headPhotoUrl);
            }
            // 加载门店照片
            Glide.with(mContext).load(headPhotoUrl).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                    .error(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                    .centerCrop()
                    .into(ctype_head_picture);
        }
        // The check photos come from a separate list and go only to the image box, not to
        // mStorePhoto.
        List<String> stroePic = new ArrayList<>();
        for (VisitCtypeInfoModel.PicnamesarrayBean pic : visitCtypeInfoModel.getPicnamesarray()) {
            stroePic.add(pic.getPicurl());
        }
        visitctype_check_imgbox.setImages(stroePic);
        text_cfullname.setText(visitCtypeInfoModel.getBcfullname());
        // Shows the day count with a "days ago" suffix, for example 3 becomes "3天前".
        txt_visit_last_day.setText(String.format("%s天前", visitCtypeInfoModel.getLastvisitday()));
        refreshKeyData();
        edt_visitctype_summary.setText(visitCtypeInfoModel.getComment());
        // Moves the cursor to the end of the loaded summary text.
        edt_visitctype_summary.setSelection(edt_visitctype_summary.getText().length());
        txt_visitctype_arrivetime.setText(visitCtypeInfoModel.getArrivedate());
        // Bill state "0" (not arrived) shows the arrive button, and "1" (arrived) shows the
        // arrival time block; any other value leaves the layout's default visibility.
        // arriveOrLeave later sets "1" on arrival and "2" on departure.
        if (visitCtypeInfoModel.getBillstate().equals("0")) {
            btn_arrive.setVisibility(View.VISIBLE);
            ll_visitctype_arrive.setVisibility(View.GONE);
        } else if (visitCtypeInfoModel.getBillstate().equals("1")) {
            btn_arrive.setVisibility(View.GONE);
            ll_visitctype_arrive.setVisibility(View.VISIBLE);
        }
        // The adapter is created here from the model's item list and later reused by getMsg.
        recycler_item.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitCtypeItemAdapter(VisitCtypeMainActivity.this, visitCtypeInfoModel.getVisitctypeitemlist());
        recycler_item.setAdapter(adapter);
    }

    /**
     * Holds the values that a saved bill can change, so both updateView and getMsg call it.
     */
    private void refreshKeyData() {
        txt_unarrive_number.setText(visitCtypeInfoModel.getOrdernum());
        txt_debt_total.setText(DecimalUtils.FinanceTotalFormat(visitCtypeInfoModel.getDebttotal()));
        txt_sale_last_day.setText(String.format("%s天前", visitCtypeInfoModel.getLastsaleday()));
        txt_sale_last_total.setText(DecimalUtils.FinanceTotalFormat(visitCtypeInfoModel.getLastsaletotal()));
        // The text is cleared when hasvisititem is "true" and set to "无" (none) for any other
        // value.
        txt_visitctype_state.setText(visitCtypeInfoModel.getHasvisititem().equals("true") ? "" : "无");
    }

    /**
     * 到店签到、离店签退
     */
    private void submitData(boolean arrive) {
        // Only sign-out waits for uploads; sign-in goes ahead even while bUploading is true.
        if (!arrive && bUploading) {
            WLBToast.showToast(mContext, "拜访数据正在上传中，请稍后再签退。");
            return;
        }
        //获取定位信息
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationFaild(String remessage) {
                WLBToast.showToast(mContext,
                        (StringUtils.isNullOrEmpty(remessage) ? "获取当前定位失败，请重试。" : remessage));
            }

            @Override
            public void onLocationRecived(BDLocation location, Address address, String locAddress, double localLongitude, double localLatitude) {
                //gps模式下，起始经纬度为E的-324次方，不正确需要过滤
                String sLongitude = String.valueOf(location.getLongitude());
                String sLatitude = String.valueOf(location.getLatitude());

                if (sLongitude.equals("4.9E-324")) {
                    sLongitude = "";
                }
                if (sLatitude.equals("4.9E-324")) {
                    sLatitude = "";
                }
                //判断距离是否超出系统参数控制拜访距离
                double distance = MapUtil.distance(DecimalUtils.stringToDouble(visitCtypeInfoModel.getLongitudebctype()),
                        DecimalUtils.stringToDouble(visitCtypeInfoModel.getLatitudebctype()), localLongitude, localLatitude);
                double radius = DecimalUtils.stringToDouble(visitradius);
                //拜访参数>0,表示要系统控制拜访距离
                if (radius > 0) {
                    //判断是否小于系统参数控制拜访距离
                    if (arrive && distance > radius) {
                        WLBToast.showToast(mContext, "不能签到，系统控制了签到半径。");
                        return;
                    } else if (!arrive && distance > radius) {
                        WLBToast.showToast(mContext, "不能签退，系统控制了签退半径。");
                        return;
                    }
                }
                //判断距离是否超出200米
                if (distance > 200.0) {
                    VisitCtypeSignErrorDialog.initDialog(mContext,
                            new SignArriveDataModel(sLongitude, sLatitude, locAddress, visitCtypeInfoModel.getLongitudebctype(),
                                    visitCtypeInfoModel.getLatitudebctype(), distance, location.getSemaAptag()), new VisitCtypeSignErrorDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(VisitCtypeSignErrorDialog dialog, SignArriveDataModel signmodel) {
                                    arriveOrLeave(arrive, signmodel.getLongitude(), signmodel.getLatitude(), signmodel.getAddress());
                                }
                            }).showBottom(true)
                            .show();
                } else {
                    arriveOrLeave(arrive, sLongitude, sLatitude, locAddress);
                }
            }
        });
    }

    /**
     * signdate is captured once so the server and the shown arrival time use the same instant.
     */
    private void arriveOrLeave(final boolean arrive, String longitude, String latitude, String address) {
        final Date signdate = new Date();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("bctypeid", visitCtypeInfoModel.getBctypeid());
            jsonParam.put("signdate", DateTimeUtils.getDateTimeMillisecondString(signdate));
            jsonParam.put("address", address);
            jsonParam.put("longitude", longitude);
            jsonParam.put("latitude", latitude);
            // The current visit id is sent as the external voucher code; on a first arrival it can
            // still be "0".
            jsonParam.put("externalvchcode", visitCtypeInfoModel.getVisitid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Arrival and departure use the same payload and differ only in the server method.
        String url = arrive ? "submitvisitstorearrive" : "submitvisitstoreleave";
        LiteHttp.with(this).erpServer().method(url)
                .requestParams("json", jsonParam.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject jsonObj) throws JSONException {
                        // A nonzero code shows a generic error and leaves the model and the views
                        // unchanged.
                        if (code != 0) {
                            WLBToast.showToast(mContext, getString(R.string.common_server_error));
                            return;
                        }
                        // Falls back to a local success text when the server sends no message.
                        if (StringUtils.isNullOrEmpty(msg)) {
                            msg = arrive ? "到店签到成功。" : "离店签退成功。";
                        }
                        WLBToast.showToast(mContext, msg);
                        if (arrive) {
                            try {
                                // Storing the returned id and state "1" is what lets checkValidate
                                // pass afterwards and gives later uploads a real visit id. The
                                // whole arrive container is hidden here, whereas updateView hides
                                // only the button.
                                String externalVchcode = jsonObj.getJSONObject("json").getString("externalvchcode");
                                visitCtypeInfoModel.setVisitid(String.valueOf(externalVchcode));
                                visitCtypeInfoModel.setBillstate("1");
                                ll_btn_arrive.setVisibility(View.GONE);
                                txt_visitctype_arrivetime.setText(DateTimeUtils.dateTimeToString(signdate));
                                ll_visitctype_arrive.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // State "2" marks the visit as left, and the screen closes.
                            visitCtypeInfoModel.setBillstate("2");
                            finish();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    //------------------清除Glide缓存 Start-----------------------
    private void clearGlideCache() {
        //清除内存缓存
        Glide.get(this).clearMemory();
        //清除磁盘缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(VisitCtypeMainActivity.this).clearDiskCache();  //清理磁盘缓存 需要在子线程中执行
            }
        }).start();
    }
    //------------------清除Glide缓存 End-------------------------

    @Override
    protected void onDestroy() {
        // Releases the bill receiver, if one is still registered, before the activity is torn
        // down.
        unregisterReceiver();
        super.onDestroy();
    }

    //上次拜访界面
    private void toViewVisitInfo(String visitid, String bctypeid) {
        // "0" is the no-previous-visit marker.
        if (visitid.equals("0")) {
            WLBToast.showToast(mContext, "无上次拜访记录");
            return;
        }
        VisitCtypeMainViewActivity.startActivity(mContext, visitid, bctypeid);
    }

    /**
     * 验证参数
     */
    private boolean checkValidate() {
        // Gate shared by the store photo, check photos, summary and bill shortcuts. It fails in
        // query-version mode, or while the visit id is "0" or the bill state is "0", that is,
        // before arrival.
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(mContext, R.string.common_query_not_use);
            return false;
        }
        if (visitCtypeInfoModel.getVisitid().equals("0") || visitCtypeInfoModel.getBillstate().equals("0")) {
            WLBToast.showToast(mContext, "请先到店签到");
            return false;
        }
        return true;
    }

    //注册广播接收器，接收单据界面的广播信息
    private void registerBillReceiver() {
        //先注销广播接收器
        unregisterReceiver();
        // Unregistering first keeps at most one receiver alive even when bills are opened
        // repeatedly; the tag is set so that unregisterReceiver and onDestroy release it later.
        myReceiver = new VisitStoreReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
        registerReceiver(myReceiver, filter);
        mReceiverTag = true;
        myReceiver.setMessage(this);
    }

    //打开拜访单据
    private void toVisitBill(String billType) {
        // Needs a signed-in visit, then the bill's save right, checked with the bill's function
        // number and the fixed detail code 11.
        if (!checkValidate()) {
            return;
        }
        // 单据类型
        String vchtype = BillType.BillTypeComFunc.billTypeConvertToVchtype(billType);
        //判断权限
        if (!RightsCommon.checkDetailLimit(BillCommon.getBillInfo(vchtype).getFunctionNo(), 11)) {
            WLBToast.showToast(mContext, "无单据保存权限，不能开单。");
            return;
        }
        //注册广播接收器，接收单据界面的广播信息
        registerBillReceiver();
        // Passing vchcode "0" always takes toBill's new-bill branch, linked to this visit under
        // the external type "visitstore" and carrying the debt total.
        toBill("visitstore", visitCtypeInfoModel.getVisitid(), vchtype, "0", visitCtypeInfoModel.getBcfullname(),
                visitCtypeInfoModel.getBctypeid(), DecimalUtils.stringToDouble(visitCtypeInfoModel.getDebttotal()));
    }

    /**
     * 新增单据
     */
    private void toBill(String externalvchtype, String externalvchcode, String vchtype, String vchcode, String cfullname, String ctypeid, double total) {
        // An empty or "0" vchcode creates a new bill prefilled with the customer and the external
        // link; any other code opens the existing bill read-only.
        if (StringUtils.isNullOrEmpty(vchcode) || "0".equals(vchcode)) {
            BillNdxModel billbtn = new BillNdxModel();
            billbtn.setOperation("new");
            billbtn.setExternalvchtype(externalvchtype);
            billbtn.setExternalvchcode(externalvchcode);
            billbtn.setVchtype(vchtype);
            billbtn.setVchcode(vchcode);
            billbtn.setCfullname(cfullname);
            billbtn.setCtypeid(ctypeid);
            billbtn.setTotal(DecimalUtils.totalToZeroWithDouble(total));
            BillCommon.newBillByParam(mContext, vchtype, billbtn);
        } else {
            //查看单据
            BillCommon.viewBill(mContext, vchtype, vchcode, false, null);
        }
    }

    //注销广播接收者
    private void unregisterReceiver() {
        // The guard makes repeated calls harmless: only the first call after registration really
        // unregisters.
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * 打开拍照界面
     */
    private void toCamera() {
        // Stops without setting the store photo flag when the camera cannot be opened.
        if(!CameraUtil.canOpenCamera(mContext)){
            return;
        }
        // Setting the flag before launch makes onActivityResult treat the returned photo as the
        // store photo.
        hasStorePhotoClick = true;
        Intent it = new Intent();
        it.setClass(mContext, WlbCameraActivity.class);
        it.putExtra(WlbCameraActivity.MAX_SIZE_LIMIT, true);//限制图片大小
        it.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK,true);
        it.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM,mStoreMaxImageSize);  //定义图片数量
        ((Activity) mContext).startActivityForResult(it, ConstResult.TO_DEFINE_CAMERA);
    }

    /**
     * 摘要编辑
     */
    private void toSummaryEditView() {
        if (!checkValidate()) {
            return;
        }
        // The dialog opens with the current summary; on confirm the text is replaced and uploaded
        // at once.
        VisitCtypeEditSummaryDialog.initDialog(mContext, "", edt_visitctype_summary.getText().toString(), new VisitCtypeEditSummaryDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(VisitCtypeEditSummaryDialog dialog, View view, String value) {
                dialog.dismiss();
                edt_visitctype_summary.setText(value);
                edt_visitctype_summary.setSelection(edt_visitctype_summary.getText().length());
                updateVisitStoreSummary();
            }
        }).show();
    }

    /**
     * 选择图片
     */
    private void toMediaSelect() {
        // Both permissions must be granted before the picker opens; a denial does nothing.
        XXPermissions.with(mContext)
                // 申请相机权限
                .permission(Permission.CAMERA)
                // 申请存储权限
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The flag is set only after permission is granted, so a denied request
                        // leaves result routing unchanged.
                        hasStorePhotoClick = true;
                        Intent it = new Intent(mContext,LCCSelectMediaDialog.class);
                        it.putExtra("maxMediaCount",mStoreMaxImageSize); //最大选择数量
                        it.putExtra("maxsizelimit", true);//是否限制图片大小
                        it.putExtra("showWatermask",true);//显示水印
                        ((Activity)mContext).startActivityForResult(it, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * 图片浏览
     *
     * @param curIndex 图片角标
     */
    private void toStoreImageBrowse(Context context, int curIndex) {
        // Blocked in query-version mode and silent when there is no photo; the browser gets a
        // one-item list, so the only caller's index 0 is the only valid one.
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(mContext, R.string.common_query_not_use);
            return;
        }
        List<String> list = getAllFiles();
        if (list.size() == 0) {
            return;
        }
        ArrayList<String> photoList = new ArrayList<>();
        photoList.add(list.get(curIndex));
        WLBImageBrowseActivity.start(mContext, photoList, curIndex, false);
    }

    /**
     * 上传门店照片
     */
    private void updateVisitStorePhoto() {
        // Sends the local files from getUploadImages together with the comma-joined names from
        // getImageNames. Because useNewImageNames is false, each name has to match its file as
        // built by those two methods.
        bUploading = true;
        LiteHttp.with((ActivitySupportParent) mContext).erpServer()
                .method("updatevisitstorephoto")
                .imgPath(getUploadImages())
                .jsonParam("visitid", visitCtypeInfoModel.getVisitid())
                .jsonParam("stroephoto", getImageNames())  //名字要和服务器路径一致
                .useNewImageNames(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String info, String msg, JSONObject jsonObj) throws JSONException {
                        // The flag is cleared on any response; a nonzero code shows the server's
                        // info text.
                        bUploading = false;
                        if (code != 0) {
                            WLBToast.showToast(mContext, info);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                bUploading = false;
            }
        }).post();
    }

    /**
     * Same flow as the store photo upload, but the files and names come from the check image box.
     */
    private void updateVisitStoreCheckPhotos() {
        bUploading = true;
        LiteHttp.with((ActivitySupportParent) mContext).erpServer()
                .method("updatevisitstorecheckphotos")
                .imgPath(visitctype_check_imgbox.getUploadImages())
                .jsonParam("visitid", visitCtypeInfoModel.getVisitid())
                .jsonParam("stroecheckphotos", visitctype_check_imgbox.getImageNames())  //名字要和服务器路径一致
                .useNewImageNames(false)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String info, String msg, JSONObject jsonObj) throws JSONException {
                        bUploading = false;
                        if (code != 0) {
                            WLBToast.showToast(mContext, info);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                bUploading = false;
            }
        }).post();
    }

    /**
     * 上传拜访摘要
     */
    private void updateVisitStoreSummary() {
        // Sends the summary text currently in the edit field for this visit id.
        bUploading = true;
        LiteHttp.with((ActivitySupportParent) mContext).erpServer()
                .method("updatevisitstoresummary")
                .jsonParam("visitid", visitCtypeInfoModel.getVisitid())
                .jsonParam("comment", edt_visitctype_summary.getText().toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String info, String msg, JSONObject jsonObj) throws JSONException {
                        bUploading = false;
                        if (code != 0) {
                            WLBToast.showToast(mContext, info);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                bUploading = false;
            }
        }).post();
    }

    /**
     * 选择图片 / 拍照后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or missing data are ignored and leave hasStorePhotoClick as it was;
        // otherwise both request codes are routed by that flag, which is then cleared.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                if (hasStorePhotoClick) {
                    // The new photo goes into mStorePhoto first, so the upload that follows reads
                    // it.
                    onSelectMediaResult(data);
                    updateVisitStorePhoto();
                } else {
                    visitctype_check_imgbox.onSelectMediaResult(data);
                }
                hasStorePhotoClick = false;
            }else if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                if (hasStorePhotoClick) {
                    onDefineCameraResult(data);
                    updateVisitStorePhoto();
                } else {
                    visitctype_check_imgbox.onDefineCameraResult(data);
                }
                hasStorePhotoClick = false;
            }
        }
    }

    //照片选择Activity回调 photos 已选择的图片
    private void onSelectMediaResult(Intent data) {
        // Reads the picker's result paths from the "savePhotoPaths" extra.
        if (data!=null){
            List<String> resultList = data.getStringArrayListExtra("savePhotoPaths");
            addImages(resultList);
        }
    }

    //照片拍摄Activity回调 photos 已拍摄的图片
    private void onDefineCameraResult(Intent data) {
        if (data!=null){
            List<String> resultList = data.getStringArrayListExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PATH);
            addImages(resultList);
        }
    }

    //添加图片集合
    private void addImages(final List<String> photos) {
        // An empty list changes nothing. Otherwise each path passes through addImageEntity, and
        // the first path is shown in the header with caching off.
        if (photos.size() == 0) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            addImageEntity(photos.get(i));
        }
        String headPhotoUrl = photos.get(0);
        // 加载门店照片
        Glide.with(mContext).load(headPhotoUrl).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                .error(com.nordenia.wlbmiddleware.R.mipmap.visit_ctype_head_picture)
                .centerCrop()
                .into(ctype_head_picture);
    }

    /**
     * With fewer entries than the cap, a new entry is inserted before the last one (at 0 when
     * empty); at the cap the last entry is overwritten. Trace with cap 1: an empty list gets the
     * entry at index 0, and the next call finds size 1 and replaces that entry's URL, so the
     * newest path wins.
     */
    private void addImageEntity(String url) {
        if (mStorePhoto == null) {
            return;
        }
        if (mStorePhoto.size() < mStoreMaxImageSize) {
            AttachImageModel entity = new AttachImageModel();
            entity.setUrl(url);
            entity.setType("jpg");
            entity.setAdd(false);
            mStorePhoto.add(mStorePhoto.size() != 0 ? (mStorePhoto.size() - 1) : 0, entity);
        } else {
            mStorePhoto.get(mStorePhoto.size() - 1).setType("jpg");
            mStorePhoto.get(mStorePhoto.size() - 1).setAdd(false);
            mStorePhoto.get(mStorePhoto.size() - 1).setUrl(url);
        }
    }

    /**
     * Resets the list and keeps only the first photos up to the cap; for example three URLs with
     * cap 1 keep just the first.
     */
    public void setImages(List<String> photos) {
        mStorePhoto.clear();
        // 添加图片时,只显示限制的图片数，过多的抛弃
        if (photos.size() > 0) {
            int size = photos.size() > mStoreMaxImageSize ? mStoreMaxImageSize : photos.size();
            for (int i = 0; i < size; i++) {
                addImageEntity(photos.get(i));
            }
        }
    }

    /**
     * 获取所有非加号图片地址
     */
    public List<String> getAllFiles() {
        // Every non-placeholder URL, with no check on file type.
        List<String> list = new ArrayList<>();
        if (mStorePhoto == null) {
            return list;
        }
        for (AttachImageModel entity : mStorePhoto) {
            if (!entity.isAdd()) {
                list.add(entity.getUrl());
            }
        }
        return list;
    }

    /**
     * 获取所有非加号的图片地址
     */
    public List<String> getAllImages() {
        // Like getAllFiles, but also drops URLs that AttachImageTool does not treat as pictures.
        List<String> list = new ArrayList<>();
        if (mStorePhoto == null) {
            return list;
        }
        for (AttachImageModel ImageModel : mStorePhoto) {
            if (!ImageModel.isAdd() && AttachImageTool.isPicture(ImageModel.getUrl())) {
                list.add(ImageModel.getUrl());
            }
        }
        return list;
    }

    /**
     * 获取图片名
     */
    public String getImageNames() {
        // Builds a comma list: a network path uses the downloaded name at the same index and is
        // skipped when none exists yet, and a local path uses the text after the last "/".
        // Example: "/sdcard/p/a.jpg" gives "a.jpg". A trailing comma left by a skipped last entry
        // is trimmed.
        StringBuilder names = new StringBuilder();
        List<String> list = getAllImages();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            if (AttachImageTool.imageFromNetwork(path)) {
                if (mUploadImages.size() > i) {
                    names.append(mUploadImages.get(i));

                    if (i != list.size() - 1) {
                        names.append(",");
                    }
                }
            } else {
                names.append(path.substring(path.lastIndexOf("/") + 1));

                if (i != list.size() - 1) {
                    names.append(",");
                }
            }
        }
        String result = names.toString();
        if (result.endsWith(",")) {

            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * 获取待上传的图片地址
     */
    public ArrayList<String> getUploadImages() {
        // Local paths are sent as they are; a network path is replaced by its downloaded copy
        // under the photo directory, and only if that file exists.
        List<String> list = getAllImages();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            //为空跳过
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (!AttachImageTool.imageFromNetwork(path)) {
                //本地地址直接放暂存数组
                paths.add(path);
            } else {
                //网络图片取已下载到本地的文件
                if (!TextUtils.isEmpty(path) && mUploadImages.size() > i) {
                    String uploadPath = mUploadImages.get(i);
                    String downloadPath = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_PHOTO_DIC_NAME) + uploadPath;
                    File file = new File(downloadPath);
                    if (file.exists()) {
                        paths.add(downloadPath);
                    }
                }
            }

        }
        return paths;
    }

    /**
     * 将网络图片下载到本地
     */
    private void onDownLoadStorePhoto(final int curIndex, String path) {
        // On success a fresh name is recorded in mUploadImages, the file is copied to the photo
        // directory, and entry curIndex is switched to the local path. From then on the name and
        // path methods treat it as a local photo. curIndex must still be valid in mStorePhoto when
        // the callback runs.
        runOnQueue(new DownLoadImageService(mContext, path, new DownLoadImageService.ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                String uploadName = StringUtils.createImageName();
                mUploadImages.add(uploadName);
                String downloadPath = ImageTools.getPhotoPathWithDicName(mContext, ConstValue.SAVE_PHOTO_DIC_NAME) + uploadName;
                // 删除旧文件
                File localFile = new File(downloadPath);
                // Removes any existing file with the generated name so the copy does not land on
                // top of it.
                if (localFile.exists()) {
                    localFile.delete();
                }
                ImageTools.copyFile(file.getAbsolutePath(), downloadPath);
                mStorePhoto.get(curIndex).setUrl(downloadPath);
            }

            @Override
            public void onDownLoadFailed() {

            }
        }));
    }

    /**
     * 向线程池中提交任务
     */
    public void runOnQueue(Runnable r) {
        // Lazily creates the shared single-thread executor on first use; later calls queue onto
        // that same thread.
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(r);
    }

}
