/*
 * Binds the views of the copy-preview layout, which shows two image cards with captions, front and
 * back edit buttons, share and copy text views, and a title bar. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen ids in alphabetical order and wraps the title
 * include in its own binding. The first id it cannot find ends the process with a
 * NullPointerException naming that id. The resulting object only holds the references, and its
 * fields are final.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Generated class from resource file {@code res/layout/activity_copypreview.xml}.
 */
public final class ActivityCopypreviewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backEditButton;

  @NonNull
  public final TextView btShare;

  /**
   * The two cards, images and captions come in numbered pairs, 1 and 2, each found under its own
   * id: card_view_1, img1, img_text1 and so on.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView copy;

  @NonNull
  public final Button frontEditButton;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView imgText1;

  @NonNull
  public final TextView imgText2;

  /**
   * Nested binding for the included title, built from the view found under include_title.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Private, so instances come only from bind, which has already made sure every argument is
   * non-null.
   */
  private ActivityCopypreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button backEditButton, @NonNull TextView btShare, @NonNull CardView cardView1,
      @NonNull CardView cardView2, @NonNull ConstraintLayout clLayout, @NonNull TextView copy,
      @NonNull Button frontEditButton, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView imgText1, @NonNull TextView imgText2,
      @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout llLayout) {
    this.rootView = rootView;
    this.backEditButton = backEditButton;
    this.btShare = btShare;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.clLayout = clLayout;
    this.copy = copy;
    this.frontEditButton = frontEditButton;
    this.img1 = img1;
    this.img2 = img2;
    this.imgText1 = imgText1;
    this.imgText2 = imgText2;
    this.includeTitle = includeTitle;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopypreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the root's layout_ attributes are not turned into
    // LayoutParams until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopypreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so that it returns this layout's root for bind; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copypreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopypreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A null lookup breaks out with id set to the id that failed. The order runs back_edit_button,
    // bt_share, card_view_1, card_view_2, cl_layout, copy, front_edit_button, img1, img2,
    // img_text1, img_text2, include_title, ll_layout, so an earlier missing id hides any later
    // one.
    missingId: {
      id = R.id.back_edit_button;
      Button backEditButton = ViewBindings.findChildViewById(rootView, id);
      if (backEditButton == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.card_view_1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view_2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      // A ConstraintLayout nested somewhere under the LinearLayout root; findChildViewById
      // searches the whole tree under rootView, not only its direct children.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.front_edit_button;
      Button frontEditButton = ViewBindings.findChildViewById(rootView, id);
      if (frontEditButton == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_text1;
      TextView imgText1 = ViewBindings.findChildViewById(rootView, id);
      if (imgText1 == null) {
        break missingId;
      }

      id = R.id.img_text2;
      TextView imgText2 = ViewBindings.findChildViewById(rootView, id);
      if (imgText2 == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title's nested binding is built here, before ll_layout, the last id, is checked.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups have succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCopypreviewBinding((LinearLayout) rootView, backEditButton, btShare,
          cardView1, cardView2, clLayout, copy, frontEditButton, img1, img2, imgText1, imgText2,
          binding_includeTitle, llLayout);
    }
    // Reached only through a break; for example, if only copy is absent, the message ends with a
    // name of the form package:id/copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
