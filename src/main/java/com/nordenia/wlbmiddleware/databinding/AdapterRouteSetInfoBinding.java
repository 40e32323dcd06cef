/*
 * Wraps the adapter_route_set_info row, a LinearLayout root holding two text views, so callers
 * reach those children as typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind, which finds both children by id and creates the instance;
 * bind can also be called directly on a row view that is already inflated.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterRouteSetInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the cast in bind fixes its type, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewDark nameCtype;

  @NonNull
  public final WLBTextViewLess textPhone;

  private AdapterRouteSetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewDark nameCtype, @NonNull WLBTextViewLess textPhone) {
    this.rootView = rootView;
    this.nameCtype = nameCtype;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRouteSetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRouteSetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attachment is done in the next
    // step, so inflate returns the row root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_route_set_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRouteSetInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.name_ctype;
      WLBTextViewDark nameCtype = rootView.findViewById(id);
      if (nameCtype == null) {
        break missingId;
      }

      id = R.id.text_phone;
      WLBTextViewLess textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      return new AdapterRouteSetInfoBinding((LinearLayout) rootView, nameCtype, textPhone);
    }
    // Example: a tree that has name_ctype but lacks text_phone leaves id at R.id.text_phone, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
