/*
 * Holds one serializable query parameter string, empty by default.
 */
package com.nordenia.business.statement.detailreport.model

import java.io.Serializable

data class ParamItem(
    //查询参数
    var param : String = ""
) : Serializable
