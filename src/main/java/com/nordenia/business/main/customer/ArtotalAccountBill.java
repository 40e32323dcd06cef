/*
 * Titles the bill screen with the passed bill name and sets the request function name its parent
 * screen uses.
 */
package com.nordenia.business.main.customer;

import org.json.JSONObject;

public class ArtotalAccountBill extends MsgBillParent {

    @Override
    protected void initParams() {
        getActionBar().setTitle(vchname);
        FuncType = "getaraccountdetails";
    }

    @Override
    protected void doSuccess(JSONObject result) {
        super.doSuccess(result);
    }

}
