/*
 * Shows the image at a URL in a square dialog sized from the screen width, with a button that
 * dismisses it. The URL and context are stored at init, and the size, close handler and Glide load
 * are set up in initView.
 */
package com.telvolia.core.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvolia.core.R;
import com.telvolia.core.utils.DimenUtil;

public class ShowImageDialog extends BaseDialog{

    /**
     * Both sizes are static and overwritten by every initView, so they hold the last computed
     * value for all instances.
     */
    private static int DIALOG_WIDTH = 300;

    private static int DIALOG_HEIGHT = 300;

    private Context mContext;

    private ImageView mImageView;

    private ImageButton btn_delete;

    private String mUrl;

    public static ShowImageDialog init(Context context, String url) {
        ShowImageDialog showImageDialog = new ShowImageDialog();
        showImageDialog.mContext = context;
        showImageDialog.mUrl = url;
        // Called before showing, so the setting is in place when the base dialog creates its
        // window.
        showImageDialog.outCancel(false);
        return showImageDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_showimage;
    }

    @Override
    public void initView(View v) {
        // The screen width minus the converted 50-pixel margin is converted again with px2dip,
        // then used for both width and height to keep the dialog square.
        int width = DimenUtil.getScreenWidth(mContext) - DimenUtil.px2dip(mContext,50);

        DIALOG_WIDTH = DimenUtil.px2dip(mContext, width);
        DIALOG_HEIGHT = DIALOG_WIDTH;
        width(DIALOG_WIDTH);
        height(DIALOG_HEIGHT);
        mImageView = v.findViewById(R.id.imageView);
        btn_delete = v.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With the memory cache skipped and disk caching set to NONE, the image is fetched again
        // each time the view is built.
        Glide.with(mContext).load(mUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageView);
    }

    public ShowImageDialog show() {
        // Requires a FragmentActivity context for the cast.
        show(((FragmentActivity) mContext).getSupportFragmentManager());

        return this;
    }
}
