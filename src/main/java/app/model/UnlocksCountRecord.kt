/*
 * Records one date's unlock count; when omitted, sent defaults to false and needRemind to true.
 */
package app.model

data class UnlocksCountRecord(
    val date: Long?,
    val unlocksCount: Long?,

    val sent: Boolean? = false,
    val needRemind: Boolean? = true
) {
    override fun toString(): String {
        return "QTUnlocksCount(date=$date, unlocksCount=$unlocksCount, sent=$sent, needRemind=$needRemind)"
    }
}
