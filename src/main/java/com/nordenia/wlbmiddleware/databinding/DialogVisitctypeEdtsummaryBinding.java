/*
 * Binds the five children of R.layout.dialog_visitctype_edtsummary to final fields under a
 * LinearLayout root: two WLBButtonParent views, an EditText and two WLBTextViewParent views.
 * inflate creates the view tree and forwards its root to bind. bind resolves the children in the
 * same order the fields are declared and throws a NullPointerException for the first missing id,
 * so every field of a returned binding is non-null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class DialogVisitctypeEdtsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnCancel;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final EditText edtSummary;

  @NonNull
  public final WLBTextViewParent txtCharactercount;

  @NonNull
  public final WLBTextViewParent txtTitle;

  private DialogVisitctypeEdtsummaryBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnCancel, @NonNull WLBButtonParent btnConfirm,
      @NonNull EditText edtSummary, @NonNull WLBTextViewParent txtCharactercount,
      @NonNull WLBTextViewParent txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtSummary = edtSummary;
    this.txtCharactercount = txtCharactercount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitctypeEdtsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitctypeEdtsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by hand so that the returned view is the new layout root, not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_visitctype_edtsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitctypeEdtsummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // If btn_cancel and btn_confirm exist but edt_summary does not, the first two lookups succeed
    // and the message names edt_summary.
    missingId: {
      id = R.id.btn_cancel;
      WLBButtonParent btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_summary;
      // The lookup is typed as a plain EditText, so any EditText subclass under this id is
      // accepted.
      EditText edtSummary = rootView.findViewById(id);
      if (edtSummary == null) {
        break missingId;
      }

      id = R.id.txt_charactercount;
      WLBTextViewParent txtCharactercount = rootView.findViewById(id);
      if (txtCharactercount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WLBTextViewParent txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new DialogVisitctypeEdtsummaryBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtSummary, txtCharactercount, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, so a log shows which id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
