package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BasePtypePriceActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BtypeDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.CTypeDetailActivity2;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBrandActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseDTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseEtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseGXTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseKtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeDetailActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeSelectorActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.VisitOrderChoosePtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoCommon {
    /**
     * success receives the code made by the server; fail fires only when the request itself fails,
     * not when the server returns a nonzero status.
     */
    public interface Callback { void success(String usercode); void fail(); }
    /**
     * The casts in other helpers are avoided here because the caller must already pass an
     * ActivitySupportParent.
     */
    public static void getClassUserCode(final ActivitySupportParent activity, String parid, String baseType, final Callback callback) {
        LiteHttp.with(activity).erpServer().method("getbaseinfoautocode")
                .jsonParam("basetype", baseType)
                .jsonParam("parid", parid)
                .successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int requestCode, String method, String version, JSONObject json) {
                try {
                    // The requestCode given to onSuccess acts as a status: 0 means the reply
                    // carries json.usercode. Any other value shows the server's msg as a toast and
                    // calls neither callback method, so callers must not assume one of the two
                    // will fire.
                    if (requestCode == 0) {
                        JSONObject o =  json.getJSONObject("json");
                        String usercode =  o.getString("usercode");
                        if (callback != null) {
                            callback.success(usercode);
                        }
                    } else {
                        WLBToast.showToast(activity, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply missing "json" or "usercode" lands here; it is printed and the
                    // callback stays silent.
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.fail();
                }
                // The toast is shown after fail() runs, and also when callback is null.
                WLBToast.showToast(activity, "编码获取失败");
            }
        }).post();
    }

    /**
     * The request code comes from the caller, so the result reaches activity's onActivityResult
     * under that code.
     */
    public static void selectBaseClassForResult(Activity activity, String classtype, boolean up, int requestCode) {
        BaseClassInfoActivity.startActivityForResult(activity, classtype, up, requestCode);
    }

    /**
     * Same as the overload above, with TO_SELECT_BASECLASS.
     */
    public static void selectBaseClassForResult(Activity activity, String classtype, boolean up) {
        BaseClassInfoActivity.startActivityForResult(activity, classtype, up, ConstResult.TO_SELECT_BASECLASS);
    }
    /**
     * Calls startActivityToNext instead of the for-result starter, passing intenturl and
     * hasRecorder through, so no request code is involved.
     */
    public static void selectBaseClassToNext(Activity activity, String classtype, boolean up, String intenturl, boolean hasRecorder) {
        BaseClassInfoActivity.startActivityToNext(activity, classtype, up, intenturl, hasRecorder);
    }

    /**
     * Sends an empty first argument and the fixed type "brandtype"; the caller picks the request
     * code.
     */
    public static void selectBrandInfoForResult(Activity activity, int requestCode) {
        ListBaseBrandActivity.startActivityForResult(activity,
                "", "brandtype", requestCode);
    }
    /**
     * Same as the overload above, with TO_BASE_BRAND_TYPE.
     */
    public static void selectBrandInfoForResult(Activity activity) {
        ListBaseBrandActivity.startActivityForResult(activity,
                "", "brandtype", ConstResult.TO_BASE_BRAND_TYPE);
    }
    /**
     * Alias of gotoCtypeDetail; the screen is started without expecting a result.
     */
    public static void viewCtypeDetail(Activity activity, String ctypeid) {
        gotoCtypeDetail(activity, ctypeid);
    }
    public static void viewBtypeDetail(Activity activity, String btypeid) {
        BtypeDetailActivity.startActivity(activity, btypeid);
    }
    /**
     * Results come back to activity's onActivityResult with TO_SELECT_BILLPTYPE. putExtra only accepts
     * config because BaseListBillConfigModel is Serializable or Parcelable.
     */
    public static void selectBillPtype(Activity activity, BaseListBillConfigModel config) {
        Intent intent = new Intent(activity, PtypeSelectorActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
    }
    /**
     * Passes TO_GOODS_INFO to the detail screen.
     */
    public static void viewPtypeDetailForResult(Activity activity, String ptypeid) {
        PtypeDetailActivity.startActivityForResult(activity, ptypeid, ConstResult.TO_GOODS_INFO);
    }

    /**
     * These overloads chain down to the three-argument form. A missing ptypeid becomes "" and
     * enabledSpot defaults to true, so baseKtypeInfo(a) equals baseKtypeInfo(a, "", true).
     */
    public static void baseKtypeInfo(Activity activity, String ptypeid) {
        baseKtypeInfo(activity, ptypeid, true);
    }

    public static void baseKtypeInfo(Activity activity) {
        baseKtypeInfo(activity, "", true);
    }

    public static void baseKtypeInfo(Activity activity, String ptypeid, boolean enabledSpot) {
        ListBaseKtypeActivity.startActivityForResult(activity, ptypeid, enabledSpot);
    }

    public static void selectPtypePrice(Activity activity, JSONArray priceUnitlist) {
        // Default of TO_SELECT_PTYPEPRICE when the caller gives no requestCode.
        BasePtypePriceActivity.startActivityForResult(activity, priceUnitlist, ConstResult.TO_SELECT_PTYPEPRICE);
    }

    /**
     * Also passes position through. Both overloads share TO_SELECT_PTYPEPRICE, so the result
     * handler cannot tell them apart by code alone.
     */
    public static void selectPtypePrice(Activity activity, JSONArray priceUnitlist, int position) {
        BasePtypePriceActivity.startActivityForResult(activity, priceUnitlist, position, ConstResult.TO_SELECT_PTYPEPRICE);
    }

    /**
     * Differs from the seven-argument baseAtypeInfo only by passing 2 instead of 1 to
     * ListBaseAtypeEditActivity. The one-argument overloads of the same names open
     * ListBaseAtypeActivity instead.
     */
    public static void baseAtypeInfoPay(Activity activity, String ptypeid, String ktypeid, String ctypeid, ArrayList<BaseAtypeInfo> choicedata, boolean allSelect, boolean needSelectFirst) {
        ListBaseAtypeEditActivity.startActivityForResult(activity, ptypeid, ktypeid, ctypeid, choicedata, 2, allSelect, needSelectFirst);
    }

    public static void baseAtypeInfo(Activity activity, String ptypeid, String ktypeid, String ctypeid, ArrayList<BaseAtypeInfo> choicedata, boolean allSelect, boolean needSelectFirst) {
        ListBaseAtypeEditActivity.startActivityForResult(activity, ptypeid, ktypeid, ctypeid, choicedata, 1, allSelect, needSelectFirst);
    }

    /**
     * Always passes true and TO_SELECT_CTYPE; no overload takes a request code.
     */
    public static void baseCtypeInfo(Activity activity) {
        ListBaseCtypeActivity.startActivityForResult(activity, true, ConstResult.TO_SELECT_CTYPE);
    }

    /**
     * Puts ctypeid under the extra "typeid"; gotoPtypeDetail uses the same key for a different
     * screen.
     */
    public static void gotoCtypeDetail(Activity activity, String ctypeid) {
        Intent intent = new Intent(activity, CTypeDetailActivity2.class);
        intent.putExtra("typeid", ctypeid);
        activity.startActivity(intent);
    }

    public static void gotoPtypeDetail(Activity activity, String ptypeid) {
        Intent intent = new Intent(activity, PtypeDetailActivity.class);
        intent.putExtra("typeid", ptypeid);
        activity.startActivity(intent);
    }

    /**
     * None of the four block-number overloads passes a request code. They differ only in which of
     * btypeid, ctypeid and date they forward.
     */
    public static void baseBlockNoInfo(Activity activity, String postype, String ptypeid, String ktypeid, String btypeid, String ctypeid, String date) {
        ListBaseBlockNoActivity.startActivityForResult(activity, postype, ptypeid, ktypeid, btypeid, ctypeid, date);
    }

    public static void baseBlockNoInfo(Activity activity, String postype, String ptypeid, String ktypeid, String btypeid, String date) {
        ListBaseBlockNoActivity.startActivityForResult(activity, postype, ptypeid, ktypeid, btypeid, date);
    }

    public static void baseBlockNoInfo(Activity activity, String postype, String ptypeid, String ktypeid) {
        ListBaseBlockNoActivity.startActivityForResult(activity, postype, ptypeid, ktypeid);
    }
    public static void baseBlockNoInfo(Activity activity, String postype, String ptypeid, String ktypeid, String btypeid) {
        ListBaseBlockNoActivity.startActivityForResult(activity, postype, ptypeid, ktypeid, btypeid);
    }

    /**
     * Scan variant: passes the scanned code and a BlockNoParams object, with its own request code,
     * TO_SELECT_SCAN_BLOCK_NO.
     */
    public static void baseScanBlockNoInfo(Activity activity, String code, ListBaseBlockNoActivity.BlockNoParams params) {
        ListBaseBlockNoActivity.startActivityForResult(activity, code, params, ConstResult.TO_SELECT_SCAN_BLOCK_NO);
    }

    /**
     * The supplier, employee and department pickers share one shape: an empty second argument and
     * a picker-specific request code.
     */
    public static void baseBtypeInfo(Activity activity) {
        ListBaseBtypeActivity.startActivityForResult(activity, "", ConstResult.TO_SELECT_BTYPE);
    }

    public static void baseGXtypeInfo(Activity activity, String ptype) {
        // Passes "gxtype", a null fourth argument and REQUEST_TO_GXtype.
        ListBaseGXTypeActivity.startActivityForResult(activity, ptype, "gxtype", null, ConstResult.REQUEST_TO_GXtype);
    }

    public static void baseEtypeInfo(Activity activity) {
        ListBaseEtypeActivity.startActivityForResult(activity, "", ConstResult.TO_SELECT_EMPLOYEE);
    }

    public static void baseDtypeInfo(Activity activity) {
        ListBaseDTypeActivity.startActivityForResult(activity, "", ConstResult.TO_SELECT_DEPARTMENT);
    }

    /**
     * The four account pickers here all pass TO_SELECT_ATYPE. onActivityResult cannot tell them apart by code
     * alone; it must go by what was opened last.
     */
    public static void baseAtypeInfo(Activity activity) {
        ListBaseAtypeActivity.startActivityForResult(activity, "", "atype", ConstResult.TO_SELECT_ATYPE);
    }

    public static void baseAtypeInfoPay(Activity activity) {
        ListBaseAtypeActivity.startActivityForResult(activity, "", "payatype", ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * The two expense pickers forward adddate where the other two account pickers pass "", and
     * each one sends its own type string.
     */
    public static void baseExpanseAtype(Activity activity, String adddate) {
        ListBaseAtypeActivity.startActivityForResult(activity, adddate, "expanseatype", ConstResult.TO_SELECT_ATYPE);
    }

    public static void baseExpansePayAccount(Activity activity, String adddate) {
        ListBaseAtypeActivity.startActivityForResult(activity, adddate, "expanseaccountatype", ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * Same as selectBillPtype but opens VisitOrderChoosePtypeActivity; config travels under the
     * same "config" extra key.
     */
    public static void selectVisitOrderPtype(Activity activity, BaseListBillConfigModel config) {
        Intent intent = new Intent(activity, VisitOrderChoosePtypeActivity.class);
        intent.putExtra("config", config);
        // Results come back to activity's onActivityResult with TO_SELECT_VISIT_ORDER_PTYPE.
        activity.startActivityForResult(intent, ConstResult.TO_SELECT_VISIT_ORDER_PTYPE);
    }
}
