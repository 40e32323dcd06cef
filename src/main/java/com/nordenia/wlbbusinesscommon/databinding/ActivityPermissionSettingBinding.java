/*
 * Binds the activity_permission_setting layout, a LinearLayout root holding one required
 * RecyclerView, to typed fields. Both inflate overloads delegate to bind, which resolves the
 * RecyclerView by id before constructing, so an instance never holds a null reference.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylcerPermissionSetting;

  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylcerPermissionSetting) {
    this.rootView = rootView;
    this.recylcerPermissionSetting = recylcerPermissionSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. addView runs only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field and id use the spelling recylcer as they stand, so the layout must declare
      // exactly recylcer_permission_setting for this lookup to succeed.
      id = R.id.recylcer_permission_setting;
      RecyclerView recylcerPermissionSetting = rootView.findViewById(id);
      if (recylcerPermissionSetting == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The cast then requires a LinearLayout root.
      return new ActivityPermissionSettingBinding((LinearLayout) rootView,
          recylcerPermissionSetting);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
