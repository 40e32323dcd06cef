/*
 * Wraps the money_bill_submit layout, a LinearLayout root holding a single Button, btnNext.
 * inflate and bind follow the same path as the other bindings in this package, and bind fails at
 * once if btnNext is absent.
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

public final class MoneyBillSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  private MoneyBillSubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyBillSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyBillSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives layout params derived from the parent but returns
    // the root, which attachToParent then adds; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.money_bill_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyBillSubmitBinding bind(@NonNull View rootView) {
    Button btnNext = rootView.findViewById(R.id.btnNext);
    if (btnNext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnNext);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
    // only after btnNext was found.
    return new MoneyBillSubmitBinding((LinearLayout) rootView, btnNext);
  }
}
