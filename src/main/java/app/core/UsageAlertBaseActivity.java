package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenvarex.appdetox.qualitytime.UsageAlertActivity;

public abstract class UsageAlertBaseActivity extends ComponentActivity implements n6.b_2 {

    public volatile l6.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean isInjected = false;

    public l6.j viewModelState;

    public UsageAlertBaseActivity() {
        v(new ActivityInjectionListener((UsageAlertActivity) this, 4));
    }

    // Lazily creates the component manager, double-checked under componentLock.
    public final l6.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l6.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        return k6.c_2.a(this, super.h());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof n6.b_2) {
            viewModelState = getComponentManager().b();
            if (viewModelState.a == null) {
                viewModelState.a = i();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelState != null) {
            viewModelState.a = null;
        }
    }
}
