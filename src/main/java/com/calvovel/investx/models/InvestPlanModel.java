/*
 * Read-only, Serializable record of a plan's id, name, description and image URL, all strings.
 */
package com.calvovel.investx.models;

import java.io.Serializable;

public class InvestPlanModel implements Serializable {
    private String id, package_name, description, image_url;

    /**
     * No code here assigns the fields; built this way, every getter returns null.
     */
    public InvestPlanModel() {
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
