/*
 * Holds the list of products picked for a visit order. Each entry carries a product's identity,
 * units, stock and prices, plus a set of line amounts, all kept as strings. The amounts are
 * recalculated through a transient BillCalc. Every calculateBy method first copies the ten
 * unsuffixed amount fields into the calculator as doubles and asks it to recompute from the field
 * that changed. Only when that returns true does it write the formatted results back and mark the
 * entry as calculated. Because the calculator is refilled from the fields on each call, the
 * strings are what carries the values from one calculation to the next.
 */
package com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bill.model.BillCalc;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisitOrderChoosePtypeDetailModel implements Serializable {
    /**
     * May stay null when never set; getDetail covers that case for readers.
     */
    private List<DetailBean> detail;

    /**
     * Never returns null. When no list was set, it returns a new empty ArrayList that is not
     * stored, so items added to that returned list are not kept unless the caller hands it to
     * setDetail.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One product row. The identity, unit and stock fields are held as received, and only the
     * amount fields further down are rewritten by the calculation methods.
     */
    public static class DetailBean implements Serializable {
        private String ptypeid;//商品id
        private String pfullname;//名称
        private String pimgurl;//图片地址
        private String pusercode;//商品编号
        private String pstock;//商品库存
        private String pbarcode;//条码
        private String fz1barcode;//辅助单位1条码
        private String fz2barcode;                //辅助单位2条码
        private String pstander;//规格
        private String pstype;//型号
        private String pstanderandtype;//规格型号
        private String pprice;//主单位默认价格
        private String ppricefz1;//辅助单位1默认价格
        private String ppricefz2;//辅助单位2默认价格
        private String pqty;//商品选中数量，用于角标显示
        private String fzqty1;                //辅助单位1的数量
        private String fzqty2;                //辅助单位2的数量
        /**
         * These flags are strings, and nothing in this class reads or interprets their values.
         */
        private String hasfz1, hasfz2;                //是否有辅助单位1,2
        private String unit;                //主单位名称
        private String fzunit1;                //辅助单位1名称
        private String fzunit2;//辅助单位2名称
        /**
         * Both conversion rates start at "1" rather than null, so an entry whose rates were never
         * set still yields a usable number.
         */
        public String unitrate1 = "1";//辅助单位1与主单位的换算率
        public String unitrate2 = "1";                //辅助单位2与主单位的换算率
        private String fzrelation;//辅助单位与主单位的换算值
        private String stock;//当前产品的当前单位的库存
        private String fzstock1;//辅助单位1的库存
        private String fzstock2;//辅助单位2的库存
        private String hasblockno;                //是否有批号
        private String visithasserialno;        //是否是序列号商品
        private String defaultktypeid;                //默认仓库的id
        private String defaultkfullname;                //默认仓库的名称
        private String isclick;                //记录用户是否选择过
        private String ishotptype;            //是否是热销聚合的商品
        /**
         * A primitive int, so it is 0 when never set or when an older serialized entry lacks it.
         */
        private int curselect; //记录当前选中那个
        private String brandtypeid;//品牌id

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPimgurl() {
            return pimgurl;
        }

        public void setPimgurl(String pimgurl) {
            this.pimgurl = pimgurl;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        /**
         * Both null and the empty string come back as "0".
         */
        public String getPstock() {
            return pstock == null || pstock.equals("") ? "0" : pstock;
        }

        public void setPstock(String pstock) {
            this.pstock = pstock;
        }

        public String getPbarcode() {
            return pbarcode;
        }

        public void setPbarcode(String pbarcode) {
            this.pbarcode = pbarcode;
        }

        public String getFz1Barcode() {
            return fz1barcode;
        }

        public void setFz1Barcode(String fz1barcode) {
            this.fz1barcode = fz1barcode;
        }

        public String getFz2Barcode() {
            return fz2barcode;
        }

        public void setFz2Barcode(String fz2barcode) {
            this.fz2barcode = fz2barcode;
        }

        public String getPstander() {
            return pstander;
        }

        public void setPstander(String pstander) {
            this.pstander = pstander;
        }

        public String getPstype() {
            return pstype;
        }

        public void setPstype(String pstype) {
            this.pstype = pstype;
        }

        public String getPstanderandtype() {
            return pstanderandtype;
        }

        public void setPstanderandtype(String pstanderandtype) {
            this.pstanderandtype = pstanderandtype;
        }

        public String getPprice() {
            return pprice;
        }

        public void setPprice(String pprice) {
            this.pprice = pprice;
        }

        public String getPpricefz1() {
            return ppricefz1;
        }

        public void setPpricefz1(String ppricefz1) {
            this.ppricefz1 = ppricefz1;
        }

        public String getPpricefz2() {
            return ppricefz2;
        }

        public void setPpricefz2(String ppricefz2) {
            this.ppricefz2 = ppricefz2;
        }

        /**
         * Only null maps to "0". An empty string is returned as is, unlike getPstock and getQty,
         * which also map the empty string.
         */
        public String getPqty() {
            return pqty == null ? "0" : pqty;
        }

        public void setPqty(String pqty) {
            this.pqty = pqty;
        }

        public String getFzqty1() {
            return fzqty1 == null ? "0" : fzqty1;
        }

        public void setFzqty1(String fzqty1) {
            this.fzqty1 = fzqty1;
        }

        public String getFzqty2() {
            return fzqty2 == null ? "0" : fzqty2;
        }

        public void setFzqty2(String fzqty2) {
            this.fzqty2 = fzqty2;
        }

        public String getHasfz1() {
            return hasfz1;
        }

        public void setHasfz1(String hasfz1) {
            this.hasfz1 = hasfz1;
        }

        public String getHasfz2() {
            return hasfz2;
        }

        public void setHasfz2(String hasfz2) {
            this.hasfz2 = hasfz2;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFzunit1() {
            return fzunit1;
        }

        public void setFzunit1(String fzunit1) {
            this.fzunit1 = fzunit1;
        }

        public String getFzunit2() {
            return fzunit2;
        }

        public void setFzunit2(String fzunit2) {
            this.fzunit2 = fzunit2;
        }

        /**
         * Reads the tax field declared further down, which starts at "0". There is no null check,
         * so a null passed to setTax comes back as null.
         */
        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getUnitrate1() {
            return unitrate1;
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnitrate2() {
            return unitrate2;
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getFzrelation() {
            return fzrelation;
        }

        public void setFzrelation(String fzrelation) {
            this.fzrelation = fzrelation;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getFzstock1() {
            return fzstock1;
        }

        public void setFzstock1(String fzstock1) {
            this.fzstock1 = fzstock1;
        }

        public String getFzstock2() {
            return fzstock2;
        }

        public void setFzstock2(String fzstock2) {
            this.fzstock2 = fzstock2;
        }

        public String getHasblockno() {
            return hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        public String getVisitHasserialno() {
            return visithasserialno;
        }

        public void setVisitHasserialno(String visithasserialno) {
            this.visithasserialno = visithasserialno;
        }

        public void setIsclick(String isclick) {
            this.isclick = isclick;
        }

        public String getIsclick() {
            return isclick;
        }

        public int getCurselect() {
            return curselect;
        }

        public void setCurselect(int curselect) {
            this.curselect = curselect;
        }

        public String getIshotptype() {
            return ishotptype;
        }

        public void setIshotptype(String ishotptype) {
            this.ishotptype = ishotptype;
        }

        public String getBrandtypeid() {
            return brandtypeid;
        }

        public void setBrandtypeid(String brandtypeid) {
            this.brandtypeid = brandtypeid;
        }

        /**
         * Not serialized, so it is null after an entry is deserialized; initCalc creates it again
         * before any use.
         */
        private transient BillCalc calc;

        /**
         * 数量
         */
        public String qty;

        /**
         * 单价
         */
        public String price;

        /**
         * 无税折后单价（取单价价折）
         */
        public String discountprice;
        /**
         * The base, fz1 and fz2 variants of each amount are public fields with no accessors in
         * this class. None of the calculation methods reads or writes them; only the unsuffixed
         * field is recalculated.
         */
        public String discountpricebase;
        public String discountpricefz1;
        public String discountpricefz2;

        /**
         * 无税折后金额（折后单价×数量）
         */
        public String discounttotal;
        public String discounttotalbase;
        public String discounttotalfz1;
        public String discounttotalfz2;

        /**
         * 含税单价(单价+税额)
         */
        public String taxprice;
        public String taxpricebase;
        public String taxpricefz1;
        public String taxpricefz2;

        /**
         * 含税折后单价（无税折后单价×（1+税率））
         */
        public String taxtotal;
        public String taxtotalbase;
        public String taxtotalfz1;
        public String taxtotalfz2;

        /**
         * 含税金额(金额+税额)
         */
        public String tax_total;
        public String tax_totalbase;
        public String tax_totalfz1;
        public String tax_totalfz2;

        /**
         * 金额（单价×数量）
         */
        public String total;
        public String totalbase;
        public String totalfz1;
        public String totalfz2;

        /**
         * Null or empty reads as "0". initCalc reads the qty field directly, so this default never
         * reaches the calculator.
         */
        public String getQty() {
            return StringUtils.isNullOrEmpty(qty) ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getPrice() {
            return StringUtils.isNullOrEmpty(price) ? "0" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return StringUtils.isNullOrEmpty(total) ? "0" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * 折扣
         */
        public String discount = "1";
        public String discountbase = "1";
        public String discountfz1 = "1";
        public String discountfz2 = "1";

        /**
         * Null or empty reads as "1", the same as the field's initial value, so an unset discount
         * and an untouched one read alike.
         */
        public String getDiscount() {
            return StringUtils.isNullOrEmpty(discount) ? "1" : discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Each amount getter from here to getTax_total maps null or empty to "0". setSelfCalcValue
         * stores the formatter's text through the setters, so an empty result is kept in the field
         * but shown as "0" here.
         */
        public String getDiscountprice() {
            return StringUtils.isNullOrEmpty(discountprice) ? "0" : discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

        public String getDiscounttotal() {
            return StringUtils.isNullOrEmpty(discounttotal) ? "0" : discounttotal;
        }

        public void setDiscounttotal(String discounttotal) {
            this.discounttotal = discounttotal;
        }

        public String getTaxprice() {
            return StringUtils.isNullOrEmpty(taxprice) ? "0" : taxprice;
        }

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public String getTaxtotal() {
            return StringUtils.isNullOrEmpty(taxtotal) ? "0" : taxtotal;
        }

        public void setTaxtotal(String taxtotal) {
            this.taxtotal = taxtotal;
        }

        public String getTax_total() {
            return StringUtils.isNullOrEmpty(tax_total) ? "0" : tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        /**
         * 税额(无税折后金额×税率）
         */
        public String tax = "0";

        /**
         * 定制字段
         */
        public String custom4 = "";

        /**
         * 保质期
         */
        public String shelflife = "";

        /**
         * Like custom4 and shelflife, starts as the empty string, so its getter returns "" rather
         * than null until something else is set.
         */
        public String hascustom4 = "";

        public String getCustom4() {
            return custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getShelfLife() {
            return shelflife;
        }

        public void setShelfLife(String shelflife) {
            this.shelflife = shelflife;
        }

        public String getHasCustom4() {
            return hascustom4;
        }

        public void setHasCustom4(String hascustom4) {
            this.hascustom4 = hascustom4;
        }

        /**
         * Null and empty both come back as "", so callers never see null for the default warehouse
         * id or name.
         */
        public String getDefaultktypeid() {
            return StringUtils.isNullOrEmpty(defaultktypeid) ? "" : defaultktypeid;
        }

        public void setDefaultktypeid(String defaultktypeid) {
            this.defaultktypeid = defaultktypeid;
        }

        public String getDefaultkfullname() {
            return StringUtils.isNullOrEmpty(defaultkfullname) ? "" : defaultkfullname;
        }

        public void setDefaultkfullname(String defaultkfullname) {
            this.defaultkfullname = defaultkfullname;
        }

        /**
         * Accessors for the public hasCalculated field below, which can also be changed directly.
         */
        public boolean getHascalculated() {
            return hasCalculated;
        }

        public void setHascalculated(boolean hasCalculated) {
            this.hasCalculated = hasCalculated;
        }

        /**
         * 是否通过计算得到的清单model
         */
        public boolean hasCalculated = false;

        /*---------------------计算方法--------------*/

        /**
         * 单价变化
         */
        public boolean calculateByPrice(Context context) {
            // Refills the calculator from this entry's current strings. It must run before the
            // calculator call so the recomputation starts from present values rather than from
            // what an earlier call left behind.
            initCalc();
            boolean res = calc.calculateByPrice(context);
            // On false, the fields keep their old values and hasCalculated is untouched, even
            // though the calculator already holds the copied inputs.
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * Same three steps as the one-argument form, with the flag passed straight through to
         * BillCalc.
         */
        public boolean calculateByPrice(Context context, boolean bIsAmount) {
            initCalc();
            boolean res = calc.calculateByPrice(context, bIsAmount);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 数量变化
         */
        public boolean calculateByinputqty(Context context) {
            initCalc();
            boolean res = calc.calculateByinputqty(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        public boolean calculateByinputqty(Context context, boolean bIsAmount) {
            initCalc();
            boolean res = calc.calculateByinputqty(context, bIsAmount);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * Calls BillCalc's alwaysCalculateByinputqty instead of calculateByinputqty. The
         * write-back still happens only when it returns true.
         */
        public boolean alwaysCalculateByinputqty(Context context) {
            initCalc();
            boolean res = calc.alwaysCalculateByinputqty(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 总计变化
         */
        public boolean calculateByTotal(Context context) {
            initCalc();
            boolean res = calc.calculateByTotal(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 折扣变化
         */
        public boolean calculateByDiscount(Context context) {
            initCalc();
            boolean res = calc.calculateByDiscount(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 折后单价变化
         */
        public boolean calculateByDiscountPrice(Context context) {
            initCalc();
            boolean res = calc.calculateByDiscountPrice(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 折后金额变化
         */
        public boolean calculateByDiscountTotal(Context context) {
            initCalc();
            boolean res = calc.calculateByDiscountTotal(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 税率变化
         */
        public boolean calculateByTax(Context context) {
            initCalc();
            boolean res = calc.calculateByTax(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 含税单价变化
         */
        public boolean calculateByTaxPrice(Context context) {
            // Passes bIsAmount as true, so this form gives the same result as calling
            // calculateByTaxPrice(context, true).
            return calculateByTaxPrice(context, true);
        }

        public boolean calculateByTaxPrice(Context context, boolean bIsAmount) {
            initCalc();
            boolean res = calc.calculateByTaxPrice(context, bIsAmount);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 含税折后单价变化
         */
        public boolean calculateByTaxTotal(Context context) {
            initCalc();
            boolean res = calc.calculateByTaxTotal(context);
            if (res) {
                setSelfCalcValue();
            }
            return res;
        }

        /**
         * 含税金额变化
         */
        public boolean calculateByTax_Total(Context context) {
            initCalc();
            boolean res = calc.calculateByTax_Total(context);
            if (res) setSelfCalcValue();
            return res;
        }

        /**
         * Reuses one BillCalc per entry, creating it on first use or after deserialization. It
         * then overwrites all ten inputs from the raw fields rather than the getters, so getter
         * defaults such as "0" for an empty qty are not applied. Turning null or empty strings
         * into numbers is left to DecimalUtils.stringToDouble.
         */
        private void initCalc() {
            if (calc == null) {
                calc = new BillCalc();
            }

            // Only these ten unsuffixed fields take part. The unit rates, stock and the base or fz
            // amount variants are not passed to the calculator.
            calc.setInputqty(DecimalUtils.stringToDouble(qty));
            calc.setPrice(DecimalUtils.stringToDouble(price));
            calc.setTotal(DecimalUtils.stringToDouble(total));
            calc.setDiscount(DecimalUtils.stringToDouble(discount));
            calc.setDiscountprice(DecimalUtils.stringToDouble(discountprice));
            calc.setDiscounttotal(DecimalUtils.stringToDouble(discounttotal));
            calc.setTax(DecimalUtils.stringToDouble(tax));
            calc.setTaxprice(DecimalUtils.stringToDouble(taxprice));
            calc.setTaxtotal(DecimalUtils.stringToDouble(taxtotal));
            calc.setTax_total(DecimalUtils.stringToDouble(tax_total));
        }

        /**
         * Copies the calculator's results back into the same ten fields. Every caller here runs
         * initCalc first, so calc is never null at this point, and a successful calculation always
         * ends with hasCalculated set to true.
         */
        private void setSelfCalcValue() {
            if (calc != null) {
                // Plain double-to-string concatenation with no formatter, so a quantity of 2 is
                // stored as "2.0", unlike the other fields.
                this.setQty(calc.getInputqty() + "");

                // Prices go through priceToEmptyWithDouble, total through totalToZeroWithDouble,
                // the other amounts through totalToEmptyWithDouble, and the discount through
                // DataToEmptyFourPoint. The formatter chosen for each field decides the stored
                // text that the getters later read.
                this.setPrice(DecimalUtils.priceToEmptyWithDouble(calc.getPrice()));

                this.setTotal(DecimalUtils.totalToZeroWithDouble(calc.getTotal()));

                this.setDiscount(DecimalUtils.DataToEmptyFourPoint(calc.getDiscount()));

                this.setDiscountprice(DecimalUtils.priceToEmptyWithDouble(calc.getDiscountprice()));

                this.setDiscounttotal(DecimalUtils.totalToEmptyWithDouble(calc.getDiscounttotal()));

                this.setTax(DecimalUtils.totalToEmptyWithDouble(calc.getTax()));

                this.setTaxprice(DecimalUtils.priceToEmptyWithDouble(calc.getTaxprice()));

                this.setTaxtotal(DecimalUtils.totalToEmptyWithDouble(calc.getTaxtotal()));

                this.setTax_total(DecimalUtils.totalToEmptyWithDouble(calc.getTax_total()));

                // Set only after all ten fields have been written.
                this.hasCalculated = true;
            }
        }
    }
}
