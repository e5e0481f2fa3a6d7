package app.sellarel.ui

import android.content.ComponentName
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.data2.IconRoutes
import app.lock.model.IconType
import app.viewmodel.IconPickerViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Break profiles (job 6): the icon picker opens on the icon its route carries and hands back the one picked. */
@RunWith(RobolectricTestRunner::class)
class IconPickerRouteTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theRoutesIconIsKeptUntilAnotherIsPickedAndHandedBack() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        // the picker's argument as navigation parses it from "IconPickerScreen/Movie"
        val argument = IconRoutes.params.single()
        val saved = SavedStateHandle(mapOf(argument.name to argument.argument.type.parseValue("Movie")))
        val viewModel = DependencyContainer(component, ModuleHolder(component), saved).hiltViewModelMap
            .getValue(IconPickerViewModel::class.java).get() as IconPickerViewModel
        val done = mutableListOf<IconType>()
        compose.setContent { IconPickerRoute(viewModel) { done += it } }

        compose.onNodeWithContentDescription("Done").performClick()
        // The safe click drops taps within 500 ms of the last one (the clock starts near zero here).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithContentDescription(IconType.Pets.name).performClick()
        compose.onNodeWithContentDescription("Done").performClick()
        assertEquals(listOf(IconType.Movie, IconType.Pets), done)
    }
}
