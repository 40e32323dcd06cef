/*
 * Server addresses held as public static non-final strings, in production and test groups; because
 * they are not final, reassigning one at runtime changes the target of every later request that
 * reads it.
 */
package com.nordenia.business.main.login.consts;

public class ConstUrl {

    //正式
    public static String WLBSERVERURL = "http://gateway.example/api/WlbApi/GateWay";
    public static String CASERVERURL = "http://api-main.example/api";
    public static String CAZYXERPSERVERURL = "http://api-erp.example/api";


    //云零售公共接口地址
    public static String  CLOUDRETAILURL="http://retail-api.example/api";

    //获取生产类型的地址
    public static String  CAPRODUCEURL="https://open-api.example/api/Company/GetListByCompanyName";

    //获取token
    public static String  CATOKENURL="https://open-api.example/api/Service/GetToken";


    //测试
    public static String WLBSERVERURLDEBUG = "http://192.168.8.234:8084/api/WlbApi/GateWay";
    /**
     * Test entries match production entries by name; the product and token lookups have no test
     * counterpart.
     */
    public static String CASERVERURLDEBUG = "http://stage-api.example/api";

    public static String CAZYXDEBUG = "http://stage-erp.example/api";
    public static String CLOUDRETAILDEBUG = "http://172.16.0.237:8117/api";
}
