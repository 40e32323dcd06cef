/*
 * Binds the adapter_assetpandian_detail layout to a holder exposing one image view and nine
 * WLBTextViewParent fields. inflate builds the view tree and passes its root to bind. bind looks
 * up all ten ids in sequence, stopping at the first null. Success yields a holder whose fields are
 * all non-null; failure throws a NullPointerException carrying the resource name of the id that
 * was absent.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterAssetpandianDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFix;

  @NonNull
  public final WLBTextViewParent txtDfullname;

  @NonNull
  public final WLBTextViewParent txtEfullname;

  @NonNull
  public final WLBTextViewParent txtFixname;

  @NonNull
  public final WLBTextViewParent txtFixno;

  @NonNull
  public final WLBTextViewParent txtFixsn;

  @NonNull
  public final WLBTextViewParent txtFixstandardandtype;

  @NonNull
  public final WLBTextViewParent txtPandianstatus;

  @NonNull
  public final WLBTextViewParent txtPosition;

  @NonNull
  public final WLBTextViewParent txtUsedstatus;

  /**
   * The constructor is private, so the only way to obtain a holder is through bind, directly or
   * through inflate. That path ensures every field was checked non-null before construction.
   */
  private AdapterAssetpandianDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFix, @NonNull WLBTextViewParent txtDfullname,
      @NonNull WLBTextViewParent txtEfullname, @NonNull WLBTextViewParent txtFixname,
      @NonNull WLBTextViewParent txtFixno, @NonNull WLBTextViewParent txtFixsn,
      @NonNull WLBTextViewParent txtFixstandardandtype,
      @NonNull WLBTextViewParent txtPandianstatus, @NonNull WLBTextViewParent txtPosition,
      @NonNull WLBTextViewParent txtUsedstatus) {
    this.rootView = rootView;
    this.imgFix = imgFix;
    this.txtDfullname = txtDfullname;
    this.txtEfullname = txtEfullname;
    this.txtFixname = txtFixname;
    this.txtFixno = txtFixno;
    this.txtFixsn = txtFixsn;
    this.txtFixstandardandtype = txtFixstandardandtype;
    this.txtPandianstatus = txtPandianstatus;
    this.txtPosition = txtPosition;
    this.txtUsedstatus = txtUsedstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssetpandianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssetpandianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take layout parameters from parent. The
    // later addView runs only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_assetpandian_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssetpandianDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups run from img_fix to txt_usedstatus. If, say, txt_fixsn and txt_position are
      // both missing, the search stops at txt_fixsn, so only that id appears in the thrown
      // message.
      id = R.id.img_fix;
      ImageView imgFix = rootView.findViewById(id);
      if (imgFix == null) {
        break missingId;
      }

      id = R.id.txt_dfullname;
      WLBTextViewParent txtDfullname = rootView.findViewById(id);
      if (txtDfullname == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextViewParent txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_fixname;
      WLBTextViewParent txtFixname = rootView.findViewById(id);
      if (txtFixname == null) {
        break missingId;
      }

      id = R.id.txt_fixno;
      WLBTextViewParent txtFixno = rootView.findViewById(id);
      if (txtFixno == null) {
        break missingId;
      }

      id = R.id.txt_fixsn;
      WLBTextViewParent txtFixsn = rootView.findViewById(id);
      if (txtFixsn == null) {
        break missingId;
      }

      id = R.id.txt_fixstandardandtype;
      WLBTextViewParent txtFixstandardandtype = rootView.findViewById(id);
      if (txtFixstandardandtype == null) {
        break missingId;
      }

      id = R.id.txt_pandianstatus;
      WLBTextViewParent txtPandianstatus = rootView.findViewById(id);
      if (txtPandianstatus == null) {
        break missingId;
      }

      id = R.id.txt_position;
      WLBTextViewParent txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_usedstatus;
      WLBTextViewParent txtUsedstatus = rootView.findViewById(id);
      if (txtUsedstatus == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every lookup passes. A layout whose root has a
      // different type gets past all ten id checks and then fails here with ClassCastException.
      return new AdapterAssetpandianDetailBinding((LinearLayout) rootView, imgFix, txtDfullname,
          txtEfullname, txtFixname, txtFixno, txtFixsn, txtFixstandardandtype, txtPandianstatus,
          txtPosition, txtUsedstatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
