/*
 * Wraps one inflated layout_process_handover_title tree, holding its LinearLayout root and three
 * buttons. inflate creates the tree and hands the root to bind, and bind can also be used on an
 * existing tree. bind finds btn_title_center, btn_title_left and btn_title_right in that order. It
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has all
 * three fields set.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutProcessHandoverTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTitleCenter;

  @NonNull
  public final Button btnTitleLeft;

  @NonNull
  public final Button btnTitleRight;

  private LayoutProcessHandoverTitleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTitleCenter, @NonNull Button btnTitleLeft,
      @NonNull Button btnTitleRight) {
    this.rootView = rootView;
    this.btnTitleCenter = btnTitleCenter;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProcessHandoverTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProcessHandoverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the result is this layout's root. When attachToParent is true the root
    // is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_process_handover_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProcessHandoverTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_title_center;
      Button btnTitleCenter = rootView.findViewById(id);
      if (btnTitleCenter == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      Button btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast needs the root to be a
      // LinearLayout.
      return new LayoutProcessHandoverTitleBinding((LinearLayout) rootView, btnTitleCenter,
          btnTitleLeft, btnTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
