/*
 * Read-only pairing of a list row's view-type code with its data object. The four int constants
 * are the codes, and callers must cast getModel's untyped result to match the code.
 */
package com.nordenia.business.statement.model;

public class StatementAdapterModel {
    public static final int Filtrate = 0;
    public static final int DataAndName = 1;
    public static final int BeginDateToEndDate = 2;
    public static final int Item =3;

    private int viewType = -1;

    private Object model = null;

    public Object getModel() {
        return model;
    }

    public int getViewType() {
        return viewType;
    }

    public StatementAdapterModel(int viewType, Object model) {
        this.viewType = viewType;
        this.model = model;
    }
}
