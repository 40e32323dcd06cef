/*
 * Holds typed references to the seven views of the adapter_assetpandian layout: a WLBButtonParent,
 * a WLBBigDivide, a WLBTextViewDark and four WLBTextViewParent fields. Either inflate overload
 * produces the tree and returns the result of bind. bind resolves every id in a fixed order and
 * builds the holder only after all are found. If any lookup returns null, no holder is created and
 * a NullPointerException reports the resource name of that id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Every public field is final and set once in the private constructor, so a holder keeps pointing
 * at the views it was built from for its whole life.
 */
public final class AdapterAssetpandianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnPandian;

  @NonNull
  public final WLBBigDivide divideBottom;

  @NonNull
  public final WLBTextViewParent txtExceptionqty;

  @NonNull
  public final WLBTextViewParent txtNormalqty;

  @NonNull
  public final WLBTextViewParent txtPandianqtysunm;

  @NonNull
  public final WLBTextViewDark txtTaskname;

  @NonNull
  public final WLBTextViewParent txtUnpandianqty;

  private AdapterAssetpandianBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnPandian, @NonNull WLBBigDivide divideBottom,
      @NonNull WLBTextViewParent txtExceptionqty, @NonNull WLBTextViewParent txtNormalqty,
      @NonNull WLBTextViewParent txtPandianqtysunm, @NonNull WLBTextViewDark txtTaskname,
      @NonNull WLBTextViewParent txtUnpandianqty) {
    this.rootView = rootView;
    this.btnPandian = btnPandian;
    this.divideBottom = divideBottom;
    this.txtExceptionqty = txtExceptionqty;
    this.txtNormalqty = txtNormalqty;
    this.txtPandianqtysunm = txtPandianqtysunm;
    this.txtTaskname = txtTaskname;
    this.txtUnpandianqty = txtUnpandianqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssetpandianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssetpandianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and only added to parent when attachToParent is true.
    // That keeps the parent's layout parameters but makes a null parent with attachToParent true
    // fail at addView.
    View root = inflater.inflate(R.layout.adapter_assetpandian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssetpandianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with btn_pandian and proceed in field order. Because only the id being
      // searched at the failure is reported, a layout missing both divide_bottom and txt_taskname
      // yields a message naming divide_bottom alone.
      id = R.id.btn_pandian;
      WLBButtonParent btnPandian = rootView.findViewById(id);
      if (btnPandian == null) {
        break missingId;
      }

      id = R.id.divide_bottom;
      WLBBigDivide divideBottom = rootView.findViewById(id);
      if (divideBottom == null) {
        break missingId;
      }

      id = R.id.txt_exceptionqty;
      WLBTextViewParent txtExceptionqty = rootView.findViewById(id);
      if (txtExceptionqty == null) {
        break missingId;
      }

      id = R.id.txt_normalqty;
      WLBTextViewParent txtNormalqty = rootView.findViewById(id);
      if (txtNormalqty == null) {
        break missingId;
      }

      id = R.id.txt_pandianqtysunm;
      WLBTextViewParent txtPandianqtysunm = rootView.findViewById(id);
      if (txtPandianqtysunm == null) {
        break missingId;
      }

      id = R.id.txt_taskname;
      WLBTextViewDark txtTaskname = rootView.findViewById(id);
      if (txtTaskname == null) {
        break missingId;
      }

      id = R.id.txt_unpandianqty;
      WLBTextViewParent txtUnpandianqty = rootView.findViewById(id);
      if (txtUnpandianqty == null) {
        break missingId;
      }

      return new AdapterAssetpandianBinding((LinearLayout) rootView, btnPandian, divideBottom,
          txtExceptionqty, txtNormalqty, txtPandianqtysunm, txtTaskname, txtUnpandianqty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
