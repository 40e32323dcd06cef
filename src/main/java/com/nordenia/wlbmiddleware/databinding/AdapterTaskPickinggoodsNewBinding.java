/*
 * Binds the adapter_task_pickinggoods_new layout to a root LinearLayout and seventeen required
 * children: six WLBButtonParent buttons, one ImageView, two LinearLayouts and eight
 * WLBTextViewParent text views. Creation runs inflate, then bind, then the private constructor,
 * and both inflate overloads end in bind. bind fetches each child by id in a fixed sequence and
 * stops at the first one that findViewById cannot find, reporting that id's resource name in a
 * NullPointerException. A returned instance holds a reference to every child and to the root, and
 * getRoot hands out that root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Only bind can construct an instance, and it does so after all seventeen lookups succeed, so no
 * field of a live binding is null.
 */
public final class AdapterTaskPickinggoodsNewBinding implements ViewBinding {
  /**
   * Holds the root given to bind. It is the value getRoot returns, and not one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnAddPicking;

  @NonNull
  public final WLBButtonParent btnBillCount;

  @NonNull
  public final WLBButtonParent btnGoPick;

  @NonNull
  public final WLBButtonParent btnPickingState;

  @NonNull
  public final WLBButtonParent btnPrintPickLabel;

  @NonNull
  public final WLBButtonParent btnRemovePicking;

  /**
   * Typed as a plain ImageView, unlike the other children, which are WLBButtonParent, LinearLayout
   * or WLBTextViewParent. Changing the layout element's type means changing this field, the
   * constructor parameter and the lookup together.
   */
  @NonNull
  public final ImageView imgHurryUp;

  @NonNull
  public final LinearLayout llAddPicking;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final WLBTextViewParent txtBCFullName;

  @NonNull
  public final WLBTextViewParent txtDisLineName;

  @NonNull
  public final WLBTextViewParent txtGPFullName;

  @NonNull
  public final WLBTextViewParent txtKFullName;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtPickTaskNumber;

  @NonNull
  public final WLBTextViewParent txtSummary;

  @NonNull
  public final WLBTextViewParent txtVariety;

  private AdapterTaskPickinggoodsNewBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnAddPicking, @NonNull WLBButtonParent btnBillCount,
      @NonNull WLBButtonParent btnGoPick, @NonNull WLBButtonParent btnPickingState,
      @NonNull WLBButtonParent btnPrintPickLabel, @NonNull WLBButtonParent btnRemovePicking,
      @NonNull ImageView imgHurryUp, @NonNull LinearLayout llAddPicking,
      @NonNull LinearLayout llSummary, @NonNull WLBTextViewParent txtBCFullName,
      @NonNull WLBTextViewParent txtDisLineName, @NonNull WLBTextViewParent txtGPFullName,
      @NonNull WLBTextViewParent txtKFullName, @NonNull WLBTextViewParent txtNum,
      @NonNull WLBTextViewParent txtPickTaskNumber, @NonNull WLBTextViewParent txtSummary,
      @NonNull WLBTextViewParent txtVariety) {
    this.rootView = rootView;
    this.btnAddPicking = btnAddPicking;
    this.btnBillCount = btnBillCount;
    this.btnGoPick = btnGoPick;
    this.btnPickingState = btnPickingState;
    this.btnPrintPickLabel = btnPrintPickLabel;
    this.btnRemovePicking = btnRemovePicking;
    this.imgHurryUp = imgHurryUp;
    this.llAddPicking = llAddPicking;
    this.llSummary = llSummary;
    this.txtBCFullName = txtBCFullName;
    this.txtDisLineName = txtDisLineName;
    this.txtGPFullName = txtGPFullName;
    this.txtKFullName = txtKFullName;
    this.txtNum = txtNum;
    this.txtPickTaskNumber = txtPickTaskNumber;
    this.txtSummary = txtSummary;
    this.txtVariety = txtVariety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTaskPickinggoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTaskPickinggoodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is the literal false. A non-null parent still lets
    // LayoutInflater create matching layout params for the root before any attach.
    View root = inflater.inflate(R.layout.adapter_task_pickinggoods_new, parent, false);
    // When true, the root is appended as the last child of parent; a null parent here fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers that inflated the view themselves. Any missing child is
    // therefore reported the same way on both paths.
    return bind(root);
  }

  @NonNull
  public static AdapterTaskPickinggoodsNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, the earlier view in that search is the one bound.
      id = R.id.btnAddPicking;
      WLBButtonParent btnAddPicking = rootView.findViewById(id);
      if (btnAddPicking == null) {
        break missingId;
      }

      id = R.id.btnBillCount;
      WLBButtonParent btnBillCount = rootView.findViewById(id);
      if (btnBillCount == null) {
        break missingId;
      }

      id = R.id.btnGoPick;
      WLBButtonParent btnGoPick = rootView.findViewById(id);
      if (btnGoPick == null) {
        break missingId;
      }

      id = R.id.btnPickingState;
      WLBButtonParent btnPickingState = rootView.findViewById(id);
      if (btnPickingState == null) {
        break missingId;
      }

      id = R.id.btnPrintPickLabel;
      WLBButtonParent btnPrintPickLabel = rootView.findViewById(id);
      if (btnPrintPickLabel == null) {
        break missingId;
      }

      id = R.id.btnRemovePicking;
      WLBButtonParent btnRemovePicking = rootView.findViewById(id);
      if (btnRemovePicking == null) {
        break missingId;
      }

      // A failure at this step means all six button lookups above succeeded, since they run first.
      id = R.id.imgHurryUp;
      ImageView imgHurryUp = rootView.findViewById(id);
      if (imgHurryUp == null) {
        break missingId;
      }

      id = R.id.llAddPicking;
      LinearLayout llAddPicking = rootView.findViewById(id);
      if (llAddPicking == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayout llSummary = rootView.findViewById(id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.txtBCFullName;
      WLBTextViewParent txtBCFullName = rootView.findViewById(id);
      if (txtBCFullName == null) {
        break missingId;
      }

      id = R.id.txtDisLineName;
      WLBTextViewParent txtDisLineName = rootView.findViewById(id);
      if (txtDisLineName == null) {
        break missingId;
      }

      id = R.id.txtGPFullName;
      WLBTextViewParent txtGPFullName = rootView.findViewById(id);
      if (txtGPFullName == null) {
        break missingId;
      }

      id = R.id.txtKFullName;
      WLBTextViewParent txtKFullName = rootView.findViewById(id);
      if (txtKFullName == null) {
        break missingId;
      }

      // This id is written in snake case while its neighbours use camel case. The field is still
      // txtNum, so the field name cannot be used to guess the id spelling when the layout is
      // edited.
      id = R.id.txt_num;
      WLBTextViewParent txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtPickTaskNumber;
      WLBTextViewParent txtPickTaskNumber = rootView.findViewById(id);
      if (txtPickTaskNumber == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      WLBTextViewParent txtSummary = rootView.findViewById(id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtVariety;
      WLBTextViewParent txtVariety = rootView.findViewById(id);
      if (txtVariety == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Because the cast comes
      // after all lookups, a wrong root type surfaces as ClassCastException only when every child
      // was found.
      return new AdapterTaskPickinggoodsNewBinding((LinearLayout) rootView, btnAddPicking,
          btnBillCount, btnGoPick, btnPickingState, btnPrintPickLabel, btnRemovePicking, imgHurryUp,
          llAddPicking, llSummary, txtBCFullName, txtDisLineName, txtGPFullName, txtKFullName,
          txtNum, txtPickTaskNumber, txtSummary, txtVariety);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // getResourceName would itself throw Resources.NotFoundException if that id had no entry in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the resource name, for example "Missing required view
    // with ID: " followed by the package, "id/" and txtVariety.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
