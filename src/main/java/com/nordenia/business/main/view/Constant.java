/*
 * Holds a phone number in a public, non-final static field that any code can reassign.
 */
package com.nordenia.business.main.view;

public class Constant {
    public static String PhoneNumber = "02800000000";
}
