/*
 * Wires a RecyclerView to a paged adapter. It builds a LiteHttp from a parameter map, lets the
 * caller's AdapterInit create the adapter around it, attaches the adapter and triggers the first
 * request. The map's method key (default publicquery) sets the remote method, managename adds a
 * request parameter, and apiserver chooses the server. The activity must be an
 * ActivitySupportParent, since it is cast to one for LiteHttp.
 */
package com.nordenia.wlbonline.report.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import java.util.Map;

public class VisitStoreListRecycleViewHelper {
    private RecyclerView mRecyclerView;
    private LiteHttp mLiteHttp;
    private VisitStoreListLoadMoreAdapter adapter;
    private AdapterInit mAdapterInit;

    public interface AdapterInit {
        VisitStoreListLoadMoreAdapter doInit(LiteHttp liteHttp);
    }

    public VisitStoreListRecycleViewHelper(Activity activity, int recycleViewResourceId, final Map netWorkParams, AdapterInit adapterInit) {
        // A LinearLayoutManager is set right after the lookup because the adapter's scroll
        // listener throws for any other layout manager.
        mRecyclerView = activity.findViewById(recycleViewResourceId);
        //使用默认的行样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //实例化一个lite http对象，马上要配置到Adapter中去
        String apiRoot = netWorkParams.containsKey("method") ?
                netWorkParams.get("method").toString() : "publicquery";
        String manageName = netWorkParams.containsKey("managename") ?
                netWorkParams.get("managename").toString() : "";
        //第一个参数是配置网络请求的根方法名
        //第二个是请求的方法的类名
        boolean useApiServer = netWorkParams.containsKey("apiserver") ? (netWorkParams.get("apiserver").toString().equals("1") ? true : false) : false;
        // Only the string "1" under apiserver selects the APIURL server; an absent key or any
        // other value uses erpServer.
        if (useApiServer) {
            mLiteHttp = LiteHttp.with(((ActivitySupportParent) activity)).server(AppConfig.getAppParams().getValue(AppConfig.APIURL)).method(apiRoot).jsonParams(netWorkParams);
        } else {
            mLiteHttp = LiteHttp.with(((ActivitySupportParent) activity)).erpServer().method(apiRoot).jsonParams(netWorkParams);
        }
        //请求的方法的类名
        if (!manageName.equals("")) {
            mLiteHttp.requestParams("managename", manageName);
        }
        // The callback gets the fully configured LiteHttp, so the adapter's paged requests carry
        // the same method and parameters. The adapter is then attached, rows are cached
        // generously, and start issues the first request.
        mAdapterInit = adapterInit;
        //获得该Adapter
        adapter = mAdapterInit.doInit(mLiteHttp);
        //将Adapter设置到recycle view中去
        mRecyclerView.setAdapter(adapter);
        //设置条目缓存数量
        mRecyclerView.setItemViewCacheSize(500);
        //开始手动发第一次请求数据
        adapter.start();
    }

    public LiteHttp getRecycleViewLiteHttp() {
        return mLiteHttp;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Rebuilds LiteHttp and the adapter for new parameters on the RecyclerView found by the
     * constructor, keeping its layout manager, then starts loading. The activity here is used only
     * to build the LiteHttp.
     */
    public void SetRecyclerViewParams(Activity activity, final Map netWorkParams, AdapterInit adapterInit) {
        //实例化一个lite http对象，马上要配置到Adapter中去
        String apiRoot = netWorkParams.containsKey("method") ?
                netWorkParams.get("method").toString() : "publicquery";
        String manageName = netWorkParams.containsKey("managename") ?
                netWorkParams.get("managename").toString() : "";
        //第一个参数是配置网络请求的根方法名
        //第二个是请求的方法的类名
        boolean useApiServer = netWorkParams.containsKey("apiserver") ? (netWorkParams.get("apiserver").toString().equals("1") ? true : false) : false;
        if (useApiServer) {
            mLiteHttp = LiteHttp.with(((ActivitySupportParent) activity)).server(AppConfig.getAppParams().getValue(AppConfig.APIURL)).method(apiRoot).jsonParams(netWorkParams);
        } else {
            mLiteHttp = LiteHttp.with(((ActivitySupportParent) activity)).erpServer().method(apiRoot).jsonParams(netWorkParams);
        }
        //请求的方法的类名
        if (!manageName.equals("")) {
            mLiteHttp.requestParams("managename", manageName);
        }
        // Setting the new adapter replaces the old one, so its rows and paging state are dropped.
        adapter = adapterInit.doInit(mLiteHttp);
        mRecyclerView.setAdapter(adapter);
        adapter.start();
    }
}
