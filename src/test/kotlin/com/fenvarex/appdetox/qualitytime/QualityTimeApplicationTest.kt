package com.fenvarex.appdetox.qualitytime

import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.SessionViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QualityTimeApplicationTest {
    @Test
    fun theApplicationStartsWithItsComponentWhichBuildsTheSessionViewModel() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        assertTrue(viewModels.getValue(SessionViewModel::class.java).get() is SessionViewModel)
    }
}
