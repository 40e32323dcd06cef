/*
 * Runs a form that either adds a new customer or edits an existing one, and posts it to the ERP
 * server. The mode depends on whether the launching intent carries a "ctype" extra. onCreate
 * builds the views, fills them in initData (defaults and a location fix when adding, the model's
 * values when editing), then attaches listeners in initEvent. The class, employee, location and
 * photo pickers return through onActivityResult and write into the shared location fields and view
 * tags. afterSubmitClick reads all of that back and posts "addctype" or "edctype". After a
 * successful add, the form is either cleared for another entry or a broadcast is sent and the
 * activity finishes.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListETypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.CTypeModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.InputFilterUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.LCCSelectMediaDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses can change the form through layoutId and can append request fields through addParams,
 * which runs before the price, comment and photo fields are added.
 */
public class AddCTypeActivity extends ActivitySupportParent {

    /**
     * The credit row is hidden by initData when the "0711" permission check fails; the two info
     * panels are toggled as tabs.
     */
    private LinearLayout llCredit, ll_account_info, ll_contact_info;
    private Button btn_save;
    private EditText editUserCode,editOpeningBank,editFullName,editEmail,editCredit,editMobile,editTel,
            editBankAccount,editContact,editTaxNumber,editDetailAddress,editComment;
    private TextView txtClassify, txtIpPrePrice,tv_account_info,tv_contact_info,tv_employ;
    /**
     * Public, unlike the other views, so it can be reached from outside this class; it shows the
     * concatenated location text.
     */
    public TextView txtAddress;
    private RelativeLayout rlClassify, rlIpPrePrice, rl_account_info, rl_contact_info, rl_employ, rl_developdate;
    private ImageButton imgBtnLocation;
    private LCCImageBox imgHeaderPhoto;
    private ScrollView scrollView;
    private View tab_bar_contact, tab_bar_account;
    private DateSelectorView dateview;

    /**
     * Read from the "isfromsearch" extra in add mode; when true, a successful add broadcasts the
     * new customer and finishes instead of clearing the form.
     */
    private boolean isfromsearch;

    /**
     * The id of the customer being edited; null or empty means add mode, and every add/edit branch
     * below tests exactly this.
     */
    private String typeId;

    /**
     * Names and codes of the preset sale prices, kept as parallel lists so one picker position
     * indexes both.
     */
    private ArrayList<String> priceItems = new ArrayList<String>();
    private ArrayList<String> priceValues = new ArrayList<>();

    /**
     * Chosen by afterHttpRequestPrePrice: the first entry when adding, the entry whose name
     * matches the shown text when editing.
     */
    private String defaultPrice = "";  //默认价格名称
    private String defaultPriceCode = ""; //默认价格代码

    /**
     * Location parts are shared by the device fix, the location picker, the area picker and the
     * clear dialog; afterSubmitClick posts the coordinates as these strings.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mStreet = "";
    /**
     * The displayed location text, built as province + city + area + street (plus the picked
     * position when it comes from the location picker).
     */
    private String mpcatemp = "";
    private String mAddress = "";
    private String mAddressdetail = "";
    /**
     * The latest device fix; its POI list supplies the first place name appended to the street.
     */
    private BDLocation mLocation;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Guards a one-time copy of the first device fix into mLatitudefirst/mLongitudefirst; clear()
     * never resets it, so later adds still measure from that first fix.
     */
    private boolean isfirst=true;
    private String mLongitudefirst = "";
    private String mLatitudefirst = "";

    /**
     * The selected customer class; getUserCode needs it to be non-null to fetch a code, and
     * clear() keeps it so the next entry gets a fresh code for the same class.
     */
    private BaseClassInfoModel infoModel = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before initData because initData writes into the views it looks up;
        // initEvent runs last so the data filled in does not go through listeners set up for user
        // edits.
        setContentView(getLayoutInflater().inflate(layoutId(), null));

        initView();
        initData();
        initEvent();
    }

    /** The form's layout; the 3.0 form (AddCTypeActivityfromv300) adds the area row. */
    protected int layoutId() {
        // Subclasses may return another layout, but it must still contain every id initView looks
        // up, or findViewById returns null and the setup calls fail.
        return R.layout.activity_business_edit_ctype_new;
    }

    /** Fields a subclass adds to the posted customer. */
    protected void addParams(LiteHttp httpClient) {
    }

    /**
     * Looks up every view and sets its starting state: numeric keyboards for phone fields, today's
     * date as development date, and the account panel shown as the active tab.
     */
    private void initView() {

        scrollView = findViewById(R.id.scrollView);

        editFullName = findViewById(R.id.edit_ctype_fullname);
        editUserCode = findViewById(R.id.edit_ctype_usercode);
        editContact = findViewById(R.id.wlb_edit_ctype_edit_contact);
        editTel = findViewById(R.id.wlb_edit_ctype_edit_tel);
        // setRawInputType changes the keyboard shown without changing how the text is filtered.
        editTel.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        editMobile = findViewById(R.id.wlb_edit_ctype_edit_mobile);
        editMobile.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        editCredit = findViewById(R.id.wlb_edit_ctype_edit_credit);
        editEmail = findViewById(R.id.wlb_edit_ctype_edit_email);
        txtAddress = findViewById(R.id.txt_edit_ctype_address);
        editDetailAddress = findViewById(R.id.wlb_edit_ctype_edit_detail_address);
        editOpeningBank = findViewById(R.id.wlb_edit_ctype_edit_openingbank);
        editBankAccount = findViewById(R.id.wlb_edit_ctype_edit_bankaccount);
        editTaxNumber = findViewById(R.id.wlb_edit_ctype_edit_taxnumber);
        editComment = findViewById(R.id.wlb_edit_ctype_edit_comment);
        llCredit = findViewById(R.id.wlb_edit_ctype_ll_credit);
        rlClassify = findViewById(R.id.wlb_edit_ctype_rl_classify);
        rlIpPrePrice = findViewById(R.id.wlb_edit_ctype_rl_ipreprice);
        txtClassify = findViewById(R.id.wlb_edit_ctype_txt_classify);
        txtIpPrePrice = findViewById(R.id.wlb_edit_ctype_txt_ipreprice);
        imgBtnLocation = findViewById(R.id.btn_img_ctype_edit_location);
        imgHeaderPhoto = findViewById(R.id.ctype_add_imgbox);
        // The header photo is optional, so the image box does not require a picture.
        imgHeaderPhoto.setMustinput(false);


        // A non-empty default tag keeps afterSubmitClick's getTag().toString() from failing when
        // no class is chosen; it starts with neither "c" nor "s", so the child-of-internal check
        // does not reject it.
        txtClassify.setTag("00000");

        rl_account_info = (RelativeLayout) findViewById(R.id.rl_account_info);
        rl_contact_info = (RelativeLayout) findViewById(R.id.rl_contact_info);
        btn_save = (Button) findViewById(R.id.btn_save);
        ll_account_info = (LinearLayout) findViewById(R.id.ll_account_info);
        ll_contact_info = (LinearLayout) findViewById(R.id.ll_contact_info);
        tab_bar_account = findViewById(R.id.tab_bar_account);
        tab_bar_contact = findViewById(R.id.tab_bar_contact);
        tv_account_info = (TextView) findViewById(R.id.tv_account_info);
        tv_contact_info = (TextView) findViewById(R.id.tv_contact_info);

        //批发销售_添加客户 添加职员、发展时间
        rl_employ = (RelativeLayout) findViewById(R.id.wlb_edit_ctype_rl_employ);
        rl_developdate = (RelativeLayout) findViewById(R.id.wlb_edit_ctype_rl_developdate);
        tv_employ = (TextView) findViewById(R.id.wlb_edit_ctype_txt_employ);
        dateview = findViewById(R.id.dateview);
        dateview.setIsMustInput(false);
        dateview.setLabel("发展时间");
        dateview.txtValue.setHint("请选择");
        dateview.txtValue.setHintTextColor(getResources().getColor(R.color.color_CACACA));
        // Name and value are both set because the date view is shown by name and posted by value.
        dateview.setName(DateTimeUtils.getNowDateString());
        dateview.setValue(DateTimeUtils.getNowDateString());

        // The account tab starts active: its panel is visible, and its label is larger and
        // highlighted while the contact label is plain.
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown; the items themselves come from the parent's handling.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu save item and the bottom save button both go through afterSubmitClick, so
        // validation is the same either way.
        if (item.getItemId() == R.id.menu_ctype_save) {
            afterSubmitClick();
        } else if (item.getItemId() == android.R.id.home) {
            ComFunc.hideKeyboard(this);
            finish();
        }

        // The event still reaches super after it is handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String locationInfo) {
        if (StringUtils.isNullOrEmpty(locationInfo)) {
            return;
        }
        mLocation = location;
        mLongitude = String.valueOf(location.getLongitude());
        mLatitude = String.valueOf(location.getLatitude());

        // Only the first fix is kept as the reference point for the distance computed after a save
        // from search.
        if(isfirst){
            mLatitudefirst = mLatitude;
            mLongitudefirst = mLongitude;
            isfirst = false;
        }

        mProvince = location.getProvince();
        mCity = location.getCity();
        mArea = location.getDistrict();
        // The street is street name + street number, and the first POI name is appended when the
        // fix has one, e.g. street "Main Rd", number "12", POI "Park" gives "Main Rd12Park".
        mStreet = ComFunc.convertNull(location.getAddress().street) + ComFunc.convertNull(location.getAddress().streetNumber);
        List<Poi> poiList = mLocation.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            mStreet += poiList.get(0).getName();
        }

        mpcatemp = mProvince + mCity + mArea + mStreet;
        // This overwrites whatever address the user had typed or picked each time a new fix
        // arrives.
        txtAddress.setText(mpcatemp);
    }

    /**
     * Chooses add or edit mode from the "ctype" extra and fills the form; the preset price request
     * starts first so its result can set the price field.
     */
    private void initData() {
        if (!RecheckMenuJur.getERPJur("0711")) {
            llCredit.setVisibility(View.GONE);
        }

        initPrePrice();

        Serializable serializable = getIntent().getSerializableExtra("ctype");
        if (serializable == null) {
            //新增
            initLocationAndStart();//定位为了获取局部经纬度
            isfromsearch = getIntent().getBooleanExtra("isfromsearch",false);
            getActionBar().setTitle(R.string.bar_title_add_ctype);

            BaseClassInfoModel info = (BaseClassInfoModel) getIntent().getSerializableExtra("info");
            // A class passed in by the caller preselects the classification and fetches a user
            // code for it right away.
            if (info != null) {
                infoModel = info;
                txtClassify.setText(info.getFullname());
                txtClassify.setTag(info.getTypeid());

                getUserCode();
            }

        } else {
            //修改
            getActionBar().setTitle(R.string.bar_title_edit_ctype);
            // Edit mode copies every field of the passed model into the form; typeId being set is
            // what later switches save to "edctype" and drops the class fields from the request.
            CTypeModel ctypeModel = (CTypeModel) serializable;

            typeId = ctypeModel.getTypeid();

            editFullName.setText(ctypeModel.getFullname());
            editUserCode.setText(ctypeModel.getUsercode());
            editContact.setText(ctypeModel.getContact());

            editTel.setText(ctypeModel.getTel());
            editMobile.setText(ctypeModel.getMobile());
            editCredit.setText(ctypeModel.getCreditline());
            editEmail.setText(ctypeModel.getEmail());
            txtAddress.setText(ctypeModel.getLocateinfo());
            editDetailAddress.setText(ctypeModel.getAddress());
            editOpeningBank.setText(ctypeModel.getOpeningbank());
            editBankAccount.setText(ctypeModel.getBankaccount());
            txtClassify.setText(ctypeModel.getCpartype());
            txtClassify.setTag(ctypeModel.getCpartypeid());
            txtIpPrePrice.setText(ctypeModel.getIpreprice());
            editTaxNumber.setText(ctypeModel.getTaxNumber());
            editComment.setText(ctypeModel.getComment());

            // String.valueOf turns the model's coordinates into the strings afterSubmitClick posts
            // unchanged unless a new location is picked.
            mLongitude = String.valueOf(ctypeModel.getLongitude());
            mLatitude = String.valueOf(ctypeModel.getLatitude());
            mProvince = ctypeModel.getProvince();
            mCity = ctypeModel.getCity();
            mArea = ctypeModel.getArea();
            mAddress = ctypeModel.getAddress();
            // Both mAddress and mAddressdetail start from the model's address; afterSubmitClick
            // overwrites both from the two address views before posting.
            mAddressdetail = ctypeModel.getAddress();

            //批发销售_添加客户 添加职员、发展时间
            dateview.setName(ctypeModel.getDevelopdate());
            dateview.setValue(ctypeModel.getDevelopdate());
            tv_employ.setText(ctypeModel.getEfullname());
            tv_employ.setTag(ctypeModel.getEtypeid());
            // The class row is hidden in edit mode because the class is not sent when editing.
            rlClassify.setVisibility(View.GONE);

            //内部客户 内部供货商客户不允许修改
            if (!StringUtils.isNullOrEmpty(typeId)) {
                // Customers whose class id starts with "c" or "s" get their name, code, address,
                // phone, bank, tax, comment and location inputs disabled; contact, email and
                // credit stay editable.
                if (ctypeModel.getCpartypeid().startsWith("c") || ctypeModel.getCpartypeid().startsWith("s")) {
                    editFullName.setEnabled(false);
                    editUserCode.setEnabled(false);
                    txtAddress.setEnabled(false);
                    editDetailAddress.setEnabled(false);
                    editTel.setEnabled(false);
                    editMobile.setEnabled(false);
                    editBankAccount.setEnabled(false);
                    editTaxNumber.setEnabled(false);
                    editComment.setEnabled(false);
                    editOpeningBank.setEnabled(false);
                    imgBtnLocation.setEnabled(false);
                }
            }

            if (!StringUtils.isNullOrEmpty(ctypeModel.getPicurl())) {
                // The image box takes a list, so the single stored picture URL is wrapped in a
                // one-item list.
                ArrayList<String> imgs = new ArrayList<String>() {
                    {
                        add(ctypeModel.getPicurl());
                    }
                };
                imgHeaderPhoto.setImages(imgs);
            }

            // In edit mode the save button is enabled immediately, since the model already
            // supplies a name.
            btn_save.setEnabled(true);
        }
    }

    /**
     * Returns the model's locate info, or "" when it is null or empty.
     */
    private String getlocationinfo(CTypeModel ctypeModel) {
        return !StringUtils.isNullOrEmpty(ctypeModel.getLocateinfo()) ? ctypeModel.getLocateinfo() : "";
    }

    /**
     * Asks the ERP server for the customer preset price types without the default progress dialog;
     * a success hands the "json" array to afterHttpRequestPrePrice, and a failure only shows the
     * exception message.
     */
    private void initPrePrice() {
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getctypeprepricetype")
                .jsonParam("isclient", "1")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String data, JSONObject response) {
                        try {
                            JSONArray array = response.getJSONArray("json");
                            afterHttpRequestPrePrice(array);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        showToast(exception.getMessage());

                    }
                })
                .post();
    }

    // 预设售价
    private void afterHttpRequestPrePrice(JSONArray array) {
        // Each entry adds one name/code pair; an entry that fails to parse is skipped while the
        // loop continues with the rest.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                priceItems.add(obj.getString("prepricename"));
                priceValues.add(obj.getString("prepricevalue"));
                // typeId is read when the response is handled. In add mode the default is re-set
                // to entry 0 on every pass, so the first entry wins: for [A/1, B/2] the field
                // shows A with tag 1.
                if (StringUtils.isNullOrEmpty(typeId)) {
                    defaultPrice = priceItems.get(0);
                    defaultPriceCode = priceValues.get(0);
                } else if (!StringUtils.isNullOrEmpty(typeId)) {
                    // In edit mode the default is the entry whose name equals the price text
                    // filled from the model, so the tag gets that entry's code.
                    if (txtIpPrePrice.getText().equals(obj.getString("prepricename"))) {
                        defaultPrice = obj.getString("prepricename");
                        defaultPriceCode = obj.getString("prepricevalue");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With an empty array the field keeps its text and tag; afterSubmitClick then falls back
        // to tag "1" if no tag was ever set.
        if (priceItems.size() > 0) {
            txtIpPrePrice.setText(defaultPrice);
            txtIpPrePrice.setTag(defaultPriceCode);
        }
    }

    //长按选中项后需要做的事情
    private class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            if (v.getId() == R.id.wlb_edit_ctype_rl_classify) {
                showclassAlert(v.getId());
            }
            if (v.getId() == R.id.wlb_edit_ctype_rl_employ) {
                showemploeeAlert(v.getId());
            }
            return true;
        }
    }

    /**
     * Connects the clickable rows, the long-press clearing, and the text watchers that constrain
     * each input.
     */
    private void initEvent() {
        rlClassify.setOnClickListener(onClickListener);
        rlIpPrePrice.setOnClickListener(onClickListener);
        imgBtnLocation.setOnClickListener(onClickListener);
        txtAddress.setOnClickListener(onClickListener);

        rl_account_info.setOnClickListener(onClickListener);
        rl_contact_info.setOnClickListener(onClickListener);

        //批发销售_添加客户 添加职员、发展时间
        rl_employ.setOnClickListener(onClickListener);
        rl_developdate.setOnClickListener(onClickListener);

        //下侧保存按钮
        btn_save.setOnClickListener(onClickListener);

        //长按事件
        rlClassify.setOnLongClickListener(new LongClickListener());
        rl_employ.setOnLongClickListener(new LongClickListener());

        // Each InputTextWatcher gets its field and a number; only the full-name watcher also gets
        // a callback.
        editBankAccount.addTextChangedListener(new InputTextWatcher(editBankAccount, 50));
        editUserCode.addTextChangedListener(new InputTextWatcher(editUserCode, 26));
        editContact.addTextChangedListener(new InputTextWatcher(editContact, 50));
        editTel.addTextChangedListener(new InputTextWatcher(editTel, 60));
        editMobile.addTextChangedListener(new InputTextWatcher(editMobile, 100));
        // Credit gets both a decimal watcher and an input filter, so the text is limited as it is
        // typed and not only after.
        editCredit.addTextChangedListener(new DecimalTextWhatcher(editCredit, 2, false));
        editCredit.setFilters(new InputFilter[]{new InputFilterUtil.NumberEightAndTwoDecimal()});
        editEmail.addTextChangedListener(new InputTextWatcher(editEmail));
        editOpeningBank.addTextChangedListener(new InputTextWatcher(editOpeningBank, 50));
        editTaxNumber.addTextChangedListener(new InputTextWatcher(editTaxNumber, 50));
        editComment.addTextChangedListener(new InputTextWatcher(editComment, 250, true));
        // Checking the save button once name input finishes ties its enabled state to both the
        // name and the class (see checkBtnSaveEnable).
        editFullName.addTextChangedListener(new InputTextWatcher(editFullName, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String result) {
                //名称输入完毕后 检查是否需要设置保存按钮可用
                checkBtnSaveEnable();
            }
        }, 66));

        // Every image-box callback is empty, so adding or removing a photo changes nothing else on
        // the form.
        imgHeaderPhoto.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onAddSuccess() {
            }

            @Override
            public void onDeleteOnePieceSuccess() {
            }

            @Override
            public void onDeleteAllSuccess() {
            }
        });

        // Long-pressing a non-empty address asks for confirmation, then clears the text and the
        // province, city, area, street and address fields; the longitude and latitude are left as
        // they were.
        txtAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!txtAddress.getText().toString().equals("")) {
                    CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容?", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View button) {
                            txtAddress.setText("");
                            mProvince = "";
                            mCity = "";
                            mArea = "";
                            mStreet = "";
                            mAddress = "";
                            mpcatemp = "";
                            dialog.dismiss();
                        }
                    }).show();
                }
                return true;
            }
        });
    }

    /**
     * One listener for every clickable view, dispatched by comparing the clicked view's id with
     * each known view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == rlClassify.getId() || v.getId() == txtClassify.getId()) {
                // Opens the class picker; the chosen class comes back through onActivityResult.
                BaseInfoCommon.SelectTypeAndBack(AddCTypeActivity.this, "ctype", "true", false);
            } else if (v.getId() == rlIpPrePrice.getId() || v.getId() == txtIpPrePrice.getId()) {
                afterPriceSelectedClick();
            } else if (v.getId() == imgBtnLocation.getId() || v.getId() == txtAddress.getId()) {
                // Goes through the permission dispatcher, which calls toLocationSelect once
                // location permission is settled.
                AddCTypeActivityPermissionsDispatcher.toLocationSelectWithPermissionCheck(AddCTypeActivity.this);
            } else if (v.getId() == rl_account_info.getId()) {
                switchAccount();

            } else if (v.getId() == rl_contact_info.getId()) {
                // The contact tab mirrors switchAccount: its panel and bar are shown and its label
                // is highlighted and made larger.
                ll_account_info.setVisibility(View.GONE);
                ll_contact_info.setVisibility(View.VISIBLE);
                tab_bar_account.setVisibility(View.INVISIBLE);
                tab_bar_contact.setVisibility(View.VISIBLE);
                tv_contact_info.setTextSize(15);
                tv_account_info.setTextSize(14);
                tv_contact_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_account_info.setTextColor(getResources().getColor(R.color.color_333333));
                // The scroll is posted so it runs after the visibility change has been laid out;
                // scrolling immediately would use the old content height.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

            } else if(v.getId() == btn_save.getId()){

                /**保存**/
                afterSubmitClick();

            } else if (v.getId() == rl_employ.getId() || v.getId() == tv_employ.getId()) {
                /**添加职员**/
                BaseListETypeActivity.GetTCToReturn(AddCTypeActivity.this, "职员选择", "etype", ConstResult.TO_SELECT_EMPLOYEE);
            }
        }
    };

    /**
     * The id says which field to clear; the dialog is skipped when the class is already empty, and
     * clearing empties both text and tag and then re-checks the save button, which disables it.
     */
    private void showclassAlert(int id) {
        if (txtClassify.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容?", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View button) {
                dialog.dismiss();
                if (id == R.id.wlb_edit_ctype_rl_classify) {
                    txtClassify.setText("");
                    txtClassify.setTag("");
                    checkBtnSaveEnable();
                }

            }
        }).show();
    }

    /**
     * Same pattern for the employee; clearing sets the tag to "", so afterSubmitClick posts an
     * empty etypeid.
     */
    private void showemploeeAlert(int id) {
        if (tv_employ.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容?", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View button) {
                dialog.dismiss();
                if (id == R.id.wlb_edit_ctype_rl_employ) {
                    tv_employ.setText("");
                    tv_employ.setTag("");
                }
            }
        }).show();
    }

    /**
     * Shows the account panel as the active tab; it also runs after a successful add so the
     * cleared form reopens on this tab.
     */
    private void switchAccount() {
        /**切换至客户信息**/
        ll_account_info.setVisibility(View.VISIBLE);
        ll_contact_info.setVisibility(View.GONE);
        tab_bar_account.setVisibility(View.VISIBLE);
        tab_bar_contact.setVisibility(View.INVISIBLE);
        tv_account_info.setTextSize(15);
        tv_contact_info.setTextSize(14);
        tv_account_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_contact_info.setTextColor(getResources().getColor(R.color.color_333333));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }


    // 添加位置信息
    void toLocationSelect() {
        // Ends with a toast and no picker when permission is still not granted after the check.
        ComFunc.hasLocationPermission(mContext);
        if (!ComFunc.isLocationPermissionGranted(this)) {
            showToast(R.string.baidu_location_no_permission);
            return;
        }
        // Request code 18 is the value onActivityResult matches to read the picked location.
        Intent intent = new Intent(this, LocationActivity.class);
        startActivityForResult(intent, 18);
    }

    //添加图片
    void toMediaSelect() {
        Intent intent = new Intent(mContext, LCCSelectMediaDialog.class);
        // One photo is allowed in total, so the limit passed is 1 minus the photos already
        // present: 0 present gives 1, 1 present gives 0.
        intent.putExtra("maxMediaCount", 1 - imgHeaderPhoto.getAllImages().size());
        startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards the result to the permission dispatcher so a pending toLocationSelect can go
        // ahead once permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddCTypeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //后台获取用户编号并设置
    private void getUserCode() {
        // Asks the server for the next user code of the selected class; success fills the code
        // field and failure empties it, and nothing happens while no class is set.
        if (infoModel != null) {
            BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "ctype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String usercode) {
                    editUserCode.setText(usercode);
                }

                @Override
                public void fail() {
                    editUserCode.setText("");
                }
            });
        }
    }


    // 获取上一个页面数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results other than RESULT_OK, or those without data, are ignored, so cancelling any
        // picker leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            // A class selection comes back. The user code is refetched because it depends on the
            // class.
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // The class text and tag are replaced together, because the tag is what
                // afterSubmitClick sends as cpartypeid.
                BaseClassInfoModel info = (BaseClassInfoModel) data.getSerializableExtra("info");
                txtClassify.setText(info.getFullname());
                txtClassify.setTag(info.getTypeid());
                infoModel = info;

                getUserCode();

                checkBtnSaveEnable();
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                imgHeaderPhoto.onSelectMediaResult(data);
            } else if (requestCode == 18) {
                // A result without a "position" leaves every location field unchanged.
                String result = data.getStringExtra("position");
                if (!TextUtils.isEmpty(result)) {
                    mLongitude = data.getStringExtra("longitude");
                    mLatitude = data.getStringExtra("latitude");
                    mProvince = data.getStringExtra("province");
                    mCity = data.getStringExtra("city");
                    mArea = data.getStringExtra("area");
                    mStreet = data.getStringExtra("street");
                    // The display text appends the picked position to the area parts, e.g.
                    // province "P", city "C", area "A", street "S", position "X" gives "PCASX".
                    mpcatemp = mProvince + mCity + mArea + mStreet + result;
                    txtAddress.setText(mpcatemp);
                }
            }
            //职员选择返回
            else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
                // The employee's id goes into the tag, which afterSubmitClick posts as etypeid.
                BaseETypeInfo result = (BaseETypeInfo) data.getSerializableExtra("result");
                tv_employ.setText(result.getFullname());
                tv_employ.setTag(result.getTypeid());
            }
        }
    }

    //点击保存后执行事件
    private void afterSubmitClick() {

        // The name is checked first, so an empty name gives its toast even when the network is
        // down.
        if (!canSave()) {
            return;
        }
        closeKeyboard();
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(R.string.network_error);

            return;
        }
        // When adding, a class whose tag starts with "c" or "s" is rejected with a toast before
        // anything is sent.
        if (StringUtils.isNullOrEmpty(typeId)) {
            if (txtClassify.getTag().toString().startsWith("c") || txtClassify.getTag().toString().startsWith("s")) {
                showToast("内部客户不能新增下级");
                return;
            }

        }

        String addr = txtAddress.getText().toString();//地址
        String detailaddr = editDetailAddress.getText().toString();//详细地址
        // Both address fields are read from the views here, so a typed detail address is posted
        // even though no watcher tracks it.
        mAddress = addr;
        mAddressdetail = detailaddr;

        String httpOperate = "";
        if (StringUtils.isNullOrEmpty(typeId)) {//新增
            httpOperate = "addctype";
        } else {//修改
            httpOperate = "edctype";
        }

        // The request always carries typeid, so an add posts whatever typeId holds (null or empty)
        // and an edit posts the existing id.
        LiteHttp httpClient = LiteHttp.with(this)
                .erpServer()
                .method(httpOperate)
                .jsonParam("typeid", typeId)
                .jsonParam("fullname", editFullName.getText().toString())
                .jsonParam("usercode", editUserCode.getText().toString())
                .jsonParam("contact", editContact.getText().toString())
                .jsonParam("mobile", editMobile.getText().toString())
                .jsonParam("etypeid", tv_employ.getTag() == null ? "" : tv_employ.getTag().toString())
                .jsonParam("developdate", dateview.getValue().toString())
                .jsonParam("tel", editTel.getText().toString())
                .jsonParam("creditline", editCredit.getText().toString())
                .jsonParam("email", editEmail.getText().toString())
                .jsonParam("openingbank", editOpeningBank.getText().toString())
                .jsonParam("bankaccount", editBankAccount.getText().toString())
                .jsonParam("taxnumber", editTaxNumber.getText().toString())
                .jsonParam("longitude", mLongitude)
                .jsonParam("latitude", mLatitude)
                .jsonParam("locateinfo", mAddress)
                .jsonParam("address", mAddress + mAddressdetail);

        // The class is sent only when adding, matching the hidden class row in edit mode.
        if (StringUtils.isNullOrEmpty(typeId)) {
            httpClient.jsonParam("cpartypeid", txtClassify.getTag().toString())
                    .jsonParam("cpartype", txtClassify.getText().toString());
        }

        // A missing price tag (the price list never loaded) falls back to "1" so
        // getTag().toString() below cannot fail.
        if (txtIpPrePrice.getTag() == null) {
            txtIpPrePrice.setTag("1");
        }

        addParams(httpClient);
        httpClient.jsonParam("ipreprice", txtIpPrePrice.getTag().toString())
                .jsonParam("comment", editComment.getText().toString())
                .imgPath(imgHeaderPhoto.getUploadImages())
                .jsonParam("picnames", imgHeaderPhoto.getImageNames())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String data, JSONObject response) {
                        try {
                            // Only code 0 counts as success; any other code shows the server's
                            // "msg" and leaves the form as it was.
                            if (response.getInt("code") == 0) {
                                if (StringUtils.isNullOrEmpty(typeId)) {//新增
                                    ToastUtils.getInstance().show(getApplicationContext(), message);

                                    // data holds the created customer as JSON; its "typeid" goes
                                    // into the broadcast model.
                                    JSONObject json = new JSONObject(data);

                                    //判断是否从“临近客户”功能中进入，如果是则保存成功后返回
                                    if (isfromsearch && StringUtils.isNullOrEmpty(typeId)) {

                                        //计算两点间距离
                                        LatLng sourceLatLng = null;
                                        LatLng desLatLng = null;
                                        //两点间直线距离，单位：米
                                        double distance = 0.0;
                                        try {
                                            // Distance runs from the first device fix to the
                                            // coordinates being saved; when either pair is empty
                                            // or unparsable, the exception is caught and the
                                            // distance stays 0.
                                            sourceLatLng = new LatLng(Double.valueOf(mLatitudefirst),Double.valueOf(mLongitudefirst));
                                            desLatLng = new LatLng(Double.valueOf(mLatitude),Double.valueOf(mLongitude));
                                            distance = DistanceUtil.getDistance(sourceLatLng, desLatLng);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        BaseBCInfoModel bcInfoModel = new BaseBCInfoModel();
                                        bcInfoModel.setAddress(mAddress);
                                        bcInfoModel.setAraptotal("0.0");
                                        bcInfoModel.setPrearaptotal("0.0");
                                        if(json.getString("typeid").length()!=0){
                                            bcInfoModel.setTypeid(json.getString("typeid"));
                                        }
                                        if(!mAddress.equals("")){
                                            // Distance is bucketed in kilometres: 2500 m gives
                                            // 2.5, so "<=3km"; 4000 m gives ">3km"; exactly 0
                                            // (including a failed parse) gives "0km".
                                            if (distance/1000 > 3) {
                                                bcInfoModel.setDistance(">3km");
                                            } else if (distance/1000 == 0) {
                                                bcInfoModel.setDistance("0km");
                                            } else if (distance/1000 > 0 && distance/1000 <= 3) {
                                                bcInfoModel.setDistance("<=3km");
                                            }
                                        }else {
                                            bcInfoModel.setDistance("");
                                        }
                                        bcInfoModel.setFullname(editFullName.getText().toString());
                                        bcInfoModel.setUsercode(editUserCode.getText().toString());
                                        bcInfoModel.setColor(true);
                                        // The broadcast uses BaseListCtypeActivity.AddCTypeKey as
                                        // its action and carries the new customer for that list,
                                        // after which this form finishes.
                                        Intent intent = new Intent(BaseListCtypeActivity.AddCTypeKey);
                                        intent.putExtra("bcInfoModel", bcInfoModel);
                                        sendBroadcast(intent);
                                        finish();
                                    } else {
                                        /**清空组件**/
                                        clear();
                                        switchAccount();
                                    }
                                    // Focus and scroll return to the name field at the top so the
                                    // next entry starts there.
                                    editFullName.setFocusable(true);
                                    editFullName.setFocusableInTouchMode(true);
                                    editFullName.requestFocus();
                                    scrollView.smoothScrollTo(0, 0);
                                } else {//修改
                                    // An edit returns RESULT_OK with the edited typeid to the
                                    // caller and closes.
                                    Intent intent = new Intent();
                                    intent.putExtra("typeid", typeId);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                ToastUtils.getInstance().show(getApplicationContext(), response.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    /**
     * Trimming means a name of only spaces is treated as empty.
     */
    private boolean canSave() {
        if (editFullName.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().show(getApplicationContext(), "客户名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * Resets the form after a successful add but keeps the selected class, then restarts locating,
     * re-checks the save button (disabled, since the name is now empty) and fetches a new user
     * code for the same class.
     */
    private void clear() {//清空各项
        imgHeaderPhoto.removeAllImages();
        editDetailAddress.setText("");
        editFullName.setText("");
        editUserCode.setText("");
        editCredit.setText("");
        // The price goes back to the first loaded entry, the same default used in add mode.
        if (!priceItems.isEmpty()) {
            txtIpPrePrice.setText(priceItems.get(0));
            txtIpPrePrice.setTag(priceValues.get(0));
        }
        tv_employ.setText("");
        tv_employ.setTag("");
        dateview.setValue(DateTimeUtils.getNowDateString());
        dateview.setName(DateTimeUtils.getNowDateString());
        editComment.setText("");
        editTaxNumber.setText("");
        editOpeningBank.setText("");
        editBankAccount.setText("");
        editContact.setText("");
        editMobile.setText("");
        editTel.setText("");
        editEmail.setText("");

        initLocationAndStart();
        checkBtnSaveEnable();
        getUserCode();
    }

    //弹出预设价格框,并设置事件
    private void afterPriceSelectedClick() {
        if (priceItems != null && priceItems.size() != 0) {
            // The chosen position indexes both parallel lists, so the shown name and the posted
            // code always come from the same entry.
            CommonViewAndDialog.initStringListDialog(this, "预设售价选择", priceItems).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                @Override
                public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                    txtIpPrePrice.setText(priceItems.get(position));
                    txtIpPrePrice.setTag(priceValues.get(position));
                }
            }).show();
        } else {
            // An empty list means the price request failed or returned nothing, so no dialog is
            // shown.
            ToastUtils.getInstance().show(getApplicationContext(), "网络错误，加载预设售价失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same page name, so each visit is timed from resume to pause.
        StatService.onPageStart(this, "Business_Activity_EditCTypep");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_Activity_EditCTypep");
    }


    /**
     * 条件选择器
     */
    private void showPickerView() {
        //新建对话框
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = options1Items.get(options1).getPickerViewText();
                mCity = options2Items.get(options1).get(option2);
                mArea = options3Items.get(options1).get(option2).get(options3);
                txtAddress.setText(mProvince + mCity + mArea);
                // A hand-picked area has no coordinates, so the old ones are cleared rather than
                // posted with a different place.
                mLongitude = "";
                mLatitude = "";
            }
        })
                .setTitleText("城市选择")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void checkBtnSaveEnable() {
        // Save is enabled only when both the class text and the name are non-empty; for example, a
        // name with no class keeps it disabled.
        boolean enable = !(txtClassify.getText() == null
                || txtClassify.getText().toString().length() == 0
                || editFullName.getText().length() == 0);
        btn_save.setEnabled(enable);
    }
}
