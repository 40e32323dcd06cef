/*
 * Binds the adapter_list_item_photomanagement row: an ImageView, a WlbNineGridLayout and six text
 * views of three WLB text classes under a LinearLayout root. The inflate overloads produce the
 * root and pass it to bind, which looks up the eight children in a fixed order. The holder is
 * constructed only if all eight are found. On the first missing id, bind throws with that id's
 * resource name, so a partly bound instance is never returned.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * getRoot and every field return the same view objects for the lifetime of the instance; nothing
 * is looked up again after bind.
 */
public final class AdapterListItemPhotomanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as WlbNineGridLayout, so the view with id nineGridLayout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WlbNineGridLayout nineGridLayout;

  @NonNull
  public final WLBTextViewParent tvAddress;

  @NonNull
  public final WLBTextViewLess tvComment;

  @NonNull
  public final WLBTextViewDark tvCustomer;

  @NonNull
  public final WLBTextViewDark tvName;

  @NonNull
  public final WLBTextViewLess tvTime;

  @NonNull
  public final WLBTextViewDark tvType;

  private AdapterListItemPhotomanagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull WlbNineGridLayout nineGridLayout,
      @NonNull WLBTextViewParent tvAddress, @NonNull WLBTextViewLess tvComment,
      @NonNull WLBTextViewDark tvCustomer, @NonNull WLBTextViewDark tvName,
      @NonNull WLBTextViewLess tvTime, @NonNull WLBTextViewDark tvType) {
    this.rootView = rootView;
    this.image = image;
    this.nineGridLayout = nineGridLayout;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvCustomer = tvCustomer;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemPhotomanagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemPhotomanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the row root, while passing parent
    // still lets it generate matching layout params.
    View root = inflater.inflate(R.layout.adapter_list_item_photomanagement, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemPhotomanagementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every missing view; normal completion returns from
    // inside it.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nineGridLayout;
      WlbNineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      // tvAddress is a WLBTextViewParent, a different class from the Less and Dark fields, so
      // changing the view class in the layout requires updating this type.
      id = R.id.tv_address;
      WLBTextViewParent tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      WLBTextViewLess tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      WLBTextViewDark tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      WLBTextViewDark tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      WLBTextViewLess tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      WLBTextViewDark tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Every argument is a local already checked for null, passed in the constructor's parameter
      // order.
      return new AdapterListItemPhotomanagementBinding((LinearLayout) rootView, image, nineGridLayout,
          tvAddress, tvComment, tvCustomer, tvName, tvTime, tvType);
    }
    // id still holds the last id attempted, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
