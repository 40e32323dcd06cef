/*
 * Pairs an index with a flag for adding an SN model. The defaults are −1 and true, and the
 * two-argument constructor sets both.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

public class JudgeHasSamePtype {
    private int index=-1;
    private boolean addSNModel=true;
    public JudgeHasSamePtype(){

    }
    public JudgeHasSamePtype(int index,boolean addSNModel){
        this.index=index;
        this.addSNModel=addSNModel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isAddSNModel() {
        return addSNModel;
    }

    public void setAddSNModel(boolean addSNModel) {
        this.addSNModel = addSNModel;
    }
}
