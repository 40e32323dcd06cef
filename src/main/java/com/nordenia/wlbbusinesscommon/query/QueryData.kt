/*
 * Describes one query filter entry with a type, display name, shown value and hidden value, plus
 * optional callbacks for clicks, activity results and refreshes. When no item type is given, init
 * derives one. Equality and hashing use only type and name. clear drops the values to empty, and
 * reset drops them to the defaults captured at construction.
 */
package com.nordenia.wlbbusinesscommon.query

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.nordenia.wlbcore.constants.Types
import java.io.Serializable

/**
 * 查询参数的对象
 */
data class QueryData(
    //类型
    var type: String = "",
    //名称
    var name: String = "",
    //前景值
    var fgValue: String = "",
    //背景值
    var bgValue: String = "",
    //是否可用
    var enabled: Boolean = true,
    //其他数据
    var data: Any? = null,
    override var itemType: Int = 0,
    var clickCallback: ((context: Context, queryData: QueryData) -> Unit)? = null,
    var clickResult: ((requestCode: Int, resultCode: Int, data: Intent?, queryData: QueryData) -> Unit)? = null,
    var refreshCallback: ((queryData: QueryData) -> Unit)? = null
) : Serializable, MultiItemEntity {

    /**
     * Captured once from the constructor values, so reset() restores these and not later
     * assignments, unless these fields are reassigned directly.
     */
    var defFgValue = fgValue
    var defBgValue = bgValue

    init {
        checkItemType()
    }

    /**
     * 构造器
     */
    constructor(type: String, name: String, fgValue: String) : this(type, name, fgValue, "")

    /**
     * 构造器
     */
    constructor(
        type: String,
        name: String,
        fgValue: String,
        bgValue: String
    ) : this(
        type,
        name,
        fgValue,
        bgValue,
        true,
        null,
        0,
        null,
        null,
        null
    )

    /**
     * 构造器
     */
    constructor(
        name: String,
        fgValue: String,
        bgValue: String,
        itemType: Int
    ) : this(
        "",
        name,
        fgValue,
        bgValue,
        true,
        null,
        itemType,
        null,
        null,
        null
    )

    /**
     * 检查item type
     */
    private fun checkItemType() {
        // A nonzero item type is kept. Only 0 triggers derivation: selector types give 1, then
        // custom select types give 3, and anything else gives 2.
        if (itemType != 0) {
            return
        }
        itemType = when {
            Types.getType().isSelectorType(type) -> {
                1
            }
            Types.getType().isCustomSelectType(type) -> {
                3
            }
            else -> {
                2
            }
        }
    }

    /**
     * 重写equals方法
     */
    override fun equals(other: Any?): Boolean {
        // Entries with equal type and name are equal even when their values differ, which matches
        // hashCode below.
        if (other is QueryData) {
            return other.type == type && other.name == name
        }
        return super.equals(other)
    }

    /**
     * 重写hashcode方法
     */
    override fun hashCode(): Int {
        return "$type$name".hashCode()
    }

    /**
     * 清空数据
     */
    fun clear() {
        fgValue = ""
        bgValue = ""
        data = null
    }

    /**
     * 重置数据
     */
    fun reset() {
        fgValue = defFgValue
        bgValue = defBgValue
        data = null
    }

    /**
     * 刷新自己
     */
    fun refreshSelf() {
        refreshCallback?.invoke(this)
    }
}
