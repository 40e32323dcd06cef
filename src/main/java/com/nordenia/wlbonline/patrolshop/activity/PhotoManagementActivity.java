/*
 * Screen for registering shop photos in six fixed categories for one customer, either during a
 * customer visit or as general photo taking. The launchers pass title, customer and optional visit
 * extras. getPageParam turns these into the customer fields and the visit flag, which initView
 * relies on when it fills the selector and builds each category's item and watermark. Location,
 * customer changes and photo changes update shared fields, and the submit button is recomputed
 * after each change. Saving posts a JSON model and the local image paths, then returns the
 * server's taskid to the caller and closes.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.PhotoManagementClassModel;
import com.nordenia.wlbonline.patrolshop.model.PhotoManagementItemModel;
import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**拍照管理
 * 上下文：拜访客户、通用拍照  都用的此页面，有visitid字段则为拜访客户，无该字段则为通用拍照
 * */
@BaiduStatistics("拍照管理")
public class PhotoManagementActivity extends BaseModelActivity {
    /** 页面标题参数 */
    private static final String INTENT_TITLE = "title";
    /** 客户编号参数 */
    private static final String INTENT_CTYPEID = "ctypeid";
    /** 客户名称参数 */
    private static final String INTENT_CFULLNAME = "cfullname";
    /** 拜访编号参数 */
    private static final String INTENT_VISITID = "visitid";
    /** 跳到目标界面后返回要带一个taskid过来 */
    private static final String INTENT_TASKID = "taskid";

    /**
     * Customer selector. Its value is what setSubmitEnabled checks, and it is locked when the page
     * is opened from a visit.
     */
    private WLBRowBySelect ctype_select;// 客户名称

    // ---------------------自定义内容部分-------------------(start)
    private WLBButtonParent btn_getaddress;// 获取地址
    /**
     * Shows the locating hint, the resolved address text, or the failure message written by
     * locationBaidu's callback.
     */
    private WLBTextViewParent tv_address;// 地址
    private WLBComment comment;// 对于拍照事项的评述
    /**
     * Submit button. setSubmitEnabled recomputes its enabled state after every customer or photo
     * change, and uploadDataToServer turns it off while a request runs.
     */
    private WLBButton btn_save; // 登记

    // 拍照项
    private PhotoChooseItem imgbox_goodsshelves;//货架陈列
    private PhotoChooseItem imgbox_stack;//堆头陈列
    private PhotoChooseItem imgbox_promotional;//促销品
    private PhotoChooseItem imgbox_competitive;//竞品
    private PhotoChooseItem imgbox_poster;//海报
    private PhotoChooseItem imgbox_doorheader;//门头

    /**
     * Root container that takes focus at the end of initView, so no input field grabs focus on
     * open and brings up the keyboard.
     */
    private RelativeLayout rl_contentview;

    // ---------------------自定义内容部分-------------------(end)

    /**
     * 拍照项目类型
     */
    public enum PHOTOGRAPHTYPE {
        /** 货架陈列 */
        GOODSSHELVES("1"),
        /** 堆头陈列 */
        STACK("2"),
        /** 促销品 */
        PROMOTIONAL("3"),
        /** 竞品 */
        COMPETITIVE("4"),
        /** 海报 */
        POSTER("5"),
        /** 门头 */
        DOORHEADER("6");
        /**
         * photographTypeId 拍照类型编号
         */
        private final String photographTypeId;

        /**
         * Each constant carries the numeric-string type id sent as photographtypeid in the upload;
         * for example POSTER sends "5".
         */
        PHOTOGRAPHTYPE(String photographTypeId) {
            this.photographTypeId = photographTypeId;
        }

        public String getPhotographTypeId() {
            return photographTypeId;
        }
    }


    /**
     * Request code for startActivityForResult. It is also passed to setResult after a successful
     * upload, so callers see 1 as the result code.
     */
    private static final int REQUEST_PHOTO_MANAGE = 0x01;//从其他界面跳转到本界面
    /** 拜访编号 */
    private String visitid = "";
    /** 任务编号 */
    private String taskid = "0";
    /** 客户编号 */
    private String ctypeid = "";
    /** 客户名称 */
    private String cfullname = "";
    /** 经度 */
    private String longitudeStr = "";
    /** 纬度 */
    private String latitudeStr = "";
    /** 地址 */
    private String mAddress = "";
    /** false:通用拍照 true:拜访拍照 */
    private boolean fromvisit = false;

    /**
     * Visit launcher. Supplying the visitid extra, even an empty one, makes getPageParam set
     * fromvisit, which locks the customer selector.
     */
    public static void startActivity(Activity activity, String title, String ctypeid, String cfullname,
                                     String visitid) {
        Intent intent = new Intent(activity, PhotoManagementActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CTYPEID, ctypeid);
        intent.putExtra(INTENT_CFULLNAME, cfullname);
        intent.putExtra(INTENT_VISITID, visitid);
        activity.startActivity(intent);
    }


    /**
     * Same extras as the visit launcher, but started for result so the caller can read the taskid
     * extra after a successful upload.
     */
    public static void startActivityForResult(Activity activity, String title, String ctypeid, String cfullname,
                                              String visitid) {
        Intent intent = new Intent(activity, PhotoManagementActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CTYPEID, ctypeid);
        intent.putExtra(INTENT_CFULLNAME, cfullname);
        intent.putExtra(INTENT_VISITID, visitid);
        activity.startActivityForResult(intent, REQUEST_PHOTO_MANAGE);
    }


    /**
     * 通用拍照入口（无visitid字段）
     */
    public static void startActivity(Activity activity, String title, String ctypeid, String cfullname) {
        // Leaves out the visitid extra, so hasExtra in getPageParam is false and the page runs in
        // general photo mode with visitid left as "".
        Intent intent = new Intent(activity, PhotoManagementActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CTYPEID, ctypeid);
        intent.putExtra(INTENT_CFULLNAME, cfullname);
        activity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        String title;
        if (getIntent().hasExtra(INTENT_TITLE)) {
            title = getIntent().getStringExtra(INTENT_TITLE);
        }else{
            title = getString(R.string.title_photomanagement);
        }
        // Falls back to the default title both when the extra is absent and when it is present but
        // null or empty; for example a title of "" shows the default string.
        title = StringUtils.isNullOrEmpty(title) ? getString(R.string.title_photomanagement) : title;

        setTitle(title);

        // 显示返回按钮
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * 加载界面视图
     */
    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_photomanagement);
    }

    /**
     * 读取页面参数
     */
    @Override
    protected void getPageParam() {
        // getStringExtra returns null for an absent key, so ctypeid and cfullname can become null
        // rather than keep their "" defaults.
        ctypeid = getIntent().getStringExtra(INTENT_CTYPEID);
        cfullname = getIntent().getStringExtra(INTENT_CFULLNAME);

        // Only the key's presence decides visit mode, not its value.
        if(getIntent().hasExtra(INTENT_VISITID))
        {
            visitid = getIntent().getStringExtra(INTENT_VISITID);
            fromvisit = true;
        }

    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {


        rl_contentview = (RelativeLayout) findViewById(R.id.rl_contentview);

        ctype_select = (WLBRowBySelect) findViewById(R.id.ctype_select);
        ctype_select.setTitle(getString(com.zalderex.R.string.name_ctype));
        ctype_select.setIsMustInput(true);
        ctype_select.setSelectorType("ctype");

        // Prefills the selector from the launch extras. The selector's value is what later gates
        // the submit button.
        ctype_select.setNameAndValue(cfullname,ctypeid);
        // 拜访客户时，不允许编辑
        ctype_select.setEnabled(!fromvisit);
        // Long-press clearing is allowed only in general mode, matching setEnabled above, so a
        // visit's customer can be neither changed nor cleared.
        ctype_select.setIsLongPressCancel(!fromvisit);

        // Warns before a customer change because onSelectClick deletes all chosen photos.
        ctype_select.setWarningDialogMsg("若存在已拍照片，更换客户将清空照片，是否继续?");

        // ---------------------自定义内容部分-------------------(start)
        btn_getaddress = (WLBButtonParent) findViewById(R.id.btn_getaddress);
        tv_address = (WLBTextViewParent) findViewById(R.id.tv_address);
        comment = (WLBComment) findViewById(R.id.comment);
        btn_save = (WLBButton) findViewById(R.id.btn_save);

        imgbox_goodsshelves = (PhotoChooseItem) findViewById(R.id.imgbox_goodsshelves);
        imgbox_stack = (PhotoChooseItem) findViewById(R.id.imgbox_stack);
        imgbox_promotional = (PhotoChooseItem) findViewById(R.id.imgbox_promotional);
        imgbox_competitive = (PhotoChooseItem) findViewById(R.id.imgbox_competitive);
        imgbox_poster = (PhotoChooseItem) findViewById(R.id.imgbox_poster);
        imgbox_doorheader = (PhotoChooseItem) findViewById(R.id.imgbox_doorheader);

       // Each item starts with an empty photo list and its type id. Its watermark holds the
       // customer name, the category label and an empty operator; setMaskCtype later rewrites only
       // the customer part.
       imgbox_goodsshelves.setItem(new PhotoManagementItemModel("货架陈列", new ArrayList<String>(), PHOTOGRAPHTYPE.GOODSSHELVES.getPhotographTypeId(),"", watermaskModel(cfullname, "货架陈列", "")));
        imgbox_stack.setItem(new PhotoManagementItemModel("堆头陈列", new ArrayList<String>(), PHOTOGRAPHTYPE.STACK.getPhotographTypeId(),"", watermaskModel(cfullname,  "堆头陈列", "")));
        imgbox_promotional.setItem(new PhotoManagementItemModel("促销品", new ArrayList<String>(), PHOTOGRAPHTYPE.PROMOTIONAL.getPhotographTypeId(),"", watermaskModel(cfullname, "促销品", "")));
        imgbox_competitive.setItem(new PhotoManagementItemModel("竞品", new ArrayList<String>(), PHOTOGRAPHTYPE.COMPETITIVE.getPhotographTypeId(),"", watermaskModel(cfullname, "竞品", "")));
        imgbox_poster.setItem(new PhotoManagementItemModel("海报", new ArrayList<String>(), PHOTOGRAPHTYPE.POSTER.getPhotographTypeId(),"", watermaskModel(cfullname, "海报", "")));
        imgbox_doorheader.setItem(new PhotoManagementItemModel("门头", new ArrayList<String>(), PHOTOGRAPHTYPE.DOORHEADER.getPhotographTypeId(),"", watermaskModel(cfullname,  "门头", "")));


        // Turns on album picking for all six boxes only when the config allows it; otherwise each
        // box keeps its own default.
        if(ConfigComm.canChooseAlbum()){
            imgbox_goodsshelves.getWLBImageBox().setCanChooseAlbum(true);
            imgbox_stack.getWLBImageBox().setCanChooseAlbum(true);
            imgbox_promotional.getWLBImageBox().setCanChooseAlbum(true);
            imgbox_competitive.getWLBImageBox().setCanChooseAlbum(true);
            imgbox_poster.getWLBImageBox().setCanChooseAlbum(true);
            imgbox_doorheader.getWLBImageBox().setCanChooseAlbum(true);
        }

        // Turns on watermarking for every box, which uses the watermark models attached to the
        // items above.
        imgbox_goodsshelves.getWLBImageBox().setUseWaterMask(true);
        imgbox_stack.getWLBImageBox().setUseWaterMask(true);
        imgbox_promotional.getWLBImageBox().setUseWaterMask(true);
        imgbox_competitive.getWLBImageBox().setUseWaterMask(true);
        imgbox_poster.getWLBImageBox().setUseWaterMask(true);
        imgbox_doorheader.getWLBImageBox().setUseWaterMask(true);


        // ---------------------自定义内容部分-------------------(end)
        this.setSubmitEnabled();


        //防止弹出键盘
        rl_contentview.setFocusable(true);
        rl_contentview.setFocusableInTouchMode(true);
        rl_contentview.requestFocus();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
      // Locates once on open, so coordinates are usually ready before saving; the address button
      // repeats the request.
      locationBaidu();
    }

    /**
     * 事件处理
     */
    @Override
    protected void personalMethod() {

        ctype_select.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                // Clears the photos when the selector is clicked, before the new customer is
                // known, so photos chosen for the old customer do not carry over.
                deletePhotos();
            }
            @Override
            public void onAfterSelectClick(View v, String name, String typeId, Object bl) {
                // Stores the picked customer, rewrites every watermark, then re-evaluates submit
                // because the selector value changed.
                ctypeid = typeId;
                cfullname = name;
                setMaskCtype(cfullname);
                PhotoManagementActivity.this.setSubmitEnabled();
            }

            @Override
            public void onAfterLongClick(View v) {
                // A long press clears the customer, which keeps submit disabled until another
                // customer is chosen.
                ctypeid = "";
                cfullname = "";
                setMaskCtype(cfullname);
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        btn_getaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a locating hint that locationBaidu's callback later replaces with the
                // address or the failure text.
                tv_address.setText(getResources().getString(com.zalderex.R.string.common_locating));
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                locationBaidu();
            }
        });


        // Each box reports photo additions and removals, so the submit state follows hasPic. The
        // six listeners are identical.
        imgbox_goodsshelves.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        imgbox_stack.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        imgbox_promotional.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        imgbox_competitive.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        imgbox_poster.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        imgbox_doorheader.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                PhotoManagementActivity.this.setSubmitEnabled();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDataToServer();
            }
        });


    }

    // ---------------------自定义方法部分-------------------

    /** 拍照返回 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled camera, clears each box's choosing
        // flag so a later result is not routed to a stale box. requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            onDefineCameraResult(resultCode,data);
        } else {

            // 取消拍照重置状态
            if (imgbox_goodsshelves.isViewChoosePhoto()) {
                imgbox_goodsshelves.setViewChoosePhoto(false);
            }
            if (imgbox_stack.isViewChoosePhoto()) {
                imgbox_stack.setViewChoosePhoto(false);
            }
            if (imgbox_promotional.isViewChoosePhoto()) {
                imgbox_promotional.setViewChoosePhoto(false);
            }
            if (imgbox_competitive.isViewChoosePhoto()) {
                imgbox_competitive.setViewChoosePhoto(false);
            }
            if (imgbox_poster.isViewChoosePhoto()) {
                imgbox_poster.setViewChoosePhoto(false);
            }
            if (imgbox_doorheader.isViewChoosePhoto()) {
                imgbox_doorheader.setViewChoosePhoto(false);
            }
        }
    }



    /**
     * 定位
     */
    private void locationBaidu(){
        // Asynchronous: the fields below are written only when a callback fires. A save before
        // then still sees longitudeStr and latitudeStr as "" and is rejected.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address address, String addressText, double longitude, double latitude) {
                longitudeStr = String.valueOf(longitude);
                latitudeStr = String.valueOf(latitude);
                mAddress = addressText;
                tv_address.setText(mAddress);
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            }

            @Override
            public void onLocationFaild(String msg) {

                // On failure only the address is cleared; coordinates from an earlier successful
                // fix are kept.
                mAddress = "";
                tv_address.setText(getString(com.zalderex.R.string.common_locatefailed));
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));

            }
        });
    }
    /**
     * 设置ctype
     *
     */
    private void setMaskCtype(String ctype) {
            // Updates the customer part of the watermark model held by each of the six items. ""
            // is passed when the customer is cleared.
            imgbox_goodsshelves.getItem().getWatermaskModel().setCtype(ctype);
            imgbox_stack.getItem().getWatermaskModel().setCtype(ctype);
            imgbox_promotional.getItem().getWatermaskModel().setCtype(ctype);
            imgbox_competitive.getItem().getWatermaskModel().setCtype(ctype);
            imgbox_poster.getItem().getWatermaskModel().setCtype(ctype);
            imgbox_doorheader.getItem().getWatermaskModel().setCtype(ctype);
    }

    /**
     * 判断拍照控件是否有选择图片
     * @return boolean hasPic
     * */
    private boolean hasPic(){

        // True as soon as any one box has at least one upload image; for example one door-header
        // photo with five empty boxes gives true.
        return  imgbox_goodsshelves.getWLBImageBox().getUploadImages().size() > 0
                || imgbox_stack.getWLBImageBox().getUploadImages().size() > 0
                || imgbox_promotional.getWLBImageBox().getUploadImages().size() > 0
                || imgbox_competitive.getWLBImageBox().getUploadImages().size() > 0
                || imgbox_poster.getWLBImageBox().getUploadImages().size() > 0
                || imgbox_doorheader.getWLBImageBox().getUploadImages().size() > 0;
    }

    /**
     * 删除拍照控件选中的照片
     * */
    private void deletePhotos(){
        // Empties all six boxes. Called from onSelectClick before a customer change.
        imgbox_goodsshelves.getWLBImageBox().removeAllImages();
        imgbox_stack.getWLBImageBox().removeAllImages();
        imgbox_promotional.getWLBImageBox().removeAllImages();
        imgbox_competitive.getWLBImageBox().removeAllImages();
        imgbox_poster.getWLBImageBox().removeAllImages();
        imgbox_doorheader.getWLBImageBox().removeAllImages();
    }


    /**
     * 提交按钮enable重置
     */
    private void setSubmitEnabled()
    {
        // Both conditions are required: a chosen customer with no photos keeps the button
        // disabled, and so do photos with a cleared customer.
        btn_save.setEnabled(!StringUtils.isNullOrEmpty(ctype_select.getValue()) && hasPic());
    }

    /**
     * 获取单个列表项的bean
     *
     * */
    private PhotoManagementClassModel.PiclistBean photoBean(PhotoChooseItem imgBox){
        PhotoManagementClassModel.PiclistBean piclistBean = new PhotoManagementClassModel.PiclistBean();
        // A box yields a bean only if it has photos, non-empty image names and a type id.
        // Otherwise it returns null and photoManagementList skips it.
        if(imgBox.getPhotos().size()>0 && !StringUtils.isNullOrEmpty(imgBox.getWLBImageBox().getImageNames()) && !StringUtils.isNullOrEmpty(imgBox.getItem().getPhotographtypeid())){
            piclistBean.setPhotographtypeid(imgBox.getItem().getPhotographtypeid());
            piclistBean.setPicnames(imgBox.getWLBImageBox().getImageNames());
        }else {
            return   null;
        }
        return piclistBean;
    }

    /**
     * 拍照管理项目列表
     * */
    private ArrayList<PhotoManagementClassModel.PiclistBean> photoManagementList(){
        // Categories are added in fixed order, ids "1" to "6", and empty ones are left out. The
        // list can only be non-empty at save time because submit requires hasPic.
        ArrayList<PhotoManagementClassModel.PiclistBean> piclistBeanArrayList = new ArrayList<>();
        //货架陈列
        PhotoManagementClassModel.PiclistBean item0 = photoBean(imgbox_goodsshelves);
        if(item0!=null)
        {
            piclistBeanArrayList.add(item0);
        }
        //堆头陈列
        PhotoManagementClassModel.PiclistBean item1 = photoBean(imgbox_stack);
        if(item1!=null)
        {
            piclistBeanArrayList.add(item1);
        }
        //促销品
        PhotoManagementClassModel.PiclistBean item2 = photoBean(imgbox_promotional);
        if(item2!=null)
        {
            piclistBeanArrayList.add(item2);
        }
        //竞品
        PhotoManagementClassModel.PiclistBean item3 = photoBean(imgbox_competitive);
        if(item3!=null)
        {
            piclistBeanArrayList.add(item3);
        }
        //海报
        PhotoManagementClassModel.PiclistBean item4 = photoBean(imgbox_poster);
        if(item4!=null)
        {
            piclistBeanArrayList.add(item4);
        }
        //门头
        PhotoManagementClassModel.PiclistBean item5 = photoBean(imgbox_doorheader);
        if(item5!=null)
        {
            piclistBeanArrayList.add(item5);
        }

        return piclistBeanArrayList;
    }
    /**
     * 上传数据至服务器
     */
    private void uploadDataToServer() {

        PhotoManagementClassModel photoManagementModel = new PhotoManagementClassModel();
        photoManagementModel.setAddress(mAddress);
        // visitid stays "" in general mode. taskid is sent as its initial "0" unless an earlier
        // response in this page has set it.
        photoManagementModel.setVisitid(visitid);
        photoManagementModel.setCtypeid(ctypeid);
        photoManagementModel.setTaskid(taskid);
        photoManagementModel.setLongitude(longitudeStr);
        photoManagementModel.setLatitude(latitudeStr);
        photoManagementModel.setComment(comment.getValue());
        photoManagementModel.setPiclist(photoManagementList());

        // Rejects the save before any request if either coordinate is "" or equals the text of
        // Double.MIN_VALUE. For example, no location fix yet leaves longitudeStr as "" and
        // triggers this toast.
        if (photoManagementModel.getLongitude().equals(String.valueOf(Double.MIN_VALUE)) || photoManagementModel.getLatitude().equals(String.valueOf(Double.MIN_VALUE))
                || photoManagementModel.getLongitude().equals("") || photoManagementModel.getLatitude().equals("")) {
            WLBToast.showToast(mContext, "定位错误，上传失败");
            return;
        }
        // Collects the local image paths of all boxes in category order and sends them as files
        // alongside the JSON.
        ArrayList<String> listAll = new ArrayList<String>();
        listAll.addAll(imgbox_goodsshelves.getWLBImageBox().getUploadImages());
        listAll.addAll(imgbox_stack.getWLBImageBox().getUploadImages());
        listAll.addAll(imgbox_promotional.getWLBImageBox().getUploadImages());
        listAll.addAll(imgbox_competitive.getWLBImageBox().getUploadImages());
        listAll.addAll(imgbox_poster.getWLBImageBox().getUploadImages());
        listAll.addAll(imgbox_doorheader.getWLBImageBox().getUploadImages());

        // Disabled for the whole request so a second tap cannot submit twice.
        btn_save.setEnabled(false);
        LiteHttp.with(this)
                .erpServer().method("patrolshopvisitsetphototask")
                .requestParamsJson(new Gson().toJson(photoManagementModel))
                .useNewImageNames(false)
                .imgPath(listAll)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errorCode, String msg, String json, JSONObject data) {
                        WLBToast.showToast(mContext, msg);
                        // A nonzero errorCode counts as a rejection: the message is shown, submit
                        // is recomputed, and the page stays open.
                        if (errorCode != 0) {
                            setSubmitEnabled();
                            return;
                        }
                        try {
                            // A missing taskid throws JSONException, which is only printed. The
                            // page then still finishes, without a result intent.
                            taskid = data.getString("taskid");

                            Intent intent = new Intent();
                            intent.putExtra(INTENT_TASKID, taskid);
                            // The result code is REQUEST_PHOTO_MANAGE (1), and the intent carries
                            // the new taskid under the "taskid" key.
                            setResult(REQUEST_PHOTO_MANAGE, intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        setSubmitEnabled();

                        finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure only shows a toast; the page stays open.
                        WLBToast.showToast(mContext, "上传失败");
                    }
                }).post();
    }

    /**
     * 处理拍照返回结果
     */
    private void onDefineCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Returns after clearing every item's choosing flag, so the next camera result goes
            // only to the item that opens the camera then.
            if (data == null) {
                imgbox_goodsshelves.setViewChoosePhoto(false);
                imgbox_stack.setViewChoosePhoto(false);
                imgbox_promotional.setViewChoosePhoto(false);
                imgbox_competitive.setViewChoosePhoto(false);
                imgbox_poster.setViewChoosePhoto(false);
                imgbox_doorheader.setViewChoosePhoto(false);
                return;
            }
            // Each box whose choosing flag is set passes the data to its image box, copies the
            // image box's upload list into the item's photos, and clears the flag. Normally only
            // the box that opened the camera has the flag set.
            if (imgbox_goodsshelves.isViewChoosePhoto()) {
                imgbox_goodsshelves.getWLBImageBox().onDefineCameraResult(data);
                imgbox_goodsshelves.setPhotos(imgbox_goodsshelves.getWLBImageBox().getUploadImages());
                imgbox_goodsshelves.setViewChoosePhoto(false);
            }
            if (imgbox_stack.isViewChoosePhoto()) {
                imgbox_stack.getWLBImageBox().onDefineCameraResult(data);
                imgbox_stack.setPhotos(imgbox_stack.getWLBImageBox().getUploadImages());
                imgbox_stack.setViewChoosePhoto(false);
            }
            if (imgbox_promotional.isViewChoosePhoto()) {
                imgbox_promotional.getWLBImageBox().onDefineCameraResult(data);
                imgbox_promotional.setPhotos(imgbox_promotional.getWLBImageBox().getUploadImages());
                imgbox_promotional.setViewChoosePhoto(false);
            }
            if (imgbox_competitive.isViewChoosePhoto()) {
                imgbox_competitive.getWLBImageBox().onDefineCameraResult(data);
                imgbox_competitive.setPhotos(imgbox_competitive.getWLBImageBox().getUploadImages());
                imgbox_competitive.setViewChoosePhoto(false);
            }
            if (imgbox_poster.isViewChoosePhoto()) {
                imgbox_poster.getWLBImageBox().onDefineCameraResult(data);
                imgbox_poster.setPhotos(imgbox_poster.getWLBImageBox().getUploadImages());
                imgbox_poster.setViewChoosePhoto(false);
            }
            if (imgbox_doorheader.isViewChoosePhoto()) {
                imgbox_doorheader.getWLBImageBox().onDefineCameraResult(data);
                imgbox_doorheader.setPhotos(imgbox_doorheader.getWLBImageBox().getUploadImages());
                imgbox_doorheader.setViewChoosePhoto(false);
            }

            // Recomputed because photos may have been added to a box.
            this.setSubmitEnabled();
        }
    }



    //水印：客户、拍照类型、操作员
    private static PhotoManageWatermaskModel watermaskModel(String ctype, String phototype, String operator) {
        // Builds the watermark fields: customer name, category label and operator. Callers in
        // initView pass "" for the operator.
        PhotoManageWatermaskModel model = new PhotoManageWatermaskModel();
        model.setCtype(ctype);
        model.setPhototype(phototype);
        model.setOperator(operator);
        return model;
    }
}
