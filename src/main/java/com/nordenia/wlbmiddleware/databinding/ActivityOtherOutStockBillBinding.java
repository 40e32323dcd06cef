/*
 * Binds activity_other_out_stock_bill to a RelativeLayout root, a SuspendingScrollView and a
 * nested ActivityFirstBillBottomCommonBinding for the bottom bar. The detached inflate and
 * optional addView feed the root into bind, which checks ll_scrollview and then sale_back_bottom
 * in that order and reports the first absent one by its full resource name. Its structure matches
 * the in-stock bill binding; only the inflated layout differs.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

/**
 * View Binding for activity_other_out_stock_bill.xml
 * 其他出库单页面的布局绑定类
 */
public final class ActivityOtherOutStockBillBinding implements ViewBinding {

    // 底部共通按钮布局对应的绑定类实例
    @NonNull
    public final ActivityFirstBillBottomCommonBinding saleBackBottom;

    // 根布局
    @NonNull
    private final RelativeLayout rootView;

    // 单据内容滚动视图
    @NonNull
    public final SuspendingScrollView llScrollview;

    /**
     * 私有构造方法，初始化布局绑定类的实例
     * @param rootView      根布局
     * @param llScrollview  单据内容滚动视图
     * @param saleBackBottom 底部共通按钮布局对应的绑定类实例
     */
    private ActivityOtherOutStockBillBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SuspendingScrollView llScrollview,
            @NonNull ActivityFirstBillBottomCommonBinding saleBackBottom) {
        // All three references come from bind after their lookups pass, and they are stored
        // without further checks.
        this.rootView = rootView;
        this.llScrollview = llScrollview;
        this.saleBackBottom = saleBackBottom;
    }

    /**
     * Returns the RelativeLayout root cast in bind; a root of another type has already failed
     * there with ClassCastException.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 通过传入的LayoutInflater实例，填充布局并返回绑定类的实例
     * @param inflater 布局填充器
     * @return 布局绑定类的实例
     */
    @NonNull
    public static ActivityOtherOutStockBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * 通过传入的LayoutInflater实例，填充布局并返回绑定类的实例
     * @param inflater 布局填充器
     * @param parent 父容器
     * @param attachToParent 是否将填充的布局附加到父容器
     * @return 布局绑定类的实例
     */
    @NonNull
    public static ActivityOtherOutStockBillBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so the addView below is the only
        // attachment and bind always sees the layout's own root rather than the parent that the
        // inflater would return when attaching.
        View root = inflater.inflate(R.layout.activity_other_out_stock_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过传入的根布局，绑定视图并返回布局绑定类的实例
     * @param rootView 根布局
     * @return 布局绑定类的实例
     */
    @NonNull
    public static ActivityOtherOutStockBillBinding bind(@NonNull View rootView) {
        // 定义ID变量，用于后续的视图查找
        int id;
        // 定义一个标签，用于在找不到视图时跳转到错误处理部分
        missingId:{
            // 找到单据内容滚动视图
            id = R.id.ll_scrollview;
            // If both IDs are missing, this lookup fails first and the message names
            // ll_scrollview, because the break comes before id is set to the next ID.
            SuspendingScrollView llScrollview = rootView.findViewById(id);
            if (llScrollview == null) {
                // 若未找到，跳转到错误处理
                break missingId;
            }

            // 找到底部共通按钮布局
            id = R.id.sale_back_bottom;
            // Found as a plain View before wrapping, so the nested bind receives the bar's root,
            // not this class's root.
            View saleBackBottom = rootView.findViewById(id);
            if (saleBackBottom == null) {
                // 若未找到，跳转到错误处理
                break missingId;
            }
            // 将找到的视图传入底部共通按钮布局绑定类的bind方法
            ActivityFirstBillBottomCommonBinding binding_saleBackBottom = ActivityFirstBillBottomCommonBinding.bind(saleBackBottom);

            // 返回布局绑定类的实例
            return new ActivityOtherOutStockBillBinding((RelativeLayout) rootView, llScrollview, binding_saleBackBottom);
        }
        // 抛出异常，提示缺少指定ID的视图
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full name, e.g. "com.nordenia.wlbmiddleware:id/ll_scrollview".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
