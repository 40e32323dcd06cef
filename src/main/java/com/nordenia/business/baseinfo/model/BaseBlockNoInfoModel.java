/*
 * Plain holder for blockno, arrivedate and kfullname that does not extend BaseInfoModel, so it
 * carries none of that base's fields. Its getters return null for any field that was never set.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseBlockNoInfoModel {
	private String blockno;
	private String  arrivedate;
	private String kfullname;

	public String getBlockno() {
		return blockno;
	}

	public void setBlockno(String blockno) {
		this.blockno = blockno;
	}

	public String getArrivedate() {
		return arrivedate;
	}

	public void setArrivedate(String arrivedate) {
		this.arrivedate = arrivedate;
	}

	public String getKfullname() {
		return kfullname;
	}

	public void setKfullname(String kfullname) {
		this.kfullname = kfullname;
	}
}
