/*
 * Binds the sign-in list item layout to typed fields: a LinearLayout root, the inner ll_top
 * container and six text views. Both inflate methods end in bind, and callers can also pass an
 * already inflated root straight to bind. bind finds each child by id in a fixed order and throws
 * at the first one that is absent. Otherwise it builds one holder whose final fields all point
 * into the same view tree.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final WLBTextView txtAddress;

  @NonNull
  public final WLBTextViewDark txtNameCustomer;

  @NonNull
  public final WLBTextView txtNum;

  @NonNull
  public final WLBTextViewDark txtStayTime;

  @NonNull
  public final WLBTextView txtTimeEnd;

  @NonNull
  public final WLBTextView txtTimeStart;

  /**
   * Private, so every instance comes from bind, which only calls it after all seven lookups
   * returned non-null views.
   */
  private ItemSignInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull WLBTextView txtAddress, @NonNull WLBTextViewDark txtNameCustomer,
      @NonNull WLBTextView txtNum, @NonNull WLBTextViewDark txtStayTime,
      @NonNull WLBTextView txtTimeEnd, @NonNull WLBTextView txtTimeStart) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.txtAddress = txtAddress;
    this.txtNameCustomer = txtNameCustomer;
    this.txtNum = txtNum;
    this.txtStayTime = txtStayTime;
    this.txtTimeEnd = txtTimeEnd;
    this.txtTimeStart = txtTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is always left to the explicit addView below. So when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message below names exactly the
    // missing view. For example, if ll_top and txt_address are found but txt_name_customer is not,
    // the third break fires and id is R.id.txt_name_customer.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txt_address;
      WLBTextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_name_customer;
      WLBTextViewDark txtNameCustomer = rootView.findViewById(id);
      if (txtNameCustomer == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WLBTextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_stay_time;
      WLBTextViewDark txtStayTime = rootView.findViewById(id);
      if (txtStayTime == null) {
        break missingId;
      }

      id = R.id.txt_time_end;
      WLBTextView txtTimeEnd = rootView.findViewById(id);
      if (txtTimeEnd == null) {
        break missingId;
      }

      id = R.id.txt_time_start;
      WLBTextView txtTimeStart = rootView.findViewById(id);
      if (txtTimeStart == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException, and only after every lookup has succeeded.
      return new ItemSignInBinding((LinearLayout) rootView, llTop, txtAddress, txtNameCustomer,
          txtNum, txtStayTime, txtTimeEnd, txtTimeStart);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a name
    // of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
