/*
 * Screen for choosing images as attachments of one bill and sending them to the ERP server.
 * start() packs the bill type, bill code and any existing annex list into the intent; onCreate
 * reads them back, shows the existing annex URLs in the image box and ties the completion button's
 * enabled state to whether the box holds images. Pressing the button posts the image names and
 * upload images under the method submitannex, and a reply code of 0 calls ActivityManager's
 * delActivities and closes the screen. Camera results arrive through onActivityResult and go to
 * the image box.
 */
package com.nordenia.business.bills.billinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.photochooser.LCCImageBox;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * ***********************************************************<br>
 * <p/>
 * 类描述：上传附件Activity<br>
 * ***********************************************************<br>
 */
public class UploadBillAttachmentActivity extends ActivitySupportParent {

    /**
     * Intent extra keys shared by start() and onCreate; BILL_ANNEX is public so other code can
     * refer to the annex list key.
     */
    private static final String VCHTYPE = "vchtype";
    private static final String VCHCODE = "vchcode";
    public static final String BILL_ANNEX = "billannexs";

    private LCCImageBox mLCCImageBox;

    private String vchtype;
    private String vchcode;
    private ArrayList<BillAnnexModel> mBillAnnexModels;

    private Button btn_complete;

    public static void start(Activity activity, String vchtype, String vchcode, ArrayList<BillAnnexModel> billAnnexs) {
        Intent intent = new Intent(activity, UploadBillAttachmentActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        intent.putExtra(BILL_ANNEX, billAnnexs);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_bill_attachment);
        setTitle("上传附件");
        vchtype = getIntent().getStringExtra(VCHTYPE);
        vchcode = getIntent().getStringExtra(VCHCODE);
        if (getIntent().hasExtra(BILL_ANNEX)) {
            // The annex list travels as a Serializable extra and is cast back unchecked; without
            // the extra it stays null and no existing images are shown.
            mBillAnnexModels = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra(BILL_ANNEX);
        }

        btn_complete = (Button) findViewById(R.id.btn_complete);

        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDataToServer();
            }
        });

        mLCCImageBox = (LCCImageBox) findViewById(com.nordenia.wlbgmpad.R.id.imagebox);
        mLCCImageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
            @Override
            public void onAddSuccess() {
                // The button stays enabled only while the box holds at least one image, here and
                // after a single delete.
                btn_complete.setEnabled(mLCCImageBox.getAllImages().size() > 0);
            }

            @Override
            public void onDeleteOnePieceSuccess() {
                btn_complete.setEnabled(mLCCImageBox.getAllImages().size() > 0);
            }

            @Override
            public void onDeleteAllSuccess() {
                btn_complete.setEnabled(false);
            }

            @Override
            public void onAddClick() {

            }
        });

        // Existing annexes are shown by URL. When any of them is a network image, the button is
        // enabled only once the download listener reports success; otherwise it is enabled at
        // once. With no annexes, the button keeps the state the layout gives it until an image is
        // added.
        if (mBillAnnexModels != null && mBillAnnexModels.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mBillAnnexModels.size(); i++) {
                BillAnnexModel billAnnexModel = mBillAnnexModels.get(i);
                list.add(billAnnexModel.getUrl());
            }
            mLCCImageBox.setImages(list, true);
            if (mLCCImageBox.hasNetworkImage(list)) {
                mLCCImageBox.setOnImageDownloadListener(new LCCImageBox.OnImageDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        btn_complete.setEnabled(true);
                    }
                });
            } else {
                btn_complete.setEnabled(true);
            }

        }
    }

    private void uploadDataToServer() {
        String picnames = mLCCImageBox.getImageNames();
        // Bill type, bill code and image names are sent as JSON parameters along with the image
        // files. The reply's message is shown on every reply, but only code 0 leaves the screen.
        LiteHttp.with(this)
                .erpServer()
                .method("submitannex")
                .jsonParam("vchtype", vchtype)
                .jsonParam("vchcode", vchcode)
                .jsonParam("picnames", picnames)
                .imgPath(mLCCImageBox.getUploadImages())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String subData, JSONObject responseJson) {
                        showToast(msg);
                        if (code == 0) {
                            ActivityManager.getInstance().delActivities();
                            finish();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failures are logged and reported to the user, and the screen stays as it is.
                        e.printStackTrace();
                        showToast("上传失败");
                    }
                }).post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for TO_DEFINE_CAMERA is passed to the image box as a camera
        // result. Other results are ignored.
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_DEFINE_CAMERA) {
            mLCCImageBox.onDefineCameraResult(data);
        }
    }
}
