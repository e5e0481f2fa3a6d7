package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentHolder;
import app.component.ComponentManager;
import app.di.ViewModelFactoryProvider;
import app.host.GeneratedComponentHost;

import com.fenvarex.appdetox.qualitytime.BreakShortcutActivity;

public abstract class InjectedComponentActivity extends ComponentActivity
        implements GeneratedComponentHost {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentHolder componentHolder;
    public boolean injected = false;

    public InjectedComponentActivity() {
        v(new ActivityInjectionListener((BreakShortcutActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryProvider.create(this, base);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentHost) {
            componentHolder = getComponentManager().getComponentHolder();
            if (componentHolder.extras == null) {
                componentHolder.extras = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
