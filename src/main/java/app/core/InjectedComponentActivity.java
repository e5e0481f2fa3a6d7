package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.fenvarex.appdetox.qualitytime.BreakShortcutActivity;

/**
 * ComponentActivity counterpart of InjectedAppCompatActivity: it registers variant 1 of
 * ActivityInjectionListener and keeps the same lazy component manager. It wraps the default
 * ViewModel factory the same way and ties the saved-state holder to onCreate and onDestroy. The
 * constructor cast means only BreakShortcutActivity can be built from this class. Unlike the
 * AppCompat base, onDestroy is final here, so subclasses cannot add teardown.
 */
public abstract class InjectedComponentActivity extends ComponentActivity
        implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentHolder;
    /**
     * Flag owned by this activity and flipped by ActivityInjectionListener the first time the
     * context is available.
     */
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is already in place when ComponentActivity
     * dispatches context availability.
     */
    public InjectedComponentActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener((BreakShortcutActivity) this, 1));
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component holder, componentHolder stays null; the
        // null check in onDestroy relies on that.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are copied into the holder only when it reports invalid.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    /**
     * Lazy creation with double-checked locking on componentLock; the volatile field makes the
     * unlocked fast path return a fully built manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
