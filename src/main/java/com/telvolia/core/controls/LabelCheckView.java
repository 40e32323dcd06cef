/*
 * A row of a label and a check image. Tapping the image flips mIsChecked, swaps the drawable
 * through Glide and then calls the listener with the image view and the new state. Setters return
 * this so that calls can be chained. Calling setIsCheck directly changes state and image without
 * notifying the listener.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvolia.core.R;

public class LabelCheckView extends LinearLayout {
    private Context mContext;
    /**
     * Starts unchecked, but the image shows whatever the layout sets until setIsCheck is called.
     */
    private boolean mIsChecked = false;
    private OnAfterCheckChangedListener mOnAfterCheckChangedListener;

    public interface OnAfterCheckChangedListener {
        void afterCheckChanged(View view, boolean isChecked);
    }

    public LabelCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The other two constructors reach this one through this(...), so txtLabel and imgCheck
        // are set whichever constructor is used.
        initView();
    }

    public static LabelCheckView init(Context context) {
        return init(context, "");
    }

    public static LabelCheckView init(Context context, String label) {
        LabelCheckView result = new LabelCheckView(context);
        result.txtLabel.setText(label);
        return result;
    }

    public LabelCheckView(Context context) {
        this(context, null);
    }

    public LabelCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextView txtLabel;
    public ImageView imgCheck;

    private void initView() {
        // Inflating with a null parent drops the root's layout params from the XML; rootView is
        // added with default LinearLayout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.lable_check_view, null);
        txtLabel = (TextView) rootView.findViewById(R.id.label_check_txt_label);
        imgCheck = (ImageView) rootView.findViewById(R.id.label_check_img_checked);
        imgCheck.setOnClickListener(imgCheckOnClick);
        this.addView(rootView);
    }

    /**
     * This field initializer runs before the constructor body, so the listener already exists when
     * initView registers it.
     */
    private View.OnClickListener imgCheckOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The state flips before the callback, so the listener receives the new value; the
            // view passed is imgCheck, not this layout.
            setIsCheck(!mIsChecked);
            if (mOnAfterCheckChangedListener != null) {
                mOnAfterCheckChangedListener.afterCheckChanged(imgCheck, mIsChecked);
            }
        }
    };

    public LabelCheckView setIsCheck(boolean isCheck) {
        mIsChecked = isCheck;
        if (isCheck) {
            Glide.with(mContext).load(R.drawable.wlb_checkbox_checked).into(imgCheck);
        } else {
            Glide.with(mContext).load(R.drawable.wlb_checkbox_normal).into(imgCheck);
        }
        return this;
    }

    public boolean getIsCheck() {
        return mIsChecked;
    }

    /**
     * Only the image is disabled, which stops toggling by tap; setIsCheck still works from code.
     */
    public LabelCheckView setEnableClick(boolean isEnabled) {
        imgCheck.setEnabled(isEnabled);
        return this;
    }

    public LabelCheckView setOnAfterCheckChangedListener(OnAfterCheckChangedListener listener) {
        mOnAfterCheckChangedListener = listener;
        return this;
    }
}
