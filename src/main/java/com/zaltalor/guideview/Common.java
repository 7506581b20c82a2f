/*
 * Builds guide views for a MaskView from Components and measures target views in mask coordinates.
 * Each component's offsets, anchor and fit position go into MaskView layout params, and target
 * rectangles come from window location plus measured size.
 */
package com.zaltalor.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

/**
 * component转化成view以及view的一些属性的帮助方法
 */
class Common {
    /**
     * component转化成view
     *
     * @param com 组件
     * @return 添加了布局参数的 View
     */
    static View componentToView(LayoutInflater inflater, Component com) {
        View v = com.getView(inflater);
        MaskView.LayoutParams lp = new MaskView.LayoutParams(MaskView.LayoutParams.WRAP_CONTENT, MaskView.LayoutParams.WRAP_CONTENT);
        lp.offsetX = com.getXOffset();
        lp.offsetY = com.getYOffset();
        lp.targetAnchor = com.getAnchor();
        lp.targetParentPosition = com.getFitPosition();
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * 获得view的坐标,相对父控件左上角
     *
     * @param view    view
     * @param refreshX View对应的MaskView的偏移
     * @param refreshY View对应的MaskView的偏移
     * @return view对应的矩形坐标
     */
    static Rect getViewAbsRect(View view, int refreshX, int refreshY) {
        int location[] = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        // Uses measured size, so the view must already be measured; location (100,200) at 50x30
        // gives (100,200,150,230).
        rect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        // Shifts into the mask's frame: with refreshY=60, the rect above becomes
        // (100,140,150,170).
        rect.offset(-refreshX, -refreshY);
        return rect;
    }
}
