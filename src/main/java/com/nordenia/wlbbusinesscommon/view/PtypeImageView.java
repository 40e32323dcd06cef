/*
 * A product-image tile: an ImageView fills the layout, and a red slanted corner badge covers its
 * bottom-right quarter. setImgUrl loads the picture through Glide with caching off and falls back
 * to a no-image drawable for an empty URL. When it also gets a product id, the whole tile becomes
 * clickable and opens that product's image list, unless an app setting hides the tile instead.
 * setText and setBool drive the badge, which starts hidden.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.SlantedTextView;

/**
 * 商品图自定义控件
 */
public class PtypeImageView extends RelativeLayout {

    private ImageView img;
    private SlantedTextView stext;

    public PtypeImageView(Context context) {
        this(context, null);
    }

    public PtypeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        stext = new SlantedTextView(context);
        stext.setSlantedBackgroundColor(context.getResources().getColor(R.color.color_FF3F1E));
        // 角标显示在右下角
        stext.setMode(SlantedTextView.MODE_RIGHT_BOTTOM_TRIANGLE);
        // The badge's slant length is 32dp, converted to pixels.
        stext.setSlantedLength(DimenUtil.dp2px(context, 32.0F));
        stext.setTextColor(context.getResources().getColor(R.color.white));
        stext.setVisibility(GONE);
        stext.setTextSize(DimenUtil.sp2px(context, 12));
        // The image is added first so the badge draws above it.
        addView(img);
        addView(stext);
        //先赋值空的图片路径，显示无图的默认图片
        setImgUrl("");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed on every layout pass: the image fills the tile and the badge takes half its
        // width and height, e.g. a 100×80 tile gets a 50×40 badge anchored bottom-right.
        int width = getWidth();
        int height = getHeight();
        LayoutParams param1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        img.setLayoutParams(param1);
        LayoutParams param2 = new LayoutParams(width / 2, height / 2);
        param2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stext.setLayoutParams(param2);
    }

    //设置三角形角标的文字
    public void setText(String text) {
        // Null or empty text leaves the badge as it was; it does not hide it.
        if (!StringUtils.isNullOrEmpty(text)) {
            stext.setVisibility(VISIBLE);
            stext.setText(text);
        }
    }

    //根据是否有批号、序列号设置三角形角标的文字
    public void setBool(boolean hasbatch, boolean hassn) {
        // E.g. (true, false) shows "批", (false, true) shows "SN", and (false, false) hides the
        // badge.
        if (hasbatch && hassn) {
            stext.setVisibility(VISIBLE);
            stext.setText("批/SN");
        } else if (hasbatch && !hassn) {
            stext.setVisibility(VISIBLE);
            stext.setText("批");
        } else if (!hasbatch && hassn) {
            stext.setVisibility(VISIBLE);
            stext.setText("SN");
        } else {
            stext.setVisibility(GONE);
        }
        postInvalidate();
    }

    /**
     * 设置图片
     */
    public void setImgUrl(String url) {
        // With no product id, the tile never becomes clickable.
        setImgUrl(url, "");
    }

    public void setImgUrl(String url, final String ptypeid) {
        // When this setting is on, the tile is set GONE and nothing loads; nothing in this class
        // sets it VISIBLE again.
        if (AppSetting.getAppSetting().getHidePtypeImageBool()) {//不显示商品图片的设置
            setVisibility(GONE);
            return;
        }
        // A listener set for an earlier product is dropped; the view is clickable again only
        // when this call sets one.
        setOnClickListener(null);
        setClickable(false);
        if (StringUtils.isNullOrEmpty(url)) {
            // Clearing cancels any pending Glide load, so a late image cannot replace the no-image
            // drawable.
            Glide.with(getContext()).clear(img);
            img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.image_placeholder_noimage));
        } else {
            // With both caches skipped, every call fetches the URL again; the loading drawable
            // shows meanwhile and the error drawable shows on failure.
            Glide.with(getContext())
                    .load(url)
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过磁盘缓存
                    .placeholder(R.drawable.image_placeholder_loading)//加载中
                    .error(R.drawable.image_placeholder_error)//加载失败
                    .into(img);
            // A click listener is added only when both url and ptypeid are non-empty.
            if (!StringUtils.isNullOrEmpty(ptypeid)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the tile's context to be an ActivitySupportParent;
                        // ptypeid is captured from this call.
                        GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) getContext(), ptypeid);
                    }
                });
            }
        }
    }
}
