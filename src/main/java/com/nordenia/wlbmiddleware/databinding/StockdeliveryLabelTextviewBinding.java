/*
 * Binds the stockdelivery_label_textview layout, a RelativeLayout root with two WLBTextViewParent
 * children, txt_title and txt_value. inflate creates the tree and optionally adds it to a parent,
 * then bind resolves both children by id. bind fails fast with a NullPointerException naming the
 * first id it cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class StockdeliveryLabelTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBTextViewParent txtTitle;

  @NonNull
  public final WLBTextViewParent txtValue;

  private StockdeliveryLabelTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBTextViewParent txtTitle, @NonNull WLBTextViewParent txtValue) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockdeliveryLabelTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockdeliveryLabelTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the root measure itself for that container
    // while attachment stays under the explicit addView below.
    View root = inflater.inflate(R.layout.stockdelivery_label_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockdeliveryLabelTextviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // txt_title is checked before txt_value. When both are missing, the exception names
      // txt_title.
      id = R.id.txt_title;
      WLBTextViewParent txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      WLBTextViewParent txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. So a missing child is reported as a
      // NullPointerException before a wrong root type could raise ClassCastException.
      return new StockdeliveryLabelTextviewBinding((RelativeLayout) rootView, txtTitle, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
