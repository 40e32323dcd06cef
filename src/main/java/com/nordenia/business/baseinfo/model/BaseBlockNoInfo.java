/*
 * Batch record holding a block number, an arrival date, a kfullname and production and expiry
 * dates, all as strings. The two date getters turn null into an empty string, so display code can
 * use them without a null check. The other getters return the stored value unchanged, null
 * included.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseBlockNoInfo extends BaseInfoModel {
	private String blockno;
	private String  arrivedate;
	private String kfullname;
	private String productdate; //生产日期
	private String expiredate; //过期日期


	/**
	 * A null productdate comes back as "", but a stored empty string is returned as it is, so
	 * callers cannot tell an unset date from one explicitly cleared.
	 */
	public String getProductdate(){return productdate ==null?"":productdate;}

	public void setProductdate(String productdate){
		this.productdate=productdate;
	}

	public String getExpiredate(){return expiredate ==null?"":expiredate;}

	public void setExpiredate(String expiredate){
		this.expiredate=expiredate;
	}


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
