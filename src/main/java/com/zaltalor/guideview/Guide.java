/*
 * The fields are fixed when the guide is created, and mMaskView alone records whether the overlay
 * is on screen. show sets it after adding a new mask, and dismiss clears it after removing the
 * mask. A second show before a dismiss therefore does nothing, while a show after a dismiss builds
 * a fresh mask. The listener hears onShown and onDismiss only when that state actually changes.
 */
package com.zaltalor.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导蒙层，由 {@link GuideBuilder} 创建。show 时盖在 Activity 的 DecorView 上，dismiss 时移除。
 * 蒙层拦截所有点击；autoDismiss 时点击蒙层即关闭。
 */
public class Guide {

    private final View mTargetView;
    private final int mAlpha;
    private final boolean mAutoDismiss;
    private final int mCorner;
    private final int mPadding;
    private final List<Component> mComponents;
    private final GuideBuilder.OnVisibilityChangedListener mListener;

    private MaskView mMaskView;

    Guide(View targetView, int alpha, boolean autoDismiss, int corner, int padding,
          List<Component> components, GuideBuilder.OnVisibilityChangedListener listener) {
        mTargetView = targetView;
        mAlpha = alpha;
        mAutoDismiss = autoDismiss;
        mCorner = corner;
        mPadding = padding;
        mComponents = components;
        mListener = listener;
    }

    /**
     * 显示蒙层；已在显示时不重复添加
     */
    public void show(Activity activity) {
        if (activity == null || mMaskView != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        MaskView maskView = new MaskView(activity);
        maskView.setFullingAlpha(mAlpha);
        maskView.setHighTargetCorner(mCorner);

        int[] location = new int[2];
        content.getLocationInWindow(location);
        Rect targetRect = Common.getViewAbsRect(mTargetView, location[0], location[1]);
        // A negative inset grows the rect on every side. With padding 8, a target of 100 by 40
        // pixels becomes a hole of 116 by 56.
        targetRect.inset(-mPadding, -mPadding);
        maskView.setTargetRect(targetRect);

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mComponents) {
            maskView.addView(Common.componentToView(inflater, component));
        }

        // Without autoDismiss nothing in the mask closes it, so the caller has to call dismiss,
        // for example from a component's own click handler.
        maskView.setClickable(true);
        if (mAutoDismiss) {
            maskView.setOnClickListener(v -> dismiss());
        }
        content.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMaskView = maskView;
        if (mListener != null) {
            mListener.onShown();
        }
    }

    /**
     * 移除蒙层；未显示时不做任何事
     */
    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        // The parent is looked up at this point rather than stored. A mask that is already
        // detached is simply forgotten, and the listener is still told.
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        mMaskView = null;
        if (mListener != null) {
            mListener.onDismiss();
        }
    }
}
