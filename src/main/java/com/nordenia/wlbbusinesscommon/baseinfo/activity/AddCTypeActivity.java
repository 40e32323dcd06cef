/*
 * Provides the screen for adding a customer or editing an existing one, and submits the entered
 * data to the ERP server. When it opens, three server lookups run in parallel and fill the pick
 * lists for preset price, customer level and customer source. Each lookup calls initViewData when
 * it finishes, whether it succeeded or failed, and that call fills the form from the passed
 * CTypeModel or prepares an empty one. Location fields (coordinates, province, city, area, street)
 * are shared state, written by the Baidu locator, by the LocationActivity result or by the clear
 * dialog, and read at submit. A successful add either reports the new customer back through a
 * broadcast or resets the form for the next entry.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.LocationActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.CTypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("\u65B0\u589E\u4FEE\u6539\u5BA2\u6237\u754C\u9762")
public class AddCTypeActivity extends BaseModelActivity {
    private static final String INTENT_CTYPE = "ctype";
    private static final String INTENT_INFO = "info";
    private static final String INTENT_ISFROMSEARCH = "isfromsearch";
    private static final String INTENT_TYPEID = "typeid";
    private WLBButton btn_save;
    private WLBRowBySelect dateview;

    private WLBRowByEditText editBankAccount;

    private WLBComment editComment;

    private WLBRowByEditText editContact;

    private WLBRowByEditTotal editCredit;

    private WLBRowByEditText editDetailAddress;
    private WLBRowByEditText editEmail;
    private WLBRowByEditText editFullName;

    private WLBRowByEditText editMobile;

    private WLBRowByEditText editOpeningBank;
    private WLBRowByEditText editTaxNumber;
    private WLBRowByEditText editTel;
    private WLBRowByEditText editUserCode;

    private ImageButton imgBtnLocation;
    private WLBImageBox imgHeaderPhoto;
    private ImageView img_location_arrow;
    private boolean isfromsearch;
    private LinearLayout ll_account_info;
    private LinearLayout ll_contact_info;
    private LinearLayout ll_contentview;
    private ScrollView scrollView;
    private WLBRowBySelect tv_area;
    private WLBRowBySelect tv_ctypelevel;
    private WLBRowByEditSelector tv_ctypesource;
    private WLBRowBySelect tv_employ;
    private WLBRowBySelect tv_signdateview;

    private WLBTextViewDark txtAddress;

    private WLBRowBySelect txtClassify;
    private WLBRowBySelect txtIpPrePrice;
    private WLBViewTabTitle wlbviewtabtitle;

    /**
     * Filled only by afterHttpRequestPrePrice. Each item's name is the label shown and its value
     * is the id sent as "ipreprice".
     */
    private ArrayList<ListDialog.ItemBean> prePriceItems = new ArrayList();

    /**
     * Filled by afterHttpRequestCtypeLevel. getCTypeLevelValue looks up a level's value by its
     * display name here.
     */
    private ArrayList<ListDialog.ItemBean> cTypeLevelItems = new ArrayList();

    /**
     * Filled by afterHttpRequestCtypeSource. Only the item names are used, because the source row
     * stores free text.
     */
    private ArrayList<ListDialog.ItemBean> cTypeSourceItems = new ArrayList();

    /**
     * Parent class for a new customer. It comes from the "info" extra or from the class picker
     * result, and getUserCode uses its typeid to fetch a suggested user code.
     */
    private BaseClassInfoModel classModel = null;
    /**
     * Empty in add mode. In edit mode it is set from cTypeModel in initViewData and sent as
     * "typeid"; many branches test it to tell add from edit.
     */
    private String ctypeId = "";
    private CTypeModel cTypeModel = null;

    /**
     * True until the first successful Baidu fix of this session is stored into the *first fields.
     * clearLocationData sets it back to true.
     */
    private boolean isfirst = true;

    /**
     * Coordinates and address parts of the latest fix or map pick. At submit, longitude and
     * latitude are sent only when mAddress is non-empty.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mStreet = "";
    /**
     * Concatenated location text shown in txtAddress. For example, "P" + "C" + "A" + "S" gives
     * "PCAS".
     */
    private String mpcatemp = "";
    /**
     * Set at submit to the txtAddress text and sent as "locateinfo". It is also the first half of
     * "address".
     */
    private String mAddress = "";
    private String mAddressdetail = "";

    /**
     * Coordinates of the first fix, kept as the start point of the distance reported back to a
     * search caller after an add.
     */
    private String mLongitudefirst = "";
    private String mLatitudefirst = "";

    /**
     * Starts the screen for a result with only the customer model. No class model is passed and
     * isfromsearch keeps its default of false. Pass null for add mode.
     */
    public static void startActivityForResult(Activity activity, CTypeModel cTypeModel, int i) {
        Intent intent = new Intent(activity, AddCTypeActivity.class);
        intent.putExtra(INTENT_CTYPE, cTypeModel);
        activity.startActivityForResult(intent, i);
    }

    @Override
    protected void ContentView() {
        // The up arrow in the action bar requires getActionBar() to be non-null, so the activity's
        // theme must provide an action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_ctype);
    }

    @Override
    protected void getPageParam() {
        // A null cTypeModel selects add mode. The "info" class model preselects the class for a
        // new customer, and isfromsearch decides the post-add path in afterSubmitClick.
        this.cTypeModel = (CTypeModel) getIntent().getSerializableExtra(INTENT_CTYPE);
        this.classModel = (BaseClassInfoModel) getIntent().getSerializableExtra("info");
        this.isfromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);
    }

    @Override
    protected void initView(Bundle bundle) {
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.ll_contentview = (LinearLayout) findViewById(R.id.ll_contentview);
        this.imgHeaderPhoto = (WLBImageBox) findViewById(R.id.ctype_add_imgbox);
        this.txtAddress = (WLBTextViewDark) findViewById(R.id.txt_edit_ctype_address);
        this.imgBtnLocation = (ImageButton) findViewById(R.id.btn_img_ctype_edit_location);
        this.img_location_arrow = (ImageView) findViewById(R.id.img_location_arrow);
        this.editDetailAddress = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_detail_address);
        this.editDetailAddress.setTitle(getString(R.string.fulladdress));
        this.txtClassify = (WLBRowBySelect) findViewById(R.id.wlb_edit_ctype_txt_classify);
        this.txtClassify.setTitle(getString(R.string.name_class));
        this.editUserCode = (WLBRowByEditText) findViewById(R.id.edit_ctype_usercode);
        this.editUserCode.setTitle(getString(R.string.name_usercode));
        // Length limits are enforced by the row widgets. For example, full name allows 66
        // characters, and tax number, bank and account fields allow 50 each.
        this.editUserCode.setMaxLength(50);
        this.editFullName = (WLBRowByEditText) findViewById(R.id.edit_ctype_fullname);
        this.editFullName.setTitle(getString(R.string.name_fullname));
        this.editFullName.setIsMustInput(true);
        this.editFullName.setMaxLength(66);
        this.tv_area = (WLBRowBySelect) findViewById(R.id.wlb_edit_ctype_txt_area);
        this.tv_area.setTitle(getString(R.string.name_area));
        this.tv_area.setIsMustInput(false);
        // The selector type string tells the row which picker to open: "areatype", "etype" or
        // "date".
        this.tv_area.setSelectorType("areatype");
        this.editCredit = (WLBRowByEditTotal) findViewById(R.id.wlb_edit_ctype_edit_credit);
        this.editCredit.setTitle(getString(R.string.name_credit));
        // The credit line row accepts no negative value.
        this.editCredit.setHasNegtive(false, false);
        this.txtIpPrePrice = (WLBRowBySelect) findViewById(R.id.wlb_edit_ctype_txt_ipreprice);
        this.txtIpPrePrice.setTitle(getString(R.string.name_preprice_sale));
        // With long-press cancel off, the user cannot clear the preset price by a long press.
        // checkBtnSaveEnable needs a price value to enable saving.
        this.txtIpPrePrice.setIsLongPressCancel(false);
        this.tv_employ = (WLBRowBySelect) findViewById(R.id.wlb_edit_ctype_txt_employ);
        this.tv_employ.setTitle(getString(R.string.contact_etype));
        this.tv_employ.setSelectorTitle(getString(R.string.contact_etype_selector));
        this.tv_employ.setIsMustInput(false);
        this.tv_employ.setSelectorType("etype");
        this.tv_ctypelevel = (WLBRowBySelect) findViewById(R.id.wlb_edit_ctype_txt_ctypelevel);
        this.tv_ctypelevel.setTitle(getString(R.string.ctype_level));
        this.tv_ctypelevel.setIsMustInput(false);
        this.tv_ctypesource = (WLBRowByEditSelector) findViewById(R.id.wlb_edit_ctype_txt_source);
        this.tv_ctypesource.setTitle(getString(R.string.ctype_source));
        this.tv_ctypesource.setMaxLength(30);
        this.tv_ctypesource.setCursorToEndOnFoucusd(false);
        this.tv_signdateview = (WLBRowBySelect) findViewById(R.id.signdateview);
        this.tv_signdateview.setTitle(getString(R.string.sign_date));
        this.tv_signdateview.setSelectorTitle(getString(R.string.sign_date));
        this.tv_signdateview.setIsMustInput(false);
        this.tv_signdateview.setSelectorType("date");
        // Both sign date and develop date default to today as name and value. clear() restores
        // this default after a successful add.
        this.tv_signdateview.setNameAndValue(DateTimeUtils.getNowDateString(), DateTimeUtils.getNowDateString());
        this.dateview = (WLBRowBySelect) findViewById(R.id.dateview);
        this.dateview.setTitle(getString(R.string.develop_date));
        this.dateview.setSelectorTitle(getString(R.string.develop_date));
        this.dateview.setIsMustInput(false);
        this.dateview.setSelectorType("date");
        this.dateview.setNameAndValue(DateTimeUtils.getNowDateString(), DateTimeUtils.getNowDateString());
        this.editComment = (WLBComment) findViewById(R.id.wlb_edit_ctype_edit_comment);
        this.wlbviewtabtitle = (WLBViewTabTitle) findViewById(R.id.wlbviewtabtitle);
        this.ll_account_info = (LinearLayout) findViewById(R.id.ll_account_info);
        this.editTaxNumber = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_taxnumber);
        this.editTaxNumber.setTitle(getString(R.string.name_taxnumber));
        this.editTaxNumber.setMaxLength(50);
        this.editOpeningBank = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_openingbank);
        this.editOpeningBank.setTitle(getString(R.string.name_openingbank));
        this.editOpeningBank.setMaxLength(50);
        this.editBankAccount = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_bankaccount);
        this.editBankAccount.setTitle(getString(R.string.name_bankaccount));
        this.editBankAccount.setMaxLength(50);

        this.ll_contact_info = (LinearLayout) findViewById(R.id.ll_contact_info);
        this.editContact = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_contact);
        this.editContact.setTitle(getString(R.string.name_contact));
        this.editContact.setMaxLength(50);
        this.editMobile = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_mobile);
        this.editMobile.setTitle(getString(R.string.name_mobile));
        this.editMobile.setMaxLength(100);
        // TYPE_CLASS_NUMBER only changes the keyboard that appears and installs no digit filter, so
        // other characters can still be entered.
        this.editMobile.getValueEdit().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        this.editTel = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_tel);
        this.editTel.setTitle(getString(R.string.name_tel));
        this.editTel.setMaxLength(60);
        this.editTel.getValueEdit().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        this.editEmail = (WLBRowByEditText) findViewById(R.id.wlb_edit_ctype_edit_email);
        this.editEmail.setTitle(getString(R.string.name_email));
        this.btn_save = (WLBButton) findViewById(R.id.btn_save);
        // The tab content starts on the account section. switchAccount toggles the two sections
        // later.
        this.ll_account_info.setVisibility(View.VISIBLE);
        this.ll_contact_info.setVisibility(View.GONE);
        // Focus moves to the content container, so no input row holds focus when the screen opens.
        setDefaultFoucusView();
    }

    @Override
    protected void initData() {
        // Each request finishes by calling initViewData. With three requests, the form is filled
        // up to three times, in whatever order the responses arrive.
        initPrePrice();
        initCtypeLevel();
        initCtypeSource();
    }

    protected void personalMethod() {
        // Location comes from two places: the button takes a live Baidu fix, and the arrow (also
        // reached by tapping the address text) opens a map picker that returns to request code 18.
        this.imgBtnLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                locationBaidu();
            }
        });
        this.txtAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                img_location_arrow.performClick();
            }
        });
        this.img_location_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker opens only with location permission. Without it, a toast is shown and
                // nothing else happens.
                if (!ComFunc.isLocationPermissionGranted(AddCTypeActivity.this)) {
                    WLBToast.showToast(mContext, getString(R.string.common_location_no_permission));
                    return;
                }
                Intent intent = new Intent(AddCTypeActivity.this, LocationActivity.class);
                startActivityForResult(intent, 18);
            }
        });
        this.txtClassify.setWLBSelectListener(new WLBSelectListener() {
            // A long press on the class row clears it, so the save button state is checked again.
            // Saving needs a class value.
            public void onAfterLongClick(View view) {
                checkBtnSaveEnable();
            }

            public void onAfterSelectClick(View view, String idString, String nameString, Object obj) {
            }

            public void onSelectClick(View view) {
                // The picker result comes back in onActivityResult under
                // ConstResult.TO_SELECT_BASECLASS.
                BaseInfoCommon.selectBaseClassForResult(AddCTypeActivity.this, "ctype", true);
            }
        });
        this.txtIpPrePrice.setWLBSelectListener(new WLBSelectListener() {
            public void onAfterLongClick(View view) {
                checkBtnSaveEnable();
            }

            public void onAfterSelectClick(View view, String idString, String nameString, Object obj) {
            }

            public void onSelectClick(View view) {
                afterPriceSelectedClick();
            }
        });

        this.wlbviewtabtitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            public void onTabTitleClick(View view, String title) {
                // One fixed title string shows the account section, and any other tab title shows
                // the contact section.
                switchAccount(title.equals("\u5f00\u7968\u4fe1\u606f"));
            }
        });
        // Clears the address parts but leaves the coordinates. Returning true consumes the long
        // press, so no click follows it.
        this.txtAddress.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!StringUtils.isNullOrEmpty(txtAddress.getText().toString())) {
                    NormalDialog.initTwoBtnDiaog(AddCTypeActivity.this.mContext, "", "\u786E\u5B9A\u6E05\u9664\u8BE5\u9879\u5185\u5BB9?", new NormalDialog.DialogButtonOnClick() {
                        public void onButtonClick(NormalDialog normalDialog, View view) {
                            AddCTypeActivity.this.txtAddress.setText("");
                            AddCTypeActivity.this.mProvince = "";
                            AddCTypeActivity.this.mCity = "";
                            AddCTypeActivity.this.mArea = "";
                            AddCTypeActivity.this.mStreet = "";
                            AddCTypeActivity.this.mAddress = "";
                            AddCTypeActivity.this.mpcatemp = "";
                            normalDialog.dismiss();

                        }
                    }, null).show();
                }
                return true;
            }
        });
        // Every edit of the full name re-checks the save button, because an empty name disables
        // it.
        this.editFullName.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            public void afterTextChanged(String s) {
                checkBtnSaveEnable();
            }
        });

        this.tv_ctypelevel.setWLBSelectListener(new WLBSelectListener() {
            public void onAfterLongClick(View view) {
            }

            public void onAfterSelectClick(View view, String idString, String nameString, Object obj) {
            }

            public void onSelectClick(View view) {
                afterCtypeLevelSelectedClick();
            }
        });
        // Picking a source from the list only fills the text. The field also accepts typed text,
        // which is sent as is.
        this.tv_ctypesource.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            public void afterTextChanged(String data) {
            }

            public void onFocusChange(View view, boolean hasFocus) {
            }

            public void onSelectClick(View view) {
                afterCtypeSourceSelectedClick();
            }
        });
        this.btn_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                afterSubmitClick();
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the fields keep their earlier values.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The chosen class comes back under "info". The user code is then refreshed for that
            // class, and the save button is re-checked.
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                BaseClassInfoModel baseClassInfoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
                this.txtClassify.setNameAndValue(baseClassInfoModel.getFullname(), baseClassInfoModel.getTypeid());
                this.classModel = baseClassInfoModel;
                getUserCode();
                checkBtnSaveEnable();
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                this.imgHeaderPhoto.onSelectMediaResult(data);
            } else if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                this.imgHeaderPhoto.onDefineCameraResult(data);
            } else if (requestCode == 18) {
                String position = data.getStringExtra("position");
                if (!StringUtils.isNullOrEmpty(position)) {
                    this.mLongitude = data.getStringExtra("longitude");
                    this.mLatitude = data.getStringExtra("latitude");
                    this.mProvince = data.getStringExtra("province");
                    this.mCity = data.getStringExtra("city");
                    this.mArea = data.getStringExtra("area");
                    this.mStreet = data.getStringExtra("street");
                    // The picked position is appended after the address parts. For example,
                    // province "P", city "C", area "A", street "S" and position "X" show "PCASX".
                    // These coordinates do not update the *first fields.
                    this.mpcatemp = this.mProvince + this.mCity + this.mArea + this.mStreet + position;
                    this.txtAddress.setText(this.mpcatemp);
                }
            }
        }

    }

    /**
     * Makes the container focusable in touch mode so requestFocus can take focus away from the
     * first input row.
     */
    private void setDefaultFoucusView() {
        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        ll_contentview.requestFocus();
    }

    /**
     * Runs once per finished lookup, so it must give the same result when run again. The overlay
     * helpers guard against being applied twice.
     */
    private void initViewData() {
        // Without right "9404" the credit row is removed. The row is still sent
        // on submit with whatever value it holds.
        if (!RightsCommon.checkLimit("9404")) {
            this.editCredit.setVisibility(View.GONE);
        }
        // XOR with true negates the comparison. Credit and preset price are editable and required
        // unless version2() returns "680".
        boolean editable = true ^ ConfigComm.version2().equals("680");
        this.editCredit.setEnabled(editable);
        this.txtIpPrePrice.setEnabled(editable);
        this.txtIpPrePrice.setIsMustInput(editable);
        // Add mode: the title is set, the class comes from the passed class model, and a user code
        // is requested for that class.
        if (this.cTypeModel == null) {
            setTitle(getString(R.string.bar_title_add_ctype));
            if (this.classModel != null) {
                this.txtClassify.setNameAndValue(this.classModel.getFullname(), this.classModel.getTypeid());
                getUserCode();
            }
        } else {
            setTitle(getString(R.string.bar_title_edit_ctype));
            this.ctypeId = this.cTypeModel.getTypeid();
            this.editFullName.setValue(this.cTypeModel.getFullname());
            this.editUserCode.setValue(this.cTypeModel.getUsercode());

            this.editContact.setValue(this.cTypeModel.getContact());
            this.editTel.setValue(this.cTypeModel.getTel());
            this.editMobile.setValue(this.cTypeModel.getMobile());

            this.editCredit.setValue(this.cTypeModel.getCreditline());
            this.editEmail.setValue(this.cTypeModel.getEmail());

            this.txtAddress.setText(this.cTypeModel.getLocateinfo());
            this.editDetailAddress.setValue(this.cTypeModel.getAddress());

            this.editOpeningBank.setValue(this.cTypeModel.getOpeningbank());
            this.editBankAccount.setValue(this.cTypeModel.getBankaccount());

            this.txtClassify.setNameAndValue(this.cTypeModel.getCpartype(), this.cTypeModel.getCpartypeid());

            // The price value is found by name in prePriceItems. Before that list has loaded this
            // gives "", and the save button stays disabled until afterHttpRequestPrePrice matches
            // the name.
            this.txtIpPrePrice.setNameAndValue(this.cTypeModel.getIpreprice(), getPrePriceValue(this.cTypeModel.getIpreprice()));

            this.editTaxNumber.setValue(this.cTypeModel.getTaxNumber());
            this.editComment.setValue(this.cTypeModel.getComment());
            // Location state is filled from the model, so a submit without a new fix sends the
            // stored coordinates again, as long as the location text is non-empty.
            this.mLongitude = String.valueOf(this.cTypeModel.getLongitude());
            this.mLatitude = String.valueOf(this.cTypeModel.getLatitude());
            this.mProvince = this.cTypeModel.getProvince();
            this.mCity = this.cTypeModel.getCity();
            this.mArea = this.cTypeModel.getArea();
            this.mAddress = this.cTypeModel.getAddress();
            this.mAddressdetail = this.cTypeModel.getAddress();

            this.dateview.setNameAndValue(this.cTypeModel.getDevelopdate(), this.cTypeModel.getDevelopdate());

            this.tv_employ.setNameAndValue(this.cTypeModel.getEfullname(), this.cTypeModel.getEtypeid());
            // The level value is looked up by name in cTypeLevelItems, so it is "" until the level
            // list has loaded.
            this.tv_ctypelevel.setNameAndValue(this.cTypeModel.getCtypelevelname(), getCTypeLevelValue(this.cTypeModel.getCtypelevelname()));
            this.tv_ctypesource.setValue(this.cTypeModel.getCtypesourcename());
            this.tv_signdateview.setNameAndValue(this.cTypeModel.getSigndate(), this.cTypeModel.getSigndate());
            this.tv_area.setNameAndValue(this.cTypeModel.getArea(), this.cTypeModel.getAreatypeid());
            this.txtClassify.setVisibility(View.GONE);

            // When the model is marked internal, the name, code, address, location, phone, tax,
            // comment and bank rows are locked. Contact, mobile, email and bank account rows stay
            // editable.
            boolean equals = "true".equals(this.cTypeModel.getInternal());
            if (!StringUtils.isNullOrEmpty(this.ctypeId) && equals) {
                this.editFullName.setEnabled(false);
                this.editUserCode.setEnabled(false);

                this.txtAddress.setEnabled(false);
                this.editDetailAddress.setEnabled(false);

                this.editTel.setEnabled(false);
                this.editTaxNumber.setEnabled(false);
                this.editComment.setEnabled(false);
                this.editOpeningBank.setEnabled(false);

                this.imgBtnLocation.setEnabled(false);
                this.img_location_arrow.setEnabled(false);
                this.editComment.setEnabled(false);

            }
            if (!StringUtils.isNullOrEmpty(this.cTypeModel.getPicurl())) {
                // The double-brace initializer builds a one-element list holding the stored
                // picture URL.
                this.imgHeaderPhoto.setImages(new ArrayList<String>() {
                    {
                        add(cTypeModel.getPicurl());
                    }
                });
            }
            // When pushptype is "true", adding photos, the location controls, the price and the
            // level are disabled. Text rows are shown through read-only overlays.
            if ("true".equals(this.cTypeModel.getPushptype())) {
                this.imgHeaderPhoto.setCanAdd(false);
                this.imgBtnLocation.setEnabled(false);
                this.img_location_arrow.setEnabled(false);
                this.txtIpPrePrice.setEnabled(false);
                this.tv_ctypelevel.setEnabled(false);

                // Removing the long-click listener stops the clear-address dialog.
                // applyReadonlyEllipsisTV then re-enables the text only for viewing the full
                // address.
                this.txtAddress.setLongClickable(false);
                this.txtAddress.setOnLongClickListener(null);
                applyReadonlyEllipsisTV(this.txtAddress);
                applyReadonlyEllipsis(this.editDetailAddress.getValueEdit());

                applyReadonlyEllipsis(this.editUserCode.getValueEdit());
                applyReadonlyEllipsis(this.editFullName.getValueEdit());
                applyReadonlyEllipsis(this.editCredit.getValueEdit());
                applyReadonlyEllipsis(this.editTaxNumber.getValueEdit());
                applyReadonlyEllipsis(this.editOpeningBank.getValueEdit());
                applyReadonlyEllipsis(this.editBankAccount.getValueEdit());
                applyReadonlyEllipsis(this.editContact.getValueEdit());
                applyReadonlyEllipsis(this.editMobile.getValueEdit());
                applyReadonlyEllipsis(this.editTel.getValueEdit());
                applyReadonlyEllipsis(this.editEmail.getValueEdit());
            }
        }
        // Runs at the end of both branches, so the save state reflects whatever class, name and
        // price the form now holds.
        checkBtnSaveEnable();
    }

    /**
     * Does nothing without a class model. In edit mode, unless a class model was passed, the
     * stored user code is kept.
     */
    private void getUserCode() {
        if (this.classModel != null) {
            BaseInfoCommon.getClassUserCode(this, this.classModel.getTypeid(), "ctype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String usercode) {
                    // The reply arrives asynchronously. A success overwrites any user code typed
                    // in the meantime, and a failure empties the field.
                    editUserCode.setValue(usercode);
                }

                @Override
                public void fail() {
                    editUserCode.setValue("");
                }
            });
        }
    }

    /**
     * Saving needs three non-empty values: class id, full name and preset price id. For example,
     * with a class and a name but no price loaded, the button stays disabled.
     */
    private void checkBtnSaveEnable() {
        this.btn_save.setEnabled((StringUtils.isNullOrEmpty(this.txtClassify.getValue()) || StringUtils.isNullOrEmpty(this.editFullName.getValue()) || StringUtils.isNullOrEmpty(this.txtIpPrePrice.getValue())) ? false : true);
    }

    private void afterPriceSelectedClick() {
        // An empty list means the price lookup failed or returned nothing, so a toast replaces the
        // dialog.
        if (this.prePriceItems == null || this.prePriceItems.size() == 0) {
            WLBToast.showToast(this.mContext, "\u7F51\u7EDC\u9519\u8BEF\uFF0C\u52A0\u8F7D\u9884\u8BBE\u552E\u4EF7\u5931\u8D25");
        } else {
            ListDialog.initItemBeansDialog(this.mContext, "\u9884\u8BBE\u552E\u4EF7\u9009\u62E9", this.prePriceItems, false).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                public void OnAfterItemClick(int i, ListDialog.ItemBean normalItemBean) {
                    // The chosen item sets both the shown name and the id value sent as
                    // "ipreprice".
                    AddCTypeActivity.this.txtIpPrePrice.setNameAndValue(normalItemBean.name, normalItemBean.value);
                }
            }).show();
        }
    }

    private void initPrePrice() {
        // Passes "isclient" = "1" and turns off the default loading dialog so the three start-up
        // requests show no progress dialog.
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getctypeprepricetype").jsonParam("isclient", "1").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                try {
                    // The "json" array must be present. Without it, getJSONException is thrown and
                    // caught, and initViewData still runs with an empty price list.
                    afterHttpRequestPrePrice(jsonObject.getJSONArray("json"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initViewData();
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exc) {
                // initViewData also runs after a failure, so the form is still filled, with no
                // price list.
                initViewData();
                WLBToast.showToast(mContext, exc.getMessage());

            }
        }).post();
    }

    private void afterHttpRequestPrePrice(JSONArray jsonArray) {
        // Parses each entry into the list. An entry missing a field is skipped by the catch, and
        // the loop goes on with the next index.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ListDialog.ItemBean normalItemBean = new ListDialog.ItemBean(jsonObject.getString("prepricename"), jsonObject.getString("prepricevalue"), jsonObject);
                this.prePriceItems.add(normalItemBean);
                // In add mode, the first entry (index 0) becomes the default price. In edit mode,
                // an entry whose name matches the shown name supplies the missing value. Index 0
                // in edit mode also goes through the name match.
                if (StringUtils.isNullOrEmpty(this.ctypeId) && i == 0) {
                    this.txtIpPrePrice.setNameAndValue(normalItemBean.name, normalItemBean.value);

                } else if (this.txtIpPrePrice.getName().equals(normalItemBean.name)) {
                    this.txtIpPrePrice.setNameAndValue(normalItemBean.name, normalItemBean.value);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void switchAccount(boolean isAccountInfo) {
        // The keyboard is hidden first so it does not cover the newly shown section.
        ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        this.ll_account_info.setVisibility(isAccountInfo ? View.VISIBLE : View.GONE);
        this.ll_contact_info.setVisibility(isAccountInfo ? View.GONE : View.VISIBLE);

        // Posted so the scroll runs after the visibility change has been laid out. Scrolling at
        // once would use the old content height.
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                //改变滚动条的位置
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void locationBaidu() {
        // A failed fix is ignored, and only a fix with a non-empty address string changes any
        // state.
        WlbLocationUtil.initBaidu(this.mContext, new OnLocateDoneListner() {
            public void onLocationFaild(String msg) {
            }

            public void onLocationRecived(BDLocation bdLocation, Address address, String addressStr, double longitude, double latitude) {
                if (!StringUtils.isNullOrEmpty(addressStr)) {
                    AddCTypeActivity.this.mLongitude = String.valueOf(longitude);
                    AddCTypeActivity.this.mLatitude = String.valueOf(latitude);
                    // Only the first successful fix since the screen opened or since
                    // clearLocationData becomes the distance start point.
                    if (isfirst) {
                        AddCTypeActivity.this.mLatitudefirst = AddCTypeActivity.this.mLatitude;
                        AddCTypeActivity.this.mLongitudefirst = AddCTypeActivity.this.mLongitude;
                        isfirst = false;
                    }
                    AddCTypeActivity.this.mProvince = bdLocation.getProvince();
                    AddCTypeActivity.this.mCity = bdLocation.getCity();
                    AddCTypeActivity.this.mArea = bdLocation.getDistrict();
                    // The street is the street plus the street number, with nulls turned to "". If
                    // there are POIs, the first POI name is appended. For example, "Main" + "5" +
                    // "Park" gives "Main5Park".
                    AddCTypeActivity.this.mStreet = StringUtils.convertNull(bdLocation.getAddress().street) + StringUtils.convertNull(bdLocation.getAddress().streetNumber);

                    List<Poi> poiList = bdLocation.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        AddCTypeActivity.this.mStreet = AddCTypeActivity.this.mStreet + poiList.get(0).getName();
                    }
                    // Unlike the map-picker path, no extra position is appended. The text is
                    // province + city + district + street.
                    AddCTypeActivity.this.mpcatemp = AddCTypeActivity.this.mProvince + AddCTypeActivity.this.mCity + AddCTypeActivity.this.mArea + AddCTypeActivity.this.mStreet;
                    AddCTypeActivity.this.txtAddress.setText(AddCTypeActivity.this.mpcatemp);
                }
            }
        });
    }

    /**
     * Resets all location state, including the first fix, so the next added customer measures
     * distance from a new start point.
     */
    private void clearLocationData() {
        this.mLongitude = "";
        this.mLatitude = "";
        this.isfirst = true;
        this.mLatitudefirst = "";
        this.mLongitudefirst = "";
        this.mProvince = "";
        this.mCity = "";
        this.mArea = "";
        this.mStreet = "";
        this.mpcatemp = "";
        this.txtAddress.setText(this.mpcatemp);
    }

    /**
     * A linear search by display name. It returns "" when the name is missing or the list has not
     * loaded yet.
     */
    private String getPrePriceValue(String name) {
        for (ListDialog.ItemBean bean : this.prePriceItems) {
            if (bean.name.equals(name)) {
                return bean.value;
            }
        }
        return "";
    }

    /**
     * Resets the form after a successful add for the next entry. The class row is kept, and
     * getUserCode fetches a fresh code for that class.
     */
    private void clear() {
        this.imgHeaderPhoto.removeAllImages();
        this.editDetailAddress.setValue("");
        this.editFullName.setValue("");
        this.editUserCode.setValue("");

        this.editCredit.setValue("");

        // Resets to the first loaded price, so this relies on the price list holding at least one
        // entry.
        this.txtIpPrePrice.setNameAndValue(this.prePriceItems.get(0).name, this.prePriceItems.get(0).value);

        this.tv_employ.setNameAndValue("", "");
        // The level is reset with value "0" rather than "", so "0" is sent as "ctypelevel" unless
        // another level is picked.
        this.tv_ctypelevel.setNameAndValue("", "0");
        this.tv_ctypesource.setValue("");
        this.tv_signdateview.setNameAndValue(DateTimeUtils.getNowDateString(), DateTimeUtils.getNowDateString());
        this.tv_area.setNameAndValue("", "");
        this.dateview.setNameAndValue(DateTimeUtils.getNowDateString(), DateTimeUtils.getNowDateString());
        this.editComment.setValue("");

        this.editTaxNumber.setValue("");
        this.editOpeningBank.setValue("");
        this.editBankAccount.setValue("");

        this.editContact.setValue("");
        this.editMobile.setValue("");
        this.editTel.setValue("");
        this.editEmail.setValue("");
        clearLocationData();
        getUserCode();
        checkBtnSaveEnable();
        setDefaultFoucusView();
    }

    /**
     * Repeats the full-name check at submit and shows a toast when it is empty. The save button
     * normally already prevents this.
     */
    private boolean canSave() {
        if (StringUtils.isNullOrEmpty(this.editFullName.getValue())) {
            WLBToast.showToast(this.mContext, "\u5BA2\u6237\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
            return false;
        }

        return true;
    }

    private void afterSubmitClick() {
        if (canSave()) {
            closeKeyboard();
            // Without a network, the submit stops before any request is built and shows the
            // network error toast.
            if (!ComFunc.isNetworkAvailable(this.mContext)) {
                WLBToast.showToast(this.mContext, getString(R.string.common_network_error));
                return;
            } else if (StringUtils.isNullOrEmpty(this.ctypeId) && (this.txtClassify.getValue().startsWith("c") || this.txtClassify.getValue().startsWith("s"))) {
                WLBToast.showToast(this.mContext, "\u5185\u90E8\u5BA2\u6237\u4E0D\u80FD\u65B0\u589E\u4E0B\u7EA7");
                return;
            } else {

                // The shown location text and the typed detail are copied to the fields sent
                // below.
                String locationInfo = this.txtAddress.getText().toString();
                String address = this.editDetailAddress.getValue();
                this.mAddress = locationInfo;
                this.mAddressdetail = address;
                // An empty ctypeId calls the add method, and any other value calls the edit method
                // with that typeid.
                String name = StringUtils.isNullOrEmpty(this.ctypeId) ? "addctype" : "edctype";
                // Coordinates are sent only when the location text is non-empty. "address" is the
                // location text followed by the detail. For example, "PCAS" + "Room 2" gives
                // "PCASRoom 2".
                LiteHttp snapUpSubmit = LiteHttp.with(this).erpServer().method(name).jsonParam("typeid", this.ctypeId).jsonParam("fullname", this.editFullName.getValue()).jsonParam("usercode", this.editUserCode.getValue()).jsonParam("contact", this.editContact.getValue()).jsonParam("mobile", this.editMobile.getValue()).jsonParam("etypeid", this.tv_employ.getValue()).jsonParam("ctypelevel", this.tv_ctypelevel.getValue()).jsonParam("ctypesource", this.tv_ctypesource.getValue()).jsonParam("signdate", this.tv_signdateview.getValue()).jsonParam("areatypeid", this.tv_area.getValue()).jsonParam("developdate", this.dateview.getValue()).jsonParam("tel", this.editTel.getValue()).jsonParam("creditline", this.editCredit.getValue()).jsonParam("email", this.editEmail.getValue()).jsonParam("openingbank", this.editOpeningBank.getValue()).jsonParam("bankaccount", this.editBankAccount.getValue()).jsonParam("taxnumber", this.editTaxNumber.getValue()).jsonParam("longitude", StringUtils.isNullOrEmpty(this.mAddress) ? "" : this.mLongitude).jsonParam("latitude", !StringUtils.isNullOrEmpty(this.mAddress) ? this.mLatitude : "").jsonParam("locateinfo", this.mAddress).jsonParam("address", this.mAddress + this.mAddressdetail);
                // The class is sent only when adding. An edit never changes the customer's class.
                if (StringUtils.isNullOrEmpty(this.ctypeId)) {
                    snapUpSubmit.jsonParam("cpartypeid", this.txtClassify.getValue()).jsonParam("cpartype", this.txtClassify.getName());
                }
                // An empty price value is sent as "1". Images from the image box are uploaded with
                // their names in "picnames".
                snapUpSubmit.jsonParam("ipreprice", StringUtils.isNullOrEmpty(this.txtIpPrePrice.getValue()) ? "1" : this.txtIpPrePrice.getValue()).jsonParam("comment", this.editComment.getValue()).imgPath(this.imgHeaderPhoto.getUploadImages()).jsonParam("picnames", this.imgHeaderPhoto.getImageNames()).successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {

                        try {
                            // Code 0 means success. Any other code shows the server's "msg" and
                            // leaves the form as it is.
                            if (code == 0) {
                                WLBToast.showToast(mContext, msg);
                                // Edit mode returns the edited typeid to the caller with RESULT_OK
                                // and closes the screen.
                                if (!StringUtils.isNullOrEmpty(ctypeId)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("typeid", ctypeId);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    // Parses the raw reply text. The new customer's typeid is read
                                    // from it below.
                                    JSONObject result = new JSONObject(json);

                                    // Callers from search get the new customer by broadcast and
                                    // the screen closes. Other callers stay on the screen with a
                                    // cleared form.
                                    if (isfromsearch && StringUtils.isNullOrEmpty(ctypeId)) {

                                        double distance;
                                        try {
                                            // The distance runs from the first fix taken in this
                                            // session (mLatitudefirst/mLongitudefirst) to the
                                            // current coordinates, in metres. If no fix was ever
                                            // taken, the first values are "", parsing throws, and
                                            // distance falls back to 0, which later reads "0km".
                                            distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(mLatitudefirst).doubleValue(), Double.valueOf(mLongitudefirst).doubleValue()), new LatLng(Double.valueOf(mLatitude).doubleValue(), Double.valueOf(mLongitude).doubleValue()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            distance = 0.0d;
                                        }

                                        BaseBCInfoModel baseBCInfoModel = new BaseBCInfoModel();
                                        baseBCInfoModel.setAddress(mAddress);
                                        baseBCInfoModel.setAraptotal("0.0");
                                        baseBCInfoModel.setPrearaptotal("0.0");

                                        // getString throws when "typeid" is absent. The outer
                                        // catch then skips the broadcast and finish.
                                        if (result.getString("typeid").length() != 0) {
                                            baseBCInfoModel.setTypeid(result.getString("typeid"));
                                        }
                                        // A distance label is set only when there is location
                                        // text. For example, 2500 m gives 2.5 km, "<=3km"; 4200 m
                                        // gives ">3km"; 0 m gives "0km".
                                        if (!mAddress.equals("")) {
                                            double distanceKm = distance / 1000.0d;

                                            if (distanceKm > 3.0d) {
                                                baseBCInfoModel.setDistance(">3km");
                                            } else if (distanceKm == 0.0d) {
                                                baseBCInfoModel.setDistance("0km");
                                            } else if (distanceKm > 0.0d && distanceKm <= 3.0d) {
                                                baseBCInfoModel.setDistance("<=3km");
                                            }
                                        } else {
                                            baseBCInfoModel.setDistance("");
                                        }
                                        baseBCInfoModel.setFullname(editFullName.getValue());
                                        baseBCInfoModel.setUsercode(editUserCode.getValue());
                                        baseBCInfoModel.setColor(true);
                                        // The result goes out as an app-wide broadcast with this
                                        // action, carrying the model under "bcInfoModel". A
                                        // receiver must register for the same action.
                                        Intent intent = new Intent("com.nordenia.business.AddCTypeKey");
                                        intent.putExtra("bcInfoModel", baseBCInfoModel);
                                        sendBroadcast(intent);
                                        finish();
                                    } else {
                                        // Selects the tab by its literal title, then shows the
                                        // account section to match, before the form is cleared.
                                        wlbviewtabtitle.setSelectTitle("开票信息");
                                        ll_account_info.setVisibility(View.VISIBLE);
                                        ll_contact_info.setVisibility(View.GONE);
                                        clear();
                                    }

                                    // Posted after clear() so the scroll and focus happen after
                                    // layout. This runs in both add branches, including after
                                    // finish().
                                    scrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //改变滚动条的位置
                                            if (scrollView.getScrollY() > 0) {
                                                scrollView.fullScroll(ScrollView.FOCUS_UP);
                                            }
                                            editFullName.setRequestFocus();
                                        }
                                    });
                                }
                            } else {
                                WLBToast.showToast(mContext, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).post();
            }

        }

    }

    private void afterCtypeLevelSelectedClick() {
        // The list field is created when the activity starts, so an empty list opens an empty
        // dialog instead of showing the toast.
        if (this.cTypeLevelItems == null) {
            WLBToast.showToast(this.mContext, "\u7F51\u7EDC\u9519\u8BEF\uFF0C\u52A0\u8F7D\u5BA2\u6237\u7EA7\u522B\u5931\u8D25");
        } else {
            ListDialog.initItemBeansDialog(this.mContext, "\u5BA2\u6237\u7EA7\u522B\u9009\u62E9", this.cTypeLevelItems, false).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                public void OnAfterItemClick(int i, ListDialog.ItemBean normalItemBean) {
                    // Stores the level's name for display and its value as the "ctypelevel" id
                    // sent at submit.
                    AddCTypeActivity.this.tv_ctypelevel.setNameAndValue(normalItemBean.name, normalItemBean.value);
                }
            }).show();
        }
    }

    private void initCtypeLevel() {
        // Called without parameters and without the default dialog. Like the other start-up
        // lookups, it ends by calling initViewData.
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getctypeleveldatalist").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                try {
                    afterHttpRequestCtypeLevel(jsonObject.getJSONArray("json"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initViewData();
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exc) {
                initViewData();
                WLBToast.showToast(mContext, exc.getMessage());

            }
        }).post();
    }

    private void afterHttpRequestCtypeLevel(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ListDialog.ItemBean normalItemBean = new ListDialog.ItemBean(jsonObject.getString("itemname"), jsonObject.getString("itemvalue"), jsonObject);
                this.cTypeLevelItems.add(normalItemBean);
                // Index 0 in add mode is skipped, and any other entry whose name matches the shown
                // level name gives its value. For example, in edit mode a shown name "Gold" takes
                // the value of the item named "Gold".
                if ((!StringUtils.isNullOrEmpty(this.ctypeId) || i != 0) && this.tv_ctypelevel.getName().equals(normalItemBean.name)) {
                    this.tv_ctypelevel.setNameAndValue(normalItemBean.name, normalItemBean.value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * A linear search by name in the level list. It returns "" when the level is not found or the
     * list has not loaded.
     */
    private String getCTypeLevelValue(String name) {
        for (ListDialog.ItemBean bean : this.cTypeLevelItems) {
            if (bean.name.equals(name)) {
                return bean.value;
            }
        }
        return "";
    }

    private void afterCtypeSourceSelectedClick() {
        if (this.cTypeSourceItems == null) {
            WLBToast.showToast(this.mContext, "\u7F51\u7EDC\u9519\u8BEF\uFF0C\u52A0\u8F7D\u5BA2\u6237\u6765\u6E90\u5931\u8D25");
        } else {
            ListDialog.initItemBeansDialog(this.mContext, "\u5BA2\u6237\u6765\u6E90\u9009\u62E9", this.cTypeSourceItems, false).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                public void OnAfterItemClick(int i, ListDialog.ItemBean normalItemBean) {
                    // Only the name is copied into the editable source field, and "ctypesource" is
                    // sent as that text.
                    AddCTypeActivity.this.tv_ctypesource.setValue(normalItemBean.name);
                }
            }).show();
        }
    }

    private void initCtypeSource() {
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getctypesourcedatalist").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                try {
                    afterHttpRequestCtypeSource(jsonObject.getJSONArray("json"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                initViewData();
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exc) {
                initViewData();
                WLBToast.showToast(mContext, exc.getMessage());

            }
        }).post();
    }

    /**
     * Entries missing "itemname" or "itemvalue" are skipped by the catch, and the rest are still
     * added.
     */
    private void afterHttpRequestCtypeSource(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ListDialog.ItemBean normalItemBean = new ListDialog.ItemBean(jsonObject.getString("itemname"), jsonObject.getString("itemvalue"), jsonObject);
                this.cTypeSourceItems.add(normalItemBean);
                if ((!StringUtils.isNullOrEmpty(this.ctypeId) || i != 0) && this.tv_ctypesource.getValue().equals(normalItemBean.name)) {
                    this.tv_ctypesource.setValue(normalItemBean.name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将 EditText 设为只读，并用遮罩 TextView 显示单行截断的内容，点击被截断的内容可查看全文。
     */
    private void applyReadonlyEllipsis(final EditText et) {
        // Returns early for a null field, a field not inside a ViewGroup, or a field already given
        // an overlay. Because initViewData can run more than once, the tag check keeps a second
        // overlay from being added.
        if (et == null) {
            return;
        }
        if (!(et.getParent() instanceof ViewGroup)) {
            return;
        }
        if (et.getTag() instanceof TextView) {
            return;
        }
        final ViewGroup parent = (ViewGroup) et.getParent();
        // The field stays in place holding its value, so getValue still works at submit.
        // Transparent text hides it behind the overlay.
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        et.setCursorVisible(false);
        et.setLongClickable(false);
        et.setKeyListener(null);
        et.setTextColor(Color.TRANSPARENT);
        et.setHintTextColor(Color.TRANSPARENT);

        final TextView overlay = new TextView(this);
        // In a RelativeLayout, a vertically centred field has its layout params copied. Otherwise
        // a 0×0 overlay is stretched to the field's four edges by alignment rules, which need the
        // field to have an id.
        if (parent instanceof RelativeLayout && et.getId() != View.NO_ID) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) et.getLayoutParams();
            int[] rules = lp.getRules();
            if (rules[RelativeLayout.CENTER_VERTICAL] != 0 || rules[RelativeLayout.CENTER_IN_PARENT] != 0) {
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(lp));
            } else {
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(0, 0);
                lp2.addRule(RelativeLayout.ALIGN_TOP, et.getId());
                lp2.addRule(RelativeLayout.ALIGN_BOTTOM, et.getId());
                lp2.addRule(RelativeLayout.ALIGN_LEFT, et.getId());
                lp2.addRule(RelativeLayout.ALIGN_RIGHT, et.getId());
                overlay.setLayoutParams(lp2);
            }
        } else {
            // Outside that case only width and height are copied, and the overlay is added as the
            // parent's last child.
            ViewGroup.LayoutParams lp = et.getLayoutParams();
            overlay.setLayoutParams(new ViewGroup.LayoutParams(lp.width, lp.height));
        }
        int gravity = et.getGravity();
        // Keeps the field's horizontal gravity and forces vertical centring, so one line sits
        // mid-row.
        overlay.setGravity(gravity | Gravity.CENTER_VERTICAL);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, et.getTextSize());
        overlay.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_999999));
        overlay.setMaxLines(1);
        overlay.setSingleLine(true);
        overlay.setEllipsize(TextUtils.TruncateAt.END);
        overlay.setText(et.getText());
        overlay.setPadding(et.getPaddingLeft(), et.getPaddingTop(), et.getPaddingRight(), et.getPaddingBottom());
        parent.addView(overlay);
        // Tagging the field with its overlay marks it as done for the guard at the top.
        et.setTag(overlay);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the overlay in step with later setValue calls on the hidden field.
                overlay.setText(s);
            }
        });

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the dialog when the activity is closing, because showing a dialog then has
                // no window to use.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                Layout layout = overlay.getLayout();
                if (layout == null) {
                    return;
                }
                int line = overlay.getLineCount() - 1;
                if (line < 0) {
                    return;
                }
                if (layout.getEllipsisCount(line) <= 0) {
                    return;
                }
                // Reads the full text from the hidden field, because the overlay's layout shows
                // only the truncated text.
                CharSequence allText = et.getText();
                String full = allText == null ? "" : allText.toString();
                NormalDialog.initOneBtnDiaog(AddCTypeActivity.this, "", full).show();
            }
        });
    }

    private void applyReadonlyEllipsisTV(final TextView tv) {
        if (tv == null) {
            return;
        }

        // Re-enables the address text, which the internal-customer branch may have disabled, so
        // the click below can still show the full text. Long press stays off, so the address
        // cannot be cleared.
        tv.setEnabled(true);
        tv.setClickable(true);
        tv.setLongClickable(false);
        tv.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_999999));
        tv.setSingleLine(true);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setHint("");

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The layout is null before the view is first measured, so early clicks do
                // nothing.
                Layout layout = tv.getLayout();
                if (layout == null) {
                    return;
                }
                int line = tv.getLineCount() - 1;
                if (line < 0) {
                    return;
                }
                // A tap opens the dialog only when the single line was cut with an ellipsis. A
                // text that fits shows nothing.
                if (layout.getEllipsisCount(line) <= 0) {
                    return;
                }
                CharSequence allText = tv.getText();
                String full = allText == null ? "" : allText.toString();
                NormalDialog.initOneBtnDiaog(AddCTypeActivity.this, "", full).show();
            }
        });
    }
}
