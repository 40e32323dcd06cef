/*
 * Wraps the visit-store screen layout. inflate builds the view tree from
 * R.layout.activity_visit_store and passes the root to bind. bind looks up five children by id and
 * stores them in final fields next to the root. Four of those children are containers, and bind
 * wraps each one in its own binding class, so callers reach nested views through arriveview,
 * ctypeview, leaveview and taskview. The constructor is private and bind is its only caller, so a
 * returned binding has every field filled.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutVisitStoreArriveBinding arriveview;

  @NonNull
  public final LayoutVisitStoreCtypeBinding ctypeview;

  /**
   * Has the same binding type as arriveview, so the arrive and leave containers are read through
   * one set of field names.
   */
  @NonNull
  public final LayoutVisitStoreArriveBinding leaveview;

  @NonNull
  public final LayoutVisitStoreTaskBinding taskview;

  @NonNull
  public final ScrollView visitStoreScrollView;

  private ActivityVisitStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVisitStoreArriveBinding arriveview,
      @NonNull LayoutVisitStoreCtypeBinding ctypeview,
      @NonNull LayoutVisitStoreArriveBinding leaveview,
      @NonNull LayoutVisitStoreTaskBinding taskview, @NonNull ScrollView visitStoreScrollView) {
    this.rootView = rootView;
    this.arriveview = arriveview;
    this.ctypeview = ctypeview;
    this.leaveview = leaveview;
    this.taskview = taskview;
    this.visitStoreScrollView = visitStoreScrollView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which matches the cast
   * made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout parameters for the
   * root. When attachToParent is set, addView attaches the root afterwards, before binding. The
   * one-argument overload reaches here with a null parent and no attach.
   */
  @NonNull
  public static ActivityVisitStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order. Each container's nested binding is built as soon as the
   * container is found, before the next id is looked up. The root is cast to LinearLayout only
   * after all lookups succeed, so a layout whose root is another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityVisitStoreBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.arriveview;
      View arriveview = rootView.findViewById(id);
      if (arriveview == null) {
        break missingId;
      }
      LayoutVisitStoreArriveBinding binding_arriveview = LayoutVisitStoreArriveBinding.bind(arriveview);

      id = R.id.ctypeview;
      View ctypeview = rootView.findViewById(id);
      if (ctypeview == null) {
        break missingId;
      }
      LayoutVisitStoreCtypeBinding binding_ctypeview = LayoutVisitStoreCtypeBinding.bind(ctypeview);

      id = R.id.leaveview;
      View leaveview = rootView.findViewById(id);
      if (leaveview == null) {
        break missingId;
      }
      LayoutVisitStoreArriveBinding binding_leaveview = LayoutVisitStoreArriveBinding.bind(leaveview);

      id = R.id.taskview;
      View taskview = rootView.findViewById(id);
      if (taskview == null) {
        break missingId;
      }
      LayoutVisitStoreTaskBinding binding_taskview = LayoutVisitStoreTaskBinding.bind(taskview);

      id = R.id.visit_store_scrollView;
      ScrollView visitStoreScrollView = rootView.findViewById(id);
      if (visitStoreScrollView == null) {
        break missingId;
      }

      return new ActivityVisitStoreBinding((LinearLayout) rootView, binding_arriveview,
          binding_ctypeview, binding_leaveview, binding_taskview, visitStoreScrollView);
    }
    // Example: if arriveview and ctypeview are found but leaveview is not, id still holds
    // R.id.leaveview. getResourceName then turns it into the package:type/entry name that ends the
    // message, and taskview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
