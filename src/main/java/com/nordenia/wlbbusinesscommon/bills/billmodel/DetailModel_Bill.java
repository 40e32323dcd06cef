/*
 * Holds one bill detail line for goods: product identity, warehouse, batch and dates, serial
 * numbers, free grading and custom fields, combo data and source-bill links. Nearly every field is
 * public and also wrapped by a getter and setter. The accessors, not the fields, apply defaults,
 * so code that writes a field directly skips the setter's handling and relies on the getter's null
 * check. Setters mostly turn null into "" for text or into "0" or "1" for quantities and ids.
 * Getters return "" or "0" for missing values, though some return the raw field. getKtypeid,
 * getKfullname and getDlyorder also write their default back into the field.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

public class DetailModel_Bill extends Model_WithFZQty implements Serializable {
    /**
     * 外部单号
     */
    public String externalvchcode = "";

    /**
     * 扫入数量(辅助单位)
     */
    public String qtyauxiliary;
    /**
     * 扫入数量(辅助单位)
     */
    public String qtyother;

    /**
     * Starts as ""; getBlockno also maps a null written through the public field or through
     * setBlockno to "".
     */
    public String blockno = "";

    /**
     * 生产日期
     */
    public String prodate = "";

    /**
     * productdate and prodate are separate fields with separate accessors. Both start as "", and
     * getProductdate and getProdate both map null to "".
     */
    public String productdate = "";

    /**
     * getExpiredate returns this field raw, so it is "" until set and null after
     * setExpiredate(null).
     */
    public String expiredate = "";


    /**
     * 品牌ID
     */
    public String _typeid;

    /**
     * 重量
     */
    public String unitrate;

    /**
     * 重量单位扫入数量
     */
    public String allqty;

    /**
     * 是否开启批次
     */
    public String hasblockno = "";
    /**
     * hasserialno has no default and no null handling: getHasserialno returns null until a value
     * is set.
     */
    public String hasserialno;


    /**
     * 产品全名
     */
    public String fullname;
    /**
     * 产品编码
     *
     */
    public String usercode;
    /**
     * 规格
     */
    public String standard;
    /**
     * 品牌
     */
    public String _type;
    /**
     * 品牌备注
     */
    public String pcomment;
    /**
     * 产品条码
     */
    public String barcode;
    /**
     * 图片地址
     */
    public String imgurl;
    /**
     * 是否是赠品
     */
    public String gift;
    /**
     * 仓库id
     */
    public String ktypeid;
    /**
     * 仓库name
     */
    public String kfullname;
    /**
     * 库存数量
     */
    public String stockqty;

    /**
     * 返回前后台的分级数据。
     */
    public String namedisp;
    /**
     * 分级数据
     */
    public String freedom01;

    public String freedom02;

    public String freedom03;

    public String freedom04;

    public String freedom05;

    /**
     * userdefined01 to userdefined05 start null. Their setters store values as given, and their
     * getters return "" for null.
     */
    public String userdefined01;

    public String userdefined02;

    public String userdefined03;

    public String userdefined04;

    public String userdefined05;
    /**
     * 序列号商品关联的单据商品key值,用来标识不同的单据明细
     */
    public String snrelationdlyorder;

    /**
     * 序列号
     */
    public String sn;

    /**
     * 序列号备注
     */
    public String sncomment;

    /**
     * 产品备注
     */
    public String comment;

    /**
     * Unlike most getters here, this one writes "" back into ktypeid when
     * StringUtils.isNullOrEmpty reports it. After the first call the field itself no longer holds
     * null.
     */
    public String getKtypeid() {
        if (StringUtils.isNullOrEmpty(ktypeid)) {
            ktypeid = "";
        }
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * Only null is replaced, and the replacement "" is stored, so reading kfullname directly after
     * this call gives "" rather than null.
     */
    public String getKfullname() {
        if (null == kfullname) {
            kfullname = "";
        }
        return kfullname;
    }

    public String getProductdate() {
        return productdate == null ? "" : productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getUserdefined01() {
        return userdefined01 == null ? "" : userdefined01;
    }

    public void setUserdefined01(String userdefined01) {
        this.userdefined01 = userdefined01;
    }

    public String getUserdefined02() {
        return userdefined02 == null ? "" : userdefined02;
    }

    public void setUserdefined02(String userdefined02) {
        this.userdefined02 = userdefined02;
    }

    public String getUserdefined03() {
        return userdefined03 == null ? "" : userdefined03;
    }

    public void setUserdefined03(String userdefined03) {
        this.userdefined03 = userdefined03;
    }

    public String getUserdefined04() {
        return userdefined04 == null ? "" : userdefined04;
    }

    public void setUserdefined04(String userdefined04) {
        this.userdefined04 = userdefined04;
    }

    public String getUserdefined05() {
        return userdefined05 == null ? "" : userdefined05;
    }

    public void setUserdefined05(String userdefined05) {
        this.userdefined05 = userdefined05;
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

    /**
     * Returns the raw field: "" on a new instance, and null if setHasblockno(null) was called.
     */
    public String getHasblockno() {
        return hasblockno;
    }

    public void setHasblockno(String hasblockno) {
        this.hasblockno = hasblockno;
    }

    public String getHasserialno() {
        return hasserialno;
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    public String getExternalvchcode() {
        return externalvchcode == null ? "" : externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    /**
     * inputunit has no initializer, so this returns "" until a value is set. setInputunit keeps
     * null as given, leaving the check here to cover it.
     */
    public String getInputunit() {
        return inputunit == null ? "" : inputunit;
    }

    public void setInputunit(String inputunit) {
        this.inputunit = inputunit;
    }

    public String inputunit;

    public String getExternaldlyorder() {
        return externaldlyorder == null ? "" : externaldlyorder;
    }

    /**
     * Turns null into "" at write time, so through this setter the field never holds null. The
     * getter's null check still covers direct writes to the public field.
     */
    public void setExternaldlyorder(String externaldlyorder) {
        this.externaldlyorder = externaldlyorder == null ? "" : externaldlyorder;
    }

    public String externaldlyorder;

    /**
     * A null allqty is stored as "0", but getAllqty returns "" for a null field. So an instance
     * whose allqty was never set reads "", while one set with null reads "0".
     */
    public void setAllqty(String allqty) {
        this.allqty = allqty == null ? "0" : allqty;
    }

    public String getAllqty() {
        return allqty == null ? "" : allqty;
    }

    /**
     * Returns the field raw. It is null on a new instance, because only setUnitrate supplies the
     * default "1": for example, setUnitrate(null) followed by getUnitrate() gives "1".
     */
    public String getUnitrate() {
        return unitrate;
    }

    public void setUnitrate(String unitrate) {
        this.unitrate = unitrate == null ? "1" : unitrate;
    }

    public String getQtyauxiliary() {
        return qtyauxiliary == null ? "" : qtyauxiliary;
    }

    /**
     * propname1 and propname2 are handled both ways: setters store null as "", and getters return
     * "" for null. Either path yields a non-null name.
     */
    public String getPropname1() {
        return propname1 == null ? "" : propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1 == null ? "" : propname1;
    }

    public String getPropname2() {
        return propname2 == null ? "" : propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2 == null ? "" : propname2;
    }

    /**
     * getPropid1 and getPropid2 return the raw field, so they are null until the matching setter
     * runs; the setters turn null into "".
     */
    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1 == null ? "" : propid1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2 == null ? "" : propid2;
    }

    /**
     * 属性一
     */
    public String propname1;
    /**
     * 属性二
     */
    public String propname2;
    /**
     * 属性一ID
     */
    public String propid1;
    /**
     * 属性二Id
     */
    public String propid2;

    /**
     * Stores null as "". Two getters read the same imgurl field: getImgurl returns it as is, while
     * getImgUrl also maps null to "".
     */
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl == null ? "" : imgurl;
    }

    public void set_typeid(String _typeid) {
        this._typeid = _typeid == null ? "" : _typeid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname == null ? "" : fullname;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode == null ? "" : usercode;
    }

    public void setStandard(String standard) {
        this.standard = standard == null ? "" : standard;
    }

    public void set_type(String _type) {
        this._type = _type == null ? "" : _type;
    }

    public void setPcomment(String pcomment) {
        this.pcomment = pcomment == null ? "" : pcomment;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode == null ? "" : barcode;
    }

    /**
     * A null stock quantity is stored as "0", yet getStockqty returns "" for null, so the value
     * read depends on whether this setter ever ran.
     */
    public void setStockqty(String stockqty) {
        this.stockqty = stockqty == null ? "0" : stockqty;
    }


    /**
     * Writes the inherited qty field, storing null as "0". getQty reads it back through
     * DecimalUtils.qtyToZeroWithStr rather than returning it directly.
     */
    public void setQty(String qty) {
        this.qty = qty == null ? "0" : qty;
    }

    /**
     * Stores the value as given, null included; getQtyother is where null becomes "".
     */
    public void setQtyother(String qtyother) {
        this.qtyother = qtyother;
    }

    public void setQtyauxiliary(String qtyauxiliary) {
        this.qtyauxiliary = qtyauxiliary;
    }

    public void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    /**
     * null is stored as "0". getSnrelationdlyorder additionally maps "" to "0", so a field set
     * directly to "" also reads back as "0".
     */
    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = (snrelationdlyorder == null ? "0" : snrelationdlyorder);
    }

    public void setSn(String sn) {
        this.sn = sn == null ? "" : sn;
    }

    public void setSncomment(String sncomment) {
        this.sncomment = sncomment == null ? "" : sncomment;
    }

    /**
     * A null or empty gift reads as "0". Any other value is returned unchanged; for example, "2"
     * comes back as "2".
     */
    public String getGift() {
        return StringUtils.isNullOrEmpty(gift) ? "0" : gift;
    }

    /**
     * True only when gift equals exactly "1". null, "0", "" and any other value such as "2" all
     * give false, even though getGift returns "2" in that last case.
     */
    public boolean isGift() {
        if (gift == null) return false;
        return gift.equals("1");
    }

    public boolean fromchoosebill;

    /**
     * null is stored as "0", so after setGift(null) isGift is false and getGift returns "0".
     */
    public void setGift(String gift) {
        this.gift = gift == null ? "0" : gift;
    }

    public void setNamedisp(String namedisp) {
        this.namedisp = namedisp == null ? "" : namedisp;
    }

    public void setFreedom01(String freedom01) {
        this.freedom01 = freedom01 == null ? "" : freedom01;
    }

    public void setFreedom02(String freedom02) {
        this.freedom02 = freedom02 == null ? "" : freedom02;
    }

    public void setFreedom03(String freedom03) {
        this.freedom03 = freedom03 == null ? "" : freedom03;
    }

    public void setFreedom04(String freedom04) {
        this.freedom04 = freedom04 == null ? "" : freedom04;
    }

    public void setFreedom05(String freedom05) {
        this.freedom05 = freedom05 == null ? "" : freedom05;
    }

    /**
     * The getters from get_typeid through getBarcode return "" for null. They pair with setters
     * that already store null as "", so their checks only matter for fields never set or written
     * directly.
     */
    public String get_typeid() {
        return _typeid == null ? "" : _typeid;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public String getUsercode() {
        return usercode == null ? "" : usercode;
    }

    public String getStandard() {
        return standard == null ? "" : standard;
    }

    public String get_type() {
        return _type == null ? "" : _type;
    }

    public String getPcomment() {
        return pcomment == null ? "" : pcomment;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public String getStockqty() {
        return stockqty == null ? "" : stockqty;
    }

    public String getQty() {
        return DecimalUtils.qtyToZeroWithStr(qty);
    }

    public String getQtyother() {
        return qtyother == null ? "" : qtyother;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getImgUrl() {
        return imgurl == null ? "" : imgurl;
    }

    public String getSnrelationdlyorder() {
        return snrelationdlyorder == null ? "0" : (snrelationdlyorder.equals("") ? "0" : snrelationdlyorder);
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getSncomment() {
        return sncomment == null ? "" : sncomment;
    }

    public String getNamedisp() {
        return namedisp == null ? "" : namedisp;
    }

    public String getFreedom01() {
        return freedom01 == null ? "" : freedom01;
    }

    public String getFreedom02() {
        return freedom02 == null ? "" : freedom02;
    }

    public String getFreedom03() {
        return freedom03 == null ? "" : freedom03;
    }

    public String getFreedom04() {
        return freedom04 == null ? "" : freedom04;
    }

    public String getFreedom05() {
        return freedom05 == null ? "" : freedom05;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getFreedomname01() {
        return freedomname01;
    }

    public void setFreedomname01(String freedomname01) {
        this.freedomname01 = freedomname01;
    }

    public String getFreedomname02() {
        return freedomname02;
    }

    public void setFreedomname02(String freedomname02) {
        this.freedomname02 = freedomname02;
    }

    public String getFreedomname03() {
        return freedomname03;
    }

    public void setFreedomname03(String freedomname03) {
        this.freedomname03 = freedomname03;
    }

    public String getFreedomname04() {
        return freedomname04;
    }

    public void setFreedomname04(String freedomname04) {
        this.freedomname04 = freedomname04;
    }

    public String getFreedomname05() {
        return freedomname05;
    }

    public void setFreedomname05(String freedomname05) {
        this.freedomname05 = freedomname05;
    }

    /**
     * freedomname01 to freedomname05 are private and start null. Their getters and setters pass
     * values through unchanged, so callers must handle null.
     */
    private String freedomname01;

    private String freedomname02;

    private String freedomname03;

    private String freedomname04;

    private String freedomname05;

    /**
     * Replaces a null or empty dlyorder with "0" and stores it. A new instance, whose dlyorder
     * starts as "", reads "0", and its field becomes "0" after the first call.
     */
    public String getDlyorder() {
        if (StringUtils.isNullOrEmpty(dlyorder)) {
            dlyorder = "0";
        }
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String dlyorder = "";

    /**
     * wlbcustom01 to wlbcustom03 start null. Setters store values as given, and getters return ""
     * for null.
     */
    public String getWlbcustom01() {
        return wlbcustom01 == null ? "" : wlbcustom01;
    }

    public void setWlbcustom01(String wlbcustom01) {
        this.wlbcustom01 = wlbcustom01;
    }

    public String getWlbcustom02() {
        return wlbcustom02 == null ? "" : wlbcustom02;
    }

    public void setWlbcustom02(String wlbcustom02) {
        this.wlbcustom02 = wlbcustom02;
    }

    public String getWlbcustom03() {
        return wlbcustom03 == null ? "" : wlbcustom03;
    }

    public void setWlbcustom03(String wlbcustom03) {
        this.wlbcustom03 = wlbcustom03;
    }

    public String wlbcustom01;

    public String wlbcustom02;

    public String wlbcustom03;

    /**
     * Null or empty reads as "0". Since dlycomboid starts as "", a new instance returns "0" while
     * the field itself stays "".
     */
    public String getDlycomboid() {
        return StringUtils.isNullOrEmpty(dlycomboid) ? "0" : dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }

    /**
     * Follows the same rule as getDlycomboid: an unset comboid reads "0" without the field
     * changing.
     */
    public String getComboid() {
        return StringUtils.isNullOrEmpty(comboid) ? "0" : comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    /**
     * 套件数量
     */
    public String getPtypesuiteqty() {
        // An empty suite quantity reads as "0", like the other quantity-style getters here, and
        // the field keeps its "".
        return StringUtils.isNullOrEmpty(ptypesuiteqty) ? "0" : ptypesuiteqty;
    }

    public void setPtypesuiteqty(String ptypesuiteqty) {
        this.ptypesuiteqty = ptypesuiteqty;
    }

    /**
     * 备注
     */
    public String getPtypesuitecomment() {
        // Returned raw: "" on a new instance, and null if set to null.
        return ptypesuitecomment;
    }

    public void setPtypesuitecomment(String ptypesuitecomment) {
        this.ptypesuitecomment = ptypesuitecomment;
    }

    /**
     * 组合名称
     */
    public String getComboname() {
        return comboname == null ? "" : comboname;
    }

    public void setComboname(String comboname) {
        this.comboname = comboname;
    }

    /**
     * 组合编码
     */
    public String getCombocode() {
        return combocode == null ? "" : combocode;
    }

    public void setCombocode(String combocode) {
        this.combocode = combocode;
    }

    /**
     * 组合条码
     */
    public String getCombobarcode() {
        return combobarcode == null ? "" : combobarcode;
    }

    public void setCombobarcode(String combobarcode) {
        this.combobarcode = combobarcode;
    }

    /**
     * The combo and suite fields start as "". The id and quantity getters turn that into "0",
     * while the name, code and barcode getters return the value, with "" for null.
     */
    public String dlycomboid = "";
    public String comboid = "";
    public String ptypesuiteqty = "";
    public String ptypesuitecomment = "";
    public String comboname = "";
    public String combocode = "";
    public String combobarcode = "";
    /**
     * Starts false, and no method here changes it, so only a direct write to the field can set it.
     */
    public boolean isComboModified = false;

    /**
     * Returned raw: "" on a new instance, and null if setHasprops(null) was called.
     */
    public String getHasprops() {
        return hasprops;
    }

    public void setHasprops(String hasprops) {
        this.hasprops = hasprops;
    }

    /**
     * The source-bill links start as "". Their accessors, from getSourcevchtype on, pass values
     * through unchanged, so a null set explicitly is returned as null.
     */
    public String hasprops = "";
    public String sourcevchtype = "";
    public String sourcevchcode = "";
    public String sourcedlyorder = "";

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcedlyorder() {
        return sourcedlyorder;
    }

    public void setSourcedlyorder(String sourcedlyorder) {
        this.sourcedlyorder = sourcedlyorder;
    }
}
