/*
 * Combines an ImageView and a label, inflated from layout_label_imageview, into one control. The
 * two static init overloads build an instance and fill it through setLabel and one of the
 * setImageDrawable overloads, taking either a resource id or a ready Drawable. The constructors
 * chain to the four-argument LinearLayout constructor, which requires API level 21 or later.
 * getLabel and getImageView return the inner views so callers can adjust them directly.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * 页面引用方法
 *  <com.nordenia.wlbbusinesscommon.view.LabelImageView
 *                 android:id="@+id/label_imageview_logo"
 *                 android:layout_width="match_parent"
 *                 android:layout_height="wrap_content"
 * />
 *
 * 定义变量：
 * private LabelImageView label_imageview_logo = null;
 *
 * 实例化：
 * label_imageview_logo = (LabelImageView) findViewById(R.id.label_imageview_logo);
 *
 * 使用方法：通过设置后获取
 * label_imageview_logo.setLabel("客户LOG图片");
 * label_imageview_logo.setImageDrawable(R.drawable.test_icon);
 * ImageView mImgView = label_imageview_logo.getImageView();
 * 或者通过init
 * label_imageview_LOGO = LabelImageView.init(getContext(), "供应商LOGO", getResources().getDrawable(R.drawable.test_icon));
 * ImageView mImageView1 = label_imageview_LOGO.getImageView();
 */
public class LabelImageView extends LinearLayout {

    private Context mContext = null;
    private LinearLayout ll_label_imageview ;
    private ImageView imgview_icon ;
    private WLBTextViewParent textview_name ;

    /**
     * Resource-id variant: the id is resolved through setImageDrawable(int), so an unknown id
     * fails with Resources.NotFoundException.
     */
    public static LabelImageView init(Context context, String str_name, int res_drawable) {
        LabelImageView labelImageView = new LabelImageView(context);
        labelImageView.setLabel(str_name);
        labelImageView.setImageDrawable(res_drawable);
        return labelImageView;
    }

    /**
     * Drawable variant: the drawable goes straight to the ImageView without a resource lookup.
     */
    public static LabelImageView init(Context context, String str_name, Drawable res_drawable) {
        LabelImageView labelImageView = new LabelImageView(context);
        labelImageView.setLabel(str_name);
        labelImageView.setImageDrawable(res_drawable);
        return labelImageView;
    }

    public LabelImageView(Context context) {
        this(context,null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Set before initView, which needs the context for the inflater.
        mContext=context;
        initView();
    }

    private void initView() {

        // No parent is given to inflate, so the root element's layout attributes are not applied
        // and addView supplies default params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_label_imageview, null);
        ll_label_imageview = (LinearLayout)rootView.findViewById(R.id.ll_label_imageview);
        imgview_icon = (ImageView) rootView.findViewById(R.id.imgview_icon);
        textview_name = (WLBTextViewParent) rootView.findViewById(R.id.textview_name);
        addView(rootView);

    }


    /**
     * 设置名称
     * @param label	设置标签
     * @return	当前LabelImageView
     */
    public LabelImageView setLabel(String label) {
        textview_name.setText(label);
        return this;
    }

    /**
     * 传入Drawable设置图片
     * @param drawable
     * @return
     */
    public LabelImageView setImageDrawable(Drawable drawable) {
        imgview_icon.setImageDrawable(drawable);
        return this;
    }

    /**
     * 传入int类型的资源ID设置图片
     * @param resID
     * @return
     */
    public LabelImageView setImageDrawable(int resID) {
        // Looks the drawable up through this view's Resources, so the current configuration, such
        // as screen density, applies before it reaches the ImageView.
        imgview_icon.setImageDrawable(getResources().getDrawable(resID));
        return this;
    }

    //获取对象资源，方便修改及对控件操作
    public WLBTextViewParent getLabel() {
        // Returns the live child view held in the field, so changes made through it show on
        // screen.
        return textview_name;
    }

    public ImageView getImageView() {
        return imgview_icon;
    }

}
