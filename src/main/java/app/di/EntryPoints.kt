package app.di

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.data5.DataStoreService
import app.data5.SystemStatusSource
import app.data5.setNewUser
import app.ixnovio.LoadInitialDataWork
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// The screens' entry points into the application's component (AppComponent2 implements each).

/** The login and restore flow's entry point; its callers use the component itself. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppDependencies

/** The registration and statistics screens' entry point. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun firstGroupChecker(): SystemStatusSource

    fun secondGroupChecker(): SystemStatusSource

    /**
     * Once the account is made, while the register screen still has its activity: whether every permission page
     * (usage access, battery optimization, notifications) is already granted. The graph's register result
     * (NavigationResultHandler kind 3) then goes to the timeline, or else to the permission pages for the new user.
     * Granted, the new user's first load is queued and the pages' flag (the log out sets it) cleared, as the pages do.
     */
    suspend fun onRegistered(activity: ComponentActivity): Boolean =
        (firstGroupChecker().readStatus() == true && secondGroupChecker().readStatus() == true &&
            (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED))
            .also { granted ->
                if (granted) {
                    provideWorkManager().enqueueUniqueWork("LoadInitialDataWorker", ExistingWorkPolicy.KEEP, LoadInitialDataWork.request())
                    provideDataStoreService().setNewUser(false)
                }
            }

    fun provideWorkManager(): WorkManager

    fun provideDataStoreService(): DataStoreService
}

/** The login screen's entry point. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginEntryPoint

/** The permission pages' entry point: the usage-access and battery-optimization checks (PermissionCheckCoroutine). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ClientHolder {
    fun firstGroupChecker(): SystemStatusSource

    fun secondGroupChecker(): SystemStatusSource
}
