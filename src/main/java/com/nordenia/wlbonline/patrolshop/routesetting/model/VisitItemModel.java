/*
 * Plain item record with name, id, image url and a selection flag, all public.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;

/**
 * @function: 商品基础模型
 */
public class VisitItemModel implements Serializable{
    public String itemname;
    public String itemid;
    public String imgurl;
    public boolean isSelected;
}
