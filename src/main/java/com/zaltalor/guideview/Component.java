package com.zaltalor.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 *
 * 显示在{@link com.zaltalor.guideview.MaskView}上的一个组件接口
 * 组件形状为一个View
 */

public interface Component {


    /**
     * Fit为Top的枚举常量
     */
    int FIT_START = 0x0010;
    /**
     * Fit为Center的枚举常量
     */
    int FIT_CENTER = 0x0020;
    /**
     * Fit为Bottom的枚举常量
     */
    int FIT_END = 0x0030;

    /**
     * 镂空形状,圆角矩形
     */
    int ROUNDRECT = 0;
    /**
     * 镂空形状,圆形
     */
    int CIRCLE = 1;

    /**
     * anchor为左边的枚举常量
     */
    int ANCHOR_LEFT = 1;
    /**
     * anchor为上边的枚举常量
     */
    int ANCHOR_TOP = 2;
    /**
     * anchor为右边的枚举常量
     */
    int ANCHOR_RIGHT = 3;
    /**
     * anchor为下边的枚举常量
     */
    int ANCHOR_BOTTOM = 4;
    /**
     * anchor为节点目标上方的枚举常量
     */
    int ANCHOR_OVER = 5;

    /**
     * 获得组件的view
     */
    View getView(LayoutInflater inflater);

    /**
     * View对象相对目标的X偏移
     */
    int getXOffset();

    /**
     * View对象相对目标的Y偏移
     */
    int getYOffset();

    /**
     * View对象目标位置<code>Anchor</code>属性
     */
    int getAnchor();

    /**
     * View对象相对目标父布局位置属性
     */
    int getFitPosition();


}
