/*
 * Base for the main activity that holds its Hilt component manager and sends view-model creation
 * through Hilt's factory. It also keeps a saved-state holder for the activity's lifetime. The
 * constructor arranges injection through a context-available listener. The component is reached
 * through a lazily created manager, and onCreate and onDestroy set up and release the holder. That
 * setup happens only when the application is a generated component holder.
 */
package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.fenvarex.appdetox.qualitytime.MainActivity;

public abstract class MainBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so the unlocked first check in componentManager() never sees a partly constructed
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Remains null when onCreate skips the Hilt branch, which onDestroy checks for before
     * clearing.
     */
    public SavedStateHandleHolder viewModelState;

    public MainBaseActivity() {
        // The cast ties this base to MainActivity; constructing any other subclass throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityInjectionListener((MainActivity) this, 3));
    }

    // Lazily creates the component manager, double-checked under componentLock.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the standard one, so Hilt view models resolve through this
        // activity's component and others go to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated-component application there is no component to supply the holder, so
        // viewModelState stays null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            viewModelState = componentManager().getSavedStateHandleHolder();
            // A holder without creation extras is filled from the activity's defaults, so
            // SavedStateHandle-backed view models can be built.
            if (viewModelState.isInvalid()) {
                viewModelState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never assigned a holder.
        if (viewModelState != null) {
            viewModelState.clear();
        }
    }
}
