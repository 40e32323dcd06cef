/*
 * Binds the layout_visitctype_head tree: a RelativeLayout root, an ImageView, seven LinearLayouts
 * and six WLBTextViewParent text views, all held in public final fields set once by the private
 * constructor. The inflate overloads create the root and pass it to bind, which finds the fourteen
 * children by id in a fixed order. An instance is built only when every lookup succeeds; the first
 * id that comes back null ends the search and is reported by name in a NullPointerException.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitctypeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ctypeHeadPicture;

  /**
   * The ll fields are containers and the txt fields text views with matching stems. bind finds
   * each one from the root on its own, so neither depends on the other being nested inside it.
   */
  @NonNull
  public final LinearLayout llDebtTotal;

  @NonNull
  public final LinearLayout llNavTitle;

  @NonNull
  public final LinearLayout llSaleLast;

  @NonNull
  public final LinearLayout llStorePhoto;

  @NonNull
  public final LinearLayout llUnarriveNumber;

  @NonNull
  public final LinearLayout llUnarriveView;

  @NonNull
  public final LinearLayout llVisitLast;

  /**
   * Uses the text_ prefix in both field and id, unlike the other five text views, which use txt.
   */
  @NonNull
  public final WLBTextViewParent textCfullname;

  @NonNull
  public final WLBTextViewParent txtDebtTotal;

  @NonNull
  public final WLBTextViewParent txtSaleLastDay;

  @NonNull
  public final WLBTextViewParent txtSaleLastTotal;

  @NonNull
  public final WLBTextViewParent txtUnarriveNumber;

  @NonNull
  public final WLBTextViewParent txtVisitLastDay;

  /**
   * Argument order must match the call in bind. With seven LinearLayout and six WLBTextViewParent
   * parameters, swapping two of one type would compile but bind the wrong view.
   */
  private LayoutVisitctypeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ctypeHeadPicture, @NonNull LinearLayout llDebtTotal,
      @NonNull LinearLayout llNavTitle, @NonNull LinearLayout llSaleLast,
      @NonNull LinearLayout llStorePhoto, @NonNull LinearLayout llUnarriveNumber,
      @NonNull LinearLayout llUnarriveView, @NonNull LinearLayout llVisitLast,
      @NonNull WLBTextViewParent textCfullname, @NonNull WLBTextViewParent txtDebtTotal,
      @NonNull WLBTextViewParent txtSaleLastDay, @NonNull WLBTextViewParent txtSaleLastTotal,
      @NonNull WLBTextViewParent txtUnarriveNumber, @NonNull WLBTextViewParent txtVisitLastDay) {
    this.rootView = rootView;
    this.ctypeHeadPicture = ctypeHeadPicture;
    this.llDebtTotal = llDebtTotal;
    this.llNavTitle = llNavTitle;
    this.llSaleLast = llSaleLast;
    this.llStorePhoto = llStorePhoto;
    this.llUnarriveNumber = llUnarriveNumber;
    this.llUnarriveView = llUnarriveView;
    this.llVisitLast = llVisitLast;
    this.textCfullname = textCfullname;
    this.txtDebtTotal = txtDebtTotal;
    this.txtSaleLastDay = txtSaleLastDay;
    this.txtSaleLastTotal = txtSaleLastTotal;
    this.txtUnarriveNumber = txtUnarriveNumber;
    this.txtVisitLastDay = txtVisitLastDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitctypeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no container layout params, left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitctypeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. Attaching happens in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_visitctype_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitctypeHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // A break here jumps past the return to the throw. With ll_sale_last and txt_debt_total both
    // missing, ll_sale_last is reported, because it is searched first and the later lookups never
    // run.
    missingId: {
      id = R.id.ctype_head_picture;
      // Assignment to the declared type casts the generic findViewById result, so a view of
      // another class with this id throws ClassCastException, not the missing-view error.
      ImageView ctypeHeadPicture = rootView.findViewById(id);
      if (ctypeHeadPicture == null) {
        break missingId;
      }

      id = R.id.ll_debt_total;
      LinearLayout llDebtTotal = rootView.findViewById(id);
      if (llDebtTotal == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayout llNavTitle = rootView.findViewById(id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.ll_sale_last;
      LinearLayout llSaleLast = rootView.findViewById(id);
      if (llSaleLast == null) {
        break missingId;
      }

      id = R.id.ll_store_photo;
      LinearLayout llStorePhoto = rootView.findViewById(id);
      if (llStorePhoto == null) {
        break missingId;
      }

      id = R.id.ll_unarrive_number;
      LinearLayout llUnarriveNumber = rootView.findViewById(id);
      if (llUnarriveNumber == null) {
        break missingId;
      }

      id = R.id.ll_unarrive_view;
      LinearLayout llUnarriveView = rootView.findViewById(id);
      if (llUnarriveView == null) {
        break missingId;
      }

      id = R.id.ll_visit_last;
      LinearLayout llVisitLast = rootView.findViewById(id);
      if (llVisitLast == null) {
        break missingId;
      }

      id = R.id.text_cfullname;
      WLBTextViewParent textCfullname = rootView.findViewById(id);
      if (textCfullname == null) {
        break missingId;
      }

      id = R.id.txt_debt_total;
      WLBTextViewParent txtDebtTotal = rootView.findViewById(id);
      if (txtDebtTotal == null) {
        break missingId;
      }

      id = R.id.txt_sale_last_day;
      WLBTextViewParent txtSaleLastDay = rootView.findViewById(id);
      if (txtSaleLastDay == null) {
        break missingId;
      }

      id = R.id.txt_sale_last_total;
      WLBTextViewParent txtSaleLastTotal = rootView.findViewById(id);
      if (txtSaleLastTotal == null) {
        break missingId;
      }

      id = R.id.txt_unarrive_number;
      WLBTextViewParent txtUnarriveNumber = rootView.findViewById(id);
      if (txtUnarriveNumber == null) {
        break missingId;
      }

      id = R.id.txt_visit_last_day;
      WLBTextViewParent txtVisitLastDay = rootView.findViewById(id);
      if (txtVisitLastDay == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast fails after all fourteen children
      // were found.
      return new LayoutVisitctypeHeadBinding((RelativeLayout) rootView, ctypeHeadPicture,
          llDebtTotal, llNavTitle, llSaleLast, llStorePhoto, llUnarriveNumber, llUnarriveView,
          llVisitLast, textCfullname, txtDebtTotal, txtSaleLastDay, txtSaleLastTotal,
          txtUnarriveNumber, txtVisitLastDay);
    }
    // Reached only through a break; getResourceName renders the failed id as package:type/entry so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
