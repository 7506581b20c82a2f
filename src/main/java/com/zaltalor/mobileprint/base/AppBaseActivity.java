/*
 * Adds shared toolbar handling to the MVP activity base. onCreate looks up the title, back and
 * home views once, wires back to doOnToolbarBackClick, and makes home call
 * StartJumpActivity.startMainActivity with this activity and 0. The end-menu methods each look up
 * the TextView R.id.text afresh and change its text, color, click listener, enabled state or
 * visibility; they do nothing when the layout has no such view. Call them only once a content view
 * is set, since findViewById finds nothing before that.
 */
package com.zaltalor.mobileprint.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

import mvp.CommonAppBaseActivity;

public abstract class AppBaseActivity<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends CommonAppBaseActivity<V, P, VB> {

    /**
     * These three are filled in onCreate and may stay null when the layout lacks the view, so
     * every use checks for null first.
     */
    protected ImageView backBtn;
    protected ImageView mIvHome;
    protected TextView tittleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tittleTv = findViewById(R.id.titleName);
        backBtn = findViewById(R.id.back);
        mIvHome = findViewById(R.id.ivHome);
        if (mIvHome != null){
            mIvHome.setOnClickListener(v -> StartJumpActivity.startMainActivity(this,0));
        }
        if (backBtn != null){
            backBtn.setOnClickListener(this::doOnToolbarBackClick);
        }
    }


    /**
     * Looks the title view up again if onCreate found none, so a layout set up later still gets
     * its title; with no such view the call has no effect.
     */
    public void initTitle(String title) {
        if (tittleTv == null) {
            tittleTv = findViewById(R.id.titleName);
        }
        if (tittleTv != null) {
            tittleTv.setText(title);
        }
    }

    /**
     * Sets the end menu text in the toolbar.
     *
     * @param name you want to set the menu name
     */
    public void setEndMenuName(int name) {
        // name is a string resource id that setText(int) resolves, not a number to display.
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setText(name);
        }
    }

    /**
     * Sets the end menu text and its color in the toolbar.
     *
     * @param name  you want to set the menu name
     * @param color you want to set the menu text's color
     */
    public void setEndMenuName(int name, int color) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setText(name);
            // color is a color resource id; ContextCompat.getColor turns it into the ARGB value
            // that setTextColor needs.
            textView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    public void setEndMenuName(String name, int color) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setText(name);
            textView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    public void setEndMenuName(String name, int color, View.OnClickListener listener) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setText(name);
            textView.setTextColor(ContextCompat.getColor(this, color));
            // Replaces any click listener set earlier on the menu text.
            textView.setOnClickListener(listener);
        }
    }

    public void setEndMenuClickListener(View.OnClickListener listener) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setOnClickListener(listener);
        }
    }

    public void setEndMenuName(int name, int color, View.OnClickListener listener) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setText(name);
            textView.setTextColor(ContextCompat.getColor(this, color));
            textView.setOnClickListener(listener);
        }
    }


    public void enableEndMenu() {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setEnabled(true);
        }
    }

    public void disableEndMenu() {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setEnabled(false);
        }
    }

    public void hideEndMenu() {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            // INVISIBLE keeps the menu's space in the layout, so the surrounding views keep their
            // positions; showEndMenu makes it visible again.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public void showEndMenu() {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置最右边的文本颜色
     */
    public void setEndMenuNameColor(int color) {
        TextView textView = findViewById(R.id.text);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    public void initTitleWithNoBackBtn(String title) {
        this.initTitle(title);
        if (backBtn != null) {
            // GONE, unlike the INVISIBLE used by hideEndMenu, also frees the space the back button
            // took.
            backBtn.setVisibility(View.GONE);
        }
    }

}
