/*
 * Binds the activity_blockno layout, rooted at a FrameLayout, to nine typed public fields: three
 * WLBTextViewParent views, a Button, a WLBButtonParent, three LinearLayouts and a RecyclerView.
 * The inflate overloads only inflate and optionally attach, then hand the root to bind. bind
 * checks the ids in a fixed order and builds the binding only when all nine are found. The first
 * id not found stops the checks and is reported in a NullPointerException, so a layout with
 * several missing ids yields one message at a time.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBlocknoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WLBTextViewParent allcheckqty;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final LinearLayout lladd;

  @NonNull
  public final LinearLayout llbottom;

  /**
   * llytRoot is a LinearLayout found by id, distinct from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llytRoot;

  @NonNull
  public final RecyclerView recyclerBill;

  @NonNull
  public final WLBTextViewParent toqty;

  @NonNull
  public final WLBTextViewParent toqtym;

  private ActivityBlocknoBinding(@NonNull FrameLayout rootView,
      @NonNull WLBTextViewParent allcheckqty, @NonNull Button btnAdd,
      @NonNull WLBButtonParent btnConfirm, @NonNull LinearLayout lladd,
      @NonNull LinearLayout llbottom, @NonNull LinearLayout llytRoot,
      @NonNull RecyclerView recyclerBill, @NonNull WLBTextViewParent toqty,
      @NonNull WLBTextViewParent toqtym) {
    this.rootView = rootView;
    this.allcheckqty = allcheckqty;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.lladd = lladd;
    this.llbottom = llbottom;
    this.llytRoot = llytRoot;
    this.recyclerBill = recyclerBill;
    this.toqty = toqty;
    this.toqtym = toqtym;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlocknoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, so the root keeps no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlocknoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blockno, parent, false);
    // addView is reached only when attachToParent is true, and then parent must be non-null; the
    // inflater call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlocknoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allcheckqty;
      WLBTextViewParent allcheckqty = rootView.findViewById(id);
      if (allcheckqty == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lladd;
      LinearLayout lladd = rootView.findViewById(id);
      if (lladd == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = rootView.findViewById(id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.llyt_root;
      LinearLayout llytRoot = rootView.findViewById(id);
      if (llytRoot == null) {
        break missingId;
      }

      id = R.id.recycler_bill;
      RecyclerView recyclerBill = rootView.findViewById(id);
      if (recyclerBill == null) {
        break missingId;
      }

      id = R.id.toqty;
      WLBTextViewParent toqty = rootView.findViewById(id);
      if (toqty == null) {
        break missingId;
      }

      id = R.id.toqtym;
      WLBTextViewParent toqtym = rootView.findViewById(id);
      if (toqtym == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the FrameLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityBlocknoBinding((FrameLayout) rootView, allcheckqty, btnAdd, btnConfirm,
          lladd, llbottom, llytRoot, recyclerBill, toqty, toqtym);
    }
    // Example: if every view up to lladd is found but llbottom is missing, id is R.id.llbottom and
    // the message names llbottom even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
