/*
 * Binds the activity_report_serialno_state layout to typed fields: two RadioButtons, a RadioGroup,
 * a RecyclerView, two TextViews and a LinearLayout, all under a LinearLayout root. Callers either
 * inflate through one of the inflate overloads, both of which end in bind, or call bind on a root
 * they inflated themselves. bind resolves the seven ids one after another and breaks out at the
 * first absent one to throw a NullPointerException carrying its resource name. Only a complete set
 * reaches the constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityReportSerialnoStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBtnInstock;

  @NonNull
  public final RadioButton radioBtnOutstock;

  /**
   * Held separately from the two RadioButtons; bind does not check that they are its children,
   * only that each id exists somewhere under the root.
   */
  @NonNull
  public final RadioGroup radioStockType;

  @NonNull
  public final RecyclerView reportSerialnoStateList;

  @NonNull
  public final TextView serialNoStateLbSelectDate;

  /**
   * A LinearLayout found by id, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout serialNoStateLlSelectDate;

  @NonNull
  public final TextView serialNoTraceDate;

  private ActivityReportSerialnoStateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioBtnInstock, @NonNull RadioButton radioBtnOutstock,
      @NonNull RadioGroup radioStockType, @NonNull RecyclerView reportSerialnoStateList,
      @NonNull TextView serialNoStateLbSelectDate,
      @NonNull LinearLayout serialNoStateLlSelectDate, @NonNull TextView serialNoTraceDate) {
    this.rootView = rootView;
    this.radioBtnInstock = radioBtnInstock;
    this.radioBtnOutstock = radioBtnOutstock;
    this.radioStockType = radioStockType;
    this.reportSerialnoStateList = reportSerialnoStateList;
    this.serialNoStateLbSelectDate = serialNoStateLbSelectDate;
    this.serialNoStateLlSelectDate = serialNoStateLlSelectDate;
    this.serialNoTraceDate = serialNoTraceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSerialnoStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSerialnoStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so that bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_report_serialno_state, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSerialnoStateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // If, for example, radio_stock_type is missing, the block exits on the third lookup with id
    // set to it, and the list, the date views and every later id go unchecked.
    missingId: {
      id = R.id.radio_btn_instock;
      RadioButton radioBtnInstock = rootView.findViewById(id);
      if (radioBtnInstock == null) {
        break missingId;
      }

      id = R.id.radio_btn_outstock;
      RadioButton radioBtnOutstock = rootView.findViewById(id);
      if (radioBtnOutstock == null) {
        break missingId;
      }

      id = R.id.radio_stock_type;
      RadioGroup radioStockType = rootView.findViewById(id);
      if (radioStockType == null) {
        break missingId;
      }

      id = R.id.report_serialno_state_list;
      RecyclerView reportSerialnoStateList = rootView.findViewById(id);
      if (reportSerialnoStateList == null) {
        break missingId;
      }

      id = R.id.serial_no_state_lb_select_date;
      TextView serialNoStateLbSelectDate = rootView.findViewById(id);
      if (serialNoStateLbSelectDate == null) {
        break missingId;
      }

      id = R.id.serial_no_state_ll_select_date;
      LinearLayout serialNoStateLlSelectDate = rootView.findViewById(id);
      if (serialNoStateLlSelectDate == null) {
        break missingId;
      }

      id = R.id.serial_no_trace_date;
      TextView serialNoTraceDate = rootView.findViewById(id);
      if (serialNoTraceDate == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityReportSerialnoStateBinding((LinearLayout) rootView, radioBtnInstock,
          radioBtnOutstock, radioStockType, reportSerialnoStateList, serialNoStateLbSelectDate,
          serialNoStateLlSelectDate, serialNoTraceDate);
    }
    // Builds the message from the id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
