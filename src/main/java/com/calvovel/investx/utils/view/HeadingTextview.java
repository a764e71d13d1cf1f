/*
 * Subclasses AppCompatTextView without adding behaviour; each of its three constructors simply
 * forwards to the parent, keeping XML inflation and styling as usual.
 */
package com.calvovel.investx.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HeadingTextview extends AppCompatTextView {

    public HeadingTextview(Context context) {
        super(context);
    }

    public HeadingTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadingTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
