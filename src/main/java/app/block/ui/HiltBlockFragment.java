/*
 * Fragment base for BlockFragment that wraps its context and injects a view model factory. D and E
 * each call initContext, which builds the FragmentContextWrapper once, and then injectIfNecessary.
 * On its first call, injectIfNecessary takes the lazily built component and stores its factory in
 * BlockFragment.viewModelFactory. K and q hand out the wrapper, and h builds a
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

import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment;

public abstract class HiltBlockFragment extends Fragment implements GeneratedComponentHost {
    /**
     * Created once by initContext and returned by q from then on.
     */
    public FragmentContextWrapper context;
    /**
     * Makes injection run only on the first of D or E.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set from Validate.isFragmentContextFixDisabled; when true, q hands out the wrapper even
     * while super.q() is null.
     */
    public boolean needsContextWrapper;
    /**
     * volatile so the unlocked first check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltBlockFragment() {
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
            // Identity comparison: a different Activity instance fails requireState even if it is
            // equal.
            sameContext = context == activity;
        } else {
            // With no wrapper yet there is nothing to compare, so the check passes.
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
        // The cloned inflater's context is a FragmentContextWrapper around the parent inflater and
        // this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.context == null) {

            Context context2 = super.q();
            this.context = new FragmentContextWrapper(context2, this);
            this.needsContextWrapper = Validate.isFragmentContextFixDisabled(super.q());
        }
    }

    private void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Fetching the component may create the FragmentComponentManager. The cast below requires
        // this to be a BlockFragment; otherwise it throws ClassCastException.
        PlaceholderContent viewModelComponent = (PlaceholderContent) generatedComponent();
        ((BlockFragment) this).viewModelFactory = ((ScopedComponent) viewModelComponent).component.getViewModelFactory();
    }

    @Override
    public final Context q() {
        // Returns null only if super.q() is null and the flag is false; otherwise returns the
        // wrapper.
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
        // created once, double-checked under the lock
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
        AppComponent appComponent = ((ScopedComponent) ReportUtils.unwrapComponent(this, HiltEntryPoint.class)).appComponent;
        MapFactory viewModelKeys = appComponent.getViewModelKeys();
        ModuleHolder moduleHolder = appComponent.moduleHolder;
        AppComponent2 rootComponent = appComponent.rootComponent;
        // A new LocalFileStore is built from the root component and module holder each time h is
        // called.
        LocalFileStore fileStore = new LocalFileStore(rootComponent, moduleHolder);
        return new HiltViewModelFactory(viewModelKeys, factory, fileStore);
    }
}
