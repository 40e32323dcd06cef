package com.nordenia.business.bills.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The purchase prices of one goods (gethistorypricebypurchasebill): the goods with its picture, and its purchase bills.
 */
public class BuyPriceDetail implements Serializable {
    private String fullname;
    private String standard;
    private String type;
    private String imgurl;
    private ArrayList<DetailBean> detail;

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

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One purchase of the goods: bill name, date, supplier, price, discount and discounted price.
     */
    public static class DetailBean implements Serializable {
        private String vchname;
        private String date;
        private String bfullname;
        private String price;
        private String discount;
        private String discountprice;

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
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
    }
}
