package com.nordenia.wlbbusinesscommon.login.model;

import java.io.Serializable;

/**
 * 扫码登录信息：c 公司，a 账号
 */
public class LoginScanModel implements Serializable {

    private String c;
    private String a;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

}
