package com.telvolia.core.tools;

/**
 * 地址定位model
 */
public class LocationModel {
	// 省份
	public String province = "";
	// 城市
	public String city = "";
	// 区县
	public String district = "";
	// 街道
	public String street = "";
	// 门牌号
	public String streetNumber = "";
	// 推荐位置
	public String position = "";
	// 纬度
	public String latitude = "";
	// 经度
	public String longitude = "";
	
	/**
	 * Built by LocationTools by joining the fields above with no separators.
	 */
	public String address = "";
}
