/*
 * Maps each page type to its display strings and server method, all resolved once in the
 * constructor and never changed later. Both client types call "getctypelist" and share the
 * receivable labels, and the purchase type calls "getbtypelist" with the payable labels. The
 * activity builds it in initData and reads the title, row money label, method and type from it.
 */
package com.nordenia.business.main.customer;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;

public class CustomerReceivableViewModel {

    private String titleString;
    private String titleDetailString;
    private String searchPlaceHolderString;
    private String cellMoneyNameString;

    private String apiMethod;

    public enum CustomerReceivableViewModelType {
        CustomerType_SALE_CLIENT_ARREARS_ID, // 销售往来
        CustomerType_VISIT_CLIENT_ARREARS_ID,   // 拜访往来

        /**
         * Supplier payables; every other part of the page treats this type as the supplier case.
         */
        CustomerType_PURCHASE_ARREARS
    }

    public CustomerReceivableViewModelType getType() {
        return type;
    }

    /**
     * The type given to the constructor; parsing and row clicks switch on it.
     */
    private CustomerReceivableViewModelType type;

    /**
     * Strings are read from the activity's resources, so it must be built with a live activity. A
     * null type would fail at the switch.
     */
    public CustomerReceivableViewModel(ActivitySupportParent activity, CustomerReceivableViewModelType customerType) {

        this.type = customerType;

        switch (customerType) {
            case CustomerType_SALE_CLIENT_ARREARS_ID:
                titleString = activity.getString(R.string.menu_detail_searchdepartment_two);
                titleDetailString = activity.getString(R.string.searchbtype_should_receive);
                searchPlaceHolderString = activity.getString(R.string.sales_maori_analysis_custom_hint);
                cellMoneyNameString = activity.getString(R.string.searchbtype_should_receive_colon);
                // Sales and visit pages differ only in their title string.
                apiMethod = "getctypelist";
                // 销售往来
                break;

            case CustomerType_VISIT_CLIENT_ARREARS_ID:
                titleString = activity.getString(R.string.menu_detail_searchdepartment_one);
                titleDetailString = activity.getString(R.string.searchbtype_should_receive);
                searchPlaceHolderString = activity.getString(R.string.sales_maori_analysis_custom_hint);
                cellMoneyNameString = activity.getString(R.string.searchbtype_should_receive_colon);
                apiMethod = "getctypelist";
                // 拜访往来
                break;

            case CustomerType_PURCHASE_ARREARS:
                titleString = activity.getString(R.string.menu_detail_searchdepartment_supplier);
                titleDetailString = activity.getString(R.string.searchbtype_should_pay);
                searchPlaceHolderString = activity.getString(R.string.sales_maori_analysis_supplier_hint);
                cellMoneyNameString = activity.getString(R.string.searchbtype_should_pay_colon);
                apiMethod = "getbtypelist";
                break;

            default:
                break;
        }
    }

    public String getTitleString() {
        return titleString;
    }

    public String getTitleDetailString() {
        return titleDetailString;
    }

    public String getSearchPlaceHolderString() {
        return searchPlaceHolderString;
    }

    public String getCellMoneyNameString() {
        return cellMoneyNameString;
    }

    public String getApiMethod() {
        return apiMethod;
    }
}
