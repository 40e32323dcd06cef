/*
 * Wraps the layout_visit_store_ctype tree, a RelativeLayout root with two ImageViews and one
 * WLBTextViewDark, in public final fields. Both inflate overloads end in bind, which looks the
 * three ids up in a fixed order. It either builds the object with all three or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitStoreCtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView visitStoreCtypeImageView;

  @NonNull
  public final WLBTextViewDark visitStoreCtypeName;

  private LayoutVisitStoreCtypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView visitStoreCtypeImageView,
      @NonNull WLBTextViewDark visitStoreCtypeName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.visitStoreCtypeImageView = visitStoreCtypeImageView;
    this.visitStoreCtypeName = visitStoreCtypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitStoreCtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitStoreCtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to shape the root's layout params; it is attached below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_visit_store_ctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitStoreCtypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      // The generic findViewById casts to the declared type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.visit_store_ctype_imageView;
      ImageView visitStoreCtypeImageView = rootView.findViewById(id);
      if (visitStoreCtypeImageView == null) {
        break missingId;
      }

      id = R.id.visit_store_ctype_name;
      WLBTextViewDark visitStoreCtypeName = rootView.findViewById(id);
      if (visitStoreCtypeName == null) {
        break missingId;
      }

      return new LayoutVisitStoreCtypeBinding((RelativeLayout) rootView, arrow,
          visitStoreCtypeImageView, visitStoreCtypeName);
    }
    // getResourceName returns the package:type/entry form, so the message names the id instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
