/*
 * Serializable bean holding a name and a code; both getters return an empty string instead of
 * null.
 */
package com.nordenia.wlbcore.view.accountcourseview;

import java.io.Serializable;

/**
 * 凭证摘要（常用摘要）：编码与名称，按名称或编码搜索
 */
public class ACommentModel implements Serializable {
    private String fullname;//名称
    private String usercode;//编码

    public String getFullname() {
        // The null-to-empty mapping lets callers search or compare without null checks.
        return fullname == null ? "" : fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsercode() {
        return usercode == null ? "" : usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
