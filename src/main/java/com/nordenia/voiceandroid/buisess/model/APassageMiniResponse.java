/*
 * Serializable flat form of a passage in which keyword is one string rather than a list of maps;
 * APassageResponse.toAPassageMiniResponse fills it and passes the same category list objects into
 * it.
 */
package com.nordenia.voiceandroid.buisess.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class APassageMiniResponse implements Serializable {
    public String apassage;
    public String intention;
    public String operatorname;
    public String savedate;

    public String beginperiod;
    public String endperiod;
    public String begindate;
    public String enddate;
    public String keyword;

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
}
