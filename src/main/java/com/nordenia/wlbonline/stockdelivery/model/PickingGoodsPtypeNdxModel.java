/*
 * Carries one goods line of a picking task: product, warehouse, batch, production date, custom
 * fields, ordered and picked quantities, up to three unit names and two conversion rates. String
 * getters turn null into "", except taskid, the two unit rates and manserialnum, which fall back
 * to "0" when null or empty. Quantity helpers first bring an entered amount into base units
 * (unit1) through getBaseQty, which reads each rate through unitrate so that 0 becomes 1. getFZQty
 * and getPickedAssQty then hand that base amount to ComFunc.calculateFZQty for multi-unit text,
 * while getFZ1Qty and getFZ2Qty divide it by a single rate.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PickingGoodsPtypeNdxModel implements Serializable {
    private String errormsg; //": "传入的taskid不存在",
    private String taskid; //: 0,
    private String ptypeid; //": 0,
    private String pusercode; //": 0,
    private String pfullname; //": "葵花油",
    private String barcode; //": "1354",
    private String pstandard; //": "",
    private String ptype; //": "",
    private String unitfz; //": "",
    private String ktypeid; //": 1,
    private String kfullname; //": "仓库1",
    private String blockno; //": "222",
    private String prodate; //": "20180802",
    private String userdefined01; //": "userdefinedvalue01",
    private String userdefined01name; //": "自定义1",
    private String userdefined02; //": "userdefinedvalue02",
    private String userdefined02name; //": "自定义2",
    private String custom3; //": "",
    private String custom4; //": "",
    private String unit1; //": "盒",
    private String unit2; //": "箱",
    private String unit3; //": "件",
    /**
     * Both rates are kept as text and count how many unit1 make one unit2 (unitrate1) or one unit3
     * (unitrate2), since getBaseQty multiplies by them and getFZ1Qty and getFZ2Qty divide by them;
     * arithmetic reads them through unitrate, not through the getters.
     */
    private String unitrate1; //": "800",
    private String unitrate2; //": "3",
    private String manserialnum;
    /**
     * qty is stored as given; pickedqty feeds getPickedAssQty, where 0 means no amount is shown.
     */
    private double qty; //": 990,
    private double pickedqty; //": 0,

    private boolean canedit; //": true,
    private boolean haspicked; //": false,
    private String untilexpiration; //: 0

    public String getErrormsg() {
        return errormsg == null ? "" : errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * Unlike the other id getters, a null or empty task id reads as "0", not "".
     */
    public String getTaskid() {
        return StringUtils.isNullOrEmpty(taskid) ? "0" : taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getPusercode() {
        return pusercode == null ? "" : pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPfullname() {
        return pfullname == null ? "" : pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPstandard() {
        return pstandard == null ? "" : pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype == null ? "" : ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getUnitfz() {
        return unitfz == null ? "" : unitfz;
    }

    public void setUnitfz(String unitfz) {
        this.unitfz = unitfz;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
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

    public String getUserdefined01() {
        return userdefined01 == null ? "" : userdefined01;
    }

    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }

    public String getUserdefined01name() {
        return userdefined01name == null ? "" : userdefined01name;
    }

    public void setUserdefined01name(String userdefined01name) {
        this.userdefined01name = userdefined01name;
    }

    public String getUserdefined02() {
        return userdefined02 == null ? "" : userdefined02;
    }

    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }

    public String getUserdefined02name() {
        return userdefined02name == null ? "" : userdefined02name;
    }

    public void setUserdefined02name(String userdefined02name) {
        this.userdefined02name = userdefined02name;
    }

    public String getCustom3() {
        return custom3 == null ? "" : custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4 == null ? "" : custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getPickedqty() {
        return pickedqty;
    }

    public void setPickedqty(double pickedqty) {
        this.pickedqty = pickedqty;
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

    public String getUnit3() {
        return unit3 == null ? "" : unit3;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public String getUnitrate1() {
        return StringUtils.isNullOrEmpty(unitrate1) ? "0" : unitrate1;
    }

    public void setUnitrate1(String unitrate1) {
        this.unitrate1 = unitrate1;
    }

    public String getUnitrate2() {
        return StringUtils.isNullOrEmpty(unitrate2) ? "0" : unitrate2;
    }

    public void setUnitrate2(String unitrate2) {
        this.unitrate2 = unitrate2;
    }

    public boolean isCanedit() {
        return canedit;
    }

    public void setCanedit(boolean canedit) {
        this.canedit = canedit;
    }

    public boolean isHaspicked() {
        return haspicked;
    }

    public void setHaspicked(boolean haspicked) {
        this.haspicked = haspicked;
    }

    /**
     * Null or empty reads as "0"; any other value is passed through unchanged.
     */
    public String getManserialnum() {
        return StringUtils.isNullOrEmpty(manserialnum) ? "0" : manserialnum;
    }

    public void setManserialnum(String manserialnum) {
        this.manserialnum = manserialnum;
    }

    public String getUntilexpiration() {
        return untilexpiration == null ? "" : untilexpiration;
    }

    public void setUntilexpiration(String untilexpiration) {
        this.untilexpiration = untilexpiration;
    }

    /**
     * Builds the picked amount as text: the formatted pickedqty followed by unit1, then the
     * getFZQty breakdown in parentheses when that breakdown is non-empty. With pickedqty 0 the
     * whole result is "", so a line with nothing picked shows no amount.
     */
    public String getPickedAssQty() {
        if (getPickedqty() != 0) {
            String qty1 = DecimalUtils.qtyToZeroWithDouble(getPickedqty()) + unit1;
            // Unit type "1" makes getBaseQty use multiplier 1, so the picked quantity is treated
            // as already being in base units.
            String qty2 = getFZQty(DecimalUtils.qtyToZeroWithDouble(getPickedqty()),"1");

            return qty1 + (StringUtils.isNullOrEmpty(qty2) ? qty2 : String.format("(%s)", qty2));
        } else {
            return "";
        }
    }

    /**
     * Converts qty of the given unit type to base units, then lets ComFunc.calculateFZQty render
     * it with both rates (each made non-zero by unitrate) and all three unit names.
     */
    public String getFZQty(String qty,String unitType) {
        //1.获取基本单位数量
        String qty1 = getBaseQty(false,qty,unitType);

        return ComFunc.calculateFZQty(DecimalUtils.stringToDouble(qty1),unitrate(unitrate1),unitrate(unitrate2),unit1,unit2,unit3);
    }

    /**
     * A rate that parses to 0 becomes 1, so the multiplications in getBaseQty never zero a
     * quantity and the divisions in getFZ1Qty and getFZ2Qty never divide by 0.
     */
    private double unitrate(String value) {
        double rate = DecimalUtils.stringToDouble(value);
        return rate != 0 ? rate : 1;
    }


    /**
     * 基本单位数量
     *
     * @param isUnit 数量后是否带单位
     * @param qty 当前单位输入数量
     * @param unitType 当前单位
     *
     * @return 基本单位数量
     */

    public String getBaseQty(boolean isUnit, String qty,String unitType) {
        double mqty = DecimalUtils.stringToDouble(qty);
        double rate1 = unitrate(unitrate1);
        double rate2 = unitrate(unitrate2);

        // A zero amount returns "" before any unit check, so callers get empty text rather than a
        // zero count.
        if (mqty == 0) {
            return "";
        }
        // 只有基本单位
        if (!StringUtils.isNullOrEmpty(unit1) && StringUtils.isNullOrEmpty(unit2) && StringUtils.isNullOrEmpty(unit3)) {
            return ComFunc.QtyZeroToEmpty(Double.valueOf(mqty)) + (isUnit ? unit1 : "");
        } else if (!StringUtils.isNullOrEmpty(unit1) && (!StringUtils.isNullOrEmpty(unit2) || !StringUtils.isNullOrEmpty(unit3))) {
            // 有基本单位和辅助单位或者有基本单位和助单位2

            double v = 1;
            // unitType "2" scales by unitrate1 and "3" scales by unitrate2; any other value,
            // including "1", keeps the multiplier at 1. For example, qty "2" with unitType "2" and
            // unitrate1 "800" gives 1600.
            if (unitType.equals("2")) {
                v = rate1;
            } else if (unitType.equals("3")) {
                v = rate2;
            }

            // The product is built from the qty text itself rather than from the parsed mqty, then
            // rounded half-up to ConfigComm.getQtyDigit() places; for example, 2.5 with rate 3
            // gives 7.5 before rounding.
            BigDecimal value = new BigDecimal(qty).multiply(new BigDecimal(v));
            value = value.setScale(ConfigComm.getQtyDigit(), RoundingMode.HALF_UP);
            return ComFunc.QtyZeroToEmpty(Double.valueOf(value.doubleValue())) + (isUnit ? unit1 : "");
        } else {
            // Without unit1, the amount is returned unscaled and never gets a unit suffix, even
            // when isUnit is true.
            return ComFunc.QtyZeroToEmpty(Double.valueOf(mqty));
        }
    }



    /**
     * 算辅助单位 (1为基本单位)
     *
     * @param baseQty 基本单位数量
     * @param rate1   基本单位和辅1单位换算率
     * @param rate2   基本单位和辅2单位换算率
     * @param unitName1 辅1单位名称
     * @param unitName2 辅2单位名称
     */
    private String calculateFZQty(boolean isRemainder, double baseQty, double rate1, double rate2, String unitName1, String unitName2) {

        // An amount below rate2 is shown in unit1 alone. One between rate2 and rate1 recurses with
        // rate2 as both rates and unitName2 as both names, so only the second unit and unit1 can
        // appear.
        if (baseQty < rate2) {
            return ComFunc.QtyZeroToEmpty(Double.valueOf(baseQty)) + unit1;
        } else if (baseQty < rate1) {
            return calculateFZQty(true, baseQty, rate2, rate2, unitName2, unitName2);
        }

        // Otherwise the amount splits into whole rate1 groups and a remainder. With rate1 800 and
        // rate2 3, an amount of 1601 gives quotient 2 and remainder 1, which is below rate2, so
        // the result is 2 unitName1 plus 1 unit1. An amount of 1603 leaves remainder 3, which
        // recurses and appends 1 unitName2.
        double remainder = baseQty % rate1;
        long quotient = (long) (baseQty / rate1);

        if (remainder == 0) {
            return DecimalUtils.qtyToEmptyWithDouble(quotient) + unitName1;
        } else if (rate2 == 1 || rate2 == rate1 || isRemainder || remainder < rate2) {
            if (DecimalUtils.qtyToEmptyWithDouble(remainder).equals("0")) {
                return DecimalUtils.qtyToEmptyWithDouble(quotient) + unitName1;
            } else {
                return  DecimalUtils.qtyToEmptyWithDouble(quotient) + unitName1 + DecimalUtils.qtyToEmptyWithDouble(remainder) + unit1;
            }
        } else {
            return DecimalUtils.qtyToEmptyWithDouble(quotient) + unitName1 + calculateFZQty(true, remainder, rate2,rate2, unitName2, unitName2);
        }
    }

    /**
     * Expresses qty as a count of unit2 by dividing base units by unitrate1; for example, 1600
     * base units with unitrate1 800 give 2. Returns "" for a zero base amount or when unit2 is not
     * set.
     */
    public String getFZ1Qty(String qty,String unitType) {
        double value = DecimalUtils.stringToDouble(getBaseQty(false,qty,unitType));
        if (value == 0) {
            return "";
        }

        if (StringUtils.isNullOrEmpty(unit2)) {
            return "";
        }
        return ComFunc.QtyZeroToEmpty(value / unitrate(unitrate1));
    }

    /**
     * Works like getFZ1Qty but for unit3, dividing base units by unitrate2 alone, not by both
     * rates; for example, 9 base units with unitrate2 3 give 3. Returns "" when the base amount is
     * 0 or unit3 is unset.
     */
    public String getFZ2Qty(String qty,String unitType) {
        double value = DecimalUtils.stringToDouble(getBaseQty(false,qty,unitType));
        if (value == 0) {
            return "";
        }

        if (StringUtils.isNullOrEmpty(unit3)) {
            return "";
        }
        return ComFunc.QtyZeroToEmpty(value / unitrate(unitrate2));
    }

}
