/*
 * Static helpers shared by several bill screens. getBCtypeInfo posts a request to the ERP server
 * through LiteHttp, taking the method name and parameter key from the ClientType constant, and
 * hands the listener a BCTypeDefaultInfo that is never null, empty on response code 1 or on
 * failure. isMerge chooses how strictly two detail rows are compared from
 * BillCommon.getBillPriceType, and every branch first runs the common field checks in
 * isMerge_DetailModel_Bill before adding its own price checks. handleDetailSN turns a detail's
 * serial number into a BillSNModel and also writes that sn back onto the detail.
 */
package com.nordenia.wlbbusinesscommon.bill;

import android.content.Context;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.bill.model.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillDataType;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import org.json.JSONObject;

/**
 * 存放单据里多个地方共用的方法
 */
public class BillComFunc {

    /**
     * Replaces a null result with a fresh default instance, so the listener receives an object
     * rather than null.
     */
    private static BCTypeDefaultInfo getBCTypeDefaultInfo(BCTypeDefaultInfo s) {
        if (s == null) {
            s = new BCTypeDefaultInfo();
        }
        return s;
    }

    /**
     * 获取往来单位类型信息
     *
     * @param activityParent 上下文
     * @param id             uid或pid
     * @param type           bcType.或者ptype
     * @param listener       回调
     */
    public static void getBCtypeInfo(ActivitySupportParent activityParent,
                                     String id, BillDataType.ClientType type,
                                     BillDataType.OnGetBCTypeDefaultInfoListener listener) {
        // The server method name and the JSON key for id both come from the enum constant, so one
        // request path serves every ClientType.
        String Method = type.method;

        String ID = type.id;

        // The result reaches the caller only through listener, which may be null and is checked
        // before each call.
        LiteHttp.with(activityParent)
                .method(Method)
                .erpServer()
                .jsonParam(ID, id)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String dataStr, JSONObject dataObj) {
                        // Code 1 is handled as "no data", and the listener gets an empty default
                        // instead of a parsed object.
                        if (code == 1) {
                            if (listener != null)
                                listener.defaultInfo(getBCTypeDefaultInfo(null));
                            return;
                        }

                        // Gson returns null for a null or empty dataStr, and the wrapper turns
                        // that null into a default instance.
                        BCTypeDefaultInfo temp = getBCTypeDefaultInfo(new Gson().fromJson(dataStr, BCTypeDefaultInfo.class));
                        if (listener != null)
                            listener.defaultInfo(temp);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request gives the same empty default as code 1, so the listener
                        // cannot tell the two apart.
                        if (listener != null) listener.defaultInfo(getBCTypeDefaultInfo(null));
                    }
                })
                .post();
    }

    /**
     * 检查两个明细是否可以合并
     *
     * <p>明细是否合并查询通用条件
     *
     * @param vchCode    单据vchType
     * @param one        One
     * @param other      Other
     * @return 是否可以合并
     */
    public static boolean isMerge(Context context, String vchCode, BillDetailModel one, BillDetailModel other) {
        // 明细合并类型
        int mergeType = BillCommon.getBillPriceType(vchCode);

        // 通用条件加单价
        if (mergeType == 1)
        {
            // Type 1 checks the common fields plus an equal unit price from getPrice.
            return isMerge_DetailModel_OtherOutInStockBill(vchCode, one, other);
        }

        // 只比较通用条件
        if (mergeType == 2)
        {
            // Type 2 checks only the common fields, with no price values at all.
            return isMerge_DetailModel_Bill(vchCode, one, other);
        }

        // Any other type, for example 0 or 3, checks the common fields plus tax price, discount
        // and tax.
        return isMerge_DetailModel_WithPrice(vchCode, one, other);//常规单据合并明细通用方法
    }

    /**
     * 检查明细是否可合并
     * <p>
     * <p>1.不判断单价、成本价、金额等与价格相关的数值</>
     * <p>2.数量正负不同时不合并
     *
     * @param vchCode    单据vchType
     * @param one        One
     * @param other      Other
     * @return 是否可以合并
     */
    private static boolean isMerge_DetailModel_Bill(String vchCode, BillDetailModel one, BillDetailModel other) {
        // Property ids are compared only for vchCode 11 or 151, and only when both rows have
        // hasprops "true". For example, vchCode "11" becomes ",11,", which is found inside
        // ",11,151,".
        boolean check_Custom_1_To_16 = false;

        // 库存属性合并开关
        if (",11,151,".contains("," + vchCode + ",")) {
            if ((one.getHasprops().equals("true")) && (other.getHasprops().equals("true"))) {//都打开属性开关，比较两边的属性
                check_Custom_1_To_16 = true;
            }
        }

        if (!one.getFullname().equals(other.getFullname()))// 商品
        {
            return false;
        }

        if (!one.getUsercode().equals(other.getUsercode()))// 商品编码
        {
            return false;
        }

        if (!one.getUnitname().equals(other.getUnitname()))// 计量单位
        {
            return false;
        }

        if (!one.getBlockno().equals(other.getBlockno()))// 批号
        {
            return false;
        }

        if (!one.getProdate().equals(other.getProdate()))// 生产日期
        {
            return false;
        }

        if (!one.getCustom4().equals(other.getCustom4()))
        {
            return false;
        }

        if (!one.getStandard().equals(other.getStandard()))// 规格型号
        {
            return false;
        }

        if (!one.get_type().equals(other.get_type()))
        {
            return false;
        }

        if (!one.getGift().equals(other.getGift()))// 赠品
        {
            return false;
        }

        // When check_Custom_1_To_16 is false, the property mismatch is ignored even if propid1
        // differs.
        if (!one.getPropid1().equals(other.getPropid1()) && check_Custom_1_To_16)// 属性一
        {
            return false;
        }

        if (!one.getPropid2().equals(other.getPropid2()) && check_Custom_1_To_16)// 属性二
        {
            return false;
        }

        // For bill 0511, rows from different warehouses may merge, because both ktypeid and
        // kfullname are skipped.
        if (!vchCode.equals("0511") && !one.getKtypeid().equals(other.getKtypeid()))// 仓库
        {
            return false;
        }

        if (!vchCode.equals("0511") && !one.getKfullname().equals(other.getKfullname()))// 仓库名称
        {
            return false;
        }

        // Zero counts as non-negative, so quantities 0 and 5 can merge but -2 and 3 cannot. Bill
        // 0511 skips this sign rule entirely.
        double qty1 = DecimalUtils.stringToDouble(one.getQty());
        double qty2 = DecimalUtils.stringToDouble(other.getQty());

        // 0511不比较数量正负，其他单据数量正负不同时不合并
        return vchCode.equals("0511") || (qty1 >= 0 && qty2 >= 0) || (qty1 < 0 && qty2 < 0);
    }

    /**
     * 检查明细是否可合并
     *
     * 通过isMerge_DetailModel_Bill判断以外，价格及金额与价格相关数值也需要判断
     *
     * @param vchCode 单据类型
     * @param one     明细ONE
     * @param other   明细TWO
     * @return 是否可以合并
     */
    private static boolean isMerge_DetailModel_WithPrice(String vchCode, BillDetailModel one, BillDetailModel other) {
        // The price values are compared as doubles with ==, so after conversion they must be
        // exactly equal, not merely close.
        if (!isMerge_DetailModel_Bill(vchCode, one, other)) return false;

        //含税单价
        if (DecimalUtils.stringToDouble(one.getTaxprice()) != DecimalUtils.stringToDouble(other.getTaxprice()))
            return false;

        //折扣率
        if (DecimalUtils.stringToDouble(one.getDiscount()) != DecimalUtils.stringToDouble(other.getDiscount()))
            return false;

        //税
        return DecimalUtils.stringToDouble(one.getTax()) == DecimalUtils.stringToDouble(other.getTax());
    }

    /**
     * 通过isMerge_DetailModel_Bill判断以外，单价也需要相同
     */
    private static boolean isMerge_DetailModel_OtherOutInStockBill(String vchCode, BillDetailModel one, BillDetailModel other) {
        // Adds only the unit price to the common checks. Tax price, discount and tax are not
        // compared here.
        if (!isMerge_DetailModel_Bill(vchCode, one, other)) return false;

        return DecimalUtils.stringToDouble(one.getPrice()) == DecimalUtils.stringToDouble(other.getPrice());
    }

    /**
     * 处理明细的sn，明细有sn时返回非空值
     *
     * @return 非空值
     */
    public static BillSNModel handleDetailSN(BillDetailModel detailModel) {
        // Stays null when the detail has no sn, so callers must check the result before using it.
        BillSNModel billSNModel = null;
        // As a side effect, the detail's snrelationdlyorder is overwritten with its sn before
        // being copied, so the detail and the record carry the same value.
        if (!StringUtils.isNullOrEmpty(detailModel.sn)) {
            //明细有sn时生成对应的sn记录
            detailModel.snrelationdlyorder = detailModel.sn;
            BillSNModel s = new BillSNModel();
            s.sn = detailModel.getSn();
            s.comment = detailModel.getSncomment();
            s.externalvchcode = detailModel.getExternalvchcode();
            s.snrelationdlyorder = detailModel.getSnrelationdlyorder();
            billSNModel = s;
        }
        return billSNModel;
    }
}
