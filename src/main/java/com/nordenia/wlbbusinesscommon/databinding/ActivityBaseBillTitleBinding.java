/*
 * Binds the bill title layout, a LinearLayout root with a submit Button and a content
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves the Button first and the content container second, and getRoot then returns the
 * root.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityBaseBillTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button billTitleBtnsubmit;

  @NonNull
  public final LinearLayout llytContent;

  private ActivityBaseBillTitleBinding(@NonNull LinearLayout rootView,
      @NonNull Button billTitleBtnsubmit, @NonNull LinearLayout llytContent) {
    this.rootView = rootView;
    this.billTitleBtnsubmit = billTitleBtnsubmit;
    this.llytContent = llytContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBillTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBillTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, and the view returned here
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_base_bill_title, parent, false);
    // addView runs only on request, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBillTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bill_title_btnsubmit;
      // If bill_title_btnsubmit is missing, the block exits before llyt_content is looked up, and
      // the message names the button's ID.
      Button billTitleBtnsubmit = rootView.findViewById(id);
      if (billTitleBtnsubmit == null) {
        break missingId;
      }

      id = R.id.llyt_content;
      // findViewById also checks the root view itself, so this matches whichever view in the tree
      // carries llyt_content.
      LinearLayout llytContent = rootView.findViewById(id);
      if (llytContent == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a LinearLayout for the cast to succeed.
      return new ActivityBaseBillTitleBinding((LinearLayout) rootView, billTitleBtnsubmit,
          llytContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
