/*
 * Binds the views of the activity_ai_creation layout to typed final fields, including two included
 * layouts wrapped in their own binding classes. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each ID in a fixed order and builds the object only when every view
 * is found. One field, ialAiCRoot, needs no lookup: it is the root cast to ConstraintLayout, the
 * same object getRoot returns. A missing view stops bind with a NullPointerException naming the
 * first absent ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LLMModelCheckedButton;

public final class ActivityAiCreationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbAiNewSession;

  @NonNull
  public final AppCompatButton acbAiPromptOperation;

  @NonNull
  public final AppCompatEditText aetAiPromptEdit;

  @NonNull
  public final AppCompatImageView aivAiCSessionContentScrollDown;

  @NonNull
  public final AppCompatImageView aivAiPromptsWithTitleClose;

  @NonNull
  public final AppCompatTextView atvAiPromptsMoreInspiration;

  @NonNull
  public final ConstraintLayout clAiCSessionContentLayout;

  @NonNull
  public final ConstraintLayout clAiEditPromptLayout;

  @NonNull
  public final ConstraintLayout clAiInteractLayout;

  @NonNull
  public final ConstraintLayout clAiPromptsLayout;

  /**
   * A nested binding for the included toolbar layout; its children are reached through that
   * object, not through fields here.
   */
  @NonNull
  public final LayoutAiCreationTittleBinding iAiCToolBar;

  /**
   * Refers to the same view object as rootView, so a change made through either field shows
   * through the other.
   */
  @NonNull
  public final ConstraintLayout ialAiCRoot;

  @NonNull
  public final ItemModelDescriptionBinding icAiCModelDescription;

  /**
   * The custom button class is enforced when bind assigns the lookup result; another view class
   * with this ID throws ClassCastException.
   */
  @NonNull
  public final LLMModelCheckedButton llmAiDeepSeekROne;

  @NonNull
  public final LLMModelCheckedButton llmAiSparkDesk;

  @NonNull
  public final RecyclerView rvAiCSessionContent;

  @NonNull
  public final RecyclerView rvAiPromptsView;

  @NonNull
  public final RecyclerView rvAiPromptsWithTitleView;

  /**
   * Private, so instances come only from bind after all of its null checks.
   */
  private ActivityAiCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbAiNewSession, @NonNull AppCompatButton acbAiPromptOperation,
      @NonNull AppCompatEditText aetAiPromptEdit,
      @NonNull AppCompatImageView aivAiCSessionContentScrollDown,
      @NonNull AppCompatImageView aivAiPromptsWithTitleClose,
      @NonNull AppCompatTextView atvAiPromptsMoreInspiration,
      @NonNull ConstraintLayout clAiCSessionContentLayout,
      @NonNull ConstraintLayout clAiEditPromptLayout,
      @NonNull ConstraintLayout clAiInteractLayout, @NonNull ConstraintLayout clAiPromptsLayout,
      @NonNull LayoutAiCreationTittleBinding iAiCToolBar, @NonNull ConstraintLayout ialAiCRoot,
      @NonNull ItemModelDescriptionBinding icAiCModelDescription,
      @NonNull LLMModelCheckedButton llmAiDeepSeekROne,
      @NonNull LLMModelCheckedButton llmAiSparkDesk,
      @NonNull RecyclerView rvAiCSessionContent, @NonNull RecyclerView rvAiPromptsView,
      @NonNull RecyclerView rvAiPromptsWithTitleView) {
    this.rootView = rootView;
    this.acbAiNewSession = acbAiNewSession;
    this.acbAiPromptOperation = acbAiPromptOperation;
    this.aetAiPromptEdit = aetAiPromptEdit;
    this.aivAiCSessionContentScrollDown = aivAiCSessionContentScrollDown;
    this.aivAiPromptsWithTitleClose = aivAiPromptsWithTitleClose;
    this.atvAiPromptsMoreInspiration = atvAiPromptsMoreInspiration;
    this.clAiCSessionContentLayout = clAiCSessionContentLayout;
    this.clAiEditPromptLayout = clAiEditPromptLayout;
    this.clAiInteractLayout = clAiInteractLayout;
    this.clAiPromptsLayout = clAiPromptsLayout;
    this.iAiCToolBar = iAiCToolBar;
    this.ialAiCRoot = ialAiCRoot;
    this.icAiCModelDescription = icAiCModelDescription;
    this.llmAiDeepSeekROne = llmAiDeepSeekROne;
    this.llmAiSparkDesk = llmAiSparkDesk;
    this.rvAiCSessionContent = rvAiCSessionContent;
    this.rvAiPromptsView = rvAiPromptsView;
    this.rvAiPromptsWithTitleView = rvAiPromptsWithTitleView;
  }

  /**
   * Same object as ialAiCRoot; the ConstraintLayout return type saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not applied; this suits setContentView.
   */
  @NonNull
  public static ActivityAiCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attach stays false so the call returns the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_creation, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which ID was absent.
    int id;
    // A failed lookup breaks out of this block, so nothing after it is searched. For example, if
    // rv_ai_prompts_view is missing, the three prompt views are never checked past that point and
    // id names it.
    missingId: {
      id = R.id.acb_ai_new_session;
      AppCompatButton acbAiNewSession = ViewBindings.findChildViewById(rootView, id);
      if (acbAiNewSession == null) {
        break missingId;
      }

      id = R.id.acb_ai_prompt_operation;
      AppCompatButton acbAiPromptOperation = ViewBindings.findChildViewById(rootView, id);
      if (acbAiPromptOperation == null) {
        break missingId;
      }

      id = R.id.aet_ai_prompt_edit;
      AppCompatEditText aetAiPromptEdit = ViewBindings.findChildViewById(rootView, id);
      if (aetAiPromptEdit == null) {
        break missingId;
      }

      id = R.id.aiv_ai_c_session_content_scroll_down;
      AppCompatImageView aivAiCSessionContentScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (aivAiCSessionContentScrollDown == null) {
        break missingId;
      }

      id = R.id.aiv_ai_prompts_with_title_close;
      AppCompatImageView aivAiPromptsWithTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (aivAiPromptsWithTitleClose == null) {
        break missingId;
      }

      id = R.id.atv_ai_prompts_more_inspiration;
      AppCompatTextView atvAiPromptsMoreInspiration = ViewBindings.findChildViewById(rootView, id);
      if (atvAiPromptsMoreInspiration == null) {
        break missingId;
      }

      id = R.id.cl_ai_c_session_content_layout;
      ConstraintLayout clAiCSessionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAiCSessionContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_ai_edit_prompt_layout;
      ConstraintLayout clAiEditPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAiEditPromptLayout == null) {
        break missingId;
      }

      id = R.id.cl_ai_interact_layout;
      ConstraintLayout clAiInteractLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAiInteractLayout == null) {
        break missingId;
      }

      id = R.id.cl_ai_prompts_layout;
      ConstraintLayout clAiPromptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAiPromptsLayout == null) {
        break missingId;
      }

      id = R.id.i_ai_c_tool_bar;
      // Fetched as a plain View because the toolbar's own binding class knows its children's
      // types.
      View iAiCToolBar = ViewBindings.findChildViewById(rootView, id);
      if (iAiCToolBar == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the toolbar; id is not changed for them.
      LayoutAiCreationTittleBinding binding_iAiCToolBar = LayoutAiCreationTittleBinding.bind(iAiCToolBar);

      // The root itself is used instead of a lookup, and id is not updated here, so a failing cast
      // throws ClassCastException rather than reaching the missing-ID message.
      ConstraintLayout ialAiCRoot = (ConstraintLayout) rootView;

      id = R.id.ic_ai_c_model_description;
      View icAiCModelDescription = ViewBindings.findChildViewById(rootView, id);
      if (icAiCModelDescription == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the include's root is wrapped in its own binding class.
      ItemModelDescriptionBinding binding_icAiCModelDescription = ItemModelDescriptionBinding.bind(icAiCModelDescription);

      id = R.id.llm_ai_deep_seek_r_one;
      LLMModelCheckedButton llmAiDeepSeekROne = ViewBindings.findChildViewById(rootView, id);
      if (llmAiDeepSeekROne == null) {
        break missingId;
      }

      id = R.id.llm_ai_spark_desk;
      LLMModelCheckedButton llmAiSparkDesk = ViewBindings.findChildViewById(rootView, id);
      if (llmAiSparkDesk == null) {
        break missingId;
      }

      id = R.id.rv_ai_c_session_content;
      RecyclerView rvAiCSessionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvAiCSessionContent == null) {
        break missingId;
      }

      id = R.id.rv_ai_prompts_view;
      RecyclerView rvAiPromptsView = ViewBindings.findChildViewById(rootView, id);
      if (rvAiPromptsView == null) {
        break missingId;
      }

      id = R.id.rv_ai_prompts_with_title_view;
      RecyclerView rvAiPromptsWithTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rvAiPromptsWithTitleView == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null; the root is passed both as rootView
      // and again as ialAiCRoot.
      return new ActivityAiCreationBinding((ConstraintLayout) rootView, acbAiNewSession,
          acbAiPromptOperation, aetAiPromptEdit, aivAiCSessionContentScrollDown,
          aivAiPromptsWithTitleClose, atvAiPromptsMoreInspiration, clAiCSessionContentLayout,
          clAiEditPromptLayout, clAiInteractLayout, clAiPromptsLayout, binding_iAiCToolBar,
          ialAiCRoot, binding_icAiCModelDescription, llmAiDeepSeekROne, llmAiSparkDesk,
          rvAiCSessionContent, rvAiPromptsView, rvAiPromptsWithTitleView);
    }
    // The message names the ID in package:type/entry form, such as
    // "com.zaltalor.mobileprint:id/rv_ai_prompts_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the NonNull contract the fields would otherwise break at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
