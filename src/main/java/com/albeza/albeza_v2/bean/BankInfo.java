/*
 * Holds a bank's name and its cnaps_no code as two Strings. The no-argument constructor leaves
 * both null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class BankInfo implements Serializable{

    /**
     * 银行名称
     */
    private String bank_name;
    /**
     * 银行编号
     */
    private String cnaps_no;

    public BankInfo() {
    }

    /**
     * Takes the name first and the code second; both are Strings, so swapping them still compiles.
     */
    public BankInfo(String bank_name, String cnaps_no) {
        this.bank_name = bank_name;
        this.cnaps_no = cnaps_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCnaps_no() {
        return cnaps_no;
    }

    public void setCnaps_no(String cnaps_no) {
        this.cnaps_no = cnaps_no;
    }
}
