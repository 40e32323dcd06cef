/*
 * Static launchers that open base-data screens (categories, product prices, products, customers,
 * suppliers, brands, block numbers, departments, stocks, employees, accounts) from a calling
 * activity. Most build an Intent with extras and call startActivityForResult with a request code,
 * so the caller's onActivityResult must tell the pickers apart by that code. Several pickers share
 * one list screen and differ only in request code or extras. A few hand off to static start
 * methods on the target activity. The two detail launchers use plain startActivity and get no
 * result. The class keeps no state.
 */
package com.nordenia.business.baseinfo;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.business.baseinfo.activity.BaseListAtypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListBCTypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillPtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBlockNoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBrandActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListDTypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListETypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListInToTypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListOutToTypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListPTypeActivity;
import com.nordenia.business.baseinfo.activity.BaseListStockActivity;
import com.nordenia.business.baseinfo.activity.BasePtypePriceActivity;
import com.nordenia.business.baseinfo.activity.BuyPersonActivity;
import com.nordenia.business.search.report.PtypeDetailActivity;
import com.nordenia.business.bills.Model.BaseListBillConfigModel;
import com.nordenia.business.search.report.Business_CTypeDetail_Activity;

import org.json.JSONArray;
import com.telvolia.core.constants.ConstResult;

public class BaseInfoCommon {
    /**
     * 类别
     */
    public static void BaseClassInfo(Activity preActivity, String basetype, Boolean IsContainLastGrade) {
        // The flag is sent as the string "true" or "false", not as a boolean extra, so the list
        // screen must read containlastgrade as a String; a null IsContainLastGrade throws
        // NullPointerException on unboxing.
        String Contain;
        if (IsContainLastGrade) {
            Contain = "true";
        } else {
            Contain = "false";
        }
        Intent intent = new Intent(preActivity, BaseClassInfoActivity.class);
        intent.putExtra("basetype", basetype);
        intent.putExtra("containlastgrade", Contain);
        // This overload always asks for all classes; use the four-argument overload to choose
        // otherwise.
        intent.putExtra("showallclass", true);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BASECLASS);
    }

    /**
     * Same as the three-argument overload, except that showallclass comes from the caller instead
     * of being fixed to true.
     */
    public static void BaseClassInfo(Activity preActivity, String basetype, Boolean IsContainLastGrade, Boolean showAllClass) {
        String Contain;
        if (IsContainLastGrade) {
            Contain = "true";
        } else {
            Contain = "false";
        }
        Intent intent = new Intent(preActivity, BaseClassInfoActivity.class);
        intent.putExtra("basetype", basetype);
        intent.putExtra("containlastgrade", Contain);
        intent.putExtra("showallclass", showAllClass);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BASECLASS);
    }

    /**
     * Tax and discount go as double extras, and the price array is turned into a JSON string, so
     * priceArr must not be null and the receiver has to parse the string back into an array.
     */
    public static void SelectPtypePrice(Activity preActivity,
                                        double tax,
                                        double discount,
                                        JSONArray priceArr) {
        Intent intent = new Intent(preActivity, BasePtypePriceActivity.class);
        intent.putExtra("tax", tax);
        intent.putExtra("discount", discount);
        intent.putExtra("priceArr", priceArr.toString());
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);

    }

    /**
     * Adds an int position extra to the same request as the four-argument overload; both overloads
     * return under TO_SELECT_PTYPEPRICE.
     */
    public static void SelectPtypePrice(Activity preActivity,
                                        double tax,
                                        double discount,
                                        JSONArray priceArr,
                                        int position) {
        Intent intent = new Intent(preActivity, BasePtypePriceActivity.class);
        intent.putExtra("tax", tax);
        intent.putExtra("discount", discount);
        intent.putExtra("priceArr", priceArr.toString());
        intent.putExtra("position", position);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);

    }

    /**
     * The config model is sent whole under "config", and its bill type stays as the caller set it.
     */
    public static void baseBillPtype(Activity preActivity, BaseListBillConfigModel model) {
        Intent intent = new Intent(preActivity, BaseListBillPtypeActivity.class);
        intent.putExtra("config", model);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
    }

    public static void baseBillPtypeForBuy(Activity preActivity, BaseListBillConfigModel model) {
        // Sets bill type 2 on the caller's own model object before sending it, so the change is
        // still there after this returns; otherwise identical to baseBillPtype.
        model.setBillType(2);
        Intent intent = new Intent(preActivity, BaseListBillPtypeActivity.class);
        intent.putExtra("config", model);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BILLPTYPE);
    }

    /**
     * 取商品信息基础资料
     */
    public static void basePtypeInfo(Activity preActivity, String classtypedata) {
        // classtypedata is forwarded unchanged as the classtype extra, and the chosen product
        // returns under TO_SELECT_PTYPE.
        Intent intent = new Intent(preActivity, BaseListPTypeActivity.class);
        intent.putExtra("classtype", classtypedata);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE);
    }

    /**
     * 取客户cutomerlist
     */
    public static void baseCtypeInfo(Activity preActivity) {
        Intent customerIntent = new Intent(preActivity, BaseListCtypeActivity.class);
        // Both isselect and isfromz are true here; the no-add and search variants below open the
        // same list with different flags.
        customerIntent.putExtra("isselect", true);
        customerIntent.putExtra("isfromz", true);
        preActivity.startActivityForResult(customerIntent, ConstResult.TO_SELECT_CTYPE);
    }

    /**
     * 取客户cutomerlist
     */
    public static void baseCtypeInfoWithNoAdd(Activity preActivity) {
        Intent customerIntent = new Intent(preActivity, BaseListCtypeActivity.class);
        customerIntent.putExtra("isselect", true);
        // Same request code as the other customer pickers; the extras decide how the list
        // behaves.
        customerIntent.putExtra("isNoAdd", true);
        preActivity.startActivityForResult(customerIntent, ConstResult.TO_SELECT_CTYPE);
    }

    /**
     * 查询对象中的客户
     */
    public static void baseCtypeInfoSearch(Activity preActivity) {
        Intent customerIntent = new Intent(preActivity, BaseListCtypeActivity.class);
        // Only isselect is set, and it is false, which is what separates this search use from the
        // two selecting variants that share TO_SELECT_CTYPE.
        customerIntent.putExtra("isselect", false);
        preActivity.startActivityForResult(customerIntent, ConstResult.TO_SELECT_CTYPE);
    }

    /**
     * 供应商supplierlist
     */
    public static void baseBtypeInfo(Activity preActivity) {
        // No extras are sent, so the supplier list opens with its own defaults.
        Intent intent = new Intent(preActivity, BaseListBTypeActivity.class);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BTYPE);
    }

    /**
     * 品牌
     */
    public static void baseBrandInfo(Activity preActivity) {
        // Delegates with isshowall set to true.
        baseBrandInfo(preActivity, true);
    }

    public static void baseBrandInfo(Activity preActivity, Boolean isshowAll) {
        Intent brandIntent = new Intent(preActivity, BaseListBrandActivity.class);
        brandIntent.putExtra("isshowall", isshowAll);
        preActivity.startActivityForResult(brandIntent, ConstResult.TO_BASE_BRAND_TYPE);
    }

    /**
     * 批号
     */
    public static void baseBlockNoInfo(Activity preActivity, String ptypeid, String ktypeid) {
        // Both ids are forwarded unchanged, and the result returns under TO_SELECT_BLOCKNO.
        Intent intent = new Intent(preActivity, BaseListBlockNoActivity.class);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra("ktypeid", ktypeid);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_BLOCKNO);
    }

    /**
     * 部门资料
     */
    public static void baseDtypeInfo(Activity preActivity) {
        Intent departmentIntent = new Intent(preActivity, BaseListDTypeActivity.class);
        preActivity.startActivityForResult(departmentIntent, ConstResult.TO_SELECT_DEPARTMENT);
    }

    /**
     * The titled variant returns TO_SELECT_REQDTYPE, not TO_SELECT_DEPARTMENT, so callers must handle both codes.
     */
    public static void baseDtypeInfo(Activity preActivity, String titlename) {
        Intent departmentIntent = new Intent(preActivity, BaseListDTypeActivity.class);
        departmentIntent.putExtra("title", titlename);
        preActivity.startActivityForResult(departmentIntent, ConstResult.TO_SELECT_REQDTYPE);
    }


    /**
     * 仓库信息
     */
    public static void baseKtypeInfo(Activity preActivity) {
        // Delegates with useright set to the string "true".
        baseKtypeInfo(preActivity, "true");
    }

    public static void baseKtypeInfoT(Activity preActivity) {
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", "true");
        // This variant additionally sets from to the string "true"; the code is the same.
        intent.putExtra("from", "true");
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_STOCK);
    }

    /**
     * 仓库信息
     */
    public static void baseKtypeInfo(Activity preActivity, String useright) {
        // useright travels as a String, not a boolean; every stock picker here opens
        // BaseListStockActivity, and they differ only in request code and the extra from extra in
        // baseKtypeInfoT.
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", useright);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_STOCK);
    }

    /**
     * 送货车仓库
     */
    public static void baseCarKtypeInfo(Activity preActivity) {
        // Same default as baseKtypeInfo, but the result returns under TO_SELECT_CARSTOCK.
        baseCarKtypeInfo(preActivity, "true");
    }

    public static void baseCarKtypeInfo(Activity preActivity, String useright) {
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", useright);
        // Same list screen as the plain stock picker; only the request code differs.
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_CARSTOCK);
    }

    /**
     * 收款单仓库
     */
    public static void baseReceiptKtypeInfo(Activity preActivity) {
        baseReceiptKtypeInfo(preActivity, "true");
    }

    /**
     * Receipt bills get their own code, TO_SELECT_RECEIPTSTOCK, so one onActivityResult can keep
     * this stock apart from those picked by the other stock pickers.
     */
    public static void baseReceiptKtypeInfo(Activity preActivity, String useright) {
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", useright);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_RECEIPTSTOCK);
    }

    /**
     * 调入仓库
     */
    public static void baseInKtypeInfo(Activity preActivity, String useright) {
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", useright);
        // Transfer-in and transfer-out use different codes, so one bill can pick both stocks and
        // tell them apart.
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_INKTYPE);
    }

    /**
     * 调出仓库
     */
    public static void baseOutKtypeInfo(Activity preActivity, String useright) {
        Intent intent = new Intent(preActivity, BaseListStockActivity.class);
        intent.putExtra("useright", useright);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_OUTKTYPE);
    }

    /**
     * 职员/员工信息
     */
    public static void baseEtypeInfo(Activity preActivity) {
        // No title extra is sent, and the result returns under TO_SELECT_EMPLOYEE, the same code
        // as the titled overload.
        Intent intent = new Intent(preActivity, BaseListETypeActivity.class);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_EMPLOYEE);
    }

    public static void baseEtypeInfo(Activity preActivity, String title) {
        Intent intent = new Intent(preActivity, BaseListETypeActivity.class);
        intent.putExtra("title", title);
        // The title only changes the screen heading; the request code is the same.
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_EMPLOYEE);
    }


    /**
     * 取采购员信息
     */
    public static void baseReqtypeInfo(Activity preActivity) {
        // Uses the literal request code 8 rather than a ConstResult constant, so the caller must
        // test for 8 directly and keep its other request codes from clashing with it.
        Intent intent = new Intent(preActivity, BuyPersonActivity.class);
        preActivity.startActivityForResult(intent, 8);
    }

    /**
     * 财务科目
     */
    public static void baseAtypeInfo(Activity preActivity, String use) {
        // The same atype list serves four launchers. This one passes 1, and the three below pass
        // 2, 3 and 4 with the same use string, so that int is all that tells them apart. Any
        // request code is chosen inside startActivity.
        BaseListAtypeActivity.startActivity(preActivity, use, 1);
    }

    public static void baseAtypeInfoPay(Activity preActivity, String use) {
        BaseListAtypeActivity.startActivity(preActivity, use, 2);
    }

    /**
     * 费用科目
     */
    public static void baseExpanseAtype(Activity preActivity, String use) {
        BaseListAtypeActivity.startActivity(preActivity, use, 3);
    }

    /**
     * 付款账号
     */
    public static void baseExpansePayAccount(Activity preActivity, String use) {
        BaseListAtypeActivity.startActivity(preActivity, use, 4);
    }

    /**
     * 往来单位
     */
    public static void baseStypeInfo(Activity preActivity) {
        // Unlike the four atype launchers above, this builds the Intent itself with no use string
        // or int, and waits on TO_SELECT_ATYPE.
        Intent intent = new Intent(preActivity,
                BaseListAtypeActivity.class);
        preActivity.startActivityForResult(intent, ConstResult.TO_SELECT_ATYPE);
    }

    /**
     * 商品详细信息
     */
    public static void gotoPtypeDetail(Activity preActivity, String id) {
        // Uses startActivity, so nothing comes back; the id travels as typeid, the same key
        // gotoCtypeDetail uses.
        Intent intent = new Intent(preActivity, PtypeDetailActivity.class);
        intent.putExtra("typeid", id);
        preActivity.startActivity(intent);
    }

    /**
     * 客户详细信息
     */
    public static void gotoCtypeDetail(Activity preActivity, String id) {
        Intent intent = new Intent(preActivity, Business_CTypeDetail_Activity.class);
        intent.putExtra("typeid", id);
        preActivity.startActivity(intent);
    }

    public static void baseOutToTypeInfo(Activity activity) {
        // These three launchers leave the extras and any request code to each activity's static
        // start method.
        BaseListOutToTypeActivity.start(activity);
    }

    public static void baseInToTypeInfo(Activity activity) {
        BaseListInToTypeActivity.start(activity);
    }


    public static void baseBCTypeInfo(Activity activity) {
        BaseListBCTypeActivity.start(activity);
    }
}
