/*
 * Response holder for a record count, a list of class rows and a list of navigation rows. Every
 * field stays null until its setter is called.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;

import java.util.ArrayList;

public class BaseListClassResponseModel {
	private String  recordcount;
	private ArrayList<BaseClassInfoModel> classdata;
	private  ArrayList<BaseClassNavInfoModel> navdata;
	public String getRecordcount() {
		return recordcount;
	}
	public void setRecordcount(String recordcount) {
		this.recordcount = recordcount;
	}
	public ArrayList<BaseClassInfoModel> getClassdata() {
		return classdata;
	}
	public void setClassdata(ArrayList<BaseClassInfoModel> classdata) {
		this.classdata = classdata;
	}
	/**
	 * Both navdata accessors use the raw ArrayList type, so elements come back as Object and
	 * callers must cast them to BaseClassNavInfoModel themselves.
	 */
	public ArrayList getNavdata() {
		return navdata;
	}
	public void setNavdata(ArrayList navdata) {
		this.navdata = navdata;
	}

	


}
