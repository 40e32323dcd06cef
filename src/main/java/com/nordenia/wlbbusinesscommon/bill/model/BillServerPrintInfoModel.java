/*
 * Holds the print machine and print style choices for bill printing as public string fields. Each
 * field starts as "" and each getter also maps null to "", so reads through getters never return
 * null even after a setter or direct assignment stores null.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 单据服务打印信息
 */
public class BillServerPrintInfoModel implements Serializable {

    //机器编号
    public String machinecode ="";
    //机器名称
    public String machinename ="";
    //打印机样式ID
    public String styles ="";
    //打印机样式名称
    public String stylename ="";
    //当前选择的机器编号
    public String currmachinecode ="";

    /**
     * 判断是否为空
     * 为空设置为""
     */
    public String getMachinecode() {
        return machinecode == null ? "" : machinecode;
    }

    public void setMachinecode(String machinecode) {
        this.machinecode = machinecode;
    }

    /**判断是否为空
     * 为空设置为""
     */
    public String getMachinename() {
        return machinename == null ? "" : machinename;
    }

    public void setMachinename(String machinename) {
        this.machinename = machinename;
    }
    /**判断是否为空
     * 为空设置为""
     */
    public String getStyles() {
        return styles == null ? "" : styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }
    /**判断是否为空
     * 为空设置为""
     */
    public String getStylename() {
        return stylename == null ? "" : stylename;
    }

    public void setStylename(String stylename) {
        this.stylename = stylename;
    }
    /**判断是否为空
     * 为空设置为""
     */
    public String getCurrmachinecode() {
        // Current machine code is kept apart from machinecode; nothing here keeps the two in step,
        // so callers set each one.
        return currmachinecode == null ? "" : currmachinecode;
    }

    public void setCurrmachinecode(String currmachinecode) {
        this.currmachinecode = currmachinecode;
    }
}
