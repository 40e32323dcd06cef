/*
 * Declares an empty public class with no fields or methods.
 */
package com.nordenia.wlbmiddleware;

public class GuideTool {

}
