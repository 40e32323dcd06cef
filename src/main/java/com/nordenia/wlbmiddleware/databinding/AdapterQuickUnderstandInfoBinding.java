/*
 * Wraps the adapter_quick_understand_info layout, which exposes no child views, so the binding
 * holds only its LinearLayout root; inflate creates that root and bind checks and casts it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterQuickUnderstandInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  private AdapterQuickUnderstandInfoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterQuickUnderstandInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterQuickUnderstandInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached; an attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_quick_understand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterQuickUnderstandInfoBinding bind(View rootView) {
    // There are no children to look up, so this check is the one place a null root is rejected.
    // The cast below throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterQuickUnderstandInfoBinding((LinearLayout) rootView);
  }
}
