/*
 * Setters collect the settings and each returns the builder so calls can be chained; createGuide
 * turns them into a Guide whose settings cannot change. The defaults are a fully opaque mask
 * (alpha 255), dismiss on any click, a square hole with no padding, and no components.
 */
package com.zaltalor.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建 {@link Guide}：高亮的目标 View、蒙层透明度、镂空圆角与外扩、点击是否关闭、显示的组件。
 */
public class GuideBuilder {

    private View mTargetView;
    private int mAlpha = 255;
    private boolean mAutoDismiss = true;
    private int mCorner = 0;
    private int mPadding = 0;
    private final List<Component> mComponents = new ArrayList<>();
    private OnVisibilityChangedListener mOnVisibilityChangedListener;

    public GuideBuilder setTargetView(View view) {
        mTargetView = view;
        return this;
    }

    /**
     * @param alpha 蒙层透明度，0~255
     */
    public GuideBuilder setAlpha(int alpha) {
        // Values outside 0 to 255 are refused rather than clamped, so passing 300 throws
        // IllegalArgumentException.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("Illegal alpha value, should be between 0-255");
        }
        mAlpha = alpha;
        return this;
    }

    /**
     * @param autoDismiss true：点击蒙层任意位置关闭
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    /**
     * The value becomes both radii of the hole's rounded rectangle; 0 gives square corners.
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        mCorner = corner;
        return this;
    }

    /**
     * @param padding 镂空区域在目标 View 四周外扩的像素
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        mPadding = padding;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        mComponents.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        mOnVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        // The target view is the only setting without a default.
        if (mTargetView == null) {
            throw new IllegalStateException("target view is not set");
        }
        // The component list is copied, so components added to the builder afterwards do not reach
        // a guide already created, and one builder can produce several guides.
        return new Guide(mTargetView, mAlpha, mAutoDismiss, mCorner, mPadding,
                new ArrayList<>(mComponents), mOnVisibilityChangedListener);
    }

    /**
     * 蒙层显示、消失的回调
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
