/*
 * Portal addresses, each also in a form prefixed with a U+FEFF byte order mark, plus the app key
 * and secret that LoginMVPModel sends with its signed requests.
 */
package com.nordenia.business.main.login.consts;

public class ConstValue {

    //搜索网址  //正式
    public static String FormalCode = "http://www.portal.example/wx/gjpwlb";
    public static String FormalCodeT = "\uFEFFhttp://www.portal.example/wx/gjpwlb";
    public static String TextCode = "http://192.168.8.234:9803/gjpwlb";
    public static String TextCodeT = "\uFEFFhttp://192.168.8.234:9803/gjpwlb";


    public static String CAAPPKEY="YOUR_APP_KEY";
    public static String CAAPPSECRECT="YOUR_APP_SECRET";
}
