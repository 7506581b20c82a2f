/*
 * Gives typed access to the twelve views of the dialog_kazhi layout beneath a LinearLayout root.
 * These are an ImageView, a Button, four LinearLayouts and six TextViews. inflate creates the tree
 * and delegates to bind. bind resolves all twelve children one by one in a fixed order; the first
 * absent ID stops the search and is reported by name. Every field is final and required, so a
 * layout variant lacking any of these IDs cannot be bound.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogKazhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activePicture;

  @NonNull
  public final Button btAddPrint;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final LinearLayout linearlayout2;

  @NonNull
  public final TextView myOpenWifi;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvOnlySuitBTDevices;

  private DialogKazhiBinding(@NonNull LinearLayout rootView, @NonNull ImageView activePicture,
      @NonNull Button btAddPrint, @NonNull TextView cancel, @NonNull TextView content,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linearlayout1, @NonNull LinearLayout linearlayout2,
      @NonNull TextView myOpenWifi, @NonNull TextView submit, @NonNull TextView textTitle,
      @NonNull TextView tvOnlySuitBTDevices) {
    this.rootView = rootView;
    this.activePicture = activePicture;
    this.btAddPrint = btAddPrint;
    this.cancel = cancel;
    this.content = content;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearlayout1 = linearlayout1;
    this.linearlayout2 = linearlayout2;
    this.myOpenWifi = myOpenWifi;
    this.submit = submit;
    this.textTitle = textTitle;
    this.tvOnlySuitBTDevices = tvOnlySuitBTDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKazhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKazhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; the explicit addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kazhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKazhiBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so whichever of the twelve lookups breaks
    // out, the message after the block names that one.
    int id;
    missingId: {
      id = R.id.activePicture;
      // findChildViewById is generic, so the ImageView type here is enforced by a cast on
      // assignment; a differently typed view with this ID throws ClassCastException instead of the
      // missing-view exception.
      ImageView activePicture = ViewBindings.findChildViewById(rootView, id);
      if (activePicture == null) {
        break missingId;
      }

      id = R.id.bt_addPrint;
      Button btAddPrint = ViewBindings.findChildViewById(rootView, id);
      if (btAddPrint == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // linear1, linear2, linearlayout1 and linearlayout2 are four distinct IDs, each checked
      // separately; finding one does not satisfy another.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.linearlayout2;
      LinearLayout linearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout2 == null) {
        break missingId;
      }

      // From here on a failure also means every earlier view, from activePicture to linearlayout2,
      // was found, because the checks run strictly in this order.
      id = R.id.my_open_wifi;
      TextView myOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (myOpenWifi == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_OnlySuitBTDevices;
      TextView tvOnlySuitBTDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlySuitBTDevices == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast to LinearLayout happens
      // last, so a wrong root type surfaces as ClassCastException only after every child was
      // found.
      return new DialogKazhiBinding((LinearLayout) rootView, activePicture, btAddPrint, cancel,
          content, linear1, linear2, linearlayout1, linearlayout2, myOpenWifi, submit, textTitle,
          tvOnlySuitBTDevices);
    }
    // Only the first gap is named: if both linear2 and submit are absent, the message says linear2
    // and submit goes unreported until linear2 is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
