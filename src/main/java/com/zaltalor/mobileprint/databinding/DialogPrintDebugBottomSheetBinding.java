/*
 * Gives typed access to the views of the dialog_print_debug_bottom_sheet layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind. bind looks up thirteen
 * children by id. It does not look up debugView, which it takes from the root itself, so debugView
 * and getRoot return the same object. bind either constructs an instance with all fourteen public
 * fields non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.BottomSheetRecyclerView;
import com.zaltalor.mobileprint.R;

public final class DialogPrintDebugBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChange;

  @NonNull
  public final AppCompatButton btChangeCode;

  @NonNull
  public final Button btGo;

  @NonNull
  public final AppCompatButton btPrinterStatus;

  @NonNull
  public final Button btSwitch;

  @NonNull
  public final LinearLayout debugColorView;

  /**
   * Holds the same LinearLayout that getRoot returns, because bind fills it by casting rootView
   * rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout debugView;

  @NonNull
  public final EditText etBlack;

  @NonNull
  public final EditText etGreen;

  @NonNull
  public final EditText etRed;

  @NonNull
  public final EditText etStatusCode;

  /**
   * Typed as BottomSheetRecyclerView from the model_common module, so bind throws
   * ClassCastException if a different class sits under et_statusList.
   */
  @NonNull
  public final BottomSheetRecyclerView etStatusList;

  @NonNull
  public final EditText etYellow;

  @NonNull
  public final TextView tvStatusCode;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private DialogPrintDebugBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btChange, @NonNull AppCompatButton btChangeCode, @NonNull Button btGo,
      @NonNull AppCompatButton btPrinterStatus, @NonNull Button btSwitch,
      @NonNull LinearLayout debugColorView, @NonNull LinearLayout debugView,
      @NonNull EditText etBlack, @NonNull EditText etGreen, @NonNull EditText etRed,
      @NonNull EditText etStatusCode, @NonNull BottomSheetRecyclerView etStatusList,
      @NonNull EditText etYellow, @NonNull TextView tvStatusCode) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btChangeCode = btChangeCode;
    this.btGo = btGo;
    this.btPrinterStatus = btPrinterStatus;
    this.btSwitch = btSwitch;
    this.debugColorView = debugColorView;
    this.debugView = debugView;
    this.etBlack = etBlack;
    this.etGreen = etGreen;
    this.etRed = etRed;
    this.etStatusCode = etStatusCode;
    this.etStatusList = etStatusList;
    this.etYellow = etYellow;
    this.tvStatusCode = tvStatusCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintDebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintDebugBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; a parent, if given,
    // contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_print_debug_bottom_sheet, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintDebugBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the first absent view;
      // lookups run in field order, so a missing bt_change is reported even if later ids are
      // missing too.
      id = R.id.bt_change;
      Button btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_changeCode;
      AppCompatButton btChangeCode = ViewBindings.findChildViewById(rootView, id);
      if (btChangeCode == null) {
        break missingId;
      }

      id = R.id.bt_go;
      Button btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.bt_printerStatus;
      AppCompatButton btPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (btPrinterStatus == null) {
        break missingId;
      }

      id = R.id.bt_switch;
      Button btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.debugColorView;
      LinearLayout debugColorView = ViewBindings.findChildViewById(rootView, id);
      if (debugColorView == null) {
        break missingId;
      }

      // The root layout itself is the debug view
      LinearLayout debugView = (LinearLayout) rootView;

      // debugView was taken from the root with a cast, not a lookup, so it can never be the
      // reported missing id. If the root is not a LinearLayout, that cast throws
      // ClassCastException before et_black and the remaining ids are ever checked.
      id = R.id.et_black;
      EditText etBlack = ViewBindings.findChildViewById(rootView, id);
      if (etBlack == null) {
        break missingId;
      }

      id = R.id.et_green;
      EditText etGreen = ViewBindings.findChildViewById(rootView, id);
      if (etGreen == null) {
        break missingId;
      }

      id = R.id.et_red;
      EditText etRed = ViewBindings.findChildViewById(rootView, id);
      if (etRed == null) {
        break missingId;
      }

      id = R.id.et_statusCode;
      EditText etStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (etStatusCode == null) {
        break missingId;
      }

      // The et_statusList id is bound to a list view, not a text field; the generic lookup casts
      // the result to BottomSheetRecyclerView.
      id = R.id.et_statusList;
      BottomSheetRecyclerView etStatusList = ViewBindings.findChildViewById(rootView, id);
      if (etStatusList == null) {
        break missingId;
      }

      id = R.id.et_yellow;
      EditText etYellow = ViewBindings.findChildViewById(rootView, id);
      if (etYellow == null) {
        break missingId;
      }

      id = R.id.tv_statusCode;
      TextView tvStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView is cast to LinearLayout again
      // here, matching the earlier cast that produced debugView.
      return new DialogPrintDebugBottomSheetBinding((LinearLayout) rootView, btChange, btChangeCode,
          btGo, btPrinterStatus, btSwitch, debugColorView, debugView, etBlack, etGreen, etRed,
          etStatusCode, etStatusList, etYellow, tvStatusCode);
    }
    // The label and this String both use the name missingId; Java keeps labels in their own
    // namespace, so there is no clash. getResourceName turns the failing id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
