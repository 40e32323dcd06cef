/*
 * Adds an assigned department ID and name to the fields inherited from BaseInfoModel. Both start
 * as empty strings, and the setters store whatever they are given, including null, which the
 * getters then return as is.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

/**
 * <dl>
 * <dt>Module</dt>
 * <dd>Description:指定业务部门</dd>
 * </dl>
 */
public class PositionModel extends BaseInfoModel {

    /**
     * 部门ID
     */
    private String assignktypeid = "";
    /**
     * 部门名称
     */
    private String assignkfullname = "";

    /**
     * 获取业务部门ID
     *
     * @return
     */
    public String getAssignktypeid() {
        return assignktypeid;
    }

    /**
     * 设置業務部门ID
     *
     * @param assignktypeid
     */
    public void setAssignktypeid(String assignktypeid) {
        this.assignktypeid = assignktypeid;
    }

    /**
     * 获取业务部门名称
     *
     * @return
     */
    public String getAssignkfullname() {
        return assignkfullname;
    }

    /**
     * 设置业务部门名称
     *
     * @param assignkfullname
     */

    public void setAssignkfullname(String assignkfullname) {
        this.assignkfullname = assignkfullname;
    }


}
