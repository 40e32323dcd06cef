/*
 * Binds the activity_positionstate layout to typed fields so callers can reach its row selectors,
 * text views, list and bottom block without doing their own lookups. Callers either inflate the
 * layout here or pass an already inflated root to bind. bind resolves each required id in a fixed
 * order and fails on the first one absent. The bottom block is an included layout: bind builds a
 * separate ActivityPositionstateBottomBinding for it and keeps that as a nested object, so its
 * views are reached through textBottomBreed rather than directly.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Instances hold only references to views that bind has already found, so every public field is
 * non-null for the life of the object.
 */
public final class ActivityPositionstateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup. bind sets it to the root view itself, so it and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityBillEdit;

  @NonNull
  public final WLBRowBySelect gptype;

  @NonNull
  public final LinearLayout llRece;

  @NonNull
  public final WLBRowBySelect ptype;

  @NonNull
  public final RecyclerView recyclerDetails;

  @NonNull
  public final View spliteView1;

  @NonNull
  public final WLBTextViewParent textAddress;

  /**
   * Nested binding for the included bottom layout; that block's position, volume and total views
   * are reached through its fields.
   */
  @NonNull
  public final ActivityPositionstateBottomBinding textBottomBreed;

  @NonNull
  public final WLBTextViewParent textCustom1Title;

  @NonNull
  public final WLBTextViewParent textCustom2Title;

  @NonNull
  public final WLBTextViewParent textType;

  @NonNull
  public final WLBTextViewParent textUnit;

  @NonNull
  public final WLBTextViewParent textUserCode;

  @NonNull
  public final WLBTextViewParent txtBarcode;

  @NonNull
  public final WLBTextViewParent txtPname;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * the fields.
   */
  private ActivityPositionstateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBillEdit, @NonNull WLBRowBySelect gptype,
      @NonNull LinearLayout llRece, @NonNull WLBRowBySelect ptype,
      @NonNull RecyclerView recyclerDetails, @NonNull View spliteView1,
      @NonNull WLBTextViewParent textAddress, @NonNull ActivityPositionstateBottomBinding textBottomBreed,
      @NonNull WLBTextViewParent textCustom1Title, @NonNull WLBTextViewParent textCustom2Title,
      @NonNull WLBTextViewParent textType, @NonNull WLBTextViewParent textUnit,
      @NonNull WLBTextViewParent textUserCode, @NonNull WLBTextViewParent txtBarcode,
      @NonNull WLBTextViewParent txtPname) {
    this.rootView = rootView;
    this.activityBillEdit = activityBillEdit;
    this.gptype = gptype;
    this.llRece = llRece;
    this.ptype = ptype;
    this.recyclerDetails = recyclerDetails;
    this.spliteView1 = spliteView1;
    this.textAddress = textAddress;
    this.textBottomBreed = textBottomBreed;
    this.textCustom1Title = textCustom1Title;
    this.textCustom2Title = textCustom2Title;
    this.textType = textType;
    this.textUnit = textUnit;
    this.textUserCode = textUserCode;
    this.txtBarcode = txtBarcode;
    this.txtPname = txtPname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not applied and the
   * caller must place the view somewhere itself.
   */
  @NonNull
  public static ActivityPositionstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityPositionstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it still supplies layout params for the
    // root while the add is done explicitly below. The returned view is therefore the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_positionstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionstateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is left either by the return at its end or by a break. The code after it
    // only runs when a lookup came back null, and id then still holds the failing id.
    missingId: {
      // Casting the root means a layout whose root is not a LinearLayout fails here with
      // ClassCastException, before any lookup runs.
      LinearLayout activityBillEdit = (LinearLayout) rootView;

      id = R.id.gptype;
      WLBRowBySelect gptype = rootView.findViewById(id);
      if (gptype == null) {
        break missingId;
      }

      id = R.id.ll_rece;
      LinearLayout llRece = rootView.findViewById(id);
      if (llRece == null) {
        break missingId;
      }

      id = R.id.ptype;
      WLBRowBySelect ptype = rootView.findViewById(id);
      if (ptype == null) {
        break missingId;
      }

      id = R.id.recycler_details;
      RecyclerView recyclerDetails = rootView.findViewById(id);
      if (recyclerDetails == null) {
        break missingId;
      }

      id = R.id.spliteView1;
      View spliteView1 = rootView.findViewById(id);
      if (spliteView1 == null) {
        break missingId;
      }

      id = R.id.text_address;
      WLBTextViewParent textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      // The included layout is found by id like any other view. It is this view, not the activity
      // root, that goes to the nested binding.
      id = R.id.text_bottom_breed;
      View textBottomBreed = rootView.findViewById(id);
      if (textBottomBreed == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view and throws its own
      // NullPointerException. A failure here therefore names an id from the bottom layout, not
      // from this one.
      ActivityPositionstateBottomBinding binding__textBottomBreed =
          ActivityPositionstateBottomBinding.bind(textBottomBreed);

      id = R.id.text_custom1_title;
      WLBTextViewParent textCustom1Title = rootView.findViewById(id);
      if (textCustom1Title == null) {
        break missingId;
      }

      id = R.id.text_custom2_title;
      WLBTextViewParent textCustom2Title = rootView.findViewById(id);
      if (textCustom2Title == null) {
        break missingId;
      }

      id = R.id.text_type;
      WLBTextViewParent textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_unit;
      WLBTextViewParent textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_user_code;
      WLBTextViewParent textUserCode = rootView.findViewById(id);
      if (textUserCode == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      WLBTextViewParent txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_pname;
      WLBTextViewParent txtPname = rootView.findViewById(id);
      if (txtPname == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is passed twice, once as rootView and
      // once as activityBillEdit.
      return new ActivityPositionstateBinding((LinearLayout) rootView, activityBillEdit, gptype,
          llRece, ptype, recyclerDetails, spliteView1, textAddress, binding__textBottomBreed,
          textCustom1Title, textCustom2Title, textType, textUnit, textUserCode, txtBarcode,
          txtPname);
    }
    // getResourceName yields the full package:type/entry form, for example package:id/txt_pname
    // when txt_pname was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any ids later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
