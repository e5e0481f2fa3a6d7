/*
 * Holds a typed mission for one package; endTime may be null.
 */
package app.model

import app.lock.model.MissionType

data class Mission2(
    val id: Long,
    val type: MissionType,
    val startTime: Long,
    val endTime: Long?,
    val packageName: String,
    val value: Long,
) {

    /**
     * The printed label is Mission, not Mission2, and it lists every field.
     */
    override fun toString(): String =
        "Mission(id=$id, type=$type, startTime=$startTime, endTime=$endTime, packageName=$packageName, value=$value)"
}
