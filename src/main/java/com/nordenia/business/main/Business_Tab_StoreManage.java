/*
 * Builds the store-management tab in the same way as the search tab, using the store-management
 * entries from MenuTool. The activity reports page start and end to StatService under its own page
 * name. Its nested fragment is cached in a static field by getInstance and dropped again in
 * onDestroy. onCreateView inflates the shared tab layout, sets the title and the settings button,
 * and puts the entries in one untitled group. A MenuAdapter then shows that group already
 * expanded.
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

public class Business_Tab_StoreManage extends ActivitySupportParent {
	
	@Override
	public void onResume() {
		super.onResume();
		// onPageEnd in onPause uses the identical name, so the pair marks the visible period of
		// this screen.
		StatService.onPageStart(this, "Business_Tab_StoreManagep");
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "Business_Tab_StoreManagep");
	}

	public static class Business_Tab_StoreManage_Fragment extends Fragment {
		
		/**
		 * This field is set by getInstance and reset by onDestroy. It is public, so other code can
		 * also read or overwrite it.
		 */
		public static Business_Tab_StoreManage_Fragment business_Tab_StoreManage_Fragment;
		
		/**
		 * The first call creates the fragment and later calls return that same object until it is destroyed.
		 */
		public static Business_Tab_StoreManage_Fragment getInstance() {
			if (business_Tab_StoreManage_Fragment == null) {
				business_Tab_StoreManage_Fragment = new Business_Tab_StoreManage_Fragment();
			}
			
			return business_Tab_StoreManage_Fragment;
		}
		
		private ExpandableListView mExpandableListView;
		private ArrayList<MenuExpandableModel> data;
		private MenuAdapter adapter;
		
		private TextView mainTitle;
		private Button btnSetting;
		private MenuTool menuTool;
		private void initView(View rootView) {
			mainTitle = (TextView) rootView.findViewById(R.id.mainTitle);
			mainTitle.setText(getResources().getString(R.string.tab_storemanage));
			
			btnSetting = (Button) rootView.findViewById(R.id.acnbarSet);
			btnSetting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent wlbSetting = new Intent(getActivity().getApplicationContext(), WLBSettingActivity.class);
					// The start goes through the application context, which Android permits only
					// when FLAG_ACTIVITY_NEW_TASK is set.
					wlbSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity().getApplicationContext().startActivity(wlbSetting);
				}
			});
			
			mExpandableListView = (ExpandableListView) rootView.findViewById(R.id.mainExpandableListView);
		}
		
		private void initData() {
			menuTool = new MenuTool(getActivity().getApplicationContext());
			data = new ArrayList<MenuExpandableModel>();
			MenuExpandableModel groupModel1 = new MenuExpandableModel();
			// With an empty title the adapter gives this group a zero-height header, so only the
			// child rows are visible.
			groupModel1.setGroupTitle("");
			groupModel1.setChildList(menuTool.storemanageMenuList());
			data.add(groupModel1);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			final View rootView = inflater.inflate(R.layout.fragment_business_tab, container, false);
			
			// The order matters: initView assigns the list view, and initData fills data, before
			// both are used below.
			initView(rootView);
			initData();

			adapter = new MenuAdapter(getActivity().getApplicationContext(), data);
			mExpandableListView.setAdapter(adapter);
			// With the single group built in initData, this loop runs once, for index 0.
			for (int i = 0; i < data.size(); i++) {
				mExpandableListView.expandGroup(i); // 初始化时，将ExpandableListView以展开的方式呈现
			}
			
			return rootView;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// The shared reference is reset only if it still refers to this fragment, so another
			// instance's destruction cannot drop the cached one.
			if (business_Tab_StoreManage_Fragment == this) {
				business_Tab_StoreManage_Fragment = null;
			}
		}
	}
}
