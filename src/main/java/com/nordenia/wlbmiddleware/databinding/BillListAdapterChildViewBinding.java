/*
 * Binds the views of the bill list child row layout to typed fields, so callers reach its six text
 * views and its clickable root without looking them up again. Both inflate overloads end in bind.
 * Callers that already hold an inflated row, such as a list adapter reusing a view, can call bind
 * directly. bind looks up each child id in a fixed order and builds the binding only when every
 * lookup succeeds; the first missing id ends with a NullPointerException naming that resource. The
 * binding keeps no state beyond these final view references.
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

/**
 * A view binding class for the layout file {@code bill_list_adapter_child_view.xml}.
 */
public final class BillListAdapterChildViewBinding implements ViewBinding {
  /** The root of the layout file {@code bill_list_adapter_child_view.xml}.*/
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field is set only through bind, after its lookup returned a view, so none of them is
   * null on an existing binding.
   */
  @NonNull
  public final TextView billListAdapterTvdetail;

  @NonNull
  public final TextView billListAdapterTvname;

  @NonNull
  public final TextView billListAdapterTvnumber;

  @NonNull
  public final TextView billListAdapterTvqty;

  @NonNull
  public final TextView billListAdapterTvstatus;

  @NonNull
  public final TextView billListAdapterTvtotal;

  /** The root layout itself, used as the click target of the item. */
  @NonNull
  public final LinearLayout llItemClick;

  /**
   * Private, so bind is the only way to create a binding; it stores the references as given and
   * checks nothing itself.
   */
  private BillListAdapterChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull final TextView billListAdapterTvdetail,
      @NonNull final TextView billListAdapterTvname,
      @NonNull final TextView billListAdapterTvnumber,
      @NonNull final TextView billListAdapterTvqty,
      @NonNull final TextView billListAdapterTvstatus,
      @NonNull final TextView billListAdapterTvtotal,
      @NonNull final LinearLayout llItemClick) {
    this.rootView = rootView;
    this.billListAdapterTvdetail = billListAdapterTvdetail;
    this.billListAdapterTvname = billListAdapterTvname;
    this.billListAdapterTvnumber = billListAdapterTvnumber;
    this.billListAdapterTvqty = billListAdapterTvqty;
    this.billListAdapterTvstatus = billListAdapterTvstatus;
    this.billListAdapterTvtotal = billListAdapterTvtotal;
    this.llItemClick = llItemClick;
  }

  /**
   * Returns the same LinearLayout object that llItemClick holds, so a listener set through either
   * name acts on one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillListAdapterChildViewBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillListAdapterChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillListAdapterChildViewBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillListAdapterChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is left to the next step, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.bill_list_adapter_child_view, parent, false);
    // A true flag needs a non-null parent: addView is called on it directly, so a null parent here
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_list_adapter_child_view}.
   */
  @NonNull
  public static BillListAdapterChildViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when the labeled block is left by break it still names the
    // view that was not found.
    int id;
    // Each findViewById searches rootView and its descendants; the first null breaks out of this
    // block and skips the later lookups, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.bill_list_adapter_tvdetail;
      TextView billListAdapterTvdetail = rootView.findViewById(id);
      if (billListAdapterTvdetail == null) {
        break missingId;
      }

      id = R.id.bill_list_adapter_tvname;
      TextView billListAdapterTvname = rootView.findViewById(id);
      if (billListAdapterTvname == null) {
        break missingId;
      }

      id = R.id.bill_list_adapter_tvnumber;
      TextView billListAdapterTvnumber = rootView.findViewById(id);
      if (billListAdapterTvnumber == null) {
        break missingId;
      }

      id = R.id.bill_list_adapter_tvqty;
      TextView billListAdapterTvqty = rootView.findViewById(id);
      if (billListAdapterTvqty == null) {
        break missingId;
      }

      id = R.id.bill_list_adapter_tvstatus;
      TextView billListAdapterTvstatus = rootView.findViewById(id);
      if (billListAdapterTvstatus == null) {
        break missingId;
      }

      id = R.id.bill_list_adapter_tvtotal;
      TextView billListAdapterTvtotal = rootView.findViewById(id);
      if (billListAdapterTvtotal == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken, so this entry can never be missing, but a root
      // that is not a LinearLayout fails with a ClassCastException.
      LinearLayout llItemClick = (LinearLayout) rootView;

      return new BillListAdapterChildViewBinding((LinearLayout) rootView, billListAdapterTvdetail,
          billListAdapterTvname, billListAdapterTvnumber, billListAdapterTvqty,
          billListAdapterTvstatus, billListAdapterTvtotal, llItemClick);
    }
    // Turns the numeric id into its resource name for the message; a row lacking only the total
    // view yields a message ending in bill_list_adapter_tvtotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
