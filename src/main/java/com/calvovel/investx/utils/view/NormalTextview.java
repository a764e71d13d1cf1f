/*
 * An AppCompatTextView subclass with no added behaviour; its three constructors pass their
 * arguments straight on, so it inflates from layouts like a text view.
 */
package com.calvovel.investx.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NormalTextview extends AppCompatTextView {

    public NormalTextview(Context context) {
        super(context);
    }

    public NormalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
