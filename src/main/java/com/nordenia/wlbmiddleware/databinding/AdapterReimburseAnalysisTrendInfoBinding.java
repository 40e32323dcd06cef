/*
 * Gives typed access to the image and three text views of the
 * adapter_reimburse_analysis_trend_info layout, using only platform widget classes. Both inflate
 * overloads produce the layout and pass it to bind. bind resolves img, textMoney, textName and
 * textScale in that order and throws naming the first absent id; otherwise it wraps them in a
 * holder whose getRoot is the root it was given.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterReimburseAnalysisTrendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so an ImageButton declared under R.id.img would also pass, since it
   * extends ImageView.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textScale;

  private AdapterReimburseAnalysisTrendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView textMoney, @NonNull TextView textName,
      @NonNull TextView textScale) {
    this.rootView = rootView;
    this.img = img;
    this.textMoney = textMoney;
    this.textName = textName;
    this.textScale = textScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReimburseAnalysisTrendInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is a separate addView. That
   * call throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static AdapterReimburseAnalysisTrendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_reimburse_analysis_trend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the reported id: with img and textMoney present and textName missing, the
   * exception names textName even if textScale is also missing.
   */
  @NonNull
  public static AdapterReimburseAnalysisTrendInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // A view found under this id but of an incompatible class throws ClassCastException at this
      // assignment rather than being treated as missing.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textScale;
      TextView textScale = rootView.findViewById(id);
      if (textScale == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new AdapterReimburseAnalysisTrendInfoBinding((LinearLayout) rootView, img, textMoney,
          textName, textScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
