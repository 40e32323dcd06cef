/*
 * Gives typed access to the five children of the adapter_item_carloading_photograph layout: a
 * nine-grid layout and four text views. Both inflate overloads funnel into bind, which resolves
 * each child by id and throws at the first one it cannot find. Otherwise bind wraps the children
 * together with the LinearLayout root. Callers that already hold an inflated row view can call
 * bind on it directly.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.ninegridlayout.view.WlbNineGridLayout;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances hold fixed references and are created only by bind, through the private constructor.
 */
@SuppressWarnings("unused")
public final class AdapterItemCarloadingPhotographBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WlbNineGridLayout nineGridLayout;

  @NonNull
  public final WLBTextView tvAddress;

  @NonNull
  public final WLBTextViewDark tvCarname;

  @NonNull
  public final WLBTextView tvComment;

  @NonNull
  public final WLBTextViewDark tvOpratorAndTime;

  private AdapterItemCarloadingPhotographBinding(@NonNull LinearLayout rootView,
      @NonNull WlbNineGridLayout nineGridLayout, @NonNull WLBTextView tvAddress,
      @NonNull WLBTextViewDark tvCarname, @NonNull WLBTextView tvComment,
      @NonNull WLBTextViewDark tvOpratorAndTime) {
    this.rootView = rootView;
    this.nineGridLayout = nineGridLayout;
    this.tvAddress = tvAddress;
    this.tvCarname = tvCarname;
    this.tvComment = tvComment;
    this.tvOpratorAndTime = tvOpratorAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment; the returned root has no parent layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static AdapterItemCarloadingPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCarloadingPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent is passed only so layout params
    // are generated, and the next lines do the adding.
    View root = inflater.inflate(R.layout.adapter_item_carloading_photograph, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCarloadingPhotographBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, so when more than one child is absent, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.nineGridLayout;
      // The result is cast to WlbNineGridLayout at this assignment, so a view of another class
      // with this id throws ClassCastException.
      WlbNineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WLBTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_carname;
      WLBTextViewDark tvCarname = rootView.findViewById(id);
      if (tvCarname == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      WLBTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_opratorAndTime;
      WLBTextViewDark tvOpratorAndTime = rootView.findViewById(id);
      if (tvOpratorAndTime == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new AdapterItemCarloadingPhotographBinding((LinearLayout) rootView, nineGridLayout,
          tvAddress, tvCarname, tvComment, tvOpratorAndTime);
    }
    // Gives the full package:id/name form of the id where the lookups stopped; for example, the
    // exception names tv_comment if the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
