/*
 * Copies product-line data between the product-picker model (BaseBillPtypeInfoModel), the bill
 * detail model and the bill config model, using static methods and no shared state.
 * BaseInfoToDetailBill fills a caller-supplied detail in place and returns it. BaseInfoToSalesBill
 * and BaseInfoToButBill call it unchanged, and BaseInfoToCheckBill calls it and then adds three
 * count fields. BaseInfoToDetailSaleBill writes the same base fields out again and adds the money
 * fields. getConfigModel builds a new config from an existing one. The picker helpers either build
 * a fresh BaseBillPtypeInfoModel or overwrite one passed in, and they move quantities between
 * allqty and stockqty in opposite directions.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

/**
 * 类描述：模型转换
 */
public class ModelTransformation {


    /**
     * 方法描述：将选中的商品信息转换到单据明细中,方便上传数据,用于无额外信息的单据
     * 方法参数：【oldModel】选商品的信息，【detailModel】要填充的单据明细
     * 返回类型：BillDetailModel
     */
    public static BillDetailModel BaseInfoToDetailBill(BaseBillPtypeInfoModel oldModel, BillDetailModel detailModel) {
        //----------------------------------------------------------------------
        //---------------------------基本信息---------------------------------------
        detailModel.set_typeid(StringUtils.NullToString(oldModel.getTypeid()));
        //商品名称
        detailModel.setFullname(StringUtils.NullToString(oldModel.getFullname()));
        //商品编号
        detailModel.setUsercode(StringUtils.NullToString(oldModel.getUsercode()));
        //规格
        detailModel.setStandard(StringUtils.NullToString(oldModel.getStandard()));
        //型号
        detailModel.set_type(StringUtils.NullToString(oldModel.getType()));
        //备注
        detailModel.setPcomment(StringUtils.NullToString(oldModel.getPcomment()));
        //输入单位
        detailModel.setInputunit(StringUtils.NullToZero(String.valueOf(oldModel.getInputunit())));
        //条形码
        detailModel.setBarcode(StringUtils.NullToString(oldModel.getBarcode()));
        //生产批次
        detailModel.setBlockno(StringUtils.NullToString(oldModel.getBlockno()));
        //批次
        detailModel.setProdate(StringUtils.NullToString(oldModel.getProdate()));
        //生产日期
        detailModel.setProductdate(StringUtils.NullToString(oldModel.getProductdate()));
        //过期日期
        detailModel.setExpiredate(StringUtils.NullToString(oldModel.getExpiredate()));
        //商品总数量
        detailModel.setAllqty(StringUtils.NullToString(oldModel.getAllqty()));
        //库存数量
        detailModel.setStockqty(StringUtils.NullToString(oldModel.getStockqty()));
        //附加数量1
        detailModel.setQtyother(StringUtils.NullToString(oldModel.getQtyother()));
        //附加数量2
        detailModel.setQtyauxiliary(StringUtils.NullToString(oldModel.getQtyauxiliary()));
        //明细备注
        detailModel.setComment("");
        //图片路径
        detailModel.setImgurl(StringUtils.NullToString(oldModel.getImgurl()));
        //序列号关联订单
        detailModel.setSnrelationdlyorder(StringUtils.NullToString(oldModel.getSnrelationdlyorder()));
        // Every value copied above goes through StringUtils.NullToString, or through NullToZero
        // after String.valueOf for count-like fields, before it is stored. The serial number and
        // its note have no source on the picker model, so they are set empty here whatever the
        // detail held before.
        detailModel.setSn("");//序列号排序号
        detailModel.setSncomment("");//序列号备注
        //赠品数量
        detailModel.setGift(StringUtils.NullToZero(String.valueOf(oldModel.getGift())));
        // From here through Propid2, the display-name, freedom and property fields are overwritten
        // with empty strings instead of being left alone. A detail object passed in with older
        // values therefore does not carry those values into the upload.
        detailModel.setNamedisp("");
        detailModel.setFreedom01("");
        detailModel.setFreedom02("");
        detailModel.setFreedom03("");
        detailModel.setFreedom04("");
        detailModel.setFreedom05("");
        detailModel.setFreedomname01("");
        detailModel.setFreedomname02("");
        detailModel.setFreedomname03("");
        detailModel.setFreedomname04("");
        detailModel.setFreedomname05("");
        detailModel.setPropname1("");
        detailModel.setPropname2("");
        detailModel.setPropid1("");
        detailModel.setPropid2("");
        //单位一比例
        detailModel.setUnitrate(StringUtils.NullToString(oldModel.getUnitrate()));
        //批次状态
        detailModel.setHasblockno(StringUtils.NullToString(oldModel.getHasblockno()));
        //序列号状态
        detailModel.setHasserialno(StringUtils.NullToString(oldModel.getHasserialno()));
        //属性状态
        detailModel.setHasprops(StringUtils.NullToString(oldModel.getHasprops()));
        // The user-defined, custom, order and combo fields are cleared in the same way. None of
        // them is read from oldModel, so their content after this call never depends on the picker
        // model.
        detailModel.setUserdefined01("");
        detailModel.setUserdefined02("");
        detailModel.setUserdefined03("");
        detailModel.setUserdefined04("");
        detailModel.setUserdefined05("");
        detailModel.setDlyorder("");
        detailModel.setWlbcustom01("");
        detailModel.setWlbcustom02("");
        detailModel.setWlbcustom03("");
        detailModel.setDlycomboid("");
        //套装ID
        detailModel.setComboid("");
        //套装明细数量
        detailModel.setPtypesuiteqty("");
        //套装说明
        detailModel.setPtypesuitecomment("");
        //套装名称
        detailModel.setComboname("");
        //套装编码
        detailModel.setCombocode("");
        //套装条码
        detailModel.setCombobarcode("");
        //仓库ID和名称
        detailModel.setKtypeid(StringUtils.NullToString(oldModel.getKtypeid()));
        detailModel.setKfullname(StringUtils.NullToString(oldModel.getKfullname()));
        // Source voucher type, code and order are blanked, so this method never links the filled
        // detail to a source voucher; any such link has to be set by the caller afterwards.
        detailModel.setSourcevchtype("");
        detailModel.setSourcevchcode("");
        detailModel.setSourcedlyorder("");
        //输入数量
        detailModel.setQty(StringUtils.NullToZero(String.valueOf(oldModel.getInputqty())));
        //单位ID(输入数据对应单位)
        detailModel.setUnit(StringUtils.NullToZero(String.valueOf(oldModel.getUnit())));
        //当前单位名称
        detailModel.setUnitname(StringUtils.NullToString(String.valueOf(oldModel.getUnitname())));
        //单位1名称
        detailModel.setUnit1(StringUtils.NullToString(String.valueOf(oldModel.getUnit1())));
        //单位2名称
        detailModel.setUnit2(StringUtils.NullToString(String.valueOf(oldModel.getUnit2())));
        // Unit rates go through NullToZero and unit names through NullToString, which keeps the
        // numeric rate columns on the zero-based fallback and the name columns on the text
        // fallback.
        detailModel.setUnitrate1(StringUtils.NullToZero(String.valueOf(oldModel.getUnitrate1())));
        //辅助单位名称
        detailModel.setUnit3(StringUtils.NullToString(String.valueOf(oldModel.getUnit3())));
        detailModel.setUnitrate2(StringUtils.NullToZero(String.valueOf(oldModel.getUnitrate2())));
        // Returns the same detailModel it was given, now filled, so callers can either ignore the
        // result or chain on it. A null oldModel or detailModel fails with a NullPointerException
        // at the first getter or setter call.
        return detailModel;
    }

    /**
     * Fills detailModel in place like BaseInfoToDetailBill and also copies nine price, discount
     * and tax values. The base section is written out again here instead of calling
     * BaseInfoToDetailBill, so a field added to one method must also be added to the other to keep
     * both kinds of detail in step.
     */
    public static BillDetailModel BaseInfoToDetailSaleBill(BaseBillPtypeInfoModel oldModel, BillDetailModel detailModel) {
        //      ---------------------------基本信息---------------------------------------
        detailModel.set_typeid(StringUtils.NullToString(oldModel.getTypeid()));
        //商品名称
        detailModel.setFullname(StringUtils.NullToString(oldModel.getFullname()));
        //商品编号
        detailModel.setUsercode(StringUtils.NullToString(oldModel.getUsercode()));
        //规格
        detailModel.setStandard(StringUtils.NullToString(oldModel.getStandard()));
        //型号
        detailModel.set_type(StringUtils.NullToString(oldModel.getType()));
        //备注
        detailModel.setPcomment(StringUtils.NullToString(oldModel.getPcomment()));
        //输入单位
        detailModel.setInputunit(StringUtils.NullToZero(String.valueOf(oldModel.getInputunit())));
        //条形码
        detailModel.setBarcode(StringUtils.NullToString(oldModel.getBarcode()));
        //批次
        detailModel.setBlockno(StringUtils.NullToString(oldModel.getBlockno()));
        //批次
        detailModel.setProdate(StringUtils.NullToString(oldModel.getProdate()));
        //生产日期
        detailModel.setProductdate(StringUtils.NullToString(oldModel.getProductdate()));
        //过期日期
        detailModel.setExpiredate(StringUtils.NullToString(oldModel.getExpiredate()));
        //商品总数量
        detailModel.setAllqty(StringUtils.NullToString(oldModel.getAllqty()));
        //库存数量
        detailModel.setStockqty(StringUtils.NullToString(oldModel.getStockqty()));
        //附加数量1
        detailModel.setQtyother(StringUtils.NullToString(oldModel.getQtyother()));
        //附加数量2
        detailModel.setQtyauxiliary(StringUtils.NullToString(oldModel.getQtyauxiliary()));
        //明细备注
        detailModel.setComment("");
        //图片路径
        detailModel.setImgurl(StringUtils.NullToString(oldModel.getImgurl()));
        //序列号关联订单
        detailModel.setSnrelationdlyorder(StringUtils.NullToString(oldModel.getSnrelationdlyorder()));
        detailModel.setSn("");//序列号排序号
        detailModel.setSncomment("");//序列号备注
        //赠品数量
        detailModel.setGift(StringUtils.NullToZero(String.valueOf(oldModel.getGift())));
        // As in BaseInfoToDetailBill, the name, freedom and property fields below are reset to
        // empty on every call rather than copied from oldModel.
        detailModel.setNamedisp("");
        detailModel.setFreedom01("");
        detailModel.setFreedom02("");
        detailModel.setFreedom03("");
        detailModel.setFreedom04("");
        detailModel.setFreedom05("");
        detailModel.setFreedomname01("");
        detailModel.setFreedomname02("");
        detailModel.setFreedomname03("");
        detailModel.setFreedomname04("");
        detailModel.setFreedomname05("");
        detailModel.setPropname1("");
        detailModel.setPropname2("");
        detailModel.setPropid1("");
        detailModel.setPropid2("");
        //单位一比例
        detailModel.setUnitrate(StringUtils.NullToString(oldModel.getUnitrate()));
        //批次状态
        detailModel.setHasblockno(StringUtils.NullToString(oldModel.getHasblockno()));
        //序列号状态
        detailModel.setHasserialno(StringUtils.NullToString(oldModel.getHasserialno()));
        //属性状态
        detailModel.setHasprops(StringUtils.NullToString(oldModel.getHasprops()));
        // User-defined, custom, order and combo fields are cleared here as well, matching the base
        // method line for line.
        detailModel.setUserdefined01("");
        detailModel.setUserdefined02("");
        detailModel.setUserdefined03("");
        detailModel.setUserdefined04("");
        detailModel.setUserdefined05("");
        detailModel.setDlyorder("");
        detailModel.setWlbcustom01("");
        detailModel.setWlbcustom02("");
        detailModel.setWlbcustom03("");
        detailModel.setDlycomboid("");
        //套装ID
        detailModel.setComboid("");
        //套装明细数量
        detailModel.setPtypesuiteqty("");
        //套装说明
        detailModel.setPtypesuitecomment("");
        //套装名称
        detailModel.setComboname("");
        //套装编码
        detailModel.setCombocode("");
        //套装条码
        detailModel.setCombobarcode("");
        //仓库ID和名称
        detailModel.setKtypeid(StringUtils.NullToString(oldModel.getKtypeid()));
        detailModel.setKfullname(StringUtils.NullToString(oldModel.getKfullname()));
        // Source voucher fields are blanked here too, so this sale variant also never links the
        // detail to a source voucher.
        detailModel.setSourcevchtype("");
        detailModel.setSourcevchcode("");
        detailModel.setSourcedlyorder("");
        //输入数量
        detailModel.setQty(StringUtils.NullToZero(String.valueOf(oldModel.getInputqty())));
        //单位ID(输入数据对应单位)
        detailModel.setUnit(StringUtils.NullToZero(String.valueOf(oldModel.getUnit())));
        //当前单位名称
        detailModel.setUnitname(StringUtils.NullToString(String.valueOf(oldModel.getUnitname())));
        detailModel.setUnit1(StringUtils.NullToString(String.valueOf(oldModel.getUnit1())));
        detailModel.setUnit2(StringUtils.NullToString(String.valueOf(oldModel.getUnit2())));
        detailModel.setUnitrate1(StringUtils.NullToZero(String.valueOf(oldModel.getUnitrate1())));
        detailModel.setUnit3(StringUtils.NullToString(String.valueOf(oldModel.getUnit3())));
        detailModel.setUnitrate2(StringUtils.NullToZero(String.valueOf(oldModel.getUnitrate2())));
        //      ------------------------------------金额信息----------------------------------------------------------------------------------
        //单价
        detailModel.setPrice(DecimalUtils.priceToEmptyWithDouble(oldModel.getPrice()));
        //金额
        detailModel.setTotal(DecimalUtils.priceToEmptyWithDouble(oldModel.getTotal()));
        //折扣(率)
        detailModel.setDiscount(DecimalUtils.priceToEmptyWithDouble(oldModel.getDiscount()));
        //折扣单价
        detailModel.setDiscountprice(DecimalUtils.priceToEmptyWithDouble(oldModel.getDiscountprice()));
        //折扣金额
        detailModel.setDiscounttotal(DecimalUtils.priceToEmptyWithDouble(oldModel.getDiscounttotal()));
        //税率
        detailModel.setTax(DecimalUtils.priceToEmptyWithDouble(oldModel.getTax()));
        //含税单价
        detailModel.setTaxprice(DecimalUtils.priceToEmptyWithDouble(oldModel.getTaxprice()));
        //税额
        detailModel.setTaxtotal(DecimalUtils.priceToEmptyWithDouble(oldModel.getTaxtotal()));
        //价税合计
        detailModel.setTax_total(DecimalUtils.priceToEmptyWithDouble(oldModel.getTax_total()));
        // The nine money fields above go through DecimalUtils.priceToEmptyWithDouble rather than
        // StringUtils, so any change to how amounts are turned into detail strings belongs in that
        // call. The filled detailModel object itself is returned.
        return detailModel;
    }

    /**
     * Delegates to BaseInfoToDetailBill and adds nothing, so a detail filled here gets no price,
     * discount or tax values. BaseInfoToDetailSaleBill is the variant that copies those money
     * fields.
     */
    public static BillDetailModel BaseInfoToSalesBill(BaseBillPtypeInfoModel oldModel, BillDetailModel detailModel) {
//      ---------------------------基本信息---------------------------------------
        return detailModel = BaseInfoToDetailBill(oldModel, detailModel);
    }

    /**
     * Same as BaseInfoToSalesBill: a plain call to BaseInfoToDetailBill that returns the
     * detailModel it filled.
     */
    public static BillDetailModel BaseInfoToButBill(BaseBillPtypeInfoModel oldModel, BillDetailModel detailModel) {
//      ---------------------------基本信息---------------------------------------
        return detailModel = BaseInfoToDetailBill(oldModel, detailModel);
    }

    /**
     * Runs the common copy first and then sets paperqty, basepaperqty and marketableqty, three
     * fields that BaseInfoToDetailBill does not touch. Because of this, the two steps can be
     * reordered without one overwriting the other.
     */
    public static BillDetailModel BaseInfoToCheckBill(BaseBillPtypeInfoModel oldModel, BillDetailModel detailModel) {
//      ---------------------------基本信息---------------------------------------
        detailModel = BaseInfoToDetailBill(oldModel, detailModel);
        //账面数量
        detailModel.setPaperqty(StringUtils.NullToString(oldModel.getPaperqty()));
        //账面基本数量
        detailModel.setBasepaperqty(StringUtils.NullToString(oldModel.getBasepaperqty()));
        //可销售数量
        detailModel.setMarketableqty(StringUtils.NullToString(oldModel.getMarketableqty()));
        return detailModel;
    }

    /**
     * 方法描述：复制bill模块需要的配置信息
     * 方法参数：【configModel】原配置信息
     * 返回类型：BaseListBillConfigModel
     */
    public static BaseListBillConfigModel getConfigModel(BaseListBillConfigModel configModel) {

        // The constructor already receives bctypeId and ktypeId, and the lines below assign them
        // again before copying each listed field one by one. Any config field not listed here
        // keeps whatever the constructor gives it, so a newly added config field is dropped from
        // the copy until a line for it is added below.
        BaseListBillConfigModel model = new BaseListBillConfigModel(configModel.bctypeId, configModel.ktypeId);
        // 获取配置信息接口返回信息
        model.bctypeId = configModel.bctypeId;
        model.ktypeId = configModel.ktypeId;
        model.isShowPrice = configModel.isShowPrice;
        model.isInputNegativeQty = configModel.isInputNegativeQty;
        model.storageunit = configModel.storageunit;
        model.billType = configModel.billType;
        model.hasPriceLimit = configModel.hasPriceLimit;
        model.hasModifyPriceLimit = configModel.hasModifyPriceLimit;
        // 单据配置新增加的信息，添加到这里就行了
        model.priceLable = configModel.priceLable;
        model.deadLineDate = configModel.deadLineDate;
        // Vchtype is the one value moved through its getter and setter instead of direct field
        // access.
        model.setVchtype(configModel.getVchtype());
        model.showKtype = configModel.showKtype;
        model.ptypeid = configModel.ptypeid;
        model.kfullname = configModel.kfullname;
        //隐藏供销存选批次序列号控件
        model.hideBlockNo = configModel.hideBlockNo;
        model.hideSN = configModel.hideSN;

        // The discount, tax and gift visibility flags are copied as well, so the new config
        // carries the same flags as the source.
        model.hideDiscount = configModel.hideDiscount;
        model.hideTax = configModel.hideTax;
        model.isShowGift = configModel.isShowGift;
        // Returns a new object, and the source config is only read. A null configModel fails at
        // the constructor call.
        return model;
    }


    /**
     * 转换为选择商品页面使用的新模型
     *
     * @param oldModel
     * @return
     */
    public static BaseBillPtypeInfoModel toSelectForBug(BaseBillPtypeInfoModel oldModel) {
        // Builds a fresh picker model rather than writing into oldModel, so setting fields on the
        // result does not change oldModel's own fields.
        BaseBillPtypeInfoModel model = new BaseBillPtypeInfoModel();
        model.setTypeid(oldModel.getTypeid());//ID
        model.setUsercode(oldModel.getUsercode());//编号
        model.setFullname(oldModel.getFullname());//名称
        model.setStandard(oldModel.getStandard());//规格
        model.setType(oldModel.getType());//型号
        // Stock quantity on the new model is taken from the source's total quantity allqty, not
        // from its stockqty. toSelectCallBackForBug reverses this by writing stockqty back into
        // allqty. Example: allqty 10 becomes stockqty 10 here, and if stockqty is still 10 when
        // the callback runs, the target's allqty becomes 10 again.
        model.setStockqty(oldModel.getAllqty());//库存总数量
        model.setKtypeid(oldModel.getKtypeid());//仓库ID
        model.setKfullname(oldModel.getKfullname());//仓库名称
        model.setBlockno(oldModel.getBlockno());//批次号
        model.setProdate(oldModel.getProdate());//批次
        model.setGift(oldModel.getGift());//赠品数量
        model.setPrice(oldModel.getPrice());//单价
        model.setDiscountprice(oldModel.getDiscountprice());//折扣单价
        model.setTaxprice(oldModel.getTaxprice());//含税单价
        model.setDiscount(oldModel.getDiscount());//折扣
        model.setTotal(oldModel.getTotal());//金额
        model.setDiscounttotal(oldModel.getDiscounttotal());//折扣金额
        model.setTaxtotal(oldModel.getTaxtotal());//税额
        model.setTax_total(oldModel.getTax_total());//价税合计
        model.setTax(oldModel.getTax());//税率
        model.setInputqty(oldModel.getInputqty());//输入数量
        // The block model is cleared on this copy instead of copied, which fits
        // setShowBlock(false) further down. Serial numbers, in contrast, are passed across on the
        // next line.
        model.setBlockModel(null);//明细批次集合
        model.setSnModels(oldModel.getSnModels());//明细序列号集合
        model.setQtyauxiliary(oldModel.getQtyauxiliary());//附加数量1
        model.setQtyother(oldModel.getQtyother());//附加数量2
        model.setBarcode(oldModel.getBarcode());//条形码
        model.setHasblockno(oldModel.getHasblockno());//批次状态
        model.setHasserialno(oldModel.getHasserialno());//序列号
        // Only the current unit id and unit name are copied. Unit1 to unit3 and their rates are
        // not set on this copy.
        model.setUnit(oldModel.getUnit());//单位ID，用来判定当前输入单位
        model.setUnitname(oldModel.getUnitname());//输入单位名称
        model.setImgurl(oldModel.getImgurl());//图片路径
        model.setSnrelationdlyorder(oldModel.getSnrelationdlyorder());//序列号关联订单
        model.setExpiredate(oldModel.getExpiredate());//过期日期
        model.setProductdate(oldModel.getProductdate());//生产日期
        model.setPaperqty(oldModel.getPaperqty());//账面数量
        model.setBasepaperqty(oldModel.getBasepaperqty());//账面基本单位数量

        // 发送转换 转换 不显示序列号和批次
        model.setShowBlock(false);//是否可以弹出选择批次
        model.setStockqty(oldModel.getAllqty());//库存总数
        // Fields not set above, including hasprops, bcustom1, bcustom2 and the attribute list,
        // stay at the values a new BaseBillPtypeInfoModel starts with.
        return model;
    }

    /**
     * 选择商品信息回调后的回显
     *
     * @param baseBillPtypeInfoModel
     * @param oldModel
     * @return
     */
    public static BaseBillPtypeInfoModel toSelectCallBackForBug(BaseBillPtypeInfoModel baseBillPtypeInfoModel, BaseBillPtypeInfoModel oldModel) {
        // Writes into the first argument and returns it, so the caller's object changes in place
        // and oldModel is only read. Fields not set below, such as showBlock, unit1 to unit3 and
        // the unit rates, keep the values the target already had.
        BaseBillPtypeInfoModel model = baseBillPtypeInfoModel;
        model.setTypeid(oldModel.getTypeid());//ID
        model.setUsercode(oldModel.getUsercode());//编号
        model.setFullname(oldModel.getFullname());//名称
        model.setStandard(oldModel.getStandard());//规格
        model.setType(oldModel.getType());//型号
        // This is the reverse of toSelectForBug: the picker's stockqty goes back into allqty. The
        // target's own stockqty is not set anywhere in this method.
        model.setAllqty(oldModel.getStockqty());//库存总数量
        model.setKtypeid(oldModel.getKtypeid());//仓库ID
        model.setKfullname(oldModel.getKfullname());//仓库名称
        model.setBlockno(oldModel.getBlockno());//批次号
        model.setProdate(oldModel.getProdate());//批次
        model.setGift(oldModel.getGift());//赠品数量
        model.setPrice(oldModel.getPrice());//单价
        model.setDiscountprice(oldModel.getDiscountprice());//折扣单价
        model.setTaxprice(oldModel.getTaxprice());//含税单价
        model.setDiscount(oldModel.getDiscount());//折扣
        model.setTotal(oldModel.getTotal());//金额
        model.setDiscounttotal(oldModel.getDiscounttotal());//折扣金额
        model.setTaxtotal(oldModel.getTaxtotal());//税额
        model.setTax_total(oldModel.getTax_total());//价税合计
        model.setTax(oldModel.getTax());//税率
        model.setQtyauxiliary(oldModel.getQtyauxiliary());//附加数量
        model.setQtyother(oldModel.getQtyother());
        model.setBarcode(oldModel.getBarcode());//条形码
        model.setHasblockno(oldModel.getHasblockno());//批次状态
        model.setHasserialno(oldModel.getHasserialno());//序列号
        // Property state and the two bcustom values are copied back here, although toSelectForBug
        // does not copy them forward onto its new model.
        model.setHasprops(oldModel.getHasprops());//属性状态
        model.setBcustom1(oldModel.getBcustom1());
        model.setBcustom2(oldModel.getBcustom2());
        model.setUnit(oldModel.getUnit());//单位ID，用来判定当前输入单位
        model.setUnitname(oldModel.getUnitname());//输入单位名称
        model.setImgurl(oldModel.getImgurl());//图片路径
        model.setProductdate(oldModel.getProductdate());//生产日期
        model.setPaperqty(oldModel.getPaperqty());//账面数量
        model.setBasepaperqty(oldModel.getBasepaperqty());//账面基本单位数量
        model.setBlockno(oldModel.getBlockno());
        model.setExpiredate(oldModel.getExpiredate());
        //SN
        model.setSnModels(oldModel.getSnModels());
        //SN订单
        model.setSnrelationdlyorder(oldModel.getSnrelationdlyorder());

        model.setInputqty(oldModel.getInputqty());//输入数量

        // 是否启动加号
        model.setHasClickAdd(oldModel.isHasClickAdd());

        // The attribute list is handed across through its getter and setter, together with the
        // plus-button flag set just above.
        model.setListPtypeAttr(oldModel.getListPtypeAttr());
        return model;
    }


    /**
     * 返回base数据
     * 复制商品信息到新建的模型
     *
     * @param oldModel
     * @return
     */
    public static BaseBillPtypeInfoModel ptypeModelToNewPtype(BaseBillPtypeInfoModel oldModel) {
        // Builds a new model. Unlike the two-argument overload, it copies custom4 and hasCustom4
        // and leaves hasprops, bcustom1, bcustom2 and the attribute list unset.
        BaseBillPtypeInfoModel model = new BaseBillPtypeInfoModel();
        model.setTypeid(oldModel.getTypeid());//ID
        model.setUsercode(oldModel.getUsercode());//编号
        model.setFullname(oldModel.getFullname());//名称
        model.setStandard(oldModel.getStandard());//规格
        model.setType(oldModel.getType());//型号
        // As in toSelectForBug, total quantity becomes stock quantity, and the new model's own
        // allqty is left at its default.
        model.setStockqty(oldModel.getAllqty());//库存总数量
        model.setKtypeid(oldModel.getKtypeid());//仓库ID
        model.setKfullname(oldModel.getKfullname());//仓库名称
        model.setBlockno(oldModel.getBlockno());//批次号
        model.setProdate(oldModel.getProdate());//批次
        model.setCustom4(oldModel.getCustom4()); //生产批号
        model.setGift(oldModel.getGift());//赠品数量
        model.setPrice(oldModel.getPrice());//单价
        model.setDiscountprice(oldModel.getDiscountprice());//折扣单价
        model.setTaxprice(oldModel.getTaxprice());//含税单价
        model.setDiscount(oldModel.getDiscount());//折扣
        model.setTotal(oldModel.getTotal());//金额
        model.setDiscounttotal(oldModel.getDiscounttotal());//折扣金额
        model.setTaxtotal(oldModel.getTaxtotal());//税额
        model.setTax_total(oldModel.getTax_total());//价税合计
        model.setTax(oldModel.getTax());//税率
        model.setInputqty(oldModel.getInputqty());//输入数量

        model.setQtyauxiliary(oldModel.getQtyauxiliary());//附加数量1
        model.setQtyother(oldModel.getQtyother());//附加数量2
        model.setBarcode(oldModel.getBarcode());//条形码
        model.setHasblockno(oldModel.getHasblockno());//批次状态
        model.setHasCustom4(oldModel.getHasCustom4());//生产批号状态

        model.setHasserialno(oldModel.getHasserialno());//序列号
        model.setUnit(oldModel.getUnit());//单位ID，用来判定当前输入单位
        model.setUnitname(oldModel.getUnitname());//输入单位名称
        model.setImgurl(oldModel.getImgurl());//图片路径

        model.setProductdate(oldModel.getProductdate());//生产日期
        model.setPaperqty(oldModel.getPaperqty());//账面数量
        model.setBasepaperqty(oldModel.getBasepaperqty());//账面基本单位数量
        // Copies the block list, whereas toSelectForBug sets the block model to null.
        model.setListBlock(oldModel.getListBlock());

        //SN
        model.setSnModels(oldModel.getSnModels());
        //SN订单
        model.setSnrelationdlyorder(oldModel.getSnrelationdlyorder());

        model.setExpiredate(oldModel.getExpiredate());
        model.setInputqty(oldModel.getInputqty());//输入数量

        // All three unit names and both unit rates are copied, so this copy holds the full unit
        // set. toSelectForBug copies only the current unit.
        model.setUnit1(oldModel.getUnit1());

        model.setUnit2(oldModel.getUnit2());

        model.setUnit3(oldModel.getUnit3());

        model.setUnitrate1(oldModel.getUnitrate1());
        model.setUnitrate2(oldModel.getUnitrate2());
        // The record count and the hasShow and hasOpened flags are carried over as they are, with
        // no reset for the new model.
        model.setRecortcount(oldModel.getRecortcount());
        model.setHasShow(oldModel.isHasShow());
        model.setHasOpened(oldModel.isHasOpened());
        // 是否启动加号
        model.setHasClickAdd(oldModel.isHasClickAdd());

        // beforText, inputQtyAll and modifyNumber are copied as they stand, and none of them is
        // recomputed from inputqty.
        model.setBeforText(oldModel.getBeforText());

        model.setInputQtyAll(oldModel.getInputQtyAll());

        model.setModifyNumber(oldModel.isModifyNumber());

        return model;
    }


    /**
     * 返回base数据
     * 复制商品信息到传入的模型
     *
     * @param oldModel
     * @param baseInfo
     * @return
     */
    public static BaseBillPtypeInfoModel ptypeModelToNewPtype(BaseBillPtypeInfoModel oldModel, BaseBillPtypeInfoModel baseInfo) {
        // Performs the same kind of copy as the one-argument overload but writes into baseInfo,
        // which is changed in place and returned. Fields not set here keep baseInfo's old values.
        // Custom4 and hasCustom4 are among them, since only the other overload copies those two.
        BaseBillPtypeInfoModel model = baseInfo;
        model.setTypeid(oldModel.getTypeid());//ID
        model.setUsercode(oldModel.getUsercode());//编号
        model.setFullname(oldModel.getFullname());//名称
        model.setStandard(oldModel.getStandard());//规格
        model.setType(oldModel.getType());//型号
        // stockqty takes the source's allqty here, and allqty is set from the same getter further
        // down, so both end equal to the source total. Example: a source with allqty 8 and
        // stockqty 5 leaves baseInfo with stockqty 8 and allqty 8.
        model.setStockqty(oldModel.getAllqty());//库存总数量
        model.setKtypeid(oldModel.getKtypeid());//仓库ID
        model.setKfullname(oldModel.getKfullname());//仓库名称
        model.setBlockno(oldModel.getBlockno());//批次号
        model.setProdate(oldModel.getProdate());//批次
        model.setGift(oldModel.getGift());//赠品数量
        model.setPrice(oldModel.getPrice());//单价
        model.setDiscountprice(oldModel.getDiscountprice());//折扣单价
        model.setTaxprice(oldModel.getTaxprice());//含税单价
        model.setDiscount(oldModel.getDiscount());//折扣
        model.setTotal(oldModel.getTotal());//金额
        model.setDiscounttotal(oldModel.getDiscounttotal());//折扣金额
        model.setTaxtotal(oldModel.getTaxtotal());//税额
        model.setTax_total(oldModel.getTax_total());//价税合计
        model.setTax(oldModel.getTax());//税率
        model.setInputqty(oldModel.getInputqty());//输入数量
        model.setQtyauxiliary(oldModel.getQtyauxiliary());//附加数量1
        model.setQtyother(oldModel.getQtyother());//附加数量2
        model.setBarcode(oldModel.getBarcode());//条形码
        model.setHasblockno(oldModel.getHasblockno());//批次状态
        model.setHasserialno(oldModel.getHasserialno());//序列号
        // Unlike the one-argument overload, this one also copies property state, the bcustom
        // values and the attribute list.
        model.setHasprops(oldModel.getHasprops());//属性状态
        model.setBcustom1(oldModel.getBcustom1());
        model.setBcustom2(oldModel.getBcustom2());
        model.setUnit(oldModel.getUnit());//单位ID，用来判定当前输入单位
        model.setUnitname(oldModel.getUnitname());//输入单位名称
        model.setImgurl(oldModel.getImgurl());//图片路径
        model.setProductdate(oldModel.getProductdate());//生产日期
        model.setPaperqty(oldModel.getPaperqty());//账面数量
        model.setBasepaperqty(oldModel.getBasepaperqty());//账面基本单位数量
        model.setListBlock(oldModel.getListBlock());
        model.setBlockno(oldModel.getBlockno());//批次号
        model.setProdate(oldModel.getProdate());//批次
        //SN
        model.setSnModels(oldModel.getSnModels());
        //SN订单
        model.setSnrelationdlyorder(oldModel.getSnrelationdlyorder());

        model.setExpiredate(oldModel.getExpiredate());
        model.setInputqty(oldModel.getInputqty());//输入数量

        model.setUnit1(oldModel.getUnit1());

        model.setUnit2(oldModel.getUnit2());

        model.setUnit3(oldModel.getUnit3());

        model.setUnitrate1(oldModel.getUnitrate1());

        model.setUnitrate2(oldModel.getUnitrate2());

        model.setAllqty(oldModel.getAllqty());
        model.setListPtypeAttr(oldModel.getListPtypeAttr());
        model.setRecortcount(oldModel.getRecortcount());
        model.setHasShow(oldModel.isHasShow());
        model.setHasOpened(oldModel.isHasOpened());
        // 是否启动加号
        model.setHasClickAdd(oldModel.isHasClickAdd());

        model.setBeforText(oldModel.getBeforText());

        model.setInputQtyAll(oldModel.getInputQtyAll());

        model.setModifyNumber(oldModel.isModifyNumber());
        // Returns baseInfo itself, not a new object.
        return model;
    }
}
