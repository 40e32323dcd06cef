/*
 * Holds a record count as an int and a list of DetailModel rows, each adding an atypeid and a tax
 * value to BaseMultiInfoModel. The int count defaults to 0 and is set independently of the list,
 * so it need not match the list size.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类：ExpenseItemModel
 * 功能：费用项目集合实体类
 */
public class ExpenseItemModel implements Serializable {

    /**
     * recordcount : 3
     * detail : [{"tax":"0","atypeid":"1","id":"576795780053291010","fullname":"退货费用"},{"tax":"0","atypeid":"2","id":"576796090534043647","fullname":"破损"},{"tax":"0","atypeid":"3","id":"576796099753750539","fullname":"损坏"}]
     */

    private int recordcount;
    private ArrayList<DetailModel> detail;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Inner, non-static class: each row keeps a reference to its enclosing ExpenseItemModel, so
     * building one needs an outer instance.
     */
    public class DetailModel extends BaseMultiInfoModel {
        /**
         * tax : 0
         * atypeid : 1
         * id : 576795780053291010
         * fullname : 退货费用
         */

        private String atypeid;
        private String tax;

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getTax() {
            // Tax is kept as text, for example "0" in the sample, and comes back null when unset,
            // so callers parse it themselves.
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
}
