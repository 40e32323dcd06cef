/*
 * Extends BaseInfoModel with one extra string, arcodeurl, which callers can reach either as a
 * public field or through its getter and setter.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseAtypeInfo extends BaseInfoModel {
	public String arcodeurl;

	public String getArcodeurl() {
		return arcodeurl;
	}

	public void setArcodeurl(String arcodeurl) {
		this.arcodeurl = arcodeurl;
	}
}
