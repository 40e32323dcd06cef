/*
 * Builds the business app's home tab: a host activity that reports page views, and a nested
 * fragment that lays out a search bar, an auto-playing ad banner, a statistics report card, a
 * frequent-menu title and a menu grid. onCreateView builds the views in initView and then fetches
 * the frequent menu. initData runs from onResume and whenever the page becomes visible; it
 * refreshes the message icon and the report card, then shows either cached or fresh banner images.
 * Banner picture paths and their click links are kept in the same order, so a banner position
 * indexes webUrls directly. Fresh banner images are downloaded one at a time on a shared
 * single-thread executor and cached in shared preferences once three are stored.
 */
package com.nordenia.business.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.main.model.AdvertisingModel;
import com.nordenia.business.main.model.HomeReportModel;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.business.main.view.HomeItemTitleView;
import com.nordenia.business.main.view.HomeMenu;
import com.nordenia.business.main.view.HomeReportView;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbonline.report.activity.SearchGoodsActivity;
import com.nordenia.wlbbusinesscommon.message.MessageListActivity;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.ninegridlayout.DownLoadImageService;
import com.telvolia.core.view.ninegridlayout.ImageDownLoadCallBack;
import com.zalderex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host activity for the home tab; its own behaviour is marking the page start and end with Baidu's
 * StatService, so time on the page is measured between onResume and onPause.
 */
public class Business_Tab_Home extends ActivitySupportParent {

    @Override
    public void onResume() {
        super.onResume();
        // The label must match the one passed in onPause so both calls refer to the same page.
        StatService.onPageStart(this, "Business_Tab_Homep  首页界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_Tab_Homep  首页界面");
    }

    //主界面
    public static class Business_Tab_Home_Fragment extends BaseFragment implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

        /**
         * This fragment is both the banner's adapter (fillBannerItem) and its click delegate
         * (onBannerItemClick).
         */
        private BGABanner banner;
        private RelativeLayout bannerLayout;

        /**
         * Click links for the banner images on screen, in the same order as the banner data, so
         * onBannerItemClick reads the link at the clicked position. Replaced either from a server
         * response or from cachedWebUrls.
         */
        private ArrayList webUrls = new ArrayList();

        /**
         * Links read from the cached ad JSON by advertisingList, holding only entries whose local
         * image file still exists.
         */
        private ArrayList cachedWebUrls = new ArrayList();

        /**
         * Inner LinearLayout of the scroll view; the report card, menu title and menu grid are
         * appended to it in initView.
         */
        private LinearLayout view;

        /**
         * Frequent menu entries as MoreApplicationModel objects, filled by initDataWithApply after
         * permission filtering and read back when the title's callback builds its extra.
         */
        private ArrayList menuArray = new ArrayList();

        private EditText searchET;

        private HomeItemTitleView itemTitleView;

        private HomeMenu homeMenu;

        /**
         * Set by getInstance to the caller's map object, not a copy; the menu callback writes
         * menuName into it, so the caller's map changes too.
         */
        private Map locationModel = new HashMap();

        /**
         * Ads whose images have finished downloading, in completion order; saved as the cached
         * JSON when the list reaches three entries.
         */
        private ArrayList<AdvertisingModel>mAdvertisingModels = new ArrayList<>();

        private ImageView messagebtn, scanningbtn;
        private RelativeLayout searchContainer;

        private HomeReportView reportView;

        /**
         * Overlay shown when the search field is tapped; a tap on it hides the keyboard and then
         * the overlay itself.
         */
        private View coverView;

        /**
         * Factory that stores the location map by reference before the fragment is used.
         */
        public static Business_Tab_Home_Fragment getInstance(Map location) {
            Business_Tab_Home_Fragment fragment = new Business_Tab_Home_Fragment();
            fragment.locationModel = location;
            return fragment;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // getContext() is checked because the visibility hint can arrive before the fragment
            // is attached.
            if (isVisibleToUser && getContext() != null) {//表示这个页面展现给用户了。

                // On Lollipop and later the status bar turns transparent and content is laid out
                // beneath it; initView pushes the navigation bar down by the status bar height to
                // match.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().getWindow().setStatusBarColor(getActivity()
                            .getResources().getColor(R.color.transparent));
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                // Refreshes the same data as onResume, so switching to this tab also updates the
                // message icon, report card and banner.
                initData();

                // Auto sign-in starts only when the openautosign setting is true; it comes after
                // initData so this early return never skips the refresh.
                if (!AppSetting.getAppSetting().getBool("openautosign"))
                    return;
                startAutoSign();
            }
        }

        private void startAutoSign() {
            // Checks the service's started flag first, so repeated visibility changes do not start
            // it again.
            if (!SigninService.ismStarted()) {
                SigninService.actionStart(getActivity(), true);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Views must exist before initDataWithApply, because its success callback writes into
            // homeMenu.
            View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.fragment_business_tab_home, container, false);
            initView(view);
            initDataWithApply();
            // Resets QUERYVERSION to false whenever the view is created; the message and scan
            // buttons refuse to open while it reads true.
            AppConfig.getAppParams()
                    .setValueWithoutApply("QUERYVERSION", "false")
                    .apply();

            return view;
        }

        /**
         * Loads the frequent menu from the ERP server with no progress dialog. On response code 0
         * it builds one MoreApplicationModel per element of the json array, keeps those
         * MenuTool.permissionsControl accepts, and hands the list to homeMenu; any other code
         * shows a server error toast. It is also installed as ConstantApplyActivity's update
         * callback, so it reruns after the menu is edited there.
         */
        public void initDataWithApply() {
            // Returns early when detached, since LiteHttp is built from the hosting activity.
            if (getActivity() == null) {
                return;
            }

            LiteHttp
                    .with((ActivitySupportParent) getActivity())
                    .method("mainfrequentmenu")
                    .erpServer()
                    .doNotUseDefaultDialog()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String requestMessage, String responseBody, JSONObject j) {
                            if (responseCode == 0) {
                                try {
                                    // Cleared before parsing, so a JSONException mid-loop leaves
                                    // menuArray with only the entries read so far while homeMenu
                                    // keeps its previous data.
                                    menuArray.clear();

                                    JSONArray jsonArray = j.getJSONArray("json");
                                    Log.d("菜单", jsonArray.toString());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject temp = jsonArray.getJSONObject(i);
                                        MoreApplicationModel model = new MoreApplicationModel(temp.getString("name"),
                                                temp.getString("menuid"),
                                                temp.getString("picurl"));
                                        // Order is kept: with three entries where the second is
                                        // refused, menuArray ends with the first and third in
                                        // server order.
                                        if (MenuTool.permissionsControl(model.getmMenuId())) {
                                            menuArray.add(model);
                                        }
                                    }


                                    homeMenu.setData(menuArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .post();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Reports the page and reloads data on every resume, alongside the refresh in
            // setUserVisibleHint.
            StatService.onPageStart(getContext(), "Business_Tab_Home_Fragmentp  首页fragment");
            initData();
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(), "Business_Tab_Home_Fragmentp 首页fragment");
        }

        /**
         * Runs three independent refreshes: the message icon, the report card and the banner. The
         * two network requests are posted without waiting on each other; the banner source is
         * chosen synchronously from shared preferences.
         */
        private void initData() {

            // showmsgicon decides both whether the message button is visible and whether the count
            // is fetched; when hidden the button is INVISIBLE, so it still occupies its layout
            // space.
            boolean showMsgIcon = AppSetting.getAppSetting()
                    .getBoolWithNilForTrue("showmsgicon");

            if (showMsgIcon) {
                messagebtn.setVisibility(View.VISIBLE);
                LiteHttp
                        .with((ActivitySupportParent) getActivity())
                        .erpServer()
                        .doNotUseDefaultDialog()
                        .method("getmsgcount")
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int responseCode, String requestMessage, String responseBody, JSONObject j) {
                                // The count is read by re-parsing responseBody; a body without
                                // count throws JSONException, which is logged and leaves the icon
                                // unchanged.
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(responseBody);

                                    int count = jsonObject.getInt("count");
                                    // Zero shows the plain icon; any other count, negative
                                    // included, shows the alert icon.
                                    if (count == 0) {
                                        messagebtn.setImageResource(com.nordenia.wlbmiddleware.R.drawable.icon_xxmr);
                                    } else {
                                        messagebtn.setImageResource(com.nordenia.wlbmiddleware.R.drawable.icon_sy_xxts);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .post();
            } else {
                messagebtn.setVisibility(View.INVISIBLE);
            }

            // Report card data: each element of json.menus becomes a HomeReportModel with its name
            // and one sub-model per element of its items array, and the whole list replaces
            // reportView's data.
            LiteHttp
                    .with((ActivitySupportParent) getActivity())
                    .method("mainstatisticsmenu")
                    .erpServer()
                    .doNotUseDefaultDialog()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String requestMessage, String responseBody, JSONObject j) {
                            if (responseCode == 0) {
                                try {
                                    // Built in a fresh local list and handed over only after every
                                    // entry parsed, so a parse error leaves reportView with its
                                    // old data.
                                    ArrayList<HomeReportModel> mModels = new ArrayList<>();
                                    JSONObject jsonObject = j.getJSONObject("json");
                                    JSONArray jsonArray = jsonObject.getJSONArray("menus");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);

                                        HomeReportModel mModel = new HomeReportModel();
                                        mModel.setName(json.getString("name"));

                                        JSONArray items = json.getJSONArray("items");
                                        for (int k = 0; k < items.length(); k++) {
                                            JSONObject itemsObject = items.getJSONObject(k);
                                            HomeReportModel.HomeReportSubModel subModel = new HomeReportModel.HomeReportSubModel();
                                            subModel.setDetailpicurl(itemsObject.getString("detailpicurl"));
                                            subModel.setMenuid(itemsObject.getString("menuid"));
                                            subModel.setMenuname(itemsObject.getString("menuname"));
                                            subModel.setMenupicurl(itemsObject.getString("menupicurl"));
                                            subModel.setMenustatistics(itemsObject.getString("menustatistics"));
                                            mModel.getItems().add(subModel);
                                        }
                                        mModels.add(mModel);
                                    }
                                    reportView.setDataSource(mModels);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .post();

            // 加载广告图片
            ArrayList<String> filePathLists = advertisingList();

            // The server is used when the cache does not yield exactly three existing images, or
            // when the date has changed. Because || short-circuits,
            // shouldLoadAdvertisingFromServer runs, and may update the stored date, only when
            // three cached files exist. Example: two cached files mean a server load on every call
            // with last_load_date untouched; three files and today's date already stored mean the
            // cached paths are shown.
            if (filePathLists.size()!=3 || shouldLoadAdvertisingFromServer()) {
                loadAdvertisingFromServer();
            } else {
                // cachedWebUrls was just filled by advertisingList, so copying it keeps each link
                // at the same index as its path in filePathLists.
                webUrls.clear();
                webUrls.addAll(cachedWebUrls);
                banner.removePlaceholder();
                banner.setData(filePathLists, null);
            }
        }

        /**
         * 从服务器加载广告图片
         */
        private void loadAdvertisingFromServer() {
            // Fetches ad entries from the server chosen by atc.wlbServer() before posting. Each
            // entry's picture URL and web link are added at the same index to dataSource and
            // webUrls, and its picture is queued for download into the local cache. The banner
            // shows the remote URLs directly; the downloaded copies are used only by later calls
            // through advertisingList.
            LiteHttp atc = LiteHttp
                    .with((ActivitySupportParent) getActivity())
                    .method("mainadvertising")
                    .doNotUseDefaultDialog()
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String requestMessage, String responseBody, JSONObject j) {
                            if (responseCode == 0) {
                                try {

                                    // mAdvertisingModels is cleared together with webUrls so the
                                    // save-at-three count in onDownLoad starts over for this
                                    // response.
                                    webUrls.clear();
                                    mAdvertisingModels.clear();
                                    JSONObject jsonObject = j.getJSONObject("json");
                                    JSONArray advertisings = jsonObject.getJSONArray("advertisings");

                                    List<String> dataSource = new ArrayList<>();

                                    for (int i = 0; i < advertisings.length(); i++) {
                                        JSONObject object = advertisings.getJSONObject(i);
                                        AdvertisingModel advertisingModel = new AdvertisingModel();
                                        advertisingModel.setPictureurl(object.getString("pictureurl"));
                                        advertisingModel.setWeburl(object.getString("weburl"));
                                        webUrls.add(object.getString("weburl"));
                                        dataSource.add(object.getString("pictureurl"));
                                        // Index i names the cached file, so entry 0 is stored as
                                        // 1.png and a later response overwrites files by position.
                                        onDownLoad(i,advertisingModel);
                                    }

                                    banner.removePlaceholder();
                                    banner.setData(dataSource, null);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    });
            atc.wlbServer();
            atc.post();
        }

        /**
         * Reads the list saved by onDownLoad and returns the local paths of entries whose file
         * still exists, in saved order. An empty or absent preference returns an empty list and
         * leaves cachedWebUrls as it was.
         */
        private ArrayList<String> advertisingList(){
            ArrayList<String> list = new ArrayList<>();

            String advertising_json = new SharePreferenceUtil(getActivity()).get("advertising_json");
            if (!TextUtils.isEmpty(advertising_json)){
                ArrayList<AdvertisingModel> models = new Gson().fromJson(advertising_json, new TypeToken<List<AdvertisingModel>>() {}.getType());
                // Collects the cached links separately, so only entries whose local file exists
                // add a link, keeping link indexes equal to the positions of the returned paths;
                // initData copies them in when the cached banner is shown.
                cachedWebUrls.clear();
                for (int i = 0; i < models.size(); i++) {
                    AdvertisingModel  model = models.get(i);

                    // Entries without a local path, or whose file is gone, are skipped, so the
                    // result can hold fewer than three paths and force a server load in initData.
                    if (!TextUtils.isEmpty(model.getLocalpath()) && new File(model.getLocalpath()).exists()){
                        list.add(model.getLocalpath());
                        cachedWebUrls.add(model.getWeburl());
                    }
                }
            }

            return list;
        }

        //判断是否需要从服务器加载广告图片
        private boolean shouldLoadAdvertisingFromServer() {

            // When the stored date is missing or differs from today's string, today's date is
            // saved and true is returned; a stored date equal to today's returns false. Example:
            // with yesterday stored, the first call today returns true and the second returns
            // false.
            boolean shouldLoad;

            SharePreferenceUtil su = new SharePreferenceUtil(getActivity());

            String date = su.get("last_load_date");
            String nowDate = DateTimeUtils.getNowDateString();

            if (TextUtils.isEmpty(date)) {
                su.save("last_load_date", nowDate);
                return  true;
            }

            if (date.equals(nowDate)) {
                shouldLoad = false;
            } else {
                shouldLoad = true;
                date = nowDate;
                su.save("last_load_date", date);
            }
            return shouldLoad;
        }


        /**
         * Static, so every fragment instance shares one worker thread and queued downloads run one
         * after another in submission order; it is created on first use.
         */
        private static ExecutorService singleExecutor;

        /**
         * 添加任务到线程池
         */
        public void runOnQueue(Runnable runnable) {
            if (singleExecutor == null) {
                //创建线程池
                singleExecutor = Executors.newSingleThreadExecutor();
            }

            singleExecutor.submit(runnable);//将任务放入线程池执行
        }


        /**
         * Queues a download of the ad picture. On success the file is copied into the ad directory
         * as (i+1).png, the downloaded temporary file is deleted, and the model records the local
         * path and joins mAdvertisingModels. Once that list holds three models it is serialized
         * with Gson and saved as advertising_json for advertisingList. A failed download does
         * nothing, so fewer than three successes save no cache.
         */
        private void onDownLoad(final int i,final AdvertisingModel model){
            runOnQueue(new DownLoadImageService(getContext(), model.getPictureurl(), new ImageDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(File file) {
                    // Integer addition happens before string concatenation, so i = 0 gives 1.png.
                    String photoName = i+1+".png";
                    String path = ImageTools.getPhotoPathWithDicName(getContext(),ConstValue.SAVE_ADVER_DIC_NAME) + photoName;
                    File filedir = new File(path);
                    // Any older image at the same path is deleted before the copy.
                    if (filedir.exists()){
                        filedir.delete();
                    }
                    ImageTools.copyFile(file.getAbsolutePath(),path);
                    file.delete();
                    model.setLocalpath(path);
                    mAdvertisingModels.add(model);
                    // The save runs only when the size equals three; with more than three ads,
                    // later downloads add models without saving again.
                    if (mAdvertisingModels.size()==3){
                        Gson gson = new Gson();
                        String json = gson.toJson(mAdvertisingModels);
                        new SharePreferenceUtil(getActivity()).save("advertising_json",json);
                    }
                }

                @Override
                public void onDownLoadFailed() {
                }
            }));
        }

        /**
         * Builds the layout: offsets the navigation bar, wires the keyboard cover and scroll
         * focus, and sizes the banner. It then appends the report card, menu title and menu grid
         * to the inner LinearLayout in that order, and last wires the message, scan and search
         * controls. banner, reportView, homeMenu and messagebtn are used by the request callbacks,
         * so this must run before any data is loaded.
         */
        private void initView(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout nav = view.findViewById(com.nordenia.wlbmiddleware.R.id.rl_navigation);
                RelativeLayout.LayoutParams navParams = (RelativeLayout.LayoutParams) nav.getLayoutParams();
                // The top margin equals the status bar height because setUserVisibleHint lays
                // content out under the transparent status bar.
                navParams.setMargins(0, DimenUtil.getStatusBarHeight(getActivity()
                        .getApplicationContext()), 0, 0);
                nav.setLayoutParams(navParams);
            }

            coverView = view.findViewById(com.nordenia.wlbmiddleware.R.id.coverView);
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Hiding the cover after the keyboard lets later taps reach the views beneath
                    // it.
                    v.setVisibility(View.GONE);
                }
            });

            ScrollView scrollview = view.findViewById(com.nordenia.wlbmiddleware.R.id.scrollview);
            scrollview.setSmoothScrollingEnabled(false);//设置平滑滑动为不可用，当设置为false时，fullscroll()会直接跳到底部
            scrollview.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);//获取焦点先于子view
            scrollview.setFocusable(true);
            scrollview.setFocusableInTouchMode(true);              //点击scrollview空白处更换焦点
            // A touch moves focus to the scroll view and away from the search field; returning
            // false lets the touch still scroll.
            scrollview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.requestFocusFromTouch();
                    return false;
                }
            });

            // The parameter now points to the inner layout, so the later id lookups for the
            // message, scan and search views search only inside it.
            view = scrollview.findViewById(R.id.layout);
            this.view = (LinearLayout)view;

            bannerLayout = (RelativeLayout)view.findViewById(com.nordenia.wlbmiddleware.R.id.banner_layout);
            // Full screen width at a 3:2 ratio; a 1080 px wide screen gives a 1080 x 720 banner
            // area.
            bannerLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(getActivity());
            bannerLayout.getLayoutParams().height = ScreenUtils.getScreenWidth(getActivity()) * 2 / 3;
            banner = (BGABanner)view.findViewById(com.nordenia.wlbmiddleware.R.id.home_banner);
            banner.setAutoPlayAble(true);
            banner.setDelegate(this);
            banner.setAdapter(this);



            // The report card is the screen width minus 20 dp, and half as tall. Its negative top
            // margin of one eighth of the screen width pulls it up over the bottom of the banner;
            // on a 1080 px screen that is -135 px. The 10 dp left margin leaves 10 dp on each
            // side.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DimenUtil.dp2px(getActivity(), 20);
            int height = width / 2;
            LinearLayout.LayoutParams reportViewParams = new LinearLayout.LayoutParams(width, height);
            reportViewParams.topMargin = -ScreenUtils.getScreenWidth(getActivity()) / 8;
            reportViewParams.leftMargin = DimenUtil.dp2px(getActivity(), 10);
            reportView = new HomeReportView(getActivity());
            this.view.addView(reportView, reportViewParams);


            width = ScreenUtils.getScreenWidth(getActivity());
            height = DimenUtil.dp2px(getActivity(), 40);
            LinearLayout.LayoutParams itemTitleParams = new LinearLayout.LayoutParams(width, height);
            itemTitleParams.topMargin = DimenUtil.dp2px(getActivity(), 20);
            itemTitleView = new HomeItemTitleView(getActivity());
            itemTitleView.setCallback(new HomeItemTitleView.HomeItemTitleViewCallback() {
                @Override
                public void callback() {
                    // Converts menuArray into maps with name, menuid and picurl so the list can
                    // travel as a Serializable extra.
                    ArrayList array = new ArrayList();
                    for (int i = 0; i < menuArray.size(); i ++) {
                        MoreApplicationModel model = (MoreApplicationModel)menuArray.get(i);
                        Map temp = new HashMap();
                        temp.put("name", model.getmName());
                        temp.put("menuid", model.getmMenuId());
                        temp.put("picurl", model.getmPicUrl());

                        array.add(temp);
                    }
                    // The static callback is set before the activity starts, so that activity can
                    // call initDataWithApply on this fragment to reload the menu.
                    ConstantApplyActivity.updateCallback = new ConstantApplyActivity.updateCallback() {
                        @Override
                        public void run() {
                            initDataWithApply();
                        }
                    };
                    Intent it = new Intent(getActivity(), ConstantApplyActivity.class);
                    it.putExtra("array", array);
                    getActivity().startActivity(it);
                }
            });
            this.view.addView(itemTitleView, itemTitleParams);


            width = ScreenUtils.getScreenWidth(getActivity());
            // The menu grid is half the screen width tall plus 30 dp.
            height = width / 2 + DimenUtil.dp2px(getActivity(), 30);
            LinearLayout.LayoutParams homeMenuParams = new LinearLayout.LayoutParams(width, height);
            homeMenuParams.topMargin = DimenUtil.dp2px(getActivity(), 10);
            homeMenu = new HomeMenu(getActivity());
            homeMenu.setCallback(new HomeMenu.HomeMenuCallback() {
                @Override
                public void callback(String menuName, String menuId) {
                    // menuName is written into the location map before navigation, so MenuTool
                    // receives it along with the other location entries.
                    locationModel.put("menuName", menuName);
                    MenuTool.ToNextActivity(getActivity(), menuId, locationModel);
                }
            });
            this.view.addView(homeMenu, homeMenuParams);

            //消息
            messagebtn =  (ImageView)view.findViewById(niuedu.com.R.id.message);
            messagebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While QUERYVERSION reads true, the button only shows a permission toast;
                    // onCreateView sets it to false.
                    if (AppConfig.getAppParams()
                            .getValue("QUERYVERSION")
                            .equals("true")) {
                        ToastUtils.getInstance().show(getActivity().
                                        getApplicationContext(),
                                getActivity().getString(com.telvolia.core.R.string.queryVersionPermission));
                        return;
                    }

                    Intent intent = new Intent(getActivity(), MessageListActivity.class);
                    getActivity().startActivity(intent);
                }
            });


            // 扫码
            scanningbtn = (ImageView)view.findViewById(com.nordenia.wlbmiddleware.R.id.scanning);
            scanningbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same QUERYVERSION guard as the message button; otherwise the scanner opens
                    // to create a bill.
                    if (AppConfig.getAppParams()
                            .getValue("QUERYVERSION")
                            .equals("true")) {
                        ToastUtils.getInstance().show(getActivity().
                                        getApplicationContext(),
                                getActivity().getString(com.telvolia.core.R.string.queryVersionPermission));

                        return;
                    }

                    WlbScanActivity.startActivityForCreateBill((ActivitySupportParent)getActivity());
                }
            });

            searchET = (EditText)view.findViewById(com.nordenia.wlbmiddleware.R.id.search_text);
            searchET.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on the key-up of Enter, so one press searches once; the key-down
                    // returns false and passes on.
                    if(keyCode== KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
                        InputMethodManager imm = (InputMethodManager)getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // Blank input, spaces only included, shows a prompt instead of searching.
                        if (StringUtils.isBlank(searchET.getText().toString())) {
                            ToastUtils.getInstance().show(getActivity(), "请输入商品");
                        } else {
                            String name = searchET.getText().toString();
                            // The field is cleared before the search screen opens, so the old text
                            // is gone on return.
                            searchET.setText("");
                            SearchGoodsActivity.startActivity(getActivity(), name);
                        }

                        return true;
                    }
                    return false;
                }
            });
            searchET.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Shows the cover on each tap release in the field; returning false keeps
                    // normal focus and cursor handling.
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        coverView.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
        }

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Loads each item, either a remote URL or a cached local path, skipping Glide's memory
            // and disk caches so a file replaced at the same path is read again. The bundled home
            // banner drawable shows while loading and on error.
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(itemView.getContext())
                    .load(model)
                    .placeholder(com.telvolia.core.R.drawable.home_banner)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(com.telvolia.core.R.drawable.home_banner)
                    .into(itemView);
        }

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            // webUrls is filled in the same order as the banner data, so the position indexes it
            // directly. Links that are empty or do not start with http are ignored; others open in
            // WebActivity with a fixed title.
            String link = (String)webUrls.get(position);
            if (link.length() == 0 || !link.startsWith("http")) return;
            WebActivity.startActivity(getActivity(), "示例助手", link);
        }

    }

}
