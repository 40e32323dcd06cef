/*
 * Pairs a record count with a list of BaseOTypeModel rows, each holding an ausercode and afullname
 * on BaseInfoModel. Unlike the other list responses here, the outer class itself extends
 * BaseInfoModel, so it also carries whatever that base defines.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.util.List;

public class BaseOTypeModelResponse extends BaseInfoModel {

    /**
     * recordcount : 5
     * detail : [{"afullname":"测试1","ausercode":"2223333"},{"afullname":"测试2","ausercode":"2223333"},{"afullname":"测试3","ausercode":"2223333"},{"afullname":"测试4","ausercode":"2223333"},{"afullname":"测试5","ausercode":"2223333"}]
     */

    private String recordcount;
    private List<BaseOTypeModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<BaseOTypeModel> getDetail() {
        return detail;
    }

    public void setDetail(List<BaseOTypeModel> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so rows can be created without an outer response instance. Both getters
     * return null unchanged when the value was never set.
     */
    public static class BaseOTypeModel extends BaseInfoModel {
        private String ausercode;
        private String afullname;

        public String getAusercode() {
            return ausercode;
        }

        public void setAusercode(String ausercode) {
            this.ausercode = ausercode;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }
    }
}
