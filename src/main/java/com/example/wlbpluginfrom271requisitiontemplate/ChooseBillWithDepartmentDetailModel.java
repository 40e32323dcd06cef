/*
 * Holds six private String fields for a detail row, among them qty and unit, with no constructors,
 * accessors or logic.
 */
package com.example.wlbpluginfrom271requisitiontemplate;

public class ChooseBillWithDepartmentDetailModel {
    private String dlyorder;
    private String externaldlyorder;
    private String qty;
    private String unit;
    private String externalvchcode;
    private String _typeid;
}
