/*
 * Read-only plan record of six strings; being Serializable, an instance can be written out and
 * read back whole.
 */
package com.calvovel.investx.models;

import java.io.Serializable;

public class InvestPlanCategoryModel implements Serializable {
    /**
     * days, profit and amount are text, so callers must parse them before any arithmetic.
     */
    private String id, package_name, image_url, days, profit, amount;

    public InvestPlanCategoryModel() {
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDays() {
        return days;
    }

    public String getProfit() {
        return profit;
    }

    public String getAmount() {
        return amount;
    }
}
