/*
 * Wraps the layout_main view tree in typed references: a LinearLayout root holding four
 * RadioButtons, a RadioGroup and a FrameLayout. The inflate overloads create the tree and then
 * call bind. bind finds every required child by id and passes them to the private constructor, so
 * an instance exists only when all six views were found.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class LayoutMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton btnGoods;

    @NonNull
    public final RadioButton btnIntegralHome;

    @NonNull
    public final RadioButton btnIntegralMall;

    @NonNull
    public final RadioButton btnPersonal;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final RadioGroup radioGroup;

    private LayoutMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnGoods,
            @NonNull RadioButton btnIntegralHome, @NonNull RadioButton btnIntegralMall,
            @NonNull RadioButton btnPersonal, @NonNull FrameLayout frameContent,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.btnGoods = btnGoods;
        this.btnIntegralHome = btnIntegralHome;
        this.btnIntegralMall = btnIntegralMall;
        this.btnPersonal = btnPersonal;
        this.frameContent = frameContent;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so nothing is attached and the root's XML layout params
     * are not resolved against a container.
     */
    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attachment
        // happens separately below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after any break it still holds the id of the
        // first lookup that returned null.
        int id;
        missingId: {
            id = R.id.btn_goods;
            RadioButton btnGoods = rootView.findViewById(id);
            if (btnGoods == null) {
                break missingId;
            }

            id = R.id.btn_integral_home;
            RadioButton btnIntegralHome = rootView.findViewById(id);
            if (btnIntegralHome == null) {
                break missingId;
            }

            id = R.id.btn_integral_mall;
            RadioButton btnIntegralMall = rootView.findViewById(id);
            if (btnIntegralMall == null) {
                break missingId;
            }

            id = R.id.btn_personal;
            RadioButton btnPersonal = rootView.findViewById(id);
            if (btnPersonal == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = rootView.findViewById(id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the root view to be a
            // LinearLayout.
            return new LayoutMainBinding((LinearLayout) rootView, btnGoods, btnIntegralHome,
                    btnIntegralMall, btnPersonal, frameContent, radioGroup);
        }
        // Example: if btn_goods is found but btn_integral_home is not, id equals
        // R.id.btn_integral_home. getResourceName gives its package:type/name form and the
        // exception names that view; the remaining lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
