/*
 * Binds one goods-inspection row in a BaseQuickAdapter list: row number, product names, quantity
 * and inspection progress. The class is itself the (adapter, holder, item) -> Unit function the
 * adapter calls per row, and uses the activity only as a context for colors.
 */
package com.nordenia.wlbonline.checkgoods.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbcore.tools.DecimalUtils
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsDetailModel
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.double_
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.span
import com.telvolia.core.kotlin.visible

/**
 * @description : "验货商品信息convert"
 */
internal class CheckGoodsItemConvert(
    private val activity: CheckGoodsDetailActivityfromv300
) : (BaseQuickAdapter<CheckGoodsDetailModel, BaseViewHolder>,
    BaseViewHolder,
    CheckGoodsDetailModel) -> Unit {
    override fun invoke(
        adapter: BaseQuickAdapter<CheckGoodsDetailModel, BaseViewHolder>,
        holder: BaseViewHolder,
        item: CheckGoodsDetailModel
    ) {
        item?.apply {
            // Writes the adapter position back onto the model; the visible row number below is
            // this position plus one, so position 0 shows as 1.
            index=holder.adapterPosition

            holder.getView<TextView>(R.id.tvIdx).setText((holder.adapterPosition+1).toString())
            holder.getView<TextView>(R.id.tvPfullname).setText(pfullname)
            holder.getView<TextView>(R.id.tvDisplayname).setText(displayname)
            // Complete once the checked quantity reaches the amount to check: allcheckqty 5 with
            // checkqty 5 or 6 is complete, with 3 it is not. This flag chooses the icon, the
            // background and whether the pending count is shown.
            val checkComplete = allcheckqty.double_() <= checkqty.double_()
            //验货状态图标
            holder.getView<ImageView>(R.id.imgState).setImageResource(if (checkComplete) R.mipmap.icon_yyw else R.mipmap.icon_wyw)
            //验货状态背景
            holder.getView<View>(R.id.contentView).setBackgroundColor(
                if (checkComplete) activity.mContext.color(com.zalderex.R.color.color_F7F8FF) else Color.WHITE
            )
            holder.getView<WLBTextViewParent>(R.id.tvQty).setText(span("数量：$qty$unitname",
                SP.color(activity.mContext.color(com.zalderex.R.color.color_4F60CB)), qty))

            // Only the exact string "true" shows the serial and batch views; any other value, null
            // included, hides them.
            val serials = "true" == hasserialno
            val blocks = "true" == hasblockno
                holder.getView<View>(R.id.tvBlockno).gone(!blocks)
                holder.getView<View>(R.id.tvSn).gone(!serials)

            val tvAllCheckQty = holder.getView<View>(R.id.tvAllCheckQty) as WLBTextViewParent
            tvAllCheckQty.text = span("待验数：$allcheckqty$unitname",
                SP.color(activity.mContext.color(com.zalderex.R.color.color_FF2323)), allcheckqty
            )
            tvAllCheckQty.visible(!checkComplete)


            holder.getView<WLBTextViewParent>(com.zalderex.R.id.tvCheckQty).text ="本次验：${DecimalUtils.qtyToZeroWithStr(checkqty)}$unitname"
        }
    }
}
