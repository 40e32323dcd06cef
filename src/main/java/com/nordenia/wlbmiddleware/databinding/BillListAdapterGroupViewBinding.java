package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout file {@code bill_list_adapter_group_view.xml}.
 */
public final class BillListAdapterGroupViewBinding implements ViewBinding {
  /** The root of the layout file {@code bill_list_adapter_group_view.xml}.*/
  @NonNull
  private final TextView rootView;

  /** The root view itself. */
  @NonNull
  public final TextView tvDate;

  /**
   * Both arguments are the same TextView, because the layout holds nothing but its root.
   */
  private BillListAdapterGroupViewBinding(@NonNull TextView rootView, @NonNull final TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link BillListAdapterGroupViewBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static BillListAdapterGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link BillListAdapterGroupViewBinding} from the given {@link LayoutInflater}, {@link ViewGroup},
   * and an attachToParent boolean flag.
   */
  @NonNull
  public static BillListAdapterGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_list_adapter_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method that binds a copy of {@code R.layout.bill_list_adapter_group_view}.
   */
  @NonNull
  public static BillListAdapterGroupViewBinding bind(@NonNull View rootView) {
    // No lookup runs here, so without this check a null root would be cast and stored. That would
    // break the non-null promise of getRoot() and tvDate.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException. No id is checked.
    TextView tvDate = (TextView) rootView;

    return new BillListAdapterGroupViewBinding((TextView) rootView, tvDate);
  }
}
