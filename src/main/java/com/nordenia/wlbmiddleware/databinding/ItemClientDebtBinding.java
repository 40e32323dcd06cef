package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>For projects that support data binding, an instance can be create and associated with an
 * inflated view.
 * For non-data binding projects, use {@link #inflate} and manually invoke
 * {@link #getRoot()} to use as content in a fragment, activity, dialog, or
 * elsewhere.
 *
 * @see #inflate(LayoutInflater)
 */
public final class ItemClientDebtBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView imgPhone;

  public final ImageView imgRanking;

  public final WLBTextViewParent txtName;

  public final TextView txtNum;

  public final WLBTextViewParent txtReceiveMoney;

  /**
   * Only bind calls this, after all five views have been found, so no public field is ever null.
   */
  private ItemClientDebtBinding(LinearLayout rootView, ImageView imgPhone, ImageView imgRanking,
      WLBTextViewParent txtName, TextView txtNum, WLBTextViewParent txtReceiveMoney) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.imgRanking = imgRanking;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtReceiveMoney = txtReceiveMoney;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemClientDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @param parent the parent to attach to when inflating
   * @param attachToParent whether or not to attach to parent
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemClientDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_client_debt, parent, false);
    if(attachToParent){
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind to a set of views related to the layout associated with this binding class when the layout was created.
   * This method is provided for projects that do not support data binding
   *
   * @param rootView Root view of the view hierarchy associated with this binding class
   * @return The view binding class associated with the inflated views hierarchy
   */
  @NonNull
  public static ItemClientDebtBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path just before a break, so after the block it always names a
    // view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final ImageView imgPhone;
    imgPhone = rootView.findViewById(R.id.img_phone);
    if (imgPhone == null) {
      id = R.id.img_phone;
      break missingId;
    }

    final ImageView imgRanking;
    imgRanking = rootView.findViewById(R.id.img_ranking);
    if (imgRanking == null) {
      id = R.id.img_ranking;
      break missingId;
    }

    final WLBTextViewParent txtName;
    // R.id.txt_name is one id constant shared by every layout in this package that uses that name.
    // The search is limited to this rootView, so a match inside another layout is never returned.
    txtName = rootView.findViewById(R.id.txt_name);
    if (txtName == null) {
      id = R.id.txt_name;
      break missingId;
    }

    final TextView txtNum;
    // txtNum is a plain TextView while its neighbours are WLBTextViewParent. Changing the view's
    // class in the layout must keep it assignable to the declared type.
    txtNum = rootView.findViewById(R.id.txt_num);
    if (txtNum == null) {
      id = R.id.txt_num;
      break missingId;
    }

    final WLBTextViewParent txtReceiveMoney;
    txtReceiveMoney = rootView.findViewById(R.id.txt_receive_money);
    if (txtReceiveMoney == null) {
      id = R.id.txt_receive_money;
      break missingId;
    }

    // Reached only when all five views were found. A root that is not a LinearLayout throws
    // ClassCastException here.
    return new ItemClientDebtBinding((LinearLayout) rootView, imgPhone, imgRanking, txtName, txtNum,
        txtReceiveMoney);
    }
    // Only the first missing id, in field order, is named. If img_phone is absent, nothing after
    // it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
