package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer (getctypelist) or supplier (getbtypelist) balance list. Customers come
 * with c-prefixed fields and artotal, suppliers with b-prefixed fields and aptotal; the Get...
 * methods take "c" or "b" and read the matching field.
 */
public class CustomerReceivable_Item implements Serializable {
    private String artotal;
    private String aptotal;
    private String recordcount;
    private List<DetailBean> detail;

    public String GetATotal(String listTitle) {
        return listTitle.equals("b") ? aptotal : artotal;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One customer or supplier row. contact and mobile default to "" so a row without them can be
     * trimmed.
     */
    public static class DetailBean implements Serializable {
        private String artotal;
        private String aptotal;
        private String cfullname;
        private String bfullname;
        private String ctypeid;
        private String btypeid;
        private String cusercode;
        private String busercode;
        private String contact = "";
        private String mobile = "";

        public String GetFullName(String listTitle) {
            return listTitle.equals("b") ? bfullname : cfullname;
        }

        public String GetUserCode(String listTitle) {
            return listTitle.equals("b") ? busercode : cusercode;
        }

        public String GetTotal(String listTitle) {
            return listTitle.equals("b") ? aptotal : artotal;
        }

        public String GetTypeId(String listTitle) {
            return listTitle.equals("b") ? btypeid : ctypeid;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
