/*
 * Composable body that, unless skipped, passes ComposableSingletons.lambdaOne, a lambda around
 * PremiumActionContent and a lambda around TopAppBarAction to AppBarKt.d, along with colors from
 * TopAppBarDefaults.e. The lambdas are built on each non-skipped run from the state,
 * stateProvider, showActions and expandedState fixed at construction.
 */
package app.block.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.functions.Function2;
import app.functions.ValueProvider;
import app.model.LockWithProfile;
import app.ui.compose.PremiumActionContent;
import app.util3.Unit;

public final class TopAppBarComposable implements Function2 {
    public final boolean showActions;
    /**
     * A fixed snapshot: unlike stateProvider, it does not change after construction.
     */
    public final LockWithProfile state;
    public final ValueProvider stateProvider;
    /**
     * Only handed to TopAppBarAction; this class never reads or writes it.
     */
    public final MutableState expandedState;

    public TopAppBarComposable(LockWithProfile lockWithProfile, ValueProvider valueProvider, boolean showActions, MutableState mutableState) {
        this.state = lockWithProfile;
        this.stateProvider = valueProvider;
        this.showActions = showActions;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, flags 10 give 10 & 3 = 2, so the body is skipped when the composer check
        // also passes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            {
                // The shared wrapper is reused rather than built here.
                ComposableLambdaImpl lambdaOne = ComposableSingletons.lambdaOne;
                ValueProvider useProfileName = this.stateProvider;
                // Despite its local name, action holds the LockWithProfile state, which both
                // PremiumActionContent and TopAppBarAction receive.
                LockWithProfile action = this.state;
                PremiumActionContent content = new PremiumActionContent(action,
                        useProfileName, 7);
                ComposableLambdaImpl lambdaComposableLambdaInstance = ComposableLambdaKt.b(composer, 1496021370, content);
                boolean showActions1 = this.showActions;
                MutableState expandedState1 = this.expandedState;
                ComposableLambdaImpl composableLambdaTInstance = ComposableLambdaKt.b(composer, -1830364125, new TopAppBarAction
                        (showActions1, action, expandedState1));


                AppBarKt.d(lambdaOne, null,
                        lambdaComposableLambdaInstance,
                        composableLambdaTInstance, null, TopAppBarDefaults.e(MaterialTheme.a(composer).n, composer), null, composer, 3462, 82);
            }
        }
        return Unit.INSTANCE;
    }
}
