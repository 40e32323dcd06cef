/*
 * Binds the activity_assetpandian_result layout: a ConstraintLayout root holding the btn_comfirm
 * WLBButton, the icon ImageView and the tv_success TextView. inflate builds the tree and hands it
 * to bind. bind returns a binding only when all three views are found, and otherwise throws naming
 * the first missing one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbmiddleware.R;

public final class ActivityAssetpandianResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WLBButton btnComfirm;
    public final ImageView icon;
    public final TextView tvSuccess;

    private ActivityAssetpandianResultBinding(ConstraintLayout rootView, WLBButton btnComfirm,
                                             ImageView icon, TextView tvSuccess) {
        this.rootView = rootView;
        this.btnComfirm = btnComfirm;
        this.icon = icon;
        this.tvSuccess = tvSuccess;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAssetpandianResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAssetpandianResultBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates detached so parent only provides layout params; the attach decision is the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_assetpandian_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAssetpandianResultBinding bind(View rootView) {
        int id;
        // Checks run btn_comfirm, icon, tv_success. The last check is inverted: it returns when
        // tv_success is found and falls through to record its id when it is absent.
        missingId: {
            WLBButton btnComfirm = rootView.findViewById(R.id.btn_comfirm);
            if (btnComfirm == null) {
                id = R.id.btn_comfirm;
                break missingId;
            }
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            TextView tvSuccess = rootView.findViewById(R.id.tv_success);
            if (tvSuccess != null) {
                // The root cast requires the layout's top view to be a ConstraintLayout, otherwise
                // ClassCastException is thrown.
                return new ActivityAssetpandianResultBinding((ConstraintLayout) rootView, btnComfirm,
                    icon, tvSuccess);
            }
            id = R.id.tv_success;
        }
        // For a missing icon, the message is the fixed text below followed by the full resource
        // name ending in id/icon; btn_comfirm is checked first, so it wins if both are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
