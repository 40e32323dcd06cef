/*
 * Supplies the goods list adapter: each call builds a new QuickAdapter over the activity's data
 * list, with rows bound by CheckGoodsItemRenderer.
 */
package com.nordenia.business.checkgoods

import com.nordenia.wlbmiddleware.R
import com.telvolia.core.recyclercommonadapter.QuickAdapter

/**
 * Desc: 商品详情adapter
 */
class CheckGoodsAdapterProvider(private val activity: CheckGoodsDetailActivityfromv300) :
        () -> QuickAdapter<CheckGoodsDetailModel> {

    override fun invoke(): QuickAdapter<CheckGoodsDetailModel> {
        return QuickAdapter(R.layout.check_goods_bill_detail_item, activity.data, CheckGoodsItemRenderer(activity))
    }
}
