/*
 * Binds the view_reimburse_analysis_all_look layout, a LinearLayout root, to three WLBTextView
 * children and a TimeChooseView. Both inflate overloads funnel into bind. bind looks up textAll,
 * textBorrow, textOffer and timeChoose by id in that order, and the first missing one raises a
 * NullPointerException carrying its resource name. No other state is kept beyond the final view
 * references.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.tool.TimeChooseView;

public final class ViewReimburseAnalysisAllLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView textAll;

  @NonNull
  public final WLBTextView textBorrow;

  @NonNull
  public final WLBTextView textOffer;

  /**
   * timeChoose is found inside this root only. The same id used in other layouts does not
   * interfere, because findViewById searches just this view's subtree.
   */
  @NonNull
  public final TimeChooseView timeChoose;

  private ViewReimburseAnalysisAllLookBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView textAll, @NonNull WLBTextView textBorrow,
      @NonNull WLBTextView textOffer, @NonNull TimeChooseView timeChoose) {
    this.rootView = rootView;
    this.textAll = textAll;
    this.textBorrow = textBorrow;
    this.textOffer = textOffer;
    this.timeChoose = timeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseAnalysisAllLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseAnalysisAllLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so it gets matching layout params. Attaching is
    // done by addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_reimburse_analysis_all_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseAnalysisAllLookBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // Lookup order is textAll, textBorrow, textOffer, timeChoose. If textBorrow and timeChoose
      // are both absent, the message names textBorrow.
      id = R.id.textAll;
      WLBTextView textAll = rootView.findViewById(id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textBorrow;
      WLBTextView textBorrow = rootView.findViewById(id);
      if (textBorrow == null) {
        break missingId;
      }

      id = R.id.textOffer;
      WLBTextView textOffer = rootView.findViewById(id);
      if (textOffer == null) {
        break missingId;
      }

      id = R.id.timeChoose;
      // A view with this id that is not a TimeChooseView throws ClassCastException at this
      // assignment rather than a NullPointerException.
      TimeChooseView timeChoose = rootView.findViewById(id);
      if (timeChoose == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A non-LinearLayout root throws
      // ClassCastException only once every child was found.
      return new ViewReimburseAnalysisAllLookBinding((LinearLayout) rootView, textAll, textBorrow,
          textOffer, timeChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
