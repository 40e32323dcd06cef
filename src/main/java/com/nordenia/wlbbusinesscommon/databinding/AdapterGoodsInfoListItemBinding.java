/*
 * Wraps the adapter_goods_info_list_item layout: a LinearLayout root holding two LinearLayouts,
 * four EllipsizeTextViews and one plain TextView, each fetched once into a final field. Either
 * inflate overload creates the tree and calls bind, while bind alone attaches to a tree that
 * already exists. bind walks the seven ids in order and throws a NullPointerException naming the
 * first one it cannot find, so construction happens only after all seven are present.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterGoodsInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * The four text fields are typed as the library EllipsizeTextView; if the layout declares a
   * plain TextView under one of these ids, findViewById succeeds but the cast in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EllipsizeTextView textLeft;

  @NonNull
  public final EllipsizeTextView textName;

  @NonNull
  public final EllipsizeTextView textRight;

  @NonNull
  public final EllipsizeTextView textValue;

  /**
   * The only child typed as a plain TextView, so any TextView subclass under txt_comment binds
   * without a cast failure.
   */
  @NonNull
  public final TextView txtComment;

  private AdapterGoodsInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearOne, @NonNull LinearLayout linearTwo,
      @NonNull EllipsizeTextView textLeft, @NonNull EllipsizeTextView textName,
      @NonNull EllipsizeTextView textRight, @NonNull EllipsizeTextView textValue,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.textLeft = textLeft;
    this.textName = textName;
    this.textRight = textRight;
    this.textValue = textValue;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML width and height do not become LayoutParams until a
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters are generated; attachment, if requested, happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_goods_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsInfoListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The order here decides the message: with both linear_two and text_value absent, id still
    // holds linear_two when the block is left.
    missingId: {
      id = R.id.linear_one;
      LinearLayout linearOne = (LinearLayout) rootView.findViewById(id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = (LinearLayout) rootView.findViewById(id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.text_left;
      EllipsizeTextView textLeft = (EllipsizeTextView) rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_name;
      EllipsizeTextView textName = (EllipsizeTextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_right;
      EllipsizeTextView textRight = (EllipsizeTextView) rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_value;
      EllipsizeTextView textValue = (EllipsizeTextView) rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = (TextView) rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new AdapterGoodsInfoListItemBinding((LinearLayout) rootView, linearOne, linearTwo,
          textLeft, textName, textRight, textValue, txtComment);
    }
    // Turns the numeric id into its full resource name, so the message ends in something like
    // id/txt_comment rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
