/*
 * Gson target for the production progress of one task, in three levels. The top level holds the
 * product, the task and order bill numbers, the grid size and the column titles. Each detail row
 * holds a list of cells, and each cell holds its own row and col plus an slist of the row/col
 * pairs of the cells it comes from. Every scalar is a String, and any list the reply leaves out
 * stays null.
 */
package com.nordenia.wlbgmpad.report.production_process;

import java.util.List;

/**
 * Production progress of one task (getproductionprogress): the product, the grid size, the column titles and, per row, the process cells with the cells they come from.
 */
public class ProductionProcessDetailModel {
    private String pfullname;
    private String pusercode;
    private String pstandard;
    private String ptype;
    private String taskbillnumber;
    private String orderbillnumber;
    /**
     * The row count of the grid, kept as text, so a caller must parse it before using it as a
     * count.
     */
    private String sumrow;
    /**
     * The column count, also kept as text. Together with sumrow it gives the grid size, for
     * example "3" and "5" give 15 cells.
     */
    private String sumcol;
    /**
     * Null when the reply has no userdefinedbill array; an empty array gives an empty list.
     */
    private List<UserdefinedBillBean> userdefinedbill;
    /**
     * One entry per grid row. Null when the key is absent.
     */
    private List<DetailBean> detail;

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPstandard() {
        return pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getTaskbillnumber() {
        return taskbillnumber;
    }

    public void setTaskbillnumber(String taskbillnumber) {
        this.taskbillnumber = taskbillnumber;
    }

    public String getOrderbillnumber() {
        return orderbillnumber;
    }

    public void setOrderbillnumber(String orderbillnumber) {
        this.orderbillnumber = orderbillnumber;
    }

    public String getSumrow() {
        return sumrow;
    }

    public void setSumrow(String sumrow) {
        this.sumrow = sumrow;
    }

    public String getSumcol() {
        return sumcol;
    }

    public void setSumcol(String sumcol) {
        this.sumcol = sumcol;
    }

    public List<UserdefinedBillBean> getUserdefinedbill() {
        return userdefinedbill;
    }

    public void setUserdefinedbill(List<UserdefinedBillBean> userdefinedbill) {
        this.userdefinedbill = userdefinedbill;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One column title, held in billname.
     */
    public static class UserdefinedBillBean {
        private String billname;

        public String getBillname() {
            return billname;
        }

        public void setBillname(String billname) {
            this.billname = billname;
        }
    }

    /**
     * One row of the grid: a product name and the cells across it.
     */
    public static class DetailBean {
        private String productname;
        private List<ListBean> list;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One cell. Its row and col locate it in the grid, and process and baseprocess are shown
         * as text.
         */
        public static class ListBean {
            private String productname;
            private String process;
            private String baseprocess;
            /**
             * row and col are strings, so two cells match only when both strings are equal, for
             * example "2" and "2", not "2" and "02".
             */
            private String row;
            private String col;
            /**
             * The cells this one comes from. Null when the key is missing, and empty when the cell
             * has no source.
             */
            private List<SlistBean> slist;

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getProcess() {
                return process;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            public String getBaseprocess() {
                return baseprocess;
            }

            public void setBaseprocess(String baseprocess) {
                this.baseprocess = baseprocess;
            }

            public String getRow() {
                return row;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public String getCol() {
                return col;
            }

            public void setCol(String col) {
                this.col = col;
            }

            public List<SlistBean> getSlist() {
                return slist;
            }

            public void setSlist(List<SlistBean> slist) {
                this.slist = slist;
            }

            /**
             * Only the coordinates of a source cell, in the same string form as ListBean's row and
             * col, so a caller finds that cell by comparing both values.
             */
            public static class SlistBean {
                private String row;
                private String col;

                public String getRow() {
                    return row;
                }

                public void setRow(String row) {
                    this.row = row;
                }

                public String getCol() {
                    return col;
                }

                public void setCol(String col) {
                    this.col = col;
                }
            }
        }
    }
}
