package app.datastore.actions

/** Adds [packageName] to the apps excluded from tracking, unless it is there already. */
class AddExcludedAppLambda(private val packageName: String) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings =
        if (packageName in data.excludedAppsList) data else data.toBuilder().apply { addExcludedApps(packageName) }.build()
}

/** Stores whether the current usage segment is new (isNewSegment). */
class FlagTransform(private val value: Boolean) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings = data.toBuilder().apply { setIsNewSegment(value) }.build()
}

/** Stores whether the new segment's usage was counted (isNewSegmentUsage). */
class BoolValueTransform(private val value: Boolean) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings = data.toBuilder().apply { setIsNewSegmentUsage(value) }.build()
}

/** Stores whether the user ignored the offered app update (isUpdateIgnored). */
class AppBarIcons(private val value: Boolean) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings = data.toBuilder().apply { setIsUpdateIgnored(value) }.build()
}

/** Stores the next page of the older usage reports to restore (remainDaysReportPageId). */
class LongValueTransform(private val value: Long) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings = data.toBuilder().apply { setRemainDaysReportPageId(value) }.build()
}

/** Stores the next page of the older unlock counts to restore (remainDaysUnlockPageId). */
class TimeTransform(private val value: Long) : suspend (Settings) -> Settings {
    override suspend fun invoke(data: Settings): Settings = data.toBuilder().apply { setRemainDaysUnlockPageId(value) }.build()
}
