package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import android.content.Context;
import android.view.View;

import com.nordenia.business.bills.scanbill.util.RowViewFactory;
import com.nordenia.business.bills.scanbill.util.ValueChangedLinstener;

import java.io.Serializable;

/**
 * One row of a scanned bill's title or detail: its control type (_type, see Types), the selected
 * id, label (name), value and the modify / mustinput flags ("true"/"false"). A listener is told of
 * every new value.
 */
public class BillRowModel implements Serializable {
    private String _type;
    private String _id;
    private String name;
    private String value;
    private String mustinput;
    private String modify;
    private transient View view;
    private transient ValueChangedLinstener<String> valueChangedLinstener;

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        if (valueChangedLinstener != null) {
            valueChangedLinstener.onValueChanged(value);
        }
    }

    public String getMustinput() {
        return mustinput;
    }

    public void setMustinput(String mustinput) {
        this.mustinput = mustinput;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    /**
     * Builds this row's control through RowViewFactory; null for a type without one.
     */
    public View getView(Context context) {
        return RowViewFactory.getFactory().getView(context, this);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setValueChangedLinstener(ValueChangedLinstener<String> valueChangedLinstener) {
        this.valueChangedLinstener = valueChangedLinstener;
    }
}
