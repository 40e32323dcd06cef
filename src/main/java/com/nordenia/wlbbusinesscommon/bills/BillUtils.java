/*
 * Builds display and print strings for bill detail lines, and generates row keys. Product names
 * get a bracketed property suffix from fullnameWithPropertiesWithColor. The assist-info methods
 * join code, standard, type, barcode, batch and date fields, each followed by a space, when the
 * matching switch is on. The switches come either straight from AppSetting or from a
 * BillConfigModel that getBillConfigData fills from the same AppSetting getters on every call.
 * Print variants put serial numbers on separate lines, while the other variants append them on the
 * same line.
 */
package com.nordenia.wlbbusinesscommon.bills;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.ActivityCompat;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.StringUtils;

import java.util.List;
import java.util.UUID;

public class BillUtils {
    /**
     * Joins the sn of every entry whose snrelationdlyorder equals dlyOrderRelation, in list order,
     * each followed by one space; e.g. matches "A1" and "B2" give "A1 B2 ", and no match or an
     * empty list gives "".
     */
    public static String getSN(List<BillSNModel> snModels, String dlyOrderRelation) {
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < snModels.size(); i++) {
            BillSNModel snModel = snModels.get(i);
            if (snModel.snrelationdlyorder.equals(dlyOrderRelation)) {
                sn.append(snModel.sn).append(" ");
            }
        }
        return sn.toString();
    }

    /**
     * Returns the full name with "（propname1_propname2）" appended when the USEPROPS parameter is
     * on. If one property is empty, only the other is bracketed, and if both are empty the plain
     * name comes back. E.g. "Shirt", "Red", "L" gives "Shirt（Red_L）", and "Shirt", "Red", "" gives
     * "Shirt（Red）".
     */
    public static SpannableStringBuilder fullnameWithPropertiesWithColor(Context context, DetailModel_Bill detailModel, int color) {
        SpannableStringBuilder fullname = new SpannableStringBuilder();
        fullname.append(detailModel.getFullname());
        boolean useAttrs = AppConfig.getAppParams().getBool("USEPROPS");
        if (!useAttrs) {
            return fullname;
        }
        String propName1 = detailModel.getPropname1();
        String propName2 = detailModel.getPropname2();
        if (propName1.equals("") && propName2.equals("")) {
            return fullname;
        }
        if (propName1.equals("") || propName2.equals("")) {
            fullname.append("（").append(propName1).append(propName2).append("）");
        } else {
            fullname.append("（").append(propName1).append("_").append(propName2).append("）");
        }
        // The spans start at the end of the original name, so only the bracketed suffix gets the
        // color and size; for "Shirt（Red_L）" that is start 5 and end 12.
        int start = detailModel.getFullname().length();
        int end = fullname.toString().length();
        // color is a color resource id resolved through the context's resources;
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at start is covered by the span, while text
        // added at end is not.
        fullname.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with a single argument takes its size in pixels, so the suffix is drawn
        // at 20px regardless of screen density.
        fullname.setSpan(new AbsoluteSizeSpan(20), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return fullname;
    }

    /**
     * 获取带规格属性的商品名称，橙色
     */
    public static SpannableStringBuilder fullnameWithProperties(Context context, DetailModel_Bill detailModel) {
        //获取商品名称（带属性）
        return BillUtils.fullnameWithPropertiesWithColor(context, detailModel, R.color.color_FF3F1E);
    }

    /**
     * Appending the SpannableStringBuilder to a StringBuilder keeps only its characters, so the
     * color passed here does not reach the returned String. Name and assist info are separated by
     * one space, and serial numbers from the print assist info follow on new lines.
     */
    public static String calcDisplayNameForPrint(Context context, DetailModel_Bill detailModel) {
        StringBuilder displayName = new StringBuilder();
        displayName.append(fullnameWithPropertiesWithColor(
                context, detailModel, R.color.color_333333)).append(" ");
        displayName.append(calcPtypeAssistInfoForPrint(context, detailModel));
        return displayName.toString();
    }

    /**
     * Same as calcDisplayNameForPrint, except the assist info comes from calcPtypeAssistInfo,
     * which reads its switches through getBillConfigData and keeps the serial numbers on the same
     * line.
     */
    public static String calcDisplayName(Context context, DetailModel_Bill detailModel) {
        StringBuilder displayName = new StringBuilder();
        displayName.append(fullnameWithPropertiesWithColor(
                context, detailModel, R.color.color_333333)).append(" ");
        displayName.append(calcPtypeAssistInfo(context, detailModel));
        return displayName.toString();
    }

    /**
     * 按照商品配置，获取商品的编号，条码，规格，型号，批次、生产日期、有效期
     */
    public static String calcPtypeAssistInfoWithoutSnAndGiftForPrint(Context context, DetailModel_Bill detailModel) {
        // Reads each switch straight from AppSetting and appends fields in a fixed order:
        // usercode, standard, type, barcode, blockno, productdate, prodate. Each field is skipped
        // when its switch is off or its value is null or empty; e.g. with only usercode "P01" and
        // barcode "690" enabled and set, the result is "P01 690 ".
        StringBuilder pType = new StringBuilder();
        if (AppSetting.getAppSetting().getPuserCodeBool()
                && detailModel.getUsercode() != null && !detailModel.getUsercode().equals("")) {
            pType.append(detailModel.getUsercode()).append(" ");
        }
        if (AppSetting.getAppSetting().getStandardBool()
                && detailModel.getStandard() != null && !detailModel.getStandard().equals("")) {
            pType.append(detailModel.getStandard()).append(" ");
        }
        if (AppSetting.getAppSetting().getTypeBool()
                && detailModel.get_type() != null && !detailModel.get_type().equals("")) {
            pType.append(detailModel.get_type()).append(" ");
        }
        if (AppSetting.getAppSetting().getBarCodeBool()
                && detailModel.getBarcode() != null && !detailModel.getBarcode().equals("")) {
            pType.append(detailModel.getBarcode()).append(" ");
        }
        if (AppSetting.getAppSetting().getBlockNoBool()
                && detailModel.getBlockno() != null && !detailModel.getBlockno().equals("")) {
            pType.append(detailModel.getBlockno()).append(" ");
        }
        if (AppSetting.getAppSetting().getProductDataBool()
                && detailModel.getProductdate() != null && !detailModel.getProductdate().equals("")) {
            pType.append(detailModel.getProductdate()).append(" ");
        }
        if (AppSetting.getAppSetting().getProDateBool()
                && detailModel.getProdate() != null && !detailModel.getProdate().equals("")) {
            pType.append(detailModel.getProdate()).append(" ");
        }
        return pType.toString();
    }

    /**
     * 按照商品配置，获取商品的编号，条码，规格，型号，批次、生产日期、有效期
     */
    public static String calcPtypeAssistInfoWithoutSnAndGift(Context context, DetailModel_Bill detailModel) {
        // Produces the same string as calcPtypeAssistInfoWithoutSnAndGiftForPrint, because
        // getBillConfigData copies these flags from the same AppSetting getters; only the way the
        // switches are reached differs.
        StringBuilder pType = new StringBuilder();
        BillConfigModel config = getBillConfigData(context);
        if (config.pdispusercode
                && detailModel.getUsercode() != null && !detailModel.getUsercode().equals("")) {
            pType.append(detailModel.getUsercode()).append(" ");
        }
        if (config.pdispstandard
                && detailModel.getStandard() != null && !detailModel.getStandard().equals("")) {
            pType.append(detailModel.getStandard()).append(" ");
        }
        if (config.pdisptype
                && detailModel.get_type() != null && !detailModel.get_type().equals("")) {
            pType.append(detailModel.get_type()).append(" ");
        }
        if (config.pdispbarcode
                && detailModel.getBarcode() != null && !detailModel.getBarcode().equals("")) {
            pType.append(detailModel.getBarcode()).append(" ");
        }
        if (config.blockno && !StringUtils.isNullOrEmpty(detailModel.getBlockno())) {
            pType.append(detailModel.getBlockno()).append(" ");
        }
        if (config.productdate && !StringUtils.isNullOrEmpty(detailModel.getProductdate())) {
            pType.append(detailModel.getProductdate()).append(" ");
        }
        if (config.prodate && !StringUtils.isNullOrEmpty(detailModel.getProdate())) {
            pType.append(detailModel.getProdate()).append(" ");
        }
        return pType.toString();
    }

    /**
     * 商品编码、条码
     */
    public static String calcPUserCodeAndBarCode(Context context, DetailModel_Bill detailModel) {
        return calcPUserCodeAndBarCode(context, detailModel.getUsercode(), detailModel.getBarcode());
    }

    /**
     * The labels depend only on the two AppSetting switches, not on whether the values are empty.
     * With both on, "P01" and "690" give "编号|条码：P01 690 "; with one on, only that label and value
     * appear; with both off, the result is "".
     */
    public static String calcPUserCodeAndBarCode(Context context, String userCode, String barCode) {
        String info = "";
        boolean puserCodeBool = AppSetting.getAppSetting().getPuserCodeBool();
        boolean barCodeBool = AppSetting.getAppSetting().getBarCodeBool();
        if (puserCodeBool && barCodeBool) {
            info = String.format("编号|条码：%s %s ",
                    userCode, barCode);
        } else if (puserCodeBool && !barCodeBool) {
            info = String.format("编号：%s ", userCode);
        } else if (!puserCodeBool && barCodeBool) {
            info = String.format("条码：%s ", barCode);
        }
        return info;
    }

    public static String calcPStandardAndPType(Context context, DetailModel_Bill detailModel) {
        return calcPStandardAndPType(context, detailModel.getStandard(), detailModel.get_type());
    }

    /**
     * 商品规格、型号
     */
    public static String calcPStandardAndPType(Context context, String standard, String ptype) {
        // Each value is added with a trailing space only when it is non-empty and its switch is
        // on, so "10kg" and "A1" with both switches on give "10kg A1 ".
        String info = "";
        boolean isStandard = AppSetting.getAppSetting().getStandardBool();
        boolean isPType = AppSetting.getAppSetting().getTypeBool();
        if (!StringUtils.isNullOrEmpty(standard) && isStandard) {
            info = info + standard + " ";
        }
        if (!StringUtils.isNullOrEmpty(ptype) && isPType) {
            info = info + ptype + " ";
        }
        return info;
    }

    public static String calcBlockAndProdate(Context context, DetailModel_Bill detailModel) {
        return calcBlockAndProdate(context, detailModel.getBlockno(), detailModel.getProdate());
    }

    /**
     * 批次、有效期
     */
    public static String calcBlockAndProdate(Context context, String blockno, String prodate) {
        // Covers blockno and prodate only; productdate is not included here even when its switch
        // is on.
        String info = "";
        boolean isBlockNo = AppSetting.getAppSetting().getBlockNoBool();
        boolean isProDate = AppSetting.getAppSetting().getProDateBool();
        if (!StringUtils.isNullOrEmpty(blockno) && isBlockNo) {
            info = info + blockno + " ";
        }
        if (!StringUtils.isNullOrEmpty(prodate) && isProDate) {
            info = info + prodate + " ";
        }
        return info;
    }

    /**
     * 获取配置信息
     */
    public static BillConfigModel getBillConfigData(Context context) {
        // Builds a new BillConfigModel on each call by copying the current AppSetting values, so
        // callers always see the latest settings but repeat the full read every time. usepic is
        // the inverse of the hide-image switch.
        BillConfigModel data = new BillConfigModel();
        //往来单位
        data.cfullname = AppSetting.getAppSetting().getCfullName();
        data.ctypeid = AppSetting.getAppSetting().getCtypeId();
        //部门
        data.btypeid = AppSetting.getAppSetting().getBtypeId();
        data.bfullname = AppSetting.getAppSetting().getBfullName();
        //仓库
        data.inktypeid = AppSetting.getAppSetting().getInktypeId();
        data.inkfullname = AppSetting.getAppSetting().getInkfullname();
        data.outktypeid = AppSetting.getAppSetting().getOutktypeId();
        data.outkfullname = AppSetting.getAppSetting().getOutkfullname();
        //调出仓库
        data.ktypeid = AppSetting.getAppSetting().getKtypeID();
        data.kfullname = AppSetting.getAppSetting().getKfullname();
        //调入仓库
        data.wtypeid = AppSetting.getAppSetting().getWtypeId();
        //是否显示商品缩略图
        data.usepic = !AppSetting.getAppSetting().getHidePtypeImageBool();
        //单据提交后打印
        data.printaftersubmit = AppSetting.getAppSetting().getSubmitBillPrintBool();
        //是否显示商品编码
        data.pdispusercode = AppSetting.getAppSetting().getPuserCodeBool();
        //是否显示商品条码
        data.pdispbarcode = AppSetting.getAppSetting().getBarCodeBool();
        //是否显示商品规格
        data.pdispstandard = AppSetting.getAppSetting().getStandardBool();
        //是否显示商品型号
        data.pdisptype = AppSetting.getAppSetting().getTypeBool();
        //是否显示商品序列号
        data.pdispsn = AppSetting.getAppSetting().getSnBool();
        //是否显示商品的批次
        data.blockno = AppSetting.getAppSetting().getBlockNoBool();
        //是否显示有效期
        data.prodate = AppSetting.getAppSetting().getProDateBool();
        data.productdate = AppSetting.getAppSetting().getProductDataBool();
        data.expiredate = AppSetting.getAppSetting().getExpireDateBool();
        data.prodate = AppSetting.getAppSetting().getProDateBool();

        data.discount = AppSetting.getAppSetting().getDiscountBool();

        data.hastax = AppSetting.getAppSetting().getTaxBool();

        data.freedom01 = AppSetting.getAppSetting().getFreedom01Bool();
        data.freedom02 = AppSetting.getAppSetting().getFreedom02Bool();
        data.freedom03 = AppSetting.getAppSetting().getFreedom03Bool();
        data.freedom04 = AppSetting.getAppSetting().getFreedom04Bool();
        data.freedom05 = AppSetting.getAppSetting().getFreedom05Bool();

        data.dtype = AppSetting.getAppSetting().getDtypeIdBool();
        data.etype = AppSetting.getAppSetting().getEtypeIdBool();

        data.userdefined01 = AppSetting.getAppSetting().getUserDefine01Bool();
        data.userdefined02 = AppSetting.getAppSetting().getUserDefine02Bool();
        data.userdefined03 = AppSetting.getAppSetting().getUserDefine03Bool();
        data.userdefined04 = AppSetting.getAppSetting().getUserDefine04Bool();
        data.userdefined05 = AppSetting.getAppSetting().getUserDefine05Bool();
        /**
         * 二维码
         */
        data.alipay = AppSetting.getAppSetting().getAlipay();
        data.wechat = AppSetting.getAppSetting().getWeixin();
        data.alipaybarcode = AppSetting.getAppSetting().getAlipayUrl();
        data.wechatbarcode = AppSetting.getAppSetting().getWeixinUrl();
        data.printpage = AppSetting.getAppSetting().getPrintSize();
        return data;
    }

    /**
     * Starts from the AppSetting-based assist info, then adds serial numbers when the SN switch is
     * on and sn is non-empty.
     */
    public static String calcPtypeAssistInfoForPrint(Context context, DetailModel_Bill detailModel) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(calcPtypeAssistInfoWithoutSnAndGiftForPrint(context, detailModel));

        if (AppSetting.getAppSetting().getSnBool()
                && AppSetting.getAppSetting().getSnBool()
                && detailModel.getSn() != null && !detailModel.getSn().equals("")) {
            // The sn string is split on single spaces and each piece goes on its own line;
            // String.split drops trailing empty pieces, so "S1 S2 " gives the two lines "S1" and
            // "S2".
            String[] snArray = detailModel.getSn().split(" ");
            for (int i = 0; i < snArray.length; i++) {
                stringBuilder.append("\n");
                stringBuilder.append(snArray[i]);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 获取商品的编号，条码，规格，型号，批次、生产日期、有效期，序列号
     */
    public static String calcPtypeAssistInfo(Context context, DetailModel_Bill detailModel) {
        // getBillConfigData runs here and again inside calcPtypeAssistInfoWithoutSnAndGift, so the
        // settings are read twice per call. The sn is appended as it stands plus one space, with
        // no line breaks.
        String pType = "";
        BillConfigModel config = getBillConfigData(context);
        pType = calcPtypeAssistInfoWithoutSnAndGift(context, detailModel);
        if (config.pdispsn && detailModel.getSn() != null && !detailModel.getSn().equals("")) {
            pType = pType + (detailModel.getSn() + " ");
        }
        return pType;
    }

    /**
     * 规格，型号
     */
    public static String calcPtypeAssistInfo(Context context, String standard, String ptype) {
        // Standard comes first, then ptype, each with a trailing space when its switch is on and
        // the value is non-empty.
        String pType = "";
        BillConfigModel config = getBillConfigData(context);
        if (config.pdispstandard && !StringUtils.isNullOrEmpty(standard)) {
            pType = pType + (standard + " ");
        }
        if (config.pdisptype && !StringUtils.isNullOrEmpty(ptype)) {
            pType = pType + (ptype + " ");
        }
        return pType;
    }

    /**
     * 编号，规格，型号
     */
    public static String calcPtypeAssistInfo(Context context, String userCode, String standard, String ptype) {
        // Puts usercode ahead of standard and type under the same rules; e.g. with all switches
        // on, "P01", "10kg" and "A1" give "P01 10kg A1 ".
        String pType = "";
        BillConfigModel config = getBillConfigData(context);
        if (config.pdispusercode && !StringUtils.isNullOrEmpty(userCode)) {
            pType = pType + (userCode + " ");
        }
        if (config.pdispstandard && !StringUtils.isNullOrEmpty(standard)) {
            pType = pType + (standard + " ");
        }
        if (config.pdisptype && !StringUtils.isNullOrEmpty(ptype)) {
            pType = pType + (ptype + " ");
        }
        return pType;
    }

    /**
     * 单据所有商品行的编号，条码，规格，型号，批次、生产日期、有效期
     */
    public static String calcPtypeAssistInfo(Context context, BaseBillPtypeInfoModel detailModel) {
        // Usercode, standard, type and barcode follow their switches, but blockno, productdate and
        // prodate are appended whenever they are non-empty, whatever the config says.
        StringBuilder pType = new StringBuilder();
        BillConfigModel config = getBillConfigData(context);
        if (config.pdispusercode
                && detailModel.getUsercode() != null && !detailModel.getUsercode().equals("")) {
            pType.append(detailModel.getUsercode()).append(" ");
        }
        if (config.pdispstandard
                && detailModel.getStandard() != null && !detailModel.getStandard().equals("")) {
            pType.append(detailModel.getStandard()).append(" ");
        }
        if (config.pdisptype
                && detailModel.getType() != null && !detailModel.getType().equals("")) {
            pType.append(detailModel.getType()).append(" ");
        }
        if (config.pdispbarcode
                && detailModel.getBarcode() != null && !detailModel.getBarcode().equals("")) {
            pType.append(detailModel.getBarcode()).append(" ");
        }
        if (detailModel.getBlockno() != null && !detailModel.getBlockno().equals("")) {
            pType.append(detailModel.getBlockno()).append(" ");
        }
        if (detailModel.getProductdate() != null && !detailModel.getProductdate().equals("")) {
            pType.append(detailModel.getProductdate()).append(" ");
        }
        if (detailModel.getProdate() != null && !detailModel.getProdate().equals("")) {
            pType.append(detailModel.getProdate()).append(" ");
        }
        // Trimming removes the trailing space that the other variants keep, so "P01 10kg " comes
        // back as "P01 10kg".
        return pType.toString().trim();
    }

    /**
     * 随机生成主键
     */
    public static String getGuid(Context context) {
        // The key joins the device ID, a random UUID, the current time in milliseconds and
        // OPERATORID. Without READ_PHONE_STATE, or on an exception after the UUID is made, it is
        // the UUID alone.
        UUID uuid = null;
        try {
            uuid = UUID.randomUUID();
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId requires READ_PHONE_STATE, so the permission is checked before it is
            // called.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return uuid.toString();
            }
            // The parts are concatenated with no separator, so the key length varies with the
            // device ID and the OPERATORID value.
            return manager.getDeviceId()
                    + uuid.toString()
                    + System.currentTimeMillis()
                    + AppConfig.getAppParams().getValue("OPERATORID");
        } catch (Exception e) {
            return uuid.toString();
        }
    }
}
