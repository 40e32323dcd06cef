/*
 * Shows a screen for taking store-visit photos in six fixed categories for one customer, tags them
 * with the device location and uploads them with a comment in one request. onCreate reads the
 * customer and optional visit id from the Intent, builds the views, starts locating and binds one
 * PhotoManageItem to each PhotoChooseItem. Camera and customer-picker results come back through
 * onActivityResult and update the items, the watermark customer name and the submit button. The
 * location callbacks fill the coordinate and address fields that uploadDataToServer checks before
 * posting, and a successful post returns the server's task id and finishes.
 */
package com.nordenia.business.photomanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.business.photomanage.model.PhotoManageClassModel;
import com.nordenia.wlbonline.patrolshop.model.PhotoManagementItemModel;
import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照管理
 */
public class PhotoManageActivity extends ActivitySupportParent {

    /**
     * Used both as the key read from the server's success JSON and as the extra key of the result
     * Intent, so the caller reads the task id under the same name.
     */
    public static final String TASKID = "taskid";// 返回值，返回相机及GPS任务id
    public static final int REQUEST_PHOTO_MANAGE = 1;// 拍照管理

    /**
     * Static, so it is shared by every instance for the life of the process; once any instance
     * resumes with a non-empty customer id it stays false, and it is only read in onResume.
     */
    private static boolean firstIn = true;// 第一次进入

    /**
     * Passing a visit id makes onCreate set fromvisit, which locks the customer so it cannot be
     * changed or cleared through the row click.
     */
    public static void start(Activity activity, String title, String ctypeid, String ctypename, String visitid) {
        Intent mIntent = new Intent(activity, PhotoManageActivity.class);
        mIntent.putExtra(TITLE, title);
        mIntent.putExtra(CTYPEID, ctypeid);
        mIntent.putExtra(CTYPE, ctypename);
        mIntent.putExtra(VISITID, visitid);
        activity.startActivity(mIntent);

    }

    /**
     * Same extras as the visit start, but launched with REQUEST_PHOTO_MANAGE so the caller
     * receives the task id that the success handler puts in the result.
     */
    public static void startForResult(Activity activity, String title, String ctypeid, String ctypename, String visitid) {
        Intent mIntent = new Intent(activity, PhotoManageActivity.class);
        mIntent.putExtra(TITLE, title);
        mIntent.putExtra(CTYPEID, ctypeid);
        mIntent.putExtra(CTYPE, ctypename);
        mIntent.putExtra(VISITID, visitid);
        activity.startActivityForResult(mIntent, REQUEST_PHOTO_MANAGE);
    }

    /**
     * No visit id extra, so fromvisit stays false and the user may pick another customer on this
     * screen.
     */
    public static void start(Activity activity, String title, String ctypeid, String ctypename) {
        Intent mIntent = new Intent(activity, PhotoManageActivity.class);
        mIntent.putExtra(TITLE, title);
        mIntent.putExtra(CTYPEID, ctypeid);
        mIntent.putExtra(CTYPE, ctypename);
        activity.startActivity(mIntent);

    }

    /**
     * Extra keys shared by the start methods and onCreate; the customer id travels under
     * "clientId" and the name under "clientName", so a caller building its own Intent must use
     * these values.
     */
    private final static String TITLE = "title";

    private final static String CTYPEID = "clientId";

    private final static String CTYPE = "clientName";

    private final static String VISITID = "visitid";

    /**
     * Non-static inner class holding one photo category: its title, the type id sent to the server
     * and the watermark model handed to the photo widget. initData writes its fields directly
     * because it is nested in the activity.
     */
    public class PhotoManageItem extends PhotoManagementItemModel {
        private String itemTitle;// 标题
        private String photographtypeid;// 拍照类别ID
        private String photoNames;// 图片名称,多张图片逗号隔开
        private ArrayList<String> photos;// 图片列表
        private PhotoManageWatermaskModel mWatermaskModel;// 水印model

        public PhotoManageWatermaskModel getWatermaskModel() {
            return mWatermaskModel;
        }

        public void setWatermaskModel(PhotoManageWatermaskModel mWatermaskModel) {
            this.mWatermaskModel = mWatermaskModel;
        }

        public String getPhotoNames() {
            return photoNames;
        }

        public void setPhotoNames(String photoNames) {
            this.photoNames = photoNames;
        }

        public String getPhotographtypeid() {
            return photographtypeid;
        }

        public void setPhotographtypeid(String photographtypeid) {
            this.photographtypeid = photographtypeid;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }

        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }
    }

    private Button btn_getaddress;
    private Button btn_upload;
    private EditText et_comment;
    private TextView tv_ctypename, tv_address;

    private PhotoChooseItem mPhotoChooseItem1, mPhotoChooseItem2, mPhotoChooseItem3, mPhotoChooseItem4,
            mPhotoChooseItem5, mPhotoChooseItem6;

    private RelativeLayout rl_choosecar;

    private String ctypeid = "";// 客户id
    private String visitid = "";// 拜访id
    /**
     * Stays "0" until a successful upload replaces it with the id from the response.
     */
    private String taskid = "0";// 返回值，返回相机及GPS任务id

    private String ctype = "";// 客户名称，供拍照水印用
    /**
     * Both start empty and are only filled by onLocationRecivedBase, so an upload before the first
     * fix fails the coordinate check.
     */
    private String longitude = "";// 经度
    private String latitude = "";// 纬度
    private String mAddress = "";// 地址

    private PhotoManageItem item1;
    private PhotoManageItem item2;
    private PhotoManageItem item3;
    private PhotoManageItem item4;
    private PhotoManageItem item5;
    private PhotoManageItem item6;

    /**
     * True only when the Intent carries a visit id; it greys out the customer name in onCreate and
     * makes the customer row click a no-op.
     */
    private boolean fromvisit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getResources().getString(R.string.title_photomanage));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Read before initView, but ctype is read after it because tv_ctypename only exists once
        // the layout is set.
        ctypeid = getIntent().getStringExtra(CTYPEID);
        if (getIntent().hasExtra(TITLE)) {
            getActionBar().setTitle(getIntent().getStringExtra(TITLE));
        }
        if (getIntent().hasExtra(VISITID)) {
            visitid = getIntent().getStringExtra(VISITID);
            fromvisit = true;
        }
        // Must run before the name text is set and before initData, which both use views found
        // here.
        initView();
        // ctype has to be assigned before initData, which copies it into every watermark model.
        ctype = getIntent().getStringExtra(CTYPE);
        tv_ctypename.setText(ctype);
        if (fromvisit) {
            tv_ctypename.setEnabled(false);
            tv_ctypename.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_CACACA));
        }
        tv_address.setText(getResources().getString(R.string.msg_locating));
        initLocationAndStart();
        // Runs last because it calls setItem on the six PhotoChooseItem views created in initView.
        initData();
    }

    /**
     * Builds six categories with type ids "1" to "6"; each title also becomes the watermark photo
     * type, and each watermark gets the current customer name.
     */
    private void initData() {
        item1 = new PhotoManageItem();
        item1.itemTitle = "货架陈列";
        item1.setPhotographtypeid("1");
        item1.photos = new ArrayList<>();
        item1.mWatermaskModel = new PhotoManageWatermaskModel();
        item1.mWatermaskModel.setPhototype(item1.itemTitle);
        item1.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem1.setItem(item1);

        item2 = new PhotoManageItem();
        item2.itemTitle = "堆头陈列";
        item2.setPhotographtypeid("2");
        item2.photos = new ArrayList<>();
        item2.mWatermaskModel = new PhotoManageWatermaskModel();
        item2.mWatermaskModel.setPhototype(item2.itemTitle);
        item2.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem2.setItem(item2);

        item3 = new PhotoManageItem();
        item3.itemTitle = "促销品";
        item3.setPhotographtypeid("3");
        item3.photos = new ArrayList<>();
        item3.mWatermaskModel = new PhotoManageWatermaskModel();
        item3.mWatermaskModel.setPhototype(item3.itemTitle);
        item3.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem3.setItem(item3);

        item4 = new PhotoManageItem();
        item4.itemTitle = "竞品";
        item4.setPhotographtypeid("4");
        item4.photos = new ArrayList<>();
        item4.mWatermaskModel = new PhotoManageWatermaskModel();
        item4.mWatermaskModel.setPhototype(item4.itemTitle);
        item4.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem4.setItem(item4);

        item5 = new PhotoManageItem();
        item5.itemTitle = "海报";
        item5.setPhotographtypeid("5");
        item5.photos = new ArrayList<>();
        item5.mWatermaskModel = new PhotoManageWatermaskModel();
        item5.mWatermaskModel.setPhototype(item5.itemTitle);
        item5.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem5.setItem(item5);

        item6 = new PhotoManageItem();
        item6.itemTitle = "门头";
        item6.setPhotographtypeid("6");
        item6.photos = new ArrayList<>();
        item6.mWatermaskModel = new PhotoManageWatermaskModel();
        item6.mWatermaskModel.setPhototype(item6.itemTitle);
        item6.mWatermaskModel.setCtype(ctype);
        mPhotoChooseItem6.setItem(item6);
    }

    /**
     * 修改ctype - 调用此方法
     *
     * @param mCtype
     */
    private void setMaskCtype(String mCtype) {
        // Keeps the customer name in all six watermarks in step with the selected customer; it
        // assumes initData has run, since the items are null before it.
        item1.mWatermaskModel.setCtype(mCtype);
        item2.mWatermaskModel.setCtype(mCtype);
        item3.mWatermaskModel.setCtype(mCtype);
        item4.mWatermaskModel.setCtype(mCtype);
        item5.mWatermaskModel.setCtype(mCtype);
        item6.mWatermaskModel.setCtype(mCtype);
    }

    /**
     * 前往客户列表页
     */
    private void toCtype() {
        // Opens the customer list; the TO_SELECT_CTYPE branch of onActivityResult reads the chosen
        // customer.
        BaseInfoCommon.baseCtypeInfo(this);
    }

    /**
     * 删除已拍的照片
     */
    private void deletePhotos() {
        // Empties every image box, so hasPic becomes false and setSubmitEnabled would disable
        // upload.
        mPhotoChooseItem1.getWLBImageBox().removeAllImages();
        mPhotoChooseItem2.getWLBImageBox().removeAllImages();
        mPhotoChooseItem3.getWLBImageBox().removeAllImages();
        mPhotoChooseItem4.getWLBImageBox().removeAllImages();
        mPhotoChooseItem5.getWLBImageBox().removeAllImages();
        mPhotoChooseItem6.getWLBImageBox().removeAllImages();
    }

    /**
     * 更换客户确认弹框
     */
    private void changeCtypeComfirmDialog() {
        // Shown only when photos exist, because changing customer here also discards all photos
        // taken so far.
        NormalDialog.initContinueDialog(this, null, "更换客户并清空已拍照片?",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        // Photos are removed before the list opens, so cancelling the picker still
                        // leaves the screen without photos.
                        deletePhotos();
                        toCtype();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Wires the customer row, address refresh, comment box and the six photo widgets; each
        // widget reports photo changes so the submit button follows the current photo count.
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_photomanage);
        rl_choosecar = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.rl_choosecar);
        tv_ctypename = (TextView) findViewById(com.zalderex.R.id.tv_carname);
        tv_ctypename.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing to clear when the name is empty; returning true still consumes the long
                // press so no click follows it.
                if (StringUtils.isNullOrEmpty(tv_ctypename.getText().toString())) {
                    return true;
                }
                NormalDialog continueDialog = NormalDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        // Clearing the text, the id and the watermark name together keeps them
                        // consistent, and setSubmitEnabled then disables upload because the name
                        // is empty.
                        tv_ctypename.setText("");
                        ctypeid = "";
                        setMaskCtype("");
                        setSubmitEnabled();
                        dialog.dismiss();
                    }
                });
                continueDialog.show();
                return true;
            }
        });
        tv_ctypename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the row so both views share the fromvisit and photo checks.
                rl_choosecar.performClick();
            }
        });
        btn_getaddress = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btn_getaddress);
        tv_address = (TextView) findViewById(com.zalderex.R.id.tv_address);
        btn_getaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The label stays on the locating message until a location callback replaces it
                // with an address or the failure text.
                tv_address.setText(getResources().getString(R.string.msg_locating));
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                requestLocClick();
            }
        });
        rl_choosecar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visit-bound customer cannot be replaced; otherwise existing photos require
                // confirmation before switching.
                if (fromvisit) {
                    return;
                }
                else if (hasPic()) {
                    changeCtypeComfirmDialog();
                } else {
                    toCtype();
                }
            }
        });
        et_comment = (EditText) findViewById(com.nordenia.wlbmiddleware.R.id.et_comment);
        et_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Consumes Enter key events so the key has no effect in the comment box; other
                // editor actions return false and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    return true;
                }
                return false;
            }
        });
        btn_upload = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btn_upload);
        // 自定义控件
        mPhotoChooseItem1 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose1);
        mPhotoChooseItem2 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose2);
        mPhotoChooseItem3 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose3);
        mPhotoChooseItem4 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose4);
        mPhotoChooseItem5 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose5);
        mPhotoChooseItem6 = (PhotoChooseItem) findViewById(com.nordenia.wlbmiddleware.R.id.photochoose6);
        // All six listeners do the same thing: refresh the widget height and re-check whether
        // upload is allowed.
        mPhotoChooseItem1.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
        mPhotoChooseItem2.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
        mPhotoChooseItem3.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
        mPhotoChooseItem4.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
        mPhotoChooseItem5.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
        mPhotoChooseItem6.setPhotosChanged(new PhotoChooseItem.PhotosChangedListener() {
            @Override
            public void onPhotosChanged(PhotoChooseItem item) {
                setImageboxViewHeight(item);
                setSubmitEnabled();
            }
        });
    }

    private boolean hasPic() {
        // True as soon as any box holds at least one upload image; the or-chain stops at the first
        // non-empty box.
        return mPhotoChooseItem1.getWLBImageBox().getUploadImages().size() > 0 ||
                mPhotoChooseItem2.getWLBImageBox().getUploadImages().size() > 0 ||
                mPhotoChooseItem3.getWLBImageBox().getUploadImages().size() > 0 ||
                mPhotoChooseItem4.getWLBImageBox().getUploadImages().size() > 0 ||
                mPhotoChooseItem5.getWLBImageBox().getUploadImages().size() > 0 ||
                mPhotoChooseItem6.getWLBImageBox().getUploadImages().size() > 0;
    }

    // 设置按钮可点击状态
    private void setSubmitEnabled() {
        // Upload is allowed only with a customer name shown and at least one photo, e.g. two
        // photos but a cleared name leaves the button disabled.
        btn_upload.setEnabled(
                (!TextUtils.isEmpty(tv_ctypename.getText().toString())) && hasPic()
        );
    }

    private void setImageboxViewHeight(PhotoChooseItem photoChooseItem) {
    }

    /**
     * 提交按钮点击
     *
     * @param v 控件view
     */
    public void clickToUpload(View v) {
        // Delegates straight to the upload; the enabled state from setSubmitEnabled is what gates
        // this path.
        uploadDataToServer();
    }

    /**
     * 获取接口提交数据PiclistBean
     *
     * @param photoChooseItem PhotoChooseItem
     * @return PiclistBean or null
     */
    private PhotoManageClassModel.PiclistBean photoBean(PhotoChooseItem photoChooseItem) {
        PhotoManageClassModel.PiclistBean piclist = new PhotoManageClassModel.PiclistBean();
        // A category is sent only when it has photos, non-empty image names and a type id;
        // otherwise null tells photoManageList to skip it.
        if (photoChooseItem.getPhotos().size() > 0 && !TextUtils.isEmpty(photoChooseItem.getWLBImageBox().getImageNames()) && !TextUtils.isEmpty(photoChooseItem.getItem().getPhotographtypeid())) {
            piclist.setPhotographtypeid(photoChooseItem.getItem().getPhotographtypeid());
            piclist.setPicnames(photoChooseItem.getWLBImageBox().getImageNames());
        } else {
            return null;
        }
        return piclist;
    }

    /**
     * 获取接口提交数据list
     *
     * @return
     */
    private ArrayList<PhotoManageClassModel.PiclistBean> photoManageList() {
        // Keeps category order 1 to 6 and drops empty ones, e.g. photos only in the second and
        // sixth widgets give two beans with type ids "2" and "6".
        ArrayList<PhotoManageClassModel.PiclistBean> mList = new ArrayList<PhotoManageClassModel.PiclistBean>();
        PhotoManageClassModel.PiclistBean model = photoBean(mPhotoChooseItem1);
        if (model != null) {
            mList.add(model);
        }
        model = photoBean(mPhotoChooseItem2);
        if (model != null) {
            mList.add(model);
        }
        model = photoBean(mPhotoChooseItem3);
        if (model != null) {
            mList.add(model);
        }
        model = photoBean(mPhotoChooseItem4);
        if (model != null) {
            mList.add(model);
        }
        model = photoBean(mPhotoChooseItem5);
        if (model != null) {
            mList.add(model);
        }
        model = photoBean(mPhotoChooseItem6);
        if (model != null) {
            mList.add(model);
        }
        return mList;
    }

    /**
     * 拍照上传的方式
     */
    private void uploadDataToServer() {
        // Collects everything for the request in one model that Gson turns into the JSON
        // parameters; the comment is trimmed before sending.
        final PhotoManageClassModel photoModel = new PhotoManageClassModel();
        photoModel.setAddress(mAddress);
        photoModel.setVisitid(visitid);
        photoModel.setCtypeid(ctypeid);
        photoModel.setTaskid(taskid);
        photoModel.setLongitude(longitude);
        photoModel.setLatitude(latitude);
        photoModel.setComment(et_comment.getText().toString().trim());
        photoModel.setPiclist(photoManageList());

        // The upload is refused before any network call when either coordinate is empty or equals
        // this literal string; the user then has to refresh the location.
        if (photoModel.getLongitude().equals("4.9E-324")
                || photoModel.getLatitude().equals("4.9E-324") || photoModel.getLongitude().equals("")
                || photoModel.getLatitude().equals("")) {
            showToast("定位错误，上传失败");
            return;
        }
        // File paths from all six boxes are joined in widget order and sent as the images of the
        // same request as the JSON.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> allImageBox = new ArrayList<>();
        allImageBox.addAll(mPhotoChooseItem1.getWLBImageBox().getUploadImages());
        allImageBox.addAll(mPhotoChooseItem2.getWLBImageBox().getUploadImages());
        allImageBox.addAll(mPhotoChooseItem3.getWLBImageBox().getUploadImages());
        allImageBox.addAll(mPhotoChooseItem4.getWLBImageBox().getUploadImages());
        allImageBox.addAll(mPhotoChooseItem5.getWLBImageBox().getUploadImages());
        allImageBox.addAll(mPhotoChooseItem6.getWLBImageBox().getUploadImages());
        list.addAll(allImageBox);
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisitsetphototask")
                .requestParamsJson(new Gson().toJson(photoModel))
                .useNewImageNames(false)
                .imgPath(list)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int servicecode, String message, String error, JSONObject json) {
                        // The server message is shown for every response, and only servicecode 0
                        // counts as success.
                        showToast(message);
                        if (servicecode == 0) {
                            try {
                                // A missing task id throws JSONException, which skips setting the
                                // result, yet the activity still finishes below.
                                taskid = json.getString(TASKID);
                                Intent intent = new Intent();
                                intent.putExtra(TASKID, taskid);
                                // The result code is REQUEST_PHOTO_MANAGE (1), not RESULT_OK, so a
                                // caller has to test for that value to read the task id.
                                setResult(REQUEST_PHOTO_MANAGE, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // After a successful upload the screen closes and any result set above
                            // is handed to the caller.
                            clearViewData();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // On failure the activity stays open with its photos, so the user can try
                        // the upload again.
                        exception.printStackTrace();
                        showToast("上传失败");
                    }
                }).post();
    }

    private void clearViewData(){
        // Only finishes the activity; no view state is reset here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TO_DEFINE_CAMERA is handled whatever the resultCode is, and onDefineCameraResult decides.
        // TO_SELECT_CTYPE is handled only on RESULT_OK, and data must then carry a BaseInfoModel under
        // "result".
        if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
            // 拍照返回
            onDefineCameraResult(resultCode, data);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == ConstResult.TO_SELECT_CTYPE) {
            // 选择客户返回
            BaseInfoModel baseInfo = (BaseInfoModel) data
                    .getSerializableExtra("result");
            // The reverse of the long-press clear: name, id and watermark name are set together,
            // and the text is set first because setSubmitEnabled reads it.
            tv_ctypename.setText(baseInfo.getFullname());
            ctypeid = baseInfo.getTypeid();
            setMaskCtype(baseInfo.getFullname());
            setSubmitEnabled();
        }
    }

    /**
     * 拍照返回
     *
     * @param resultCode int
     * @param data Intent
     */
    private void onDefineCameraResult(int resultCode, Intent data) {
        // 根据resultCode判断用户点击按钮
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with no data adds nothing and clears the choosing flags, so the next
            // camera result goes only to the item that opens the camera then.
            if(data == null){
                mPhotoChooseItem1.setViewChoosePhoto(false);
                mPhotoChooseItem2.setViewChoosePhoto(false);
                mPhotoChooseItem3.setViewChoosePhoto(false);
                mPhotoChooseItem4.setViewChoosePhoto(false);
                mPhotoChooseItem5.setViewChoosePhoto(false);
                mPhotoChooseItem6.setViewChoosePhoto(false);
                return;
            }
            // 拍照完成
            if (mPhotoChooseItem1.isViewChoosePhoto()) {
                mPhotoChooseItem1.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem1.setPhotos(mPhotoChooseItem1.getWLBImageBox().getUploadImages());
                setImageboxViewHeight(mPhotoChooseItem1);
                mPhotoChooseItem1.setViewChoosePhoto(false);
            }

            if (mPhotoChooseItem2.isViewChoosePhoto()) {
                mPhotoChooseItem2.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem2.setPhotos(mPhotoChooseItem2.getWLBImageBox().getUploadImages());
                mPhotoChooseItem2.setViewChoosePhoto(false);
                setImageboxViewHeight(mPhotoChooseItem2);
            }

            if (mPhotoChooseItem3.isViewChoosePhoto()) {
                mPhotoChooseItem3.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem3.setPhotos(mPhotoChooseItem3.getWLBImageBox().getUploadImages());
                mPhotoChooseItem3.setViewChoosePhoto(false);
                setImageboxViewHeight(mPhotoChooseItem3);
            }

            if (mPhotoChooseItem4.isViewChoosePhoto()) {
                mPhotoChooseItem4.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem4.setPhotos(mPhotoChooseItem4.getWLBImageBox().getUploadImages());
                mPhotoChooseItem4.setViewChoosePhoto(false);
                setImageboxViewHeight(mPhotoChooseItem4);
            }

            if (mPhotoChooseItem5.isViewChoosePhoto()) {
                mPhotoChooseItem5.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem5.setPhotos(mPhotoChooseItem5.getWLBImageBox().getUploadImages());
                mPhotoChooseItem5.setViewChoosePhoto(false);
                setImageboxViewHeight(mPhotoChooseItem5);
            }

            if (mPhotoChooseItem6.isViewChoosePhoto()) {
                mPhotoChooseItem6.getWLBImageBox().onDefineCameraResult(data);
                mPhotoChooseItem6.setPhotos(mPhotoChooseItem6.getWLBImageBox().getUploadImages());
                mPhotoChooseItem6.setViewChoosePhoto(false);
                setImageboxViewHeight(mPhotoChooseItem6);
            }

            // Checked once after all widgets are updated, since the new photos may be the first
            // ones.
            setSubmitEnabled();

        } else {
            // 点击取消按钮,不保存照片
            if (mPhotoChooseItem1.isViewChoosePhoto()) {
                mPhotoChooseItem1.setViewChoosePhoto(false);
            }

            if (mPhotoChooseItem2.isViewChoosePhoto()) {
                mPhotoChooseItem2.setViewChoosePhoto(false);
            }
            if (mPhotoChooseItem3.isViewChoosePhoto()) {
                mPhotoChooseItem3.setViewChoosePhoto(false);
            }
            if (mPhotoChooseItem4.isViewChoosePhoto()) {
                mPhotoChooseItem4.setViewChoosePhoto(false);
            }
            if (mPhotoChooseItem5.isViewChoosePhoto()) {
                mPhotoChooseItem5.setViewChoosePhoto(false);
            }
            if (mPhotoChooseItem6.isViewChoosePhoto()) {
                mPhotoChooseItem6.setViewChoosePhoto(false);
            }

        }

    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        // Coordinates are kept as strings built by concatenation, e.g. latitude 31.23 becomes
        // "31.23", which is what the upload check compares.
        longitude = location.getLongitude() + "";
        latitude = location.getLatitude() + "";
        mAddress = address;
        tv_address.setText(mAddress);
        tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    @Override
    protected void onLocationFaildBase() {
        super.onLocationFaildBase();
        // Only the address is cleared; longitude and latitude keep any earlier fix, so an upload
        // can still pass the coordinate check with an empty address.
        mAddress = "";
        tv_address.setText(getResources().getString(R.string.locaiton_locatefailed));
        tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag only changes once a non-empty customer id is present at resume time.
        if (firstIn) {
            if (ctypeid != null && !ctypeid.equals("")) {
                firstIn = false;
            }
        }
        // Page start here and page end in onPause use the same name, so each visible period of
        // this screen is counted as one page view.
        StatService.onPageStart(this, "PhotoManageActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PhotoManageActivity");
    }
}
