/*
 * Serializable holder for one inventory query result: result-wide totals plus a list of per-item
 * detail rows. Every value is kept as a String and passed through plain getters and setters with
 * no parsing, checks or defaults. Any number formatting or arithmetic therefore falls to the
 * caller. DetailModel is a non-static inner class, so each row carries a hidden reference to its
 * enclosing InventoryQueryModel.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryQueryModel implements Serializable {
    /**
     * This total and the marketableqty on each detail row are separate fields; setting one never
     * updates the other or any sum.
     */
    private String marketableqty;//可用库存
    private String recordcount;
    private String brandtotal;//品牌总数量
    private String total;//品牌总金额
    private String qtytotal;//总数量
    /**
     * Stays null until setDetail is called. getDetail returns this same list object, so a caller
     * that adds or removes rows changes this model directly.
     */
    private ArrayList<DetailModel> detail;

    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public String getBrandtotal() {
        return brandtotal;
    }

    public void setBrandtotal(String brandtotal) {
        this.brandtotal = brandtotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getQtytotal() {
        return qtytotal;
    }

    public void setQtytotal(String qtytotal) {
        this.qtytotal = qtytotal;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Being a non-static inner class, a DetailModel can only be created through an outer instance.
     * Java serialization of a row also writes that outer model, which works because the outer
     * class is Serializable too.
     */
    public class DetailModel implements Serializable {
        private String fzqty;//辅助数量
        private String marketableqty;//可用库存
        private String blockno;//批次
        private String prodate;//生产日期
        /**
         * costprice and costtotal are stored independently; nothing here computes one from the
         * other or from qty.
         */
        private String costprice;//成本单价
        private String costtotal;//成本总额
        private String ptypeid;//商品代码
        private String pusercode;//商品编号
        private String pfullname;//商品名称
        private String standard;//商品规格
        private String type;//商品型号
        /**
         * qty and fzqty are separate strings with no conversion between them in this class.
         */
        private String qty;//商品主库存
        private String imgurl;//图片路径

        public String getFzqty() {
            return fzqty;
        }

        public void setFzqty(String fzqty) {
            this.fzqty = fzqty;
        }

        public String getMarketableqty() {
            return marketableqty;
        }

        public void setMarketableqty(String marketableqty) {
            this.marketableqty = marketableqty;
        }

        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getCosttotal() {
            return costtotal;
        }

        public void setCosttotal(String costtotal) {
            this.costtotal = costtotal;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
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

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
