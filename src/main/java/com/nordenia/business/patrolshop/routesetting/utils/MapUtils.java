package com.nordenia.business.patrolshop.routesetting.utils;

public class MapUtils {
}
