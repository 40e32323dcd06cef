/*
 * Holds one product line of a bill: identity and descriptive text, unit and rate strings, batch
 * and serial data, and the numeric price, discount, tax and total fields. Most string getters turn
 * a null field into a fixed default: "" in most cases, and "0", "1" or "false" for a few. List
 * getters return a fresh empty list instead of null. The ten numeric money fields stay in step
 * with a lazily created BillCalc: each calculateBy method copies them in through initCalc, runs
 * one calculation, and copies them back through setSelfCalcValue only when that calculation
 * reports success. Instances sort by position and can be deep-copied through Java serialization,
 * which leaves the transient calculator behind.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bill.model.BillCalc;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Ordering uses position alone, so two lines with the same position compare as 0 even when every
 * other field differs. Serializable is what lets deepCopy work, and it also requires every
 * non-transient field value to be serializable.
 */
public class BaseBillPtypeInfoModel implements Serializable, Comparable<BaseBillPtypeInfoModel> {

    /**
     * Has no null default in its getter, so callers of getBlockModel must handle null themselves.
     */
    private PtypeBlockModel.BlockModel blockModel;
    private String goodsForBlock;
    private String bcustom1;
    private String bcustom2;
    /**
     * Stays null until set; getListPtypeAttr then hands out a new empty list that is not stored,
     * so items added to it are lost unless the list is passed back through the setter.
     */
    private ArrayList<PtypeSelectCustomSaveData> listPtypeAttr;
    private String qtyother;
    private String qtyauxiliary;
    private String snrelationdlyorder;
    private String unit1;
    private String unitrate1;
    private String unit2;
    private String unitrate2;
    private String unit3;
    private int position;
    private String qtybyunit;
    private String qtybyunitname;
    private String pricestring;
    private String custom4;
    private String shelflife;
    private String hascustom4;
    private String allqty; // 可领取数量。
    /**
     * Public, so code that reads the field directly sees null where getPropPtypeSelects would
     * return an empty list.
     */
    public ArrayList<PtypePropModel> propPtypeSelects;
    /**
     * Starts at 1 rather than the int default 0, so a new model reports 1 until setBackground is
     * called.
     */
    private int background = 1;
    private String standard; // 规格
    private String type; // 类形
    private String area; // 产地
    private String imgurl; // 商品图片
    private String hasblockno;
    private String qty;
    private String typeid;
    private String usercode;
    private String fullname;
    private String name;
    private String parid;
    private String sonnum;
    private String pcomment;
    private String unit;
    private String unitname;
    private String barcode;
    private String istaxprice;
    /**
     * The input-side doubles here and below start at 0.0 and have no null handling because they
     * are primitives.
     */
    private double inputtaxprice;
    private String inputprice;
    private int inputunit;
    private String inputunitrate;
    private String inputunitname;
    private String inputbarcode;
    private double inputdiscount;
    private double pricevalue;
    /**
     * Holds further models of this same class; deepCopy serializes these nested entries along with
     * the parent.
     */
    private ArrayList<BaseBillPtypeInfoModel> listBlock;
    private int recortcount;
    private String kfullname;
    private String ktypeid;
    private boolean checked;
    private String stockqty;
    private String expiredate;
    private String hasserialno;
    private String marketableqty;
    private String paperqty;
    private String hasprops;
    private String multAll;
    private String unitrate;
    private String blockno; // 批次编号
    private String prodate; // 生产日期(有效期编号)
    private String productdate; // 生产日期(编号)
    private String basepaperqty;

    /**
     * Plain int flag-like value; it defaults to 0 and nothing in this class interprets it.
     */
    private int gift;
    private boolean showBlock;
    private ArrayList<BillSNModel> snModels;
    private boolean hasOpened;
    /**
     * total, tax_total, price, discount, discountprice, tax, discounttotal, taxprice, taxtotal and
     * inputqty are the ten fields exchanged with BillCalc; hasShow sits among them but takes no
     * part in the calculation.
     */
    private double total;
    private double tax_total;
    private double price;
    private double discount;
    private double discountprice;
    private double tax;
    private boolean hasShow;
    private double discounttotal;
    private double taxprice;
    private double taxtotal;
    private double inputqty;
    /**
     * Public; setSelfCalcValue sets it to true after a successful calculation, and nothing in the
     * calculation methods sets it back to false. Only setHascalculated or a direct write clears
     * it.
     */
    public boolean hasCalculated = false;

    /**
     * The two default-warehouse fields are separate from ktypeid and kfullname; nothing in this
     * class copies one pair into the other.
     */
    private String defaultktypeid;
    private String defaultkfullname;

    public String getQtybyunit() {
        // A null field becomes "" here, but the field itself stays null, so serialization and
        // deepCopy still carry null.
        return qtybyunit == null?"":qtybyunit;
    }

    public void setQtybyunit(String qtybyunit) {
        this.qtybyunit = qtybyunit;
    }

    public String getQtybyunitname() {
        return qtybyunitname == null?"":qtybyunitname;
    }

    public void setQtybyunitname(String qtybyunitname) {
        this.qtybyunitname = qtybyunitname;
    }

    public String getPricestring() {
        return pricestring == null?"":pricestring;
    }

    public void setPricestring(String pricestring) {
        this.pricestring = pricestring;
    }

    public String getGoodsForBlock() {
        return goodsForBlock == null ? "" : goodsForBlock;
    }

    public void setGoodsForBlock(String goodsForBlock) {
        this.goodsForBlock = goodsForBlock;
    }

    public boolean isModifyNumber() {
        // Reads modifyNumber, which is declared further down; Java allows methods to use fields
        // declared later in the class.
        return modifyNumber;
    }

    public void setModifyNumber(boolean modifyNumber) {
        this.modifyNumber = modifyNumber;
    }

    /**
     * 开单时,本次开单序列号数量
     */
    private String inputQtyAll;
    private boolean hasClickAdd = false;
    /**
     * 是否需要修改商品数量
     */
    private boolean modifyNumber = false;

    public String getInputQtyAll() {
        // Only null maps to "0"; an empty string is returned unchanged, so a caller that parses
        // the result must still handle "".
        return inputQtyAll == null ? "0" : inputQtyAll;
    }

    public void setInputQtyAll(String inputQtyAll) {
        this.inputQtyAll = inputQtyAll;
    }

    private String beforText;

    public String getBeforText() {
        // Same rule as getInputQtyAll: null gives "0", but "" passes through as is.
        return beforText == null ? "0" : beforText;
    }

    public void setBeforText(String beforText) {
        this.beforText = beforText;
    }

    public boolean isHasClickAdd() {
        return hasClickAdd;
    }

    public void setHasClickAdd(boolean hasClickAdd) {
        this.hasClickAdd = hasClickAdd;
    }

    public ArrayList<BillSNModel> getSnModels() {
        // The empty list returned for a null field is not stored, so adding serial models to it
        // has no effect on this object until setSnModels is called.
        return snModels == null ? new ArrayList<>() : snModels;
    }

    public void setSnModels(ArrayList<BillSNModel> snModels) {
        this.snModels = snModels;
    }

    public boolean isHasOpened() {
        return hasOpened;
    }

    public void setHasOpened(boolean hasOpened) {
        this.hasOpened = hasOpened;
    }

    public ArrayList<BaseBillPtypeInfoModel> getListBlock() {
        // Returns a new, unstored list when listBlock is null; for example, calling
        // getListBlock().add(x) on a fresh model leaves listBlock null.
        return listBlock == null ? new ArrayList<>() : listBlock;
    }

    public void setListBlock(ArrayList<BaseBillPtypeInfoModel> listBlock) {
        this.listBlock = listBlock;
    }

    public int getRecortcount() {
        return recortcount;
    }

    public void setRecortcount(int recortcount) {
        this.recortcount = recortcount;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getUnit1() {
        return unit1 == null ? "" : unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getUnit2() {
        return unit2 == null ? "" : unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getUnitrate1() {
        // Defaults to "0" rather than "", unlike most string getters here, so a numeric parse of
        // an unset rate yields zero instead of failing on an empty string.
        return unitrate1 == null ? "0" : unitrate1;
    }

    public void setUnitrate1(String unitrate1) {
        this.unitrate1 = unitrate1;
    }

    public String getUnit3() {
        return unit3 == null ? "" : unit3;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public String getUnitrate2() {
        return unitrate2 == null ? "0" : unitrate2;
    }

    public void setUnitrate2(String unitrate2) {
        this.unitrate2 = unitrate2;
    }

    public ArrayList<PtypePropModel> getPropPtypeSelects() {
        // Same fresh-list rule as the other list getters; code that writes the public field
        // directly skips this default.
        return propPtypeSelects == null ? new ArrayList<>() : propPtypeSelects;
    }

    public void setPropPtypeSelects(ArrayList<PtypePropModel> propPtypeSelects) {
        this.propPtypeSelects = propPtypeSelects;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getStandard() {
        return standard == null ? "" : standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAllqty() {
        return allqty == null ? "" : allqty;
    }

    public void setAllqty(String allqty) {
        this.allqty = allqty;
    }

    public String getHasblockno() {
        return hasblockno == null ? "" : hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public String getQty() {
        return qty == null ? "" : qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUsercode() {
        return usercode == null ? "" : usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParid() {
        return parid == null ? "" : parid;
    }

    public void setParid(String parid) {
        this.parid = parid;
    }

    public String getSonnum() {
        return sonnum == null ? "" : sonnum;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
    }

    public String getPcomment() {
        return pcomment == null ? "" : pcomment;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment;
    }

    public String getUnit() {
        // The only getter that falls back to "1"; an unset unit therefore reads as "1" while
        // unitname reads as "".
        return unit == null ? "1" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitname() {
        return unitname == null ? "" : unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getIstaxprice() {
        return istaxprice == null ? "" : istaxprice;
    }

    public void setIstaxprice(String istaxprice) {
        this.istaxprice = istaxprice;
    }

    public double getInputtaxprice() {
        return inputtaxprice;
    }

    public void setInputtaxprice(double inputtaxprice) {
        this.inputtaxprice = inputtaxprice;
    }

    public String getInputprice() {
        return inputprice == null ? "" : inputprice;
    }

    public void setInputprice(String inputprice) {
        this.inputprice = inputprice;
    }

    public int getInputunit() {
        return inputunit;
    }

    public void setInputunit(int inputunit) {
        this.inputunit = inputunit;
    }

    public String getInputunitrate() {
        return inputunitrate == null ? "" : inputunitrate;
    }

    public void setInputunitrate(String inputunitrate) {
        this.inputunitrate = inputunitrate;
    }

    public String getInputunitname() {
        return inputunitname == null ? "" : inputunitname;
    }

    public void setInputunitname(String inputunitname) {
        this.inputunitname = inputunitname;
    }

    public String getInputbarcode() {
        return inputbarcode == null ? "" : inputbarcode;
    }

    public void setInputbarcode(String inputbarcode) {
        this.inputbarcode = inputbarcode;
    }

    public double getInputdiscount() {
        return inputdiscount;
    }

    public void setInputdiscount(double inputdiscount) {
        this.inputdiscount = inputdiscount;
    }

    public double getPricevalue() {
        return pricevalue;
    }

    public void setPricevalue(double pricevalue) {
        this.pricevalue = pricevalue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getStockqty() {
        return stockqty == null ? "" : stockqty;
    }

    public void setStockqty(String stockqty) {
        this.stockqty = stockqty;
    }

    public String getExpiredate() {
        return expiredate == null ? "" : expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getHasserialno() {
        return hasserialno == null ? "" : hasserialno;
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    public String getMarketableqty() {
        return marketableqty == null ? "" : marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getPaperqty() {
        return paperqty == null ? "" : paperqty;
    }

    public void setPaperqty(String paperqty) {
        this.paperqty = paperqty;
    }

    public String getHasprops() {
        // Both null and "" become "false", and any other value is lowercased, so "True" is
        // returned as "true" and callers can compare against lowercase text.
        return StringUtils.isNullOrEmpty(hasprops) ? "false" : hasprops.toLowerCase();
    }

    public void setHasprops(String hasprops) {
        this.hasprops = hasprops;
    }

    public String getMultAll() {
        return multAll == null ? "" : multAll;
    }

    public void setMultAll(String multAll) {
        this.multAll = multAll;
    }

    public String getUnitrate() {
        return unitrate == null ? "" : unitrate;
    }

    public void setUnitrate(String unitrate) {
        this.unitrate = unitrate;
    }

    public String getBlockno() {
        return blockno == null ? "" : blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProdate() {
        return prodate == null ? "" : prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getProductdate() {
        return productdate == null ? "" : productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getBasepaperqty() {
        return basepaperqty == null ? "" : basepaperqty;
    }

    public void setBasepaperqty(String basepaperqty) {
        this.basepaperqty = basepaperqty;
    }

    public String getQtyother() {
        return qtyother == null ? "" : qtyother;
    }

    public void setQtyother(String qtyother) {
        this.qtyother = qtyother;
    }

    public String getQtyauxiliary() {
        return qtyauxiliary == null ? "" : qtyauxiliary;
    }

    public void setQtyauxiliary(String qtyauxiliary) {
        this.qtyauxiliary = qtyauxiliary;
    }

    public String getSnrelationdlyorder() {
        // Both null and "" become "0", unlike getters that check only for null.
        return StringUtils.isNullOrEmpty(snrelationdlyorder) ? "0" : snrelationdlyorder;
    }

    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public boolean isShowBlock() {
        return showBlock;
    }

    public void setShowBlock(boolean showBlock) {
        this.showBlock = showBlock;
    }

    public PtypeBlockModel.BlockModel getBlockModel() {
        return blockModel;
    }

    public void setBlockModel(PtypeBlockModel.BlockModel blockModel) {
        this.blockModel = blockModel;
    }

    @Override
    public int compareTo(BaseBillPtypeInfoModel o) {
        // Integer.compare gives a negative result when this position is smaller, for example 3
        // against 7, so sorting puts position 3 first. Equal positions return 0.
        return Integer.compare(this.position, o.position);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(double discountprice) {
        this.discountprice = discountprice;
    }

    public double getTaxprice() {
        return taxprice;
    }

    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDiscounttotal() {
        return discounttotal;
    }

    public void setDiscounttotal(double discounttotal) {
        this.discounttotal = discounttotal;
    }

    public double getTaxtotal() {
        return taxtotal;
    }

    public void setTaxtotal(double taxtotal) {
        this.taxtotal = taxtotal;
    }

    public double getTax_total() {
        return tax_total;
    }

    public void setTax_total(double tax_total) {
        this.tax_total = tax_total;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getInputqty() {
        return new BigDecimal(inputqty).doubleValue();
    }

    public void setInputqty(double inputqty) {
        this.inputqty = inputqty;
    }

    /**
     * The getter and setter names use a lowercase c while the field is hasCalculated; they still
     * read and write that same public field.
     */
    public boolean getHascalculated() {
        return hasCalculated;
    }

    public void setHascalculated(boolean hascalculated) {
        this.hasCalculated = hascalculated;
    }

    public String getBcustom1() {
        // Only null maps to "false"; an empty string is returned as "".
        return bcustom1 == null ? "false" : bcustom1;
    }

    public void setBcustom1(String bcustom1) {
        this.bcustom1 = bcustom1;
    }

    public String getBcustom2() {
        return bcustom2 == null ? "false" : bcustom2;
    }

    public void setBcustom2(String bcustom2) {
        this.bcustom2 = bcustom2;
    }

    private String propname1;
    private String propname2;
    private String propid1;
    private String propid2;

    public String getPropname1() {
        return propname1 == null ? "" : propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1;
    }

    public String getPropname2() {
        return propname2 == null ? "" : propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2;
    }

    public String getPropid1() {
        return propid1 == null ? "" : propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1;
    }

    public String getPropid2() {
        return propid2 == null ? "" : propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
    }

    public ArrayList<PtypeSelectCustomSaveData> getListPtypeAttr() {
        return listPtypeAttr == null ? new ArrayList<>() : listPtypeAttr;
    }

    public void setListPtypeAttr(ArrayList<PtypeSelectCustomSaveData> listPtypeAttr) {
        this.listPtypeAttr = listPtypeAttr;
    }

    public String getCustom4() {
        return custom4 == null ? "" : custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    /**
     * The accessor names use HasCustom4 while the field is hascustom4; they still operate on that
     * field.
     */
    public String getHasCustom4() {
        return hascustom4 == null ? "" : hascustom4;
    }

    public void setHasCustom4(String hascustom4) {
        this.hascustom4 = hascustom4;
    }

    public String getShelflife() {
        return shelflife == null ? "" : shelflife;
    }

    public void setShelfLife(String shelflife) {
        this.shelflife = shelflife;
    }

    //region 默认仓库
    public String getDefaultktypeid() {
        // Null and empty both come back as "", so the result is the same as a null-to-empty
        // default.
        return StringUtils.isNullOrEmpty(defaultktypeid) ? "" : defaultktypeid;
    }

    public void setDefaultktypeid(String defaultktypeid) {
        this.defaultktypeid = defaultktypeid;
    }

    public String getDefaultkfullname() {
        // Same null-or-empty to "" rule as getDefaultktypeid.
        return StringUtils.isNullOrEmpty(defaultkfullname) ? "" : defaultkfullname;
    }

    public void setDefaultkfullname(String defaultkfullname) {
        this.defaultkfullname = defaultkfullname;
    }

    //endregion

    //region 计算类
    private transient BillCalc calc;

    /**
     * 根据price计算
     */
    public boolean calculateByPrice(Context context) {
        // calc is transient, so after deserialization or deepCopy it is null; initCalc creates it
        // on first use and then loads all ten numeric fields before the calculation runs.
        initCalc();
        // When the calculation returns false, the model's fields are left as they were, and
        // hasCalculated is not changed.
        boolean result = calc.calculateByPrice(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 根据price计算
     */
    public boolean calculateByPrice(Context context, boolean needShowHint) {
        initCalc();
        // needShowHint is passed straight through to BillCalc; the one-argument overload leaves
        // that choice to BillCalc's own one-argument method.
        boolean result = calc.calculateByPrice(context, needShowHint);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByinputqty(Context context) {
        initCalc();
        // Delegates to alwaysCalculateByinputqty rather than a method named after inputqty alone;
        // results are copied back only on true, as in every other calculation here.
        boolean result = calc.alwaysCalculateByinputqty(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByinputqty(Context context, boolean needShowHint) {
        initCalc();
        // Same as the overload above, with needShowHint forwarded to BillCalc.
        boolean result = calc.alwaysCalculateByinputqty(context, needShowHint);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTotal(Context context) {
        initCalc();
        // Treats total as the driving input; the other nine fields are still sent in so BillCalc
        // has the full current state.
        boolean result = calc.calculateByTotal(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByDiscount(Context context) {
        initCalc();
        // Discount-driven calculation; on failure the local discount and its dependent values stay
        // unchanged.
        boolean result = calc.calculateByDiscount(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 用折后单价计算
     */
    public boolean calculateByDiscountPrice(Context context) {
        initCalc();
        // Driven by discountprice; the copy-back covers every field, so values BillCalc did not
        // touch are written back with what initCalc sent in.
        boolean result = calc.calculateByDiscountPrice(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByDiscountTotal(Context context) {
        initCalc();
        // Driven by discounttotal, following the same load, run and copy-back-on-success sequence.
        boolean result = calc.calculateByDiscountTotal(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTax(Context context) {
        initCalc();
        // Driven by tax; taxprice, taxtotal and tax_total are refreshed only if BillCalc reports
        // success.
        boolean result = calc.calculateByTax(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 含税单价改变
     */
    public boolean calculateByTaxPrice(Context context) {
        initCalc();
        // Passes true for needShowHint, unlike calculateByPrice(Context), which calls BillCalc's
        // one-argument form instead.
        boolean result = calc.calculateByTaxPrice(context, true);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    /**
     * 含税单价改变
     */
    public boolean calculateByTaxPrice(Context context, boolean needShowHint) {
        initCalc();
        // Two-argument form with needShowHint supplied by the caller.
        boolean result = calc.calculateByTaxPrice(context, needShowHint);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTaxTotal(Context context) {
        initCalc();
        // Uses taxtotal, which is a separate field from tax_total; the two are loaded and copied
        // back independently.
        boolean result = calc.calculateByTaxTotal(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    public boolean calculateByTax_Total(Context context) {
        initCalc();
        // Drives the calculation from tax_total instead of taxtotal.
        boolean result = calc.calculateByTax_Total(context);
        if (result) {
            setSelfCalcValue();
        }
        return result;
    }

    private void initCalc() {
        // The calculator is created once per instance and reused by every later calculation call.
        if (calc == null) {
            calc = new BillCalc();
        }
        // The quantity sent in is the double inputqty field, not the qty string (the stock), and
        // the result comes back into inputqty.
        calc.setInputqty(inputqty);
        // All ten values are pushed on every call, so values left in calc by an earlier failed run
        // are overwritten before the next calculation.
        calc.setPrice(price);
        calc.setTotal(total);
        calc.setDiscount(discount);
        calc.setDiscountprice(discountprice);
        calc.setDiscounttotal(discounttotal);
        calc.setTax(tax);
        calc.setTaxprice(taxprice);
        calc.setTaxtotal(taxtotal);
        calc.setTax_total(tax_total);
    }

    private void setSelfCalcValue() {
        // Always true on the calculation paths here because initCalc runs first; the check only
        // matters if this were called before any calculation.
        if (calc != null) {
            // Every field is overwritten from calc, including the ones the chosen calculation did
            // not target, so the model mirrors the calculator's whole state.
            inputqty = calc.getInputqty();
            price = calc.getPrice();
            total = calc.getTotal();
            discount = calc.getDiscount();
            discountprice = calc.getDiscountprice();
            discounttotal = calc.getDiscounttotal();
            tax = calc.getTax();
            taxprice = calc.getTaxprice();
            taxtotal = calc.getTaxtotal();
            tax_total = calc.getTax_total();
            // Marks the model as calculated only after a successful copy-back.
            hasCalculated = true;
        }
    }
    //endregion

    /**
     * 深拷贝
     */
    public static BaseBillPtypeInfoModel deepCopy(BaseBillPtypeInfoModel model) {
        // Copies through an in-memory serialization round trip, so nested lists such as listBlock
        // and snModels are copied too, and the transient calc is not.
        try {
            // 序列化
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            // Throws NotSerializableException if any reachable non-transient field holds an object
            // that is not Serializable; the catch below then takes over. A null model is written
            // as a null reference.
            oo.writeObject(model);

            // 反序列化
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            // For a null argument the stream yields null, so deepCopy(null) returns null rather
            // than a blank model.
            return (BaseBillPtypeInfoModel) (oi.readObject());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is printed and answered with a brand-new default model, so a failed
            // copy looks like an empty line item, with "" names and 0 quantities, rather than
            // null.
            return new BaseBillPtypeInfoModel();
        }
    }
}
