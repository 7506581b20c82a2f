/*
 * Wraps the picture-selection layout: it exposes its grid, text views, button, containers and
 * included title bar as typed final fields. inflate builds the tree from the layout resource and
 * hands the root to bind. bind looks up all twelve children by id and calls the private
 * constructor only when every one is present. The included title is wrapped in its own
 * ActivityTitleBinding, so its views are reached through includeTitle and not through fields here.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySeletepictureBinding implements ViewBinding {
  /**
   * The LinearLayout root cast in bind; getRoot returns it, and callers attach it as the content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPic;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView editor;

  @NonNull
  public final GridView gvContent;

  /**
   * Nested binding for the view with id include_title. It is created in bind from the looked-up
   * view, not from a separate inflate.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final AppCompatTextView tvSetting;

  private ActivitySeletepictureBinding(@NonNull LinearLayout rootView, @NonNull TextView allPic,
      @NonNull TextView complete, @NonNull TextView editor, @NonNull GridView gvContent,
      @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout line1,
      @NonNull LinearLayout linear, @NonNull LinearLayoutCompat llSetting,
      @NonNull Button previewBtn, @NonNull RelativeLayout relative, @NonNull TextView tvPictureNum,
      @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.allPic = allPic;
    this.complete = complete;
    this.editor = editor;
    this.gvContent = gvContent;
    this.includeTitle = includeTitle;
    this.line1 = line1;
    this.linear = linear;
    this.llSetting = llSetting;
    this.previewBtn = previewBtn;
    this.relative = relative;
    this.tvPictureNum = tvPictureNum;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeletepictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeletepictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching happens through
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_seletepicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeletepictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view's id. The code after the block turns that id into its resource name for the exception.
    missingId: {
      id = R.id.all_pic;
      TextView allPic = ViewBindings.findChildViewById(rootView, id);
      if (allPic == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.editor;
      TextView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.gv_content;
      GridView gvContent = ViewBindings.findChildViewById(rootView, id);
      if (gvContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is only needed to build the nested title binding on the
      // next line.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      Button previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_pictureNum;
      TextView tvPictureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureNum == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new ActivitySeletepictureBinding((LinearLayout) rootView, allPic, complete, editor,
          gvContent, binding_includeTitle, line1, linear, llSetting, previewBtn, relative,
          tvPictureNum, tvSetting);
    }
    // Only the first missing id in lookup order is reported. For example, if gv_content and
    // preview_btn are both absent, the loop breaks at gv_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
