/*
 * Gson target for the getbillptypedetail response parsed in GoodsInfoListItemActivity: header
 * fields for one goods line plus the name/value rows listed below them.
 */
package com.nordenia.wlbbusinesscommon.message;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoListItemModel implements Serializable {


    /**
     * imgurl:
     * fullname: 奥利奥(原味)
     * propsname:
     * assigninfo: 6支
     * showfields : [{"showname":"单价","showvalue":"4.50","valuecolor":""},{"showname":"金额","showvalue":"22.5","valuecolor":""}]
     */

    private String imgurl;
    private String fullname;
    /**
     * An empty string means no properties, and the screen shows the name alone; the screen calls
     * equals on it, so a response needs to carry it, even if empty.
     */
    private String propsname;
    private String assigninfo;
    /**
     * Each entry becomes one row of the detail list, in the order received.
     */
    private List<ShowfieldsBean> showfields;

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
     * One row of the detail list: a label, its value and an optional value color.
     */
    public static class ShowfieldsBean {
        /**
         * showname : 单价
         * showvalue : 4.50
         * valuecolor :
         */

        private String showname;
        private String showvalue;
        /**
         * Empty means the row keeps its default text color; otherwise it must be a string
         * Color.parseColor accepts.
         */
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
