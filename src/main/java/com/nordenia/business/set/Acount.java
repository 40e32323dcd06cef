/*
 * Holds one saved login made up of a company name, an operator name and an account set name.
 * equals and hashCode cover all three fields and handle nulls. This lets AcountManager detect
 * duplicates with contains and remove entries by value, including objects rebuilt by Gson from
 * stored JSON.
 */
package com.nordenia.business.set;

public class Acount {

    private String companyName; // 公司名称
    private String name; // 操作员名称
    private String account;  // 账号

    public Acount(String companyName, String name, String account) {
        this.companyName = companyName;
        this.name = name;
        this.account = account;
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

        // Two null fields count as equal; a null field and a non-null field do not.
        if (companyName != null ? !companyName.equals(acount.companyName) : acount.companyName != null)
            return false;
        if (name != null ? !name.equals(acount.name) : acount.name != null) return false;
        return account != null ? account.equals(acount.account) : acount.account == null;

    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31; a null field adds 0, so three null
        // fields give a hash of 0.
        int result = companyName != null ? companyName.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        return result;
    }
}
