/*
 * Builds SellaRelViewModel2 with the DI's arguments over a Room database and a file-backed
 * DataStore. It opens the editor on a stored profile's id and checks that an edit saved through it
 * lands on that same profile. Loading and saving finish on the main looper, so settle pumps that
 * looper until the title appears and again until the save is reported. Teardown ends the view
 * models and their scope before closing the database.
 */
package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.dao.UsageRepository
import app.data5.AlarmRepository
import app.data5.DataStoreMapper
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.lock.model.IconType
import app.model.SellaRel
import app.monitor.AppUsageMonitor
import app.scheduler.AlarmScheduler
import app.source.DataSourceProvider
import app.ui.compose2.ContentResult
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.StoreHelper
import androidx.lifecycle.ViewModel
import host.endWork

/** Break profiles: the editor loads a stored profile and saves the edit onto it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BreakProfileEditTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The DataStore is created on this scope, and endWork gets the scope at teardown together with
     * the view models.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-profiles.db").build()
    private val source = DataSourceProvider(UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no rank criteria") }),
        DoubleCheck.lazy { Moshi.Builder().build() })
    /**
     * A file of its own keeps this class's settings apart from the other tests' stores.
     */
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-profiles.pb") }), scope = scope)
    private val settings = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        // Work stops before the database it uses is closed.
        endWork(viewModels, scope)
        db.close()
    }

    private fun <T> settle(value: () -> T, done: (T) -> Boolean): T {
        // The wait lasts ten seconds at most, and the last value is returned either way, so a
        // stuck load shows up as a failed assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value()
    }

    @Test
    fun aStoredProfileIsLoadedAndSavedEditedUnderItsId() = runBlocking {
        SellaRelDao(source).saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        // The profile was saved without an id, so reading back the default profile supplies the
        // one the database assigned.
        val id = SellaRelDao(source).getDefaultSellaRel().first().id!!
        // as the DI builds it (SwitchingProvider's SellaRelViewModel2 case)
        val editor = SellaRelViewModel2(SellaRelDao(source), SellaRelDao(source), SellaRelDao(source), SavedStateHandle(mapOf("sellaRelId" to id)),
            AlarmRepository(source, 4), AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!),
            DataStoreMapper(settings), SystemStatusSource(TaggedHolder(AppUsageMonitor(0).apply { context = this@BreakProfileEditTest.context }, 25), 19)).also { viewModels += it }
        // A title of Focus shows the stored profile has loaded, so the edits below apply to it
        // rather than to an empty form.
        assertEquals("Focus", settle({ editor.title.value }) { it == "Focus" })

        editor.onTitleChange("Deep work")
        editor.onExitPenaltyValueChange(60_000L)
        // Only the title and exit penalty change, and the permitted apps stay as saved.
        editor.onClickSave()

        assertTrue(settle({ editor.isProfileSaved.value }) { it })
        val saved = SellaRelDao(source).getDefaultSellaRel().first()
        // One list compares all four fields, so a failure prints every value at once; the same id
        // shows the edit was saved under the stored profile.
        assertEquals(listOf(id, "Deep work", 60_000L, setOf("com.example.mail")), listOf(saved.id, saved.name, saved.exitPenaltyValue, saved.permittedApps))
    }
}
