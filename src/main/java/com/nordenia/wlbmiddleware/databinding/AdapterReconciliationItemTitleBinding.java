/*
 * Holds typed references to the sixteen child views of the adapter_reconciliation_item_title
 * layout. The inflate overloads create that layout and pass its root to bind. bind resolves each
 * id in declaration order, reports the first absent one through an exception, and otherwise hands
 * all references to the private constructor. getRoot then returns the root view given to bind.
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

import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterReconciliationItemTitleBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final WLBTextViewDark curTotal;

  @NonNull
  public final WLBTextViewDark endTotal;

  @NonNull
  public final WLBBigDivide listDiv;

  @NonNull
  public final WLBTextViewDark preTotal;

  @NonNull
  public final WLBTextViewParent textCompanyName;

  @NonNull
  public final LinearLayout titleTotal;

  @NonNull
  public final WLBTextViewDark tvAllTotal;

  @NonNull
  public final WLBTextViewDark tvCheckCount;

  @NonNull
  public final WLBTextViewDark tvCheckTotal;

  @NonNull
  public final WLBTextViewDark tvDate;

  @NonNull
  public final WLBTextViewParent tvFullname;

  /**
   * Declared as the platform TextView rather than one of the custom text classes, so any TextView
   * subclass under R.id.tvPrompt passes the lookup.
   */
  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final WLBTextViewDark tvUnSettleTotal;

  @NonNull
  public final LinearLayout unSettleTotalLayout;

  /**
   * Only bind calls this, after checking each argument for null, so every field is non-null once
   * the object exists.
   */
  private AdapterReconciliationItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout companyLayout,
      @NonNull WLBTextViewDark curTotal, @NonNull WLBTextViewDark endTotal,
      @NonNull WLBBigDivide listDiv, @NonNull WLBTextViewDark preTotal,
      @NonNull WLBTextViewParent textCompanyName, @NonNull LinearLayout titleTotal,
      @NonNull WLBTextViewDark tvAllTotal, @NonNull WLBTextViewDark tvCheckCount,
      @NonNull WLBTextViewDark tvCheckTotal, @NonNull WLBTextViewDark tvDate,
      @NonNull WLBTextViewParent tvFullname, @NonNull TextView tvPrompt,
      @NonNull WLBTextViewDark tvUnSettleTotal, @NonNull LinearLayout unSettleTotalLayout) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.companyLayout = companyLayout;
    this.curTotal = curTotal;
    this.endTotal = endTotal;
    this.listDiv = listDiv;
    this.preTotal = preTotal;
    this.textCompanyName = textCompanyName;
    this.titleTotal = titleTotal;
    this.tvAllTotal = tvAllTotal;
    this.tvCheckCount = tvCheckCount;
    this.tvCheckTotal = tvCheckTotal;
    this.tvDate = tvDate;
    this.tvFullname = tvFullname;
    this.tvPrompt = tvPrompt;
    this.tvUnSettleTotal = tvUnSettleTotal;
    this.unSettleTotalLayout = unSettleTotalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReconciliationItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to derive layout params during inflation. Attaching happens afterwards
   * through addView, so passing true with a null parent fails with NullPointerException at that
   * call.
   */
  @NonNull
  public static AdapterReconciliationItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_reconciliation_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are resolved from checkLayout through unSettleTotalLayout; when several are missing,
   * only the earliest in that order is named in the exception.
   */
  @NonNull
  public static AdapterReconciliationItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from anywhere in this block jumps past the return to the error path, leaving id set
    // to the lookup that came back null.
    missingId: {
      id = R.id.checkLayout;
      // The assignment casts the generic findViewById result, so an existing view of an
      // incompatible class throws ClassCastException before the null check runs.
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.curTotal;
      WLBTextViewDark curTotal = rootView.findViewById(id);
      if (curTotal == null) {
        break missingId;
      }

      id = R.id.endTotal;
      WLBTextViewDark endTotal = rootView.findViewById(id);
      if (endTotal == null) {
        break missingId;
      }

      id = R.id.listDiv;
      WLBBigDivide listDiv = rootView.findViewById(id);
      if (listDiv == null) {
        break missingId;
      }

      id = R.id.preTotal;
      WLBTextViewDark preTotal = rootView.findViewById(id);
      if (preTotal == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      WLBTextViewParent textCompanyName = rootView.findViewById(id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.titleTotal;
      LinearLayout titleTotal = rootView.findViewById(id);
      if (titleTotal == null) {
        break missingId;
      }

      id = R.id.tvAllTotal;
      WLBTextViewDark tvAllTotal = rootView.findViewById(id);
      if (tvAllTotal == null) {
        break missingId;
      }

      id = R.id.tvCheckCount;
      WLBTextViewDark tvCheckCount = rootView.findViewById(id);
      if (tvCheckCount == null) {
        break missingId;
      }

      id = R.id.tvCheckTotal;
      WLBTextViewDark tvCheckTotal = rootView.findViewById(id);
      if (tvCheckTotal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      WLBTextViewDark tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFullname;
      WLBTextViewParent tvFullname = rootView.findViewById(id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvUnSettleTotal;
      WLBTextViewDark tvUnSettleTotal = rootView.findViewById(id);
      if (tvUnSettleTotal == null) {
        break missingId;
      }

      id = R.id.unSettleTotalLayout;
      LinearLayout unSettleTotalLayout = rootView.findViewById(id);
      if (unSettleTotalLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails after all lookups succeeded.
      return new AdapterReconciliationItemTitleBinding((LinearLayout) rootView, checkLayout,
          companyLayout, curTotal, endTotal, listDiv, preTotal, textCompanyName, titleTotal,
          tvAllTotal, tvCheckCount, tvCheckTotal, tvDate, tvFullname, tvPrompt, tvUnSettleTotal,
          unSettleTotalLayout);
    }
    // getResourceName gives the package:type/entry name; a missing tvDate, for instance, produces
    // a message ending in ":id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
