/*
 * A report panel with four period tabs above three HomeReportSubView cards. setDataSource supplies
 * one HomeReportModel per tab, names the tabs and re-applies the current tab. buttonStatusChange
 * styles the chosen tab and copies that tab's model items into the cards, and selectedView widens
 * the chosen card. buttonSelectIndex and viewSelectIndex remember the tab and the card across data
 * updates, so a refresh keeps the current choice.
 */
package com.nordenia.business.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.main.model.HomeReportModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;

public class HomeReportView extends RelativeLayout {
	RelativeLayout today;
	RelativeLayout yesterday;
	RelativeLayout month;
	RelativeLayout year;
	TextView todayTitle;
	TextView yesterdayTitle;
	TextView monthTitle;
	TextView yearTitle;
	View todayLine;
	View yesterdayLine;
	View monthLine;
	View yearLine;
	LinearLayout viewContainer;
	HomeReportSubView sale;
	LinearLayout.LayoutParams saleLayout;
	HomeReportSubView profit;
	LinearLayout.LayoutParams profitLayout;
	HomeReportSubView collection;
	LinearLayout.LayoutParams collectionLayout;
	private int viewSelectIndex = 0;// 0:销售 1:毛利 2:收款
	private int buttonSelectIndex = 0;// 0:今日 1:昨日 2:本月 3:今年
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list change what tab
	 * taps show.
	 */
	private ArrayList<HomeReportModel> dataSource = new ArrayList<>();
	Context context;

	public HomeReportView(Context context) {
		this(context, null);
	}

	public HomeReportView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeReportView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_home_report, this, false);
		addView(view);
		initView(view);
		// Runs before any data is set. With dataSource still empty, only the first tab's highlight
		// is applied.
		buttonStatusChange(today);
	}

	private void initView(View view) {

		today = (RelativeLayout) view.findViewById(R.id.today_button);
		yesterday = (RelativeLayout) view.findViewById(R.id.yesterday_button);
		month = (RelativeLayout) view.findViewById(R.id.month_button);
		year = (RelativeLayout) view.findViewById(R.id.year_button);
		today.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonStatusChange(v);
			}
		});
		yesterday.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonStatusChange(v);
			}
		});
		month.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonStatusChange(v);
			}
		});
		year.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buttonStatusChange(v);
			}
		});
		todayTitle = (TextView) today.findViewById(R.id.today_button_text);
		yesterdayTitle = (TextView) yesterday.findViewById(R.id.yesterday_button_text);
		monthTitle = (TextView) month.findViewById(R.id.month_button_text);
		yearTitle = (TextView) year.findViewById(R.id.year_button_text);
		todayLine = today.findViewById(R.id.today_button_line);
		yesterdayLine = yesterday.findViewById(R.id.yesterday_button_line);
		monthLine = month.findViewById(R.id.month_button_line);
		yearLine = year.findViewById(R.id.year_button_line);
		viewContainer = (LinearLayout) view.findViewById(R.id.view_container);
		// Width 0 with a weight lets LinearLayout split the width by weight. The selected card has
		// weight 2 and the others 1, so after the two left margins the chosen card gets half of
		// the remaining width and each other card a quarter.
		saleLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		saleLayout.weight = 2;
		sale = new HomeReportSubView(context, HomeReportSubView.sale);
		sale.setLayoutParams(saleLayout);
		profitLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		profitLayout.weight = 1;
		profitLayout.leftMargin = DimenUtil.dp2px(context, 10);
		profit = new HomeReportSubView(context, HomeReportSubView.profit);
		profit.setLayoutParams(profitLayout);
		collectionLayout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		collectionLayout.weight = 1;
		collectionLayout.leftMargin = DimenUtil.dp2px(context, 10);
		collection = new HomeReportSubView(context, HomeReportSubView.collection);
		collection.setLayoutParams(collectionLayout);
		viewContainer.addView(sale);
		viewContainer.addView(profit);
		viewContainer.addView(collection);
		// This matches viewSelectIndex's initial 0, so the first card starts selected.
		// selectedView only restyles when the index changes, so this starting state has to be set
		// here directly.
		sale.selected();
		profit.deSelected();
		collection.deSelected();
		sale.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				HomeReportSubView subView = (HomeReportSubView) v;
				selectedView(subView);
			}
		});
		profit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				HomeReportSubView subView = (HomeReportSubView) v;
				selectedView(subView);
			}
		});
		collection.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				HomeReportSubView subView = (HomeReportSubView) v;
				selectedView(subView);
			}
		});
	}

	/**
	 * The card to widen is passed first. The other two are treated alike, so their order does not
	 * matter. The weights are edited in place on the cards' existing layout params.
	 */
	private void changeSelectedView(HomeReportSubView selectedView, HomeReportSubView otherView,
			HomeReportSubView anotherView) {
		selectedView.selected();
		otherView.deSelected();
		anotherView.deSelected();
		LinearLayout.LayoutParams selectedParams = (LinearLayout.LayoutParams) selectedView.getLayoutParams();
		LinearLayout.LayoutParams otherParams = (LinearLayout.LayoutParams) otherView.getLayoutParams();
		LinearLayout.LayoutParams anotherParams = (LinearLayout.LayoutParams) anotherView.getLayoutParams();
		selectedParams.weight = 2;
		otherParams.weight = 1;
		anotherParams.weight = 1;
	}

	private void buttonStatusChange(View view) {
		// All four tabs are reset to the plain style (hidden underline, fontsize_14, color_666666)
		// before the tapped one is highlighted, so only that tab stands out.
		todayLine.setVisibility(View.INVISIBLE);
		yesterdayLine.setVisibility(View.INVISIBLE);
		monthLine.setVisibility(View.INVISIBLE);
		yearLine.setVisibility(View.INVISIBLE);
		todayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
		todayTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
		yesterdayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
		yesterdayTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
		monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
		monthTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
		yearTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(com.telvolia.core.R.dimen.fontsize_14));
		yearTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
		// The matched tab gets a visible underline, fontsize_15 and color_27337D.
		// buttonSelectIndex records 0 to 3 in tab order, which is also the index into dataSource.
		if (view.equals(today)) {
			todayLine.setVisibility(View.VISIBLE);
			todayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
			todayTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_27337D));
			buttonSelectIndex = 0;
		} else if (view.equals(yesterday)) {
			yesterdayLine.setVisibility(View.VISIBLE);
			yesterdayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
			yesterdayTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_27337D));
			buttonSelectIndex = 1;
		} else if (view.equals(month)) {
			monthLine.setVisibility(View.VISIBLE);
			monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
			monthTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_27337D));
			buttonSelectIndex = 2;
		} else if (view.equals(year)) {
			yearLine.setVisibility(View.VISIBLE);
			yearTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(com.telvolia.core.R.dimen.fontsize_15));
			yearTitle.setTextColor(getResources().getColor(com.zalderex.R.color.color_27337D));
			buttonSelectIndex = 3;
		}

		// With no model for this tab only the tab styling changes. Otherwise the tab picks its model by
		// position, and that model's first three items fill sale, profit and collection. Further
		// items are ignored, and a card with no item keeps its earlier content.
		if (buttonSelectIndex < dataSource.size()) {
			HomeReportModel item = null;

			// The model is chosen by comparing the view again. This agrees with buttonSelectIndex
			// because the branch above set the index from the same view, and the size check
			// guarantees that index exists.
			if (view.equals(today)) {
				item = dataSource.get(0);
			} else if (view.equals(yesterday)) {
				item = dataSource.get(1);
			} else if (view.equals(month)) {
				item = dataSource.get(2);
			} else if (view.equals(year)) {
				item = dataSource.get(3);
			}
			for (int i = 0; i < item.getItems().size(); i++) {
				HomeReportModel.HomeReportSubModel sub = item.getItems().get(i);
				switch (i) {
				case 0:
					sale.setView(sub.getMenupicurl(), sub.getMenuname(), sub.getMenustatistics(), sub.getDetailpicurl(),
							sub.getMenuid());
					break;
				case 1:
					profit.setView(sub.getMenupicurl(), sub.getMenuname(), sub.getMenustatistics(), sub.getDetailpicurl(),
							sub.getMenuid());
					break;
				case 2:
					collection.setView(sub.getMenupicurl(), sub.getMenuname(), sub.getMenustatistics(), sub.getDetailpicurl(),
							sub.getMenuid());
					break;
				}
			}
			// Re-applies the card remembered in viewSelectIndex. Because that index is unchanged,
			// selectedView does not call changeSelectedView here, so the widths stay as they are
			// and the selected card's center image keeps what its last selected() call loaded.
			switch (viewSelectIndex) {
			case 0:
				selectedView(sale);
				break;
			case 1:
				selectedView(profit);
				break;
			case 2:
				selectedView(collection);
				break;
			}
		}

	}

	// 0:销售 1:毛利 2:收款
	private void selectedView(HomeReportSubView view) {
		// Tapping the already selected card only re-stores the index. Tapping another card makes
		// it the wide selected one and deselects the other two.
		if (view.equals(sale)) {
			if (viewSelectIndex != 0) {
				changeSelectedView(sale, profit, collection);
			}
			viewSelectIndex = 0;
		} else if (view.equals(profit)) {
			if (viewSelectIndex != 1) {
				changeSelectedView(profit, sale, collection);
			}
			viewSelectIndex = 1;
		} else if (view.equals(collection)) {
			if (viewSelectIndex != 2) {
				changeSelectedView(collection, profit, sale);
			}
			viewSelectIndex = 2;
		}
	}

	public void setDataSource(ArrayList<HomeReportModel> datasource) {
		// Only the first four models name tabs. With fewer than four models, the later tab titles
		// keep their previous text.
		for (int i = 0; i < datasource.size(); i++) {
			HomeReportModel model = datasource.get(i);
			switch (i) {
			case 0:
				todayTitle.setText(model.getName());
				break;
			case 1:
				yesterdayTitle.setText(model.getName());
				break;
			case 2:
				monthTitle.setText(model.getName());
				break;
			case 3:
				yearTitle.setText(model.getName());
				break;
			}
		}
		dataSource = datasource;

		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) year.getLayoutParams();
		// With exactly three models, the year tab gets weight 0 and so no share of the leftover
		// width. Any other count, including zero or more than four, gives it weight 1.
		if (datasource.size() == 3) {
			param.weight = 0;
		} else {
			param.weight = 1;
		}
		// Re-runs the tab logic for the remembered tab so the cards show the new data. For
		// example, if the fourth tab was selected and the new list has three models, index 3 is
		// not below 3, so only the styling is re-applied and the cards keep their old content.
		switch (buttonSelectIndex) {
		case 0:
			buttonStatusChange(today);
			break;
		case 1:
			buttonStatusChange(yesterday);
			break;
		case 2:
			buttonStatusChange(month);
			break;
		case 3:
			buttonStatusChange(year);
			break;
		}

	}
}
