/*
 * Stand-in for Baidu Map's CityInfo: a city suggested by a place search.
 */
package com.baidu.mapapi.search.core;

public class CityInfo {

    public String city;
}
