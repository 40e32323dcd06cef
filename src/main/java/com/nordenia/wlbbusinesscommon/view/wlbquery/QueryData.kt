/*
 * Holds one query row: its current front and back values, the defaults it can go back to, and the
 * callbacks that run when it is clicked, gets a result, or is refreshed. Every constructor ends in
 * the primary one, so the init block always fills in a layout type when none is given. Equality
 * and hashing use only type and name, so a row is matched by identity, not by its current values.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.nordenia.wlbcore.constants.Types

import java.io.Serializable

/**
 * 数据封装类
 * @property type 主类型（如查询类型/客户类型）
 * @property name 显示的名称
 * @property fgValue 前置值（如代号/ID）
 * @property bgValue 后置值（如名称/内码）
 * @property defFgValueVar 默认的前置值
 * @property defBgValueVar 默认的后置值
 * @property enabled 可用的
 * @property data 具体的数据的被封装类，业务具体所需的数据类型
 * @property visible 可见的
 * @property type2 子类型（如客户类型etc）
 * @property itemType 布局类型
 * @property clickCallback 点击处理回调
 * @property clickResult 点击处理后返回处理
 * @property refreshCallback 刷新自己的回调
 */
data class QueryData(
    var type: String = "",
    var name: String = "",
    var fgValue: String = "",
    var bgValue: String = "",
    var defFgValueVar: String = "",
    var defBgValueVar: String = "",
    var enabled: Boolean = true,
    var data: Any? = null,
    var visible: Boolean = true,
    var type2: String = "",
    override var itemType: Int = 0,
    var clickCallback: ((Context,QueryData) -> Unit)? = null,
    var clickResult: ((requestCode: Int?,resultCode: Int?,data: Intent?,queryData: QueryData) -> Unit)? = null,
    var refreshCallback: ((queryData:QueryData) -> Unit)? = null,
): MultiItemEntity, Serializable {

    /**
     * Copied once at creation; reset restores these, not the constructor parameters.
     */
    var defFgValue = defFgValueVar
    var defBgValue = defBgValueVar

    init {
        checkItemType()
    }

    /**
     * For example, ("t", "n", "A", "B") makes A and B both the current and the default values, so
     * reset brings back A and B.
     */
    constructor(type: String, name: String, fgValue: String, bgValue: String) : this(type, name, fgValue, bgValue, fgValue, bgValue)
    /**
     * The back value is empty, so the defaults are fgValue and "".
     */
    constructor(type: String, name: String, fgValue: String) : this(type, name, fgValue, "")
    constructor(name: String, fgValue: String, bgValue: String, itemType: Int) : this("", name, fgValue, bgValue, fgValue, bgValue, itemType = itemType)
    constructor(name: String, fgValue: String, bgValue: String, itemType: Int, type2: String) : this("", name, fgValue, bgValue, fgValue, bgValue, type2 = type2, itemType = itemType)
    /**
     * Naming enabled makes the call resolve to the primary constructor instead of to this
     * six-string constructor itself.
     */
    constructor(type: String, name: String, fgValue: String, bgValue: String, defFgValue: String, defBgValue: String) : this(type, name, fgValue, bgValue, defFgValue, defBgValue, enabled = true)

    // 未指定布局类型时按主类型推断：1选择 3自定义选择 4编辑 5日期区间 2普通
    private fun checkItemType() {
        // 0 means "infer from type"; any value set explicitly is kept.
        if (itemType != 0) return
        // The checks run in order and the first match wins, so a type in several groups gets the
        // earliest code.
        itemType = if (Types.getType().isSelectorType(type)) {
            1
        } else if(Types.getType().isCustomSelectType(type)){
            3
        } else if(Types.getType().isEditorType(type)){
            4
        }else if(Types.getType().isRangeDateType(type)){
            5
        }else{
            2
        }
    }

    /**
     * Two rows with the same type and name are equal even if their values differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is QueryData) {
            other.type == type && other.name == name
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so equal rows always share a hash.
        return (type + name).hashCode()
    }

    /**
     * Unlike reset, this empties the values instead of restoring the defaults; both drop data.
     */
    fun clear(){
        fgValue = ""
        bgValue = ""
        data = null
    }

    fun reset(){
        fgValue = defFgValue
        bgValue = defBgValue
        data = null
    }

    /**
     * Does nothing when no refreshCallback is set.
     */
    fun refreshSelf(){
        refreshCallback?.invoke(this)
    }
}
