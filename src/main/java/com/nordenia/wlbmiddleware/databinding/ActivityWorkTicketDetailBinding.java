/*
 * Wraps the work-ticket detail layout. Its LinearLayout root holds sixteen children: a plain View,
 * fourteen TextViews and one WLBTextViewDark, each exposed as a final field. inflate builds the
 * tree from R.layout.activity_work_ticket_detail and passes the root to bind. bind looks up the
 * sixteen ids in field order and either constructs a binding with all of them or throws, naming
 * the first id it could not find. Callers then read or set text through the fields directly
 * instead of searching the tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityWorkTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted. Every other child field is a
   * TextView except textSCGPNumber, which must be a WLBTextViewDark.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView textGXFullName;

  @NonNull
  public final TextView textGZFullName;

  @NonNull
  public final TextView textJSQty;

  @NonNull
  public final TextView textOFullName;

  @NonNull
  public final TextView textOtherFeeTotal;

  @NonNull
  public final TextView textPeopleTotal;

  @NonNull
  public final TextView textPosition;

  /**
   * textQty and textQty1 through textQty4 are five separate ids, each looked up and checked on its
   * own.
   */
  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textQty1;

  @NonNull
  public final TextView textQty2;

  @NonNull
  public final TextView textQty3;

  @NonNull
  public final TextView textQty4;

  /**
   * Declared as WLBTextViewDark, so the view found under this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final WLBTextViewDark textSCGPNumber;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textUnitPrice;

  /**
   * Takes the root plus sixteen children, in the same order as the field declarations and bind's
   * lookups. Adding a child means extending the field, this parameter list, the assignments and
   * bind together.
   */
  private ActivityWorkTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView textGXFullName,
      @NonNull TextView textGZFullName, @NonNull TextView textJSQty,
      @NonNull TextView textOFullName, @NonNull TextView textOtherFeeTotal,
      @NonNull TextView textPeopleTotal, @NonNull TextView textPosition,
      @NonNull TextView textQty, @NonNull TextView textQty1, @NonNull TextView textQty2,
      @NonNull TextView textQty3, @NonNull TextView textQty4,
      @NonNull WLBTextViewDark textSCGPNumber, @NonNull TextView textTotal,
      @NonNull TextView textUnitPrice) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textGXFullName = textGXFullName;
    this.textGZFullName = textGZFullName;
    this.textJSQty = textJSQty;
    this.textOFullName = textOFullName;
    this.textOtherFeeTotal = textOtherFeeTotal;
    this.textPeopleTotal = textPeopleTotal;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textQty1 = textQty1;
    this.textQty2 = textQty2;
    this.textQty3 = textQty3;
    this.textQty4 = textQty4;
    this.textSCGPNumber = textSCGPNumber;
    this.textTotal = textTotal;
    this.textUnitPrice = textUnitPrice;
  }

  /**
   * Returns the LinearLayout root, narrowing ViewBinding's View return type to match the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout parameters for the
   * root. addView attaches the root afterwards when attachToParent is set. The one-argument
   * overload passes null and false.
   */
  @NonNull
  public static ActivityWorkTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in field order, from bottomView through textUnitPrice. The first null
   * result ends the search, so at most one missing id is reported per call.
   */
  @NonNull
  public static ActivityWorkTicketDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textGXFullName;
      TextView textGXFullName = rootView.findViewById(id);
      if (textGXFullName == null) {
        break missingId;
      }

      id = R.id.textGZFullName;
      TextView textGZFullName = rootView.findViewById(id);
      if (textGZFullName == null) {
        break missingId;
      }

      id = R.id.textJSQty;
      TextView textJSQty = rootView.findViewById(id);
      if (textJSQty == null) {
        break missingId;
      }

      id = R.id.textOFullName;
      TextView textOFullName = rootView.findViewById(id);
      if (textOFullName == null) {
        break missingId;
      }

      id = R.id.textOtherFeeTotal;
      TextView textOtherFeeTotal = rootView.findViewById(id);
      if (textOtherFeeTotal == null) {
        break missingId;
      }

      id = R.id.textPeopleTotal;
      TextView textPeopleTotal = rootView.findViewById(id);
      if (textPeopleTotal == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textQty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textQty1;
      TextView textQty1 = rootView.findViewById(id);
      if (textQty1 == null) {
        break missingId;
      }

      id = R.id.textQty2;
      TextView textQty2 = rootView.findViewById(id);
      if (textQty2 == null) {
        break missingId;
      }

      id = R.id.textQty3;
      TextView textQty3 = rootView.findViewById(id);
      if (textQty3 == null) {
        break missingId;
      }

      id = R.id.textQty4;
      TextView textQty4 = rootView.findViewById(id);
      if (textQty4 == null) {
        break missingId;
      }

      // The result is assigned straight to WLBTextViewDark. If the view under this id is only a
      // plain TextView, the implicit cast throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.textSCGPNumber;
      WLBTextViewDark textSCGPNumber = rootView.findViewById(id);
      if (textSCGPNumber == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textUnitPrice;
      TextView textUnitPrice = rootView.findViewById(id);
      if (textUnitPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen lookups have succeeded. A layout with
      // a different root type therefore fails here with ClassCastException.
      return new ActivityWorkTicketDetailBinding((LinearLayout) rootView, bottomView, textGXFullName,
          textGZFullName, textJSQty, textOFullName, textOtherFeeTotal, textPeopleTotal,
          textPosition, textQty, textQty1, textQty2, textQty3, textQty4, textSCGPNumber,
          textTotal, textUnitPrice);
    }
    // Example: if a layout lacks both textQty2 and textTotal, the search stops at textQty2, which
    // is checked first. Only textQty2 is named, and textTotal would be reported on a later bind
    // once textQty2 exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
