/*
 * Main screen: a bottom RadioGroup of three buttons drives a VerticalViewPager of three tab
 * fragments, and choosing a button restyles all three buttons and jumps to the matching page
 * without animation. onCreate wires the pager and listener, then clicks the first button so the
 * home tab is styled and shown from the start. On first install, or when FirstInUtil asks for it,
 * the quick menu table is rebuilt from the permissions MenuTool reports. Back must be pressed
 * twice within two seconds to exit, and resume and pause report page time to StatService.
 */
package com.nordenia.business.main;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nordenia.business.main.model.WLBLimitModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.util.FirstInUtil;
import com.nordenia.wlbmiddleware.view.VerticalViewPager;

public class Business_Activity_Home_Ca extends ActivitySupportParent
		implements RadioGroup.OnCheckedChangeListener {
	private MainPageAdpter adpter;
	private RadioGroup radioGroup = null;
	private VerticalViewPager mainPager;
	/**
	 * Used both as the pager's page count and its offscreen page limit, so all three pages stay
	 * loaded.
	 */
	private static int tabSize = 3;
	/**
	 * Matched against each button's tag, which onCheckedChanged parses from text; a tag of "1"
	 * selects the bill page.
	 */
	private final static int HOME_TAG = 0, BILL_TAG = 1, SEARCHTAG = 2;
	/**
	 * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
	 * toast.
	 */
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.business_activity_home_ca);
		mainPager = (VerticalViewPager) findViewById(R.id.vPager);
		radioGroup = (RadioGroup) findViewById(R.id.bottom_bar);
		initViews();
		// Registered before the first button is clicked on the next line, otherwise that click
		// would not reach onCheckedChanged and no tab would be styled or shown.
		radioGroup.setOnCheckedChangeListener(this);
		((RadioButton) radioGroup.getChildAt(0)).performClick();
		// 初始化快捷菜单的默认菜单
		FirstInUtil fiu = new FirstInUtil(this);
		// The flag is cleared before the rebuild, so the default menu is written once per request.
		if (fiu.getFirstInstall() || fiu.shouldSetDefaultMenu()) {
			fiu.setShouldDefaultMenu(false);
			initQuickMenuDefault();
		}
	 
	}

 	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

 
   //初始化默认快捷菜单
	private void initQuickMenuDefault() {
		// Empties t_sys_quickmenu and inserts one checked row for each of the menu ids 1, 2, 100
		// and 101 whose limitModel is not null, in a single INSERT … SELECT joined by UNION ALL.
		// With only ids 1 and 100 present the statement becomes insert into
		// [t_sys_quickmenu](menuid,checked) select '1',1 union all select '100',1.
		MenuTool mt = new MenuTool(MenuTool.quickmenuLimitIds(),
				getApplicationContext());
		// Runs before the checks, so when none of the four ids has a model the table is left
		// empty.
		SQLiteTemplate.getSysDBInstance().execSQL("delete from t_sys_quickmenu;");
		WLBLimitModel lcc = mt.limitModel(1);
		WLBLimitModel lrk = mt.limitModel(2);
		WLBLimitModel lgk = mt.limitModel(100);
		WLBLimitModel chd = mt.limitModel(101);
		StringBuilder sb = new StringBuilder();
		sb.append("insert into [t_sys_quickmenu](menuid,checked) ");
		int count = 0;
		if (lcc != null) {
			sb.append("select '1',1 ");
			count++;
		}
		if (lrk != null) {
			if (count > 0) {
				sb.append("union all select '2',1 ");
			} else {
				sb.append(" select '2',1 ");
			}
			count++;
		}
		if (lgk != null) {
			if (count > 0) {
				sb.append("union all select '100',1 ");
			} else {
				sb.append(" select '100',1 ");
			}
			count++;
		}
		if (chd != null) {
			if (count > 0) {
				sb.append(" union all select '101',1");
			} else {
				sb.append(" select '101',1");
			}
			count++;
		}
		// With no select appended the statement would be incomplete, so it is executed only when
		// count is above zero.
		if (count > 0) {
			SQLiteTemplate.getSysDBInstance().execSQL(sb.toString());
		}

	}

	private void initViews() {
		adpter = new MainPageAdpter(getSupportFragmentManager());
		mainPager.setAdapter(adpter);
		mainPager.setOffscreenPageLimit(tabSize);
	}

	/**
	 * initTab1 to initTab3 each give the chosen button the theme color and pressed icon and reset
	 * the other two to black text and normal icons; the bar's child order must be home, bill,
	 * search.
	 */
	private void initTab1(RadioGroup group) {
		RadioButton rb1 = (RadioButton) group.getChildAt(0); // home
		rb1.setTextColor(this.getResources().getColor(R.color.wlb_themecolor));
		rb1.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_home_press), null, null);

		RadioButton rb2 = (RadioButton) group.getChildAt(1); // bill
		rb2.setTextColor(Color.rgb(0, 0, 0));
		rb2.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_bill_normal), null, null);

		RadioButton rb3 = (RadioButton) group.getChildAt(2); // search
		rb3.setTextColor(Color.rgb(0, 0, 0));
		rb3.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_search_normal), null, null);
	}

	private void initTab2(RadioGroup group) {
		RadioButton rb1 = (RadioButton) group.getChildAt(0); // home
		rb1.setTextColor(Color.rgb(0, 0, 0));
		rb1.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_home_normal), null, null);

		RadioButton rb2 = (RadioButton) group.getChildAt(1); // bill
		rb2.setTextColor(this.getResources().getColor(R.color.wlb_themecolor));
		rb2.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_bill_press), null, null);

		RadioButton rb3 = (RadioButton) group.getChildAt(2); // search
		rb3.setTextColor(Color.rgb(0, 0, 0));
		rb3.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_search_normal), null, null);

	}

	private void initTab3(RadioGroup group) {
		RadioButton rb1 = (RadioButton) group.getChildAt(0); // home
		rb1.setTextColor(Color.rgb(0, 0, 0));
		rb1.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_home_normal), null, null);

		RadioButton rb2 = (RadioButton) group.getChildAt(1); // bill
		rb2.setTextColor(Color.rgb(0, 0, 0));
		rb2.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_bill_normal), null, null);

		RadioButton rb3 = (RadioButton) group.getChildAt(2); // search
		rb3.setTextColor(this.getResources().getColor(R.color.wlb_themecolor));
		rb3.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_search_press), null, null);

	}

	private void initTab4(RadioGroup group) {
		RadioButton rb1 = (RadioButton) group.getChildAt(0); // home
		rb1.setTextColor(Color.rgb(0, 0, 0));
		rb1.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_home_normal), null, null);

		RadioButton rb2 = (RadioButton) group.getChildAt(1); // bill
		rb2.setTextColor(Color.rgb(0, 0, 0));
		rb2.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_bill_normal), null, null);

		RadioButton rb3 = (RadioButton) group.getChildAt(2); // search
		rb3.setTextColor(Color.rgb(0, 0, 0));
		rb3.setCompoundDrawablesWithIntrinsicBounds(
				null,
				this.getResources().getDrawable(
						R.drawable.icon_menutab_search_normal), null, null);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The tag must be a String holding an integer; anything else throws, and values other than
		// 0 to 2 change nothing.
		RadioButton rb = (RadioButton) group.findViewById(checkedId);
		int modle = Integer.parseInt((String) rb.getTag());
		switch (modle) {
		case HOME_TAG:
			initTab1(group);
			mainPager.setCurrentItem(0, false);
			break;
		case BILL_TAG:
			initTab2(group);
			mainPager.setCurrentItem(1, false);
			break;
		case SEARCHTAG:
			initTab3(group);
			mainPager.setCurrentItem(2, false);
			break;

		default:
			break;
		}

	}

	/**
	 * Back within 2000 ms of the last recorded press exits the app; otherwise a toast is shown and
	 * the time is recorded. For example, a press at 10000 ms with mExitTime 0 toasts and stores
	 * 10000, and a press at 11500 ms is 1500 ms later and exits. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, getResources().getString(R.string.lougoutwhenclicktwice),
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				industrytradeApplication.exit();
				System.exit(0);
				super.onBackPressed();
			}
			isConsumed = true;

		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}
	/**
	 * Each page is the singleton from the tab's getInstance, and with destroyItem doing nothing
	 * the fragments are never removed from the pager; positions outside 0 to 2 yield null.
	 */
	class MainPageAdpter extends FragmentStatePagerAdapter {
		public MainPageAdpter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// pages are kept alive and never destroyed
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = Business_Tab_Home.Business_Tab_Home_Fragment.getInstance();
				break;

			case 1:
				fragment = Business_Tab_Bill.Business_Tab_Bill_Fragment.getInstance();
				break;
			case 2:
				fragment = Business_Tab_Search.Business_Tab_Search_Fragment.getInstance();
				break;

			default:
				break;
			}

			return fragment;
		}

		@Override
		public int getCount() {
			return tabSize;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	 
	}
 	 
	@Override
	public void onResume() {
		super.onResume();
		// onPause ends the page with the same name string, which pairs the two calls into one
		// visit.
		StatService.onPageStart(this, "Business_Activity_Homep");
		// 页面登录时间统计
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "Business_Activity_Homep");// 页面登录时间统计
	}
	 
}
