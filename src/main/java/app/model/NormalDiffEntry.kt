/*
 * Holds one diff value with optional start and end times and an app-changed flag; toString prints
 * these fields under the label Normal.
 */
package app.model

/**
 * A diff entry without a group key.
 */
internal data class NormalDiffEntry(
    val diff: Long,
    val startTime: Long?,
    val endTime: Long?,
    override val id: String,
    val appChanged: Boolean,
) : DiffEntry() {

    override fun toString(): String =
        "Normal(diff=$diff, startTime=$startTime, endTime=$endTime, id=$id, appChanged=$appChanged)"
}
