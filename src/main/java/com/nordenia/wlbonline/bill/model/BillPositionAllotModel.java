/*
 * One bill line for a position allotment: product fields, a ktype, two position id and name pairs,
 * unit names and rates, quantities and a list of serial-number models. The constructor sets every
 * string to an empty string, both unit rates to 1 and every other number to 0, so getters return
 * no null until a setter stores one. clearPtypeInfo resets the product part to those same defaults
 * but keeps the ktype and positions. clone builds a new instance and copies the values across
 * through the setters.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BillPositionAllotModel implements Serializable {

    /**
     * Set only through setRowno; the constructor sets it to 0 and clone leaves the copy at 0.
     */
    private int rowno = 0;

    /**
     * Product fields; the constructor and clearPtypeInfo both set each one to an empty string.
     */
    private String pfullname, ptypeid, pusercode, barcode, standard, type, unitfz, area;
    private String custom1, custom2, custom3, custom4, blockno, producedate, prodate;
    private String pcomment, qtyname, unit1, unit2, unit3, stockqtyname, kfullname, ktypeid;
    /**
     * Two position id and name pairs, positionid with positionname and positionid2 with
     * positionname2; clone copies them and clearPtypeInfo keeps them.
     */
    private String positionid, positionname, positionid2, positionname2;
    private String custom1id,custom2id,custom3value,custom4value,blocknovalue,prodatevalue;//自定义属性下拉的id
    /**
     * Both rates default to 1 in the constructor and in clearPtypeInfo, while every quantity
     * defaults to 0.
     */
    private double unitrate1, unitrate2;
    private double qty, qtyunit1, qtyunit2, qtyunit3, stockqty;
    private int manserialno;

    /**
     * Public and created with the field, so a new model starts with an empty list rather than
     * null; the list returned by clone holds the same elements.
     */
    public ArrayList<BillPositionAllotSNModel> snList = new ArrayList<BillPositionAllotSNModel>();

    /**
     * The constructor sets it to an empty string, clone copies it, and clearPtypeInfo leaves it
     * unchanged.
     */
    private String shelflife;

    /**
     * Fills every field, so no getter returns null on a new model; a setter that passes null later
     * replaces that default.
     */
    public BillPositionAllotModel(){
        rowno = 0;

        ktypeid = "";
        kfullname = "";
        positionid = "";
        positionname = "";
        positionid2 = "";
        positionname2 = "";
        ptypeid = "";
        pfullname = "";
        pusercode = "";
        barcode = "";
        standard = "";
        type = "";
        unitfz = "";
        area = "";
        custom1id = "";
        custom2id = "";
        custom1 = "";
        custom2 = "";
        custom3 = "";
        custom4 = "";
        custom3value = "";
        custom4value = "";
        blockno = "";
        producedate = "";
        prodate = "";
        blocknovalue = "";
        prodatevalue = "";
        pcomment = "";
        unit1 = "";
        unit2 = "";
        unit3 = "";
        unitrate1 = 1;
        unitrate2 = 1;
        qtyname = "";
        qtyunit1 = 0;
        qtyunit2 = 0;
        qtyunit3 = 0;
        qty = 0;
        stockqtyname = "";
        stockqty = 0;
        manserialno = 0;
        shelflife = "";
    }

    /**
     * Not copied by clone, so a cloned line reads as row 0.
     */
    public int getRowno() { return rowno; }

    public void setRowno(int rowno) { this.rowno = rowno; }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitfz() {
        return unitfz;
    }

    public void setUnitfz(String unitfz) {
        this.unitfz = unitfz;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getProdate() {
        return prodate;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }

    public String getPcomment() {
        return pcomment;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment;
    }

    public String getQtyname() {
        return qtyname;
    }

    public void setQtyname(String qtyname) {
        this.qtyname = qtyname;
    }

    /**
     * Setting qty does not change qtyunit1 to qtyunit3 or the stock fields, and setting those does
     * not change qty; each must be set separately.
     */
    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getKtypeid() {
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getPositionid() {
        return positionid;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public String getPositionname() {
        return positionname;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public String getPositionid2() {
        return positionid2;
    }

    public void setPositionid2(String positionid2) {
        this.positionid2 = positionid2;
    }

    public String getPositionname2() {
        return positionname2;
    }

    public void setPositionname2(String positionname2) {
        this.positionname2 = positionname2;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getUnit3() {
        return unit3;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public double getUnitrate1() {
        return unitrate1;
    }

    public void setUnitrate1(double unitrate1) {
        this.unitrate1 = unitrate1;
    }

    public double getUnitrate2() {
        return unitrate2;
    }

    public void setUnitrate2(double unitrate2) {
        this.unitrate2 = unitrate2;
    }

    public double getQtyunit1() {
        return qtyunit1;
    }

    public void setQtyunit1(double qtyunit1) {
        this.qtyunit1 = qtyunit1;
    }

    public double getQtyunit3() {
        return qtyunit3;
    }

    public void setQtyunit3(double qtyunit3) {
        this.qtyunit3 = qtyunit3;
    }

    /**
     * custom1id and custom2id sit beside custom1 and custom2. custom3value, custom4value,
     * blocknovalue and prodatevalue sit beside custom3, custom4, blockno and prodate. clone copies
     * both fields of each pair and clearPtypeInfo empties both.
     */
    public String getCustom1id(){
        return custom1id;
    }
    public void setCustom1id(String custom1id){
        this.custom1id = custom1id;
    }
    public String getCustom2id(){
        return custom2id;
    }
    public void setCustom2id(String custom2id){
        this.custom2id = custom2id;
    }

    public String getCustom4value() {
        return custom4value;
    }

    public void setCustom4value(String custom4value) {
        this.custom4value = custom4value;
    }

    public String getCustom3value() {
        return custom3value;
    }

    public void setCustom3value(String custom3value) {
        this.custom3value = custom3value;
    }

    public String getBlocknovalue() {
        return blocknovalue;
    }

    public void setBlocknovalue(String blocknovalue) {
        this.blocknovalue = blocknovalue;
    }

    public String getProdatevalue() {
        return prodatevalue;
    }

    public void setProdatevalue(String prodatevalue) {
        this.prodatevalue = prodatevalue;
    }
    /**
     * An int that defaults to 0 and goes back to 0 in clearPtypeInfo.
     */
    public int getManserialno(){
        return manserialno;
    }
    public void setManserialno(int manserialno){
        this.manserialno = manserialno;
    }
    public double getQtyunit2(){
        return qtyunit2;
    }
    public void setQtyunit2(double qtyunit2){
        this.qtyunit2 = qtyunit2;
    }
    public String getStockqtyname(){
        return stockqtyname;
    }
    public void setStockqtyname(String stockqtyname){
        this.stockqtyname = stockqtyname;
    }
    /**
     * Kept next to stockqtyname; both are reset by clearPtypeInfo, to 0 and to an empty string.
     */
    public double getStockqty(){
        return stockqty;
    }
    public void setStockqty(double stockqty){
        this.stockqty = stockqty;
    }

    /**
     * Returns the product, custom, unit and quantity fields to the constructor defaults, for
     * example unitrate1 back to 1 and qty back to 0. It keeps ktypeid, kfullname, the four
     * position fields, rowno, shelflife and snList unchanged.
     */
    public void clearPtypeInfo(){
        ptypeid = "";
        pfullname = "";
        pusercode = "";
        barcode = "";
        standard = "";
        type = "";
        unitfz = "";
        area = "";
        custom1id = "";
        custom2id = "";
        custom1 = "";
        custom2 = "";
        custom3 = "";
        custom4 = "";
        custom3value = "";
        custom4value = "";
        blockno = "";
        producedate = "";
        prodate = "";
        blocknovalue = "";
        prodatevalue = "";
        pcomment = "";

        unit1 = "";
        unit2 = "";
        unit3 = "";
        unitrate1 = 1;
        unitrate2 = 1;
        qtyname = "";
        qtyunit1 = 0;
        qtyunit2 = 0;
        qtyunit3 = 0;
        qty = 0;
        stockqtyname = "";
        stockqty = 0;
        manserialno = 0;
    }

    /**
     * Does not call super.clone, and the class does not implement Cloneable, so no
     * CloneNotSupportedException can arise. Instead, a model built by the constructor receives
     * each value through its setter.
     */
    @Override
    public BillPositionAllotModel clone(){
        BillPositionAllotModel model = new BillPositionAllotModel();
        model.setKtypeid(getKtypeid());
        model.setKfullname(getKfullname());
        model.setPositionid(getPositionid());
        model.setPositionname(getPositionname());
        model.setPositionid2(getPositionid2());
        model.setPositionname2(getPositionname2());
        model.setPtypeid(getPtypeid());
        model.setPusercode(getPusercode());
        model.setPfullname(getPfullname());
        model.setBarcode(getBarcode());
        model.setStandard(getStandard());
        model.setType(getType());
        model.setUnitfz(getUnitfz());
        model.setArea(getArea());
        model.setCustom1id(getCustom1id());
        model.setCustom2id(getCustom2id());
        model.setCustom3value(getCustom3value());
        model.setCustom4value(getCustom4value());
        model.setBlocknovalue(getBlocknovalue());
        model.setProdatevalue(getProdatevalue());
        model.setCustom1(getCustom1());
        model.setCustom2(getCustom2());
        model.setCustom3(getCustom3());
        model.setCustom4(getCustom4());
        model.setBlockno(getBlockno());
        model.setProducedate(getProducedate());
        model.setProdate(getProdate());
        model.setPcomment(getPcomment());
        model.setUnit1(getUnit1());
        model.setUnit2(getUnit2());
        model.setUnit3(getUnit3());
        model.setUnitrate1(getUnitrate1());
        model.setUnitrate2(getUnitrate2());
        model.setQtyname(getQtyname());
        model.setQtyunit1(getQtyunit1());
        model.setQtyunit2(getQtyunit2());
        model.setQtyunit3(getQtyunit3());
        model.setQty(getQty());
        model.setStockqtyname(getStockqtyname());
        model.setStockqty(getStockqty());
        model.setManserialno(getManserialno());
        model.setShelflife(getShelflife());
        // ArrayList.clone makes a shallow copy, so the new snList holds the same SN model objects;
        // changing one's checked state through the copy also changes the original.
        model.snList.addAll((ArrayList<BillPositionAllotSNModel>)snList.clone());

        return model;
    }

    public String getShelflife() {
        return shelflife;
    }

    /**
     * Accepts null, which replaces the empty default from the constructor and is then copied as
     * null by clone.
     */
    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }
}
