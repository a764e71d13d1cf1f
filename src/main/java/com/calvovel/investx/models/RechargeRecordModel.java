/*
 * Holds a recharge row's type, amount and date, set by the three-argument constructor; type is
 * stored but has no getter.
 */
package com.calvovel.investx.models;

public class RechargeRecordModel {
    private String type, amount, date;

    public RechargeRecordModel() {
    }

    public RechargeRecordModel(String type, String amount, String date) {
        this.type = type;
        this.amount = amount;
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
