/*
 * Shows a settings menu inside a fragment and sends each tap to another screen or to a dialog.
 * onCreateView inflates the layout and registers the fragment itself as click listener on five
 * text items. onClick then branches on the tapped view's id: four items start an activity from the
 * host activity, and the cache item opens a dialog through the child fragment manager.
 */
package com.nordenia.business.set;

import com.nordenia.wlbbusinesscommon.mine.PermissionSettingActivity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.LiteDialog;

/**
 * 左侧设置Fragment
 */

public class LeftSettingFragment extends Fragment implements View.OnClickListener{
    //系统设置
    private TextView mTxtSystemSetting;
    //删除缓存
    private TextView mTxtDeleteCache;
    //权限设置
    private TextView mTxtPermissionSetting;
    //关于我们
    private TextView mTxtAboutUs;
    //消息通知
    private TextView mTxtNotification;

    /**
     * Builds the fragment with no arguments, so no state is handed in through a Bundle.
     */
    public static Fragment instance(){
        Fragment fragment = new LeftSettingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // manager; if the layout lacked one of the ids below, findViewById would return null and
        // the following setOnClickListener would throw.
        View view = inflater.inflate(R.layout.activity_wlbsetting,container,false);
        mTxtSystemSetting = (TextView) view.findViewById(R.id.txt_system_setting);
        mTxtSystemSetting.setOnClickListener(this);
        mTxtDeleteCache = (TextView) view.findViewById(R.id.txt_delete_cache);
        mTxtDeleteCache.setOnClickListener(this);
        mTxtPermissionSetting = (TextView) view.findViewById(R.id.txt_permission_setting);
        mTxtPermissionSetting.setOnClickListener(this);
        mTxtAboutUs = (TextView) view.findViewById(R.id.txt_about_us);
        mTxtAboutUs.setOnClickListener(this);
        mTxtNotification = (TextView) view.findViewById(R.id.txt_notification);
        mTxtNotification.setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_system_setting:
                // getActivity() supplies the Context for each Intent, so these branches only work
                // while the fragment is attached to an activity.
                Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_permission_setting:
                Intent permissionIntent = new Intent(getActivity(), PermissionSettingActivity.class);
                startActivity(permissionIntent);
                break;
            case R.id.txt_notification:
                Intent notificationIntent = new Intent(getActivity(),NotificationActivity.class);
                startActivity(notificationIntent);
                break;
            case R.id.txt_about_us:
                Intent aboutUsIntent = new Intent(getActivity(),AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.txt_delete_cache:
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the host activity; the width and height values are passed to
                // LiteDialog as given.
                LiteDialog.instance().layoutId(R.layout.dialog_delete_cache).width(300).height(-2).initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, BaseDialog baseDialog) {

                    }
                }).show(getChildFragmentManager());
                break;
        }
    }
}
