package com.nordenia.business.billsnew.billinterface;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;

/**
 * Types shared by the new bill screens: which kind of unit a bill refers to, and the callback that
 * receives the unit's default info (see BillComFunc.getBCtypeInfo).
 */
public class BillDataType {

    /**
     * id is the JSON parameter name the unit id is sent under; method is the server method that
     * refreshes the unit's info.
     */
    public enum ClientType {
        CTYPE("ctypeid", "refreshctypeinfo"), BTYPE("btypeid", "refreshbtypeinfo"), BCTYPE("bctypeid", "refreshbctypeinfo"), ECTYPE("", "refreshetypeinfo");

        public String id;
        public String method;

        ClientType(String id, String method) {
            this.id = id;
            this.method = method;
        }

        public String getId() {
            return id;
        }

        public String getMethod() {
            return method;
        }
    }

    public interface OnGetBCTypeDefaultInfoListener {
        void defaultInfo(BCTypeDefaultInfo info);
    }
}
