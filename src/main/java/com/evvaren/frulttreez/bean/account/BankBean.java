/*
 * Holds one bound account from the records of BankListResponse. Its id is what BankAPI.delBank
 * takes to unbind the account.
 */
package com.evvaren.frulttreez.bean.account;

/**
 * A bound withdraw account (Alipay or WeChat).
 */
public class BankBean {

    private int id;
    private String bankName;
    private String accountNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
