/*
 * Empty class with no fields, constructors or methods.
 */
package com.nordenia.wlbbusinesscommon.view.wlbsearchview;

public class SearchViewHelper {


}
