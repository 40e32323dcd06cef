/*
 * Gives typed access to a toolbar layout rooted in a LinearLayout: a checkbox, a share image, a
 * back container, a left image, a right text and a title. The inflate overloads load the layout
 * and pass it to bind. bind finds all six views by ID in order and throws naming the first one it
 * cannot find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as-is; this binding attaches no listener and sets no checked state.
   */
  @NonNull
  public final CheckBox checkShowZero;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final ImageView toolbarLeftImagView;

  @NonNull
  public final TextView toolbarRightTextView;

  @NonNull
  public final TextView toolbarTextTitle;

  /**
   * Private; reached only from bind once all six views are known to be non-null.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkShowZero,
      @NonNull ImageView imgShare, @NonNull LinearLayout linearBack,
      @NonNull ImageView toolbarLeftImagView, @NonNull TextView toolbarRightTextView,
      @NonNull TextView toolbarTextTitle) {
    this.rootView = rootView;
    this.checkShowZero = checkShowZero;
    this.imgShare = imgShare;
    this.linearBack = linearBack;
    this.toolbarLeftImagView = toolbarLeftImagView;
    this.toolbarRightTextView = toolbarRightTextView;
    this.toolbarTextTitle = toolbarTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps attaching under this method's control below; a null parent with a true
    // flag throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which ID is reported when more than one view is absent.
    missingId: {
      CheckBox checkShowZero = rootView.findViewById(R.id.check_show_zero);
      if (checkShowZero == null) {
        id = R.id.check_show_zero;
        break missingId;
      }
      ImageView imgShare = rootView.findViewById(R.id.img_share);
      if (imgShare == null) {
        id = R.id.img_share;
        break missingId;
      }
      LinearLayout linearBack = rootView.findViewById(R.id.linear_back);
      if (linearBack == null) {
        id = R.id.linear_back;
        break missingId;
      }
      ImageView toolbarLeftImagView = rootView.findViewById(R.id.toolbar_left_imag_view);
      if (toolbarLeftImagView == null) {
        id = R.id.toolbar_left_imag_view;
        break missingId;
      }
      TextView toolbarRightTextView = rootView.findViewById(R.id.toolbar_right_text_view);
      if (toolbarRightTextView == null) {
        id = R.id.toolbar_right_text_view;
        break missingId;
      }
      TextView toolbarTextTitle = rootView.findViewById(R.id.toolbar_text_title);
      if (toolbarTextTitle == null) {
        id = R.id.toolbar_text_title;
        break missingId;
      }
      // The cast throws ClassCastException if the toolbar layout root is not a LinearLayout.
      return new ToolbarBinding((LinearLayout) rootView, checkShowZero, imgShare, linearBack,
          toolbarLeftImagView, toolbarRightTextView, toolbarTextTitle);
    }
    // Converts the ID into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
