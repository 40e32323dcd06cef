/*
 * Wraps the visitctype main-view layout: a LinearLayout root holding a RecyclerView and a
 * WLBTextViewParent. inflate builds the tree from R.layout.activity_visitctype_main_view. bind
 * resolves both children by id and stores them in final fields next to the root, and getRoot
 * returns that LinearLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitctypeMainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored exactly as found. Nothing here sets an adapter or a layout manager, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerCheckphotos;

  @NonNull
  public final WLBTextViewParent txtVisitctypeSummary;

  private ActivityVisitctypeMainViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCheckphotos,
      @NonNull WLBTextViewParent txtVisitctypeSummary) {
    this.rootView = rootView;
    this.recyclerCheckphotos = recyclerCheckphotos;
    this.txtVisitctypeSummary = txtVisitctypeSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitctypeMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach turned off, so it only shapes the root's layout parameters.
   * addView attaches the root afterwards when asked.
   */
  @NonNull
  public static ActivityVisitctypeMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitctype_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_checkphotos is checked before txt_visitctype_summary. If both ids are missing, only
   * the recycler id is reported.
   */
  @NonNull
  public static ActivityVisitctypeMainViewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.recycler_checkphotos;
      RecyclerView recyclerCheckphotos = rootView.findViewById(id);
      if (recyclerCheckphotos == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_summary;
      WLBTextViewParent txtVisitctypeSummary = rootView.findViewById(id);
      if (txtVisitctypeSummary == null) {
        break missingId;
      }

      return new ActivityVisitctypeMainViewBinding((LinearLayout) rootView, recyclerCheckphotos,
          txtVisitctypeSummary);
    }
    // Example: with the recycler found but txt_visitctype_summary absent, id holds the text view's
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
