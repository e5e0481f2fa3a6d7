/*
 * Handles a notification toggle change. A kind of 0 selects the report notification, and any other
 * value selects the notification-blocking feature. Each path logs analytics and checks the
 * permission its feature needs. It then either calls onShowDialogChange with true or forwards the
 * new state to onChangeEnabled, never both. The argument must be a Boolean, or the cast throws,
 * and Unit is always returned.
 */
package app.settings.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import app.analytics.AnalyticsHolder

class NotificationToggleAction(
    private val context: Context,
    private val onShowDialogChange: OneArgFunction,
    private val onChangeEnabled: OneArgFunction,
    private val kind: Int
) : OneArgFunction {

    override fun invoke(p1: Any?): Any? {
        val enabled: Boolean = p1 as Boolean
        when (kind) {
            0 -> {
                // The on/off event is logged before the permission check, so it is recorded even
                // when the dialog is shown instead of the change being applied.
                if (enabled) {
                    AnalyticsHolder.analytics.logEvent(bundleOf(), "setting_report_on")
                } else {
                    AnalyticsHolder.analytics.logEvent(bundleOf(), "setting_report_off")
                }

                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on.
                // On older versions this check is skipped and the change always passes through to
                // onChangeEnabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        onShowDialogChange.invoke(true)
                        return Unit
                    }
                }

                onChangeEnabled.invoke(enabled)
                return Unit
            }

            else -> {
                AnalyticsHolder.analytics.logEvent(bundleOf(), "profile_blocknoti")
                // 알림 접근(리스너) 권한이 있는지 확인
                val nm2 = NotificationManagerCompat.getEnabledListenerPackages(context)
                val appNotificationsAllowed = nm2.contains(context.packageName)

                // 권한 없이 켜려고 하면 권한 안내 다이얼로그를 띄운다
                val shouldOpenSettings =
                    (enabled && !appNotificationsAllowed)
                // Only switching on without access is blocked. Switching off always goes through:
                // for example, enabled=false with no access still calls onChangeEnabled(false).
                if (shouldOpenSettings) {
                    onShowDialogChange.invoke(true)
                    return Unit
                }

                // Unlike kind 0, the on/off event here is logged only after the access check has
                // passed.
                if (enabled) {
                    AnalyticsHolder.analytics.logEvent(bundleOf(), "profile_blocknoti_on")
                } else {
                    AnalyticsHolder.analytics.logEvent(bundleOf(), "profile_blocknoti_off")
                }
                onChangeEnabled.invoke(enabled)
                return Unit
            }
        }
    }
}
