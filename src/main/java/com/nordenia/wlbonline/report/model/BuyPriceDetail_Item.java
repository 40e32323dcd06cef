/*
 * Groups one goods header (name, standard, type, picture url) with its list of purchase rows, all
 * as strings set from outside and returned unchanged. The header fields and the detail list are
 * independent, so any of them may be null regardless of the others. Root and nested class both
 * implement Serializable, so an instance serializes whole only if the list put in detail is itself
 * serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * Purchase price history of one goods: the goods (name, standard, type, picture) and one row per purchase under detail.
 */
public class BuyPriceDetail_Item implements Serializable {

    private String fullname;
    private String standard;
    private String type;
    /**
     * Stored as given; nothing here loads the picture or checks the url.
     */
    private String imgurl;
    private List<DetailBean> detail;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One purchase: supplier, date, price, discount, discounted price, price with tax and the bill name.
     */
    public static class DetailBean implements Serializable {
        private String bfullname;
        /**
         * Date kept as text in whatever format it was set in; sorting rows by this field orders
         * them by text, not by time.
         */
        private String date;
        /**
         * price, discount, discountprice and taxprice are stored separately, and this class
         * computes none of them from the others, so each holds only what was set and stays null
         * until then.
         */
        private String price;
        private String discount;
        private String discountprice;
        private String taxprice;
        private String vchname;

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(String discountprice) {
            this.discountprice = discountprice;
        }

        public String getTaxprice() {
            return taxprice;
        }

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }
    }
}
