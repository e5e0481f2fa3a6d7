package app.datastore.actions

/**
 * Removes [packageName] from the excluded apps list; the settings stay
 * unchanged when the package isn't in it.
 */
class RemoveExcludedAppTransform(
    private val packageName: String
) : suspend (Settings) -> Settings {

    /**
     * Only the first match is removed, so [a, b, a] minus a gives [b, a]. When the package is
     * absent, the same data is returned.
     */
    override suspend operator fun invoke(data: Settings): Settings =
        data.excludedAppsList.indexOf(packageName).takeIf { it != -1 }
            ?.let { index ->
                val mutableList = data.excludedAppsList.toMutableList()
                mutableList.removeAt(index)

                data.toBuilder().apply {
                    clearExcludedApps()
                    addAllExcludedApps(mutableList)
                }.build()
            } ?: data
}
