/*
 * Row view for a supplier entry on a bill. The three-argument constructor inflates the layout into
 * this FrameLayout and keeps references to its child views. bindDataToView, called from the base
 * class's updateData, shows or hides the required-input marker and writes the detail model's full
 * name into the content text.
 */
package com.nordenia.business.newbill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.newbill.base.BillItemViewAbs;
import com.nordenia.wlbmiddleware.R;

public class SupplierItemView extends BillItemViewAbs<SupplierModel> {

    private ImageView mImgMustInput;
    private TextView mTxtName, mTxtInfo, mTxtContent, mTxtLogo;

    public SupplierItemView(Context context) {
        this(context, null);
    }

    public SupplierItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplierItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this with attachToRoot true adds the inflated layout as a child and returns this
        // container, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_customer, this, true);
        mTxtLogo = view.findViewById(R.id.txt_logo);
        mTxtInfo = view.findViewById(R.id.txt_info);
        mTxtContent = view.findViewById(R.id.txt_content);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mImgMustInput = view.findViewById(R.id.img_must_input);
    }

    @Override
    protected void bindDataToView(SupplierModel data) {
        if (data.isMustInput()) {
            mImgMustInput.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift
            // between required and optional entries.
            mImgMustInput.setVisibility(INVISIBLE);
        }
        // The detail model must be non-null at this point; the no-argument SupplierModel
        // constructor supplies a placeholder one.
        mTxtContent.setText(data.getDetailModel().getFullname());
    }
}
