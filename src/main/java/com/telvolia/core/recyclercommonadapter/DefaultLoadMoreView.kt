/*
 * Gives the adapter library's load-more module its footer by inflating one footer layout and
 * returning one child view from it for each state: loading, ready to load more, no more data, and
 * failed.
 */
package com.telvolia.core.recyclercommonadapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbcore.R

/**
 * @function 统一加载更多的样式
 */
internal class DefaultLoadMoreView : BaseLoadMoreView() {
    /**
     * Each getter below looks up its view inside this inflated root, so all four ids must exist in
     * this layout.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.discard_lepton_load_more_footer)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.linear_footer_loading)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.linear_footer_prepare)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.linear_footer_finished)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.linear_footer_failed)
    }
}
