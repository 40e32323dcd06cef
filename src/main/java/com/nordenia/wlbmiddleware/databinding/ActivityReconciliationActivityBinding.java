/*
 * Wraps the views of the activity_reconciliation_activity layout so callers reach them as typed
 * final fields instead of repeated id lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind resolves eight child views by id and returns a binding holding all of them, or
 * throws naming the first id it could not find, so a binding that is returned never has a null
 * field. The root itself must be a LinearLayout, because bind casts it before constructing the
 * binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ChooseDateView;

public final class ActivityReconciliationActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned unchanged by getRoot; every child field below was found
   * by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView curTotal;

  @NonNull
  public final ChooseDateView dateView;

  @NonNull
  public final RecyclerView defaultListView;

  @NonNull
  public final CheckBox detailCheck;

  @NonNull
  public final TextView endTotal;

  @NonNull
  public final View listDiv;

  @NonNull
  public final TextView preTotal;

  private ActivityReconciliationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShare, @NonNull TextView curTotal, @NonNull ChooseDateView dateView,
      @NonNull RecyclerView defaultListView, @NonNull CheckBox detailCheck,
      @NonNull TextView endTotal, @NonNull View listDiv, @NonNull TextView preTotal) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.curTotal = curTotal;
    this.dateView = dateView;
    this.defaultListView = defaultListView;
    this.detailCheck = detailCheck;
    this.endTotal = endTotal;
    this.listDiv = listDiv;
    this.preTotal = preTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes from the XML are not turned into layout
    // params and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done below so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_reconciliation_activity, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // id is overwritten before each lookup so that, after a break, it still holds the id that
    // failed; a layout lacking both curTotal and endTotal throws for curTotal, which is checked
    // second.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.curTotal;
      TextView curTotal = rootView.findViewById(id);
      if (curTotal == null) {
        break missingId;
      }

      id = R.id.dateView;
      ChooseDateView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.defaultListView;
      RecyclerView defaultListView = rootView.findViewById(id);
      if (defaultListView == null) {
        break missingId;
      }

      id = R.id.detailCheck;
      CheckBox detailCheck = rootView.findViewById(id);
      if (detailCheck == null) {
        break missingId;
      }

      id = R.id.endTotal;
      TextView endTotal = rootView.findViewById(id);
      if (endTotal == null) {
        break missingId;
      }

      id = R.id.listDiv;
      View listDiv = rootView.findViewById(id);
      if (listDiv == null) {
        break missingId;
      }

      id = R.id.preTotal;
      TextView preTotal = rootView.findViewById(id);
      if (preTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException, and only after all eight lookups have succeeded.
      return new ActivityReconciliationActivityBinding((LinearLayout) rootView, btnShare, curTotal,
          dateView, defaultListView, detailCheck, endTotal, listDiv, preTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
