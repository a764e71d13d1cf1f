package com.calvovel.investx.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Static helpers only.
 */
public class GenericUtils {

    /**
     * Colour of a theme attribute such as colorSecondary, resolved against the context's theme.
     * An attribute the theme does not set gives 0.
     */
    public static int getAttributedColor(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        int color = typedArray.getColor(0, 0);
        // The TypedArray must be recycled after reading and before returning; the colour is copied
        // out first.
        typedArray.recycle();
        return color;
    }
}
