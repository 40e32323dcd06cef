/*
 * Inflates or wraps the adapter_bill_back_details_group layout and exposes its root LinearLayout,
 * a WLBCheckBox and four WLB text views. The root is also published as choosebillGroupContent, so
 * that field and getRoot() refer to the same object. inflate builds the tree and delegates to
 * bind. bind checks the remaining five child ids in order and throws on the first missing one. A
 * binding instance therefore always has every field non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBillBackDetailsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root without an id lookup.
   */
  @NonNull
  public final LinearLayout choosebillGroupContent;

  @NonNull
  public final WLBCheckBox groupcheckbox;

  @NonNull
  public final WLBTextViewParent tvDate;

  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvOrdernumber;

  @NonNull
  public final WLBTextViewParent tvSummary;

  private AdapterBillBackDetailsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choosebillGroupContent, @NonNull WLBCheckBox groupcheckbox,
      @NonNull WLBTextViewParent tvDate, @NonNull WLBTextView tvDisplayName,
      @NonNull WLBTextViewParent tvOrdernumber, @NonNull WLBTextViewParent tvSummary) {
    this.rootView = rootView;
    this.choosebillGroupContent = choosebillGroupContent;
    this.groupcheckbox = groupcheckbox;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvOrdernumber = tvOrdernumber;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBackDetailsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root stands alone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBackDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens only through addView below, which fails if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.adapter_bill_back_details_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillBackDetailsGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken before id is first assigned. This compiles because no break can occur
      // before the groupcheckbox assignment, so a missing-view report never reads an unassigned
      // id.
      LinearLayout choosebillGroupContent = (LinearLayout) rootView;

      id = R.id.groupcheckbox;
      WLBCheckBox groupcheckbox = rootView.findViewById(id);
      if (groupcheckbox == null) {
        break missingId;
      }

      id = R.id.tv_date;
      WLBTextViewParent tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_ordernumber;
      WLBTextViewParent tvOrdernumber = rootView.findViewById(id);
      if (tvOrdernumber == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      WLBTextViewParent tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the root must be a LinearLayout for
      // both casts to pass.
      return new AdapterBillBackDetailsGroupBinding((LinearLayout) rootView, choosebillGroupContent,
          groupcheckbox, tvDate, tvDisplayName, tvOrdernumber, tvSummary);
    }
    // Only the first missing id in lookup order is named. For example, with tv_date and tv_summary
    // both absent, the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
