/*
 * Serializable settings bean for order entry. It holds default ids and names for a type, a
 * customer, a department, a shipping warehouse and a unit, plus boolean switches for which product
 * fields to show, whether to hide photos, whether to bring out extra units and whether to print
 * after submitting. Every accessor reads or writes one field directly with no null mapping, so
 * unset strings come back as null and unset flags as false.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class OrderConfigModel implements Serializable {

    /**
     * Paired id and name, like the other id/name fields below. Nothing here links the two, so
     * setting one leaves the other unchanged, and callers must update both together.
     */
    private String eTypeId;
    private String eTypeName;
    /// <summary> 客户编号 </summary>
    private String customId;
    ///<summary> 客户名称 </summary>
    private String customName;
    ///<summary> 部门编号 </summary>
    private String departmentId;
    ///<summary> 部门名称 </summary>
    private String departmentName;
    ///<summary> 送货仓库编号 </summary>
    private String sendStockId;
    ///<summary> 送货仓库名称 </summary>
    private String sendStockName;
    ///<summary> 默认单位编号 </summary>
    private String defaultUnitId;
    ///<summary> 默认单位名称 </summary>
    private String defaultUnitName;
    ///<summary> 是否带出当前商品的多单位和辅助单位 </summary>
    private boolean isUnitRate;
    ///<summary> 是否显示商品名称 </summary>
    private boolean isShowPtypeName;
    ///<summary> 是否显示规格 </summary>
    private boolean isShowPtypeStartand;
    ///<summary> 是否显示型号 </summary>
    private boolean isShowPtypeModel;
    ///<summary> 是否隐藏图片 </summary>
    private boolean isHidePtypePhoto;
    ///<summary> 是否显示商品编号 </summary>
    private boolean isShowPtypeUsercode;
    ///<summary> 是否显示条码 </summary>
    private boolean isShowPtypeBarcode;
    ///<summary> 是否显示序列号 </summary>
    private boolean isShowPtypeSerialNumber;
    ///<summary> 是否提交后打印 </summary>
    private boolean isPrintAfterSubmit;

    /**
     * Returns null until seteTypeId is called, as does every String getter in this class.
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

    /**
     * The customer id and name are stored separately; setting the id does not look up or change
     * the name.
     */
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

    /**
     * The warehouse id and name follow the same rule: each setter writes only its own field.
     */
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
     * The field and the getter share the name isUnitRate, while the setter drops the prefix as
     * setUnitRate; the other boolean flags below follow the same pattern.
     */
    public boolean isUnitRate() {
        return isUnitRate;
    }

    /**
     * The parameter is named unitRate, so the bare assignment reaches the field isUnitRate without
     * a this qualifier.
     */
    public void setUnitRate(boolean unitRate) {
        isUnitRate = unitRate;
    }

    public boolean isShowPtypeName() {
        return isShowPtypeName;
    }

    public void setShowPtypeName(boolean showPtypeName) {
        isShowPtypeName = showPtypeName;
    }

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
     * This flag is phrased as hide, so true means photos are hidden. Its default of false means
     * photos are shown.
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
     * Defaults to false because the class declares no constructor and the implicit one leaves
     * booleans at false.
     */
    public boolean isPrintAfterSubmit() {
        return isPrintAfterSubmit;
    }

    /**
     * Stores the flag only; no printing happens here.
     */
    public void setPrintAfterSubmit(boolean printAfterSubmit) {
        isPrintAfterSubmit = printAfterSubmit;
    }
}
