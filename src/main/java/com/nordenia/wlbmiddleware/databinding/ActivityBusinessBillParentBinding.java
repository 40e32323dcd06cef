/*
 * Binds the views of the activity_business_bill_parent layout to typed final fields, so callers
 * reach each widget without doing their own lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and hand the new root to bind, or they call bind
 * directly on a view tree they already have. bind looks up every required id under the root. It
 * then either passes all the views to the private constructor or throws, naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ListViewForScrollView;

/**
 * Every field is final and set once in the private constructor, so inflate and bind are the only
 * ways to get an instance, and it never changes afterwards.
 */
public final class ActivityBusinessBillParentBinding implements ViewBinding {
  /**
   * The same view object that bind was called on, cast to LinearLayout there, kept private and
   * handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by an id named like the layout, but it is a ScrollView inside the LinearLayout root,
   * not the root itself; a ScrollView root would fail the LinearLayout cast in bind.
   */
  @NonNull
  public final ScrollView activityBusinessBillParent;

  @NonNull
  public final Button btnAddPType;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnScanAddPType;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgAtype;

  @NonNull
  public final ImageView imgBtype;

  @NonNull
  public final ImageView imgKtype;

  @NonNull
  public final TextView labelAtotal;

  @NonNull
  public final TextView labelAtotalY;

  @NonNull
  public final TextView labelAtype;

  @NonNull
  public final TextView labelBtype;

  @NonNull
  public final TextView labelKtype;

  @NonNull
  public final TextView labelQtySum;

  @NonNull
  public final TextView labelSalePType;

  @NonNull
  public final TextView labelTotalSum;

  /**
   * findViewById's generic result is cast on assignment, so the layout must declare this class (or
   * a subclass) for listview_detail, or bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final ListViewForScrollView listviewDetail;

  /**
   * Unlike the other ll-prefixed fields, this one is a RelativeLayout, so the view under ll_ATotal
   * must be of that type.
   */
  @NonNull
  public final RelativeLayout llATotal;

  @NonNull
  public final LinearLayout llAType;

  @NonNull
  public final LinearLayout llAddPType;

  @NonNull
  public final LinearLayout llBType;

  @NonNull
  public final LinearLayout llKType;

  @NonNull
  public final LinearLayout llSalePType;

  @NonNull
  public final LinearLayout llScrollview;

  /**
   * Unlike textViewAType and its siblings, this one is an EditText, so its text can be edited
   * rather than only shown.
   */
  @NonNull
  public final EditText textViewATotal;

  @NonNull
  public final TextView textViewAType;

  @NonNull
  public final TextView textViewBType;

  @NonNull
  public final TextView textViewKType;

  /**
   * Private so that instances come only from bind, which guarantees that each argument is a
   * non-null view found under rootView; the parameters follow the lookup order in bind.
   */
  private ActivityBusinessBillParentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView activityBusinessBillParent, @NonNull Button btnAddPType,
      @NonNull Button btnNext, @NonNull Button btnScanAddPType, @NonNull LinearLayout content,
      @NonNull ImageView imgAtype, @NonNull ImageView imgBtype, @NonNull ImageView imgKtype,
      @NonNull TextView labelAtotal, @NonNull TextView labelAtotalY, @NonNull TextView labelAtype,
      @NonNull TextView labelBtype, @NonNull TextView labelKtype, @NonNull TextView labelQtySum,
      @NonNull TextView labelSalePType, @NonNull TextView labelTotalSum,
      @NonNull ListViewForScrollView listviewDetail, @NonNull RelativeLayout llATotal,
      @NonNull LinearLayout llAType, @NonNull LinearLayout llAddPType, @NonNull LinearLayout llBType,
      @NonNull LinearLayout llKType, @NonNull LinearLayout llSalePType,
      @NonNull LinearLayout llScrollview, @NonNull EditText textViewATotal,
      @NonNull TextView textViewAType, @NonNull TextView textViewBType,
      @NonNull TextView textViewKType) {
    this.rootView = rootView;
    this.activityBusinessBillParent = activityBusinessBillParent;
    this.btnAddPType = btnAddPType;
    this.btnNext = btnNext;
    this.btnScanAddPType = btnScanAddPType;
    this.content = content;
    this.imgAtype = imgAtype;
    this.imgBtype = imgBtype;
    this.imgKtype = imgKtype;
    this.labelAtotal = labelAtotal;
    this.labelAtotalY = labelAtotalY;
    this.labelAtype = labelAtype;
    this.labelBtype = labelBtype;
    this.labelKtype = labelKtype;
    this.labelQtySum = labelQtySum;
    this.labelSalePType = labelSalePType;
    this.labelTotalSum = labelTotalSum;
    this.listviewDetail = listviewDetail;
    this.llATotal = llATotal;
    this.llAType = llAType;
    this.llAddPType = llAddPType;
    this.llBType = llBType;
    this.llKType = llKType;
    this.llSalePType = llSalePType;
    this.llScrollview = llScrollview;
    this.textViewATotal = textViewATotal;
    this.textViewAType = textViewAType;
    this.textViewBType = textViewBType;
    this.textViewKType = textViewKType;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast to use
   * the root as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached; the caller must attach it.
   */
  @NonNull
  public static ActivityBusinessBillParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params even though the
   * view is not attached at that point; parent must be non-null whenever attachToParent is true,
   * because it is then dereferenced to add the view.
   */
  @NonNull
  public static ActivityBusinessBillParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches in a separate step, so the returned value is the inflated
    // layout root itself rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_business_bill_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing it throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may be nested at any depth.
   * Throws NullPointerException if any of the 28 required ids is absent, and ClassCastException if
   * a found view does not match its field's type or the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityBusinessBillParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the failing id, instead of repeating the throw after every check.
    missingId: {
      id = R.id.activity_business_bill_parent;
      ScrollView activityBusinessBillParent = rootView.findViewById(id);
      if (activityBusinessBillParent == null) {
        break missingId;
      }

      // Example: if btn_AddPType and btnNext are both absent, the break here fires first and
      // btn_AddPType is the id reported; btnNext is never looked up.
      id = R.id.btn_AddPType;
      Button btnAddPType = rootView.findViewById(id);
      if (btnAddPType == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_Scan_AddPType;
      Button btnScanAddPType = rootView.findViewById(id);
      if (btnScanAddPType == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_atype;
      ImageView imgAtype = rootView.findViewById(id);
      if (imgAtype == null) {
        break missingId;
      }

      id = R.id.img_btype;
      ImageView imgBtype = rootView.findViewById(id);
      if (imgBtype == null) {
        break missingId;
      }

      id = R.id.img_ktype;
      ImageView imgKtype = rootView.findViewById(id);
      if (imgKtype == null) {
        break missingId;
      }

      id = R.id.label_atotal;
      TextView labelAtotal = rootView.findViewById(id);
      if (labelAtotal == null) {
        break missingId;
      }

      id = R.id.label_atotal_y;
      TextView labelAtotalY = rootView.findViewById(id);
      if (labelAtotalY == null) {
        break missingId;
      }

      id = R.id.label_atype;
      TextView labelAtype = rootView.findViewById(id);
      if (labelAtype == null) {
        break missingId;
      }

      id = R.id.label_btype;
      TextView labelBtype = rootView.findViewById(id);
      if (labelBtype == null) {
        break missingId;
      }

      id = R.id.label_ktype;
      TextView labelKtype = rootView.findViewById(id);
      if (labelKtype == null) {
        break missingId;
      }

      id = R.id.label_QtySum;
      TextView labelQtySum = rootView.findViewById(id);
      if (labelQtySum == null) {
        break missingId;
      }

      id = R.id.label_SalePType;
      TextView labelSalePType = rootView.findViewById(id);
      if (labelSalePType == null) {
        break missingId;
      }

      id = R.id.label_TotalSum;
      TextView labelTotalSum = rootView.findViewById(id);
      if (labelTotalSum == null) {
        break missingId;
      }

      id = R.id.listview_detail;
      ListViewForScrollView listviewDetail = rootView.findViewById(id);
      if (listviewDetail == null) {
        break missingId;
      }

      id = R.id.ll_ATotal;
      RelativeLayout llATotal = rootView.findViewById(id);
      if (llATotal == null) {
        break missingId;
      }

      id = R.id.ll_AType;
      LinearLayout llAType = rootView.findViewById(id);
      if (llAType == null) {
        break missingId;
      }

      id = R.id.ll_AddPType;
      LinearLayout llAddPType = rootView.findViewById(id);
      if (llAddPType == null) {
        break missingId;
      }

      id = R.id.ll_BType;
      LinearLayout llBType = rootView.findViewById(id);
      if (llBType == null) {
        break missingId;
      }

      id = R.id.ll_KType;
      LinearLayout llKType = rootView.findViewById(id);
      if (llKType == null) {
        break missingId;
      }

      id = R.id.ll_SalePType;
      LinearLayout llSalePType = rootView.findViewById(id);
      if (llSalePType == null) {
        break missingId;
      }

      id = R.id.ll_scrollview;
      LinearLayout llScrollview = rootView.findViewById(id);
      if (llScrollview == null) {
        break missingId;
      }

      id = R.id.textView_ATotal;
      EditText textViewATotal = rootView.findViewById(id);
      if (textViewATotal == null) {
        break missingId;
      }

      id = R.id.textView_AType;
      TextView textViewAType = rootView.findViewById(id);
      if (textViewAType == null) {
        break missingId;
      }

      id = R.id.textView_BType;
      TextView textViewBType = rootView.findViewById(id);
      if (textViewBType == null) {
        break missingId;
      }

      id = R.id.textView_KType;
      TextView textViewKType = rootView.findViewById(id);
      if (textViewKType == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root cast is checked here, after the id
      // checks, so a wrong root type shows up as ClassCastException and not as a missing-id error.
      return new ActivityBusinessBillParentBinding((LinearLayout) rootView,
          activityBusinessBillParent, btnAddPType, btnNext, btnScanAddPType, content, imgAtype,
          imgBtype, imgKtype, labelAtotal, labelAtotalY, labelAtype, labelBtype, labelKtype,
          labelQtySum, labelSalePType, labelTotalSum, listviewDetail, llATotal, llAType, llAddPType,
          llBType, llKType, llSalePType, llScrollview, textViewATotal, textViewAType, textViewBType,
          textViewKType);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing view, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
