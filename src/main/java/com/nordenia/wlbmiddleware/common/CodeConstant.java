/*
 * Shared integer status codes, with zero as the success value.
 */
package com.nordenia.wlbmiddleware.common;

public class CodeConstant {
	
	public final static int SUCCESS_CODE = 0;

	/**
	 * 未开通微联邦服务
	 */
	public static final int UN_OPEN_WLB_CODE = 2001;

}
