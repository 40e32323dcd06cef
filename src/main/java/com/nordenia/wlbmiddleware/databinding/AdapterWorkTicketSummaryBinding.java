/*
 * Gives typed access to the views of the adapter_work_ticket_summary layout, whose root is a
 * LinearLayout. Apart from a plain View and five TextViews, two fields use the WLBTextViewDark and
 * WLBTextViewLess classes. The inflate overloads create the layout and pass its root to bind. bind
 * resolves all eight children by id, then constructs the immutable holder, or throws naming the
 * first id it could not find.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterWorkTicketSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * The view with this id must be a WLBTextViewDark, because bind casts the lookup result to that
   * class.
   */
  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textQty1;

  @NonNull
  public final TextView textQty2;

  @NonNull
  public final TextView textQty3;

  /**
   * The view with this id must be a WLBTextViewLess, because bind casts to it in the same way.
   */
  @NonNull
  public final WLBTextViewLess textUserCode;

  private AdapterWorkTicketSummaryBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull TextView textQty, @NonNull TextView textQty1, @NonNull TextView textQty2,
      @NonNull TextView textQty3, @NonNull WLBTextViewLess textUserCode) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textQty1 = textQty1;
    this.textQty2 = textQty2;
    this.textQty3 = textQty3;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkTicketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkTicketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach flag is fixed at false so that the
    // returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_work_ticket_summary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkTicketSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id records the current target before each lookup, so a break leaves it pointing at the
      // missing view.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textFullName;
      // The assignment casts the found view to WLBTextViewDark, so a different class under this id
      // throws ClassCastException rather than the missing-view error.
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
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

      id = R.id.textUserCode;
      WLBTextViewLess textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterWorkTicketSummaryBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, textQty, textQty1, textQty2, textQty3, textUserCode);
    }
    // For example, if every view up to textQty3 resolves but textUserCode is absent, the message
    // ends with the package-qualified name ending in id/textUserCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
