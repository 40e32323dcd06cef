/*
 * Binds the adapter_recheck_details_new layout: a root LinearLayout plus one button, two
 * LinearLayouts and three text views, each exposed as a final field. inflate creates the view tree
 * and hands it to bind, which resolves each child in a fixed order. bind either returns a fully
 * populated binding or throws an exception that names the first ID it could not find. getRoot
 * gives callers the view to place, and the public fields give them its children.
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
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterRecheckDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnReCheck;

  @NonNull
  public final LinearLayout llDetete;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final WLBTextViewParent txtGPFullNames;

  @NonNull
  public final WLBTextViewParent txtNum;

  @NonNull
  public final WLBTextViewParent txtPFullName;

  private AdapterRecheckDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnReCheck, @NonNull LinearLayout llDetete,
      @NonNull LinearLayout llOtherInfo, @NonNull WLBTextViewParent txtGPFullNames,
      @NonNull WLBTextViewParent txtNum, @NonNull WLBTextViewParent txtPFullName) {
    this.rootView = rootView;
    this.btnReCheck = btnReCheck;
    this.llDetete = llDetete;
    this.llOtherInfo = llOtherInfo;
    this.txtGPFullNames = txtGPFullNames;
    this.txtNum = txtNum;
    this.txtPFullName = txtPFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecheckDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recheck_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecheckDetailsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if btnReCheck and ll_detete resolve but ll_OtherInfo does not, the message
    // names ll_OtherInfo and the later three views are never searched.
    missingId: {
      id = R.id.btnReCheck;
      WLBButtonParent btnReCheck = rootView.findViewById(id);
      if (btnReCheck == null) {
        break missingId;
      }

      id = R.id.ll_detete;
      LinearLayout llDetete = rootView.findViewById(id);
      if (llDetete == null) {
        break missingId;
      }

      id = R.id.ll_OtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.txtGPFullNames;
      WLBTextViewParent txtGPFullNames = rootView.findViewById(id);
      if (txtGPFullNames == null) {
        break missingId;
      }

      id = R.id.txt_num;
      WLBTextViewParent txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtPFullName;
      WLBTextViewParent txtPFullName = rootView.findViewById(id);
      if (txtPFullName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. findViewById searches the whole
      // subtree, so the children may sit at any depth under it.
      return new AdapterRecheckDetailsNewBinding((LinearLayout) rootView, btnReCheck, llDetete,
          llOtherInfo, txtGPFullNames, txtNum, txtPFullName);
    }
    // getResourceName gives the ID in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
