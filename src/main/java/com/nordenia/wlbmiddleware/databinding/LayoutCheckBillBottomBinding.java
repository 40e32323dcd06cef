/*
 * Exposes the two Buttons of the layout_check_bill_bottom layout under a LinearLayout root.
 * inflate delegates to bind, which resolves btnmakebill before btnsubmit and throws a
 * NullPointerException naming the first one not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutCheckBillBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnmakebill;

  @NonNull
  public final Button btnsubmit;

  private LayoutCheckBillBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnmakebill,
      @NonNull Button btnsubmit) {
    this.rootView = rootView;
    this.btnmakebill = btnmakebill;
    this.btnsubmit = btnsubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckBillBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckBillBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the root joins parent through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_check_bill_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckBillBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block can name whichever id came back null.
    int id;
    missingId: {
      id = R.id.btnmakebill;
      Button btnmakebill = rootView.findViewById(id);
      if (btnmakebill == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = rootView.findViewById(id);
      if (btnsubmit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new LayoutCheckBillBottomBinding((LinearLayout) rootView, btnmakebill, btnsubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
