/*
 * Header of a bill: a guid, again and timestamp strings, hidden key/value pairs, visible rows, a
 * type with its value, and a hint code. The hide and row lists use the same models as a detail
 * entry, so RowViewFactory.findHide and findRow work on them too.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import java.io.Serializable;
import java.util.ArrayList;

public class BillTitleJsonModel implements Serializable {

    private String guid;

    private String again;

    private String timestamp;

    private ArrayList<BillHideModel> hide;

    private ArrayList<BillRowModel> row;

    private String _type;
    private String _typevalue;

    private String hintcode;

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String get_typevalue() {
        return _typevalue;
    }

    public void set_typevalue(String _typevalue) {
        this._typevalue = _typevalue;
    }

    /**
     * Replaces a null guid with "" and keeps it in the field, so callers never get null from here,
     * and later serialization writes "" rather than null.
     */
    public String getGuid() {
        if (guid == null){
            guid = "";
        }
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAgain() {
        return again;
    }

    public void setAgain(String again) {
        this.again = again;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getHintcode() {
        return hintcode;
    }

    public void setHintcode(String hintcode) {
        this.hintcode = hintcode;
    }

    public ArrayList<BillHideModel> getHide() {
        return hide;
    }

    public void setHide(ArrayList<BillHideModel> hide) {
        this.hide = hide;
    }

    public ArrayList<BillRowModel> getRow() {
        return row;
    }

    public void setRow(ArrayList<BillRowModel> row) {
        this.row = row;
    }
}
