/*
 * Gives DialogFragment subclasses a common setup. onCreateView inflates intLayoutId, calls
 * initView, then the optional InitViewListener. onStart applies the stored outside-touch flag,
 * gravity, width and height to the window. The builder-style setters only store values, so they
 * belong before show; a value set later applies at the next onStart.
 */
package com.telvolia.core.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类：子类给出布局（intLayoutId）并在 initView 中取得控件；
 * 宽高以 dp 计（或 MATCH_PARENT / WRAP_CONTENT），边距以 px 计。
 */
public abstract class BaseDialog extends DialogFragment {

    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mMargin = 0;
    private boolean mOutCancel = true;
    private boolean mShowBottom = false;
    private DialogInterface.OnCancelListener mCancelListener;
    private InitViewListener mInitViewListener;

    /**
     * 对话框初始化控件的回调
     */
    public interface InitViewListener {
        void initView(View v, BaseDialog dialog);
    }

    public abstract int intLayoutId();

    public abstract void initView(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar with the default theme (0). setStyle must run before the dialog exists,
        // which onCreate ensures.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // initView runs first, so the listener sees controls the subclass has already bound.
        initView(view);
        if (mInitViewListener != null) {
            mInitViewListener.initView(view, this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mOutCancel);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (mShowBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        if (mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Screen width minus a margin on each side: 1080px with margin 40 gives 1000px.
            lp.width = metrics.widthPixels - 2 * mMargin;
        } else if (mWidth > 0) {
            // Positive widths are dp. WRAP_CONTENT passes through as is.
            lp.width = dp2px(mWidth);
        } else {
            lp.width = mWidth;
        }
        // Height gets no margin. Positive values are dp, and MATCH_PARENT or WRAP_CONTENT pass
        // through.
        lp.height = mHeight > 0 ? dp2px(mHeight) : mHeight;
        window.setAttributes(lp);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 15dp at density 1.5 is 22.5, which plus 0.5 truncates to
        // 23.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BaseDialog initViewListener(InitViewListener initViewListener) {
        mInitViewListener = initViewListener;
        return this;
    }

    /** 宽，dp（或 MATCH_PARENT / WRAP_CONTENT） */
    public BaseDialog width(int width) {
        mWidth = width;
        return this;
    }

    /** 高，dp（或 MATCH_PARENT / WRAP_CONTENT） */
    public BaseDialog height(int height) {
        mHeight = height;
        return this;
    }

    /** 左右边距，px：宽为 MATCH_PARENT 时从屏宽中减去 */
    public BaseDialog margin(int margin) {
        mMargin = margin;
        // A margin only matters for MATCH_PARENT, so it upgrades the default WRAP_CONTENT. A width
        // set afterwards overrides this, and a dp width set before stays and ignores the margin.
        if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return this;
    }

    //设置弹窗外是否可点击消失
    public BaseDialog outCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    //是否显示在底部
    public BaseDialog showBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    //监听取消事件
    public BaseDialog onCancleListner(DialogInterface.OnCancelListener cancelListner) {
        mCancelListener = cancelListner;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        if (!isAdded() && getFragmentManager() == null) {  // a show still pending is not added yet: a second request before it runs added it twice
            // The current time is used as the tag, so separate shows get distinct tags.
            show(manager, String.valueOf(System.currentTimeMillis()));
        }
        return this;
    }

    public boolean isShowing() {
        // False before the fragment has created its dialog.
        return getDialog() != null && getDialog().isShowing();
    }
}
