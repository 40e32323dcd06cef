/*
 * Shows a list of plugin apps. onCreate binds the list view, creates an empty backing list and
 * hands that same list object to an AppListAdapter. parseData fills the shared list from a JSON
 * array of app records and then tells the adapter to redraw, so the adapter must exist before any
 * parse runs.
 */
package com.nordenia.wlbmiddleware.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.adapter.AppListAdapter;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.model.AppListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginMainActivity extends Activity {

    private Context mContext;
    private ListView listView;
    private ArrayList<AppListModel> appList;
    private AppListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_main);
        this.mContext = this;
        listView = (ListView) findViewById(R.id.listview);

        // initData must run before initAdapter, because the adapter is given the list reference
        // that initData creates.
        initData();
        initAdapter();
    }

    private void initData() {
        appList = new ArrayList<>();
    }

    private void parseData(JSONArray result){
        // An empty array only shows a toast and leaves the current list as it is.
        if (result.length() <= 0){
            //显示空页面
            ToastUtil.showMessage(mContext, R.string.noplugin);
            return;
        }
        for(int i = 0; i< result.length(); i++){
            // Each record is parsed on its own: a missing key throws JSONException, which is
            // printed and skips only that record while the loop goes on.
            try {
                JSONObject jObj = result.getJSONObject(i);
                AppListModel appModel = new AppListModel();
                appModel.appname = jObj.getString("appname");
                appModel.pakagename = jObj.getString("pakagename");
                appModel.startactivity = jObj.getString("startactivity");
                appModel.downurl = jObj.getString("downurl");
                appModel.imageurl = jObj.getString("imageurl");
                appModel.discription = jObj.getString("discription");
                appModel.backstagerecord = jObj.getString("backstagerecord");
                appModel.version = jObj.getString("version");
                appModel.apksize = jObj.getString("apksize");
                appModel.apkcode = Integer.parseInt(jObj.getString("apkcode"));
                appModel.apkname = jObj.getString("apkname");
                appModel.apklog = jObj.getString("apklog");
                // A model is appended only after all twelve fields were read, so partly filled
                // records never reach the list.
                appList.add(appModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //刷新ui
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter(){
        mAdapter = new AppListAdapter(mContext, appList, listView);
        listView.setAdapter(mAdapter);
    }
}
