/*
 * Holds one detail row, as used in the billdetail list of BillModel_ReceiptBill. The row carries a
 * bill number, a total, settled and unsettled amounts, identifiers, external references, custom
 * fields and a checked flag. The three amount getters pass the stored text through
 * ComFunc.TotalZeroToZero, and dlyorder reads as "0" when empty; most other getters return the
 * stored value as is. getTimestamp differs by writing "" back into the field when it is null, so
 * reading it changes the object's state.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5;

import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

public class ChooseAccountBillDetailModel implements Serializable {
	private String billnumber;
	private String total;
	private String notsettletotal;
	private String dlyorder;
	private String settletotal;
	private String vchcode;
	private String vchtype;

	private String wlbcustom01;
	private String wlbcustom02;
	private String wlbcustom03;
	
	private String externalvchcode;
	private String externalvchtype;
	private String externaldlyorder;
	private String timestamp;
	/**
	 * The field is named isChecked, with accessors isChecked and setChecked, so bean-style
	 * introspection sees a property named checked.
	 */
	private boolean isChecked;
	
	private String userdefined01;
	private String userdefined02;
	private String userdefined03;
	private String userdefined04;
	private String userdefined05;
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * Replacing null with "" in the field, not only in the return value, means later direct field
	 * access, such as by a serializer, also sees "" after the first read.
	 */
	public String getTimestamp() {
		if (timestamp==null) {
			timestamp="";
		}
		return timestamp;
	}

	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getBillnumber() {
		return billnumber;
	}
	public void setBillnumber(String billnumber) {
		this.billnumber = billnumber;
	}
	public String getTotal() {
		// The raw field, possibly null, goes to ComFunc.TotalZeroToZero and its result is
		// returned; the setter stores text unchanged, so the field keeps exactly what was set.
		return ComFunc.TotalZeroToZero(total);
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getNotsettletotal() {
		return ComFunc.TotalZeroToZero(notsettletotal);
	}
	public void setNotsettletotal(String notsettletotal) {
		this.notsettletotal = notsettletotal;
	}
	public String getSettletotal() {
		return ComFunc.TotalZeroToZero(settletotal);
	}
	public void setSettletotal(String settletotal) {
		this.settletotal = settletotal;
	}
	public String getDlyorder() {
		// Null or empty becomes "0", much as ChooseOrderBillDetailModel.getDlyorder does for null.
		return StringUtils.isNullOrEmpty(dlyorder)?"0":dlyorder;
	}
	public void setDlyorder(String dlyorder) {
		this.dlyorder = dlyorder;
	}
	public String getVchcode() {
		// No default: vchcode and vchtype may be null here, unlike the "0" fallback of getVchcode
		// in ChooseOrderBillGroupModel.
		return vchcode;
	}
	public void setVchcode(String vchcode) {
		this.vchcode = vchcode;
	}
	public String getVchtype() {
		return vchtype;
	}
	public void setVchtype(String vchtype) {
		this.vchtype = vchtype;
	}
	public String getWlbcustom01() {
		return wlbcustom01;
	}
	public void setWlbcustom01(String wlbcustom01) {
		this.wlbcustom01 = wlbcustom01;
	}
	public String getWlbcustom02() {
		return wlbcustom02;
	}
	public void setWlbcustom02(String wlbcustom02) {
		this.wlbcustom02 = wlbcustom02;
	}
	public String getWlbcustom03() {
		return wlbcustom03;
	}
	public void setWlbcustom03(String wlbcustom03) {
		this.wlbcustom03 = wlbcustom03;
	}
	
	
	
	
	/**
	 * External references are returned raw and may be null.
	 */
	public String getExternalvchcode() {
		return externalvchcode;
	}
	public void setExternalvchcode(String externalvchcode) {
		this.externalvchcode = externalvchcode;
	}
	public String getExternalvchtype() {
		return externalvchtype;
	}
	public void setExternalvchtype(String externalvchtype) {
		this.externalvchtype = externalvchtype;
	}
	public String getExternaldlyorder() {
		return externaldlyorder;
	}
	public void setExternaldlyorder(String externaldlyorder) {
		this.externaldlyorder = externaldlyorder;
	}
	public void setUserdefined01(String userdefined01) {
		this.userdefined01 = userdefined01;
	}
	/**
	 * Userdefined values have no default here, while the header bean of BillModel_ReceiptBill
	 * returns "" for its own userdefined fields.
	 */
	public String getUserdefined01() {
		return userdefined01;
	}
	public void setUserdefined02(String userdefined02) {
		this.userdefined02 = userdefined02;
	}
	public String getUserdefined02() {
		return userdefined02;
	}
	public void setUserdefined03(String userdefined03) {
		this.userdefined03 = userdefined03;
	}
	public String getUserdefined03() {
		return userdefined03;
	}
	public void setUserdefined04(String userdefined04) {
		this.userdefined04 = userdefined04;
	}
	public String getUserdefined04() {
		return userdefined04;
	}
	public void setUserdefined05(String userdefined05) {
		this.userdefined05 = userdefined05;
	}
	public String getUserdefined05() {
		return userdefined05;
	}
	
}
