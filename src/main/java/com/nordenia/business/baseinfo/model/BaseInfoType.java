/*
 * String keys naming each kind of base information, plus static checks that compare a given key
 * against them. Every comparison is exact and case-sensitive. The isX helpers call equals on the
 * argument, so passing null throws NullPointerException. getIsClient calls equals on the constant
 * instead, so it accepts null.
 */
package com.nordenia.business.baseinfo.model;

/**
 * 基础信息模块辅助类
 */
public class BaseInfoType {
	public static final String ATYPE = "atype";
	public static final String BTYPE = "btype";
	public static final String CTYPE = "ctype";
	public static final String BCTYPE = "bctype";
	public static final String ETYPE = "etype";
	public static final String DTYPE = "dtype";
	public static final String KTYPE = "ktype";
	public static final String BLOCKNO = "blockno";
	public static final String PTYPE = "ptype";
	public static final String BRANDTYPE = "brandtype";
	public static final String OUT_TO_PTYPE = "outtoptype";
	public static final String IN_TO_PTYPE = "intoptype";

	/**
	 * 判断是否是 bctype  btype ctype
	 */
	public static boolean isBCTypeInfoOrBTypeOrCType(String baseTypeName) {

		// True only for "bctype", "btype" or "ctype"; for example "ctype" gives true and "ktype"
		// gives false.
		if ( baseTypeName.equals(BCTYPE) || baseTypeName.equals(BTYPE) || baseTypeName.equals(CTYPE)) {
			return true;
		}
		return false;
	}

	public static boolean isAType(String baseTypeName) {
		if (baseTypeName.equals(ATYPE)) {
			return true;
		}
		return false;
	}

	public static boolean isCtype(String baseTypeName) {
		if (baseTypeName.equals(CTYPE)) {
			return true;
		}
		return false;
	}

	public static boolean isBCtype(String baseTypeName) {
		if (baseTypeName.equals(BCTYPE)) {
			return true;
		}
		return false;
	}

	public static boolean isBtype(String baseTypeName) {
		if (baseTypeName.equals(BTYPE)) {
			return true;
		}
		return false;
	}

	public static boolean isPtype(String baseTypeName) {
		if (baseTypeName.equals(PTYPE)) {
			return true;
		}
		return false;
	}
	/**
	 * 返回ischeck的值
	 */
	public static int getIsClient(String baseTypeName) {
		
		// Maps the key to a check flag: "btype" gives 0, "bctype" gives 2, and "ctype", any other
		// key or null gives 1. For example "BTYPE" in upper case gives 1, since it matches no
		// constant.
		int isCheck = 1;

		if(CTYPE.equals(baseTypeName)){
			//客户
			isCheck = 1;
		}else if(BTYPE.equals(baseTypeName)){
			//供应商
			isCheck = 0;
		}else if(BCTYPE.equals(baseTypeName)){
			//往来单位
			isCheck = 2;
		}else{
			//其他默认为1
			isCheck = 1;
		}
		
		return isCheck;
	}
	
}
