/*
 * Turns the activity_more_application layout into one object holding typed references to its
 * views. The two-argument inflate loads the layout detached, adds it to the parent only when
 * asked, and hands the root to bind; the one-argument form is the same with no parent. bind looks
 * up twelve child IDs in a fixed order inside a labeled block and breaks out at the first one that
 * is missing, so the shared id variable still names it for the NullPointerException message. The
 * root itself is cast to LinearLayout and fills both the private root field and
 * moreApplicationLinearLayout, and bind is the only caller of the private constructor, so each
 * field is set from a completed lookup.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 * View Binding for activity_more_application.xml
 * 用于应用管理界面的视图绑定类
 * 对应布局文件：activity_more_application.xml
 */
public final class ActivityMoreApplicationBinding implements ViewBinding {

    // 根布局 LinearLayout
    @NonNull
    private final LinearLayout rootView;

    // 应用标题栏 FrameLayout
    @NonNull
    public final FrameLayout moreApplicationActionBar;

    // 返回按钮 ImageButton
    @NonNull
    public final ImageButton moreApplicationBackButton;

    // 编辑导航栏 RelativeLayout
    @NonNull
    public final RelativeLayout moreApplicationEditNavigation;

    // 编辑导航取消按钮 Button
    @NonNull
    public final Button moreApplicationEditNavigationCancelButton;

    // 编辑导航确认按钮 Button
    @NonNull
    public final Button moreApplicationEditNavigationConfirmButton;

    // 应用线性布局 LinearLayout
    @NonNull
    public final LinearLayout moreApplicationLinearLayout;

    // 普通导航栏 LinearLayout
    @NonNull
    public final LinearLayout moreApplicationNormalNavigation;

    // 搜索视图 LinearLayout
    @NonNull
    public final LinearLayout moreApplicationSearchView;

    // 搜索标题 TextView
    @NonNull
    public final TextView moreApplicationSearchViewTitle;

    // 应用标题 TextView
    @NonNull
    public final TextView moreApplicationTitle;

    // 编辑模式下的应用列表 RecyclerView
    @NonNull
    public final RecyclerView moreEditRecyclerView;

    // 编辑模式下的应用列表容器 RelativeLayout
    @NonNull
    public final RelativeLayout moreEditRecyclerViewRelativeLayout;

    // 普通模式下的应用列表 RecyclerView
    @NonNull
    public final RecyclerView moreNormalRecyclerView;

    /**
     * 私有构造函数
     * @param rootView 根布局 LinearLayout
     * @param moreApplicationActionBar 应用标题栏 FrameLayout
     * @param moreApplicationBackButton 返回按钮 ImageButton
     * @param moreApplicationEditNavigation 编辑导航栏 RelativeLayout
     * @param moreApplicationEditNavigationCancelButton 编辑导航取消按钮 Button
     * @param moreApplicationEditNavigationConfirmButton 编辑导航确认按钮 Button
     * @param moreApplicationLinearLayout 应用线性布局 LinearLayout
     * @param moreApplicationNormalNavigation 普通导航栏 LinearLayout
     * @param moreApplicationSearchView 搜索视图 LinearLayout
     * @param moreApplicationSearchViewTitle 搜索标题 TextView
     * @param moreApplicationTitle 应用标题 TextView
     * @param moreEditRecyclerView 编辑模式下的应用列表 RecyclerView
     * @param moreEditRecyclerViewRelativeLayout 编辑模式下的应用列表容器 RelativeLayout
     * @param moreNormalRecyclerView 普通模式下的应用列表 RecyclerView
     */
    private ActivityMoreApplicationBinding(@NonNull LinearLayout rootView,
                                           @NonNull FrameLayout moreApplicationActionBar,
                                           @NonNull ImageButton moreApplicationBackButton,
                                           @NonNull RelativeLayout moreApplicationEditNavigation,
                                           @NonNull Button moreApplicationEditNavigationCancelButton,
                                           @NonNull Button moreApplicationEditNavigationConfirmButton,
                                           @NonNull LinearLayout moreApplicationLinearLayout,
                                           @NonNull LinearLayout moreApplicationNormalNavigation,
                                           @NonNull LinearLayout moreApplicationSearchView,
                                           @NonNull TextView moreApplicationSearchViewTitle,
                                           @NonNull TextView moreApplicationTitle,
                                           @NonNull RecyclerView moreEditRecyclerView,
                                           @NonNull RelativeLayout moreEditRecyclerViewRelativeLayout,
                                           @NonNull RecyclerView moreNormalRecyclerView) {
        // Each argument comes from a successful lookup in bind; rootView and
        // moreApplicationLinearLayout receive the same object, so changing one changes the root
        // that getRoot returns.
        this.rootView = rootView;
        this.moreApplicationActionBar = moreApplicationActionBar;
        this.moreApplicationBackButton = moreApplicationBackButton;
        this.moreApplicationEditNavigation = moreApplicationEditNavigation;
        this.moreApplicationEditNavigationCancelButton = moreApplicationEditNavigationCancelButton;
        this.moreApplicationEditNavigationConfirmButton = moreApplicationEditNavigationConfirmButton;
        this.moreApplicationLinearLayout = moreApplicationLinearLayout;
        this.moreApplicationNormalNavigation = moreApplicationNormalNavigation;
        this.moreApplicationSearchView = moreApplicationSearchView;
        this.moreApplicationSearchViewTitle = moreApplicationSearchViewTitle;
        this.moreApplicationTitle = moreApplicationTitle;
        this.moreEditRecyclerView = moreEditRecyclerView;
        this.moreEditRecyclerViewRelativeLayout = moreEditRecyclerViewRelativeLayout;
        this.moreNormalRecyclerView = moreNormalRecyclerView;
    }

    /**
     * 获取根布局
     * @return 返回根布局 LinearLayout
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the inflated root, the same LinearLayout instance that is exposed publicly as
        // moreApplicationLinearLayout.
        return rootView;
    }

    /**
     * 通过 LayoutInflater 填充布局，创建绑定对象
     * @param inflater LayoutInflater 实例
     * @return 绑定对象
     */
    @NonNull
    public static ActivityMoreApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container to build layout parameters for the root
        // from, and false means nothing is attached.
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
    public static ActivityMoreApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // 填充布局文件，获取根视图
        View root = inflater.inflate(R.layout.activity_more_application, parent, false);

        // 如果需要将布局添加到父容器中
        if (attachToParent) {
            // The inflater is always told not to attach and attaching happens here instead, so
            // bind receives the layout's own root either way; a true flag needs a non-null parent,
            // because parent is used here without a check.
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
    public static ActivityMoreApplicationBinding bind(@NonNull View rootView) {
        // 记录当前查找的控件 ID，用于异常信息
        int id;
        // The block only completes by returning, and every break lands on the throw below with id
        // still holding the ID of the failed lookup. For example, if the first five lookups
        // succeed and more_application_normal_navigation is absent, id is
        // R.id.more_application_normal_navigation at the break, and the later IDs are never
        // searched.
        missingId:{
            // 绑定应用标题栏
            id = R.id.more_application_actionBar;
            // findViewById searches rootView and its descendants, and the result is cast to the
            // variable's type, so a view with this ID but of another class fails with
            // ClassCastException instead of reaching the null check.
            FrameLayout moreApplicationActionBar = rootView.findViewById(id);
            if (moreApplicationActionBar == null) {
                break missingId;
            }

            // 绑定返回按钮
            id = R.id.more_application_backButton;
            // Each step writes id before searching, which ties the message to the lookup that
            // failed; reordering the steps changes which view is reported when several are absent.
            ImageButton moreApplicationBackButton = rootView.findViewById(id);
            if (moreApplicationBackButton == null) {
                break missingId;
            }

            // 绑定编辑导航栏
            id = R.id.more_application_edit_navigation;
            // Each lookup runs against the whole tree from rootView, so nothing here checks that
            // this container is the parent of the two buttons that follow.
            RelativeLayout moreApplicationEditNavigation = rootView.findViewById(id);
            if (moreApplicationEditNavigation == null) {
                break missingId;
            }

            // 绑定编辑导航取消按钮
            id = R.id.more_application_edit_navigation_cancel_button;
            // If this Button is missing, the message ends with
            // id/more_application_edit_navigation_cancel_button, since getResourceName returns the
            // package, type and entry name.
            Button moreApplicationEditNavigationCancelButton = rootView.findViewById(id);
            if (moreApplicationEditNavigationCancelButton == null) {
                break missingId;
            }

            // 绑定编辑导航确认按钮
            id = R.id.more_application_edit_navigation_confirm_button;
            // This is the last lookup before the root cast, so a layout missing it never reaches
            // that cast.
            Button moreApplicationEditNavigationConfirmButton = rootView.findViewById(id);
            if (moreApplicationEditNavigationConfirmButton == null) {
                break missingId;
            }

            // 应用线性布局即根布局
            LinearLayout rootView1 = (LinearLayout) rootView;

            // 绑定普通导航栏
            id = R.id.more_application_normal_navigation;
            // The cast just above runs only after five lookups pass, so a root that is not a
            // LinearLayout shows up as ClassCastException only when those views exist; otherwise
            // the missing-ID exception comes first.
            LinearLayout moreApplicationNormalNavigation = rootView.findViewById(id);
            if (moreApplicationNormalNavigation == null) {
                break missingId;
            }

            // 绑定搜索视图
            id = R.id.more_application_searchView;
            // The search container and its title are checked separately; a title found anywhere
            // under the root satisfies its check, not only one inside this container.
            LinearLayout moreApplicationSearchView = rootView.findViewById(id);
            if (moreApplicationSearchView == null) {
                break missingId;
            }

            // 绑定搜索标题
            id = R.id.more_application_searchView_title;
            TextView moreApplicationSearchViewTitle = rootView.findViewById(id);
            if (moreApplicationSearchViewTitle == null) {
                break missingId;
            }

            // 绑定应用标题
            id = R.id.more_application_title;
            TextView moreApplicationTitle = rootView.findViewById(id);
            if (moreApplicationTitle == null) {
                break missingId;
            }

            // 绑定编辑模式下的应用列表
            id = R.id.more_editRecyclerView;
            // The editing list and its RelativeLayout wrapper are both required; a layout that
            // keeps the wrapper but drops the list fails here before the wrapper is searched.
            RecyclerView moreEditRecyclerView = rootView.findViewById(id);
            if (moreEditRecyclerView == null) {
                break missingId;
            }

            // 绑定编辑模式下的应用列表容器
            id = R.id.more_editRecyclerView_RelativeLayout;
            RelativeLayout moreEditRecyclerViewRelativeLayout = rootView.findViewById(id);
            if (moreEditRecyclerViewRelativeLayout == null) {
                break missingId;
            }

            // 绑定普通模式下的应用列表
            id = R.id.more_normalRecyclerView;
            // This is the twelfth and last lookup, so passing it means every field is non-null;
            // the constructor call then gets rootView1 twice, as the root and as
            // moreApplicationLinearLayout.
            RecyclerView moreNormalRecyclerView = rootView.findViewById(id);
            if (moreNormalRecyclerView == null) {
                break missingId;
            }

            // 返回绑定对象
            return new ActivityMoreApplicationBinding(rootView1, moreApplicationActionBar,
                    moreApplicationBackButton,
                    moreApplicationEditNavigation, moreApplicationEditNavigationCancelButton,
                    moreApplicationEditNavigationConfirmButton,
                    rootView1, moreApplicationNormalNavigation,
                    moreApplicationSearchView, moreApplicationSearchViewTitle,
                    moreApplicationTitle,
                    moreEditRecyclerView, moreEditRecyclerViewRelativeLayout,
                    moreNormalRecyclerView);
        }
        // 抛出异常，未找到指定 ID 的控件
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name, e.g.
        // "com.nordenia.wlbmiddleware:id/more_normalRecyclerView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
