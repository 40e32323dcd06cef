/*
 * Binds the activity_recheck_details_ptype_new layout to typed fields for eight child views under
 * a RelativeLayout root. The inflate overloads build the view tree and pass it to bind, which can
 * also be called on a tree inflated elsewhere. bind checks the ids in a fixed order and either
 * constructs the object with all references set or throws naming the first id not found.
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

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityRecheckDetailsPtypeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null by construction: bind calls the private constructor only once every lookup has found
   * its view.
   */
  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llRecheckQty;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBTextViewParent txtPFullName;

  @NonNull
  public final WLBTextViewParent txtReCheckQty;

  /**
   * Four arguments are LinearLayouts in a row, so mixing up llBottom, llOtherInfo, llRecheckQty
   * and llTop in bind's call compiles but binds the wrong views.
   */
  private ActivityRecheckDetailsPtypeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnConfirm, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOtherInfo, @NonNull LinearLayout llRecheckQty,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull WLBTextViewParent txtPFullName, @NonNull WLBTextViewParent txtReCheckQty) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llBottom = llBottom;
    this.llOtherInfo = llOtherInfo;
    this.llRecheckQty = llRecheckQty;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.txtPFullName = txtPFullName;
    this.txtReCheckQty = txtReCheckQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecheckDetailsPtypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckDetailsPtypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's own root rather than the parent; attaching
    // follows by hand, and bind then works on that root.
    View root = inflater.inflate(R.layout.activity_recheck_details_ptype_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckDetailsPtypeNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks to the throw after this block, with id left at the id that was just
    // tried.
    missingId: {
      id = R.id.btnConfirm;
      WLBButtonParent btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      // The ll_bottom and recyclerView ids also appear in the other bindings here; findViewById
      // searches only under rootView, so the shared ids do not clash.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_OtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(R.id.ll_OtherInfo);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_RecheckQty;
      LinearLayout llRecheckQty = rootView.findViewById(R.id.ll_RecheckQty);
      if (llRecheckQty == null) {
        break missingId;
      }

      id = R.id.ll_Top;
      LinearLayout llTop = rootView.findViewById(R.id.ll_Top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtPFullName;
      WLBTextViewParent txtPFullName = rootView.findViewById(R.id.txtPFullName);
      if (txtPFullName == null) {
        break missingId;
      }

      id = R.id.txtReCheckQty;
      WLBTextViewParent txtReCheckQty = rootView.findViewById(R.id.txtReCheckQty);
      if (txtReCheckQty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityRecheckDetailsPtypeNewBinding((RelativeLayout) rootView, btnConfirm,
          llBottom, llOtherInfo, llRecheckQty, llTop, recyclerView, txtPFullName, txtReCheckQty);
    }
    // A missing ll_Top, for example, gives a message ending in id/ll_Top, since getResourceName
    // returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
