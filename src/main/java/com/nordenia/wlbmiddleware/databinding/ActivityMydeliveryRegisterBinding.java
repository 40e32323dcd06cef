/*
 * Binds one inflated delivery-registration layout with a RelativeLayout root and exposes seven
 * views from it: a bottom container, a button, a recycler list, a search view and three custom
 * text views. Both inflate overloads build the tree from R.layout.activity_mydelivery_register and
 * pass it to bind. bind finds the views by id in a fixed order and constructs the binding only
 * when all seven exist; otherwise it throws, naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * "送货管理--登记"
 */
public final class ActivityMydeliveryRegisterBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final WLBButtonParent btnOk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBSearchView searchView;

  @NonNull
  public final WLBTextViewParent txtBillCount;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtVariety;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private ActivityMydeliveryRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull WLBButtonParent btnOk,
      @NonNull RecyclerView recyclerView, @NonNull WLBSearchView searchView,
      @NonNull WLBTextViewParent txtBillCount, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnOk = btnOk;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtBillCount = txtBillCount;
    this.txtQty = txtQty;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydeliveryRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydeliveryRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout's own root, and any attachment is
    // left to the branch below.
    View root = inflater.inflate(R.layout.activity_mydelivery_register, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydeliveryRegisterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and goes to the throw, with id still naming the
    // lookup that failed; if btnOk were missing, for example, the search for recyclerView and the
    // views after it would never run.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnOk;
      WLBButtonParent btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtBillCount;
      WLBTextViewParent txtBillCount = rootView.findViewById(id);
      if (txtBillCount == null) {
        break missingId;
      }

      id = R.id.txtQty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtVariety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even if
      // all seven views were found.
      return new ActivityMydeliveryRegisterBinding((RelativeLayout) rootView, bottomView, btnOk,
          recyclerView, searchView, txtBillCount, txtQty, txtVariety);
    }
    // getResourceName turns the failing id into a package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
