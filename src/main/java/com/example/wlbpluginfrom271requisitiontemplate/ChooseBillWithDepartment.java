/*
 * Shows a department's requisition templates from the ERP server as an expandable list and submits
 * the chosen lines as a requisition bill. Each group is a template and its children are that
 * template's detail lines. getIntentData picks the department and builds orderParam, then
 * getChooseBillData fetches a page and refreshListViewWithData appends groups and children to the
 * parallel grouplist and childlist. Check state is stored on the model objects, and the group
 * boxes, the select-all box and the submit button are kept in step with it. Paging works at two
 * levels: onLoadMore fetches more groups, and a child marked loadmore fetches more children
 * through getMorePtypelist. On submit, SubmitBillTool calls back here for the bill header and for
 * the detail rows, which hold only checked lines with a nonzero quantity.
 */
package com.example.wlbpluginfrom271requisitiontemplate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool.OnSubmitListener;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillAskChildModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillAskGroupModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.network.LiteHttp.FailureListener;
import com.telvolia.core.network.LiteHttp.SuccessListener;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.xlistview.IXListViewLoadMore;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.DecimalTextWhatcher.WatcherConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseBillWithDepartment extends ActivitySupportParent implements IXListViewLoadMore, OnClickListener {

	private XExpandableListView choosebill_eplistview;
	/**
	 * Parallel lists: childlist.get(i) holds the children of grouplist.get(i). Every loop over
	 * groups reads childlist with the same index, so entries must be added to and cleared from
	 * both lists together.
	 */
	private ArrayList<ChooseBillAskGroupModel> grouplist;
	private ArrayList<ArrayList<ChooseBillAskChildModel>> childlist;
	private ChooseBillListExpandaleAdapter adapter;
	
	
	/**
	 * Kept enabled only while at least one child is checked; setBtnEnable re-evaluates it after
	 * every change to check state.
	 */
	private Button btn_createsalebill;

	private CheckBox checkAll;//checkBox 全选 or 反全选		
	private String title;
	private LinearLayout ll_chooseAll;

	/**
	 * Department id. It is also stored as the tag of tv_cfullname, and the submitted bill header
	 * reads the id from that tag.
	 */
	private String dtypeid;
	/**
	 * Holds the department and paging values for the group-list request; the same object is reused
	 * and changed across requests.
	 */
	private HttpOrderParam orderParam;
	/**
	 * Offset for the next page of children. It is shared by all groups and is set to the target
	 * group's current child count just before each child request.
	 */
	private String dlypageindex = "0";
	private String dlypagesize = "20";
	
	/**
	 * Page length of 20. It sets ndxpagesize and is the threshold that decides whether a group's
	 * last child shows the load-more row.
	 */
	private static final int MAXPAGELENGTH_NDXLIST= 20;
	private static final int MAXPAGELENGTH_DLYLIST= 20;
	
	/**
	 * Child load-more requests are sent only while this is false; showDataWithOnectype resets it
	 * to false after each group load.
	 */
	private boolean searchBtnClicked = false;
	private String dfullname = "";
	private TextView tv_cfullname;
	private ImageView ivArrowRight;
	
	
	/**
	 * Total group count from the latest list response; hidePullLoad uses it to decide whether more
	 * groups can be loaded.
	 */
	private int recordcount = 0;//总的记录条数
	/**
	 * Guards group-list paging. onLoadMore sets it, and every success, error and failure path of
	 * getChooseBillData clears it.
	 */
	private boolean isLoading = false;
	/**
	 * Guards child paging in getMorePtypelist and is cleared in both its success and failure
	 * callbacks.
	 */
	private boolean isLoadingChild = false;
	private BaseInfoModel model;
	/**
	 * Makes each child row show its quantity and price rows. It is set only by the price menu
	 * item, so once true it stays true.
	 */
	private boolean isShow = false;
	protected void onCreate(Bundle savedInstanceState) {
		// Sets up the views and the adapter over the empty lists, then loads the first page of
		// groups.
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity("ChooseBillWithDepartment", ChooseBillWithDepartment.this);
		setContentView(R.layout.activity_choosebillwithctype);
	
		title = "请购单模板";
		this.setTitle(title);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		choosebill_eplistview = (XExpandableListView) findViewById(R.id.choosebill_eplistview);
		((TextView)findViewById(R.id.label_fullname)).setText(getResources().getText(R.string.choosebill_department));
		tv_cfullname = (TextView)findViewById(R.id.tv_cfullname);
		ivArrowRight = (ImageView)findViewById(R.id.choosebill_ivright);
		ll_chooseAll = (LinearLayout)findViewById(R.id.ll_chooseAll);
		checkAll = (CheckBox) findViewById(R.id.choosebill_checkall);
		btn_createsalebill = (Button)findViewById(R.id.btn_createsalebill);
		tv_cfullname.setOnClickListener(this);
		ivArrowRight.setOnClickListener(this);
		ll_chooseAll.setOnClickListener(this);
		checkAll.setOnClickListener(this);
		btn_createsalebill.setOnClickListener(this);
		grouplist = new ArrayList<ChooseBillAskGroupModel>();
		childlist = new ArrayList<ArrayList<ChooseBillAskChildModel>>();
		adapter = new ChooseBillListExpandaleAdapter(ChooseBillWithDepartment.this);
		choosebill_eplistview.setPullLoadEnable(this);
		choosebill_eplistview.setAdapter(adapter);
		// Must run before the request below, because orderParam stays null until getIntentData
		// builds it.
		getIntentData(getIntent());
		getChooseBillData(GetOrderListFormType.GetOrderListFormTypeNormal, orderParam);
	}

	private void getIntentData(Intent intent) {
		// A BaseInfoModel under "result" wins; otherwise the app's default department is used.
		// Both branches put the name in tv_cfullname, put the id in its tag, and build a new
		// orderParam with isfirstload "1" and page index "0". onActivityResult also calls this
		// with the picker's result intent.
		if(intent.getSerializableExtra("result") != null){
			model =  (BaseInfoModel)intent.getSerializableExtra("result");
			dfullname = model.getFullname();
			dtypeid = model.getTypeid();
			tv_cfullname.setText(dfullname);
			tv_cfullname.setTag(dtypeid);
			orderParam = new HttpOrderParam("1",model.getTypeid(),"0");
		}else{
			dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
			orderParam = new HttpOrderParam("1",dtypeid,"0");
			dfullname = AppSetting.getAppSetting().getDefaultDepart();
			tv_cfullname.setText(dfullname);
			tv_cfullname.setTag(dtypeid);
		}
		
	}
	
	//有选中的商品时才允许提交
	private void setBtnEnable() {
		// One checked child anywhere in any group is enough to enable submit; with no groups
		// loaded the button is disabled.
		boolean checked = false;
		for (ArrayList<ChooseBillAskChildModel> arrcm : childlist) {
			for (ChooseBillAskChildModel ccm : arrcm) {
				if (ccm.checked) {
					checked = true;
					break;
				}
			}
		}
		
		if (!checked) {
			btn_createsalebill.setEnabled(false);
		}else {
			btn_createsalebill.setEnabled(true);
		}
	}
	
	//菜单实例化一个按钮价格
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The inflated menu holds the price item that onOptionsItemSelected handles.
		getMenuInflater().inflate(R.menu.menu_get_historyprice, menu);
		return true;
	}

	//添加按钮价格
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home closes the keyboard and finishes. The price item only acts on its first tap: it
		// sets isShow and redraws the list so getChildView shows the quantity and price rows.
		int resId = item.getItemId();
		if (resId == android.R.id.home) {
			this.closeKeyboard();
			finish();
			ComFunc.hideKeyboard(this);
		}else  if( resId == R.id.menu_price){
			if (!isShow) {
				isShow = true;
				adapter.notifyDataSetChanged();
			}
			
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onBackPressed() {
		// Hides the soft keyboard before the default back handling closes the screen.
		ComFunc.hideKeyboard(this);
		super.onBackPressed();
	}

	//对部门组数据全选进行处理
	private void checkAll() {
		// Applies the select-all box's current state to every group and child, and resets every
		// quantity to "0" in both cases, so selecting all starts each line at zero. If nothing is
		// loaded it returns without touching the button.
		if (grouplist.size() <= 0) {
			return;
		}
		boolean checked = checkAll.isChecked();
		for (int i = 0; i < grouplist.size(); i++) {
			ChooseBillAskGroupModel group = grouplist.get(i);
			group.checked = checked;
			ArrayList<ChooseBillAskChildModel> childArray = childlist.get(i);
			for (int j = 0; j < childArray.size(); j++) {
				ChooseBillAskChildModel child = childArray.get(j);
				child.checked = checked;
				child.deliverqty = "0";
			}
		}
		setBtnEnable();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns true when no checked child has a nonzero quantity. Null or empty quantities count as
	 * zero and unchecked children are ignored. Example: checked children with "0" and "" give
	 * true; a checked child with "2.5" gives false. With no groups it returns true.
	 */
	private boolean checkAllZero() {
		for (int i = 0; i < grouplist.size(); i++) {
			ArrayList<ChooseBillAskChildModel> childArray = childlist.get(i);
			for (int j = 0; j < childArray.size(); j++) {
				ChooseBillAskChildModel child = childArray.get(j);
				if (child.checked) {
					if (!StringUtils.isNullOrEmpty(child.deliverqty)) {
						if (ComFunc.StringToDouble(child.deliverqty) != 0) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	//监听方法
	@Override
	public void onClick(View v) {
		// Routes clicks. The select-all box and its row run checkAll; the department name and its
		// arrow open the department picker; the submit button runs the checks below.
		int resId = v.getId();
		if (resId == R.id.choosebill_checkall || resId == R.id.ll_chooseAll) {
			checkAll();
		} else if (resId == R.id.choosebill_ivright || resId == R.id.tv_cfullname) {
			toMoreDtype();
		} else if (resId == R.id.btn_createsalebill) {
			//提交
			if (RecheckMenuJur.getDetailJur("040205")) {
				if (!tv_cfullname.getText().toString().equals("") && tv_cfullname.getText().toString() != null) {
					if (checkAllZero()) {
						ToastUtils.getInstance().show(this,"您输入的数量为0，不能提交。" );
						
					}else {
						submitHttp();
					}
				}else {
					ToastUtils.getInstance().show(this,"部门不能为空，请录入。");
				}
				
			}else {
				ToastUtils.getInstance().show(this,"你没有保存权限，不能保存！");
			}
		}
	}
	private void submitHttp() {
		// SubmitBillTool is built for the "buyrequisitionbill" bill type with the template-submit
		// method name. The tool calls the listener below to build the bill header and detail rows,
		// and reports the outcome back through it.
		SubmitBillTool tool = new SubmitBillTool(this,"buyrequisitionbill", HttpsMethodName.PLUGINFROM271REQUISITIONTEMPLATESUBMIT, new OnSubmitListener() {

			@Override
			public JSONObject packageBillTitle(boolean asyn, String again, String validremai) {
				// vchcode and timestamp are sent as "0". Both department fields come from the
				// tv_cfullname tag, and the tool passes in the again value. If a JSONException
				// occurs, the partly filled object is still returned.
				JSONObject billTitleArray = new JSONObject();
				try {
					billTitleArray.put("vchcode", "0");
					billTitleArray.put("date", DateTimeUtils.getNowDateString());
					// The default agent id fills both employee fields only when it is longer than
					// three characters, otherwise they are sent empty. Example: "12" is sent as
					// "", while "00001" is sent unchanged.
					billTitleArray.put("reqetypeid", AppSetting.getAppSetting().getDefaultAgentId().length() > 3 ?
							AppSetting.getAppSetting().getDefaultAgentId() :  "");
					billTitleArray.put("etypeid", AppSetting.getAppSetting().getDefaultAgentId().length() > 3 ?
							AppSetting.getAppSetting().getDefaultAgentId():"");
					billTitleArray.put("reqdtypeid", tv_cfullname.getTag());
					billTitleArray.put("dtypeid", tv_cfullname.getTag());
					billTitleArray.put("_type","nomal");
					billTitleArray.put("_typevalue", "");
					billTitleArray.put("guid", BillUtils.getGuid(ChooseBillWithDepartment.this));
					billTitleArray.put("again", again);
					billTitleArray.put("timestamp", "0");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return billTitleArray;
			}
			@Override
			public JSONArray packageBillDetail() {
				// Adds one row, with type id, unit, quantity and line order, for each checked
				// child whose quantity is non-empty and nonzero. Rows follow group order, then
				// child order. Returns an empty array when nothing qualifies.
				JSONArray billDetailArray = new JSONArray();
				for (int i = 0; i < grouplist.size(); i++) {
					ArrayList<ChooseBillAskChildModel> childArray = childlist.get(i);
					for (int j = 0; j < childArray.size(); j++) {
						ChooseBillAskChildModel child = childArray.get(j);
						if (child.checked) {
							JSONObject Detailmodel = new JSONObject();
							if (!StringUtils.isNullOrEmpty(child.deliverqty)) {
								//deliverqty isn't zero can post
								if (ComFunc.StringToDouble(child.deliverqty) != 0) {
									try {
										Detailmodel.put("_typeid", child.get_typeid());
										Detailmodel.put("unit", child.getUnit());
										Detailmodel.put("qty", child.getDeliverqty());
										Detailmodel.put("dlyorder", child.getDlyorder());
										billDetailArray.put(Detailmodel);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
				return billDetailArray;
			}

			@Override
			public void onSubmitSuccsess(String vchcode, String billno) {
				// A successful save closes the screen; the returned vchcode and bill number are
				// not used here.
				finish();
			}

			@Override
			public JSONArray packageBillSN() {
				// No serial-number rows are sent with this bill.
				return null;
			}

			@Override
			public void onPresubmit(String error) {
			}
		});
		// The bill-type save permission is passed to the tool before submit() is called.
		tool.setSavePermission(RecheckMenuJur.getBillSaveJur("buyrequisitionbill"));
		tool.submit();
	} 

	
	
	@Override
	protected void onResume() {
		// When another screen has set the shared preference "shouldclearcheckstate", all
		// selections are cleared once and the flag is written back to false, so the clearing
		// happens once per set.
		super.onResume();
		SharePreferenceUtil sp = new SharePreferenceUtil(this);
		boolean shouldClear = sp.getBoolean("shouldclearcheckstate");
		if (shouldClear) {
			clearCheckState();
			sp.save("shouldclearcheckstate", false);
		}
	}

	private void clearCheckState() {
		// Unchecks every group and child, resets quantities to "0" and unchecks select-all, then
		// refreshes the submit button and the list.
		for (int i = 0; i < grouplist.size(); i++) {
			ChooseBillAskGroupModel group = grouplist.get(i);
			group.checked = false;
			ArrayList<ChooseBillAskChildModel> childArray = childlist.get(i);
			for (int j = 0; j < childArray.size(); j++) {
				ChooseBillAskChildModel child = childArray.get(j);
				child.checked = false;
				child.deliverqty = "0";
			}
		}
		checkAll.setChecked(false);
		setBtnEnable();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * View references for one group row. getGroupView builds a new holder for each row it inflates
	 * and sets it as the view's tag.
	 */
	public class ChooseBillGroupHolder {
		LinearLayout groupcontent;
		CheckBox groupcheckbox;
		EllipsizeTextView tv_date;
		EllipsizeTextView tv_ordernumber;
		TextView tv_summary;// 摘要
	}

	/**
	 * View references for one child row, including the quantity editor and the load-more row that
	 * appears only on a group's last child when it is marked loadmore.
	 */
	public class ChooseBillChildHolder {
		LinearLayout childcontent;
		TextView tvqtytitle;//标准数量
		TextView tv_bfullname;
		TextView tv_UserCode;
		TextView tv_qty;
		TextView tv_price;
		CheckBox checkbox;
		Button btn_plus;// 配货数量加号
		EditText et_deliverqty;// 配货数量
		Button btn_reduce;// 配货数量减号
		RelativeLayout rl_loadmore;// 加载更多
		Button btn_loadmore;// 加载更多文字按钮
		RelativeLayout rl_deliver;// 隐藏的可编辑配货数量
		LinearLayout ll_qty;
		LinearLayout ll_price;
		TextView tv_unitename;
		TextView tvAssignInfo;

	}

	/**
	 * Adapter that reads grouplist and childlist directly. Ids are plain positions and
	 * hasStableIds is false. Its click listeners change the model objects and then call
	 * notifyDataSetChanged so every row redraws from the model.
	 */
	class ChooseBillListExpandaleAdapter extends BaseExpandableListAdapter {

		Context mContext;

		public ChooseBillListExpandaleAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public ChooseBillAskChildModel getChild(int groupPosition, int childPosition) {
			// Both indices must be in range; the group index selects the child list for that
			// group.
			return childlist.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		// 子条目加载更多
		private void getMorePtypelist(String vchcode, final int groupPosition) {
			// Asks for the next page of a group's children, starting at the offset in
			// dlypageindex. If the group already holds 20 or more children, its last child loses
			// its loadmore flag (the same object is removed and added back), and the new children
			// are appended. An empty "detail" changes nothing. A nonzero what shows the server
			// message.
			if (!ComFunc.isNetworkAvailable(mContext)) {
				showToast(R.string.network_error);
				return;
			}
			if (isLoadingChild) {
				return;
			}
			isLoadingChild = true;
			LiteHttp.with(ChooseBillWithDepartment.this)
			.erpServer()
			.method("pluginfrom271requisitiontemplatelistmore")
			.jsonParam("vchcode", vchcode)
			.jsonParam("operatorid", AppConfig.getAppParams().getValue("OPERATORID"))
			.jsonParam("pagesize", dlypagesize)
			.jsonParam("pageindex", dlypageindex)
			.successListener( new SuccessListener() {
				@Override
				public void onSuccess(int what, String msg, String result,
						JSONObject resposne) {
					isLoadingChild = false;
					if (what == 0) {
						JSONArray detailarray = null;
						JSONObject jsonObjectTemp = null;	
						try {
							jsonObjectTemp = new JSONObject(result);
							detailarray = jsonObjectTemp.getJSONArray("detail");
						} catch (JSONException e) {
							e.printStackTrace();
						}						
						if (detailarray != null && detailarray.length() != 0) {
							ArrayList<ChooseBillAskChildModel> childArray = childlist.get(groupPosition);
							if (childArray.size() >= MAXPAGELENGTH_NDXLIST) {
								ChooseBillAskChildModel tempmodel = childArray.get(childArray.size() - 1);
								tempmodel.loadmore = false;
								childArray.remove(childArray.size() - 1);
								childArray.add(tempmodel);
							}// 下一页数据累计 
							getMoreChildModelArray(jsonObjectTemp,childArray, groupPosition);
							setBtnEnable();
							notifyDataSetChanged();
						}						
					} else {
						showToast(msg);
					}
				}
			}).failureListener(new FailureListener() {
				@Override
				public void onFailure(Exception e) {
					isLoadingChild = false;
					ToastUtils.getInstance().show(mContext, mContext.getResources().getString(R.string.errMsg));
				}
			}).post() ;
		}
		
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

			// A new view is inflated on every call and convertView is not reused, so each row is
			// rebuilt entirely from the model.
			final ChooseBillAskChildModel child = getChild(groupPosition, childPosition);
			final int groupPositionInThisMethod = groupPosition;

			ChooseBillChildHolder holder = new ChooseBillChildHolder();
			View view = LayoutInflater.from(mContext).inflate(R.layout.layout_child_choosewithdtype, null);
			holder.childcontent = (LinearLayout)view.findViewById(R.id.choosebill_child_content);
			holder.tvqtytitle = (TextView)view.findViewById(R.id.choosebill_tvqtytitle);
			holder.tv_bfullname = (TextView)view.findViewById(R.id.tv_bfullname);
			holder.tv_UserCode = (TextView)view.findViewById(R.id.tv_UserCode);
			holder.ll_qty = (LinearLayout)view.findViewById(R.id.ll_qty);
			holder.ll_price = (LinearLayout)view.findViewById(R.id.ll_price);
			holder.tv_qty = (TextView)view.findViewById(R.id.tv_qty);
			holder.tv_price = (TextView)view.findViewById(R.id.tv_price);
			holder.rl_deliver = (RelativeLayout)view.findViewById(R.id.rl_deliver);
			
			holder.btn_plus = (Button)view.findViewById(R.id.btn_plus);
			holder.et_deliverqty = (EditText)view.findViewById(R.id.et_deliverqty);
			holder.btn_reduce = (Button)view.findViewById(R.id.btn_reduce);
			holder.checkbox = (CheckBox)view.findViewById(R.id.choosebill_child_checkbox);
			holder.rl_loadmore = (RelativeLayout)view.findViewById(R.id.rl_loadmore);
			holder.btn_loadmore = (Button)view.findViewById(R.id.btn_loadmore);
			holder.tv_unitename = (TextView)view.findViewById(R.id.tv_unitename);
			holder.tvAssignInfo = (TextView)view.findViewById(R.id.tv_assign_info);
			view.setTag(holder);
			//价格显示
			if (isShow) {
				holder.ll_qty.setVisibility(View.VISIBLE);
				holder.ll_price.setVisibility(View.VISIBLE);
			}else {
				holder.ll_qty.setVisibility(View.GONE);
				holder.ll_price.setVisibility(View.GONE);
			} 
			holder.tv_bfullname.setText(child.getFullname());
			holder.tv_UserCode.setText(child.getUsercode());
			holder.tvAssignInfo.setText(child.getStandard()+"  "+child.getType());
			holder.tv_price.setText(child.getPrice());
			holder.tvqtytitle.setText(R.string.billptype_qty_title);//标准数量or订单数量
			// Each render of an unchecked child resets its quantity to "0", so a quantity survives
			// only while its line stays checked.
			if (!child.checked) {
				child.isclick = "false";
				child.deliverqty = "0";
			}
			// Stock is masked unless the RecheckMenuJur ERP permission passes. Example: qty "5"
			// with unit "box" shows "5box"; without the permission it shows "***box".
			String tv_qty = "***";
			if (RecheckMenuJur.getERPJur("0505")) {//库存权限
				tv_qty = child.getQty()+child.unitname;
			}else {
				String unitname = child.unitname;
				tv_qty+=unitname;
			}
			
			holder.tv_qty.setText(tv_qty);
			holder.tv_unitename.setText(child.unitname);
			holder.et_deliverqty.setText(child.getDeliverqty());
			// A DecimalTextWhatcher with this config is attached here; dealWithChildDeliverQty
			// adds another one to the same field.
			DecimalTextWhatcher deliQtyWatcher = new DecimalTextWhatcher();
			WatcherConfig watcherConfig = new WatcherConfig(true, 4, false,true);
			deliQtyWatcher.addTarget(holder.et_deliverqty, watcherConfig);

			dealWithChildCheckbox(holder.rl_deliver,holder.checkbox, childPosition, groupPositionInThisMethod,child);// check box
			dealWithChildDeliverQty(child, holder.et_deliverqty,holder.btn_plus, holder.btn_reduce);
			dealWithChildLoadmoreView(child, holder.rl_loadmore,holder.btn_loadmore, groupPositionInThisMethod);

			// Tapping the row body uses the same selection logic as the checkbox, but with
			// isCheckbox false the listener toggles the box itself.
			holder.childcontent.setOnClickListener(performChildSelectListener(false, holder.rl_deliver, childPosition,groupPositionInThisMethod, child));
			return view;
		}

		
		// 加载更多view处理函数
		private void dealWithChildLoadmoreView(final ChooseBillAskChildModel child, RelativeLayout rl_loadmore,Button btn_loadmore,final int groupPositionInThisMethod) {
			// Only a child flagged loadmore shows the row. The row and its button do the same
			// thing: set dlypageindex to the group's current child count (for example "20" after
			// the first page) and request the next page of children for that group's vchcode.
			if (child.loadmore) {
				rl_loadmore.setVisibility(View.VISIBLE);
				rl_loadmore.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						final ChooseBillAskGroupModel group = grouplist.get(groupPositionInThisMethod);
						ArrayList<ChooseBillAskChildModel> sonProducts = childlist.get(groupPositionInThisMethod);						
						dlypageindex = String.valueOf(sonProducts.size());
						if (!searchBtnClicked) {
							getMorePtypelist(group.vchcode,groupPositionInThisMethod);
						}
					}
				});
				btn_loadmore.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						final ChooseBillAskGroupModel group = grouplist.get(groupPositionInThisMethod);
						ArrayList<ChooseBillAskChildModel> sonProducts = childlist.get(groupPositionInThisMethod);
						dlypageindex = String.valueOf(sonProducts.size());
						if (!searchBtnClicked) {
							getMorePtypelist(group.vchcode,groupPositionInThisMethod);

						}
					}
				});
			} else {
				rl_loadmore.setVisibility(View.GONE);
			}
		}

		private boolean shouldGroupCheckWhenChildChecked(int groupPositionInThisMethod) {
			// True when every child of the group is checked; an empty group also counts as all
			// checked.
			ArrayList<ChooseBillAskChildModel> childArray = childlist
					.get(groupPositionInThisMethod);
			for (final ChooseBillAskChildModel cm : childArray) {
				if (!cm.checked) {
					return false;
				}
			}
			return true;
		}

		private boolean shouldCheckAllWhenChildChecked() {
			// True when every group is checked, and also when there are no groups.
			for (ChooseBillAskGroupModel group : grouplist ) {
				if (!group.checked) {
					return false;
				}
			}
			return true;
		}

		private void dealWithChildCheckbox(RelativeLayout rl_deliver,CheckBox checkbox, final int childPosition,final int groupPositionInThisMethod,
				final ChooseBillAskChildModel child) {
			// Syncs the checkbox and the quantity area with the model: the quantity area is
			// visible only while the child is checked.
			boolean checked = child.checked;
			checkbox.setChecked(checked);
			if (checked) {
				rl_deliver.setVisibility(View.VISIBLE);
			} else {
				rl_deliver.setVisibility(View.GONE);
			}
			checkbox.setOnClickListener(performChildSelectListener(true, rl_deliver, childPosition,groupPositionInThisMethod, child));
		}

		private OnClickListener performChildSelectListener(final boolean isCheckbox,final RelativeLayout rl_deliver,final int childPosition,final int groupPositionInThisMethod,final ChooseBillAskChildModel child) {
			// A checkbox has already toggled itself when clicked; for a row click the box is found
			// inside the clicked view and toggled by hand. Checking may promote the group and then
			// the select-all box once all siblings and all groups are checked. Unchecking always
			// clears both. The redraw also makes getChildView reset the quantity of an unchecked
			// line.
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox thisCheckbox;
					if (isCheckbox) {
						thisCheckbox = (CheckBox) v;
					} else {
						thisCheckbox = (CheckBox) v
								.findViewById(R.id.choosebill_child_checkbox);
						thisCheckbox.setChecked(!thisCheckbox.isChecked());
					}
					child.checked = thisCheckbox.isChecked();
					ChooseBillAskGroupModel parent = grouplist.get(groupPositionInThisMethod);
					if (thisCheckbox.isChecked()) {
						rl_deliver.setVisibility(View.VISIBLE);
						if (shouldGroupCheckWhenChildChecked(groupPositionInThisMethod)) {
							parent.checked = true;
						}
						if (shouldCheckAllWhenChildChecked()) {
							checkAll.setChecked(true);
						}
					} else {
						rl_deliver.setVisibility(View.GONE);
						checkAll.setChecked(false);
						parent.checked = false;
					}

					ChooseBillListExpandaleAdapter.this.notifyDataSetChanged();// 刷新界面，否则不能通过点击某条目后立即看到效果
					setBtnEnable();
				}
			};
			return clickListener;
		}

		private void dealWithChildDeliverQty(final ChooseBillAskChildModel child,final EditText et_choosedeliverqty,Button btn_plus,Button btn_reduce) {

			btn_plus.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String contentTemp = et_choosedeliverqty.getText().toString().trim();
					if (TextUtils.isEmpty(contentTemp) || contentTemp.equals("0")) {
						et_choosedeliverqty.setText("1");
					} else {
						Double contentDouble = Double.valueOf(contentTemp);
						String contentResult = ComFunc.RemoveZero(contentDouble + 1);
						et_choosedeliverqty.setText(contentResult);
					}
				}
			});
			btn_reduce.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					String contentTemp = et_choosedeliverqty
							.getText().toString().trim();
					if (TextUtils.isEmpty(contentTemp)) {
						return;
					} else {
						if (!contentTemp.equals("0")) {
							Double contentDouble = Double.valueOf(contentTemp);
							if (contentDouble >= 1) {
								String temp = ComFunc
										.RemoveZero(contentDouble - 1);
								if (StringUtils.isNullOrEmpty(temp) ) {
									temp = "0";
								}
								et_choosedeliverqty.setText(temp);
							}
						}
					}
				}
			});
			// Every text change is copied into child.deliverqty, which is the value checkAllZero
			// and packageBillDetail read at submit.
			et_choosedeliverqty.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					child.deliverqty = et_choosedeliverqty.getText()
							.toString();
				}
			});
			et_choosedeliverqty.addTextChangedListener(new DecimalTextWhatcher(et_choosedeliverqty, true, false));	
			// On the Done action the soft keyboard is hidden. The listener returns true for every
			// action, so the field consumes all editor actions.
			et_choosedeliverqty.setOnEditorActionListener(new OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						InputMethodManager imm = (InputMethodManager) v.getContext()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(
									v.getApplicationWindowToken(), 0);
						}
					}
					return true;
				}
			});
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// The group index must be valid in childlist; this holds while both lists are filled
			// and cleared together.
			return childlist.get(groupPosition).size();
		}

		@Override
		public ChooseBillAskGroupModel getGroup(int groupPosition) {
			return grouplist.get(groupPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public int getGroupCount() {
			return grouplist.size();
		}

		private boolean shouldCheckAllWhenGroupChecked() {
			// Same rule as shouldCheckAllWhenChildChecked: true when every group is checked or
			// when the list is empty.
			for (ChooseBillAskGroupModel group : grouplist) {
				if (!group.checked) {
					return false;
				}
			}
			return true;
		}

		private void dealwithChildCheckWhenGroupChecked(boolean checked,int groupPositionInThidMethod) {
			// Gives every child of the group the group's new state. Unchecking also resets each
			// quantity to "0"; checking keeps the existing quantities.
			ArrayList<ChooseBillAskChildModel> childArray = childlist.get(groupPositionInThidMethod);
			for (int j = 0; j < childArray.size(); j++) {
				ChooseBillAskChildModel child = childArray.get(j);
				child.checked = checked;
				if (!checked) {
					child.isclick = "false";
					child.deliverqty = "0";
				}
			}
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			final int groupPositionInThisMethod = groupPosition;
			ChooseBillGroupHolder holder = new ChooseBillGroupHolder();
			View view = LayoutInflater.from(mContext).inflate(R.layout.layout_group_choosebillwithdtype, null);
			holder.groupcontent = (LinearLayout)view.findViewById(R.id.choosebill_group_content);
			holder.groupcheckbox = (CheckBox)view.findViewById(R.id.groupcheckbox);
			holder.tv_date = (EllipsizeTextView)view.findViewById(R.id.tv_date);
			holder.tv_ordernumber = (EllipsizeTextView)view.findViewById(R.id.tv_ordernumber);
			holder.tv_summary = (TextView)view.findViewById(R.id.tv_summary);
			view.setTag(holder);
			
			ChooseBillAskGroupModel group = getGroup(groupPosition);
			String templatename = group.templatename;
			holder.tv_ordernumber.setText(templatename);
			holder.tv_date.setText(group.templatecode);
			holder.groupcheckbox.setChecked(group.checked);
			holder.groupcheckbox.setOnClickListener(performGroupSelectListener(true, groupPositionInThisMethod));
			holder.groupcontent.setOnClickListener(performGroupSelectListener(false, groupPositionInThisMethod));
			
			return view;
		}

		/**
		 * 
		 * @param isCheckbox ：用以区分是否是点击checkbox
		 * 
		 * */
		private OnClickListener performGroupSelectListener(boolean isCheckbox,final int groupPositionInThisMethod) {
			// Mirrors the child listener one level up: the new group state is pushed down to every
			// child. Unchecking always clears select-all; checking sets it only when every group
			// is checked.
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox thisCheckbox;
					if (isCheckbox) {
						thisCheckbox = (CheckBox) v;
					} else {
						thisCheckbox = (CheckBox) v.findViewById(R.id.groupcheckbox);
						thisCheckbox.setChecked(!thisCheckbox.isChecked());
					}
					ChooseBillAskGroupModel group = grouplist.get(groupPositionInThisMethod);
					group.checked = thisCheckbox.isChecked();
					dealwithChildCheckWhenGroupChecked(thisCheckbox.isChecked(),groupPositionInThisMethod);
					
					if (!thisCheckbox.isChecked()) {
						checkAll.setChecked(false);
					} else {
						if (shouldCheckAllWhenGroupChecked()) {
							checkAll.setChecked(true);
						}
					}
					notifyDataSetChanged();// 刷新界面，否则不能通过点击某条目后立即看到效果
					
					setBtnEnable();
				}
			};
			return clickListener;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
	/**
	 * 无数据或出错时隐藏列表
	 */
	private void handleNodataOrWrong() {
		// Hides the list together with the areas identified as ll, divider2 and bottom. showView
		// makes the same four visible again.
		choosebill_eplistview.setVisibility(View.GONE);
		findViewById(R.id.ll).setVisibility(View.GONE);
		findViewById(R.id.divider2).setVisibility(View.GONE);
		findViewById(R.id.bottom).setVisibility(View.GONE);
	}
	
	/** 
	 * clear group list and child list data  and clear the view status
	 * 
	 **/
	private void clearData() {
		// Resets both page offsets, unchecks select-all and empties both lists. It runs only after
		// a department change, before the new results are added, so those results start unchecked.
		dlypageindex = "0";
		orderParam.setNdxpageindex("0");
		checkAll.setChecked(false);
		grouplist.clear();
		childlist.clear();
	}
	
	private void showView() {
		// Reverses handleNodataOrWrong; it runs at the start of every successful list display.
		choosebill_eplistview.setVisibility(View.VISIBLE);
		findViewById(R.id.ll).setVisibility(View.VISIBLE);
		findViewById(R.id.divider2).setVisibility(View.VISIBLE);
		findViewById(R.id.bottom).setVisibility(View.VISIBLE);
	}
	
	//显示点击之后返回的部门组的数据
	private void showDataWithOnectype(JSONObject resposne) {
		// Appends the page's groups to the lists rather than replacing them, so a load-more
		// response extends the list, and a first load, which starts empty, fills it. An empty
		// "detail" shows the all-loaded toast and hides the pull-to-load footer.
		try {
			showView();
			tv_cfullname.setText(dfullname);//部门名称
			JSONArray detailarray = resposne.getJSONArray("detail");
			if (detailarray.length() > 0) {
				refreshListViewWithData(detailarray);
			} else {
				ToastUtils.getInstance().show(ChooseBillWithDepartment.this, getRString(R.string.text_all_data_loaded));
				choosebill_eplistview.hidePullLoad(0);
				adapter.notifyDataSetChanged();
			}
			searchBtnClicked = false;
			setBtnEnable();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//获取部门的控件
	private void toMoreDtype() {

		// Opens the department picker; the chosen department comes back through onActivityResult.
		BaseInfoCommon.baseDtypeInfo(ChooseBillWithDepartment.this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 6 with RESULT_OK is handled. getIntentData reads the new department
		// and rebuilds orderParam, then isfirstload is set to "0" and both page offsets to "0"
		// before the list is reloaded in the mode that clears the lists first.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 6:
				getIntentData(data);
				orderParam.setIsfirstload("0");
				orderParam.setNdxpageindex("0");
				dlypageindex = "0";
				getChooseBillData(GetOrderListFormType.GetOrderListFormTypeDtypeListReturn,orderParam);
				break;
			
			}
		}	
	}	
	//请求参数实体类
	public class HttpOrderParam {
		
		/**
		 * Parameters for the group-list request. The second constructor argument is the department
		 * id, and ndxpagesize is always 20. getChooseBillData sends ConstValue.PAGESIZE as the
		 * page size and does not read ndxpagesize.
		 */
		String isfirstload;
		String ndxpagesize;
		String ndxpageindex;
		String dtypeid;
		
		public HttpOrderParam(String isfirstload, String condition, String ndxpageindex) {
			this.isfirstload = isfirstload;
			this.dtypeid = condition;
			this.ndxpagesize = MAXPAGELENGTH_NDXLIST + "";
			this.ndxpageindex = ndxpageindex;
		}
		
		public String getIsfirstload() {
			return isfirstload;
		}

		public void setIsfirstload(String isfirstload) {
			this.isfirstload = isfirstload;
		}

		public String getNdxpageindex() {
			return ndxpageindex;
		}

		public void setNdxpageindex(String ndxpageindex) {
			this.ndxpageindex = ndxpageindex;
		}

		public String getDtypeid() {
			return dtypeid;
		}

		public void setDtypeid(String dtypeid) {
			this.dtypeid = dtypeid;
		}
	}

	private void getChooseBillData(final GetOrderListFormType formType, HttpOrderParam param){
		// Fetches one page of groups for the department, starting at the offset in param. A
		// successful response stores recordcount and shows the data, clearing the lists first only
		// after a department change. A server error stops the load-more footer when loading more
		// and otherwise hides the list. A transport failure hides the list when isfirstload is "1"
		// and otherwise stops the footer. Every path clears isLoading.
		if (!ComFunc.isNetworkAvailable(mContext)) {
			showToast(R.string.network_error);
			return;
		}
		LiteHttp.with(this)
		.erpServer()
		.method(HttpsMethodName.PLUGINFROM271REQUISITIONTEMPLATELIST)
		.jsonParam("dtypeid", param.getDtypeid())
		.jsonParam("pagesize", ConstValue.PAGESIZE)
		.jsonParam("pageindex", param.getNdxpageindex())
		.successListener(new LiteHttp.SuccessListener() {
			@Override
			public void onSuccess(int what, String msg, String result,
					JSONObject resposne) {
				if (what == 0) {
					try {
						JSONObject responseData = new JSONObject(result);
						recordcount = responseData.getInt("recordcount");
						switch (formType) {
						case GetOrderListFormTypeNormal:
							showDataWithOnectype(responseData);
							break;
						case GetOrderListFormTypeLoadMore:
							showDataWithOnectype(responseData);
							break;
						case GetOrderListFormTypeDtypeListReturn:
							clearData();
							showDataWithOnectype(responseData);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					isLoading = false;
				} else {
					showToast(msg);//服务端错误有各种各样，这里统一提示
					if (formType == GetOrderListFormType.GetOrderListFormTypeLoadMore) {
						choosebill_eplistview.stopLoadMore();
					} else {
						handleNodataOrWrong();//加载出错时隐藏列表
					}
					isLoading = false;
				}
			}
		}).failureListener(new FailureListener() {
			@Override
			public void onFailure(Exception e) {
				if (orderParam.getIsfirstload().equals("1")) {
					handleNodataOrWrong();
				} else {
					if (choosebill_eplistview != null) {
						choosebill_eplistview.stopLoadMore();
					}
				}
				isLoading = false;
			}
		}).post() ;
	}

	//部门组数据model
	private ChooseBillAskGroupModel getGroupModelFromJSONObject(JSONObject singlegroup) {
		// A missing key raises a JSONException that skips the remaining fields, which keep their
		// model defaults. The model is still returned.
		ChooseBillAskGroupModel gm = new ChooseBillAskGroupModel();
		try {
			gm.templatename = singlegroup.getString("templatename");
			gm.templatecode = singlegroup.getString("templatecode");
			gm.vchcode = singlegroup.getString("vchcode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gm;
	}
	//刷新列表数据，显示部门和商品组数据
	private void refreshListViewWithData(JSONArray groups) {
		// For each group, child models are built and the last child gets loadmore when the group's
		// dlyrecordcount exceeds 20. Example: "35" flags the last child, while "20" does not. New
		// items follow the select-all state. Each child list is added in the same iteration as its
		// group, which keeps the two lists aligned. Afterwards every group is expanded.
		try {
			for (int i = 0; i < groups.length(); i++) {
				JSONObject singlegroup = groups.getJSONObject(i);
				String sgrecordcount = singlegroup.getString("dlyrecordcount");
				JSONArray childs = singlegroup.getJSONArray("dlylist");
				ArrayList<ChooseBillAskChildModel> childarraylist = new ArrayList<ChooseBillAskChildModel>();
				SparseBooleanArray checkCache = new SparseBooleanArray();
				for (int j = 0; j < childs.length(); j++) {
					JSONObject child = childs.getJSONObject(j);
					ChooseBillAskChildModel cm = getChildModelFromJSONObject(child, sgrecordcount);
					if (j == childs.length()-1) {
						if (Integer.parseInt(cm.recordcount) > MAXPAGELENGTH_NDXLIST) {
							cm.loadmore = true;
							cm.deliverqty = "0";
						}
					}					
					childarraylist.add(cm);					
					if (checkAll.isChecked()){
						checkCache.put(j, true);
						cm.checked = true;
					}else {
						cm.checked = false;
					}
				}	
				childlist.add(childarraylist);
				ChooseBillAskGroupModel gm = getGroupModelFromJSONObject(singlegroup);
				if (checkAll.isChecked()){
					gm.checked = true;
				}else {
					gm.checked = false;
				}
				grouplist.add(gm);
			}
			adapter.notifyDataSetChanged();
			for (int i = 0; i < grouplist.size(); i++) {
				choosebill_eplistview.expandGroup(i);
			}
			choosebill_eplistview.hidePullLoad(recordcount,adapter.getGroupCount());
			setBtnEnable();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private ChooseBillAskChildModel getChildModelFromJSONObject(
			JSONObject child, String recordcount) {
		ChooseBillAskChildModel cm = new ChooseBillAskChildModel();
		try {
			cm.loadmore = false;
			cm.recordcount = recordcount;
			cm.set_typeid(child.getString("_typeid"));
			cm.qty = child.getString("qty");
			cm.usercode = child.getString("usercode");
			cm.standard = child.getString("standard");
			cm.fullname = child.getString("fullname");
			cm.dlyorder = child.getString("dlyorder");
			cm.type = child.getString("type");
			cm.price = child.getString("price");
			cm.unitname = child.getString("unitname");
			cm.unit = child.getString("unit");
			cm.deliverqty = "0";
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cm;
	}

	/** 
	 * @param responseData
	 * @param childModels
	 * @param j group position
	 * @return childModels
	 */
	private ArrayList<ChooseBillAskChildModel> getMoreChildModelArray(JSONObject responseData,
			ArrayList<ChooseBillAskChildModel> childModels, int j) {
		// Appends the new children to the group's list. The last new child is flagged loadmore
		// when the record count exceeds the list's final size. Example: 20 existing children plus
		// 20 new ones gives a final size of 40, so a count of 45 flags the last child and a count
		// of 40 does not. New children are checked when select-all or their group is checked.
		// Returns the same list it was given.
		try {
			String record = responseData.getString("recordcount");
			JSONArray childs = responseData.getJSONArray("detail");
			for (int i = 0; i < childs.length(); i++) {
				JSONObject childJS = childs.getJSONObject(i);
				ChooseBillAskChildModel cm = getChildModelFromJSONObject(childJS, record);
				if (i == childs.length()-1) {						
					if (ComFunc.StringToInt(cm.recordcount) > childModels.size() + 1) {
						cm.loadmore = true;
					}
				}
				cm.deliverqty = "0";
				if (checkAll.isChecked()){		
					cm.checked = true;
				}else {
					if (grouplist.get(j).checked) {
						cm.checked = true;
					}else {
						cm.checked = false;
					}
				}
				childModels.add(cm);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return childModels;
	}

		
	
	@Override
	public void onLoadMore() {
		choosebill_eplistview.stopLoadMore();
		orderParam.setIsfirstload("0");
		orderParam.setNdxpageindex( "" + grouplist.size());
		if (isLoading) {
			return;
		}
		isLoading = true;
		getChooseBillData(GetOrderListFormType.GetOrderListFormTypeLoadMore,orderParam);		
	}
	
	
	
	/**
	 * Tells the response handler how to display a result: Normal and LoadMore both append to the
	 * lists, while DtypeListReturn clears them first.
	 */
	private enum GetOrderListFormType {
		GetOrderListFormTypeNormal,
		GetOrderListFormTypeLoadMore,
		GetOrderListFormTypeDtypeListReturn }
	
}
