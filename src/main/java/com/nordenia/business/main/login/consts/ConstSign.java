/*
 * Integer tags sent with callbacks so listeners know which login request answered.
 */
package com.nordenia.business.main.login.consts;

public class ConstSign {
    //目前常量是用于标志调用哪一个服务的时候使用
    public static final int LoginGetToken = 1;
    public static final int LoginGetProductType = 2;
    public static final int Login = 3;
}
