/*
 * Binds the activity_protectsearch layout to a holder of public final fields. The layout is a
 * LinearLayout root with a plain View, one WLBTextViewDark and twelve WLBTextViewParent children.
 * Both inflate overloads end in bind, which looks the fourteen ids up in a fixed order and builds
 * the holder only if all are found. When one is missing, bind stops at it and throws a
 * NullPointerException that carries its resource name, so a holder never has a null field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityProtectsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id. Callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View bottomView;

  /**
   * The only WLBTextViewDark field. A view under textNumber of an unrelated class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark textNumber;

  @NonNull
  public final WLBTextViewParent txtBlockno;

  @NonNull
  public final WLBTextViewParent txtCustom1;

  @NonNull
  public final WLBTextViewParent txtCustom2;

  @NonNull
  public final WLBTextViewParent txtCustom3;

  @NonNull
  public final WLBTextViewParent txtHaveday;

  @NonNull
  public final WLBTextViewParent txtProdate;

  @NonNull
  public final WLBTextViewParent txtProducedate;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtStandard;

  @NonNull
  public final WLBTextViewParent txtType;

  @NonNull
  public final WLBTextViewParent txtfullname;

  @NonNull
  public final WLBTextViewParent txtusercode;

  /**
   * Private, so instances come only from bind. The parameter order matches both the field order
   * and the lookup order in bind.
   */
  private ActivityProtectsearchBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textNumber, @NonNull WLBTextViewParent txtBlockno,
      @NonNull WLBTextViewParent txtCustom1, @NonNull WLBTextViewParent txtCustom2,
      @NonNull WLBTextViewParent txtCustom3, @NonNull WLBTextViewParent txtHaveday,
      @NonNull WLBTextViewParent txtProdate, @NonNull WLBTextViewParent txtProducedate,
      @NonNull WLBTextViewParent txtQty, @NonNull WLBTextViewParent txtStandard,
      @NonNull WLBTextViewParent txtType, @NonNull WLBTextViewParent txtfullname,
      @NonNull WLBTextViewParent txtusercode) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textNumber = textNumber;
    this.txtBlockno = txtBlockno;
    this.txtCustom1 = txtCustom1;
    this.txtCustom2 = txtCustom2;
    this.txtCustom3 = txtCustom3;
    this.txtHaveday = txtHaveday;
    this.txtProdate = txtProdate;
    this.txtProducedate = txtProducedate;
    this.txtQty = txtQty;
    this.txtStandard = txtStandard;
    this.txtType = txtType;
    this.txtfullname = txtfullname;
    this.txtusercode = txtusercode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtectsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtectsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and attaching is done below only on request. That makes a
    // non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protectsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtectsearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit. Each null result breaks out with id still holding
    // the id that failed, and the return at the end of the block runs only when all fourteen
    // lookups succeed. For example, with txt_custom2 absent, four lookups succeed, the fifth
    // returns null, id stays R.id.txt_custom2 and the nine later lookups are skipped.
    missingId: {
      id = R.id.bottomView;
      // Each lookup searches the whole tree under rootView, so the ids only need to be somewhere
      // in that tree, not direct children of the root.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textNumber;
      WLBTextViewDark textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.txt_blockno;
      WLBTextViewParent txtBlockno = rootView.findViewById(id);
      if (txtBlockno == null) {
        break missingId;
      }

      id = R.id.txt_custom1;
      WLBTextViewParent txtCustom1 = rootView.findViewById(id);
      if (txtCustom1 == null) {
        break missingId;
      }

      id = R.id.txt_custom2;
      WLBTextViewParent txtCustom2 = rootView.findViewById(id);
      if (txtCustom2 == null) {
        break missingId;
      }

      id = R.id.txt_custom3;
      WLBTextViewParent txtCustom3 = rootView.findViewById(id);
      if (txtCustom3 == null) {
        break missingId;
      }

      id = R.id.txt_haveday;
      WLBTextViewParent txtHaveday = rootView.findViewById(id);
      if (txtHaveday == null) {
        break missingId;
      }

      id = R.id.txt_prodate;
      WLBTextViewParent txtProdate = rootView.findViewById(id);
      if (txtProdate == null) {
        break missingId;
      }

      id = R.id.txt_producedate;
      WLBTextViewParent txtProducedate = rootView.findViewById(id);
      if (txtProducedate == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_standard;
      WLBTextViewParent txtStandard = rootView.findViewById(id);
      if (txtStandard == null) {
        break missingId;
      }

      id = R.id.txt_type;
      WLBTextViewParent txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtfullname;
      WLBTextViewParent txtfullname = rootView.findViewById(id);
      if (txtfullname == null) {
        break missingId;
      }

      id = R.id.txtusercode;
      WLBTextViewParent txtusercode = rootView.findViewById(id);
      if (txtusercode == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown after all fourteen lookups have passed.
      return new ActivityProtectsearchBinding((LinearLayout) rootView, bottomView, textNumber,
          txtBlockno, txtCustom1, txtCustom2, txtCustom3, txtHaveday, txtProdate, txtProducedate,
          txtQty, txtStandard, txtType, txtfullname, txtusercode);
    }
    // getResourceName gives the id's full resource name, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
