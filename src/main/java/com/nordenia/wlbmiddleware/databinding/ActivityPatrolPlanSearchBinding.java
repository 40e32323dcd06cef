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
 * ViewBinding for activity_patrol_plan_search.xml
 * 巡查计划搜索页面的布局绑定类
 * 对应布局文件：activity_patrol_plan_search.xml
 */
public final class ActivityPatrolPlanSearchBinding implements ViewBinding {

    // 根布局（LinearLayout，搜索页面最外层容器）
    @NonNull
    private final LinearLayout rootView;

    // 搜索结果列表（RecyclerView）
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 私有构造方法
     * @param rootView 根布局View
     * @param recyclerView 搜索结果列表控件
     */
    private ActivityPatrolPlanSearchBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * 获取根布局View
     * @return 根布局（LinearLayout）
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 简化版inflate方法：默认不自动附加到父容器
     * @param inflater 布局填充器
     * @return 搜索页面的ViewBinding实例
     */
    @NonNull
    public static ActivityPatrolPlanSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its layout_ attributes.
        return inflate(inflater, null, false);
    }

    /**
     * 核心inflate方法：加载布局并初始化Binding
     * @param inflater 布局填充器（用于加载XML）
     * @param parent 布局的父容器（用于计算布局LayoutParams）
     * @param attachToParent 是否将加载的布局自动添加到父容器
     * @return 搜索页面的ViewBinding实例
     */
    @NonNull
    public static ActivityPatrolPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // 1. 加载布局XML，得到根View
        View root = inflater.inflate(R.layout.activity_patrol_plan_search, parent, false);

        // 2. 若需自动附加到父容器，添加根View到parent
        if (attachToParent) {
            // A null parent with attachToParent true makes addView throw NullPointerException.
            parent.addView(root);
        }

        // 3. 调用bind方法，将根View与Binding关联
        return bind(root);
    }

    /**
     * bind核心方法：将已存在的根View绑定到Binding
     * @param rootView 要关联的根布局View
     * @return 搜索页面的ViewBinding实例
     * @throws NullPointerException 若XML中缺少指定ID的控件
     */
    @NonNull
    public static ActivityPatrolPlanSearchBinding bind(@NonNull View rootView) {
        // 定义控件ID变量，用于抛出异常时显示缺失控件信息
        int id;

        // 1. 初始化搜索结果列表（XML ID：recyclerView）
        id = R.id.recyclerView; // 列表控件ID
        // With a single required view there is no labeled block; a missing list throws at once.
        // The root cast after it throws ClassCastException if the root is not a LinearLayout.
        RecyclerView recyclerView = rootView.findViewById(id);
        // 若列表未找到，抛出缺失控件异常
        if (recyclerView == null) {
            // getResourceName yields the full name, e.g.
            // "com.nordenia.wlbmiddleware:id/recyclerView".
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // 2. 初始化根布局（LinearLayout）
        LinearLayout rootLayout = (LinearLayout) rootView;

        // 3. 创建并返回Binding实例
        return new ActivityPatrolPlanSearchBinding(rootLayout, recyclerView);
    }
}
