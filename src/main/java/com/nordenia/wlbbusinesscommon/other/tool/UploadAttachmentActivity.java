/*
 * Lets the user view, pick or upload the attachments of a voucher identified by vchtype and
 * vchcode. The static start methods fill an Intent and remember the launching Activity. onCreate
 * reads those extras, and DEAL picks one of three flows: "show" fetches attachments through
 * viewannex and displays them read-only; "showandresult" either fetches them (firstin) or restores
 * the passed pictures and non-picture files, then hands the selection back to the caller; no DEAL
 * shows the passed BILL_ANNEX list for sending through submitannex. Camera and picker results are
 * routed back into the WLBImageBox, whose add and delete callbacks set the shared changed flag
 * that backClick checks.
 */
package com.nordenia.wlbbusinesscommon.other.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;

import java.util.ArrayList;

import org.json.JSONObject;

public class UploadAttachmentActivity extends ActivitySupportParent {

    /**
     * Intent extra keys shared by the start methods, onCreate and the caller reading the result;
     * VCHTYPE and VCHCODE below stay private because only this class writes and reads them.
     */
    public final static String DEAL = "deal";
    public final static String VIEW = "view";
    public final static String NAME = "name";
    public final static String FIRSTIN = "firstin";
    public final static String BILL_ANNEX = "billannexs";
    public final static String PICTURES = "pictures";
    public final static String FILENOPIC = "filenopic";

    private static final String VCHTYPE = "vchtype";
    private static final String VCHCODE = "vchcode";


    /**
     * Static, so it is shared by every instance; onCreate resets it, and the image box callbacks
     * set it when an image is added or deleted.
     */
    private static boolean changed=false;

    private Button btn_complete;
    private WLBImageBox mWlbImageBox;
    private ArrayList<String> pictures;
    private String deal;
    private String vchtype;
    private String vchcode;
    private String name;
    private boolean firstin;

    private ArrayList<BillAttachModel> mBillAnnexModels;
    /**
     * Non-picture attachments. In select mode they are either restored from the FILENOPIC extra or
     * collected by dataDeal, and they are returned as the filenopic result extra.
     */
    private ArrayList<AttachImageModel> filenopic=new ArrayList<>();

    /**
     * Static reference to the launching Activity, overwritten by each start method; after a
     * successful upload it is finished unless the VIEW extra is true.
     */
    private static Activity activityBillOption;
    /**
     * Upload flow: no DEAL extra is set, so deal becomes "" and dataDeal shows the given list
     * editable. VIEW is absent, so a successful upload also clears ActivityManager's activities
     * and closes the launcher.
     */
    public static void start(Activity from, String vchtype, String vchcode,ArrayList<BillAttachModel> billAnnexModels){
        Intent intent = new Intent(from, UploadAttachmentActivity.class);
        intent.putExtra(VCHTYPE,vchtype);
        intent.putExtra(VCHCODE,vchcode);
        intent.putExtra(BILL_ANNEX,billAnnexModels);
        intent.putExtra(NAME,"上传附件");
        from.startActivity(intent);
        activityBillOption=from;
    }

    /**
     * Same as the upload flow above, but VIEW is true, so a successful upload closes only this
     * screen and the launcher stays open.
     */
    public static void startByView(Activity from, String vchtype, String vchcode,ArrayList<BillAttachModel> billAnnexModels){
        Intent intent = new Intent(from, UploadAttachmentActivity.class);
        intent.putExtra(VCHTYPE,vchtype);
        intent.putExtra(VCHCODE,vchcode);
        intent.putExtra(BILL_ANNEX,billAnnexModels);
        intent.putExtra(NAME,"上传附件");
        intent.putExtra(VIEW,true);
        from.startActivity(intent);
        activityBillOption=from;
    }

    /**
     * Read-only flow: deal "show" makes onCreate call initData to load the attachments from the
     * server. The given name becomes both the screen title and the image box title.
     */
    public static void start(Activity from,String vchtype,String vchcode,String name){
        Intent intent = new Intent(from, UploadAttachmentActivity.class);
        intent.putExtra(VCHTYPE,vchtype);
        intent.putExtra(VCHCODE,vchcode);
        intent.putExtra(DEAL,"show");
        intent.putExtra(NAME,name);
        from.startActivity(intent);
        activityBillOption=from;
    }

    /**
     * Select flow: with firstin true the attachments are fetched from the server; otherwise the
     * given pictures and nopics are shown again without a request.
     */
    public static void startForResult(Activity from,String vchtype,String vchcode
            , ArrayList<String> pictures,ArrayList<AttachImageModel> nopics,boolean firstin){
        Intent intent = new Intent(from, UploadAttachmentActivity.class);
        intent.putExtra(VCHTYPE,vchtype);
        intent.putExtra(VCHCODE,vchcode);
        intent.putExtra(DEAL,"showandresult");
        intent.putExtra(NAME,"上传附件");
        intent.putStringArrayListExtra(PICTURES,pictures);
        intent.putExtra(FILENOPIC,nopics);
        intent.putExtra(FIRSTIN,firstin);
        // The caller gets the result and, on RESULT_OK, reads the picnames, picnamesall,
        // imgpath and filenopic extras set in returnResultExtra.
        from.startActivityForResult(intent,ConstResult.TO_SELECT_ANNEX);
        activityBillOption=from;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            backClick();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * Both the toolbar home button and the back key end up here. With unsaved changes a two-button
     * dialog asks first: confirming finishes, cancelling only dismisses the dialog.
     */
    private void backClick(){
        if(changed){
            NormalDialog.initTwoBtnDiaog(this, "提示", "当前页面信息尚未保存，确定离开？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    finish();
                }
            }, (dialog, view) -> dialog.dismiss()).show();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset because the static flag would otherwise keep the edits of an earlier instance.
        changed=false;
        if(getIntent().hasExtra(FIRSTIN)){
            firstin=getIntent().getBooleanExtra(FIRSTIN,false);
        }
        if(getIntent().hasExtra(PICTURES)){
            pictures= getIntent().getStringArrayListExtra(PICTURES);
            if(pictures.size()>0 && !firstin){
                ConstValue.CLEARPICTURES=false;
            }
        }
        setContentView(R.layout.activity_upload_attachment);
        ConstValue.CLEARPICTURES=true;
        name=getIntent().getStringExtra(NAME);
        setTitle(name);
        vchtype=getIntent().getStringExtra(VCHTYPE);
        vchcode=getIntent().getStringExtra(VCHCODE);
        // deal defaults to "" so the equals checks below never run on null; "" selects the upload
        // flow.
        if(getIntent().hasExtra(DEAL)){
            deal=getIntent().getStringExtra(DEAL);
        }else{
            deal="";
        }
        if(getIntent().hasExtra(BILL_ANNEX)){
            mBillAnnexModels = (ArrayList<BillAttachModel>)getIntent().getSerializableExtra(BILL_ANNEX);
        }
        btn_complete=(Button)findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In the query-only configuration, both returning a result and uploading are
                // blocked with a toast.
                if(AppConfig.getAppParams().getValue("queryversion").equals("true")){
                    WLBToast.showToast(mContext,"查询版无法使用此功能");
                }else{
                    if(deal.equals("showandresult")){
                        returnResultExtra();
                    }else{
                        uploadDataToServer();
                    }
                }
            }
        });

        mWlbImageBox=(WLBImageBox) findViewById(R.id.imagebox);
        mWlbImageBox.setTitleString(name);
        mWlbImageBox.setUseWaterMask(false);
        mWlbImageBox.setOnImageClickListener(new WLBImageBox.OnImageClickListener() {
            @Override
            public void onDeleteOnePieceSuccess() {
                changed=true;
            }

            // After everything is deleted, the button stays enabled only when mBillAnnexModels
            // holds entries. With no loaded attachments, an emptied box cannot be submitted.
            @Override
            public void onDeleteAllSuccess() {
                if(mBillAnnexModels!=null && mBillAnnexModels.size()>0){
                    btn_complete.setEnabled(true);
                }else{
                    btn_complete.setEnabled(false);
                }
            }

            @Override
            public void onAddClick() {
                changed=true;
            }

            @Override
            public void onAddSuccess() {
                // The button is enabled exactly when the box holds at least one image.
                btn_complete.setEnabled(mWlbImageBox.getAllImages().size()>0);
            }
        });


        if(deal.equals("show")) {
            //单独的查看附件业务。
            initData();
        }else if (deal.equals("showandresult")) {
            //查看和选择附件业务。
            if(firstin){
                initData();
            }else{
                // A later visit to the select flow restores state from the intent instead of the
                // server. pictures is used without a null check, which relies on the PICTURES
                // extra that startForResult always puts.
                if(getIntent().hasExtra(FILENOPIC)){
                    filenopic = (ArrayList<AttachImageModel>) getIntent().getSerializableExtra(FILENOPIC);
                    mWlbImageBox.setAttachments(filenopic, true);
                }
                mWlbImageBox.setImages(pictures);
                if (pictures.size() > 0) {
                    btn_complete.setEnabled(true);
                }
            }
        }else{
            //上传附件业务。
            dataDeal();
        }
    }

    /**
     * Sends vchcode and vchcode's vchtype as a JSON string in the "json" parameter of viewannex. A
     * nonzero code means no access: the box is cleared, the button is hidden and a toast is shown.
     * Otherwise the "annex" array is parsed into mBillAnnexModels and dataDeal displays it.
     */
    private void initData(){
        JSONObject postData=new JSONObject();
        try {
            postData.put(VCHCODE,vchcode);
            postData.put(VCHTYPE,vchtype);
            LiteHttp.with(this)
                    .erpServer()
                    .method("viewannex")
                    .requestParams("json",postData.toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String resultStr, JSONObject result) {
                            if(code!=0){
                                ArrayList<AttachImageModel> ps=new ArrayList<>();
                                mWlbImageBox.setAttachments(ps,false);
                                btn_complete.setEnabled(false);
                                btn_complete.setVisibility(View.GONE);
                                if(deal.equals("showandresult")){
                                    WLBToast.showToast(UploadAttachmentActivity.this,"没有附件的权限");
                                }else{
                                    WLBToast.showToast(UploadAttachmentActivity.this,msg);
                                }
                                return;
                            }
                            try {
                                JSONObject json = result.getJSONObject("json");
                                // Only the read-only flow treats an empty annex array as "no
                                // attachments" and stops here. The select flow goes on to
                                // dataDeal, which shows nothing for an empty list.
                                if(deal.equals("show") && json.getJSONArray("annex").length()==0){
                                    ArrayList<AttachImageModel> ps=new ArrayList<>();
                                    mWlbImageBox.setAttachments(ps,false);
                                    btn_complete.setEnabled(false);
                                    btn_complete.setVisibility(View.GONE);
                                    WLBToast.showToast(UploadAttachmentActivity.this,"没有附件。");
                                    return;
                                }
                                mBillAnnexModels=ComFunc.parseJsonArrayWithGson(json.getJSONArray("annex"),BillAttachModel.class);
                            }catch(Exception e){
                                // After a parse error dataDeal still runs on the list held before;
                                // on a fresh read-only screen that list is null, so nothing is
                                // displayed.
                                WLBToast.showToast(UploadAttachmentActivity.this,e.getMessage());
                            }
                            dataDeal();
                        }
                    })
                    .post();
        }catch (Exception ee){
            WLBToast.showToast(this,ee.getMessage());
        }
    }


    /**
     * 将附件数据显示
     */
    private void dataDeal(){
        // A null or empty list changes nothing, so the button keeps whatever state it already has.
        // Otherwise each BillAttachModel is copied into an AttachImageModel with the same url,
        // name, type and attachfrom.
        if(mBillAnnexModels!=null && mBillAnnexModels.size()>0){
            ArrayList<AttachImageModel> ps=new ArrayList<>();
            ArrayList<String> nopics=new ArrayList<>();
            for(int i=0;i<mBillAnnexModels.size();i++){
                BillAttachModel bam=mBillAnnexModels.get(i);
                nopics.add(bam.getUrl());
                AttachImageModel ai=new AttachImageModel();
                ai.setUrl(bam.getUrl());
                ai.setName(bam.getName());
                ai.setType(bam.getType());
                ai.setAttachfrom(bam.getAttachfrom());
                ps.add(ai);
                // In the select flow, any URL that AttachImageTool.isPicture rejects is also kept
                // in filenopic so it can be returned. For example, with one picture and one other
                // file, ps gets two entries and filenopic gets only the other file.
                if(deal.equals("showandresult") && !AttachImageTool.isPicture(bam.getUrl())){
                    filenopic.add(ai);
                }
            }
            // The read-only flow passes false to setAttachments and hides the button. The other
            // two flows pass true; the upload flow adds a third false argument.
            if(deal.equals("show")) {
                mWlbImageBox.setAttachments(ps, false);
                btn_complete.setEnabled(false);
                btn_complete.setVisibility(View.GONE);
            }
            else
            {
                if(deal.equals("showandresult")){
                    mWlbImageBox.setAttachments(ps,true);
                }else{
                    mWlbImageBox.setAttachments(ps,true,false);
                }
                if(ps.size()>0){
                    btn_complete.setEnabled(true);
                }
            }
        }
    }

    /**
     * The incoming Intent is reused as the result, so the caller gets back the original extras
     * along with the four added here.
     */
    private void returnResultExtra(){
        getIntent().putExtra("picnames", mWlbImageBox.getUploadImageNamesWithDownlodImage());
        getIntent().putExtra("picnamesall", mWlbImageBox.getAllFileNames());
        getIntent().putExtra("imgpath", mWlbImageBox.getUploadImages());
        getIntent().putExtra("filenopic",filenopic);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    private void uploadDataToServer(){
        String ty=vchtype;
        // Maps certain voucher types before sending. For example, "2340101" and "2340102" are sent
        // as "21", "salebarter" as "11", and any other value as is. A null vchtype would throw
        // here.
        if(ty.equals("2340101") || ty.equals("2340102")){
            ty="21";
        }else if(ty.equals("salebarter")){
            ty="11";
        }
        String names=mWlbImageBox.getUploadImageNamesWithDownlodImage();
        String allnames=mWlbImageBox.getAllFileNames();
        ArrayList<String> files=mWlbImageBox.getUploadImages();
        LiteHttp.with(this)
                .erpServer()
                .method("submitannex")
                .jsonParam("vchtype",ty)
                .jsonParam("vchcode",vchcode)
                .jsonParam("picnames",names)
                .jsonParam("picnamesall",allnames)
                .imgPath(files)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(final int code, final String msg, String resultStr, JSONObject result) {
                        // Both runnables are posted with the same 200 ms delay on the same thread,
                        // so the server message toast is shown before the screen closes. A nonzero
                        // code leaves the screen open, with only the message shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WLBToast.showToast(UploadAttachmentActivity.this,msg);
                            }
                        },200l);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(code==0){
                                    // With VIEW absent (start) or false, the activities tracked by
                                    // ActivityManager are cleared and the launcher is finished.
                                    // startByView sets VIEW true, so only this screen closes.
                                    if(getIntent().hasExtra(VIEW)){
                                        if(!getIntent().getBooleanExtra(VIEW,false)){
                                            ActivityManager.getInstance().delActivities();
                                            if(activityBillOption!=null){
                                                activityBillOption.finish();
                                            }
                                        }
                                    }else{
                                        ActivityManager.getInstance().delActivities();
                                        if(activityBillOption!=null){
                                            activityBillOption.finish();
                                        }
                                    }
                                    finish();
                                }
                            }
                        },200l);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request only prints the stack trace. No toast is shown, and the
                        // screen stays open for another try.
                        e.printStackTrace();
                    }
                })
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored.
        if(resultCode==Activity.RESULT_OK){
            // Camera and media picker results go back to the image box that started those
            // requests; any other request code is ignored.
            if(requestCode==ConstResult.TO_DEFINE_CAMERA){
                //拍照
                mWlbImageBox.onDefineCameraResult(data);
            }else if (requestCode==ConstResult.REQUEST_CODE_CHOOSE_MEDIA){
                //选择图片
                mWlbImageBox.onSelectMediaResult(data);
            }
        }
    }
}
