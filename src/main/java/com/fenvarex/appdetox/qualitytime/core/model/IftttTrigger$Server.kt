package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass
import app.util4.ParcelHelpers
import app.lock.model.UsageKind

@JsonClass(generateAdapter = true)
data class `IftttTrigger$Server`(
    val id: Int?,
    val type: UsageKind,
    val optPkg: String?,
    val threshold: Int,
) : ParcelHelpers() {
    /**
     * Prints the short name "Server" rather than the full class name.
     */
    override fun toString(): String =
        "Server(id=$id, type=$type, optPkg=$optPkg, threshold=$threshold)"
}
