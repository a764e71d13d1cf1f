/*
 * STAND-IN for the image-slider library's slide model (com.denzcoskun.imageslider), written for
 * this project because the library is not served here. It is not the library's code. One slide:
 * the URL of its image and how it is scaled.
 */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {

    private final String imageUrl;
    private final ScaleTypes scaleType;

    /** A null scale type is taken as ScaleTypes.FIT. */
    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType != null ? scaleType : ScaleTypes.FIT;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }

    @Override
    public String toString() {
        return "SlideModel{imageUrl=" + imageUrl + ", scaleType=" + scaleType + "}";
    }
}
