/*
 * Binds the car sale loading photograph layout, giving typed access to a RelativeLayout root and
 * six child widgets. The two inflate factories always hand the layout's own root to bind. bind
 * finds each child by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find, so callers get either every view or no binding at all.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityCarsaleloadingPhotographBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a RelativeLayout; bind's cast is what guarantees that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as WLBButtonParent, while btnUpload is a WLBButton; each field's type must match the
     * class of the view declared under its id for bind's assignment to succeed.
     */
    @NonNull
    public final WLBButtonParent btnGetaddress;

    @NonNull
    public final WLBButton btnUpload;

    @NonNull
    public final WLBRowBySelect chooseCar;

    @NonNull
    public final WLBImageBox choosePhotoImgbox;

    @NonNull
    public final WLBComment comment;

    @NonNull
    public final WLBTextView tvAddress;

    private ActivityCarsaleloadingPhotographBinding(@NonNull RelativeLayout rootView,
            @NonNull WLBButtonParent btnGetaddress, @NonNull WLBButton btnUpload,
            @NonNull WLBRowBySelect chooseCar, @NonNull WLBImageBox choosePhotoImgbox,
            @NonNull WLBComment comment, @NonNull WLBTextView tvAddress) {
        this.rootView = rootView;
        this.btnGetaddress = btnGetaddress;
        this.btnUpload = btnUpload;
        this.chooseCar = chooseCar;
        this.choosePhotoImgbox = choosePhotoImgbox;
        this.comment = comment;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarsaleloadingPhotographBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarsaleloadingPhotographBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root itself; parent, when given, only shapes the
        // root's layout parameters until the optional addView below.
        View root = inflater.inflate(R.layout.activity_carsaleloading_photograph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarsaleloadingPhotographBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup so that, after a break, it identifies the first absent
        // child.
        missingId: {
            id = R.id.btn_getaddress;
            // The result is assigned straight to WLBButtonParent, so a view of another class under
            // R.id.btn_getaddress fails with ClassCastException rather than the missing-view
            // exception.
            WLBButtonParent btnGetaddress = rootView.findViewById(id);
            if (btnGetaddress == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            WLBButton btnUpload = rootView.findViewById(id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.choose_car;
            WLBRowBySelect chooseCar = rootView.findViewById(id);
            if (chooseCar == null) {
                break missingId;
            }

            id = R.id.choose_photo_imgbox;
            WLBImageBox choosePhotoImgbox = rootView.findViewById(id);
            if (choosePhotoImgbox == null) {
                break missingId;
            }

            id = R.id.comment;
            WLBComment comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.tv_address;
            WLBTextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            // All six children are non-null here; only the cast of the root to RelativeLayout can
            // still fail.
            return new ActivityCarsaleloadingPhotographBinding((RelativeLayout) rootView, btnGetaddress, btnUpload,
                    chooseCar, choosePhotoImgbox, comment, tvAddress);
        }
        // If choose_photo_imgbox is absent, id is R.id.choose_photo_imgbox at this point, and the
        // lookups for comment and tv_address were skipped, so only that first missing name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
