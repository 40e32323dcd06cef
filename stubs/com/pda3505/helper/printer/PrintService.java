/*
 * Stand-in for the pda3505 printer SDK's PrintService: holds the printer's image width setting.
 */
package com.pda3505.helper.printer;

public class PrintService {

    public static int imageWidth = 48;
}
