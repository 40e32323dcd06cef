/*
 * Load-more list adapter that inflates each Detail row from item_detail_report_row and hands all
 * binding to an externally set BindDataListener. Each holder passes itself, the item and its
 * position, so the listener fills the views; with no listener set, rows stay unbound.
 */
package com.nordenia.business.statement.detailreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nordenia.business.statement.detailreport.model.Detail
import com.nordenia.wlbmiddleware.R
import com.telvolia.core.network.LiteHttp
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter
import com.telvolia.core.view.leptonview.LeptonViewHolder

class DetailReportAdapter(val liteHttp: LiteHttp):LeptonLoadMoreAdapter<Detail>(liteHttp) {
    interface BindDataListener{
        fun bindData(vh: IViewHolder, t: Detail?, position: Int)
    }

    /**
     * Null until setBindDataListener is called; a later call replaces the earlier listener.
     */
    private var listener: BindDataListener?= null

    fun setBindDataListener(l: BindDataListener){
        listener = l
    }

    override fun viewHolder(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): LeptonViewHolder<*>? {
        val view  = layoutInflater.inflate(R.layout.item_detail_report_row, parent, false)
        return IViewHolder(view)
    }

    inner class IViewHolder(val view: View): LeptonViewHolder<Detail>(view){
        override fun bindDataToViewHolder(t: Detail?, position: Int) {
            listener?.bindData(this,t, position)
        }
    }
}
