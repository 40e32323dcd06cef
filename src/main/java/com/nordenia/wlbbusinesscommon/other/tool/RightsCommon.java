/*
 * Answers permission questions for the current user from locally held app parameters. Each check
 * grants at once to a manager, then rejects an empty code, then asks AppConfig's app params. The
 * bill variants first map a voucher type to its function number and plug-in name through
 * BillCommon, then pass these to the plain checks. Detail permissions are strings of ';'-separated
 * segments, and a detail is granted when the character at its 1-based position is '1' in any
 * segment.
 */
package com.nordenia.wlbbusinesscommon.other.tool;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.StringUtils;

/**
 * 权限控制相关函数
 */
public class RightsCommon {

    /**
     * 按模块控制：判断模块是否有权限查询
     *
     * @param functionNo 控制码
     * @return true有-false无
     */
    public static boolean checkLimit(String functionNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        if (StringUtils.isNullOrEmpty(functionNo)) {
            return false;
        }

        // A non-empty code is passed on as it is; the answer depends entirely on what the app
        // params hold for it.
        return AppConfig.getAppParams().hasRight(functionNo);
    }

    /**
     * 按模块控制：判断单据模块是否有新建权限
     *
     * @param vchtype 单据类型
     * @return true有-false无
     */
    public static boolean checkVchtypeLimit(String vchtype) {

        // 管理员
        if (ConfigComm.isManager()) {
            // This repeats the manager check inside checkLimit, so managers skip the BillCommon
            // lookup.
            return true;
        }

        // vchtype is first turned into its function number; if that lookup gives an empty value,
        // the result is false for non-managers.
        return checkLimit(BillCommon.getBillFunctionNo(vchtype));
    }

    /**
     * 按明细控制：判断模块中的明细是否有权限查询
     *
     * @param functionNo 控制码
     * @return true有-false无
     */
    public static boolean checkDetailLimit(String functionNo, int detailNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        if (StringUtils.isNullOrEmpty(functionNo)) {
            return false;
        }

        String limit = AppConfig.getAppParams().getDetailLimit(functionNo);
        if (StringUtils.isNullOrEmpty(limit)) {
            return false;
        }
        // Example: limit "0100;0010" with detailNo 2 finds '1' in the first segment and grants.
        // detailNo 3 grants through the second segment. detailNo 4 finds '0' in both and denies.
        String[] limitArray = limit.split(";");

        for (int i = 0; i < limitArray.length; i++) {
            // detailNo is 1-based. It must be at least 1, and each segment reached must have at
            // least detailNo characters; otherwise substring throws
            // StringIndexOutOfBoundsException.
            if (limitArray[i].substring(detailNo - 1, detailNo).equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按明细控制：单据所属插件名
     *
     * @param vchtype 单据vchtype
     *                return 插件名
     */
    public static String pluginManageName(String vchtype) {
        //开户的模块列表
        //250000  260000 300000

        String manageName = "";

        // vchtype must not be null, since equals is called on it; any other type yields the empty
        // string.
        if (vchtype.equals("250000") || vchtype.equals("260000") || vchtype.equals("300000")) {
            manageName = "InvoiceOpenAccount.dll";
        }
        return manageName;
    }

    /**
     * 按明细控制：判断单据中中的明细是否有权限查询
     *
     * @param vchtype  单据类型
     * @param detailNo 明细编号
     * @return true有-false无
     */
    public static boolean checkBillDetailLimit(String vchtype, int detailNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }
        // The plug-in name is put in front of the function number to form the detail key; for
        // types without a plug-in name, the key is the function number alone.
        return checkDetailLimit(pluginManageName(vchtype) + BillCommon.getBillFunctionNo(vchtype), detailNo);
    }

    /**
     * 按模块控制：插件的模块权限
     *
     * @param manageName 插件名
     * @param functionNo 模块编号
     * @return true有-false无
     */
    public static boolean checkPlugInLimit(String manageName, String functionNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        if (StringUtils.isNullOrEmpty(manageName) || StringUtils.isNullOrEmpty(functionNo)) {
            return false;
        }

        // Plug-in rights are keyed by both the plug-in name and the function number, which is why
        // both must be non-empty.
        return AppConfig.getAppParams().hasPlugInRight(manageName, functionNo);
    }

    /**
     * 按模块控制：判断插件单据模块是否有新建权限
     *
     * @param vchtype 单据类型
     * @return true有-false无
     */
    public static boolean checkPlugInVchtypeLimit(String vchtype) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        // Unlike checkBillDetailLimit, this method takes the plug-in name from
        // BillCommon.getBillManageName, not from pluginManageName.
        return checkPlugInLimit(BillCommon.getBillManageName(vchtype), BillCommon.getBillFunctionNo(vchtype));
    }

    /**
     * 按明细控制：插件中的明细是否有权限
     *
     * @param manageName 插件名
     * @param functionNo 模块编号
     * @param detailNo   明细编号
     * @return true有-false无
     */
    public static boolean checkPlugInDetailLimit(String manageName, String functionNo, int detailNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        if (StringUtils.isNullOrEmpty(manageName) || StringUtils.isNullOrEmpty(functionNo)) {
            return false;
        }

        String limit = AppConfig.getAppParams().getPlugInDetailLimit(manageName, functionNo);
        if (StringUtils.isNullOrEmpty(limit)) {
            return false;
        }

        String[] limitArray = limit.split(";");
        for (int i = 0; i < limitArray.length; i++) {
            // Same rule as checkDetailLimit: the position is 1-based, and '1' in any segment
            // grants.
            if (limitArray[i].substring(detailNo - 1, detailNo).equals("1")) {
                return true;
            }
        }

        return false;
    }

    /**
     * 按明细控制：判断插件单据中的明细是否有权限查询
     *
     * @param vchtype  单据类型
     * @param detailNo 明细编号
     * @return true有-false无
     */
    public static boolean checkPlugInBillDetailLimit(String vchtype, int detailNo) {

        // 管理员
        if (ConfigComm.isManager()) {
            return true;
        }

        return checkPlugInDetailLimit(BillCommon.getBillManageName(vchtype), BillCommon.getBillFunctionNo(vchtype), detailNo);
    }
}
