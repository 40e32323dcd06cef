/*
 * Plain holder for a company name, account and operator, the same three fields as the
 * t_company_first_login table columns.
 */
package com.telvolia.core.model;

public class FirstLoginModel
{
    private String companyName;
    private String account;
    private String operator;

    /**
     * Each getter turns a null field into "", so a model filled from partial data still yields
     * non-null strings.
     */
    public String getCompanyName()
    {
        if (this.companyName == null)
            return "";
        else
            return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getAccount()
    {
        if (this.account == null)
            return "";
        else
            return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public String getOperator()
    {
        if (this.operator == null)
            return "";
        else
            return operator;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }
}
