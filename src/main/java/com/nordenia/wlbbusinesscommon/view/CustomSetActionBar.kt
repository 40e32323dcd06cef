/*
 * Builds a right-aligned custom action bar title for the bill history screen and then hands out
 * its buttons. setHistoryBillReportActionBar must run first: it inflates the layout into
 * mCustomView, which both getters read. A getter called earlier throws because the lateinit field
 * is still unset.
 */
package com.nordenia.wlbbusinesscommon.view

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.nordenia.wlbbusinesscommon.R

class CustomSetActionBar : Activity() {

    /**
     * 自定义布局的View
     */
    private lateinit var mCustomView: View

    /**
     * 单据历史，自定义ActionBar
     * @param actionBar 自定义的对象
     * @param title 标题名称
     * @param context 上下文配置环境
     * @param isShowBackBottom 是否显示返回按钮
     */
    fun setHistoryBillReportActionBar(
        actionBar: ActionBar,
        title: String,
        context: Context,
        isShowBackBottom: Boolean
    ) {
        //获取Inflater对象，该对象用来填充/实例化一个布局xml文件为View对象
        val mInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the view takes its layout params only when it is added to
        // the wrapper below.
        mCustomView = mInflater.inflate(R.layout.layout_history_bill_report_title, null)//获取自定义View
        val layout = LinearLayoutCompat(context)//父容器
        mCustomView.findViewById<TextView>(R.id.title)!!.text = "单据历史($title)"//设置TextView文字

        //设置自定义的布局及其布局参数
        val lp = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )

        // This first call gives the wrapper the lp object as its layout params, so the cast just
        // below finds ActionBar.LayoutParams rather than null.
        actionBar.setCustomView(layout, lp)
        //靠右显示并设置右边距
        val layoutParams = layout.layoutParams as ActionBar.LayoutParams
        layoutParams.gravity = Gravity.END
        // The margin is in pixels, not dp.
        layoutParams.setMarginEnd(20)

        layout.addView(mCustomView)
        actionBar.setDisplayHomeAsUpEnabled(isShowBackBottom)           //显示返回按钮
        actionBar.setDisplayShowHomeEnabled(false) //不显示logo
        actionBar.setHomeButtonEnabled(isShowBackBottom)                //设置返回按钮可用
        actionBar.setDisplayShowCustomEnabled(true)     //设置自定义的标题
        actionBar.setDisplayShowTitleEnabled(true)      //设置显示标题
        // Set a second time so the action bar applies the gravity and margin that were changed on
        // the same params object above.
        actionBar.setCustomView(layout, layoutParams)
    }

    /**
     * 获取新增按钮的View
     * @return 新增按钮的View
     */
    fun getAddNewView(): View {
        // The non-null assertion throws if the inflated layout has no view with this id.
        return mCustomView.findViewById<TextView>(R.id.add_new)!!
    }

    /**
     * 获取完成按钮的View
     * @return 完成按钮的View
     */
    fun getFinishView(): View {
        return mCustomView.findViewById<LinearLayout>(R.id.back)!!
    }

}
