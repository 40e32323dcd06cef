/*
 * Binds the activity_homenoticeitemview layout: a LinearLayout root with a plain View, a nested
 * LinearLayout, two TextViews and two WLBTextViewParent views. inflate loads the layout and passes
 * it to bind. bind looks up the six children in order and returns a binding only when all exist,
 * so callers can read the fields without null checks.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityHomenoticeitemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because bind needs only its presence; its concrete class is whatever the
   * layout declares.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WLBTextViewParent tvDate;

  @NonNull
  public final WLBTextViewParent tvTitle;

  private ActivityHomenoticeitemviewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull LinearLayout llBottom, @NonNull TextView tvBottom,
      @NonNull TextView tvContent, @NonNull WLBTextViewParent tvDate,
      @NonNull WLBTextViewParent tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llBottom = llBottom;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomenoticeitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomenoticeitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_homenoticeitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomenoticeitemviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Checks run from bottom_line to tv_title. If only tv_date is absent, the first four pass and
    // the exception names tv_date.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      WLBTextViewParent tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WLBTextViewParent tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHomenoticeitemviewBinding((LinearLayout) rootView, bottomLine, llBottom,
          tvBottom, tvContent, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
