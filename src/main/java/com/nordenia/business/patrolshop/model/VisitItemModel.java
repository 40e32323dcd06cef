/*
 * A plain serializable record of one visit item, holding its id, name, image URL and selection
 * flag, which VisitItemAdapter reads.
 */
package com.nordenia.business.patrolshop.model;

import java.io.Serializable;

public class VisitItemModel implements Serializable{

    public String itemid;      //拜访项目编号
    public String itemname;    //拜访项目名称
    public String imgurl;      //拜访项目Url
    public boolean isSelected; //是否被选中
}
