/*
 * Describes one goods line of an audited bill with four text fields and a list of display pairs.
 * The class and its nested ShowfieldsBean are both Serializable, so the whole object can be
 * serialized, but only if the list assigned to showfields is itself serializable.
 */
package com.nordenia.business.bills.billaudit.model;

import java.io.Serializable;
import java.util.List;

/**
 * 账单审核 返回的 查看详情的 商品对象
 */

public class GoodsInfoListItemModel implements Serializable {

    /**
     * Because the field is declared as List, Java serialization succeeds only if the actual list
     * object is serializable, such as an ArrayList. A null list serializes without error.
     */
    private List<ShowfieldsBean> showfields;
    private String imgurl;
    private String fullname;
    private String propsname;
    private String assigninfo;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPropsname() {
        return propsname;
    }

    public void setPropsname(String propsname) {
        this.propsname = propsname;
    }

    public String getAssigninfo() {
        return assigninfo;
    }

    public void setAssigninfo(String assigninfo) {
        this.assigninfo = assigninfo;
    }

    public List<ShowfieldsBean> getShowfields() {
        return showfields;
    }

    public void setShowfields(List<ShowfieldsBean> showfields) {
        this.showfields = showfields;
    }

    /**
     * Each bean is one name/value pair with a colour string for the value, and nothing here checks
     * the colour format.
     */
    public static class ShowfieldsBean implements Serializable {
        private String showname;
        private String showvalue;
        private String valuecolor;

        public String getShowname() {
            return showname;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public String getShowvalue() {
            return showvalue;
        }

        public void setShowvalue(String showvalue) {
            this.showvalue = showvalue;
        }

        public String getValuecolor() {
            return valuecolor;
        }

        public void setValuecolor(String valuecolor) {
            this.valuecolor = valuecolor;
        }
    }
}
