/*
 * Shows one image from a URL in a square dialog with a close button. init() stores the context and
 * URL and calls outCancel(false). initView() computes the size, wires the close button to dismiss
 * and starts a Glide load into the image view. show() needs the context to be a FragmentActivity.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;

public class ShowImageDialog extends BaseDialog {

    private ImageView mImageView;
    private ImageButton btn_delete;
    private String mUrl;
    private Context mContext;
    /**
     * Static, so every instance shares these values, and each initView overwrites them with the
     * size computed for its own context.
     */
    private static int DIALOG_WIDTH = 300;
    private static int DIALOG_HEIGHT = 300;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_showimage;
    }

    public static ShowImageDialog init(Context context, String url) {
        ShowImageDialog dialog = new ShowImageDialog();
        dialog.mContext = context;
        dialog.mUrl = url;
        dialog.outCancel(false);
        return dialog;
    }

    @Override
    public void initView(View v) {

        // The width is DimenUtil.getScreenWidth minus DimenUtil.px2dip(50), and that result is
        // passed through px2dip again; the height copies it, so the dialog is square.
        DIALOG_WIDTH = DimenUtil.getScreenWidth(mContext) - DimenUtil.px2dip(mContext, 50);
        DIALOG_WIDTH = DimenUtil.px2dip(mContext, DIALOG_WIDTH);
        DIALOG_HEIGHT = DIALOG_WIDTH;
        width(DIALOG_WIDTH);
        height(DIALOG_HEIGHT);
        mImageView = (ImageView)v.findViewById(R.id.imageView);
        btn_delete = (ImageButton) v.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // skipMemoryCache(true) and DiskCacheStrategy.NONE make Glide fetch the URL again on every
        // view build. The placeholder shows while loading, and the error image shows if the load
        // fails.
        Glide.with(mContext).load(mUrl).skipMemoryCache(true)
                .placeholder(R.mipmap.image_placeholder_loading)
                .error(R.mipmap.image_placeholder_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImageView);
    }

    public ShowImageDialog show() {
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }
}
