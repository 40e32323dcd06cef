/*
 * Binds the activity_shelflife_warning layout to typed, final references: a LinearLayout root, a
 * plain View called bottomView, the text views label1–label16 and value1–value16, and textNumber.
 * Callers get an instance in one of two ways. Either inflate builds the view tree and hands it to
 * bind, or they call bind directly on a tree they already have. bind resolves all 34 child ids
 * under the root and then either builds the object or throws, naming the first id it could not
 * find. The private constructor sets every field once, so an instance exists only with all views
 * present.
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
import com.nordenia.wlbmiddleware.R;

public final class ActivityShelflifeWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The cast in bind makes a LinearLayout root a
   * precondition of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying this id passes the lookup. The
   * WLBTextViewDark fields below are stricter: a view of another class under one of their ids
   * fails with a ClassCastException when bind assigns the result of findViewById.
   */
  @NonNull
  public final View bottomView;

  /**
   * One of sixteen label views, label1 through label16. Every one is required, and bind rejects
   * the layout if any is absent.
   */
  @NonNull
  public final WLBTextViewDark label1;

  @NonNull
  public final WLBTextViewDark label10;

  @NonNull
  public final WLBTextViewDark label11;

  @NonNull
  public final WLBTextViewDark label12;

  @NonNull
  public final WLBTextViewDark label13;

  @NonNull
  public final WLBTextViewDark label14;

  @NonNull
  public final WLBTextViewDark label15;

  @NonNull
  public final WLBTextViewDark label16;

  @NonNull
  public final WLBTextViewDark label2;

  @NonNull
  public final WLBTextViewDark label3;

  @NonNull
  public final WLBTextViewDark label4;

  @NonNull
  public final WLBTextViewDark label5;

  @NonNull
  public final WLBTextViewDark label6;

  @NonNull
  public final WLBTextViewDark label7;

  @NonNull
  public final WLBTextViewDark label8;

  @NonNull
  public final WLBTextViewDark label9;

  /**
   * Required like the others; bind looks it up after all sixteen labels and before any value view.
   */
  @NonNull
  public final WLBTextViewDark textNumber;

  /**
   * One of sixteen value views, value1 through value16, each required in the same way as the
   * labels.
   */
  @NonNull
  public final WLBTextViewDark value1;

  @NonNull
  public final WLBTextViewDark value10;

  @NonNull
  public final WLBTextViewDark value11;

  @NonNull
  public final WLBTextViewDark value12;

  @NonNull
  public final WLBTextViewDark value13;

  @NonNull
  public final WLBTextViewDark value14;

  @NonNull
  public final WLBTextViewDark value15;

  @NonNull
  public final WLBTextViewDark value16;

  @NonNull
  public final WLBTextViewDark value2;

  @NonNull
  public final WLBTextViewDark value3;

  @NonNull
  public final WLBTextViewDark value4;

  @NonNull
  public final WLBTextViewDark value5;

  @NonNull
  public final WLBTextViewDark value6;

  @NonNull
  public final WLBTextViewDark value7;

  @NonNull
  public final WLBTextViewDark value8;

  @NonNull
  public final WLBTextViewDark value9;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup came back non-null. Parameters follow the lexicographic order of the id names, so
   * label10 comes before label2. The call in bind must keep this exact order, since adjacent
   * parameters share a type and a swap would still compile.
   */
  private ActivityShelflifeWarningBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark label1, @NonNull WLBTextViewDark label10,
      @NonNull WLBTextViewDark label11, @NonNull WLBTextViewDark label12,
      @NonNull WLBTextViewDark label13, @NonNull WLBTextViewDark label14,
      @NonNull WLBTextViewDark label15, @NonNull WLBTextViewDark label16,
      @NonNull WLBTextViewDark label2, @NonNull WLBTextViewDark label3,
      @NonNull WLBTextViewDark label4, @NonNull WLBTextViewDark label5,
      @NonNull WLBTextViewDark label6, @NonNull WLBTextViewDark label7,
      @NonNull WLBTextViewDark label8, @NonNull WLBTextViewDark label9,
      @NonNull WLBTextViewDark textNumber, @NonNull WLBTextViewDark value1,
      @NonNull WLBTextViewDark value10, @NonNull WLBTextViewDark value11,
      @NonNull WLBTextViewDark value12, @NonNull WLBTextViewDark value13,
      @NonNull WLBTextViewDark value14, @NonNull WLBTextViewDark value15,
      @NonNull WLBTextViewDark value16, @NonNull WLBTextViewDark value2,
      @NonNull WLBTextViewDark value3, @NonNull WLBTextViewDark value4,
      @NonNull WLBTextViewDark value5, @NonNull WLBTextViewDark value6,
      @NonNull WLBTextViewDark value7, @NonNull WLBTextViewDark value8,
      @NonNull WLBTextViewDark value9) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.textNumber = textNumber;
    this.value1 = value1;
    this.value10 = value10;
    this.value11 = value11;
    this.value12 = value12;
    this.value13 = value13;
    this.value14 = value14;
    this.value15 = value15;
    this.value16 = value16;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the layout's root element have no
   * parent to resolve against. The new tree is returned detached.
   */
  @NonNull
  public static ActivityShelflifeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelflifeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. attachToRoot stays false
    // because inflate would otherwise return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_shelflife_warning, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws. The view is
      // appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate here.
   * findViewById also matches the root view itself.
   */
  @NonNull
  public static ActivityShelflifeWarningBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id in "id".
    int id;
    // A break out of this labeled block skips the return and lands on the shared throw below, so
    // the error path is written once for all 34 lookups.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Lookups run in source order and stop at the first miss. If label1 and value9 are both
      // absent, only label1 is reported, because the break happens before value9 is ever looked
      // up.
      id = R.id.label1;
      WLBTextViewDark label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      // The order is lexicographic by id name: label1, label10 … label16, then label2 … label9.
      // The value ids follow the same pattern.
      id = R.id.label10;
      WLBTextViewDark label10 = rootView.findViewById(id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      WLBTextViewDark label11 = rootView.findViewById(id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      WLBTextViewDark label12 = rootView.findViewById(id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label13;
      WLBTextViewDark label13 = rootView.findViewById(id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.label14;
      WLBTextViewDark label14 = rootView.findViewById(id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.label15;
      WLBTextViewDark label15 = rootView.findViewById(id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.label16;
      WLBTextViewDark label16 = rootView.findViewById(id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.label2;
      WLBTextViewDark label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      WLBTextViewDark label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      WLBTextViewDark label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      WLBTextViewDark label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      WLBTextViewDark label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      WLBTextViewDark label7 = rootView.findViewById(id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      WLBTextViewDark label8 = rootView.findViewById(id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      WLBTextViewDark label9 = rootView.findViewById(id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.textNumber;
      WLBTextViewDark textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.value1;
      WLBTextViewDark value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value10;
      WLBTextViewDark value10 = rootView.findViewById(id);
      if (value10 == null) {
        break missingId;
      }

      id = R.id.value11;
      WLBTextViewDark value11 = rootView.findViewById(id);
      if (value11 == null) {
        break missingId;
      }

      id = R.id.value12;
      WLBTextViewDark value12 = rootView.findViewById(id);
      if (value12 == null) {
        break missingId;
      }

      id = R.id.value13;
      WLBTextViewDark value13 = rootView.findViewById(id);
      if (value13 == null) {
        break missingId;
      }

      id = R.id.value14;
      WLBTextViewDark value14 = rootView.findViewById(id);
      if (value14 == null) {
        break missingId;
      }

      id = R.id.value15;
      WLBTextViewDark value15 = rootView.findViewById(id);
      if (value15 == null) {
        break missingId;
      }

      id = R.id.value16;
      WLBTextViewDark value16 = rootView.findViewById(id);
      if (value16 == null) {
        break missingId;
      }

      id = R.id.value2;
      WLBTextViewDark value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      WLBTextViewDark value3 = rootView.findViewById(id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      WLBTextViewDark value4 = rootView.findViewById(id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      WLBTextViewDark value5 = rootView.findViewById(id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value6;
      WLBTextViewDark value6 = rootView.findViewById(id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value7;
      WLBTextViewDark value7 = rootView.findViewById(id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.value8;
      WLBTextViewDark value8 = rootView.findViewById(id);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.value9;
      WLBTextViewDark value9 = rootView.findViewById(id);
      if (value9 == null) {
        break missingId;
      }

      // Reached only when none of the 34 lookups returned null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityShelflifeWarningBinding((LinearLayout) rootView, bottomView, label1,
          label10, label11, label12, label13, label14, label15, label16, label2, label3, label4,
          label5, label6, label7, label8, label9, textNumber, value1, value10, value11, value12,
          value13, value14, value15, value16, value2, value3, value4, value5, value6, value7, value8,
          value9);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: the caller gets this exception, with the resource name appended,
    // and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
