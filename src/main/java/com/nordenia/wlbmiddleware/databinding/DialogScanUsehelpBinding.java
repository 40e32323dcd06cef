/*
 * Gives typed access to the message, ok and title children of R.layout.dialog_scan_usehelp, all of
 * them WLBTextViewParent, under a LinearLayout root. inflate builds the view tree and hands its
 * root to bind. bind can also wrap a tree inflated elsewhere, and it stops with a
 * NullPointerException at the first of the three ids it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DialogScanUsehelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent message;

  @NonNull
  public final WLBTextViewParent ok;

  @NonNull
  public final WLBTextViewParent title;

  private DialogScanUsehelpBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent message, @NonNull WLBTextViewParent ok,
      @NonNull WLBTextViewParent title) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanUsehelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanUsehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_usehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanUsehelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Checked in the order message, ok, title; a view found under one of these ids but of another
    // class throws ClassCastException instead.
    missingId: {
      id = R.id.message;
      WLBTextViewParent message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      WLBTextViewParent ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      WLBTextViewParent title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type is.
      return new DialogScanUsehelpBinding((LinearLayout) rootView, message, ok, title);
    }
    // This line is reached only through a break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
