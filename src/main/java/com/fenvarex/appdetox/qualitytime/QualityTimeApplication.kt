/*
 * Serves as the application entry point: it ties Hilt's generated component to the app, wires the
 * analytics pipeline and starts Firebase. onCreate runs a start-up hook, forces the Hilt component
 * into existence and then calls initializeApp, which invokes Application.onCreate itself.
 * SessionManager is wired only while its initialized flag is unset. In that case the builder's
 * providers feed nested MultiTypeHandler layers into one event handler, the param generators and
 * trackers are attached, and an Install event is sent. Firebase is then started and Crashlytics
 * collection is switched on every time.
 */
package com.fenvarex.appdetox.qualitytime

import app.events2.SessionManager
import android.app.Application
import app.core.AppComponent2
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.internal.DoubleCheck
import di.AppComponentBuilder
import events.EventType
import events.ExecutionMode
import app.storage.MultiTypeHandler
import modules.AuthHolder
import presentation.ScopeModule
import tasks.ServiceTask
import tracking.AppLifecycleTracker
import app.tracking.EventParamGenerator
import app.tracking.InstallParamGenerator

@HiltAndroidApp
class QualityTimeApplication : Application(), GeneratedComponentManagerHolder {

    // Hilt's part: the application's component (AppComponent2), created once on first use.
    private val componentManager = ApplicationComponentManager { AppComponent2(ApplicationContextModule(this)) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun initializeApp() {
        // Application.onCreate is called here rather than in onCreate, so the start-up hook and
        // component creation run before it.
        super.onCreate()

        val mode = ExecutionMode.Default
        val initialized = SessionManager.initialized
        // One-time setup of the analytics component graph
        if (!initialized.isSet()) {
            val scopeModule = ScopeModule(SessionManager.scope)
            val appModule = AuthHolder()
            appModule.application = this
            val component = AppComponentBuilder(scopeModule, appModule)
            SessionManager.serviceTask = ServiceTask(component.serviceContainer(), 19)
            // DoubleCheck.lazy wraps each provider so its source is created at most once, on the
            // first get.
            val eventSource = DoubleCheck.lazy(component.eventSourceProvider)
            val paramSource = DoubleCheck.lazy(component.paramSourceProvider)
            val sourceHandler = MultiTypeHandler(eventSource, paramSource)
            val helper = component.helperProvider.get()
            val repository = component.repositoryProvider.get()
            // The handlers nest: the event and param sources form the inner layer, which is joined
            // here with the helper and repository and then wrapped again with the service
            // container and local store.
            val pipelineHandler = MultiTypeHandler(sourceHandler, helper, repository)
            SessionManager.eventHandler =
                MultiTypeHandler(12, pipelineHandler, component.serviceContainer(), component.localStore())
            SessionManager.eventParamGenerator =
                EventParamGenerator(component.serviceContainer(), component.localStore())
            SessionManager.installParamGenerator =
                InstallParamGenerator(component.serviceContainer(), component.localStore())
            SessionManager.lifecycleTracker = AppLifecycleTracker(component.localStore())
            SessionManager.sessionTracker = AppLifecycleTracker(component.localStore())
            component.serviceContainer()
            component.serviceContainer()
            SessionManager.executionMode = mode
            SessionManager.debugEnabled = false
            // Once this flag is set, later calls find isSet() true and skip the whole block,
            // including the Install event.
            initialized.set(true)
            SessionManager.trackEvent(EventType.Install)
        }

        // Starts Firebase from the google-services resources; where its start-up provider has
        // already done so, this returns that app.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/fenvarex/appdetox/qualitytime/QualityTimeApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        generatedComponent()
        initializeApp()
    }
}
