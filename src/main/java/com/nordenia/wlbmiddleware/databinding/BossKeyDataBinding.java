/*
 * Gives typed access to the views of the boss_key_data layout, whose root is a RelativeLayout. It
 * holds two LinearLayouts, a ProgressBar and four TextViews. The inflate overloads create the
 * layout and pass its root to bind. bind finds each child by id in a fixed order and constructs
 * the holder only when all seven exist; otherwise it throws naming the first id it could not find.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class BossKeyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearClientDebt;

  @NonNull
  public final LinearLayout linearSupplyDebt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtClientDebt;

  @NonNull
  public final TextView txtMoneyLeft;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSupplyDebet;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private BossKeyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearClientDebt, @NonNull LinearLayout linearSupplyDebt,
      @NonNull ProgressBar progressBar, @NonNull TextView txtClientDebt,
      @NonNull TextView txtMoneyLeft, @NonNull TextView txtName, @NonNull TextView txtSupplyDebet) {
    this.rootView = rootView;
    this.linearClientDebt = linearClientDebt;
    this.linearSupplyDebt = linearSupplyDebt;
    this.progressBar = progressBar;
    this.txtClientDebt = txtClientDebt;
    this.txtMoneyLeft = txtMoneyLeft;
    this.txtName = txtName;
    this.txtSupplyDebet = txtSupplyDebet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BossKeyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BossKeyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false attach flag lets the inflater derive layout params while
    // still returning the layout root itself.
    View root = inflater.inflate(R.layout.boss_key_data, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BossKeyDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches only within this root. The same id may also appear in other layouts
      // without conflict, and id keeps the current target so that a break names it.
      id = R.id.linear_client_debt;
      LinearLayout linearClientDebt = rootView.findViewById(id);
      if (linearClientDebt == null) {
        break missingId;
      }

      id = R.id.linear_supply_debt;
      LinearLayout linearSupplyDebt = rootView.findViewById(id);
      if (linearSupplyDebt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Cast on assignment, so a view with this id must be a ProgressBar, or ClassCastException is
      // thrown instead of the missing-view message.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_client_debt;
      TextView txtClientDebt = rootView.findViewById(id);
      if (txtClientDebt == null) {
        break missingId;
      }

      id = R.id.txt_money_left;
      TextView txtMoneyLeft = rootView.findViewById(id);
      if (txtMoneyLeft == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_supply_debet;
      TextView txtSupplyDebet = rootView.findViewById(id);
      if (txtSupplyDebet == null) {
        break missingId;
      }

      // The layout's outermost element must be a RelativeLayout for this cast to succeed.
      return new BossKeyDataBinding((RelativeLayout) rootView, linearClientDebt, linearSupplyDebt,
          progressBar, txtClientDebt, txtMoneyLeft, txtName, txtSupplyDebet);
    }
    // For example, with both LinearLayouts and the ProgressBar found but txt_client_debt missing,
    // the message ends with the package-qualified name ending in id/txt_client_debt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
