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
 * View Binding for activity_loan_bill_select_list.xml
 * 借款单选择列表Activity的布局绑定类
 * 对应布局文件：activity_loan_bill_select_list.xml
 */
public final class ActivityLoanBillSelectListBinding implements ViewBinding {

    // 根布局（LinearLayout）
    @NonNull
    private final LinearLayout rootView;

    // 借款单列表（RecyclerView）
    @NonNull
    public final RecyclerView myLoanRecyclerView;

    /**
     * 私有构造方法
     * @param rootView 根布局
     * @param myLoanRecyclerView 借款单列表
     */
    private ActivityLoanBillSelectListBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView myLoanRecyclerView) {
        this.rootView = rootView;
        this.myLoanRecyclerView = myLoanRecyclerView;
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
    public static ActivityLoanBillSelectListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityLoanBillSelectListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so parent only supplies LayoutParams; attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_loan_bill_select_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes addView throw NullPointerException.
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
    public static ActivityLoanBillSelectListBinding bind(@NonNull View rootView) {
        // 绑定借款单列表（my_loan_recyclerView）
        int id = R.id.my_loan_recyclerView;
        // This is the only required child. After it is found, the root is cast to LinearLayout, so
        // a root of another type throws ClassCastException instead.
        RecyclerView myLoanRecyclerView = rootView.findViewById(id);
        if (myLoanRecyclerView == null) {
            // 列表未找到，抛出异常
            String missingId = rootView.getResources().getResourceName(id);
            // The message names the full resource, e.g.
            // "com.nordenia.wlbmiddleware:id/my_loan_recyclerView".
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 所有控件绑定成功，返回绑定实例
        return new ActivityLoanBillSelectListBinding((LinearLayout) rootView, myLoanRecyclerView);
    }
}
