/*
 * Binds the dispatcher-work list row layout: four EllipsizeTextView and three TextView children
 * under a LinearLayout root. Both inflate overloads delegate to bind, which is also the entry
 * point for rows that already exist. bind tries the seven ids in field order and constructs the
 * binding only after all are found, so no public field is null on an instance. The first id that
 * is not found ends the attempt with a NullPointerException carrying its resource name.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

/**
 * A view binding class for the layout file {@code bill_view_list_item_dispatcherwork.xml}.
 */
public final class BillViewListItemDispatcherworkBinding implements ViewBinding {
  /** The root of the layout file {@code bill_view_list_item_dispatcherwork.xml}.*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven view fields are final and set once in the constructor; the binding holds no other
   * state.
   */
  @NonNull
  public final EllipsizeTextView txtItemDeviceName;

  @NonNull
  public final EllipsizeTextView txtItemGxName;

  @NonNull
  public final TextView txtItemNo;

  @NonNull
  public final TextView txtItemTurnoutqty;

  @NonNull
  public final EllipsizeTextView txtItemWgName;

  @NonNull
  public final EllipsizeTextView txtItemWorkingprocess;

  @NonNull
  public final TextView txtItemWorkticketqty;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private BillViewListItemDispatcherworkBinding(@NonNull LinearLayout rootView,
      @NonNull final EllipsizeTextView txtItemDeviceName,
      @NonNull final EllipsizeTextView txtItemGxName, @NonNull final TextView txtItemNo,
      @NonNull final TextView txtItemTurnoutqty, @NonNull final EllipsizeTextView txtItemWgName,
      @NonNull final EllipsizeTextView txtItemWorkingprocess,
      @NonNull final TextView txtItemWorkticketqty) {
    this.rootView = rootView;
    this.txtItemDeviceName = txtItemDeviceName;
    this.txtItemGxName = txtItemGxName;
    this.txtItemNo = txtItemNo;
    this.txtItemTurnoutqty = txtItemTurnoutqty;
    this.txtItemWgName = txtItemWgName;
    this.txtItemWorkingprocess = txtItemWorkingprocess;
    this.txtItemWorkticketqty = txtItemWorkticketqty;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillViewListItemDispatcherworkBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillViewListItemDispatcherworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillViewListItemDispatcherworkBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillViewListItemDispatcherworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent without adding
    // it yet.
    View root = inflater.inflate(R.layout.bill_view_list_item_dispatcherwork, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_view_list_item_dispatcherwork}.
   */
  @NonNull
  public static BillViewListItemDispatcherworkBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds exactly the id whose lookup
    // returned null.
    int id;
    // If the row lacks txt_item_no, the device-name and gx-name lookups succeed, the third returns
    // null, control leaves this block with id set to R.id.txt_item_no, and the later four lookups
    // never run.
    missingId: {
      id = R.id.txt_item_device_name;
      // The generic findViewById casts to the declared type, so a view with this id that is not an
      // EllipsizeTextView throws a ClassCastException here.
      EllipsizeTextView txtItemDeviceName = rootView.findViewById(id);
      if (txtItemDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_item_gx_name;
      EllipsizeTextView txtItemGxName = rootView.findViewById(id);
      if (txtItemGxName == null) {
        break missingId;
      }

      id = R.id.txt_item_no;
      TextView txtItemNo = rootView.findViewById(id);
      if (txtItemNo == null) {
        break missingId;
      }

      id = R.id.txt_item_turnoutqty;
      TextView txtItemTurnoutqty = rootView.findViewById(id);
      if (txtItemTurnoutqty == null) {
        break missingId;
      }

      id = R.id.txt_item_wg_name;
      EllipsizeTextView txtItemWgName = rootView.findViewById(id);
      if (txtItemWgName == null) {
        break missingId;
      }

      id = R.id.txt_item_workingprocess;
      EllipsizeTextView txtItemWorkingprocess = rootView.findViewById(id);
      if (txtItemWorkingprocess == null) {
        break missingId;
      }

      id = R.id.txt_item_workticketqty;
      TextView txtItemWorkticketqty = rootView.findViewById(id);
      if (txtItemWorkticketqty == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new BillViewListItemDispatcherworkBinding((LinearLayout) rootView, txtItemDeviceName,
          txtItemGxName, txtItemNo, txtItemTurnoutqty, txtItemWgName, txtItemWorkingprocess,
          txtItemWorkticketqty);
    }
    // Resolves the failing id to its resource name so the exception message points at the layout
    // entry, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
