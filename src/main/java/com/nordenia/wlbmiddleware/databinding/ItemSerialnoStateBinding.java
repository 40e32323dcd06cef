/*
 * Holds typed references to the ten child views of the item_serialno_state layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind finds each required child by ID and hands them all to the private
 * constructor. bind can also be called directly on a view that is already inflated. Every
 * reference is final and set once, so the binding reflects the view tree as it was when bound.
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
 ** item_serialno_state.xml
 */
public final class ItemSerialnoStateBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the passed view to LinearLayout only
   * after all ten lookups succeed, so a root of another type fails with ClassCastException at that
   * last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSerialnoStateInDate;

  @NonNull
  public final TextView itemSerialnoStateInSource;

  /**
   * Assigned from findViewById, whose generic result is cast to EllipsizeTextView at assignment in
   * bind. A view with the matching ID but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView itemSerialnoStateInfo;

  @NonNull
  public final TextView itemSerialnoStateKfullname;

  @NonNull
  public final EllipsizeTextView itemSerialnoStateNum;

  @NonNull
  public final TextView itemSerialnoStateOutDate;

  @NonNull
  public final TextView itemSerialnoStateOutSource;

  @NonNull
  public final EllipsizeTextView itemSerialnoStatePfullname;

  @NonNull
  public final EllipsizeTextView itemSerialnoStateState;

  @NonNull
  public final EllipsizeTextView itemSerialnoTracePusercode;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemSerialnoStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSerialnoStateInDate, @NonNull TextView itemSerialnoStateInSource,
      @NonNull EllipsizeTextView itemSerialnoStateInfo, @NonNull TextView itemSerialnoStateKfullname,
      @NonNull EllipsizeTextView itemSerialnoStateNum, @NonNull TextView itemSerialnoStateOutDate,
      @NonNull TextView itemSerialnoStateOutSource,
      @NonNull EllipsizeTextView itemSerialnoStatePfullname,
      @NonNull EllipsizeTextView itemSerialnoStateState,
      @NonNull EllipsizeTextView itemSerialnoTracePusercode) {
    this.rootView = rootView;
    this.itemSerialnoStateInDate = itemSerialnoStateInDate;
    this.itemSerialnoStateInSource = itemSerialnoStateInSource;
    this.itemSerialnoStateInfo = itemSerialnoStateInfo;
    this.itemSerialnoStateKfullname = itemSerialnoStateKfullname;
    this.itemSerialnoStateNum = itemSerialnoStateNum;
    this.itemSerialnoStateOutDate = itemSerialnoStateOutDate;
    this.itemSerialnoStateOutSource = itemSerialnoStateOutSource;
    this.itemSerialnoStatePfullname = itemSerialnoStatePfullname;
    this.itemSerialnoStateState = itemSerialnoStateState;
    this.itemSerialnoTracePusercode = itemSerialnoTracePusercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialnoStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is detached and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialnoStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_serialno_state, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialnoStateBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a failed lookup breaks out, the
    // code after the block knows which view was missing.
    int id;
    // Each null lookup breaks to the exception code below, and reaching the return means all ten
    // views were found. Lookups run in the fixed order below and stop at the first missing one, so
    // only that first ID is reported even if several are absent.
    missingId: {
      id = R.id.item_serialno_state_in_date;
      TextView itemSerialnoStateInDate = rootView.findViewById(id);
      if (itemSerialnoStateInDate == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_in_source;
      TextView itemSerialnoStateInSource = rootView.findViewById(id);
      if (itemSerialnoStateInSource == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_info;
      EllipsizeTextView itemSerialnoStateInfo = rootView.findViewById(id);
      if (itemSerialnoStateInfo == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_kfullname;
      TextView itemSerialnoStateKfullname = rootView.findViewById(id);
      if (itemSerialnoStateKfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_num;
      EllipsizeTextView itemSerialnoStateNum = rootView.findViewById(id);
      if (itemSerialnoStateNum == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_out_date;
      TextView itemSerialnoStateOutDate = rootView.findViewById(id);
      if (itemSerialnoStateOutDate == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_out_source;
      TextView itemSerialnoStateOutSource = rootView.findViewById(id);
      if (itemSerialnoStateOutSource == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_pfullname;
      EllipsizeTextView itemSerialnoStatePfullname = rootView.findViewById(id);
      if (itemSerialnoStatePfullname == null) {
        break missingId;
      }

      id = R.id.item_serialno_state_state;
      EllipsizeTextView itemSerialnoStateState = rootView.findViewById(id);
      if (itemSerialnoStateState == null) {
        break missingId;
      }

      id = R.id.item_serialno_trace_pusercode;
      EllipsizeTextView itemSerialnoTracePusercode = rootView.findViewById(id);
      if (itemSerialnoTracePusercode == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root cast happens now, after the
      // children are confirmed.
      return new ItemSerialnoStateBinding((LinearLayout) rootView, itemSerialnoStateInDate,
          itemSerialnoStateInSource, itemSerialnoStateInfo, itemSerialnoStateKfullname,
          itemSerialnoStateNum, itemSerialnoStateOutDate, itemSerialnoStateOutSource,
          itemSerialnoStatePfullname, itemSerialnoStateState, itemSerialnoTracePusercode);
    }
    // getResourceName turns the numeric ID into its full resource name, e.g. a missing out_date
    // view gives a message ending in id/item_serialno_state_out_date, prefixed with the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
