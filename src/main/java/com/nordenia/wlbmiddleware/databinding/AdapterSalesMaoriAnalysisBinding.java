/*
 * Binds the adapter_sales_maori_analysis row, whose LinearLayout root holds six TextViews exposed
 * as public final fields. Both inflate overloads create the tree without attaching, add it to the
 * parent on request, and then call bind. bind looks up the six snake_case ids in a fixed order and
 * throws, naming the first missing one, if any lookup comes back null.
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

import com.nordenia.wlbmiddleware.R;

public final class AdapterSalesMaoriAnalysisBinding implements ViewBinding {
  /**
   * The type is set by the cast in bind, so the root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned from the generic findViewById in bind, so a view of another class under
   * the matching id throws ClassCastException there.
   */
  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textMaori;

  @NonNull
  public final TextView textMaorilv;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textSales;

  private AdapterSalesMaoriAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCost, @NonNull TextView textMaori, @NonNull TextView textMaorilv,
      @NonNull TextView textName, @NonNull TextView textPosition, @NonNull TextView textSales) {
    this.rootView = rootView;
    this.textCost = textCost;
    this.textMaori = textMaori;
    this.textMaorilv = textMaorilv;
    this.textName = textName;
    this.textPosition = textPosition;
    this.textSales = textSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesMaoriAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not converted into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSalesMaoriAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row root; any attaching happens
    // below.
    View root = inflater.inflate(R.layout.adapter_sales_maori_analysis, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesMaoriAnalysisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Order matters for reporting: a row missing text_maorilv and text_sales is reported as
      // missing text_maorilv.
      id = R.id.text_cost;
      TextView textCost = rootView.findViewById(id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.text_maori;
      TextView textMaori = rootView.findViewById(id);
      if (textMaori == null) {
        break missingId;
      }

      id = R.id.text_maorilv;
      TextView textMaorilv = rootView.findViewById(id);
      if (textMaorilv == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_sales;
      TextView textSales = rootView.findViewById(id);
      if (textSales == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new AdapterSalesMaoriAnalysisBinding((LinearLayout) rootView, textCost, textMaori,
          textMaorilv, textName, textPosition, textSales);
    }
    // id still holds the value of the lookup that broke out, and its full resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
