/*
 * Fragment base for PermittedAppsFragment that wraps its context and builds a component but
 * injects no members. D and E each run initContext, which creates the FragmentContextWrapper once,
 * and then injectIfNecessary. On its first call, injectIfNecessary only requests the lazily built
 * component. K clones the inflater onto a wrapper, q returns the wrapper, and h assembles a
 * HiltViewModelFactory on each call.
 */
package app.block.ui;

import app.auth.RecaptchaAuthHelper;
import app.components.GeneratedComponentHost;
import app.core.AppComponent;
import app.core.AppComponent2;
import app.core.LocalFileStore;
import app.core.ModuleHolder;
import app.core.ScopedComponent;
import app.di.HiltEntryPoint;
import app.di.HiltViewModelFactory;
import app.events.ReportUtils;
import app.factories.MapFactory;
import app.hiltfragment.FragmentComponentManager;
import app.hiltfragment.FragmentContextWrapper;
import app.util2.Validate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment;

public abstract class HiltPermittedAppsFragment extends Fragment implements GeneratedComponentHost {
    /**
     * Built once by initContext; q returns it afterwards.
     */
    public FragmentContextWrapper context;
    /**
     * Set before the component is fetched, so a later D or E skips injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * When true, q returns the wrapper even if super.q() is null.
     */
    public boolean needsContextWrapper;
    /**
     * volatile so a thread passing the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltPermittedAppsFragment() {
    }

    @Override
    public final void D(Activity activity) {
        this.G = true;
        Context context = this.context;
        boolean sameContext;
        if (context != null) {
            // unwrap down to the Activity the fragment was first attached to
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Reference equality is required.
            sameContext = context == activity;
        } else {
            // No wrapper yet, so there is nothing to compare and the check passes.
            sameContext = true;
        }
        RecaptchaAuthHelper.requireState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNecessary();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.K(bundle);
        // Inflated views get a FragmentContextWrapper around the parent inflater and this fragment
        // as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.context == null) {

            this.context = new FragmentContextWrapper(super.q(), this);
            this.needsContextWrapper = Validate.isFragmentContextFixDisabled(super.q());
        }
    }

    private void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Requesting the component creates the FragmentComponentManager on the first call, even
        // though nothing is assigned from it.
        FinishedScreen viewModelComponent = (FinishedScreen) generatedComponent();

        // PermittedAppsFragment has no members to inject
        PermittedAppsFragment permittedAppsFragment = ((PermittedAppsFragment) this);
    }

    @Override
    public final Context q() {
        // Null is returned only when super.q() is null and needsContextWrapper is false.
        if (super.q() == null) {
            if (!this.needsContextWrapper) {
                return null;
            }
        }

        initContext();
        return this.context;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; component() is still called on every
        // request.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {

                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        ViewModelProvider.Factory factory = super.h();
        // App-level view model keys, module holder and root component, taken from the
        // HiltEntryPoint lookup, feed the new factory.
        AppComponent appComponent = ((ScopedComponent) ReportUtils.unwrapComponent(this, HiltEntryPoint.class)).appComponent;
        MapFactory viewModelKeys = appComponent.getViewModelKeys();
        ModuleHolder moduleHolder = appComponent.moduleHolder;
        AppComponent2 rootComponent = appComponent.rootComponent;
        LocalFileStore fileStore = new LocalFileStore(rootComponent, moduleHolder);
        return new HiltViewModelFactory(viewModelKeys, factory, fileStore);
    }
}
