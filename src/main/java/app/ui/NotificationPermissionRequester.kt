/*
 * Checks every required permission group and reports whether all of them are granted. Only when
 * all pass does it also hand the initial-data work request to the work manager. run does nothing
 * unless uiState is a ContentResult; otherwise onResult always gets the combined result. Each
 * check uses a checker provided by the app container. On API levels below 33, notifications count
 * as granted.
 */
package app.ui

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.work.ExistingWorkPolicy
import app.core.AppComponent2
import app.core.AppContainer
import app.ixnovio.buildLoadInitialDataRequest
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyDefaults
import app.viewmodel.PermissionGroup

/**
 * 알림 권한 요청
 */
class NotificationPermissionRequester(
    private val uiState: EmptyDefaults,
    private val onResult: (Boolean) -> Unit,
    private val appContainer: Lazy<AppComponent2>,
    private val activity: ComponentActivity,
) {

    /**
     * 권한 허용 여부를 확인합니다.
     * 모두 허용된 경우 초기 데이터 로드 작업을 등록하고, 결과를 onResult 로 전달합니다.
     */
    suspend fun run() {
        if (uiState !is ContentResult) {
            return
        }
        // map is eager, so every group's checker runs before all combines them, even after an
        // earlier group has already returned false.
        PermissionGroup.requiredGroups().map { permissionGroup: PermissionGroup ->
            with(appContainer.value as AppContainer) {
                return@with when (permissionGroup) {
                    PermissionGroup.NOTIFICATIONS -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // This can also return true for a permission that is still missing, as
                            // checkPostNotifications explains.
                            checkPostNotifications()
                        } else {
                            true
                        }
                    }
                    PermissionGroup.ACCESS_BACKGROUND_LOCATION -> provideBackgroundLocationPermissionChecker().readStatus()
                    PermissionGroup.ACCESS_FINE_LOCATION -> provideFineLocationPermissionChecker().readStatus()
                }
            }
        }.all {
            it
        }.let {
            // The unique name "LoadInitialDataWorker" with ExistingWorkPolicy.KEEP leaves any
            // pending work under that name in place, so repeated successful runs do not replace
            // it.
            if (it)
                (appContainer.value as AppContainer).provideWorkManager().d("LoadInitialDataWorker", ExistingWorkPolicy.KEEP, buildLoadInitialDataRequest())
            onResult.invoke(it)
        }
    }

    /**
     * API 33(Tiramisu) 이상인 경우 실행합니다.
     */
    private suspend fun AppContainer.checkPostNotifications(): Boolean {
        // If the permission is already granted, the result is true and the settings are never
        // read.
        return if (provideNotificationPermissionChecker().hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            true
        } else {
            val settings = L7.r(provideSettingsRepository().observeSettings())
            // A missing permission that was never requested gives false. Once it was requested,
            // the result is true only if the permission is still missing and no rationale should
            // be shown. For example, requested before, denied, and rationale false gives true.
            if (settings.isNotificationPermissionRequestedBefore.not()) false
            // 이미 요청했으나 거부되어 다시 안내할 수 없는 경우 true
            else provideNotificationPermissionChecker().hasNotificationPermission(Manifest.permission.POST_NOTIFICATIONS).not() &&
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ).not()
        }
    }
}
