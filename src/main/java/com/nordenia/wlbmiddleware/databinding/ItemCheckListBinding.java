package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>For projects that support data binding, an instance can be create and associated with an
 * inflated view.
 * For non-data binding projects, use {@link #inflate} and manually invoke
 * {@link #getRoot()} to use as content in a fragment, activity, dialog, or
 * elsewhere.
 *
 * @see #inflate(LayoutInflater)
 */
public final class ItemCheckListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final WLBTextViewDark txtAgent;

  public final TextView txtDate;

  public final WLBTextViewDark txtMaker;

  public final WLBTextViewDark txtMoney;

  public final WLBTextViewDark txtName;

  public final TextView txtNum;

  public final TextView txtRepo;

  /**
   * Only bind calls this, after all seven views have been found, so every public field is
   * non-null.
   */
  private ItemCheckListBinding(LinearLayout rootView, WLBTextViewDark txtAgent, TextView txtDate,
      WLBTextViewDark txtMaker, WLBTextViewDark txtMoney, WLBTextViewDark txtName, TextView txtNum,
      TextView txtRepo) {
    this.rootView = rootView;
    this.txtAgent = txtAgent;
    this.txtDate = txtDate;
    this.txtMaker = txtMaker;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtRepo = txtRepo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @param parent the parent to attach to when inflating
   * @param attachToParent whether or not to attach to parent
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if(attachToParent){
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind to a set of views related to the layout associated with this binding class when the layout was created.
   * This method is provided for projects that do not support data binding
   *
   * @param rootView Root view of the view hierarchy associated with this binding class
   * @return The view binding class associated with the inflated views hierarchy
   */
  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    // Holds the id of the first lookup that returned null. It is read only on the path after a
    // break.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final WLBTextViewDark txtAgent;
    // The result is cast to WLBTextViewDark. A plain TextView with this id throws
    // ClassCastException rather than being reported as missing.
    txtAgent = rootView.findViewById(R.id.txt_agent);
    if (txtAgent == null) {
      id = R.id.txt_agent;
      break missingId;
    }

    final TextView txtDate;
    // This field is typed as TextView, unlike its WLBTextViewDark neighbours, so any TextView
    // subclass with this id is accepted.
    txtDate = rootView.findViewById(R.id.txt_date);
    if (txtDate == null) {
      id = R.id.txt_date;
      break missingId;
    }

    final WLBTextViewDark txtMaker;
    txtMaker = rootView.findViewById(R.id.txt_maker);
    if (txtMaker == null) {
      id = R.id.txt_maker;
      break missingId;
    }

    final WLBTextViewDark txtMoney;
    txtMoney = rootView.findViewById(R.id.txt_money);
    if (txtMoney == null) {
      id = R.id.txt_money;
      break missingId;
    }

    final WLBTextViewDark txtName;
    txtName = rootView.findViewById(R.id.txt_name);
    if (txtName == null) {
      id = R.id.txt_name;
      break missingId;
    }

    final TextView txtNum;
    txtNum = rootView.findViewById(R.id.txt_num);
    if (txtNum == null) {
      id = R.id.txt_num;
      break missingId;
    }

    final TextView txtRepo;
    txtRepo = rootView.findViewById(R.id.txt_repo);
    if (txtRepo == null) {
      id = R.id.txt_repo;
      break missingId;
    }

    // Reached only when all seven lookups succeeded. A root that is not a LinearLayout throws
    // ClassCastException here.
    return new ItemCheckListBinding((LinearLayout) rootView, txtAgent, txtDate, txtMaker, txtMoney,
        txtName, txtNum, txtRepo);
    }
    // Lookups run in field order, txt_agent first and txt_repo last, and only the first missing id
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
