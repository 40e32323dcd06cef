package com.nordenia.wlbonline.patrolshop.routesetting.model;

/**
 * One row of the temporary visit list: the row's model and its view type (0 customer, 1
 * location, 2 visit, 3 visit item), which tells the adapter how to cast and show the model.
 */
public class TemporaryAdapterViewModel {
    private Object model;
    private int viewType;

    public TemporaryAdapterViewModel(Object model, int viewType) {
        this.model = model;
        this.viewType = viewType;
    }

    public Object getModel() {
        return model;
    }

    public int getViewType() {
        return viewType;
    }
}
