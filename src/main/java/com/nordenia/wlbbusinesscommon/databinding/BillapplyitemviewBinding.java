/*
 * Binds the billapplyitemview layout's divider view and three EllipsizeTextView fields under a
 * LinearLayout root. inflate builds the tree and defers to bind. bind looks up each id and throws,
 * naming the first absent one; otherwise it passes everything to the private constructor.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class BillapplyitemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class with the bottom_line id; only its
   * absence causes the missing-view error.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The lookup casts to EllipsizeTextView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final EllipsizeTextView tvQuestbilldate;

  @NonNull
  public final EllipsizeTextView tvQuestbillnumber;

  @NonNull
  public final EllipsizeTextView tvQuestreason;

  private BillapplyitemviewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull EllipsizeTextView tvQuestbilldate,
      @NonNull EllipsizeTextView tvQuestbillnumber,
      @NonNull EllipsizeTextView tvQuestreason) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvQuestbilldate = tvQuestbilldate;
    this.tvQuestbillnumber = tvQuestbillnumber;
    this.tvQuestreason = tvQuestreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillapplyitemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillapplyitemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; false defers attaching to the check
    // below, so the view is not added twice.
    View root = inflater.inflate(R.layout.billapplyitemview, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillapplyitemviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: with bottom_line found and tv_questbilldate absent, id is R.id.tv_questbilldate
    // when the break skips to the throw.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_questbilldate;
      EllipsizeTextView tvQuestbilldate = rootView.findViewById(id);
      if (tvQuestbilldate == null) {
        break missingId;
      }

      id = R.id.tv_questbillnumber;
      EllipsizeTextView tvQuestbillnumber = rootView.findViewById(id);
      if (tvQuestbillnumber == null) {
        break missingId;
      }

      id = R.id.tv_questreason;
      EllipsizeTextView tvQuestreason = rootView.findViewById(id);
      if (tvQuestreason == null) {
        break missingId;
      }

      return new BillapplyitemviewBinding((LinearLayout) rootView, bottomLine, tvQuestbilldate,
          tvQuestbillnumber, tvQuestreason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
