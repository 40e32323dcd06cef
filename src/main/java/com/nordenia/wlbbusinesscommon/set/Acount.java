/*
 * A plain value holder for one saved login entry: company name, display name, account and database
 * name, each changeable through its setter. Equality and hashing look only at company name, name
 * and account. Two entries that differ only in dbname are therefore the same entry to lists and
 * hash-based collections.
 */
package com.nordenia.wlbbusinesscommon.set;

/**
 * 账号
 */
public class Acount {

    private String companyName;
    private String name;
    private String account;
    private String dbname;

    public Acount(String companyName, String name, String account,String dbname) {
        this.companyName = companyName;
        this.name = name;
        this.account = account;
        this.dbname = dbname;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Acount acount = (Acount) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different; dbname is never compared, matching hashCode.
        if (companyName != null ? !companyName.equals(acount.companyName) : acount.companyName != null)
            return false;
        if (name != null ? !name.equals(acount.name) : acount.name != null) return false;
        return account != null ? account.equals(acount.account) : acount.account == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with null counting as 0, so equal objects always
        // share a hash.
        int result = companyName != null ? companyName.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        return result;
    }
}
