/*
 * Shows one asset's details during an inventory check and lets the user record a result: a status,
 * a comment and photos. The static startForResult fetches the asset from the server, turns its two
 * image-URL JSON strings into lists, and starts this screen with the model as an intent extra. The
 * base-class hooks then run in turn: getPageParam reads the model, initView finds the views,
 * initData fills them and applies the rights flags, and personalMethod attaches listeners. Later
 * hooks use fields set by earlier ones. Edits update pandianNormal and hasChanged, which
 * BackOperationalState checks before leaving. Saving runs submitPandianInfo's image checks and
 * then savePandianData, which either returns a result to the caller or hands off to
 * AssetPandianResultActivity through the static mActivity.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.model.SysValueModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.GetSysValueListener;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.AssetPhotosAdapter;
import com.nordenia.wlbonline.other.model.AssetDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 资产详情界面
 */
@BaiduStatistics("资产详情-AssetDetailsActivity")
public class AssetDetailsActivity extends BaseModelActivity {
    /**
     * Key under which startForResult stores the parsed model and getPageParam reads it back, so
     * both sides must use this same constant.
     */
    private final static String INTENT_ASSETMODEL = "assetmodel"; //资产信息数据Model
    private WLBTextViewParent txt_fixname;              //资产名称
    private WLBTextViewParent txt_fixno;                //资产编码
    private WLBTextViewParent txt_fixtype;              //资产类型
    private WLBTextViewParent txt_standardAndType;      //规格型号
    private WLBTextViewParent txt_sn;                   //SN码
    private WLBTextViewParent txt_dtype;                //地点类型
    private WLBTextViewParent txt_etype;                //地点
    private WLBTextViewParent txt_position;             //存放位置
    private WLBTextViewParent txt_usedstatus;           //使用状态
    private RecyclerView recycler_fixphotos;            //资产照片
    private RelativeLayout rl_accessoryequipment;       //附属设备
    private WLBTextViewParent txt_accessoryequipment;   //附属设备数量
    private ImageView img_arrowright;                   //箭头

    private LinearLayout ll_pandianinfo;                //盘点信息
    private WLBTextViewParent txt_pandianperson;        //盘点人
    private WLBTextViewParent txt_pandiandatetime;      //盘点时间
    private WLBButtonParent btn_normal;                 //盘点状态-正常
    private WLBButtonParent btn_exception;              //盘点状态-异常
    private WLBComment assetdetail_comment;             //盘点备注
    private WLBImageBox img_assetdetail_pandian;        //盘点图片
    private WLBButtonParent btn_assetpandian_save;      //保存按钮

    /**
     * Static so that savePandianData can still start the result screen from the launching activity
     * after this one has finished. It is assigned only when a detail fetch succeeds with code 0,
     * and it stays null until then.
     */
    private static Activity mActivity;                  //上一级窗口的Activity
    private AssetDetailModel assetDetailModel;          //资产信息数据
    private AssetPhotosAdapter assetPhotosAdapter;      //资产详情照片Adapter
    /**
     * Current selection of the two status buttons. Only pandianBtnSet writes it. Saving and the
     * leave check read it. It starts true because an asset that has not been checked yet gets the
     * normal button preselected.
     */
    private boolean pandianNormal = true;               //是否是盘点正常
    /**
     * Evaluated once per instance when the field is initialized, not again when rights change
     * later. The save button shows only when both this flag and rightsModify are true.
     */
    private boolean rightsSave = RightsCommon.checkDetailLimit("2405", 11);//保存权限
    /**
     * When false, initData disables the status buttons, the comment and album picking, and turns
     * on the custom camera flag of the image box.
     */
    private boolean rightsModify = RightsCommon.checkDetailLimit("2405", 143);//修改数据权限
    /**
     * Set by comment edits, image deletions and returned media, and never reset here, so an edit
     * that is later undone still triggers the leave confirmation.
     */
    private boolean hasChanged = false; //是否有改动

    /**
     * @param activity 上一级窗口的Activity
     * @param taskvchcode 盘点编号ID
     * @param dlyorder 资产ID
     * @param requestCode 请求返回值
     * @Method:startForResult
     * @Description:根据taskvchcode、dlyorder获取资产详细信息
     * @Return: void
     */
    public static void startForResult(Activity activity, String taskvchcode, String dlyorder,int requestCode) {
        // The cast requires the caller to be an ActivitySupportParent, otherwise this line throws
        // ClassCastException before any request is sent.
        LiteHttp.with((ActivitySupportParent) activity).erpServer()//erpServer 后台地址
                .method("getassetsdetail") //API名称
                .jsonParam("taskvchcode", taskvchcode)
                .jsonParam("pandiandlyorder", dlyorder)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject jsonObject) throws JSONException {
                        //获取数据返回成功后跳转资产信息页面
                        if (code == 0) {
                            mActivity = activity;
                            // The server returns both image lists as JSON text inside the model.
                            // Each one is parsed into a JSONArray and then into AssetImagesURl
                            // objects stored back on the model, because initData reads only the
                            // parsed lists. Malformed text throws JSONException inside this
                            // callback.
                            AssetDetailModel model = ComFunc.parseJsonWithGson(data, AssetDetailModel.class);
                            JSONArray array = new JSONArray(model.getAssetimageurls());
                            model.setAssetimagesurls(ComFunc.parseJsonArrayWithGson(array,AssetDetailModel.AssetImagesURl.class));
                            JSONArray pandianarray = new JSONArray(model.getPandianassetsimageurls());
                            model.setPandianassetimagesurls(ComFunc.parseJsonArrayWithGson(pandianarray,AssetDetailModel.AssetImagesURl.class));

                            Intent intent = new Intent(activity, AssetDetailsActivity.class);
                            // The model travels as a Serializable extra, which is how getPageParam
                            // reads it back.
                            intent.putExtra(INTENT_ASSETMODEL, model);
                            // The result comes back to the caller's onActivityResult under this
                            // requestCode, or the caller is used later by savePandianData as the
                            // parent of the result screen.
                            activity.startActivityForResult(intent,requestCode);
                        } else {
                            // Any nonzero code only shows the server message, and no screen opens.
                            WLBToast.showToast(activity, msg);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast((ActivitySupportParent) activity, e.getMessage());
            }
        }).post();
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.assetdetails);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_assetdetails);
    }

    @Override
    protected void getPageParam() {
        // Stays null if the activity is started without the extra, and initData would then fail on
        // its first getter, so startForResult is the path that supplies it.
        assetDetailModel = (AssetDetailModel) getIntent().getSerializableExtra(INTENT_ASSETMODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化控件
        txt_fixname = findViewById(R.id.txt_fixname);
        txt_fixno = findViewById(R.id.txt_fixno);
        txt_fixtype = findViewById(R.id.txt_fixtype);
        txt_standardAndType = findViewById(R.id.txt_standardAndType);
        txt_sn = findViewById(R.id.txt_sn);
        txt_dtype = findViewById(R.id.txt_dtype);
        txt_etype = findViewById(R.id.txt_etype);
        txt_position = findViewById(R.id.txt_position);
        txt_usedstatus = findViewById(R.id.txt_usedstatus);
        recycler_fixphotos = findViewById(R.id.recycler_fixphotos);
        rl_accessoryequipment = findViewById(R.id.rl_accessoryequipment);
        txt_accessoryequipment = findViewById(R.id.txt_accessoryequipment);
        img_arrowright = findViewById(R.id.img_arrowright);

        ll_pandianinfo = findViewById(R.id.ll_pandianinfo);
        txt_pandianperson = findViewById(R.id.txt_pandianperson);
        txt_pandiandatetime = findViewById(R.id.txt_pandiandatetime);
        btn_normal = findViewById(R.id.btn_normal);
        btn_exception = findViewById(R.id.btn_exception);
        assetdetail_comment = findViewById(R.id.assetdetail_comment);
        // The comment and image-box styling is applied right after lookup, before initData writes
        // any values into them.
        assetdetail_comment.setTitleColor(com.zalderex.R.color.color_1A1A1A);   //设置备注标题颜色
        assetdetail_comment.setValueBackGround(R.drawable.bg_assetdetail_edtvalue);//设置备注输入框背景色
        assetdetail_comment.setCharCountFontSize(com.zalderex.R.dimen.fontsize_12);//提示的字数统计12号字体
        assetdetail_comment.HideBottomSpace();//隐藏底部布局
        img_assetdetail_pandian = findViewById(R.id.img_assetdetail_pandian);
        img_assetdetail_pandian.setTitleColor(com.zalderex.R.color.color_FF1A1A1A);   //设置图片上传标题颜色
        btn_assetpandian_save = findViewById(R.id.btn_assetpandian_save);
    }

    @Override
    protected void initData() {
        //数据bean转换成地页面控件内容
        txt_fixname.setText(assetDetailModel.getFixname());
        txt_fixno.setText(assetDetailModel.getFixno());
        txt_fixtype.setText(assetDetailModel.getFixtype());
        txt_standardAndType.setText(assetDetailModel.getFixstandardandtype());
        txt_sn.setText(assetDetailModel.getSn());
        txt_dtype.setText(assetDetailModel.getDfullname());
        txt_etype.setText(assetDetailModel.getEfullname());
        txt_usedstatus.setText(assetDetailModel.getUsedstatus());
        txt_position.setText(assetDetailModel.getPosition());

        //判断状态是否已进行盘点
        if (StringUtils.isNullOrEmpty(assetDetailModel.getPandianstatus())) {
            txt_pandianperson.setText("");
            txt_pandiandatetime.setText("");
            ll_pandianinfo.setVisibility(View.GONE);
            pandianBtnSet(btn_normal);
            if (!rightsModify) {
                setPandianBtnEnableColor();
            }
        } else {
            // Already checked: the operator and date are shown. Exactly the normal status string
            // selects btn_normal, and any other non-empty status selects btn_exception.
            txt_pandianperson.setText(String.format("已盘点   %s", assetDetailModel.getPandianoperator()));
            txt_pandiandatetime.setText(assetDetailModel.getPandiandate());
            ll_pandianinfo.setVisibility(View.VISIBLE);
            pandianBtnSet(assetDetailModel.getPandianstatus().equals("正常") ? btn_normal : btn_exception);
        }
        assetdetail_comment.setValue(assetDetailModel.getComment());

        //资产照片recyclerview
        if (assetDetailModel.getAssetimagesurls().size() == 0) {
            recycler_fixphotos.setVisibility(View.GONE);
        } else {
            recycler_fixphotos.setVisibility(View.VISIBLE);
            recycler_fixphotos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }

        //权限
        btn_assetpandian_save.setVisible(rightsSave && rightsModify);
        btn_normal.setEnabled(rightsModify);
        btn_exception.setEnabled(rightsModify);
        assetdetail_comment.setEnabled(rightsModify);

        // The adapter is created even when the list is hidden, so personalMethod can attach its
        // click listener without a null check.
        assetPhotosAdapter = new AssetPhotosAdapter(this, assetDetailModel.getAssetimagesurls());
        recycler_fixphotos.setAdapter(assetPhotosAdapter);

        txt_accessoryequipment.setText(assetDetailModel.getEquipmentcount());//附属设备数量
        // The count is compared as text, so only the exact string "0" hides the
        // accessory-equipment row.
        rl_accessoryequipment.setVisibility(assetDetailModel.getEquipmentcount().equals("0") ? View.GONE : View.VISIBLE);//存在附属设备显示，否则隐藏

        // The URLs of the existing check photos are copied out. Only a non-empty list uses the
        // overload that passes rightsModify, and an empty list goes through the one-argument
        // setImages.
        List<String> imagelist = new ArrayList<>();
        for (int i = 0; i < assetDetailModel.getPandianassetimagesurls().size(); i++) {
            imagelist.add(assetDetailModel.getPandianassetimagesurls().get(i).getImgurl());
        }
        if (imagelist.size() > 0) {
            img_assetdetail_pandian.setImages(imagelist, rightsModify);
        } else {
            img_assetdetail_pandian.setImages(imagelist);
        }
        // Album picking follows rightsModify, while the custom camera flag takes the opposite
        // value.
        img_assetdetail_pandian.setCanChooseAlbum(rightsModify);
        img_assetdetail_pandian.setUserdefinedcamera(!rightsModify);
    }

    @Override
    protected void personalMethod() {
        //添加事件及监听
        txt_accessoryequipment.setOnClickListener(onClickListener);
        img_arrowright.setOnClickListener(onClickListener);
        btn_normal.setOnClickListener(onClickListener);
        btn_exception.setOnClickListener(onClickListener);
        btn_assetpandian_save.setOnClickListener(onClickListener);
        // Any text change marks the form as changed, even if the final text equals the loaded
        // comment.
        assetdetail_comment.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String comment) {
                hasChanged = true;
            }
        });
        // Rebuilds the full URL list on each click and opens the browser at the tapped index. For
        // example, tapping the third photo passes position 2, so browsing starts there.
        assetPhotosAdapter.setmOnItemClickListener(new AssetPhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                //跳转到图片放大
                ArrayList<String> imgurls = new ArrayList<>();
                for (AssetDetailModel.AssetImagesURl imagesURl : assetDetailModel.getAssetimagesurls()) {
                    imgurls.add(imagesURl.getImgurl());
                }
                WLBImageBrowseActivity.start(mContext, imgurls, position, true);
            }
        });
        // Every delete tap marks the form as changed.
        img_assetdetail_pandian.setOnDeleteClickListener(new WLBImageBox.OnDeleteClickListener() {
            @Override
            public boolean onDeleteClick() {
                hasChanged = true;
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through BackOperationalState, so unsaved edits ask for
        // confirmation instead of closing at once. Other menu items get the default handling.
        if (!(item.getItemId() == android.R.id.home)) {
            return super.onOptionsItemSelected(item);
        } else {
            BackOperationalState();
            return false;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This tests the event's own key code rather than the keyCode parameter. Back goes through
        // the same leave check as the home button.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            BackOperationalState();
            return false;
        }
    }

    //窗口返回值处理：27为相册选择，20为自定义相机
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results without data and other request codes are ignored. Both
        // supported codes mark the form changed before passing the data to the image box.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                hasChanged = true;
                img_assetdetail_pandian.onSelectMediaResult(data);
            } else if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                hasChanged = true;
                img_assetdetail_pandian.onDefineCameraResult(data);
            }
        }
    }

    /**
     * An empty loaded status counts as normal, matching the preselection in initData. For example,
     * if the asset has not been checked and the user taps the exception button, the values differ
     * and the dialog appears. Tapping normal again removes that difference, and the dialog then
     * appears only if hasChanged is set. Confirming finishes without setting a result, and
     * cancelling only dismisses the dialog.
     */
    private void BackOperationalState() {
        String vchstatus = StringUtils.isNullOrEmpty(assetDetailModel.getPandianstatus()) ? "正常" : assetDetailModel.getPandianstatus();
        String status = pandianNormal ? "正常" : "异常";
        if (hasChanged || !vchstatus.equals(status)) {
            NormalDialog.initTwoBtnDiaog(this, "提示", "盘点未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {
                    finish();
                }
            }, (dialog, v) -> {
                dialog.dismiss();
            }).show();
        } else {
            finish();
        }
    }

    /**
     * One listener serves five views and dispatches by reference comparison.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == txt_accessoryequipment || v == img_arrowright) {
                //查看附属设备
                if (assetDetailModel.getEquipmentcount().equals("0")) {
                    return;
                }
                AccessoryEquipmentActivity.startActivity(mContext, assetDetailModel);
            } else if (v == btn_normal || v == btn_exception) {
                //设置盘点状态，颜色
                pandianBtnSet(v);
            } else if (v == btn_assetpandian_save) {
                submitPandianInfo();
            }

        }
    };

    /**
     * Any view other than btn_normal is treated as the exception button. This method is the only
     * writer of pandianNormal and always repaints both buttons as a pair.
     */
    private void pandianBtnSet(View button) {
        if (btn_normal == button) {
            btn_normal.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            btn_normal.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_green_leftradius_8));
            btn_exception.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            btn_exception.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_white_rightradius_8));
            pandianNormal = true;
        } else {
            btn_normal.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            btn_normal.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_white_leftradius_8));
            btn_exception.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            btn_exception.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_red_rightradius_8));
            pandianNormal = false;
        }
    }

    /**
     * Changes only the colors to grey. The enabled state and pandianNormal are left as they are.
     */
    private void setPandianBtnEnableColor() {
        btn_normal.setTextColor(getResources().getColor(com.zalderex.R.color.color_999999));
        btn_normal.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_leftradius_8));
        btn_exception.setTextColor(getResources().getColor(com.zalderex.R.color.color_999999));
        btn_exception.setBackground(getResources().getDrawable(com.zalderex.R.drawable.bg_btn_grey_rightradius_8));
    }

    /**
     * Sends the asset identifiers from the model, the current status string, the comment, the
     * images to upload and their names. The outcome depends on the returned code.
     */
    private void savePandianData() {
        LiteHttp.with(this).erpServer()//erpServer 后台地址
                .method("pandianassets") //API名称
                .jsonParam("taskvchcode", assetDetailModel.getTaskvchcode())
                .jsonParam("pandiandlyorder", assetDetailModel.getDlyorder())
                .jsonParam("pandianstatus", pandianNormal ? "正常" : "异常")
                .jsonParam("pandiancomment", assetdetail_comment.getValue())
                .imgPath(img_assetdetail_pandian.getUploadImages())
                .jsonParam("picnames", img_assetdetail_pandian.getImageNames())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String msg, String data, JSONObject jsonObject) throws JSONException {
                        // A negative code means failure: only the message is shown, and the screen
                        // stays open with its edits.
                        if (i<0) {//错误提示
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        // A positive code, for example 2, closes this screen and opens the result
                        // screen on the launching activity with request code 118. If mActivity is
                        // null, a nonzero code falls through to the normal result path instead.
                        if (i != 0 && mActivity!=null) {
                            finish();
                            //返回码非0时跳转盘点结果窗口处理
                            AssetPandianResultActivity.startForResult(mActivity, i, assetDetailModel.getTaskvchcode(), assetDetailModel.getDlyorder(), 118);
                            return;
                        }
                        // Code 0 returns RESULT_OK to the caller with both identifiers and the
                        // code, so the caller can refresh that asset.
                        WLBToast.showToast(mContext, msg);
                        Intent intent = new Intent();
                        intent.putExtra("taskvchcode", assetDetailModel.getTaskvchcode());
                        intent.putExtra("dlyorder", assetDetailModel.getDlyorder());
                        intent.putExtra("pandiancode", i);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(mContext, e.getMessage());
            }
        }).post();
    }

    //盘点提交
    private void submitPandianInfo() {
        // In query-only mode, shown by the config value "true", submission stops here with a
        // toast.
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(mContext, com.zalderex.R.string.common_query_not_use);
            return;
        }
        // The submit checks run only after isIniOver calls onSuccess.
        SysUtil.isIniOver(this, new GetSysValueListener() {
            @Override
            public void onSuccess(int code, String msg, String responseJson, JSONObject object, SysValueModel model) {
                //当前所有图片数量
                int imageSize = img_assetdetail_pandian.getAllImages().size();
                String status = "";
                if (img_assetdetail_pandian.hasImagesLoadError() && imageSize > 0) {
                    status = "有图片加载失败，继续提交可能导致图片丢失，确定继续？";
                }
                if (!img_assetdetail_pandian.isAllImagesLoadSuccess() && StringUtils.isNullOrEmpty(status) && imageSize > 0) {
                    status = "有图片未加载完成，继续提交可能导致图片丢失，确定继续？";
                }
                if (!img_assetdetail_pandian.isAllImagesDownloadSuccess() && StringUtils.isNullOrEmpty(status) && imageSize > 0) {
                    status = "图片过大，有图片未下载完成，继续提交可能导致图片丢失，确定继续？";
                }
                // With a warning, saving waits for the user to confirm in the dialog. Without one,
                // it saves directly.
                if (!StringUtils.isNullOrEmpty(status)) {
                    NormalDialog.initContinueDialog(mContext, "提示", status, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            savePandianData();
                        }
                    }).show();
                    return;
                } else {
                    savePandianData();
                }
            }

            @Override
            public void onFaild(String msg) {

            }
        });
    }
}
