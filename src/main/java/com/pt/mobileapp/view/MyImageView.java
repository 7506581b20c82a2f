/*
 * An AppCompatImageView that adds nothing; its two constructors let it be built in code or
 * inflated from a layout.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The scan preview's image.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
