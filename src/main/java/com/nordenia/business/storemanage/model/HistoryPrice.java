/*
 * Empty model class with no fields or methods.
 */
package com.nordenia.business.storemanage.model;

public class HistoryPrice {
}
