/*
 * Shows one record read-only: it loads it from the ERP server by the typeid passed in the Intent
 * and fills two tabbed panels, account and contact. The server reply is parsed into a CTypeModel,
 * and each field is copied into its view in afterHttpRequest. An Edit menu item, shown only with
 * the right permission and app setting, hands that model to AddCTypeActivity. When the editor
 * returns RESULT_OK, its typeid replaces the current one and the data reloads. Loading also
 * repeats on every onResume, so the screen refreshes whenever it comes back to the front.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.CTypeModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CTypeDetailActivity2 extends ActivitySupportParent {
    /**
     * Request code for the edit screen; onActivityResult reloads only when the returned request
     * code equals this value.
     */
    private static int TO_EDIT_CTYPE = 1;
    /**
     * Filled from the server reply in afterHttpRequest; requests themselves are keyed by the
     * separate typeid field below.
     */
    private String typeId;
    private ScrollView scrollView;
    private EllipsizeTextView editFullName;
    private EllipsizeTextView editUserCode;
    private EllipsizeTextView editContact;
    private EllipsizeTextView editTel;
    private EllipsizeTextView editMobile;
    private EllipsizeTextView editCredit;
    private EllipsizeTextView editEmail;
    private EllipsizeTextView txtAddress;
    private EllipsizeTextView editDetailAddress;
    private EllipsizeTextView editOpeningBank;
    private EllipsizeTextView editBankAccount;
    private EllipsizeTextView txtClassify;
    private EllipsizeTextView txtIpPrePrice;
    private EllipsizeTextView editTaxNumber;
    private EditText editComment;
    private LinearLayout llCredit;
    private RelativeLayout rlClassify;
    private RelativeLayout rlIpPrePrice;
    private ArrayList<String> priceItems = new ArrayList<>();
    private ArrayList<String> priceValues = new ArrayList<>();
    private String defaultPrice = "";
    private String defaultPriceCode = "";
    private ImageButton imgBtnLocation;
    private LCCImageBox imgHeaderPhoto;
    private String mLongitude = "";
    private String mLatitude = "";
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mStreet = "";
    private String mpcatemp = "";
    private String mAddress = "";
    private String mAddressdetail = "";
    private RelativeLayout rl_account_info;
    private RelativeLayout rl_contact_info;
    private Button btn_save;
    private LinearLayout ll_account_info;
    private LinearLayout ll_contact_info;
    private View tab_bar_account;
    private View tab_bar_contact;
    private boolean isfromsearch;
    private TextView tv_account_info;
    private TextView tv_contact_info;
    /**
     * Stays null until the first successful load, and the edit menu passes whatever it holds at
     * tap time to AddCTypeActivity.
     */
    private CTypeModel cTypeModel;

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean isfirst = true;
    private BDLocation mLocation;
    private String mLongitudefirst = "";
    private String mLatitudefirst = "";

    private BaseClassInfoModel infoModel = null;
    /**
     * Key sent in every request; set from the launching Intent and replaced by the editor's
     * result.
     */
    private String typeid = "";
    private RelativeLayout rl_employ;
    private RelativeLayout rl_developdate;
    private EllipsizeTextView tv_employ;
    private TextView tv_developdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root layout params come from the content frame rather
        // than this inflate call.
        setContentView(getLayoutInflater().inflate(R.layout.ctype_detail_new, null));
        getActionBar().setTitle(getString(R.string.customer_info_title));
        // If the extra is absent, typeid is null and json() then sends an object with no typeid
        // key.
        typeid = getIntent().getStringExtra("typeid");
        // Order matters: initData reads the view fields that initView assigns, and listeners are
        // attached only after both.
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_detail_edit, menu);
        MenuItem itemRadio = menu.findItem(R.id.menu_detail_edit);
        // The item shows only when the detail right "011302" is granted and the QUERYVERSION app
        // parameter is not the exact string "true"; otherwise it is hidden.
        if (RecheckMenuJur.getDetailJur("011302") && !AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
            itemRadio.setVisible(true);
        } else {
            itemRadio.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_detail_edit) {
            // Without write-storage permission this tap only asks for it, with request code 25,
            // and does not open the editor.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // True after an earlier denial; the toast is shown and the request is still made
                // right after it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("未授权，请在服务器开启权限");
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        25);
            } else {
                Intent intent = new Intent(this, AddCTypeActivity.class);
                intent.putExtra("ctype", cTypeModel);
                // The editor's RESULT_OK reply arrives in onActivityResult under TO_EDIT_CTYPE.
                startActivityForResult(intent, TO_EDIT_CTYPE);
            }
        }
        // The base class still gets the item, and its return value is passed on, even after the
        // edit item is handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the statistics library can pair start and
        // end into one visit.
        StatService.onPageStart(this, "CTypeDetailActivity2p");
        // Runs on every resume, so on first start the record is requested twice: once from
        // initData in onCreate and once here.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "CTypeDetailActivity2p");
    }

    private void initView() {
        scrollView = (ScrollView) this.findViewById(R.id.scrollView);
        editFullName = (EllipsizeTextView) this.findViewById(R.id.edit_ctype_fullname);
        editUserCode = (EllipsizeTextView) this.findViewById(R.id.edit_ctype_usercode);
        editContact = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_contact);
        editTel = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_tel);
        editMobile = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_mobile);
        editCredit = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_credit);
        editEmail = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_email);
        txtAddress = (EllipsizeTextView) this.findViewById(R.id.txt_edit_ctype_address);
        editDetailAddress = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_detail_address);
        editOpeningBank = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_openingbank);
        editBankAccount = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_bankaccount);
        editTaxNumber = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_edit_taxnumber);
        editComment = (EditText) this.findViewById(R.id.wlb_edit_ctype_edit_comment);
        llCredit = (LinearLayout) this.findViewById(R.id.wlb_edit_ctype_ll_credit);
        rlClassify = (RelativeLayout) this.findViewById(R.id.wlb_edit_ctype_rl_classify);
        rlIpPrePrice = (RelativeLayout) this.findViewById(R.id.wlb_edit_ctype_rl_ipreprice);
        txtClassify = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_txt_classify);
        txtIpPrePrice = (EllipsizeTextView) this.findViewById(R.id.wlb_edit_ctype_txt_ipreprice);
        imgBtnLocation = (ImageButton) this.findViewById(R.id.btn_img_ctype_edit_location);
        imgHeaderPhoto = (LCCImageBox) this.findViewById(R.id.ctype_add_imgbox);
        imgHeaderPhoto.setMustinput(false);
        // Placeholder tag for the classify field until a successful load replaces it with the
        // server's cpartypeid.
        txtClassify.setTag("00000");
        //选项卡布局初始化
        rl_account_info = (RelativeLayout) this.findViewById(R.id.rl_account_info);
        rl_contact_info = (RelativeLayout) this.findViewById(R.id.rl_contact_info);
        btn_save = (Button) this.findViewById(R.id.btn_save);
        ll_account_info = (LinearLayout) this.findViewById(R.id.ll_account_info);
        ll_contact_info = (LinearLayout) this.findViewById(R.id.ll_contact_info);
        tab_bar_account = this.findViewById(R.id.tab_bar_account);
        tab_bar_contact = this.findViewById(R.id.tab_bar_contact);
        tv_account_info = (TextView) this.findViewById(R.id.tv_account_info);
        tv_contact_info = (TextView) this.findViewById(R.id.tv_contact_info);
        rl_employ = (RelativeLayout)findViewById(R.id.wlb_edit_ctype_rl_employ);
        rl_developdate = (RelativeLayout)findViewById(R.id.wlb_edit_ctype_rl_developdate);
        tv_employ = (EllipsizeTextView)findViewById(R.id.wlb_edit_ctype_txt_employ);
        tv_developdate = (TextView)findViewById(R.id.wlb_edit_ctype_txt_developdate);

        // Starting tab state: the account panel is shown, and its label is highlighted at 15sp in
        // the accent color while the contact label is 14sp grey.
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));
    }

    private void initData() {
        //默认显示帐户信息界面
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        // The tab underline bars are set only here, not in initView, so re-running initData after
        // an edit also resets the tabs to account.
        tab_bar_account.setVisibility(View.VISIBLE);
        tab_bar_contact.setVisibility(View.INVISIBLE);
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));

        // Without ERP right "0711" the credit row is hidden; nothing here makes it visible again,
        // so a later initData cannot show it.
        if (!RecheckMenuJur.getERPJur("0711")) {
            llCredit.setVisibility(View.GONE);
        }
        getData();
    }

    private void getData() {
        // Posts method getctypeinfo to the ERP server with one form parameter, "json"; json()
        // already returns a String, so its toString() is the same text.
        LiteHttp.with(this)
                .erpServer()
                .method("getctypeinfo")
                .requestParams(new MapBuilder()
                        .put(new String[]{"json"}, new String[]{json().toString()}).build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String status, String msg, JSONObject js) {
                        try {
                            // A code of "0" means success and fills the views; any other code
                            // shows the server's msg, and the views keep what they showed before.
                            if (js.getString("code").equals("0")) {
                                afterHttpRequest(js);
                            } else {
								showToast(js.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A reply missing code, or missing msg on failure, lands here and is
                            // only logged, with no message to the user.
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // A network failure shows a message unless LiteHttp toasted it already (a
                    // timeout or refused connection, as it does a negative code); the screen keeps
                    // whatever it showed before.
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IOException && !(e instanceof SocketTimeoutException || e instanceof ConnectException))
                            showToast("网络异常，请稍后重试");
                    }
                })
                .post();
    }

    private void initEvent() {
        // Both tabs share one listener, which tells them apart by view id.
        rl_account_info.setOnClickListener(onClickListener);
        rl_contact_info.setOnClickListener(onClickListener);
    }

    /**
     * 按钮点击事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //帐号信息
            if (v.getId() == rl_account_info.getId()) {

                ll_account_info.setVisibility(View.VISIBLE);
                ll_contact_info.setVisibility(View.GONE);
                tab_bar_account.setVisibility(View.VISIBLE);
                tab_bar_contact.setVisibility(View.INVISIBLE);
                tv_account_info.setTextSize(15);
                tv_contact_info.setTextSize(14);
                tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));
                // Posted so the scroll runs after the layout pass that follows the visibility
                // change; scrolling right away would measure the old panel height.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                    }
                });
            }

            //联系信息
            else if (v.getId() == rl_contact_info.getId()) {

                ll_account_info.setVisibility(View.GONE);
                ll_contact_info.setVisibility(View.VISIBLE);
                tab_bar_account.setVisibility(View.INVISIBLE);
                tab_bar_contact.setVisibility(View.VISIBLE);
                tv_contact_info.setTextSize(15);
                tv_account_info.setTextSize(14);
                tv_contact_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_account_info.setTextColor(getResources().getColor(R.color.color_333333));
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                    }
                });
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed edits return here and leave the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TO_EDIT_CTYPE) {
            // The editor's returned typeid replaces the current one; if it sends none, typeid
            // becomes null. Because onResume follows this callback, getData runs twice after a
            // successful edit.
            typeid = intent.getStringExtra("typeid");
            // initData also resets the tabs to account before it reloads.
            initData();
        }
    }

    /**
     * Builds the request body; for example, typeid "123" gives {"typeid":"123"}, and a null typeid
     * removes the key, giving {}.
     */
    private String json() {
        JSONObject js = new JSONObject();
        try {
            js.put("typeid", typeid);
        } catch (JSONException e) {
            // put with a String key and value does not throw here in practice; the catch only
            // satisfies the checked JSONException.
            e.printStackTrace();
        }
        return js.toString();
    }

    /**
     * Parses the reply's "json" string field with Gson into a CTypeModel and copies each field
     * into its view or into the m* location fields.
     */
    private void afterHttpRequest(JSONObject js) {
        try {
            cTypeModel = ComFunc.parseJsonWithGson(js.getString("json"),CTypeModel.class);
            // Keeps the id from the server's reply, which may differ in form from the request key.
            typeId = cTypeModel.getTypeid();
            editFullName.setText(cTypeModel.getFullname());
            editUserCode.setText(cTypeModel.getUsercode());
            editContact.setText(cTypeModel.getContact());
            editTel.setText(cTypeModel.getTel());
            editMobile.setText(cTypeModel.getMobile());
            editCredit.setText(cTypeModel.getCreditline());
            editEmail.setText(cTypeModel.getEmail());
            // The short address view shows only the located region, while the detail view below
            // joins region and street text with no separator; for example, "Hangzhou" plus "Road
            // 1" gives "HangzhouRoad 1".
            txtAddress.setText(cTypeModel.getLocateinfo());
            editDetailAddress.setText(cTypeModel.getLocateinfo()+cTypeModel.getAddress());
            editOpeningBank.setText(cTypeModel.getOpeningbank());
            editBankAccount.setText(cTypeModel.getBankaccount());
            txtClassify.setText(cTypeModel.getCpartype());
            txtClassify.setTag(cTypeModel.getCpartypeid());
            txtIpPrePrice.setText(cTypeModel.getIpreprice());
            editTaxNumber.setText(cTypeModel.getTaxNumber());
            editComment.setText(cTypeModel.getComment());
            // The coordinates are kept as text; String.valueOf turns a value such as 120.15 into
            // "120.15".
            mLongitude = String.valueOf(cTypeModel.getLongitude());
            mLatitude = String.valueOf(cTypeModel.getLatitude());
            mProvince = cTypeModel.getProvince();
            mCity = cTypeModel.getCity();
            mArea = cTypeModel.getArea();
            mAddress = cTypeModel.getLocateinfo();
            mAddressdetail = cTypeModel.getAddress();
            tv_developdate.setText(cTypeModel.getDevelopdate());
            tv_employ.setText(cTypeModel.getEfullname());
            // The tag holds the employee id behind the displayed name.
            tv_employ.setTag(cTypeModel.getEtypeid());
            txtClassify.setText(cTypeModel.getCpartype());
            txtClassify.setTag(cTypeModel.getCpartypeid());
            // With a picture URL, the header box shows that single image; otherwise it shows a
            // fixed placeholder image and calls showMsgTitle(0,1).
            if(!StringUtils.isNullOrEmpty(cTypeModel.getPicurl())){
                // The double-brace initializer builds an anonymous ArrayList subclass that holds a
                // reference to this activity.
                ArrayList<String> url = new ArrayList<String>(){
                    {
                        add(cTypeModel.getPicurl());
                    }
                };
                imgHeaderPhoto.setImages(url,false);
            }else{
                ArrayList<String> url = new ArrayList<String>(){
                    {
                        add("https://downloads.example/pic/nopic.png");
                    }
                };
                imgHeaderPhoto.setImages(url,false);
                imgHeaderPhoto.showMsgTitle(0,1);
            }
        } catch (JSONException e) {
            // A reply without a "json" string field stops the copy at its first line and leaves
            // the earlier values on screen; the error is only logged.
            e.printStackTrace();
        }
    }
}
