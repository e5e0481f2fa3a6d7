package b.a

/** Build flags of the analytics helpers: this is a release build, so events are sent. */
object AnalyticsFlags {
    const val RELEASE = true
}
