/*
 * Extends ResultModel with a list of dispatch rows, each holding a row index, bill number,
 * vchtype, vchcode and deliverytype. The getters keep callers free of nulls: the list defaults to
 * a new empty list, the bill number to "", and the two code strings to "0".
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.model.ResultModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDeliveryDispatchModel extends ResultModel {
        private List<DetailBean> detail;

        /**
         * A null list yields a new empty list on each call, so additions to it are lost; setDetail
         * is the only way to store a list.
         */
        public List<DetailBean> getDetail() {
                return detail == null ? new ArrayList<>() : detail;
        }

        public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
        }

        public static class DetailBean implements Serializable {


                /**
                 * rowindex : 1
                 * billnumber : 承运调配202002210002
                 * vchtype : 64
                 * vchcode : 813058
                 * deliverytype : 13
                 */

                private int rowindex;
                private String billnumber;
                private String vchtype;
                private String vchcode;
                private int deliverytype;

                /**
                 * rowindex and deliverytype are ints, so a value that is never set reads as 0
                 * rather than null.
                 */
                public int getRowindex() {
                        return rowindex;
                }

                public void setRowindex(int rowindex) {
                        this.rowindex = rowindex;
                }

                public String getBillnumber() {
                        return billnumber == null ? "" : billnumber;
                }

                public void setBillnumber(String billnumber) {
                        this.billnumber = billnumber;
                }

                /**
                 * vchtype and vchcode default to "0", not to the "" used for billnumber.
                 */
                public String getVchtype() {
                        return vchtype == null ? "0" : vchtype;
                }

                public void setVchtype(String vchtype) {
                        this.vchtype = vchtype;
                }

                public String getVchcode() {
                        return vchcode == null ? "0" : vchcode;
                }

                public void setVchcode(String vchcode) {
                        this.vchcode = vchcode;
                }

                public int getDeliverytype() {
                        return deliverytype;
                }

                public void setDeliverytype(int deliverytype) {
                        this.deliverytype = deliverytype;
                }
        }
}
