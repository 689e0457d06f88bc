/*
 * Adds no behaviour: each of the three constructors passes its arguments straight to
 * AppCompatTextView, so the view can be built in code or from XML, with or without a default
 * style.
 */
package com.belronia.worldcityinfo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
