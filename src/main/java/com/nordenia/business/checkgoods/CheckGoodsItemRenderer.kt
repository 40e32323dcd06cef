/*
 * Binds one goods row of the check list: it fills in the index, names and quantities, and marks
 * the row done or pending by comparing the quantity still to check with the quantity entered this
 * time. It is the row renderer for the QuickAdapter built by CheckGoodsAdapterProvider, and it
 * reads colors through the activity's context.
 */
package com.nordenia.business.checkgoods

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbmiddleware.R
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.double_
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.span
import com.telvolia.core.kotlin.visible
import com.telvolia.core.utils.DecimalUtils

/**
 * Desc: 商品详情items渲染
 */
class CheckGoodsItemRenderer(private val activity: CheckGoodsDetailActivityfromv300)
    : (BaseQuickAdapter<CheckGoodsDetailModel, BaseViewHolder>, BaseViewHolder, CheckGoodsDetailModel) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<CheckGoodsDetailModel, BaseViewHolder>,
                        holder: BaseViewHolder,
                        item: CheckGoodsDetailModel) {
        // Writes the row position back onto the model on every bind, so other handlers can find
        // the item.
        item.index = holder.adapterPosition
        // The displayed index is one-based; for example, position 0 shows 1.
        holder.getView<TextView>(R.id.tvIdx).text = (holder.adapterPosition + 1).toString()
        holder.getView<TextView>(R.id.tvPfullname).text = item.pfullname
        holder.getView<TextView>(R.id.tvDisplayname).text = item.displayname
        // The row is done when the pending quantity does not exceed this check's quantity:
        // allcheckqty 5 with checkqty 5 is done, while 5 with 3 is pending.
        val isOK = item.allcheckqty.double_() <= item.checkqty.double_()
        holder.getView<ImageView>(R.id.imgState)
                .setImageResource(if (isOK) R.mipmap.icon_yyw else R.mipmap.icon_wyw)
        val cardView = holder.getView<View>(R.id.contentView)
        cardView.setBackgroundColor(if (isOK) activity.mContext.color(com.telvolia.core.R.color.color_F7F8FF) else Color.WHITE)
        holder.getView<TextView>(R.id.tvQty).apply {
            text = span("数量：${item.qty}${item.unitname}",
                    SP.color(activity.mContext.color(com.zalderex.R.color.color_4F60CB)), item.qty
            )
        }
        // Only the exact string "true" shows the serial and block number labels; any other value,
        // null included, hides them.
        val openSN = "true" == item.hasserialno
        val extSN = "true" == item.hasblockno
        holder.getView<View>(R.id.tvSn).gone(!openSN)
        holder.getView<View>(R.id.tvBlockno).gone(!extSN)
        holder.getView<TextView>(R.id.tvAllCheckQty).run {
            text = span("待验数：${item.allcheckqty}${item.unitname}", SP.color(activity.mContext.color(com.telvolia.core.R.color.color_FF2323)), item.allcheckqty
            )
            visible(!isOK)
        }
        holder.getView<TextView>(com.zalderex.R.id.tvCheckQty).text = "本次验：${DecimalUtils.qtyToZeroWithStr(
                item.checkqty
        )}${item
                .unitname}"
    }
}
