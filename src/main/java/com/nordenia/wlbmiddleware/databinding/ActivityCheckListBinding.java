/*
 * Gives typed access to the nine child views of the activity_check_list layout, whose root is a
 * LinearLayout, so callers read fields instead of calling findViewById again and again. The
 * one-argument inflate calls the three-argument inflate, which builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only when every lookup succeeds, so no instance ever exists with a missing view. An instance
 * keeps the view objects of the one tree it was bound to.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCheckListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBChooseDateView dateView;

  @NonNull
  public final FrameLayout framelayoutContent;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout linearApply;

  @NonNull
  public final LinearLayout linearCheck;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtCheck;

  private ActivityCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull WLBChooseDateView dateView, @NonNull FrameLayout framelayoutContent,
      @NonNull ImageView imgApply, @NonNull ImageView imgCheck, @NonNull LinearLayout linearApply,
      @NonNull LinearLayout linearCheck, @NonNull WLBSearchView searchView,
      @NonNull TextView txtApply, @NonNull TextView txtCheck) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.framelayoutContent = framelayoutContent;
    this.imgApply = imgApply;
    this.imgCheck = imgCheck;
    this.linearApply = linearApply;
    this.linearCheck = linearCheck;
    this.searchView = searchView;
    this.txtApply = txtApply;
    this.txtCheck = txtCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, so the root
    // gets none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout parameters, and addView below does the attaching, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    // The lookups stop at the first missing view, so when several are absent only the earliest in
    // this order is reported. For example, a layout lacking both framelayout_content and txt_check
    // fails naming framelayout_content, the second lookup.
    missingId: {
      id = R.id.dateView;
      WLBChooseDateView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.framelayout_content;
      FrameLayout framelayoutContent = rootView.findViewById(id);
      if (framelayoutContent == null) {
        break missingId;
      }

      id = R.id.img_apply;
      ImageView imgApply = rootView.findViewById(id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.linear_apply;
      LinearLayout linearApply = rootView.findViewById(id);
      if (linearApply == null) {
        break missingId;
      }

      id = R.id.linear_check;
      LinearLayout linearCheck = rootView.findViewById(id);
      if (linearCheck == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_check;
      TextView txtCheck = rootView.findViewById(id);
      if (txtCheck == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all nine lookups have succeeded.
      return new ActivityCheckListBinding((LinearLayout) rootView, dateView, framelayoutContent,
          imgApply, imgCheck, linearApply, linearCheck, searchView, txtApply, txtCheck);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
