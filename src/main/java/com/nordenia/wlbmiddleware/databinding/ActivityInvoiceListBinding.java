package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * View Binding for activity_invoice_list.xml
 * 发票列表Activity的布局绑定类
 * 对应布局文件：activity_invoice_list.xml
 */
public final class ActivityInvoiceListBinding implements ViewBinding {

    // 根布局（LinearLayout）
    @NonNull
    private final LinearLayout rootView;

    // 列表容器（RecyclerView）
    @NonNull
    public final RecyclerView rvContent;

    /**
     * 私有构造方法
     * @param rootView 根布局
     * @param rvContent 列表
     */
    private ActivityInvoiceListBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.rvContent = rvContent;
    }

    /**
     * 获取根布局
     * @return 根 LinearLayout
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 膨胀布局（不附加到父容器）
     * @param inflater 布局填充器
     * @return 布局绑定实例
     */
    @NonNull
    public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（支持附加到父容器）
     * @param inflater 布局填充器
     * @param parent 父容器
     * @param attachToParent 是否附加到父容器
     * @return 布局绑定实例
     */
    @NonNull
    public static ActivityInvoiceListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only to resolve the root's LayoutParams; attaching is left to addView
        // below.
        View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定已有布局View
     * @param rootView already inflate 好的根View
     * @return 布局绑定实例
     */
    @NonNull
    public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
        // 绑定列表（rv_content）
        int id = R.id.rv_content;
        // This is the only required child. Once it is found, rootView is cast to LinearLayout, and
        // a root of another type throws ClassCastException.
        RecyclerView rvContent = rootView.findViewById(id);
        if (rvContent == null) {
            // 列表未找到，抛出异常
            String missingId = rootView.getResources().getResourceName(id);
            // The message carries the full resource name, e.g.
            // "com.nordenia.wlbmiddleware:id/rv_content".
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 所有控件绑定成功，返回绑定实例
        return new ActivityInvoiceListBinding((LinearLayout) rootView, rvContent);
    }
}
