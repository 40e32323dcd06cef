/*
 * Binds the activity_other_in_stock_bill layout: inflate loads it detached, attaches it to the
 * parent only on request, and passes the root to bind. bind needs a SuspendingScrollView with
 * ll_scrollview and a view with sale_back_bottom, wraps the latter in an
 * ActivityFirstBillBottomCommonBinding kept as a nested binding, then casts the root to
 * RelativeLayout. A missing ID ends the labeled block and throws a NullPointerException naming
 * that ID.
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
 * View Binding for activity_other_in_stock_bill.xml
 * 其他入库单Activity布局绑定类
 * 对应布局文件：activity_other_in_stock_bill.xml
 */
public final class ActivityOtherInStockBillBinding implements ViewBinding {

    // 底部共通按钮布局
    @NonNull
    public final ActivityFirstBillBottomCommonBinding saleBackBottom;

    // 根布局（RelativeLayout）
    @NonNull
    private final RelativeLayout rootView;

    // 单据内容滚动视图（SuspendingScrollView）
    @NonNull
    public final SuspendingScrollView llScrollview;

    /**
     * 私有构造方法
     * @param rootView 根布局
     * @param llScrollview 单据滚动视图
     * @param saleBackBottom 底部按钮布局
     */
    private ActivityOtherInStockBillBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SuspendingScrollView llScrollview,
            @NonNull ActivityFirstBillBottomCommonBinding saleBackBottom) {
        // saleBackBottom stores a whole binding rather than a View; it wraps the bar found in
        // bind.
        this.rootView = rootView;
        this.llScrollview = llScrollview;
        this.saleBackBottom = saleBackBottom;
    }

    /**
     * 获取根布局
     * @return 根 RelativeLayout
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 膨胀布局（不附加到父容器）
     * @param inflater 布局填充器
     * @return 布局绑定实例
     */
    @NonNull
    public static ActivityOtherInStockBillBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityOtherInStockBillBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout parameters; attach is false so the manual step below
        // decides attachment, and that step needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_other_in_stock_bill, parent, false);
        if (attachToParent) {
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
    public static ActivityOtherInStockBillBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the throw after it can read the ID of whichever
        // lookup broke out.
        int id;
        missingId:{
            // 绑定单据滚动视图（ll_scrollview）
            id = R.id.ll_scrollview;
            // The view with this ID must be a SuspendingScrollView; one of another class fails the
            // cast with ClassCastException before the null check.
            SuspendingScrollView llScrollview = rootView.findViewById(id);
            if (llScrollview == null) {
                break missingId;
            }

            // 绑定底部按钮布局（sale_back_bottom）
            id = R.id.sale_back_bottom;
            // Only the bar's presence is checked here, as a plain View; it is handed whole to
            // ActivityFirstBillBottomCommonBinding.bind, so this check fires only when the
            // sale_back_bottom ID itself is absent.
            View saleBackBottomView = rootView.findViewById(id);
            if (saleBackBottomView == null) {
                break missingId;
            }
            // 绑定底部按钮布局
            ActivityFirstBillBottomCommonBinding saleBackBottom =
                    ActivityFirstBillBottomCommonBinding.bind(saleBackBottomView);

            // 所有控件绑定成功，返回实例
            return new ActivityOtherInStockBillBinding((RelativeLayout) rootView,
                    llScrollview, saleBackBottom);
        }
        // 未找到ID，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the full resource, e.g. "com.nordenia.wlbmiddleware:id/sale_back_bottom".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
