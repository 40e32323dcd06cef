/*
 * Binds the sign-in person item layout, whose LinearLayout root holds three text views, to typed
 * fields. inflate creates the view tree and hands it to bind, which checks the root type first and
 * then finds the three children by id. A missing child ends in an exception naming its resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ItemSigninPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final WLBTextView txtDistance;

  @NonNull
  public final WLBTextView txtName;

  @NonNull
  public final WLBTextView txtTimes;

  private ItemSigninPersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearRoot,
      @NonNull WLBTextView txtDistance, @NonNull WLBTextView txtName, @NonNull WLBTextView txtTimes) {
    this.rootView = rootView;
    this.linearRoot = linearRoot;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
    this.txtTimes = txtTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView. So
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_signin_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninPersonBinding bind(@NonNull View rootView) {
    // The root itself is stored as linearRoot and is never looked up by id. Because this cast runs
    // before any lookup, a root that is not a LinearLayout fails with a ClassCastException before
    // any missing id is reported.
    LinearLayout linearRoot = (LinearLayout) rootView;

    int id;
    // The lookups run in the order distance, name, times. id keeps the last one tried, so the
    // first null result decides which resource the exception names.
    missingId: {
      id = R.id.txt_distance;
      WLBTextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_times;
      WLBTextView txtTimes = rootView.findViewById(id);
      if (txtTimes == null) {
        break missingId;
      }

      return new ItemSigninPersonBinding((LinearLayout) rootView, linearRoot, txtDistance, txtName,
          txtTimes);
    }
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
