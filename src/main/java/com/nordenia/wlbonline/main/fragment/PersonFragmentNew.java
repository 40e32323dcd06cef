/*
 * Newer profile screen that shows operator, company and account-set labels from stored app
 * parameters and loads a promotional image with Glide. Taps go to settings, about, account change,
 * logout, in-app web pages or a find screen. getDeadLineDate can replace the account-set label
 * with a service expiry date taken from a registration query. Logout stores a flag in app
 * parameters before handing off to PersonHelper.
 */
package com.nordenia.wlbonline.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.network.model.RegisterModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.activity.AboutWlbActivity;
import com.nordenia.wlbonline.main.activity.AcountChangeActivity;
import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbonline.main.tool.PersonHelper;

import org.json.JSONObject;

public class PersonFragmentNew extends BaseFragment implements View.OnClickListener {

    private TextView mTxtName, mTxtSystemSetting,  mTxtAboutUs, mTxtLogout;

    private TextView text_company_name, text_dbname;
    private TextView mTxtAcountChange;
    private LinearLayout llPNew,llTrain,llFind;
    ImageView img_ad;

    public static PersonFragmentNew newInstance() {
        PersonFragmentNew fragment = new PersonFragmentNew();
        return fragment;
    }

    /**
     * On API 21 or later, lays content behind the status bar each time the pager shows this page,
     * but only while a context exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_person_fragment_new, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mTxtName = (TextView) view.findViewById(R.id.txt_operator_name);
        mTxtName.setText(AppConfig.getAppParams().getValue("operatorname"));

        text_company_name = (TextView) view.findViewById(R.id.text_company_name);
        text_company_name.setText("公司账号:"+AppConfig.getAppParams().getValue("companyinfo"));

        // Uses the same fallback as the older screen: account when non-empty, otherwise dbname,
        // with a label prefix added.
        text_dbname = (TextView) view.findViewById(R.id.text_dbname);
        String dbname = "";
        if (AppConfig.getAppParams().getValue("account").equals("")) {
            dbname = AppConfig.getAppParams().getValue("dbname");
        }else {
            dbname = AppConfig.getAppParams().getValue("account");
        }

        text_dbname.setText("账套名称:"+dbname);

        llPNew = (LinearLayout) view.findViewById(R.id.ll_new);
        llPNew.setOnClickListener(this);
        llTrain = (LinearLayout) view.findViewById(R.id.ll_train);
        llTrain.setOnClickListener(this);
        llFind = (LinearLayout) view.findViewById(R.id.ll_find);
        llFind.setOnClickListener(this);

        img_ad = (ImageView) view.findViewById(R.id.img_ad);
        img_ad.setOnClickListener(this);

        // Skips both the memory and disk caches so every view creation fetches the image again.
        // The bundled ad drawable shows while loading and on failure. Passing the fragment ties
        // the request to its lifecycle.
        Glide.with(this)
                .load("https://adimgcdn.vendor.example/onlinephoneadvert/advert.png")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ad)
                .error(R.mipmap.ad)
                .into(img_ad);

        mTxtSystemSetting = (TextView) view.findViewById(R.id.txt_system_setting);
        mTxtSystemSetting.setOnClickListener(this);
        mTxtAboutUs = (TextView) view.findViewById(R.id.txt_about_us);
        mTxtAboutUs.setOnClickListener(this);
        mTxtLogout = (TextView) view.findViewById(R.id.login_out);
        mTxtLogout.setOnClickListener(this);

        mTxtAcountChange = (TextView)view.findViewById(R.id.txt_acount_change);

        showChangeAccount();
    }

    private void showChangeAccount() {
        mTxtAcountChange.setVisibility(View.VISIBLE);
        mTxtAcountChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAccountChange();
            }
        });
    }

    public void toSetting() {
        Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
        startActivity(intent);
    }

    public void toAccountChange() {
        Intent intent = new Intent(getContext(), AcountChangeActivity.class);
        startActivity(intent);
    }

    /**
     * Posts the company parameter with no default loading dialog. Only code 0 is handled and
     * parsed by Gson into RegisterModel; negative codes go to an empty listener, so the label
     * stays unchanged.
     */
    public void getDeadLineDate() {
        LiteHttp.with()
                .wlbServer()
                .method("getregisterinfo")
                .jsonParam("company", AppConfig.getAppParams().getValue("companyinfo"))
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        if (code == 0) {
                           RegisterModel registerModel = new Gson().fromJson(json,RegisterModel.class);
                           // With tryout equal to "1" and a trial expiry that compares greater
                           // than expiredate as a string, the first ten characters of the trial
                           // expiry are shown. In every other case enddate is shown; for example,
                           // tryout "0" always yields enddate.
                           String date = registerModel.getTryout().equals("1")
                                   ?(registerModel.getTryoutexpireddate().
                                   compareTo(registerModel.getExpiredate())>0)
                                   ?registerModel.getTryoutexpireddate().substring(0,10)
                                   :registerModel.getEnddate()
                                    :registerModel.getEnddate();

                           // Overwrites the account-set text written in initView.
                           text_dbname.setText("有效服务期至:"+date);
                        }
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int errcode, String msg) {
                    }
                })
                .post();
    }

    /**
     * Dispatches on view id. The web-page branches open an in-app page titled with the app name,
     * and ids with no branch are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_system_setting){
            toSetting();
        } else if (view.getId() == R.id.txt_about_us)
            AboutWlbActivity.start(getActivity());
        else if (view.getId() == R.id.login_out) {
            logOut();
        }else if (view.getId() == R.id.ll_new) {
            WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name),
                    "https://m.vendor.example/ReleaseNotes/phone/wizard.html");
        }

        else if (view.getId() == R.id.ll_train) {
            WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name),
                    "http://m.vendor.example/ReleaseNotes/VideoMain/");
        }

        else if (view.getId() == R.id.ll_find) {
            Intent intent = new Intent(getActivity(), FindActivity.class);
            startActivity(intent);
        }

        else if (view.getId() == R.id.img_ad) {
            WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name),
                    "https://m.vendor.example/ReleaseNotes/phone/advert.html");
        }
    }

    public void logOut() {
        PersonHelper helper = new PersonHelper(getContext());
        // The flag is applied before PersonHelper.logOut runs, so it is already stored when logout
        // proceeds.
        AppConfig.getAppParams().setValueWithoutApply("islogout","true").apply();
        helper.logOut();
    }

    private void initData() {

    }

}
