/*
 * Edits a set of report query filters held in a serializable QueryParam and hands the edited
 * object back as the "param" result extra. onCreate binds views, loads param into rows, attaches
 * listeners and then fetches the bill status and bill name lists. Each row keeps its display value
 * as TextView text and its id as the view tag; pickers write both through onActivityResult, and
 * confirm copies text and tag back into every non-null item before finishing. Dates live in
 * param.begindate and param.enddate, driven by five preset rows, a custom-range checkbox and two
 * date pickers.
 */
package com.nordenia.business.search.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.business.baseinfo.activity.BaseListBCTypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListOperatorActivity;
import com.nordenia.business.baseinfo.activity.BaseListPTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.business.baseinfo.model.BaseOperatorModel;
import com.nordenia.business.bills.Model.BillNameModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillTypeModel;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.main.login.RecheckMenuJur;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.watcher.InputTextWatcher;
import com.nordenia.wlbmiddleware.common.RecheckConstant;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.telvolia.core.network.LiteHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 筛选
 */
public class QueryConditionParentActivity extends ActivitySupportParent implements View.OnClickListener {

	/**
	 * Free-text filter for the bill maker. It has no tag, so confirm copies its text into both the
	 * id and the value of param.billmaker.
	 */
	private EditText edtBillMaker;

	// 得到每个按钮组件
	private LinearLayout llyDate, llyToday, llyYesterday, llySevenday, llyThirtyday, llyAllDay;

	/**
	 * Row containers whose visibility initParams sets from param; the first group is hidden when
	 * the matching QueryItem is null.
	 */
	private LinearLayout llyBtype, llyReqEtype, llytCtype, llytEtype, llytKtype, llytPtype, llytStatus, llytHtype;
	private Button btnClear, btnConfirm;// 重置按钮 确定按钮

	/**
	 * Row titles come from each QueryItem's name, so the caller decides the label shown for every
	 * filter.
	 */
	private TextView tvBtypeTitle, tvReqEtypeTitle, tvCtypeTitle, tvEtypeTitle, tvKtypeTitle, tvPtypeTitle,
			tvStatusTitle;
	/**
	 * Each of these shows a selection's display value while its tag holds the matching id; confirm
	 * casts these tags with (String), so any code that sets them must keep String tags.
	 */
	private TextView tvBtype, tvReqEtype, tvCtype, tvEtype, tvKtype, tvPtype, tvStatus;
	/**
	 * Preset date labels; onClick paints at most one of them in the theme color, and the
	 * custom-range checkbox resets all of them to black.
	 */
	private TextView tvToday, tvYesterday, tvSevenday, tvThirtyday, tvAllDay;// 时间选择的五个按钮
	/**
	 * Check icons paired with the preset labels, switched between the normal and checked drawables
	 * together with the label colors.
	 */
	private ImageView ivToday, ivYesterday, ivSevenday, ivThirtyday, ivAllDay;// 选中与非选中
	/**
	 * Divider views; each copies its row's visibility so it hides and shows together with the row.
	 */
	private View vBtype, vReqEtype, vCtype, vEtype, vKtype, vPtype, vStatus;

	private LinearLayout llytDtype;// 部门

	private TextView tvHtypeTitle;
	private TextView tvHtype;

	private View vHtype;

	private TextView tvDtypeTitle;
	private TextView tvDtype;

	private View vDtype;

	private LinearLayout llytVisitType;
	private TextView tvVisitTypeTitle;
	private TextView tvVisitType;
	private View vVisitType;

	private LinearLayout llytPhotoType;
	private TextView tvPhotoTypeTitle;
	private TextView tvPhotoType;
	private View vPhotoType;

	private LinearLayout llytBCType;
	private TextView tvBCTypeTitle;
	private TextView tvBCType;
	private View vBCType;
	/**
	 * When checked, the begin and end dates come from the two pickers instead of a preset, and
	 * begindate.name becomes "其他", which initParams reads on a later visit to restore this mode.
	 */
	private CheckBox mCheckBoxOtherTime;

	/**
	 * Tapping either of these opens a date picker, but only while the custom-range checkbox is
	 * checked.
	 */
	private RelativeLayout mLinearStartTime;
	private RelativeLayout mLinearEndTime;

	private TextView mTxtStartTime;
	private TextView mTxtEndTime;

	private LinearLayout llytSCtype;// 商品分类
	private TextView tvSCtypeTitle, tvSCtype;
	private View vSCtype;

	private LinearLayout llytBrand;
	private TextView tvBrandTitle;
	private TextView tvBrand;
	private View vBrand;

	private LinearLayout llytInStock;
	private TextView tvInStockTitle, tvInStock;
	private View vInStock;

	private LinearLayout llytOutStock;
	private TextView tvOutStockTitle, tvOutStock;
	private LinearLayout llytBillName;
	private TextView tvBillNameTitle;
	private TextView tvBillNname;
	private LinearLayout lltyBillMaker;
	private TextView tvBillMakerTitle;
	private View vBillName;
	private View vBillMaker;

	/**
	 * Single-date row shown when param.date or param.defaultdate exists; its picker writes the
	 * chosen day into whichever of the two items is present.
	 */
	private LinearLayout mLinearTime;
	private TextView mTxtTime;
	private TextView mTxtTimeInfo;
	/**
	 * Mirrors param.zero, storing the strings "true" or "false" in both its id and its value.
	 */
	private CheckBox mCheckBoxSwitchZero;
	private RelativeLayout mRelativeZero;

	private View vOutStock;

	// 参数
	private QueryParam param;
	// 选中的项
	private QueryItem selectItem;

	/* 单据状态列表 单据类型列表 */
	private List<BillTypeModel> billtypes = new ArrayList<BillTypeModel>();
	/**
	 * Bill name choices for the bill type row, filled by getBillName with a leading "全部" entry
	 * whose vchtype is "0"; while empty, selectBillType shows only a toast.
	 */
	private List<BillNameModel> billnames = new ArrayList<BillNameModel>();

	/**
	 * Whether the caller asked for a date filter at all; captured in initParams before begindate
	 * gets a default, and when false confirm nulls begindate again so the default range never
	 * reaches the caller.
	 */
	private boolean showDate = false;// 是否显示时间日期

	/**
	 * Last dates chosen in the custom pickers, used to open the next picker on the same day; both
	 * are reset to now whenever custom mode is switched on.
	 */
	private Date beginDate;
	private Date endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: views must be bound before initParams fills them, and
		// initParams runs before initListener so that its setChecked calls and its simulated
		// preset click do not fire the checkbox listeners, which would rewrite param.zero or wipe
		// restored custom dates. The two fetches come last because they read param.
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("筛选");
		this.setContentView(R.layout.activity_query_condition_parent);

		initViews();
		initParams();
		initListener();
		getBillType();
		getBillName();

	}

	/**
	 * Fills billtypes for the status row. Nothing happens without a status item; when
	 * param.getstatus is false and the caller supplied statusarray that list is used directly,
	 * otherwise the list is requested from the ERP server.
	 */
	private void getBillType() {
		if (param.status == null) {
			return;
		}

		// Local path: the supplied list is copied as it is, without the "全部" entry the server path
		// adds, so billtypes.get(0) in clear() is whatever the caller put first.
		if (param.getstatus == false && param.statusarray != null) {
			billtypes.clear();
			billtypes.addAll(param.statusarray);
			setStatus();
			return;
		}
		if (param.status == null) {
			return;
		}

		// Sends {"vchtype":"<param.vchtype>"} as the "json" field; the callback runs after
		// onCreate has returned, so until it arrives tvStatus shows the value initParams set.
		HttpUtils.httpERPPostObject(mContext, "getbilltype", new String[] { "json" },
				new String[] { "{\"vchtype\":\"" + param.vchtype + "\"}" }, 0, 0,
				new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

					@Override
					public void doHttpSucess(JSONObject result) {
						try {
							// A code of 0 means success; any other code shows the server's msg and
							// leaves billtypes empty.
							if (result.getInt("code") == 0) {
								JSONArray array = result.getJSONArray("json");
								// A synthetic "全部" entry with id "0" goes first, so the status
								// dialog and clear() can offer an unfiltered choice at index 0.
								BillTypeModel model = new BillTypeModel();
								model.setBilltype("全部");
								model.setId("0");
								billtypes.add(model);
								for (int i = 0; i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);
									billtypes.add(ComFunc.parseJsonWithGson(obj.toString(), BillTypeModel.class));
								}
								// The label is updated only once the list is complete, since
								// setStatus searches the whole list.
								setStatus();
							} else {
								ToastUtil.showMessage(mContext, result.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, null, false);
	}

	/**
	 * Shows the billtype label whose id equals param.status.id; the first match wins, and when
	 * nothing matches the label keeps whatever initParams set.
	 */
	private void setStatus() {
		for (BillTypeModel model : billtypes) {
			if (model.getId().equals(param.status.id)) {
				tvStatus.setText(model.getBilltype());
				break;
			}
		}
	}

	/**
	 * Fills billnames for the bill type row, only when param.billtype exists. There is no local
	 * fallback, so if the request fails the row's dialog never opens and only a toast appears.
	 */
	private void getBillName() {
		if (param.billtype == null) {
			return;
		}
		LiteHttp.with(this).method("getbillname").erpServer().successListener(new LiteHttp.SuccessListener() {
			@Override
			public void onSuccess(int code, String msg, String json, JSONObject result) {
				try {
					// Same success test as in getBillType: code 0 fills the list, anything else
					// shows the server's msg.
					if (result.getInt("code") == 0) {
						JSONArray array = result.getJSONArray("json");
						// As in getBillType, a "全部" entry leads the list, here with vchtype "0",
						// which selectBillType stores as the id.
						BillNameModel model = new BillNameModel();
						model.setVchname("全部");
						model.setVchtype("0");
						billnames.add(model);
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							billnames.add(ComFunc.parseJsonWithGson(obj.toString(), BillNameModel.class));
						}
					} else {
						ToastUtil.showMessage(mContext, result.getString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}).post();
	}

	/***
	 * 初始化筛选参数
	 */
	private void initParams() {

		// Reads the caller's QueryParam; without one a fresh QueryParam is created and every row
		// is then driven by that object's own defaults.
		param = (QueryParam) getIntent().getSerializableExtra("param");

		if (param == null) {
			param = new QueryParam();
		}

		// Restores the zero switch before its listener is attached, so this does not write
		// param.zero.
		if (param.zero != null) {
			if ("true".equals(param.zero.value)) {
				mCheckBoxSwitchZero.setChecked(true);
			} else {
				mCheckBoxSwitchZero.setChecked(false);
			}
		}
		// showDate records whether the caller wanted dates before begindate is given a default
		// just below.
		if (param.begindate == null) {
			showDate = false;
		} else {
			showDate = true;
		}
		llyDate.setVisibility((param.begindate == null ? View.GONE : View.VISIBLE));
		// A missing begindate, or one with an empty id, falls back to the seven-day preset; for
		// example a caller passing no begindate gets a hidden date block whose state is still
		// seven days, and confirm discards it.
		if (param.begindate == null) {
			param.begindate = new QueryItem();
			param.begindate.id = "近7天";
		}
		if (param.begindate.id.equals("")) {
			param.begindate.id = "近7天";
		}
		if (param.begindate != null) {
			if (param.enddate == null) {
				param.enddate = new QueryItem();
			}

			// Re-applies the stored preset by simulating a click, which fills begindate.value and
			// enddate.value with fresh dates. An id holding a custom date string, as written by
			// the start picker, matches no case, so no preset gets highlighted.
			switch (param.begindate.id) {
				case "今日":
					onClick(llyToday);
					break;
				case "昨日":
					onClick(llyYesterday);
					break;
				case "近7天":
					onClick(llySevenday);
					break;
				case "近30天":
					onClick(llyThirtyday);
					break;
				case "全部":
					onClick(llyAllDay);
					break;
			}
		}
		// This row and the six after it follow one pattern: a null item hides the row with empty
		// title, text and tag; otherwise item.name is the title, item.value the text and item.id
		// the tag.
		llyBtype.setVisibility((param.btype == null ? View.GONE : View.VISIBLE));
		tvBtypeTitle.setText((param.btype == null ? "" : param.btype.name));
		tvBtype.setText((param.btype == null ? "" : param.btype.value));
		tvBtype.setTag((param.btype == null ? "" : param.btype.id));
		vBtype.setVisibility(llyBtype.getVisibility());

		llyReqEtype.setVisibility((param.reqetype == null ? View.GONE : View.VISIBLE));
		tvReqEtypeTitle.setText((param.reqetype == null ? "" : param.reqetype.name));
		tvReqEtype.setText((param.reqetype == null ? "" : param.reqetype.value));
		tvReqEtype.setTag((param.reqetype == null ? "" : param.reqetype.id));
		vReqEtype.setVisibility(llyReqEtype.getVisibility());

		llytCtype.setVisibility((param.ctype == null ? View.GONE : View.VISIBLE));
		tvCtypeTitle.setText((param.ctype == null ? "" : param.ctype.name));
		tvCtype.setText((param.ctype == null ? "" : param.ctype.value));
		tvCtype.setTag((param.ctype == null ? "" : param.ctype.id));
		vCtype.setVisibility(llytCtype.getVisibility());

		llytEtype.setVisibility(param.etype == null ? View.GONE : View.VISIBLE);
		tvEtypeTitle.setText(param.etype == null ? "" : param.etype.name);
		tvEtype.setText(param.etype == null ? "" : param.etype.value);
		tvEtype.setTag(param.etype == null ? "" : param.etype.id);
		vEtype.setVisibility(llytEtype.getVisibility());

		llytKtype.setVisibility(param.ktype == null ? View.GONE : View.VISIBLE);
		tvKtypeTitle.setText(param.ktype == null ? "" : param.ktype.name);
		tvKtype.setText(param.ktype == null ? "" : param.ktype.value);
		tvKtype.setTag(param.ktype == null ? "" : param.ktype.id);
		vKtype.setVisibility(llytKtype.getVisibility());

		llytPtype.setVisibility(param.ptype == null ? View.GONE : View.VISIBLE);
		tvPtypeTitle.setText(param.ptype == null ? "" : param.ptype.name);
		tvPtype.setText(param.ptype == null ? "" : param.ptype.value);
		tvPtype.setTag(param.ptype == null ? "" : param.ptype.id);
		vPtype.setVisibility(llytPtype.getVisibility());

		llytStatus.setVisibility(param.status == null ? View.GONE : View.VISIBLE);
		tvStatusTitle.setText(param.status == null ? "" : param.status.name);
		tvStatus.setText(param.status == null ? "" : param.status.value);
		tvStatus.setTag(param.status == null ? "" : param.status.id);
		vStatus.setVisibility(llytStatus.getVisibility());

		// From here on a row is only switched to VISIBLE when its item exists; with a null item it
		// keeps the visibility defined in the layout.
		if (param.htype != null) {
			llytHtype.setVisibility(View.VISIBLE);
			tvHtypeTitle.setText(param.htype.name);
			tvHtype.setText(param.htype.value);
			tvHtype.setTag(param.htype.id);
			vHtype.setVisibility(llytHtype.getVisibility());
		}

		if (param.dtype != null) {
			llytDtype.setVisibility(View.VISIBLE);
			tvDtypeTitle.setText(param.dtype.name);
			tvDtype.setText(param.dtype.value);
			tvDtype.setTag(param.dtype.id);
			vDtype.setVisibility(llytDtype.getVisibility());

		}

		if (param.visittype != null) {
			llytVisitType.setVisibility(View.VISIBLE);
			tvVisitTypeTitle.setText(param.visittype.name);
			tvVisitType.setText(param.visittype.value);
			tvVisitType.setTag(param.visittype.id);
			vVisitType.setVisibility(llytVisitType.getVisibility());
		}

		if (param.phototype != null) {
			llytPhotoType.setVisibility(View.VISIBLE);
			tvPhotoTypeTitle.setText(param.phototype.name);
			tvPhotoType.setText(param.phototype.value);
			tvPhotoType.setTag(param.phototype.id);
			vPhotoType.setVisibility(llytPhotoType.getVisibility());
		}

		if (param.bctype != null) {
			llytBCType.setVisibility(View.VISIBLE);
			tvBCTypeTitle.setText(param.bctype.name);
			tvBCType.setText(param.bctype.value);
			tvBCType.setTag(param.bctype.id);
			vBCType.setVisibility(llytBCType.getVisibility());
		}

		if (param.sctype != null) {
			llytSCtype.setVisibility(View.VISIBLE);
			tvSCtypeTitle.setText(param.sctype.name);
			tvSCtype.setText(param.sctype.value);
			tvSCtype.setTag(param.sctype.id);
			vSCtype.setVisibility(llytSCtype.getVisibility());
		}

		if (param.brand != null) {
			llytBrand.setVisibility(View.VISIBLE);
			tvBrandTitle.setText(param.brand.name);
			tvBrand.setText(param.brand.value);
			tvBrand.setTag(param.brand.id);
			vBrand.setVisibility(llytBrand.getVisibility());

		}
		if (param.instock != null) {
			llytInStock.setVisibility(View.VISIBLE);
			tvInStockTitle.setText(param.instock.name);
			tvInStock.setText(param.instock.value);
			tvInStock.setTag(param.instock.id);

			vInStock.setVisibility(llytInStock.getVisibility());
		}

		if (param.outstock != null) {
			llytOutStock.setVisibility(View.VISIBLE);
			tvOutStockTitle.setText(param.outstock.name);
			tvOutStock.setText(param.outstock.value);
			tvOutStock.setTag(param.outstock.id);
			vOutStock.setVisibility(llytOutStock.getVisibility());
		}

		// param.date takes precedence over param.defaultdate for the title, falling back to hiding
		// the whole row when neither exists.
		if (param.date != null) {
			mTxtTimeInfo.setText(param.date.name);
			mTxtTime.setText(param.date.value);
			mLinearTime.setVisibility(View.VISIBLE);
		} else if (param.defaultdate != null) {
			mTxtTimeInfo.setText(param.defaultdate.name);
			mTxtTime.setText(param.defaultdate.value);
			mLinearTime.setVisibility(View.VISIBLE);
		} else {
			mLinearTime.setVisibility(View.GONE);
		}

		// The zero switch is offered only when the caller supplied param.zero.
		if (param.zero != null) {
			mRelativeZero.setVisibility(View.VISIBLE);
		} else {
			mRelativeZero.setVisibility(View.GONE);
		}

		// The bill type row shows the caller's current choice; the list behind its dialog arrives
		// later from getBillName.
		if (param.billtype != null) {
			llytBillName.setVisibility(View.VISIBLE);
			tvBillNameTitle.setText(param.billtype.name);
			tvBillNname.setText(param.billtype.value);
			tvBillNname.setTag(param.billtype.id);
			vBillName.setVisibility(llytBillName.getVisibility());
		}
		// The bill maker box is prefilled from billmaker.value; its id is rebuilt from the text at
		// confirm.
		if (param.billmaker != null) {
			lltyBillMaker.setVisibility(View.VISIBLE);
			tvBillMakerTitle.setText(param.billmaker.name);
			edtBillMaker.setText(param.billmaker.value);

			vBillMaker.setVisibility(lltyBillMaker.getVisibility());
		}
		// Custom-range restore: begindate.name "其他" marks custom mode. Checking the box here
		// leaves the dates intact because the checkbox listener is not attached yet.
		if ("其他".equals(param.begindate.name)) {
			if (param.begindate != null && param.begindate.value != null) {
				mTxtStartTime.setText(param.begindate.value);
				mCheckBoxOtherTime.setChecked(true);
			}
			if (param.enddate != null && param.enddate.value != null) {
				mTxtEndTime.setText(param.enddate.value);
			}
		}
		// These overwrite the text set above; when both items exist, mTxtTime ends up showing
		// defaultdate.value while the title came from date.
		if (param.date != null && param.date.value != null) {
			mTxtTime.setText(param.date.value);
		}
		if (param.defaultdate != null && param.defaultdate.value != null) {
			mTxtTime.setText(param.defaultdate.value);
		}
	}

	/***
	 * 初始化控件
	 */
	private void initViews() {
		// 时间选择控件
		llyDate = (LinearLayout) this.findViewById(R.id.query_condition_date);
		// Every field must be bound here before initParams and initListener touch it; a missing
		// binding would surface there as a null view.
		llyToday = (LinearLayout) this.findViewById(R.id.query_condition_date_today);// 今日单据
		tvToday = (TextView) this.findViewById(R.id.query_condition_date_today_textView);
		ivToday = (ImageView) this.findViewById(R.id.query_condition_date_today_imageView);
		llyYesterday = (LinearLayout) this.findViewById(R.id.query_condition_date_yesterday);// 昨日单据
		tvYesterday = (TextView) this.findViewById(R.id.query_condition_date_yesterday_textView);
		ivYesterday = (ImageView) this.findViewById(R.id.query_condition_date_yesterday_imageView);
		llySevenday = (LinearLayout) this.findViewById(R.id.query_condition_date_sevenday);// 近7天单据
		tvSevenday = (TextView) this.findViewById(R.id.query_condition_date_sevenday_textView);
		ivSevenday = (ImageView) this.findViewById(R.id.query_condition_date_sevenday_imageView);
		llyThirtyday = (LinearLayout) this.findViewById(R.id.query_condition_date_thirtyday);// 近30天单据
		tvThirtyday = (TextView) this.findViewById(R.id.query_condition_date_thirtyday_textView);
		ivThirtyday = (ImageView) this.findViewById(R.id.query_condition_date_thirtyday_imageView);
		llyAllDay = (LinearLayout) this.findViewById(R.id.query_condition_date_all);// 全部单据
		tvAllDay = (TextView) this.findViewById(R.id.query_condition_date_all_textView);
		ivAllDay = (ImageView) this.findViewById(R.id.query_condition_date_all_imageView);

		// 客户选择器
		llyBtype = (LinearLayout) this.findViewById(R.id.query_condition_llytbtype);
		tvBtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvbtypetitle);
		tvBtype = (TextView) this.findViewById(R.id.query_condition_tvbtypeid);
		vBtype = this.findViewById(R.id.query_condition_vbtype);

		// 客户业务员
		llyReqEtype = (LinearLayout) this.findViewById(R.id.query_condition_llytreqetype);
		tvReqEtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvreqetypetitle);
		tvReqEtype = (TextView) this.findViewById(R.id.query_condition_tvreqetypeid);
		vReqEtype = this.findViewById(R.id.query_condition_vreqetype);

		llytCtype = (LinearLayout) this.findViewById(R.id.query_condition_llytctype);
		// 业务员 送货人选择器
		llytEtype = (LinearLayout) this.findViewById(R.id.query_condition_llytetype);
		// 仓库
		llytKtype = (LinearLayout) this.findViewById(R.id.query_condition_llytktype);
		// 商品选择器
		llytPtype = (LinearLayout) this.findViewById(R.id.query_condition_llytptype);
		// 单据状态
		llytStatus = (LinearLayout) this.findViewById(R.id.query_condition_llytstatus);

		tvCtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvctypetitle);
		tvEtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvetypetitle);
		tvKtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvktypetitle);
		tvPtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvptypetitle);

		tvStatusTitle = (TextView) this.findViewById(R.id.query_condition_tvstatustitle);

		tvCtype = (TextView) this.findViewById(R.id.query_condition_tvctypeid);
		// 业务员 送货人
		tvEtype = (TextView) this.findViewById(R.id.query_condition_tvetypeid);
		// 仓库
		tvKtype = (TextView) this.findViewById(R.id.query_condition_tvktypeid);
		tvPtype = (TextView) this.findViewById(R.id.query_condition_tvptypeid);
		tvStatus = (TextView) this.findViewById(R.id.query_condition_tvstatus);

		vCtype = this.findViewById(R.id.query_condition_vctype);
		// 业务员 送货人
		vEtype = this.findViewById(R.id.query_condition_vetype);
		// 仓库
		vKtype = this.findViewById(R.id.query_condition_vktype);
		vPtype = this.findViewById(R.id.query_condition_vptype);
		vStatus = this.findViewById(R.id.query_condition_vstatus);

		// 操作按钮
		btnClear = (Button) this.findViewById(R.id.query_btn_clear);
		btnConfirm = (Button) this.findViewById(R.id.query_btn_comfirm);
		// Both buttons route into onClick, which switches on the view id.
		btnClear.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);

		// 经手人选择器
		llytHtype = (LinearLayout) this.findViewById(R.id.query_condition_llythtype);
		tvHtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvhtypetitle);
		tvHtype = (TextView) this.findViewById(R.id.query_condition_tvhtypeid);
		vHtype = this.findViewById(R.id.query_condition_vhtype);

		llytDtype = (LinearLayout) this.findViewById(R.id.query_condition_llytdtype);
		tvDtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvdtypetitle);
		tvDtype = (TextView) this.findViewById(R.id.query_condition_tvdtypeid);
		vDtype = this.findViewById(R.id.query_condition_vdtype);

		llytVisitType = (LinearLayout) this.findViewById(R.id.query_condition_llytvisittype);
		tvVisitTypeTitle = (TextView) this.findViewById(R.id.query_condition_tvvisittypetitle);
		tvVisitType = (TextView) this.findViewById(R.id.query_condition_tvvisittype);
		vVisitType = this.findViewById(R.id.query_condition_vvisittype);

		llytPhotoType = (LinearLayout) this.findViewById(R.id.query_condition_llytphototype);
		tvPhotoTypeTitle = (TextView) this.findViewById(R.id.query_condition_tvphototypetitle);
		tvPhotoType = (TextView) this.findViewById(R.id.query_condition_tvphototype);
		vPhotoType = this.findViewById(R.id.query_condition_vphototype);

		llytBCType = (LinearLayout) this.findViewById(R.id.query_condition_llytbctype);
		tvBCTypeTitle = (TextView) this.findViewById(R.id.query_condition_tvbctypetitle);
		tvBCType = (TextView) this.findViewById(R.id.query_condition_tvbctypeid);
		vBCType = this.findViewById(R.id.query_condition_vbctype);

		// 时间view
		mCheckBoxOtherTime = (CheckBox) findViewById(R.id.switch_other_time);
		mTxtStartTime = (TextView) findViewById(R.id.txt_start_time);
		mTxtEndTime = (TextView) findViewById(R.id.txt_end_time);
		mLinearStartTime = (RelativeLayout) findViewById(R.id.linear_start_time);
		mLinearEndTime = (RelativeLayout) findViewById(R.id.linear_end_time);

		llytSCtype = (LinearLayout) this.findViewById(R.id.query_condition_llytsctype);
		tvSCtypeTitle = (TextView) this.findViewById(R.id.query_condition_tvsctypetitle);
		tvSCtype = (TextView) this.findViewById(R.id.query_condition_tvsctypeid);
		vSCtype = this.findViewById(R.id.query_condition_sctype);

		llytBrand = (LinearLayout) this.findViewById(R.id.query_condition_llytbrand);
		tvBrandTitle = (TextView) this.findViewById(R.id.query_condition_tvbrandtitle);
		tvBrand = (TextView) this.findViewById(R.id.query_condition_tvbrand);
		vBrand = this.findViewById(R.id.query_condition_vbrand);

		llytInStock = (LinearLayout) this.findViewById(R.id.query_condition_llytinstock);
		tvInStockTitle = (TextView) this.findViewById(R.id.query_condition_tvinstocktitle);
		tvInStock = (TextView) this.findViewById(R.id.query_condition_tvinstock);
		vInStock = this.findViewById(R.id.query_condition_instock);

		llytOutStock = (LinearLayout) this.findViewById(R.id.query_condition_llytoutstock);
		tvOutStockTitle = (TextView) this.findViewById(R.id.query_condition_tvoutstocktitle);
		tvOutStock = (TextView) this.findViewById(R.id.query_condition_tvoutstock);
		vOutStock = this.findViewById(R.id.query_condition_outstock);

		// The single-date row, its value text and its title text, filled in initParams.
		mLinearTime = (LinearLayout) this.findViewById(R.id.linear_time);
		mTxtTime = (TextView) this.findViewById(R.id.txt_time);
		mTxtTimeInfo = (TextView) this.findViewById(R.id.txt_time_info);

		// The zero switch and its container; the container is hidden when param.zero is null.
		mCheckBoxSwitchZero = (CheckBox) this.findViewById(R.id.switch_zero);
		mRelativeZero = (RelativeLayout) this.findViewById(R.id.relative_zero);

		llytBillName = (LinearLayout) this.findViewById(R.id.query_condition_llytname);
		tvBillNameTitle = (TextView) this.findViewById(R.id.query_condition_tvnametitle);
		tvBillNname = (TextView) this.findViewById(R.id.query_condition_tvname);
		vBillName = this.findViewById(R.id.query_condition_vnames);

		lltyBillMaker = (LinearLayout) this.findViewById(R.id.query_condition_llytmaker);
		tvBillMakerTitle = (TextView) this.findViewById(R.id.query_condition_tvmakertitle);
		edtBillMaker = (EditText) this.findViewById(R.id.query_condition_tvmaker);
		vBillMaker = this.findViewById(R.id.query_condition_vmaker);

	}

	/***
	 * 动作监听
	 */
	private void initListener() {
		// Most rows route into onClick; the two checkboxes, the custom date rows and the
		// single-date row get their own listeners below.
		tvReqEtype.setOnClickListener(this);
		tvBtype.setOnClickListener(this);
		tvCtype.setOnClickListener(this);
		tvEtype.setOnClickListener(this);
		tvKtype.setOnClickListener(this);
		tvPtype.setOnClickListener(this);
		tvStatus.setOnClickListener(this);// 单据状态
		llyToday.setOnClickListener(this);
		llyYesterday.setOnClickListener(this);
		llySevenday.setOnClickListener(this);
		llyThirtyday.setOnClickListener(this);
		llyAllDay.setOnClickListener(this);
		tvHtype.setOnClickListener(this);
		tvDtype.setOnClickListener(this);
		tvVisitType.setOnClickListener(this);
		tvPhotoType.setOnClickListener(this);
		tvBCType.setOnClickListener(this);
		llytBillName.setOnClickListener(this);
		mCheckBoxOtherTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking custom mode creates any missing date item, empties both values so
				// confirm rejects the range until both pickers are used, marks begindate.name as
				// "其他" and clears every preset highlight.
				if (isChecked) {
					if (param.begindate == null) {
						param.begindate = new QueryItem();
					}
					if (param.enddate == null) {
						param.enddate = new QueryItem();
					}
					param.begindate.value = "";
					param.enddate.value = "";
					param.begindate.name = "其他";
					ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
					ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
					ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
					ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
					ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);
					tvToday.setTextColor(getResources().getColor(R.color.black));
					tvYesterday.setTextColor(getResources().getColor(R.color.black));
					tvSevenday.setTextColor(getResources().getColor(R.color.black));
					tvThirtyday.setTextColor(getResources().getColor(R.color.black));
					tvAllDay.setTextColor(getResources().getColor(R.color.black));
					// Both custom pickers then open on today.
					beginDate = new Date();
					endDate = new Date();
				} else {
					// Unchecking drops the custom marker and falls back to the seven-day preset.
					// When the uncheck comes from a preset click, onClick re-enters for
					// llySevenday first and then the outer click applies its own preset, so
					// tapping "today" while custom mode is on ends with begindate.id "今日".
					param.begindate.name = "";
					onClick(llySevenday);
				}
			}
		});
		mCheckBoxSwitchZero.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Runs on every state change, including the uncheck done by clear(); it writes
				// into param.zero directly.
				param.zero.id = String.valueOf(isChecked);
				param.zero.value = String.valueOf(isChecked);
			}
		});
		mLinearStartTime.setOnClickListener(new onDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				// Taps are ignored unless custom mode is on.
				if (mCheckBoxOtherTime.isChecked()) {
					TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
						@Override
						public void onTimeSelect(Date date, View v) {

							// The chosen day is kept for presetting the next picker and formatted
							// as yyyy-MM-dd for the text and for param.
							beginDate = date;

							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							String time = format.format(date);
							mTxtStartTime.setText(time);
							// Putting the date string into id means initParams on a later visit
							// finds no preset key in begindate.id and highlights nothing; custom
							// mode is restored from begindate.name instead.
							param.begindate.id = time;
							param.begindate.value = time;
						}
					}).build();
					// The picker opens on the last chosen start date, or on today when there is
					// none.
					if (beginDate != null) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(beginDate);

						pvTime.setDate(calendar);
					} else {
						pvTime.setDate(Calendar.getInstance());
					}
					pvTime.show();
				}
			}
				});
		mLinearEndTime.setOnClickListener(new onDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				// The end picker mirrors the start picker but fills endDate, mTxtEndTime and
				// param.enddate.
				if (mCheckBoxOtherTime.isChecked()) {
					TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
						@Override
						public void onTimeSelect(Date date, View v) {

							endDate = date;

							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							String time = format.format(date);
							mTxtEndTime.setText(time);
							param.enddate.id = time;
							param.enddate.value = time;
						}
					}).build();
					if (endDate != null) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(endDate);
						pvTime.setDate(calendar);
					} else {
						pvTime.setDate(Calendar.getInstance());
					}
					pvTime.show();
				}
			}
				});
		mLinearTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same yyyy-MM-dd format both parses the current text and formats the
				// selection, so mTxtTime must stay in that format.
				final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				TimePickerView pvTime = new TimePickerBuilder(QueryConditionParentActivity.this, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						String time = format.format(date);
						mTxtTime.setText(time);
						// Each item is updated only when present, so a caller may supply either
						// one or both.
						if (param.date != null) {
							param.date.id = time;
							param.date.value = time;
						}
						if (param.defaultdate != null) {
							param.defaultdate.id = time;
							param.defaultdate.value = time;
						}
					}
				}).build();
				// The picker starts on the day shown, or on today when the text is empty.
				try {
					Calendar calendar = Calendar.getInstance();
					String date = mTxtTime.getText().toString();
					if ("".equals(date)) {
						calendar.setTime(new Date());
					} else {
						calendar.setTime(format.parse(date));
					}
					pvTime.setDate(calendar);
					pvTime.show();
				} catch (ParseException e) {
					// Text that does not parse as yyyy-MM-dd lands here, and the picker is not
					// shown.
					e.printStackTrace();
				}
			}
		});
		tvSCtype.setOnClickListener(this);
		tvBrand.setOnClickListener(this);
		tvInStock.setOnClickListener(this);
		tvOutStock.setOnClickListener(this);
		tvBillNname.setOnClickListener(this);

		edtBillMaker.addTextChangedListener(new InputTextWatcher(edtBillMaker));

	}

	/***
	 * 设置恢复默认
	 */
	private void clear() {

		// Resets the filter rows to their defaults. If the zero switch was on, unchecking it fires
		// its listener, which sets param.zero to "false".
		mCheckBoxSwitchZero.setChecked(false);
		mTxtTime.setText("");
		// The date row is emptied, unless a defaultdate exists, in which case the text and
		// defaultdate are both set to DataBoardTimeUtil.getTimeNow().
		if (param.date != null) {
			param.date.value = "";
			param.date.id = "";
		}
		if (param.defaultdate != null) {
			param.defaultdate.value = DataBoardTimeUtil.getTimeNow();
			param.defaultdate.id = DataBoardTimeUtil.getTimeNow();
			mTxtTime.setText(DataBoardTimeUtil.getTimeNow());
		}
		// Most rows reset to the "all" string resource with an empty tag, which confirm later
		// copies into param as an empty id.
		tvBtype.setText(getString(R.string.inventory_all));
		tvBtype.setTag("");
		tvReqEtype.setText(getString(R.string.inventory_all));
		tvReqEtype.setTag("");
		tvCtype.setText(getString(R.string.inventory_all));
		tvCtype.setTag("");
		tvEtype.setText(getString(R.string.inventory_all));
		tvEtype.setTag("");
		// 调拨单、其他出入库单或ktypeall时仓库为全部，否则使用设置中的默认仓库
		String ktypename = getString(R.string.inventory_all);
		// Warehouse default: the bill names "allotbill", "outstorageotherbill" and
		// "instorageotherbill", or ktypeall, reset to "all" with an empty id; any other bill uses
		// the warehouse from AppSetting.
		String ktypeid = "";
		if (param.billname.equals("allotbill") || param.billname.equals("outstorageotherbill") || param.billname.equals("instorageotherbill") || param.ktypeall) {
			ktypename = getString(R.string.inventory_all);
			ktypeid = "";
		} else {
			ktypename = AppSetting.getAppSetting().getKfullname();
			ktypename = StringUtils.isNullOrEmpty(ktypename) ? getString(R.string.inventory_all) : ktypename;

			ktypeid = AppSetting.getAppSetting().getKtypeID();
			// If the setting's warehouse name is empty, both name and id fall back to "all" and
			// "", so an id without a name is never applied.
			ktypeid = StringUtils.isNullOrEmpty(AppSetting.getAppSetting().getKfullname()) ? "" : ktypeid;
		}

		tvKtype.setText(ktypename);
		tvKtype.setTag(ktypeid);

		tvPtype.setText(getString(R.string.inventory_all));
		tvPtype.setTag("");
		// The status row takes the first billtypes entry, which is "全部" with id "0" when the list
		// came from the server; with an empty list the row keeps its current selection.
		if (billtypes != null && billtypes.size() > 0) {
			tvStatus.setText(billtypes.get(0).getBilltype());
			tvStatus.setTag(billtypes.get(0).getId());
		}
		tvHtype.setText(getString(R.string.inventory_all));
		tvHtype.setTag("");
		tvDtype.setText(getString(R.string.inventory_all));
		tvDtype.setTag("");

		// Visit and photo type reset to the first array entry with an Integer tag of 0; confirm
		// builds their ids with "" + tag, giving "0", the same as picking index 0 in their
		// dialogs.
		tvVisitType.setText(param.visittypearray[0]);
		tvVisitType.setTag(0);
		tvPhotoType.setText(param.phototypearray[0]);
		tvPhotoType.setTag(0);
		tvBCType.setText(getString(R.string.inventory_all));
		tvBCType.setTag("");

		tvSCtype.setText(getString(R.string.inventory_all));
		tvSCtype.setTag("");
		tvBrand.setText(getString(R.string.inventory_all));
		tvBrand.setTag("");
		tvInStock.setText(getString(R.string.inventory_all));
		tvInStock.setTag("");
		tvOutStock.setText(getString(R.string.inventory_all));
		tvOutStock.setTag("");
		tvBillNname.setText(getString(R.string.inventory_all));
		tvBillNname.setTag("");
		edtBillMaker.setText("");

		// param.clear() runs after the views are reset; for every non-null item, the values that
		// reach the caller are rebuilt from the views at confirm.
		param.clear();

		// After the reset, etype.id is set to WlbMiddlewareApplication.OPERATORID when an etype
		// item exists.
		if (param.etype != null)
			param.etype.id = WlbMiddlewareApplication.OPERATORID;

	}

	/***
	 * 选择单据状态
	 */
	private void selectStatus() {
		// Shows billtypes in a list dialog; an empty list, whether the request failed, has not
		// returned or nothing was supplied, gives only a toast.
		if (billtypes.size() <= 0) {
			ToastUtil.showMessage(mContext, "获取单据状态失败");
			return;
		}
		// Labels are built in list order, so the dialog index i maps straight back to
		// billtypes.get(i).
		String[] type = new String[billtypes.size()];
		for (int i = 0; i < billtypes.size(); i++) {
			type[i] = billtypes.get(i).getBilltype();
		}

		new AlertDialog.Builder(this).setItems(type, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				tvStatus.setText(billtypes.get(i).getBilltype());
				tvStatus.setTag(billtypes.get(i).getId());
				// The choice goes into both the view and param.status; confirm copies it again
				// from the view.
				param.status.id = billtypes.get(i).getId();
				param.status.value = billtypes.get(i).getBilltype();
			}
		}).setNegativeButton("取消", null).create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null intent, as when a picker returns without a result, leaves every row unchanged.
		if (data != null) {
			if (requestCode == ConstResult.TO_SELECT_CTYPE) {

				BaseBCInfoModel bcInfoModel = (BaseBCInfoModel) data.getSerializableExtra("result");
				// TO_SELECT_CTYPE serves both the category row and the second category row.
				// selectItem, set just before the picker was launched, tells them apart by
				// reference identity.
				if (selectItem == param.ctype) {
					tvCtype.setText(bcInfoModel.getFullname());
					tvCtype.setTag(bcInfoModel.getTypeid());
					param.ctype.id = bcInfoModel.getTypeid();
					param.ctype.value = bcInfoModel.getFullname();
				} else if (selectItem == param.sctype) {

					tvSCtype.setText(bcInfoModel.getFullname());
					tvSCtype.setTag(bcInfoModel.getTypeid());
					param.sctype.id = bcInfoModel.getTypeid();
					param.sctype.value = bcInfoModel.getFullname();

				}
			} else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
				// The employee picker result fills the etype row; no selectItem is needed because
				// only that row uses this request code here.
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				// 业务员
				tvEtype.setText(baseInfoModel.getFullname());
				tvEtype.setTag(baseInfoModel.getTypeid());
				param.etype.id = baseInfoModel.getTypeid();
				param.etype.value = baseInfoModel.getFullname();

			} else if (requestCode == ConstResult.TO_SELECT_STOCK) {
				// The warehouse picker result replaces the default that clear() may have taken
				// from AppSetting.
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				// 仓库
				tvKtype.setText(baseInfoModel.getFullname());
				tvKtype.setTag(baseInfoModel.getTypeid());
				param.ktype.id = baseInfoModel.getTypeid();
				param.ktype.value = baseInfoModel.getFullname();

			} else if (requestCode == ConstResult.TO_SELECT_PTYPE) {
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				tvPtype.setText(baseInfoModel.getFullname());
				tvPtype.setTag(baseInfoModel.getTypeid());
				param.ptype.id = baseInfoModel.getTypeid();
				param.ptype.value = baseInfoModel.getFullname();

			} else if (requestCode == 8) {
				// Results under request code 8 fill the reqetype row.
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				// 客户业务员
				tvReqEtype.setText(baseInfoModel.getFullname());
				tvReqEtype.setTag(baseInfoModel.getTypeid());
				param.reqetype.id = baseInfoModel.getTypeid();
				param.reqetype.value = baseInfoModel.getFullname();
			} else if (requestCode == ConstResult.TO_SELECT_BTYPE) {
				// The customer picker returns a BTypeInfoListModel.DetailModel rather than a
				// BaseInfoModel.
				BTypeInfoListModel.DetailModel baseInfoModel = (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");
				tvBtype.setText(baseInfoModel.getFullname());
				tvBtype.setTag(baseInfoModel.getTypeid());
				param.btype.id = baseInfoModel.getTypeid();
				param.btype.value = baseInfoModel.getFullname();
			} else if (requestCode == ConstResult.TO_SELECT_OPERATOR) {
				BaseOperatorModel baseInfoModel = (BaseOperatorModel) data.getSerializableExtra("result");
				// 经手人
				tvHtype.setText(baseInfoModel.operatorname);
				// The view tag takes operatorid; because confirm copies the tag into
				// param.htype.id, that tag is the id the caller finally receives.
				tvHtype.setTag(baseInfoModel.operatorid);
				param.htype.id = baseInfoModel.getTypeid();
				param.htype.value = baseInfoModel.getFullname();

			} else if (requestCode == ConstResult.TO_SELECT_BCTYPE) {
				// TO_SELECT_BCTYPE is shared by bctype, instock and outstock. As with TO_SELECT_CTYPE,
				// selectItem picks which row receives the result.
				BaseBCtypeModel.DetailBean baseInfoModel = (BaseBCtypeModel.DetailBean) data.getSerializableExtra("result");
				// Rows sharing this request code are told apart by comparing selectItem by
				// reference with each param item.
				if (selectItem == param.bctype) {
					tvBCType.setText(baseInfoModel.getFullname());
					tvBCType.setTag(baseInfoModel.getTypeid());
					param.bctype.id = baseInfoModel.getTypeid();
					param.bctype.value = baseInfoModel.getFullname();
				} else if (selectItem == param.instock) {

					tvInStock.setText(baseInfoModel.getFullname());
					tvInStock.setTag(baseInfoModel.getTypeid());
					param.instock.id = baseInfoModel.getTypeid();
					param.instock.value = baseInfoModel.getFullname();

				} else if (selectItem == param.outstock) {

					tvOutStock.setText(baseInfoModel.getFullname());
					tvOutStock.setTag(baseInfoModel.getTypeid());
					param.outstock.id = baseInfoModel.getTypeid();
					param.outstock.value = baseInfoModel.getFullname();

				}
			} else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
				// Brand results need no selectItem, since only the brand row is written from this
				// branch.
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				tvBrand.setText(baseInfoModel.getFullname());
				tvBrand.setTag(baseInfoModel.getTypeid());
				param.brand.value = baseInfoModel.getFullname();
				param.brand.id = baseInfoModel.getTypeid();

			} else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {
				BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
				tvDtype.setText(baseInfoModel.getFullname());
				tvDtype.setTag(baseInfoModel.getTypeid());
				param.dtype.value = baseInfoModel.getFullname();
				param.dtype.id = baseInfoModel.getTypeid();

			}
		}
		// The superclass sees every result, including request codes not handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Single dispatcher for the buttons, the preset rows and the row taps; initParams, the
		// custom checkbox listener and the reset button also call it directly to apply a preset.
		Intent intent;
		switch (view.getId()) {

			case R.id.query_btn_clear:

				// clear() leaves begindate alone, so the seven-day preset is applied right after
				// it to restore the default range.
				clear();
				onClick(llySevenday); // 默认选择近七天

				break;
			case R.id.query_btn_comfirm:
				if (mCheckBoxOtherTime.isChecked()) {
					// In custom mode both dates must be chosen; an empty begin or end value keeps
					// the screen open with a toast.
					if ("".equals(param.begindate.value) || param.enddate == null || "".equals(param.enddate.value)) {
						ToastUtil.showMessage(this, "时间设置错误");
						return;
					}
				}

				// Every confirmed search restarts at page 0.
				param.pageindex = 0;
				intent = new Intent();

				// Only items the caller supplied are written back; each takes its row text as
				// value and its row tag as id.
				if (param.btype != null) {

					param.btype.value = tvBtype.getText().toString();

					// The (String) cast needs a String tag, as initParams, clear and
					// onActivityResult set for these rows.
					param.btype.id = (String) tvBtype.getTag();

				}
				if (param.reqetype != null) {
					param.reqetype.value = tvReqEtype.getText().toString();

					param.reqetype.id = (String) tvReqEtype.getTag();
				}
				if (param.ctype != null) {

					param.ctype.value = tvCtype.getText().toString();

					param.ctype.id = (String) tvCtype.getTag();
				}
				if (param.etype != null) {

					param.etype.value = tvEtype.getText().toString();

					param.etype.id = (String) tvEtype.getTag();
				}

				if (param.ktype != null) {
					param.ktype.value = tvKtype.getText().toString();
					param.ktype.id = (String) tvKtype.getTag();
				}
				if (param.ptype != null) {
					param.ptype.value = tvPtype.getText().toString();
					param.ptype.id = (String) tvPtype.getTag();
				}
				if (param.status != null) {
					param.status.value = tvStatus.getText().toString();
					param.status.id = (String) tvStatus.getTag();
				}
				if (param.dtype != null) {
					param.dtype.value = tvDtype.getText().toString();
					param.dtype.id = (String) tvDtype.getTag();
				}
				if (param.htype != null) {
					param.htype.value = tvHtype.getText().toString();
					param.htype.id = (String) tvHtype.getTag();
				}
				// From here ids are built with "" + tag, so Integer and String tags both work, as
				// the visit and photo type rows need.
				if (param.visittype != null) {
					param.visittype.value = tvVisitType.getText().toString();
					param.visittype.id = "" + tvVisitType.getTag();
				}

				if (param.phototype != null) {
					param.phototype.value = tvPhotoType.getText().toString();
					param.phototype.id = "" + tvPhotoType.getTag();
				}

				if (param.bctype != null) {
					param.bctype.value = tvBCType.getText().toString();
					param.bctype.id = "" + tvBCType.getTag();
				}
				if (param.sctype != null) {
					param.sctype.value = tvSCtype.getText().toString();
					param.sctype.id = "" + tvSCtype.getTag();

				}
				if (param.brand != null) {
					param.brand.value = tvBrand.getText().toString();
					param.brand.id = "" + tvBrand.getTag();

				}
				if (param.billtype != null) {
					param.billtype.value = tvBillNname.getText().toString();
					param.billtype.id = "" + tvBillNname.getTag();

				}
				// The maker's text serves as both id and value.
				if (param.billmaker != null) {
					param.billmaker.value = edtBillMaker.getText().toString();
					param.billmaker.id = edtBillMaker.getText().toString();

				}
				// When the caller had no begindate, the default range built in initParams is
				// dropped so the result carries none either; enddate is still returned.
				if (!showDate) {
					param.begindate = null;
				}
				// The edited param is returned under the same "param" key it was read from, with
				// RESULT_OK.
				intent.putExtra("param", param);
				this.setResult(RESULT_OK, intent);
				this.finish();
				break;
			// The five preset rows share one body: clear all highlights, empty the custom date
			// texts, then apply the tapped preset.
			case R.id.query_condition_date_all:
			case R.id.query_condition_date_sevenday:
			case R.id.query_condition_date_thirtyday:
			case R.id.query_condition_date_today:
			case R.id.query_condition_date_yesterday:
				// If custom mode was on, this uncheck re-enters onClick through the checkbox
				// listener before the code below runs.
				mCheckBoxOtherTime.setChecked(false);
				// 首先将所有的颜色转换成黑色 图片设置成默认
				tvToday.setTextColor(getResources().getColor(R.color.black));
				tvYesterday.setTextColor(getResources().getColor(R.color.black));
				tvSevenday.setTextColor(getResources().getColor(R.color.black));
				tvThirtyday.setTextColor(getResources().getColor(R.color.black));
				tvAllDay.setTextColor(getResources().getColor(R.color.black));
				ivToday.setImageResource(R.drawable.wlb_checkbox_normal);
				ivYesterday.setImageResource(R.drawable.wlb_checkbox_normal);
				ivSevenday.setImageResource(R.drawable.wlb_checkbox_normal);
				ivThirtyday.setImageResource(R.drawable.wlb_checkbox_normal);
				ivAllDay.setImageResource(R.drawable.wlb_checkbox_normal);

				mTxtStartTime.setText("");
				mTxtEndTime.setText("");

				// Ensures enddate exists; a new one starts at today before the preset below sets
				// it.
				if (param.enddate == null) {
					param.enddate = new QueryItem();

					param.enddate.value = DataBoardTimeUtil.getTimeNow();
				}

				switch (view.getId()) {

					case R.id.query_condition_date_all:

						tvAllDay.setTextColor(getResources().getColor(R.color.wlb_themecolor));
						ivAllDay.setImageResource(R.drawable.wlb_checkbox_checked);
						// "All" blanks both values, so no date bound is sent, while the id "全部"
						// lets initParams re-select this row later.
						param.begindate.value = "";
						param.begindate.id = "全部";
						param.enddate.value = "";
						break;
					case R.id.query_condition_date_sevenday:
						tvSevenday.setTextColor(getResources().getColor(R.color.wlb_themecolor));
						ivSevenday.setImageResource(R.drawable.wlb_checkbox_checked);

						// Creates begindate when missing; the other presets rely on initParams
						// having created it.
						if (param.begindate == null) {
							param.begindate = new QueryItem();
						}
						// Seven days include today: the range runs from getHowManyDayBefore(6) to
						// now, so with today as day 10 of a month it covers days 4 through 10.
						param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(6);
						param.begindate.id = "近7天";
						param.enddate.value = DataBoardTimeUtil.getTimeNow();
						break;
					case R.id.query_condition_date_thirtyday:
						tvThirtyday.setTextColor(getResources().getColor(R.color.wlb_themecolor));
						ivThirtyday.setImageResource(R.drawable.wlb_checkbox_checked);

						// Thirty days likewise counts today, using an offset of 29.
						param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(29);
						param.begindate.id = "近30天";
						param.enddate.value = DataBoardTimeUtil.getTimeNow();
						break;
					case R.id.query_condition_date_today:
						tvToday.setTextColor(getResources().getColor(R.color.wlb_themecolor));
						ivToday.setImageResource(R.drawable.wlb_checkbox_checked);
						// Today sets begin and end to the same day.
						param.begindate.value = DataBoardTimeUtil.getTimeNow();
						param.begindate.id = "今日";

						param.enddate.value = DataBoardTimeUtil.getTimeNow();
						break;
					case R.id.query_condition_date_yesterday:
						tvYesterday.setTextColor(getResources().getColor(R.color.wlb_themecolor));
						ivYesterday.setImageResource(R.drawable.wlb_checkbox_checked);
						// Yesterday uses an offset of 1 for both begin and end, giving a
						// single-day range.
						param.begindate.value = DataBoardTimeUtil.getHowManyDayBefore(1);
						param.begindate.id = "昨日";
						param.enddate.value = DataBoardTimeUtil.getHowManyDayBefore(1);
						break;
					default:
						break;
				}
				break;

			case R.id.query_condition_tvbctypeid:
				// Setting selectItem before launching tells onActivityResult which row sharing the
				// picker's request code receives the result.
				selectItem = param.bctype;
				BaseInfoCommon.baseBCTypeInfo(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvbrand:
				BaseInfoCommon.baseBrandInfo(QueryConditionParentActivity.this, false);
				break;
			case R.id.query_condition_tvbtypeid:
				// 客户
				BaseInfoCommon.baseBtypeInfo(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvctypeid:
				// 商品类型
				selectItem = param.ctype;
				BaseInfoCommon.baseCtypeInfo(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvdtypeid:
				// 部门
				BaseInfoCommon.baseDtypeInfo(QueryConditionParentActivity.this);
				break;
			// When sale-order access control is enabled, choosing an employee needs the ERP
			// permission OtherLookSalesMenuID; without it a toast appears and no picker opens.
			case R.id.query_condition_tvetypeid:
				// 业务员
				if (AppSetting.getAppSetting().getJurcontrolsaleorderBool()) {
					// 校验查看非自己创建的单据权限
					if (!RecheckMenuJur.getERPJur(RecheckConstant.OtherLookSalesMenuID)) {
						ToastUtil.showMessage(mContext, getRString(R.string.query_condition_nootherbillpermission));
						break;
					}
					BaseInfoCommon.baseEtypeInfo(QueryConditionParentActivity.this);
				} else {
					BaseInfoCommon.baseEtypeInfo(QueryConditionParentActivity.this);
				}
				break;
			case R.id.query_condition_tvhtypeid:
				// 经手人
				BaseListOperatorActivity.startActivity(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvinstock:
				// The in-stock and out-stock rows launch the same list activity; only selectItem
				// decides which of them gets the result.
				selectItem = param.instock;
				BaseListBCTypeActivity.start(QueryConditionParentActivity.this);

				break;
			case R.id.query_condition_tvktypeid:
				// 仓库
				BaseInfoCommon.baseKtypeInfo(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvname:
				// Opens a dialog over billnames, which fails with a toast until getBillName has
				// filled it.
				selectBillType();
				break;
			case R.id.query_condition_tvoutstock:
				selectItem = param.outstock;
				BaseListBCTypeActivity.start(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvphototype:
				selectPhotoType();
				break;

			case R.id.query_condition_tvptypeid:
				// 商品选择器
				intent = new Intent(QueryConditionParentActivity.this, BaseListPTypeActivity.class);
				// The product picker is launched here directly with two extras, rather than
				// through BaseInfoCommon as the other rows are.
				intent.putExtra("classtype", "ptypeclass");
				intent.putExtra("user_define_click", false);
				// TO_SELECT_PTYPE is the product picker. Its result is handled in the requestCode
				// == 1 branch.
				startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE);
				break;
			case R.id.query_condition_tvreqetypeid:
				// 客户业务员
				BaseInfoCommon.baseReqtypeInfo(this);
				break;
			case R.id.query_condition_tvsctypeid:
				// The second category row reuses the category picker, and selectItem routes its
				// result to sctype.
				selectItem = param.sctype;
				BaseInfoCommon.baseCtypeInfo(QueryConditionParentActivity.this);
				break;
			case R.id.query_condition_tvstatus:
				selectStatus();// 选择单据状态
				break;
			case R.id.query_condition_tvvisittype:
				selectVisitType();
				break;

		}
	}

	/**
	 * Visit type choices come from param.visittypearray; the chosen index is stored as a String
	 * id, so picking the third entry stores "2".
	 */
	private void selectVisitType() {
		new AlertDialog.Builder(this).setItems(param.visittypearray, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				tvVisitType.setText(param.visittypearray[i]);
				tvVisitType.setTag("" + i);
				param.visittype.id = "" + i;
				param.visittype.value = param.visittypearray[i];
			}
		}).setNegativeButton("取消", null).create().show();
	}

	/**
	 * Same scheme as selectVisitType, over param.phototypearray.
	 */
	private void selectPhotoType() {
		new AlertDialog.Builder(this).setItems(param.phototypearray, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				tvPhotoType.setText(param.phototypearray[i]);
				tvPhotoType.setTag("" + i);
				param.phototype.id = "" + i;
				param.phototype.value = param.phototypearray[i];
			}
		}).setNegativeButton("取消", null).create().show();
	}

	/**
	 * Bill type dialog over billnames; the id stored is the entry's vchtype, so "全部" yields "0".
	 */
	private void selectBillType() {
		if (billnames.size() <= 0) {
			ToastUtil.showMessage(mContext, "获取单据类型失败");
			return;
		}
		String[] name = new String[billnames.size()];
		for (int i = 0; i < billnames.size(); i++) {
			name[i] = billnames.get(i).getVchname();
		}
		new AlertDialog.Builder(this).setItems(name, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which indexes billnames directly because the labels were built from it in order.
				BillNameModel model = billnames.get(which);
				tvBillNname.setText(model.getVchname());
				tvBillNname.setTag(model.getVchtype());
				param.billtype.value = model.getVchname();
				param.billtype.id = model.getVchtype();
			}
		}).setNegativeButton("取消", null).create().show();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing for Baidu Mobile Stats; onPageStart here and onPageEnd in onPause must use
		// the same page name to be paired.
		StatService.onPageStart(this, "QueryConditionParentActivityp");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "QueryConditionParentActivityp");

	}
}
