/*
 * Callback that receives a chosen item's type id and full name.
 */
package com.nordenia.business.baseinfo;

public interface BtypeListInterface {
	void setData(String typeid, String fullname);
}
