/*
 * Gives typed access to the three child views of the adapter_reimburse_analysis_info layout. The
 * inflate overloads create the layout and delegate to bind. bind resolves textName, textSize and
 * textTotal in that order and throws on the first missing one; otherwise it builds the holder
 * whose getRoot returns the inflated root.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class AdapterReimburseAnalysisInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView textName;

  @NonNull
  public final WLBTextView textSize;

  /**
   * Plain TextView, unlike the two WLBTextView fields, so any TextView class under R.id.textTotal
   * is accepted.
   */
  @NonNull
  public final TextView textTotal;

  private AdapterReimburseAnalysisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView textName, @NonNull WLBTextView textSize, @NonNull TextView textTotal) {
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
  public static AdapterReimburseAnalysisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView instead. A true attachToParent
   * therefore needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static AdapterReimburseAnalysisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_reimburse_analysis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If textName is present but textSize is not, the loop stops at textSize and the exception names
   * it, whatever the state of textTotal.
   */
  @NonNull
  public static AdapterReimburseAnalysisInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textName;
      WLBTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSize;
      WLBTextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new AdapterReimburseAnalysisInfoBinding((LinearLayout) rootView, textName, textSize,
          textTotal);
    }
    // The name has the package:type/entry form, so the message ends in, for example,
    // ":id/textSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
