package app.model

/**
 * A [GroupEntry] that wraps a single [UsageReport].
 */
internal data class NormalUsageState(
    val usageReport: UsageReport,
) : GroupEntry(usage = usageReport) {

    /**
     * Prints as Normal(...) rather than the data class name.
     */
    override fun toString(): String = "Normal(usageReport=$usageReport)"
}
