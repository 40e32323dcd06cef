/*
 * Binds the activity_constant_apply layout: a LinearLayout root holding nineteen looked-up child
 * views, among them two navigation bars, cancel and confirm buttons, three RecyclerViews and
 * several custom text views. The one-argument inflate forwards to the three-argument inflate,
 * which builds the tree and hands its root to bind. bind resolves every child by id in a fixed
 * order and builds the binding only when all of them are found. The root is also exposed as
 * moreApplicationLinearLayout, so that field and getRoot return the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class ActivityConstantApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed in as moreApplicationLinearLayout, so the two hold the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout llMyApply;

  @NonNull
  public final FrameLayout moreApplicationActionBar;

  @NonNull
  public final ImageButton moreApplicationBackButton;

  @NonNull
  public final RelativeLayout moreApplicationEditNavigation;

  @NonNull
  public final Button moreApplicationEditNavigationCancelButton;

  @NonNull
  public final Button moreApplicationEditNavigationConfirmButton;

  /**
   * This is the root view itself, not a child found by id, so changing it changes what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout moreApplicationLinearLayout;

  @NonNull
  public final RelativeLayout moreApplicationNormalNavigation;

  @NonNull
  public final TextView moreApplicationTitle;

  @NonNull
  public final RecyclerView moreEditRecyclerView;

  @NonNull
  public final RelativeLayout moreEditRecyclerViewRelativeLayout;

  @NonNull
  public final RecyclerView moreNormalRecyclerView;

  @NonNull
  public final RecyclerView rvSort;

  /**
   * Bound to R.id.title, which is a separate id from more_application_title; the layout must
   * contain both.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final WLBTextViewDark txtEditCount;

  @NonNull
  public final WLBTextViewLess txtNomalCount;

  @NonNull
  public final WLBTextViewDark txtSelected;

  /**
   * Typed only as View, so a caller needing subclass behaviour must cast it. The same holds for
   * viewselect.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewselect;

  private ActivityConstantApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editButton, @NonNull LinearLayout llMyApply,
      @NonNull FrameLayout moreApplicationActionBar, @NonNull ImageButton moreApplicationBackButton,
      @NonNull RelativeLayout moreApplicationEditNavigation,
      @NonNull Button moreApplicationEditNavigationCancelButton,
      @NonNull Button moreApplicationEditNavigationConfirmButton,
      @NonNull LinearLayout moreApplicationLinearLayout,
      @NonNull RelativeLayout moreApplicationNormalNavigation,
      @NonNull TextView moreApplicationTitle, @NonNull RecyclerView moreEditRecyclerView,
      @NonNull RelativeLayout moreEditRecyclerViewRelativeLayout,
      @NonNull RecyclerView moreNormalRecyclerView, @NonNull RecyclerView rvSort,
      @NonNull TextView title, @NonNull WLBTextViewDark txtEditCount,
      @NonNull WLBTextViewLess txtNomalCount, @NonNull WLBTextViewDark txtSelected,
      @NonNull View view, @NonNull View viewselect) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.llMyApply = llMyApply;
    this.moreApplicationActionBar = moreApplicationActionBar;
    this.moreApplicationBackButton = moreApplicationBackButton;
    this.moreApplicationEditNavigation = moreApplicationEditNavigation;
    this.moreApplicationEditNavigationCancelButton = moreApplicationEditNavigationCancelButton;
    this.moreApplicationEditNavigationConfirmButton = moreApplicationEditNavigationConfirmButton;
    this.moreApplicationLinearLayout = moreApplicationLinearLayout;
    this.moreApplicationNormalNavigation = moreApplicationNormalNavigation;
    this.moreApplicationTitle = moreApplicationTitle;
    this.moreEditRecyclerView = moreEditRecyclerView;
    this.moreEditRecyclerViewRelativeLayout = moreEditRecyclerViewRelativeLayout;
    this.moreNormalRecyclerView = moreNormalRecyclerView;
    this.rvSort = rvSort;
    this.title = title;
    this.txtEditCount = txtEditCount;
    this.txtNomalCount = txtNomalCount;
    this.txtSelected = txtSelected;
    this.view = view;
    this.viewselect = viewselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstantApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout parameters until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstantApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root, not the parent.
    // Attaching is left to addView, which keeps the value passed to bind the same in both cases.
    View root = inflater.inflate(R.layout.activity_constant_apply, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstantApplyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    // Each step first stores the id and then looks it up, so a break always leaves id matching the
    // view that failed. When several views are missing, the first in this order wins; for example,
    // if both ll_my_apply and rv_sort are absent, ll_my_apply is reported.
    missingId: {
      id = R.id.edit_button;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ll_my_apply;
      LinearLayout llMyApply = rootView.findViewById(id);
      if (llMyApply == null) {
        break missingId;
      }

      id = R.id.more_application_actionBar;
      FrameLayout moreApplicationActionBar = rootView.findViewById(id);
      if (moreApplicationActionBar == null) {
        break missingId;
      }

      id = R.id.more_application_backButton;
      ImageButton moreApplicationBackButton = rootView.findViewById(id);
      if (moreApplicationBackButton == null) {
        break missingId;
      }

      id = R.id.more_application_edit_navigation;
      RelativeLayout moreApplicationEditNavigation = rootView.findViewById(id);
      if (moreApplicationEditNavigation == null) {
        break missingId;
      }

      id = R.id.more_application_edit_navigation_cancel_button;
      Button moreApplicationEditNavigationCancelButton = rootView.findViewById(id);
      if (moreApplicationEditNavigationCancelButton == null) {
        break missingId;
      }

      id = R.id.more_application_edit_navigation_confirm_button;
      Button moreApplicationEditNavigationConfirmButton = rootView.findViewById(id);
      if (moreApplicationEditNavigationConfirmButton == null) {
        break missingId;
      }

      // No lookup is made for this field; the root is cast and used directly, so this step cannot
      // break and leaves id unchanged. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout moreApplicationLinearLayout = (LinearLayout) rootView;

      // After the root step the lookups go on in the same order, so a missing view here or below
      // is reported only if every view above was found.
      id = R.id.more_application_normal_navigation;
      RelativeLayout moreApplicationNormalNavigation = rootView.findViewById(id);
      if (moreApplicationNormalNavigation == null) {
        break missingId;
      }

      id = R.id.more_application_title;
      TextView moreApplicationTitle = rootView.findViewById(id);
      if (moreApplicationTitle == null) {
        break missingId;
      }

      id = R.id.more_editRecyclerView;
      RecyclerView moreEditRecyclerView = rootView.findViewById(id);
      if (moreEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_editRecyclerView_RelativeLayout;
      RelativeLayout moreEditRecyclerViewRelativeLayout = rootView.findViewById(id);
      if (moreEditRecyclerViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.more_normalRecyclerView;
      RecyclerView moreNormalRecyclerView = rootView.findViewById(id);
      if (moreNormalRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      // This lookup finds the first view with this id in the tree. A duplicate id elsewhere in the
      // layout would not cause an error; the first match is simply bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_edit_count;
      WLBTextViewDark txtEditCount = rootView.findViewById(id);
      if (txtEditCount == null) {
        break missingId;
      }

      id = R.id.txt_nomal_count;
      WLBTextViewLess txtNomalCount = rootView.findViewById(id);
      if (txtNomalCount == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      WLBTextViewDark txtSelected = rootView.findViewById(id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewselect;
      View viewselect = rootView.findViewById(id);
      if (viewselect == null) {
        break missingId;
      }

      // All nineteen children are known to be non-null here, which matches the NonNull marks on
      // the fields. The root is cast again for the rootView parameter and is the same object as
      // moreApplicationLinearLayout.
      return new ActivityConstantApplyBinding((LinearLayout) rootView, editButton, llMyApply,
          moreApplicationActionBar, moreApplicationBackButton, moreApplicationEditNavigation,
          moreApplicationEditNavigationCancelButton, moreApplicationEditNavigationConfirmButton,
          moreApplicationLinearLayout, moreApplicationNormalNavigation, moreApplicationTitle,
          moreEditRecyclerView, moreEditRecyclerViewRelativeLayout, moreNormalRecyclerView, rvSort,
          title, txtEditCount, txtNomalCount, txtSelected, view, viewselect);
    }
    // Reached only through a break. getResourceName maps the stored numeric id to its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
