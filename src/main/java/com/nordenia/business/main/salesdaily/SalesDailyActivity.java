/*
 * Shows a one-day sales report for one salesman and passes the same figures to a print screen.
 * onCreate runs initData, which picks the title from the "pageparam" extra and sets today's date,
 * the operator id and a fresh print model. It then runs initView, which binds the views and calls
 * doHttp. doHttp posts the date and etypeid to the server, and showView writes each returned total
 * both to the screen and to printModel, so the print menu prints the last loaded report. Picking a
 * date in the calendar header, or a salesman through the query screen, changes timeDate or etypeid
 * and fetches again.
 */
package com.nordenia.business.main.salesdaily;

import com.nordenia.wlbonline.report.adapter.SalesDailyAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.message.QueryConditionParentActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.SalesDailyPrint;
import com.nordenia.wlbbusinesscommon.wlbprint.model.SalesDailyModel;
import com.nordenia.wlbbusinesscommon.wlbprint.model.SalesDailyModelToPrint;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbcore.view.MMListViewForScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDailyActivity extends ActivitySupportParent {
	private CalendarHeaderView calendarView;
	private SimpleDateFormat format;
	/**
	 * Kept in yyyy-MM-dd form; it is both the date sent in the request and the date printed.
	 */
	private String timeDate;  //保存日期
	/**
	 * Sent as "etypeid" with every request; it starts as the OPERATORID value and is replaced by
	 * the id of the salesman picked in the query screen.
	 */
	private String etypeid;  //保存用户id
	/**
	 * The salesman name copied into printModel on print; it starts as the OPEARTORNAME value.
	 */
	private String name;
	private MMListViewForScrollView mListView;
	private SalesDailyAdapter adapter;
	/**
	 * Query conditions passed to the query screen and read back from it; its etype item holds the
	 * chosen salesman as value (the name) and id.
	 */
	public QueryParam param;

	private int dayofMonth;
	private int dayOfWeek;

	// 这几个控制整个view显示的控件
	private MMListViewForScrollView mListViewTwo;
	private LinearLayout linear_sales_all;
	private LinearLayout linear_sales_amount;
	private LinearLayout linear_sales_amount_two;
	private LinearLayout linear_return_amount;

	private LinearLayout linear__preferential_amount;
	private LinearLayout linear_receivable_amount;
	private LinearLayout linear_all_amount;

	private LinearLayout linear_sales;  //销售头布局
	private TextView text_sales;        //销售总额
	private LinearLayout linear_week;
	private LinearLayout linear_head;
	private TextView text_sales_daily_date; //当前日期
	private EllipsizeTextView text_sales_daily_salesman; //销售员
	private TextView text_sales_daily_sales_amount; //销售金额
	private TextView text_sales_daily_sales_amount_two; //销售金额
	private TextView text_sales_daily_return_amount;  //退货金额
	private TextView text_sales_daily_preferential_amount;//优惠金额
	private TextView text_sales_daily_receivable_amount;  //应收金额
	private TextView text_sales_daily_all_amount;         //实收金额
	private EditText edit_sales_daily_remarks;  //备注
	private TextView text_sales_daily_print_time; //打印日期
	/**
	 * Collects the title, totals and detail rows of the last response; the print menu adds
	 * remarks, times and name before handing it to the print screen.
	 */
	private SalesDailyModelToPrint printModel;

	private ScrollView scrollView;

	private TextView text_title;

	private Intent intent;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales_daily);

		initData();

		initView();

		setListener();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_sales_daily, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both cases build their own intent and then fall through to the superclass call.
		Intent intent = null;
		switch (item.getItemId()) {
			// TO_SELECT_DATE must match the case in onActivityResult, or the chosen salesman is
			// ignored.
			case R.id.menu_sales_daily_persion:
				intent = new Intent(mContext, QueryConditionParentActivity.class);
				intent.putExtra("param", param);
				startActivityForResult(intent, ConstResult.TO_SELECT_DATE);
				break;
			case R.id.menu_sales_daily_print:

				// An empty remarks field prints as an empty string rather than null.
				if (!TextUtils.isEmpty(edit_sales_daily_remarks.getText())) {
					printModel.setRemarks(edit_sales_daily_remarks.getText().toString());
				} else {
					printModel.setRemarks("");
				}
				// Print time and report time both take the report date, not the moment of
				// printing.
				printModel.setPrintTime(String.valueOf(timeDate));
				printModel.setTime(String.valueOf(timeDate));
				printModel.setName(name);
				intent = new Intent(this, SalesDailyPrint.class);
				intent.putExtra("printmodel", printModel);
				startActivity(intent);
				break;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Must run before initView, which reads title; if pageparam is not "1", "2" or "3", title
	 * stays null and the action bar and header get no text.
	 */
	public void initData() {
		intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		String pageparam = bundle.getString("pageparam");
		switch (pageparam) {
			case "1":
				title = getString(com.telvolia.core.R.string.sales_daily_body_title_one);
				break;
			case "2":
				title = getString(com.telvolia.core.R.string.sales_daily_body_title_two);
				break;
			case "3":
				title = getString(com.telvolia.core.R.string.sales_daily_body_title_third);
				break;
		}
		// The same format writes timeDate here and parses dates from the calendar header, so
		// timeDate always has one pattern.
		format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date date = new Date();
		timeDate = format.format(date);
		etypeid = AppConfig.getAppParams().getValue("OPERATORID");
		printModel = new SalesDailyModelToPrint();
		printModel.setTitle(title);

	}


	/**
	 * Binds every view before calling doHttp, because showView writes to the fields found in
	 * initBodyView and initHideView; calling doHttp earlier would leave them null when the
	 * response is shown.
	 */
	public void initView() {
		name = AppConfig.getAppParams().getValue("OPEARTORNAME");
		param = new QueryParam();
		// The default salesman item has an empty id and the "all" label, and it is what the query
		// screen first receives.
		param.etype = new QueryItem(getString(com.telvolia.core.R.string.query_condition_etypeid), getString(com.telvolia.core.R.string.inventory_all), "");
		getActionBar().setTitle(title);

		initHeadView();

		initBodyView();

		initHideView();

		doHttp();

	}

	private void initHideView() {
		linear_sales_all = (LinearLayout) findViewById(R.id.linear_sales_all);  //销售所有
		linear_sales = (LinearLayout) findViewById(R.id.linear_sales);  //销售头
		linear_sales_amount = (LinearLayout) findViewById(R.id.linear_sales_amount); //销售金额
		linear_sales_amount_two = (LinearLayout) findViewById(R.id.linear_sales_amount_two); //销售金额2
		linear_return_amount = (LinearLayout) findViewById(R.id.linear_return_amount); //退货金额
		linear__preferential_amount = (LinearLayout) findViewById(R.id.linear__preferential_amount); //优惠金额
		linear_receivable_amount = (LinearLayout) findViewById(R.id.linear_receivable_amount); //应收金额
		linear_all_amount = (LinearLayout) findViewById(R.id.linear_all_amount); //实收金额

	}

	private void initBodyView() {
		text_title = (TextView) findViewById(R.id.text_title);
		text_title.setText(title);
		text_sales_daily_date = (TextView) findViewById(R.id.text_sales_daily_date);
		text_sales_daily_date.setText(String.valueOf(timeDate));

		text_sales_daily_salesman = (EllipsizeTextView) findViewById(
				R.id.text_sales_daily_salesman);
		text_sales_daily_salesman.setText(AppConfig.getAppParams().getValue("OPEARTORNAME"));
		text_sales = (TextView) findViewById(R.id.text_sales);
		text_sales_daily_sales_amount = (TextView) findViewById(R.id.text_sales_daily_sales_amount);
		text_sales_daily_sales_amount_two = (TextView) findViewById(R.id.text_sales_daily_sales_amount_two);
		text_sales_daily_sales_amount_two.setVisibility(View.GONE);
		text_sales_daily_sales_amount.setVisibility(View.VISIBLE);
		text_sales_daily_return_amount = (TextView) findViewById(R.id.text_sales_daily_return_amount);
		text_sales_daily_return_amount.setVisibility(View.VISIBLE);
		text_sales_daily_preferential_amount = (TextView) findViewById(R.id.text_sales_daily_preferential_amount);
		text_sales_daily_receivable_amount = (TextView) findViewById(R.id.text_sales_daily_receivable_amount);
		text_sales_daily_all_amount = (TextView) findViewById(R.id.text_sales_daily_all_amount);

		text_sales_daily_print_time = (TextView) findViewById(R.id.text_sales_daily_print_time);
		text_sales_daily_print_time.setText(String.valueOf(timeDate));

		edit_sales_daily_remarks = (EditText) findViewById(R.id.edit_sales_daily_remarks);//备注

		mListView = (MMListViewForScrollView) findViewById(R.id.mListView); //明细列表试图
		// Disabled, so the detail rows are for display only.
		mListView.setEnabled(false);

		scrollView = (ScrollView) findViewById(niuedu.com.R.id.scrollView);
		scrollView.scrollTo(0, 0);


	}


	private void initHeadView() {
		calendarView = (CalendarHeaderView) findViewById(R.id.calendarHeaderView);
		/** 点击日期回调 */
		calendarView.setOnDateChoosedListnener(new CalendarHeaderView.OnDateChoosedListnener() {

			@Override
			public void onDateChoosed(String date) {
				try {
					// Parsing and then reformatting keeps timeDate in yyyy-MM-dd form; a string
					// the format rejects is only logged, and the previous date and report stay on
					// screen.
					timeDate = format.format(format.parse(date));
					text_sales_daily_date.setText(String.valueOf(timeDate));
					doHttp();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Sends {"date": timeDate, "etypeid": etypeid} as the "json" request parameter to the
	 * getsaledailyreport method on the ERPURL server, so the two fields must be set before each
	 * call.
	 */
	public void doHttp() {
		MapBuilder mapBuilder = new MapBuilder();
		String jsonString = mapBuilder.put("date", timeDate).put("etypeid", etypeid).toJson();
		LiteHttp.with(this).method("getsaledailyreport").server(AppConfig.getAppParams().getValue("ERPURL")).requestParams("json", jsonString).successListener(new LiteHttp.SuccessListener() {
			@Override
			public void onSuccess(int httpcode, String httpmsg, String httpStrUrl, JSONObject httpJsonObject) {
				Log.e("msg", "销售日报" + httpJsonObject + "数据");
				try {
					// An httpcode of 0 means success and the report sits under the "json" key; any
					// other code shows the server's "msg" as a toast.
					if (httpcode == 0) {
						JSONObject jsonArray = httpJsonObject.getJSONObject("json");
						showView(jsonArray);
					} else {
						showToast(httpJsonObject.getString("msg"));
					}
				} catch (JSONException e) {
					showToast(com.nordenia.wlbgmpad.R.string.receive_package_error);
				}
			}
		}).post();
	}

	/**
	 * Each total follows one pattern: if the key is present, its string goes to the screen with a
	 * "¥ " prefix and to printModel bare; if absent, both get "0.00". For example, netsales
	 * "12.50" shows as "¥ 12.50" and prints as "12.50". Every row is made visible in both
	 * branches, and the second sales amount row is always hidden.
	 */
	public void showView(JSONObject jsonArray) throws JSONException {

		// Returns to the top, so a reload for a new date or salesman starts at the summary.
		scrollView.smoothScrollTo(0, 0); //滚动scrollview 滚动到指定的位置

		linear_sales_all.setVisibility(View.VISIBLE);

		if (!jsonArray.has("netsales")) {
			linear_sales.setVisibility(View.VISIBLE);
			text_sales.setText("¥ " + "0.00");
			printModel.setNetsales("0.00");

		} else {
			linear_sales.setVisibility(View.VISIBLE);
			text_sales.setText("¥ " + jsonArray.getString("netsales"));
			printModel.setNetsales(jsonArray.getString("netsales"));
		}

		if (jsonArray.has("saletotal")) {
			linear_sales_amount.setVisibility(View.VISIBLE);
			linear_sales_amount_two.setVisibility(View.GONE);
			text_sales_daily_sales_amount.setText("¥ " + jsonArray.getString("saletotal"));
			printModel.setSaletotal(jsonArray.getString("saletotal"));
		} else {
			linear_sales_amount.setVisibility(View.VISIBLE);
			linear_sales_amount_two.setVisibility(View.GONE);
			text_sales_daily_sales_amount.setText("¥ " + "0.00");
			printModel.setSaletotal("0.00");
		}

		if (jsonArray.has("backtotal")) {
			linear_return_amount.setVisibility(View.VISIBLE);
			text_sales_daily_return_amount.setText("¥ " + jsonArray.getString("backtotal"));
			printModel.setBacktotal(jsonArray.getString("backtotal"));
		} else {
			linear_return_amount.setVisibility(View.VISIBLE);
			text_sales_daily_return_amount.setText("¥ " + "0.00");
			printModel.setBacktotal("0.00");
		}
		if (jsonArray.has("preferentialtotal")) {
			linear__preferential_amount.setVisibility(View.VISIBLE);
			text_sales_daily_preferential_amount.setText("¥ " + jsonArray.getString("preferentialtotal"));
			printModel.setPreferentialtotal(jsonArray.getString("preferentialtotal"));
		} else {
			text_sales_daily_preferential_amount.setText("¥ " + "0.00");
			printModel.setPreferentialtotal("0.00");
			linear__preferential_amount.setVisibility(View.VISIBLE);
		}
		if (jsonArray.has("artotal")) {
			linear_receivable_amount.setVisibility(View.VISIBLE);
			text_sales_daily_receivable_amount.setText("¥ " + jsonArray.getString("artotal"));
			printModel.setArtotal(jsonArray.getString("artotal"));
		} else {
			linear_receivable_amount.setVisibility(View.VISIBLE);
			text_sales_daily_receivable_amount.setText("¥ " + "0.00");
			printModel.setArtotal("0.00");
		}
		if (jsonArray.has("gatheringtotal")) {
			linear_all_amount.setVisibility(View.VISIBLE);
			text_sales_daily_all_amount.setText("¥ " + jsonArray.getString("gatheringtotal"));
			printModel.setGatheringtotal(jsonArray.getString("gatheringtotal"));
		} else {
			linear_all_amount.setVisibility(View.VISIBLE);
			text_sales_daily_all_amount.setText("¥ " + "0.00");
			printModel.setGatheringtotal("0.00");
		}

		// The response is parsed twice with Gson into two different SalesDailyModel classes: the
		// print.model list feeds the adapter and the wlbprint list goes to printModel, so both
		// classes must match the detailarray fields.
		if (jsonArray.has("detailarray")) {
			Gson gson = new Gson();
			SalesDailyModel model = gson.fromJson(jsonArray.toString(), SalesDailyModel.class);
			adapter = new SalesDailyAdapter(this, gson.fromJson(jsonArray.toString(), com.nordenia.wlbbusinesscommon.print.model.SalesDailyModel.class).getDetailarray());
			printModel.setDetailarray(model.getDetailarray());
			mListView.setAdapter(adapter);
		} else {
			// Without detailarray, the adapter gets a null list while printModel gets an empty
			// one, so a report with no rows still prints.
			adapter = new SalesDailyAdapter(this, null);
			mListView.setAdapter(adapter);
			printModel.setDetailarray(new ArrayList<>());

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null)
			return;

		// param is replaced whenever data is present, even if resultCode is not RESULT_OK. The
		// name and etypeid change only on RESULT_OK with TO_SELECT_DATE.
		param = (QueryParam) data.getSerializableExtra("param");
		// Only the salesman selection is handled; for any other request code, the new param is
		// kept and nothing else changes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case ConstResult.TO_SELECT_DATE:
					// The new name shows at once and reaches the print model on the next print;
					// the new etypeid is used by the refetch.
					text_sales_daily_salesman.setText(param.etype.value);
					name = param.etype.value;
					etypeid = param.etype.id;
					doHttp();
					break;
			}
		}

	}

	public void setListener() {

	}


	/**
	 * Maps 1 through 12 to the Chinese month name; any other value, such as 0 or 13, returns null.
	 */
	public String toChineseMouth(int mouth) {
		String strChineseMouth = null;
		switch (mouth) {
			case 1:
				strChineseMouth = "一月";
				break;
			case 2:
				strChineseMouth = "二月";
				break;
			case 3:
				strChineseMouth = "三月";
				break;
			case 4:
				strChineseMouth = "四月";
				break;
			case 5:
				strChineseMouth = "五月";
				break;
			case 6:
				strChineseMouth = "六月";
				break;
			case 7:
				strChineseMouth = "七月";
				break;
			case 8:
				strChineseMouth = "八月";
				break;
			case 9:
				strChineseMouth = "九月";
				break;
			case 10:
				strChineseMouth = "十月";
				break;
			case 11:
				strChineseMouth = "十一月";
				break;
			case 12:
				strChineseMouth = "十二月";
				break;
		}

		return strChineseMouth;
	}

}
