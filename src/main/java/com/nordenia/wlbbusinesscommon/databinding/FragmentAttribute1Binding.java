package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.fragment_attribute1}.
 */
public final class FragmentAttribute1Binding implements ViewBinding {
  /**
   * Root of fragment_attribute1; bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code View} view with identifier {@code baseinfo_view_divider}.
   */
  @NonNull
  public final View baseinfoViewDivider;

  /**
   * The underlying {@code Button} view with identifier {@code btn_delete}.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * The underlying {@code Button} view with identifier {@code btn_search}.
   */
  @NonNull
  public final Button btnSearch;

  /**
   * The underlying {@code EditText} view with identifier {@code edt_search}.
   */
  @NonNull
  public final EditText edtSearch;

  /**
   * The underlying {@code RecyclerView} view with identifier {@code recycler}.
   */
  @NonNull
  public final RecyclerView recycler;

  private FragmentAttribute1Binding(@NonNull LinearLayout rootView,
      @NonNull View baseinfoViewDivider, @NonNull Button btnDelete, @NonNull Button btnSearch,
      @NonNull EditText edtSearch, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.baseinfoViewDivider = baseinfoViewDivider;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttribute1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttribute1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root rather than parent; parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_attribute1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttribute1Binding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id, which is the only one named in
    // the exception.
    missingId: {
      id = R.id.baseinfo_view_divider;
      // Fetched as a plain View, so any widget type with this id is accepted; the typed lookups
      // below throw ClassCastException if the layout's widget type changes.
      View baseinfoViewDivider = rootView.findViewById(id);
      if (baseinfoViewDivider == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentAttribute1Binding((LinearLayout) rootView, baseinfoViewDivider, btnDelete,
          btnSearch, edtSearch, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
