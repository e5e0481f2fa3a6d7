package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentHolder;
import app.component.ComponentManager;
import app.di.ViewModelFactoryProvider;
import app.host.GeneratedComponentHost;

import com.fenvarex.appdetox.qualitytime.BlockActivity;

public abstract class InjectedAppCompatActivity extends AppCompatActivity
        implements GeneratedComponentHost {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentHolder componentHolder;
    public boolean injected = false;

    public InjectedAppCompatActivity() {
        v(new ActivityInjectionListener((BlockActivity) this, 0));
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
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }
}
