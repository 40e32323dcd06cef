/*
 * Holds the bill title block: the reference type and its current id, a draft identifier, a
 * scanned-again marker, a timestamp and a hint code, plus hidden entries and visible rows in the
 * same form as a detail entry.
 */
package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanBillTitleJsonModel implements Serializable {
    private String _type; //参照类型

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    private String _typevalue; //当前参照id

    public String get_typevalue() {
        return _typevalue;
    }

    public void set_typevalue(String _typevalue) {
        this._typevalue = _typevalue;
    }

    private String guid; // 暂存标识符

    public String getGuid() {
        // A null guid is replaced with "" and kept, so this getter never returns null and later
        // serialization writes the empty string.
        if (guid == null) {
            guid = "";
        }
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }


    private String again;//是否已经扫描过
    public String getAgain() {
        return again;
    }

    public void setAgain(String again) {
        this.again = again;
    }

    /**
     * Kept as an unparsed string; this class does not check its format.
     */
    private String timestamp;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    private String hintcode;//提示码
    public String getHintcode() {
        return hintcode;
    }

    public void setHintcode(String hintcode) {
        this.hintcode = hintcode;
    }

    /**
     * Hidden entries use the same key-value model as details, so findHide and hasHideKey work on
     * this list too.
     */
    private ArrayList<ScanBillHideModel> hide;

    public ArrayList<ScanBillHideModel> getHide() {
        return hide;
    }

    public void setHide(ArrayList<ScanBillHideModel> hide) {
        this.hide = hide;
    }

    private ArrayList<ScanBillRowModel> row;

    public ArrayList<ScanBillRowModel> getRow() {
        return row;
    }

    public void setRow(ArrayList<ScanBillRowModel> row) {
        this.row = row;
    }
}
