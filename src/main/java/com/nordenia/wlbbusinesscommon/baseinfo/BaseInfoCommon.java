package com.nordenia.wlbbusinesscommon.baseinfo;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.AccountCourseActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivityToNextfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivityfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity_2;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBCTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBrandActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBrandActivityfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCustomActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListDTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListETypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGPtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListInToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListMTYActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListOutToTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListScanBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListSettleActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListStockActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWGTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListWSTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BasePtypePriceActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BtypeDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.DateRangeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.CTypeDetailActivity2;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillPtypeActivity;
import com.nordenia.wlbonline.report.activity.SearchGoodsActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and every member is static, so calls need no instance and share no state with each
 * other.
 */
public class BaseInfoCommon {

	/**
	 * Asks the ERP method getbaseinfoautocode for the next user code under parent parId for
	 * baseType. The answer arrives later on LiteHttp's listeners, so the caller must wait for the
	 * Callback rather than read a return value; call may be null.
	 */
	public static void getClassUserCode(final ActivitySupportParent activity, String parId, final String baseType, final Callback call) {
		LiteHttp.with(activity)
				.erpServer()
				.method("getbaseinfoautocode")
				.jsonParam("basetype", baseType)
				.jsonParam("parid", parId)
				.successListener(new LiteHttp.SuccessListener() {
					@Override
					public void onSuccess(int resultcode, String strErrorMsg, String result, JSONObject resultobj) {
						try {
							// A result code of 0 reads json.usercode and hands it to success; any
							// other code only toasts the server's msg, and neither Callback method
							// runs.
							if (resultcode == 0) {
								JSONObject codeJson = resultobj.getJSONObject("json");
								String Code = codeJson.getString("usercode");

								if (call != null) {
									call.success(Code);
								}
							} else {
								activity.showToast(resultobj.getString("msg"));
							}
						} catch (JSONException e) {
							// A missing json, usercode or msg key lands here and is only printed,
							// so the Callback hears nothing in that case either.
							e.printStackTrace();
						}
					}
				})
				.failureListener(new LiteHttp.FailureListener() {
					@Override
					public void onFailure(Exception e) {
						// Transport failure is the only path that calls fail, and the fixed toast
						// shows whether or not a callback was given.
						if (null != call) {
							call.fail();
						}
						activity.showToast("编码获取失败");
					}
				})
				.post();
	}


	/**
	 * Receiver for getClassUserCode: success gets the server's usercode text, and fail fires only
	 * when the request itself fails, not on a non-zero result code.
	 */
	public interface Callback {
		void success(String Code);

		void fail();
	}

    
    
    /*************************************************************************
     ************************基础资料*****************************************
     *************************************************************************/

	/**
	 * 跳到基础分类界面(可选)
	 */
	public static void BaseClassInfo(Activity act, String basetype, Boolean containlastgrade, Boolean isShowAllRole) {

		// containlastgrade travels as the text true or false here, while BaseClassInfoToNext puts
		// a boolean under the same key; a null Boolean throws on unboxing in the if.
		String containstring = "false";
		if (containlastgrade) {
			containstring = "true";
		}
		Intent intent = new Intent(act, BaseClassInfoActivity.class);
		intent.putExtra("basetype", basetype);
		intent.putExtra("containlastgrade", containstring);
		intent.putExtra("showallclass", isShowAllRole);
		// The v300 class screen uses the same request code, so one result handler covers
		// both.
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BASECLASS);

	}


	/**
	 * 跳到分类界面(可选)，然后跳到下一个界面
	 */
	public static void BaseClassInfoToNext(Activity act, String basetype, Boolean containlastgrade,
										   Boolean isShowAllRole, String activityName, boolean isfromsearch, boolean canBack) {

		Intent intent = new Intent(act, BaseClassInfoActivity.class);
		intent.putExtra("basetype", basetype);
		// booleanValue() throws if containlastgrade is null.
		intent.putExtra("containlastgrade", containlastgrade.booleanValue());
		intent.putExtra("showallclass", isShowAllRole);

		// Started without a result: isBackModel and isToNext are always true, and the class screen
		// receives nextactivityname, isfromsearch and canBack exactly as given.
		intent.putExtra("isBackModel", true);
		intent.putExtra("isToNext", true);
		intent.putExtra("nextactivityname", activityName);
		intent.putExtra("isfromsearch", isfromsearch);
		intent.putExtra("canBack", canBack);
		act.startActivity(intent);

	}

	/**
	 * 跳到基础分类界面(可选)
	 */
	public static void SelectTypeAndBack(Activity act, String basetype, String containlastGrade, boolean showallclass) {
		// The v300 screen receives containlastGrade as the raw string, while the older screen gets
		// a Boolean from an exact, case-sensitive match, so TRUE or yes counts as false there and
		// a null string throws.
		if (ComFunc.versionFromv300()) {
			BaseClassInfoActivityfromv300.StartActivity(act, basetype, containlastGrade, ConstResult.TO_SELECT_BASECLASS);
		} else {
			if (containlastGrade.equals("true")) {
				BaseClassInfo(act, basetype, true, showallclass);
			} else {
				BaseClassInfo(act, basetype, false, showallclass);
			}
		}
	}

	/**
	 * Same routing as the overload above, with showallclass fixed to true on the older screen.
	 */
	public static void SelectTypeAndBack(Activity act, String basetype, String containlastGrade) {
		if (ComFunc.versionFromv300()) {
			BaseClassInfoActivityfromv300.StartActivity(act, basetype, containlastGrade, ConstResult.TO_SELECT_BASECLASS);
		} else {
			if (containlastGrade.equals("true")) {
				BaseClassInfo(act, basetype, true, true);
			} else {
				BaseClassInfo(act, basetype, false, true);
			}
		}
	}


	public static void SelectTypeAndToNext(Activity act, String basetype, String containlastGrade, String activityName, boolean isfromsearch) {
		// Unlike SelectTypeAndBack, the older branch compares with "true".equals, so a null
		// containlastGrade counts as false, and it fixes isShowAllRole and canBack to false. The
		// v300 branch passes TO_SELECT_BASECLASS, but the older branch starts without a result.
		if (ComFunc.versionFromv300()) {
			BaseClassInfoActivityToNextfromv300.StartActivity(act, basetype, containlastGrade, activityName, isfromsearch, ConstResult.TO_SELECT_BASECLASS);
		} else {
			BaseClassInfoToNext(act, basetype, "true".equals(containlastGrade), false, activityName, isfromsearch, false);
		}
	}

	/**
	 * The price array travels as its JSON text. A null priceArrstr throws here. Results come back
	 * under TO_SELECT_PTYPEPRICE.
	 */
	public static void SelectPtypePrice(Activity act, double tax, double discount, JSONArray priceArrstr) {
		Intent intent = new Intent(act, BasePtypePriceActivity.class);
		intent.putExtra("tax", tax);
		intent.putExtra("discount", discount);
		intent.putExtra("priceArr", priceArrstr.toString());
		act.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);
	}

	public static void SelectPtypePrice(Activity act, double tax, double discount, JSONArray priceArrstr,
										int position) {
		// Same as the overload above plus the caller's position extra, returning under the same
		// request code.
		Intent intent = new Intent(act, BasePtypePriceActivity.class);
		intent.putExtra("tax", tax);
		intent.putExtra("discount", discount);
		intent.putExtra("priceArr", priceArrstr.toString());
		intent.putExtra("position", position);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);
	}


	public static void baseBillPtype(Activity act, BaseListBillConfigModel config) {
		Intent intent = new Intent(act, BaseListBillPtypeActivity.class);
		intent.putExtra("config", config);
		// TO_SELECT_BILLPTYPE is shared by all the goods-picker variants below.
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
	}

	public static void baseBillPtypefromv300(Activity act, BaseListBillConfigModel config) {
		// Changes the caller's config before it is sent: only the bill name buybackbill forces
		// bill type 2, and any other name keeps the type already set. A null bill name throws.
		if (config.getBillName().equals("buybackbill")) {
			config.setBillType(2);
		}
		Intent intent = new Intent(act, BaseListBillPtypeActivity.class);
		intent.putExtra("config", config);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
	}


	/*********************************************************************
	 ****************************选择进货类型***********************************
	 **********************************************************************/
	public static void baseBillPtypeForBuy(Activity act, BaseListBillConfigModel config) {
		// Overwrites whatever bill type the config carried with 2, on the caller's own object.
		config.setBillType(2);
		Intent intent = new Intent(act, BaseListBillPtypeActivity.class);
		intent.putExtra("config", config);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
	}


	public static void baseBillPtypeForBuyfromv300(Activity act, BaseListBillConfigModel config) {
		// Example: instorageotherbill gives bill type 3 and every other name gives 2; a null name
		// throws.
		if (config.getBillName().equals("instorageotherbill")) {
			config.setBillType(3);
		} else {
			config.setBillType(2);
		}
		Intent intent = new Intent(act, BaseListBillPtypeActivity.class);
		intent.putExtra("config", config);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
	}


	public static void basePtypeInfo(Activity act, String isVersionFromv300) {
		// Opens the goods search screen in result mode, with hasResult sent as the string true
		// rather than a boolean, under TO_SELECT_PTYPE.
		Intent intent = new Intent(act, SearchGoodsActivity.class);
		intent.putExtra("hasResult", "true");
		act.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE);
	}

	/**************************************************************************
	 ***********************选择客户和供应商*************************************
	 **************************************************************************/
	public static void baseCtypeInfo(Activity act) {
		// All three customer helpers return under TO_SELECT_CTYPE, so onActivityResult cannot tell
		// them apart by code. This one also sets isfromz, the next one sets isNoAdd, and the
		// search variant sets isselect to false.
		Intent intent = null;
		intent = new Intent(act, BaseListCtypeActivity.class);
		intent.putExtra("isselect", true);
		intent.putExtra("isfromz", true);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_CTYPE);
	}

	public static void baseCtypeInfoWithNoAdd(Activity act) {
		Intent intent = null;
		intent = new Intent(act, BaseListCtypeActivity.class);
		intent.putExtra("isselect", true);
		intent.putExtra("isNoAdd", true);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_CTYPE);
	}

	public static void baseCtypeInfoSearch(Activity act) {
		Intent intent = new Intent(act, BaseListCtypeActivity.class);
		intent.putExtra("isselect", false);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_CTYPE);
	}

	public static void baseBtypeInfoSearch(Activity act) {
		// Search mode (isselect false) returns under the bare request code 2 rather than a
		// ConstResult constant.
		Intent intent = new Intent(act, BaseListBTypeActivity.class);
		intent.putExtra("isselect", false);
		act.startActivityForResult(intent, 2);
	}

	/**
	 * Picking a Btype returns under TO_SELECT_BTYPE, while the Btype search above uses 2.
	 */
	public static void baseBtypeInfo(Activity act) {
		Intent intent = null;
		intent = new Intent(act, BaseListBTypeActivity.class);
		intent.putExtra("isselect", true);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BTYPE);
	}

	public static void baseBtypeInfo(Activity act, Boolean isNoAdd) {
		Intent intent = null;
		intent = new Intent(act, BaseListBTypeActivity.class);
		intent.putExtra("isselect", true);
		intent.putExtra("isNoAdd", isNoAdd);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BTYPE);
	}

	public static void baseBrandInfo(Activity act) {
		// Defaults isshowall to true.
		baseBrandInfo(act, true);
	}

	public static void baseBrandInfo(Activity act, Boolean isshowall) {
		// Both brand screens receive the same extra and return under TO_BASE_BRAND_TYPE.
		if (ComFunc.versionFromv300()) {
			Intent intent = new Intent(act, BaseListBrandActivityfromv300.class);
			intent.putExtra("isshowall", isshowall);
			act.startActivityForResult(intent, ConstResult.TO_BASE_BRAND_TYPE);
		} else {
			Intent intent = new Intent(act, BaseListBrandActivity.class);

			intent.putExtra("isshowall", isshowall);
			act.startActivityForResult(intent, ConstResult.TO_BASE_BRAND_TYPE);
		}

	}

	public static void baseBlockNoInfo(Activity act, String ptypeuserid, String ktypeid) {
		// The ptypeuserid argument is sent under the key ptypeid, next to the warehouse id
		// ktypeid.
		Intent intent = new Intent(act, BaseListBlockNoActivity.class);
		intent.putExtra("ptypeid", ptypeuserid);
		intent.putExtra("ktypeid", ktypeid);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
	}

	public static void baseDtypeInfo(Activity act) {
		act.startActivityForResult(new Intent(act, BaseListDTypeActivity.class), ConstResult.TO_SELECT_DEPARTMENT);
	}

	public static void baseDtypeInfo(Activity act, String useRight) {
		Intent intent = new Intent(act, BaseListDTypeActivity.class);
		// The useRight value is sent under the title extra; the overload above sends no extras at
		// all.
		intent.putExtra("title", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_DEPARTMENT);
	}

	public static void baseKtypeInfo(Activity act) {
		// Defaults useright to the string true, the same value baseKtypeInfoT sends.
		baseKtypeInfo(act, "true");
	}

	public static void baseKtypeInfoT(Activity act) {
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", "true");
		// The "from" extra is set only by this variant. It returns under TO_SELECT_STOCK like baseKtypeInfo.
		intent.putExtra("from", "true");
		act.startActivityForResult(intent, ConstResult.TO_SELECT_STOCK);
	}

	public static void baseKtypeInfo(Activity act, String useRight) {
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_STOCK);
	}

	public static void baseCarKtypeInfo(Activity act) {
		baseCarKtypeInfo(act, "true");
	}

	public static void baseCarKtypeInfo(Activity act, String useRight) {
		// Same warehouse list as baseKtypeInfo. Only the request code (TO_SELECT_CARSTOCK) differs, which lets the
		// caller tell the car warehouse result apart.
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_CARSTOCK);
	}

	public static void baseReceiptKtypeInfo(Activity act) {
		baseReceiptKtypeInfo(act, "true");
	}

	public static void baseReceiptKtypeInfo(Activity act, String useRight) {
		// Same warehouse list, returning under TO_SELECT_RECEIPTSTOCK.
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_RECEIPTSTOCK);
	}

	public static void baseInKtypeInfo(Activity act, String useRight) {
		// In-warehouse choice returns under TO_SELECT_INKTYPE, and the out-warehouse choice below uses TO_SELECT_OUTKTYPE.
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_INKTYPE);
	}

	public static void baseOutKtypeInfo(Activity act, String useRight) {
		Intent intent = new Intent(act, BaseListStockActivity.class);
		intent.putExtra("useright", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_OUTKTYPE);
	}

	public static void baseEtypeInfo(Activity act) {
		act.startActivityForResult(new Intent(act, BaseListETypeActivity.class), ConstResult.TO_SELECT_EMPLOYEE);
	}

	public static void baseEtypeInfo(Activity act, String useRight) {
		Intent intent = new Intent(act, BaseListETypeActivity.class);
		// As with departments, useRight goes under the title extra.
		intent.putExtra("title", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_EMPLOYEE);
	}

	public static void chooseOperator(Activity act, String useRight) {
		// Same employee list as baseEtypeInfo, but the result comes back under TO_SELECT_BILL_OPERATOR instead of TO_SELECT_EMPLOYEE.
		Intent intent = new Intent(act, BaseListETypeActivity.class);
		intent.putExtra("title", useRight);
		act.startActivityForResult(intent, ConstResult.TO_SELECT_BILL_OPERATOR);
	}

	public static void baseReqtypeInfo(Activity act, String useRight) {
		// Opens the employee list once more, this time under the bare request code 8.
		Intent intent = new Intent(act, BaseListETypeActivity.class);
		intent.putExtra("title", useRight);
		act.startActivityForResult(intent, 8);
	}

	//多选的List公共方法
	public static void baseAtypeInfo2(Activity act, String typeId, String typeName, String typeTables,
									  ArrayList<BaseAtypeInfo> value, boolean useRight, boolean deleteRight) {

		// The two multi-select helpers differ only in the literal 1 or 2 handed to GetTCToReturn;
		// the other arguments pass straight through.
		BaseListAtypeActivity_2.GetTCToReturn(act, typeId, typeName, typeTables, value, 1, useRight, deleteRight);
	}

	//多选的List公共方法
	public static void baseAtypeInfoPay2(Activity act, String typeId, String typeName, String typeTables,
										 ArrayList<BaseAtypeInfo> value, boolean useRight, boolean deleteRight) {

		BaseListAtypeActivity_2.GetTCToReturn(act, typeId, typeName, typeTables, value, 2, useRight, deleteRight);
	}

	//单选列表公共方法
	/**
	 * @param typeTables 表的名字
	 */
	public static void baseExpanseAtype(Activity act, String typeTables) {
		// The two single-select helpers differ only in the literal 3 or 4 passed with the table
		// name.
		BaseListAtypeActivity.GetTCToReturn(act, typeTables, 3);
	}


	//付款科目
	public static void baseExpansePayAccount(Activity act, String typeTables) {
		BaseListAtypeActivity.GetTCToReturn(act, typeTables, 4);
	}

	public static void baseStypeInfo(Activity act) {

		// Opens the account list with no extras, returning under TO_SELECT_ATYPE.
		act.startActivityForResult(new Intent(act, BaseListAtypeActivity.class), ConstResult.TO_SELECT_ATYPE);
	}

	/**
	 * 商品详情
	 */
	public static void gotoPtypeDetail(Activity act, String PtypeUserId) {
		Intent intent = new Intent(act, PtypeDetailActivity.class);
		// Started without a result, so nothing returns to the caller; the id goes under typeid.
		intent.putExtra("typeid", PtypeUserId);
		act.startActivity(intent);
	}

	public static void gotoPtypeDetailFoResult(Activity act, String PtypeUserId) {
		Intent intent = new Intent(act, PtypeDetailActivity.class);
		intent.putExtra("typeid", PtypeUserId);
		// Same detail screen as gotoPtypeDetail, but started for a result under TO_GOODS_INFO.
		act.startActivityForResult(intent, ConstResult.TO_GOODS_INFO);
	}


	/**
	 * 客户商家详情
	 */
	public static void gotoCtypeDetail(Activity act, String PtypeUserId) {
		// Both version branches build the same intent for CTypeDetailActivity2, so the version
		// check does not change the outcome.
		if (ComFunc.versionFromv300()) {
			Intent intent = new Intent(act, CTypeDetailActivity2.class);
			intent.putExtra("typeid", PtypeUserId);
			act.startActivity(intent);
		} else {
			Intent intent = new Intent(act, CTypeDetailActivity2.class);
			intent.putExtra("typeid", PtypeUserId);
			act.startActivity(intent);
		}

	}

	public static void gotoBtypeDetail(Activity act, String PtypeUserId) {
		Intent intent = new Intent(act, BtypeDetailActivity.class);
		intent.putExtra("typeid", PtypeUserId);
		act.startActivity(intent);
	}


	/**
	 * 配送方式(下一级)，然后返回选择的数据
	 */
	public static void baseOutToTypeInfo(Activity act) {
		// Delegates entirely to the list activity's own starter; no extras or request code are
		// chosen here.
		BaseListOutToTypeActivity.GetTCToNext(act);
	}


	/**
	 * 配送方式(一级)，然后直接返回类型名称
	 */
	public static void baseInToTypeInfo(Activity act) {
		BaseListInToTypeActivity.GetTCToNext(act);
	}


	/**
	 * 商家类别(一级)，然后直接返回类型名称
	 */
	public static void baseBCTypeInfo(Activity act) {
		// Passes the fixed type name bctype.
		BaseListBCTypeActivity.GetTCToReturn(act, "bctype");
	}


	/**
	 * 商品对应的部门
	 */
	public static void baseGPtypeInfo(Activity act, String ptypeids, String ptypenames) {
		// Goods ids and names pass through as the caller's strings, under REQUEST_TO_GPtype.
		BaseListGPtypeActivity.GetTCToReturn(act, ptypeids, ptypenames, ConstResult.REQUEST_TO_GPtype);
	}

    /*************************************************************************
	 *****************************特殊属性*************************************
	 **************************************************************************/

	/**
	 * 工序
	 */
	public static void baseGXtypeInfo(Activity activity, String model) {
		// The third argument to the starter is passed as null here.
		BaseListGXTypeActivity.startActivityForResult(activity, model, null, ConstResult.REQUEST_TO_GXtype);
	}

	/**
	 * 单据中的工序
	 */
	public static void baseBillGXtypeInfo(Activity activity, String ptypeid, String ptypename, String gxnumber, String model) {
		BaseListBillGXTypeActivity.GetTCToReturn(activity, ptypeid, ptypename, gxnumber, model, ConstResult.REQUEST_TO_BILL_GXTYPE);
	}


	/**
	 * 委外工序
	 */
	public static void baseWGtypeInfo(Activity activity, String model) {

		BaseListWGTypeActivity.GetTCToReturn(activity, model, ConstResult.REQUEST_TO_WGtype);

	}

	/**
	 * 外发工序工资厂商
	 */
	public static void baseWStypeInfo(Activity activity, String model) {
		BaseListWSTypeActivity.GetTCToReturn(activity, model, ConstResult.REQUEST_TO_WStype);
	}


	/**
	 * 代打包工序 baseOtypeInfo
	 */
	public static void baseOtypeInfo(Activity activity, String model, String number) {
		// Returns under TO_SELECT_OTYPE, while the other special-attribute helpers use REQUEST_TO
		// codes.
		BaseListOTypeActivity.GetTCToReturn(activity, model, number, ConstResult.TO_SELECT_OTYPE);
	}


	/**
	 * 二维码商品信息
	 */
	public static void baseScanBlockNoInfo(Activity activity, String etypeid, BaseListScanBlockNoActivity.BlockNoParams item) {
		BaseListScanBlockNoActivity.startActivityForResult(activity, etypeid, item, ConstResult.TO_SELECT_SCAN_BLOCK_NO);
	}

	//自定义项跳转
	static void baseCustomInfo(Activity activity, String typename, String value, int requestCode) {
		// GetTCToReturn takes the request code before the value, so the arguments are reordered
		// here; this method is package-private and is not visible outside the package.
		BaseListCustomActivity.GetTCToReturn(activity, typename, requestCode, value);
	}

	//自定义1跳转
	public static void baseCustom1Info(Activity activity, String value) {
		// Each custom helper has its own REQUEST_TO_CUSTOM code, which lets onActivityResult tell
		// the four fields apart.
		baseCustomInfo(activity, value, "custom1", ConstResult.REQUEST_TO_CUSTOM1);
	}

	//自定义2跳转
	public static void baseCustom2nfo(Activity activity, String value) {
		baseCustomInfo(activity, value, "custom2", ConstResult.REQUEST_TO_CUSTOM2);
	}

	//自定义3跳转
	public static void baseCustom3Info(Activity activity, String value) {
		baseCustomInfo(activity, value, "custom3", ConstResult.REQUEST_TO_CUSTOM3);
	}

	//自定义4跳转
	public static void baseCustom4Info(Activity activity, String value) {
		baseCustomInfo(activity, value, "custom4", ConstResult.REQUEST_TO_CUSTOM4);
	}

	public static void baseAccountCouseInfo(Activity activity, boolean isMultiple) {
		// isMultiple is forwarded unchanged.
		AccountCourseActivity.GetTCToReturn(activity, isMultiple);
	}


	/**
	 * 付款条件
	 */
	public static void baseMTYtypeInfo(Activity activity) {
		// Both payment-condition overloads return under TO_SELECT_MTY; the second only adds a
		// title extra.
		activity.startActivityForResult(new Intent(activity, BaseListMTYActivity.class), ConstResult.TO_SELECT_MTY);
	}

	/**
	 * 付款条件
	 */
	public static void baseMTYtypeInfo(Activity activity, String title) {
		Intent intent = new Intent(activity, BaseListMTYActivity.class);
		intent.putExtra("title", title);
		activity.startActivityForResult(intent, ConstResult.TO_SELECT_MTY);
	}


	/**
	 * 清算中心
	 */
	public static void baseSettletypeInfo(Activity activity) {
		activity.startActivityForResult(new Intent(activity, BaseListSettleActivity.class), ConstResult.TO_SELECT_SETTLE);
	}


	/**
	 * 选择日期范围
	 */
	public static void baseDateRangeInfo(Activity activity, String beginDate, String endDate) {
		Intent intent = new Intent(activity, DateRangeActivity.class);
		// Both dates pass through as the caller's strings with no parsing or checking here, and
		// the pick returns under TO_CHOOSE_DATE_RANGE.
		intent.putExtra("beginDate", beginDate);
		intent.putExtra("endDate", endDate);
		activity.startActivityForResult(intent, ConstResult.TO_CHOOSE_DATE_RANGE);
	}

	/**
	 * 跳转到审核界面
	 */
	public static void toVoucherComment(Activity act) {
		// No extras are sent; the review screen returns under TO_VOUCHER_COMMONT.
		act.startActivityForResult(new Intent(act, VoucherCommentActivity.class), ConstResult.TO_VOUCHER_COMMONT);
	}

	public static void baseAtypeInfo(Activity act, String typeTables) {
	}

	public static void baseAtypeInfoPay(Activity act, String typeTables) {
	}

}
