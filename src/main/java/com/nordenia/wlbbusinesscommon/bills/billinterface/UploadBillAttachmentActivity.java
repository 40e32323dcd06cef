/*
 * Shows a bill's attachments in an image box and either uploads the edited set to the ERP server
 * or hands it back to the caller. Each static starter puts the bill type and code into the intent
 * and picks a mode through the deal extra: none means upload a passed-in annex list, "show" means
 * read-only viewing, and "showandresult" means editing with the result returned through
 * startActivityForResult. onCreate reads the extras and fills the box from one of three sources:
 * the passed list (dataDeal), the server (initData, which ends in dataDeal), or passed picture
 * paths. The complete button then calls returnResultExtra or uploadDataToServer, and the launching
 * activity is kept in a static field so a successful upload can close it too.
 */
package com.nordenia.wlbbusinesscommon.bills.billinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.LCCImageModel;
import com.telvolia.core.view.photochooser.LCCImageTool;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 上传单据附件页面
 */
public class UploadBillAttachmentActivity extends ActivitySupportParent {

    /**
     * These two keys serve both as intent extra names and as the JSON parameter names sent by
     * uploadDataToServer, so renaming them changes the request sent to the server.
     */
    private static final String VCHTYPE = "vchtype";
    private static final String VCHCODE = "vchcode";
    public static final String BILL_ANNEX = "billannexs";

    /*1、查看附件
    * 2、根据报单详情查看附件
    * 3、编辑附件
    * */
    public static final String DEAL = "deal";
    /*
    * 是否初始化，true要初始化、false不要初始化
    * */
    public static final String FIRSTIN = "firstin";
    /*
    * 传递进来的要上传的数据
    * */
    public static final String PICTURES = "pictures";
    /*
    * 传递进来的不可上传的附件
    * */
    public static final String FILENOPIC = "filenopic";
    /*
    * 标题
    * */
    public static final String NAME = "name";

    private String vchtype;
    private String vchcode;
    private String deal;
    private String name;
    private ArrayList<String> pictures; //传递进来的要显示的数据
    /**
     * Starts empty so dataDeal can append non-picture attachments to it; in "showandresult" mode
     * without first loading, onCreate replaces it with the list passed by the caller.
     */
    private ArrayList<LCCImageModel> filenopic = new ArrayList<>();
    /**
     * Stays false when the FIRSTIN extra is absent, which only startForResult supplies.
     */
    private boolean firstin;

    private LCCImageBox mLCCImageBox;
    private Button btn_complete;

    /**
     * Filled either from the BILL_ANNEX extra or from the server reply in initData; dataDeal does
     * nothing while it is null or empty.
     */
    private ArrayList<BillAnnexModel> mBillAnnexModels;

    /*
    * 跨Activity逐级关闭Activity
    * */
    private static Activity activityBillOption;


    /**
     * 附件上传页
     * @param activity
     * @param vchtype
     * @param vchcode
     * @param listAnnex
     */
    public static void start(Activity activity, String vchtype, String vchcode, ArrayList<BillAnnexModel> listAnnex) {
        Intent intent = new Intent(activity, UploadBillAttachmentActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        intent.putExtra(BILL_ANNEX, listAnnex);
        intent.putExtra(NAME, "上传附件");
        activity.startActivity(intent);

        // Stored after startActivity so uploadDataToServer can later close this caller along with
        // the upload page.
        activityBillOption = activity;
    }

    /**
     * 从单据详情进入附件
     * @param activity
     * @param vchtype
     * @param vchcode
     */
    public static void start(Activity activity, String vchtype, String vchcode, String name){
        Intent intent = new Intent(activity, UploadBillAttachmentActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        // "show" makes onCreate load the attachments from the server and display them read-only
        // with the complete button hidden.
        intent.putExtra(DEAL, "show");
        intent.putExtra(NAME, name);
        activity.startActivity(intent);

        activityBillOption = activity;
    }

    /**
     * startActivityForResult 方式打开此页面
     * @param activity 当前的activity
     * @param vchtype 单据类型
     * @param vchcode 单据code
     * @param allPictures 接收返回结果的参数--上传的图片
     * @param fileNoPic 接收返回结果的参数--不可上传的图片或文件
     * @param isFirstIn 页面初始化时自动加载
     */

    public static void startForResult(Activity activity, String vchtype, String vchcode,
                                      ArrayList<String> allPictures, ArrayList<LCCImageModel> fileNoPic, boolean isFirstIn) {
        Intent intent = new Intent(activity, UploadBillAttachmentActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        // "showandresult" makes the complete button return the selection through setResult instead
        // of uploading it.
        intent.putExtra(DEAL, "showandresult");
        intent.putExtra(NAME, "上传附件");
        intent.putStringArrayListExtra(PICTURES, allPictures);
        intent.putExtra(FILENOPIC, fileNoPic);
        intent.putExtra(FIRSTIN, isFirstIn);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_ANNEX);
        activityBillOption = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().hasExtra(FIRSTIN))) {
            firstin = getIntent().getBooleanExtra(FIRSTIN, false);
        }
        /*不是页面第一次加载界面*/
        if (getIntent().hasExtra(PICTURES)) {
            pictures = getIntent().getStringArrayListExtra(PICTURES);
            // CLEARPICTURES is false only while setContentView below inflates the layout, and only
            // when pictures were passed and no fresh load is requested; it is set back to true
            // right after inflation.
            if (pictures.size() > 0&&!firstin) {
                ConstValue.CLEARPICTURES = false;
            }
        }

        setContentView(R.layout.upload_bill_attachment);
        ConstValue.CLEARPICTURES = true;

        this.name = getIntent().getStringExtra(NAME);
        setTitle(name);

        this.vchtype = getIntent().getStringExtra(VCHTYPE);
        this.vchcode = getIntent().getStringExtra(VCHCODE);
        // A missing DEAL extra becomes an empty string so the later deal.equals checks never run
        // on null and fall through to the plain upload mode.
        if(getIntent().hasExtra(DEAL)){
            this.deal = getIntent().getStringExtra(DEAL);
        }else{
            this.deal = "";
        }
        if(getIntent().hasExtra(BILL_ANNEX)){
            mBillAnnexModels = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra(BILL_ANNEX);
        }

        btn_complete = findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In result mode nothing is sent to the server; the caller receives the selection
                // and does the upload itself.
                if(deal.equals("showandresult")){
                    returnResultExtra();
                }else{
                    uploadDataToServer();
                }
            }
        });

        mLCCImageBox = findViewById(R.id.imagebox);
        mLCCImageBox.setTitleString(name);
        mLCCImageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onAddSuccess() {
                // Re-checked after every add so the button only becomes usable once the box holds
                // at least one image.
                btn_complete.setEnabled(mLCCImageBox.getAllImages().size() > 0);
            }

            @Override
            public void onDeleteAllSuccess() {
                btn_complete.setEnabled(false);
            }

            @Override
            public void onDeleteOnePieceSuccess() {

            }
        });
        // Chooses the data source: "show" always queries the server; "showandresult" queries it
        // only on first entry and otherwise restores the pictures and non-picture files the caller
        // passed back; any other mode uses the annex list from the intent.
        if (deal.equals("show")) {
            initData();
        }else if(deal.equals("showandresult")){
            if (firstin) {
                initData();
            }else {
                if (getIntent().hasExtra(FILENOPIC)) {
                    filenopic = (ArrayList<LCCImageModel>) getIntent().getSerializableExtra(FILENOPIC);
                    mLCCImageBox.setAttachments(filenopic, true);
                }
                mLCCImageBox.setImages(pictures);
                // With no passed pictures the button keeps its state from the layout and is not
                // enabled here.
                if (pictures.size() > 0) {
                    btn_complete.setEnabled(true);
                }
            }
        }else {
            dataDeal();
        }
    }


    /**
     * 查询附件数据
     */
    private void initData() {
        // Sends the bill code and type as one JSON string under the "json" request parameter to
        // the "viewannex" method; the reply is handled asynchronously in onSuccess.
        JSONObject json = new JSONObject();
        try {
            json.put("vchcode", vchcode);
            json.put("vchtype", vchtype);

            LiteHttp.with(this).erpServer()
                    .method("viewannex")
                    .requestParams("json", json.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String errcode, JSONObject json) {
                            // A non-zero code clears the box and hides the button; in result mode
                            // a fixed no-permission toast replaces the server message.
                            if (code != 0) {
                                ArrayList<LCCImageModel> listAnnex = new ArrayList<>();
                                mLCCImageBox.setAttachments(listAnnex, false);

                                btn_complete.setEnabled(false);
                                btn_complete.setVisibility(View.GONE);

                                if(deal.equals("showandresult")){
                                    ToastUtils.getInstance().show(UploadBillAttachmentActivity.this, "没有附件的权限");
                                }else{
                                    ToastUtils.getInstance().show(UploadBillAttachmentActivity.this, msg);
                                }

                            } else {
                                try {
                                    JSONObject data = json.getJSONObject("json");
                                    // Only read-only mode treats an empty "annex" array as final
                                    // and stops with a toast; the other modes go on to parse it
                                    // and call dataDeal, which then shows nothing because the list
                                    // is empty.
                                    if(deal.equals("show")){
                                        if (data.getJSONArray("annex").length() == 0) {
                                            ArrayList<LCCImageModel> listAnnex = new ArrayList<>();
                                            mLCCImageBox.setAttachments(listAnnex, false);

                                            btn_complete.setEnabled(false);
                                            btn_complete.setVisibility(View.GONE);

                                            ToastUtils.getInstance().show(UploadBillAttachmentActivity.this, "没有附件。");
                                            return;
                                        }
                                    }
                                    // If reading or parsing throws, the toast shows the error and
                                    // dataDeal still runs with whatever mBillAnnexModels held
                                    // before.
                                    mBillAnnexModels = ComFunc.parseJsonArrayWithGson(data.getJSONArray("annex"), BillAnnexModel.class);
                                }catch (Exception e){
                                    ToastUtils.getInstance().show(UploadBillAttachmentActivity.this, e.getMessage());
                                }
                                dataDeal();



                            }
                        }
                    }).post();
        } catch (Exception e) {
            ToastUtils.getInstance().show(UploadBillAttachmentActivity.this, e.getMessage());
        }
    }

    /**
     * Converts each BillAnnexModel into an LCCImageModel that keeps the same url, name and type,
     * then hands the list to the image box in the mode's editing style. For example, two annexes,
     * one image and one document, give a two-item list; in "showandresult" mode the document whose
     * url LCCImageTool does not see as a picture is also added to filenopic.
     */
    private void dataDeal() {
        if (mBillAnnexModels != null && mBillAnnexModels.size() > 0) {
            ArrayList<LCCImageModel> listAnnex = new ArrayList<>();
            ArrayList<String> listImageUrl = new ArrayList<>();
            for (int i = 0; i < mBillAnnexModels.size(); i++) {
                BillAnnexModel model = mBillAnnexModels.get(i);
                listImageUrl.add(model.getUrl());

                LCCImageModel model1 = new LCCImageModel();
                model1.setUrl(model.getUrl());
                model1.setName(model.getName());
                model1.setType(model.getType());
                listAnnex.add(model1);
                if(deal.equals("showandresult")){
                    if(!LCCImageTool.isPicture(model.getUrl())){
                        filenopic.add(model1);
                    }
                }
            }
            // Read-only mode passes false to setAttachments and hides the complete button; the
            // other modes pass true.
            if(deal.equals("show")){
                mLCCImageBox.setAttachments(listAnnex, false);
                btn_complete.setEnabled(false);
                btn_complete.setVisibility(View.GONE);
            }else{
                if(deal.equals("showandresult")){
                    mLCCImageBox.setAttachments(listAnnex, true);
                }else {
                    // The third argument comes from the server database version, so the box is set
                    // up for the same upload style that uploadDataToServer will use.
                    mLCCImageBox.setAttachments(listAnnex, true, uploadNetworkImage());
                }
                if (listAnnex.size() > 0){
                    btn_complete.setEnabled(true);
                }
            }

        }
    }

    /**
     * Reuses this page's own launching intent as the result, so the caller gets back the original
     * extras plus these four keys. The result is returned as RESULT_OK and the page closes; the
     * request code is the one given in startForResult.
     */
    private void returnResultExtra() {
        getIntent().putExtra("picnames", mLCCImageBox.getUploadImageNamesWithDownlodImage());
        getIntent().putExtra("picnamesall", mLCCImageBox.getAllFileNames());
        getIntent().putExtra("imgpath", mLCCImageBox.getUploadImages());
        getIntent().putExtra("filenopic", filenopic);

        setResult(RESULT_OK, getIntent());
        finish();
    }

    /*上传网络图片方式，直接传网络图片路径*/
    private boolean uploadNetworkImage(){
        // Reads the "dbupversion" app parameter as an integer. For example, "16" gives true and
        // the older upload style, while "17" or higher gives false.
        int dbupversion = DecimalUtils.stringToInt(AppConfig.getAppParams().getValue("dbupversion"));
        return dbupversion < 17;
    }

    /**
     * Both branches call "submitannex" with the bill type, code and locally selected image paths.
     * The older style sends only getImageNames; the newer style also sends picnamesall so the
     * server receives the full file list, including images that were downloaded into the box.
     */
    private void uploadDataToServer() {
        if(uploadNetworkImage()){
            String picnames = mLCCImageBox.getImageNames();
            LiteHttp.with(this).erpServer()
                    .method("submitannex")
                    .jsonParam(VCHTYPE, vchtype)
                    .jsonParam(VCHCODE, vchcode)
                    .jsonParam("picnames", picnames)
                    .imgPath(mLCCImageBox.getUploadImages())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String errcode, JSONObject json) {
                            // The server message is shown on success and on error codes alike;
                            // only code 0 closes the pages.
                            showToast(msg);
                            if (code == 0) {
                                // On success, ActivityManager's delActivities runs, then the
                                // stored caller is finished, then this page, so the user returns
                                // past the bill option page.
                                ActivityManager.getInstance().delActivities();
                                if (activityBillOption != null) {
                                    activityBillOption.finish();
                                }
                                UploadBillAttachmentActivity.this.finish();
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            // A transport failure leaves the page open with the selection intact,
                            // so the user can press complete again.
                            showToast("上传失败");
                        }
                    }).post();
        }else{
            String picnames = mLCCImageBox.getUploadImageNamesWithDownlodImage();
            String picnamesall = mLCCImageBox.getAllFileNames();
            LiteHttp.with(this).erpServer()
                    .method("submitannex")
                    .jsonParam(VCHTYPE, vchtype)
                    .jsonParam(VCHCODE, vchcode)
                    .jsonParam("picnames", picnames)
                    .jsonParam("picnamesall", picnamesall)
                    .imgPath(mLCCImageBox.getUploadImages())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String errcode, JSONObject json) {
                            showToast(msg);
                            if (code == 0) {
                                ActivityManager.getInstance().delActivities();
                                if (activityBillOption != null) {
                                    activityBillOption.finish();
                                }
                                UploadBillAttachmentActivity.this.finish();
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            showToast("上传失败");
                        }
                    }).post();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                // Camera and media-chooser results are forwarded to the image box, which opened
                // those pages; any other request code is dropped.
                mLCCImageBox.onDefineCameraResult(intent);
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                mLCCImageBox.onSelectMediaResult(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static caller reference is cleared only when the page is really closing, not when
        // the system recreates it, for example on rotation, so a recreated page can still finish
        // its caller.
        if (isFinishing()) {
            activityBillOption = null;
        }
    }
}
