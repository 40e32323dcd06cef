/*
 * Gives typed access to the four TextViews of the layout_sales_summary_total layout, grouped as a
 * number value and name and a volume value and name. inflate builds the layout, optionally adds it
 * to a parent, and delegates to bind. bind can also be called on an existing tree, and it resolves
 * all four views up front. A binding therefore exists only when the layout is complete; otherwise
 * construction fails with the resource name of the missing view.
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

public final class LayoutSalesSummaryTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSalesNumber;

  @NonNull
  public final TextView textSalesNumberName;

  @NonNull
  public final TextView textSalesVolume;

  @NonNull
  public final TextView textSalesVolumeName;

  private LayoutSalesSummaryTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSalesNumber, @NonNull TextView textSalesNumberName,
      @NonNull TextView textSalesVolume, @NonNull TextView textSalesVolumeName) {
    this.rootView = rootView;
    this.textSalesNumber = textSalesNumber;
    this.textSalesNumberName = textSalesNumberName;
    this.textSalesVolume = textSalesVolume;
    this.textSalesVolumeName = textSalesVolumeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesSummaryTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesSummaryTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without adopting it. addView below attaches it
    // only when asked, and then a null parent would throw.
    View root = inflater.inflate(R.layout.layout_sales_summary_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesSummaryTotalBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local, and id is updated before each search. Leaving this block
    // early means the view with that id was absent. For example, if only textSalesVolumeName is
    // missing, the first three lookups succeed and the message names textSalesVolumeName.
    missingId: {
      id = R.id.textSalesNumber;
      TextView textSalesNumber = rootView.findViewById(id);
      if (textSalesNumber == null) {
        break missingId;
      }

      id = R.id.textSalesNumberName;
      TextView textSalesNumberName = rootView.findViewById(id);
      if (textSalesNumberName == null) {
        break missingId;
      }

      id = R.id.textSalesVolume;
      TextView textSalesVolume = rootView.findViewById(id);
      if (textSalesVolume == null) {
        break missingId;
      }

      id = R.id.textSalesVolumeName;
      TextView textSalesVolumeName = rootView.findViewById(id);
      if (textSalesVolumeName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs the root view to be a
      // LinearLayout.
      return new LayoutSalesSummaryTotalBinding((LinearLayout) rootView, textSalesNumber,
          textSalesNumberName, textSalesVolume, textSalesVolumeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
