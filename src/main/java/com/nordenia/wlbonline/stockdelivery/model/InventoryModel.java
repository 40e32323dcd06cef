/*
 * Models a stock-count document. DetailBean is one counted product line, ScanBean a scanned
 * product and its unit code, BlocknoBean and SNBean a batch and a serial number, and NdxBean the
 * bill header, whose JSON keys are mapped through Gson's @SerializedName. DetailBean's quantity
 * views share one path. A quantity given in unit code "1", "2" or "3" is first turned into base
 * units by the three-argument getBaseQty using unitrate1 and unitrate2. The auxiliary-unit methods
 * then divide that base figure or hand it to ComFunc. Most getters replace null with "" or a fixed
 * default, so callers can format values without null checks.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.google.gson.annotations.SerializedName;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 盘点数据
 */
public class InventoryModel {
    /**
     * Quantities and rates are kept as strings and parsed with DecimalUtils on every call, so each
     * conversion reflects the field values at that moment.
     */
    public static class DetailBean implements Serializable {
        public String allcheckqty ;// 已盘点数
        public String inventoryqtynounit;// 未根据辅助单位转换的盘点数，修改数据使用（获取盘点数现在根据辅助单位，修改时输入的值不能跟着转换单位转换）
        public String inventoryqty;// 盘点数
        public int index; //盘点明细的index
        public int indexRefresh;//本明细是否在刷新中。
        public String prodate;
        public String blockno;
        public String pfullname;
        public String price;
        public String vchcode;
        public String pusercode;
        public String unitname;
        public String displayname;
        public String type;
        /**
         * Quantity expressed in the unit coded by unit; getBaseQty(boolean) scales it into base
         * units.
         */
        public String qty;
        public String toqty;
        public String positionfullname;
        public String custom2;
        public String dlyorder;//进销存明细的顺序号
        public String blocknoold;
        public String positiononekeybak;
        public String positionfullnameonekeybak;
        public String vchtype;
        public String position;
        public String discount;
        /**
         * Base units per one unit2: getBaseQty multiplies by it for unit code "2" and getFZ1Qty
         * divides by it, both through unitrate(), except the one-argument getBaseQty, which uses
         * the raw string.
         */
        public String unitrate1;
        public String hasserialno;
        public String ktypeid;
        public String ptypeid;
        public String customname1;
        public String positionfullnameold;
        public String positionold;
        public String shelflife;
        /**
         * Unit code of qty: "2" selects unitrate1, "3" selects unitrate2, and any other value
         * leaves qty unscaled.
         */
        public String unit;
        public String custom4;
        public String custom3;
        public String assignktypeid;
        public String customname3;
        public String customname2;
        public String bOver;
        public String bcustom1;
        public String custom1;
        public String standard;
        public String kfullnameold;
        public String barcode1;
        public String tax;
        public String bcustom2;
        public String hasblockno;
        public String tax_total;
        public String volume1;
        public String volume2;
        public String volume3;
        /**
         * Base units per one unit3, used for unit code "3" and by getFZ2Qty.
         */
        public String unitrate2;
        public String unitfz;
        public String barcode2;
        /**
         * Name of the base unit; when it is empty, the getBaseQty methods skip scaling entirely
         * and return the bare number with no unit name.
         */
        public String unit1;
        /**
         * A non-empty unit2 or unit3 is what switches getBaseQty into scaling mode, and getFZ1Qty
         * or getFZ2Qty return "" when their own unit name is empty.
         */
        public String unit2;
        public String inventoryQtyAndFZQty;
        public String unit3;
        public String barcode;
        public String customname4;
        public String kfullname;
        public String bcustom4;
        public String discountprice;
        public String bcustom3;
        public String blocknonames;
        public String ktypeidold;
        public String blocknos;
        public String prodateold;

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getPositiononekeybak() {
            return positiononekeybak == null ? "" : positiononekeybak;
        }

        public String getPositionfullnameonekeybak() {
            return positionfullnameonekeybak == null ? "" : positionfullnameonekeybak;
        }

        /**
         * Null and "" both read as "0" here, unlike most text getters in this class, which return
         * "".
         */
        public String getPrice() {
            if (price == null || price.equals("")) {
                return "0";
            }
            return price;
        }

        public String getAssignktypeid() {
            return assignktypeid == null ? "" : assignktypeid;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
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

        public String getCustomname1() {
            return customname1 == null ? "" : customname1;
        }

        public String getCustomname2() {
            return customname2 == null ? "" : customname2;
        }

        public String getCustomname3() {
            return customname3 == null ? "" : customname3;
        }

        public String getCustomname4() {
            return customname4 == null ? "" : customname4;
        }

        /**
         * A stored "1" is shown as "true"; any other value, including "0", is returned as is, and
         * null becomes "". bcustom2 to bcustom4 follow the same mapping.
         */
        public String getBcustom1() {
            if (bcustom1 == null) return "";
            if (bcustom1.equals("1")) return "true";
            return bcustom1;
        }

        public String getBcustom2() {
            if (bcustom2 == null) return "";
            if (bcustom2.equals("1")) return "true";
            return bcustom2;
        }

        public String getBcustom3() {
            if (bcustom3 == null) return "";
            if (bcustom3.equals("1")) return "true";
            return bcustom3;
        }

        public String getBcustom4() {
            if (bcustom4 == null) return "";
            if (bcustom4.equals("1")) return "true";
            return bcustom4;
        }

        public String getCustom1(){
            return custom1 == null ? "" : custom1;
        }
        public String getCustom2(){
            return custom2 == null ? "" : custom2;
        }
        public String getCustom3(){
            return custom3 == null ? "" : custom3;
        }
        public String getCustom4(){
            return custom4 == null ? "" : custom4;
        }

        public String getPositionfullname() {
            return positionfullname == null ? "" : positionfullname;
        }

        public String getPositionfullnameold() {
            return positionfullnameold == null ? "" : positionfullnameold;
        }

        public String getShelflife() {
            return shelflife == null ? "" : shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }

        /**
         * 压单剩余数量
         */
        public double qty1;

        /**
         * 压单剩余数量
         */
        public double qty2;

        /**
         * 压单剩余数量
         */
        public double qty3;

        /**
         * A null or empty tax total reads as "0".
         */
        public String getTax_total() {
            return StringUtils.isNullOrEmpty(tax_total) ?"0":tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        /**
         *
         * @return 未转换的盘点数，修改时使用。不能保证跟改变辅助单位转换。
         */
        public String getInventoryqtynounit() {
            // Empty reads as "0" here, whereas getInventoryqty below gives "" for null and passes
            // "" through unchanged.
            return StringUtils.isNullOrEmpty(inventoryqtynounit) ? "0" : inventoryqtynounit;
        }

        public void setInventoryqtynounit(String inventoryqtynounit) {
            this.inventoryqtynounit = inventoryqtynounit;
        }

        /**
         *
         * @return 现自动根据辅助单位转换。指已转换的盘点数。
         */
        public String getInventoryqty() {
            return inventoryqty == null ? "" : inventoryqty;
        }

        public void setInventoryqty(String inventoryqty) {
            this.inventoryqty = inventoryqty;
        }

        /**
         * 辅助单位数量
         */
        public String getFZQty(String Qty, String curUnit) {
            // The quantity is normalised to base units without the unit name, leaving a bare
            // number for stringToDouble, and ComFunc then splits it across unit1 to unit3 using
            // the zero-to-one guarded rates.
            String realQty = getBaseQty(false, Qty, curUnit);
            double qty = DecimalUtils.stringToDouble(realQty);
            return ComFunc.calculateFZQty(qty, unitrate(unitrate1), unitrate(unitrate2), unit1, unit2, unit3);
        }

        /**
         * 辅助单位数量
         */
        public String getFZ1Qty(String Qty, String curUnit) {
            String realQty = getBaseQty(false, Qty, curUnit);
            double qty = DecimalUtils.stringToDouble(realQty);
            // A zero base quantity and a line with no unit2 both give "" rather than "0". For
            // example, Qty "5" in curUnit "2" with unitrate1 "12" becomes 60 base units, and 60 /
            // 12 = 5. Qty "30" in curUnit "1" gives 30 / 12 = 2.5.
            if (qty == 0) {
                return "";
            }

            if (StringUtils.isNullOrEmpty(unit2)) {
                return "";
            }

            double value = qty / unitrate(unitrate1);

            return ComFunc.QtyZeroToEmpty(value);

        }

        /**
         * Mirrors getFZ1Qty for the second auxiliary unit: the base quantity is divided by
         * unitrate2, and the result is "" when the quantity is zero or unit3 is empty.
         */
        public String getFZ2Qty(String Qty, String curUnit) {
            String realQty = getBaseQty(false, Qty, curUnit);
            double qty = DecimalUtils.stringToDouble(realQty);
            if (qty == 0) {
                return "";
            }

            if (StringUtils.isNullOrEmpty(unit3)) {
                return "";
            }

            double value = qty / unitrate(unitrate2);

            return ComFunc.QtyZeroToEmpty(value);
        }

        /**
         * A rate that parses as 0 is replaced by 1, so it leaves quantities unchanged and the
         * divisions in getFZ1Qty and getFZ2Qty never divide by zero.
         */
        private double unitrate(String unitrate) {
            double unitR = DecimalUtils.stringToDouble(unitrate);

            return unitR == 0 ? 1 : unitR;
        }

        /**
         * 出入库数量
         */
        public String getBaseQty(boolean isShowCulName) {
            // Converts the line's own qty, coded by unit, into base units, optionally followed by
            // unit1's name; a zero quantity gives "".
            double qty_double = DecimalUtils.stringToDouble(qty);

            if (qty_double == 0) {
                return "";
            }

            // With only a base unit defined, nothing needs scaling.
            if (!StringUtils.isNullOrEmpty(unit1)
                    && StringUtils.isNullOrEmpty(unit2)
                    && StringUtils.isNullOrEmpty(unit3)) {
                return ComFunc.QtyZeroToEmpty(qty_double) + (isShowCulName ? unit1 : "");

            } else if ((!StringUtils.isNullOrEmpty(unit1))
                    && (!StringUtils.isNullOrEmpty(unit2) || !StringUtils.isNullOrEmpty(unit3))) {
                // For example, qty "3" with unit "2" and unitrate1 "12" gives 3 x 12 = 36. On this
                // path, unit must be non-null, and qty and the chosen rate go into BigDecimal as
                // raw strings, so both must be numeric; unitrate's zero-to-one fallback does not
                // apply.
                String calUnit = "1";
                if (unit.equals("2")) {
                    calUnit = unitrate1;
                } else if (unit.equals("3")) {
                    calUnit = unitrate2;
                }

                BigDecimal doubleB = new BigDecimal(qty);
                doubleB = doubleB.multiply(new BigDecimal(calUnit));
                // The product is computed exactly in BigDecimal and only then rounded half-up to
                // ConfigComm.getQtyDigit() places.
                doubleB = doubleB.setScale(ConfigComm.getQtyDigit(), RoundingMode.HALF_UP);

                return ComFunc.QtyZeroToEmpty(doubleB.doubleValue()) + (isShowCulName ? unit1 : "");
            } else {
                // With no base unit name, the number is returned unscaled and without any unit
                // name.
                return ComFunc.QtyZeroToEmpty(qty_double);
            }
        }

        /**
         * 入参是否带单位 入参数量 入参单位
         */
        public String getBaseQty(boolean isShowCulName, String Qty, String curUnit) {
            // Performs the same conversion for a caller-supplied quantity and unit code. Here the
            // rates go through unitrate(), so a rate parsed as 0 counts as 1, and curUnit must be
            // non-null whenever scaling applies.
            double Qty_double = DecimalUtils.stringToDouble(Qty);
            double unitrate1_double = unitrate(unitrate1);
            double unitrate2_double = unitrate(unitrate2);
            if (Qty_double == 0) {
                return "";
            }

            if (!StringUtils.isNullOrEmpty(unit1)
                    && StringUtils.isNullOrEmpty(unit2)
                    && StringUtils.isNullOrEmpty(unit3)) {
                return ComFunc.QtyZeroToEmpty(Qty_double) + (isShowCulName ? unit1 : "");

            } else if (!StringUtils.isNullOrEmpty(unit1)
                    && (!StringUtils.isNullOrEmpty(unit2) || !StringUtils.isNullOrEmpty(unit3))) {
                double calUnit = 1;
                if (curUnit.equals("2")) {
                    calUnit = unitrate1_double;
                } else if (curUnit.equals("3")) {
                    calUnit = unitrate2_double;
                }

                // new BigDecimal(double) takes the rate's exact binary value, so a rate such as
                // 0.1 carries a long tail that setScale then rounds away. For example, Qty "2"
                // with curUnit "3" and unitrate2 "24" gives 48.
                BigDecimal doubleB = new BigDecimal(Qty);
                doubleB = doubleB.multiply(new BigDecimal(calUnit));
                doubleB = doubleB.setScale(ConfigComm.getQtyDigit(), RoundingMode.HALF_UP);

                return ComFunc.QtyZeroToEmpty(doubleB.doubleValue()) + (isShowCulName ? unit1 : "");
            } else {
                return ComFunc.QtyZeroToEmpty(Qty_double);
            }
        }

        /**
         * 计算辅助数量入参 是否为余
         * 数量
         * 第一辅助换算单位
         * 第二辅助换算单位
         * 第二辅助单位
         * 第一辅助单位
         */
        private String calculateFZQty(boolean ignoreZ, double qty1, double unitrate1, double unitrate2, String unit3, String unit2) {
            // Splits a base quantity into up to three units. The parameter unitrate1 is the
            // largest unit's size and unitrate2 the middle unit's, both in base units, while the
            // field unit1 names the base unit. For example, qty1 250 with rates 100 and 12 and
            // ignoreZ false gives 2 of unit3 with 50 left over. Since 50 is at least 12, the
            // recursive call yields 4 of unit2 and 2 of unit1, each count formatted by
            // DecimalUtils.
            String FZqty = "";
            // Less than one middle unit: the quantity is shown in base units only.
            if (qty1 < unitrate2) {
                //只能差到小单位
                FZqty = ComFunc.QtyZeroToEmpty(qty1) + unit1;
            } else if (qty1 < unitrate1) {
                //只能差到大单位
                FZqty = calculateFZQty(true, qty1, unitrate2, unitrate2, unit2, unit2);

            } else {
                //可以差到更大的单位，则拆分差到更大以为，大单位为更大单位+剩下的
                double smallqty = qty1 % unitrate1;
                // The cast truncates, so largenum counts only whole larger units, and the
                // remainder is carried by smallqty.
                long largenum = (long) (qty1 / unitrate1);
                if (smallqty == 0) {
                    //若没有剩余
                    FZqty = DecimalUtils.qtyToEmptyWithDouble(largenum) + unit3;
                } else {
                    // Splitting stops, and the remainder is shown in base units, in any of these
                    // cases: there is no distinct middle unit (its rate is 1 or equal to the
                    // larger rate), the call is already recursive (ignoreZ), or the remainder is
                    // below one middle unit.
                    if (unitrate2 == 1 || unitrate2 == unitrate1 || ignoreZ || smallqty < unitrate2) {
                        //剩余没有满更大一位，不再计算

                        //如果没有小数位，则不显示是。
                        String remainercnt = DecimalUtils.qtyToEmptyWithDouble(smallqty);
                        // A remainder that formats as "0" is dropped instead of being shown as
                        // zero base units.
                        if (remainercnt.equals("0")) {
                            FZqty = DecimalUtils.qtyToEmptyWithDouble(largenum) + unit3;
                        } else {
                            FZqty = DecimalUtils.qtyToEmptyWithDouble(largenum) + unit3 + remainercnt + unit1;
                        }
                    } else {
                        // The recursive call passes the middle rate as both rates and sets ignoreZ
                        // to true, so it splits only once more and cannot recurse again.
                        FZqty = DecimalUtils.qtyToEmptyWithDouble(largenum) + unit3 + calculateFZQty(true, smallqty, unitrate2, unitrate2, unit2, unit2);

                    }

                }

            }

            return FZqty;
        }
    }

    //扫码信息
    public static class ScanBean implements Serializable{
        public String ptypeid;
        public String unit;    //扫描条码单位1-基本单位  2-辅助单位1  3-辅助单位2
    }

    /**
     * Unlike DetailBean's string quantities, qty1 to qty3 and toqty here are doubles, so they read
     * 0 when never set.
     */
    public static class BlocknoBean implements Serializable{
        public String blockno;
        public String prodate;
        public String custom04;
        public String index;
        //压单数量
        public double qty1;
        public double qty2;
        public double qty3;

        public String dlyorder;
        public String ptypeid;

        public double toqty;

        public String shelflife;

        /**
         * Null reads as "".
         */
        public String getCustom04() {
            return custom04 == null ? "" : custom04;
        }

        public void setCustom04(String custom04) {
            this.custom04 = custom04;
        }

        public String getShelflife() {
            return shelflife == null ? "" : shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }
    }

    public static class SNBean implements Serializable {
        public String sn;
        public String index;
        public String comment;
        public String dlyorder;
        public String ptypeid;

        /**
         * A missing or empty index reads as "-1", which no list position can equal.
         */
        public String getIndex() {
            if (index == null || index.equals("")) {
                return "-1";
            }
            return index;
        }
    }

    /**
     * 单据模板信息
     */
    public static class NdxBean implements Serializable {

        /**
         * billnumber : CC16020001
         * displayname : 普通盘点单
         * ktypeid : 1001609
         * date : 2016-02-23
         * vchcode : 6351
         * timestamp : 636045876230000000
         * vchtype : 34
         * summary : 备注2016-2-23
         */

        @SerializedName("custom1caption") public String custom1caption;
        @SerializedName("custom2caption") public String custom2caption;
        @SerializedName("custom3caption") public String custom3caption;
        @SerializedName("custom4caption") public String custom4caption;

        /**
         * This is a string flag; getUseshelflifemanage reads null or empty as "0".
         */
        @SerializedName("useshelflifemanage") public String useshelflifemanage;

        @SerializedName("billnumber")
        public  String BillNumber;
        @SerializedName("displayname")
        public  String DispalyName;
        @SerializedName("ktypeid")
        public  String ktypeid;
        @SerializedName("kfullname")
        public  String kfullname;
        @SerializedName("date")
        public  String date;
        @SerializedName("vchcode")
        public  String VchCode;
        @SerializedName("timestamp")
        public  String Timestamp;
        @SerializedName("vchtype")
        public  String VchType;
        @SerializedName("summary")
        public  String Summary;
        @SerializedName("nextvchtype")
        public  String NextVchType;

        @SerializedName("bcfullname")
        public  String BCFullName;

        public String getUseshelflifemanage() {
            return StringUtils.isNullOrEmpty(useshelflifemanage) ?"0":useshelflifemanage;
        }

        public void setUseshelflifemanage(String useshelflifemanage) {
            this.useshelflifemanage = useshelflifemanage;
        }

        /**
         * Blank captions fall back to the fixed labels 自定义项1 to 自定义项4 ("custom item" 1 to 4), so a
         * caption is never empty.
         */
        public String getCustom1caption() {
            return StringUtils.isNullOrEmpty(custom1caption) ?"自定义项1":custom1caption;
        }

        public void setCustom1caption(String custom1caption) {
            this.custom1caption = custom1caption;
        }

        public String getCustom2caption() {
            return StringUtils.isNullOrEmpty(custom2caption) ?"自定义项2":custom2caption;
        }

        public void setCustom2caption(String custom2caption) {
            this.custom2caption = custom2caption;
        }

        public String getCustom3caption() {
            return StringUtils.isNullOrEmpty(custom3caption) ?"自定义项3":custom3caption;
        }

        public void setCustom3caption(String custom3caption) {
            this.custom3caption = custom3caption;
        }

        public String getCustom4caption() {
            return StringUtils.isNullOrEmpty(custom4caption) ?"自定义项4":custom4caption;
        }

        public void setCustom4caption(String custom4caption) {
            this.custom4caption = custom4caption;
        }
    }
}
