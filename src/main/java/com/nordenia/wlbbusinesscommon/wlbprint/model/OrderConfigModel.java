/*
 * Serializable holder for an order form's default selections and product display toggles.
 * OrderConfigSharePreference.getOrderConfig fills it from stored preferences. A model built with
 * new starts with null strings and every flag false, so several flags differ from the stored
 * defaults.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.model;

import java.io.Serializable;

public class OrderConfigModel implements Serializable{

    /**
     * Ids and names come in pairs, and getOrderConfig reads each half from its own key, so nothing
     * here keeps an id and its name in step.
     */
    private String eTypeId;         //业务类型id
    private String eTypeName;       //业务类型name

    private String customId;        //往来单位code
    private String customName;      //往来单位name

    private String departmentId;    //部门code
    private String departmentName;  //部门name

    private String sendStockId;     //发货仓库id
    private String sendStockName;   //发货仓库name

    /**
     * When the key is missing, the stored default for the id is "1"; the name defaults to empty.
     */
    private String defaultUnitId;   //默认单位id
    private String defaultUnitName; //默认单位name

    /**
     * The stored default is true.
     */
    private boolean isUnitRate;     //默认带出单位

    private boolean isShowPtypeName;        //名称
    private boolean isShowPtypeUsercode;    //商品代码
    private boolean isShowPtypeStartand;    //规格
    private boolean isShowPtypeModel;       //型号
    private boolean isShowPtypeBarcode;     //条形码
    private boolean isShowPtypeSerialNumber;//商品序号
    /**
     * A hide flag, unlike the show flags above: true means the photo is hidden, and the stored
     * default is true.
     */
    private boolean isHidePtypePhoto;       //商品图片

    /**
     * The stored default is false.
     */
    private boolean isPrintAfterSubmit;     //保存后打印选项

    /**
     * The e-type accessors keep a lower-case "e" followed by a capital letter, as in geteTypeId.
     */
    public String geteTypeId() {
        return eTypeId;
    }

    public void seteTypeId(String eTypeId) {
        this.eTypeId = eTypeId;
    }

    public String geteTypeName() {
        return eTypeName;
    }

    public void seteTypeName(String eTypeName) {
        this.eTypeName = eTypeName;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSendStockId() {
        return sendStockId;
    }

    public void setSendStockId(String sendStockId) {
        this.sendStockId = sendStockId;
    }

    public String getSendStockName() {
        return sendStockName;
    }

    public void setSendStockName(String sendStockName) {
        this.sendStockName = sendStockName;
    }

    public String getDefaultUnitId() {
        return defaultUnitId;
    }

    public void setDefaultUnitId(String defaultUnitId) {
        this.defaultUnitId = defaultUnitId;
    }

    public String getDefaultUnitName() {
        return defaultUnitName;
    }

    public void setDefaultUnitName(String defaultUnitName) {
        this.defaultUnitName = defaultUnitName;
    }

    /**
     * Boolean setters drop the "is" prefix; setUnitRate writes isUnitRate.
     */
    public boolean isUnitRate() {
        return isUnitRate;
    }

    public void setUnitRate(boolean unitRate) {
        isUnitRate = unitRate;
    }

    public boolean isShowPtypeName() {
        return isShowPtypeName;
    }

    public void setShowPtypeName(boolean showPtypeName) {
        isShowPtypeName = showPtypeName;
    }

    /**
     * Backed by the preference key "isShowPtypeStardand", which is spelled differently from this
     * accessor; getOrderConfig and setDefaultItems both use that key.
     */
    public boolean isShowPtypeStartand() {
        return isShowPtypeStartand;
    }

    public void setShowPtypeStartand(boolean showPtypeStartand) {
        isShowPtypeStartand = showPtypeStartand;
    }

    public boolean isShowPtypeModel() {
        return isShowPtypeModel;
    }

    public void setShowPtypeModel(boolean showPtypeModel) {
        isShowPtypeModel = showPtypeModel;
    }

    /**
     * Returns true when photos should be hidden, so callers test it the opposite way to the show
     * flags.
     */
    public boolean isHidePtypePhoto() {
        return isHidePtypePhoto;
    }

    public void setHidePtypePhoto(boolean hidePtypePhoto) {
        isHidePtypePhoto = hidePtypePhoto;
    }

    public boolean isShowPtypeUsercode() {
        return isShowPtypeUsercode;
    }

    public void setShowPtypeUsercode(boolean showPtypeUsercode) {
        isShowPtypeUsercode = showPtypeUsercode;
    }

    public boolean isShowPtypeBarcode() {
        return isShowPtypeBarcode;
    }

    public void setShowPtypeBarcode(boolean showPtypeBarcode) {
        isShowPtypeBarcode = showPtypeBarcode;
    }

    public boolean isShowPtypeSerialNumber() {
        return isShowPtypeSerialNumber;
    }

    public void setShowPtypeSerialNumber(boolean showPtypeSerialNumber) {
        isShowPtypeSerialNumber = showPtypeSerialNumber;
    }

    /**
     * Read from "isPrintAfterSubmit", which defaults to false.
     */
    public boolean isPrintAfterSubmit() {
        return isPrintAfterSubmit;
    }

    public void setPrintAfterSubmit(boolean printAfterSubmit) {
        isPrintAfterSubmit = printAfterSubmit;
    }
}
