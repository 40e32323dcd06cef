/*
 * Generic serializable wrapper with a single nullable detail payload, which defaults to null.
 */
package com.nordenia.business.checkgoods

import java.io.Serializable

data class JsonModel<T>(
        val detail : T? = null,
) : Serializable
