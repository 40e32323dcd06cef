/*
 * Collects a loading photo record and uploads it: a pickup vehicle, one or more photos, the
 * current location and a comment. initData preselects the vehicle from ConfigComm and starts a
 * Baidu location lookup. The vehicle selector and the image box listeners call setSubmitEnabled
 * after each change, so the upload button is enabled only while a vehicle is chosen and at least
 * one photo exists. The location callbacks fill the shared address and coordinate fields that the
 * upload later sends. Camera and gallery results come back through onActivityResult and are passed
 * to the image box.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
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
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@BaiduStatistics("装车拍照")
public class CarloadingPhotographActivity extends BaseModelActivity {
    // 选择提货车辆标识
    private String ktypeid = "";
    /**
     * Display name paired with ktypeid; it changes with every selection but is not part of the
     * upload.
     */
    private String kfullname = "";
    private WLBRowBySelect choose_car;//选择车辆
    private WLBImageBox choose_photo_imgbox;
    private WLBComment comment;
    private WLBButton btn_upload;

    //定位相关
    private String longitudeStr = "";
    /**
     * Coordinates stay empty strings until a location fix arrives, and in that case they are
     * uploaded empty.
     */
    private String latitudeStr = "";
    /**
     * Holds the address text that is uploaded; a failed lookup resets it to empty.
     */
    private String mAddress = "";
    private WLBTextView tv_address;
    private WLBButtonParent btn_getaddress;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.carsaleloading_photograph));
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_carsaleloading_photograph);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        choose_car = findViewById(R.id.choose_car);
        choose_car.setTitle(getString(com.zalderex.R.string.name_takegoods_car));
        choose_car.setIsMustInput(true);
        choose_car.setSelectorType("incarktype");
        choose_car.setSelectorTitle("提货车辆选择");

        choose_photo_imgbox = findViewById(R.id.choose_photo_imgbox);

        tv_address = findViewById(R.id.tv_address);
        btn_getaddress = findViewById(R.id.btn_getaddress);
        comment  = findViewById(R.id.comment);
        btn_upload = findViewById(R.id.btn_upload);
    }

    @Override
    protected void initData() {
        ktypeid = ConfigComm.kTypeId();
        kfullname = ConfigComm.kFullName();
        // Preselects the configured vehicle, so setSubmitEnabled below can already find a vehicle
        // value before anything is picked.
        choose_car.setNameAndValue(kfullname,ktypeid);

        // Location is requested once on open; the address button repeats the request.
        locationBaidu();
        // Sets the button's starting state from the preselected vehicle and the photos currently
        // in the box.
        setSubmitEnabled();
    }

    @Override
    protected void personalMethod() {
        choose_car.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {

            }

            @Override
            public void onAfterSelectClick(View view, String name, String value, Object data) {
                // value is the vehicle id that is uploaded as ktypeid, and name is its label.
                ktypeid = value;
                kfullname = name;
                setSubmitEnabled();
            }

            @Override
            public void onAfterLongClick(View view) {
                // A long press clears the selection; setSubmitEnabled reads the widget's own
                // value, not these fields, to decide the button state.
                ktypeid = "";
                kfullname = "";
                setSubmitEnabled();
            }
        });

        choose_photo_imgbox.setOnImageClickListener(new WLBImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onAddSuccess() {
                // Adding or deleting photos changes the count that setSubmitEnabled tests, so each
                // change re-evaluates the button.
                setSubmitEnabled();
            }

            @Override
            public void onDeleteOnePieceSuccess() {
                setSubmitEnabled();
            }

            @Override
            public void onDeleteAllSuccess() {
                setSubmitEnabled();
            }
        });

        btn_getaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the locating text before the new request, and the result callback then
                // replaces it.
                tv_address.setText(getResources().getString(com.zalderex.R.string.common_locating));
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                locationBaidu();
            }
        });

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canUpload()){
                    uploadDataToServer();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored. The request code decides whether the image box handles
        // the camera result or the media picker result.
        if (resultCode == RESULT_OK) {// 返回标识成功
            // 20：拍照返回，27：相册选择返回
            if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                choose_photo_imgbox.onDefineCameraResult(data);
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                choose_photo_imgbox.onSelectMediaResult(data);
            }
        }
    }


    /**
     * 百度定位，定位结束后赋值到控件上
     */
    private void locationBaidu() {
        // Both callbacks write the shared location fields and the label, so a later upload sends
        // whatever the most recent callback stored.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationFaild(String hint) {
                mAddress = "";
                tv_address.setText(getResources().getString(com.zalderex.R.string.common_locatefailed));
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            }

            @Override
            public void onLocationRecived(BDLocation location, Address bdAddress, String address, double lat, double lng) {
                // Only the longitude and latitude of the BDLocation are used; the lat and lng
                // parameters are not read.
                longitudeStr = "" + location.getLongitude();
                latitudeStr = "" + location.getLatitude();
                mAddress = address;
                tv_address.setText(address);
                tv_address.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            }
        });
    }
    /**
     * 设置按钮enable属性：已选择车辆且至少有一张照片时可以提交
     */
    private void setSubmitEnabled(){
        // Example: a vehicle value "12" with zero photos gives true && false, so the button is
        // disabled; adding one photo makes it true.
        btn_upload.setEnabled(!StringUtils.isNullOrEmpty(choose_car.getValue()) && choose_photo_imgbox.getAllImages().size() > 0);
    }

    /**
     * 判断是否能上传
     */
    private boolean canUpload() {
        //1、选择车辆
        if (StringUtils.isNullOrEmpty(choose_car.getValue())){
            WLBToast.showToast(mContext,"请选择提货仓库");
            return false;
        }
        //2、图片
        if (choose_photo_imgbox.getAllImages().size() == 0){
            WLBToast.showToast(mContext,"请拍摄至少1张照片");
            return false;
        }
        return true;
    }

    /**
     * 上传数据至服务器
     */
    private void uploadDataToServer() {
        // picnames carries the image names as text, and the files themselves are attached through
        // imgPath below.
        String imgName = choose_photo_imgbox.getImageNames();
        // Timestamp at minute precision in the device's default time zone.
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        LiteHttp.with(this)
                .erpServer()
                .method("submitphotographtruck")
                .jsonParam("datetime",datetime)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("address", mAddress)
                .jsonParam("longitude", longitudeStr)
                .jsonParam("latitude", latitudeStr)

                .jsonParam("comment", comment.getValue())
                .jsonParam("picnames", imgName)

                .imgPath(choose_photo_imgbox.getUploadImages())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject jsonObject) {
                        WLBToast.showToast(mContext,message);
                        if (code == 0){
                            finish();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request is logged and a toast is shown. The page stays
                        // open.
                        e.printStackTrace();
                        WLBToast.showToast(mContext,"上传失败，请重试");
                    }
                })
                .post();
    }

}
