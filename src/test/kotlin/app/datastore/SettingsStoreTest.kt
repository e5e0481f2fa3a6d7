/*
 * Builds the settings DataStore the way the app does, then checks two things. First, values in a
 * legacy SharedPreferences file move into the proto Settings on the first read. Second, the
 * repository's updaters write through to the file. The store runs in its own IO scope, and
 * cancelling and joining that scope's job releases the file so that a second, plain store over the
 * same file can read it back. The repository gets a database lazy that throws, which limits the
 * test to the settings path.
 */
package app.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import app.dao.MigrationStep
import app.dao.UsageRepository
import app.datastore.actions.AddExcludedAppUpdate
import app.datastore.actions.RemoveExcludedAppUpdate
import app.datastore.actions.Settings
import app.datastore.actions.SetLastSyncTimeUpdate
import app.datastore.actions.setPrimaryFlag
import dagger.internal.DoubleCheck
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.PreferencesMigrationLambda
import store.StoreHelper

// settings.pb built as ServiceFactory builds it: proto serializer, corruption handler, legacy-keys migration.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The store lives in this scope until the test cancels its job. SupervisorJob keeps one
     * failing child from cancelling the rest.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The store uses StoreHelper as its serializer and replaces corrupt data with what
     * MigrationStep(4) returns. Its SharedPreferencesMigration reads only the five listed keys
     * from "legacy" and maps them with PreferencesMigrationLambda.
     */
    private fun store(file: File): DataStore<Settings> = DataStoreFactory.create(
        FileStorage(StoreHelper(), produceFile = { file }),
        ReplaceFileCorruptionHandler(MigrationStep(4) as (androidx.datastore.core.CorruptionException) -> Settings),
        listOf(SharedPreferencesMigration({ context.getSharedPreferences("legacy", 0) }, setOf(
            "excluded_from_tracking_apps", "access_token", "isDarkMode", "tab_tutorial_passed", "last_self_lock_id",
        ), migrate = PreferencesMigrationLambda())),
        scope,
    )

    @Test
    fun legacyKeysMoveIntoSettingsAndUpdatersPersist() = runBlocking {
        // commit() writes synchronously, so the keys are stored before the migration reads them.
        context.getSharedPreferences("legacy", 0).edit().putString("access_token", "token-1").putBoolean("isDarkMode", true)
            .putBoolean("tab_tutorial_passed", true).putStringSet("excluded_from_tracking_apps", setOf("com.a"))
            .putLong("last_self_lock_id", 7L).commit()
        val file = File(context.filesDir, "settings.pb")
        val settings = store(file)
        // The first read of data runs the migration before it emits.
        val migrated = settings.data.first()
        assertEquals("token-1", migrated.accessToken)
        assertTrue(migrated.darkThemeEnabled)
        // tab_tutorial_passed = true comes out as showTakeABreakTutorial = false, so the migration
        // inverts this flag.
        assertFalse(migrated.showTakeABreakTutorial)
        assertEquals(listOf("com.a"), migrated.excludedAppsList)
        // last_self_lock_id lands on the id of the nested lock.
        assertEquals(7L, migrated.lock.id)

        val repository = UsageRepository(DoubleCheck.lazy { error("no database") }, DoubleCheck.lazy { settings })
        // setPrimaryFlag returns the updated Settings, here with isAppUsageAlert set.
        assertTrue(repository.setPrimaryFlag(true).isAppUsageAlert)
        // After com.b is added and com.a removed, the list holds only com.b.
        AddExcludedAppUpdate(repository, "com.b")()
        RemoveExcludedAppUpdate(repository, "com.a")()
        // The last sync time of 42 is stored in todayAndYesterdayReportPageId, as the reread
        // checks.
        SetLastSyncTimeUpdate(repository, 42L)()
        // The store lets go of its file when its scope has ended, not when the cancel is asked.
        scope.coroutineContext.job.cancelAndJoin()

        // A second store over the same file reads back what the updaters wrote.
        val reread = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { file })).data.first()
        assertTrue(reread.isAppUsageAlert)
        assertEquals(listOf("com.b"), reread.excludedAppsList)
        assertEquals(42L, reread.todayAndYesterdayReportPageId)
        // The migrated token survives the three updates, which shows that each updater changes
        // only its own field.
        assertEquals("token-1", reread.accessToken)
    }
}
