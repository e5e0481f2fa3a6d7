package app.di

import app.data5.SystemStatusSource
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
interface AppEntryPoint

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
