/*
 * Carries one asset record as string fields with getter and setter pairs, plus two lists of
 * AssetImagesURl. No getter returns null. taskvchcode, dlyorder, fixvchcode and equipmentcount
 * fall back to "0", and the other text fields fall back to "". The two image-string fields fall
 * back to "[]", and the two lists fall back to a new empty ArrayList. Images are held both as a
 * string and as a list, once for the asset and once for the pandian record, and nothing in this
 * class keeps each pair in step.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AssetDetailModel implements Serializable {
    private String taskvchcode;
    private String dlyorder;
    private String fixvchcode;
    private String fixname;
    private String fixno;
    private String fixtype;
    private String fixstandardandtype;
    private String sn;
    private String dfullname;
    private String efullname;
    private String position;
    private String usedstatus;
    private String pandianstatus;   //盘点状态
    private String pandianoperator;
    private String pandiandate;
    private String comment;
    private String assetimageurls; //资产图片
    private String equipmentcount;  //配件数量
    private ArrayList<AssetImagesURl> assetimagesurls;  //资产图片
    private String pandianassetsimageurls; //盘点资产图片
    private ArrayList<AssetImagesURl> pandianassetimagesurls;  //盘点资产图片

    public String getTaskvchcode() {
        // An unset taskvchcode reads as "0", so callers cannot tell a missing code from a real
        // zero.
        return taskvchcode == null ? "0" : taskvchcode;
    }

    public void setTaskvchcode(String taskvchcode) {
        this.taskvchcode = taskvchcode;
    }

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getFixvchcode() {
        return fixvchcode == null ? "0" : fixvchcode;
    }

    public void setFixvchcode(String fixvchcode) {
        this.fixvchcode = fixvchcode;
    }

    public String getFixname() {
        return fixname == null ? "" : fixname;
    }

    public void setFixname(String fixname) {
        this.fixname = fixname;
    }

    public String getFixno() {
        return fixno == null ? "" : fixno;
    }

    public void setFixno(String fixno) {
        this.fixno = fixno;
    }

    public String getFixtype() {
        return fixtype == null ? "" : fixtype;
    }

    public void setFixtype(String fixtype) {
        this.fixtype = fixtype;
    }

    public String getFixstandardandtype() {
        return fixstandardandtype == null ? "" : fixstandardandtype;
    }

    public void setFixstandardandtype(String fixstandardandtype) {
        this.fixstandardandtype = fixstandardandtype;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDfullname() {
        return dfullname == null? "" : dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    public String getEfullname() {
        return efullname == null ? "" : efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    public String getPosition() {
        return position == null? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUsedstatus() {
        return usedstatus == null ? "" : usedstatus;
    }

    public void setUsedstatus(String usedstatus) {
        this.usedstatus = usedstatus;
    }

    public String getPandianstatus() {
        return pandianstatus == null ? "" : pandianstatus;
    }

    public void setPandianstatus(String pandianstatus) {
        this.pandianstatus = pandianstatus;
    }

    public String getPandianoperator() {
        return pandianoperator == null ? "" : pandianoperator;
    }

    public void setPandianoperator(String pandianoperator) {
        this.pandianoperator = pandianoperator;
    }

    public String getPandiandate() {
        return pandiandate == null ? "" : pandiandate;
    }

    public void setPandiandate(String pandiandate) {
        this.pandiandate = pandiandate;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAssetimageurls() {
        // The fallback "[]" is the text of an empty array, so an unset value still looks like an
        // empty list instead of being null or "".
        return assetimageurls == null ? "[]" : assetimageurls;
    }

    public void setAssetimageurls(String assetimageurls) {
        this.assetimageurls = assetimageurls;
    }

    public ArrayList<AssetImagesURl> getAssetimagesurls() {
        // The empty list returned for a null field is not stored, so adding to it does not change
        // this object; use setAssetimagesurls to attach images.
        return assetimagesurls == null?new ArrayList<>() : assetimagesurls;
    }

    public void setAssetimagesurls(ArrayList<AssetImagesURl> assetimagesurls) {
        this.assetimagesurls = assetimagesurls;
    }

    public String getEquipmentcount() {
        return equipmentcount == null ? "0" : equipmentcount;
    }

    public void setEquipmentcount(String equipmentcount) {
        this.equipmentcount = equipmentcount;
    }

    /**
     * The string field is named pandianassetsimageurls and the list field pandianassetimagesurls;
     * they are separate fields with separate accessors.
     */
    public String getPandianassetsimageurls() {
        return pandianassetsimageurls == null?"[]" : pandianassetsimageurls;
    }

    public void setPandianassetsimageurls(String pandianassetsimageurls) {
        this.pandianassetsimageurls = pandianassetsimageurls;
    }

    public ArrayList<AssetImagesURl> getPandianassetimagesurls() {
        // As with the asset images, the fallback list is new on each call and is not kept.
        return pandianassetimagesurls == null ? new ArrayList<>() : pandianassetimagesurls;
    }

    public void setPandianassetimagesurls(ArrayList<AssetImagesURl> pandianassetimagesurls) {
        this.pandianassetimagesurls = pandianassetimagesurls;
    }

    /**
     * This nested class also implements Serializable, which the two ArrayList fields need for the
     * enclosing record to serialise.
     */
    public static class AssetImagesURl implements Serializable {
        private String imgurl;

        public String getImgurl() {
            // A missing URL reads as "", not null.
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }

}
