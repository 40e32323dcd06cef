/*
 * Binds adapter_quest_bill_select, a LinearLayout holding three EllipsizeTextView children, to a
 * holder. inflate creates the view tree and delegates to bind. bind fills each field by id in a
 * fixed order and stops at the first id it cannot find, throwing a NullPointerException that names
 * it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterQuestBillSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EllipsizeTextView textQuestbilldate;

  public final EllipsizeTextView textQuestbillnumber;

  public final EllipsizeTextView textQuestreason;

  private AdapterQuestBillSelectBinding(LinearLayout rootView,
      EllipsizeTextView textQuestbilldate, EllipsizeTextView textQuestbillnumber,
      EllipsizeTextView textQuestreason) {
    this.rootView = rootView;
    this.textQuestbilldate = textQuestbilldate;
    this.textQuestbillnumber = textQuestbillnumber;
    this.textQuestreason = textQuestreason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller adds getRoot where it belongs.
   */
  public static AdapterQuestBillSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterQuestBillSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false because the inflater would otherwise return the parent, and bind must
    // search from the item root. The parent.addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_quest_bill_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterQuestBillSelectBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_questbilldate;
      // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
      EllipsizeTextView textQuestbilldate = rootView.findViewById(id);
      if (textQuestbilldate == null) {
        break missingId;
      }

      id = R.id.text_questbillnumber;
      EllipsizeTextView textQuestbillnumber = rootView.findViewById(id);
      if (textQuestbillnumber == null) {
        break missingId;
      }

      id = R.id.text_questreason;
      EllipsizeTextView textQuestreason = rootView.findViewById(id);
      if (textQuestreason == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another type throws
      // ClassCastException here.
      return new AdapterQuestBillSelectBinding((LinearLayout) rootView, textQuestbilldate,
          textQuestbillnumber, textQuestreason);
    }
    // For example, if every view except text_questreason is found, the message names
    // text_questreason's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
