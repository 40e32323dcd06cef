/*
 * Holds one goods line of a stock check and is serializable. Fields marked @Expose(serialize =
 * false) are skipped by a Gson instance set to honor Expose. Two lines are equal when they have
 * the same pfullname and index.
 */
package com.nordenia.business.checkgoods

import com.google.gson.annotations.Expose
import java.io.Serializable

data class CheckGoodsDetailModel(
    @Expose(serialize = false) var pfullname       : String  = "",
    @Expose(serialize = false) var displayname     : String  = "",
    @Expose(serialize = false) var barcode         : String  = "",
    var blockno           : String  = "",
    var prodate           : String  = "",
    var dlyorder          : String  = "",
    @Expose(serialize = false) var qty             : String  = "",
    @Expose(serialize = false) var allcheckqty     : String  = "",
    var checkqty          : String  = "0",
    @Expose(serialize = false) var unitname        : String  = "",
    @Expose(serialize = false) var ktypeid         : String  = "00001",
    @Expose(serialize = false) var hasblockno      : String  = "false",
    @Expose(serialize = false) var hasserialno     : String  = "false",
    @Expose(serialize = false) var flag            : Boolean = false,
    @Expose(serialize = false) var index           : Int = -1
) : Serializable {

    /**
     * 判断value是否对应这个Detailmodel（匹配barcode或pfullname）
     *
     * @param value
     * @return
     */
    fun has(value : String) : Boolean {
        // A scanned barcode or a typed full name both match. An empty value matches any line whose
        // barcode or pfullname is still the empty default.
        return this.barcode == value || pfullname == value
    }

    /**
     * Only pfullname and index decide equality, so lines with different quantities can still be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other is CheckGoodsDetailModel)
            return (other.pfullname == pfullname) && other.index == index

        // Other types fall back to reference equality, which is false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // This matches equals. For example, pfullname "A" with index 1 hashes the string "A1".
        return (pfullname+index).hashCode()
    }
}
