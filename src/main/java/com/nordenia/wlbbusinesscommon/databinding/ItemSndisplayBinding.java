/*
 * Wraps the item_sndisplay layout, a LinearLayout root with one editable text field and two text
 * views, each exposed as a final public field. Callers inflate through either inflate overload or
 * pass an existing view to bind. bind resolves the three children in the order et_sncomment,
 * tv_num, tv_sn and throws on the first one it cannot find.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ItemSndisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSncomment;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSn;

  private ItemSndisplayBinding(@NonNull LinearLayout rootView, @NonNull EditText etSncomment,
      @NonNull TextView tvNum, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.etSncomment = etSncomment;
    this.tvNum = tvNum;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSndisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSndisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sndisplay, parent, false);
    // With attachToParent true, the inflated root is added as the parent's last child; a null
    // parent then fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSndisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_sncomment;
      EditText etSncomment = (EditText) rootView.findViewById(id);
      if (etSncomment == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemSndisplayBinding((LinearLayout) rootView, etSncomment, tvNum, tvSn);
    }
    // Reached only through a break, at which point id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
