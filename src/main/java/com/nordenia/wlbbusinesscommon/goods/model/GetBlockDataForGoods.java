/*
 * Serializable holder for a detail list of DetailBean rows whose fields are all strings.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBlockDataForGoods implements Serializable {
    private ArrayList<DetailBean> detail;

    /**
     * With no list set, this returns a new empty list on each call without storing it, so items
     * added to that result are not kept; setDetail supplies the stored list.
     */
    public ArrayList<DetailBean> getDetail() {
        if(detail==null){
            return new ArrayList<>();
        }
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Each getter maps a null field to "", so callers never get null but cannot tell an unset
     * field from an empty one, and a qty of "" must be handled before parsing it as a number.
     */
    public class DetailBean implements Serializable {
        private String kfullname;
        private String ptypeid;
        private String qty;
        private String ktypeid;
        private String blockno;
        private String prodate;
        private String qtydetail;

        public String getKfullname() {
            return kfullname==null?"":kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getPtypeid() {
            return ptypeid==null?"":ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getQty() {
            return qty==null?"":qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getKtypeid() {
            return ktypeid==null?"":ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getBlockno() {
            return blockno==null?"":blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate==null?"":prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getQtydetail() {
            return qtydetail==null?"":qtydetail;
        }

        public void setQtydetail(String qtydetail) {
            this.qtydetail = qtydetail;
        }
    }
}
