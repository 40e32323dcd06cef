/*
 * Holds typed references to the three TextViews of the pagetop_reimburse_analysisinfo layout under
 * a LinearLayout root. inflate inflates the layout, attaches it to the parent only on request, and
 * passes the root to bind. bind checks the views by ID in the order name, size, total and throws a
 * NullPointerException naming the first one missing.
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

import com.nordenia.wlbmiddleware.R;

/**
 * A view Binding class for the layout R.layout.pagetop_reimburse_analysisinfo.
 */
public final class PagetopReimburseAnalysisinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTotal;

  /**
   * Private; bind calls it only after all three lookups return non-null.
   */
  private PagetopReimburseAnalysisinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textName, @NonNull TextView textSize, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.textName = textName;
    this.textSize = textSize;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagetopReimburseAnalysisinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagetopReimburseAnalysisinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the optional addView below is the only attach;
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.pagetop_reimburse_analysisinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagetopReimburseAnalysisinfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PagetopReimburseAnalysisinfoBinding((LinearLayout) rootView, textName, textSize,
          textTotal);
    }
    // If textName and textTotal are both absent, the message names textName, the first one
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
