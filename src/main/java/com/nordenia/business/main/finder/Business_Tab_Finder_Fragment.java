/*
 * Shows a finder page made of an auto-playing image banner, a header menu of external apps, a
 * horizontal goods list and a vertical link list, each filled from server requests that send the
 * stored latitude and longitude. initData is the entry point and is called from onCreateView,
 * onResume and setUserVisibleHint. It shows saved banner pictures from disk or asks the server for
 * new ones, and it requests the finder lists only while all three lists are empty. Downloaded
 * banner pictures are copied on a single background thread, and once three are saved their models
 * are stored as JSON for later runs.
 */
package com.nordenia.business.main.finder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.business.main.model.AdvertisingModel;
import com.nordenia.business.main.model.FinderExternalAppModel;
import com.nordenia.business.main.model.FinderExternalLinkModel;
import com.nordenia.business.main.model.FinderFindGoodsModel;
import com.nordenia.business.main.view.FinderHeaderMenuView;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.CallExternalAppUtil;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.ninegridlayout.DownLoadImageService;
import com.telvolia.core.view.ninegridlayout.ImageDownLoadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own banner delegate and adapter: fillBannerItem loads each picture string into its
 * slot, and onBannerItemClick looks up that slot's link in webUrls by the same index.
 */
public class Business_Tab_Finder_Fragment extends Fragment implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    private BGABanner advertisement_banner;
    private FinderHeaderMenuView finderHeaderMenuView;
    private RecyclerView recyclerFindGoods;
    private FinderFindGoodsAdapter findGoodsAdapter;
    private RecyclerView recyclerExternalLink;
    private FinderExternalLinkAdapter externalLinkAdapter;
    //banner点击跳转的网页地址
    private ArrayList webUrls = new ArrayList();
    /**
     * Holds the links of the saved pictures that advertisingList found, in the same order as the
     * paths it returns; they are copied into webUrls only when those pictures are shown.
     */
    private ArrayList cachedWebUrls = new ArrayList();
    //位置信息经纬度model 经度：longitude 纬度：latitude
    private Map locationModel = new HashMap();
    //广告集合
    private ArrayList<AdvertisingModel> mAdvertisingModels = new ArrayList<>();
    //专属企业应用
    private ArrayList<FinderExternalAppModel> externalAppModels = new ArrayList<>();
    //列表形式的优质货源，有图
    private ArrayList<FinderFindGoodsModel> findGoodsModels = new ArrayList<>();
    //链接形式的三方宣传，没有图
    private ArrayList<FinderExternalLinkModel> finderExternalLinkModels = new ArrayList<>();
    //单线程的线程池
    private static ExecutorService singleExecutor;

    /**
     * The map is kept as given and read by both requests under the keys "latitude" and
     * "longitude"; a missing key sends an empty string instead.
     */
    public static Business_Tab_Finder_Fragment getInstance(Map map) {
        Business_Tab_Finder_Fragment f = new Business_Tab_Finder_Fragment();
        f.locationModel = map;
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The context check skips calls before the fragment is attached, and initData also returns
        // early until initView has set up the banner.
        if (isVisibleToUser && getContext() != null) {
            initData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_tab_finder, container, false);
        LinearLayout layoutFragmentBusinessTabFinder= (LinearLayout)view.findViewById(R.id.layout_fragment_business_tab_finder);
        // initView must run before initData, because initData returns at once while the banner
        // field is still null.
        initView(layoutFragmentBusinessTabFinder);
        initData();
        return layoutFragmentBusinessTabFinder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs initData on every resume, so the banner source is checked again each time, while
        // the finder lists are refetched only if all are still empty.
        initData();
        // Page timing is paired with the onPageEnd call in onPause under the same label.
        StatService.onPageStart(getContext(), "Business_Tab_Finder_Fragmentp  发现fragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "Business_Tab_Finder_Fragmentp  发现fragment");
    }


    private void initView(View view) {
        advertisement_banner = (BGABanner) view.findViewById(R.id.finder_advertisement_banner);
        advertisement_banner.setAutoPlayAble(true);
        advertisement_banner.setDelegate(this);
        advertisement_banner.setAdapter(this);

        finderHeaderMenuView = (FinderHeaderMenuView) view.findViewById(R.id.finder_headermenu);
        finderHeaderMenuView.setCallback(new FinderHeaderMenuView.FinderHeaderMenuCallback() {
            @Override
            public void callback(FinderExternalAppModel model) {
                //模型中设置了toast信息则直接显示
                if (!StringUtils.isNullOrEmpty(model.getToast().trim())) {
                    ToastUtils.getInstance().show(getContext(), model.getToast());
                    return;
                }

                //网址和包名都为空则不处理
                if (model.getWeburl().trim().length() == 0 && model.getPackagename().trim().length() == 0) {
                    return;
                }

                //直接网页在线地址打开，先判断网址，再判断包名
                if (model.getWeburl().trim().length() != 0 && (model.getWeburl().startsWith("http://") || model.getWeburl().startsWith("https://"))) {
                    WebActivity.startActivity(getActivity(), "示例商务助手", model.getWeburl());
                    return;
                }

                //打开APP的逻辑判断
                if (!CallExternalAppUtil.checkPackageInfo(getContext(), model.getPackagename())) {
                    String str = String.format("未安装应用%s", model.getPackageappname());
                    //如果下载地址不为空则提示框提示是否下载
                    if (model.getPackagedownloadurl().trim().length() != 0 && (model.getPackagedownloadurl().startsWith("http://") || model.getPackagedownloadurl().startsWith("https://"))) {
                        str = String.format("未安装应用%s，是否前往指定地址下载？下载过程中会产生一定的流量，请核对当前网络环境后再操作", model.getPackageappname());
                        NormalDialog.initContinueAndCancelDialog(getContext(), "提示", str,
                                new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog d, View v) {
                                        // Confirming opens the download URL in WebActivity instead
                                        // of starting a download directly.
                                        WebActivity.startActivity(getActivity(), "示例商务助手", model.getPackagedownloadurl());
                                        d.dismiss();
                                    }
                                }, new NormalDialog.DialogButtonOnClick() {
                                    @Override
                                    public void onButtonClick(NormalDialog d, View v) {
                                        d.dismiss();
                                    }
                                }).show();
                        return;
                    }
                    ToastUtils.getInstance().show(getContext(), str);
                } else {
                    //包已安装，可以直接打开
                    CallExternalAppUtil.openPackage(getContext(), model.getPackagename());
                }
            }
        });
        //发现优质货源recycler初始化
        recyclerFindGoods = (RecyclerView) view.findViewById(R.id.recycler_FindGoods);
        recyclerFindGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        findGoodsAdapter = new FinderFindGoodsAdapter(getContext(), findGoodsModels);
        recyclerFindGoods.setAdapter(findGoodsAdapter);
        findGoodsAdapter.setOnItemEventListener(new FinderParentAdapter.OnItemEventListener<FinderFindGoodsModel>() {
            @Override
            public void onItemClick(int position, FinderFindGoodsModel item) {

            }
        });

        //广告列表recycler初始化
        recyclerExternalLink = (RecyclerView) view.findViewById(R.id.recycler_ExternalLink);
        recyclerExternalLink.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        externalLinkAdapter = new FinderExternalLinkAdapter(getContext(), finderExternalLinkModels);
        recyclerExternalLink.setAdapter(externalLinkAdapter);
        // Rows in this list open their own links from the click listener that
        // FinderExternalLinkAdapter sets on each row, so this listener is left empty.
        externalLinkAdapter.setOnItemEventListener(new FinderParentAdapter.OnItemEventListener<FinderExternalLinkModel>() {
            @Override
            public void onItemClick(int position, FinderExternalLinkModel item) {

            }
        });
    }

    public void initFinderDataFromServer() {
        // LiteHttp is built from the host activity cast to ActivitySupportParent, so there is
        // nothing to do while detached.
        if (getActivity() == null) return;
        String latitude = locationModel.containsKey("latitude") ? locationModel.get("latitude").toString() : "";
        String longitude = locationModel.containsKey("longitude") ? locationModel.get("longitude").toString() : "";
        LiteHttp.with((ActivitySupportParent) getActivity()).method("wlbserverfind").server(ConstValue.WLBOUTSERVERURL)
                .jsonParam("product", AppConfig.getAppParams().getValue("CONNECTSYS"))
                .jsonParam("latitude", latitude)
                .jsonParam("longitude", longitude)
                .jsonParam("fromdevice", "android")
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1, JSONObject jRoot) {
                        // Any non-zero status code shows a server error toast and leaves all lists
                        // and views as they were.
                        if (i != 0) {
                            ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            return;
                        }
                        try {
                            //专属企业应用
                            externalAppModels.clear();
                            // A missing "json", "turnout", "find" or "outad" key throws into the
                            // catch, which only logs it; lists cleared before the failure stay
                            // empty and no view is updated, so a later initData can ask again.
                            JSONArray jsonArrayExternal = jRoot.getJSONObject("json").getJSONArray("turnout");
                            externalAppModels = ComFunc.parseJsonArrayWithGson(jsonArrayExternal, FinderExternalAppModel.class);
                            //发现优质货源
                            findGoodsModels.clear();
                            JSONArray jsonArrayFindGoods = jRoot.getJSONObject("json").getJSONArray("find");
                            findGoodsModels = ComFunc.parseJsonArrayWithGson(jsonArrayFindGoods, FinderFindGoodsModel.class);
                            //外部广告列表，只有链接、标题
                            finderExternalLinkModels.clear();
                            JSONArray jsonArrayExternalLink = jRoot.getJSONObject("json").getJSONArray("outad");
                            finderExternalLinkModels = ComFunc.parseJsonArrayWithGson(jsonArrayExternalLink, FinderExternalLinkModel.class);

                            //专属企业应用
                            finderHeaderMenuView.setData(externalAppModels);
                            //发现优质货源
                            findGoodsAdapter.setDatas(findGoodsModels);
                            //广告列表
                            externalLinkAdapter.setDatas(finderExternalLinkModels);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        }).post();
    }

    @Override
    public void fillBannerItem(BGABanner bgaBanner, ImageView imageView, String s, int i) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView.getContext()).load(s)
                .placeholder(com.telvolia.core.R.drawable.home_banner)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(com.telvolia.core.R.drawable.home_banner)
                .into(imageView);
    }

    @Override
    public void onBannerItemClick(BGABanner bgaBanner, ImageView imageView, String s, int i) {
        // The index i must match the banner's data list. webUrls is set whenever the banner's
        // data is, from the server list or from the saved links of the local pictures.
        String s1 = (String) webUrls.get(i);
        // An empty link is ignored, and only links starting with "http" open a page; any other
        // non-empty link does nothing.
        if (s1.length() == 0) {
            return;
        }
        if (s1.startsWith("http")) {
            WebActivity.startActivity(getActivity(), "示例商务助手", s1);
        }
    }

    private void initData() {
        // Returns until initView has run, because onResume and setUserVisibleHint can call this
        // earlier.
        if (advertisement_banner == null) return;
        ArrayList<String> list = advertisingList();
        // advertisingList runs first and fills cachedWebUrls. Because of the &&, the date check
        // and its save run only when exactly three files exist. Example: with three saved pictures
        // and no stored date, the date is saved and the server is still asked; a second call with
        // the same date shows the local pictures; a new date string asks the server again.
        if (list.size() == 3 && !shouldLoadAdvertisingFromServer()) {
            //广告类型，直接从本地拿取，加载广告
            webUrls.clear();
            // Works only because advertisingList has just refilled cachedWebUrls, so the links
            // line up index by index with list.
            webUrls.addAll(cachedWebUrls);
            advertisement_banner.removePlaceholder();
            advertisement_banner.setData(list, null);
        } else {
            loadAdvertisingFromServer();
        }
        // The request is skipped once any of the three lists has items, so repeated resumes do not
        // refetch them.
        if (externalAppModels.size() <= 0 && findGoodsModels.size() <= 0 && finderExternalLinkModels.size() <= 0) {
            initFinderDataFromServer();
        }
    }

    /**
     * 从服务器获取广告图
     */
    private void loadAdvertisingFromServer() {
        String latitude = locationModel.containsKey("latitude") ? locationModel.get("latitude").toString() : "";
        String longitude = locationModel.containsKey("longitude") ? locationModel.get("longitude").toString() : "";
        // Sends only the location, to the server chosen by wlbServer, and shows no default loading
        // dialog.
        LiteHttp.with((ActivitySupportParent) getActivity()).method("mainadvertising").wlbServer()
                .jsonParam("latitude", latitude)
                .jsonParam("longitude", longitude)
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int i, String s, String s1, JSONObject jRoot) {
                        if (i != 0) {
                            ToastUtils.getInstance().show(getActivity().getApplicationContext(), getString(com.nordenia.wlbgmpadp.R.string.serverError));
                            return;
                        }
                        try {
                            // Both lists are rebuilt from scratch; mAdvertisingModels is locked
                            // because the download callbacks add to it from the executor thread.
                            webUrls.clear();
                            synchronized (mAdvertisingModels) {
                                mAdvertisingModels.clear();
                            }
                            JSONArray advertisingArray = jRoot.getJSONObject("json").getJSONArray("advertisings");
                            ArrayList<String> list = new ArrayList<>();
                            // Entry i1 puts its link into webUrls and its picture into list at the
                            // same index, which keeps clicks aligned. Each picture is queued for
                            // download and saved as file i1 + 1.
                            for (int i1 = 0; i1 < advertisingArray.length(); i1++) {
                                org.json.JSONObject jsonObject = advertisingArray.getJSONObject(i1);
                                AdvertisingModel advertisingModel = new AdvertisingModel();
                                advertisingModel.setPictureurl(jsonObject.getString("pictureurl"));
                                advertisingModel.setWeburl(jsonObject.getString("weburl"));
                                webUrls.add(jsonObject.getString("weburl"));
                                list.add(jsonObject.getString("pictureurl"));
                                // If a later entry lacks "pictureurl" or "weburl", getString
                                // throws and the loop stops; downloads already queued still run,
                                // but the banner is not updated.
                                onDownLoad(i1, advertisingModel);
                            }
                            advertisement_banner.removePlaceholder();
                            advertisement_banner.setData(list, null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        }).post();
    }

    /**
     * 下载图片，存文件
     */
    private void onDownLoad(int id, AdvertisingModel advertisingModel) {
        // Queued on the single-thread executor, so tasks run one at a time in the order they were
        // submitted.
        runOnQueue(new DownLoadImageService(getContext(), advertisingModel.getPictureurl(),
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        //下载成功，复制到广告目录
                        String fileName = id + 1 + ".png";
                        String localPath = ImageTools.getPhotoPathWithDicName(getContext(), ConstValue.SAVE_ADVER_DIC_NAME) + fileName;
                        File tempFile = new File(localPath);
                        // An existing file of the same name is deleted before the copy, so the new
                        // picture replaces the one from an earlier load.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        ImageTools.copyFile(file.getAbsolutePath(), localPath);
                        // The downloaded temporary file is removed once it has been copied to the
                        // advertising folder.
                        file.delete();//临时文件清出去
                        // The saved local path is what advertisingList later checks with
                        // File.exists.
                        advertisingModel.setLocalpath(localPath);
                        synchronized (mAdvertisingModels) {
                            mAdvertisingModels.add(advertisingModel);
                            // The list is saved only when its count reaches exactly three. It is
                            // cleared when a new server list arrives, so each load can reach three.
                            if (mAdvertisingModels.size() == 3) {
                                //三个广告都已经下载完成
                                String json = new Gson().toJson(mAdvertisingModels);
                                // Overwrites the earlier saved list; each stored model carries its
                                // picture URL, link and local path.
                                new SharePreferenceUtil(getActivity()).save("advertising_json", json);
                            }
                        }
                    }

                    // A failed download adds nothing, so a load with fewer than three successful
                    // downloads never replaces the saved JSON.
                    @Override
                    public void onDownLoadFailed() {

                    }
                }));
    }

    /**
     * 使用本地的广告图
     */
    private ArrayList<String> advertisingList() {
        // Returns an empty list when nothing has been saved, and otherwise the local paths whose
        // files still exist. As a side effect it refills cachedWebUrls, which initData relies on.
        ArrayList<String> list = new ArrayList<>();
        String advertisingJson = new SharePreferenceUtil(getActivity()).get("advertising_json");
        if (!TextUtils.isEmpty(advertisingJson)) {
            // Parses the JSON written in onDownLoad back into models with the same fields.
            ArrayList<AdvertisingModel> listModel = new Gson().fromJson(advertisingJson, new TypeToken<List<AdvertisingModel>>() {
            }.getType());
            // The saved links are collected apart from webUrls, which initData fills from them only
            // when it shows these pictures. Entries with an empty path or a missing file are
            // skipped in both lists, so click indices stay aligned.
            cachedWebUrls.clear();
            for (int i = 0; i < listModel.size(); i++) {
                AdvertisingModel advertisingModel = listModel.get(i);
                if (TextUtils.isEmpty(advertisingModel.getLocalpath())) {
                    continue;
                }
                if (new File(advertisingModel.getLocalpath()).exists()) {
                    list.add(advertisingModel.getLocalpath());
                    cachedWebUrls.add(advertisingModel.getWeburl());
                }
            }
        }
        return list;
    }

    /**
     * 是否应该从服务器取图片
     */
    private boolean shouldLoadAdvertisingFromServer() {
        // Returns true and records the current date string when none is stored or when it differs
        // from the stored one, and returns false when they are equal. As a result the server is
        // asked at most once per date value by this check.
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity());
        String date = sharePreferenceUtil.get("last_load_date");
        String nowDateTimeString = DateTimeUtils.getNowDateString();
        if (TextUtils.isEmpty(date)) {
            sharePreferenceUtil.save("last_load_date", nowDateTimeString);
            return true;
        }

        if (date.equals(nowDateTimeString)) {
            return false;
        }
        sharePreferenceUtil.save("last_load_date", nowDateTimeString);
        return true;
    }

    /**
     * 在单线程池中执行任务
     */
    public void runOnQueue(Runnable runnable) {
        // The executor is created on first use and is static, so every instance of this fragment
        // shares one queue.
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }
}
