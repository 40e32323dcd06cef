/*
 * Gives typed access to the views of the adapter_delivery_receipt_atype_list layout, whose root
 * must be a LinearLayout holding an ImageView, an EditText and a WLBTextViewParent. Both inflate
 * overloads end in bind, which looks up each child by ID and builds the binding only when all
 * three are found; otherwise it throws naming the first missing ID. The object holds only these
 * final references and no other state.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterDeliveryReceiptAtypeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgQrCode;

    @NonNull
    public final EditText tvMoney;

    @NonNull
    public final WLBTextViewParent txtAtypeName;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private AdapterDeliveryReceiptAtypeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrCode,
            @NonNull EditText tvMoney, @NonNull WLBTextViewParent txtAtypeName) {
        this.rootView = rootView;
        this.imgQrCode = imgQrCode;
        this.tvMoney = tvMoney;
        this.txtAtypeName = txtAtypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDeliveryReceiptAtypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeliveryReceiptAtypeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params suited to it, but attaching is done
        // by hand below; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_delivery_receipt_atype_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDeliveryReceiptAtypeListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.imgQrCode;
            ImageView imgQrCode = rootView.findViewById(id);
            if (imgQrCode == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            EditText tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.txtAtypeName;
            WLBTextViewParent txtAtypeName = rootView.findViewById(id);
            if (txtAtypeName == null) {
                break missingId;
            }

            return new AdapterDeliveryReceiptAtypeListBinding((LinearLayout) rootView, imgQrCode, tvMoney,
                    txtAtypeName);
        }
        // Reached only by break, with id still set to the failed lookup; e.g. if tvMoney is absent
        // after imgQrCode was found, the message names tvMoney's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
