/*
 * Binds the baseinfo_listitem_atype layout: a LinearLayout root holding a Button and an EditText.
 * Both inflate methods end in bind, which looks up btn_name and then tvMoney and builds the
 * binding only if both are found. Otherwise it throws NullPointerException with the missing id's
 * resource name.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for the {@code baseinfo_listitem_atype.xml} layout.
 *
 * @see BaseinfoListitemAtypeBinding#inflate(LayoutInflater)
 * @see BaseinfoListitemAtypeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BaseinfoListitemAtypeBinding#bind(View)
 */
public final class BaseinfoListitemAtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnName;

  /**
   * Despite its tv prefix this is an EditText, so the view under the tvMoney id must be an
   * EditText or a subclass of one.
   */
  @NonNull
  public final EditText tvMoney;

  private BaseinfoListitemAtypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnName,
      @NonNull EditText tvMoney) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseinfoListitemAtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseinfoListitemAtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent contributes layout params only.
    View root = inflater.inflate(R.layout.baseinfo_listitem_atype, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseinfoListitemAtypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.btn_name;
      Button btnName = rootView.findViewById(id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      EditText tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new BaseinfoListitemAtypeBinding((LinearLayout) rootView, btnName, tvMoney);
    }
    // For example, if only tvMoney is absent, id holds R.id.tvMoney after the second lookup breaks
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
