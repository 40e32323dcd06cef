/*
 * Binds the sixteen child views of the activity_ptype_detail layout, plus its LinearLayout root,
 * to final fields so callers can use them without their own lookups. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in a fixed order, hands all of them to the
 * private constructor, and fails with an exception naming the first ID it cannot find. Apart from
 * one ScrollView, one ImageView, one LinearLayout and a PriceInformationView, every bound child is
 * a TextView.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.view.PriceInformationView;

public final class ActivityPtypeDetailBinding implements ViewBinding {
  /**
   * The top of the tree, exposed only through getRoot. bind casts it to LinearLayout after all
   * lookups, so the layout's outermost element must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearProps;

  /**
   * A view type from this project's baseinfo.view package. bind only finds and casts it, and
   * performs no setup on it.
   */
  @NonNull
  public final PriceInformationView priceInformationView;

  @NonNull
  public final TextView ptypeDetailBarcode;

  @NonNull
  public final TextView ptypeDetailBrand;

  @NonNull
  public final TextView ptypeDetailClassify;

  @NonNull
  public final TextView ptypeDetailComment;

  @NonNull
  public final TextView ptypeDetailFullname;

  @NonNull
  public final TextView ptypeDetailName;

  @NonNull
  public final ImageView ptypeDetailPhoto;

  @NonNull
  public final TextView ptypeDetailPhotoCount;

  @NonNull
  public final TextView ptypeDetailStandard;

  @NonNull
  public final TextView ptypeDetailType;

  @NonNull
  public final TextView ptypeDetailUnit;

  @NonNull
  public final TextView ptypeDetailUsercode;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound by the ID textView6. Like every other field, it must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Reached only from bind, after all sixteen lookups returned non-null views. It stores
   * references and does nothing else.
   */
  private ActivityPtypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearProps, @NonNull PriceInformationView priceInformationView,
      @NonNull TextView ptypeDetailBarcode, @NonNull TextView ptypeDetailBrand,
      @NonNull TextView ptypeDetailClassify, @NonNull TextView ptypeDetailComment,
      @NonNull TextView ptypeDetailFullname, @NonNull TextView ptypeDetailName,
      @NonNull ImageView ptypeDetailPhoto, @NonNull TextView ptypeDetailPhotoCount,
      @NonNull TextView ptypeDetailStandard, @NonNull TextView ptypeDetailType,
      @NonNull TextView ptypeDetailUnit, @NonNull TextView ptypeDetailUsercode,
      @NonNull ScrollView scrollView, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.linearProps = linearProps;
    this.priceInformationView = priceInformationView;
    this.ptypeDetailBarcode = ptypeDetailBarcode;
    this.ptypeDetailBrand = ptypeDetailBrand;
    this.ptypeDetailClassify = ptypeDetailClassify;
    this.ptypeDetailComment = ptypeDetailComment;
    this.ptypeDetailFullname = ptypeDetailFullname;
    this.ptypeDetailName = ptypeDetailName;
    this.ptypeDetailPhoto = ptypeDetailPhoto;
    this.ptypeDetailPhotoCount = ptypeDetailPhotoCount;
    this.ptypeDetailStandard = ptypeDetailStandard;
    this.ptypeDetailType = ptypeDetailType;
    this.ptypeDetailUnit = ptypeDetailUnit;
    this.ptypeDetailUsercode = ptypeDetailUsercode;
    this.scrollView = scrollView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPtypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ptype_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing ID throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPtypeDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // id is assigned before each search, so after a break it names the failing view. Example: if
    // linear_props is present but priceInformationView is absent, id holds priceInformationView's
    // ID when the break fires, and the exception names id/priceInformationView.
    missingId: {
      id = R.id.linear_props;
      LinearLayout linearProps = rootView.findViewById(id);
      if (linearProps == null) {
        break missingId;
      }

      id = R.id.priceInformationView;
      // Assigning the result of findViewById to PriceInformationView casts it. An element with
      // this ID but of another class throws ClassCastException instead of the missing-view error.
      PriceInformationView priceInformationView = rootView.findViewById(id);
      if (priceInformationView == null) {
        break missingId;
      }

      id = R.id.ptype_detail_barcode;
      TextView ptypeDetailBarcode = rootView.findViewById(id);
      if (ptypeDetailBarcode == null) {
        break missingId;
      }

      id = R.id.ptype_detail_brand;
      TextView ptypeDetailBrand = rootView.findViewById(id);
      if (ptypeDetailBrand == null) {
        break missingId;
      }

      id = R.id.ptype_detail_classify;
      TextView ptypeDetailClassify = rootView.findViewById(id);
      if (ptypeDetailClassify == null) {
        break missingId;
      }

      id = R.id.ptype_detail_comment;
      TextView ptypeDetailComment = rootView.findViewById(id);
      if (ptypeDetailComment == null) {
        break missingId;
      }

      id = R.id.ptype_detail_fullname;
      TextView ptypeDetailFullname = rootView.findViewById(id);
      if (ptypeDetailFullname == null) {
        break missingId;
      }

      id = R.id.ptype_detail_name;
      TextView ptypeDetailName = rootView.findViewById(id);
      if (ptypeDetailName == null) {
        break missingId;
      }

      id = R.id.ptype_detail_photo;
      ImageView ptypeDetailPhoto = rootView.findViewById(id);
      if (ptypeDetailPhoto == null) {
        break missingId;
      }

      id = R.id.ptype_detail_photo_count;
      TextView ptypeDetailPhotoCount = rootView.findViewById(id);
      if (ptypeDetailPhotoCount == null) {
        break missingId;
      }

      id = R.id.ptype_detail_standard;
      TextView ptypeDetailStandard = rootView.findViewById(id);
      if (ptypeDetailStandard == null) {
        break missingId;
      }

      id = R.id.ptype_detail_type;
      TextView ptypeDetailType = rootView.findViewById(id);
      if (ptypeDetailType == null) {
        break missingId;
      }

      id = R.id.ptype_detail_unit;
      TextView ptypeDetailUnit = rootView.findViewById(id);
      if (ptypeDetailUnit == null) {
        break missingId;
      }

      id = R.id.ptype_detail_usercode;
      TextView ptypeDetailUsercode = rootView.findViewById(id);
      if (ptypeDetailUsercode == null) {
        break missingId;
      }

      // Uses the same ID name as the ScrollView in the add screen's binding. Each binding searches
      // only inside its own root, so the shared name does not clash.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new ActivityPtypeDetailBinding((LinearLayout) rootView, linearProps,
          priceInformationView, ptypeDetailBarcode, ptypeDetailBrand, ptypeDetailClassify,
          ptypeDetailComment, ptypeDetailFullname, ptypeDetailName, ptypeDetailPhoto,
          ptypeDetailPhotoCount, ptypeDetailStandard, ptypeDetailType, ptypeDetailUnit,
          ptypeDetailUsercode, scrollView, textView6);
    }
    // Converts the failing numeric ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
