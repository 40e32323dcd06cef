/*
 * Holds one line of a stock-count order, with the product's identity, batch, dates, book and
 * counted quantities, unit conversion factors and per-feature flags stored as strings. It is
 * Serializable, and most fields carry Gson's @Expose(serialize = false). The generated data-class
 * equality is replaced so that a row is identified by product full name plus its list position
 * alone.
 */
package com.nordenia.wlbonline.checkgoods.model

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * 类描述: 盘点单详细信息
 *
 */
data class CheckGoodsDetailModel(
        @Expose(serialize = false) var ptypeid: String = "",//商品ID
        @Expose(serialize = false) var pfullname: String = "",//商品全名
        @Expose(serialize = false) var displayname: String = "",//商品简称
        @Expose(serialize = false) var barcode: String = "",//商品条码
        var blockno: String = "",//批号
        var prodate: String = "",//生产日期
        var dlyorder: String = "",//货柜
        @Expose(serialize = false) var qty: String = "",//账存数量
        @Expose(serialize = false) var allcheckqty: String = "",//该商品的盘点总数量
        var checkqty: String = "0",//盘点数量
        @Expose(serialize = false) var unitname: String = "",//基本单位
        @Expose(serialize = false) var ktypeid: String = "00001",//仓库id
        @Expose(serialize = false) var hasblockno: String = "false",//该商品是否启用批号管理，“False”否，“True”是
        @Expose(serialize = false) var hasserialno: String = "false",//该商品是否启用序列号管理，“False”否，“True”是
        @Expose(serialize = false) var shelflife: String = "false",//该商品是否启用保质期管理，“False”否，“True”是
        @Expose(serialize = false) var bcustom4: String = "false",//该商品是否启用滚筒卷管理，“False”否，“True”是
        @Expose(serialize = false) var custom4: String = "false",//该商品是否启用滚筒卷管理，“False”否，“True”是，和bcustom4等价
        @Expose(serialize = false) var unit: String = "", //辅助单位
        @Expose(serialize = false) var unitrate1: String = "1",//辅助单位与基本单位的换算因子，等于“1”表示不显示辅助单位
        @Expose(serialize = false) var unitrate2: String = "1",//辅助单位与基本单位的换算因子，等于“1”表示不显示辅助单位
        @Expose(serialize = false) var taxprice: Double = 0.0, //参考价 出库价
        @Expose(serialize = false) var flag: Boolean = false,
        //local param
        @Expose(serialize = false) var index: Int = -1//返回的列表位置
) : Serializable {
        // Exact, case-sensitive match of the search text against either the barcode or the full
        // name.
        fun has(value: String): Boolean {
                return barcode == value || pfullname == value
        }

        // Two rows are equal only when both pfullname and index match, so the same product at
        // positions 2 and 3 counts as two distinct entries.
        override fun equals(other: Any?): Boolean {
                if (other == null) return false
                return if (other is CheckGoodsDetailModel) {
                        other.pfullname == this.pfullname && other.index == this.index
                } else
                        super.equals(other)
        }

        override fun hashCode(): Int {//由商品全名和列表位置共同决定，与 equals 保持一致
                // Concatenates name and position, e.g. "Bolt" and 3 give "Bolt3". Unlike values
                // such as "Bolt1" with 2 and "Bolt" with 12 hash alike, but equals still tells
                // them apart.
                return (pfullname + index).hashCode()
        }
}
