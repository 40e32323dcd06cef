/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.nordenia.wlbcore.view;

public class ControlDescription {
}
