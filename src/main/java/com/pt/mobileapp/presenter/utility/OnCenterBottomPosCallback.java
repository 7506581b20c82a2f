package com.pt.mobileapp.presenter.utility;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/**
 * Places a guide tip below its anchor, starting at the anchor's horizontal centre, offset pixels
 * under its bottom edge.
 */
public class OnCenterBottomPosCallback implements HighLight.OnPosCallback {

    private final float mOffset;

    public OnCenterBottomPosCallback(float offset) {
        mOffset = offset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.centerX();
        marginInfo.topMargin = rectF.bottom + mOffset;
    }
}
