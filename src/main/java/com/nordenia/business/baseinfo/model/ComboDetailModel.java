/*
 * Holds a record count and a list of BaseComboDetailModel rows. recordcount starts as an empty
 * string, while detaillist stays null until setDetaillist is called.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseComboDetailModel;

import java.util.List;

public class ComboDetailModel {

	/**
	 * This is public as well as having accessors, so it can be changed without going through
	 * setRecordcount.
	 */
	public String recordcount="";
	private List<BaseComboDetailModel> detaillist;
	public String getRecordcount() {
		return recordcount;
	}

	public void setRecordcount(String recordcount) {
		this.recordcount = recordcount;
	}

	public List<BaseComboDetailModel> getDetaillist() {
		return detaillist;
	}

	public void setDetaillist(List<BaseComboDetailModel> detaillist) {
		this.detaillist = detaillist;
	}
}
