/*
 * Serializable passage record holding intent, operator, periods and dates, a keyword list,
 * category name lists and account fields. toAPassageMiniResponse turns it into the smaller
 * APassageMiniResponse by copying the shared fields and reducing the keyword list to one string.
 */
package com.nordenia.voiceandroid.buisess.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class APassageResponse implements Serializable {

    public String apassage;
    public String intention;
    public String operatorname;
    public String savedate;

    public String beginperiod;
    public String endperiod;
    public String begindate;
    public String enddate;
    /**
     * Starts as an empty list rather than null, but toAPassageMiniResponse reads index 0, so
     * converting with no keyword entries throws IndexOutOfBoundsException.
     */
    public List<Map> keyword = new ArrayList<>();

    //商品类组组
    public List<Map> pfullname;
    //品牌类
    public List<Map> brandfullname;
    //客户类组
    public List<Map> kfullname;
    //员工类组
    public List<Map> efullname;
    //仓库类
    public List<Map> bcfullname;
    //部门类
    public List<Map> dfullname;
    public List<Map> param;

    public Long groupid;
    public String company;
    public String account;
    public String product;

    /**
     * Reads only from the argument, not from this. The lists are assigned by reference, so both
     * objects share them, and groupid, company, account and product are not carried over.
     */
    public APassageMiniResponse toAPassageMiniResponse(APassageResponse aPassageResponse) {
        APassageMiniResponse aPassageMiniResponse = new APassageMiniResponse();
        aPassageMiniResponse.apassage = aPassageResponse.apassage;
        aPassageMiniResponse.intention = aPassageResponse.intention;
        aPassageMiniResponse.operatorname = aPassageResponse.operatorname;
        aPassageMiniResponse.savedate = aPassageResponse.savedate;
        aPassageMiniResponse.beginperiod = aPassageResponse.beginperiod;
        aPassageMiniResponse.endperiod = aPassageResponse.endperiod;
        aPassageMiniResponse.begindate = aPassageResponse.begindate;
        aPassageMiniResponse.enddate = aPassageResponse.enddate;
        // Takes the "name" value of the first map; for [{name:"sales"}] the result is "sales". A
        // missing "name" key makes toString throw NullPointerException.
        aPassageMiniResponse.keyword = aPassageResponse.keyword.get(0).get("name").toString();
        aPassageMiniResponse.pfullname = aPassageResponse.pfullname;
        aPassageMiniResponse.brandfullname = aPassageResponse.brandfullname;
        aPassageMiniResponse.kfullname = aPassageResponse.kfullname;
        aPassageMiniResponse.efullname = aPassageResponse.efullname;
        aPassageMiniResponse.bcfullname = aPassageResponse.bcfullname;
        aPassageMiniResponse.dfullname = aPassageResponse.dfullname;
        aPassageMiniResponse.param = aPassageResponse.param;
        return aPassageMiniResponse;
    }
}
