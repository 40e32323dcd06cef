/*
 * Static accessors over the parameter store returned by AppConfig.getAppParams(), where each
 * method reads or writes one named key. The class holds no state of its own, so every call sees
 * the store's current contents. Keys with the sys_ and sysconfig_ prefixes are only read here,
 * while many user_ keys also have setters that take an ActivitySupportParent. Writes go through
 * setValue, setValueOutServer, or setValueWithoutApply followed by apply, and a getter and setter
 * pair up only by passing the same key string. Most reads return the raw string or a getBool flag;
 * a few add integer parsing, a default digit count, barcode-type substitution or composed
 * sysconfig_ keys.
 */
package com.nordenia.wlbcore.other;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

/**
 * 配置文件
 */
public class ConfigComm {
    /**
     * 服务器版本
     *
     * @return
     */
    public static String serverVersion() {
        // Returns the raw text stored under sys_serverversion with no parsing or defaulting;
        // whatever getValue yields for an absent key goes straight to the caller.
        return AppConfig.getAppParams().getValue("sys_serverversion");
    }

    /**
     * Reads sys_erpversion the same way serverVersion reads its key; the two version strings are
     * separate keys and are never compared or combined in this class.
     */
    public static String erpVersion() {
        return AppConfig.getAppParams().getValue("sys_erpversion");
    }
    /**
     * A third version string, stored under sys_version2 and returned unparsed like the other two.
     */
    public static String version2(){
        return AppConfig.getAppParams().getValue("sys_version2");
    }
    /***
     * 是否管理员
     */
    public static boolean isManager() {
        // getBool decides how the stored text maps to true or false, so flag getters such as this
        // one never see the raw text; the same rule applies to every getBool call below.
        return AppConfig.getAppParams().getBool("sys_ismanager");
    }

    /***
     * 是否管理员组
     */
    public static boolean isManagerGroup() {
        // Independent of isManager because the group flag has its own key; a caller that needs
        // either condition must check both methods.
        return AppConfig.getAppParams().getBool("sys_ismanagergroup");
    }
    /**
     * 服务器升级包地址
     *
     * @return
     */
    public static String updateInfoUrl() {
        // Returned exactly as stored; building or validating the address is left to the caller.
        return AppConfig.getAppParams().getValue("sys_updateinfourl");
    }

    /**
     * 返回销售结算方式
     *
     * @return
     */
    public static String arSettleType() {
        // The sales settlement type is a plain string under sys_arsettletype, kept apart from the
        // purchase type that apSettleType reads from sys_apsettletype.
        return AppConfig.getAppParams().getValue("sys_arsettletype");
    }
    /**
     * 返回采购结算方式
     *
     * @return
     */
    public static String apSettleType() {
        // Mirror of arSettleType for the purchase side, read from its own key and not interpreted
        // here.
        return AppConfig.getAppParams().getValue("sys_apsettletype");
    }
    /**
     * 返回服务器当前帐期
     */
    public static String currentPeriod() {
        // The accounting period comes back as text; it is not parsed into a date or number in this
        // class.
        return AppConfig.getAppParams().getValue("sys_currentperiod");
    }
    /**
     * ybx PDA
     */
    public static String ybxPda() {
        // This method and each device method after it, through yanweiPDA, returns its own sys_ key
        // as a raw string rather than a getBool flag, so callers must interpret the text
        // themselves.
        return AppConfig.getAppParams().getValue("sys_ybxpda");
    }
    /**
     * 新大陆PDA
     */
    public static String newLandPda() {
        return AppConfig.getAppParams().getValue("sys_newlandpda");
    }
    /**
     * 优行乐PDA
     */
    public static String yxlPda() {
        return AppConfig.getAppParams().getValue("sys_yxlpda");
    }
    /**
     * thimfone PDA
     */
    public static String thimfonePda() {
        return AppConfig.getAppParams().getValue("sys_thimfonepda");
    }
    /**
     * IDATA
     */
    public static String iDataPda() {
        return AppConfig.getAppParams().getValue("sys_idatapda");
    }
    /**
     * 寻华
     */
    public static String xunHuaPda() {
        return AppConfig.getAppParams().getValue("sys_xunhuapda");
    }
    /**
     * 商米
     */
    public static String sunmiPda() {
        return AppConfig.getAppParams().getValue("sys_sunmipda");
    }
    /**
     * 惠康伟视
     */
    public static String hkwsPda() {
        return AppConfig.getAppParams().getValue("sys_hkwspda");
    }
    /**
     * 新巡航PDA
     */
    public static String cruisePDA() {
        return AppConfig.getAppParams().getValue("sys_cruisepda");
    }
    /**
     * yanwei PDA
     */
    public static String yanweiPDA() {
        return AppConfig.getAppParams().getValue("sys_yanweipda");
    }
    /**
     * 目前是否开启了单位转换
     * @return
     */
    public static boolean unitConversion(){
        // A boolean switch read with getBool; when the key reads as false, unit conversion is
        // reported as off.
        return AppConfig.getAppParams().getBool("sys_unitconversion");
    }
    /**
     * 返回true证明图片参数为body，false则返回图片参数为参数
     */
    public static boolean picParamBodyOrUrl() {
        // Per the doc comment, true means the picture travels in the body and false means it
        // travels as a parameter; the choice itself is made by callers.
        return AppConfig.getAppParams().getBool("sys_picparambodyorurl");
    }

    /**
     * 是否验货
     */
    public static boolean examineGoods() {
        return AppConfig.getAppParams().getBool("sys_examinegoods");
    }
    /**
     * 初始化获取参数【显示单据凭证附件】
     *
     */
    public static boolean showVoucherAnnex(){
        return  AppConfig.getAppParams().getBool("sys_showvoucherannex");
    }
    /**
     * 初始化获取参数【序列号只用于实物库类型库】
     *@return
     */
    public static boolean snOnlyUseInFactStock(){
        // Queries sys_snuseinkindktype; this literal key, not the method name, is what must match
        // the stored parameter.
        return  AppConfig.getAppParams().getBool("sys_snuseinkindktype");
    }
    /**
     * 分享单据的数量，超过此数量则显示等待动画
     */
    public static int shareBillCount() {
        // The count is stored as text and converted with DecimalUtils.stringToInt, so a stored
        // "20" reaches callers as the int 20.
        String v=AppConfig.getAppParams().getValue("sys_sharebillcount");
        return DecimalUtils.stringToInt(v);
    }

    /**
     * Applies the same text-to-int conversion as shareBillCount to sys_printmaxlength; unlike
     * getQtyDigit, a zero result is not replaced by any default.
     */
    public static int printMaxLength(){
        String v=AppConfig.getAppParams().getValue("sys_printmaxlength");
        return DecimalUtils.stringToInt(v);
    }
    /**
     * 客户端是否可以选择图片
     *
     * @return
     */
    public static boolean canChooseAlbum() {
        return AppConfig.getAppParams().getBool("sys_canchoosealbum");
    }

    //用户配置参数
    public static final String PTYPEMERGE = "user_ptypemerge";
    /**
     * Together with PTYPEMERGE above, these user_ key constants are shared by getters and setters
     * so that a read and a write of one setting hit the identical key; changing a string here
     * changes which stored value every such method sees.
     */
    public static final String MOREPDA = "user_morepda";
    public static final String REVERSE = "user_reverse";
    public static final String SN = "user_sn";
    public static final String PRODUCT_DATA = "user_productdate";
    public static final String EXPIRE_DATE = "user_expiredate";//过期日期
    public static final String WEIXIN = "user_weixin";
    public static final String ALIPAY = "user_alipay";
    public static final String CTYPE_ID = "user_ctypeid";
    public static final String CFULL_NAME = "user_cfullname";
    public static final String BTYPE_ID = "user_btypeid";
    public static final String BFULL_NAME = "user_bfullname";
    public static final String KTYPE_ID = "user_ktypeid";
    public static final String KFULLNAME = "user_kfullname";
    public static final String ETYPE_ID = "user_etypeid";
    public static final String DTYPE_ID = "user_dtypeid";
    public static final String MTYPE_ID = "user_mtypeid";
    public static final String NOT_SETTLE_TO_AR = "user_notsettletoar";
    public static final String NOT_SETTLE_TO_AP = "user_notsettletoap";
    /**
     * The user-defined text switches are read as flags through showUserDefined01 to
     * showUserDefined05.
     */
    public static final String USER_DEFINE01 = "user_userdefined01";
    public static final String USER_DEFINE02 = "user_userdefined02";
    public static final String USER_DEFINE03 = "user_userdefined03";
    public static final String USER_DEFINE04 = "user_userdefined04";
    public static final String USER_DEFINE05 = "user_userdefined05";
    public static final String INKTYPE_ID = "user_inktypeid";
    public static final String INKFULLNAME = "user_inkfullname";
    public static final String OUTKTYPE_ID = "user_outktypeid";
    public static final String OUTKFULLNAME = "user_outkfullname";
    public static final String MARKETABLEQTY = "user_marketableqty";
    public static final String WSTYPE_ID = "user_wstypeid";
    public static final String WSFULLNAME = "user_wsfullname";
    public static final String WSLABLE = "user_wslable";
    public static final String GXFULLNAME = "user_gxfullname";
    public static final String GXTYPE_ID = "user_gxtypeid";
    public static final String GXLABEL = "user_gxlabel";
    public static final String HAS_EMPTY_STOCK = "user_hasemptystock";
    public static final String GOODS_EMPTY_STOCK = "user_goodsemptystock";
    public static final String STOCK_EMPTY_STOCK = "user_stockemptystock";
    public static final String SUBMIT_BILL_PRINT = "user_submitbillprint";
    public static final String HIDE_PTYPE_IMAGE = "user_hideptypeimage";
    public static final String QTY_OTHER = "user_qtyother";
    public static final String QTY_AUXILIARY = "user_qtyauxiliary";
    public static final String PUSER_CODE = "user_pusercode";
    /**
     * The free-field switches are read as flags by showFreedom01 to showFreedom05.
     */
    public static final String FREEDOM01 = "user_freedom01";
    public static final String FREEDOM02 = "user_freedom02";
    public static final String FREEDOM03 = "user_freedom03";
    public static final String FREEDOM04 = "user_freedom04";
    public static final String FREEDOM05 = "user_freedom05";
    public static final String BLOCKNO_ORDER = "user_blocknoorder";
    /**
     * This key and BILLCENTERSELECTEDBILLTYPE are saved through setValueWithoutApply plus apply,
     * not setValue with an activity, so their setters need no ActivitySupportParent.
     */
    public static final String BILLCENTERSELECTEDBILLNAME = "user_billcenterselectedbillname";
    public static final String BILLCENTERSELECTEDBILLTYPE = "user_billcenterselectedbilltype";
    public static final String PRINT_SIZE="user_printsize";
    public static final String PRINT_CHARSET="user_printcharset";

    /**
     * The stored key strings spell vistorder while the constant names spell VISITORDER; data is
     * found only through the exact string values, so a constant can be renamed but its value must
     * stay the same.
     */
    public static final String VISITORDERCHOOSEPTYPEORDER = "user_vistorderchooseptypeorderby";//用户配置:客户端拜访下单和交货下单选择商品排序
    public static final String VISITORDERCHOOSEPTYPECLASSTYPE = "user_vistorderchooseptypeshowclasstype";//用户配置:客户端拜访下单和交货下单选择商品品牌分类or类别分类
    public static final String VISITORDERCHOOSEPTYPESHOWZORESTOC = "user_vistorderchooseptypeshowzorestock";//用户配置:客户端拜访下单和交货下单选择为零库存商品
    public static final String VISITORDERCHOOSEPTYPESHOWIMG = "user_vistorderchooseptypeshowimg";//用户配置:客户端拜访下单和交货下单选择商品是否显示图片
    public static final String VISITORDERCHOOSEPTYPESHOWBARCODE = "user_vistorderchooseptypeshowbarcode";//用户配置:客户端拜访下单和交货下单选择商品是否显示条码
    public static final String VISITORDERCHOOSEPTYPESHOWUSERCODE = "user_vistorderchooseptypeshowusercode";//用户配置:客户端拜访下单和交货下单选择商品是否显示编号
    public static final String VISITORDERCHOOSEPTYPESHOWSTYP = "user_vistorderchooseptypeshowstype";//用户配置:客户端拜访下单和交货下单选择商品是否显示商品规格

    /**
     * Label-print settings: size, barcode type and the show-barcode switch are read as strings,
     * while the field switches are read as getBool flags by the getPrintlabel methods below.
     */
    public static final String PRINTLABEL_SIZE = "user_printlabelsize";
    public static final String PRINTLABEL_BARCODETYPE = "user_printlabelbarcodetype";
    public static final String PRINTLABEL_SHOWBARCODE = "user_printlabelshowbarcode";
    public static final String PRINTLABEL_FIELDSTANDARD = "user_printlabelfieldstandard";
    public static final String PRINTLABEL_FIELDPOSITION = "user_printlabelfieldposition";
    public static final String PRINTLABEL_FIELDTYPE = "user_printlabelfieldtype";
    public static final String PRINTLABEL_FIELDBRAND = "user_printlabelfieldbrand";
    public static final String PRINTLABEL_FIELDAREA = "user_printlabelfieldarea";
    /**
     * Flags behind the bill-center filters, read by onlyshowunsettlebill and
     * onlyshowunsettlebillbtype.
     */
    public static final String ONLYSHOWUNSETTLEBILL="user_onlyshowunsettlebill";
    public static final String ONLYSHOWUNSETTLEBILLBTYPE="user_onlyshowunsettlebillbtype";
    public static final String PRINTLABEL_USEQRCODE="user_printlabeluseqrcode";
    public static final String PRINTLABEL_FIELDRETAILPRICE="user_printlabelfieldretailprice";



    /**
     * The constant names spell PICKIING while the key strings read pickinggoods; the getters and
     * setters refer to the constants, so only the string values touch the store.
     */
    public static final String PICKIINGGOODSKTYPEID="user_pickinggoodsktypeid";
    public static final String PICKIINGGOODSKFULLNAME="user_pickinggoodskfullname";
    /**
     * The inventory counting location id and name are written through setValueOutServer and read
     * back by the getInventoryPark methods.
     */
    public static final String INVENTORY_PARKFULLNAME="user_inventoryparkfullname";
    public static final String INVENTORY_PARKTYPEID="user_inventoryparktypeid";
    public static final String PICKINGGOODS_PARKFULLNAME="user_pickinggoodsparkfullname";
    public static final String PICKINGGOODS_PARKTYPEID="user_pickinggoodsparktypeid";
    /**
     * The picking bin, display line and parent-bin keys below each have a getter and a
     * setValueOutServer setter further down.
     */
    public static final String PICKINGGOODS_GPTYPEID="user_pickinggoodsgptypeid";
    public static final String PICKINGGOODS_GPFULLNAME="user_pickinggoodsgpfullname";
    public static final String PICKINGGOODS_DISLINE="user_pickinggoodsdisline";
    public static final String PICKINGGOODS_DISLINENAME="user_pickinggoodsdislinename";
    public static final String PICKINGGOODS_PARGPTYPEID="user_pickinggoodspargptypeid";
    public static final String PICKINGGOODS_PARGPFULLNAME="user_pickinggoodspargpfullname";

    /***
     * 是否合并商品
     *
     * @return
     */
    public static boolean ptypeMerge() {
        // Reads the merge switch as a flag; no setter for PTYPEMERGE appears in this class.
        return AppConfig.getAppParams().getBool(PTYPEMERGE);
    }


    /**
     * 更多PDA
     */
    public static boolean morePDA() {
        return AppConfig.getAppParams().getBool(MOREPDA);
    }

    /**
     * 是否反审批
     */
    public static boolean reverse() {
        return AppConfig.getAppParams().getBool(REVERSE);
    }

    /**
     * 是否启用序列号
     */
    public static boolean showSN() {
        // Reads the serial-number switch from user_sn through getBool.
        return AppConfig.getAppParams().getBool(SN);
    }

    /**
     * 是否启用生产日期
     */
    public static boolean showProductDate() {
        // Reads PRODUCT_DATA, whose key is user_productdate; showProduceDate instead checks
        // sysconfig_240, so the two methods can return different answers.
        return AppConfig.getAppParams().getBool(PRODUCT_DATA);
    }

    /**
     * 是否启用过期日期
     */
    public static boolean showExpireDate() {
        // Reads user_prodate directly, the same key that showProDate reads, so both methods return
        // the same value for the same store state; the EXPIRE_DATE constant plays no part here.
        return AppConfig.getAppParams().getBool("user_prodate");
    }

    /**
     * 单据提交后打印
     */
    public static boolean submitBillPrint() {
        return AppConfig.getAppParams().getBool(SUBMIT_BILL_PRINT);
    }

    /**
     * 是否隐藏商品图片
     */
    public static boolean hidePTypeImage() {
        return AppConfig.getAppParams().getBool(HIDE_PTYPE_IMAGE);
    }
    /**
     * 是否打印条码图片
     */
    public static boolean printPtypeBarcodeImg() {
        // The key is a literal rather than one of the constants above, so a search of the
        // constants list will not find it.
        return AppConfig.getAppParams().getBool("user_printptypebarcodeimg");
    }

    /**
     * 仓库代码
     */
    public static String kTypeId() {
        // The warehouse id and display name sit under two separate keys; nothing in this class
        // keeps them in step or writes either one.
        return AppConfig.getAppParams().getValue(KTYPE_ID);
    }

    /**
     * 仓库名称
     */
    public static String kFullName() {
        return AppConfig.getAppParams().getValue(KFULLNAME);
    }

    /**
     * 编号
     */
    public static boolean showPUserCode() {
        // The PUSER_CODE key is read as a visibility flag, not as a code value.
        return AppConfig.getAppParams().getBool(PUSER_CODE);
    }

    /**
     * 规格型号
     */
    public static boolean showStandard() {
        // The standard, type and barcode switches in this method and the next two use literal keys
        // rather than constants.
        return AppConfig.getAppParams().getBool("user_standard");
    }

    /**
     * 类别
     */
    public static boolean showType() {
        return AppConfig.getAppParams().getBool("user_type");
    }

    /**
     * 条码
     */
    public static boolean showBarcode() {
        return AppConfig.getAppParams().getBool("user_barcode");
    }


    /**
     * 基本计量单位
     */
    public static boolean qtyOther() {
        // The base-unit and auxiliary-unit quantity switches are independent flags; both can be
        // true at once.
        return AppConfig.getAppParams().getBool(QTY_OTHER);
    }
    /**
     * 辅助计量单位
     */
    public static boolean qtyAuxiliary() {
        return AppConfig.getAppParams().getBool(QTY_AUXILIARY);
    }
    /**
     * 生产批号
     */
    public static boolean showBlockNo() {
        // Uses the literal key user_blockno, which is distinct from the BLOCKNO_ORDER sorting key.
        return AppConfig.getAppParams().getBool("user_blockno");
    }

    /**
     * 过期日期
     */
    public static boolean showProDate() {
        // Reads the same user_prodate key as showExpireDate.
        return AppConfig.getAppParams().getBool("user_prodate");
    }

    /**
     * 生产日期
     */
    public static boolean showProduceDate() {
        // Unlike its neighbours this goes through checkSysCon, so id 240 reads the flag under the
        // key sysconfig_240 rather than a user_ key.
        return checkSysCon(240);
    }

    /**
     * 自定义1
     */
    public static boolean showFreedom01() {
        // Each showFreedom method reads its own FREEDOM constant; the five are independent flags.
        return AppConfig.getAppParams().getBool(FREEDOM01);
    }

    /**
     * 自定义2
     */
    public static boolean showFreedom02() {
        return AppConfig.getAppParams().getBool(FREEDOM02);
    }

    /**
     * 自定义3
     */
    public static boolean showFreedom03() {
        return AppConfig.getAppParams().getBool(FREEDOM03);
    }

    /**
     * 自定义4
     */
    public static boolean showFreedom04() {
        return AppConfig.getAppParams().getBool(FREEDOM04);
    }

    /**
     * 自定义5
     */
    public static boolean showFreedom05() {
        return AppConfig.getAppParams().getBool(FREEDOM05);
    }

    /**
     * 采购部门代码
     */
    public static boolean showDType() {
        // DTYPE_ID is named like an id but is read here as a flag through getBool, so the text
        // under user_dtypeid decides whether the department field shows.
        return AppConfig.getAppParams().getBool(DTYPE_ID);
    }

    /**
     * 采购人员代码
     */
    public static boolean showEType() {
        // ETYPE_ID is read as a flag in the same way as DTYPE_ID above.
        return AppConfig.getAppParams().getBool(ETYPE_ID);
    }


    /**
     * 项目代码
     */
    public static boolean showMType() {
        // Reads MTYPE_ID's value as a flag; compare hasMtype, which tests only that the key is
        // present.
        return AppConfig.getAppParams().getBool(MTYPE_ID);
    }

    /**
     * 是否有项目代码
     *
     * @return
     */
    public static boolean hasMtype() {
        // Uses hasKey, not getBool, so a key that is present with a false value makes this method
        // true while showMType returns false.
        return AppConfig.getAppParams().hasKey(MTYPE_ID);
    }
    /**
     * 应收款不结算
     */
    public static boolean notSettleToAr() {
        return AppConfig.getAppParams().getBool(NOT_SETTLE_TO_AR);
    }
    /**
     * Writes through setValue with the activity; the string is read back by notSettleToAr through
     * getBool, so it must be text that getBool maps to the intended flag.
     */
    public static void setnotSettleToAr(ActivitySupportParent activitySupportParent,String value) {
        AppConfig.getAppParams().setValue(activitySupportParent,
                NOT_SETTLE_TO_AR, value);
    }
    /**
     * 应付款不结算
     * @return
     */
    public static boolean notSettleToAp() {
        return AppConfig.getAppParams().getBool(NOT_SETTLE_TO_AP);
    }
    /**
     * Same write path as setnotSettleToAr, applied to the payable-side key NOT_SETTLE_TO_AP.
     */
    public static void setnotSettleToAp(ActivitySupportParent activitySupportParent,String value) {
        AppConfig.getAppParams().setValue(activitySupportParent,
                NOT_SETTLE_TO_AP, value);
    }

    /**
     * 自定义文本1
     */
    public static boolean showUserDefined01() {
        // Each showUserDefined method reads its own USER_DEFINE constant as a flag.
        return AppConfig.getAppParams().getBool(USER_DEFINE01);
    }

    /**
     * 自定义文本2
     */
    public static boolean showUserDefined02() {
        return AppConfig.getAppParams().getBool(USER_DEFINE02);
    }

    /**
     * 自定义文本3
     */
    public static boolean showUserDefined03() {
        return AppConfig.getAppParams().getBool(USER_DEFINE03);
    }

    /**
     * 自定义文本4
     */
    public static boolean showUserDefined04() {
        return AppConfig.getAppParams().getBool(USER_DEFINE04);
    }

    /**
     * 自定义文本5
     */
    public static boolean showUserDefined05() {
        return AppConfig.getAppParams().getBool(USER_DEFINE05);
    }

    /**
     * 微信账号
     *
     * @return
     */
    public static String weiXin() {
        // The WeChat account, its name and its QR address are three separate keys read by this
        // method and the next two; none is derived from another.
        return AppConfig.getAppParams().getValue(WEIXIN);
    }

    /**
     * 微信账号名称
     *
     * @return
     */
    public static String weiXinFullName() {
        return AppConfig.getAppParams().getValue("user_weixinfullname");
    }

    /**
     * 二维码微信
     */
    public static String weiXinUrl() {
        return AppConfig.getAppParams().getValue("user_weixinurl");
    }

    /**
     * 支付宝账号
     *
     * @return
     */
    public static String aliPay() {
        // The Alipay account, name and QR address follow the same three-key layout as the WeChat
        // getters.
        return AppConfig.getAppParams().getValue(ALIPAY);
    }

    /**
     * 支付宝账号名称
     *
     * @return
     */
    public static String aliPayFullName() {
        return AppConfig.getAppParams().getValue("user_alipayfullname");
    }

    /**
     * 二维码支付宝
     */
    public static String aliPayUrl() {
        return AppConfig.getAppParams().getValue("user_alipayurl");
    }

    /**
     * 打印纸张尺寸
     */
    public static String printSize() {
        // Returns the paper size as raw text; printLength reads a different key.
        return AppConfig.getAppParams().getValue(PRINT_SIZE);
    }

    /**
     * 提示音
     */
    public static boolean voice() {
        // The sound and vibration switches are separate flags.
        return AppConfig.getAppParams().getBool("user_voice");
    }

    /**
     * 震动
     */
    public static boolean shock() {
        return AppConfig.getAppParams().getBool("user_shock");
    }

    /**
     * 往来单位代码
     */
    public static String cTypeId() {
        // The counterparty id and name are stored under separate keys and returned independently.
        return AppConfig.getAppParams().getValue(CTYPE_ID);
    }

    /**
     * 往来单位名称
     */
    public static String cFullName() {
        return AppConfig.getAppParams().getValue(CFULL_NAME);
    }

    /**
     * 业务员 单位代码
     */
    public static String bTypeId() {
        // Reads BTYPE_ID as a string, unlike DTYPE_ID and ETYPE_ID, which are read as flags.
        return AppConfig.getAppParams().getValue(BTYPE_ID);
    }

    /**
     * 业务员 单位名称
     */
    public static String bFullName() {
        return AppConfig.getAppParams().getValue(BFULL_NAME);
    }

    /**
     * 默认的人员名称
     */
    public static String defaultEFullName() {
        // The default staff and department keys are literals distinct from the sys_operator keys
        // read by the getCurrentOperator methods.
        return AppConfig.getAppParams().getValue("user_defaultefullname");
    }

    /**
     * 默认的人员代码
     */
    public static String defaultETypeId() {
        return AppConfig.getAppParams().getValue("user_defaultetypeid");
    }

    /**
     * 默认部门名称
     */
    public static String defaultDFullName() {
        return AppConfig.getAppParams().getValue("user_defaultdfullname");
    }

    /**
     * 默认部门代码
     */
    public static String defaultDTypeId() {
        return AppConfig.getAppParams().getValue("user_defaultdtypeid");
    }

    /**
     * 默认部入库仓库代码
     */
    public static String inKTypeId() {
        // The incoming and outgoing warehouse ids and names use four separate keys with no setters
        // in this class.
        return AppConfig.getAppParams().getValue(INKTYPE_ID);
    }

    /**
     * 默认部入库仓库名称
     */
    public static String inKFullName() {
        return AppConfig.getAppParams().getValue(INKFULLNAME);
    }

    /**
     * 默认部出库仓库代码
     */
    public static String outKTypeId() {
        return AppConfig.getAppParams().getValue(OUTKTYPE_ID);
    }

    /**
     * 默认部出库仓库名称
     */
    public static String outKFullName() {
        return AppConfig.getAppParams().getValue(OUTKFULLNAME);
    }

    /**
     * 通用可销售量公式
     */
    public static boolean marketableQty() {
        // A single flag choosing the sellable-quantity formula; how the formula is applied is left
        // to callers.
        return AppConfig.getAppParams().getBool(MARKETABLEQTY);
    }

    /**
     * 自动签到
     */
    public static boolean openAutoSign() {
        // This user_ flag is separate from sys_runautosignservice, which runAutoSignService reads;
        // the two are never combined here.
        return AppConfig.getAppParams().getBool("user_openautosign");
    }

    /**
     * 物流公司代码
     */
    public static String wsTypeId() {
        // The logistics id and name are kept under separate keys.
        return AppConfig.getAppParams().getValue(WSTYPE_ID);
    }

    /**
     * 物流公司名称
     */
    public static String wsFullName() {
        return AppConfig.getAppParams().getValue(WSFULLNAME);
    }

    /**
     * Reads the business-type id; its name lives under GXFULLNAME and is read by gxFullName.
     */
    public static String gxTypeId() {
        return AppConfig.getAppParams().getValue(GXTYPE_ID);
    }



    /**
     * 业务类型名称
     */
    public static String gxFullName() {
        return AppConfig.getAppParams().getValue(GXFULLNAME);
    }

    /**
     * 下单，选择商品排序
     *
     * @return
     */
    public static String selectPTypeOrder() {
        // Paired with setSelectPTypeOrder, which writes the same literal key.
        return AppConfig.getAppParams().getValue("user_selectptypeorder");
    }

    /**
     * 保存用户选择的商品排序方式
     *
     * @param activity
     * @param typeOrder
     */
    public static void setSelectPTypeOrder(ActivitySupportParent activity, String typeOrder) {
        // Stores the sort choice through setValueOutServer, a different write path from the
        // setValue used by setHasEmptyStock; keep the same method when adding related keys so they
        // are saved the same way.
        AppConfig.getAppParams().setValueOutServer(activity, "user_selectptypeorder", typeOrder);
    }

    /**
     * 下单库存、商品组合排序方式
     *
     * @return
     */
    public static String ptypeListOrder(){
        // Reads user_ptypelistorder as text; pTypeListOrder, whose name differs only by letter
        // case, reads the same key through getBool.
        return AppConfig.getAppParams().getValue("user_ptypelistorder");
    }
    /**
     * 保存商品组合排序方式
     *
     * @param activity
     * @param typeOrder
     */
    public static void setPTypeListOrder(ActivitySupportParent activity, String typeOrder) {
        // Writes the key that both ptypeListOrder and pTypeListOrder read, so a single write
        // changes what both of them return.
        AppConfig.getAppParams().setValueOutServer(activity, "user_ptypelistorder", typeOrder);
    }
    /**
     * 库存表排序方式
     */
    public static boolean stockOrder() {
        // Reads user_stockorder as a flag, while GetStockOrder returns the same key's raw text.
        return AppConfig.getAppParams().getBool("user_stockorder");
    }

    /**
     * 选择及列表结构组合商品排序方式
     */
    public static boolean pTypeListOrder() {
        // Interprets the sort key through getBool; the resulting flag depends on the text that
        // setPTypeListOrder stored.
        return AppConfig.getAppParams().getBool("user_ptypelistorder");
    }

    /**
     * 包含零库存商品
     *
     * @return
     */
    public static boolean hasEmptyStock() {
        // Written by setHasEmptyStock through setValue and read back here as a flag.
        return AppConfig.getAppParams().getBool(HAS_EMPTY_STOCK);
    }

    /**
     * 设置包含零库存商品
     *
     * @param activity
     * @param empty
     */
    public static void setHasEmptyStock(ActivitySupportParent activity, String empty) {
        AppConfig.getAppParams().setValue(activity, HAS_EMPTY_STOCK, empty);
    }

    /**
     * 实物库点数
     *
     * @return
     */
    public static String inventoryKfullname() {
        // The inventory warehouse name and id below are saved through setValueOutServer by their
        // setters.
        return AppConfig.getAppParams().getValue("user_inventorykfullname");
    }

    /**
     * 设置实物库点数
     *
     * @param activity
     * @param kfullname
     */
    public static void setInventoryKfullname(ActivitySupportParent activity, String kfullname) {
        AppConfig.getAppParams().setValueOutServer(activity, "user_inventorykfullname", kfullname);
    }

    /**
     * 实物库点数
     *
     * @return
     */
    public static String inventoryKtypeid() {
        return AppConfig.getAppParams().getValue("user_inventoryktypeid");
    }

    /**
     * 设置实物库点数
     *
     * @param activity
     * @param ktypeid
     */
    public static void setInventoryKtypeid(ActivitySupportParent activity, String ktypeid) {
        AppConfig.getAppParams().setValueOutServer(activity, "user_inventoryktypeid", ktypeid);
    }

    /**
     * 显示零库存的仓库
     *
     * @return
     */
    public static boolean stockEmptyStock() {
        // The warehouse-level and goods-level zero-stock switches use separate keys and can
        // differ.
        return AppConfig.getAppParams().getBool(STOCK_EMPTY_STOCK);
    }

    /**
     * 显示零库存的商品
     *
     * @return
     */
    public static boolean goodsEmptyStock() {
        return AppConfig.getAppParams().getBool(GOODS_EMPTY_STOCK);
    }

    /**
     * 打印纸张宽度
     *
     * @return
     */
    public static String printLength() {
        // user_printlength is a user-level string, separate from the sys_printmaxlength int
        // returned by printMaxLength.
        return AppConfig.getAppParams().getValue("user_printlength");
    }

    /**
     * 打印字符编码
     *
     * @return
     */
    public static String printCharset() {
        return AppConfig.getAppParams().getValue(PRINT_CHARSET);
    }

    /**
     * 显示 已结算 账单
     */
    public static boolean showPaidTotal() {
        return AppConfig.getAppParams().getBool("user_showpaidtotal");
    }

    /**
     * 显示总额为0的往来单位（C）
     *
     * @return
     */
    public static boolean showTotalZeroCType() {
        // SHOWTOTALZEROCTYPE is declared further down; as a compile-time constant field, that
        // order is legal in Java and has no effect at run time.
        return AppConfig.getAppParams().getBool(SHOWTOTALZEROCTYPE);
    }

    /**
     * 显示总额为0的往来单位（B）
     *
     * @return
     */
    public static boolean showTotalZeroBType() {
        // Counterpart for BType, reading a different key from showTotalZeroCType.
        return AppConfig.getAppParams().getBool(SHOWTOTALZEROBTYPE);
    }


    public static final String SHOWTOTALZEROCTYPE = "user_showtotalzeroctype";
    public static final String SHOWTOTALZEROBTYPE = "user_showtotalzerobtype";


    /**
     * 获得批号排序规则
     *
     * @return
     */
    public static String getBlocknoOrder() {
        // Returned as stored; setBlocknoOrder writes the same key through setValue.
        return AppConfig.getAppParams().getValue(BLOCKNO_ORDER);
    }

    /**
     * 设置批号排序类型
     *
     * @param activity
     * @param value
     */
    public static void setBlocknoOrder(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValue(activity, BLOCKNO_ORDER, value);
    }

    /**
     * 获取当前用户名
     *
     * @return
     */
    public static String getCurrentOperatorName() {
        // The operator name and id use keys without the sys_ or user_ prefix, and no setter for
        // them appears in this class.
        return AppConfig.getAppParams().getValue("operatorname");
    }

    /**
     * 获取当前用户编号
     *
     * @return
     */
    public static String getCurrentOperatorId() {
        return AppConfig.getAppParams().getValue("operatorid");
    }

    /**
     * 获取当前用户员工名称
     *
     * @return
     */
    public static String getCurrentOperatorEfullname() {
        // The operator's staff and department names and ids come from four sys_operator keys that
        // are only read here.
        return AppConfig.getAppParams().getValue("sys_operatorefullname");
    }

    /**
     * 获取当前用户员工代码
     *
     * @return
     */
    public static String getCurrentOperatorETypeId() {
        return AppConfig.getAppParams().getValue("sys_operatoretypeid");
    }

    /**
     * 获取当前用户部门名称
     *
     * @return
     */
    public static String getCurrentOperatorDfullname() {
        return AppConfig.getAppParams().getValue("sys_operatordfullname");
    }

    /**
     * 获取当前用户部门代码
     *
     * @return
     */
    public static String getCurrentOperatorDTypeId() {
        return AppConfig.getAppParams().getValue("sys_operatordtypeid");
    }

    /**
     * 获取库存默认库排序字段
     *
     * @return
     */
    public static String GetStockOrder() {
        // Reads user_stockorder as a string, the same key stockOrder reads through getBool;
        // SetStockOrder writes it.
        return AppConfig.getAppParams().getValue("user_stockorder");
    }

    /**
     * 设置库存默认库排序字段
     *
     * @param activity
     * @param value
     */
    public static void SetStockOrder(ActivitySupportParent activity, String value) {
        // Writes with setValue, so the next call to GetStockOrder or stockOrder sees the new text.
        AppConfig.getAppParams().setValue(activity, "user_stockorder", value);
    }

    /**
     * 扩展系统配置是否开启
     *
     * @param id
     * @return
     */
    public static boolean checkSysCon(int id) {
        // Builds the key by appending the id to sysconfig_, so checkSysCon(240) reads
        // sysconfig_240; any int is accepted, and a negative id yields a key such as sysconfig_-1.
        return AppConfig.getAppParams().getBool("sysconfig_" + id);
    }


    /**
     * custom4 是否显示
     *
     * @param custom4Type 接口中返回的 ProType4 标识【作用：为了区分开接口中的实际意义】
     * @return
     */
    public static boolean showCustom4(String custom4Type) {
        //生产日期显示的情况下，才显示为实际意义（生产日期）
        return showProduceDate() && custom4Type.equals("true");
    }

    /**
     * 隐藏过期批号
     */
    public static boolean hideExpireBlockNo() {
        // Reads sysconfig_177 directly, which is the same key that checkSysCon(177) would build.
        return AppConfig.getAppParams().getBool("sysconfig_177");
    }

    /**
     * 隐藏序列号
     *
     * @return true：隐藏  false：显示
     */
    public static boolean hideSerialNo() {
        // Per the doc comment, true means hide; the flag comes straight from sys_hideserialno.
        return AppConfig.getAppParams().getBool("sys_hideserialno");
    }

    /**
     * 获取【账单中心】上次选中的账单类型
     *
     * @return 0、应收账单 1、应付账单 2、全部账单
     */
    public static String getBillcenterselectedbilltype() {
        // Returned as the stored string; the 0, 1 and 2 codes in the doc comment are not checked
        // or converted here.
        return AppConfig.getAppParams().getValue(BILLCENTERSELECTEDBILLTYPE);
    }

    /**
     * 设置【账单中心】选中的账单类型
     *
     * @param selectedbilltype 0、应收账单 1、应付账单 2、全部账单
     */
    public static void setBillcenterselectedbilltype(String selectedbilltype) {
        // setValueWithoutApply returns an object whose apply() is called right away, so the write
        // is committed within this call without an activity.
        AppConfig.getAppParams().setValueWithoutApply(BILLCENTERSELECTEDBILLTYPE, selectedbilltype).apply();
    }

    /**
     * 获取【账单中心】上次选中的账单名称
     *
     * @return
     */
    public static String getBillcenterselectedbillname() {
        return AppConfig.getAppParams().getValue(BILLCENTERSELECTEDBILLNAME);
    }

    /**
     * 设置【账单中心】选中的账单名称
     *
     * @param selectedbillname
     */
    public static void setBillcenterselectedbillname(String selectedbillname) {
        // Same write path as setBillcenterselectedbilltype, applied to the bill name key.
        AppConfig.getAppParams().setValueWithoutApply(BILLCENTERSELECTEDBILLNAME, selectedbillname).apply();
    }



    /**
     * 客户端拜访下单和交货下单选择商品排序
     * @return
     */
    public static String GetVisitOrderChoosePtypeOrder(){
        // Reads the raw sort text written by SetVisitOrderChoosePtypeOrder.
        return AppConfig.getAppParams().getValue(VISITORDERCHOOSEPTYPEORDER);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品排序
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeOrder(ActivitySupportParent activity,String value) {
        // Stores the visit-order sort choice through setValue under the vistorder-spelled key.
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPEORDER, value);
    }

    /**
     * 客户端拜访下单和交货下单选择商品 显示品牌or类别
     * @return
     */
    public static boolean GetVisitOrderChoosePtypeShowBrandTypeClassType(){
        // Reads the brand-or-category choice as a flag; its setter stores a string that getBool
        // must interpret.
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPECLASSTYPE);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品品牌分类or类别分类
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowBrandTypeClassType(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPECLASSTYPE, value);
    }

    /**
     *  用户配置:客户端拜访下单和交货下单选择商品是否显示库存为零商品
     */
    public static Boolean ShowVisitOrderChoosePtypeShowZoreStock(){
        // Returns a boxed Boolean, while most flag getters here return primitive boolean.
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPESHOWZORESTOC);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品显示 商品库存为零
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowZoreStock(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPESHOWZORESTOC, value);
    }

    /**
     *  用户配置:客户端拜访下单和交货下单选择商品是否显示 图片
     */
    public static Boolean ShowVisitOrderChoosePtypeShowImg(){
        // Also declared as a boxed Boolean, like the zero-stock getter above.
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPESHOWIMG);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品显示 图片
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowImg(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPESHOWIMG, value);
    }

    /**
     * 用户配置:客户端拜访下单和交货下单选择商品是否显示 条码
     */
    public static boolean ShowVisitOrderChoosePtypeShowBarcode(){
        // The barcode, user-code and spec switches in this method and the following ones each have
        // a matching setValue setter.
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPESHOWBARCODE);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品显示 条码
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowBarcode(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPESHOWBARCODE, value);
    }

    /**
     * 用户配置:客户端拜访下单和交货下单选择商品是否显示 编号
     * @return
     */
    public static boolean ShowVisitOrderChoosePtypeShowUsercode(){
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPESHOWUSERCODE);
    }

    /**
     *  保存用户配置:客户端拜访下单和交货下单选择商品显示编号
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowUsercode(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPESHOWUSERCODE, value);
    }

    /**
     * 用户配置:客户端拜访下单和交货下单选择商品是否显示 商品规格
     * @return
     */
    public static boolean ShowVisitOrderChoosePtypeShowSType(){
        return AppConfig.getAppParams().getBool(VISITORDERCHOOSEPTYPESHOWSTYP);
    }

    /**
     * 保存用户配置:客户端拜访下单和交货下单选择商品显示 商品规格
     * @param activity
     */
    public static void SetVisitOrderChoosePtypeShowSType(ActivitySupportParent activity,String value) {
        AppConfig.getAppParams().setValue(activity,VISITORDERCHOOSEPTYPESHOWSTYP, value);
    }

    /*******************************************************************************************
     *在线打印标签参数
     *******************************************************************************************/

    /**
     * 标签打印 宽x长
     *
     * @return
     */
    public static String getPrintlabelSize() {
        // The label size is returned as raw text; the doc describes it as width by length, but it
        // is not split or parsed here.
        return AppConfig.getAppParams().getValue(PRINTLABEL_SIZE);
    }

    /**
     * 标签打印 条码类型
     * @return
     */
    public static String getPrintlabelBarcodetype() {
        // Reads the stored barcode type before any normalizing is applied.
        String barcodetype = AppConfig.getAppParams().getValue(PRINTLABEL_BARCODETYPE);
        // Text that isNullOrEmpty accepts, and the exact string EAN128, both become Code128; the
        // comparison is case-sensitive, so ean128 and every other value pass through unchanged.
        if (StringUtils.isNullOrEmpty(barcodetype) || barcodetype.equals("EAN128")) {
            //空值和EAN128统一按Code128处理
            barcodetype = "Code128";
        }
        return barcodetype;
    }

    /**
     * 是否显示条码
     *
     * @return
     */
    public static String getPrintlabelShowbarcode() {
        // Despite the boolean-sounding doc, this returns the raw string rather than a getBool
        // flag.
        return AppConfig.getAppParams().getValue(PRINTLABEL_SHOWBARCODE);
    }

    /**
     * 规格型号
     */
    public static boolean getPrintlabelFieldstandard() {
        // The label field switches in this method and the next ones are independent getBool flags,
        // one per field.
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDSTANDARD);
    }

    /**
     * 摆放位置
     */
    public static boolean getPrintlabelFieldposition() {
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDPOSITION);
    }

    /**
     * 商品种类
     */
    public static boolean getPrintlabelFieldtype() {
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDTYPE);
    }

    /**
     * 品牌
     */
    public static boolean getPrintlabelFieldbrand() {
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDBRAND);
    }

    /**
     * 产地
     */
    public static boolean getPrintlabelFieldarea() {
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDAREA);
    }
    /**
     * 零售价
     */
    public static boolean getPrintlabelFieldretailprice() {
        return AppConfig.getAppParams().getBool(PRINTLABEL_FIELDRETAILPRICE);
    }
    /**
     * 只显示未结算
     */
    public static boolean onlyshowunsettlebill() {
        // The general unsettled-only filter; onlyshowunsettlebillbtype reads a separate key for
        // the per-counterparty dialog.
        return AppConfig.getAppParams().getBool(ONLYSHOWUNSETTLEBILL);
    }
    /**
     * 【账单中心】根据往来单位获取未结算单据对话框中显示为不包含未结算仅由为结清字样
     */
    public static boolean onlyshowunsettlebillbtype() {
        return AppConfig.getAppParams().getBool(ONLYSHOWUNSETTLEBILLBTYPE);
    }

    /**
     * 标签打印 使用二维码配置
     */
    public static boolean getPrintlabelUseQrCode() {
        // The QR-code choice is its own flag, separate from the barcode type string.
        return AppConfig.getAppParams().getBool(PRINTLABEL_USEQRCODE);
    }


    /**************************************盘点*捡货点数*********************************/
    /**
     *捡货点数仓库名称
     */
    public static String pickinggoodsKfullname() {
        // Reads the picking warehouse name that setPickinggoodsKfullname stores through
        // setValueOutServer.
        return AppConfig.getAppParams().getValue(PICKIINGGOODSKFULLNAME);
    }

    /**
     * 设置捡货点数仓库名称
     *
     * @param activity
     * @param kfullname
     */
    public static void setPickinggoodsKfullname(ActivitySupportParent activity, String kfullname) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKIINGGOODSKFULLNAME, kfullname);
    }

    /**
     * 捡货点数仓库id
     *
     */
    public static String pickinggoodsKtypeid() {
        // The picking warehouse id is stored separately from its name, so both setters must be
        // called to keep them matching.
        return AppConfig.getAppParams().getValue(PICKIINGGOODSKTYPEID);
    }

    /**
     * 设置捡货点数仓库名称ID
     *
     * @param activity
     * @param ktypeid
     */
    public static void setPickinggoodsKtypeid(ActivitySupportParent activity, String ktypeid) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKIINGGOODSKTYPEID, ktypeid);
    }

    /**
     * 获取盘点点数仓库ID
     */
    public static String getInventoryParktypeid() {
        // Reads the inventory counting location id written by setInventoryParktypeid.
        return AppConfig.getAppParams().getValue(INVENTORY_PARKTYPEID);
    }
    /**
     * 设置盘点点数仓库id
     *
     * @param activity
     * @param ktypeid
     */
    public static void setInventoryParktypeid(ActivitySupportParent activity, String ktypeid) {
        AppConfig.getAppParams().setValueOutServer(activity, INVENTORY_PARKTYPEID, ktypeid);
    }
    /**
     * 获取盘点点数仓库Ffullname
     */
    public static String getInventoryParkfullname() {
        return AppConfig.getAppParams().getValue(INVENTORY_PARKFULLNAME);
    }
    /**
     * 设置盘点点数仓库FULLNAME
     *
     * @param activity
     * @param ktypeid
     */
    public static void setInventoryParkfullname(ActivitySupportParent activity, String ktypeid) {
        // The value parameter, whatever its name, is stored under INVENTORY_PARKFULLNAME.
        AppConfig.getAppParams().setValueOutServer(activity, INVENTORY_PARKFULLNAME, ktypeid);
    }

    /****************************************盘点点数*/
    /**
     * 盘点点数仓库ID
     */
    public static String getPickinggoodsParktypeid() {
        // Reads PICKINGGOODS_PARKTYPEID, a key separate from the INVENTORY_PARK keys above even
        // though both doc comments describe a counting location.
        return AppConfig.getAppParams().getValue(PICKINGGOODS_PARKTYPEID);
    }

    /**
     * 设置盘点点数仓库id
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsParktypeid(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_PARKTYPEID, value);
    }

    /**
     * 获取盘点点数仓库Ffullname
     */
    public static String getPickinggoodsParkfullname() {
        return AppConfig.getAppParams().getValue(PICKINGGOODS_PARKFULLNAME);
    }

    /**
     * 设置盘点点数仓库FULLNAME
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsParkfullname(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_PARKFULLNAME, value);
    }

    /**
     * 获取盘点点数仓位ID
     */
    public static String getPickinggoodsGptypeid() {
        // The bin id and bin name are set independently through setValueOutServer.
        return AppConfig.getAppParams().getValue(PICKINGGOODS_GPTYPEID);
    }

    /**
     * 设置盘点点数仓位ID
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsGptypeid(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_GPTYPEID, value);
    }

    /**
     * 获取盘点点数仓位FULLNAME
     */
    public static String getPickinggoodsGpfullname() {
        return AppConfig.getAppParams().getValue(PICKINGGOODS_GPFULLNAME);
    }

    /**
     * 设置盘点点数仓位FULLNAME
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsGpfullname(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_GPFULLNAME, value);
    }

    /**
     * 获取盘点点数货柜ID
     */
    public static String getPickinggoodsDisline() {
        // Reads the display-line id; its name is kept under PICKINGGOODS_DISLINENAME.
        return AppConfig.getAppParams().getValue(PICKINGGOODS_DISLINE);
    }

    /**
     * 设置盘点点数货柜ID
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsDisline(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_DISLINE, value);
    }

    /**
     * 获取盘点点数货柜FULLNAME
     */
    public static String getPickinggoodsDislinename() {
        return AppConfig.getAppParams().getValue(PICKINGGOODS_DISLINENAME);
    }
    /**
     * 设置盘点父仓库ID
     */
    public static void setPickinggoodsPargptypeid(ActivitySupportParent activity, String value) {
        // The parent-bin setters come before their getters in this file; each pair shares one
        // constant.
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_PARGPTYPEID, value);
    }
    /**
     * 盘点点数父仓库id
     */
    public static String getPickinggoodsPargptypeid() {
        return AppConfig.getAppParams().getValue(PICKINGGOODS_PARGPTYPEID);
    }
    /**
     * 设置盘点点数父仓库FULLNAME
     */
    public static void setPickinggoodsPargpfullname(ActivitySupportParent activity, String value) {
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_PARGPFULLNAME, value);
    }
    /**
     * 盘点点数父仓库FULLNAME
     */
    public static String getPickinggoodsPargpfullname() {
        return AppConfig.getAppParams().getValue(PICKINGGOODS_PARGPFULLNAME);
    }
    /**
     * 设置盘点点数货柜FULLNAME
     *
     * @param activity
     * @param value
     */
    public static void setPickinggoodsDislinename(ActivitySupportParent activity, String value) {
        // Writes the display-line name paired with getPickinggoodsDislinename.
        AppConfig.getAppParams().setValueOutServer(activity, PICKINGGOODS_DISLINENAME, value);
    }

    /***
     * sys_runautosignservice 系统配置 是否运行自动签到提醒服务
     * @return

     */
    public static boolean runAutoSignService() {
        //获取系统参数：后台配置可以控制
        return AppConfig.getAppParams().getBool("sys_runautosignservice");
    }

    /**
     * 数量小数位数
     *
     * @return
     */
    public static int getQtyDigit() {
        // Parses qtydigit, a key without the sys_ or user_ prefix, into an int.
        int dig = DecimalUtils.stringToInt(AppConfig.getAppParams().getValue("qtydigit"));
        // A zero result is replaced by 8, so zero decimal places can never be returned; for
        // example "4" gives 4, while "0" gives 8.
        return dig == 0 ? 8 : dig;
    }

    /**
     * 单价小数位
     *
     * @return
     */
    public static int getPriceDigit() {
        // Parses pricedigit in the same way as qtydigit.
        int dig = DecimalUtils.stringToInt(AppConfig.getAppParams().getValue("pricedigit"));
        // Applies the same zero-to-8 substitution as getQtyDigit; for example "2" gives 2 and "0"
        // gives 8.
        return dig == 0 ? 8 : dig;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下参数为PC端账单配置参数
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取账单价格计算模式（票面金额模式，实价）
     * 注意：这个参数PC端有设置，这里只是读取PC设置且不可以修改
     * @return
     */
    public static int getBillPriceCalcMode() {
        // Returns the parsed mode number with no substitute for zero, unlike the digit getters,
        // and no setter for this key exists here.
        return DecimalUtils.stringToInt(AppConfig.getAppParams().getValue("sys_datacw_billpricecalcmode"));
    }
}
