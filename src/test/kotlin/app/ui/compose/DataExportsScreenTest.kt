/*
 * Builds the exports screen's view model by hand on a plain Application and seeds one CSV file in
 * the export folder. It then checks that the file is listed with its type, that the plus action
 * calls the new-export callback, and that the bin removes the file from disk. Firebase is started
 * inside the rule chain, before the host activity. The listing and the deletion both happen
 * asynchronously, so each step waits on its observable result.
 */
package app.ui.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data5.SystemStatusSource
import app.viewmodel.ExportViewModel
import app.viewmodel.TaggedHolder
import app.monitor.AppUsageMonitor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import host.withHostActivity
import host.startFirebase

/** The data exports list over the export folder: an export shows by its type and name, the bin deletes it, the plus starts a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataExportsScreenTest {
    /**
     * This is not a rule on its own; the chain below wraps it with the host activity and the
     * Firebase start.
     */
    val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val chain: RuleChain = withHostActivity(rule) {
        startFirebase(context)
    }

    @Test
    fun anExportIsListedAndDeleted() {
        // A file as ExportCoroutine names it.
        val export = File(File(context.filesDir, "export").apply { mkdirs() }, "QualityTime_20260101-20260131_1767225600000.csv")
        export.writeText("a,b\n")
        // The context is set after construction because the constructor takes only the number.
        val monitor = AppUsageMonitor(0).apply { this.context = this@DataExportsScreenTest.context }
        val viewModel = ExportViewModel(SystemStatusSource(TaggedHolder(monitor, 25), 6))
        var newExports = 0
        rule.setContent { ExportScreen({ newExports++ }, {}, viewModel = viewModel) }

        // The folder is read after the first composition, so the file name can appear late.
        // Polling the semantics tree avoids asserting too early.
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText(export.name)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("CSV").assertExists()
        // "Export" is the plus button's content description. Its click must reach the first lambda
        // exactly once.
        rule.onNodeWithContentDescription("Export").performClick()
        assertEquals(1, newExports)

        rule.onNodeWithContentDescription("Delete").performClick()
        // The delete runs off the UI thread, so the test waits for the file to disappear before
        // the final assert.
        rule.waitUntil(10_000) { !export.exists() }
        assertFalse(export.exists())
    }
}
