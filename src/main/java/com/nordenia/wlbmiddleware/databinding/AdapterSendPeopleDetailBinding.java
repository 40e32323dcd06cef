/*
 * Binds the adapter_send_people_detail layout to typed final fields. The layout is a LinearLayout
 * holding a bottom view and nine text views of three kinds: TextView, WLBTextViewDark and
 * WLBTextViewLess. The inflate overloads build the tree and delegate to bind. bind looks up each
 * child by id in declaration order, throws at the first absent id and otherwise passes all ten
 * views to the private constructor. Every public field therefore holds a non-null view for as long
 * as the binding exists.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSendPeopleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textBillInfo;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final WLBTextViewLess textFullName;

  @NonNull
  public final TextView textGXFullName;

  @NonNull
  public final TextView textGZFullName;

  @NonNull
  public final TextView textNextGXFullName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final WLBTextViewLess textUserCode;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked each
   * argument for null.
   */
  private AdapterSendPeopleDetailBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textBillInfo, @NonNull TextView textComment,
      @NonNull WLBTextViewLess textFullName, @NonNull TextView textGXFullName,
      @NonNull TextView textGZFullName, @NonNull TextView textNextGXFullName,
      @NonNull TextView textPosition, @NonNull TextView textQty,
      @NonNull WLBTextViewLess textUserCode) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textBillInfo = textBillInfo;
    this.textComment = textComment;
    this.textFullName = textFullName;
    this.textGXFullName = textGXFullName;
    this.textGZFullName = textGZFullName;
    this.textNextGXFullName = textNextGXFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textUserCode = textUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static AdapterSendPeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendPeopleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the layout params. The root joins parent through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_send_people_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout carrying all ten ids in its subtree, or this method
   * throws.
   */
  @NonNull
  public static AdapterSendPeopleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // bottomView is taken as a plain View, so an element of any widget type with this id
      // satisfies the lookup.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textBillInfo;
      // The lookup result is cast to WLBTextViewDark on assignment. An element of another type
      // throws ClassCastException here rather than being reported as missing.
      WLBTextViewDark textBillInfo = rootView.findViewById(id);
      if (textBillInfo == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewLess textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      // textGXFullName, textGZFullName and textNextGXFullName are three separate ids, and each
      // must exist on its own for bind to succeed.
      id = R.id.textGXFullName;
      TextView textGXFullName = rootView.findViewById(id);
      if (textGXFullName == null) {
        break missingId;
      }

      id = R.id.textGZFullName;
      TextView textGZFullName = rootView.findViewById(id);
      if (textGZFullName == null) {
        break missingId;
      }

      id = R.id.textNextGXFullName;
      TextView textNextGXFullName = rootView.findViewById(id);
      if (textNextGXFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textQty;
      TextView textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textUserCode;
      WLBTextViewLess textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      // All lookups passed, so the root is cast and the binding built. A root that is not a
      // LinearLayout fails only at this final step.
      return new AdapterSendPeopleDetailBinding((LinearLayout) rootView, bottomView, textBillInfo,
          textComment, textFullName, textGXFullName, textGZFullName, textNextGXFullName,
          textPosition, textQty, textUserCode);
    }
    // For example, if textComment is absent, the bottomView and textBillInfo lookups pass, id is
    // R.id.textComment, and the message ends in id/textComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
