/*
 * Mirrors the shape of BaseInToPtypeModel: a record count string and a list of DetailBean items,
 * each of which adds afullname to BaseInfoModel. The getter returns the stored list by reference.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 支出类型列表返回
 */
public class BaseOutToPtypeModel implements Serializable {

    private String recordcount;
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A separate nested type, so it cannot be used where BaseInToPtypeModel.DetailBean is
     * expected, even though their fields match.
     */
    public static class DetailBean extends BaseInfoModel implements Serializable {

        private String afullname;

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

    }

}
