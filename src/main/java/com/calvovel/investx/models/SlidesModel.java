/*
 * Holds one slider image's URL as text, read-only.
 */
package com.calvovel.investx.models;

public class SlidesModel {
    private String image_url;

    public SlidesModel() {
    }

    public String getImage_url() {
        return image_url;
    }
}
