package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * View Binding for activity_new_receipt_bill.xml
 * 收款单Activity的布局绑定类
 * 对应布局文件：activity_new_receipt_bill.xml
 */
public final class ActivityNewReceiptBillBinding implements ViewBinding {

    // 根布局（LinearLayout）
    @NonNull
    private final LinearLayout rootView;

    // 单据内容容器（LinearLayout）
    @NonNull
    public final LinearLayout llBillContent;

    // 根布局引用（LinearLayout）
    @NonNull
    public final LinearLayout llRoot;

    // 滚动容器（ScrollView）
    @NonNull
    public final ScrollView scrollView;

    /**
     * 私有构造方法
     * @param llRoot 根布局
     * @param llBillContent 单据内容容器
     * @param llRoot2 根布局引用
     * @param scrollView 滚动容器
     */
    private ActivityNewReceiptBillBinding(
            @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llBillContent,
            @NonNull LinearLayout llRoot2,
            @NonNull ScrollView scrollView) {
        // bind passes the same cast root as both llRoot and llRoot2, so getRoot() and the llRoot
        // field always refer to one LinearLayout.
        this.rootView = llRoot;
        this.llBillContent = llBillContent;
        this.llRoot = llRoot2;
        this.scrollView = scrollView;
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
    public static ActivityNewReceiptBillBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityNewReceiptBillBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams; the view is attached below, not by inflate.
        View root = inflater.inflate(R.layout.activity_new_receipt_bill, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise addView throws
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
    public static ActivityNewReceiptBillBinding bind(@NonNull View rootView) {
        // 记录当前查找的控件 ID，用于异常信息
        int id;
        // A failed lookup breaks here and skips the return. id then still names the view not
        // found, which the throw reports.
        missingId:
        {
            // 绑定单据内容容器（ll_billContent）
            id = R.id.ll_billContent;
            LinearLayout llBillContent = rootView.findViewById(id);
            if (llBillContent == null) {
                break missingId; // 容器未找到，跳转错误处理
            }

            // 绑定根布局（LinearLayout）
            LinearLayout llRoot = (LinearLayout) rootView;

            // 绑定滚动容器（scrollView）
            id = R.id.scrollView;
            // The root cast just above runs after ll_billContent is found. A root of another type
            // fails with ClassCastException before scrollView is looked up.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId; // 容器未找到，跳转错误处理
            }

            // 所有控件绑定成功，返回绑定实例
            return new ActivityNewReceiptBillBinding(llRoot, llBillContent, llRoot, scrollView);
        }
        // 未找到ID时抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full name, e.g. "com.nordenia.wlbmiddleware:id/scrollView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
