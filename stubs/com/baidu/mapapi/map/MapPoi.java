/*
 * Stand-in for Baidu Map's MapPoi: a place label tapped on the map (never produced here).
 */
package com.baidu.mapapi.map;

public final class MapPoi {
}
