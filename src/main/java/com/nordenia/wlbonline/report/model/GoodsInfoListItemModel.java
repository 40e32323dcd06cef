/*
 * Describes one goods entry: image address, name, property name, assignment info, and a list of
 * ShowfieldsBean label and value pairs for display, each carrying its own value colour. Every
 * getter returns its field unchanged, so any string, and the showfields list itself, may be null.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoListItemModel implements Serializable{

    private String imgurl;
    private String fullname;
    private String propsname;
    private String assigninfo;
    /**
     * Stays null until setShowfields is called; there is no empty-list fallback.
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
     * Static nested bean for one label and value pair. As the sample above shows, the colour and
     * the numeric value are both kept as text, and nothing here parses or formats them.
     */
    public static class ShowfieldsBean {
        /**
         * valuecolor : #ff000000
         * showname : 资金
         * showvalue : 350.000000
         */

        private String valuecolor;
        private String showname;
        private String showvalue;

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

        /**
         * Returned exactly as received, including any leading # and every digit, so whatever code
         * applies the colour must accept that format.
         */
        public String getValuecolor() {
            return valuecolor;
        }

        public void setValuecolor(String valuecolor) {
            this.valuecolor = valuecolor;
        }
    }
}
