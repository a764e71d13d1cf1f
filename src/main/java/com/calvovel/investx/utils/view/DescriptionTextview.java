/*
 * A plain subclass of AppCompatTextView that adds no behaviour: its three constructors pass their
 * arguments on unchanged, so layouts inflate it like any text view.
 */
package com.calvovel.investx.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DescriptionTextview extends AppCompatTextView {

    public DescriptionTextview(Context context) {
        super(context);
    }

    public DescriptionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescriptionTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
