/*
 * Lists AppListModel entries, each row showing a name, a description and an icon, with buttons to
 * download and install, open, or uninstall the app. getView either reuses a recycled row or
 * inflates a new one, binding it through a ViewHolder kept in the view's tag. It attaches new
 * listeners that capture that row's model. The download button turns the model into an ApkInfo and
 * builds a local file path under WlbMiddlewareApplication.APKSAVEPATH. It then runs
 * DownloadAsyncTask with a DownloadInstall callback. The open button starts an explicit component,
 * and the uninstall button sends ACTION_DELETE for the package.
 */
package com.nordenia.wlbmiddleware.adapter;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.model.ApkInfo;
import com.nordenia.wlbmiddleware.model.AppListModel;
import com.nordenia.wlbmiddleware.update.DownloadAsyncTask;
import com.nordenia.wlbmiddleware.update.DownloadCallback;
import com.nordenia.wlbmiddleware.update.DownloadInstall;

import java.io.File;
import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<AppListModel> {
    private Context mContext;
    /**
     * The same list object is given to super, so getItem and getCount here read exactly what
     * ArrayAdapter holds.
     */
    private ArrayList<AppListModel> list;
    private ListView listView;
    private LayoutInflater mInflater;


    public AppListAdapter(Context context, ArrayList<AppListModel> str, ListView list) {
        super(context, 0, str);
        this.list = str;
        this.mContext = context;
        this.listView = list;
        this.mInflater = LayoutInflater.from(this.mContext);

    }
    /**
     * Reads the list field directly; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public AppListModel getItem(int position) {
        return list.get(position);
    }

    /**
     * The position itself serves as the id, so ids are not stable across list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public int getCount(){
        return list.size();
    }

    public View getView(int position, View view, ViewGroup parent) {
        AppListModel appList = getItem(position);

        if (view==null){
            view=mInflater.inflate(R.layout.item_app,null);
            ViewHolder holder=new ViewHolder(view);
            view.setTag(holder);
        }

        // The tag is always set by this point, whether the row was just inflated or recycled.
        ViewHolder holder=(ViewHolder)view.getTag();
        holder.appName.setText(appList.appname);


        holder.discription.setText(appList.discription);

        // Listeners are replaced on every bind, so a recycled row acts on its current model, not
        // the one it first showed.
        holder.downApp.setOnClickListener(new DownAppClickListener(appList));
        holder.openApp.setOnClickListener(new OpenAppClickListener(appList));
        holder.uninstallapp.setOnClickListener(new UnInstallClickListener(appList));

        // imageurl must not be null, since equals is called on it. An empty string shows the
        // no-image drawable instead of loading anything.
        if (appList.imageurl.equals("")){
            Glide.with(mContext).load(R.drawable.image_placeholder_noimage).placeholder(R.drawable.image_placeholder_loading).into(holder.image);
        }else {
            Glide.with(mContext).load(appList.imageurl).placeholder(R.drawable.image_placeholder_loading)
                    .error(R.drawable.image_placeholder_error).into(holder.image);
        }


        return view;
    }
    class UnInstallClickListener implements View.OnClickListener{

        private AppListModel appList;

        public UnInstallClickListener(AppListModel appList){
            this.appList = appList;
        }

        @Override
        public void onClick(View v) {
            // A package: URI naming the app is what ACTION_DELETE uses to pick the app to remove.
            Uri packageURI = Uri.parse("package:"+appList.pakagename);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE,packageURI);
            mContext.startActivity(uninstallIntent);
        }
    }
    class OpenAppClickListener implements View.OnClickListener{
        private AppListModel appList;

        public OpenAppClickListener(AppListModel appList){
            this.appList = appList;
        }

        @Override
        public void onClick(View v) {
            // The class name is the package plus a dot plus startactivity. For example, package
            // a.b with startactivity Main gives a.b.Main, so startactivity must be relative to the
            // package.
            ComponentName componetName = new ComponentName(appList.pakagename,appList.pakagename+"."+appList.startactivity);
            Intent intent = new Intent();

            Bundle bundle = new Bundle();

            // Every launch carries the same fixed extra, whatever the row.
            bundle.putString("arge1","apk1");
            intent.putExtras(bundle);
            intent.setComponent(componetName);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    class DownAppClickListener implements View.OnClickListener {
        private AppListModel appList;

        public DownAppClickListener(AppListModel appList){
            this.appList = appList;
        }
        @Override
        public void onClick(View v) {
            ApkInfo apkinfo = new ApkInfo(appList.downurl,appList.version,appList.apksize,appList.apkcode,appList.apkname,appList.apklog);
            // Only the last name segment of apkName is kept. For example, dl/x.apk becomes
            // APKSAVEPATH plus the separator plus x.apk.
            String apkPath = WlbMiddlewareApplication.APKSAVEPATH+ File.separator+new File(apkinfo.getApkName()).getName();

            DownloadCallback downCallback = new DownloadInstall(mContext,apkPath,apkinfo.getApkVersion(),apkinfo.getApkCode()); //把版本号传入进去
            DownloadAsyncTask request = new DownloadAsyncTask(downCallback);

            // The task is given the URL first and then the same path DownloadInstall was given, so
            // the callback installs the file the task wrote.
            request.execute(new String[]{apkinfo.getDownloadUrl(),apkPath});
        }
    }


    /**
     * Finds each child view once per inflated row so that recycled rows skip the lookups.
     */
    public class ViewHolder{
        public ImageView image;
        public TextView appName;
        public TextView discription;
        public Button openApp;
        public Button downApp;
        public Button uninstallapp;

        public ViewHolder(View view){
            appName=(TextView)view.findViewById(R.id.item_appname);
            discription=(TextView)view.findViewById(R.id.item_discription);
            openApp=(Button)view.findViewById(R.id.item_openapp);
            downApp=(Button)view.findViewById(R.id.item_downapp);
            uninstallapp=(Button)view.findViewById(R.id.item_uninstallapp);
            image=(ImageView)view.findViewById(R.id.item_image);
        }

    }

}
