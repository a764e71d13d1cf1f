/*
 * STAND-IN for the image-slider library's scale constants (com.denzcoskun.imageslider), written for
 * this project because the library is not served here. It is not the library's code. Each constant
 * names how ImageSlider fits a slide's image into its view.
 */
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    /** Stretches the image to fill the view. */
    FIT(ImageView.ScaleType.FIT_XY),
    /** Fills the view keeping the aspect ratio, cropping what overflows. */
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    /** Fits the whole image inside the view keeping the aspect ratio. */
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

    private final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** The ImageView scale type this constant stands for. */
    public ImageView.ScaleType toImageViewScaleType() {
        return scaleType;
    }
}
