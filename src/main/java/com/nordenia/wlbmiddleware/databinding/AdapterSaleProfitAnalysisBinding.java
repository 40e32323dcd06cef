/*
 * Binds the adapter_sale_profit_analysis row: a LinearLayout root holding a bottom view, two
 * custom text views and five TextViews, exposed as public final fields. Both inflate overloads
 * create the tree detached, attach it only when attachToParent is true, and pass it to bind. bind
 * looks up eight ids one by one, keeps the id being tried in a local, and either builds the
 * binding or throws naming the first id that was absent. Callers set text on the fields; the
 * instance holds no other state.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

public final class AdapterSaleProfitAnalysisBinding implements ViewBinding {
  /**
   * The cast in bind gives this its type, so a root of any other class throws ClassCastException
   * once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final WLBTextViewLess textType;

  /**
   * Assigned from the generic findViewById in bind, so a view of the wrong class with this id
   * throws ClassCastException during bind.
   */
  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtIncome;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtProfitRate;

  private AdapterSaleProfitAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull WLBTextViewDark textFullName,
      @NonNull TextView textPosition, @NonNull WLBTextViewLess textType, @NonNull TextView txtCost,
      @NonNull TextView txtIncome, @NonNull TextView txtProfit, @NonNull TextView txtProfitRate) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textType = textType;
    this.txtCost = txtCost;
    this.txtIncome = txtIncome;
    this.txtProfit = txtProfit;
    this.txtProfitRate = txtProfitRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSaleProfitAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSaleProfitAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; attaching is deferred so the inflater
    // returns the row root.
    View root = inflater.inflate(R.layout.adapter_sale_profit_analysis, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSaleProfitAnalysisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Checks run top to bottom, and id is overwritten before each lookup, so at a break it holds
      // exactly the missing id.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewLess textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtIncome;
      TextView txtIncome = rootView.findViewById(id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txtProfit;
      TextView txtProfit = rootView.findViewById(id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txtProfitRate;
      TextView txtProfitRate = rootView.findViewById(id);
      if (txtProfitRate == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups was null.
      return new AdapterSaleProfitAnalysisBinding((LinearLayout) rootView, bottomView, textFullName,
          textPosition, textType, txtCost, txtIncome, txtProfit, txtProfitRate);
    }
    // Example: a row without txtProfitRate passes seven checks, breaks on the last, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
