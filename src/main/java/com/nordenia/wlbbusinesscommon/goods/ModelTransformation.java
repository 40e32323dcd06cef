/*
 * Static mapping helpers that copy goods line data between models: from a BaseBillPtypeInfoModel
 * into bill detail rows, into a SelectPtypeModelFrom300 and back, and into a new or existing
 * BaseBillPtypeInfoModel, plus a copy of a BaseListBillConfigModel. None of the methods keep
 * state. Each reads its source through getters, writes its target through setters, and returns the
 * object it filled. The detail-bill fillers pass values through ComFunc or DecimalUtils wrappers
 * and blank every field the source does not supply, while the other copies assign getter results
 * directly. Serial lists that move between the two BillSNModel types go through the private
 * Gson-based converter at the end.
 */
package com.nordenia.wlbbusinesscommon.goods;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.goods.model.SelectPtypeModelFrom300;
import com.google.gson.Gson;
import java.util.ArrayList;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;

/**
 * All members are static, so callers reach them through the class name and no instance state is
 * involved.
 */
public class ModelTransformation {
    /**
     * Fills the given bill in place and returns that same instance, so the return value may be
     * chained or ignored. Fields with a model counterpart take the model value through a ComFunc
     * wrapper. Every other text field is set to the empty string, so a reused bill loses any
     * earlier comment, serial text, freedom, prop, user-defined, combo and source values. No
     * price, discount or tax field is written here, so those keep whatever the bill already held.
     */
    public static DetailModel_Bill BaseInfoToDetailBill(BaseBillPtypeInfoModel model, DetailModel_Bill bill) {
        bill.set_typeid(ComFunc.NullToString(model.getTypeid()));
        bill.setFullname(ComFunc.NullToString(model.getFullname()));
        bill.setUsercode(ComFunc.NullToString(model.getUsercode()));
        bill.setStandard(ComFunc.NullToString(model.getStandard()));
        bill.set_type(ComFunc.NullToString(model.getType()));
        bill.setPcomment(ComFunc.NullToString(model.getPcomment()));
        // Fields such as inputunit, gift, qty, unit and the unit rates go through String.valueOf
        // first, so NullToZero receives text rather than the getter's own type; plain text fields
        // go to NullToString directly.
        bill.setInputunit(ComFunc.NullToZero(String.valueOf(model.getInputunit())));
        bill.setBarcode(ComFunc.NullToString(model.getBarcode()));
        bill.setBlockno(ComFunc.NullToString(model.getBlockno()));
        bill.setProdate(ComFunc.NullToString(model.getProdate()));
        bill.setProductdate(ComFunc.NullToString(model.getProductdate()));
        bill.setExpiredate(ComFunc.NullToString(model.getExpiredate()));
        // allqty and stockqty are stored as separate fields. The quantity actually entered comes
        // later from inputqty, so a model with allqty 12 and inputqty 3 yields a row whose qty is
        // built from 3.
        bill.setAllqty(ComFunc.NullToString(model.getAllqty()));
        bill.setStockqty(ComFunc.NullToString(model.getStockqty()));
        bill.setQtyother(ComFunc.NullToString(model.getQtyother()));
        bill.setQtyauxiliary(ComFunc.NullToString(model.getQtyauxiliary()));
        // The row's comment and serial text start blank. The model's serial list is not carried
        // into the bill by this method at all.
        bill.setComment("");
        bill.setImgurl(ComFunc.NullToString(model.getImgurl()));
        bill.setSnrelationdlyorder(ComFunc.NullToString(model.getSnrelationdlyorder()));
        bill.setSn("");
        bill.setSncomment("");
        bill.setGift(ComFunc.NullToZero(String.valueOf(model.getGift())));
        bill.setNamedisp("");
        bill.setFreedom01("");
        bill.setFreedom02("");
        bill.setFreedom03("");
        bill.setFreedom04("");
        bill.setFreedom05("");
        bill.setFreedomname01("");
        bill.setFreedomname02("");
        bill.setFreedomname03("");
        bill.setFreedomname04("");
        bill.setFreedomname05("");
        bill.setPropname1("");
        bill.setPropname2("");
        bill.setPropid1("");
        bill.setPropid2("");
        bill.setUnitrate(ComFunc.NullToString(model.getUnitrate()));
        bill.setHasblockno(ComFunc.NullToString(model.getHasblockno()));
        bill.setHasserialno(ComFunc.NullToString(model.getHasserialno()));
        bill.setHasprops(ComFunc.NullToString(model.getHasprops()));
        bill.setUserdefined01("");
        bill.setUserdefined02("");
        bill.setUserdefined03("");
        bill.setUserdefined04("");
        bill.setUserdefined05("");
        bill.setDlyorder("");
        bill.setWlbcustom01("");
        bill.setWlbcustom02("");
        bill.setWlbcustom03("");
        bill.setDlycomboid("");
        bill.setComboid("");
        bill.setPtypesuiteqty("");
        bill.setPtypesuitecomment("");
        bill.setComboname("");
        bill.setCombocode("");
        bill.setCombobarcode("");
        // Warehouse id and name are the only location data taken from the model; the source
        // voucher fields below are cleared.
        bill.setKtypeid(ComFunc.NullToString(model.getKtypeid()));
        bill.setKfullname(ComFunc.NullToString(model.getKfullname()));
        bill.setSourcevchtype("");
        bill.setSourcevchcode("");
        bill.setSourcedlyorder("");

        // Unit data is grouped at the end. The base unit, its name, the three unit labels and the
        // two unit rates are each copied from the model's matching getter.
        bill.setQty(ComFunc.NullToZero(String.valueOf(model.getInputqty())));
        bill.setUnit(ComFunc.NullToZero(String.valueOf(model.getUnit())));
        bill.setUnitname(ComFunc.NullToString(String.valueOf(model.getUnitname())));
        bill.setUnit1(ComFunc.NullToString(String.valueOf(model.getUnit1())));
        bill.setUnit2(ComFunc.NullToString(String.valueOf(model.getUnit2())));
        bill.setUnitrate1(ComFunc.NullToZero(String.valueOf(model.getUnitrate1())));
        bill.setUnit3(ComFunc.NullToString(String.valueOf(model.getUnit3())));
        bill.setUnitrate2(ComFunc.NullToZero(String.valueOf(model.getUnitrate2())));
        return bill;
    }

    /**
     * Repeats the base mapping line for line instead of calling BaseInfoToDetailBill. A field
     * added or changed there must be changed here too, or sale rows and plain rows drift apart.
     * After the shared part, it adds the nine price, discount and tax values.
     */
    public static DetailModel_SaleBill BaseInfoToDetailSaleBill(BaseBillPtypeInfoModel model, DetailModel_SaleBill bill) {
        bill.set_typeid(ComFunc.NullToString(model.getTypeid()));
        bill.setFullname(ComFunc.NullToString(model.getFullname()));
        bill.setUsercode(ComFunc.NullToString(model.getUsercode()));
        bill.setStandard(ComFunc.NullToString(model.getStandard()));
        bill.set_type(ComFunc.NullToString(model.getType()));
        bill.setPcomment(ComFunc.NullToString(model.getPcomment()));
        bill.setInputunit(ComFunc.NullToZero(String.valueOf(model.getInputunit())));
        bill.setBarcode(ComFunc.NullToString(model.getBarcode()));
        bill.setBlockno(ComFunc.NullToString(model.getBlockno()));
        bill.setProdate(ComFunc.NullToString(model.getProdate()));
        bill.setProductdate(ComFunc.NullToString(model.getProductdate()));
        bill.setExpiredate(ComFunc.NullToString(model.getExpiredate()));
        bill.setAllqty(ComFunc.NullToString(model.getAllqty()));
        bill.setStockqty(ComFunc.NullToString(model.getStockqty()));
        bill.setQtyother(ComFunc.NullToString(model.getQtyother()));
        bill.setQtyauxiliary(ComFunc.NullToString(model.getQtyauxiliary()));
        bill.setComment("");
        bill.setImgurl(ComFunc.NullToString(model.getImgurl()));
        bill.setSnrelationdlyorder(ComFunc.NullToString(model.getSnrelationdlyorder()));
        bill.setSn("");
        bill.setSncomment("");
        bill.setGift(ComFunc.NullToZero(String.valueOf(model.getGift())));
        bill.setNamedisp("");
        bill.setFreedom01("");
        bill.setFreedom02("");
        bill.setFreedom03("");
        bill.setFreedom04("");
        bill.setFreedom05("");
        bill.setFreedomname01("");
        bill.setFreedomname02("");
        bill.setFreedomname03("");
        bill.setFreedomname04("");
        bill.setFreedomname05("");
        bill.setPropname1("");
        bill.setPropname2("");
        bill.setPropid1("");
        bill.setPropid2("");
        bill.setUnitrate(ComFunc.NullToString(model.getUnitrate()));
        bill.setHasblockno(ComFunc.NullToString(model.getHasblockno()));
        bill.setHasserialno(ComFunc.NullToString(model.getHasserialno()));
        bill.setHasprops(ComFunc.NullToString(model.getHasprops()));
        bill.setUserdefined01("");
        bill.setUserdefined02("");
        bill.setUserdefined03("");
        bill.setUserdefined04("");
        bill.setUserdefined05("");
        bill.setDlyorder("");
        bill.setWlbcustom01("");
        bill.setWlbcustom02("");
        bill.setWlbcustom03("");
        bill.setDlycomboid("");
        bill.setComboid("");
        bill.setPtypesuiteqty("");
        bill.setPtypesuitecomment("");
        bill.setComboname("");
        bill.setCombocode("");
        bill.setCombobarcode("");
        bill.setKtypeid(ComFunc.NullToString(model.getKtypeid()));
        bill.setKfullname(ComFunc.NullToString(model.getKfullname()));
        bill.setSourcevchtype("");
        bill.setSourcevchcode("");
        bill.setSourcedlyorder("");

        bill.setQty(ComFunc.NullToZero(String.valueOf(model.getInputqty())));
        bill.setUnit(ComFunc.NullToZero(String.valueOf(model.getUnit())));
        bill.setUnitname(ComFunc.NullToString(String.valueOf(model.getUnitname())));
        bill.setUnit1(ComFunc.NullToString(String.valueOf(model.getUnit1())));
        bill.setUnit2(ComFunc.NullToString(String.valueOf(model.getUnit2())));
        bill.setUnitrate1(ComFunc.NullToZero(String.valueOf(model.getUnitrate1())));
        bill.setUnit3(ComFunc.NullToString(String.valueOf(model.getUnit3())));
        bill.setUnitrate2(ComFunc.NullToZero(String.valueOf(model.getUnitrate2())));
        // Money values go through DecimalUtils.priceToEmptyWithDouble, while the quantity and unit
        // values above use the ComFunc wrappers.
        bill.setPrice(DecimalUtils.priceToEmptyWithDouble(model.getPrice()));
        bill.setTotal(DecimalUtils.priceToEmptyWithDouble(model.getTotal()));
        bill.setDiscount(DecimalUtils.priceToEmptyWithDouble(model.getDiscount()));
        bill.setDiscountprice(DecimalUtils.priceToEmptyWithDouble(model.getDiscountprice()));
        bill.setDiscounttotal(DecimalUtils.priceToEmptyWithDouble(model.getDiscounttotal()));
        bill.setTax(DecimalUtils.priceToEmptyWithDouble(model.getTax()));
        bill.setTaxprice(DecimalUtils.priceToEmptyWithDouble(model.getTaxprice()));
        bill.setTaxtotal(DecimalUtils.priceToEmptyWithDouble(model.getTaxtotal()));
        bill.setTax_total(DecimalUtils.priceToEmptyWithDouble(model.getTax_total()));
        return bill;
    }

    /**
     * Takes a sale detail but maps it through the plain bill filler, so the price, discount and
     * tax fields of detailBill are left untouched. BaseInfoToDetailSaleBill is the path that fills
     * those from the model. The returned object is the same detailBill, typed as its base
     * DetailModel_Bill.
     */
    public static DetailModel_Bill BaseInfoToSalesBill(BaseBillPtypeInfoModel model, DetailModel_SaleBill detailBill) {
        return BaseInfoToDetailBill(model, detailBill);
    }

    /**
     * Same body as BaseInfoToSalesBill: the base mapping on a sale detail, with its money fields
     * left as they were.
     */
    public static DetailModel_Bill BaseInfoToButBill(BaseBillPtypeInfoModel model, DetailModel_SaleBill detailBill) {
        return BaseInfoToDetailBill(model, detailBill);
    }

    /**
     * Runs the shared base mapping first and then adds the three check-specific quantities. The
     * base call's return value is dropped because it fills bill in place.
     */
    public static DetailModel_CheckBill BaseInfoToCheckBill(BaseBillPtypeInfoModel model, DetailModel_CheckBill bill) {
        BaseInfoToDetailBill(model, bill);

        bill.setPaperqty(ComFunc.NullToString(model.getPaperqty()));
        bill.setBasepaperqty(ComFunc.NullToString(model.getBasepaperqty()));
        bill.setMarketableqty(ComFunc.NullToString(model.getMarketableqty()));

        return bill;
    }

    /**
     * Builds a new config from the given one. Passing bctypeId and ktypeId to the constructor and
     * then assigning them again leaves the same two values. Only the fields listed here are
     * copied; anything else on the new object is whatever the constructor sets. A null argument
     * fails on the first field read.
     */
    public static BaseListBillConfigModel getConfigModel(BaseListBillConfigModel currentGoodsConfigModel) {

        BaseListBillConfigModel configModel = new BaseListBillConfigModel(currentGoodsConfigModel.bctypeId, currentGoodsConfigModel.ktypeId);
        configModel.bctypeId = currentGoodsConfigModel.bctypeId;
        configModel.ktypeId = currentGoodsConfigModel.ktypeId;
        configModel.isShowPrice = currentGoodsConfigModel.isShowPrice; //价格显示
        configModel.isInputNegativeQty = currentGoodsConfigModel.isInputNegativeQty;//数量录入控制
        configModel.storageunit = currentGoodsConfigModel.storageunit;//库位
        configModel.billType = currentGoodsConfigModel.billType;
        configModel.hasPriceLimit = currentGoodsConfigModel.hasPriceLimit;// 售价超限
        configModel.hasModifyPriceLimit = currentGoodsConfigModel.hasModifyPriceLimit;// 售价修改超限
        configModel.priceLable = currentGoodsConfigModel.priceLable;//标题价格标签
        configModel.deadLineDate = currentGoodsConfigModel.deadLineDate;  //截止日期
        configModel.billName=currentGoodsConfigModel.billName;  //设置单据名称
        configModel.showKtype=currentGoodsConfigModel.showKtype;
        configModel.ptypeid=currentGoodsConfigModel.ptypeid;
        configModel.kfullname=currentGoodsConfigModel.kfullname;
        configModel.hideBlockNo=currentGoodsConfigModel.hideBlockNo;
        configModel.hideSN=currentGoodsConfigModel.hideSN;
        configModel.hideDiscount=currentGoodsConfigModel.hideDiscount;
        configModel.hideTax = currentGoodsConfigModel.hideTax;
        configModel.isShowGift = currentGoodsConfigModel.isShowGift;
        return configModel;
    }

    /**
     * Creates a new selection model from the pick model. stockqty is taken from the source's
     * allqty, once near the top and again near the end with the same value, so the source's own
     * stockqty never reaches the selection. Example: allqty 12 and stockqty 5 give a selection
     * stockqty of 12. unit1 to unit3, the unit rates and the block list are not carried over.
     */
    public static SelectPtypeModelFrom300 toSelectForBug(BaseBillPtypeInfoModel selectPtypeModel) {
        SelectPtypeModelFrom300 ptype = new SelectPtypeModelFrom300();

        ptype.setTypeid(selectPtypeModel.getTypeid());
        ptype.setUsercode(selectPtypeModel.getUsercode());
        ptype.setFullname(selectPtypeModel.getFullname());
        ptype.setStandard(selectPtypeModel.getStandard());
        ptype.setType(selectPtypeModel.getType());
        ptype.setStockqty(selectPtypeModel.getAllqty());
        ptype.setKtypeid(selectPtypeModel.getKtypeid());
        ptype.setKfullname(selectPtypeModel.getKfullname());
        ptype.setBlockno(selectPtypeModel.getBlockno());
        ptype.setProdate(selectPtypeModel.getProdate());
        ptype.setGift(selectPtypeModel.getGift());

        // Price, discount and tax values are copied as raw getter results, with none of the
        // DecimalUtils handling the sale detail filler applies.
        ptype.setPrice(selectPtypeModel.getPrice());
        ptype.setDiscountprice(selectPtypeModel.getDiscountprice());
        ptype.setTaxprice(selectPtypeModel.getTaxprice());
        ptype.setDiscount(selectPtypeModel.getDiscount());
        ptype.setTotal(selectPtypeModel.getTotal());
        ptype.setDiscounttotal(selectPtypeModel.getDiscounttotal());
        ptype.setTaxtotal(selectPtypeModel.getTaxtotal());
        ptype.setTax_total(selectPtypeModel.getTax_total());
        ptype.setTax(selectPtypeModel.getTax());

        // The serial list is copied into the selection's serial model type.
        ptype.setInputqty(selectPtypeModel.getInputqty());
        // The block model is cleared here and showBlock is set false further down, so each
        // selection starts with neither, whatever the source held. Block number, production date
        // and expiry date still travel as plain fields.
        ptype.setBlockModel(null);
        // getSnModels must not return null here, because convertSnModels iterates the list
        // directly. An empty list yields an empty list.
        ptype.setSnModels(convertSnModels(selectPtypeModel.getSnModels(), com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel.class));

        ptype.setQtyauxiliary(selectPtypeModel.getQtyauxiliary());
        ptype.setQtyother(selectPtypeModel.getQtyother());
        ptype.setBarcode(selectPtypeModel.getBarcode());
        ptype.setHasblockno(selectPtypeModel.getHasblockno());
        ptype.setHasserialno(selectPtypeModel.getHasserialno());
        ptype.setUnit(selectPtypeModel.getUnit());
        ptype.setUnitname(selectPtypeModel.getUnitname());
        ptype.setImgurl(selectPtypeModel.getImgurl());
        ptype.setSnrelationdlyorder(selectPtypeModel.getSnrelationdlyorder());
        ptype.setExpiredate(selectPtypeModel.getExpiredate());
        ptype.setProductdate(selectPtypeModel.getProductdate());
        ptype.setPaperqty(selectPtypeModel.getPaperqty());
        ptype.setBasepaperqty(selectPtypeModel.getBasepaperqty());

        ptype.setShowBlock(false);
        ptype.setStockqty(selectPtypeModel.getAllqty());

        return ptype;
    }

    /**
     * Writes the selection's values back into the given pick model and returns that same instance.
     * allqty receives the selection's stockqty, undoing the allqty-to-stockqty move of
     * toSelectForBug, and the pick model's own stockqty is not written. Unit labels, unit rates,
     * the block list and the state flags of the pick model stay as they were.
     */
    public static  BaseBillPtypeInfoModel toSelectCallBackForBug(BaseBillPtypeInfoModel selectPtypeModel, SelectPtypeModelFrom300 ptype) {
        selectPtypeModel.setTypeid(ptype.getTypeid());
        selectPtypeModel.setUsercode(ptype.getUsercode());
        selectPtypeModel.setFullname(ptype.getFullname());
        selectPtypeModel.setStandard(ptype.getStandard());
        selectPtypeModel.setType(ptype.getType());
        selectPtypeModel.setAllqty(ptype.getStockqty());
        selectPtypeModel.setKtypeid(ptype.getKtypeid());
        selectPtypeModel.setKfullname(ptype.getKfullname());
        selectPtypeModel.setBlockno(ptype.getBlockno());
        selectPtypeModel.setProdate(ptype.getProdate());
        selectPtypeModel.setGift(ptype.getGift());

        selectPtypeModel.setPrice(ptype.getPrice());
        selectPtypeModel.setDiscountprice(ptype.getDiscountprice());
        selectPtypeModel.setTaxprice(ptype.getTaxprice());
        selectPtypeModel.setDiscount(ptype.getDiscount());
        selectPtypeModel.setTotal(ptype.getTotal());
        selectPtypeModel.setDiscounttotal(ptype.getDiscounttotal());
        selectPtypeModel.setTaxtotal(ptype.getTaxtotal());
        selectPtypeModel.setTax_total(ptype.getTax_total());
        selectPtypeModel.setTax(ptype.getTax());

        selectPtypeModel.setQtyauxiliary(ptype.getQtyauxiliary());
        selectPtypeModel.setQtyother(ptype.getQtyother());
        selectPtypeModel.setBarcode(ptype.getBarcode());
        selectPtypeModel.setHasblockno(ptype.getHasblockno());
        selectPtypeModel.setHasserialno(ptype.getHasserialno());
        selectPtypeModel.setUnit(ptype.getUnit());
        selectPtypeModel.setUnitname(ptype.getUnitname());
        selectPtypeModel.setImgurl(ptype.getImgurl());
        selectPtypeModel.setProductdate(ptype.getProductdate());
        selectPtypeModel.setPaperqty(ptype.getPaperqty());
        selectPtypeModel.setBasepaperqty(ptype.getBasepaperqty());

        selectPtypeModel.setBlockno(ptype.getBlockno());
        selectPtypeModel.setExpiredate(ptype.getExpiredate());

        // The serial list comes back copied into the pick model's serial model type.
        selectPtypeModel.setSnModels(convertSnModels(ptype.getSnModels(), com.nordenia.wlbbusinesscommon.bill.model.BillSNModel.class));
        selectPtypeModel.setSnrelationdlyorder(ptype.getSnrelationdlyorder());
        selectPtypeModel.setInputqty(ptype.getInputqty());
        return selectPtypeModel;
    }

    /**
     * Makes a new BaseBillPtypeInfoModel from selectPtypeModel. stockqty takes the source's
     * allqty, but allqty itself is never set, so the copy's allqty is whatever the constructor
     * gives. Example: source allqty 12 and stockqty 5 give a copy with stockqty 12 and an unset
     * allqty. The two-argument overload below also writes allqty.
     */
    public static BaseBillPtypeInfoModel ptypeModelToNewPtype(BaseBillPtypeInfoModel selectPtypeModel) {
        BaseBillPtypeInfoModel ptype = new BaseBillPtypeInfoModel();

        ptype.setTypeid(selectPtypeModel.getTypeid());
        ptype.setUsercode(selectPtypeModel.getUsercode());
        ptype.setFullname(selectPtypeModel.getFullname());
        ptype.setStandard(selectPtypeModel.getStandard());
        ptype.setType(selectPtypeModel.getType());
        ptype.setStockqty(selectPtypeModel.getAllqty());
        ptype.setKtypeid(selectPtypeModel.getKtypeid());
        ptype.setKfullname(selectPtypeModel.getKfullname());
        ptype.setBlockno(selectPtypeModel.getBlockno());
        ptype.setProdate(selectPtypeModel.getProdate());
        ptype.setGift(selectPtypeModel.getGift());

        ptype.setPrice(selectPtypeModel.getPrice());
        ptype.setDiscountprice(selectPtypeModel.getDiscountprice());
        ptype.setTaxprice(selectPtypeModel.getTaxprice());
        ptype.setDiscount(selectPtypeModel.getDiscount());
        ptype.setTotal(selectPtypeModel.getTotal());
        ptype.setDiscounttotal(selectPtypeModel.getDiscounttotal());
        ptype.setTaxtotal(selectPtypeModel.getTaxtotal());
        ptype.setTax_total(selectPtypeModel.getTax_total());
        ptype.setTax(selectPtypeModel.getTax());

        ptype.setInputqty(selectPtypeModel.getInputqty());
        ptype.setQtyauxiliary(selectPtypeModel.getQtyauxiliary());
        ptype.setQtyother(selectPtypeModel.getQtyother());
        ptype.setBarcode(selectPtypeModel.getBarcode());
        ptype.setHasblockno(selectPtypeModel.getHasblockno());
        ptype.setHasserialno(selectPtypeModel.getHasserialno());
        ptype.setUnit(selectPtypeModel.getUnit());
        ptype.setUnitname(selectPtypeModel.getUnitname());
        ptype.setImgurl(selectPtypeModel.getImgurl());
        ptype.setProductdate(selectPtypeModel.getProductdate());
        ptype.setPaperqty(selectPtypeModel.getPaperqty());
        ptype.setBasepaperqty(selectPtypeModel.getBasepaperqty());

        // The block list and serial list are passed through their getters with no conversion,
        // because source and target are the same model class. The selection model mapping instead
        // builds a new serial list through Gson.
        ptype.setListBlock(selectPtypeModel.getListBlock());
        ptype.setBlockno(selectPtypeModel.getBlockno());
        ptype.setProdate(selectPtypeModel.getProdate());
        ptype.setSnModels(selectPtypeModel.getSnModels());
        ptype.setSnrelationdlyorder(selectPtypeModel.getSnrelationdlyorder());
        ptype.setExpiredate(selectPtypeModel.getExpiredate());

        ptype.setInputqty(selectPtypeModel.getInputqty());
        ptype.setUnit1(selectPtypeModel.getUnit1());
        ptype.setUnit2(selectPtypeModel.getUnit2());
        ptype.setUnit3(selectPtypeModel.getUnit3());
        ptype.setUnitrate1(selectPtypeModel.getUnitrate1());
        ptype.setUnitrate2(selectPtypeModel.getUnitrate2());

        // recortcount and the flags below are copied only between BaseBillPtypeInfoModel
        // instances. None of the selection model or detail-bill mappings in this class read or
        // write them.
        ptype.setRecortcount(selectPtypeModel.getRecortcount());

        ptype.setHasShow(selectPtypeModel.isHasShow());
        ptype.setHasOpened(selectPtypeModel.isHasOpened());
        ptype.setHasClickAdd(selectPtypeModel.isHasClickAdd());
        ptype.setBeforText(selectPtypeModel.getBeforText());
        ptype.setInputQtyAll(selectPtypeModel.getInputQtyAll());
        ptype.setModifyNumber(selectPtypeModel.isModifyNumber());

        return ptype;
    }

    /**
     * Applies the same mapping into the caller's ptype and returns it. Any field not listed keeps
     * its earlier value in ptype, so the result mixes the source's data with what ptype already
     * held.
     */
    public static BaseBillPtypeInfoModel ptypeModelToNewPtype(BaseBillPtypeInfoModel selectPtypeModel, BaseBillPtypeInfoModel ptype) {
        ptype.setTypeid(selectPtypeModel.getTypeid());
        ptype.setUsercode(selectPtypeModel.getUsercode());
        ptype.setFullname(selectPtypeModel.getFullname());
        ptype.setStandard(selectPtypeModel.getStandard());
        ptype.setType(selectPtypeModel.getType());
        ptype.setStockqty(selectPtypeModel.getAllqty());
        ptype.setKtypeid(selectPtypeModel.getKtypeid());
        ptype.setKfullname(selectPtypeModel.getKfullname());
        ptype.setBlockno(selectPtypeModel.getBlockno());
        ptype.setProdate(selectPtypeModel.getProdate());
        ptype.setGift(selectPtypeModel.getGift());

        ptype.setPrice(selectPtypeModel.getPrice());
        ptype.setDiscountprice(selectPtypeModel.getDiscountprice());
        ptype.setTaxprice(selectPtypeModel.getTaxprice());
        ptype.setDiscount(selectPtypeModel.getDiscount());
        ptype.setTotal(selectPtypeModel.getTotal());
        ptype.setDiscounttotal(selectPtypeModel.getDiscounttotal());
        ptype.setTaxtotal(selectPtypeModel.getTaxtotal());
        ptype.setTax_total(selectPtypeModel.getTax_total());
        ptype.setTax(selectPtypeModel.getTax());

        ptype.setInputqty(selectPtypeModel.getInputqty());
        ptype.setQtyauxiliary(selectPtypeModel.getQtyauxiliary());
        ptype.setQtyother(selectPtypeModel.getQtyother());
        ptype.setBarcode(selectPtypeModel.getBarcode());
        ptype.setHasblockno(selectPtypeModel.getHasblockno());
        ptype.setHasserialno(selectPtypeModel.getHasserialno());
        ptype.setUnit(selectPtypeModel.getUnit());
        ptype.setUnitname(selectPtypeModel.getUnitname());
        ptype.setImgurl(selectPtypeModel.getImgurl());
        ptype.setProductdate(selectPtypeModel.getProductdate());
        ptype.setPaperqty(selectPtypeModel.getPaperqty());
        ptype.setBasepaperqty(selectPtypeModel.getBasepaperqty());

        ptype.setListBlock(selectPtypeModel.getListBlock());
        ptype.setBlockno(selectPtypeModel.getBlockno());
        ptype.setProdate(selectPtypeModel.getProdate());
        ptype.setSnModels(selectPtypeModel.getSnModels());
        ptype.setSnrelationdlyorder(selectPtypeModel.getSnrelationdlyorder());
        ptype.setExpiredate(selectPtypeModel.getExpiredate());

        ptype.setInputqty(selectPtypeModel.getInputqty());
        ptype.setUnit1(selectPtypeModel.getUnit1());
        ptype.setUnit2(selectPtypeModel.getUnit2());
        ptype.setUnit3(selectPtypeModel.getUnit3());
        ptype.setUnitrate1(selectPtypeModel.getUnitrate1());
        ptype.setUnitrate2(selectPtypeModel.getUnitrate2());

        // Unlike the one-argument overload, allqty is copied too. A source with allqty 12 and
        // stockqty 5 leaves the target with stockqty 12 and allqty 12.
        ptype.setAllqty(selectPtypeModel.getAllqty());

        ptype.setRecortcount(selectPtypeModel.getRecortcount());

        ptype.setHasShow(selectPtypeModel.isHasShow());
        ptype.setHasOpened(selectPtypeModel.isHasOpened());
        ptype.setHasClickAdd(selectPtypeModel.isHasClickAdd());
        ptype.setBeforText(selectPtypeModel.getBeforText());
        ptype.setInputQtyAll(selectPtypeModel.getInputQtyAll());
        ptype.setModifyNumber(selectPtypeModel.isModifyNumber());

        return ptype;
    }

    /**
     * 序列号列表转换为另一序列号模型（字段相同）
     */
    private static <T> ArrayList<T> convertSnModels(ArrayList<?> snModels, Class<T> type) {
        // Builds a fresh list of the target type. Each element is serialized to JSON by Gson and
        // parsed back as type, so values move by matching field names. Fields the target class
        // lacks are dropped, and target fields missing from the JSON are not set. The elements are
        // new objects, so later edits to the result do not reach the source elements.
        ArrayList<T> list = new ArrayList<>();
        // One Gson instance serves every element of the call. A null list makes the for-each throw
        // NullPointerException, and a null element serializes to the JSON literal null and comes
        // back as a null entry.
        Gson gson = new Gson();
        for (Object snModel : snModels)
            list.add(gson.fromJson(gson.toJson(snModel), type));
        // Order and size match the input: element i of the result is built from element i of
        // snModels.
        return list;
    }
}
