/*
 * Holds the individual text fields read from an invoice QR code, plus a message string. Each
 * getter returns an empty string in place of null, so callers can display or concatenate values
 * without null checks. Setters store values exactly as given, and nothing here validates the
 * fields or relates them to each other.
 */
package com.nordenia.business.invoice.model;

public class InvoiceQRCodeModel {

    /**
     * 首个参数值
     */
    private String one;
    /**
     * 发票种类代码；
     */
    private String type;
    /**
     * 发票代码；
     */
    private String code;
    /**
     * 发票号码；
     */
    private String number;
    /**
     * 不含税销售额；
     */
    private String price;
    /**
     * 开票日期；
     */
    private String time;
    /**
     * 校验位；
     */
    private String checkCode;
    /**
     * 二维码密码区域信息
     */
    private String information;
    /**
     * Extra message text; like every field here it reads back as an empty string until it is set.
     */
    private String msg;

    /**
     * A freshly constructed model reads as all empty strings, while setting null again restores
     * that empty reading.
     */
    public String getOne() {
        if (one == null) return "";
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getType() {
        if (type == null) return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        if (code == null) return "";
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumber() {
        if (number == null) return "";
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        if (price == null) return "";
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        if (time == null) return "";
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCheckCode() {
        if (checkCode == null) return "";
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getInformation() {
        if (information == null) return "";
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getMsg() {
        if (msg == null) return "";
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
