/*
 * Describes one bill row (its label, colours, value, id and flags) and links it to a view and a
 * value listener. The factory picks the view from _type, and the views write user input back
 * through setValue and set_id.
 */
package com.nordenia.wlbonline.scanner.model;

import android.content.Context;
import android.view.View;

import com.nordenia.wlbonline.scanner.tools.RowViewFactory;
import com.nordenia.wlbonline.scanner.tools.ValueChangedLinstener;

import java.io.Serializable;

public class ScanBillRowModel implements Serializable {
    private String value  ; // 值

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        // The field is assigned first, so the listener also sees the new value through getValue.
        // set_id never notifies, so callers that set both, as the factory does, fire the listener
        // before the id changes.
        this.value = value;
        if (valueChangedLinstener != null) {
            valueChangedLinstener.onValueChanged(value);
        }
    }


    private String modify; // 是否可以修改

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    private String mustinput; // 是否必输 true/false (String)

    public String getMustinput() {
        return mustinput;
    }

    public void setMustinput(String mustinput) {
        this.mustinput = mustinput;
    }

    private String name; // 左侧名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String color; // 左侧字体颜色#FF0000

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    private String namecolor; // 背景颜色#FFFFFF

    public String getNamecolor() {
        return namecolor;
    }

    public void setNamecolor(String namecolor) {
        this.namecolor = namecolor;
    }

    private String _type; // 行类型(决定数据如何显示)

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    private String _id; // 合法的值无格式要求（比如对于商品表示商品id，需要一次请求后才能通过行数据获得真实值的在此携带）


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

/**
 * The stored view and the listener are transient, so neither survives serialization; after
 * deserializing, setValue notifies nothing until a listener is set again.
 */
private transient View view;
    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Builds a fresh view through the shared factory on each call and does not store it, so
     * getView() still returns the earlier view.
     */
    public View getView(Context context){
        return RowViewFactory.getFactory().getView(context,this);
    }

    private transient ValueChangedLinstener<String> valueChangedLinstener;
    public void setValueChangedLinstener(ValueChangedLinstener valueChangedLinstener) {
        this.valueChangedLinstener = valueChangedLinstener;
    }
}
