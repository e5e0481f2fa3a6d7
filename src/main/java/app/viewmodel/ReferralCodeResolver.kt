/*
 * Returns a copy of the alert whose appName is the label resolved for its package.
 */
package app.viewmodel

class ReferralCodeResolver(
    private val user: app.model.UsageAlert,
    private val settings: HomeViewModel2
) {
    suspend operator fun invoke(): app.model.UsageAlert {
        val packageName = user.packageName
        // A null packageName leaves appName null.
        val className = packageName?.let { settings.backup.resolveAppLabel(it) }
        return user.copy(appName = className)
    }
}
