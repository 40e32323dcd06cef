/*
 * Wraps the visit-store summary layout, whose LinearLayout root holds a WLBTextView, an EditText
 * and a WLBImageBox. inflate builds the tree from R.layout.activity_visit_store_summary. bind then
 * resolves the three children by id into final fields, so callers read them directly instead of
 * searching the tree. A binding is created only after every child has been found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitStoreSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView summaryTextView;

  @NonNull
  public final EditText visitStoreSummaryEditText;

  @NonNull
  public final WLBImageBox wlbImageBox;

  private ActivityVisitStoreSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView summaryTextView, @NonNull EditText visitStoreSummaryEditText,
      @NonNull WLBImageBox wlbImageBox) {
    this.rootView = rootView;
    this.summaryTextView = summaryTextView;
    this.visitStoreSummaryEditText = visitStoreSummaryEditText;
    this.wlbImageBox = wlbImageBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitStoreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent, when given, only shapes the root's layout
   * parameters. addView attaches the root afterwards when attachToParent is set. The
   * single-argument overload passes null and false.
   */
  @NonNull
  public static ActivityVisitStoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_store_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned straight to its field type. A child with the right id but
   * a different class therefore throws ClassCastException instead of taking the missing-view path.
   * Lookups run in the order: text view, edit text, image box.
   */
  @NonNull
  public static ActivityVisitStoreSummaryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.summary_textView;
      WLBTextView summaryTextView = rootView.findViewById(id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.visit_store_summary_editText;
      EditText visitStoreSummaryEditText = rootView.findViewById(id);
      if (visitStoreSummaryEditText == null) {
        break missingId;
      }

      id = R.id.wlbImageBox;
      WLBImageBox wlbImageBox = rootView.findViewById(id);
      if (wlbImageBox == null) {
        break missingId;
      }

      return new ActivityVisitStoreSummaryBinding((LinearLayout) rootView, summaryTextView,
          visitStoreSummaryEditText, wlbImageBox);
    }
    // Example: with summary_textView present and visit_store_summary_editText absent, the block is
    // left with id set to the edit text's id. That resource name is the one reported, and
    // wlbImageBox is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
