/*
 * Binds the layout_group_choosebillwithctype layout to typed fields. The layout's LinearLayout
 * root is exposed both as getRoot and as choosebillGroupContent, beside a checkbox and date, order
 * number and summary text views. inflate creates the tree and passes its root to bind. bind finds
 * the four children by ID and throws a NullPointerException naming the first one not found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutGroupChoosebillwithctypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout choosebillGroupContent;

  @NonNull
  public final CheckBox groupcheckbox;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrdernumber;

  @NonNull
  public final TextView tvSummary;

  private LayoutGroupChoosebillwithctypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choosebillGroupContent, @NonNull CheckBox groupcheckbox,
      @NonNull TextView tvDate, @NonNull TextView tvOrdernumber, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.choosebillGroupContent = choosebillGroupContent;
    this.groupcheckbox = groupcheckbox;
    this.tvDate = tvDate;
    this.tvOrdernumber = tvOrdernumber;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_choosebillwithctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupChoosebillwithctypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned. That is allowed because the cast never breaks
      // out of the block, so the failure path always sees an assigned id. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout choosebillGroupContent = (LinearLayout) rootView;

      // Lookups run in field order, and the first missing ID ends the search, so at most one
      // missing view is reported per call.
      id = R.id.groupcheckbox;
      CheckBox groupcheckbox = rootView.findViewById(id);
      if (groupcheckbox == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ordernumber;
      TextView tvOrdernumber = rootView.findViewById(id);
      if (tvOrdernumber == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only once all four children were found.
      return new LayoutGroupChoosebillwithctypeBinding((LinearLayout) rootView,
          choosebillGroupContent, groupcheckbox, tvDate, tvOrdernumber, tvSummary);
    }
    // Runs only after a break and builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
