/*
 * Extends BaseInfoModel with a dtypeid, a dfullname and a telephone string, all public. The
 * getters for dtypeid and dfullname map null to an empty string, while getTel returns null as
 * stored.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseETypeInfo extends BaseInfoModel {
	
	public String dtypeid;
    public String dfullname;
    public String tel;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * Reading the public field directly skips this null-to-empty mapping.
	 */
	public String getDtypeid() {
				return dtypeid==null?"":dtypeid;
			}
		
			public void setDtypeid(String dtypeid) {
				this.dtypeid=dtypeid;
			}

			public String getDfullname() {
				return dfullname==null?"":dfullname;
			}
		
			public void setDfullname(String dfullname) {
				this.dfullname=dfullname;
			}
}
