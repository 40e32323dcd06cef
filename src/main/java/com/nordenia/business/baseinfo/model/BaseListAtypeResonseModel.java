/*
 * Wraps a list of BaseAtypeInfo rows as detail. getDetail returns null until setDetail is called.
 */
package com.nordenia.business.baseinfo.model;

import java.util.ArrayList;

public class BaseListAtypeResonseModel {
	private String recordcount;
	private ArrayList<BaseAtypeInfo> detail;
	public ArrayList<BaseAtypeInfo> getDetail() {
		return detail;
	}
	public void setDetail(ArrayList<BaseAtypeInfo> detail) {
		this.detail = detail;
	}

}
