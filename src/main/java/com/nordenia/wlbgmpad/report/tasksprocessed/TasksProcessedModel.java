/*
 * Gson target for the waiting-task list reply: a total count and the task rows, all held as
 * strings. A key the reply omits leaves its field null.
 */
package com.nordenia.wlbgmpad.report.tasksprocessed;

import java.util.List;

/**
 * One page of waiting tasks (getwaitingtasklist): the total count, kept as text, and the rows.
 */
public class TasksProcessedModel {
    /**
     * The total as text, for example "42". It must be parsed before use as a number, and it is
     * null when the key is absent.
     */
    private String recordcount;
    /**
     * Null when the reply has no detail array, and empty when no tasks are waiting.
     */
    private List<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One task: its bill number, product and quantities, all as text.
     */
    public static class DetailBean {
        private String taskbillnumber;
        private String pfullname;
        /**
         * qty and processedqty are passed as they are to the row texts, so any formatting comes
         * from the server.
         */
        private String qty;
        private String processedqty;

        public String getTaskbillnumber() {
            return taskbillnumber;
        }

        public void setTaskbillnumber(String taskbillnumber) {
            this.taskbillnumber = taskbillnumber;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getProcessedqty() {
            return processedqty;
        }

        public void setProcessedqty(String processedqty) {
            this.processedqty = processedqty;
        }
    }
}
