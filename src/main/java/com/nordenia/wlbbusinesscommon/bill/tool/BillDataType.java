/*
 * Groups the client-type enum, whose constants each pair a request parameter name with a refresh
 * method name, with a one-method callback for delivering BCTypeDefaultInfo.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import com.nordenia.wlbbusinesscommon.bill.model.BCTypeDefaultInfo;

/**
 * 开单用到的往来单位类型及其默认信息回调
 */
public class BillDataType {

    /**
     * id 是随值发送的参数名，method 是刷新默认信息的服务方法
     */
    public enum ClientType {
        /**
         * Example: CTYPE.getId() returns "ctypeid" and CTYPE.getMethod() returns
         * "refreshctypeinfo".
         */
        CTYPE("ctypeid", "refreshctypeinfo"), BTYPE("btypeid", "refreshbtypeinfo"), BCTYPE("bctypeid", "refreshbctypeinfo"), EDTYPE("etypeid", "refreshetypeinfo");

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
        void defaultInfo(BCTypeDefaultInfo defaultInfo);
    }
}
