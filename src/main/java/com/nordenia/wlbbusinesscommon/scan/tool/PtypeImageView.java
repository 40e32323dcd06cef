/*
 * Shows a product picture that fills the view, with an optional slanted label in the bottom-right
 * corner marking batch or SN tracking. initView builds both children and then calls setImgUrl with
 * an empty url. A fresh view therefore shows the no-image placeholder, or is hidden when the
 * configuration hides product images. setImgUrl loads remote images through Glide and, when given
 * a product id, makes a tap open that product's image list. onLayout resizes the label to half the
 * view's width and height on every layout pass.
 */
package com.nordenia.wlbbusinesscommon.scan.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.slantedtextview.SlantedTextView;

/**
 *商品自定义ImageView
 */
public class PtypeImageView extends RelativeLayout {
    private ImageView img;
    private SlantedTextView stext;

    private String mPtypeid = "";
    private String mImgurl = "";

    public PtypeImageView(Context context) {
        this(context , null);
    }

    public PtypeImageView(Context context , AttributeSet attrs) {
        this(context , attrs , 0);
    }

    public PtypeImageView(Context context , AttributeSet attrs , int defStyleAttr) {
        super(context , attrs , defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        // The label starts GONE and becomes visible only through setText or setBool.
        stext = new SlantedTextView(context);
        stext.setSlantedBackgroundColor(context.getResources().getColor(R.color.red_orange));
        stext.setMode(SlantedTextView.MODE_RIGHT_BOTTOM_TRIANGLE);
        stext.setSlantedLength(DimenUtil.dp2px(context , 32));
        stext.setTextColor(context.getResources().getColor(R.color.white));
        stext.setVisibility(View.GONE);
        stext.setTextSize(DimenUtil.sp2px(context , 12));

        addView(img);
        addView(stext);

        setImgUrl("");
    }

    /**
     * Layout params are rebuilt from the current size on each pass. For a 200×160 px view the
     * image fills all of it and the label gets 100×80 px, anchored bottom-right.
     */
    @Override
    protected void onLayout(boolean changed , int left , int top , int right , int bottom) {
        super.onLayout(changed , left , top , right , bottom);
        int w = getWidth();
        int h = getHeight();

        LayoutParams imgparams = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
        img.setLayoutParams(imgparams);
        LayoutParams textparams = new LayoutParams(w / 2 , h / 2);
        textparams.addRule(ALIGN_PARENT_BOTTOM);
        textparams.addRule(ALIGN_PARENT_RIGHT);
        stext.setLayoutParams(textparams);
    }

    /**
     * 设置右下角文字
     */
    public void setText(String str) {
        // A null or empty string leaves the label's text and visibility as they were, so this
        // cannot hide the label; setBool with both flags false does that.
        if( !StringUtils.isNullOrEmpty(str) ) {
            stext.setVisibility(View.VISIBLE);
            stext.setText(str);
        }
    }

    /**
     * 设置右下角文字
     * @param showbatch 是否显示批
     * @param showsn 是否启动SN
     */
    public void setBool(boolean showbatch , boolean showsn) {
        // Picks one of four label states: both flags give "批/SN", batch only gives "批", SN only
        // gives "SN", and neither hides the label.
        if( showbatch && showsn ){
            stext.setVisibility(View.VISIBLE);
            stext.setText("批/SN");
        } else if( showbatch && !showsn ){
            stext.setVisibility(View.VISIBLE);
            stext.setText("批");
        } else if( !showbatch && showsn ){
            stext.setVisibility(View.VISIBLE);
            stext.setText("SN");
        } else {
            stext.setVisibility(GONE);
        }
        postInvalidate();
    }

    public void setImgUrl(String imgurl) {
        setImgUrl(imgurl , "");
    }

    /**
     * 根据url加载图像
     *
     * @param imgurl 图像url
     */
    public void setImgUrl(String imgurl , String ptypeID) {
        // Both values are stored before any branch, so the click handler always reads the latest
        // pair, even when the view is hidden.
        mPtypeid = ptypeID;
        mImgurl = imgurl;
        //不显示商品图片
        if (ConfigComm.hidePTypeImage()) {
            setVisibility(GONE);
        } else {
            // Clearing Glide first cancels any pending load into this ImageView, so a slow earlier
            // request cannot replace the placeholder.
            if ( StringUtils.isNullOrEmpty(imgurl) ) {
                Glide.with(getContext()).clear(img);
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.image_placeholder_noimage);
                img.setImageDrawable(drawable);
            } else {
                // Memory and disk caching are both switched off, so each call fetches the url
                // again; the loading and error drawables cover the wait and a failed load.
                Glide.with(getContext())
                        .load(imgurl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error)
                        .into(img);

                //有商品id时点击可查看大图
                if (!StringUtils.isNullOrEmpty(ptypeID)) {
                    // Attached only when an id is given; the handler reads the stored fields when
                    // clicked and does nothing once the stored url or id is empty.
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isNullOrEmpty(mImgurl) || StringUtils.isNullOrEmpty(mPtypeid)) {
                                return;
                            }

                            // The view's context must be an ActivitySupportParent, or this cast
                            // throws when the view is tapped.
                            GetPtypeImageTool.getPtypeImageList(((ActivitySupportParent) getContext()) , mPtypeid);
                        }
                    });
                }
            }
        }
    }
}
