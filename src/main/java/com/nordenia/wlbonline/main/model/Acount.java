/*
 * Holds one saved login record: company, display name, account, database name and a cloud flag,
 * all stored as strings through the constructor or the setters. Equality and the hash code use
 * only company, name and account, so two records that differ only in database name or cloud flag
 * count as equal.
 */
package com.nordenia.wlbonline.main.model;

public class Acount {
    private String companyName;
    private String name;
    private String account;
    private String dbname;
    private String isCloud;

    public Acount(String companyName, String name, String account, String dbname,String isCloud) {
        this.companyName = companyName;
        this.name = name;
        this.account = account;
        this.dbname = dbname;
        this.isCloud=isCloud;
    }
    public String getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(String isCloud) {
        this.isCloud = isCloud;
    }
    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Compares fields null-safely: two null fields match, while a null and a non-null field do
     * not. dbname and isCloud are not compared, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;

        if(o == null || getClass() != o.getClass())
            return false;

        Acount acount = (Acount) o;

        if(companyName != null ? !companyName.equals(acount.companyName) : acount.companyName != null)
            return false;
        if(name != null ? !name.equals(acount.name) : acount.name != null)
            return false;
        return account != null ? account.equals(acount.account) : acount.account == null;

    }

    /**
     * Combines the same three fields as equals with the usual multiply-by-31 scheme, counting a
     * null field as 0; for example, all three null gives 0.
     */
    @Override
    public int hashCode() {
        int result = companyName != null ? companyName.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        return result;
    }
}
