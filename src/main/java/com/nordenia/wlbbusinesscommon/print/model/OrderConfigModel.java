/*
 * Holds order-entry defaults: ids and display names for eType, supplier, department, shipping
 * warehouse and default unit, plus switches for multi-unit use, which product fields show, hiding
 * photos and printing after submit. OrderConfigSharePreference.getOrderConfig fills every field
 * from stored preferences with its own fallbacks. This class sets no defaults, so a fresh instance
 * has null strings and false flags. Each id has a separate name field and setters change one field
 * at a time, so callers must keep each id and name pair in step themselves.
 */
package com.nordenia.wlbbusinesscommon.print.model;

import java.io.Serializable;

public class OrderConfigModel implements Serializable {

    /**
     * Paired with eTypeName; the preference loader reads it from key "etypeId" with an
     * empty-string fallback.
     */
    private String eTypeId;

    private String eTypeName;

    /**
     * 供应商代码
     */
    private String customId;

    /**
     * 供应商名称
     */
    private String customName;

    /**
     * 部门代码
     */
    private String departmentId;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 发货仓库代码
     */
    private String sendStockId;

    /**
     * 发货仓库名称
     */
    private String sendStockName;

    /**
     * 默认单位代码
     */
    private String defaultUnitId;

    /**
     * 默认单位名称
     */
    private String defaultUnitName;

    /**
     * 启用多单位
     */
    private boolean isUnitRate;

    /**
     * 显示名称
     */
    private boolean isShowPtypeName;

    /**
     * 显示编号
     */
    private boolean isShowPtypeUsercode;

    /**
     * 显示规格
     */
    private boolean isShowPtypeStartand;

    /**
     * 显示型号
     */
    private boolean isShowPtypeModel;

    /**
     * 显示条码
     */
    private boolean isShowPtypeBarcode;

    /**
     * 显示序列号
     */
    private boolean isShowPtypeSerialNumber;

    /**
     * 隐藏商品图片
     */
    private boolean isHidePtypePhoto;


    /**
     * 提交后立即打印
     */
    private boolean isPrintAfterSubmit;

    /**
     * Getter and setter names keep the lower-case e after get and set, so code that finds
     * properties by name must use geteTypeId and seteTypeId.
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

    /**
     * The preference loader falls back to "1" here; it is the only string field with a non-empty
     * fallback.
     */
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
     * The preference loader defaults this to true when the key is missing, while a new instance
     * starts at false.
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
     * Stored under the preference key "isShowPtypeStardand", so code that writes this flag
     * directly must use that exact key or getOrderConfig will not see it.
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
     * True means photos are hidden, the reverse sense of the isShow flags. The preference loader
     * defaults it to true.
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
     * The preference loader defaults this to false, so printing after submit is off until someone
     * saves true.
     */
    public boolean isPrintAfterSubmit() {
        return isPrintAfterSubmit;
    }

    public void setPrintAfterSubmit(boolean printAfterSubmit) {
        isPrintAfterSubmit = printAfterSubmit;
    }
}
