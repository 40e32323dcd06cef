/*
 * Shows a paged list of bills fetched from the ERP server, grouped under date headers in an
 * expandable list. onCreate builds the query and views, then loadListData posts param under the
 * method name in functype. Its success listener appends rows to modelsList, and groupByDate
 * rebuilds every group and child item from that whole list through makeUp and spanMsg. Scrolling
 * to the bottom calls onLoadMore, which loads the next page without clearing, while a new search
 * or a request-101 result restarts at the first page and clears. The isLoading, isLoadMore and
 * hasLoadMore flags are shared across these paths to keep one request in flight and stop paging at
 * the end.
 */
package com.nordenia.business.bills;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.adapter.BillListAdapter;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillListItemModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryConditionParentActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;
import com.telvolia.core.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter reads groupList and childList directly, so both must stay the same length and in the
 * same order; subclasses set functype, vchtype and jur and may override the protected hooks.
 */
public class BillListParentActivity extends ActivitySupportParent implements IXListViewLoadMore, BillListAdapter.OnChildItemClickListener {
	protected String functype = "";
	protected String title = "";
	protected int vchtype = 0;
	protected boolean showKtype = true;
	/**
	 * JSON key read for each row's name column; initParams sets it to cfullname.
	 */
	protected String FULLNAME_KEY; // 供应商或者客户
	protected String USERCODE_KEY;

	protected int pageSize;// 一页显示的条数
	protected int pageIndex; // 页数
	/**
	 * Total rows the server reports for the current query; refreshList compares it with the rows
	 * held to decide whether more pages remain.
	 */
	protected int recourdCount; // 符合条件的总数量

	protected QueryParam param;
	/**
	 * groupList holds one date per group and childList the rows of the group at the same index;
	 * groupByDate rebuilds both from modelsList.
	 */
	private List<String> groupList;
	private List<List<BillListAdapterItem>> childList;

	private BillListAdapter adapter;

	private XExpandableListView mListView;
	private TextView tvQty;
	private TextView tvTitle;
	private RelativeLayout rlytTotal;

	private BaseDialog dialog;
	private int REQUEST_TO_QUERY_CONDITION = 11;
	/**
	 * Only when this is true does a failed request roll pageIndex back.
	 */
	private boolean isLoadMore = false; // 是否是加载更多数据
	private boolean hasLoadMore = true; // 是否还有更多数据
	/**
	 * Set before each request and cleared in both listeners; onLoadMore returns early while it is
	 * true, so scrolling cannot stack requests.
	 */
	private boolean isLoading = false; // 是否正在请求数据
	private List<BillListItemModel> modelsList; // 用于保存模型数据
	private TextView tvTotal;

	/**
	 * Passed to RecheckMenuJur.getDetailJur in makeUp to decide whether totals are shown or
	 * masked.
	 */
	public String jur;

	/**
	 * String ids of the left-column labels; their order must match the order of the values makeUp
	 * puts in the right column, line for line.
	 */
	protected int[] lefMsgId;

	public BillListParentActivity() {
		super();
		lefMsgId = new int[] { R.string.bill_list_billnumber, R.string.bill_list_billtotal, R.string.bill_list_etype };
		this.jur = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams();
		setContentView(com.nordenia.wlbmiddleware.R.layout.activity_bill_list_parent);
		initViews();
		loadListData(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(com.nordenia.wlbmiddleware.R.menu.bill_list_parent_menu, menu);
		// The add-bill item is inflated but hidden; only the search item stays visible.
		menu.findItem(com.nordenia.wlbmiddleware.R.id.bill_list_parent_menu_add_bill).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { // 添加菜单的事件
		int id = item.getItemId();
		// Any menu action counts as a fresh request, so a later failure will not roll back the
		// page index.
		isLoadMore = false;
		switch (id) {
			case com.nordenia.wlbmiddleware.R.id.bill_list_parent_menu_add_bill:
				BillFactory.newBill(this, vchtype);
				break;
			case com.nordenia.wlbmiddleware.R.id.bill_list_parent_menu_search:
				Intent intent = new Intent(mContext, QueryConditionParentActivity.class);
				// The current query goes to the condition screen and comes back edited in
				// onActivityResult under the same extra key.
				intent.putExtra("param", param);
				startActivityForResult(intent, REQUEST_TO_QUERY_CONDITION);
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	protected void initParams() {
		param = new QueryParam();
		// Default salesperson condition is the all entry with an empty id.
		param.etype = new QueryItem(getString(com.telvolia.core.R.string.query_condition_etypeid), getString(com.telvolia.core.R.string.inventory_all), "");
		pageSize = 20;
		pageIndex = 0;
		recourdCount = 0;
		FULLNAME_KEY = "cfullname";
		USERCODE_KEY = "cusercode";
	}

	/**
	 * The loading dialog is shown here and dismissed only by the request listeners.
	 */
	private void initViews() {
		mListView = (XExpandableListView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_list_explistview);
		mListView.setChildDivider(this.getResources().getDrawable(com.nordenia.wlbmiddleware.R.drawable.billlist_chileitem_divider));
		tvQty = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_list_tvqty);
		tvTitle = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_list_tvtitle);
		tvTotal = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.bill_list_tvtotal);
		rlytTotal = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.bill_list_rlyttotal);
		dialog = new PaoPaoDialog();
		dialog.show(getSupportFragmentManager());

		groupList = new ArrayList<String>();
		childList = new ArrayList<List<BillListAdapterItem>>();
		modelsList = new ArrayList<BillListItemModel>();
		adapter = new BillListAdapter(this, groupList, childList);
		mListView.setAdapter(adapter);
		mListView.setPullLoadEnable(this);
		// Returning true consumes group clicks, so groups, all expanded by groupByDate, cannot be
		// collapsed by tapping.
		mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Loads the next page only when the last row is on screen, its bottom sits exactly
				// at the list's bottom edge and hasLoadMore is true; onLoadMore also ignores the
				// call while a request is running.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					View lastVisibleItemView = mListView.getChildAt(mListView.getChildCount() - 1);
					if (hasLoadMore && lastVisibleItemView != null && lastVisibleItemView.getBottom() == mListView.getHeight()) {
						onLoadMore();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_TO_QUERY_CONDITION) {
				if (data != null) {
					// The edited query replaces the old one outright; paging restarts at the first
					// page with clearData true, so old rows are dropped when the response arrives.
					param = (QueryParam) data.getSerializableExtra("param");
					recourdCount = 0; // 必须在local之前
					pageIndex = 0;
					param.pageindex = pageIndex;
					loadListData(true);
				}
			} else if (requestCode == 101) { // 删除单据返回，重新加载
				// Resetting isLoadMore keeps a failed reload from stepping pageIndex back to minus
				// one.
				isLoadMore = false;
				recourdCount = 0;
				pageIndex = 0;
				param.pageindex = pageIndex;
				loadListData(true);
			}
		}
	}

	protected void loadListData(final boolean clearData) {
		isLoading = true;
		// Sends param as the json request parameter under the method in functype, with the
		// library's default dialog turned off because this screen shows its own.
		LiteHttp.with(this).method(functype).erpServer().doNotUseDefaultDialog().requestParams("json", generateJSONString()).successListener(new LiteHttp.SuccessListener() {
			@Override
			public void onSuccess(int statusCode, String httpHeaders, String text, JSONObject jsonObject) {
				dialog.dismiss();
				isLoading = false;
				// Old rows are cleared only when the response arrives, so the list keeps showing
				// them while a reload is pending.
				if (clearData) {
					childList.clear();
					groupList.clear();
					modelsList.clear();
					adapter.notifyDataSetChanged();
				}
				try {
					if (jsonObject.getInt("code") != 0) {
						showToast(jsonObject.getString("msg"));
						return;
					}
					JSONObject json = jsonObject.getJSONObject("json");
					// recordcount replaces the stored total on every response, while rows are
					// appended to modelsList.
					recourdCount = json.getInt("recordcount");
					JSONArray array = json.getJSONArray("detail");
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						modelsList.add(getModelFromJson(object));
					}
					groupByDate();
					// A page shorter than 20 rows is taken as the last one, overriding the
					// hasLoadMore value refreshList has just set from the counts.
					if (array.length() < 20) {
						mListView.hidePullLoad();
						hasLoadMore = false;
					}
				} catch (JSONException e) {
					// A malformed response offers a reload; rows parsed before the bad one stay in
					// modelsList but are not regrouped.
					mListView.showReload();
					dialog.dismiss();
					e.printStackTrace();
				}
			}
		}).failureListener(new LiteHttp.FailureListener() {
			@Override
			public void onFailure(Exception error) {
				isLoading = false;
				mListView.showReload();
				dialog.dismiss();
				// Only a load-more failure rewinds: pageIndex 3 goes back to 2 and with pagesize
				// 20 the offset becomes 40, so the next scroll asks for the same page again.
				if (isLoadMore) {
					pageIndex--;
					param.pageindex = pageIndex * param.pagesize;
				}
			}
		}).post();
	}

	/**
	 * date, vchcode, the FULLNAME_KEY column, efullname, billnumber and billstatus are required
	 * and throw JSONException when absent; afullname and total are optional, and a total of 12.5
	 * is stored as ￥12.5.
	 */
	protected BillListItemModel getModelFromJson(JSONObject object) throws JSONException {
		BillListItemModel model = new BillListItemModel();
		model.setDate(object.getString("date"));
		model.setVchcode(object.getString("vchcode"));
		model.setFullname(object.getString(FULLNAME_KEY));
		if (object.has("afullname"))
			model.setAfullname(object.getString("afullname"));
		model.setCtype(object.getString("efullname"));
		if (object.has("total"))
			model.setTotal("￥" + object.getString("total").toString());
		model.setBillnumber(object.getString("billnumber"));
		model.setStatus(object.getString("billstatus"));
		return model;
	}

	/**
	 * Rebuilds every group from the full modelsList, so it can run after each page. Consecutive
	 * rows with the same date share a group in server order, so dates A, A, B, A give groups A (2
	 * rows), B (1), A (1). With no rows the groups are left untouched but the list is still
	 * refreshed.
	 */
	protected void groupByDate() {
		mListView.stopLoadMore();
		if (modelsList.size() > 0) {
			groupList.clear();
			childList.clear();
			String date = new String();
			date = modelsList.get(0).getDate();
			List<BillListAdapterItem> list = new ArrayList<BillListAdapterItem>();
			groupList.add(date);
			childList.add(list);
			for (BillListItemModel p : modelsList) {
				if (p.getDate().equals(date)) {
					list.add(makeUp(p));
				} else {
					date = new String(p.getDate());
					list = new ArrayList<BillListAdapterItem>();
					groupList.add(date);
					list.add(makeUp(p));
					childList.add(list);
				}
			}

			for (int i = 0; i < groupList.size(); i++) {
				mListView.expandGroup(i);
			}
		}
		refreshList();
	}

	/**
	 * Builds a fresh label list for each row from lefMsgId, every label in the default color and
	 * normal style.
	 */
	protected List<MsgItem> getLeftMsg() {
		List<MsgItem> result = new ArrayList<MsgItem>();
		for (int i : lefMsgId) {
			result.add(new MsgItem(getString(i), "default", "default", MsgItem.LEFT));
		}
		return result;
	}

	/**
	 * hasLoadMore stays true only while fewer rows are held than the server total, e.g. 40 of 45.
	 */
	public void refreshList() {
		adapter.notifyDataSetChanged();
		int count = modelsList.size(); // 获取单据数
		if (count < recourdCount) {
			hasLoadMore = true;
		} else {
			hasLoadMore = false;
		}
		mListView.hidePullLoad(recourdCount, count); // 刷新ListView
	}

	/**
	 * Subclasses can override this to send a different request body.
	 */
	protected String generateJSONString() {
		return param.json();
	}

	@Override
	public void onLoadMore() {
		if (isLoading) {
			return;
		}
		isLoadMore = true;
		pageIndex++;
		param.pageindex = pageIndex * param.pagesize;
		loadListData(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the same page name as onPageEnd in onPause so the start and end of the visit match.
		StatService.onPageStart(this, "BillListParentActivityp 列表的父类界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "BillListParentActivityp 列表的父类界面");
	}

	/**
	 * 子类可以重写这个方法
	 */
	@Override
	public void ItemClick(int groupPosition, int childPostion) {

		// Positions index childList directly, so they must come from the adapter built on the
		// current lists.
		BillListAdapterItem item = childList.get(groupPosition).get(childPostion);
		doSomethingOnItemClick(item);
	}

	/**
	 * Empty by default, so a row tap does nothing unless a subclass overrides it.
	 */
	protected void doSomethingOnItemClick(BillListAdapterItem item) {

	}

	/**
	 * Right column holds, in order, bill number, total and salesperson, matching the left labels
	 * from lefMsgId; the total becomes ConstValue.PASWORDDISP when
	 * RecheckMenuJur.getDetailJur(jur) is false.
	 */
	protected BillListAdapterItem makeUp(BillListItemModel p) {
		List<MsgItem> rightMsgList = new ArrayList<MsgItem>();
		// Position 1 is the value of MsgItem.RIGHT.
		rightMsgList.add(new MsgItem(p.getBillnumber(), "default", "default", 1));

		if (RecheckMenuJur.getDetailJur(jur)) {
			rightMsgList.add(new MsgItem(p.getTotal(), "blue", "default", MsgItem.RIGHT));
		} else {
			rightMsgList.add(new MsgItem(ConstValue.PASWORDDISP, "blue", "default", MsgItem.RIGHT));
		}

		rightMsgList.add(new MsgItem(p.getCtype(), "default", "default", MsgItem.RIGHT));

		BillListAdapterItem item = new BillListAdapterItem();
		item.fullname = p.getFullname();
		item.usercode = p.getUsercode();
		item.vchtype = p.getVchtype();
		item.vchcode = p.getVchcode();
		item.status = p.getStatus();
		item.leftMsg = spanMsg(getLeftMsg());
		item.rightMsg = spanMsg(rightMsgList);
		return item;
	}

	/**
	 * Row data handed to the adapter: identifiers for the click hook plus the two styled text
	 * columns.
	 */
	public class BillListAdapterItem { // 设置左右两侧的子项属性
		public String afullname;
		public String fullname;
		public String status; // 单据状态
		public String usercode;
		public String vchtype; // 单据类型
		public String vchcode;
		public SpannableStringBuilder leftMsg; // 左侧信息
		public SpannableStringBuilder rightMsg; // 右侧信息

		/**
		 * Ids default to 0 and text fields to empty strings.
		 */
		public BillListAdapterItem() {
			this.fullname = "";
			this.usercode = "";
			this.vchtype = "0";
			this.vchcode = "0";
			this.afullname = "";
			this.fullname = "";
			this.status = "";
		}
	}

	/**
	 * Inner, not static, because setColor reads the activity's resources, so each instance needs
	 * an enclosing activity.
	 */
	public class MsgItem { // 用于设置信息显示的Item
		public static final int RIGHT = 1;
		public static final int LEFT = 2;

		private String msg;
		private int color;
		private int fontStyle;
		private int position;

		public MsgItem(String msg, String color, String fontStyle, int position) {
			this.setMsg(msg);
			this.setColor(color);
			this.setFontStyle(fontStyle);
			this.setPosition(position);
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public int getColor() {
			return color;
		}

		/**
		 * Only blue maps to the blue color resource; default and any other name fall back to the
		 * grey one.
		 */
		public void setColor(String color) {
			if (color.equals("blue")) {
				this.color = getResources().getColor(com.zalderex.R.color.color_4F60CB);
			} else if (color.equals("default")) {
				this.color = getResources().getColor(com.zalderex.R.color.color_666666);
			} else {
				this.color = getResources().getColor(com.zalderex.R.color.color_666666);
			}
		}

		public int getFontStyle() {
			return fontStyle;
		}

		/**
		 * Only bold gives Typeface.BOLD; every other name gives normal.
		 */
		public void setFontStyle(String fontStyle) {
			if (fontStyle.equals("bold")) {
				this.fontStyle = Typeface.BOLD;
			} else if (fontStyle.equals("default")) {
				this.fontStyle = Typeface.NORMAL;
			} else {
				this.fontStyle = Typeface.NORMAL;
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getPosition() {
			return this.position;
		}

	}

	/**
	 * Joins messages with newlines and colors and styles each message's own range. For A12 then ￥5
	 * the text is A12, newline, ￥5: the first span covers 0 to 3, the second 4 to 6. Empty
	 * messages get no span but still take a line.
	 */
	protected SpannableStringBuilder spanMsg(List<MsgItem> msgList) {
		SpannableStringBuilder style = new SpannableStringBuilder();
		for (int i = 0; i < msgList.size(); i++) {
			MsgItem m = msgList.get(i);
			style.append(m.getMsg());
			if (!m.getMsg().equals("")) {
				// Start is taken from the length after the append, so it lands on the message just
				// added.
				int st = style.toString().length() - m.getMsg().length();
				int ed = style.toString().length();
				style.setSpan(new ForegroundColorSpan(m.getColor()), st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				style.setSpan(new StyleSpan(m.getFontStyle()), st, ed, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			if (i < (msgList.size() - 1))
				style.append("\n");
		}

		return style;
	}

}
