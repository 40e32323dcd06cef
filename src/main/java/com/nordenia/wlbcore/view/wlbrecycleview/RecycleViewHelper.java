/*
 * Connects a RecyclerView found in an Activity to a LeptonLoadMoreAdapter whose pages come from a
 * LiteHttp request. The constructor and SetRecyclerViewParams build that request from a parameter
 * map in the same way: "method" defaults to "publicquery", and "apiserver" equal to "1" selects
 * the configured API URL instead of erpServer. AdapterInit then creates the adapter around the
 * request, and the helper attaches it and calls start. The activity must be an
 * ActivitySupportParent, since the request builder casts it.
 */
package com.nordenia.wlbcore.view.wlbrecycleview;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import java.util.Map;
import com.nordenia.wlbcore.other.AppConfig;

public class RecycleViewHelper {
    private RecyclerView mRecyclerView;
    private AdapterInit mAdapterInit;
    private LiteHttp mLiteHttp;
    private LeptonLoadMoreAdapter adapter;

    public LiteHttp getRecycleViewLiteHttp() {
        return mLiteHttp;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The whole map, control keys included, is also passed to jsonParams.
     */
    public RecycleViewHelper(Activity activity, int recycleViewResourcesId, Map map, AdapterInit adapterInit) {
        mRecyclerView = activity.findViewById(recycleViewResourcesId);
        // A LinearLayoutManager is required: LeptonAdapter's scroll listener throws for any other
        // layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        String method;
        if (map.containsKey("method")) {
            method = map.get("method").toString();
        } else {
            method = "publicquery";
        }

        String manageName;
        if (map.containsKey("managename")) {
            manageName = map.get("managename").toString();
        } else {
            manageName = "";
        }

        boolean useApiServer = false;
        if (map.containsKey("apiserver")) {
            useApiServer = map.get("apiserver").toString().equals("1");
        }

        // A "1" value must be stored so that its toString is exactly "1"; any other value selects
        // erpServer.
        if (useApiServer) {
            mLiteHttp = LiteHttp.with((ActivitySupportParent) activity).server(AppConfig.getAppParams().getValue(AppConfig.APIURL)).method(method).jsonParams(map);
        } else {
            mLiteHttp = LiteHttp.with((ActivitySupportParent) activity).erpServer().method(method).jsonParams(map);
        }
        mAdapterInit = adapterInit;
        adapter = mAdapterInit.doInit(mLiteHttp);
        mRecyclerView.setAdapter(adapter);
        // Keeps up to 500 off-screen row views attached to the RecyclerView instead of recycling
        // them.
        mRecyclerView.setItemViewCacheSize(500);
        // Posts the first page, or binds stored data if AdapterInit called setInitData.
        adapter.start();
    }

    /**
     * 根据map中的参数重新设置请求，并重新创建适配器开始加载
     *
     * @param activity
     * @param map
     * @param adapterInit
     */
    public void SetRecyclerViewParams(Activity activity, Map map, AdapterInit adapterInit) {
        // Replaces the request and adapter on the existing RecyclerView; the layout manager and
        // cache size from the constructor stay. setAdapter detaches the old adapter, which removes
        // its scroll listener.
        String method;
        if (map.containsKey("method")) {
            method = map.get("method").toString();
        } else {
            method = "publicquery";
        }

        String manageName;
        if (map.containsKey("managename")) {
            manageName = map.get("managename").toString();
        } else {
            manageName = "";
        }

        boolean useApiServer = false;
        if (map.containsKey("apiserver")) {
            useApiServer = map.get("apiserver").toString().equals("1");
        }

        if (useApiServer) {
            mLiteHttp = LiteHttp.with((ActivitySupportParent) activity).server(AppConfig.getAppParams().getValue(AppConfig.APIURL)).method(method).jsonParams(map);
        } else {
            mLiteHttp = LiteHttp.with((ActivitySupportParent) activity).erpServer().method(method).jsonParams(map);
        }
        adapter = adapterInit.doInit(mLiteHttp);
        mRecyclerView.setAdapter(adapter);
        adapter.start();
    }

    /**
     * Receives the built request and must return an adapter that uses it; the helper attaches and
     * starts that adapter.
     */
    public interface AdapterInit {
        LeptonLoadMoreAdapter doInit(LiteHttp liteHttp);
    }
}
