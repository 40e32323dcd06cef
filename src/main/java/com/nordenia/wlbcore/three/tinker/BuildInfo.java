/*
 * Holds static build metadata: a debug flag that defaults to false, plus message, platform, tinker
 * id and version values that any code can reassign.
 */
package com.nordenia.wlbcore.three.tinker;

public class BuildInfo {

    public static boolean DEBUG;
    public static String MESSAGE = "I am the base apk";
    public static String PLATFORM = "all";

    public static String TINKER_ID = "26.0";
    public static String VERSION_NAME = "26.0";
    public static int VERSION_CODE = 13;

}
