/*
 * Holds one purchase-order line from the scan reply. Gson fills it by matching JSON keys to the
 * field names, and the activity later reads it back into the submitted bill detail. Every value is
 * kept as a string, including quantities and ids.
 */
package com.nordenia.wlbpluginfrom290scanbuyordertobuybill;

import java.io.Serializable;

public class ScanBuyOrderToBuybillItemModel implements Serializable {

    public String billnumber;
    /**
     * Whatever the reply holds here is overwritten by the activity, which sets "true" on the first
     * line of each order number and "false" on the others. The row view shows the order number
     * only for lines that are not "false".
     */
    public String showOrder;
    public String _typeid;
    public String fullname;
    public String standard;
    public String type;
    /**
     * Together with vchcode, identifies the source purchase-order line when the bill is submitted.
     */
    public String dlyorder;
    public String unitname;
    /**
     * needqty is shown as the expected quantity. qty is shown as the actual quantity and is also
     * sent as the bill line's qty.
     */
    public String needqty;
    public String qty;
    public String vchcode;

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String get_typeid() {
        return _typeid;
    }

    public void set_typeid(String _typeid) {
        this._typeid = _typeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDlyorder() {
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getNeedqty() {
        return needqty;
    }

    public void setNeedqty(String needqty) {
        this.needqty = needqty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(String showOrder) {
        this.showOrder = showOrder;
    }

}
