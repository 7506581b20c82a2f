/*
 * A Gallery that adds no behaviour; its three constructors only pass through, so it can be built
 * in code or inflated from a layout, with or without a style.
 */
package com.pt.mobileapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The page strip of the print and fax previews.
 */
public class MyGallery extends Gallery {

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
