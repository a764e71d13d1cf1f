/*
 * Holds one balance transaction as text: its kinds, amount, remark, the balance before and after
 * it, and its date and time. No setter exists, so the fields change only where something writes
 * them directly.
 */
package com.calvovel.investx.models;

public class TransactionModel {
    private String type, trans_type, amount, remark, prev_bal, after_bal, date, time;

    public TransactionModel() {
    }

    public String getType() {
        return type;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrev_bal() {
        return prev_bal;
    }

    public String getAfter_bal() {
        return after_bal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
