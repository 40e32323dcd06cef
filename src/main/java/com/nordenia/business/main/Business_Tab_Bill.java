/*
 * The outer activity only reports page start and end to StatService; the nested fragment is the
 * bill tab the home screen's pager shows. The fragment lists the bill menu entries from MenuTool
 * as one untitled, expanded group of an ExpandableListView, and its settings button opens
 * WLBSettingActivity. A static field keeps the single fragment instance and is cleared when that
 * instance is destroyed.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.model.MenuExpandableModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class Business_Tab_Bill extends ActivitySupportParent {
    public static class Business_Tab_Bill_Fragment extends Fragment {
        private MenuTool menuTool;
        private MenuAdapter adapter;
        private ExpandableListView mExpandableListView;
        private ArrayList<MenuExpandableModel> data;
        private TextView mainTitle;
        private Button btnSetting;
        /**
         * Shared instance handed out by getInstance; public, so other code can read or replace it.
         */
        public static Business_Tab_Bill_Fragment business_Tab_Bill_Fragment;

        /**
         * Created on the first call and the same instance is returned until it is destroyed.
         */
        public static Business_Tab_Bill_Fragment getInstance() {
            if (business_Tab_Bill_Fragment == null) {
                business_Tab_Bill_Fragment = new Business_Tab_Bill_Fragment();
            }
            return business_Tab_Bill_Fragment;
        }

        public Business_Tab_Bill_Fragment() {
        }

        private void initView(View rootView) {
            mainTitle = (TextView) rootView.findViewById(R.id.mainTitle);
            mainTitle.setText(getResources().getString(R.string.tab_bill));
            btnSetting = (Button) rootView.findViewById(R.id.acnbarSet);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the application context rather than an activity, which requires
                    // FLAG_ACTIVITY_NEW_TASK on the next line.
                    Intent intent = new Intent(Business_Tab_Bill_Fragment.this.getActivity().getApplicationContext(), WLBSettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Business_Tab_Bill_Fragment.this.getActivity().getApplicationContext().startActivity(intent);
                }
            });
            mExpandableListView = (ExpandableListView) rootView.findViewById(R.id.mainExpandableListView);
        }

        /**
         * Rebuilds the menu data on every onCreateView: a single group with an empty title whose
         * children are all entries from billMenuList.
         */
        private void initData() {
            menuTool = new MenuTool( getActivity().getApplicationContext());
            data = new ArrayList<MenuExpandableModel>();
            MenuExpandableModel model = new MenuExpandableModel();
            model.setGroupTitle("");
            model.setChildList(menuTool.billMenuList()) ;
            data.add(model);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_business_tab,
                    container, false);
            // initView must run first because the adapter is attached to mExpandableListView,
            // which it looks up.
            initView(rootView);
            initData();
            adapter = new MenuAdapter(getActivity().getApplicationContext(), data);
            mExpandableListView.setAdapter(adapter);
            // Expands every group so the items show without a tap; with the single group built in
            // initData this opens index 0.
            for (int i = 0; i < data.size(); i++) {
                mExpandableListView.expandGroup(i);
            }

            return rootView;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Clears the static reference only if it still points to this instance, so destroying
            // an older fragment does not drop a newer one.
            if (business_Tab_Bill_Fragment == this) {
                business_Tab_Bill_Fragment = null;
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "Business_Tab_Billp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_Tab_Billp");// 页面登录时间统计
    }

}
