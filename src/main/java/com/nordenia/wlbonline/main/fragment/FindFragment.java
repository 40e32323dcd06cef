/*
 * Builds a discovery screen with an auto-playing picture banner and three sections fed by the
 * server: a header menu of external apps or links, a horizontal goods list and a vertical link
 * list. onCreateView builds and wires the views, then starts a Baidu location request. Both its
 * success and its failure lead to initData, so coordinates are sent when known and empty strings
 * otherwise. initData shows banner pictures cached on disk or asks the server for them. Server
 * pictures are then downloaded one at a time on a shared single-thread queue and saved for later
 * runs, while webUrls keeps each banner position's click target.
 */
package com.nordenia.wlbonline.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.network.DownLoadImageService;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.CallExternalAppUtil;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.adapter.FinderExternalLinkAdapter;
import com.nordenia.wlbonline.main.adapter.FinderFindGoodsAdapter;
import com.nordenia.wlbonline.main.adapter.FinderParentAdapter;
import com.nordenia.wlbonline.main.model.AdvertisingModel;
import com.nordenia.wlbonline.main.model.FinderExternalAppModel;
import com.nordenia.wlbonline.main.model.FinderExternalLinkModel;
import com.nordenia.wlbonline.main.model.FinderFindGoodsModel;
import com.nordenia.wlbonline.main.view.FinderHeaderMenuView;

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
 * The fragment is its own banner adapter and click delegate; each banner item is a plain string,
 * either a remote picture URL or a local file path.
 */
@BaiduStatistics("发现")
public class FindFragment extends BaseFragment implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    public static FindFragment newInstance() {
        FindFragment findFragment = new FindFragment();
        return findFragment;
    }

    private View view;
    private BGABanner advertisement_banner;
    /**
     * Click targets indexed by banner position; replaced either by a copy of cachedWebUrls or by
     * the web URLs of a server response.
     */
    private ArrayList webUrls = new ArrayList();
    /**
     * Web URLs of the cached ads that passed the file check in advertisingList, in the same order
     * as the paths it returns.
     */
    private ArrayList cachedWebUrls = new ArrayList();
    /**
     * Gets "latitude" and "longitude" only after a successful fix; both request builders fall back
     * to empty strings when the keys are missing.
     */
    private Map locationModel = new HashMap();
    /**
     * Ads whose pictures finished downloading in the current fetch; reaching three entries
     * triggers saving them to preferences.
     */
    private ArrayList<AdvertisingModel> mAdvertisingModels = new ArrayList<>();


    private RecyclerView recyclerFindGoods;
    private FinderFindGoodsAdapter findGoodsAdapter;
    private RecyclerView recyclerExternalLink;
    private FinderExternalLinkAdapter externalLinkAdapter;
    private FinderHeaderMenuView finderHeaderMenuView;
    /**
     * These lists are handed to the adapters at construction and replaced by newly parsed lists on
     * each successful response; initData checks their sizes to avoid a second section request.
     */
    private ArrayList<FinderExternalAppModel> externalAppModels = new ArrayList<>();
    private ArrayList<FinderFindGoodsModel> findGoodsModels = new ArrayList<>();
    private ArrayList<FinderExternalLinkModel> finderExternalLinkModels = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_find, container, false);
        initView(view);
        // Both callbacks call initData, so the page loads whether or not a location is found; on
        // failure no coordinates are stored.
        WlbLocationUtil.initBaidu(getActivity(), new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation location, Address address, String province, double longitude, double latitude) {
                locationModel.put("latitude", String.valueOf(latitude));
                locationModel.put("longitude", String.valueOf(longitude));
                initData();
            }

            @Override
            public void onLocationFaild(String errorMessage) {
                initData();
            }
        });
        return view;
    }

    /**
     * Must run before initData, which returns early while the banner field is still null.
     */
    private void initView(View view) {
        advertisement_banner = (BGABanner) view.findViewById(R.id.finder_advertisement_banner);
        advertisement_banner.setAutoPlayAble(true);
        advertisement_banner.setDelegate(this);
        advertisement_banner.setAdapter(this);

        finderHeaderMenuView = (FinderHeaderMenuView) view.findViewById(R.id.finder_headermenu);
        finderHeaderMenuView.setCallback(new FinderHeaderMenuView.FinderHeaderMenuCallback() {
            @Override
            public void callback(FinderExternalAppModel model) {
                if (!StringUtils.isNullOrEmpty(model.getToast().trim())) {
                    WLBToast.showToast(getContext(), model.getToast());
                    return;
                }
                if ((model.getWeburl().trim().length() == 0) && (model.getPackagename().trim().length() == 0)) {
                    return;
                }
                if (model.getWeburl().trim().length() != 0 && (model.getWeburl().startsWith("http://") || model.getWeburl().startsWith("https://"))) {
                    WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name), model.getWeburl());
                    return;
                }
                // For an app that is not installed, a download URL with an http or https scheme
                // gets a two-button dialog whose first button opens that URL in WebActivity; any
                // other download URL only gets a toast naming the app.
                if (!CallExternalAppUtil.checkPackageInfo(getContext(), model.getPackagename())) {
                    String defaultMessage = String.format("未安装应用%s", model.getPackageappname());
                    if (model.getPackagedownloadurl().trim().length() != 0 && (model.getPackagedownloadurl().startsWith("http://") || model.getPackagedownloadurl().startsWith("https://"))) {
                        defaultMessage = String.format("未安装应用%s，是否前往指定地址下载？下载过程中会产生一定的流量，请核对当前网络环境后再操作", model.getPackageappname());
                        NormalDialog.initTwoBtnDiaog(getContext(), "提示", defaultMessage, new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name), model.getPackagedownloadurl());
                                dialog.dismiss();
                            }
                        }, new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        WLBToast.showToast(getContext(), defaultMessage);
                    }

                } else {
                    // The app is installed, so it is launched by package name.
                    CallExternalAppUtil.openPackage(getContext(), model.getPackagename());
                }

            }
        });

        recyclerFindGoods = (RecyclerView) view.findViewById(R.id.recycler_FindGoods);
        recyclerFindGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        findGoodsAdapter = new FinderFindGoodsAdapter(getContext(), findGoodsModels);
        recyclerFindGoods.setAdapter(findGoodsAdapter);
        findGoodsAdapter.setOnItemEventListener(new FinderParentAdapter.OnItemEventListener<FinderFindGoodsModel>() {
            @Override
            public void onItemClick(int position, FinderFindGoodsModel model) {

            }
        });

        recyclerExternalLink = (RecyclerView) view.findViewById(R.id.recycler_ExternalLink);
        recyclerExternalLink.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        externalLinkAdapter = new FinderExternalLinkAdapter(getContext(), finderExternalLinkModels);
        recyclerExternalLink.setAdapter(externalLinkAdapter);
        externalLinkAdapter.setOnItemEventListener(new FinderParentAdapter.OnItemEventListener<FinderExternalLinkModel>() {
            @Override
            public void onItemClick(int position, FinderExternalLinkModel model) {

            }
        });

    }

    /**
     * Chooses between the disk cache and the server for the banner, then requests the sections
     * only while all three section lists are empty.
     */
    private void initData() {
        if (advertisement_banner == null) return;
        //取有效的广告列表
        ArrayList result = advertisingList();
        // The cache is used only when it yields exactly three valid pictures and today's fetch
        // already happened. Because && short-circuits, shouldLoadAdvertisingFromServer, which also
        // records today's date, runs only when three pictures exist. Example: three files on disk
        // and last_load_date equal to today gives false, so the files are shown with cachedWebUrls
        // as click targets; with two files the server is asked whatever the date.
        if (result.size() == 3 && !shouldLoadAdvertisingFromServer()) {
            webUrls.clear();
            webUrls.addAll(cachedWebUrls);
            advertisement_banner.removePlaceholder();
            advertisement_banner.setData(result, null);
        } else {
            loadAdvertisingFromServer();
        }
        // A non-empty section list means sections were already loaded, so no second request is
        // made.
        if (externalAppModels.size() > 0 || findGoodsModels.size() > 0 || finderExternalLinkModels.size() > 0)
            return;
        initFinderDataFromServer();
    }


    /**
     * Memory and disk caching are both off, so a picture rewritten under the same numbered file
     * name is read from the file again instead of from a cache.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.drawable.home_banner)
                .skipMemoryCache(true)   //不支持内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.home_banner)
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

        // webUrls holds one entry per banner item, so position picks the matching target. Example:
        // tapping the second picture gives position 1 and opens webUrls.get(1) if it starts with
        // "http", which also covers https; empty or other strings are ignored.
        String webUrl = (String) webUrls.get(position);
        if (webUrl.length() == 0) return;
        if (webUrl.startsWith("http")) {
            WebActivity.startActivity(getActivity(), getString(niuedu.com.R.string.app_name), webUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts wlbserverfind with product, coordinates and device. A statusCode other than 0 shows a
     * server error toast; on 0 the turnout, find and outad arrays of the json object fill the
     * header menu, goods list and link list.
     */
    public void initFinderDataFromServer() {

        // The activity is cast and used to build the request, so a detached fragment stops here.
        if (getActivity() == null) return;
        String latitude = locationModel.containsKey("latitude") ? locationModel.get("latitude").toString() : "";
        String longitude = locationModel.containsKey("longitude") ? locationModel.get("longitude").toString() : "";

        LiteHttp.with(((ActivitySupportParent) getActivity()))
                .method("wlbserverfind")
                .server(ConstValue.WLBOUTSERVERURL)
                .jsonParam("product", AppConfig.getAppParams().getValue("connectsys"))
                .jsonParam("latitude", latitude)
                .jsonParam("longitude", longitude)
                .jsonParam("fromdevice", "android")
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String header, String body, JSONObject json) {
                        if (statusCode != 0) {
                            WLBToast.showToast(getActivity().getApplicationContext(), getString(com.zalderex.R.string.common_server_error));
                            return;
                        }
                        try {
                            externalAppModels.clear();
                            // All three arrays are parsed before any view is updated, so a missing
                            // array throws before setData and the views keep their previous
                            // content.
                            externalAppModels = ComFunc.parseJsonArrayWithGson(json.getJSONObject("json").getJSONArray("turnout"), FinderExternalAppModel.class);
                            findGoodsModels.clear();
                            findGoodsModels = ComFunc.parseJsonArrayWithGson(json.getJSONObject("json").getJSONArray("find"), FinderFindGoodsModel.class);
                            finderExternalLinkModels.clear();
                            finderExternalLinkModels = ComFunc.parseJsonArrayWithGson(json.getJSONObject("json").getJSONArray("outad"), FinderExternalLinkModel.class);
                            finderHeaderMenuView.setData(externalAppModels);
                            findGoodsAdapter.setDatas(findGoodsModels);
                            externalLinkAdapter.setDatas(finderExternalLinkModels);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    // A failed request leaves the screen unchanged.
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    /**
     * Posts mainadvertising to the default server with the coordinates; on statusCode 0 it
     * rebuilds webUrls and the banner from the advertisings array and queues each picture for
     * download.
     */
    private void loadAdvertisingFromServer() {

        String latitude = locationModel.containsKey("latitude") ? locationModel.get("latitude").toString() : "";
        String longitude = locationModel.containsKey("longitude") ? locationModel.get("longitude").toString() : "";
        LiteHttp.with(((ActivitySupportParent) getActivity()))
                .method("mainadvertising")
                .wlbServer()
                .jsonParam("latitude", latitude)
                .jsonParam("longitude", longitude)
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String header, String body, JSONObject json) {
                        if (statusCode != 0) {
                            WLBToast.showToast(getActivity().getApplicationContext(), getString(com.zalderex.R.string.common_server_error));
                            return;
                        }
                        try {
                            // Clearing here makes this response replace the old click targets and
                            // restarts the download count that onDownLoad checks against three.
                            webUrls.clear();
                            mAdvertisingModels.clear();
                            JSONArray jsonArray = json.getJSONObject("json").getJSONArray("advertisings");
                            ArrayList result = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonobj = jsonArray.getJSONObject(i);
                                AdvertisingModel ad = new AdvertisingModel();
                                ad.setPictureurl(jsonobj.getString("pictureurl"));
                                ad.setWeburl(jsonobj.getString("weburl"));
                                // The URL and picture are added at the same index, which keeps
                                // banner positions and webUrls aligned for onBannerItemClick.
                                webUrls.add(jsonobj.getString("weburl"));
                                result.add(jsonobj.getString("pictureurl"));
                                // The index sets the saved file name: ads at indexes 0, 1 and 2
                                // become 1.png, 2.png and 3.png.
                                onDownLoad(i, ad);
                            }
                            advertisement_banner.removePlaceholder();
                            advertisement_banner.setData(result, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .post();
    }

    /**
     * Queues one picture download through runOnQueue. On success the file is moved into the
     * ConstValue.SAVE_ADVER_DIC_NAME folder as (position + 1).png, and its path is recorded on the
     * model before the model is collected.
     */
    private void onDownLoad(final int position, final AdvertisingModel ad) {

        this.runOnQueue(new DownLoadImageService(getContext(), ad.getPictureurl(), new DownLoadImageService.ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {

                //保存到指定的自定义路径
                String iconName = (position + 1) + ".png";
                String path = ImageTools.getPhotoPathWithDicName(getContext(), ConstValue.SAVE_ADVER_DIC_NAME) + iconName;
                final File f = new File(path);
                // An older file with the same name is removed first so the copy replaces it.
                if (f.exists()) {
                    f.delete();
                }
                ImageTools.copyFile(file.getAbsolutePath(), path);
                // The downloaded file is deleted once copied, leaving only the numbered copy.
                file.delete();
                ad.setLocalpath(path);
                // Models are added in completion order, not index order. When the list reaches
                // exactly three it is saved as advertising_json, which advertisingList reads on
                // later runs; with fewer than three completed downloads nothing is saved, and
                // later completions do not save again.
                mAdvertisingModels.add(ad);
                //全部下载完毕
                if (mAdvertisingModels.size() == 3) {
                    String strAd = new Gson().toJson(mAdvertisingModels);
                    SharePreferenceUtil sp = new SharePreferenceUtil(getActivity());
                    sp.save("advertising_json", strAd);

                }
            }

            // A failed download is not collected, so that fetch can reach three only if enough
            // other downloads succeed.
            @Override
            public void onDownLoadFailed() {

            }
        }));
    }

    /**
     * 取有效的广告（返回广播图url，刷新webUrls）
     *
     * @return 有效的广告
     */
    private ArrayList<String> advertisingList() {
        // Returns local file paths, not URLs. Entries with an empty path or a deleted file are
        // skipped, and cachedWebUrls is rebuilt alongside so indexes still match; initData copies
        // it into webUrls when it shows these pictures.
        ArrayList<String> result = new ArrayList<String>();
        SharePreferenceUtil sp = new SharePreferenceUtil(getActivity());
        String strAd = sp.get("advertising_json");
        // With no saved JSON the result is empty and cachedWebUrls keeps its previous content, so
        // initData goes to the server.
        if (!TextUtils.isEmpty(strAd)) {
            ArrayList<AdvertisingModel> list = new Gson().fromJson(strAd, new TypeToken<List<AdvertisingModel>>() {
            }.getType());
            cachedWebUrls.clear();
            for (int i = 0; i < list.size(); i++) {
                AdvertisingModel ad = list.get(i);
                //广告为空或图片不存在
                boolean isError = TextUtils.isEmpty(ad.getLocalpath()) || (!new File(ad.getLocalpath()).exists());
                if (isError) {
                    continue;
                }
                result.add(ad.getLocalpath());
                cachedWebUrls.add(ad.getWeburl());
            }
        }
        return result;
    }

    /**
     * 如果当前日期广告没取过则返回true，否则返回false
     *
     * @return true：如果当前日期广告没取过则返回true，否则返回false
     */
    private boolean shouldLoadAdvertisingFromServer() {
        // Compares the stored last_load_date with today's date string. Example: nothing stored or
        // yesterday stored saves today and returns true, while today stored returns false. The
        // date is saved before any fetch starts, so a fetch that later fails still counts as
        // today's.
        SharePreferenceUtil sp = new SharePreferenceUtil(getActivity());
        String lastLoadDate = sp.get("last_load_date");
        String nowDate = DateTimeUtils.getNowDateString();
        if (TextUtils.isEmpty(lastLoadDate)) {
            sp.save("last_load_date", nowDate);
            return true;
        }
        if (lastLoadDate.equals(nowDate)) {
            return false;
        } else {
            sp.save("last_load_date", nowDate);
            return true;
        }
    }

    /**
     * Static, so one queue is shared by all instances and outlives a single fragment; it is
     * created on first use.
     */
    private static ExecutorService singleExecutor;

    public void runOnQueue(Runnable runnable) {
        // 未创建的话，先创建单线程执行器
        if (singleExecutor == null)
            singleExecutor = Executors.newSingleThreadExecutor();
        // The single worker thread runs queued downloads one after another in submission order.
        singleExecutor.submit(runnable);

    }
}
