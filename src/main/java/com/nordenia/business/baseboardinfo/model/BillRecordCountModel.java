/*
 * Bundles one request: a method name, a money-authority flag, a QueryParam, a list of strings and
 * two descriptive strings. Every field is public and also has a getter and setter, so callers can
 * read or change it either way with the same effect.
 */
package com.nordenia.business.baseboardinfo.model;

import com.nordenia.wlbbusinesscommon.message.QueryParam;

import java.io.Serializable;
import java.util.ArrayList;

public class BillRecordCountModel implements Serializable {
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isHasMoneyAuthority() {
        return hasMoneyAuthority;
    }

    public void setHasMoneyAuthority(boolean hasMoneyAuthority) {
        this.hasMoneyAuthority = hasMoneyAuthority;
    }

    public QueryParam getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(QueryParam queryParam) {
        this.queryParam = queryParam;
    }

    public ArrayList<String> getLeftList() {
        return leftList;
    }

    public void setLeftList(ArrayList<String> leftList) {
        this.leftList = leftList;
    }

    public String getDiscribe() {
        return discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    public String getReturntype() {
        return returntype;
    }

    public void setReturntype(String returntype) {
        this.returntype = returntype;
    }

    public String method ;//请求的方法
    /**
     * A primitive boolean, so a model whose flag was never set reads as false.
     */
    public boolean hasMoneyAuthority;//是否有金额权限
    /**
     * Stored by reference, so later changes to the QueryParam object are seen through this model.
     */
    public QueryParam queryParam ;//请求内容
    /**
     * Null until assigned; the getter hands back the same list, not a copy.
     */
    public ArrayList<String> leftList;
    public String discribe;
    public String returntype;


}
