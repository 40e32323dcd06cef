/*
 * Gives typed access to the views of R.layout.activity_un_delivered, whose root is a LinearLayout.
 * inflate creates the view tree and passes it to bind. bind looks up each child id in turn and
 * either builds the binding or throws, naming the first id it could not find. All fields are final
 * and set only in the private constructor, so an instance holds exactly the views found at bind
 * time.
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

public final class ActivityUnDeliveredBinding implements ViewBinding {
  /**
   * Returned by getRoot; being private, it is reachable by callers only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView txtcfullname;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtnumber;

  @NonNull
  public final TextView txtorderqty;

  @NonNull
  public final TextView txtpfullname;

  @NonNull
  public final TextView txtpusercode;

  @NonNull
  public final TextView txtstandard;

  @NonNull
  public final TextView txttodate;

  @NonNull
  public final TextView txtunpaidqty;

  private ActivityUnDeliveredBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView textPosition, @NonNull TextView txtcfullname, @NonNull TextView txtdate,
      @NonNull TextView txtnumber, @NonNull TextView txtorderqty, @NonNull TextView txtpfullname,
      @NonNull TextView txtpusercode, @NonNull TextView txtstandard, @NonNull TextView txttodate,
      @NonNull TextView txtunpaidqty) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textPosition = textPosition;
    this.txtcfullname = txtcfullname;
    this.txtdate = txtdate;
    this.txtnumber = txtnumber;
    this.txtorderqty = txtorderqty;
    this.txtpfullname = txtpfullname;
    this.txtpusercode = txtpusercode;
    this.txtstandard = txtstandard;
    this.txttodate = txttodate;
    this.txtunpaidqty = txtunpaidqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUnDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_un_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in field order. Before each lookup the id is stored in id, so after a break
   * it names the view that was missing.
   */
  @NonNull
  public static ActivityUnDeliveredBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw at the
    // end.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.txtcfullname;
      TextView txtcfullname = rootView.findViewById(id);
      if (txtcfullname == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = rootView.findViewById(id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtnumber;
      TextView txtnumber = rootView.findViewById(id);
      if (txtnumber == null) {
        break missingId;
      }

      id = R.id.txtorderqty;
      TextView txtorderqty = rootView.findViewById(id);
      if (txtorderqty == null) {
        break missingId;
      }

      id = R.id.txtpfullname;
      TextView txtpfullname = rootView.findViewById(id);
      if (txtpfullname == null) {
        break missingId;
      }

      id = R.id.txtpusercode;
      TextView txtpusercode = rootView.findViewById(id);
      if (txtpusercode == null) {
        break missingId;
      }

      id = R.id.txtstandard;
      TextView txtstandard = rootView.findViewById(id);
      if (txtstandard == null) {
        break missingId;
      }

      id = R.id.txttodate;
      TextView txttodate = rootView.findViewById(id);
      if (txttodate == null) {
        break missingId;
      }

      id = R.id.txtunpaidqty;
      TextView txtunpaidqty = rootView.findViewById(id);
      if (txtunpaidqty == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityUnDeliveredBinding((LinearLayout) rootView, bottomView, textPosition,
          txtcfullname, txtdate, txtnumber, txtorderqty, txtpfullname, txtpusercode, txtstandard,
          txttodate, txtunpaidqty);
    }
    // getResourceName returns "package:type/name", for example
    // "com.nordenia.wlbmiddleware:id/txtdate" when txtdate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, because the checks stop at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
