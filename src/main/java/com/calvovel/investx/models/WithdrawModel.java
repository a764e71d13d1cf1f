/*
 * Holds one withdrawal request's id, requested amount, status and creation time as text, read back
 * through getters only.
 */
package com.calvovel.investx.models;

public class WithdrawModel {
    private String id, amount_requested, status, created_at;

    public WithdrawModel() {
    }

    public String getId() {
        return id;
    }

    public String getAmount_requested() {
        return amount_requested;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
