package com.fenvarex.appdetox.qualitytime.core.model

import com.squareup.moshi.JsonClass
import app.lock.model.UsageKind

/**
 * An IFTTT trigger; Server is one as the server sends it.
 */
sealed interface IftttTrigger {
@JsonClass(generateAdapter = true)
data class Server(
    val id: Int?,
    val type: UsageKind,
    val optPkg: String?,
    val threshold: Int,
) : IftttTrigger {
    /**
     * Prints the short name "Server" rather than the full class name.
     */
    override fun toString(): String =
        "Server(id=$id, type=$type, optPkg=$optPkg, threshold=$threshold)"
}
}
