package app.builder

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager

/** Where Hilt's activity managers get the retained component builder from (AppComponent2). */
interface BuilderEntry : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

/** Where Hilt's service component manager gets the service component builder from (AppComponent2). */
interface BuilderAccess : ServiceComponentManager.ServiceComponentBuilderEntryPoint
