/*
 * Builds display and print text for bill detail rows from a BillDetailModel and the ConfigComm
 * display switches. It also holds a few bill helpers: serial-number lookup, an id string, a
 * snapshot of bill settings, a device-model check, shelf-life date arithmetic and a quantity limit
 * check. The text builders share one pattern: each optional part is appended only when its switch
 * is on and its value is non-empty, followed by one space, so results end in a space unless
 * trimmed. The produce/expiry segment always comes from montageProduceDateAndProDate, so its own
 * switches apply wherever it appears. All members are static and keep no state between calls.
 */
package com.nordenia.wlbbusinesscommon.bill;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;

import androidx.core.app.ActivityCompat;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.DateUtils;

public class BillUtils {

    /**
     * Joins the serial numbers of every entry whose snrelationdlyorder equals itemKey, in list
     * order, each followed by a space; e.g. matching entries "A1" and "B2" give "A1 B2 ", while no
     * match or an empty list gives "".
     */
    public static String getSN(List<BillSNModel> mBillsns, String itemKey) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mBillsns.size(); i++) {
            BillSNModel snModel = mBillsns.get(i);
            // equals is called on the entry's field, so a null itemKey simply never matches.
            if (snModel.snrelationdlyorder.equals(itemKey)) {
                sb.append(snModel.sn);
                sb.append(" ");
            }
        }

        return sb.toString();
    }


    /**
     * The returned builder holds only the model's full name as text, and callers that concatenate
     * it with a String get its plain characters.
     */
    public static SpannableStringBuilder fullnameWithPropertiesWithColor(Context context, BillDetailModel modal, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String fullname = modal.getFullname();
        ssb.append(fullname);

        return ssb;
    }

    /**
     * Gives the same result as the colored variant, passing the red-orange color resource.
     */
    public static SpannableStringBuilder fullnameWithProperties(Context context, BillDetailModel modal) {

        return fullnameWithPropertiesWithColor(context, modal, R.color.red_orange);

    }

    /**
     * 计算商品名称显示信息，且使用文本形式
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 显示信息“商品名称 辅助信息”
     */
    public static String calcDisplayNameForPrint(Context context, BillDetailModel detailInfo) {

        // The result is the full name, one space, then the print assist info, which may carry
        // serial numbers on extra lines separated by newlines.
        String displayName = "";

        // 商品名称
        displayName += fullnameWithPropertiesWithColor(context, detailInfo, R.color.color_333333) + " ";

        // 辅助信息
        displayName += calcPtypeAssistInfoForPrint(context, detailInfo);

        return displayName;

    }

    /**
     * 计算商品名称显示信息，且使用文本形式
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 显示信息“商品名称 辅助信息”
     */
    public static String calcDisplayName(Context context, BillDetailModel detailInfo) {

        // Same layout as the print variant, but the assist part comes from calcPtypeAssistInfo,
        // which is trimmed and keeps serial numbers on the same line, separated by spaces.
        String displayName = "";

        // 商品名称
        displayName += fullnameWithPropertiesWithColor(context, detailInfo, R.color.color_333333) + " ";

        // 辅助信息
        displayName += calcPtypeAssistInfo(context, detailInfo);

        return displayName;

    }

    /**
     * 拼接生产日期和保质期
     *
     * @param produceDate 生产日期
     * @param proDate     保质期
     * @return 标准拼接方式
     */
    public static String montageProduceDateAndProDate(String produceDate, String proDate) {

        // 配置项判断
        produceDate = ConfigComm.showProduceDate() ? produceDate : "";
        // Both switches are applied before the emptiness checks, so a hidden value is treated
        // exactly like a missing one.
        proDate = ConfigComm.showExpireDate() ? proDate : "";

        // Nothing is shown when both sides are empty after the switches.
        if (StringUtils.isNullOrEmpty(produceDate) && StringUtils.isNullOrEmpty(proDate)) {
            return "";
        }

        String prodateAndProDate = "";
        // A missing side becomes "-" so the "~" always has two ends; e.g. only expiry "X" visible
        // gives "-~X", and both "P" and "X" give "P~X".
        produceDate = StringUtils.isNullOrEmpty(produceDate) ? "-" : produceDate;
        proDate = StringUtils.isNullOrEmpty(proDate) ? "-" : proDate;

        prodateAndProDate = produceDate + "~" + proDate;

        return prodateAndProDate;

    }


    /**
     * 计算辅助显示信息方法(不包含SN序列号信息,且不包含赠)
     *
     * @param context    上下文
     * @param detailInfo 单据表体明细信息Model
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfoWithoutSnAndGiftForPrint(Context context, BillDetailModel detailInfo) {

        // Parts are appended in a fixed order: code, standard, type, barcode, batch number, date
        // range, then the two property names, each followed by a space.
        String assistInfo = "";

        // 2. 简码/编号
        if (ConfigComm.showPUserCode() && detailInfo.getUsercode() != null && !detailInfo.getUsercode().equals("")) {
            assistInfo += detailInfo.getUsercode() + " ";
        }

        // 3. 规格
        if (ConfigComm.showStandard() && detailInfo.getStandard() != null && !detailInfo.getStandard().equals("")) {
            assistInfo += detailInfo.getStandard() + " ";
        }

        // 4. 型号
        if (ConfigComm.showType() && detailInfo.get_type() != null && !detailInfo.get_type().equals("")) {
            assistInfo += detailInfo.get_type() + " ";
        }

        // 5. 条码
        if (ConfigComm.showBarcode() && detailInfo.getBarcode() != null && !detailInfo.getBarcode().equals("")) {
            assistInfo += detailInfo.getBarcode() + " ";
        }

        // 6. 批号
        if (ConfigComm.showBlockNo() && detailInfo.getBlockno() != null && !detailInfo.getBlockno().equals("")) {
            assistInfo += detailInfo.getBlockno() + " ";
        }

        // 7. 生产日期~保质期
        String produceDatestr = StringUtils.isNullOrEmpty(detailInfo.getProductdate()) ? detailInfo.getCustom4() : detailInfo.getProductdate();
        String prodateAndProDateStr = montageProduceDateAndProDate(produceDatestr, detailInfo.getProdate());
        if (!StringUtils.isNullOrEmpty(prodateAndProDateStr)) {
            assistInfo += prodateAndProDateStr + " ";
        }

        // 8. 属性
        if (detailInfo.getHasprops().equals("true") && !StringUtils.isNullOrEmpty(detailInfo.getPropname1())) {
            assistInfo += detailInfo.getPropname1() + " ";
        }

        if (detailInfo.getHasprops().equals("true") && !StringUtils.isNullOrEmpty(detailInfo.getPropname2())) {
            assistInfo += detailInfo.getPropname2() + " ";
        }

        return assistInfo;
    }

    /**
     * 计算辅助显示信息方法(不包含SN序列号信息,且不包含赠)
     *
     * @param context    上下文
     * @param detailInfo 单据表体明细信息Model
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfoWithoutSnAndGift(Context context, BillDetailModel detailInfo) {

        // Same as the print variant except that property names are never added.
        String assistInfo = "";

        // 1. 简码/编号
        if (ConfigComm.showPUserCode() && detailInfo.getUsercode() != null && !detailInfo.getUsercode().equals("")) {
            assistInfo += detailInfo.getUsercode() + " ";
        }

        // 3. 规格
        if (ConfigComm.showStandard() && detailInfo.getStandard() != null && !detailInfo.getStandard().equals("")) {
            assistInfo += detailInfo.getStandard() + " ";
        }

        // 4. 型号
        if (ConfigComm.showType() && detailInfo.get_type() != null && !detailInfo.get_type().equals("")) {
            assistInfo += detailInfo.get_type() + " ";
        }

        // 5. 条码
        if (ConfigComm.showBarcode() && detailInfo.getBarcode() != null && !detailInfo.getBarcode().equals("")) {
            assistInfo += detailInfo.getBarcode() + " ";
        }

        // 7. 批号
        if (ConfigComm.showBlockNo() && !StringUtils.isNullOrEmpty(detailInfo.getBlockno())) {
            assistInfo += detailInfo.getBlockno() + " ";
        }

        // 8. 生产日期~保质期
        String produceDatestr = StringUtils.isNullOrEmpty(detailInfo.getProductdate()) ? detailInfo.getCustom4() : detailInfo.getProductdate();
        String prodateAndProDateStr = montageProduceDateAndProDate(produceDatestr, detailInfo.getProdate());
        if (!StringUtils.isNullOrEmpty(prodateAndProDateStr)) {
            assistInfo += prodateAndProDateStr + " ";
        }

        return assistInfo;
    }

    /**
     * 计算商品编号和条码显示信息
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 编号|条码：111 222
     */
    public static String calcPUserCodeAndBarCode(Context context, BillDetailModel detailInfo) {

        // Delegates with the row's user code and barcode.
        return calcPUserCodeAndBarCode(context, detailInfo.getUsercode(), detailInfo.getBarcode());
    }

    /**
     * 计算商品编号和条码显示信息
     *
     * @param context 上下文
     * @return 编号|条码：111 222
     */
    public static String calcPUserCodeAndBarCode(Context context, String codeStr, String barCodeStr) {

        boolean showPUserCode = ConfigComm.showPUserCode();
        boolean showBarCode = ConfigComm.showBarcode();

        String assistInfo = "";

        // Four cases by the two switches: both on gives "编号|条码：code barcode ", one on gives only
        // its labelled value, and both off gives "". Values are not checked for emptiness here, so
        // an empty code still prints its label.
        if (showPUserCode && showBarCode) {
            assistInfo = String.format("编号|条码：%s %s ", codeStr, barCodeStr);
        } else if (showPUserCode && !showBarCode) {
            assistInfo = String.format("编号：%s ", codeStr);
        } else if (!showPUserCode && showBarCode) {
            assistInfo = String.format("条码：%s ", barCodeStr);
        }

        return assistInfo;

    }

    /**
     * 计算商品规格和型号显示信息
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 规格 型号：111 222
     */
    public static String calcPStandardAndPType(Context context, BillDetailModel detailInfo) {

        return calcPStandardAndPType(context, detailInfo.getStandard(), detailInfo.get_type());
    }

    /**
     * 计算商品规格和型号显示信息
     *
     * @param context 上下文
     * @return 规格 型号：111 222
     */
    public static String calcPStandardAndPType(Context context, String standardStr, String pTypeStr) {

        // Delegates with isSplitSymbol false, giving space-separated output.
        return calcPStandardAndPType(context, standardStr, pTypeStr, false);

    }

    /**
     * With isSplitSymbol, standard "S" and type "T" give "S|T "; without it they give "S T ". With
     * the flag and only a standard, the result is "S" with no trailing space; with only a type, it
     * is "T ".
     */
    public static String calcPStandardAndPType(Context context, String standardStr, String pTypeStr, boolean isSplitSymbol) {

        boolean showStandard = ConfigComm.showStandard();
        boolean showPType = ConfigComm.showType();

        String assistInfo = "";

        // 1. 规格
        if (!StringUtils.isNullOrEmpty(standardStr) && showStandard) {

            assistInfo += standardStr;

            // In split mode the space is withheld so that a following type is joined by "|"
            // instead.
            if (!isSplitSymbol) {
                assistInfo += " ";
            }

        }

        // 2. 型号
        if (!StringUtils.isNullOrEmpty(pTypeStr) && showPType) {
            // “|” 分隔符判断
            if (isSplitSymbol && !StringUtils.isNullOrEmpty(assistInfo)) {
                // The bar is added only when a standard was already appended, so a lone type never
                // starts with "|".
                assistInfo += "|" + pTypeStr + " ";
            } else {
                assistInfo += pTypeStr + " ";
            }
        }

        return assistInfo;
    }

    /**
     * 计算商品批号和生产日期~保质期显示信息
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 批号 生产日期~保质期：1111 2012-12-12~2222
     */
    public static String calcBlockAndProdate(Context context, BillDetailModel detailInfo) {

        // Passes custom4 as the produce date, not productdate, so this overload does not fall back
        // the way the assist-info methods do.
        return calcBlockAndProdate(context, detailInfo.getBlockno(), detailInfo.getCustom4(), detailInfo.getProdate());
    }

    /**
     * 计算商品批号和生产日期~保质期显示信息
     *
     * @param context       上下文
     * @param blockNoStr    批号
     * @param produceDateStr  生产日期
     * @param prodateAndProDateStr 保质期
     * @return 批号 生产日期~保质期：111 2012-12-12~2222
     */
    public static String calcBlockAndProdate(Context context, String blockNoStr, String produceDateStr, String prodateAndProDateStr) {

        // The batch number obeys showBlockNo, and the date range obeys its own switches inside
        // montageProduceDateAndProDate.
        boolean showBlockNo = ConfigComm.showBlockNo();

        String assistInfo = "";

        if (!StringUtils.isNullOrEmpty(blockNoStr) && showBlockNo) {
            assistInfo += blockNoStr + " ";
        }

        // The expiry parameter is reused to hold the combined range.
        prodateAndProDateStr = montageProduceDateAndProDate(produceDateStr, prodateAndProDateStr);
        if (!StringUtils.isNullOrEmpty(prodateAndProDateStr)) {
            assistInfo += prodateAndProDateStr + " ";
        }
        return assistInfo;
    }

    /**
     * 计算商品批号、生产日期~保质期和属性显示信息
     *
     * @param context    上下文
     * @param detailInfo 明细信息Model
     * @return 批号 生产日期~保质期 属性1 属性2
     */
    public static String calcBlockNoAndProDateAndProp(Context context, BillDetailModel detailInfo) {

        // Also passes custom4 as the produce date rather than productdate.
        return calcBlockNoAndProDateAndProp(context, detailInfo.getBlockno(), detailInfo.getCustom4(), detailInfo.getProdate(), detailInfo.getPropname1(), detailInfo.getPropname2());
    }

    /**
     * 计算商品批号、生产日期~保质期和属性显示信息
     *
     * @param context       上下文
     * @param blockNoStr    批号
     * @param produceDateStr  生产日期
     * @param prodateAndProDateStr 保质期
     * @param propName1     属性1
     * @param propName2     属性2
     * @return 批号 生产日期~保质期 属性1 属性2
     */
    public static String calcBlockNoAndProDateAndProp(Context context, String blockNoStr, String produceDateStr, String prodateAndProDateStr,
                                                      String propName1, String propName2) {

        boolean showBlockNo = ConfigComm.showBlockNo();

        String assistInfo = "";

        if (!StringUtils.isNullOrEmpty(blockNoStr) && showBlockNo) {
            assistInfo += blockNoStr + " ";
        }

        prodateAndProDateStr = montageProduceDateAndProDate(produceDateStr, prodateAndProDateStr);
        if (!StringUtils.isNullOrEmpty(prodateAndProDateStr)) {
            assistInfo += prodateAndProDateStr + " ";
        }

        // Property names are appended whenever non-empty, with no switch or hasprops check.
        if (!StringUtils.isNullOrEmpty(propName1)) {
            assistInfo += propName1 + " ";

        }

        if (!StringUtils.isNullOrEmpty(propName2)) {
            assistInfo += propName2 + " ";
        }

        return assistInfo;
    }


    /**
     * 计算辅助显示信息方法(包含SN序列号信息)
     *
     * @param context    上下文
     * @param detailInfo 单据表体明细信息Model
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfoForPrint(Context context, BillDetailModel detailInfo) {
        // Starts from the non-SN print text, then appends each serial number on its own line.
        StringBuilder assistInfo = new StringBuilder();

        assistInfo.append(calcPtypeAssistInfoWithoutSnAndGiftForPrint(context, detailInfo));

        // SN序列号
        if (ConfigComm.showSN() && detailInfo.getSn() != null && !detailInfo.getSn().equals("")) {
            // Serial numbers are split on single spaces; e.g. "A1 B2" appends "\nA1\nB2". Two
            // adjacent spaces yield an empty element and so a blank line, while trailing empty
            // elements are dropped by split.
            String[] snList = detailInfo.getSn().split(" ");
            for (int j = 0; j < snList.length; j++) {
                assistInfo.append("\n");
                assistInfo.append(snList[j]);
            }
        }

        return assistInfo.toString();
    }

    /**
     * 计算规格和型号辅助显示信息
     *
     * @param context    上下文
     * @param standard   规格
     * @param type       型号
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfo(Context context, String standard, String type) {
        // Only standard and type, each gated by its switch and followed by a space; e.g. "S" and
        // "T" with both shown give "S T ".
        String assistInfo = "";

        // 3. 规格
        if (ConfigComm.showStandard() && !StringUtils.isNullOrEmpty(standard)) {
            assistInfo += standard + " ";
        }

        // 4. 型号
        if (ConfigComm.showType() && !StringUtils.isNullOrEmpty(type)) {
            assistInfo += type + " ";
        }
        return assistInfo;
    }

    /**
     * 计算编号、规格和型号辅助显示信息
     *
     * @param context  上下文
     * @param userCode 编号
     * @param standard 规格
     * @param type     型号
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfo(Context context, String userCode, String standard, String type) {
        // Same as the two-part overload, with the user code placed first under showPUserCode.
        String assistInfo = "";

        // 1. 简码/编号
        if (ConfigComm.showPUserCode() && !StringUtils.isNullOrEmpty(userCode)) {
            assistInfo += userCode + " ";
        }

        // 3. 规格
        if (ConfigComm.showStandard() && !StringUtils.isNullOrEmpty(standard)) {
            assistInfo += standard + " ";
        }

        // 4. 型号
        if (ConfigComm.showType() && !StringUtils.isNullOrEmpty(type)) {
            assistInfo += type + " ";
        }
        return assistInfo;
    }

    /**
     * 计算辅助显示信息方法(包含SN序列号信息)
     *
     * @param context    上下文
     * @param detailInfo 单据表体明细信息Model
     * @return 标准辅助信息
     */
    public static String calcPtypeAssistInfo(Context context, BillDetailModel detailInfo) {
        // Builds single-line assist text in the order code, standard, type, barcode, batch number,
        // date range, then the raw SN string, and trims the outer spaces at the end.
        String assistInfo = "";

        // 1. 简码/编号
        if (ConfigComm.showPUserCode() && detailInfo.getUsercode() != null && !detailInfo.getUsercode().equals("")) {
            assistInfo += detailInfo.getUsercode() + " ";
        }

        // 3. 规格
        if (ConfigComm.showStandard() && detailInfo.getStandard() != null && !detailInfo.getStandard().equals("")) {
            assistInfo += detailInfo.getStandard() + " ";
        }

        // 4. 型号
        if (ConfigComm.showType() && detailInfo.get_type() != null && !detailInfo.get_type().equals("")) {
            assistInfo += detailInfo.get_type() + " ";
        }

        //  辅助条码
        if (ConfigComm.showBarcode() && detailInfo.getBarcode() != null && !detailInfo.getBarcode().equals("")) {

            assistInfo += detailInfo.getBarcode() + " ";
        }

        //  批号
        if (detailInfo.getBlockno() != null && !detailInfo.getBlockno().equals("")) {
            // Here the batch number is added whenever present, with no showBlockNo check.
            assistInfo += detailInfo.getBlockno() + " ";
        }

        // 7. 生产日期~保质期
        String produceDatestr = StringUtils.isNullOrEmpty(detailInfo.getProductdate()) ? detailInfo.getCustom4() : detailInfo.getProductdate();
        String prodateAndProDateStr = montageProduceDateAndProDate(produceDatestr, detailInfo.getProdate());
        if (!StringUtils.isNullOrEmpty(prodateAndProDateStr)) {
            assistInfo += prodateAndProDateStr + " ";
        }

        // SN序列号
        if (ConfigComm.showSN() && detailInfo.getSn() != null && !detailInfo.getSn().equals("")) {
            // The SN field is appended as is, keeping its own separators.
            assistInfo += detailInfo.getSn() + " ";
        }

        // trim removes the space left by the last part, so a row with nothing to show gives "".
        return assistInfo.trim();
    }

    /**
     * Returns a random UUID string. When READ_PHONE_STATE is granted, it instead returns the
     * device id, the UUID, the current epoch milliseconds and the "operatorid" app parameter,
     * joined without separators.
     */
    public static String getGuid(Context context) {

        UUID uuid = null;

        try {
            uuid = UUID.randomUUID();

            String guid = null;

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Without phone-state permission the result is the UUID alone.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return uuid.toString();
            }
            // The part order is fixed, and the random UUID plus the millisecond timestamp make
            // each value differ between calls.
            guid = tm.getDeviceId() + uuid.toString() + System.currentTimeMillis() + AppConfig.getAppParams().getValue("operatorid");

            return guid;

        } catch (Exception e) {
            // 取不到设备号时只使用随机UUID
        }
        // Reached when a step after creating the UUID throws, so the caller still gets a random
        // id.
        return uuid.toString();
    }

    /**
     * Copies the current ConfigComm settings into a fresh BillConfigModel on each call, so an
     * earlier snapshot does not follow later setting changes.
     */
    public static BillConfigModel getBillConfigData(Context context) {

        BillConfigModel billConfigModal = new BillConfigModel();
        billConfigModal.cfullname = ConfigComm.cFullName();
        billConfigModal.ctypeid = ConfigComm.cTypeId();
        billConfigModal.btypeid = ConfigComm.bTypeId();
        billConfigModal.bfullname = ConfigComm.bFullName();
        billConfigModal.inktypeid = ConfigComm.inKTypeId();
        billConfigModal.inkfullname = ConfigComm.inKFullName();
        billConfigModal.outktypeid = ConfigComm.outKTypeId();
        billConfigModal.outkfullname = ConfigComm.outKFullName();
        billConfigModal.ktypeid = ConfigComm.kTypeId();
        billConfigModal.kfullname = ConfigComm.kFullName();
        billConfigModal.wtypeid = ConfigComm.wsTypeId();
        // Image use is the inverse of the hide-image setting.
        billConfigModal.usepic = !ConfigComm.hidePTypeImage();
        billConfigModal.printaftersubmit = ConfigComm.submitBillPrint();
        billConfigModal.pdispusercode = ConfigComm.showPUserCode();
        billConfigModal.pdispbarcode = ConfigComm.showBarcode();
        billConfigModal.pdispstandard = ConfigComm.showStandard();
        billConfigModal.pdisptype = ConfigComm.showType();
        billConfigModal.pdispsn = ConfigComm.showSN();

        billConfigModal.blockno = ConfigComm.showBlockNo();
        billConfigModal.prodate = ConfigComm.showProDate();
        billConfigModal.productdate = ConfigComm.showProductDate();
        billConfigModal.expiredate = ConfigComm.showExpireDate();
        billConfigModal.prodate = ConfigComm.showProDate();
        // Discount and tax are set to true regardless of settings.
        billConfigModal.discount = true;
        billConfigModal.hastax = true;
        billConfigModal.freedom01 = ConfigComm.showFreedom01();
        billConfigModal.freedom02 = ConfigComm.showFreedom02();
        billConfigModal.freedom03 = ConfigComm.showFreedom03();
        billConfigModal.freedom04 = ConfigComm.showFreedom04();
        billConfigModal.freedom05 = ConfigComm.showFreedom05();
        billConfigModal.dtype = ConfigComm.showDType();
        billConfigModal.etype = ConfigComm.showEType();
        billConfigModal.mtype = ConfigComm.showMType();
        billConfigModal.userdefined01 = ConfigComm.showUserDefined01();
        billConfigModal.userdefined02 = ConfigComm.showUserDefined02();
        billConfigModal.userdefined03 = ConfigComm.showUserDefined03();
        billConfigModal.userdefined04 = ConfigComm.showUserDefined04();
        billConfigModal.userdefined05 = ConfigComm.showUserDefined05();
        billConfigModal.alipay = ConfigComm.aliPay();
        billConfigModal.wechat = ConfigComm.weiXin();
        billConfigModal.alipaybarcode = ConfigComm.aliPayUrl();
        billConfigModal.wechatbarcode = ConfigComm.weiXinUrl();
        billConfigModal.printpage = ConfigComm.printSize();

        return billConfigModal;
    }

    /**
     * Returns true when the device model matches an entry of any configured PDA list, when the
     * device brand matches the newland list, or when the cruise list check passes.
     */
    public static boolean isSupportPDA() {
        // Wrapping the value and each comma-separated list in commas makes contains match whole
        // entries only; e.g. model "x1" matches ",x1,x10," but not ",x10,".
        String mBrand = "," + android.os.Build.MODEL.toLowerCase() + ",";
        String ybx = "," + ConfigComm.ybxPda().toLowerCase() + ",";
        String xh = "," + ConfigComm.xunHuaPda().toLowerCase() + ",";
        String thimfone = "," + ConfigComm.thimfonePda().toLowerCase() + ",";
        String yxl = "," + ConfigComm.yxlPda().toLowerCase() + ",";
        String newland = "," + ConfigComm.newLandPda().toLowerCase() + ",";
        // The brand is compared only against the newland list.
        String mbrand = "," + Build.BRAND.toLowerCase() + ",";
        String idata = "," + ConfigComm.iDataPda().toLowerCase() + ",";
        String sunmi = "," + ConfigComm.sunmiPda().toLowerCase() + ",";
        String hkws = "," + ConfigComm.hkwsPda().toLowerCase() + ",";
        String yanwei = "," + ConfigComm.yanweiPDA().toLowerCase() + ",";
        // This list is split into entries and checked the other way round, by substring, in
        // isSupportSeuicPDA.
        List<String> list = ComFunc.splitBySeparator(ConfigComm.cruisePDA().toLowerCase(), ",");
        if (ybx.contains(mBrand)) {
            return true;
        } else if (xh.contains(mBrand)) {
            return true;
        } else if (thimfone.contains(mBrand)) {
            return true;
        } else if (yxl.contains(mBrand)) {
            return true;
        } else if (newland.contains(mBrand)) {
            return true;
        } else if (newland.contains(mbrand)) {
            return true;
        } else if (idata.contains(mBrand)) {
            return true;
        } else if (sunmi.contains(mBrand)) {
            return true;
        } else if (hkws.contains(mBrand)) {
            return true;
        } else if (yanwei.contains(mBrand)) {
            return true;
        } else if (isSupportSeuicPDA(list, mBrand)) {
            return true;
        }
        return false;
    }

    private static boolean isSupportSeuicPDA(List<String> pdaNames, String mbrand) {
        // Returns false for an empty list. Otherwise it is true when any entry occurs anywhere
        // inside the comma-wrapped model, so entry "t5" matches model ",t50,".
        if (pdaNames.size() == 0) {
            return false;
        }
        for (String s : pdaNames) {
            if (mbrand.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 内部计算生产日期
     *
     * @param date   日期（有生产日期则传入生产日期；有保质期则传入保质期）
     * @param period 时间（格式：“N天”或“N个月”）
     * @param inver  true:根据保质期计算生产日期，false:根据生产日期计算保质期，
     * @return 日期（有生产日期则返回保质期；有保质期则返回生产日期）
     */
    private static String internalCalcProDate(String date, String period, boolean inver) {

        // Both inputs are required, otherwise the result is "".
        if (StringUtils.isNullOrEmpty(date) || StringUtils.isNullOrEmpty(period)) {
            return "";
        }
        int addData = 0;
        int addMouth = 0;
        String unit = "";
        Matcher rangeMatch = null;
        // Accepts a count of 1 to 10000 with optional leading zeros, followed by 天 (days) or 个月
        // (months); e.g. "030天" yields 30 days, while "0天", "10001天" or a bare number fail and
        // return "".
        Pattern rangePattern = Pattern.compile("^0*([1-9]\\d{0,3}|10000)(天|个月)$");
        rangeMatch = rangePattern.matcher(period);

        if (!rangeMatch.find()) {
            return "";
        }
        int num = DecimalUtils.stringToInt(rangeMatch.group(1));
        // The pattern requires a unit, so group 2 is always 天 or 个月 here.
        if (StringUtils.isNullOrEmpty(rangeMatch.group(2))) {
            unit = "天";
        } else {
            unit = rangeMatch.group(2);
        }
        // Negating the count lets the same code step backwards from an expiry date.
        if (inver) {
            num = -num;
        }
        if (unit.equals("天")) {
            addData = num;
        } else {
            addMouth = num;
        }
        try {


            Date updateDate = DateTimeUtils.stringToDate(date);

            Date temp;

            // A day period sets a non-zero addData, since the count is at least 1; a month period
            // leaves addData at 0 and takes the month branch.
            if (addData != 0) {

                temp = DateUtils.addDays(updateDate, addData);
            } else {
                temp = DateUtils.addMonths(updateDate, addMouth);
            }

            // The range counts the first day as included: from produce date D, "30天" gives D+29,
            // and going back from expiry E gives E-29, so the two directions invert each other.
            // "12个月" forward gives D plus 12 months minus one day.
            temp = DateUtils.addDays(temp, inver ? 1 : -1);

            return DateTimeUtils.dateToString(temp);
        } catch (Exception e) {
            // 日期解析失败时返回空
        }

        // Reached when the date string cannot be parsed or formatted.
        return "";
    }

    /**
     * 根据生产日期计算保质期
     *
     * @param produceDate 生产日期
     * @param period      保质期（格式：“N天”或“N个月”）
     * @return 保质期
     */
    public static String calcProDateByProduceDate(String produceDate, String period) {
        // Forward direction: produce date plus period, minus one day.
        return internalCalcProDate(produceDate, period, false);
    }

    /**
     * 根据保质期计算生产日期
     *
     * @param produceDate 保质期
     * @param period      时间（格式：“N天”或“N个月”）
     * @return 生产日期
     */
    public static String calcProduceDateByProDate(String produceDate, String period) {
        // Reverse direction: the argument is the expiry date, and the result is that date minus
        // the period, plus one day.
        return internalCalcProDate(produceDate, period, true);
    }

    /**
     * 数量极限值校验
     *
     * @param mainQty    辅1换算值
     * @param secQty     辅2换算值
     * @param ratiotype  录入的单位类型
     * @param newMainQty 录入的数量
     * @return 超出时的提示信息，未超出返回空
     */
    public static String qtyMaxValueVerification(String mainQty, String secQty, String ratiotype, double newMainQty) {

        // dBaseQty is the base-unit quantity, dNewAlt the first auxiliary quantity and dTmpAlt the
        // second, each derived from whichever unit was entered.
        double dNewAlt, dTmpAlt, dBaseQty;
        double mainNum = DecimalUtils.stringToDouble(mainQty);
        double secNow = DecimalUtils.stringToDouble(secQty);

        // Type "2" means the entry is in auxiliary 1; e.g. mainQty "12", secQty "144" and entry 10
        // give base 120, aux1 10 and aux2 about 0.83.
        if (ratiotype.equals("2")) {
            dBaseQty = newMainQty * mainNum;
            dNewAlt = newMainQty;
            dTmpAlt = dBaseQty / secNow;

        } else if (ratiotype.equals("3")) {
            // Type "3" means the entry is in auxiliary 2, so base is the entry times secQty and
            // aux1 is base divided by mainQty.
            dBaseQty = secNow * newMainQty;
            dNewAlt = dBaseQty / mainNum;
            dTmpAlt = newMainQty;
        } else {
            // Any other type treats the entry as the base quantity and divides it by each ratio.
            dBaseQty = newMainQty;
            dNewAlt = newMainQty / mainNum;
            dTmpAlt = newMainQty / secNow;
        }
        // Checks run in order base, aux1, aux2 against an absolute limit of 1e11 and return the
        // first message. A zero ratio makes a division give infinity for a non-zero quantity,
        // which trips its check, while 0/0 gives NaN, which never compares greater and so passes.
        if (Math.abs(dBaseQty) > 100000000000d) {
            return "基本数量超过允许值，系统将自动还原为修改前值";
        }
        if (Math.abs(dNewAlt) > 100000000000d) {
            return "辅1数量超过允许值，系统将自动还原为修改前值";
        }
        if (Math.abs(dTmpAlt) > 100000000000d) {
            return "辅2数量超过允许值，系统将自动还原为修改前值";
        }
        return "";//未超出最大值
    }
}
