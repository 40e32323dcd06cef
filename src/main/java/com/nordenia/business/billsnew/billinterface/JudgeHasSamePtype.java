/*
 * Small mutable result holder pairing an index with an addSNModel flag. The no-argument
 * constructor starts at index -1 with the flag true; the other constructor sets both values
 * directly, and setters can change either later.
 */
package com.nordenia.business.billsnew.billinterface;

public class JudgeHasSamePtype {

    private int index;
    private boolean addSNModel;

    public JudgeHasSamePtype() {
        index = -1;
        addSNModel = true;
    }

    public JudgeHasSamePtype(int i, boolean add) {
        index = i;
        addSNModel = add;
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
