/*
 * Every builder keeps the application component it was made with, and each build call makes a new
 * component from it plus any parent components the builder was given. A parent component must
 * therefore exist before the builders below it are made. The setters for the activity, fragment,
 * service and view model lifecycle return the builder without keeping their argument. Only the
 * view model builder stores what it is handed.
 */
package app.builder

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.core.ScopedComponent
import app.core.ServiceComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

// The builders Hilt's runtime asks the components for: each builds the next component down from
// the application's (AppComponent2): retained (ModuleHolder), activity (AppComponent), view model
// (DependencyContainer), fragment (ScopedComponent), service (ServiceComponent).

class ActivityRetainedCBuilder(private val root: AppComponent2) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

    /**
     * A new ModuleHolder comes from the root alone on each build, whatever holder was passed in
     * before.
     */
    override fun build() = ModuleHolder(root)
}

class ActivityCBuilder(private val root: AppComponent2, private val retained: ModuleHolder) : ActivityComponentBuilder {
    override fun activity(activity: Activity) = this

    override fun build() = AppComponent(root, retained)
}

class ViewModelCBuilder(private val root: AppComponent2, private val retained: ModuleHolder) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

    /**
     * savedStateHandle must be called before build, or checkNotNull throws IllegalStateException
     * with "savedStateHandle not set". A later call replaces an earlier handle.
     */
    override fun build() = DependencyContainer(root, retained, checkNotNull(handle) { "savedStateHandle not set" })
}

class FragmentCBuilder(
    private val root: AppComponent2,
    private val retained: ModuleHolder,
    private val activity: AppComponent,
) : FragmentComponentBuilder {
    override fun fragment(fragment: Fragment) = this

    /**
     * The fragment component is made from the root and the activity component.
     */
    override fun build() = ScopedComponent(root, activity)
}

class ServiceCBuilder(private val root: AppComponent2) : ServiceComponentBuilder {
    override fun service(service: Service) = this

    override fun build() = ServiceComponent(root)
}
