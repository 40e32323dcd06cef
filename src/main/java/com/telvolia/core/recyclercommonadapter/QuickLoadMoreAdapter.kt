/*
 * A paged list adapter that fetches pages through the shared HTTP client and shows the library's
 * load-more footer. request() resets paging and loads the first page, and the load-more listener
 * calls loadMore() for later pages. onLoadMoreData parses each response into items, which are
 * appended to data. loadMoreComplete() then sets the next offset and the footer state.
 */
package com.telvolia.core.recyclercommonadapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbcore.R
import com.nordenia.wlbcore.constants.ConstValue
import com.telvolia.core.network.LiteHttp

/**
 * @function 带有加载更多的adapter
 */
class QuickLoadMoreAdapter<T>(
    val liteHttp: LiteHttp,
    val layoutId: Int,
    var convertItem: ((BaseQuickAdapter<T, BaseViewHolder>, BaseViewHolder, T) -> Unit)? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, mutableListOf<T>()), LoadMoreModule {
    companion object {
        init {
            // This replaces the library-wide default footer, so load-more modules in other
            // adapters are affected too.
            LoadMoreModuleConfig.defLoadMoreView = DefaultLoadMoreView()
        }
    }

    /**
     * This holds the number of items already loaded, not a page number, and is sent as pageindex;
     * after 20 items, the next request asks for offset 20.
     */
    var pageIndex = 0
    private val pageSize = ConstValue.PAGESIZE.toInt()
    var onLoadMoreData: ((Int,String,String)-> MutableList<T>?)? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        convertItem?.invoke(this,holder,item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.discard_quick_adapter_default_empty_layout, null))
    }

    init {
        loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore(){
        liteHttp
            .jsonParam("pageindex", pageIndex.toString())
            .jsonParam("pagesize", pageSize.toString())
            .successListener { code, msg, json, _ ->
                val newList: MutableList<T> = onLoadMoreData?.invoke(code, msg, json) ?: mutableListOf()

                // A first-page response replaces the existing rows, and because the clear happens
                // only on success, the old rows stay visible if a refresh fails.
                if (pageIndex == 0 && data.isNotEmpty()) {
                    data.clear()
                    notifyDataSetChanged()
                }

                if (newList.isNotEmpty()) {
                    addData(newList)
                }
                loadMoreComplete(newList.size)
            }.failureListener {
                loadMoreModule.loadMoreFail()
            }
            .post()
    }


    /**
     * 用户初始化请求数据，结束后显示空视图
     */
    fun request() {
        pageIndex = 0
        loadMore()
    }


    /**
     * @param[curDataSize] 当前后台返回的数据
     */
    fun loadMoreComplete(curDataSize: Int = 0) {
        val dataSize = data.size
        pageIndex = dataSize
        // A page shorter than pageSize ends paging, while a full page lets the footer offer
        // another load.
        if (curDataSize < pageSize) {
            if (curDataSize == 0 && dataSize == 0) { //请求数据后返回的数据 0条并且当前len也是0 刷新数据显示空页面
                notifyDataSetChanged()
            }
            loadMoreModule.loadMoreEnd(false)
        } else {
            loadMoreModule.loadMoreComplete()
        }
    }

}
