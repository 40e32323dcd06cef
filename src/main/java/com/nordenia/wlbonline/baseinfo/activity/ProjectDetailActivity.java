/*
 * Shows one project passed in by the caller, lets the user edit its comment and attached pictures,
 * and posts the changes to the ERP server. initData fills the labels from detailBean and starts a
 * query whose reply is matched against the bean's picture names to fill the image box. The image
 * box, the comment and the save button are editable only while isOver() is false, that is while
 * the project state is not "1". A static changed flag is set by adding or deleting an image and by
 * editing the comment, and backClick reads it to decide whether to ask before leaving. A separate
 * button fetches the project's pictures by mtypeid and opens ProjectImgViewActivity.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBoxMini;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailActivity extends BaseModelActivity {
    //model
    private final static String MODEL_INFO = "model_info";
    /**
     * Project record from the launching intent; initData, save, isOver and both image queries
     * dereference it without a null check, so the extra must be present.
     */
    private ProjectModel.ProjectOverModel.DetailBean detailBean;

    private WLBTextViewParent tv_name, tv_cfullname, tv_keyperson, tv_crepresentative, tv_tel,
            tv_address, tv_createtime, tv_keyname, tv_overtime, tv_standard, tv_keydetail;
    private WLBButtonParent btn_projectimg;
    private WLBImageBoxMini imgbox_rece;
    private EditText edt_comment;
    private WLBButtonParent btn_save;
    private InputTextWatcher inputTextWatcher;

    /**
     * Pictures from the mymtypepic reply; cleared on every parse so repeated taps of the picture
     * button do not pile up duplicates.
     */
    private ArrayList<ProjectModel.ProjectOverModel.PicnamesarrayBean> arrayList = new ArrayList<>();
    /**
     * Being static, one value is shared by every instance of this activity; onCreate resets it to
     * false.
     */
    private static boolean changed = false;
    private LinearLayout ll_nav_title;
    private WLBTextViewParent txt_charactercount;

    /**
     * Opens with MYPROJECT. The caller gets RESULT_OK with a "success" extra after a save,
     * or after the user confirms leaving.
     */
    public static final void startActivityForResult(Activity activity,
                                                    ProjectModel.ProjectOverModel.DetailBean detailBean) {
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        // The bean goes in as a Serializable extra and getPageParam reads it back under the same
        // key.
        intent.putExtra(MODEL_INFO, detailBean);
        activity.startActivityForResult(intent, ConstResult.MYPROJECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate because Android only accepts window features before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the check; below that the status bar
        // keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A new screen starts unchanged even if an earlier instance left the static flag set.
        ProjectDetailActivity.changed = false;
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_project_detail);
    }

    @Override
    protected void getPageParam() {
        detailBean = (ProjectModel.ProjectOverModel.DetailBean) getIntent().
                getSerializableExtra(MODEL_INFO);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_name = findViewById(com.zalderex.R.id.tv_name);
        tv_cfullname = findViewById(R.id.tv_cfullname);
        tv_keyperson = findViewById(R.id.tv_keyperson);
        tv_crepresentative = findViewById(R.id.tv_crepresentative);
        tv_tel = findViewById(R.id.tv_tel);
        tv_address = findViewById(R.id.tv_address);
        tv_createtime = findViewById(R.id.tv_createtime);
        btn_projectimg = findViewById(R.id.btn_projectimg);
        tv_keyname = findViewById(R.id.tv_keyname);
        tv_overtime = findViewById(R.id.tv_overtime);
        tv_standard = findViewById(R.id.tv_standard);
        tv_keydetail = findViewById(R.id.tv_keydetail);
        initViewComment();
        initViewImg();
        initViewBtnSave();
        initViewBackTitle();
    }

    /**
     * Configures the image box for at most 5 images, without watermark, with album picking as
     * ConfigComm allows; the add and delete listeners only mark the screen as changed.
     */
    private void initViewImg() {
        imgbox_rece = findViewById(R.id.imgbox_rece);
        imgbox_rece.setTitleColor(com.zalderex.R.color.color_FF1A1A1A);
        imgbox_rece.setUseWaterMask(false);
        imgbox_rece.setMaxAllImageSize(5);
        imgbox_rece.setCanChooseAlbum(ConfigComm.canChooseAlbum());
        imgbox_rece.showContinuityPic = true;
        imgbox_rece.setOnAddClickListener(new WLBImageBox.OnAddClickListener() {
            @Override
            public boolean onAddClick() {
                ProjectDetailActivity.changed = true;
                return true;
            }
        });

        imgbox_rece.setOnDeleteClickListener(new WLBImageBox.OnDeleteClickListener() {
            @Override
            public boolean onDeleteClick() {
                ProjectDetailActivity.changed = true;
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * Closes at once, with no result set, when the project is finished or nothing was changed;
     * otherwise a two-button dialog asks first. For example, with state "0" and an edited comment
     * the dialog appears, while with state "1" back always closes directly.
     */
    private void backClick() {
        if (isOver() || !ProjectDetailActivity.changed) {
            finish();
            // mContext is cast to ActivitySupportParent, so this works only while mContext is this
            // activity.
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
            return;
        }
        NormalDialog normalDialog = NormalDialog.initTwoBtnDiaog(this, "\u63d0\u793a",
                "\u9879\u76ee\u672a\u63d0\u4ea4\uff0c\u786e\u5b9a\u79bb\u5f00\uff1f", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        // Confirming reports the same RESULT_OK with success=true that a
                        // successful save reports.
                        getIntent().putExtra("success", true);
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }
                }, (dialog1, view) -> dialog1.dismiss());
        normalDialog.show();
    }

    private void initViewBackTitle() {
        ll_nav_title = findViewById(R.id.ll_nav_title);
        ll_nav_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
    }

    private void initViewBtnSave() {
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                save();
            }
        });
    }

    /**
     * 返回进入界面时的初始图片名称，作为参数orignalpicnames提交给服务器
     */
    private String getOrignalPicNames() {
        // Joins the picture names from detailBean in list order with ConstValue.IMGSPLITE between
        // them and none at the end; two names a.jpg and b.png give a.jpg, the separator, then
        // b.png.
        StringBuilder orignalpicnames = new StringBuilder();
        for (int i = 0; i < detailBean.getPicnames().size(); i++) {
            orignalpicnames.append(detailBean.getPicnames().get(i).getPicname());

            if (i < detailBean.getPicnames().size() - 1) {
                orignalpicnames.append(ConstValue.IMGSPLITE);
            }
        }

        return orignalpicnames.toString() ;
    }

    private void save() {
        // Built with the same separator as getOrignalPicNames, so the equality check below
        // compares both the names and their order.
        String allImageName = imgbox_rece.getAllFileNames(ConstValue.IMGSPLITE);
        String orignalpicnames = this.getOrignalPicNames() ;

        // picnames：从服务器传下来的图片名，当前仍然显示在界面上的图片名
        // picnamesall: 当前该界面上的所有图片名，包含需要上传的和从服务器获取到的
        // imgchanged: 图片列表有改变就为true,否则为false,包括服务器返回的所有图片顺序和当前界面所有的图片名顺序
        // orignalpicnames：当开始进入该界面时从服务器获取到的图片名
        JSONObject jsonObject = new JSONObject();
        try {
            // "false" only when the box holds exactly the original names in the original order;
            // any add, delete or reorder makes it "true". It is sent as a string, not a JSON
            // boolean.
            String imgchanged = (allImageName.equals(orignalpicnames) ? "false" :"true") ;
            jsonObject.put("picnames", imgbox_rece.getUploadImageNamesWithDownlodImage(ConstValue.IMGSPLITE));
            jsonObject.put("picnamesall", allImageName);
            jsonObject.put("orignalpicnames", orignalpicnames);
            jsonObject.put("vchcode", detailBean.getVchcode());
            jsonObject.put("timestamp", detailBean.getTimestamp());
            jsonObject.put("comment", edt_comment.getText().toString());
            jsonObject.put("imgchanged", imgchanged);
            /** 设置UUID防止重复提交数据 */
            jsonObject.put("guid", BillUtils.getGuid(getBaseContext()));
        } catch (JSONException e) {
            // A JSONException only prints the trace; the request below still posts whichever
            // fields were already added.
            e.printStackTrace();
        }

        // Disabled until one of the listeners re-enables it, so a second save cannot start while
        // this request runs.
        btn_save.setEnabled(false);
        // New images go as files through imgPath, and the JSON object travels as the single
        // parameter "json" to savemymtype.
        LiteHttp.with((ActivitySupportParent) mContext)
                .erpServer()
                .method("savemymtype")
                .imgPath(imgbox_rece.getUploadImages())
                .useNewImageNames(false)
                .requestParams("json", jsonObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String title, String discribe, JSONObject json) throws
                            JSONException {
                        btn_save.setEnabled(true);
                        WLBToast.showToast(mContext, title);
                        // Only id 0 closes the screen with success; any other id shows the server
                        // title and leaves the user on the page.
                        if (id == 0) {
                            getIntent().putExtra("success", true);
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                btn_save.setEnabled(true);
                WLBToast.showToast(mContext, e.getMessage());
            }
        }).post();
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {
        // Every text comes straight from detailBean; a field the server left empty shows after its
        // label as whatever the getter returns.
        tv_name.setText(detailBean.getName());
        tv_cfullname.setText("客户名称：" + detailBean.getCfullname());
        tv_keyperson.setText("负责人：" + detailBean.getKeyperson());
        tv_crepresentative.setText("客户代表：" + detailBean.getCrepresentative());
        tv_tel.setText("客户电话：" + detailBean.getTel());
        tv_address.setText("客户地址：" + detailBean.getAddress());
        tv_createtime.setText("创建时间：" + detailBean.getCreatetime());
        btn_projectimg.setVisibility(View.VISIBLE);
        tv_keyname.setText(detailBean.getKeyname());
        // The label length sets the grey span: the label before overtime is 7 characters, so
        // indices 0 to 7 cover exactly the label and not the value.
        tv_overtime.setText(getSpannableString("计划完成时间：" + detailBean.getOvertime(), 0, 7));
        tv_standard.setText(getSpannableString("检视标准：" + detailBean.getStandard(), 0, 5));
        tv_keydetail.setText(getSpannableString("关键事项说明：" + detailBean.getKeydetail(), 0, 7));
        initDataProjectImg();
        initDataEdtComment();

        // The image box fills asynchronously when publicquery replies; until then it is empty.
        initDataImgBoxAndGetImageInfo();
        initDataSave();
    }

    private void initDataImgBoxAndGetImageInfo() {
        // Asks publicquery for this project's image records by vchcode; initDataImgBox keeps only
        // those whose names appear in detailBean's picture list.
        LiteHttp.with(this)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取我的项目图片详情")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchcode", detailBean.getVchcode())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String title, String discribe, JSONObject json) {
                        ProjectDetailActivity.this.initDataImgBox(json);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // Failure is ignored: the box stays empty and no toast appears.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    /**
     * Finished projects cannot be saved, so the button is removed from the layout.
     */
    private void initDataSave() {
        if (isOver()) {
            btn_save.setVisibility(View.GONE);
        } else {
            btn_save.setVisibility(View.VISIBLE);
        }
    }

    private void initDataProjectImg() {
        btn_projectimg.setVisibility(View.VISIBLE);
        btn_projectimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProjectImg();
            }
        });
    }

    /**
     * Looks up pictures by mtypeid rather than vchcode; success opens the viewer through
     * initDataByGetInfo, failure shows the exception message.
     */
    private void getProjectImg() {
        LiteHttp.with(this)
                .erpServer()
                .method("mymtypepic")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("mtypeid", detailBean.getMtypeid())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String title, String discribe, JSONObject json) {
                        ProjectDetailActivity.this.initDataByGetInfo(json);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(mContext, e.getMessage());
            }
        }).post();
    }

    /**
     * Flattens the picnames array of every detail entry into arrayList; two entries holding 2 and
     * 1 pictures give 3 beans. Parse errors are swallowed, keeping whatever was collected before
     * the error.
     */
    private void initDataByGetInfo(JSONObject jsonObject) {
        try {
            arrayList.clear();
            JSONArray detailjsonarray = jsonObject.getJSONObject("json").getJSONArray("detail");
            for (int i = 0; i < detailjsonarray.length(); i++) {
                JSONArray picnames = detailjsonarray.getJSONObject(i).getJSONArray("picnames");
                for (int j = 0; j < picnames.length(); j++) {
                    String picname = picnames.getJSONObject(j).getString("picname");
                    String picurl = picnames.getJSONObject(j).getString("picurl");
                    ProjectModel.ProjectOverModel.PicnamesarrayBean picnamesarrayBean =
                            new ProjectModel.ProjectOverModel.PicnamesarrayBean();
                    picnamesarrayBean.setPicurl(picurl);
                    picnamesarrayBean.setPicname(picname);
                    arrayList.add(picnamesarrayBean);
                }
            }

        } catch (Exception e) {
        }
        // With no pictures the user gets a toast and the viewer is not opened.
        if (arrayList.size() < 1) {
            WLBToast.showToast(mContext, "该项目无图片。");
            return;
        }
        ProjectImgViewActivity.startActivity(this, arrayList);
    }


    /**
     * For each server record builds name + id + plandetailid + "." + suffix and compares it with
     * each picture name in detailBean; name "p", id "12", plandetailid "3", suffix "jpg" gives
     * "p123.jpg". A match adds a model using the bean's URL, the name without suffix and the
     * suffix as type.
     */
    private void initDataImgBox(JSONObject jsonObject) {
        try {
            ArrayList<AttachImageModel> temp = new ArrayList<>();
            JSONArray detailjsonarray = jsonObject.getJSONObject("json").getJSONArray("detail");
            // The outer loop runs over server records, so the box shows pictures in server order;
            // records with no matching bean name are dropped, and a record matching two bean
            // entries is added twice.
            for (int i = 0; i < detailjsonarray.length(); i++) {// 遍历每张图片
                for (int j = 0; j < detailBean.getPicnames().size(); j++) {
                    String name = detailjsonarray.getJSONObject(i).getString("name");
                    String id = detailjsonarray.getJSONObject(i).getString("id");
                    String plandetailid =
                            detailjsonarray.getJSONObject(i).getString("plandetailid");
                    String suffix = detailjsonarray.getJSONObject(i).getString("suffix");
                    if ((name + id + plandetailid + "." + suffix).equals(detailBean.getPicnames().get(j).getPicname())) {
                        AttachImageModel attachImageModel = new AttachImageModel();
                        // 把匹配到的图片地址作为imageurl赋给imgbox_rece
                        attachImageModel.setUrl(detailBean.getPicnames().get(j).getPicurl());
                        attachImageModel.setName(name + id + plandetailid);
                        attachImageModel.setType(suffix);
                        temp.add(attachImageModel);
                    }
                }

            }
            // Finished projects, and unfinished ones failing the RightsCommon.checkDetailLimit
            // check, use setAttachments(temp, false); only unfinished projects passing that check
            // use setAttachmentsSelf.
            if (isOver()) {
                imgbox_rece.setAttachments(temp, false);
            } else {
                if (RightsCommon.checkDetailLimit("2388", 64))
                    imgbox_rece.setAttachmentsSelf(temp, true, false);
                else
                    imgbox_rece.setAttachments(temp, false);
            }
        } catch (JSONException e) {
            // A malformed reply leaves the box as it was.
            e.printStackTrace();
        }
    }

    private void initDataEdtComment() {
        // Finished projects show the stored comment read-only with the hint cleared; otherwise the
        // comment stays editable.
        if (isOver()) {
            edt_comment.setHint("");
            edt_comment.setText(detailBean.getComment());
            edt_comment.setEnabled(false);
        } else {
            edt_comment.setText(detailBean.getComment());
            edt_comment.setEnabled(true);
        }
    }

    /**
     * Compares with "1" by calling equals on the state, so a null state throws a
     * NullPointerException.
     */
    private boolean isOver() {
        return detailBean.getState().equals("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful camera or album results with data reach the image box; cancelled results
        // and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ConstResult.TO_DEFINE_CAMERA)/*照相*/ {
                imgbox_rece.onDefineCameraResult(data);
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA)/*相册*/ {
                imgbox_rece.onSelectMediaResult(data);
            }
        }
    }

    /**
     * Colours characters from start up to but not including end; end must not exceed the text
     * length or setSpan throws.
     */
    private SpannableString getSpannableString(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Binds the comment field and its counter, attaches a watcher that passes 256 and true to
     * InputTextWatcher, and after 200 ms focuses the field and shows the keyboard.
     */
    private void initViewComment() {
        edt_comment = findViewById(R.id.edt_comment);
        txt_charactercount = findViewById(R.id.txt_charactercount);
        refreshCharacterCount();
        inputTextWatcher = new InputTextWatcher(edt_comment, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String str) {
                refreshCharacterCount();
                // Any finished comment change counts as an edit, so backClick will ask before
                // leaving.
                changed = true;
            }
        }, 256, true);
        edt_comment.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edt_comment.addTextChangedListener(inputTextWatcher);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task makes the timer run exactly once and ends its thread.
                timer.cancel();
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edt_comment.setFocusable(true);
                        edt_comment.setFocusableInTouchMode(true);
                        edt_comment.requestFocus();
                        InputMethodManager inputManager =
                                (InputMethodManager) edt_comment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(edt_comment, 0);
                    }
                });
            }
        }, 200);
    }

    /**
     * Shows the current length against 256 and toasts when the length exceeds it; 260 characters
     * show "260/256" plus the toast, while exactly 256 shows no toast.
     */
    private void refreshCharacterCount() {
        int currentCount = edt_comment.getText().length();
        int maxCount = 256;
        txt_charactercount.setText(String.format("%d/%d", currentCount, maxCount));
        if (currentCount > maxCount) {
            WLBToast.showToast(mContext,
                    String.format("超出系统允许最大值%d个字符", maxCount));
        }
    }
}
