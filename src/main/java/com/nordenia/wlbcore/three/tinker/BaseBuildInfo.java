/*
 * Holds two public static strings as build constants; neither field is final.
 */
package com.nordenia.wlbcore.three.tinker;

public class BaseBuildInfo {

    public static String BASE_TINKER_ID = "26.0";
    public static String TEST_MESSAGE = "I won't change with tinker patch!";

}
