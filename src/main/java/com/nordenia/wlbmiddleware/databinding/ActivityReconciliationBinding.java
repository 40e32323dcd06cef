/*
 * Binds the reconciliation layout's views to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * finds each of thirteen child views by id in a fixed order and builds the binding only when all
 * of them are present. The root must be a LinearLayout and is returned by getRoot. A binding holds
 * references only; it neither copies nor updates any view state.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityReconciliationBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor to a view found under rootView, so
   * it is the same object the layout displays.
   */
  @NonNull
  public final WLBTextViewParent allTotal;

  @NonNull
  public final WLBButton btnShare;

  @NonNull
  public final WLBTextViewParent curTotal;

  @NonNull
  public final WLBChooseDateView dateView;

  @NonNull
  public final CheckBox detailCheck;

  @NonNull
  public final WLBTextViewParent endTotal;

  @NonNull
  public final WLBDivide listDiv;

  @NonNull
  public final LinearLayout llTopBalance;

  @NonNull
  public final LinearLayout llTopUnSettleBill;

  @NonNull
  public final WLBTextViewParent preTotal;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CheckBox unSettleBillCheck;

  @NonNull
  public final WLBTextViewParent unSettleTotal;

  /**
   * Private so that every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityReconciliationBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent allTotal, @NonNull WLBButton btnShare,
      @NonNull WLBTextViewParent curTotal, @NonNull WLBChooseDateView dateView,
      @NonNull CheckBox detailCheck, @NonNull WLBTextViewParent endTotal,
      @NonNull WLBDivide listDiv, @NonNull LinearLayout llTopBalance,
      @NonNull LinearLayout llTopUnSettleBill, @NonNull WLBTextViewParent preTotal,
      @NonNull RecyclerView recycleView, @NonNull CheckBox unSettleBillCheck,
      @NonNull WLBTextViewParent unSettleTotal) {
    this.rootView = rootView;
    this.allTotal = allTotal;
    this.btnShare = btnShare;
    this.curTotal = curTotal;
    this.dateView = dateView;
    this.detailCheck = detailCheck;
    this.endTotal = endTotal;
    this.listDiv = listDiv;
    this.llTopBalance = llTopBalance;
    this.llTopUnSettleBill = llTopUnSettleBill;
    this.preTotal = preTotal;
    this.recycleView = recycleView;
    this.unSettleBillCheck = unSettleBillCheck;
    this.unSettleTotal = unSettleTotal;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityReconciliationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. A non-null parent still supplies layout
   * params for the root, and attaching is done here with addView, so bind receives the layout's
   * own root rather than parent. When attachToParent is true, parent is dereferenced and must not
   * be null.
   */
  @NonNull
  public static ActivityReconciliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reconciliation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, not only a root inflated here. The first
   * id found missing is the one reported: if both btnShare and curTotal are absent, the message
   * names btnShare.
   */
  @NonNull
  public static ActivityReconciliationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // findViewById is generic, so each assignment below casts its result. A view with the right id
    // but another class throws ClassCastException rather than being reported as missing.
    missingId: {
      id = R.id.allTotal;
      WLBTextViewParent allTotal = rootView.findViewById(id);
      if (allTotal == null) {
        break missingId;
      }

      id = R.id.btnShare;
      WLBButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.curTotal;
      WLBTextViewParent curTotal = rootView.findViewById(id);
      if (curTotal == null) {
        break missingId;
      }

      id = R.id.dateView;
      WLBChooseDateView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detailCheck;
      CheckBox detailCheck = rootView.findViewById(id);
      if (detailCheck == null) {
        break missingId;
      }

      id = R.id.endTotal;
      WLBTextViewParent endTotal = rootView.findViewById(id);
      if (endTotal == null) {
        break missingId;
      }

      id = R.id.listDiv;
      WLBDivide listDiv = rootView.findViewById(id);
      if (listDiv == null) {
        break missingId;
      }

      id = R.id.llTopBalance;
      LinearLayout llTopBalance = rootView.findViewById(id);
      if (llTopBalance == null) {
        break missingId;
      }

      id = R.id.llTopUnSettleBill;
      LinearLayout llTopUnSettleBill = rootView.findViewById(id);
      if (llTopUnSettleBill == null) {
        break missingId;
      }

      id = R.id.preTotal;
      WLBTextViewParent preTotal = rootView.findViewById(id);
      if (preTotal == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.unSettleBillCheck;
      CheckBox unSettleBillCheck = rootView.findViewById(id);
      if (unSettleBillCheck == null) {
        break missingId;
      }

      id = R.id.unSettleTotal;
      WLBTextViewParent unSettleTotal = rootView.findViewById(id);
      if (unSettleTotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityReconciliationBinding((LinearLayout) rootView, allTotal, btnShare,
          curTotal, dateView, detailCheck, endTotal, listDiv, llTopBalance, llTopUnSettleBill,
          preTotal, recycleView, unSettleBillCheck, unSettleTotal);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
