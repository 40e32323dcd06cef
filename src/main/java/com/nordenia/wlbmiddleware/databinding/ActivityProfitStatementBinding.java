/*
 * Binds four child views of R.layout.activity_profit_statement to typed fields. inflate builds the
 * tree, and bind finds an ImageView, a RecyclerView, a LinearLayout and a TextView by ID, throwing
 * at the first that is missing. The root must be a LinearLayout, because bind casts it before
 * calling the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityProfitStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profitStatementImgArrow;

  @NonNull
  public final RecyclerView profitStatementList;

  @NonNull
  public final LinearLayout profitStatementLlType;

  @NonNull
  public final TextView profitStatementTxtSelectType;

  private ActivityProfitStatementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profitStatementImgArrow, @NonNull RecyclerView profitStatementList,
      @NonNull LinearLayout profitStatementLlType,
      @NonNull TextView profitStatementTxtSelectType) {
    this.rootView = rootView;
    this.profitStatementImgArrow = profitStatementImgArrow;
    this.profitStatementList = profitStatementList;
    this.profitStatementLlType = profitStatementLlType;
    this.profitStatementTxtSelectType = profitStatementTxtSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfitStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityProfitStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_profit_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfitStatementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a check breaks out, id names that view;
      // with every view present except the TextView, the error names
      // profit_statement_txt_select_type.
      id = R.id.profit_statement_img_arrow;
      ImageView profitStatementImgArrow = rootView.findViewById(id);
      if (profitStatementImgArrow == null) {
        break missingId;
      }

      id = R.id.profit_statement_list;
      RecyclerView profitStatementList = rootView.findViewById(id);
      if (profitStatementList == null) {
        break missingId;
      }

      id = R.id.profit_statement_ll_type;
      LinearLayout profitStatementLlType = rootView.findViewById(id);
      if (profitStatementLlType == null) {
        break missingId;
      }

      id = R.id.profit_statement_txt_select_type;
      TextView profitStatementTxtSelectType = rootView.findViewById(id);
      if (profitStatementTxtSelectType == null) {
        break missingId;
      }

      return new ActivityProfitStatementBinding((LinearLayout) rootView, profitStatementImgArrow,
          profitStatementList, profitStatementLlType, profitStatementTxtSelectType);
    }
    // Reached only after a break; the resource name of the failing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
