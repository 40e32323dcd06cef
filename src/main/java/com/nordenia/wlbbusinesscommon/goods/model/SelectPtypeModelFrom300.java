/*
 * Serializable data holder for one selected product row, carrying identity, stock, warehouse,
 * batch, date, unit, quantity, serial-number and gift values on top of the fields inherited from
 * Model_WithPrice. Almost every String getter returns "" instead of null, so callers never
 * null-check text fields, but they also cannot tell an unset value from an empty one. The
 * object-valued fields behave differently: getSnModels substitutes a fresh empty list, and
 * getBlockModel can return null. The setters do no validation or parsing, so quantities and dates
 * stay exactly as the caller supplied them.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import com.nordenia.wlbbusinesscommon.baseinfo.Model_WithPrice;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class is Serializable, every non-null field must also be serializable when an
 * instance is serialized; a BillSNModel list entry or a BlockModel that is not serializable makes
 * serialization throw.
 */
public class SelectPtypeModelFrom300 extends Model_WithPrice implements Serializable {
    private String  productdate;
     private String expiredate;
     /**
      * Quantities are kept as strings, so any arithmetic on them needs the caller to parse them
      * first, and "" must be handled as the unset case.
      */
     private String basepaperqty;
     private String paperqty;
     private String usercode;
     private String standard;
     private String type;
     private String barcode;
     private String stockqty;
     private String ktypeid;
     private String kfullname;
     private String blockno;
     /**
      * prodate is stored separately from productdate, and each has its own getter and setter, so
      * setting one leaves the other unchanged.
      */
     private String prodate;

    public boolean isShowBlock() {
        return showBlock;
    }

    public void setShowBlock(boolean showBlock) {
        this.showBlock = showBlock;
    }

    /**
     * A primitive that defaults to false, so it never needs the null-to-empty handling that the
     * String fields get.
     */
    private boolean showBlock;
     private String qtyother;

     private String qtyauxiliary;
     private String snrelationdlyorder;
    private String imgurl;
    private String unit;
    private String unitname;
    private int gift;

    public String getBasepaperqty() {
        // Returning "" when the field is null means an unset value and an explicitly empty one
        // look the same to callers; the other String getters follow the same pattern.
        return basepaperqty==null?"":basepaperqty;
    }

    public void setBasepaperqty(String basepaperqty) {
        this.basepaperqty = basepaperqty;
    }

    public String getPaperqty() {
        return paperqty==null?"":paperqty;
    }

    public void setPaperqty(String paperqty) {
        this.paperqty = paperqty;
    }

    public String getExpiredate() {
        return expiredate==null?"":expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getProductdate() {
        return productdate==null?"":productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    /**
     * Flags held as strings instead of booleans; an unset flag reads back as "", not as a false
     * value.
     */
    private String hasserialno;
    private String hasblockno;
     //    含很多条SN记录，所以是一个可变的集合
     private ArrayList<BillSNModel> snModels;


    //商品数组里存的数据
    private GoodsBlockModel.BlockModel blockModel;
     private String typeid;
     private String fullname;

    public String getSnrelationdlyorder() {
        return snrelationdlyorder == null ? "" : snrelationdlyorder;
    }

    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }


    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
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

    public String getHasserialno() {
        return hasserialno == null ? "" : hasserialno;
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    public String getHasblockno() {
        return hasblockno == null ? "" : hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public ArrayList<BillSNModel> getSnModels() {
        // A null field yields a new empty list that is not stored, so entries added to the
        // returned list are lost unless setSnModels has first set a real list.
        return snModels == null ? new ArrayList<BillSNModel>() : snModels;
    }

    public void setSnModels(ArrayList<BillSNModel> snModels) {
        this.snModels = snModels;
    }

    public GoodsBlockModel.BlockModel getBlockModel() {
        // Unlike the other getters, this returns null when no block has been set, so callers must
        // check for it.
        return blockModel;
    }

    public void setBlockModel(GoodsBlockModel.BlockModel blockModel) {
        this.blockModel = blockModel;
    }

    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUsercode() {
        return usercode==null?"":usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFullname() {
        return fullname==null?"":fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStandard() {
        return standard==null?"":standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBarcode() {
        return barcode==null?"":barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStockqty() {
        return stockqty==null?"":stockqty;
    }

    public void setStockqty(String stockqty) {
        this.stockqty = stockqty;
    }

    public String getKtypeid() {
        return ktypeid==null?"":ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname==null?"":kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getBlockno() {
        return blockno==null?"":blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProdate() {
        return prodate==null?"":prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getQtyother() {
        return qtyother==null?"":qtyother;
    }

    public void setQtyother(String qtyother) {
        this.qtyother = qtyother;
    }

    public String getQtyauxiliary() {
        return qtyauxiliary==null?"":qtyauxiliary;
    }

    public void setQtyauxiliary(String qtyauxiliary) {
        this.qtyauxiliary = qtyauxiliary;
    }

    public int getGift() {
        // An int field, so it reads 0 until setGift is called.
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }
}
