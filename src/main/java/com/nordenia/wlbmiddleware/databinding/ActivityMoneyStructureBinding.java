package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * View Binding for activity_money_structure.xml
 * 资金结构Activity的布局绑定类，对应布局文件：activity_money_structure.xml
 * 
 * 注意：布局中没有需要绑定的子控件
 */
public final class ActivityMoneyStructureBinding implements ViewBinding {

    // 根布局 LinearLayout
    @NonNull
    private final LinearLayout rootView;

    /**
     * 私有构造函数
     * @param rootView 根布局 LinearLayout
     */
    private ActivityMoneyStructureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * 获取根布局
     * @return 返回根布局 LinearLayout
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 通过 LayoutInflater 填充布局，创建绑定对象
     * @param inflater LayoutInflater 实例
     * @return 绑定对象
     */
    @NonNull
    public static ActivityMoneyStructureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams until the view is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 填充布局，创建绑定对象
     * @param inflater LayoutInflater 实例
     * @param parent   父容器，用于指定布局的解析参数
     * @param attachToParent 是否将填充的布局添加到父容器中
     * @return 绑定对象
     */
    @NonNull
    public static ActivityMoneyStructureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // 填充布局文件，获取根视图
        View root = inflater.inflate(R.layout.activity_money_structure, parent, false);

        // 如果需要将布局添加到父容器中
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else addView throws
            // NullPointerException.
            parent.addView(root);
        }

        // 绑定视图
        return bind(root);
    }

    /**
     * 将给定的根视图绑定到 ViewBinding
     * @param rootView 根视图
     * @return 绑定对象
     */
    @NonNull
    public static ActivityMoneyStructureBinding bind(@NonNull View rootView) {
        // Turns a null root into an explicit NullPointerException. Without this check the cast
        // would pass null through and getRoot() would return null. Any LinearLayout root is
        // accepted since nothing else is looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // 没有子控件需要绑定，直接使用根布局
        return new ActivityMoneyStructureBinding((LinearLayout) rootView);
    }
}
