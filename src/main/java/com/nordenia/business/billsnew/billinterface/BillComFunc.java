/*
 * Static helpers shared by bill screens; the methods hold no state of their own. getBCtypeInfo
 * posts a query to the ERP server and gives its callback, when one is passed, a non-null
 * BCTypeDefaultInfo on every path. isMerge decides whether two detail rows may be combined: each
 * specialised check first runs the base field-and-sign check, then compares its own prices.
 * handleDetailSN builds a BillSNModel from a detail's serial number fields.
 */
package com.nordenia.business.billsnew.billinterface;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import org.json.JSONObject;

/**
 * 单据相关静态通用方法
 */

public class BillComFunc {

    /**
     * 获取默认信息
     */
    private static BCTypeDefaultInfo getBCTypeDefaultInfo(BCTypeDefaultInfo info) {
        // Turns a null into a freshly built, empty BCTypeDefaultInfo, so the callback never sees
        // null.
        return info == null ? new BCTypeDefaultInfo() : info;
    }

    /**
     * 获取客商默认信息
     * @param expandData 查询条件
     * @param type 查询类型
     * @param callback 回调
     */
    public static void getBCtypeInfo(ActivitySupportParent mContext,
                                     String expandData, BillDataType.ClientType type, final BillDataType.OnGetBCTypeDefaultInfoListener callback) {
        // The request method comes from type.method, and the single JSON parameter is keyed by
        // type.id with expandData as its value.
        LiteHttp.with(mContext).method(type.method).erpServer().jsonParam(type.id, expandData).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int i, String responseMessage, String responseData, JSONObject jsonObject) {
                // Code 1 is treated as no data and yields empty defaults; any other code reaching
                // onSuccess, including 0, parses responseData.
                if (i == 1) {
                    if (callback != null) callback.defaultInfo(getBCTypeDefaultInfo(null));
                } else {
                    BCTypeDefaultInfo defaultInfo = new Gson().fromJson(responseData, BCTypeDefaultInfo.class);
                    // Gson returns null for a null payload, so the parsed result goes through the
                    // null guard.
                    defaultInfo = getBCTypeDefaultInfo(defaultInfo);
                    if (callback != null) callback.defaultInfo(defaultInfo);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request also delivers empty defaults, so callers cannot tell
                        // failure from no data.
                        if (callback != null) callback.defaultInfo(getBCTypeDefaultInfo(null));
                    }
                }
        ).post();
    }

    /**
     * 比较两个DetailModel_Bill能否合并
     */
    public static boolean isMerge(DetailModel_Bill one, DetailModel_Bill another) {
        // The runtime type of one picks the comparison, and another is cast to that same type, so
        // both rows must be of the same kind. WithPrice is tested first.
        if (one instanceof  DetailModel_WithPrice) {
            return isMerge_DetailModel_WithPrice((DetailModel_WithPrice) one, (DetailModel_WithPrice) another);
        } else if (one instanceof DetailModel_OtherOutInStockBill) {
            return isMerge_DetailModel_OtherOutInStockBill((DetailModel_OtherOutInStockBill) one, (DetailModel_OtherOutInStockBill) another);
        } else {
            return isMerge_DetailModel_Bill(one, another);
        }
    }

    /**
     * 判断两个DetailModel_Bill能否合并
     */
    private static boolean isMerge_DetailModel_Bill(DetailModel_Bill one, DetailModel_Bill another) {
        // equals is called on one's values, so these ten fields of one must be non-null; any
        // mismatch ends the check early.
        if(!one.getFullname().equals(another.getFullname())) return false;
        if(!one.getUsercode().equals(another.getUsercode())) return false;
        if(!one.getUnitname().equals(another.getUnitname())) return false;
        if(!one.getBlockno().equals(another.getBlockno())) return false;
        if(!one.getProdate().equals(another.getProdate())) return false;
        if(!one.getStandard().equals(another.getStandard())) return false;
        if(!one.get_type().equals(another.get_type())) return false;
        if(!one.getGift().equals(another.getGift())) return false;
        if(!one.getKtypeid().equals(another.getKtypeid())) return false;
        if(!one.getKfullname().equals(another.getKfullname())) return false;

        double oneQty = DecimalUtils.stringToDouble(one.getQty());
        double anotherQty = DecimalUtils.stringToDouble(another.getQty());
        // Rows merge only when their quantities share a sign, with zero counting as non-negative:
        // 3 with 0 merges, 3 with -2 does not.
        return (oneQty >= 0 && anotherQty >= 0) || (oneQty < 0 && anotherQty < 0);
    }

    /**
     * 判断两个DetailModel_WithPrice能否合并
     */
    private static boolean isMerge_DetailModel_WithPrice(DetailModel_WithPrice one, DetailModel_WithPrice another) {
        if(!isMerge_DetailModel_Bill(one, another)) return false;

        // Values are compared as parsed doubles with exact equality, so "10" and "10.00" match but
        // 10.001 and 10 do not.
        if (DecimalUtils.stringToDouble(one.getTaxprice())
                != DecimalUtils.stringToDouble(another.getTaxprice())) return false;
        if (DecimalUtils.stringToDouble(one.getDiscount())
                != DecimalUtils.stringToDouble(another.getDiscount())) return false;
        return DecimalUtils.stringToDouble(one.getTax())
                == DecimalUtils.stringToDouble(another.getTax());
    }

    /**
     * 判断两个DetailModel_OtherOutInStockBill能否合并
     */
    private static boolean isMerge_DetailModel_OtherOutInStockBill(DetailModel_OtherOutInStockBill one, DetailModel_OtherOutInStockBill another) {
        if(!isMerge_DetailModel_Bill(one, another)) return false;

        if (DecimalUtils.stringToDouble(one.getPrice())
                != DecimalUtils.stringToDouble(another.getPrice())) return false;
        return true;
    }

    /**
     * 处理序列号集合
     * @param dModel 单据明细
     */
    public static BillSNModel handleDetailSN(DetailModel_Bill dModel) {
        BillSNModel snModel = null;
        // Returns null when sn is null or empty. Otherwise the detail itself is changed: its
        // snrelationdlyorder is overwritten with sn before the model reads it back through the
        // getter.
        if (!StringUtils.isNullOrEmpty(dModel.sn)) {
            dModel.snrelationdlyorder = dModel.sn;
            snModel = new BillSNModel();
            snModel.sn = dModel.getSn();
            snModel.comment = dModel.getSncomment();
            snModel.externalvchcode = dModel.getExternalvchcode();
            snModel.snrelationdlyorder = dModel.getSnrelationdlyorder();
        }
        return snModel;
    }

}
