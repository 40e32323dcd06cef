/*
 * Gives typed access to the layout_accountcourse layout, whose LinearLayout root contains a title
 * LinearLayout, a RadioGroup and a RecyclerView. Both inflate overloads end in bind, which finds
 * the three children by ID and either builds the binding or throws an exception naming the first
 * one it could not find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class LayoutAccountcourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioGroup rgTitle;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvContent;

  private LayoutAccountcourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RadioGroup rgTitle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rgTitle = rgTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // inflated LinearLayout rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_accountcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountcourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = (RadioGroup) rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new LayoutAccountcourseBinding((LinearLayout) rootView, llTitle, rgTitle, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
