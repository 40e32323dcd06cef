/*
 * Binds the adapter_application_record_list layout, a LinearLayout root, to a bill-status image,
 * two text views and the root again under the name llyQuestRecord. inflate builds the tree and
 * calls bind, which resolves the three children by id in order and throws naming the first missing
 * one. Only the lookups can fail; the root-backed field is taken without a search.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterApplicationRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBillstatus;

  /**
   * Always the same object as the root, since bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout llyQuestRecord;

  @NonNull
  public final TextView textDateAndBillnumber;

  @NonNull
  public final TextView textQuestreason;

  private AdapterApplicationRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBillstatus, @NonNull LinearLayout llyQuestRecord,
      @NonNull TextView textDateAndBillnumber, @NonNull TextView textQuestreason) {
    this.rootView = rootView;
    this.imgBillstatus = imgBillstatus;
    this.llyQuestRecord = llyQuestRecord;
    this.textDateAndBillnumber = textDateAndBillnumber;
    this.textQuestreason = textQuestreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplicationRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplicationRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent as a source of layout parameters only; the manual
    // addView that follows needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_application_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplicationRecordListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_billstatus;
      ImageView imgBillstatus = rootView.findViewById(id);
      if (imgBillstatus == null) {
        break missingId;
      }

      // No lookup: the root view is this container, so this step cannot fail and id still holds
      // R.id.img_billstatus until the next assignment.
      LinearLayout llyQuestRecord = (LinearLayout) rootView;

      id = R.id.text_date_and_billnumber;
      TextView textDateAndBillnumber = rootView.findViewById(id);
      if (textDateAndBillnumber == null) {
        break missingId;
      }

      id = R.id.text_questreason;
      TextView textQuestreason = rootView.findViewById(id);
      if (textQuestreason == null) {
        break missingId;
      }

      // Both the root and llyQuestRecord are cast from the same view, so the root must be a
      // LinearLayout.
      return new AdapterApplicationRecordListBinding((LinearLayout) rootView, imgBillstatus,
          llyQuestRecord, textDateAndBillnumber, textQuestreason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
