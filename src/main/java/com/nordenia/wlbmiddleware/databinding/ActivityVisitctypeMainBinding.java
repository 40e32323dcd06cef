/*
 * Wraps the visitctype main layout, whose root is a RelativeLayout. It exposes seven children as
 * final fields: two WLBButtonParent buttons, a WLBEditText, two LinearLayout containers, a
 * WLBTextViewParent and a WLBImageBox. inflate builds the tree from
 * R.layout.activity_visitctype_main and passes the root to bind. bind finds the seven children in
 * a fixed order and either returns a fully filled binding or throws, naming the first id it could
 * not find. getRoot returns the RelativeLayout itself, so callers need no cast.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityVisitctypeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnArrive;

  @NonNull
  public final WLBButtonParent btnLeave;

  @NonNull
  public final WLBEditText edtVisitctypeSummary;

  @NonNull
  public final LinearLayout llBtnArrive;

  @NonNull
  public final LinearLayout llVisitctypeArrive;

  @NonNull
  public final WLBTextViewParent txtVisitctypeArrivetime;

  @NonNull
  public final WLBImageBox visitctypeCheckImgbox;

  /**
   * Parameters follow the field order and bind's lookup order. Adding a child means extending the
   * field, this parameter list, the assignments and bind together.
   */
  private ActivityVisitctypeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnArrive, @NonNull WLBButtonParent btnLeave,
      @NonNull WLBEditText edtVisitctypeSummary, @NonNull LinearLayout llBtnArrive,
      @NonNull LinearLayout llVisitctypeArrive, @NonNull WLBTextViewParent txtVisitctypeArrivetime,
      @NonNull WLBImageBox visitctypeCheckImgbox) {
    this.rootView = rootView;
    this.btnArrive = btnArrive;
    this.btnLeave = btnLeave;
    this.edtVisitctypeSummary = edtVisitctypeSummary;
    this.llBtnArrive = llBtnArrive;
    this.llVisitctypeArrive = llVisitctypeArrive;
    this.txtVisitctypeArrivetime = txtVisitctypeArrivetime;
    this.visitctypeCheckImgbox = visitctypeCheckImgbox;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which matches the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitctypeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a non-null parent only provides layout parameters for
   * the root. addView attaches the root afterwards when attachToParent is set. The one-argument
   * overload passes null and false.
   */
  @NonNull
  public static ActivityVisitctypeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitctype_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_arrive, btn_leave, edt_visitctype_summary, ll_btn_arrive,
   * ll_visitctype_arrive, txt_visitctype_arrivetime, visitctype_check_imgbox. The first absent id
   * stops the search.
   */
  @NonNull
  public static ActivityVisitctypeMainBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error names the view.
    int id;
    missingId: {
      id = R.id.btn_arrive;
      WLBButtonParent btnArrive = rootView.findViewById(id);
      if (btnArrive == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      WLBButtonParent btnLeave = rootView.findViewById(id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.edt_visitctype_summary;
      WLBEditText edtVisitctypeSummary = rootView.findViewById(id);
      if (edtVisitctypeSummary == null) {
        break missingId;
      }

      id = R.id.ll_btn_arrive;
      LinearLayout llBtnArrive = rootView.findViewById(id);
      if (llBtnArrive == null) {
        break missingId;
      }

      id = R.id.ll_visitctype_arrive;
      LinearLayout llVisitctypeArrive = rootView.findViewById(id);
      if (llVisitctypeArrive == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_arrivetime;
      WLBTextViewParent txtVisitctypeArrivetime = rootView.findViewById(id);
      if (txtVisitctypeArrivetime == null) {
        break missingId;
      }

      id = R.id.visitctype_check_imgbox;
      WLBImageBox visitctypeCheckImgbox = rootView.findViewById(id);
      if (visitctypeCheckImgbox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It runs only after all seven
      // lookups succeed, so a wrong root type surfaces as ClassCastException rather than the
      // missing-view error.
      return new ActivityVisitctypeMainBinding((RelativeLayout) rootView, btnArrive, btnLeave,
          edtVisitctypeSummary, llBtnArrive, llVisitctypeArrive, txtVisitctypeArrivetime,
          visitctypeCheckImgbox);
    }
    // Example: a layout lacking only ll_visitctype_arrive passes the first four lookups. The block
    // is then left with id equal to R.id.ll_visitctype_arrive, and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
