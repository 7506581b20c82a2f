/*
 * Gives a message row typed access to the fifteen child views of the item_receiver_session_msg
 * layout under its ConstraintLayout root: buttons, icons, text views and nested layouts. inflate
 * builds the tree and delegates to bind. bind looks up every child by id in a fixed order and
 * passes them all to the private constructor, or throws naming the first absent id. All fields are
 * final, so a binding keeps the same view objects for its whole life.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LineCountTextView;

public final class ItemReceiverSessionMsgBinding implements ViewBinding {
  /**
   * The inflated row itself. getRoot returns it with the concrete ConstraintLayout type, narrower
   * than the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbReceiverAiContentEdit;

  @NonNull
  public final AppCompatButton acbReceiverAiContentPrint;

  @NonNull
  public final AppCompatImageView aivReceiverAiContentCopy;

  @NonNull
  public final AppCompatImageView aivReceiverAiContentFeedback;

  @NonNull
  public final AppCompatImageView aivReceiverSmIcon;

  @NonNull
  public final AppCompatImageView aivReceiverSmLoadingIcon;

  @NonNull
  public final AppCompatImageView aivReceiverSmThinkingExpandCollapseIcon;

  @NonNull
  public final AppCompatTextView atvReceiverAiContentHint;

  /**
   * This field and atvReceiverSmThinkingContent use the project's LineCountTextView. The layout
   * must declare that class, or a subclass, for these ids, or the typed lookup in bind fails with
   * a cast error.
   */
  @NonNull
  public final LineCountTextView atvReceiverContent;

  @NonNull
  public final LineCountTextView atvReceiverSmThinkingContent;

  @NonNull
  public final AppCompatTextView atvReceiverSmThinkingTitle;

  @NonNull
  public final ConstraintLayout clAivReceiverContentLayout;

  @NonNull
  public final ConstraintLayout clReceiverSmThinkingContent;

  @NonNull
  public final MotionLayout mlReceiverSmThinkingLayout;

  @NonNull
  public final View vReceiverSmThinkingContentDecorative;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type (seven AppCompatImageView or AppCompatButton in a row), so
   * swapping two arguments would still compile; keep the order aligned with the fields.
   */
  private ItemReceiverSessionMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbReceiverAiContentEdit,
      @NonNull AppCompatButton acbReceiverAiContentPrint,
      @NonNull AppCompatImageView aivReceiverAiContentCopy,
      @NonNull AppCompatImageView aivReceiverAiContentFeedback,
      @NonNull AppCompatImageView aivReceiverSmIcon,
      @NonNull AppCompatImageView aivReceiverSmLoadingIcon,
      @NonNull AppCompatImageView aivReceiverSmThinkingExpandCollapseIcon,
      @NonNull AppCompatTextView atvReceiverAiContentHint,
      @NonNull LineCountTextView atvReceiverContent,
      @NonNull LineCountTextView atvReceiverSmThinkingContent,
      @NonNull AppCompatTextView atvReceiverSmThinkingTitle,
      @NonNull ConstraintLayout clAivReceiverContentLayout,
      @NonNull ConstraintLayout clReceiverSmThinkingContent,
      @NonNull MotionLayout mlReceiverSmThinkingLayout,
      @NonNull View vReceiverSmThinkingContentDecorative) {
    this.rootView = rootView;
    this.acbReceiverAiContentEdit = acbReceiverAiContentEdit;
    this.acbReceiverAiContentPrint = acbReceiverAiContentPrint;
    this.aivReceiverAiContentCopy = aivReceiverAiContentCopy;
    this.aivReceiverAiContentFeedback = aivReceiverAiContentFeedback;
    this.aivReceiverSmIcon = aivReceiverSmIcon;
    this.aivReceiverSmLoadingIcon = aivReceiverSmLoadingIcon;
    this.aivReceiverSmThinkingExpandCollapseIcon = aivReceiverSmThinkingExpandCollapseIcon;
    this.atvReceiverAiContentHint = atvReceiverAiContentHint;
    this.atvReceiverContent = atvReceiverContent;
    this.atvReceiverSmThinkingContent = atvReceiverSmThinkingContent;
    this.atvReceiverSmThinkingTitle = atvReceiverSmThinkingTitle;
    this.clAivReceiverContentLayout = clAivReceiverContentLayout;
    this.clReceiverSmThinkingContent = clReceiverSmThinkingContent;
    this.mlReceiverSmThinkingLayout = mlReceiverSmThinkingLayout;
    this.vReceiverSmThinkingContentDecorative = vReceiverSmThinkingContentDecorative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not taken from any container. Use the
   * three-argument form when the row will sit in a ViewGroup.
   */
  @NonNull
  public static ItemReceiverSessionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverSessionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params and the inflater does not attach.
    // Attaching happens on the next lines, where a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_receiver_session_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverSessionMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error code after it with a single
    // break. Reaching the return inside means all fifteen views were found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was missing.
      // For example, if the copy icon is absent, id equals R.id.aiv_receiver_ai_content_copy and
      // the later eleven lookups never run.
      id = R.id.acb_receiver_ai_content_edit;
      // findChildViewById searches the views under the root, not the root itself, and gives null
      // instead of throwing when no match exists.
      AppCompatButton acbReceiverAiContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (acbReceiverAiContentEdit == null) {
        break missingId;
      }

      id = R.id.acb_receiver_ai_content_print;
      AppCompatButton acbReceiverAiContentPrint = ViewBindings.findChildViewById(rootView, id);
      if (acbReceiverAiContentPrint == null) {
        break missingId;
      }

      id = R.id.aiv_receiver_ai_content_copy;
      AppCompatImageView aivReceiverAiContentCopy = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiverAiContentCopy == null) {
        break missingId;
      }

      id = R.id.aiv_receiver_ai_content_feedback;
      AppCompatImageView aivReceiverAiContentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiverAiContentFeedback == null) {
        break missingId;
      }

      id = R.id.aiv_receiver_sm_icon;
      AppCompatImageView aivReceiverSmIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiverSmIcon == null) {
        break missingId;
      }

      id = R.id.aiv_receiver_sm_loading_icon;
      AppCompatImageView aivReceiverSmLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiverSmLoadingIcon == null) {
        break missingId;
      }

      id = R.id.aiv_receiver_sm_thinking_expand_collapse_icon;
      AppCompatImageView aivReceiverSmThinkingExpandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivReceiverSmThinkingExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.atv_receiver_ai_content_hint;
      AppCompatTextView atvReceiverAiContentHint = ViewBindings.findChildViewById(rootView, id);
      if (atvReceiverAiContentHint == null) {
        break missingId;
      }

      id = R.id.atv_receiver_content;
      LineCountTextView atvReceiverContent = ViewBindings.findChildViewById(rootView, id);
      if (atvReceiverContent == null) {
        break missingId;
      }

      id = R.id.atv_receiver_sm_thinking_content;
      LineCountTextView atvReceiverSmThinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (atvReceiverSmThinkingContent == null) {
        break missingId;
      }

      id = R.id.atv_receiver_sm_thinking_title;
      AppCompatTextView atvReceiverSmThinkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvReceiverSmThinkingTitle == null) {
        break missingId;
      }

      id = R.id.cl_aiv_receiver_content_layout;
      ConstraintLayout clAivReceiverContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAivReceiverContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_receiver_sm_thinking_content;
      ConstraintLayout clReceiverSmThinkingContent = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverSmThinkingContent == null) {
        break missingId;
      }

      id = R.id.ml_receiver_sm_thinking_layout;
      MotionLayout mlReceiverSmThinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mlReceiverSmThinkingLayout == null) {
        break missingId;
      }

      id = R.id.v_receiver_sm_thinking_content_decorative;
      View vReceiverSmThinkingContentDecorative = ViewBindings.findChildViewById(rootView, id);
      if (vReceiverSmThinkingContentDecorative == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-id message.
      return new ItemReceiverSessionMsgBinding((ConstraintLayout) rootView,
          acbReceiverAiContentEdit, acbReceiverAiContentPrint, aivReceiverAiContentCopy,
          aivReceiverAiContentFeedback, aivReceiverSmIcon, aivReceiverSmLoadingIcon,
          aivReceiverSmThinkingExpandCollapseIcon, atvReceiverAiContentHint, atvReceiverContent,
          atvReceiverSmThinkingContent, atvReceiverSmThinkingTitle, clAivReceiverContentLayout,
          clReceiverSmThinkingContent, mlReceiverSmThinkingLayout,
          vReceiverSmThinkingContentDecorative);
    }
    // getResourceName turns the saved integer into its package:type/entry name, so the message
    // names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull fields, so no
    // binding is ever returned holding a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
