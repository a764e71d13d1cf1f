/*
 * Read-only record of one investment's id, amount, status and creation time as strings; amount
 * must be parsed before arithmetic.
 */
package com.calvovel.investx.models;

public class MyInvestmentModel {
    private String id, amount, status, created_at;

    public MyInvestmentModel() {
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
